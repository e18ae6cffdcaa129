/*
 * Shared base for the app's activities. onCreate applies the cached font scale, makes the window
 * fullscreen and immersive, creates the connection manager, takes the Couchbase and total-data
 * singletons, creates the storage folders and opens the databases, builds the SQLite helpers,
 * applies the cached language and prepares the progress dialog. Subclasses then use its dialog
 * builders, toast helpers, a connectivity receiver and requestAPI, whose subscriptions are
 * disposed in onDestroy. Several methods have empty bodies and do nothing unless a subclass
 * overrides them.
 */
package com.syvitro.smartlist.remote.base;

import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.net.ConnectivityManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.syrevio.materialdialogs.MaterialDialog;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.database.DatabaseInFav;
import com.syvitro.smartlist.remote.listener.DataBaseListener;
import com.syvitro.smartlist.remote.listener.IObjectResultListenr;
import com.syvitro.smartlist.remote.manager.ClientConnectManager;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.KeySoundCloud;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.task.IDBCallback;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Locale;

public class BaseActivity extends AppCompatActivity implements ISyrevioConstants{
    /**
     * Null until onCreate builds it after initDatabase; dbHelperFav is built from it, so the order
     * matters.
     */
    public DatabaseHandler dbHelper;
    public DatabaseInFav dbHelperFav;
    /**
     * Holds the last dialog from createInfoDialog so the next call can dismiss it before building
     * a new one.
     */
    private MaterialDialog mDialog;
    public ClientConnectManager mConnectMng;
    public CouchBaseManager mCouchBaseMng;
    public TotalDataManager mTotalDataMng;
    /**
     * Collects every subscription made by requestAPI; onDestroy clears it so pending requests stop
     * calling listeners after the activity is gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Progress dialog
     */
    private Dialog mProgressDialog;

    public void showToast(int id){
        showToast(getString(id));
    }

