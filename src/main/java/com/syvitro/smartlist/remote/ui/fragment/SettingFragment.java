/*
 * Shows the settings screen and turns each switch and row into commands for the connected device,
 * sent through mConnectMng (mostly command 99 with a "code|value" string such as "26|true"), while
 * mirroring most choices in CachedUtils. onViewCreated reads the cached values into the switches
 * and then attaches one OnCheckedChangeListener per switch, and onClick handles the tappable rows,
 * often by opening a dialog whose callback sends the command. The public methods updateUI,
 * changeSetupSearchYoutube, showDialogMessage and handleDownloadSyrevioRandomSuccess let outside
 * code push device state and replies into the screen. The binding is only valid between
 * onCreateView and onDestroyView, and several listeners compare the switch against the cached
 * value so that reverting a switch from code does not reopen a dialog.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.provider.Settings;
import android.text.TextUtils;
import android.text.format.DateFormat;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.Toast;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.databinding.FragmentSettingBinding;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.RainBowStatus;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.SettingBoxObject;
import com.syvitro.smartlist.remote.object.WarrantyObject;
import com.syvitro.smartlist.remote.service.SyrevioControlService;
import com.syvitro.smartlist.remote.ui.activity.SetupKAMActivity;
import com.syvitro.smartlist.remote.ui.activity.SoftwareUpdateActivity;
import com.syvitro.smartlist.remote.ui.popup.ChangeEditPassDialog;
import com.syvitro.smartlist.remote.ui.popup.EditPasswordDialog;
import com.syvitro.smartlist.remote.ui.popup.InputKtvDialog;
import com.syvitro.smartlist.remote.ui.popup.MessageDialog;
import com.syvitro.smartlist.remote.ui.popup.MusicModePopup;
import com.syvitro.smartlist.remote.ui.popup.ScoreModeDialog;
import com.syvitro.smartlist.remote.ui.popup.SoundCloudDialog;
import com.syvitro.smartlist.remote.ui.popup.StopMusicModeDialog;
import com.syvitro.smartlist.remote.ui.popup.VirtualRemoteDialog;
import com.syvitro.smartlist.remote.ui.popup.YoutubeDialog;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.DateTimeUtils;
import com.syvitro.smartlist.remote.widget.utils.DirectionUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;

import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Serves as the click listener for most setting rows through onClick, while each switch has its
 * own listener field, so a row tap and a toggle of the switch on that row are handled in separate
 * places and can do different things.
 */
public class SettingFragment extends BaseFragment implements View.OnClickListener, ISyrevioConstants {
    private static final String TAG = SettingFragment.class.getSimpleName();
    /**
     * View binding for the settings layout; set in onCreateView and cleared in onDestroyView, so
     * code that runs outside that window must not assume it is non-null.
     */
    FragmentSettingBinding binding;
    /**
     * Kept only while the SoundCloud dialog is open, so handleDownloadSyrevioRandomSuccess can
     * forward the download result to it; the dialog's close callback and the success handler both
     * reset it to null.
     */
    private SoundCloudDialog mSoundCloudDialog;

    public SettingFragment() {
        // Required empty public constructor
    }


