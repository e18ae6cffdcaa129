/*
 * Base class for the app's fragments that hands UI and network work to the host activity. onCreate
 * casts the host to BaseActivity and keeps it. It then copies the activity's connection manager,
 * Couchbase manager and two database helpers into public fields that subclasses use directly. Most
 * public methods just forward to that cached activity, so they can only be used after onCreate or
 * setActivity has set it. getClientSoundCloud makes a signed, timestamped network request and
 * caches the client id it gets back. FragmentEnums maps screen keys to fragment class names.
 */
package com.syvitro.smartlist.remote.base;

import android.os.Bundle;
import android.widget.EditText;

import androidx.fragment.app.Fragment;

import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.database.DatabaseInFav;
import com.syvitro.smartlist.remote.manager.ClientConnectManager;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.KeySoundCloud;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.ui.fragment.ActivatedFragment;
import com.syvitro.smartlist.remote.ui.fragment.ChannelDetailFragment;
import com.syvitro.smartlist.remote.ui.fragment.CheckActiveFragment;
import com.syvitro.smartlist.remote.ui.fragment.DeleteFragment;
import com.syvitro.smartlist.remote.ui.fragment.FileFragment;
import com.syvitro.smartlist.remote.ui.fragment.HomeFragment;
import com.syvitro.smartlist.remote.ui.fragment.KTVFragment;
import com.syvitro.smartlist.remote.ui.fragment.PhoneActiveFragment;
import com.syvitro.smartlist.remote.ui.fragment.QrPackageFragment;
import com.syvitro.smartlist.remote.ui.fragment.SearchNormalFragment;
import com.syvitro.smartlist.remote.ui.fragment.SettingFragment;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;

public class BaseFragment extends Fragment {

    /**
     * Set from the host activity in onCreate; these stay null if the fragment had no activity at
     * that point.
     */
    public ClientConnectManager mConnectMng;
    public CouchBaseManager mCouchBaseMng;
    public DatabaseHandler databaseHandler;
    public DatabaseInFav databaseInFav;
    /**
     * Set by onCreate or setActivity; each forwarding method below dereferences it without a null
     * check.
     */
    private BaseActivity activity;
    private String text;

    public void showButtonBack(boolean isShow) {
        activity.showButtonBack(isShow);
    }

    public void showPopUpSong(SyrevioDataObject syrevioDataObject) {
        activity.showPopUpSong(syrevioDataObject);
    }

    public void changetabMode(int tabMode) {
        activity.changetabMode(tabMode);
    }

    public void showKeyboardLayout(EditText masterView, boolean isFromWeb) {
        activity.showKeyboardLayout(masterView, isFromWeb);
    }

    public void hideKeyBoardLayout() {
        activity.hideKeyboardLayout();
    }

    /**
     * Does nothing when the observable is null or no activity is cached, so the listener is never
     * called in those cases.
     */
    public <T> void requestAPI(Observable<T> observable, ResponseListener<T> responseListener) {
        if (observable == null) {
            return;
        }
        if (getBaseActivity() == null) {
            return;
        }
        getBaseActivity().requestAPI(observable, responseListener);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Throws ClassCastException if the host activity is not a BaseActivity.
        activity = (BaseActivity) getActivity();
        if (activity != null) {
            mConnectMng = activity.getConnectManager();
            mCouchBaseMng = activity.getCouchBaseMng();
            databaseHandler = activity.getDbHelper();
            databaseInFav = activity.getDbHelperFav();
        }

    }

    public void senDataFromTabToBox(SongObject songObject, int codeID) {
        activity.senDataFromToBox(songObject, codeID);
    }

    /**
     * Returns true only when the network call gives back an object whose new client id is
     * non-empty. The call's result is used directly, so this blocks on whatever thread calls it.
     */
    public boolean getClientSoundCloud(String clientId) {
        String timeSt = "" + (System.currentTimeMillis());
        // Request signature: md5 of the timestamp followed by the shared salt
        String keyStr = ApplicationUtils.md5(timeSt + "<API_SALT>");
        KeySoundCloud keySoundCloud = SyrevioNetUtils.getClientIdFB(timeSt, keyStr, clientId);
        if (keySoundCloud != null) {
            // The id is cached before the emptiness check, so an empty id is still stored even
            // though the method then returns false.
            CachedUtils.setClientKeySoundCloud(keySoundCloud.getNewclientid());
        } else {
            return false;
        }
        return !StringUtils.isEmptyString(keySoundCloud.getNewclientid());
    }


    /**
     * Each key holds the fully qualified class name of its fragment, e.g. HOME gives
     * HomeFragment.class.getName().
     */
    public enum FragmentEnums {
        HOME(HomeFragment.class.getName()),
        QR_PACKAGE(QrPackageFragment.class.getName()),
        ACTIVE_PHONE(PhoneActiveFragment.class.getName()),
        CHECK_ACTIVE(CheckActiveFragment.class.getName()),
        ACTIVATED(ActivatedFragment.class.getName()),
        SETTINGS(SettingFragment.class.getName()),
        KTV_FRAGMENT(KTVFragment.class.getName()),
        FILE_FRAGMENT(FileFragment.class.getName()),
        SEARCH(SearchNormalFragment.class.getName()),
        DELETE_FRAGMENT(DeleteFragment.class.getName()),
        SEARCH_WITH_CHANNEL(ChannelDetailFragment.class.getName());
        private String fragmentName;

        FragmentEnums(String fragmentName) {
            this.fragmentName = fragmentName;
        }

        public String getFragmentName() {
            return fragmentName;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    public BaseActivity getBaseActivity() {
        return activity;
    }

    /**
     * Replaces only the cached activity; the manager and database fields keep the values copied in
     * onCreate.
     */
    public void setActivity(BaseActivity activity) {
        this.activity = activity;
    }

    public DatabaseHandler getDatabaseHandler() {
        return databaseHandler;
    }

    public void setDatabaseHandler(DatabaseHandler databaseHandler) {
        this.databaseHandler = databaseHandler;
    }
}
