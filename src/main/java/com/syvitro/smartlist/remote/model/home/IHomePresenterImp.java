/*
 * Loads the home screen's content lists: trending songs, hot trending songs, a second trending
 * list built from DataSCTrending items, online channels, ad songs, singers and genres. Each remote
 * call goes through SyrevioNetUtils. Its JSON string payload is converted into SongObject or
 * SyrevioDataObject items and stored as JSON through CachedUtils. The cached copy is read back
 * when the payload is empty or the request or parsing fails. Unless CachedUtils.isSearchYoutube()
 * is set, YouTube items are removed before the list reaches the view from BasePresenter.
 * getVersionTrending compares a server version with the cached ads version and calls getSongAds
 * when they differ.
 */
package com.syvitro.smartlist.remote.model.home;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.data.couchbase.CouchBaseManager;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.ChannelKeyObject;
import com.syvitro.smartlist.remote.object.ChannelObject;
import com.syvitro.smartlist.remote.object.DataHotsTrend;
import com.syvitro.smartlist.remote.object.DataSCTrending;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.HotsTrending;
import com.syvitro.smartlist.remote.object.JsonSongAds;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.SongAds;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.VersionTrending;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.ParserUtil;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * Holds no list state of its own. Every result is rebuilt from the network response or from the
 * JSON strings in CachedUtils, and then pushed to the view through one IHome.IHomeView callback
 * per list.
 */
public class IHomePresenterImp extends BasePresenter<IHome.IHomeView> implements IHome.IHomePresenter, ISyrevioConstants {

    /**
     * Local store that getListSinger falls back to when no cached channel JSON exists. Its
     * isInitDone flag also decides whether getListGenre returns genres.
     */
    CouchBaseManager mCouchBaseMng;
    /**
     * Shared singleton whose genre list is filled in the constructor and later read by
     * getListGenre.
     */
    public TotalDataManager mTotalDataMng;
    DatabaseHandler databaseHandler;

    public IHomePresenterImp(BaseActivity activity, CouchBaseManager mCouchBaseMng, DatabaseHandler databaseHandler) {
        super(activity);
        this.mCouchBaseMng = mCouchBaseMng;
        this.mTotalDataMng = TotalDataManager.getInstance();
        this.databaseHandler = databaseHandler;
        // Genres are read into the singleton once, at construction, so getListGenre only reads the
        // in-memory list and never loads data itself.
        this.mTotalDataMng.readDataGenre(activity);
    }