    /**
     * Attaches the bundle as the fragment arguments only when one is given; with null the fragment
     * is created with no arguments at all.
     */
    public static SettingFragment newInstance(Bundle b) {
        SettingFragment fragment = new SettingFragment();
        if (b != null) {
            fragment.setArguments(b);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflates without attaching to the container, because the fragment manager adds the
        // returned root view itself.
        binding = FragmentSettingBinding.inflate(inflater, container, false);
        View rootView = binding.getRoot();
        // When a connection manager exists, asks the device with command 99 and option 1 as soon
        // as the view is built; nothing is sent if mConnectMng is still null.
        if (mConnectMng != null)
            mConnectMng.sendCommand(99, 1);
        return rootView;
    }

    /**
     * Stores the password preference and then shows or hides the change-password row and its frame
     * together, so the row is reachable only while password use is on.
     */
    private CompoundButton.OnCheckedChangeListener mListenerUsePassword = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CachedUtils.setIsUsePassword(isChecked);
            updateUIChangePassword(isChecked);
        }
    };

    /**
     * Caches the new KAM state on every toggle but opens the KAM setup screen only when it is
     * switched on; switching off just stores false.
     */
    private CompoundButton.OnCheckedChangeListener mListenerKAM = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CachedUtils.setIsKAM(isChecked);
            if (isChecked) {
                setupKAM();
            }
        }
    };

    /**
     * Caches score mode and sends command 99 with the payload built from int plus strings, for
     * example turning it on yields "26|true". ScoreModeDialog and updateUI also reach this
     * listener by calling setChecked on the switch.
     */
    private CompoundButton.OnCheckedChangeListener mListenerScoreMode = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CachedUtils.setIsScoreMode(isChecked);
            if (mConnectMng != null)
                mConnectMng.sendCommand(99, 26 + "|" + String.valueOf(isChecked));
        }
    };

    /**
     * Attached only when the server allows L4 search, so with the lock active this listener never
     * runs; it caches the flag and sends "13|true" or "13|false".
     */
    private CompoundButton.OnCheckedChangeListener mListenerSearchL4 = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            CachedUtils.setEnableL4(isChecked);
            if (mConnectMng != null)
                mConnectMng.sendCommand(99, 13 + "|" + String.valueOf(isChecked));
        }
    };

    /**
     * Sends "3|true" or "3|false" without writing any cached value; the switch's starting state
     * comes from CachedUtils.isAutoNext and later from updateUI.
     */
    private CompoundButton.OnCheckedChangeListener mListenerAutoRun = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
            if (mConnectMng != null)
                mConnectMng.sendCommand(99, 3 + "|" + String.valueOf(isChecked));
        }
    };

    /**
     * Acts only when the new switch state differs from the cached NAS flag, which keeps the revert
     * in onClickNo from opening a second dialog: reverting sets the switch back to the cached
     * value, so the listener sees no difference and returns.
     */
    private CompoundButton.OnCheckedChangeListener mListenerUseNas = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            if (isChecked != CachedUtils.getEnableNas()) {
                MessageDialog dialog = new MessageDialog(getBaseActivity());
                dialog.setMessageTitle(getString(R.string.title_info));
                dialog.setMessageDes(getString(R.string.setting_box_message_change_nas_ip));
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setMessageButtonNo(getString(R.string.title_no));
                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                    @Override
                    public void onClickYes() {
                        // Sends "8|true" or "8|false" but leaves the cached flag unchanged; the
                        // cache follows later when updateUI receives the device's settings.
                        if (mConnectMng != null)
                            mConnectMng.sendCommand(99, 8 + "|" + String.valueOf(isChecked));
                    }

                    @Override
                    public void onClickNo() {
                        binding.switchUseNas.setChecked(!isChecked);
                    }
                });
                dialog.show();
            }
        }
    };
    /**
     * Compares the switch with the cached music-mode flag so that reverts from code are ignored.
     * Turning off while enabled clears the cache at once and sends "211|false|none"; turning on
     * first asks for a duration in MusicModePopup.
     */
    private CompoundButton.OnCheckedChangeListener mListenerMusicMode = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            boolean isUseMusic = CachedUtils.getEnableMusicMode();
            if (isChecked != isUseMusic) {
                if (isUseMusic) {
                    CachedUtils.setEnableMusicMode(false);
                    // mConnectMng is used here without a null check, so this path expects the
                    // connection manager to be present.
                    mConnectMng.sendCommand(99, 211 + "|" + String.valueOf(isChecked) + "|" + "none");

                } else {
                    MusicModePopup dialog = new MusicModePopup(getBaseActivity());
                    dialog.setMessageTitle(getString(R.string.music_mode));
                    dialog.setMessageButtonYes(getString(R.string.title_ok));
                    dialog.setMessageButtonNo(getString(R.string.title_cancel));
                    dialog.setOnClickListener(new MusicModePopup.onClickListener() {
                        @Override
                        public void onClickYes(String minutes) {
                            // The cache is written only after the user confirms, with the popup's
                            // minutes text appended, for example "211|true|30" when the popup
                            // returns "30".
                            CachedUtils.setEnableMusicMode(isChecked);

                            mConnectMng.sendCommand(99, 211 + "|" + String.valueOf(isChecked) + "|" + minutes);
                        }

                        @Override
                        public void onClickNo() {
                            // Reverting to the old state re-enters this listener with a value
                            // equal to the cache, so nothing further happens.
                            binding.switchMusicMode.setChecked(!isChecked);
                        }
                    });
                    dialog.show();
                }
            }
        }
    };

    /**
     * Turning mall mode on runs a chain of three dialogs: a password dialog with a checkbox, then
     * an ERP input dialog, then a confirmation whose answer decides the command. Turning it off
     * sends "210|false|0" only when the cache says mall mode is on.
     */
    private CompoundButton.OnCheckedChangeListener mListenerMallMode = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            if (isChecked) {
                // First step; cancelling here unchecks the switch, which re-enters this listener
                // with false and so reaches the disable branch below.
                EditPasswordDialog signInDialog = new EditPasswordDialog(getBaseActivity());
                signInDialog.setMessageTitle(getString(R.string.info_enter_password));
                signInDialog.setMessageButtonNo(getString(R.string.title_cancel));
                signInDialog.setMessageButtonYes(getString(R.string.title_ok));
                signInDialog.setShowCheckBox(true);
                signInDialog.setMallMode(true);
                signInDialog.setOnClickListener(new EditPasswordDialog.onClickEditPassListener() {
                    @Override
                    public void onClickErp(String erp) {
                        //nothing
                    }

                    @Override
                    public void onClickNo() {
                        binding.switchUseMall.setChecked(false);
                    }

                    @Override
                    public void onClickYes() {
                        // Second step, opened only after the password dialog reports yes; this
                        // dialog has no checkbox and no title for the no button.
                        EditPasswordDialog signInDialog = new EditPasswordDialog(getBaseActivity());
                        signInDialog.setMessageTitle(getString(R.string.info_enter_erp));
                        signInDialog.setMessageButtonYes(getString(R.string.title_ok));
                        signInDialog.setShowCheckBox(false);
                        signInDialog.setOnClickListener(new EditPasswordDialog.onClickEditPassListener() {
                            @Override
                            public void onClickYes() {

                            }

                            @Override
                            public void onClickNo() {
                                binding.switchUseMall.setChecked(false);
                            }

                            @Override
                            public void onClickErp(String erp) {
                                // Third step, reached with the entered ERP text; both answers send
                                // command 210 carrying the same ERP value, differing only in
                                // "true" or "false".
                                MessageDialog dialog = new MessageDialog(getBaseActivity());
                                dialog.setMessageTitle(getString(R.string.mallmode_actived));
                                dialog.setMessageButtonYes(getString(R.string.title_ok));
                                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                                    @Override
                                    public void onClickYes() {
                                        dialog.dismiss();
                                        // Dismisses before sending; for an ERP of "A1" the payload
                                        // is "210|true|A1".
                                        mConnectMng.sendCommand(99, 210 + "|" + "true" + "|" + erp);
                                    }

                                    @Override
                                    public void onClickNo() {
                                        binding.switchUseMall.setChecked(false);
                                        // Unchecking the switch first re-enters the listener with
                                        // false, which sends "210|false|0" only if the cached flag
                                        // is already on, and then this line sends "210|false|"
                                        // followed by the ERP.
                                        mConnectMng.sendCommand(99, 210 + "|" + "false" + "|" + erp);
                                        dialog.dismiss();
                                    }
                                });
                                dialog.show();
                            }
                        });
                        signInDialog.show();
                    }
                });
                signInDialog.show();


            } else {
                // The cache is only read here; it is not cleared, so its value stays as it was
                // until other code updates it.
                if (CachedUtils.getEnableMallMode()) {
                    if (mConnectMng != null)
                        mConnectMng.sendCommand(99, 210 + "|" + "false" + "|" + "0");
                }
            }

        }
    };

    private CompoundButton.OnCheckedChangeListener mListenerShowListSuggest = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // Setting the switch to the value it already has does not fire the listener again,
            // because CompoundButton ignores setChecked when the state is unchanged.
            binding.switchUseSearchShowListSuggest.setChecked(isChecked);
            CachedUtils.setShowListSuggest(isChecked);
        }
    };

    /**
     * Handles YouTube online search; changing the search source resets the cached trending version
     * to an empty string before storing the new flag and sending "17|true" or "17|false".
     */
    private CompoundButton.OnCheckedChangeListener mListenerUseSearchOnline = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            // Only a toggle the user is pressing passes; setChecked calls from onViewCreated or
            // changeSetupSearchYoutube return here, so they send nothing and leave the cache as
            // is.
            if (!buttonView.isPressed()) return;
            Log.e("devlog", "onCheckedChanged: " + isChecked);
            CachedUtils.setVersionTrending("");
            CachedUtils.setSearchYoutube(isChecked);
            if (mConnectMng != null)
                mConnectMng.sendCommand(99, 17 + "|" + String.valueOf(isChecked));

        }
    };
    /**
     * Same pattern as the YouTube listener for SoundCloud, with the same isPressed guard and
     * trending reset, but sending code 18.
     */
    private CompoundButton.OnCheckedChangeListener mListenerUseSearchOnlineSoundClound = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            if (!buttonView.isPressed()) return;
            Log.e("devlog", "onCheckedChanged: " + isChecked);
            CachedUtils.setVersionTrending("");
            CachedUtils.setSearchSoundCloud(isChecked);
            if (mConnectMng != null)
                mConnectMng.sendCommand(99, 18 + "|" + String.valueOf(isChecked));

        }
    };
    /**
     * Has no isPressed guard and sends no command; it only keeps the cached flag in step with the
     * switch, including the setChecked call in onViewCreated.
     */
    private CompoundButton.OnCheckedChangeListener mListenerUseSearchSyrevio = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            Log.e("devlog", "onCheckedChanged: " + isChecked);
            CachedUtils.setSearchSyrevio(isChecked);
        }
    };

    /**
     * Only stores the float preference; no command is sent to the device.
     */
    private CompoundButton.OnCheckedChangeListener mListenerUseFloat = new CompoundButton.OnCheckedChangeListener() {
        @Override
        public void onCheckedChanged(final CompoundButton buttonView, final boolean isChecked) {
            CachedUtils.setSettingFloat(isChecked);
        }
    };

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.layoutChangePassword.setOnClickListener(this);
        // The switch state is set before its listener is attached so that loading the cached value
        // does not run the listener and send or store anything.
        binding.switchUsePassword.setChecked(CachedUtils.isUsePassword());
        binding.switchUsePassword.setOnCheckedChangeListener(mListenerUsePassword);
        updateUIChangePassword(CachedUtils.isUsePassword());
        // This click listener is replaced further down, where the same row is given this as its
        // listener; a View holds only one OnClickListener, and both end up in onClick anyway.
        binding.layoutSetupUseMall.setOnClickListener(this::onClick);
        // Mall and music mode hide each other's rows: the mall row is gone while music mode is
        // cached as on, and the music-mode row is gone while mall mode is on.
        binding.layoutSetupUseMall.setVisibility(CachedUtils.getEnableMusicMode() ? View.GONE : View.VISIBLE);
        binding.switchUseMall.setChecked(CachedUtils.getEnableMallMode());
        binding.switchUseMall.setOnCheckedChangeListener(mListenerMallMode);
        binding.layoutSetupUseShowListSuggest.setOnClickListener(this::onClick);
        binding.switchUseSearchShowListSuggest.setChecked(CachedUtils.isShowListSuggest());
        binding.switchUseSearchShowListSuggest.setOnCheckedChangeListener(mListenerShowListSuggest);
        binding.layoutSetupMusicMode.setOnClickListener(this::onClick);
        binding.layoutSetupMusicMode.setVisibility(!CachedUtils.getEnableMallMode() ? View.VISIBLE : View.GONE);
        binding.switchMusicMode.setChecked(CachedUtils.getEnableMusicMode());
        binding.switchMusicMode.setOnCheckedChangeListener(mListenerMusicMode);
        binding.layoutSetupKam.setOnClickListener(this);
        binding.switchKam.setChecked(CachedUtils.isKAM());
        binding.switchKam.setOnCheckedChangeListener(mListenerKAM);
        binding.layoutSoftwareUpdate.setOnClickListener(this);
        binding.layoutSoftwareUpdateBeta.setOnClickListener(this);
        binding.layoutKtv.setOnClickListener(this);
        binding.layoutAboutTab.setOnClickListener(this);
        binding.layoutSetupDeleteSong.setOnClickListener(this);
        binding.layoutRefreshData.setOnClickListener(this);
        binding.layoutSetupDeviceName.setOnClickListener(this);
        binding.tvDeviceName.setText(CachedUtils.getBoxName());
        binding.tvSetupIpName.setText(CachedUtils.getIPAddress());
        binding.layoutSetupUseNas.setOnClickListener(this);
        binding.switchUseNas.setChecked(CachedUtils.getEnableNas());
        binding.switchUseNas.setOnCheckedChangeListener(mListenerUseNas);
        binding.layoutTabWarranty.setOnClickListener(this);
        binding.layoutSetupChangeHotspotPassword.setOnClickListener(this);
        binding.layoutSetupCheckWarranty.setOnClickListener(this);
        binding.layoutSetupCheckCapacity.setOnClickListener(this);
        binding.layoutSetupScoreMode.setOnClickListener(this);
        binding.switchScoreMode.setChecked(CachedUtils.isScoreMode());
        binding.switchScoreMode.setOnCheckedChangeListener(mListenerScoreMode);
        binding.layoutSetupUseMall.setOnClickListener(this);
        binding.layoutSetupAutoRun.setOnClickListener(this);
        binding.switchAutoRun.setChecked(CachedUtils.isAutoNext());
        binding.switchAutoRun.setOnCheckedChangeListener(mListenerAutoRun);
        binding.layoutSetupInformationVersion.setOnClickListener(this);
        binding.layoutCheckUpdateApk.setOnClickListener(this);
        binding.layoutCheckUpdateBetaApk.setOnClickListener(this);
        binding.layoutImportSong.setOnClickListener(this);
        binding.layoutVirtualRemote.setOnClickListener(this);
        binding.layoutShutdown.setOnClickListener(this);

        binding.layoutSetupUseSearchOnline.setOnClickListener(this::onClick);
        // Unlike the other switches, the listener is attached before setChecked; the isPressed
        // guard in the listener makes this initial setChecked send nothing.
        binding.switchUseSearchOnline.setOnCheckedChangeListener(mListenerUseSearchOnline);
        binding.switchUseSearchOnline.setChecked(CachedUtils.isSearchYoutube());
        binding.layoutSetupUseSearchOnlineSoundclound.setOnClickListener(this);
        binding.switchUseSearchOnlineSoundclound.setOnCheckedChangeListener(mListenerUseSearchOnlineSoundClound);
        binding.switchUseSearchOnlineSoundclound.setChecked(CachedUtils.isSearchSoundCloud());
        // Listener before setChecked here too, and this listener has no guard, so loading the
        // cached value writes the same value back to the cache when the state changes.
        binding.switchUseSearchSyrevio.setOnCheckedChangeListener(mListenerUseSearchSyrevio);
        binding.switchUseSearchSyrevio.setChecked(CachedUtils.isSearchSyrevio());
        //switch float
        binding.switchFloat.setOnCheckedChangeListener(mListenerUseFloat);
        binding.switchFloat.setChecked(CachedUtils.isSettingFloat());

        // L4 song search is locked when the server does not allow it
        if (!CachedUtils.isSearchL4Server()) {
            // With L4 search locked, the switch is forced off and made unclickable, the cache is
            // cleared to match, and tapping the image only shows a toast; no checked-change
            // listener is attached in this branch.
            binding.switchUseSearchL4.setChecked(false);
            binding.switchUseSearchL4.setClickable(false);
            CachedUtils.setEnableL4(false);
            binding.imgUseSearchL4.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    getBaseActivity().showToast(getString(R.string.the_song_search_function_is_locked));
                }
            });
        } else {
            binding.switchUseSearchL4.setChecked(CachedUtils.isEnableL4());
            binding.switchUseSearchL4.setOnCheckedChangeListener(mListenerSearchL4);
        }
        binding.layoutSetupUseSearchL4.setOnClickListener(this);
        // Replaces the listener set on the about row earlier, so tapping it opens the about dialog
        // here instead of reaching onClick.
        binding.layoutAboutTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String mVersion = String.format(getString(R.string.format_version), ApplicationUtils.getVersionName(getBaseActivity()));
                String dateBuild = String.format(getString(R.string.format_date_publish), "25/05/2023");
                String config = "";
                // The configuration time is shown only when the cached value is positive; it is
                // read as epoch milliseconds and formatted as "yyyy-MM-dd HH:mm:ss", otherwise
                // config stays empty.
                long time = CachedUtils.getTimeConfig();
                if (time > 0) {
                    final Calendar cal = Calendar.getInstance(Locale.ENGLISH);
                    cal.setTimeInMillis(time);
                    config = getString(R.string.config) + DateFormat.format("yyyy-MM-dd HH:mm:ss", cal).toString();
                }

                // Builds the about text line by line: app name followed directly by the config
                // text, version, build date, support text, hotline, and website.
                String message = getString(R.string.app_name) + config + "\n"
                        + mVersion + "\n"
                        + dateBuild + "\n"
                        + getString(R.string.info_support) + "\n"
                        + getString(R.string.title_hotline)
                        + getString(R.string.hotlile_1900) + "\n"
                        + getString(R.string.title_website)
                        + "http://karaoke.example/";
                MessageDialog dialog = new MessageDialog(getBaseActivity());
                dialog.setMessageTitle(getString(R.string.about_smartlist));
                dialog.setMessageDes(message);
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                // Both buttons simply close the dialog.
                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                    @Override
                    public void onClickYes() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickNo() {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
        });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the binding when the view goes away; code that may run after this either checks
        // binding for null or, as updateUI(boolean) does, catches the resulting exception.
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Shows or hides the change-password frame and row together from one flag.
     */
    private void updateUIChangePassword(boolean isUsePassword) {
        binding.fraSetupChangePassword.setVisibility(isUsePassword ? View.VISIBLE : View.GONE);
        binding.layoutChangePassword.setVisibility(isUsePassword ? View.VISIBLE : View.GONE);
    }

    /**
     * Sends only while the connection manager exists and reports a connection; the option is sent
     * as its decimal text, so (212, 1) sends command 212 with "1". When disconnected the call does
     * nothing and gives no feedback.
     */
    public void sendCommandBox(int command, int option) {
        if (mConnectMng != null && mConnectMng.isConnect()) {
            String cmd = String.valueOf(option);
            if (mConnectMng != null) {
                mConnectMng.sendCommand(command, cmd);
            }
        }
    }

    /**
     * Builds the request with the given serial and hands it to the activity's requestAPI; success
     * and error are only logged, and no cache or switch is changed.
     */
    private void setMinuteMusicMode(String serialBox) {
        Observable<RainBowStatus> obserStop = SyrevioNetUtils.stopMinutesMusicMode(serialBox);
        getBaseActivity().requestAPI(obserStop, new ResponseListener<RainBowStatus>() {
            @Override
            public void onSuccess(RainBowStatus object) {
                DBLog.e("TAG", "on onSuccess : " + object.getMsg());
            }

            @Override
            public void onError(String msg) {
                DBLog.e("TAG", "on error : " + msg);
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Opens the change-password dialog; its confirm callback only shows the entered text
            // in a toast, and nothing is sent or cached.
            case R.id.layout_change_password: {
                ChangeEditPassDialog dialog = new ChangeEditPassDialog(getContext());
                dialog.setMessageTitle(getString(R.string.menu_change_password));
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setMessageButtonNo(getString(R.string.title_cancel));
                dialog.setOnClickListener(new ChangeEditPassDialog.onClickChangePassListener() {
                    @Override
                    public void onClickYes(String editPassword) {
                        Toast.makeText(getContext(), editPassword, Toast.LENGTH_LONG).show();
                    }
                });
                dialog.show();
                break;
            }

            case R.id.layout_software_update:
                softwareUpdate();
                break;
            case R.id.layout_ktv:
                goToFragmentKTV();
                break;
            case R.id.layout_setup_device_name: {
                InputKtvDialog dialog = new InputKtvDialog(getContext());
                dialog.setMessageTitle(getString(R.string.info_enter_device_name));
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setInputKtv(CachedUtils.getBoxName());
                dialog.setMessageButtonNo(getString(R.string.title_cancel));
                dialog.setOnClickListener(new InputKtvDialog.onClickKTVInputListener() {
                    @Override
                    public void onClickYes(String deviceName) {
                        // Sends "1|" plus the entered name, for example "1|Room1"; the Wi-Fi
                        // settings screen opens only when sendCommand returns true.
                        if (mConnectMng.sendCommand(99, 1 + "|" + deviceName))
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                dialog.show();
            }
            break;
            case R.id.layout_setup_change_hotspot_password: {
                InputKtvDialog dialog = new InputKtvDialog(getContext());
                dialog.setMessageTitle(getString(R.string.menu_option_change_hotspot_password));
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setMessageButtonNo(getString(R.string.title_cancel));
                dialog.setOnClickListener(new InputKtvDialog.onClickKTVInputListener() {
                    @Override
                    public void onClickYes(String pass) {
                        // Same flow as the device name row, sending "7|" plus the new hotspot
                        // password and opening Wi-Fi settings when the send reports success.
                        if (mConnectMng.sendCommand(99, 7 + "|" + pass))
                            startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
                    }
                });
                dialog.show();
            }
            break;
            case R.id.layout_setup_check_warranty: {
                // Fetches warranty data for this device's serial with a direct call inside the
                // click handler, then builds lines of box ID, expiry and activating phone.
                WarrantyObject object = SyrevioNetUtils.getWarrantyInfo(ApplicationUtils.getSerialNumber());
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.title_box_id) + ApplicationUtils.getSerialNumber());
                builder.append("\n");
                if (object != null && object.getData() != null) {
                    if (!StringUtils.isEmptyString(object.getData().getExpiredDate())) {

                        // The expiry is parsed as "yyyy-MM-dd HH:mm:ss" and written back as
                        // "yyyy-MM-dd", dropping the time; if parsing yields null the expiry line
                        // is left out.
                        Date date = DateTimeUtils.getDateFromString(object.getData().getExpiredDate(), "yyyy-MM-dd HH:mm:ss");
                        if (date != null) {
                            builder.append(getString(R.string.title_estimated_time) + DateTimeUtils.convertDateToString(date, "yyyy-MM-dd"));
                            builder.append("\n");
                        }

                    }
                    if (!StringUtils.isEmptyString(object.getData().getActivePhone())) {
                        builder.append(getString(R.string.title_activated_phone) + object.getData().getActivePhone());
                        builder.append("\n");
                    }
                    String data = builder.toString();
                    DBLog.d("TAG", "=========>processInformationActivated=" + data);
                    // The text is cached only when the response has data; with a null object only
                    // the box ID line was built, and nothing is cached.
                    CachedUtils.setWarranty(data);
                }
                // Command 99 with 5 is sent whether or not the warranty lookup returned data;
                // showDialogMessage displays a dialog for that same number 5.
                mConnectMng.sendCommand(99, 5);
            }
            break;
            case R.id.layout_setup_check_capacity:
                // Sends 99 with 6; showDialogMessage also has a case for 6 that shows the capacity
                // title.
                mConnectMng.sendCommand(99, 6);
                break;
            case R.id.layout_setup_score_mode: {
                ScoreModeDialog dialog = new ScoreModeDialog(getBaseActivity());
                dialog.setConnectMng(mConnectMng);
                dialog.setScoreMode(CachedUtils.isScoreMode());
                // The dialog's callback sets the switch, which runs mListenerScoreMode only if the
                // state changes, and that listener caches the value and sends "26|...".
                dialog.setOnClickListener(enable -> {
                    binding.switchScoreMode.setChecked(enable);
                    dialog.dismiss();
                });
                dialog.show();
                break;
            }
            // This row, whose switch is the mall-mode switch, asks a confirmation question; yes
            // goes through sendCommandBox, so command 212 with "1" is sent only while connected.
            case R.id.layout_setup_use_mall: {
                MessageDialog dialog = new MessageDialog(getBaseActivity());
                dialog.setMessageTitle("Bạn có muốn kết nối lại với BT không?");
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setMessageButtonNo(getString(R.string.title_no));
                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                    @Override
                    public void onClickYes() {
                        sendCommandBox(212, 1);
                    }

                    @Override
                    public void onClickNo() {

                    }
                });
                dialog.show();
                break;
            }
            case R.id.layout_setup_delete_song: {
                InputKtvDialog dialog = new InputKtvDialog(getContext());
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setMessageButtonNo(getString(R.string.title_cancel));
                dialog.setMessageTitle(getString(R.string.ktv_hint_input_id));
                dialog.setOnClickListener(new InputKtvDialog.onClickKTVInputListener() {
                    @Override
                    public void onClickYes(String kTVName) {
                        // Sends the entered ID joined with this device's serial, for example
                        // "9|123,<serial>"; the input is sent as typed, without checks.
                        mConnectMng.sendCommand(99, 9 + "|" + kTVName + "," + ApplicationUtils.getSerialNumber());
                    }
                });
                dialog.show();
            }
            break;
            case R.id.layout_setup_information_version:
                // Sends 99 with 4 and shows nothing locally.
                mConnectMng.sendCommand(99, 4);
                break;
            case R.id.layout_refresh_data: {
                InputKtvDialog dialog = new InputKtvDialog(getContext());
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setMessageButtonNo(getString(R.string.title_cancel));
                dialog.setMessageTitle(getString(R.string.ktv_hint_input_id));
                dialog.setOnClickListener(new InputKtvDialog.onClickKTVInputListener() {
                    @Override
                    public void onClickYes(String kTVName) {
                        // Same input and payload shape as the delete-song row but with code 14.
                        mConnectMng.sendCommand(99, 14 + "|" + kTVName + "," + ApplicationUtils.getSerialNumber());
                    }
                });
                dialog.show();
            }
            break;
            case R.id.layout_setup_use_show_list_suggest:
                // Tapping the row flips its switch, which triggers mListenerShowListSuggest to
                // cache the new value.
                binding.switchUseSearchShowListSuggest.setChecked(!binding.switchUseSearchShowListSuggest.isChecked());
                break;
            case R.id.layout_virtual_remote: {
                // Starts the control service before opening the virtual remote dialog, and passes
                // the dialog the same connection manager.
                SyrevioControlService.startService(getContext());
                VirtualRemoteDialog dialog = new VirtualRemoteDialog(getContext());
                dialog.setmConnectMng(mConnectMng);
                dialog.show();
            }
            break;
            case R.id.layout_shutdown: {
                // Sends command 989 through the variant that carries no data, with no confirmation
                // dialog first.
                mConnectMng.sendCommandNoNeedData(989);
            }
            break;
            case R.id.layout_setup_use_search_online: {
                DBLog.e("TAG", "YoutubePlayer");
                YoutubeDialog dialog = new YoutubeDialog(getBaseActivity());
                dialog.setOnClickListener(new YoutubeDialog.onClickChooseServerListener() {
                    @Override
                    public void onClickYes(int modeId, boolean isOnline, boolean autoAP, int modeImgId, boolean enableMoreYT) {
                        // Sends three separate commands in this order: mode 190, extra-YouTube
                        // flag 192 and auto-AP flag 191, with booleans as 1 or 0.
                        mConnectMng.sendCommand(190, modeId);
                        mConnectMng.sendCommand(192, enableMoreYT ? 1 : 0);
                        mConnectMng.sendCommand(191, autoAP ? 1 : 0);
                        // Quality and image modes are cached only when positive, so a zero or
                        // negative ID keeps the earlier cached value; the three flags are always
                        // cached.
                        if (modeId > 0) CachedUtils.setQualityYoutube(modeId);
                        if (modeImgId > 0) CachedUtils.setImgYoutube(modeImgId);
                        CachedUtils.setAutoAP(autoAP);
                        CachedUtils.setOnlyOff(isOnline);
                        CachedUtils.setCheckMoreYT(enableMoreYT);
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickUpdate() {
                        mConnectMng.sendCommand(197, 1);
                    }

                    @Override
                    public void onClickRefresh() {
                        // Resetting the NAS version to "0" and the offline total to 0 before
                        // sending 40 with 1 makes the cached counts start over while the new list
                        // loads.
                        CachedUtils.setVersionYtNas("0");
                        CachedUtils.setTotalYoutubeOffline(0);
                        Toast.makeText(getBaseActivity(), "Đã cập nhật ! Vui lòng chờ tải danh sách mới", Toast.LENGTH_LONG).show();
                        mConnectMng.sendCommand(40, 1);

                    }

                    @Override
                    public void onClickUpdateYoutubeData() {
                        dialog.dismiss();
                    }

                    @Override
                    public void onClickUpdateYoutubeNano() {
                        // Sends 201 with 1 and closes the dialog; the YouTube-data button just
                        // closes it without sending.
                        mConnectMng.sendCommand(201, 1);
                        dialog.dismiss();
                    }
                });
                dialog.show();
            }
            break;

            case R.id.layout_setup_use_search_online_soundclound: {
                // The new dialog replaces any earlier reference; closing clears the field so
                // handleDownloadSyrevioRandomSuccess no longer forwards to it.
                mSoundCloudDialog = new SoundCloudDialog(getContext());
                mSoundCloudDialog.setConnectMng(mConnectMng);
                mSoundCloudDialog.setOnCloseDialogListener(() -> {
                    mSoundCloudDialog = null;
                });
                mSoundCloudDialog.show();
            }
            break;
            case R.id.layout_setup_use_nas: {
                // Re-sends the cached NAS flag after confirmation, "8|true" or "8|false", without
                // changing it.
                MessageDialog dialog = new MessageDialog(getBaseActivity());
                dialog.setMessageTitle(getString(R.string.title_info));
                dialog.setMessageDes(getString(R.string.setting_box_message_change_nas_ip));
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setMessageButtonNo(getString(R.string.title_no));
                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                    @Override
                    public void onClickYes() {
                        if (mConnectMng != null)
                            mConnectMng.sendCommand(99, 8 + "|" + String.valueOf(CachedUtils.getEnableNas()));
                    }

                    @Override
                    public void onClickNo() {
                        // On No the switch is set to the cached value.
                        binding.switchUseNas.setChecked(CachedUtils.getEnableNas());
                    }
                });
                dialog.show();
            }
            break;
            case R.id.layout_import_song: {
                MessageDialog dialog = new MessageDialog(getBaseActivity());
                dialog.setMessageTitle(getString(R.string.title_import_song));
                dialog.setMessageDes(getString(R.string.info_import_data));
                dialog.setMessageButtonYes(getString(R.string.title_midi));
                dialog.setMessageButtonNo(getString(R.string.title_external_song));
                dialog.setShowCancel(true);
                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                    @Override
                    public void onClickYes() {
                        // The negative option is concatenated as text, so the midi choice sends
                        // "12|-6" and the external-song choice "12|-5"; the dialog also has a
                        // cancel that sends nothing.
                        mConnectMng.sendCommand(99, 12 + "|" + (-6));
                    }

                    @Override
                    public void onClickNo() {
                        mConnectMng.sendCommand(99, 12 + "|" + (-5));
                    }
                });
                dialog.show();
            }
            break;

            case R.id.layout_setup_music_mode: {
                // Acts only while music mode is cached as on; otherwise tapping the row does
                // nothing.
                if (CachedUtils.getEnableMusicMode()) {
                    // The dialog is posted to the UI thread through the activity before being
                    // built and shown.
                    getBaseActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            StopMusicModeDialog dialog = new StopMusicModeDialog(getBaseActivity());
                            dialog.setMessageTitle(getString(R.string.music_mode));
                            dialog.setMessageButtonYes(getString(R.string.title_ok));
                            dialog.setOnClickListener(new StopMusicModeDialog.onClickListener() {
                                @Override
                                public void onClickStopMusic() {
                                    // Stopping uses the serial cached by CachedUtils.getSerial,
                                    // not ApplicationUtils.getSerialNumber used by the warranty
                                    // rows.
                                    String serial = CachedUtils.getSerial();
                                    DBLog.e("TAG", "on serialBox : " + serial);
                                    setMinuteMusicMode(serial);
                                }

                                @Override
                                public void onClickYes() {

                                }
                            });
                            dialog.show();
                        }
                    });
                }
            }
            break;
            case R.id.layout_check_update_apk:
                DBLog.e("TAG", "isConnect : " + mConnectMng.isConnect());
                // Asks for an update only while connected, sending 97 with "2"; when disconnected
                // a toast is shown instead.
                if (mConnectMng.isConnect()) {
                    DBLog.e("TAG", "mConnectMng.isConnect : " + true);
                    mConnectMng.sendCommand(97, "" + 2);

                } else {
                    getBaseActivity().showToast(R.string.info_sync_data);
                }

                break;
            case R.id.layout_check_update_beta_apk:
                DBLog.e(TAG, "isConnect : " + mConnectMng.isConnect());
                // Beta update follows the same check but sends command 31 with "2".
                if (mConnectMng.isConnect()) {
                    DBLog.e(TAG, "mContext.mConnectMng.isConnect : " + true);
                    mConnectMng.sendCommand(31, "" + 2);

                } else {
                    getBaseActivity().showToast(R.string.info_sync_data);
                }
                break;
            case R.id.layout_setup_kam:
                // Opens setup only when KAM is already cached as on; with it off the row tap does
                // nothing and the switch must be used.
                if (CachedUtils.isKAM()) {
                    setupKAM();
                }
                break;
            case R.id.layout_tab_warranty: {
                // Builds the same warranty text as the check-warranty row but shows it directly in
                // a dialog, without caching it or sending a command.
                WarrantyObject object = SyrevioNetUtils.getWarrantyInfo(ApplicationUtils.getSerialNumber());
                StringBuilder builder = new StringBuilder();
                builder.append(getString(R.string.title_box_id) + ApplicationUtils.getSerialNumber());
                builder.append("\n");
                if (object != null && object.getData() != null) {
                    if (!StringUtils.isEmptyString(object.getData().getExpiredDate())) {
                        Date date = DateTimeUtils.getDateFromString(object.getData().getExpiredDate(), "yyyy-MM-dd HH:mm:ss");
                        if (date != null) {
                            builder.append(getString(R.string.title_estimated_time) + DateTimeUtils.convertDateToString(date, "yyyy-MM-dd"));
                            builder.append("\n");
                        }
                    }
                    if (!StringUtils.isEmptyString(object.getData().getActivePhone())) {
                        builder.append(getString(R.string.title_activated_phone) + object.getData().getActivePhone());
                        builder.append("\n");
                    }
                    String data = builder.toString();
                    DBLog.d("TAG", "=========>processInformationActivated=" + data);
                    // The dialog is shown only when warranty data exists; with a null object or
                    // null data the click shows nothing.
                    getBaseActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            MessageDialog dialog = new MessageDialog(getBaseActivity());
                            dialog.setMessageTitle(getString(R.string.menu_option_check_guarantee));
                            dialog.setMessageDes(data);
                            dialog.setMessageButtonYes(getString(R.string.title_ok));
                            dialog.setOnClickListener(new MessageDialog.onClickListener() {
                                @Override
                                public void onClickYes() {

                                }

                                @Override
                                public void onClickNo() {

                                }
                            });
                            dialog.show();
                        }
                    });
                }
            }
            break;
            default:
                break;
        }
    }

    private void goToFragmentKTV() {
        getBaseActivity().changeFragment(new KTVFragment(), true, KTVFragment.class.getName());
    }

    /**
     * Applies settings reported by the device; null input is ignored. Each setChecked fires that
     * switch's listener when the state changes, so score mode and auto-run changes are sent back
     * as commands.
     */
    public void updateUI(SettingBoxObject settingBoxObject) {
        if (settingBoxObject != null) {
            String boxName = settingBoxObject.getBoxName();
            boolean isScore = settingBoxObject.isScore();
            boolean isUpNext = settingBoxObject.isUpNext();
            boolean enableNas = settingBoxObject.isUseNas();
            settingBoxObject.isUseAssistant();

            // The switches and rows are touched only while the view exists, but updateUI(true)
            // below runs in any case.
            if (binding != null) {
                // An empty or null box name clears both the label and the cached name.
                if (!TextUtils.isEmpty(boxName)) {
                    binding.tvDeviceName.setText(settingBoxObject.getBoxName());
                    CachedUtils.setBoxName(boxName);

                } else {
                    binding.tvDeviceName.setText("");
                    CachedUtils.setBoxName("");
                }

                binding.switchScoreMode.setChecked(isScore);
                binding.switchAutoRun.setChecked(isUpNext);
                // The cache is written before the switch so that mListenerUseNas finds the switch
                // equal to the cache and does not open its confirmation dialog.
                CachedUtils.setEnableNas(enableNas);
                binding.switchUseNas.setChecked(enableNas);

                // Import song and L4 search rows are shown only while NAS use is on.
                binding.fraImportSong.setVisibility(enableNas ? View.VISIBLE : View.GONE);
                binding.layoutImportSong.setVisibility(enableNas ? View.VISIBLE : View.GONE);
                binding.layoutSetupUseSearchL4.setVisibility(enableNas ? View.VISIBLE : View.GONE);

            }
            // A received settings object counts as online, so the online-only rows are shown.
            updateUI(true);
        }
    }

    /**
     * Shows or hides the rows that need a live device; the whole body is wrapped in try/catch, so
     * a call after onDestroyView, when binding is null, is caught and printed instead of crashing.
     */
    public void updateUI(boolean isOnline) {
        try {
            binding.tvTitleSetupBox.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraTitleSetupBox.setVisibility(isOnline ? View.VISIBLE : View.GONE);

            binding.layoutSetupDeviceName.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraSetupDeviceName.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            // The IP rows follow whether a cached IP exists, not the online flag, so they can stay
            // visible offline.
            binding.layoutSetupIpName.setVisibility(StringUtils.isEmptyString(CachedUtils.getIPAddress()) ? View.GONE : View.VISIBLE);
            binding.fraSetupIpName.setVisibility(StringUtils.isEmptyString(CachedUtils.getIPAddress()) ? View.GONE : View.VISIBLE);

            // The online search rows change only when a KTV ID is cached; otherwise they keep
            // their current visibility.
            if (!TextUtils.isEmpty(CachedUtils.getKtvId())) {
                binding.layoutSetupUseSearchOnline.setVisibility(isOnline ? View.VISIBLE : View.GONE);
                binding.layoutSetupUseSearchOnlineSoundclound.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            }
            binding.fraSetupUseNas.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutSetupUseNas.setVisibility(isOnline ? View.VISIBLE : View.GONE);

            binding.fraSetupChangeHotspotPassword.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutSetupChangeHotspotPassword.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraSetupCheckWarranty.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutSetupCheckWarranty.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraSetupCheckCapacity.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutSetupCheckCapacity.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraSetupScoreMode.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutSetupScoreMode.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraSetupInformationVersion.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutSetupInformationVersion.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraCheckUpdateApk.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraCheckUpdateBetaApk.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutCheckUpdateApk.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.fraSetupAutoRun.setVisibility(isOnline ? View.VISIBLE : View.GONE);
            binding.layoutSetupAutoRun.setVisibility(isOnline ? View.VISIBLE : View.GONE);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * Opens the KAM setup activity through DirectionUtils with slide-in and slide-out animations.
     */
    private void setupKAM() {
        Intent notification = new Intent(getBaseActivity(), SetupKAMActivity.class);
        DirectionUtils.changeActivity(getBaseActivity(), R.anim.slide_in_from_right, R.anim.slide_out_to_left, false, notification);
    }

    /**
     * Opens the update activity with keyIsDownloadNow set to false.
     */
    private void softwareUpdate() {
        Intent notification = new Intent(getContext(), SoftwareUpdateActivity.class);
        notification.putExtra("keyIsDownloadNow", false);
        DirectionUtils.changeActivity(getBaseActivity(), R.anim.slide_in_from_right, R.anim.slide_out_to_left, false, notification);
    }

    /**
     * Updates the YouTube switch from outside code unless the user is pressing it at that moment.
     */
    public void changeSetupSearchYoutube(boolean status) {
        if (binding.switchUseSearchOnline.isPressed()) return;
        // setChecked is called only on a change, and since the change comes from code,
        // mListenerUseSearchOnline returns at its isPressed check and does not send the value
        // back.
        if (binding.switchUseSearchOnline.isChecked() != status) {
            Log.e("devlog", "changeSetupSearchYoutube");
            binding.switchUseSearchOnline.setChecked(status);
        }
    }

    public void updateUISearchSoundClound() {

    }

    public void updateUISearchYoutube() {
    }

    /**
     * Displays the text for the given command number in a dialog; 5 uses the warranty title and 6
     * the capacity title, and any other number shows nothing.
     */
    public void showDialogMessage(int command, String data) {
        switch (command) {
            case 5: {
                MessageDialog dialog = new MessageDialog(getBaseActivity());
                dialog.setMessageTitle(getString(R.string.menu_option_check_guarantee));
                dialog.setMessageDes(data);
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                    @Override
                    public void onClickYes() {

                    }

                    @Override
                    public void onClickNo() {

                    }
                });
                dialog.show();
            }
            break;
            case 6: {
                MessageDialog dialog = new MessageDialog(getBaseActivity());
                dialog.setMessageTitle(getString(R.string.menu_option_check_capacity));
                dialog.setMessageDes(data);
                dialog.setMessageButtonYes(getString(R.string.title_ok));
                dialog.setOnClickListener(new MessageDialog.onClickListener() {
                    @Override
                    public void onClickYes() {

                    }

                    @Override
                    public void onClickNo() {

                    }
                });
                dialog.show();
            }
            break;
        }
    }

    /**
     * Forwards the download result only when the SoundCloud dialog is still showing, then drops
     * the reference, so a second call does nothing.
     */
    public void handleDownloadSyrevioRandomSuccess() {

        if (mSoundCloudDialog != null && mSoundCloudDialog.isShowing()) {
            mSoundCloudDialog.onDownloadSyrevioRandomSuccess();
            mSoundCloudDialog = null;
        }

    }
}
