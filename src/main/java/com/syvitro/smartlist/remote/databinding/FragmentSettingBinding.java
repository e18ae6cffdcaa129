/*
 * Holds typed references to the views of the fragment_setting layout, so callers can reach each
 * row, switch, icon and label without their own findViewById calls. Both inflate overloads turn
 * the layout resource into a view tree and pass its root to bind. bind looks up every required id
 * in a fixed order and hands the results to the private constructor. Every field is final and set
 * once, and getRoot returns the RelativeLayout at the top of the tree. bind never returns a partly
 * filled object: a missing id, a view of the wrong class or a root that is not a RelativeLayout
 * ends in an exception instead.
 */
package com.syvitro.smartlist.remote.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.syvitro.smartlist.remote.R;

/**
 * Implements ViewBinding so code that works with any binding can ask for the root view. All other
 * state is the public final view fields. Instances are immutable and tied to the one view tree
 * they were bound from, so a newly inflated tree needs a new binding.
 */
public final class FragmentSettingBinding implements ViewBinding {
  /**
   * Root of the bound tree. bind casts the view it receives to RelativeLayout before it is stored
   * here, and getRoot returns it unchanged, so it is the same object the caller passed to bind or
   * that inflate produced.
   */
  @NonNull
  private final RelativeLayout rootView;

  /**
   * First of the FrameLayout fields. Like every field below, it is set only after the lookup for
   * its id returned non-null, so callers may use it without a null check for as long as the
   * binding lives.
   */
  @NonNull
  public final FrameLayout fraCheckUpdateApk;

  @NonNull
  public final FrameLayout fraCheckUpdateBetaApk;

  @NonNull
  public final FrameLayout fraImportSong;

  @NonNull
  public final FrameLayout fraSetupAutoRun;

  @NonNull
  public final FrameLayout fraSetupChangeHotspotPassword;

  @NonNull
  public final FrameLayout fraSetupChangeMusicMode;

  /**
   * Declared as View rather than FrameLayout, so the view under fra_setup_change_password may be
   * of any class. The FrameLayout-typed neighbours need a FrameLayout or subclass under their ids,
   * or bind throws ClassCastException.
   */
  @NonNull
  public final View fraSetupChangePassword;

  @NonNull
  public final FrameLayout fraSetupCheckCapacity;

  @NonNull
  public final FrameLayout fraSetupCheckWarranty;

  /**
   * Also typed as plain View. Changing the element class for fra_setup_delete_song in the layout
   * cannot break bind, but narrowing this declaration to FrameLayout would make bind depend on
   * that class again.
   */
  @NonNull
  public final View fraSetupDeleteSong;

  @NonNull
  public final FrameLayout fraSetupDeviceName;

  @NonNull
  public final FrameLayout fraSetupInformationVersion;

  @NonNull
  public final FrameLayout fraSetupIpName;

  /**
   * The third field typed as plain View. Callers that need FrameLayout methods on the view under
   * fra_setup_refresh_data must cast it themselves, and that cast fails if the layout uses another
   * class.
   */
  @NonNull
  public final View fraSetupRefreshData;

  @NonNull
  public final FrameLayout fraSetupScoreMode;

  @NonNull
  public final FrameLayout fraSetupSearchSyrevio;

  @NonNull
  public final FrameLayout fraSetupSearchL4;

  @NonNull
  public final FrameLayout fraSetupSearchOnline;

  @NonNull
  public final FrameLayout fraSetupSearchOnlineSoundclound;

  @NonNull
  public final FrameLayout fraSetupSearchShowListSuggest;

  @NonNull
  public final FrameLayout fraSetupUseMall;

  @NonNull
  public final FrameLayout fraSetupUseNas;

  @NonNull
  public final FrameLayout fraSetupVoiceAssistant;

  @NonNull
  public final FrameLayout fraTitleSetupBox;

  @NonNull
  public final FrameLayout fraTitleSetupDatabase;

  /**
   * Start of the ImageView fields. The view under each img_ id must be an ImageView or a subclass
   * such as ImageButton, because bind assigns the lookup result straight into an ImageView
   * variable.
   */
  @NonNull
  public final ImageView imgAutoRun;

  @NonNull
  public final ImageView imgDeviceName;

  @NonNull
  public final ImageView imgFloat;

  @NonNull
  public final ImageView imgKam;

  @NonNull
  public final ImageView imgMusicMode;

  @NonNull
  public final ImageView imgScoreMode;

  @NonNull
  public final ImageView imgSetupIpName;

  @NonNull
  public final ImageView imgSetupVoiceAssistant;

  /**
   * A separate view from imgUseSearchShowListSuggest further down. The two come from different
   * ids, img_show_list_suggest and img_use_search_show_list_suggest, so the layout must contain
   * both, and changing one leaves the other as it was.
   */
  @NonNull
  public final ImageView imgShowListSuggest;

  @NonNull
  public final ImageView imgTabWarranty;

  @NonNull
  public final ImageView imgUseMall;

  @NonNull
  public final ImageView imgUseNas;

  @NonNull
  public final ImageView imgUsePassword;

  @NonNull
  public final ImageView imgUseSearch;

  @NonNull
  public final ImageView imgUseSearchSyrevio;

  @NonNull
  public final ImageView imgUseSearchL4;

  @NonNull
  public final ImageView imgUseSearchOnline;

  @NonNull
  public final ImageView imgUseSearchOnlineSoundclound;

  @NonNull
  public final ImageView imgUseSearchShowListSuggest;

  /**
   * Start of the RelativeLayout fields. Each is resolved by its own layout_ id, and each must be a
   * RelativeLayout or subclass in the layout. Changing one row to another ViewGroup class makes
   * bind throw until this declaration changes too.
   */
  @NonNull
  public final RelativeLayout layoutAboutTab;

  @NonNull
  public final RelativeLayout layoutAssistantAi;

  @NonNull
  public final RelativeLayout layoutChangePassword;

  @NonNull
  public final RelativeLayout layoutCheckUpdateApk;

  @NonNull
  public final RelativeLayout layoutCheckUpdateBetaApk;

  /**
   * The only LinearLayout field. Turning layout_container into a RelativeLayout like the rows
   * around it would make bind throw ClassCastException at its lookup.
   */
  @NonNull
  public final LinearLayout layoutContainer;

  /**
   * Declared after layoutContainer rather than in id order. Fields, constructor parameters and
   * lookups all follow this same sequence, and the lookup order decides which id is reported when
   * several are missing.
   */
  @NonNull
  public final RelativeLayout layoutSyrevioSetting;

  @NonNull
  public final RelativeLayout layoutImportSong;

  @NonNull
  public final RelativeLayout layoutKtv;

  @NonNull
  public final RelativeLayout layoutRefreshData;

  @NonNull
  public final RelativeLayout layoutSettingFloat;

  @NonNull
  public final RelativeLayout layoutSettingSoundcloud;

  @NonNull
  public final RelativeLayout layoutSetupAutoRun;

  @NonNull
  public final RelativeLayout layoutSetupChangeHotspotPassword;

  @NonNull
  public final RelativeLayout layoutSetupCheckCapacity;

  @NonNull
  public final RelativeLayout layoutSetupCheckWarranty;

  @NonNull
  public final RelativeLayout layoutSetupDeleteSong;

  @NonNull
  public final RelativeLayout layoutSetupDeviceName;

  @NonNull
  public final RelativeLayout layoutSetupInformationVersion;

  @NonNull
  public final RelativeLayout layoutSetupIpName;

  @NonNull
  public final RelativeLayout layoutSetupKam;

  @NonNull
  public final RelativeLayout layoutSetupMusicMode;

  @NonNull
  public final RelativeLayout layoutSetupScoreMode;

  @NonNull
  public final RelativeLayout layoutSetupUseMall;

  @NonNull
  public final RelativeLayout layoutSetupUseNas;