    /**
     * Posts to the main thread so it can be called from background threads, such as the
     * io-scheduler callbacks of requestAPI.
     */
    public void showToastWithRunnable(final String  string){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(string);
            }
        });
    }
    public void showToastWithRunnable(final int  id){
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                showToast(id);
            }
        });
    }

    /**
     * Non-null while a download status dialog exists; dismissDialogStatusDownload resets it to
     * null.
     */
    private MaterialDialog mDownloadDialog;
    public void createDialogStatusDownload(int titleResId){
        try {
            DBLog.e(MainActivity.TAG, "mDialogContacl: open!");
            // Builds only when no dialog exists, so a second call while one is up is ignored, even
            // with a different title.
            if (mDownloadDialog == null) {
                DBLog.e(MainActivity.TAG, "mDialogContacl: true");
                MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
                builder.backgroundColor(Color.WHITE);
                builder.title(getString(titleResId));
                builder.titleColor(getResources().getColor(R.color.colorPrimary));
                builder.contentColor(getResources().getColor(R.color.black));
                builder.positiveColor(getResources().getColor(R.color.colorAccent));
                builder.negativeColor(getResources().getColor(R.color.black));
                // With autoDismiss and cancelable off and no button texts set, back and outside
                // taps do not close it; only dismissDialogStatusDownload does.
                builder.autoDismiss(false);
                builder.cancelable(false);
                mDownloadDialog = builder.build();
                mDownloadDialog.show();
            }
            DBLog.e(MainActivity.TAG, "mDialogContacl: done!");
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    /** The network broadcast. */
    private ConnectionChangeReceiver mNetworkBroadcast;
    /** The network listener. */
    private INetworkListener mNetworkListener;

    /**
     * Listener notified when the connectivity state changes.
     */
    public static interface INetworkListener {

        /**
         * On network state.
         *
         * @param isOnline is online
         */
        public void onNetworkState(boolean isOnline);
    }

    /**
     * Register network broadcast receiver.
     *
     * @param networkListener the network listener
     */
    public void registerNetworkBroadcastReceiver(final INetworkListener networkListener) {
        try {
            // An already registered receiver makes the call a no-op, and the first listener stays
            // in place.
            if (mNetworkBroadcast != null)
                return;
            // Registration runs on a new thread and the listener is assigned after
            // registerReceiver, so a broadcast that arrives before that assignment finds no
            // listener and is ignored.
            new Thread() {
                public void run() {
                    mNetworkBroadcast = new ConnectionChangeReceiver();
                    final IntentFilter intentFilter = new IntentFilter();
                    intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
                    registerReceiver(mNetworkBroadcast, intentFilter);
                    mNetworkListener = networkListener;
                };
            }.start();
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The Class ConnectionChangeReceiver.
     */
    private class ConnectionChangeReceiver extends BroadcastReceiver {
        /**
         * The reported state comes from ApplicationUtils.isWifiOnline for this activity, not from
         * the intent's extras, so every connectivity change reports the current result of that
         * check.
         */
        public void onReceive(final Context context, final Intent intent) {
            if (mNetworkListener != null)
                mNetworkListener.onNetworkState(ApplicationUtils.isWifiOnline(BaseActivity.this));
        }
    }

    /**
     * Hashes the current millisecond time joined with a fixed suffix, then sends time, hash and
     * uuid to getClientIdFB. Any non-null response has its client id cached, even an empty one,
     * but true is returned only when that id is non-empty.
     */
    public boolean getClientSoundCloud(String uuid){
        String time = String.valueOf(System.currentTimeMillis());
        String hash = ApplicationUtils.md5(time + "YOUR_MD5_SALT");
        KeySoundCloud data = SyrevioNetUtils.getClientIdFB(time,hash,uuid);
        if (data != null){
            KeySoundCloud keySoundCloud = data;
            CachedUtils.setClientKeySoundCloud(keySoundCloud.getNewclientid());
            return !StringUtils.isEmptyString(keySoundCloud.getNewclientid());
        } else {
            return false;
        }
    }

    public ClientConnectManager getConnectManager() {
        return mConnectMng;
    }

    public CouchBaseManager getCouchBaseMng() {
        return mCouchBaseMng;
    }

    /**
     * Shows a short toast centred on screen; from a background thread, use showToastWithRunnable.
     */
    public void showToast(String message) {
        Toast mToast = Toast.makeText(this, message, Toast.LENGTH_SHORT);
        mToast.setGravity(Gravity.CENTER, 0, 0);
        mToast.show();
    }

    /**
     * Creates the PlayXOne folder and its datas subfolder on external storage when missing, checks
     * the total-data database, then opens Couchbase under PlayXOne with a listener that ignores
     * actions. isDeleteDB is passed straight to openDatabase. Any exception is printed, and the
     * remaining steps are skipped.
     */
    public void initDatabase(boolean isDeleteDB) {
        try {
            File folder = new File(Environment.getExternalStorageDirectory(),
                    "PlayXOne");
            if (!folder.exists()) {
                folder.mkdirs();
            }
            File dataFolder = new File(folder, "datas");
            if (!dataFolder.exists()) {
                dataFolder.mkdirs();
            }

            // mTotalDataMng must already be set, which onCreate does before calling initDatabase;
            // if it is null, the NullPointerException is caught and the Couchbase step never runs.
            mTotalDataMng.checkDatabase();

            if (mCouchBaseMng != null) {
                // The path given is the PlayXOne folder itself, not its datas subfolder.
                mCouchBaseMng.openDatabase(this, folder.getAbsolutePath(), new DataBaseListener() {
                    @Override
                    public void onAction(Object action) {

                    }
                }, isDeleteDB);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Change text size.
     *
     * @param textSize the text size
     */
    private void changeTextSize(float textSize) {
        try {
            Configuration conf = getResources().getConfiguration();
            conf.fontScale = textSize;
            DisplayMetrics metrics = new DisplayMetrics();
            WindowManager wm = (WindowManager) getWindowManager();
            wm.getDefaultDisplay().getMetrics(metrics);

            // modify font scale ratio to match selected multiplier
            metrics.scaledDensity = conf.fontScale * metrics.density;
            // change configuration
            getBaseContext().getResources().updateConfiguration(conf, metrics);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs first, so layouts inflated after super.onCreate already use the cached scale.
        changeTextSize(CachedUtils.getTextSize());
        mTotalDataMng = TotalDataManager.getInstance();
        // The window goes fullscreen with a 32-bit RGBA surface, and the soft keyboard stays
        // hidden when the activity opens.
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        getWindow().setFormat(PixelFormat.RGBA_8888);
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN);
        View decorView = getWindow().getDecorView();
        int uiOptions = decorView.getSystemUiVisibility();
        // The flags are ORed into the current visibility; IMMERSIVE_STICKY hides the bars again
        // shortly after a swipe shows them.
        uiOptions |= View.SYSTEM_UI_FLAG_LOW_PROFILE;
        uiOptions |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        uiOptions |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE;
        uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        decorView.setSystemUiVisibility(uiOptions);
        // The order matters: mTotalDataMng is set before initDatabase needs it, and the Couchbase
        // manager is handed to it only after initDatabase has tried to open the database.
        mConnectMng = new ClientConnectManager(this);
        mCouchBaseMng = CouchBaseManager.getInstance();
        initDatabase(false);
        dbHelper = new DatabaseHandler(this);
        mTotalDataMng.setCouchBaseManager(mCouchBaseMng);

        dbHelperFav = new DatabaseInFav(this, dbHelper);

        String langcode = CachedUtils.getLanguageCode();
        DBLog.d("TAG",  "========>langcode=" + langcode);

        // The language is changed only when a non-empty code is cached; otherwise the system
        // locale stays.
        if (!StringUtils.isEmptyString(langcode)) {
            changeLanguage(langcode);
        }
        // Built last; until then showProgressDialog does nothing, because mProgressDialog is still
        // null.
        createProgressDialog();
    }

    public void changeLanguage(String language) {
        try
        {
            // Splits on runs of underscores: "pt_BR" gives Locale("pt", "BR") with the first part
            // lowercased, "en" gives Locale("en"), and any third part such as in "a_b_c" is
            // dropped.
            final String[] lang = language.split("\\_+");
            final Locale locale;
            if (lang.length >= 2) {
                locale = new Locale(lang[0].toLowerCase(), lang[1]);
            } else {
                locale = new Locale(language);
            }
            final Resources resources = getResources();
            final DisplayMetrics metrics = resources.getDisplayMetrics();
            final Configuration config = resources.getConfiguration();
            config.locale = locale;
            // Only the resources of this activity change; views already inflated keep their old
            // text until they are recreated.
            resources.updateConfiguration(config, metrics);
        }
        catch(Exception ex)
        {
            ex.printStackTrace();
        }
    }

    public void dismissDialogStatusDownload(){
        if (mDownloadDialog != null){
            DBLog.e(MainActivity.TAG, "mDialogContacl: true");
            // The field is cleared so the next createDialogStatusDownload builds a fresh dialog
            // instead of being skipped.
            mDownloadDialog.dismiss();
            mDownloadDialog = null;
        }
    }

    public DatabaseHandler getDbHelper() {
        return dbHelper;
    }

    public DatabaseInFav getDbHelperFav() {
        return dbHelperFav;
    }


    /**
     * Empty here; calls on an activity that does not override it have no effect.
     */
    public void showButtonBack(boolean isShow){}

    public void showPopUpSong(SyrevioDataObject syrevioObject){}

    public void showKeyboardLayout(EditText editText, boolean isShow){}

    public void changeFragment(BaseFragment fragment, boolean isAddBackStack, String fragmentName){}

    public void changeFragmentBundle(BaseFragment.FragmentEnums fragmentEnm, boolean isAddBackStack, Bundle bundle){}

    public void changetabMode(int modeTab){}

    public void hideKeyboardLayout(){

    }

    public void senDataFromToBox(SongObject songObject, int mode){}

    /**
     * Request API
     *
     * @param <T>
     * @param request
     * @param resListenner
     */
    public <T> void requestAPI(Observable<T> request, ResponseListener<T> resListenner) {
        // A null request is dropped without calling any listener method.
        if (request == null) {
            return;
        }
        // Both subscription and delivery run on the io scheduler, so every resListenner method
        // runs off the main thread; UI work there needs runOnUiThread or showToastWithRunnable.
        request.subscribeOn(Schedulers.io())
                .observeOn(Schedulers.io())
                .subscribe(new Observer<T>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Added before forwarding, so onDestroy can dispose the request whatever
                        // the listener does with the Disposable.
                        disposables.add(d);
                        resListenner.onSubscribe(d);
                    }

                    @Override
                    public void onNext(T t) {
                        resListenner.onNext(t);
                    }

                    @Override
                    public void onError(Throwable e) {
                        resListenner.onError(e);
                    }

                    @Override
                    public void onComplete() {
                        resListenner.onComplete();
                    }
                });
    }

    protected void onDestroy() {
        super.onDestroy();
        // clear disposes every pending request but leaves the container reusable; the receiver is
        // unregistered afterwards, and any exception from that is only printed.
        disposables.clear();
        try {
            if (mNetworkBroadcast != null)
                unregisterReceiver(mNetworkBroadcast);
        } catch (final Exception e) {
            e.printStackTrace();
        }
    }

    private void createProgressDialog() {
        mProgressDialog = new Dialog(this);
        mProgressDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mProgressDialog.setContentView(R.layout.item_progress_bar);
        TextView textView = mProgressDialog.findViewById(R.id.tv_message);

        mProgressDialog.setCancelable(false);
        // Consuming the back key, together with setCancelable(false), leaves dismissProgressDialog
        // as the only way to close it.
        mProgressDialog.setOnKeyListener(new Dialog.OnKeyListener() {

            @Override
            public boolean onKey(DialogInterface arg0,
                                 int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    // Disable back button
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Show dialog inform
     *
     */
    public MaterialDialog createInfoDialog(int title, int positiveResId, String content, final IDBCallback callback) {
        // Any earlier info dialog is dismissed and replaced; the new one is returned unshown, so
        // the caller must call show.
        if (mDialog != null) {
            mDialog.dismiss();
            mDialog = null;
        }
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(title));
        builder.titleColor(getResources().getColor(R.color.colorPrimary));
        builder.content(content);
        builder.contentColor(getResources().getColor(R.color.black_text));
        builder.positiveColor(getResources().getColor(R.color.red_alpha_200));
        builder.positiveText(positiveResId);
        // With autoDismiss on, the positive button closes the dialog and then runs the callback if
        // one was given.
        builder.autoDismiss(true);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (callback != null)
                    callback.onAction();
            }
        });
        mDialog = builder.build();
        return mDialog;
    }



    /**
     * Show Full Dialog
     *
     * @param title
     * @param content
     * @param positiveResId
     * @param negativeResId
     * @param positiveSend
     */
    public void showFullDialog(int title, int content, int positiveResId, int negativeResId, final IDBCallback positiveSend) {
        // The arguments are reordered for createFullDialog, which takes content after
        // negativeResId; there is no negative callback, so the negative button and cancelling only
        // close the dialog.
        MaterialDialog dialog = createFullDialog(title, positiveResId, negativeResId, content, positiveSend, null);
        dialog.show();
    }

    public MaterialDialog createFullDialog(int title, int positiveResId, int negativeResId, int content, final IDBCallback positiveSend, final IDBCallback negativeSend) {
        // Defaults hasCancel to true, so cancelling runs negativeSend.
        return createFullDialog(title, positiveResId, negativeResId, content, positiveSend, negativeSend, true);
    }

    /**
     * Show Full Dialog
     *
     * @param title
     * @param positiveResId
     * @param negativeResId
     * @param content
     * @param positiveSend
     * @param negativeSend
     * @param hasCancel
     */
    public MaterialDialog createFullDialog(int title, int positiveResId, int negativeResId, int content, final IDBCallback positiveSend, final IDBCallback negativeSend, boolean hasCancel) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(title));
        builder.titleColor(getResources().getColor(R.color.colorPrimary));
        builder.content(content);
        builder.contentColor(getResources().getColor(R.color.black));
        builder.positiveColor(getResources().getColor(R.color.red_alpha_200));
        builder.negativeColor(getResources().getColor(R.color.black));
        builder.positiveText(positiveResId);
        builder.negativeText(negativeResId);
        builder.autoDismiss(true);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (positiveSend != null)
                    positiveSend.onAction();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                if (negativeSend != null)
                    negativeSend.onAction();
            }
        });

        // When hasCancel is true, cancelling runs negativeSend just like the negative button; when
        // false, cancelling runs no callback.
        if (hasCancel) {
            builder.cancelListener(new DialogInterface.OnCancelListener() {
                @Override
                public void onCancel(DialogInterface dialog) {
                    if (negativeSend != null)
                        negativeSend.onAction();
                }
            });
        }

       return builder.build();
    }

    public void showProgressDialog() {
        showProgressDialog(R.string.info_loading);
    }

    public void showProgressDialog(int msgId) {
        showProgressDialog(getString(msgId));
    }

    /**
     * Does nothing before createProgressDialog has run; if the dialog is already showing, only its
     * text is updated.
     */
    public void showProgressDialog(String msg) {
        if (mProgressDialog != null) {
            TextView textView = mProgressDialog.findViewById(R.id.tv_message);
            textView.setText(msg);
            if (!mProgressDialog.isShowing()) {
                mProgressDialog.show();
            }
        }
    }

    public void dismissProgressDialog() {
        try {
            // Dismisses only a showing dialog; any exception thrown while dismissing is caught and
            // printed.
            if (mProgressDialog != null && mProgressDialog.isShowing()) {
                mProgressDialog.dismiss();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void showInputDialog(int title, int positiveResId, int negativeResId, IObjectResultListenr positiveSend, IDBCallback canCallback) {
        // Returns without building anything once the activity is finishing or destroyed, so no
        // dialog is attached to a dead window.
        if (isFinishing() || isDestroyed()) {
            Log.e("BaseActivity", "Activity is not in a valid state");
            return;
        }
        MaterialDialog dialog = createFullDialogApk(title, positiveResId, negativeResId, positiveSend, canCallback);
        dialog.show();
    }
    /**
     * Uses Context.getColor, which needs API 23 as the annotation marks.
     */
    @TargetApi(Build.VERSION_CODES.M)
    public MaterialDialog createFullDialogApk(int title, int positiveResId, int negativeResId, final IObjectResultListenr positiveSend,final IDBCallback canCallback) {
        MaterialDialog.Builder builder = new MaterialDialog.Builder(this);
        builder.backgroundColor(Color.WHITE);
        builder.title(getString(title));
        builder.titleColor(getColor(R.color.colorPrimary));
        builder.contentColor(getColor(R.color.black));
        builder.positiveColor(getColor(R.color.colorAccent));
        builder.negativeColor(getColor(R.color.black));
        builder.positiveText(positiveResId);
        builder.negativeText(negativeResId);
        builder.autoDismiss(true);
        // cancelable(false) stops back and outside taps, so canCallback runs only if something
        // calls cancel on the dialog.
        builder.cancelable(false);
        builder.callback(new MaterialDialog.ButtonCallback() {
            @Override
            public void onPositive(MaterialDialog dialog) {
                super.onPositive(dialog);
                if (positiveSend != null)
                    positiveSend.onAction();
            }

            @Override
            public void onNegative(MaterialDialog dialog) {
                super.onNegative(dialog);
                // The negative button reports through positiveSend.onActionDone, not through
                // canCallback.
                if (positiveSend != null)
                    positiveSend.onActionDone();
            }
        });

        builder.cancelListener(dialog -> {
            if (canCallback != null ){
                canCallback.onAction();
            }
        });

        return builder.build();
    }

}