    @Override
    public void getTrending() {
        // The device serial number identifies the caller. The request runs through
        // activity.requestAPI, which reports the typed HotsTrending result to onSuccess or an
        // error string to onError.
        Observable call = SyrevioNetUtils.getTrending(ApplicationUtils.getSerialNumber());
        activity.requestAPI(call, new ResponseListener<HotsTrending>() {
            @Override
            public void onSuccess(HotsTrending datas) {
                // The whole success path sits inside this check, including the cache write at the
                // end of the network branch. If the view is already detached when the response
                // arrives, the cached trending list is not refreshed.
                if (getView() != null) {
                    List<SongObject> dataRes = new ArrayList<>();
                    List<SyrevioDataObject> listData = new ArrayList<>();
                    // Cached trending JSON holds SongObject items, the converted form written
                    // below, so this type is used every time the cache is read back.
                    Type listType = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    // Load from Network.
                    if (datas.getDataHotsTrend() != null && !datas.getDataHotsTrend().equals("[]")) {
                        // This branch runs only when the payload string is neither null nor the
                        // literal "[]". An empty server list therefore takes the cache branch and
                        // leaves the previous cached trending untouched.
                        String values = datas.getDataHotsTrend();
                        // A payload that is non-null but empty skips parsing. The cache write
                        // below still runs, so it stores an empty JSON list.
                        if (!StringUtils.isEmptyString(values)) {
                            Type listTrendingType = new TypeToken<ArrayList<DataHotsTrend>>() {
                            }.getType();
                            List<DataHotsTrend> trendings = null;
                            try {
                                // The payload is itself a JSON string, so it is parsed a second
                                // time into DataHotsTrend items using the TypeToken type.
                                trendings = ParserUtil.fromJson(values, listTrendingType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            for (DataHotsTrend songOnline : trendings) {
                                // Title and channel are copied for every item. The id, video path
                                // and image depend on ctype and are set in the switch.
                                SongObject so = new SongObject();
                                so.setFullName(songOnline.getCtitle());
                                so.setDescription(songOnline.getCchannel());
                                so.setIsProcessingData(false);
                                // Only "YT" and "SYREVIO" entries are kept; any other ctype is
                                // silently dropped from the result and from the cache.
                                switch (songOnline.getCtype()) {
                                    case "YT":
                                        // For YouTube items, the video and thumbnail links are
                                        // both built from the video id. The id gets a "Y" prefix,
                                        // so video id "abc" becomes "Yabc". The YouTube filters
                                        // below rely on that prefix.
                                        so.setVideoPath("https://www.youtube.com/watch?v=" + songOnline.getVideoId());
                                        so.setRealLinkImage("https://img.youtube.com/vi/" + songOnline.getVideoId() + "/mqdefault.jpg");
                                        so.setId("Y" + songOnline.getVideoId());
                                        dataRes.add(so);
                                        break;
                                    case "SYREVIO":
                                        so.setId(songOnline.getVideoId());
                                        // SYREVIO entries use the server id as-is and build the
                                        // video path by appending ".mp4" to the server path, e.g.
                                        // "songs/abc" becomes "songs/abc.mp4".
                                        so.setVideoPath(songOnline.getPath() + ".mp4");
                                        dataRes.add(so);
                                        break;
                                }
                            }
                            DBLog.e("TAG", "DataHotsTrend onNext " + trendings.size());
                        }
                        // The converted SongObject list is cached, not the raw payload. loadLocal,
                        // onError and the second pass below can all parse it with the same
                        // SongObject type.
                        CachedUtils.setTrending(new Gson().toJson(dataRes));
                    } else {
                        // Load from local.
                        String trending = CachedUtils.getTrending();
                        if (!StringUtils.isEmptyString(trending)) {
                            try {
                                // dataRes is replaced only when parsing succeeds. On an exception
                                // it stays the empty list created above.
                                dataRes = ParserUtil.fromJson(trending, listType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Filtering rule shared across this presenter: with YouTube search off, only
                    // items whose id lacks the "Y" prefix pass. For example, ids "Yabc" and "123"
                    // leave only "123".
                    if (!CachedUtils.isSearchYoutube()) {
                        // doesn't use Youtube.
                        if (dataRes != null && dataRes.size() > 0) {
                            for (SyrevioDataObject songObject : dataRes) {
                                if (!songObject.getId().startsWith("Y")) {
                                    listData.add(songObject);
                                }
                            }
                        }
                    } else {
                        // With YouTube search on, every item is passed through unchanged.
                        for (SyrevioDataObject songObject : dataRes) {
                            listData.add(songObject);
                        }
                    }

                    // This second pass re-reads the cache and rebuilds listData from its filtered
                    // items; if the cache parse fails, listData is reset to empty.
                    if (getView() != null) {
                        // Reads the cache again. After the network branch, this is the list just
                        // written; after the cache branch, it is the same string parsed above.
                        String trending = CachedUtils.getTrending();
                        try {
                            // listData is reset before parsing, so items from the pass above are
                            // not duplicated.
                            listData = new ArrayList<>();
                            dataRes = ParserUtil.fromJson(trending, listType);
                            if (!CachedUtils.isSearchYoutube()) {
                                // doesn't use Youtube.
                                if (dataRes != null && dataRes.size() > 0) {
                                    for (SyrevioDataObject songObject : dataRes) {
                                        if (!songObject.getId().startsWith("Y")) {
                                            listData.add(songObject);
                                        }
                                    }
                                }
                            } else {
                                for (SyrevioDataObject songObject : dataRes) {
                                    listData.add(songObject);
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            listData = new ArrayList<>();
                        }
                        // The view always receives a list here, empty at worst, because the catch
                        // above replaces it with a new list.
                        getView().onTrendingSuccess(listData);
                    }

                }
            }

            @Override
            public void onError(String error) {
                // On a network failure, the cached trending list is served with the same YouTube
                // filter. The view is told of success, so it cannot tell this apart from a live
                // response.
                DBLog.d("TAG", "DataHotsTrend + onError: " + error);
                String trending = CachedUtils.getTrending();
                List<SongObject> listSongObject = new ArrayList<>();
                List<SyrevioDataObject> lst = new ArrayList<>();
                if (!StringUtils.isEmptyString(trending)) {
                    Type listType = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    try {
                        // If parsing fails, listSongObject stays the empty list created above.
                        listSongObject = ParserUtil.fromJson(trending, listType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!CachedUtils.isSearchYoutube()) {
                    // doesn't use Youtube.
                    if (listSongObject != null && listSongObject.size() > 0) {
                        for (SyrevioDataObject songObject : listSongObject) {
                            if (!songObject.getId().startsWith("Y")) {
                                lst.add(songObject);
                            }
                        }
                    }
                } else {
                    // With YouTube search on, the cached list is forwarded whole.
                    lst.addAll(listSongObject);
                }
                // Unlike onSuccess, parsing and filtering run before the view check, and only the
                // delivery step is skipped when the view is gone.
                if (getView() != null) {
                    getView().onTrendingSuccess(lst);
                }
            }
        }
        );
    }


    @Override
    public void getChanelOnline() {
        // The cached ktv id is sent together with the serial number, so the channel list is
        // specific to both.
        String ktvId = CachedUtils.getKtvId();
        Observable call = SyrevioNetUtils.getChannelOnline(ApplicationUtils.getSerialNumber(), ktvId);
        activity.requestAPI(call, new ResponseListener<ChannelKeyObject>() {
            @Override
            public void onSuccess(ChannelKeyObject data) {
                // listData is first filled with converted channels, then replaced by the filtered
                // copy read back from the cache.
                List<SyrevioDataObject> listData = new ArrayList<>();
                Type listType = new TypeToken<ArrayList<ChannelObject>>() {
                }.getType();
                try {
                    // The channel payload is a JSON string. Any exception during parsing or
                    // conversion jumps to the outer catch, which serves the previously cached
                    // channels instead.
                    List<ChannelObject> listChanelOnline = ParserUtil.fromJson(data.getChannel(), listType);
                    for (ChannelObject channel : listChanelOnline) {
                        SyrevioDataObject so = new SyrevioDataObject();
                        // Channel name, link, type and url map onto the generic data object; the
                        // type is kept so that filtering can use it.
                        so.setFullName(channel.getChannel());
                        so.setLinkOnline(channel.getLink());
                        so.setTypeOnline(channel.getType());
                        so.setLinkChannel(channel.getUrl());
                        // Only SYREVIO channels get an id (their link); all other types get an empty
                        // id.
                        so.setId(channel.getType().equals("SYREVIO") ? channel.getLink() : "");
                        listData.add(so);
                    }
                    // The cache is written before the view check. Unlike getTrending, the channel
                    // cache is refreshed even when no view is attached.
                    String json = new Gson().toJson(listData);
                    CachedUtils.setChannelOnline(json);

                    if (getView() != null) {
                        Type listChanelOnlineType = new TypeToken<ArrayList<SyrevioDataObject>>() {
                        }.getType();
                        // The list is read back from the cache just written, so the live and
                        // fallback paths share the same parse-and-filter code.
                        String channelOnline = CachedUtils.getChannelOnline();
                        try {
                            List<SyrevioDataObject> lst = new ArrayList<>();
                            List<SyrevioDataObject> haonetChan = ParserUtil.fromJson(channelOnline, listChanelOnlineType);
                            // With YouTube search off, channels whose typeOnline is "YT" are
                            // dropped. With it on, all channels are kept.
                            if (!CachedUtils.isSearchYoutube()) {
                                // doesn't use Youtube.
                                if (haonetChan != null && haonetChan.size() > 0) {
                                    for (SyrevioDataObject songObject : haonetChan) {
                                        // Channels are filtered by typeOnline rather than by id
                                        // prefix, because non-SYREVIO channels have an empty id.
                                        if (!songObject.getTypeOnline().equals("YT")) {
                                            lst.add(songObject);
                                        }
                                    }
                                }
                            } else {
                                lst.addAll(haonetChan);
                            }
                            // listData now holds the filtered list. If this inner parse fails, the
                            // catch below replaces it with an empty list.
                            listData = lst;
                        } catch (Exception e) {
                            e.printStackTrace();
                            listData = new ArrayList<>();
                        }
                        // Channels are delivered through the singer callback, the same one
                        // getListSinger uses.
                        getView().onGetListSingerSuccess(listData);
                    }
                } catch (Exception e) {
                    // Reached when the new payload cannot be parsed. The view gets the older
                    // cached channels, filtered the same way.
                    e.printStackTrace();
                    if (getView() != null) {
                        Type listChanelOnlineType = new TypeToken<ArrayList<SyrevioDataObject>>() {
                        }.getType();
                        List<SyrevioDataObject> lst1 = new ArrayList<>();
                        String channelOnline = CachedUtils.getChannelOnline();
                        try {
                            List<SyrevioDataObject> haonetChan = ParserUtil.fromJson(channelOnline, listChanelOnlineType);
                            if (!CachedUtils.isSearchYoutube()) {
                                // doesn't use Youtube.
                                if (haonetChan != null && haonetChan.size() > 0) {
                                    for (SyrevioDataObject songObject : haonetChan) {
                                        if (!songObject.getTypeOnline().equals("YT")) {
                                            lst1.add(songObject);
                                        }
                                    }
                                }
                            } else {
                                lst1.addAll(haonetChan);
                            }
                            listData = lst1;
                        } catch (Exception e1) {
                            e1.printStackTrace();
                            listData = new ArrayList<>();
                        }
                        // Here too the view gets a list, possibly empty, never null.
                        getView().onGetListSingerSuccess(listData);
                    }
                }
            }
            // A failed channel request triggers no view callback at all, so the view keeps
            // whatever it showed before.
            @Override
            public void onError(String error) {
            }
        }
        );
    }


    @Override
    public void getVersionTrending() {
        // Uses RxJava directly instead of activity.requestAPI, so the error handling and threading
        // below apply only to this call.
        Observable<VersionTrending> call = SyrevioNetUtils.getVersionTrending(
                ApplicationUtils.getSerialNumber(),
                CachedUtils.getKtvId()
        );

        if (call != null) {
            // Network work runs on the io scheduler and the callbacks run on the Android main
            // thread, so the view methods are called on the UI thread.
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<VersionTrending>() {

                        ArrayList<SyrevioDataObject> listSongAds = new ArrayList<>();

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(VersionTrending response) {
                            DBLog.e(TotalDataManager.TAG, "getApiVersionAds onNext : " + response.getVersion());
                            DBLog.e(TotalDataManager.TAG, "getApiVersionAds onNext cached : " + CachedUtils.getVersionsAds());
                            // Any difference between the server version and the cached ads version
                            // starts a new getSongAds fetch. The view then gets its update through
                            // resultSongAds, not through updateSongWithVersion.
                            if (!response.getVersion().equals(CachedUtils.getVersionsAds())) {
                                // Get api for songAds.
                                getSongAds();
                            } else {
                                // The view is told no update is needed when the cached version
                                // matches.
                                if (getView() != null) {
                                    getView().updateSongWithVersion(false);
                                }

                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed version check is treated like a matching version: the view
                            // is told no update is needed.
                            DBLog.d(TotalDataManager.TAG, "getApiVersionAds + onError: " + e.getMessage());
                            if (getView() != null) {
                                getView().updateSongWithVersion(false);
                            }
                        }

                        @Override
                        public void onComplete() {
                            DBLog.e(TotalDataManager.TAG, "getApiVersionAds onNexxt");

                        }
                    });
        }
    }


    @Override
    public void getSongAds() {
        // Built from the same serial number and cached ktv id as the version check.
        Observable<JsonSongAds> call = SyrevioNetUtils.getSongAds(
                ApplicationUtils.getSerialNumber(),
                CachedUtils.getKtvId()
        );

        if (call != null) {
            call.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Observer<JsonSongAds>() {

                        // A new observer, and so a new empty list, is created on each getSongAds
                        // call. Items from separate calls are never mixed.
                        ArrayList<SyrevioDataObject> listSongAds = new ArrayList<>();

                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(JsonSongAds response) {
                            DBLog.e(TotalDataManager.TAG, "getToken onNext");
                            // An err value of "0" marks a usable response. Any other value clears
                            // the cached ads and reports an empty list.
                            if (response.getErr().equals("0")) {
                                if (response.getSongAds() != null && response.getSongAds().size() > 0) {
                                    for (SongAds songAdsHotsTrend : response.getSongAds()) {
                                        SongObject so = new SongObject();
                                        so.setFullName(songAdsHotsTrend.getCtitle());
                                        // Ad items are flagged with both setAds and setSongAds;
                                        // the YouTube and SYREVIO id and path rules match the
                                        // trending lists.
                                        so.setAds(true);
                                        // The avatar is the default image. For YouTube ads it is
                                        // replaced by the thumbnail link built from the video id.
                                        so.setRealLinkImage(songAdsHotsTrend.getAvatar());
                                        so.setDescription(songAdsHotsTrend.getCchannel());
                                        so.setIsProcessingData(false);
                                        // Only the "YT" and "SYREVIO" ctypes are added. Ads of any
                                        // other type are skipped.
                                        switch (songAdsHotsTrend.getCtype()) {
                                            case "YT":
                                                so.setVideoPath("https://www.youtube.com/watch?v=" + songAdsHotsTrend.getVideoid());
                                                so.setRealLinkImage("https://img.youtube.com/vi/" + songAdsHotsTrend.getVideoid() + "/mqdefault.jpg");
                                                so.setId("Y" + songAdsHotsTrend.getVideoid());
                                                so.setSongAds(true);
                                                listSongAds.add(so);
                                                break;
                                            case "SYREVIO":
                                                so.setId(songAdsHotsTrend.getVideoid());
                                                so.setSongAds(true);
                                                so.setVideoPath(songAdsHotsTrend.getPath() + ".mp4");
                                                listSongAds.add(so);
                                                break;
                                        }
                                    }
                                    // If no ad survives conversion, for example when every ctype
                                    // is unrecognised, an empty string is stored instead of "[]".
                                    if (listSongAds.size() > 0) {
                                        String json = new Gson().toJson(listSongAds);
                                        CachedUtils.setSongAds(json);
                                    } else {
                                        CachedUtils.setSongAds("");
                                    }
                                    // Live ads are delivered directly, without the YouTube filter
                                    // used for the trending lists.
                                    if (getView() != null) {
                                        getView().resultSongAds(listSongAds);
                                    }
                                } else {
                                    // An empty or missing ad list clears the cache and reports an
                                    // empty list.
                                    CachedUtils.setSongAds("");
                                    if (getView() != null) {
                                        getView().resultSongAds(new ArrayList<>());
                                    }
                                }
                            } else {
                                CachedUtils.setSongAds("");
                                if (getView() != null) {
                                    getView().resultSongAds(new ArrayList<>());
                                }
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A request failure follows the same path as a rejected response: the
                            // cache is cleared and the view gets an empty list.
                            CachedUtils.setSongAds("");
                            DBLog.d(TotalDataManager.TAG, "getToken + onError: " + e.getMessage());
                            if (getView() != null) {
                                getView().resultSongAds(new ArrayList<>());
                            }
                        }

                        @Override
                        public void onComplete() {
                            DBLog.e(TotalDataManager.TAG, "getToken onNexxt");

                        }
                    });
        }
    }


    @Override
    public void getLocalSCTrending() {
        // Cache-only read of the DataSCTrending list written by getSCTrending. No YouTube filter
        // is applied.
        List<SongObject> listData = new ArrayList<>();
        Type listType = new TypeToken<ArrayList<SongObject>>() {
        }.getType();
        String trending = CachedUtils.getSCTrending();
        if (!StringUtils.isEmptyString(trending)) {
            try {
                // listData stays empty when the cache is empty or cannot be parsed.
                listData = ParserUtil.fromJson(trending, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (getView() != null) {
            getView().onSuccessLocalSCTrending(listData);
        }
    }

    @Override
    public void loadLocal() {
        // Cache-only counterpart of getTrending. It parses the stored trending JSON and applies
        // the same "Y" prefix filter without any network call.
        Type listType = new TypeToken<ArrayList<SongObject>>() {
        }.getType();
        String trending = CachedUtils.getTrending();
        List<SongObject> listData = new ArrayList<>();
        List<SongObject> datasObj = new ArrayList<>();
        if (!StringUtils.isEmptyString(trending)) {
            try {
                // datasObj stays the empty list if the cache is empty or parsing throws.
                datasObj = ParserUtil.fromJson(trending, listType);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        if (!CachedUtils.isSearchYoutube()) {
            for (SongObject songObject : datasObj) {
                if (!songObject.getId().startsWith("Y")) {
                    listData.add(songObject);
                }
            }
        } else if (datasObj != null && datasObj.size() > 0) {
            for (SyrevioDataObject songObject : datasObj) {
                // The items come from a SongObject list, so the cast back from SyrevioDataObject
                // matches the declared element type.
                listData.add((SongObject) songObject);
            }
        }

        // The result goes to onLocalTrendingSuccess, a separate callback from the networked
        // onTrendingSuccess.
        if (getView() != null) {
            getView().onLocalTrendingSuccess(listData);
        }
    }

    @Override
    public void getHotTrending() {
        // Same flow as getTrending, but it uses the hot-trending endpoint and its own cache key.
        // There is no second cache pass: the list built here is delivered directly.
        Observable call = SyrevioNetUtils.getHostTrending(ApplicationUtils.getSerialNumber());
        activity.requestAPI(call, new ResponseListener<HotsTrending>() {
            @Override
            public void onSuccess(HotsTrending datas) {
                if (getView() != null) {
                    List<SongObject> dataRes = new ArrayList<>();
                    List<SyrevioDataObject> listData = new ArrayList<>();
                    Type listType = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    // An empty server list ("[]" or null) falls back to the cached hot-trending
                    // list instead of overwriting it.
                    if (datas.getDataHotsTrend() != null && !datas.getDataHotsTrend().equals("[]")) {
                        // Load from API Network.
                        String values = datas.getDataHotsTrend();
                        // Unlike getTrending, the cache is written only inside this check, so an
                        // empty payload string leaves the cached list unchanged.
                        if (!StringUtils.isEmptyString(values)) {
                            Type listTrendingType = new TypeToken<ArrayList<DataHotsTrend>>() {
                            }.getType();
                            List<DataHotsTrend> trendings = null;
                            try {
                                // The payload string is parsed into DataHotsTrend items and
                                // converted with the same YT and SYREVIO rules as getTrending.
                                trendings = ParserUtil.fromJson(values, listTrendingType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                            for (DataHotsTrend songOnline : trendings) {
                                SongObject so = new SongObject();
                                so.setFullName(songOnline.getCtitle());
                                so.setDescription(songOnline.getCchannel());
                                so.setIsProcessingData(false);
                                switch (songOnline.getCtype()) {
                                    case "YT":
                                        so.setVideoPath("https://www.youtube.com/watch?v=" + songOnline.getVideoId());
                                        so.setRealLinkImage("https://img.youtube.com/vi/" + songOnline.getVideoId() + "/mqdefault.jpg");
                                        so.setId("Y" + songOnline.getVideoId());
                                        dataRes.add(so);
                                        break;
                                    case "SYREVIO":
                                        so.setId(songOnline.getVideoId());
                                        so.setVideoPath(songOnline.getPath() + ".mp4");
                                        dataRes.add(so);
                                        break;
                                }
                            }
                            // Store to local.
                            String json = new Gson().toJson(dataRes);
                            // Only successfully converted items are cached. getLocalHotTrending
                            // and onError read this list back.
                            CachedUtils.setHotsTrending(json);
                        }
                    } else {
                        // Load from local.
                        String trending = CachedUtils.getHotsTrending();
                        if (!StringUtils.isEmptyString(trending)) {
                            try {
                                // Cache fallback. dataRes stays empty if parsing throws.
                                dataRes = ParserUtil.fromJson(trending, listType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    // Same YouTube filter as getTrending. Both branches check dataRes for null,
                    // because the cache parse may replace it.
                    if (!CachedUtils.isSearchYoutube()) {
                        // doesn't use Youtube.
                        if (dataRes != null && dataRes.size() > 0) {
                            for (SyrevioDataObject songObject : dataRes) {
                                if (!songObject.getId().startsWith("Y")) {
                                    listData.add(songObject);
                                }
                            }
                        }
                    } else {
                        if (dataRes != null && dataRes.size() > 0) {
                            for (SyrevioDataObject songObject : dataRes) {
                                listData.add(songObject);
                            }
                        }
                    }
                    // This inner check repeats the outer one around the success path, and the view
                    // receives the filtered list.
                    if (getView() != null) {
                        getView().onHotTrendingSuccess(listData);
                    }

                }

            }

            @Override
            public void onError(String error) {
                // On failure, the cached hot-trending list is served and reported through the
                // success callback.
                String trending = CachedUtils.getHotsTrending();
                List<SongObject> listSongObject = new ArrayList<>();
                List<SyrevioDataObject> lst = new ArrayList<>();
                if (!StringUtils.isEmptyString(trending)) {
                    Type listType = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    try {
                        listSongObject = ParserUtil.fromJson(trending, listType);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (!CachedUtils.isSearchYoutube()) {
                    // doesn't use Youtube.
                    if (listSongObject != null && listSongObject.size() > 0) {

                        for (SyrevioDataObject songObject : listSongObject) {
                            // Items with a null id are skipped before the prefix check. In this
                            // fallback they are dropped instead of being passed to startsWith.
                            if (songObject.getId() != null) {
                                if (!songObject.getId().startsWith("Y")) {
                                    lst.add(songObject);
                                }
                            }
                        }
                    }
                } else {
                    if (listSongObject != null && listSongObject.size() > 0) {
                        for (SyrevioDataObject songObject : listSongObject) {
                            lst.add(songObject);
                        }
                    }
                }
                if (getView() != null) {
                    getView().onHotTrendingSuccess(lst);
                }
            }

        });
    }


    @Override
    public void getSCTrending() {
        // Fetches a separate trending list whose items arrive as DataSCTrending, with their own
        // cache key.
        Observable call = SyrevioNetUtils.getSCTrending(ApplicationUtils.getSerialNumber());
        activity.requestAPI(call, new ResponseListener<HotsTrending>() {
            @Override
            public void onSuccess(HotsTrending datas) {
                // Declared outside the view check and replaced by whichever source supplies data
                // below.
                List<SongObject> listDataSCTrending = new ArrayList<>();
                if (getView() != null) {
                    Type listDataSCTrendingType = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    // Load from network.
                    if (datas.getDataHotsTrend() != null && !datas.getDataHotsTrend().equals("[]")) {
                        String values = datas.getDataHotsTrend();
                        if (!StringUtils.isEmptyString(values)) {
                            Type listTrendingType = new TypeToken<ArrayList<DataSCTrending>>() {
                            }.getType();
                            try {
                                List<DataSCTrending> lst = ParserUtil.fromJson(values, listTrendingType);
                                for (DataSCTrending dataSCTrending : lst) {
                                    // Each item's id is "S" plus its song id, so song id 42
                                    // becomes "S42". These ids never carry the "Y" prefix.
                                    SongObject songObject = new SongObject(-1, "S".concat(String.valueOf(dataSCTrending.getSongid())), dataSCTrending.getCtitle());
                                    songObject.setIsProcessingData(false);
                                    songObject.setVideoPath(dataSCTrending.getPlink());
                                    songObject.setRealLinkImage(dataSCTrending.getAlink());
                                    // Every item carries the client key currently in the cache,
                                    // plus genre id "3".
                                    songObject.setClient_id(CachedUtils.getClientKeySoundCloud());
                                    songObject.setGenreId("3");
                                    songObject.setDescription(dataSCTrending.getCchannel());
                                    listDataSCTrending.add(songObject);
                                }
                                // Store to local.
                                String json = new Gson().toJson(listDataSCTrending);
                                // The cache is written only after every item converts. An
                                // exception part-way leaves the cache unchanged, but the items
                                // already added stay in the list.
                                CachedUtils.setSCTrending(json);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    } else {
                        // Load from local.
                        String trending = CachedUtils.getSCTrending();
                        if (!StringUtils.isEmptyString(trending)) {
                            try {
                                // Cache branch used when the payload is null or "[]". The list
                                // stays empty if parsing throws.
                                listDataSCTrending = ParserUtil.fromJson(trending, listDataSCTrendingType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }

                    }

                    if (getView() != null) {
                        // An empty result, for example from an empty payload string or a parse
                        // failure before any item was added, triggers one more read of the cache.
                        if (listDataSCTrending.size() == 0) {
                            try {
                                listDataSCTrending = ParserUtil.fromJson(CachedUtils.getSCTrending(), listDataSCTrendingType);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                        // No YouTube filter is applied to this list.
                        getView().onListSCTrendingSuccess(listDataSCTrending);
                    }
                }
            }

            @Override
            public void onError(String error) {
                DBLog.d("TAG", "getSCTrending + onError: " + error);
                // On failure, the cached list is served as is, and results stays empty if there is
                // none.
                String trending = CachedUtils.getSCTrending();
                List<SongObject> results = new ArrayList<>();
                if (!StringUtils.isEmptyString(trending)) {
                    Type listDataSCTrendingType1 = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    try {
                        results = ParserUtil.fromJson(trending, listDataSCTrendingType1);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (getView() != null) {
                    getView().onListSCTrendingSuccess(results);
                }
            }

        });
    }

    @Override
    public void getListSinger() {
        // With no cached channel JSON, singers come from the local store. Otherwise the cached
        // channels are served unfiltered, unlike getChanelOnline.
        if (StringUtils.isEmptyString(CachedUtils.getChannelOnline())) {
            // If the store is null, no callback is made at all.
            if (mCouchBaseMng != null) {
                if (mCouchBaseMng.isInitDone()) {
                    // The store is queried only after its initialisation is done, with the fixed
                    // arguments -2 and 100.
                    List<SyrevioDataObject> listSinger = mCouchBaseMng.getSingerDatas(-2, 100);
                    if (listSinger != null && listSinger.size() > 0) {
                        getView().onGetListSingerSuccess(listSinger);
                    } else {
                        // Callers must handle null: an empty result, an uninitialised store or a
                        // parse failure all deliver null, not an empty list.
                        getView().onGetListSingerSuccess(null);
                    }
                } else {
                    getView().onGetListSingerSuccess(null);
                }
            }
        } else {
            Type listChanelOnlineType = new TypeToken<ArrayList<SyrevioDataObject>>() {
            }.getType();
            String channelOnline = CachedUtils.getChannelOnline();
            try {
                List<SyrevioDataObject> haonetChan = ParserUtil.fromJson(channelOnline, listChanelOnlineType);
                // The cached channel list is delivered directly, including any "YT" channels.
                getView().onGetListSingerSuccess(haonetChan);
            } catch (Exception e) {
                getView().onGetListSingerSuccess(null);
            }
        }
    }

    @Override
    public void getListGenre() {
        // Genres come from the singleton filled in the constructor, but they are delivered only
        // once the store reports its initialisation done. Before that, null is sent.
        if (mCouchBaseMng.isInitDone()) {
            ArrayList<GenreObject> listGenre = mTotalDataMng.getListGenreObjects();
            if (listGenre != null && listGenre.size() > 0) {
                // Null is also sent when the list is empty, so the view never receives an empty
                // genre list.
                getView().onListGenreSuccess(listGenre);
            } else {
                getView().onListGenreSuccess(null);
            }
        } else {
            getView().onListGenreSuccess(null);
        }
    }

    @Override
    public void getLocalHotTrending() {
        // Cache-only counterpart of getHotTrending that applies the same YouTube filter. An empty
        // cache yields an empty list, never null.
        String trending = CachedUtils.getHotsTrending();
        Type listTrendingType = new TypeToken<ArrayList<SongObject>>() {
        }.getType();
        List<SongObject> results1 = new ArrayList<>();
        List<SyrevioDataObject> lst = new ArrayList<>();
        if (!StringUtils.isEmptyString(trending)) {
            try {
                // results1 stays empty if parsing throws, so the loops below see no items.
                results1 = ParserUtil.fromJson(trending, listTrendingType);
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (!CachedUtils.isSearchYoutube()) {
                // doesn't use Youtube.
                for (SongObject songObject : results1) {
                    // Null entries are skipped before the id prefix check when YouTube search is
                    // off.
                    if (songObject != null) {
                        if (!songObject.getId().startsWith("Y")) {
                            lst.add(songObject);
                        }
                    }
                }

            } else {
                if (results1 != null && results1.size() > 0) {
                    for (SyrevioDataObject songObject : results1) {
                        // With YouTube search on, every cached item is kept. The cast back to
                        // SongObject matches the parsed element type.
                        lst.add((SongObject) songObject);
                    }
                }
            }
        }
        if (getView() != null) {
            getView().onSuccessLocalHotTrending(lst);
        }
    }

}