  @NonNull
  public final RelativeLayout layoutSetupUsePassword;

  @NonNull
  public final RelativeLayout layoutSetupUseSearchSyrevio;

  @NonNull
  public final RelativeLayout layoutSetupUseSearchL4;

  @NonNull
  public final RelativeLayout layoutSetupUseSearchOnline;

  @NonNull
  public final RelativeLayout layoutSetupUseSearchOnlineSoundclound;

  @NonNull
  public final RelativeLayout layoutSetupUseShowListSuggest;

  @NonNull
  public final RelativeLayout layoutSetupVoiceAssistant;

  @NonNull
  public final RelativeLayout layoutShutdown;

  @NonNull
  public final RelativeLayout layoutSoftwareUpdate;

  @NonNull
  public final RelativeLayout layoutSoftwareUpdateBeta;

  @NonNull
  public final RelativeLayout layoutTabWarranty;

  @NonNull
  public final RelativeLayout layoutVirtualRemote;

  @NonNull
  public final RelativeLayout layoutYoutubeSetting;

  /**
   * Start of the SwitchCompat fields from AppCompat. The view under each switch_ id must be a
   * SwitchCompat or subclass. A platform android.widget.Switch does not extend SwitchCompat, so
   * bind would throw if the layout used one.
   */
  @NonNull
  public final SwitchCompat switchAutoRun;

  @NonNull
  public final SwitchCompat switchFloat;

  @NonNull
  public final SwitchCompat switchKam;

  @NonNull
  public final SwitchCompat switchMusicMode;

  @NonNull
  public final SwitchCompat switchScoreMode;

  @NonNull
  public final SwitchCompat switchSetupVoiceAssistant;

  @NonNull
  public final SwitchCompat switchTabWarranty;

  @NonNull
  public final SwitchCompat switchUseMall;

  @NonNull
  public final SwitchCompat switchUseNas;

  @NonNull
  public final SwitchCompat switchUsePassword;

  @NonNull
  public final SwitchCompat switchUseSearchSyrevio;

  @NonNull
  public final SwitchCompat switchUseSearchL4;

  @NonNull
  public final SwitchCompat switchUseSearchOnline;

  @NonNull
  public final SwitchCompat switchUseSearchOnlineSoundclound;

  @NonNull
  public final SwitchCompat switchUseSearchShowListSuggest;

  /**
   * Start of the TextView fields. Subclasses such as Button, EditText or AppCompatTextView are
   * accepted under these ids, because each extends TextView.
   */
  @NonNull
  public final TextView tvCheckUpdateApk;

  @NonNull
  public final TextView tvCheckUpdateBetaApk;

  @NonNull
  public final TextView tvDeviceName;

  @NonNull
  public final TextView tvImportSong;

  @NonNull
  public final TextView tvSetupIpName;

  @NonNull
  public final TextView tvSetupVoiceAssistant;

  @NonNull
  public final TextView tvTabWarranty;

  /**
   * The tv_title_ fields that follow are also plain TextViews. bind requires each of them to be
   * present even where the matching row or switch is looked up separately, so removing a title
   * from the layout breaks binding of the whole screen.
   */
  @NonNull
  public final TextView tvTitleAboutTab;

  @NonNull
  public final TextView tvTitleAssistantAi;

  @NonNull
  public final TextView tvTitleChangeHotspotPassword;

  @NonNull
  public final TextView tvTitleChangePassword;

  @NonNull
  public final TextView tvTitleChangeShutdown;

  @NonNull
  public final TextView tvTitleDeleteSong;

  @NonNull
  public final TextView tvTitleFloat;

  @NonNull
  public final TextView tvTitleKtv;

  @NonNull
  public final TextView tvTitleRefreshData;

  @NonNull
  public final TextView tvTitleSetupAutoRun;

  @NonNull
  public final TextView tvTitleSetupBox;

  @NonNull
  public final TextView tvTitleSetupCheckCapacity;

  @NonNull
  public final TextView tvTitleSetupCheckWarranty;

  @NonNull
  public final TextView tvTitleSetupDatabase;

  @NonNull
  public final TextView tvTitleSetupDeviceName;

  @NonNull
  public final TextView tvTitleSetupInformationVersion;

  @NonNull
  public final TextView tvTitleSetupIpName;

  @NonNull
  public final TextView tvTitleSetupKam;

  @NonNull
  public final TextView tvTitleSetupMusicMode;

  @NonNull
  public final TextView tvTitleSetupScoreMode;

  @NonNull
  public final TextView tvTitleSetupSmartListX;

  @NonNull
  public final TextView tvTitleSetupUseMall;

  @NonNull
  public final TextView tvTitleSetupUseNas;

  @NonNull
  public final TextView tvTitleSetupUsePassword;

  @NonNull
  public final TextView tvTitleSetupUseSearchSyrevio;

  @NonNull
  public final TextView tvTitleSetupUseSearchL4;

  @NonNull
  public final TextView tvTitleSetupUseSearchOnline;

  @NonNull
  public final TextView tvTitleSetupUseSearchOnlineSoundclound;

  @NonNull
  public final TextView tvTitleSetupUseSearchShowListSuggest;

  @NonNull
  public final TextView tvTitleSoftwareUpdate;

  @NonNull
  public final TextView tvTitleSoftwareUpdateBeta;

  /**
   * Last field. Its position must stay in step with the final constructor parameter and the final
   * lookup in bind, because the constructor call there passes arguments by position only.
   */
  @NonNull
  public final TextView tvTitleVirtualRemote;

