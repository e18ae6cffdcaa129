/*
 * Gives typed access to every view in the main screen's layout, so other code does not have to
 * look views up by ID again. Either `inflate` overload inflates `R.layout.activity_main` and, if
 * asked, attaches it to a parent, then hands the root to `bind`. `bind` finds each required view
 * under that root by resource ID and passes them all to the private constructor, which stores them
 * in final fields. `getRoot` returns the layout's top view. If any lookup comes back null, `bind`
 * throws before a binding exists, so a live instance never holds a missing view.
 */
package com.syvitro.smartlist.remote.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.textview.MaterialTextView;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.widget.blurview.BlurView;

/**
 * Implements ViewBinding, so `getRoot` is the one required method. Every other public member is a
 * final view reference set once in the constructor and never reassigned, so one instance stays
 * tied to one inflated view tree.
 */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * Private and exposed only through `getRoot`. `bind` passes the same object in here and in
   * `coordinator`, so both fields always point at one CoordinatorLayout.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Field names follow the layout IDs with underscores turned into camel case. For example,
   * `R.id.btn_check_serial_refresh` becomes `btnCheckSerialRefresh` and `R.id.blurView_seebar`
   * becomes `blurViewSeebar`. This one keeps the all-lowercase `appbarlayout` because its ID has
   * no underscores.
   */
  @NonNull
  public final AppBarLayout appbarlayout;

  /**
   * Uses the project's own BlurView type from its widget package. The binding only stores the
   * reference found under `R.id.blurView` and does nothing else with it.
   */
  @NonNull
  public final BlurView blurView;

  @NonNull
  public final BlurView blurViewSeebar;

  @NonNull
  public final Button btnCheckSerialRefresh;

  @NonNull
  public final ImageView btnConnect;

  /**
   * Declared as a TextView, not a Button or ImageView. Code that uses this field gets only
   * TextView methods, and the view under `R.id.btn_decreasing_pitch` must be a TextView or a
   * subclass of one.
   */
  @NonNull
  public final TextView btnDecreasingPitch;

  @NonNull
  public final Button btnEatMenu;

  @NonNull
  public final ImageView btnHome;

  @NonNull
  public final TextView btnIncreasingPitch;

  @NonNull
  public final ImageView btnLip;

  @NonNull
  public final ImageView btnMenu;

  @NonNull
  public final ImageView btnMenuKeyboard;

  @NonNull
  public final ImageView btnNext;

  @NonNull
  public final ImageView btnPitch;

  @NonNull
  public final ImageView btnPlay;

  @NonNull
  public final ImageView btnPower;

  @NonNull
  public final ImageView btnReplay;

  @NonNull
  public final Button btnRing;

  @NonNull
  public final ImageView btnUsb;

  @NonNull
  public final ImageView btnVolumeDown;

  @NonNull
  public final ImageView btnVolumeUp;

  @NonNull
  public final ImageView btnWifi;

  /**
   * A FrameLayout container under `R.id.content_playlist`. Whatever code fills it works through
   * this reference, and the binding adds no children itself.
   */
  @NonNull
  public final FrameLayout contentPlaylist;

  /**
   * Not found by ID like the other views. It is the root view cast to CoordinatorLayout, so it is
   * the same object `getRoot` returns.
   */
  @NonNull
  public final CoordinatorLayout coordinator;

  /**
   * Typed as plain View, so any kind of view carrying `R.id.divider1` satisfies the lookup without
   * a cast failing.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final ImageView icQrcode;

  @NonNull
  public final ImageView icSearch;

  @NonNull
  public final ImageView icTrend;

  @NonNull
  public final ImageView icVoucher;

  @NonNull
  public final ImageView imgDot;

  @NonNull
  public final ImageView imgLogoSyrevio;

  @NonNull
  public final ImageView imgSong;

  @NonNull
  public final ImageView imgSongPlaylist;

  /**
   * Holds the platform `android.inputmethodservice.KeyboardView` found under `R.id.keyboardView`.
   * The binding only stores the reference.
   */
  @NonNull
  public final KeyboardView keyboardView;

  @NonNull
  public final RelativeLayout layoutBott;

  @NonNull
  public final RelativeLayout layoutCheckSerial;

  @NonNull
  public final LinearLayout layoutEatMenu;

  @NonNull
  public final LinearLayout layoutHome;

  @NonNull
  public final RelativeLayout layoutKeyboard;

  @NonNull
  public final RelativeLayout layoutPlayingSong;

  @NonNull
  public final LinearLayout layoutRing;

  @NonNull
  public final RelativeLayout layoutRootRightPlaylist;

  @NonNull
  public final LinearLayout layoutSongPlaying;

  /**
   * A ListView, so rows come from whatever adapter other code sets on it. The binding attaches no
   * adapter.
   */
  @NonNull
  public final ListView listPlaylist;

  @NonNull
  public final RelativeLayout pitchLayout;

  @NonNull
  public final LinearLayout playlistSongPlaying;

  @NonNull
  public final RelativeLayout rlHeader;

  @NonNull
  public final FrameLayout rlMenu;

  @NonNull
  public final RelativeLayout rlPlay;

  @NonNull
  public final LinearLayout rlQrcode;

  @NonNull
  public final LinearLayout rlSearch;

  @NonNull
  public final LinearLayout rlTrend;

  @NonNull
  public final LinearLayout rlVoucher;

  /**
   * Declared as AppCompatSeekBar, so the view under `R.id.seekbar` must be that class or a
   * subclass.
   */
  @NonNull
  public final AppCompatSeekBar seekbar;

  @NonNull
  public final LinearLayoutCompat tabMode;

  @NonNull
  public final MaterialTextView tabQrcode;

  @NonNull
  public final MaterialTextView tabSearch;

  @NonNull
  public final MaterialTextView tabTrending;

  @NonNull
  public final MaterialTextView tabVoucher;

  /**
   * This is the androidx.appcompat Toolbar, not `android.widget.Toolbar`. Code that passes it on
   * must expect the appcompat type.
   */
  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvCheckSerial;

  @NonNull
  public final TextView tvCheckSerialState;

  @NonNull
  public final TextView tvCountPlaylist;

  @NonNull
  public final TextView tvEatMenu;

  @NonNull
  public final TextView tvHome;

  @NonNull
  public final TextView tvNext;

  @NonNull
  public final TextView tvRing;

  /**
   * Declared as MaterialTextView, while the matching playlist field `tvSongAuthorPlaylist` is a
   * plain TextView. Each field's type must match the class its own view uses in the layout.
   */
  @NonNull
  public final MaterialTextView tvSongAuthor;

  @NonNull
  public final TextView tvSongAuthorPlaylist;

  @NonNull
  public final MaterialTextView tvSongPlaying;

  @NonNull
  public final TextView tvSongPlayingPlaylist;

  /**
   * Private, so the only way to get an instance is through `bind`, directly or via `inflate`. Many
   * parameters share a type, such as the long run of ImageViews. Swapping two arguments here or in
   * `bind`'s call would still compile but would wire the wrong views to the fields, so the order
   * must match exactly.
   */
  private ActivityMainBinding(@NonNull CoordinatorLayout rootView, @NonNull AppBarLayout appbarlayout,
      @NonNull BlurView blurView, @NonNull BlurView blurViewSeebar,
      @NonNull Button btnCheckSerialRefresh, @NonNull ImageView btnConnect,
      @NonNull TextView btnDecreasingPitch, @NonNull Button btnEatMenu, @NonNull ImageView btnHome,
      @NonNull TextView btnIncreasingPitch, @NonNull ImageView btnLip, @NonNull ImageView btnMenu,
      @NonNull ImageView btnMenuKeyboard, @NonNull ImageView btnNext, @NonNull ImageView btnPitch,
      @NonNull ImageView btnPlay, @NonNull ImageView btnPower, @NonNull ImageView btnReplay,
      @NonNull Button btnRing, @NonNull ImageView btnUsb, @NonNull ImageView btnVolumeDown,
      @NonNull ImageView btnVolumeUp, @NonNull ImageView btnWifi,
      @NonNull FrameLayout contentPlaylist, @NonNull CoordinatorLayout coordinator,
      @NonNull View divider1, @NonNull ImageView icQrcode, @NonNull ImageView icSearch,
      @NonNull ImageView icTrend, @NonNull ImageView icVoucher, @NonNull ImageView imgDot,
      @NonNull ImageView imgLogoSyrevio, @NonNull ImageView imgSong,
      @NonNull ImageView imgSongPlaylist, @NonNull KeyboardView keyboardView,
      @NonNull RelativeLayout layoutBott, @NonNull RelativeLayout layoutCheckSerial,
      @NonNull LinearLayout layoutEatMenu, @NonNull LinearLayout layoutHome,
      @NonNull RelativeLayout layoutKeyboard, @NonNull RelativeLayout layoutPlayingSong,
      @NonNull LinearLayout layoutRing, @NonNull RelativeLayout layoutRootRightPlaylist,
      @NonNull LinearLayout layoutSongPlaying, @NonNull ListView listPlaylist,
      @NonNull RelativeLayout pitchLayout, @NonNull LinearLayout playlistSongPlaying,
      @NonNull RelativeLayout rlHeader, @NonNull FrameLayout rlMenu, @NonNull RelativeLayout rlPlay,
      @NonNull LinearLayout rlQrcode, @NonNull LinearLayout rlSearch,
      @NonNull LinearLayout rlTrend, @NonNull LinearLayout rlVoucher,
      @NonNull AppCompatSeekBar seekbar, @NonNull LinearLayoutCompat tabMode,
      @NonNull MaterialTextView tabQrcode, @NonNull MaterialTextView tabSearch,
      @NonNull MaterialTextView tabTrending, @NonNull MaterialTextView tabVoucher,
      @NonNull Toolbar toolbar, @NonNull TextView tvCheckSerial,
      @NonNull TextView tvCheckSerialState, @NonNull TextView tvCountPlaylist,
      @NonNull TextView tvEatMenu, @NonNull TextView tvHome, @NonNull TextView tvNext,
      @NonNull TextView tvRing, @NonNull MaterialTextView tvSongAuthor,
      @NonNull TextView tvSongAuthorPlaylist, @NonNull MaterialTextView tvSongPlaying,
      @NonNull TextView tvSongPlayingPlaylist) {
    // Stores each argument unchanged. No lookups, checks or copies happen here, because `bind` has
    // already confirmed every argument is non-null.
    this.rootView = rootView;
    this.appbarlayout = appbarlayout;
    this.blurView = blurView;
    this.blurViewSeebar = blurViewSeebar;
    this.btnCheckSerialRefresh = btnCheckSerialRefresh;
    this.btnConnect = btnConnect;
    this.btnDecreasingPitch = btnDecreasingPitch;
    this.btnEatMenu = btnEatMenu;
    this.btnHome = btnHome;
    this.btnIncreasingPitch = btnIncreasingPitch;
    this.btnLip = btnLip;
    this.btnMenu = btnMenu;
    this.btnMenuKeyboard = btnMenuKeyboard;
    this.btnNext = btnNext;
    this.btnPitch = btnPitch;
    this.btnPlay = btnPlay;
    this.btnPower = btnPower;
    this.btnReplay = btnReplay;
    this.btnRing = btnRing;
    this.btnUsb = btnUsb;
    this.btnVolumeDown = btnVolumeDown;
    this.btnVolumeUp = btnVolumeUp;
    this.btnWifi = btnWifi;
    this.contentPlaylist = contentPlaylist;
    // Receives the same object as `rootView`, since `bind` builds both arguments from its one
    // `rootView` parameter.
    this.coordinator = coordinator;
    this.divider1 = divider1;
    this.icQrcode = icQrcode;
    this.icSearch = icSearch;
    this.icTrend = icTrend;
    this.icVoucher = icVoucher;
    this.imgDot = imgDot;
    this.imgLogoSyrevio = imgLogoSyrevio;
    this.imgSong = imgSong;
    this.imgSongPlaylist = imgSongPlaylist;
    this.keyboardView = keyboardView;
    this.layoutBott = layoutBott;
    this.layoutCheckSerial = layoutCheckSerial;
    this.layoutEatMenu = layoutEatMenu;
    this.layoutHome = layoutHome;
    this.layoutKeyboard = layoutKeyboard;
    this.layoutPlayingSong = layoutPlayingSong;
    this.layoutRing = layoutRing;
    this.layoutRootRightPlaylist = layoutRootRightPlaylist;
    this.layoutSongPlaying = layoutSongPlaying;
    this.listPlaylist = listPlaylist;
    this.pitchLayout = pitchLayout;
    this.playlistSongPlaying = playlistSongPlaying;
    this.rlHeader = rlHeader;
    this.rlMenu = rlMenu;
    this.rlPlay = rlPlay;
    this.rlQrcode = rlQrcode;
    this.rlSearch = rlSearch;
    this.rlTrend = rlTrend;
    this.rlVoucher = rlVoucher;
    this.seekbar = seekbar;
    this.tabMode = tabMode;
    this.tabQrcode = tabQrcode;
    this.tabSearch = tabSearch;
    this.tabTrending = tabTrending;
    this.tabVoucher = tabVoucher;
    this.toolbar = toolbar;
    this.tvCheckSerial = tvCheckSerial;
    this.tvCheckSerialState = tvCheckSerialState;
    this.tvCountPlaylist = tvCountPlaylist;
    this.tvEatMenu = tvEatMenu;
    this.tvHome = tvHome;
    this.tvNext = tvNext;
    this.tvRing = tvRing;
    this.tvSongAuthor = tvSongAuthor;
    this.tvSongAuthorPlaylist = tvSongAuthorPlaylist;
    this.tvSongPlaying = tvSongPlaying;
    this.tvSongPlayingPlaylist = tvSongPlayingPlaylist;
  }

  /**
   * Returns the top view of the inflated layout, which is the object the caller gave to `bind`. It
   * is never null because `bind` only builds an instance once that root has been used for the
   * lookups.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Shorthand for inflating with no parent and no attaching. Because of the null parent,
   * LayoutInflater does not turn the root's layout attributes into LayoutParams, so the returned
   * root has none until it is added to a container.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When `attachToParent` is true, `parent` must be non-null, because the code calls
   * `parent.addView` directly. When it is false, `parent` may be null and is used only during
   * inflation.
   */
  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false for attaching, even when the caller asked for it. With attach set to
    // true, LayoutInflater would return the parent instead of the new root, and `bind` needs the
    // root. A non-null parent is still passed here so the inflater can build suitable layout
    // params for the root.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    // Attaches by hand after inflating, which gives the same result as the inflater's own attach
    // flag but keeps the inflated root in hand for `bind`.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after any attaching. If a required view is missing, the exception from
    // `bind` reaches the caller even though the root may already sit inside `parent`.
    return bind(root);
  }

  /**
   * Looks up each required view in a fixed order, keeping the current resource ID in `id`. The
   * lookups run inside a labeled block: any null lookup breaks out of it, skips the return and
   * reaches the throw below. A binding is built only when every lookup has succeeded.
   */
  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // A `break missingId` jumps to just after this block's closing brace. At that point `id` still
    // holds the ID whose lookup just failed. For example, if the layout lacked `btn_home`, the
    // first seven lookups would succeed, `id` would be set to `R.id.btn_home`, the lookup would
    // return null, and the error would name that ID.
    missingId: {
      // The order of these lookups decides only which ID gets reported when several are missing:
      // the first one in this sequence wins. It does not change the result when all are present.
      id = R.id.appbarlayout;
      // Searches the views under `rootView` for the ID. The declared local type forces a cast at
      // this assignment, so a view with the right ID but the wrong class throws ClassCastException
      // here rather than returning null. If two views share an ID, whichever the search reaches
      // first is the one bound.
      AppBarLayout appbarlayout = ViewBindings.findChildViewById(rootView, id);
      if (appbarlayout == null) {
        break missingId;
      }

      id = R.id.blurView;
      BlurView blurView = ViewBindings.findChildViewById(rootView, id);
      if (blurView == null) {
        break missingId;
      }

      id = R.id.blurView_seebar;
      BlurView blurViewSeebar = ViewBindings.findChildViewById(rootView, id);
      if (blurViewSeebar == null) {
        break missingId;
      }

      id = R.id.btn_check_serial_refresh;
      Button btnCheckSerialRefresh = ViewBindings.findChildViewById(rootView, id);
      if (btnCheckSerialRefresh == null) {
        break missingId;
      }

      id = R.id.btn_connect;
      ImageView btnConnect = ViewBindings.findChildViewById(rootView, id);
      if (btnConnect == null) {
        break missingId;
      }

      id = R.id.btn_decreasing_pitch;
      TextView btnDecreasingPitch = ViewBindings.findChildViewById(rootView, id);
      if (btnDecreasingPitch == null) {
        break missingId;
      }

      id = R.id.btn_eat_menu;
      Button btnEatMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnEatMenu == null) {
        break missingId;
      }

      id = R.id.btn_home;
      ImageView btnHome = ViewBindings.findChildViewById(rootView, id);
      if (btnHome == null) {
        break missingId;
      }

      id = R.id.btn_increasing_pitch;
      TextView btnIncreasingPitch = ViewBindings.findChildViewById(rootView, id);
      if (btnIncreasingPitch == null) {
        break missingId;
      }

      id = R.id.btn_lip;
      ImageView btnLip = ViewBindings.findChildViewById(rootView, id);
      if (btnLip == null) {
        break missingId;
      }

      id = R.id.btn_menu;
      ImageView btnMenu = ViewBindings.findChildViewById(rootView, id);
      if (btnMenu == null) {
        break missingId;
      }

      id = R.id.btn_menu_keyboard;
      ImageView btnMenuKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (btnMenuKeyboard == null) {
        break missingId;
      }

      id = R.id.btn_next;
      ImageView btnNext = ViewBindings.findChildViewById(rootView, id);
      if (btnNext == null) {
        break missingId;
      }

      id = R.id.btn_pitch;
      ImageView btnPitch = ViewBindings.findChildViewById(rootView, id);
      if (btnPitch == null) {
        break missingId;
      }

      id = R.id.btn_play;
      ImageView btnPlay = ViewBindings.findChildViewById(rootView, id);
      if (btnPlay == null) {
        break missingId;
      }

      id = R.id.btn_power;
      ImageView btnPower = ViewBindings.findChildViewById(rootView, id);
      if (btnPower == null) {
        break missingId;
      }

      id = R.id.btn_replay;
      ImageView btnReplay = ViewBindings.findChildViewById(rootView, id);
      if (btnReplay == null) {
        break missingId;
      }

      id = R.id.btn_ring;
      Button btnRing = ViewBindings.findChildViewById(rootView, id);
      if (btnRing == null) {
        break missingId;
      }

      id = R.id.btn_usb;
      ImageView btnUsb = ViewBindings.findChildViewById(rootView, id);
      if (btnUsb == null) {
        break missingId;
      }

      id = R.id.btn_volume_down;
      ImageView btnVolumeDown = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeDown == null) {
        break missingId;
      }

      id = R.id.btn_volume_up;
      ImageView btnVolumeUp = ViewBindings.findChildViewById(rootView, id);
      if (btnVolumeUp == null) {
        break missingId;
      }

      id = R.id.btn_wifi;
      ImageView btnWifi = ViewBindings.findChildViewById(rootView, id);
      if (btnWifi == null) {
        break missingId;
      }

      id = R.id.content_playlist;
      FrameLayout contentPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (contentPlaylist == null) {
        break missingId;
      }

      // A direct cast with no lookup. If `rootView` is not a CoordinatorLayout, this throws
      // ClassCastException, unless an earlier lookup has already broken out of the block. The null
      // check pattern is not used for this view.
      CoordinatorLayout coordinator = (CoordinatorLayout) rootView;

      // The lookups resume after the root cast. `id` is assigned before each search, so the error
      // message stays correct for every view from here on.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.ic_qrcode;
      ImageView icQrcode = ViewBindings.findChildViewById(rootView, id);
      if (icQrcode == null) {
        break missingId;
      }

      id = R.id.ic_search;
      ImageView icSearch = ViewBindings.findChildViewById(rootView, id);
      if (icSearch == null) {
        break missingId;
      }

      id = R.id.ic_trend;
      ImageView icTrend = ViewBindings.findChildViewById(rootView, id);
      if (icTrend == null) {
        break missingId;
      }

      id = R.id.ic_voucher;
      ImageView icVoucher = ViewBindings.findChildViewById(rootView, id);
      if (icVoucher == null) {
        break missingId;
      }

      id = R.id.img_dot;
      ImageView imgDot = ViewBindings.findChildViewById(rootView, id);
      if (imgDot == null) {
        break missingId;
      }

      id = R.id.img_logo_syrevio;
      ImageView imgLogoSyrevio = ViewBindings.findChildViewById(rootView, id);
      if (imgLogoSyrevio == null) {
        break missingId;
      }

      id = R.id.img_song;
      ImageView imgSong = ViewBindings.findChildViewById(rootView, id);
      if (imgSong == null) {
        break missingId;
      }

      id = R.id.img_song_playlist;
      ImageView imgSongPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (imgSongPlaylist == null) {
        break missingId;
      }

      // Treated the same as the other views: if `R.id.keyboardView` is absent, binding fails as a
      // whole, even though the field is only used by other code.
      id = R.id.keyboardView;
      KeyboardView keyboardView = ViewBindings.findChildViewById(rootView, id);
      if (keyboardView == null) {
        break missingId;
      }

      id = R.id.layout_bott;
      RelativeLayout layoutBott = ViewBindings.findChildViewById(rootView, id);
      if (layoutBott == null) {
        break missingId;
      }

      id = R.id.layout_check_serial;
      RelativeLayout layoutCheckSerial = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheckSerial == null) {
        break missingId;
      }

      id = R.id.layout_eat_menu;
      LinearLayout layoutEatMenu = ViewBindings.findChildViewById(rootView, id);
      if (layoutEatMenu == null) {
        break missingId;
      }

      id = R.id.layout_home;
      LinearLayout layoutHome = ViewBindings.findChildViewById(rootView, id);
      if (layoutHome == null) {
        break missingId;
      }

      id = R.id.layout_keyboard;
      RelativeLayout layoutKeyboard = ViewBindings.findChildViewById(rootView, id);
      if (layoutKeyboard == null) {
        break missingId;
      }

      id = R.id.layout_playing_song;
      RelativeLayout layoutPlayingSong = ViewBindings.findChildViewById(rootView, id);
      if (layoutPlayingSong == null) {
        break missingId;
      }

      id = R.id.layout_ring;
      LinearLayout layoutRing = ViewBindings.findChildViewById(rootView, id);
      if (layoutRing == null) {
        break missingId;
      }

      id = R.id.layout_root_right_playlist;
      RelativeLayout layoutRootRightPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (layoutRootRightPlaylist == null) {
        break missingId;
      }

      id = R.id.layout_song_playing;
      LinearLayout layoutSongPlaying = ViewBindings.findChildViewById(rootView, id);
      if (layoutSongPlaying == null) {
        break missingId;
      }

      // The ListView is required like every other view here. A layout variant without
      // `list_playlist` could not be bound at all.
      id = R.id.list_playlist;
      ListView listPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (listPlaylist == null) {
        break missingId;
      }

      id = R.id.pitch_layout;
      RelativeLayout pitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (pitchLayout == null) {
        break missingId;
      }

      id = R.id.playlist_song_playing;
      LinearLayout playlistSongPlaying = ViewBindings.findChildViewById(rootView, id);
      if (playlistSongPlaying == null) {
        break missingId;
      }

      id = R.id.rl_header;
      RelativeLayout rlHeader = ViewBindings.findChildViewById(rootView, id);
      if (rlHeader == null) {
        break missingId;
      }

      id = R.id.rl_menu;
      FrameLayout rlMenu = ViewBindings.findChildViewById(rootView, id);
      if (rlMenu == null) {
        break missingId;
      }

      id = R.id.rl_play;
      RelativeLayout rlPlay = ViewBindings.findChildViewById(rootView, id);
      if (rlPlay == null) {
        break missingId;
      }

      id = R.id.rl_qrcode;
      LinearLayout rlQrcode = ViewBindings.findChildViewById(rootView, id);
      if (rlQrcode == null) {
        break missingId;
      }

      id = R.id.rl_search;
      LinearLayout rlSearch = ViewBindings.findChildViewById(rootView, id);
      if (rlSearch == null) {
        break missingId;
      }

      id = R.id.rl_trend;
      LinearLayout rlTrend = ViewBindings.findChildViewById(rootView, id);
      if (rlTrend == null) {
        break missingId;
      }

      id = R.id.rl_voucher;
      LinearLayout rlVoucher = ViewBindings.findChildViewById(rootView, id);
      if (rlVoucher == null) {
        break missingId;
      }

      id = R.id.seekbar;
      AppCompatSeekBar seekbar = ViewBindings.findChildViewById(rootView, id);
      if (seekbar == null) {
        break missingId;
      }

      id = R.id.tab_mode;
      LinearLayoutCompat tabMode = ViewBindings.findChildViewById(rootView, id);
      if (tabMode == null) {
        break missingId;
      }

      id = R.id.tab_qrcode;
      MaterialTextView tabQrcode = ViewBindings.findChildViewById(rootView, id);
      if (tabQrcode == null) {
        break missingId;
      }

      id = R.id.tab_search;
      MaterialTextView tabSearch = ViewBindings.findChildViewById(rootView, id);
      if (tabSearch == null) {
        break missingId;
      }

      id = R.id.tab_trending;
      MaterialTextView tabTrending = ViewBindings.findChildViewById(rootView, id);
      if (tabTrending == null) {
        break missingId;
      }

      id = R.id.tab_voucher;
      MaterialTextView tabVoucher = ViewBindings.findChildViewById(rootView, id);
      if (tabVoucher == null) {
        break missingId;
      }

      // The declared type forces the appcompat Toolbar at this assignment. A layout using the
      // platform Toolbar under this ID would throw ClassCastException here.
      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.tv_check_serial;
      TextView tvCheckSerial = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSerial == null) {
        break missingId;
      }

      id = R.id.tv_check_serial_state;
      TextView tvCheckSerialState = ViewBindings.findChildViewById(rootView, id);
      if (tvCheckSerialState == null) {
        break missingId;
      }

      id = R.id.tv_count_playlist;
      TextView tvCountPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvCountPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_eat_menu;
      TextView tvEatMenu = ViewBindings.findChildViewById(rootView, id);
      if (tvEatMenu == null) {
        break missingId;
      }

      id = R.id.tv_home;
      TextView tvHome = ViewBindings.findChildViewById(rootView, id);
      if (tvHome == null) {
        break missingId;
      }

      id = R.id.tv_next;
      TextView tvNext = ViewBindings.findChildViewById(rootView, id);
      if (tvNext == null) {
        break missingId;
      }

      id = R.id.tv_ring;
      TextView tvRing = ViewBindings.findChildViewById(rootView, id);
      if (tvRing == null) {
        break missingId;
      }

      id = R.id.tv_song_author;
      MaterialTextView tvSongAuthor = ViewBindings.findChildViewById(rootView, id);
      if (tvSongAuthor == null) {
        break missingId;
      }

      id = R.id.tv_song_author_playlist;
      TextView tvSongAuthorPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvSongAuthorPlaylist == null) {
        break missingId;
      }

      id = R.id.tv_song_playing;
      MaterialTextView tvSongPlaying = ViewBindings.findChildViewById(rootView, id);
      if (tvSongPlaying == null) {
        break missingId;
      }

      // The last required lookup. Reaching the return below means every earlier check passed, so
      // every argument is non-null.
      id = R.id.tv_song_playing_playlist;
      TextView tvSongPlayingPlaylist = ViewBindings.findChildViewById(rootView, id);
      if (tvSongPlayingPlaylist == null) {
        break missingId;
      }

      // Reached only when no `break` fired, so every value passed here is non-null, which is what
      // the `@NonNull` fields depend on. `rootView` is cast again in place of reusing
      // `coordinator`, but both expressions give the same object.
      return new ActivityMainBinding((CoordinatorLayout) rootView, appbarlayout, blurView,
          blurViewSeebar, btnCheckSerialRefresh, btnConnect, btnDecreasingPitch, btnEatMenu,
          btnHome, btnIncreasingPitch, btnLip, btnMenu, btnMenuKeyboard, btnNext, btnPitch, btnPlay,
          btnPower, btnReplay, btnRing, btnUsb, btnVolumeDown, btnVolumeUp, btnWifi, contentPlaylist,
          coordinator, divider1, icQrcode, icSearch, icTrend, icVoucher, imgDot, imgLogoSyrevio,
          imgSong, imgSongPlaylist, keyboardView, layoutBott, layoutCheckSerial, layoutEatMenu,
          layoutHome, layoutKeyboard, layoutPlayingSong, layoutRing, layoutRootRightPlaylist,
          layoutSongPlaying, listPlaylist, pitchLayout, playlistSongPlaying, rlHeader, rlMenu,
          rlPlay, rlQrcode, rlSearch, rlTrend, rlVoucher, seekbar, tabMode, tabQrcode, tabSearch,
          tabTrending, tabVoucher, toolbar, tvCheckSerial, tvCheckSerialState, tvCountPlaylist,
          tvEatMenu, tvHome, tvNext, tvRing, tvSongAuthor, tvSongAuthorPlaylist, tvSongPlaying,
          tvSongPlayingPlaylist);
    }
    // Reached only through a `break`, so `id` is the ID of the first view that was not found.
    // `getResourceName` turns it into the readable package, type and entry form, so the message
    // names the view instead of a raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    // Fails at bind time with a message naming the missing view, instead of returning a binding
    // with a null field that would fail later at some unrelated use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
