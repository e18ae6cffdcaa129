/*
 * Main remote-control screen for a karaoke box: it turns button presses into numbered commands
 * sent through mConnectMng and turns the box's replies into changes to the UI and to cached
 * settings. Text from the box arrives on mMessageListener, is split into a command number and a
 * payload, and is dispatched on the UI thread by processCommand, which updates the selected-song
 * list in mTotalDataMng, the current fragment, CachedUtils and the seek bar. After a connection
 * the box sends sync data (command 1), and postExecuteProcessInitData spreads it across the cache
 * and views. A separate database sync compares MD5 values of local check files with values sent by
 * the box, downloads changed databases from the box's gateway address and rebuilds local data.
 * currentFragment points to whichever fragment changeFragment placed last, and most handlers check
 * its type before forwarding an update.
 */
package com.syvitro.smartlist.remote.ui.activity;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.inputmethodservice.Keyboard;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.androidnetworking.interfaces.DownloadProgressListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.syrevio.socket.constants.Commands;
import com.syrevio.socket.hanetinterface.ISyrevioMessageListener;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.SyrevioFileManager;
import com.syvitro.smartlist.remote.data.JsonParsingUtils;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.data.couchbase.offline.DataOffline;
import com.syvitro.smartlist.remote.database.objectrealm.SongObjectRealm;
import com.syvitro.smartlist.remote.database.objectrealm.SongSoundCloud;
import com.syvitro.smartlist.remote.databinding.ActivityMainBinding;
import com.syvitro.smartlist.remote.executor.DBExecutorSupplier;
import com.syvitro.smartlist.remote.lib.schtml.SoundCloudParseUtils;
import com.syvitro.smartlist.remote.listener.DownloadDataNasListener;
import com.syvitro.smartlist.remote.listener.ISyrevioFileListener;
import com.syvitro.smartlist.remote.listener.IObjectResultListenr;
import com.syvitro.smartlist.remote.listener.KeyboardListener;
import com.syvitro.smartlist.remote.listener.PlaylistListener;
import com.syvitro.smartlist.remote.listener.PrelinkListener;
import com.syvitro.smartlist.remote.manager.AdvancedBatteryManager;
import com.syvitro.smartlist.remote.manager.SyrevioWifiManager;
import com.syvitro.smartlist.remote.model.splash.ISplash;
import com.syvitro.smartlist.remote.model.splash.ISplashPresenterImp;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.FileObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.LanguagesObject;
import com.syvitro.smartlist.remote.object.OptionPreLinkObject;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.object.ResultObject;
import com.syvitro.smartlist.remote.object.SettingBoxObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.SyncDataObject;
import com.syvitro.smartlist.remote.object.WarrantyObject;
import com.syvitro.smartlist.remote.service.FloatingWidgetService;
import com.syvitro.smartlist.remote.task.DBTask;
import com.syvitro.smartlist.remote.task.IDBCallback;
import com.syvitro.smartlist.remote.task.IDBTaskListener;
import com.syvitro.smartlist.remote.ui.adapter.PlaylistAdapter;
import com.syvitro.smartlist.remote.ui.fragment.ChannelDetailFragment;
import com.syvitro.smartlist.remote.ui.fragment.DeleteFragment;
import com.syvitro.smartlist.remote.ui.fragment.FileFragment;
import com.syvitro.smartlist.remote.ui.fragment.HomeFragment;
import com.syvitro.smartlist.remote.ui.fragment.KTVFragment;
import com.syvitro.smartlist.remote.ui.fragment.QrPackageFragment;
import com.syvitro.smartlist.remote.ui.fragment.SearchNormalFragment;
import com.syvitro.smartlist.remote.ui.fragment.SettingFragment;
import com.syvitro.smartlist.remote.ui.popup.EditPasswordDialog;
import com.syvitro.smartlist.remote.ui.popup.LanguagesPopup;
import com.syvitro.smartlist.remote.ui.popup.MessageDialog;
import com.syvitro.smartlist.remote.ui.popup.QrCodeDialog;
import com.syvitro.smartlist.remote.ui.popup.QrErrorDialog;
import com.syvitro.smartlist.remote.ui.popup.QrPackageDialog;
import com.syvitro.smartlist.remote.ui.popup.SongDialog;
import com.syvitro.smartlist.remote.utils.touch.library.Touch;
import com.syvitro.smartlist.remote.utils.touch.library.TouchEvent;
import com.syvitro.smartlist.remote.widget.blurview.RenderScriptBlur;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.Base64DecoderException;
import com.syvitro.smartlist.remote.widget.utils.Base64Utils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.DateTimeUtils;
import com.syvitro.smartlist.remote.widget.utils.DirectionUtils;
import com.syvitro.smartlist.remote.widget.utils.SyrevioTVOUtils;
import com.syvitro.smartlist.remote.widget.utils.IOUtils;
import com.syvitro.smartlist.remote.widget.utils.ParserUtil;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Besides being the activity, it is the splash presenter's view, the playlist adapter's listener
 * and the file listener, so presenters, adapters and fragments call back into it. mConnectMng,
 * mTotalDataMng, mCouchBaseMng and dbHelper come from BaseActivity and are shared by every handler
 * below, many of which run on background executors and hop back with runOnUiThread.
 */