  /**
   * Private, so instances can only come from bind, which has already checked every argument for
   * null. Many neighbouring parameters share a type. Swapping two in the call from bind would
   * still compile but would store each view in the other's field without any error at runtime.
   */
  private FragmentSettingBinding(@NonNull RelativeLayout rootView,
      @NonNull FrameLayout fraCheckUpdateApk, @NonNull FrameLayout fraCheckUpdateBetaApk,
      @NonNull FrameLayout fraImportSong, @NonNull FrameLayout fraSetupAutoRun,
      @NonNull FrameLayout fraSetupChangeHotspotPassword,
      @NonNull FrameLayout fraSetupChangeMusicMode, @NonNull View fraSetupChangePassword,
      @NonNull FrameLayout fraSetupCheckCapacity, @NonNull FrameLayout fraSetupCheckWarranty,
      @NonNull View fraSetupDeleteSong, @NonNull FrameLayout fraSetupDeviceName,
      @NonNull FrameLayout fraSetupInformationVersion, @NonNull FrameLayout fraSetupIpName,
      @NonNull View fraSetupRefreshData, @NonNull FrameLayout fraSetupScoreMode,
      @NonNull FrameLayout fraSetupSearchSyrevio, @NonNull FrameLayout fraSetupSearchL4,
      @NonNull FrameLayout fraSetupSearchOnline,
      @NonNull FrameLayout fraSetupSearchOnlineSoundclound,
      @NonNull FrameLayout fraSetupSearchShowListSuggest, @NonNull FrameLayout fraSetupUseMall,
      @NonNull FrameLayout fraSetupUseNas, @NonNull FrameLayout fraSetupVoiceAssistant,
      @NonNull FrameLayout fraTitleSetupBox, @NonNull FrameLayout fraTitleSetupDatabase,
      @NonNull ImageView imgAutoRun, @NonNull ImageView imgDeviceName, @NonNull ImageView imgFloat,
      @NonNull ImageView imgKam, @NonNull ImageView imgMusicMode, @NonNull ImageView imgScoreMode,
      @NonNull ImageView imgSetupIpName, @NonNull ImageView imgSetupVoiceAssistant,
      @NonNull ImageView imgShowListSuggest, @NonNull ImageView imgTabWarranty,
      @NonNull ImageView imgUseMall, @NonNull ImageView imgUseNas,
      @NonNull ImageView imgUsePassword, @NonNull ImageView imgUseSearch,
      @NonNull ImageView imgUseSearchSyrevio, @NonNull ImageView imgUseSearchL4,
      @NonNull ImageView imgUseSearchOnline, @NonNull ImageView imgUseSearchOnlineSoundclound,
      @NonNull ImageView imgUseSearchShowListSuggest, @NonNull RelativeLayout layoutAboutTab,
      @NonNull RelativeLayout layoutAssistantAi, @NonNull RelativeLayout layoutChangePassword,
      @NonNull RelativeLayout layoutCheckUpdateApk, @NonNull RelativeLayout layoutCheckUpdateBetaApk,
      @NonNull LinearLayout layoutContainer, @NonNull RelativeLayout layoutSyrevioSetting,
      @NonNull RelativeLayout layoutImportSong, @NonNull RelativeLayout layoutKtv,
      @NonNull RelativeLayout layoutRefreshData, @NonNull RelativeLayout layoutSettingFloat,
      @NonNull RelativeLayout layoutSettingSoundcloud, @NonNull RelativeLayout layoutSetupAutoRun,
      @NonNull RelativeLayout layoutSetupChangeHotspotPassword,
      @NonNull RelativeLayout layoutSetupCheckCapacity,
      @NonNull RelativeLayout layoutSetupCheckWarranty,
      @NonNull RelativeLayout layoutSetupDeleteSong, @NonNull RelativeLayout layoutSetupDeviceName,
      @NonNull RelativeLayout layoutSetupInformationVersion,
      @NonNull RelativeLayout layoutSetupIpName, @NonNull RelativeLayout layoutSetupKam,
      @NonNull RelativeLayout layoutSetupMusicMode, @NonNull RelativeLayout layoutSetupScoreMode,
      @NonNull RelativeLayout layoutSetupUseMall, @NonNull RelativeLayout layoutSetupUseNas,
      @NonNull RelativeLayout layoutSetupUsePassword,
      @NonNull RelativeLayout layoutSetupUseSearchSyrevio,
      @NonNull RelativeLayout layoutSetupUseSearchL4,
      @NonNull RelativeLayout layoutSetupUseSearchOnline,
      @NonNull RelativeLayout layoutSetupUseSearchOnlineSoundclound,
      @NonNull RelativeLayout layoutSetupUseShowListSuggest,
      @NonNull RelativeLayout layoutSetupVoiceAssistant, @NonNull RelativeLayout layoutShutdown,
      @NonNull RelativeLayout layoutSoftwareUpdate, @NonNull RelativeLayout layoutSoftwareUpdateBeta,
      @NonNull RelativeLayout layoutTabWarranty, @NonNull RelativeLayout layoutVirtualRemote,
      @NonNull RelativeLayout layoutYoutubeSetting, @NonNull SwitchCompat switchAutoRun,
      @NonNull SwitchCompat switchFloat, @NonNull SwitchCompat switchKam,
      @NonNull SwitchCompat switchMusicMode, @NonNull SwitchCompat switchScoreMode,
      @NonNull SwitchCompat switchSetupVoiceAssistant, @NonNull SwitchCompat switchTabWarranty,
      @NonNull SwitchCompat switchUseMall, @NonNull SwitchCompat switchUseNas,
      @NonNull SwitchCompat switchUsePassword, @NonNull SwitchCompat switchUseSearchSyrevio,
      @NonNull SwitchCompat switchUseSearchL4, @NonNull SwitchCompat switchUseSearchOnline,
      @NonNull SwitchCompat switchUseSearchOnlineSoundclound,
      @NonNull SwitchCompat switchUseSearchShowListSuggest, @NonNull TextView tvCheckUpdateApk,
      @NonNull TextView tvCheckUpdateBetaApk, @NonNull TextView tvDeviceName,
      @NonNull TextView tvImportSong, @NonNull TextView tvSetupIpName,
      @NonNull TextView tvSetupVoiceAssistant, @NonNull TextView tvTabWarranty,
      @NonNull TextView tvTitleAboutTab, @NonNull TextView tvTitleAssistantAi,
      @NonNull TextView tvTitleChangeHotspotPassword, @NonNull TextView tvTitleChangePassword,
      @NonNull TextView tvTitleChangeShutdown, @NonNull TextView tvTitleDeleteSong,
      @NonNull TextView tvTitleFloat, @NonNull TextView tvTitleKtv,
      @NonNull TextView tvTitleRefreshData, @NonNull TextView tvTitleSetupAutoRun,
      @NonNull TextView tvTitleSetupBox, @NonNull TextView tvTitleSetupCheckCapacity,
      @NonNull TextView tvTitleSetupCheckWarranty, @NonNull TextView tvTitleSetupDatabase,
      @NonNull TextView tvTitleSetupDeviceName, @NonNull TextView tvTitleSetupInformationVersion,
      @NonNull TextView tvTitleSetupIpName, @NonNull TextView tvTitleSetupKam,
      @NonNull TextView tvTitleSetupMusicMode, @NonNull TextView tvTitleSetupScoreMode,
      @NonNull TextView tvTitleSetupSmartListX, @NonNull TextView tvTitleSetupUseMall,
      @NonNull TextView tvTitleSetupUseNas, @NonNull TextView tvTitleSetupUsePassword,
      @NonNull TextView tvTitleSetupUseSearchSyrevio, @NonNull TextView tvTitleSetupUseSearchL4,
      @NonNull TextView tvTitleSetupUseSearchOnline,
      @NonNull TextView tvTitleSetupUseSearchOnlineSoundclound,
      @NonNull TextView tvTitleSetupUseSearchShowListSuggest,
      @NonNull TextView tvTitleSoftwareUpdate, @NonNull TextView tvTitleSoftwareUpdateBeta,
      @NonNull TextView tvTitleVirtualRemote) {
    // Plain copies with no checks. The androidx @NonNull annotations are hints for lint and the
    // IDE and are not enforced at runtime, so the non-null guarantee rests entirely on the null
    // checks in bind.
    this.rootView = rootView;
    // The assignments follow the parameter list one to one. A parameter added without its
    // assignment here would leave its final field unset, and the compiler rejects that, so field,
    // parameter and assignment must change together.
    this.fraCheckUpdateApk = fraCheckUpdateApk;
    this.fraCheckUpdateBetaApk = fraCheckUpdateBetaApk;
    this.fraImportSong = fraImportSong;
    this.fraSetupAutoRun = fraSetupAutoRun;
    this.fraSetupChangeHotspotPassword = fraSetupChangeHotspotPassword;
    this.fraSetupChangeMusicMode = fraSetupChangeMusicMode;
    this.fraSetupChangePassword = fraSetupChangePassword;
    this.fraSetupCheckCapacity = fraSetupCheckCapacity;
    this.fraSetupCheckWarranty = fraSetupCheckWarranty;
    this.fraSetupDeleteSong = fraSetupDeleteSong;
    this.fraSetupDeviceName = fraSetupDeviceName;
    this.fraSetupInformationVersion = fraSetupInformationVersion;
    this.fraSetupIpName = fraSetupIpName;
    this.fraSetupRefreshData = fraSetupRefreshData;
    this.fraSetupScoreMode = fraSetupScoreMode;
    this.fraSetupSearchSyrevio = fraSetupSearchSyrevio;
    this.fraSetupSearchL4 = fraSetupSearchL4;
    this.fraSetupSearchOnline = fraSetupSearchOnline;
    this.fraSetupSearchOnlineSoundclound = fraSetupSearchOnlineSoundclound;
    this.fraSetupSearchShowListSuggest = fraSetupSearchShowListSuggest;
    this.fraSetupUseMall = fraSetupUseMall;
    this.fraSetupUseNas = fraSetupUseNas;
    this.fraSetupVoiceAssistant = fraSetupVoiceAssistant;
    this.fraTitleSetupBox = fraTitleSetupBox;
    this.fraTitleSetupDatabase = fraTitleSetupDatabase;
    this.imgAutoRun = imgAutoRun;
    this.imgDeviceName = imgDeviceName;
    this.imgFloat = imgFloat;
    this.imgKam = imgKam;
    this.imgMusicMode = imgMusicMode;
    this.imgScoreMode = imgScoreMode;
    this.imgSetupIpName = imgSetupIpName;
    this.imgSetupVoiceAssistant = imgSetupVoiceAssistant;
    this.imgShowListSuggest = imgShowListSuggest;
    this.imgTabWarranty = imgTabWarranty;
    this.imgUseMall = imgUseMall;
    this.imgUseNas = imgUseNas;
    this.imgUsePassword = imgUsePassword;
    this.imgUseSearch = imgUseSearch;
    this.imgUseSearchSyrevio = imgUseSearchSyrevio;
    this.imgUseSearchL4 = imgUseSearchL4;
    this.imgUseSearchOnline = imgUseSearchOnline;
    this.imgUseSearchOnlineSoundclound = imgUseSearchOnlineSoundclound;
    this.imgUseSearchShowListSuggest = imgUseSearchShowListSuggest;
    this.layoutAboutTab = layoutAboutTab;
    this.layoutAssistantAi = layoutAssistantAi;
    this.layoutChangePassword = layoutChangePassword;
    this.layoutCheckUpdateApk = layoutCheckUpdateApk;
    this.layoutCheckUpdateBetaApk = layoutCheckUpdateBetaApk;
    this.layoutContainer = layoutContainer;
    this.layoutSyrevioSetting = layoutSyrevioSetting;
    this.layoutImportSong = layoutImportSong;
    this.layoutKtv = layoutKtv;
    this.layoutRefreshData = layoutRefreshData;
    this.layoutSettingFloat = layoutSettingFloat;
    this.layoutSettingSoundcloud = layoutSettingSoundcloud;
    this.layoutSetupAutoRun = layoutSetupAutoRun;
    this.layoutSetupChangeHotspotPassword = layoutSetupChangeHotspotPassword;
    this.layoutSetupCheckCapacity = layoutSetupCheckCapacity;
    this.layoutSetupCheckWarranty = layoutSetupCheckWarranty;
    this.layoutSetupDeleteSong = layoutSetupDeleteSong;
    this.layoutSetupDeviceName = layoutSetupDeviceName;
    this.layoutSetupInformationVersion = layoutSetupInformationVersion;
    this.layoutSetupIpName = layoutSetupIpName;
    this.layoutSetupKam = layoutSetupKam;
    this.layoutSetupMusicMode = layoutSetupMusicMode;
    this.layoutSetupScoreMode = layoutSetupScoreMode;
    this.layoutSetupUseMall = layoutSetupUseMall;
    this.layoutSetupUseNas = layoutSetupUseNas;
    this.layoutSetupUsePassword = layoutSetupUsePassword;
    this.layoutSetupUseSearchSyrevio = layoutSetupUseSearchSyrevio;
    this.layoutSetupUseSearchL4 = layoutSetupUseSearchL4;
    this.layoutSetupUseSearchOnline = layoutSetupUseSearchOnline;
    this.layoutSetupUseSearchOnlineSoundclound = layoutSetupUseSearchOnlineSoundclound;
    this.layoutSetupUseShowListSuggest = layoutSetupUseShowListSuggest;
    this.layoutSetupVoiceAssistant = layoutSetupVoiceAssistant;
    this.layoutShutdown = layoutShutdown;
    this.layoutSoftwareUpdate = layoutSoftwareUpdate;
    this.layoutSoftwareUpdateBeta = layoutSoftwareUpdateBeta;
    this.layoutTabWarranty = layoutTabWarranty;
    this.layoutVirtualRemote = layoutVirtualRemote;
    this.layoutYoutubeSetting = layoutYoutubeSetting;
    this.switchAutoRun = switchAutoRun;
    this.switchFloat = switchFloat;
    this.switchKam = switchKam;
    this.switchMusicMode = switchMusicMode;
    this.switchScoreMode = switchScoreMode;
    this.switchSetupVoiceAssistant = switchSetupVoiceAssistant;
    this.switchTabWarranty = switchTabWarranty;
    this.switchUseMall = switchUseMall;
    this.switchUseNas = switchUseNas;
    this.switchUsePassword = switchUsePassword;
    this.switchUseSearchSyrevio = switchUseSearchSyrevio;
    this.switchUseSearchL4 = switchUseSearchL4;
    this.switchUseSearchOnline = switchUseSearchOnline;
    this.switchUseSearchOnlineSoundclound = switchUseSearchOnlineSoundclound;
    this.switchUseSearchShowListSuggest = switchUseSearchShowListSuggest;
    this.tvCheckUpdateApk = tvCheckUpdateApk;
    this.tvCheckUpdateBetaApk = tvCheckUpdateBetaApk;
    this.tvDeviceName = tvDeviceName;
    this.tvImportSong = tvImportSong;
    this.tvSetupIpName = tvSetupIpName;
    this.tvSetupVoiceAssistant = tvSetupVoiceAssistant;
    this.tvTabWarranty = tvTabWarranty;
    this.tvTitleAboutTab = tvTitleAboutTab;
    this.tvTitleAssistantAi = tvTitleAssistantAi;
    this.tvTitleChangeHotspotPassword = tvTitleChangeHotspotPassword;
    this.tvTitleChangePassword = tvTitleChangePassword;
    this.tvTitleChangeShutdown = tvTitleChangeShutdown;
    this.tvTitleDeleteSong = tvTitleDeleteSong;
    this.tvTitleFloat = tvTitleFloat;
    this.tvTitleKtv = tvTitleKtv;
    this.tvTitleRefreshData = tvTitleRefreshData;
    this.tvTitleSetupAutoRun = tvTitleSetupAutoRun;
    this.tvTitleSetupBox = tvTitleSetupBox;
    this.tvTitleSetupCheckCapacity = tvTitleSetupCheckCapacity;
    this.tvTitleSetupCheckWarranty = tvTitleSetupCheckWarranty;
    this.tvTitleSetupDatabase = tvTitleSetupDatabase;
    this.tvTitleSetupDeviceName = tvTitleSetupDeviceName;
    this.tvTitleSetupInformationVersion = tvTitleSetupInformationVersion;
    this.tvTitleSetupIpName = tvTitleSetupIpName;
    this.tvTitleSetupKam = tvTitleSetupKam;
    this.tvTitleSetupMusicMode = tvTitleSetupMusicMode;
    this.tvTitleSetupScoreMode = tvTitleSetupScoreMode;
    this.tvTitleSetupSmartListX = tvTitleSetupSmartListX;
    this.tvTitleSetupUseMall = tvTitleSetupUseMall;
    this.tvTitleSetupUseNas = tvTitleSetupUseNas;
    this.tvTitleSetupUsePassword = tvTitleSetupUsePassword;
    this.tvTitleSetupUseSearchSyrevio = tvTitleSetupUseSearchSyrevio;
    this.tvTitleSetupUseSearchL4 = tvTitleSetupUseSearchL4;
    this.tvTitleSetupUseSearchOnline = tvTitleSetupUseSearchOnline;
    this.tvTitleSetupUseSearchOnlineSoundclound = tvTitleSetupUseSearchOnlineSoundclound;
    this.tvTitleSetupUseSearchShowListSuggest = tvTitleSetupUseSearchShowListSuggest;
    this.tvTitleSoftwareUpdate = tvTitleSoftwareUpdate;
    this.tvTitleSoftwareUpdateBeta = tvTitleSoftwareUpdateBeta;
    this.tvTitleVirtualRemote = tvTitleVirtualRemote;
  }

  /**
   * Narrows the return type of ViewBinding.getRoot to RelativeLayout, so callers get
   * layout-specific methods without a cast. It returns the same instance that was bound, not a
   * copy or a fresh inflation.
   */
  @Override
  @NonNull
  public RelativeLayout getRoot() {
    // Whatever the caller did with the tree, such as attaching it to a parent or removing it,
    // shows here, because the binding holds the live root rather than a snapshot.
    return rootView;
  }

  /**
   * Convenience overload that inflates with no parent and without attaching. With a null parent
   * the inflater cannot turn the root element's layout_ attributes into LayoutParams, so the
   * caller must attach the returned root itself and supply params if it needs them.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Passing false is required together with null: the three-argument overload attaches only when
    // asked, and a null parent has nothing to attach to.
    return inflate(inflater, null, false);
  }

  /**
   * When parent is non-null, the inflater uses it only to build the root's LayoutParams from the
   * layout file. Attaching is done separately below, so a true attachToParent requires a non-null
   * parent for the addView call to work.
   */
  @NonNull
  public static FragmentSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachment it would return parent instead of
    // the layout's own root, and bind would then search and cast the wrong view. Passing false
    // keeps root pointing at the inflated RelativeLayout.
    View root = inflater.inflate(R.layout.fragment_setting, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps the sequence the same in
    // both cases: inflate the tree, optionally attach it, then bind from the inflated root.
    if (attachToParent) {
      // addView keeps the LayoutParams the inflater built from parent above, so the root is laid
      // out with the sizes written in the layout file. This happens before bind, so a bind failure
      // leaves root already added to parent.
      parent.addView(root);
    }
    // bind can still throw if the layout lacks one of the required ids, so an inflate call may
    // fail with NullPointerException even though inflation itself succeeded. No binding is
    // returned in that case.
    return bind(root);
  }