public class MainActivity extends BaseActivity implements ISyrevioConstants, Commands, View.OnClickListener, BaseActivity.INetworkListener
        , PlaylistListener, ISyrevioFileListener, ISplash.ISplashView {
    /**
     * Request code that createFloatingWidget passes with the overlay-permission settings screen;
     * onActivityResult matches it to tell that result apart from any other result, which goes to
     * the base class.
     */
    private static final int DRAW_OVER_OTHER_APP_PERMISSION_REQUEST_CODE = 1222;
    public static final String TAG = MainActivity.class.getName();
    ISplashPresenterImp iSplashPresenterImp;
    ActivityMainBinding binding;
    BaseFragment currentFragment;
    private Keyboard keyboardQwerty, keyboardSym;
    private KeyboardListener mKeyboardListener;
    private boolean isAnimKeyboard;
    private SyrevioWifiManager mWifiManager;
    private AdvancedBatteryManager mBatteryManager;
    /**
     * Port received with command 77. The menu sync and the serial-change resync only send command
     * 2 when it is above zero, and command 30 replies and command 2 answers are only used when
     * they carry this same port.
     */
    private int mPortSynchonization;
    /**
     * Written on the main thread by updateStateConnect. About us uses it to choose between asking
     * the box for its info (command 99 with 4) and opening the screen with empty info.
     */
    private boolean mIsConnect;
    private DBTask mDBTask;
    /**
     * Play state read from CachedUtils when the play button is pressed; -1 shows the play
     * background and any other value shows the pause background.
     */
    int state = 1;
    /**
     * Task that parses the newest USB listing. processLoadDataUsb cancels the previous one before
     * starting another, so an older listing cannot land after a newer one.
     */
    private DBTask mDbLoadDataUsb;
    /**
     * Backing list handed to mPlaylistAdapter when it is created. setUpInfoPlaylist clears and
     * refills this same instance so the adapter keeps seeing it; it holds every selected song
     * except the first, which is shown as the playing song.
     */
    private ArrayList<SongObject> mListPlaylist;
    private PlaylistAdapter mPlaylistAdapter;
    /**
     * Touch stream fed from dispatchTouchEvent. disposableTouch is its subscription, disposed in
     * onPause and rebuilt in onResume when it is null or disposed.
     */
    private Touch touch;
    private Disposable disposableTouch;
    /**
     * Counts connections since the last Wi-Fi loss (updateStateWifi resets it to 0) and is also
     * raised by each Wi-Fi button press; onConnected does extra work only when it equals exactly
     * 2.
     */
    private int countConnect = 0;
    /**
     * Holds the 60-second timeout that closes the progress dialog after a sync request. A command
     * 2 reply removes it, because checkSynchronizeDb then takes over the dialog.
     */
    private Handler mSyncHandler = new Handler();
    /**
     * Holds only the 30-minute interval of autoLoadingList, which clears it before adding a new
     * one, so at most one interval runs at a time.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Holds the single pending 60-minute timer of autoConnectHDD; clear() before add() keeps it to
     * one timer.
     */
    private final CompositeDisposable disposables60minutes = new CompositeDisposable();
    /**
     * Shared guard for the playlist panel: while either the show or the hide animation runs, both
     * showPlaylistLayout and hidePlaylistLayout do nothing.
     */
    private boolean isAnimStart;
    /**
     * Counts idle ticks of autoLoadingList. Starting at 1, the first tick raises it to 2 and the
     * second tick resets it to 1 and returns to Home, so Home comes back after about 60 minutes
     * without a touch release. Touches restart the interval but do not reset this count.
     */
    int count30Minute = 1;
    /**
     * Set in onPause so that onResume only reconnects and re-subscribes after a real pause, not on
     * the first resume after onCreate.
     */
    private boolean isPausing;
    private boolean isOnUsb;
    /**
     * True from the start of a database download until startCheckDatabase or a download error ends
     * it; while it is set, startUpdateDatabase only closes the progress dialog and returns.
     */
    private boolean isDownloadingDB;
    /**
     * Set from command 97 results and from the update-dialog callbacks. While it is 9, onConnected
     * does not send command 97 with 8; values 1 and 3 stop a repeated result 1 or 3 from opening
     * its dialog a second time.
     */
    private int startTime;
    /**
     * Last file item opened through onAction. The song popup uses its id and path instead of the
     * song object when the File fragment is showing.
     */
    private FileObject mFileObject;
    /**
     * Assigned nowhere in the shown code.
     */
    String pathFileUpdated;
    /**
     * Main-thread handler that drives the seek-bar tick; setSeekBar clears every callback on it
     * before starting a new loop.
     */
    private final Handler handler = new Handler();
    /**
     * Re-runs updateSeekProgress with the stored duration and position. Because updateSeekProgress
     * adds 1000 ms each time, the bar keeps advancing by one second per tick between position
     * updates from the box.
     */
    private final Runnable seekProgressRunnable = new Runnable() {

        @Override
        public void run() {
            updateSeekProgress(duration, position);
        }
    };

    /**
     * Socket callbacks from the box connection. Messages have the form "command:data"; connect and
     * disconnect update the connection icon and state through updateStateConnect.
     */
    private ISyrevioMessageListener mMessageListener = new ISyrevioMessageListener() {

        @Override
        public void onMessageReceived(String message) {
            DBLog.d(TAG, "============>onMessageReceived=" + message);
            try {
                if (!StringUtils.isEmptyString(message)) {
                    // Example: "50:200000|49000" splits into ["50", "200000|49000"], giving
                    // command 50 with the duration payload; a message without a colon has one part
                    // and is ignored.
                    String[] datas = message.split(":");
                    if (datas != null && datas.length >= 2) {
                        // A non-numeric command makes parseInt throw; the catch below logs it and
                        // the message is dropped.
                        int command = Integer.parseInt(datas[0]);
                        String data = datas[1];
                        // processCommand changes views and fragments, so it is posted to the UI
                        // thread.
                        runOnUiThread(new Runnable() {

                            @Override
                            public void run() {
                                // With more than five colon-separated parts the whole raw message
                                // is passed as data, so payloads that themselves contain colons
                                // reach the handler intact; with two to five parts only the second
                                // part is passed and any later parts are lost.
                                if (datas.length > 5) {
                                    processCommand(command, message);
                                } else {
                                    processCommand(command, data);
                                }
                            }
                        });
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onDisconnect() {
            // Marks the link as down at once, which clears the selected-song list and hides the
            // USB button, then asks the connection manager to reconnect after a delay with this
            // same listener.
            updateStateConnect(false);
            if (mConnectMng != null) {
                mConnectMng.startRemoteWithDelay(mMessageListener);
            }
            DBLog.e(TAG, "onDisconnect");
        }

        @Override
        public void onConnected(String hosst, int port) {
            // Records that a disconnect may follow a first connection, then updates the state
            // before the main-thread work below.
            mTotalDataMng.setIsDisconnectFirstTime(true);
            updateStateConnect(true);

            DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                @Override
                public void run() {
                    // Runs on the main-thread executor, so countConnect and startTime are read on
                    // the same thread that processCommand writes them from.
                    countConnect++;
                    DBLog.e(TAG, "onConnected: " + countConnect);

                    // After a command 97 result has set startTime to 9, reconnecting no longer
                    // sends command 97 with 8.
                    if (startTime != 9) {
                        mConnectMng.sendCommand(97, 8);
                    }

                    // Sent on every connection; it is command 99 with value 1.
                    mConnectMng.sendCommand(99, 1);

                    // Only on the second connection since the last Wi-Fi loss, and only if Home is
                    // showing with the init flag set, the flag is cleared; the count is reset to 0
                    // in updateStateWifi.
                    if (countConnect == 2) {
                        if (currentFragment instanceof HomeFragment && CachedUtils.isInitData()) {
                            DBLog.e(TAG, "onConnected: updateDataWifiConnect" + countConnect);
                            CachedUtils.setInitData(false);
                        }
                    }
                }
            });

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Setup order matters: the binding must exist before anything touches views, and the
        // presenter and managers must exist before onResume calls mBatteryManager and checkSerial.
        super.onCreate(savedInstanceState);
        binding = ActivityMainBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Loads the saved prelink options from disk and starts the hourly prelink timer before the
        // UI is built.
        readPreLinkFileDat();
        autoConnectHDD();
        // The presenter gets both database helpers from BaseActivity and this activity as its
        // view, so its results come back through onSuccess, onQrPackageSuccess and similar
        // methods.
        iSplashPresenterImp = new ISplashPresenterImp(this, getDbHelper(), getDbHelperFav());
        iSplashPresenterImp.attachView(this);
        // Network changes come back through onNetworkState, which starts or stops the Wi-Fi
        // listener and the box connection.
        registerNetworkBroadcastReceiver(this);
        mWifiManager = new SyrevioWifiManager(this, (ImageView) findViewById(R.id.btn_wifi));
        mBatteryManager = new AdvancedBatteryManager(this, (AppCompatImageView) findViewById(R.id.btn_power));
        // Home is the starting screen; changeFragment also sets currentFragment to it.
        changeFragment(new HomeFragment(), false, HomeFragment.class.getName());
        // Two keyboard layouts: showKeyboardLayout picks one when it opens and updateKeyboardView
        // swaps between them by object identity.
        keyboardQwerty = new Keyboard(this, R.xml.qwerty);
        keyboardSym = new Keyboard(this, R.xml.sym);
        mKeyboardListener = new KeyboardListener(MainActivity.this);
        binding.keyboardView.setOnKeyboardActionListener(mKeyboardListener);

        Drawable windowBackground = binding.coordinator.getBackground();

        // The seek-bar background blurs what is drawn behind it in the coordinator layout, with
        // the window background drawn first so transparent areas are not left empty.
        binding.blurViewSeebar.setupWith(binding.coordinator, new RenderScriptBlur(this))
                .setFrameClearDrawable(windowBackground)
                .setBlurRadius(1f);

        // The custom keyboard panel consumes every touch, so taps on gaps between keys do not fall
        // through to the views underneath it.
        binding.layoutKeyboard.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        binding.seekbar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Only the finger release seeks; the listener returns false so the SeekBar still
                // handles dragging itself.
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    SeekBar sb = (SeekBar) v;
                    // Integer maths: duration 245000 ms at progress 40 gives 245000 / 100 = 2450,
                    // times 40 = 98000 ms. The division truncates, so duration 199 gives 1 ms per
                    // percent.
                    long tmp = duration / 100 * sb.getProgress();
                    DBLog.e(TAG, "onTouch Seekbar: " + tmp);

                    // Removing the pending tick first keeps a single update loop, now starting
                    // from the chosen position.
                    handler.removeCallbacks(seekProgressRunnable);
                    updateSeekProgress(duration, tmp);
                    // The box is told to seek with command 50 and the position in milliseconds.
                    sendCommandBox(50, (int) tmp);
                }

                return false;
            }
        });

        // Touch events feed an observable; each release restarts the idle timer through
        // handlerTouchEvent.
        touch = new Touch();
        disposableTouch = observeTouch();
        // Starts with the USB file view off, so the first USB button press opens the file list.
        setIconUsb(false);

    }

    /**
     * The touch stream is processed on the computation scheduler and delivered on the main thread,
     * because handlerTouchEvent restarts timers that later change fragments.
     */
    private Disposable observeTouch() {
        return touch.observe()
                .subscribeOn(Schedulers.computation())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::handlerTouchEvent);
    }

    /**
     * Only the release of a touch matters: every release clears and restarts the 30-minute
     * interval, so its first tick comes 30 minutes after the last touch release.
     */
    private void handlerTouchEvent(TouchEvent touchEvent) {
        switch (touchEvent.type()) {
            case UP:
                autoLoadingList();
                break;
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        // Seeing the event here, before normal dispatch, means every touch counts, including those
        // consumed by child views such as the keyboard panel; normal dispatch is unchanged.
        touch.dispatchTouchEvent(event);
        return super.dispatchTouchEvent(event);
    }

    /**
     * Drops the command silently when there is no manager or no live connection; the value is sent
     * as decimal text.
     */
    public void sendCommandBox(int commandId, int value) {
        if (mConnectMng != null) {
            if (mConnectMng.isConnect()) {
                mConnectMng.sendCommand(commandId, String.valueOf(value));
            }
        }
    }

    /**
     * Command 50 payload is "duration|position" in milliseconds; the split takes one or more
     * pipes, so "200000||49000" still gives two fields. A parse error is logged and the update is
     * skipped.
     */
    private synchronized void processDurationMedia(String data) {
        try {
            if (!StringUtils.isEmptyString(data)) {
                String strDuration[] = data.split("\\|+");
                if (strDuration != null && strDuration.length >= 2) {
                    long videoDuration = Long.parseLong(strDuration[0]);
                    long currentPosition = Long.parseLong(strDuration[1]);

                    setSeekBar(videoDuration, currentPosition);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Values last used by updateSeekProgress; the tick runnable reads them, so they must stay in
     * step with the handler loop.
     */
    long duration;
    long position;

    /**
     * Shows the bar only while the playing song's id starts with "S" or "Y" and the box sent a
     * positive duration. In that case the stored values are zeroed and every pending callback on
     * handler is removed before a fresh update loop starts, so ticks from an older song stop.
     */
    private void setSeekBar(long videoDuration, long currentPosition) {
        if (videoDuration > 0) {
            if (mTotalDataMng != null) {
                SongObject songObject = mTotalDataMng.getPlaySong();
                if (songObject != null && songObject.getId() != null) {
                    if (songObject.getId().startsWith("S") || songObject.getId().startsWith("Y")) {
                        binding.seekbar.setVisibility(View.VISIBLE);
                        duration = 0;
                        position = 0;
                        handler.removeCallbacksAndMessages(null);
                        updateSeekProgress(videoDuration, currentPosition);
                    } else
                        binding.seekbar.setVisibility(View.GONE);
                } else binding.seekbar.setVisibility(View.GONE);
            } else {
                // Branch taken when mTotalDataMng is null; it also accepts ids starting with "M".
                if (mTotalDataMng.getPlaySong().getId().startsWith("S") || mTotalDataMng.getPlaySong().getId().startsWith("Y") || mTotalDataMng.getPlaySong().getId().startsWith("M")) {
                    binding.seekbar.setVisibility(View.VISIBLE);
                    duration = 0;
                    position = 0;
                    handler.removeCallbacksAndMessages(null);
                    updateSeekProgress(videoDuration, currentPosition);
                } else
                    binding.seekbar.setVisibility(View.GONE);
            }
        } else {
            // A duration of 0 or less hides the bar, and the running tick loop is left as it is.
            binding.seekbar.setVisibility(View.GONE);
        }

    }

    /**
     * Adds one second and redraws: duration 200000 with position 49000 stores position 50000 and
     * sets progress (50000 / 200000) * 100 = 25. It then posts the tick again one second later, so
     * each call keeps the loop going. After onDestroy sets the binding to null nothing happens and
     * the loop stops.
     */
    private void updateSeekProgress(long videoDuration, long currentPosition) {
        if (binding != null) {
            position = currentPosition + 1000;
            duration = videoDuration;
            binding.seekbar.setProgress((int) (((float) position / duration) * 100));
            handler.postDelayed(seekProgressRunnable, 1000);
        }
    }

    @Override
    public void showKeyboardLayout(EditText edtSyrevioNChannel, boolean isShowLayoutNumer) {
        if (mKeyboardListener != null)
            mKeyboardListener.setmEditText(edtSyrevioNChannel);
        if (binding != null) {
            // Opening is skipped while the panel is already visible or while any keyboard
            // animation runs; the flag is cleared when the animation ends or is cancelled.
            if (binding.layoutKeyboard.getVisibility() != View.VISIBLE && !isAnimKeyboard) {
                isAnimKeyboard = true;
                binding.layoutKeyboard.setVisibility(View.VISIBLE);
                // Slides the panel up from 1000 px below its place to its resting position over
                // 300 ms.
                ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutKeyboard, "translationY", 1000f, 0f);
                animator.setDuration(300);
                animator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animation) {
                        // The number layout (sym) is used when isShowLayoutNumer is true,
                        // otherwise QWERTY; it is chosen when the animation starts.
                        binding.keyboardView.setKeyboard(isShowLayoutNumer ? keyboardSym : keyboardQwerty);
                    }

                    @Override
                    public void onAnimationEnd(Animator animation) {
                        binding.layoutKeyboard.setVisibility(View.VISIBLE);
                        isAnimKeyboard = false;
                    }

                    @Override
                    public void onAnimationCancel(Animator animation) {
                        binding.layoutKeyboard.setVisibility(View.VISIBLE);
                        isAnimKeyboard = false;
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation) {
                    }
                });
                animator.start();

            }


        }
    }

    @Override
    public void hideKeyboardLayout() {
        if (binding != null) {
            if (binding.layoutKeyboard.getVisibility() == View.VISIBLE) {
                if (!isAnimKeyboard) {
                    isAnimKeyboard = true;
                    // Reverse of the show animation: from its resting place down to 1000 px,
                    // hidden at the end or on cancel.
                    ObjectAnimator animator = ObjectAnimator.ofFloat(binding.layoutKeyboard, "translationY", 0f, 1000f);
                    animator.setDuration(300);
                    animator.addListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            binding.layoutKeyboard.setVisibility(View.GONE);
                            isAnimKeyboard = false;
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            binding.layoutKeyboard.setVisibility(View.GONE);
                            isAnimKeyboard = false;
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {
                        }
                    });
                    animator.start();
                }
            } else {
                ApplicationUtils.hiddenVirtualKeyboard(this, binding.layoutKeyboard);
            }
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_pitch:
                showHidePitchLayout();
                break;
            case R.id.btn_volume_down:
                mConnectMng.sendCommandNoNeedData(10);
                break;
            case R.id.btn_volume_up:
                mConnectMng.sendCommandNoNeedData(9);
                break;
            case R.id.btn_replay:
                mConnectMng.sendCommandNoNeedData(88);
                break;
            case R.id.btn_play:
                // The play background is chosen from the state cached before the press, then
                // command 85 is sent.
                state = CachedUtils.getState();
                binding.btnPlay.setBackgroundResource(state == -1 ? R.drawable.bg_select_play : R.drawable.bg_pause_selected);
                mConnectMng.sendCommandNoNeedData(85);
                break;
            case R.id.btn_next:
                mConnectMng.sendCommandNoNeedData(87);
                break;
            case R.id.btn_lip:
                mConnectMng.sendCommandNoNeedData(86);
                break;
            case R.id.btn_decreasing_pitch:
                mConnectMng.sendCommandNoNeedData(215);
                break;
            case R.id.btn_increasing_pitch:
                mConnectMng.sendCommandNoNeedData(214);
                break;
            case R.id.btn_wifi:
                // This press also raises countConnect, which onConnected compares with 2.
                countConnect++;
                // When a password is required, the Wi-Fi setup only opens after the password
                // dialog reports success through onClickYes; cancel and onClickErp do nothing
                // here.
                if (!CachedUtils.isUsePassword()) {
                    goToActivityWifiSetting();
                } else {
                    final EditPasswordDialog mEditPasswordDialog = new EditPasswordDialog(MainActivity.this);
                    mEditPasswordDialog.setMessageTitle(getString(R.string.info_enter_password));
                    mEditPasswordDialog.setMessageButtonNo(getString(R.string.title_cancel));
                    mEditPasswordDialog.setMessageButtonYes(getString(R.string.title_ok));
                    mEditPasswordDialog.setTestMode(false);
                    mEditPasswordDialog.setOnClickListener(new EditPasswordDialog.onClickEditPassListener() {
                        @Override
                        public void onClickYes() {
                            goToActivityWifiSetting();
                        }

                        @Override
                        public void onClickNo() {

                        }

                        @Override
                        public void onClickErp(String pass) {

                        }
                    });
                    mEditPasswordDialog.show();
                }

                break;
            case R.id.btn_connect:
                // Command 11 is sent before the password check, so the box receives it even if the
                // user then cancels.
                mConnectMng.sendCommandNoNeedData(11);
                if (!CachedUtils.isUsePassword()) {
                    gotoSettingBox();
                } else {
                    final EditPasswordDialog mEditPasswordDialog = new EditPasswordDialog(MainActivity.this);
                    mEditPasswordDialog.setMessageTitle(getString(R.string.info_enter_password));
                    mEditPasswordDialog.setMessageButtonNo(getString(R.string.title_cancel));
                    mEditPasswordDialog.setMessageButtonYes(getString(R.string.title_ok));
                    mEditPasswordDialog.setTestMode(false);
                    mEditPasswordDialog.setOnClickListener(new EditPasswordDialog.onClickEditPassListener() {
                        @Override
                        public void onClickYes() {
                            gotoSettingBox();
                        }

                        @Override
                        public void onClickNo() {

                        }

                        @Override
                        public void onClickErp(String pass) {

                        }
                    });
                    mEditPasswordDialog.show();
                }
                break;
            case R.id.btn_menu:
                showPopupMenu(view);
                break;
            case R.id.btn_menu_keyboard:
                // The custom keyboard is hidden first so it does not stay open over the language
                // popup.
                if (CachedUtils.hasCustomKeyboard())
                    hideKeyboardLayout();
                showPopupLanguagesAndKeyboard();
                break;
            case R.id.layout_playing_song:
            case R.id.layout_song_playing:
            case R.id.content_playlist:
                checkShowHideLayoutPlaylist();
                break;
            case R.id.btn_check_serial_refresh:
                checkSerial();
                break;

            case R.id.rl_qrcode:
                // Highlights the QR tab and resets the other three, then asks the presenter for
                // packages with the cached auth token; the answer arrives in onQrPackageSuccess or
                // onErrorPackage.
                binding.tabTrending.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icTrend.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trend_down));
                binding.tabSearch.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_unselect));
                binding.tabVoucher.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icVoucher.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.voucher));
                binding.tabQrcode.setTextColor(ContextCompat.getColor(this, R.color.text_blue_dark));
                binding.icQrcode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.qrcode_selected));
                iSplashPresenterImp.getQrPackage(CachedUtils.getAuthRainBow());
                break;

            case R.id.rl_search:
                binding.tabSearch.setTextColor(ContextCompat.getColor(this, R.color.text_blue_dark));
                binding.icSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_selected));
                binding.tabTrending.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icTrend.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trend_down));
                binding.tabVoucher.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icVoucher.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.voucher));
                binding.tabQrcode.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icQrcode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.qrcode));

                // The fragment change is queued on the main-thread executor after the tab colours
                // are set; an open playlist panel is slid away so the new screen is visible.
                DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                    @Override
                    public void run() {
                        changeFragment(new SearchNormalFragment(), false, SearchNormalFragment.class.getName());
                    }
                });
                if (binding.contentPlaylist.getVisibility() == View.VISIBLE)
                    hidePlaylistLayout();

                break;
            case R.id.rl_trend:
            case R.id.img_logo_syrevio:
            case R.id.layout_home:
                binding.tabQrcode.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icQrcode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.qrcode));
                binding.tabTrending.setTextColor(ContextCompat.getColor(this, R.color.text_blue_dark));
                binding.icTrend.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trend_up));
                binding.tabSearch.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_unselect));
                binding.tabVoucher.setTextColor(ContextCompat.getColor(this, R.color.white));
                binding.icVoucher.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.voucher));

                // Whichever keyboard is in use is closed before going Home.
                if (CachedUtils.hasCustomKeyboard())
                    hideKeyboardLayout();
                else
                    ApplicationUtils.hiddenVirtualKeyboard(this, null);


                DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                    @Override
                    public void run() {
                        // Home is only rebuilt when another fragment is showing, so tapping the
                        // logo on Home keeps its state.
                        if (!(currentFragment instanceof HomeFragment))
                            changeFragment(new HomeFragment(), false, HomeFragment.class.getName());
                    }
                });

                if (binding.contentPlaylist.getVisibility() == View.VISIBLE)
                    hidePlaylistLayout();

                break;
            case R.id.rl_voucher:
                showPopUpVoucher();
                break;
            case R.id.btn_usb:
                // Toggles the USB file view. Opening needs a listing already received from the box
                // (command 19); it asks for the parent directory again and shows the file
                // fragment. Closing marks the view off and returns Home.
                if (!isOnUsb) {
                    if (mTotalDataMng.getDataReceiveFileObject() != null) {
                        mConnectMng.sendCommand(19,
                                mTotalDataMng.getDataReceiveFileObject().getParentDirectory());
                        gotoFragmentFile();
                        setIconUsb(true);
                    }
                } else {
                    setIconUsb(false);
                    changeFragment(new HomeFragment(), false, HomeFragment.class.getName());
                }
                break;
            case R.id.layout_eat_menu:
                controlEventMenuEat();
                break;
        }
    }

    /**
     * Toggles the playlist panel; the show and hide methods ignore the request while an animation
     * is running.
     */
    private void checkShowHideLayoutPlaylist() {
        if (binding.contentPlaylist.getVisibility() == View.VISIBLE) {
            hidePlaylistLayout();
        } else {
            showPlaylistLayout();
        }
    }

    /**
     * Makes the panel visible first and then slides it up from 1000 px below; isAnimStart blocks a
     * hide until the animation ends or is cancelled.
     */
    public void showPlaylistLayout() {
        if (!isAnimStart) {
            isAnimStart = true;
            binding.contentPlaylist.setVisibility(View.VISIBLE);
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.contentPlaylist, "translationY", 1000f, 0f);
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    isAnimStart = false;
                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    isAnimStart = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();

        }
    }

    /**
     * Slides the panel down and hides it only when the animation ends or is cancelled, so it stays
     * visible while it moves.
     */
    public void hidePlaylistLayout() {
        if (!isAnimStart) {
            isAnimStart = true;
            ObjectAnimator animator = ObjectAnimator.ofFloat(binding.contentPlaylist, "translationY", 0f, 1000f);
            animator.setDuration(300);
            animator.addListener(new Animator.AnimatorListener() {
                @Override
                public void onAnimationStart(Animator animation) {
                }

                @Override
                public void onAnimationEnd(Animator animation) {
                    binding.contentPlaylist.setVisibility(View.GONE);
                    isAnimStart = false;

                }

                @Override
                public void onAnimationCancel(Animator animation) {
                    binding.contentPlaylist.setVisibility(View.GONE);
                    isAnimStart = false;
                }

                @Override
                public void onAnimationRepeat(Animator animation) {
                }
            });
            animator.start();
        }
    }

    /**
     * Builds the overflow menu each time it is opened; each item either runs at once or, when a
     * password is set, after the password dialog confirms.
     */
    public void showPopupMenu(View view) {
        PopupMenu popup = new PopupMenu(this, view);
        MenuInflater inflater = popup.getMenuInflater();
        inflater.inflate(R.menu.menu_main, popup.getMenu());

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.action_sync_data:
                        MessageDialog syncDialog = new MessageDialog(MainActivity.this);
                        syncDialog.setMessageTitle(getString(R.string.title_info));
                        syncDialog.setMessageDes(getString(R.string.info_confirm_sync));
                        syncDialog.setMessageButtonYes(getString(R.string.title_yes));
                        syncDialog.setMessageButtonNo(getString(R.string.title_no));
                        syncDialog.setOnClickListener(new MessageDialog.onClickListener() {
                            @Override
                            public void onClickYes() {
                                // A sync needs a known sync port and a Couchbase manager;
                                // otherwise the user is asked to connect. The gateway sync is
                                // stopped, the ads version reset to 0 and online data reloaded
                                // before command 2 with the port is sent from a background thread.
                                if (mPortSynchonization > 0 && mCouchBaseMng != null) {
                                    mCouchBaseMng.stopSyncGateway();
                                    showProgressDialog(R.string.title_checking);
                                    CachedUtils.setVersionsAds(0);
                                    loadingDataOnline();
                                    DBExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                                        @Override
                                        public void run() {
                                            mConnectMng.sendCommand(2, mPortSynchonization);

                                            if (mSyncHandler != null) {
                                                // Closes the progress dialog after 60 s in case no
                                                // command 2 reply arrives; a reply removes this
                                                // timeout in processCommand.
                                                mSyncHandler.postDelayed(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        dismissProgressDialog();
                                                    }
                                                }, 60000);
                                            }
                                        }
                                    });
                                } else {
                                    showToast(R.string.info_request_connection);
                                }
                            }

                            @Override
                            public void onClickNo() {

                            }
                        });
                        syncDialog.show();
                        break;
                    case R.id.action_about_us:
                        // When connected, the box is asked for its info with command 99 and 4, and
                        // the reply opens About us with that info; when offline, About us opens
                        // with empty info.
                        if (mIsConnect) {
                            mConnectMng.sendCommand(99, 4);
                        } else {
                            gotoAboutUs("");
                        }
                        break;
                    case R.id.action_setting:
                        if (!CachedUtils.isUsePassword()) {
                            gotoFragmentSetting();
                        } else {
                            final EditPasswordDialog mEditPasswordDialog = new EditPasswordDialog(MainActivity.this);
                            mEditPasswordDialog.setMessageTitle(getString(R.string.info_enter_password));
                            mEditPasswordDialog.setMessageButtonNo(getString(R.string.title_cancel));
                            mEditPasswordDialog.setMessageButtonYes(getString(R.string.title_ok));
                            mEditPasswordDialog.setTestMode(false);
                            mEditPasswordDialog.setOnClickListener(new EditPasswordDialog.onClickEditPassListener() {

                                @Override
                                public void onClickErp(String pass) {

                                }

                                @Override
                                public void onClickYes() {
                                    gotoFragmentSetting();
                                }

                                @Override
                                public void onClickNo() {
                                }
                            });
                            mEditPasswordDialog.show();
                        }
                        break;
                    case R.id.action_application_manager:
                        if (!CachedUtils.isUsePassword()) {
                            ApplicationManager();
                        } else {
                            final EditPasswordDialog mEditPasswordDialog = new EditPasswordDialog(MainActivity.this);
                            mEditPasswordDialog.setMessageTitle(getString(R.string.info_enter_password));
                            mEditPasswordDialog.setMessageButtonNo(getString(R.string.title_cancel));
                            mEditPasswordDialog.setMessageButtonYes(getString(R.string.title_ok));
                            mEditPasswordDialog.setTestMode(false);
                            mEditPasswordDialog.setOnClickListener(new EditPasswordDialog.onClickEditPassListener() {

                                @Override
                                public void onClickErp(String pass) {

                                }

                                @Override
                                public void onClickYes() {
                                    ApplicationManager();
                                }

                                @Override
                                public void onClickNo() {
                                }
                            });
                            mEditPasswordDialog.show();
                        }
                        break;
                    case R.id.action_warranty:
                        // Warranty: builds text from the local serial, the expiry date with only
                        // its date part kept (pattern "yyyy-MM-dd HH:mm:ss" reformatted as
                        // "yyyy-MM-dd") and the activating phone, and caches it.
                        Log.e("Command", "warranty");
                        String serialNumber = ApplicationUtils.getSerialNumber();
                        // The warranty lookup runs on the thread that handles the menu click.
                        WarrantyObject warrantyObject = SyrevioNetUtils.getWarrantyInfo(serialNumber);
                        StringBuilder builderActive = new StringBuilder();
                        builderActive.append(getString(R.string.title_box_id) + serialNumber);
                        builderActive.append("\n");
                        if (warrantyObject != null) {
                            if (warrantyObject.getData() != null) {
                                if (!StringUtils.isEmptyString(warrantyObject.getData().getExpiredDate())) {
                                    Date warrantyDate = DateTimeUtils.getDateFromString(warrantyObject.getData().getExpiredDate(), "yyyy-MM-dd HH:mm:ss");
                                    if (warrantyDate != null) {
                                        builderActive.append(getString(R.string.title_estimated_time)
                                                + DateTimeUtils.convertDateToString(warrantyDate, "yyyy-MM-dd"));
                                        builderActive.append("\n");
                                    }
                                }

                                if (!StringUtils.isEmptyString(warrantyObject.getData().getActivePhone())) {
                                    builderActive.append(getString(R.string.title_activated_phone) + warrantyObject.getData().getActivePhone());
                                    builderActive.append("\n");
                                }
                                String warrantyInfo = builderActive.toString();
                                DBLog.d("TAG", "=========>processInformationActivated=" + warrantyInfo);
                                CachedUtils.setWarranty(warrantyInfo);
                            }
                            // Asks the box for its own part with command 99 and 5; the reply,
                            // processCommand case 99 sub-case 5, shows the decoded box text
                            // followed by the text cached here.
                            mConnectMng.sendCommand(99, 5);
                        }
                    default:
                        break;
                }
                return true;
            }

        });
        popup.show();
    }

    /**
     * Closes the custom keyboard first, then opens Settings with an empty bundle through the enum
     * path, which also sets currentFragment.
     */
    public void gotoFragmentSetting() {
        if (CachedUtils.hasCustomKeyboard())
            hideKeyboardLayout();
        Bundle bundle = new Bundle();

        changeFragmentBundle(BaseFragment.FragmentEnums.SETTINGS, false, bundle);
    }

    /**
     * Same route as Settings, but for the USB file browser that btn_usb opens.
     */
    private void gotoFragmentFile() {
        if (CachedUtils.hasCustomKeyboard())
            hideKeyboardLayout();
        Bundle bundle = new Bundle();

        changeFragmentBundle(BaseFragment.FragmentEnums.FILE_FRAGMENT, false, bundle);
    }

    /**
     * Opens the launcher activity with a slide-in animation; the last-but-one argument of
     * changeActivity is passed as false, as in every activity switch here.
     */
    public void ApplicationManager() {
        Intent intent = new Intent(this, SyrevioLauncherActivity.class);
        DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                false, intent);
    }

    private void gotoAboutUs(String info) {
        // Any info returned by the box, already decoded in processCommand, travels in the "BOX"
        // extra; it is empty when opened offline.
        Intent intent = new Intent(this, AboutUsActivity.class);
        intent.putExtra("BOX", info);
        DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                false, intent);
    }

    private void showPopupLanguagesAndKeyboard() {
        // The popup offers language, keyboard type and text size together; pressing OK applies all
        // three in that order and closes the popup.
        final LanguagesPopup languagesPopup = new LanguagesPopup(this);
        languagesPopup.setLstLanguages(mTotalDataMng.getListLanguages(this));
        languagesPopup.setOnClickListener(new LanguagesPopup.onClickListener() {
            @Override
            public void onClickYes(LanguagesObject languagesObject, boolean isCustomKeyboard, float textSizeFont) {
                eventChangeLanguages(languagesObject);
                eventChangeKeyboard(isCustomKeyboard);
                eventChangeTextSize(textSizeFont);
                languagesPopup.dismiss();
            }
        });
        languagesPopup.show();
    }

    /**
     * Writes the custom-keyboard choice only when it differs from the cached value.
     */
    public void eventChangeKeyboard(boolean isCustomKeyboard) {
        if (isCustomKeyboard != CachedUtils.hasCustomKeyboard()) {
            if (isCustomKeyboard)
                CachedUtils.setCustomKeyboard(true);
            else
                CachedUtils.setCustomKeyboard(false);
        }
    }

    private void eventChangeLanguages(LanguagesObject languagesObject) {

        // The chosen language is stored under the object's getValues() value.
        startUpdateLanguage(languagesObject.getValues());
    }

    public void startUpdateLanguage(String languageValue) {
        // Switches the locale first and then stores the code, so later restarts keep the choice.
        changeLanguage(languageValue);
        CachedUtils.setLanguageCode(languageValue);
        // The task does nothing in the background; it only shows a progress dialog and, when done,
        // closes it and relabels the tabs with strings from the new locale.
        mDBTask = new DBTask(new IDBTaskListener() {

            @Override
            public void onDoInBackground() {

            }

            @Override
            public void onPreExcute() {
                showProgressDialog();
            }

            @Override
            public void onPostExcute() {
                dismissProgressDialog();
                refreshUI();

            }
        });
        mDBTask.execute();
    }

    /**
     * The three tab labels are set by code, so they must be reloaded after a language change.
     */
    private void refreshUI() {
        binding.tabTrending.setText(getString(R.string.trending));
        binding.tabSearch.setText(getString(R.string.title_search));
        binding.tabVoucher.setText(getString(R.string.voucher));
    }

    public void eventChangeTextSize(float textSizeFont) {
        // A new text size needs confirmation; once confirmed it is stored and the whole app
        // restarts from SplashActivity so every screen uses it. The same size does nothing.
        if (textSizeFont != CachedUtils.getTextSize()) {
            showFullDialog(R.string.title_info, R.string.information_change_text_size,
                    R.string.title_yes, R.string.title_no, new IDBCallback() {

                        @Override
                        public void onAction() {
                            CachedUtils.setTextSize(textSizeFont);
                            ApplicationUtils.triggerRebirth(MainActivity.this, SplashActivity.class);
                        }
                    });
        }
    }

    private void goToActivityWifiSetting() {
        // Clears the cached box IP before leaving for Wi-Fi setup.
        CachedUtils.setBoxIp("");
        createFloatingWidget();
    }

    private void gotoSettingBox() {
        // The "start_from" extra tells the settings activity it was opened from this screen.
        Intent intent = new Intent(this, SettingBoxActivity.class);
        intent.putExtra("start_from", "start_from_karaoke");
        DirectionUtils.changeActivity(this, R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                false, intent);
    }

    @Override
    protected void onResume() {
        super.onResume();
        DBLog.e("LifecycleLog", "onResume");
        if (isPausing) {
            isPausing = false;
            if (disposableTouch == null || disposableTouch.isDisposed()) {
                disposableTouch = observeTouch();
            }
            if (mConnectMng != null) {
                mConnectMng.startConnect(mMessageListener);
            }
            if (ApplicationUtils.isOnline(getApplicationContext())) {
                mWifiManager.startListening();

            }
        }
        mBatteryManager.startListening();
        checkSerial();
    }

    @Override
    protected void onPause() {
        super.onPause();
        DBLog.e("LifecycleLog", "onPause");
        if (mConnectMng != null) {
            mConnectMng.stopRemote();
            updateStateConnect(false);
        }
        if (disposableTouch != null && !disposableTouch.isDisposed()) {
            disposableTouch.dispose();
        }
        isPausing = true;
    }

    /**
     * Central dispatcher for box messages, always reached on the UI thread from mMessageListener;
     * data is the second colon part or the whole message. Each case parses its own payload, and
     * most catch their own parse errors.
     */
    private synchronized void processCommand(int command, String data) {
        DBLog.e(TAG, "command: " + command + "\n" + "data: " + data);
        switch (command) {
            case 1: {
                try {
                    // Command 1 carries compressed sync data; a decode error drops it.
                    String dataDecrypt = StringUtils.decompress(data);
                    DBLog.e(TAG, "COMMAND_SYNC_DATA: dataDecrypt = " + dataDecrypt);
                    processInitDataWhenConnected(dataDecrypt);
                } catch (IOException | Base64DecoderException e) {
                    e.printStackTrace();
                }
                break;
            }
            case 2: {
                // A sync reply arrived, so the 60-second dialog timeout is no longer needed;
                // checkSynchronizeDb now decides between a database download and the "up to date"
                // toast.
                if (mSyncHandler != null) {
                    mSyncHandler.removeCallbacksAndMessages(null);
                }
                checkSynchronizeDb(data);
                break;
            }

            case 97: {
                int result = Integer.parseInt(data);
                switch (result) {
                    // Result -1 only sets startTime to 9, which stops onConnected from sending
                    // command 97 with 8.
                    case -1:
                        startTime = 9;
                        break;
                    case 0:
                        showToast(R.string.info_apk_new);
                        startTime = 0;
                        break;
                    case 1:
                        // Sends 97 with 2 and opens the install prompt once; its callbacks send 97
                        // with 0 or 1, and startTime is set to 1 right after so repeats are
                        // ignored until a callback sets it to 9.
                        if (startTime != 1) {
                            sendCommandBox(97, 2);
                            showInputDialog(R.string.info_install_update, R.string.title_ok, R.string.title_cancel, new IObjectResultListenr() {
                                @Override
                                public void onAction() {
                                    sendCommandBox(97, 0);
                                }

                                @Override
                                public void onActionDone() {
                                    sendCommandBox(97, 1);
                                    startTime = 9;
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    startTime = 9;
                                }
                            });
                            startTime = 1;
                        }
                        break;
                    case 3:
                        // Like result 1 but without sending 97 with 2: any download-status dialog
                        // is closed first, then the install prompt opens once, guarded by
                        // startTime 3.
                        if (startTime != 3) {
                            dismissDialogStatusDownload();
                            showInputDialog(R.string.info_install_apk, R.string.title_ok, R.string.title_cancel, new IObjectResultListenr() {
                                @Override
                                public void onAction() {
                                    sendCommandBox(97, 0);
                                    startTime = 9;
                                }

                                @Override
                                public void onActionDone() {
                                    sendCommandBox(97, 1);
                                    startTime = 9;
                                }
                            }, new IDBCallback() {
                                @Override
                                public void onAction() {
                                    startTime = 9;
                                }
                            });
                            startTime = 3;
                        }
                        break;
                    case 9:
                        startTime = 9;
                        break;
                    case 6:
                        // Result 6 closes the download-status dialog and sets startTime to -1, so
                        // later results 1 and 3 can prompt again.
                        dismissDialogStatusDownload();
                        startTime = -1;
                        break;
                    case 5:
                        // Result 5 opens the download-status dialog.
                        createDialogStatusDownload(R.string.info_box_downloading);
                        break;
                    default:
                        break;
                }
                break;
            }
            case 6:
                // Command 6 payload is "type|compressed song JSON", handed to addSongToList.
                processSelectStateFromServer(data);
                break;
            case 7:
                if (!StringUtils.isEmptyString(data)) {
                    // Command 7 names a song id; views refresh only when that id was actually in
                    // the selected list.
                    if (mTotalDataMng.removeSelectedSong(data)) {
                        notifyDataWhenSelectTrack(data);
                        notifyDataAll();
                    }
                }
                break;
            case 99:
                try {
                    if (!TextUtils.isEmpty(data)) {
                        // Command 99 payload fields are split on runs of pipes; a numeric first
                        // field picks a sub-case and the second field holds its value.
                        String dataSetting[] = data.split("\\|+");
                        DBLog.e("TAG_KTV", "KTV_SETTING:" + dataSetting[0]);
                        if (StringUtils.isNumber(dataSetting[0])) {
                            int typeDelete = Integer.parseInt(dataSetting[0]);
                            switch (typeDelete) {
                                case 3:
                                    // Sub-case 3 stores the auto-next flag parsed from "true" or
                                    // "false".
                                    CachedUtils.setIsAutoNext(Boolean.parseBoolean(dataSetting[1]));
                                    break;
                                case 4:
                                    Log.e("Command", "processs INFORMATION");
                                    // Sub-case 4 is the reply to the About us request; its Base64
                                    // info opens the screen.
                                    gotoAboutUs(Base64Utils.decode(dataSetting[1]));
                                    break;
                                case 5:
                                    Log.e("Command", "processs warranty");
                                    // Sub-case 5 is the reply to the warranty request; the box's
                                    // decoded text comes first, then the text cached by the menu.
                                    String info = Base64Utils.decode(dataSetting[1]) + "\n" + CachedUtils.getWarranty();
                                    MessageDialog messageDialog = new MessageDialog(MainActivity.this);
                                    messageDialog.setMessageTitle(getString(R.string.menu_option_check_guarantee));
                                    messageDialog.setMessageDes(info);
                                    messageDialog.setMessageButtonYes(getString(R.string.title_ok));
                                    messageDialog.setOnClickListener(new MessageDialog.onClickListener() {
                                        @Override
                                        public void onClickYes() {
                                        }

                                        @Override
                                        public void onClickNo() {
                                        }
                                    });
                                    messageDialog.show();
                                    break;
                                case 8:
                                    // Sub-case 8 stores whether NAS is enabled.
                                    CachedUtils.setEnableNas(Boolean.parseBoolean(dataSetting[1]));
                                    break;
                                case 9:
                                    // Sub-case 9 opens the delete screen only when the serial sent
                                    // matches this device's serial.
                                    String serialNumber = dataSetting[1];
                                    String serialLocal = ApplicationUtils.getSerialNumber();
                                    if (serialLocal.equals(serialNumber)) {
                                        goToFragmentDelete();
                                    }
                                    break;
                                case 11:
                                    break;
                                case 13:
                                    // Sub-cases 13, 15, 17, 18 and 26 each store one boolean flag;
                                    // 17 also tells an open Settings screen about the change.
                                    CachedUtils.setEnableL4(Boolean.parseBoolean(dataSetting[1]));
                                    break;
                                case 15:
                                    CachedUtils.setIsSearchL4Server(Boolean.parseBoolean(dataSetting[1]));
                                    break;
                                case 45:
                                    String dataTitleConnection = Base64Utils.decode(data.split("\\|+")[1]);
                                    String[] dataSplit = dataTitleConnection.split("\n");
                                    if (dataSplit.length > 1) {
                                        String seconLine = dataSplit[1];
                                        if (seconLine != null) {
                                            String firstLine = dataSplit[0];
                                            String[] contentfirstLine = seconLine.split(" ");
                                            if (contentfirstLine.length > 2) {
                                                String time = contentfirstLine[2];
                                                if (time != null && !TextUtils.isEmpty(time.replace(".", ""))) {
                                                    TextUtils.isEmpty(firstLine);
                                                }

                                            }
                                        }
                                    }
                                    break;

                                case 17:
                                    CachedUtils.setSearchYoutube(Boolean.parseBoolean(dataSetting[1]));
                                    if (currentFragment instanceof SettingFragment)
                                        ((SettingFragment) currentFragment).changeSetupSearchYoutube(Boolean.parseBoolean(dataSetting[1]));
                                    break;
                                case 18:
                                    CachedUtils.setSearchSoundCloud(Boolean.parseBoolean(dataSetting[1]));
                                    break;

                                case 26:
                                    CachedUtils.setIsScoreMode(Boolean.parseBoolean(dataSetting[1]));
                                    break;
                                // Any other numeric sub-case sends its decoded second field to an
                                // open Settings screen as a message for that sub-case number.
                                default:
                                    DBLog.e(TAG, "COMMAND_KTV_SETTING - 1");
                                    String information = Base64Utils.decode(dataSetting[1]);
                                    if (currentFragment instanceof SettingFragment) {
                                        ((SettingFragment) currentFragment).showDialogMessage(typeDelete, information);
                                    }
                                    break;
                            }
                        } else {
                            // a non-numeric payload carries the encoded box settings
                            String boxSettingData = Base64Utils.decode(dataSetting[0]);
                            if (!TextUtils.isEmpty(boxSettingData)) {
                                controlSettingBox(boxSettingData);
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 213:
                // Command 213 with "1" is handed to an open Settings screen, otherwise shown as a
                // short toast.
                if ("1".equals(data)) {
                    if (this.currentFragment instanceof SettingFragment) {
                        SettingFragment settingFragment = (SettingFragment) this.currentFragment;
                        settingFragment.handleDownloadSyrevioRandomSuccess();
                    } else {
                        Toast.makeText(this, "Download Syrevio Random thành công!", Toast.LENGTH_SHORT).show();
                    }
                }
                break;
            case 198:
                // Command 198 stores the first field as the KTV id and the current time; an open
                // Settings screen then refreshes its search options.
                if (!TextUtils.isEmpty(data)) {
                    String dataSetting[] = data.split("\\|+");
                    CachedUtils.setKtvId(dataSetting[0]);
                    CachedUtils.setTimeConfig(System.currentTimeMillis());
                    Log.d(TAG, "checkBoxExitKTV: " + dataSetting[0]);
                }
                if (currentFragment instanceof SettingFragment) {
                    ((SettingFragment) currentFragment).updateUISearchYoutube();
                    ((SettingFragment) currentFragment).updateUISearchSoundClound();
                }
                break;
            case 199:
                // Command 199 clears the KTV id and also stores the current time, then refreshes
                // Settings the same way.
                CachedUtils.setKtvId("");
                Log.e(TAG, "checkBoxExitKTV: NULL ");
                CachedUtils.setTimeConfig(System.currentTimeMillis());
                if (currentFragment instanceof SettingFragment) {
                    ((SettingFragment) currentFragment).updateUISearchYoutube();
                    ((SettingFragment) currentFragment).updateUISearchSoundClound();
                }
                break;
            case 30:
                // KTV reply, only handled for the current synchronization port
                try {
                    // A payload of "3" is ignored; otherwise it is "command|port|Base64 payload".
                    // Command -2 updates the KTV screen with -10 and no data, -5 passes the
                    // decoded text as it is, and any other command passes the text parsed as KTV
                    // id information.
                    if (!data.equals(String.valueOf(3))) {
                        String strCommandKtv[] = data.split("\\|+");
                        if (Integer.parseInt(strCommandKtv[1]) == mPortSynchonization) {
                            int ktvCommand = Integer.parseInt(strCommandKtv[0]);
                            if (ktvCommand == -2) {
                                if (currentFragment instanceof KTVFragment)
                                    ((KTVFragment) currentFragment).updateUI(-10, null, false);
                            } else {
                                String ipConnection = Base64Utils.decode(strCommandKtv[2].trim());
                                if (ktvCommand == -5) {
                                    ((KTVFragment) currentFragment).updateUI(1, ipConnection, false);
                                } else {
                                    ((KTVFragment) currentFragment).updateUI(ktvCommand, JsonParsingUtils.parsingKTVIdInformation(this, ipConnection), false);
                                }
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 19:
                try {
                    // Command 19 with "1" only marks USB as present; any other payload is a
                    // compressed directory listing parsed by processLoadDataUsb.
                    if (data.equals(String.valueOf(1))) {
                        updateStateUsb(1);
                    } else {
                        String dataDecrypt = StringUtils.decompress(data);
                        DBLog.e(TAG, "===============> COMMAND_LOAD_PATH_USB = " + dataDecrypt);
                        processLoadDataUsb(dataDecrypt);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case 50:
                processDurationMedia(data);
                break;
            case 77:
                if (!StringUtils.isEmptyString(data)) {
                    try {
                        // Command 77 sets the sync port; a non-numeric value keeps the old port.
                        mPortSynchonization = Integer.parseInt(data);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
            case 86:
                try {
                    // Command 86 carries the lip state; 2 shows the closed icon and any other
                    // number the open icon.
                    int lip = Integer.parseInt(data);
                    setIconButtonLip(lip);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case 100:
                if (!StringUtils.isEmptyString(data)) {
                    // Command 100 carries a version label for the NAS song list; only a label
                    // different from the cached one starts a download from the cached NAS address
                    // on port 8888, path /data_nas/tabyt.json.
                    if (!data.equals(CachedUtils.getVersionYTNas())) {
                        String source = String.format("http://%1$s:%2$s", CachedUtils.getNasYoutubeIP(), "8888") + "/data_nas/tabyt.json";
                        mTotalDataMng.downloadDataNasOffline(this, source, new DownloadDataNasListener() {
                            @Override
                            public void onDownloadData(String nameFile) {
                                // The version is stored only once the file has arrived, so a
                                // failed download is tried again when the same label comes next.
                                CachedUtils.setVersionYtNas(data);
                                readJsonData(nameFile, 1);
                            }
                        });
                    }
                }
                break;

            case 101:
                if (!StringUtils.isEmptyString(data)) {
                    // Command 101 is the same flow for the tabsc.json list, with its own cached
                    // version and read type 2.
                    if (!data.equals(CachedUtils.getVersionScNas())) {
                        String source = String.format("http://%1$s:%2$s", CachedUtils.getNasYoutubeIP(), "8888") + "/data_nas/tabsc.json";
                        mTotalDataMng.downloadDataNasOffline(this, source, new DownloadDataNasListener() {
                            @Override
                            public void onDownloadData(String nameFile) {
                                CachedUtils.setVersionScNas(data);
                                readJsonData(nameFile, 2);
                            }
                        });
                    }
                }
                break;

            default:
                // Commands 214 and 215 both carry the resulting pitch value, whichever button was
                // pressed.
                if (command == 214 || command == 215) {
                    try {

                        int pitch = Integer.parseInt(data);
                        setUpInfoForPitch(pitch);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                break;
        }

    }

    /**
     * Shows the pitch on one button: 3 puts "+3" on the raise button, -2 puts "-2" on the lower
     * button, and 0 resets them to "+" and "-". A non-zero value changes only one button, so the
     * other keeps its last text.
     */
    private void setUpInfoForPitch(int pitch) {
        String s = String.valueOf(pitch);
        if (pitch > 0) {
            s = "+" + s;
            binding.btnIncreasingPitch.setText(String.valueOf(s));
        } else if (pitch == 0) {
            binding.btnDecreasingPitch.setText("-");
            binding.btnIncreasingPitch.setText("+");
        } else binding.btnDecreasingPitch.setText(String.valueOf(s));
    }

    private void goToFragmentDelete() {
        changeFragment(new DeleteFragment(), false, DeleteFragment.class.getName());
    }

    /**
     * Replaces a local song table from a downloaded JSON file, on a light background executor:
     * type 1 reads the "song" array into the YT table, type 2 reads the "soundcloud" array into
     * the SC table. A JSON error leaves the tables unchanged.
     */
    public void readJsonData(String json, int type) {
        Log.e("NasDataLog", "read");
        DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                String data = ApplicationUtils.loadJSONFromFile(json);
                JSONObject jsonOb = null;
                Gson gson = new GsonBuilder().create();
                try {
                    jsonOb = new JSONObject(data);
                    if (!StringUtils.isEmptyString(data)) {
                        SongObjectRealm songObjectRealm = null;
                        SongSoundCloud songSoundCloud = null;
                        if (type == 1) {
                            JSONArray jsonArray = jsonOb.getJSONArray("song");
                            if (jsonArray.length() > 0) {
                                ArrayList<SongObjectRealm> songObjectRealms = new ArrayList<>();
                                for (int i = 0; i < jsonArray.length(); i++) {
                                    songObjectRealm = gson.fromJson(jsonArray.get(i).toString(), SongObjectRealm.class);
                                    if (songObjectRealm != null) {
                                        // Builds the search key from title plus channel after
                                        // deAccent, with whitespace, '-' and '|' removed; for
                                        // example title "My Song" and channel "A-B" end as
                                        // "MySongAB" apart from what deAccent changes.
                                        songObjectRealm.setForSearch(ApplicationUtils.deAccent((songObjectRealm.getTitle() + songObjectRealm.getChannel())).replaceAll("\\s", "").replace("-", "").replace("|", ""));
                                        songObjectRealms.add(songObjectRealm);
                                    }
                                }
                                Log.e("NasJsonLog", "json: " + jsonArray.get(0));
                                Log.e("NasJsonLog", "json: " + songObjectRealms.size());
                                Log.e("NasJsonLog", "song realm object: " + songObjectRealms.get(0).getForSearch());
                                // The old table is deleted only when at least one row parsed, then
                                // the new rows are added, so the table is swapped as a whole; the
                                // stored total is the parsed count.
                                if (songObjectRealms.size() > 0) {
                                    dbHelper.deleteDataYT();
                                    dbHelper.addListSongYT(songObjectRealms);
                                }
                                CachedUtils.setTotalYoutubeOffline(songObjectRealms.size());
                            }
                        } else if (type == 2) {
                            JSONArray jsonArraysc = jsonOb.getJSONArray("soundcloud");
                            if (jsonArraysc.length() > 0) {
                                ArrayList<SongSoundCloud> songSoundClouds = new ArrayList<>();
                                for (int i = 0; i < jsonArraysc.length(); i++) {
                                    songSoundCloud = gson.fromJson(jsonArraysc.get(i).toString(), SongSoundCloud.class);
                                    if (songSoundCloud != null) {
                                        // The search key here is title plus username after
                                        // deAccent with only whitespace removed; the four setters
                                        // that follow store back the values they read.
                                        songSoundCloud.setForSearch(ApplicationUtils.deAccent((songSoundCloud.getTitle() + songSoundCloud.getUsername())).replaceAll("\\s", ""));
                                        songSoundCloud.setArtlink(songSoundCloud.getArtlink());
                                        songSoundCloud.setPlink(songSoundCloud.getPlink());
                                        songSoundCloud.setSongid(songSoundCloud.getSongid());
                                        songSoundCloud.setWavelink(songSoundCloud.getWavelink());
                                        songSoundClouds.add(songSoundCloud);
                                    }
                                }
                                Log.e("NasJsonLog", "json sc: " + jsonArraysc.get(0));
                                Log.e("NasJsonLog", "json sc: " + songSoundClouds.size());
                                Log.e("NasJsonLog", "song realm object sc: " + songSoundClouds.get(0).getForSearch());
                                if (songSoundClouds.size() > 0) {
                                    dbHelper.deleteAllSC();
                                    dbHelper.addListSongSC(songSoundClouds);
                                }
                                CachedUtils.setTotalSoundCloudOffline(songSoundClouds.size());
                            }
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Expects "selectType|compressed song JSON"; fewer than two fields or a decode error drops the
     * update.
     */
    private synchronized void processSelectStateFromServer(String data) {
        try {
            if (!StringUtils.isEmptyString(data)) {
                String strBoxSelect[] = data.split("\\|+");
                if (strBoxSelect != null && strBoxSelect.length >= 2) {
                    int selectType = Integer.parseInt(strBoxSelect[0]);
                    String dataDecrypt = StringUtils.decompress(strBoxSelect[1]);
                    if (!StringUtils.isEmptyString(dataDecrypt)) {
                        addSongToList(selectType, dataDecrypt);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Parses the decoded settings JSON off the UI thread, then stores the box name and passes the
     * object to an open Settings screen on the UI thread; a parse failure is only logged.
     */
    private void controlSettingBox(String messSetting) {
        DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
            @Override
            public void run() {
                try {
                    final SettingBoxObject boxSetting = ParserUtil.fromJson(messSetting, SettingBoxObject.class);
                    if (boxSetting != null) {
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                CachedUtils.setBoxName(boxSetting.getBoxName());
                                if (currentFragment instanceof SettingFragment)
                                    ((SettingFragment) currentFragment).updateUI(boxSetting);
                            }
                        });
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });

    }

    /**
     * Adds a song the box reports as selected. The selected type from the box is compared with the
     * type already recorded for that id, so the same event is not applied twice: 55 after 55 is
     * ignored, and any mix of 54 and 56 is ignored.
     */
    private synchronized void addSongToList(int selectType, String data) {
        try {
            if (!StringUtils.isEmptyString(data)) {
                notifyDataAll();
                Gson gson = new GsonBuilder().create();

                Log.e("addSongToList", "decryptData: " + data);
                SongObject songObject = gson.fromJson(data, SongObject.class);
                if (songObject != null) {
                    // A song without a description gets the localized "unknown" text so the
                    // playlist rows always have a second line.
                    if (TextUtils.isEmpty(songObject.getDescription()))
                        songObject.setDescription(getString(R.string.title_unknown));

                    // Online songs fetch their image links through the data manager, with the
                    // active flag passed along.
                    if (songObject.isOnline())
                        mTotalDataMng.getLinkImgOfSongs(songObject, songObject.isActive());
                    int typeSelected = mTotalDataMng.getTypeSelected(songObject.getId());
                    if (selectType == 55 && typeSelected == 55)
                        return;
                    if ((selectType == 54 || selectType == 56) &&
                            (typeSelected == 54 || typeSelected == 56))
                        return;

                    // After a real change the views refresh and the 30-second reset timer
                    // restarts; see startCheckReset.
                    if (mTotalDataMng.addSong(songObject, selectType, typeSelected)) {
                        notifyDataAll();
                        startCheckReset(true);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Sends a song to the box with action 3 or 4 as chosen by the caller; ids starting with "Y"
     * are marked online first. When not connected the user gets a toast instead, through the
     * variant that can be called from a background thread.
     */
    private void selectInsertSongToBox(SongObject songObject, int action) {
        try {
            if (mConnectMng.isConnect()) {
                if (songObject.getId().startsWith("Y")) { //online
                    songObject.setIsOnline(true);
                    senDataFromToBox(songObject, action);
                    Log.e("TAG", "not get link stream youtube: " + songObject.getVideoPath());
                } else {
                    senDataFromToBox(songObject, action);
                }
            } else {
                showToastWithRunnable(R.string.info_request_connection);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showPopUpSong(SyrevioDataObject object) {
        SongObject songObject = (SongObject) object;
        SongDialog popup = new SongDialog(this);
        popup.setmSongObject(object);
        popup.setAnimation(false);
        popup.setAnimation(false);
        popup.setOnClickListener(new SongDialog.onClickListener() {
            @Override
            public void onClickSelect(SyrevioDataObject songObject) {
                final SongObject object = (SongObject) songObject;
                object.setIsProcessingData(true);
                notifyDataAll();
                if (currentFragment instanceof FileFragment && mFileObject != null) {
                    // In the file browser the recorded type is looked up by the file id plus "_U",
                    // the same id onAction gives the song; a file already recorded as 54, 55 or 56
                    // is not sent again, otherwise its path goes with command 29.
                    int typeSelected = mTotalDataMng.getTypeSelected(
                            String.valueOf(mFileObject.getId()).concat("_U"));
                    switch (typeSelected) {
                        case 55:
                        case 56:
                        case 54:
                            return;
                        default: {
                            mConnectMng.sendCommand(29, mFileObject.getPath());
                            return;
                        }
                    }
                } else DBExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                    @Override
                    public void run() {
                        if (!object.getId().isEmpty() && object.getId().startsWith("S")) {
                            String audioSC = SoundCloudParseUtils.getLinkSC(object.getVideoPath());
                            object.setAudioSC(audioSC);
                        }

                        selectInsertSongToBox(object, 3);
                    }
                });

            }

            @Override
            public void onClickInsert(SyrevioDataObject songObject) {
                SongObject object = (SongObject) songObject;
                object.setIsProcessingData(true);
                notifyDataAll();
                if (currentFragment instanceof FileFragment && mFileObject != null) {
                    int typeSelected = mTotalDataMng.getTypeSelected(
                            String.valueOf(mFileObject.getId()).concat("_U"));
                    switch (typeSelected) {
                        case 55:
                        case 56:
                            return;
                        default: {
                            // Insert in the file browser sends the path with command 4 unless the
                            // file is recorded as 55 or 56.
                            mConnectMng.sendCommand(4,
                                    mFileObject.getPath());
                            return;
                        }
                    }
                } else {
                    DBExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                        @Override
                        public void run() {
                            if (object.getId().startsWith("S")) {
                                String audioSC = SoundCloudParseUtils.getLinkSC(object.getVideoPath());
                                object.setAudioSC(audioSC);
                            }

                            selectInsertSongToBox(object, 4);
                        }
                    });

                }
            }

            @Override
            public void onClickDelete(SyrevioDataObject songObject) {
                // A song recorded as 56 cannot be removed. Otherwise it is removed from the local
                // list right away, the views refresh, and the box gets command 7 with the id.
                SongObject songObj = (SongObject) songObject;
                int typeSelected = mTotalDataMng.getTypeSelected(songObj.getId());
                switch (typeSelected) {
                    case 56:
                        return;
                    default: {
                        songObj.setIsProcessingData(false);
                        if (mTotalDataMng.removeSelectedSong(songObj.getId())) {
                            notifyDataWhenSelectTrack(null);
                            notifyDataAll();
                        }
                        mConnectMng.sendCommand(7, songObj.getId());
                    }
                }
            }
        });
        popup.show();
    }

    /**
     * Parses the sync JSON on a background thread, then hands a non-null result to
     * postExecuteProcessInitData on the UI thread; a parse error drops it.
     */
    private void processInitDataWhenConnected(String dataDecrypt) {
        try {
            DBExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                @Override
                public void run() {
                    try {
                        final SyncDataObject mSyncDataObject = ParserUtil.fromJson(dataDecrypt, SyncDataObject.class);
                        if (mSyncDataObject != null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DBLog.e(TAG, "processInitDataWhenConnected " + String.valueOf(mSyncDataObject));
                                    postExecuteProcessInitData(mSyncDataObject);
                                }
                            });
                        }

                    } catch (Exception e) {
                        e.printStackTrace();
                    }

                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Restarted by every touch release: clears any running interval and starts a new one that
     * ticks every 30 minutes on the io scheduler. Each tick clears Glide's memory cache on the UI
     * thread, then on a background thread steps count30Minute, returns to Home every second tick
     * when another fragment is showing, and reloads online data.
     */
    public void autoLoadingList() {
        DBLog.e("TAG", "autoLoadingList");
        disposables.clear();
        disposables.add(
                Observable.interval(30, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(@NonNull Long tick) {
                                DBLog.e("TAG", "autoLoadingList ---> onNext");

                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Glide.get(getApplicationContext()).clearMemory();

                                    }
                                });

                                DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
                                    @Override
                                    public void run() {
                                        if (count30Minute >= 2) {
                                            count30Minute = 1;
                                            // changeFragment tags fragments with their simple
                                            // class name, so this compares with the same kind of
                                            // name.
                                            if (currentFragment.getTag() != null && !currentFragment.getTag().equals(HomeFragment.class.getSimpleName())) {
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        hideKeyboardLayout();
                                                        changeFragment(new HomeFragment(), false, HomeFragment.class.getName());
                                                    }
                                                });

                                            }

                                        } else {
                                            count30Minute++;
                                        }
                                        // Online data reloads on every tick, not only when
                                        // returning to Home.
                                        loadingDataOnline();
                                    }
                                });

                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                DBLog.e("TAG", "autoLoadingList ---> onError");
                            }

                            @Override
                            public void onComplete() {
                                DBLog.e("TAG", "autoLoadingList ---> onComplete");
                            }
                        })
        );
    }

    /**
     * Glide's memory cache can only be cleared on the main thread, hence the post; the presenter
     * then reloads favourites, and its onSuccess makes Home reload its online data.
     */
    private void loadingDataOnline() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                Glide.get(getApplicationContext()).clearMemory();
            }
        });
        iSplashPresenterImp.getSongFav();
    }

    /**
     * Applies sync data in a fixed order: the serial check first (it may offer a resync), then KTV
     * id, NAS and pitch labels reset to 0, then cached options, view visibility, the selected list
     * and the remote button states. Any exception stops the rest of the steps.
     */
    private void postExecuteProcessInitData(final SyncDataObject syncDataObject) {
        if (syncDataObject != null) {
            try {
                checkSerialBox(syncDataObject);
                updateKtvId(getApplicationContext(), syncDataObject.getKtvId());
                updateNas(syncDataObject.getNas());
                setUpInfoForPitch(0);
                Log.e("NasDataLog", "syncDataObject.getNasYoutubeIp()" + syncDataObject.getNasYoutubeIp());
                Log.e("NasDataLog", "isMallMode" + syncDataObject.isMallMode());
                Log.e("NasDataLog", "syncDataObject.getNasSoundcloudIp()" + syncDataObject.getNasSoundcloudIp());
                Log.e("NasDataLog", "typeBox:" + syncDataObject.getTypeBox());
                // NAS addresses and the app version are replaced only by non-empty values, so a
                // sync without them keeps the old ones; the fields below are always replaced.
                if (!StringUtils.isEmptyString(syncDataObject.getNasYoutubeIp())) {
                    CachedUtils.setNasYoutubeIP(syncDataObject.getNasYoutubeIp());
                }
                if (!StringUtils.isEmptyString(syncDataObject.getNasSoundcloudIp())) {
                    CachedUtils.setNasSoundCloudIP(syncDataObject.getNasSoundcloudIp());
                }
                if (!StringUtils.isEmptyString(syncDataObject.getVersionYoutubeApp())) {
                    CachedUtils.setVersionAppYoutube(syncDataObject.getVersionYoutubeApp());
                }
                if (!StringUtils.isEmptyString(syncDataObject.getIpV4())) {
                    CachedUtils.setIpV4(Boolean.parseBoolean(syncDataObject.getIpV4()));
                }
                CachedUtils.setEnableMusicMode(syncDataObject.isMusic_mode());

                CachedUtils.setAuthRainBow(syncDataObject.getTokenRainbow());
                CachedUtils.setIPAddress(syncDataObject.getIPAddress());
                CachedUtils.setScoreModeYT(syncDataObject.isScoreModeYt());
                CachedUtils.setQualityYoutube(syncDataObject.getServer_youtube());
                CachedUtils.setIsScoreMode(syncDataObject.isScoreSyrevio());
                // Pitch controls follow the tone flag, and the voucher and QR tabs appear only in
                // mall mode.
                new Handler(Looper.getMainLooper()).post(new Runnable() {
                    @Override
                    public void run() {
                        if (binding != null) {
                            binding.pitchLayout.setVisibility(syncDataObject.isTone() ? View.VISIBLE : View.GONE);
                            binding.rlVoucher.setVisibility(syncDataObject.isMallMode() ? View.VISIBLE : View.GONE);
                            binding.rlQrcode.setVisibility(syncDataObject.isMallMode() ? View.VISIBLE : View.GONE);
                        }
                    }
                });
                setOptionYoutube(syncDataObject.getOptionYoutube());
                CachedUtils.setEnableMallMode(syncDataObject.isMallMode());
                updateListSelectedSong(syncDataObject);
                updateStateOfRemoteButton(syncDataObject);

                CachedUtils.setEnableL4(syncDataObject.isEnableL4());
                CachedUtils.setYoutubeSafeSearch(syncDataObject.getSafe_search());
                CachedUtils.setEnableYoutubeNas(syncDataObject.isEnableYtNas());
                CachedUtils.setEnableSoundCloudNas(syncDataObject.isNasSoundCloudOff());


            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * A null option leaves the cache as it is; a new value clears the cached copy and stores the
     * raw option.
     */
    private void setOptionYoutube(String optionString) {
        if (optionString != null) {
            CachedUtils.setOptionYoutubeCached("");
            CachedUtils.setOptionYoutube(optionString);
        }
    }

    /**
     * Always stores a non-empty serial from the box. When a different serial was cached before,
     * the gateway sync stops and the user is offered a resync of the same kind as the menu's Sync
     * item; the message names one of two box labels depending on whether the new serial starts
     * with "b".
     */
    private void checkSerialBox(SyncDataObject syncDataObject) {
        String serial = syncDataObject.getSerial();
        if (!TextUtils.isEmpty(serial)) {
            String serialCached = CachedUtils.getSerial();
            CachedUtils.setSerial(serial);
            if (!TextUtils.isEmpty(serialCached)) {
                if (!serialCached.equals(serial)) {
                    if (mCouchBaseMng != null) {
                        mCouchBaseMng.stopSyncGateway();
                    }
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            String msg;
                            if (CachedUtils.getSerial().startsWith("b"))
                                msg = String.format(getString(R.string.info_confirm_sync_change_ktv), "BeatX");
                            else msg = String.format(getString(R.string.info_confirm_sync_change_ktv), "PlayX");
                            MessageDialog messageDialog = new MessageDialog(MainActivity.this);
                            messageDialog.setMessageTitle(getString(R.string.title_info));
                            messageDialog.setMessageDes(msg);
                            messageDialog.setMessageButtonYes(getString(R.string.title_yes));
                            messageDialog.setMessageButtonNo(getString(R.string.title_no));
                            messageDialog.setOnClickListener(new MessageDialog.onClickListener() {
                                @Override
                                public void onClickYes() {
                                    if (mPortSynchonization > 0 && mCouchBaseMng != null) {
                                        mCouchBaseMng.stopSyncGateway();
                                        showProgressDialog(R.string.title_checking);
                                        CachedUtils.setVersionsAds(0);
                                        loadingDataOnline();
                                        DBExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                                            @Override
                                            public void run() {
                                                mConnectMng.sendCommand(2, mPortSynchonization);

                                                if (mSyncHandler != null) {
                                                    mSyncHandler.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            dismissProgressDialog();
                                                        }
                                                    }, 60000);
                                                }

                                            }
                                        });


                                    } else {
                                        showToast(R.string.info_request_connection);
                                    }

                                }

                                @Override
                                public void onClickNo() {

                                }
                            });
                            messageDialog.show();

                        }
                    });
                }
            }
        }
    }

    /**
     * Applies the play and lip state from sync data on the UI thread; -1 shows the play
     * background, anything else the pause background.
     */
    private void updateStateOfRemoteButton(final SyncDataObject syncDataObject) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    syncDataObject.getTrack();
                    binding.btnPlay.setBackgroundResource(syncDataObject.getStatePlay() == -1 ? R.drawable.bg_select_play :
                            R.drawable.bg_pause_selected);
                    int lipState = syncDataObject.getStateLip();
                    setIconButtonLip(lipState);
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }
        });
    }

    /**
     * Shows the first song of the list as the playing song in both the bottom bar and the playlist
     * header. A null argument falls back to the manager's list. The count shown comes from the
     * manager's selected size, not the list passed in. Returns true when the list has at least one
     * song, false when it is empty or an error occurs.
     */
    public boolean updateNumberSelected(ArrayList<SongObject> mListPlaylist) {
        try {
            if (mListPlaylist == null) {
                mListPlaylist = mTotalDataMng.getListSelectedSongs();
            }
            if (mListPlaylist != null && mListPlaylist.size() > 0) {
                binding.tvCountPlaylist.setText(String.valueOf(mTotalDataMng.getSelectedSize()));
                SongObject songObject = mListPlaylist.get(0);
                if (songObject != null && !TextUtils.isEmpty(songObject.getFullName())) {
                    binding.tvSongPlaying.setText(songObject.getFullName());
                    binding.tvSongAuthor.setText(songObject.getDescription());
                    Glide.with(this).load(songObject.getPathImage(MainActivity.this, songObject))
                            .transform(new CenterCrop(), new RoundedCorners(16))
                            .error(R.drawable.song_default)
                            .into(binding.imgSong);

                    binding.tvSongPlayingPlaylist.setText(songObject.getFullName());
                    binding.tvSongAuthorPlaylist.setText(songObject.getDescription());
                    Glide.with(this).load(songObject.getPathImage(MainActivity.this, songObject))
                            .transform(new CenterCrop(), new RoundedCorners(16))
                            .error(R.drawable.song_default)
                            .into(binding.imgSongPlaylist);
                }
                return true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Posted to the UI thread because command 86 and sync data can call it from either thread; 2
     * shows the closed icon and every other value the open icon.
     */
    private void setIconButtonLip(int lipState) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                switch (lipState) {
                    case 2:
                        binding.btnLip.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bt_lip_close));
                        break;
                    default:
                        binding.btnLip.setImageDrawable(ContextCompat.getDrawable(getApplicationContext(), R.drawable.bt_lip_open));
                        break;
                }
            }
        });
    }

    /**
     * Replaces the selected list on a light background thread and refreshes views on the UI
     * thread; a sync without a list keeps the current selection.
     */
    private void updateListSelectedSong(final SyncDataObject syncDataObject) {
        try {
            DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
                @Override
                public void run() {
                    final ArrayList<SongObject> mListSongObjects = syncDataObject.getListSongObjects();
                    if (mListSongObjects != null) {
                        mTotalDataMng.setListSelectedSongs(mListSongObjects);
                        runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                notifyDataWhenSelectTrack(null);
                                notifyDataAll();
                            }
                        });

                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Rebuilds the bottom bar and playlist from the manager's selected list on the UI thread.
     * Example: four songs shows song 0 in the bar and songs 1 to 3 in the adapter; an empty or
     * null list clears the adapter and hides the bar.
     */
    public void setUpInfoPlaylist() {
        try {
            runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    if (binding != null) {
                        ArrayList<SongObject> mListSongObjects = mTotalDataMng.getListSelectedSongs();
                        if (mListSongObjects != null && mListSongObjects.size() > 0) {
                            binding.layoutPlayingSong.setVisibility(View.VISIBLE);
                            updateNumberSelected(mListSongObjects);
                            if (mListPlaylist != null) {
                                mListPlaylist.clear();
                            } else mListPlaylist = new ArrayList<>();
                            // subList(1, size) skips the playing song; with one song it is empty,
                            // so only the bar shows.
                            mListPlaylist.addAll(mListSongObjects.subList(1, mListSongObjects.size()));
                            // The adapter is created once with mListPlaylist; later calls refill
                            // that same list and only notify it.
                            if (mPlaylistAdapter == null) {
                                mPlaylistAdapter = new PlaylistAdapter(MainActivity.this, mListPlaylist);
                                binding.listPlaylist.setAdapter(mPlaylistAdapter);
                                mPlaylistAdapter.setSyrevioDataListener(MainActivity.this);

                            } else {
                                mPlaylistAdapter.notifyDataSetChanged();
                            }
                        } else {
                            if (mListPlaylist != null) {
                                mListPlaylist.clear();
                                if (mPlaylistAdapter != null) {
                                    mPlaylistAdapter.notifyDataSetChanged();
                                }

                            }
                            binding.layoutPlayingSong.setVisibility(View.GONE);
                        }
                    }

                }
            });

        } catch (Exception e) {
        }
    }

    /**
     * Lets each list fragment mark the given song id, or clear its marks for null; FileFragment is
     * included here but not in notifyDataAll.
     */
    public void notifyDataWhenSelectTrack(String songId) {
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).selectTrack(songId);
        }
        if (currentFragment instanceof SearchNormalFragment) {
            ((SearchNormalFragment) currentFragment).selectTrack(songId);
        }
        if (currentFragment instanceof ChannelDetailFragment) {
            ((ChannelDetailFragment) currentFragment).selectTrack(songId);
        }

        if (currentFragment instanceof FileFragment) {
            ((FileFragment) currentFragment).selectTrack(songId);
        }
    }


    /**
     * Refreshes the playlist and the one list fragment that is showing, so rows redraw after any
     * change to the selected songs.
     */
    private void notifyDataAll() {
        setUpInfoPlaylist();
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).notifyData();
        } else if (currentFragment instanceof SearchNormalFragment) {
            ((SearchNormalFragment) currentFragment).notifyData();
        } else if (currentFragment instanceof ChannelDetailFragment) {
            ((ChannelDetailFragment) currentFragment).notifyData();
        }
    }

    private Handler mResetHandler = new Handler();

    /**
     * Restarts a 30-second timer that clears fragment marks with notifyDataWhenSelectTrack(null);
     * false only cancels a pending timer, and a new call drops the previous one.
     */
    public void startCheckReset(boolean isStart) {
        try {
            if (mResetHandler != null) {
                mResetHandler.removeCallbacksAndMessages(null);
            }
            if (isStart) {
                mResetHandler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        notifyDataWhenSelectTrack(null);
                    }
                }, 30000);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * An empty address disables NAS and clears the stored address.
     */
    private void updateNas(String nasIp) {
        if (!TextUtils.isEmpty(nasIp)) {
            CachedUtils.setEnableNas(true);
            CachedUtils.setNasIp(nasIp);
        } else {
            CachedUtils.setEnableNas(false);
            CachedUtils.setNasIp("");
        }

    }

    /**
     * Stores the KTV id, or an empty string for a missing one, and returns whether one was set.
     */
    private boolean updateKtvId(Context context, String ktvId) {
        if (!TextUtils.isEmpty(ktvId)) {
            CachedUtils.setKtvId(ktvId);
            return true;
        }
        CachedUtils.setKtvId("");
        return false;
    }


    /**
     * Compares the box's database checksums with local ones in a DBTask. data is
     * "md5Basic/md5Download|port", e.g. "abc/def|5000" gives "abc" and "def" when the sync port is
     * 5000; a different port or a port of 0 leaves the box values null. Local checksums come from
     * checks.dat and checks_download.dat, the copies startCheckDatabase writes after a download.
     */
    public void checkSynchronizeDb(final String data) {
        mDBTask = new DBTask(new IDBTaskListener() {
            private String md5BoxBasic;
            private String md5BoxDownload;
            private String md5DeviceBasic;
            private String md5DeviceDownload;

            private boolean isChangeDBBasic;
            private boolean isChangeDBDownload;

            @Override
            public void onDoInBackground() {
                try {
                    if (!StringUtils.isEmptyString(data)) {
                        String serverSynchonization[] = data.split("\\|+");
                        if (serverSynchonization != null && serverSynchonization.length >= 2) {
                            int portSynchonization = Integer.parseInt(serverSynchonization[1]);
                            String[] syncportSplit = serverSynchonization[0].split("/");
                            if (portSynchonization == mPortSynchonization && mPortSynchonization > 0) {
                                md5BoxBasic = syncportSplit[0];
                                if (syncportSplit.length >= 2) {
                                    md5BoxDownload = syncportSplit[1];
                                } else {
                                    // Without a "/" part there is no download checksum, so only
                                    // the basic database can count as changed.
                                    md5BoxDownload = null;
                                }
                            }
                        }
                    }

                    md5DeviceBasic = mTotalDataMng.getMd5OfDatabase("checks.dat");
                    DBLog.e(TAG, "2)===========> md5CurrentBasic = " + md5DeviceBasic + "\n"
                            + "               md5BoxBasic = " + md5BoxBasic);
                    md5DeviceDownload = mTotalDataMng.getMd5OfDatabase("checks_download.dat");
                    DBLog.e(TAG, "2)===========> md5DeviceDownload = " + md5DeviceDownload + "\n"
                            + "                md5BoxDownload = " + md5BoxDownload);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onPreExcute() {
                isChangeDBBasic = false;
                isChangeDBDownload = false;

            }

            @Override
            public void onPostExcute() {
                // A missing box checksum means no change, and the match ignores case; any change
                // starts startUpdateDatabase, otherwise the dialog closes, an "up to date" toast
                // shows and the gateway sync restarts.
                if (!StringUtils.isEmptyString(md5BoxBasic) && !md5BoxBasic.equalsIgnoreCase(md5DeviceBasic)) {
                    isChangeDBBasic = true;
                }

                if (!StringUtils.isEmptyString(md5BoxDownload) && !md5BoxDownload.equalsIgnoreCase(md5DeviceDownload)) {
                    isChangeDBDownload = true;
                }

                if (isChangeDBBasic || isChangeDBDownload)
                    startUpdateDatabase(isChangeDBBasic, isChangeDBDownload);
                else {
                    dismissProgressDialog();
                    showToast(R.string.info_synchonize_updated);

                    if (mCouchBaseMng != null) {
                        mCouchBaseMng.startSyncGateway(MainActivity.this);
                    }
                }
            }
        });
        mDBTask.execute();
    }

    /**
     * Downloads changed databases from the box at its gateway IP on port 8787 into a "datas"
     * folder on external storage. Only one run at a time is allowed through isDownloadingDB, and
     * with no gateway IP the dialog just closes. The manager's init-done flag is cleared for the
     * length of the download.
     */
    public void startUpdateDatabase(final boolean isChangeDBBasic, final boolean isChangeDBDownload) {
        if (isDownloadingDB) {
            dismissProgressDialog();
            return;
        }
        final String boxIp = ApplicationUtils.getIpGateway(this);
        if (!StringUtils.isEmptyString(boxIp)) {
            isDownloadingDB = true;
            File folder = new File(Environment.getExternalStorageDirectory(), "PlayXOne");
            if (!folder.exists()) {
                folder.mkdir();
            }
            final File mFolderData = new File(folder, "datas");
            if (!mFolderData.exists()) {
                mFolderData.mkdirs();
            }


            if (mCouchBaseMng != null) {
                mCouchBaseMng.setInitDone(false);
            }

            if (isChangeDBBasic) {
                final String urlDownload = String.format("http://%1$s:8787/", boxIp) + "datas/karaoke.cblite";

                // When both changed, karaoke.cblite is fetched first, and its callback, which runs
                // on success or failure, starts karaoke_download.cblite with no callback, so only
                // the second download leads to startCheckDatabase.
                if (isChangeDBDownload) {
                    DBLog.e(TAG, "Download FILE_KARAOKE_DATABASE & FILE_KARAOKE_DOWNLOAD_DATABASE");
                    downloadDatabase(urlDownload, mFolderData, "karaoke.cblite", new IDBCallback() {

                        @Override
                        public void onAction() {
                            String urlDownload = String.format("http://%1$s:8787/", boxIp)
                                    + "datas/karaoke_download.cblite";

                            downloadDatabase(urlDownload, mFolderData, "karaoke_download.cblite", null, isChangeDBBasic, isChangeDBDownload);
                        }
                    }, isChangeDBBasic, isChangeDBDownload);
                } else {
                    DBLog.e(TAG, "Download FILE_KARAOKE_DATABASE");
                    downloadDatabase(urlDownload, mFolderData, "karaoke.cblite", null, isChangeDBBasic, isChangeDBDownload);
                }
            } else if (isChangeDBDownload) {
                DBLog.e(TAG, "Download FILE_KARAOKE_DOWNLOAD_DATABASE");
                String urlDownloadFile = String.format("http://%1$s:8787/", boxIp)
                        + "datas/karaoke_download.cblite";
                downloadDatabase(urlDownloadFile, mFolderData, "karaoke_download.cblite", null, isChangeDBBasic, isChangeDBDownload);
            }
        } else {
            dismissProgressDialog();
        }
    }

    /**
     * Downloads one file and shows its progress as a percentage in the progress dialog: 512 of
     * 2048 bytes gives round(51200 / 2048) = 25 percent. With a callback, completion and failure
     * both just call it; without one, completion checks the files and failure shows an error,
     * clears isDownloadingDB and rebuilds data with the error flag.
     */
    private void downloadDatabase(String urlDownload, final File mFolderData, final String dbFile, final IDBCallback dbCallback, final boolean isChangeDBBasic, final boolean isChangeDBDownload) {
        DBLog.e(TAG, "downloadDatabase: dbFile = " + dbFile);
        AndroidNetworking.download(urlDownload, mFolderData.getPath(), dbFile).setTag("DownloadDatabaseNormal")
                .setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {

                    @Override
                    public void onProgress(final long bytesDownloaded, final long totalBytes) {
                        DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                            @Override
                            public void run() {
                                String info = String.format(getString(R.string.format_synchonize_percent),
                                        String.valueOf(Math.round(bytesDownloaded * 100f / totalBytes)) + "%");

                                showProgressDialog(info);
                            }
                        });
                    }
                }).startDownload(new DownloadListener() {

            @Override
            public void onDownloadComplete() {
                if (dbCallback != null)
                    dbCallback.onAction();
                else
                    startCheckDatabase(mFolderData, isChangeDBBasic, isChangeDBDownload);
            }

            @Override
            public void onError(ANError anError) {
                dismissProgressDialog();
                if (dbCallback != null)
                    dbCallback.onAction();
                else {
                    showToast(R.string.info_synchonize_error);
                    isDownloadingDB = false;
                    Log.e(TAG, "setUpInfoSong: startInitData downloadDatabase onError");
                    startInitData(null, true);
                }

            }
        });
    }

    /**
     * Rebuilds local data in a DBTask with a progress dialog; isDownloadError is handed to
     * initDatabase. Afterwards Home, if showing, refreshes its song info and the playlist, then
     * the dialog closes and the optional callback runs.
     */
    public void startInitData(final IDBCallback mCallback, final boolean isDownloadError) {
        mDBTask = new DBTask(new IDBTaskListener() {
            @Override
            public void onDoInBackground() {
                initDatabase(isDownloadError);
            }

            @Override
            public void onPreExcute() {
                showProgressDialog();
            }

            @Override
            public void onPostExcute() {
                if (currentFragment instanceof HomeFragment) {
                    Log.e(TAG, "setUpInfoSong: startInitData ");
                    ((HomeFragment) currentFragment).setUpInfoSong();
                    setUpInfoPlaylist();
                }

                dismissProgressDialog();
                if (mCallback != null) {
                    mCallback.onAction();
                }
            }
        });
        mDBTask.execute();
    }

    /**
     * Checks the files on a background thread. With neither file present it asks the data manager
     * to check the existing database; otherwise each changed file is copied over its checks*.dat
     * file, so the next checksum compare matches the box, and the run counts as a success. An
     * exception counts as failure. Both outcomes close the dialog and clear isDownloadingDB on the
     * UI thread; success also rebuilds data.
     */
    private void startCheckDatabase(final File mFolderData, final boolean isChangeDBBasic, final boolean isChangeDBDownload) {
        DBExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
            boolean isSuccess = false;

            @Override
            public void run() {
                try {
                    File fileDb = new File(mFolderData, "karaoke.cblite");
                    File fileDownload = new File(mFolderData, "karaoke_download.cblite");

                    int hasFileDb = (fileDb.exists() && fileDb.isFile()) ? 1 : 0;
                    int hasFileDbDownload = (fileDownload.exists() && fileDownload.isFile()) ? 1 : 0;
                    if (hasFileDb == 0 && hasFileDbDownload == 0) {
                        isSuccess = mTotalDataMng.checkDatabase();
                    } else {
                        if (hasFileDb != 0 && isChangeDBBasic) {
                            File fileCheckBasic = new File(mFolderData, "checks.dat");
                            DBLog.e(TAG, "==========> StartCopyFile DB Basic = " + fileDb.getAbsolutePath()
                                    + " ==> to" + fileCheckBasic.getAbsolutePath());
                            IOUtils.copyFile(fileDb, fileCheckBasic);
                        }

                        if (hasFileDbDownload != 0 && isChangeDBDownload) {
                            File fileCheckDownload = new File(mFolderData, "checks_download.dat");
                            DBLog.e(TAG, "==========> StartCopyFile DB Download = " + fileDownload.getAbsolutePath()
                                    + " ==> to" + fileCheckDownload.getAbsolutePath());
                            IOUtils.copyFile(fileDownload, fileCheckDownload);
                        }
                        isSuccess = true;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

                if (isSuccess) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            startInitData(null, false);
                            isDownloadingDB = false;
                        }
                    });

                } else {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            dismissProgressDialog();
                            showToast(R.string.info_synchonize_error);
                            isDownloadingDB = false;
                        }
                    });
                }
            }
        });
    }

    /**
     * Archive variant of downloadDatabase with the same progress and error handling; on success
     * the archive is unzipped on a background thread and deleted, then the callback or
     * startCheckDatabase runs. A failed unzip ends the run there.
     */
    private void downloadDatabaseZip(String urlDownload, final File mFolderData, final String dbFile, final IDBCallback dbCallback, final boolean isChangeDBBasic, final boolean isChangeDBDownload) {
        DBLog.e(TAG, "downloadDatabaseZip: urlDownload = " + urlDownload);

        AndroidNetworking.download(urlDownload, mFolderData.getPath(), dbFile).setTag("DownloadDatabaseZip")
                .setPriority(Priority.MEDIUM).build().setDownloadProgressListener(new DownloadProgressListener() {

                    @Override
                    public void onProgress(final long bytesDownloaded, final long totalBytes) {
                        DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                            @Override
                            public void run() {
                                String info = String.format(getString(R.string.format_synchonize_percent),
                                        String.valueOf(Math.round(bytesDownloaded * 100f / totalBytes)) + "%");

                                showProgressDialog(info);

                            }
                        });
                    }
                }).startDownload(new DownloadListener() {

            @Override
            public void onDownloadComplete() {
                DBExecutorSupplier.getInstance().forBackgroundTasks().execute(new Runnable() {
                    @Override
                    public void run() {
                        boolean isUnzip = SyrevioTVOUtils.unzipFiles(mFolderData.getPath().toString(), dbFile);
                        if (isUnzip) {
                            try {
                                File fileZip = new File(mFolderData.getAbsolutePath() + File.separator + dbFile);
                                fileZip.delete();
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                            if (dbCallback != null) {
                                new Handler().post(new Runnable() {
                                    @Override
                                    public void run() {
                                        dbCallback.onAction();
                                    }
                                });

                            } else {
                                startCheckDatabase(mFolderData, isChangeDBBasic, isChangeDBDownload);
                            }
                        }
                    }
                });
            }

            @Override
            public void onError(ANError anError) {
                dismissProgressDialog();
                if (dbCallback != null)
                    dbCallback.onAction();
                else {
                    showToast(R.string.info_synchonize_error);
                    isDownloadingDB = false;
                    Log.e(TAG, "setUpInfoSong: startInitData downloadDatabaseZip onError");
                    startInitData(null, true);
                }

            }
        });
    }

    @Override
    public void onNetworkState(boolean isConnected) {
        updateStateWifi(isConnected);
        if (mWifiManager != null) {
            if (isConnected) {
                mWifiManager.startListening();
                mConnectMng.startConnect(mMessageListener);
            } else {
                mWifiManager.stopListening();
                mConnectMng.stopRemote();
            }
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding = null;
        disposables.clear();
        disposables60minutes.clear();
        mWifiManager.stopListening();
        mBatteryManager.stopListening();
        if (mCouchBaseMng != null) {
            mCouchBaseMng.closeDatabase();
            mCouchBaseMng = null;
        }
        if (mListPlaylist != null) {
            mListPlaylist.clear();
            mListPlaylist = null;
        }
        if (mPlaylistAdapter != null) {
            mPlaylistAdapter = null;
        }
    }

    /**
     * Only a lost network is handled: countConnect goes back to 0, the init flag is set again, the
     * connect icon shows disconnected and the selected list is cleared.
     */
    private void updateStateWifi(boolean isConnected) {
        if (binding != null) {
            if (!isConnected) {
                countConnect = 0;
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        CachedUtils.setInitData(true);
                        if (binding != null)
                            binding.btnConnect.setBackgroundResource(R.drawable.ic_disconnect);
                        DBLog.e(TAG, "onConnected: " + "onDisconnect");
                        updateDisconnect();
                    }
                });
            }
        }
    }

    @Override
    public void changeFragmentBundle(BaseFragment.FragmentEnums fragment, boolean addToBackStack, Bundle args) {
        BaseFragment newFragment = null;
        switch (fragment) {
            case HOME:
                newFragment = HomeFragment.newInstance(args);
                break;
            case KTV_FRAGMENT:
                newFragment = KTVFragment.newInstance(args);
                break;
            case SEARCH:
                newFragment = SearchNormalFragment.newInstance(args);
                break;
            case SETTINGS:
                newFragment = SettingFragment.newInstance(args);
                break;
            case SEARCH_WITH_CHANNEL:
                newFragment = ChannelDetailFragment.newInstance(args);
                break;
            case FILE_FRAGMENT:
                newFragment = FileFragment.newInstance(args);
                break;
            case DELETE_FRAGMENT:
                newFragment = DeleteFragment.newInstance(args);
                break;
            case QR_PACKAGE:
                newFragment = QrPackageFragment.newInstance(args);
                break;
        }
        currentFragment = newFragment;
        changeFragment(newFragment, addToBackStack, fragment.getFragmentName());

    }

    @Override
    public void changeFragment(BaseFragment fragment, boolean addToBackStack, String fragmentName) {
        if (fragment == null) {
            return;
        }
        currentFragment = fragment;
        FragmentManager mfragmentManager = getSupportFragmentManager();
        FragmentTransaction transaction = mfragmentManager.beginTransaction();
        transaction.replace(R.id.frame_container, fragment, fragment.getClass().getSimpleName());
        if (addToBackStack) {
            transaction.addToBackStack(fragment.getClass().getSimpleName());
        }
        transaction.commitAllowingStateLoss();
    }

    /**
     * Runs on the main thread because it is called from socket callbacks and onPause. A disconnect
     * also clears the hidden-song flag, hides USB and empties the selected list.
     */
    private void updateStateConnect(final boolean isConnect) {
        try {
            DBExecutorSupplier.getInstance().forMainThreadTasks().execute(new Runnable() {
                @Override
                public void run() {
                    mIsConnect = isConnect;
                    if (binding != null)
                        binding.btnConnect.setBackgroundResource(isConnect ? R.drawable.ic_connect : R.drawable.ic_disconnect);
                    if (!isConnect) {
                        updateStatusHiddenSong(-1);
                        updateStateUsb(-1);
                        updateDisconnect();
                    }
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 0 changes nothing, -1 clears the hidden-song flag and any other value sets it; the playlist
     * is rebuilt only when the flag actually changed.
     */
    private void updateStatusHiddenSong(int hidden) {

        try {
            if (hidden != 0) {
                boolean previousHidden = mTotalDataMng.isHiddenSong();
                mTotalDataMng.setHiddenSong(hidden == -1 ? false : true);
                if (previousHidden != mTotalDataMng.isHiddenSong()) {
                    setUpInfoPlaylist();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * -1 marks USB absent and hides the USB button; any other value marks it present and shows it.
     * The playlist is rebuilt only when the state changed.
     */
    private void updateStateUsb(int status) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                try {
                    boolean previousStatus = mTotalDataMng.isStateUsb();
                    mTotalDataMng.setStateUsb(status == -1 ? false : true);
                    binding.btnUsb.setVisibility(status == -1 ? View.GONE : View.VISIBLE);
                    if (previousStatus != mTotalDataMng.isStateUsb())
                        setUpInfoPlaylist();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Clears the selected list (null), refreshes views, hides the playing-song bar and tells an
     * open Settings screen that the box is gone.
     */
    private void updateDisconnect() {
        mTotalDataMng.setListSelectedSongs(null);
        notifyDataAll();
        if (binding != null) {
            binding.layoutPlayingSong.setVisibility(View.GONE);
        }
        if (currentFragment instanceof SettingFragment) {
            ((SettingFragment) currentFragment).updateUI(false);
        }
    }

    @Override
    public void senDataFromToBox(SongObject songObject, int type) {
        String songJson = songObject.toString();
        if (!TextUtils.isEmpty(songJson)) {
            DBLog.e("TAG", "===> senDataFromTabToBox = " + songJson);
            String s = Base64Utils.encode(songJson);
            mConnectMng.sendCommand(type, s);
        }
    }

    @Override
    public void onError(String msg) {
    }

    /**
     * Prelink options come from the file "pre_link.dat".
     */
    private void readPreLinkFileDat() {
        readPreSettingIndexObject("pre_link.dat");
    }

    /**
     * Reads subPackName from the manager's download-update folder on the io scheduler, parses it
     * as prelink options and, on the main thread, stores the domain and the options JSON. A read
     * or parse error installs an empty options object so later reads are not left with nothing; a
     * null folder path does nothing.
     */
    private void readPreSettingIndexObject(String subPackName) {

        String path = mTotalDataMng.getDownloadUpdatePath(this);
        if (path != null) {
            Observable.just(path)
                    .map(new Function<String, File>() {
                        @Override
                        public File apply(String path) throws Exception {
                            return new File(path);
                        }
                    })

                    .map(new Function<File, OptionPreLinkObject>() {
                        @Override
                        public OptionPreLinkObject apply(File file) throws Exception {
                            return DataOffline.parsingPreLinkOptionIndexObject(IOUtils.readString(MainActivity.this, file.getAbsolutePath(), subPackName));
                        }
                    })

                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<OptionPreLinkObject>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(OptionPreLinkObject indexObjects) {
                            Gson gson = new Gson();
                            String jsonString = gson.toJson(indexObjects);
                            CachedUtils.setDomainChannel(indexObjects.getDomain());
                            mTotalDataMng.savePreLinkObjects(MainActivity.this, jsonString);
                        }

                        @Override
                        public void onError(Throwable e) {
                            OptionPreLinkObject preLinkObject = new OptionPreLinkObject();
                            TotalDataManager.getInstance().setOptionPreObject(preLinkObject);
                        }

                        @Override
                        public void onComplete() {

                        }
                    });
        }
    }

    @Override
    public void onSuccess(String message) {
        if (currentFragment instanceof HomeFragment) {
            ((HomeFragment) currentFragment).loadingDataOnline();
        }
    }

    @Override
    public void updateVersionTrending(boolean status) {
    }

    /**
     * KTV commands go out as command 30: "action|port|params" while the KTV screen shows, or
     * "action|port" when params is empty; the port lets replies be matched in processCommand.
     */
    public void senDataKTV(int action, String paramsKtv) {
        if (!TextUtils.isEmpty(paramsKtv)) {
            if (currentFragment instanceof KTVFragment) {
                mConnectMng.sendCommand(30, String.valueOf(action) + "|" + mPortSynchonization + "|" + paramsKtv);
            } else if (currentFragment instanceof SearchNormalFragment) {

            }
        } else {
            mConnectMng.sendCommand(30, String.valueOf(action) + "|" + mPortSynchonization);
        }

    }

    public void controlEventMenuEat() {

    }

    /**
     * Switches between the two layouts by object identity; any other keyboard set on the view is
     * left as it is.
     */
    public void updateKeyboardView() {
        Keyboard currentKeyboard = binding.keyboardView.getKeyboard();
        if (currentKeyboard == keyboardQwerty) {
            binding.keyboardView.setKeyboard(keyboardSym);
        } else if (currentKeyboard == keyboardSym) {
            binding.keyboardView.setKeyboard(keyboardQwerty);
        }
    }

    /**
     * While the device is not active, shows the serial check panel and asks the server on a
     * background thread whether this serial is known, when online. The reply paints the text green
     * for a known serial and red otherwise; offline shows a no-internet message. An active device
     * hides the serial text.
     */
    private void checkSerial() {

        if (!CachedUtils.isActive()) {
            binding.layoutCheckSerial.setVisibility(View.VISIBLE);
            DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks().execute(new Runnable() {
                private String serialNumber;
                private ResultObject result;
                private boolean isNetwork;

                @Override
                public void run() {
                    isNetwork = ApplicationUtils.isOnline(getApplicationContext());
                    serialNumber = ApplicationUtils.getSerialNumber();
                    if (isNetwork)
                        result = SyrevioNetUtils.checkDevice(serialNumber);

                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (isNetwork) {
                                if (result != null && result.isData()) {
                                    binding.tvCheckSerial.setText(getString(R.string.test_mode_msg_serial_exist,
                                            serialNumber));
                                    binding.tvCheckSerial.setTextColor(Color.GREEN);
                                    binding.tvCheckSerialState.setText(String.valueOf(true));
                                    binding.tvCheckSerialState.setTextColor(Color.GREEN);
                                } else {
                                    binding.tvCheckSerial.setText(getString(R.string.test_mode_msg_serial_error,
                                            serialNumber));
                                    binding.tvCheckSerial.setTextColor(Color.RED);
                                    binding.tvCheckSerialState.setText(String.valueOf(false));
                                    binding.tvCheckSerialState.setTextColor(Color.RED);
                                }
                            } else
                                binding.tvCheckSerial.setText(getString(R.string.test_mode_msg_serial_no_internet,
                                        serialNumber));

                        }
                    });
                }
            });
        } else binding.tvCheckSerial.setVisibility(View.GONE);

    }

    @Override
    public void changetabMode(int search) {
        if (binding != null) {
            switch (search) {
                case 0: {
                    binding.tabQrcode.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.icQrcode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.qrcode));
                    binding.tabTrending.setTextColor(ContextCompat.getColor(this, R.color.text_blue_dark));
                    binding.icTrend.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trend_up));
                    binding.tabSearch.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.icSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_unselect));
                    binding.tabVoucher.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.icVoucher.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.voucher));
                    break;
                }
                case 1: {
                    binding.tabQrcode.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.icQrcode.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.qrcode));
                    binding.tabSearch.setTextColor(ContextCompat.getColor(this, R.color.text_blue_dark));
                    binding.icSearch.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.search_selected));
                    binding.tabTrending.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.icTrend.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_trend_down));
                    binding.tabVoucher.setTextColor(ContextCompat.getColor(this, R.color.white));
                    binding.icVoucher.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.voucher));
                    break;
                }
            }
        }
    }

    /**
     * Makes the pitch layout position run only once, on the first window focus change.
     */
    private boolean isCalculated;

    private void showHidePitchLayout() {
        if (binding != null) {
            if (binding.pitchLayout.getVisibility() != View.VISIBLE) {
                binding.pitchLayout.setVisibility(View.VISIBLE);
            } else {
                binding.pitchLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        super.onWindowFocusChanged(hasFocus);
        if (!isCalculated) {
            isCalculated = true;
            binding.pitchLayout.setX(binding.btnPitch.getX() + 5);
        }
    }

    @Override
    public void onClickDelete(SongObject songObject) {
        int type = mTotalDataMng.getTypeSelected(songObject.getId());
        switch (type) {
            case 56:
                return;
            default:
                mConnectMng.sendCommand(7, songObject.getId());
                songObject.setIsProcessingData(false);
                if (mPlaylistAdapter != null) {
                    mPlaylistAdapter.notifyDataSetChanged();
                }
        }

    }

    @Override
    public void onClickInsert(SongObject songObject) {
        songObject.setIsProcessingData(true);
        notifyDataAll();
        selectInsertSongToBox(songObject, 4);
        if (mPlaylistAdapter != null) {
            mPlaylistAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Parses the USB listing in a DBTask, replacing any unfinished earlier one. Afterwards an open
     * file browser redraws, USB presence follows the listing's connect flag, and when USB is
     * reported absent the stale file list is emptied.
     */
    private void processLoadDataUsb(final String dataDecrypt) {
        try {
            if (mDbLoadDataUsb != null) {
                mDbLoadDataUsb.cancel(true);
                mDbLoadDataUsb = null;
            }
            mDbLoadDataUsb = new DBTask(new IDBTaskListener() {
                @Override
                public void onPreExcute() {
                }

                @Override
                public void onDoInBackground() {
                    if (!StringUtils.isEmptyString(dataDecrypt)) {
                        mTotalDataMng.setDataReceiveFileObject(SyrevioFileManager.parsingListFileObject(dataDecrypt));
                    }
                }

                @Override
                public void onPostExcute() {
                    if (!StringUtils.isEmptyString(dataDecrypt)) {
                        if (currentFragment instanceof FileFragment)
                            ((FileFragment) currentFragment).showFolder();
                    }
                    boolean checkConnectUsb = false;
                    if (mTotalDataMng.getDataReceiveFileObject() != null) {
                        checkConnectUsb = mTotalDataMng.getDataReceiveFileObject().isCheckConnectUsb();
                    }
                    updateStateUsb(checkConnectUsb ? 1 : -1);

                    if (!checkConnectUsb && mTotalDataMng.getDataReceiveFileObject() != null) {
                        ArrayList<FileObject> mListFileObjects = mTotalDataMng.getDataReceiveFileObject().getListFileObjects();
                        if (mListFileObjects != null && mListFileObjects.size() > 0)
                            mListFileObjects.clear();
                    }
                }
            });
            mDbLoadDataUsb.execute();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Stores the on/off flag used by the USB button toggle.
     */
    private void setIconUsb(boolean isOnUsb) {
        this.isOnUsb = isOnUsb;

    }

    @Override
    public void onAction(FileObject mFileObject, int positionDataWhenSearch) {
        if (mFileObject != null) {
            this.mFileObject = mFileObject;
            String id = String.valueOf(this.mFileObject.getId()).concat("_U");

            switch (mFileObject.getType()) {
                case 115: {
                    mConnectMng.sendCommand(19, mFileObject.getPath());
                    break;
                }
                case 117: {
                    SongObject songObject = new SongObject();
                    int type = mTotalDataMng.getTypeSelected(id);
                    String songName = this.mFileObject.getName();
                    songObject.setId(id);
                    songObject.setFullName(songName);
                    songObject.setVideoPath(this.mFileObject.getPath());
                    showPopUpSong(songObject);
                    break;
                }
                case 116: {
                    SongObject songObject = new SongObject();
                    int type = mTotalDataMng.getTypeSelected(id);
                    String songName = this.mFileObject.getName();
                    songObject.setId(id);
                    songObject.setFullName(songName);
                    songObject.setAudioPath(this.mFileObject.getPath());
                    showPopUpSong(songObject);
                    break;
                }
                default:
                    break;
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        if (requestCode == DRAW_OVER_OTHER_APP_PERMISSION_REQUEST_CODE) {

            if (resultCode == RESULT_OK) StartFloatingWidgetService();
            else
                Toast.makeText(this, getResources().getString(R.string.draw_other_app_permission_denied), Toast.LENGTH_SHORT).show();
        }
        else super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Without overlay permission the system settings screen for this package opens first, and the
     * result comes back in onActivityResult.
     */
    public void createFloatingWidget() {

        if (!Settings.canDrawOverlays(this)) {
            Intent intent = new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getPackageName()));
            startActivityForResult(intent, DRAW_OVER_OTHER_APP_PERMISSION_REQUEST_CODE);
        }
        else StartFloatingWidgetService();
    }
    /**
     * Starts the floating widget only when that setting is on, closes the box connection and opens
     * the system Wi-Fi settings.
     */
    private void StartFloatingWidgetService(){
        if(CachedUtils.isSettingFloat()) startService(new Intent(MainActivity.this, FloatingWidgetService.class));
        if (mConnectMng != null) {
            mConnectMng.stopRemote();
        }
        startActivity(new Intent(Settings.ACTION_WIFI_SETTINGS));
    }

    /**
     * The voucher code typed into the dialog is sent to the box as command 209 through onClickErp;
     * OK and Cancel do nothing else here.
     */
    private void showPopUpVoucher() {
        EditPasswordDialog mEditPasswordDialog = new EditPasswordDialog(MainActivity.this);
        mEditPasswordDialog.setMessageTitle(getString(R.string.voucher_code));
        mEditPasswordDialog.setMessageButtonYes(getString(R.string.title_ok));
        mEditPasswordDialog.setMessageButtonNo(getString(R.string.title_cancel));
        mEditPasswordDialog.setShowCheckBox(false);
        mEditPasswordDialog.setOnClickListener(new EditPasswordDialog.onClickEditPassListener() {
            @Override
            public void onClickYes() {

            }

            @Override
            public void onClickNo() {
            }

            @Override
            public void onClickErp(String pass) {
                mConnectMng.sendCommand(209, pass);
            }
        });
        mEditPasswordDialog.show();
    }

    /**
     * Kept so onQrCodeSuccess can fill the open package dialog with the returned QR code.
     */
    QrPackageDialog qrcodeDialog;

    /**
     * The dialog's item click asks the presenter for that package's QR code.
     */
    private void showPopUpQrcode(final List<QrDetailPackage> data) {
        qrcodeDialog = new QrPackageDialog(MainActivity.this);
        qrcodeDialog.setRvListQr(data);
        qrcodeDialog.setOnClickSongItem(new QrPackageDialog.onClickItem() {
            @Override
            public void onClick(final QrDetailPackage data) {
                iSplashPresenterImp.getQrCode(data);
            }
        });
        qrcodeDialog.show();
    }

    /**
     * The package list is passed to the fragment as Gson JSON under "list_package".
     */
    private void gotoQrPackageFragment(ArrayList<QrDetailPackage> qrDetailPackages) {
        if (CachedUtils.hasCustomKeyboard())
            hideKeyboardLayout();
        Bundle bundle = new Bundle();
        Gson gson = new Gson();
        bundle.putString("list_package", gson.toJson(qrDetailPackages));
        changeFragmentBundle(BaseFragment.FragmentEnums.QR_PACKAGE, false, bundle);
    }

    @Override
    public void onQrPackageSuccess(final List<QrDetailPackage> lstQrPackage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                gotoQrPackageFragment((ArrayList<QrDetailPackage>) lstQrPackage);
            }
        });
    }

    @Override
    public void onErrorPackage() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                new QrErrorDialog(MainActivity.this).show();
            }
        });
    }

    @Override
    public void onQrCodeSuccess(final String qrCode, final QrDetailPackage qrDetailPackage) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (qrcodeDialog != null) {
                    qrcodeDialog.uIWithQrcode(qrDetailPackage, qrCode);
                }
            }
        });
    }


    /**
     * Shows a single QR code; its "other" action asks for the package list again with the cached
     * auth token.
     */
    private void showQrcode(String qrcode, QrDetailPackage qrDetailPackage) {
        QrCodeDialog qrPackageDialog = new QrCodeDialog(MainActivity.this);
        qrPackageDialog.setQrDetailPackage(qrDetailPackage);
        qrPackageDialog.setQrCode(qrcode);
        qrPackageDialog.setOnClickSongItem(new QrCodeDialog.onClickItem() {
            @Override
            public void onClickOther() {
                iSplashPresenterImp.getQrPackage(CachedUtils.getAuthRainBow());
            }
        });
        qrPackageDialog.show();
    }

    @Override
    public void onSuccessPrelink(String dataJson) {
        OptionPreLinkObject preLinkObject = new OptionPreLinkObject();
        TotalDataManager.getInstance().setOptionPreObject(preLinkObject);
        mTotalDataMng.savePreLinkObjects(MainActivity.this, dataJson);
    }

    /**
     * Arms a single 60-minute timer on the io scheduler; its tick fetches prelink data and shows
     * the dot when the manager reports an update, and its completion calls this method again, so
     * the fetch repeats hourly.
     */
    public void autoConnectHDD() {
        DBLog.e(TAG, "autoConnectHDD");
        disposables60minutes.clear();
        disposables60minutes.add(
                Observable.timer(60, TimeUnit.MINUTES)
                        .subscribeOn(Schedulers.io())
                        .subscribeWith(new DisposableObserver<Long>() {
                            @Override
                            public void onNext(@NonNull Long tick) {
                                DBLog.e(TAG, "autoConnectHDD ---> onNext");
                                mTotalDataMng.getPreLink(MainActivity.this, new PrelinkListener() {
                                    @Override
                                    public void onUpdate(boolean status) {
                                        if (status) {
                                            binding.imgDot.setVisibility(View.VISIBLE);
                                        }
                                    }
                                });
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                                DBLog.e(TAG, "autoConnectHDD ---> onError");
                            }

                            @Override
                            public void onComplete() {
                                DBLog.e(TAG, "autoConnectHDD ---> onComplete");
                                // Re-arming here turns the one-shot timer into an hourly loop; the
                                // clear() at the top keeps only one timer alive.
                                autoConnectHDD();
                            }
                        })
        );
    }

}