  /**
   * Binds a tree that is already inflated, for example one built by a fragment. rootView must be a
   * RelativeLayout whose descendants carry every id below, each with a compatible view class. The
   * result is either fully filled or an exception: NullPointerException naming the first missing
   * id in lookup order, or ClassCastException for a type mismatch.
   */
  @NonNull
  public static FragmentSettingBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    // A labelled block rather than a loop or nested ifs. Each failed lookup breaks out with id
    // already set, skipping the constructor call. The block ends in a return, so the code after it
    // runs only on that break path.
    missingId: {
      // id is set before the lookup, not after, so that when the null check breaks out, id names
      // the view that was just missing. Example: if this first lookup finds nothing, id keeps
      // R.id.fra_check_update_apk and the exception message ends with that resource's name.
      id = R.id.fra_check_update_apk;
      // findChildViewById searches the children of rootView and their descendants, not rootView
      // itself. It returns null when no descendant has the id or when rootView is not a ViewGroup.
      // Assigning the result to a FrameLayout variable inserts a cast, which throws
      // ClassCastException for another view class before the null check runs.
      FrameLayout fraCheckUpdateApk = ViewBindings.findChildViewById(rootView, id);
      // If rootView is not a ViewGroup, this first check already fails, because the lookup returns
      // null for every id. The exception then names fra_check_update_apk even though the real
      // issue is the kind of root.
      if (fraCheckUpdateApk == null) {
        break missingId;
      }

      // Same pattern as above. When several ids are missing, only the earliest in this order is
      // reported. Example: with fra_check_update_apk present and both this id and fra_import_song
      // absent, the exception names fra_check_update_beta_apk, and fra_import_song is never looked
      // up.
      id = R.id.fra_check_update_beta_apk;
      FrameLayout fraCheckUpdateBetaApk = ViewBindings.findChildViewById(rootView, id);
      if (fraCheckUpdateBetaApk == null) {
        break missingId;
      }

      // Each lookup runs independently from the top of the root's children, so the cost grows with
      // the number of ids times the size of the tree. A binding is therefore best made once per
      // inflated tree rather than on every use.
      id = R.id.fra_import_song;
      FrameLayout fraImportSong = ViewBindings.findChildViewById(rootView, id);
      if (fraImportSong == null) {
        break missingId;
      }

      id = R.id.fra_setup_auto_run;
      FrameLayout fraSetupAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupAutoRun == null) {
        break missingId;
      }

      id = R.id.fra_setup_change_hotspot_password;
      // If the same id appears twice under rootView, the lookup returns the match found first,
      // going through the root's children in index order and searching each child's subtree. The
      // second view is never bound.
      FrameLayout fraSetupChangeHotspotPassword = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupChangeHotspotPassword == null) {
        break missingId;
      }

      id = R.id.fra_setup_change_music_mode;
      FrameLayout fraSetupChangeMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupChangeMusicMode == null) {
        break missingId;
      }

      // Result typed View, so no cast can fail here. Any class the layout puts under
      // fra_setup_change_password is accepted, while a null still breaks out like the others.
      id = R.id.fra_setup_change_password;
      View fraSetupChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupChangePassword == null) {
        break missingId;
      }

      id = R.id.fra_setup_check_capacity;
      FrameLayout fraSetupCheckCapacity = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupCheckCapacity == null) {
        break missingId;
      }

      id = R.id.fra_setup_check_warranty;
      FrameLayout fraSetupCheckWarranty = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupCheckWarranty == null) {
        break missingId;
      }

      id = R.id.fra_setup_delete_song;
      // Again a plain View. This lookup can fail only by absence, never by class, unlike the
      // FrameLayout lookups on either side of it.
      View fraSetupDeleteSong = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupDeleteSong == null) {
        break missingId;
      }

      id = R.id.fra_setup_device_name;
      FrameLayout fraSetupDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupDeviceName == null) {
        break missingId;
      }

      id = R.id.fra_setup_information_version;
      FrameLayout fraSetupInformationVersion = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupInformationVersion == null) {
        break missingId;
      }

      id = R.id.fra_setup_ip_name;
      FrameLayout fraSetupIpName = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupIpName == null) {
        break missingId;
      }

      id = R.id.fra_setup_refresh_data;
      // The last View-typed lookup among the fra_ ids. Like the two before it, the result reaches
      // the constructor without any narrowing.
      View fraSetupRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupRefreshData == null) {
        break missingId;
      }

      id = R.id.fra_setup_score_mode;
      FrameLayout fraSetupScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupScoreMode == null) {
        break missingId;
      }

      id = R.id.fra_setup_search_syrevio;
      FrameLayout fraSetupSearchSyrevio = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupSearchSyrevio == null) {
        break missingId;
      }

      id = R.id.fra_setup_search_l4;
      FrameLayout fraSetupSearchL4 = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupSearchL4 == null) {
        break missingId;
      }

      id = R.id.fra_setup_search_online;
      FrameLayout fraSetupSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupSearchOnline == null) {
        break missingId;
      }

      id = R.id.fra_setup_search_online_soundclound;
      FrameLayout fraSetupSearchOnlineSoundclound = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupSearchOnlineSoundclound == null) {
        break missingId;
      }

      id = R.id.fra_setup_search_show_list_suggest;
      FrameLayout fraSetupSearchShowListSuggest = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupSearchShowListSuggest == null) {
        break missingId;
      }

      id = R.id.fra_setup_use_mall;
      FrameLayout fraSetupUseMall = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupUseMall == null) {
        break missingId;
      }

      id = R.id.fra_setup_use_nas;
      FrameLayout fraSetupUseNas = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupUseNas == null) {
        break missingId;
      }

      id = R.id.fra_setup_voice_assistant;
      FrameLayout fraSetupVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (fraSetupVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.fra_title_setup_box;
      FrameLayout fraTitleSetupBox = ViewBindings.findChildViewById(rootView, id);
      if (fraTitleSetupBox == null) {
        break missingId;
      }

      // Last FrameLayout lookup. Up to this point every failure is either a missing fra_ id or a
      // fra_ view that is not a FrameLayout, and the exception type tells the two apart.
      id = R.id.fra_title_setup_database;
      FrameLayout fraTitleSetupDatabase = ViewBindings.findChildViewById(rootView, id);
      if (fraTitleSetupDatabase == null) {
        break missingId;
      }

      // From here the results are ImageViews. The implicit cast accepts ImageView subclasses such
      // as ImageButton or AppCompatImageView, while any other class throws ClassCastException at
      // this assignment, before the null check can report anything.
      id = R.id.img_auto_run;
      ImageView imgAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (imgAutoRun == null) {
        break missingId;
      }

      id = R.id.img_device_name;
      ImageView imgDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (imgDeviceName == null) {
        break missingId;
      }

      id = R.id.img_float;
      ImageView imgFloat = ViewBindings.findChildViewById(rootView, id);
      if (imgFloat == null) {
        break missingId;
      }

      id = R.id.img_kam;
      ImageView imgKam = ViewBindings.findChildViewById(rootView, id);
      if (imgKam == null) {
        break missingId;
      }

      id = R.id.img_music_mode;
      ImageView imgMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (imgMusicMode == null) {
        break missingId;
      }

      id = R.id.img_score_mode;
      ImageView imgScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (imgScoreMode == null) {
        break missingId;
      }

      id = R.id.img_setup_ip_name;
      ImageView imgSetupIpName = ViewBindings.findChildViewById(rootView, id);
      if (imgSetupIpName == null) {
        break missingId;
      }

      id = R.id.img_setup_voice_assistant;
      ImageView imgSetupVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (imgSetupVoiceAssistant == null) {
        break missingId;
      }

      // Looked up on its own id. Being present here does not satisfy the later lookup for
      // img_use_search_show_list_suggest, and that one is required as well.
      id = R.id.img_show_list_suggest;
      ImageView imgShowListSuggest = ViewBindings.findChildViewById(rootView, id);
      if (imgShowListSuggest == null) {
        break missingId;
      }

      id = R.id.img_tab_warranty;
      ImageView imgTabWarranty = ViewBindings.findChildViewById(rootView, id);
      if (imgTabWarranty == null) {
        break missingId;
      }

      id = R.id.img_use_mall;
      ImageView imgUseMall = ViewBindings.findChildViewById(rootView, id);
      if (imgUseMall == null) {
        break missingId;
      }

      id = R.id.img_use_nas;
      ImageView imgUseNas = ViewBindings.findChildViewById(rootView, id);
      if (imgUseNas == null) {
        break missingId;
      }

      id = R.id.img_use_password;
      ImageView imgUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (imgUsePassword == null) {
        break missingId;
      }

      // Followed by the search-specific image lookups. Each has its own id, so the layout must
      // contain img_use_search and every img_use_search_ variant at the same time.
      id = R.id.img_use_search;
      ImageView imgUseSearch = ViewBindings.findChildViewById(rootView, id);
      if (imgUseSearch == null) {
        break missingId;
      }

      id = R.id.img_use_search_syrevio;
      ImageView imgUseSearchSyrevio = ViewBindings.findChildViewById(rootView, id);
      if (imgUseSearchSyrevio == null) {
        break missingId;
      }

      id = R.id.img_use_search_l4;
      ImageView imgUseSearchL4 = ViewBindings.findChildViewById(rootView, id);
      if (imgUseSearchL4 == null) {
        break missingId;
      }

      id = R.id.img_use_search_online;
      ImageView imgUseSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (imgUseSearchOnline == null) {
        break missingId;
      }

      id = R.id.img_use_search_online_soundclound;
      ImageView imgUseSearchOnlineSoundclound = ViewBindings.findChildViewById(rootView, id);
      if (imgUseSearchOnlineSoundclound == null) {
        break missingId;
      }

      id = R.id.img_use_search_show_list_suggest;
      ImageView imgUseSearchShowListSuggest = ViewBindings.findChildViewById(rootView, id);
      if (imgUseSearchShowListSuggest == null) {
        break missingId;
      }

      // Start of the RelativeLayout lookups. A row built with another ViewGroup class fails the
      // cast here, and no later view is looked up.
      id = R.id.layout_about_tab;
      RelativeLayout layoutAboutTab = ViewBindings.findChildViewById(rootView, id);
      if (layoutAboutTab == null) {
        break missingId;
      }

      id = R.id.layout_assistant_ai;
      RelativeLayout layoutAssistantAi = ViewBindings.findChildViewById(rootView, id);
      if (layoutAssistantAi == null) {
        break missingId;
      }

      id = R.id.layout_change_password;
      RelativeLayout layoutChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutChangePassword == null) {
        break missingId;
      }

      id = R.id.layout_check_update_apk;
      RelativeLayout layoutCheckUpdateApk = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpdateApk == null) {
        break missingId;
      }

      id = R.id.layout_check_update_beta_apk;
      RelativeLayout layoutCheckUpdateBetaApk = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckUpdateBetaApk == null) {
        break missingId;
      }

      // The only lookup typed LinearLayout. The view under layout_container must be a LinearLayout
      // or subclass, even though the lookups on both sides of it expect RelativeLayouts.
      id = R.id.layout_container;
      LinearLayout layoutContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutContainer == null) {
        break missingId;
      }

      // Runs right after layout_container, following the field order rather than the id spelling.
      // Example: if both layout_syrevio_setting and layout_import_song are missing, this id is the
      // one reported.
      id = R.id.layout_syrevio_setting;
      RelativeLayout layoutSyrevioSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutSyrevioSetting == null) {
        break missingId;
      }

      id = R.id.layout_import_song;
      RelativeLayout layoutImportSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutImportSong == null) {
        break missingId;
      }

      id = R.id.layout_ktv;
      RelativeLayout layoutKtv = ViewBindings.findChildViewById(rootView, id);
      if (layoutKtv == null) {
        break missingId;
      }

      id = R.id.layout_refresh_data;
      RelativeLayout layoutRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshData == null) {
        break missingId;
      }

      id = R.id.layout_setting_float;
      RelativeLayout layoutSettingFloat = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingFloat == null) {
        break missingId;
      }

      id = R.id.layout_setting_soundcloud;
      RelativeLayout layoutSettingSoundcloud = ViewBindings.findChildViewById(rootView, id);
      if (layoutSettingSoundcloud == null) {
        break missingId;
      }

      id = R.id.layout_setup_auto_run;
      RelativeLayout layoutSetupAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupAutoRun == null) {
        break missingId;
      }

      id = R.id.layout_setup_change_hotspot_password;
      RelativeLayout layoutSetupChangeHotspotPassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupChangeHotspotPassword == null) {
        break missingId;
      }

      id = R.id.layout_setup_check_capacity;
      RelativeLayout layoutSetupCheckCapacity = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupCheckCapacity == null) {
        break missingId;
      }

      id = R.id.layout_setup_check_warranty;
      RelativeLayout layoutSetupCheckWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupCheckWarranty == null) {
        break missingId;
      }

      id = R.id.layout_setup_delete_song;
      RelativeLayout layoutSetupDeleteSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupDeleteSong == null) {
        break missingId;
      }

      id = R.id.layout_setup_device_name;
      RelativeLayout layoutSetupDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupDeviceName == null) {
        break missingId;
      }

      id = R.id.layout_setup_information_version;
      RelativeLayout layoutSetupInformationVersion = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupInformationVersion == null) {
        break missingId;
      }

      id = R.id.layout_setup_ip_name;
      RelativeLayout layoutSetupIpName = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupIpName == null) {
        break missingId;
      }

      id = R.id.layout_setup_kam;
      RelativeLayout layoutSetupKam = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupKam == null) {
        break missingId;
      }

      id = R.id.layout_setup_music_mode;
      RelativeLayout layoutSetupMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupMusicMode == null) {
        break missingId;
      }

      id = R.id.layout_setup_score_mode;
      RelativeLayout layoutSetupScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupScoreMode == null) {
        break missingId;
      }

      id = R.id.layout_setup_use_mall;
      RelativeLayout layoutSetupUseMall = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUseMall == null) {
        break missingId;
      }

      id = R.id.layout_setup_use_nas;
      RelativeLayout layoutSetupUseNas = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUseNas == null) {
        break missingId;
      }

      id = R.id.layout_setup_use_password;
      RelativeLayout layoutSetupUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUsePassword == null) {
        break missingId;
      }

      id = R.id.layout_setup_use_search_syrevio;
      RelativeLayout layoutSetupUseSearchSyrevio = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUseSearchSyrevio == null) {
        break missingId;
      }

      id = R.id.layout_setup_use_search_l4;
      RelativeLayout layoutSetupUseSearchL4 = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUseSearchL4 == null) {
        break missingId;
      }

      id = R.id.layout_setup_use_search_online;
      RelativeLayout layoutSetupUseSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUseSearchOnline == null) {
        break missingId;
      }

      id = R.id.layout_setup_use_search_online_soundclound;
      RelativeLayout layoutSetupUseSearchOnlineSoundclound = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUseSearchOnlineSoundclound == null) {
        break missingId;
      }

      // The id here is spelled layout_setup_use_show_list_suggest, without search_, while the
      // matching switch and title ids include use_search_show_list_suggest. The layout must use
      // this exact spelling for the lookup to succeed.
      id = R.id.layout_setup_use_show_list_suggest;
      RelativeLayout layoutSetupUseShowListSuggest = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupUseShowListSuggest == null) {
        break missingId;
      }

      id = R.id.layout_setup_voice_assistant;
      RelativeLayout layoutSetupVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (layoutSetupVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.layout_shutdown;
      RelativeLayout layoutShutdown = ViewBindings.findChildViewById(rootView, id);
      if (layoutShutdown == null) {
        break missingId;
      }

      id = R.id.layout_software_update;
      RelativeLayout layoutSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.layout_software_update_beta;
      RelativeLayout layoutSoftwareUpdateBeta = ViewBindings.findChildViewById(rootView, id);
      if (layoutSoftwareUpdateBeta == null) {
        break missingId;
      }

      id = R.id.layout_tab_warranty;
      RelativeLayout layoutTabWarranty = ViewBindings.findChildViewById(rootView, id);
      if (layoutTabWarranty == null) {
        break missingId;
      }

      id = R.id.layout_virtual_remote;
      RelativeLayout layoutVirtualRemote = ViewBindings.findChildViewById(rootView, id);
      if (layoutVirtualRemote == null) {
        break missingId;
      }

      // Last RelativeLayout lookup. Every row container is found by this point, and the remaining
      // lookups resolve the switches and labels.
      id = R.id.layout_youtube_setting;
      RelativeLayout layoutYoutubeSetting = ViewBindings.findChildViewById(rootView, id);
      if (layoutYoutubeSetting == null) {
        break missingId;
      }

      // Start of the SwitchCompat lookups. The view under switch_auto_run must be a SwitchCompat
      // or subclass. A platform Switch or another CompoundButton fails the cast at this
      // assignment.
      id = R.id.switch_auto_run;
      SwitchCompat switchAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (switchAutoRun == null) {
        break missingId;
      }

      id = R.id.switch_float;
      SwitchCompat switchFloat = ViewBindings.findChildViewById(rootView, id);
      if (switchFloat == null) {
        break missingId;
      }

      id = R.id.switch_kam;
      SwitchCompat switchKam = ViewBindings.findChildViewById(rootView, id);
      if (switchKam == null) {
        break missingId;
      }

      id = R.id.switch_music_mode;
      SwitchCompat switchMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (switchMusicMode == null) {
        break missingId;
      }

      id = R.id.switch_score_mode;
      SwitchCompat switchScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (switchScoreMode == null) {
        break missingId;
      }

      id = R.id.switch_setup_voice_assistant;
      SwitchCompat switchSetupVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (switchSetupVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.switch_tab_warranty;
      SwitchCompat switchTabWarranty = ViewBindings.findChildViewById(rootView, id);
      if (switchTabWarranty == null) {
        break missingId;
      }

      id = R.id.switch_use_mall;
      SwitchCompat switchUseMall = ViewBindings.findChildViewById(rootView, id);
      if (switchUseMall == null) {
        break missingId;
      }

      id = R.id.switch_use_nas;
      SwitchCompat switchUseNas = ViewBindings.findChildViewById(rootView, id);
      if (switchUseNas == null) {
        break missingId;
      }

      id = R.id.switch_use_password;
      SwitchCompat switchUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (switchUsePassword == null) {
        break missingId;
      }

      id = R.id.switch_use_search_syrevio;
      SwitchCompat switchUseSearchSyrevio = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSearchSyrevio == null) {
        break missingId;
      }

      id = R.id.switch_use_search_l4;
      SwitchCompat switchUseSearchL4 = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSearchL4 == null) {
        break missingId;
      }

      id = R.id.switch_use_search_online;
      SwitchCompat switchUseSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSearchOnline == null) {
        break missingId;
      }

      id = R.id.switch_use_search_online_soundclound;
      SwitchCompat switchUseSearchOnlineSoundclound = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSearchOnlineSoundclound == null) {
        break missingId;
      }

      // Last switch lookup. Together with the earlier switch lookups, it ensures that every switch
      // field is a non-null SwitchCompat by the time the constructor runs.
      id = R.id.switch_use_search_show_list_suggest;
      SwitchCompat switchUseSearchShowListSuggest = ViewBindings.findChildViewById(rootView, id);
      if (switchUseSearchShowListSuggest == null) {
        break missingId;
      }

      // Start of the TextView lookups. Subclasses such as Button or EditText are accepted, so
      // changing a label to another TextView subclass in the layout does not break bind.
      id = R.id.tv_check_update_apk;
      TextView tvCheckUpdateApk = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateApk == null) {
        break missingId;
      }

      id = R.id.tv_check_update_beta_apk;
      TextView tvCheckUpdateBetaApk = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckUpdateBetaApk == null) {
        break missingId;
      }

      id = R.id.tv_device_name;
      TextView tvDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_import_song;
      TextView tvImportSong = ViewBindings.findChildViewById(rootView, id);
      if (tvImportSong == null) {
        break missingId;
      }

      id = R.id.tv_setup_ip_name;
      TextView tvSetupIpName = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupIpName == null) {
        break missingId;
      }

      id = R.id.tv_setup_voice_assistant;
      TextView tvSetupVoiceAssistant = ViewBindings.findChildViewById(rootView, id);
      if (tvSetupVoiceAssistant == null) {
        break missingId;
      }

      id = R.id.tv_tab_warranty;
      TextView tvTabWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvTabWarranty == null) {
        break missingId;
      }

      // The tv_title_ lookups that follow are all required. A layout that drops one title, even
      // for a row that is hidden at runtime, still makes bind throw NullPointerException naming
      // that title's id.
      id = R.id.tv_title_about_tab;
      TextView tvTitleAboutTab = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAboutTab == null) {
        break missingId;
      }

      id = R.id.tv_title_assistant_ai;
      TextView tvTitleAssistantAi = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleAssistantAi == null) {
        break missingId;
      }

      id = R.id.tv_title_change_hotspot_password;
      TextView tvTitleChangeHotspotPassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeHotspotPassword == null) {
        break missingId;
      }

      id = R.id.tv_title_change_password;
      TextView tvTitleChangePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangePassword == null) {
        break missingId;
      }

      id = R.id.tv_title_change_shutdown;
      TextView tvTitleChangeShutdown = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleChangeShutdown == null) {
        break missingId;
      }

      id = R.id.tv_title_delete_song;
      TextView tvTitleDeleteSong = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleDeleteSong == null) {
        break missingId;
      }

      id = R.id.tv_title_float;
      TextView tvTitleFloat = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleFloat == null) {
        break missingId;
      }

      id = R.id.tv_title_ktv;
      TextView tvTitleKtv = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleKtv == null) {
        break missingId;
      }

      id = R.id.tv_title_refresh_data;
      TextView tvTitleRefreshData = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleRefreshData == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_auto_run;
      TextView tvTitleSetupAutoRun = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupAutoRun == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_box;
      TextView tvTitleSetupBox = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupBox == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_check_capacity;
      TextView tvTitleSetupCheckCapacity = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupCheckCapacity == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_check_warranty;
      TextView tvTitleSetupCheckWarranty = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupCheckWarranty == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_database;
      TextView tvTitleSetupDatabase = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupDatabase == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_device_name;
      TextView tvTitleSetupDeviceName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupDeviceName == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_information_version;
      TextView tvTitleSetupInformationVersion = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupInformationVersion == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_ip_name;
      TextView tvTitleSetupIpName = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupIpName == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_kam;
      TextView tvTitleSetupKam = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupKam == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_music_mode;
      TextView tvTitleSetupMusicMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupMusicMode == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_score_mode;
      TextView tvTitleSetupScoreMode = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupScoreMode == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_smart_list_x;
      TextView tvTitleSetupSmartListX = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupSmartListX == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_mall;
      TextView tvTitleSetupUseMall = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUseMall == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_nas;
      TextView tvTitleSetupUseNas = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUseNas == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_password;
      TextView tvTitleSetupUsePassword = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUsePassword == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_search_syrevio;
      TextView tvTitleSetupUseSearchSyrevio = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUseSearchSyrevio == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_search_l4;
      TextView tvTitleSetupUseSearchL4 = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUseSearchL4 == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_search_online;
      TextView tvTitleSetupUseSearchOnline = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUseSearchOnline == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_search_online_soundclound;
      TextView tvTitleSetupUseSearchOnlineSoundclound = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUseSearchOnlineSoundclound == null) {
        break missingId;
      }

      id = R.id.tv_title_setup_use_search_show_list_suggest;
      TextView tvTitleSetupUseSearchShowListSuggest = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSetupUseSearchShowListSuggest == null) {
        break missingId;
      }

      id = R.id.tv_title_software_update;
      TextView tvTitleSoftwareUpdate = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSoftwareUpdate == null) {
        break missingId;
      }

      id = R.id.tv_title_software_update_beta;
      TextView tvTitleSoftwareUpdateBeta = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleSoftwareUpdateBeta == null) {
        break missingId;
      }

      // Final lookup. Reaching the next line means that every id resolved with a compatible class,
      // so every argument to the constructor is non-null.
      id = R.id.tv_title_virtual_remote;
      TextView tvTitleVirtualRemote = ViewBindings.findChildViewById(rootView, id);
      if (tvTitleVirtualRemote == null) {
        break missingId;
      }

      // The cast to RelativeLayout comes only after all lookups have succeeded. A root of another
      // ViewGroup class with every id present still fails, with ClassCastException rather than the
      // missing-view message. Arguments follow the constructor's parameter order exactly.
      return new FragmentSettingBinding((RelativeLayout) rootView, fraCheckUpdateApk,
          fraCheckUpdateBetaApk, fraImportSong, fraSetupAutoRun, fraSetupChangeHotspotPassword,
          fraSetupChangeMusicMode, fraSetupChangePassword, fraSetupCheckCapacity,
          fraSetupCheckWarranty, fraSetupDeleteSong, fraSetupDeviceName, fraSetupInformationVersion,
          fraSetupIpName, fraSetupRefreshData, fraSetupScoreMode, fraSetupSearchSyrevio,
          fraSetupSearchL4, fraSetupSearchOnline, fraSetupSearchOnlineSoundclound,
          fraSetupSearchShowListSuggest, fraSetupUseMall, fraSetupUseNas, fraSetupVoiceAssistant,
          fraTitleSetupBox, fraTitleSetupDatabase, imgAutoRun, imgDeviceName, imgFloat, imgKam,
          imgMusicMode, imgScoreMode, imgSetupIpName, imgSetupVoiceAssistant, imgShowListSuggest,
          imgTabWarranty, imgUseMall, imgUseNas, imgUsePassword, imgUseSearch, imgUseSearchSyrevio,
          imgUseSearchL4, imgUseSearchOnline, imgUseSearchOnlineSoundclound,
          imgUseSearchShowListSuggest, layoutAboutTab, layoutAssistantAi, layoutChangePassword,
          layoutCheckUpdateApk, layoutCheckUpdateBetaApk, layoutContainer, layoutSyrevioSetting,
          layoutImportSong, layoutKtv, layoutRefreshData, layoutSettingFloat,
          layoutSettingSoundcloud, layoutSetupAutoRun, layoutSetupChangeHotspotPassword,
          layoutSetupCheckCapacity, layoutSetupCheckWarranty, layoutSetupDeleteSong,
          layoutSetupDeviceName, layoutSetupInformationVersion, layoutSetupIpName, layoutSetupKam,
          layoutSetupMusicMode, layoutSetupScoreMode, layoutSetupUseMall, layoutSetupUseNas,
          layoutSetupUsePassword, layoutSetupUseSearchSyrevio, layoutSetupUseSearchL4,
          layoutSetupUseSearchOnline, layoutSetupUseSearchOnlineSoundclound,
          layoutSetupUseShowListSuggest, layoutSetupVoiceAssistant, layoutShutdown,
          layoutSoftwareUpdate, layoutSoftwareUpdateBeta, layoutTabWarranty, layoutVirtualRemote,
          layoutYoutubeSetting, switchAutoRun, switchFloat, switchKam, switchMusicMode,
          switchScoreMode, switchSetupVoiceAssistant, switchTabWarranty, switchUseMall, switchUseNas,
          switchUsePassword, switchUseSearchSyrevio, switchUseSearchL4, switchUseSearchOnline,
          switchUseSearchOnlineSoundclound, switchUseSearchShowListSuggest, tvCheckUpdateApk,
          tvCheckUpdateBetaApk, tvDeviceName, tvImportSong, tvSetupIpName, tvSetupVoiceAssistant,
          tvTabWarranty, tvTitleAboutTab, tvTitleAssistantAi, tvTitleChangeHotspotPassword,
          tvTitleChangePassword, tvTitleChangeShutdown, tvTitleDeleteSong, tvTitleFloat,
          tvTitleKtv, tvTitleRefreshData, tvTitleSetupAutoRun, tvTitleSetupBox,
          tvTitleSetupCheckCapacity, tvTitleSetupCheckWarranty, tvTitleSetupDatabase,
          tvTitleSetupDeviceName, tvTitleSetupInformationVersion, tvTitleSetupIpName,
          tvTitleSetupKam, tvTitleSetupMusicMode, tvTitleSetupScoreMode, tvTitleSetupSmartListX,
          tvTitleSetupUseMall, tvTitleSetupUseNas, tvTitleSetupUsePassword,
          tvTitleSetupUseSearchSyrevio, tvTitleSetupUseSearchL4, tvTitleSetupUseSearchOnline,
          tvTitleSetupUseSearchOnlineSoundclound, tvTitleSetupUseSearchShowListSuggest,
          tvTitleSoftwareUpdate, tvTitleSoftwareUpdateBeta, tvTitleVirtualRemote);
    }
    // Reached only through a break from the block, so id holds an R.id value from the lookups
    // above, which getResourceName can resolve. The result is the full name in package:type/entry
    // form, for example ending in id/fra_import_song when that was the first absent view.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing keeps the rule that bind never returns null or a partly filled binding. Both
    // inflate overloads let the exception propagate, so a layout missing one of these ids fails at
    // binding time rather than later when a field is used.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
