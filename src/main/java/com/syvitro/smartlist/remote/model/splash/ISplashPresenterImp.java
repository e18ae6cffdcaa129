/*
 * Refreshes the splash screen's stored data through a chain of network calls and reports progress
 * to an ISplash view. The main chain runs getSongFav, then getVersionTrending, then getSongAds
 * (only when the server version is newer than the cached one), then getTrending, getChanelOnline
 * and finally getSCTrending, which ends by calling the view's onSuccess. Most steps move on after
 * both success and failure, but a detached view or an unchanged version stops the chain early.
 * Results are written into the two database handlers and into CachedUtils, where later steps and
 * other screens read them. getPreLink, getHotTrending, the two QR methods and getKeyApiYouTube are
 * each a single request outside that chain.
 */
package com.syvitro.smartlist.remote.model.splash;

import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.base.BaseResponse;
import com.syvitro.smartlist.remote.base.Response;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.database.DatabaseInFav;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.ChannelKeyObject;
import com.syvitro.smartlist.remote.object.ChannelObject;
import com.syvitro.smartlist.remote.object.DataHotsTrend;
import com.syvitro.smartlist.remote.object.DataSCTrending;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.HotsTrending;
import com.syvitro.smartlist.remote.object.JsonSongAds;
import com.syvitro.smartlist.remote.object.PreLink;
import com.syvitro.smartlist.remote.object.QrCode;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.object.QrPackage;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.SongAds;
import com.syvitro.smartlist.remote.object.SongFav;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.VersionTrending;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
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
 * Presenter for the splash view. Most callbacks check getView() for null before they call the
 * view, and several also stop the chain at that check, so work after a detach is skipped rather
 * than reported.
 */
public class ISplashPresenterImp extends BasePresenter<ISplash.ISplashView> implements ISplash.ISplashPresenter {
    /**
     * Receives delete-then-add replacements of the trending, hot, SC trending and online channel
     * tables from the methods below.
     */
    DatabaseHandler databaseHandler;
    /**
     * Written only by getSongFav, which replaces the favourites table when the server returns a
     * non-empty list.
     */
    DatabaseInFav databaseInFav;

    /**
     * The activity goes to BasePresenter and is later used as activity.requestAPI for every
     * request except getPreLink; the two handlers are kept as given.
     */
    public ISplashPresenterImp(BaseActivity activity, DatabaseHandler databaseHandler, DatabaseInFav databaseInFav) {
        super(activity);
        this.databaseHandler = databaseHandler;
        this.databaseInFav = databaseInFav;
    }

    @Override
    public void getTrending() {
        // The trending list is requested by device serial number only, while the version and ads
        // requests also send the cached ktv id.
        Observable<HotsTrending> observable = SyrevioNetUtils.getTrending(ApplicationUtils.getSerialNumber());
        activity.requestAPI(observable, new ResponseListener<HotsTrending>() {
            @Override
            public void onSuccess(HotsTrending datas) {
                // With no attached view nothing is stored and the chain stops at this step,
                // because getChanelOnline is called only inside this block.
                if (getView() != null) {
                    ArrayList<SongObject> songItems2 = new ArrayList<>();
                    List<SongObject> songItems = new ArrayList<>();
                    Type typeData = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    // The payload is a JSON string. A null value, a literal "[]" or an empty
                    // string counts as no data, so the stored trending rows are left as they are.
                    if (datas.getDataHotsTrend() != null && !datas.getDataHotsTrend().equals("[]")) {
                        String dataHotsTrend = datas.getDataHotsTrend();
                        if (!StringUtils.isEmptyString(dataHotsTrend)) {
                            List<DataHotsTrend> data;
                            Type typeData1 = new TypeToken<ArrayList<DataHotsTrend>>() {
                            }.getType();
                            // A parse failure is logged and turned into null, so the existing
                            // trending table is kept rather than emptied.
                            try {
                                data = ParserUtil.fromJson(dataHotsTrend, typeData1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                data = null;
                            }
                            if (data != null) {
                                // The delete happens only after a successful parse. Entries of an
                                // unknown type are dropped in the loop, so a list made only of
                                // unknown types leaves the table empty.
                                databaseHandler.deleteDataTrending();
                                for (DataHotsTrend dataHotTrending : data) {
                                    SongObject songObject = new SongObject();
                                    songObject.setFullName(dataHotTrending.getCtitle());
                                    songObject.setDescription(dataHotTrending.getCchannel());
                                    songObject.setIsProcessingData(false);
                                    // Only "SYREVIO" and "YT" rows are stored. Syrevio rows derive
                                    // both files from one path: "a/b" gives "a/b.jpg" and
                                    // "a/b.mp4".
                                    switch (dataHotTrending.getCtype()) {
                                        case "SYREVIO":
                                            songObject.setId(dataHotTrending.getVideoId());
                                            songObject.setNameImg(dataHotTrending.getPath() + ".jpg");
                                            songObject.setVideoPath(dataHotTrending.getPath() + ".mp4");
                                            songItems.add(songObject);
                                            break;

                                        case "YT":
                                            // For video id "k9" this gives the watch URL ending in
                                            // "v=k9", the thumbnail ".../vi/k9/mqdefault.jpg" and
                                            // the id "Yk9". No nameImg is set for YouTube rows.
                                            songObject.setVideoPath("https://www.youtube.com/watch?v=" + dataHotTrending.getVideoId());
                                            songObject.setRealLinkImage("https://img.youtube.com/vi/" + dataHotTrending.getVideoId() + "/mqdefault.jpg");
                                            songObject.setId("Y" + dataHotTrending.getVideoId());
                                            songItems.add(songObject);
                                            break;
                                    }
                                }
                                // The whole mapped list is added in one call, and that list can be
                                // empty.
                                databaseHandler.addListSongTrending(songItems);
                            }

                        }
                    }

                    // Runs whether or not trending data was stored, but only while a view is
                    // attached. An error from the trending request also continues the chain.
                    getChanelOnline();
                }
            }

            @Override
            public void onError(String mess) {
                DBLog.d("TAG", "DataHotsTrend + onError: " + mess);
                if (getView() != null) {
                    getChanelOnline();
                }
            }
        });

    }

    @Override
    public void getPreLink() {
        // Sends the current Unix time in whole seconds as a decimal string (12345678 ms gives
        // "12345"), together with the serial and ktv id. Unlike the other methods, it subscribes
        // itself on the io scheduler and delivers on the main thread instead of going through
        // activity.requestAPI.
        SyrevioNetUtils.getPreLink(java.lang.Long.valueOf((System.currentTimeMillis() / 1000)).toString(), ApplicationUtils.getSerialNumber(), CachedUtils.getKtvId())
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<PreLink>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        DBLog.e("dev", "onSubscribe + PreLink");
                    }

                    @Override
                    public void onNext(PreLink prelink) {
                        // The whole PreLink is serialised back to JSON for the view. The domain
                        // and search key are cached before the view check, so they are stored even
                        // when no view is attached.
                        String link = new Gson().toJson(prelink);
                        CachedUtils.setDomainChannel(prelink.getDomain());
                        CachedUtils.setKeyYouTube(prelink.getKey_search());
                        // The view is called only while it is still attached.
                        if (getView() != null) {
                            // A null serialisation result is passed on as an empty string.
                            getView().onSuccessPrelink(link == null ? "" : link);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Failures are only logged, so the view gets no callback when this request
                        // fails.
                        DBLog.e("dev", "onError + getSettingv2 : " + e.getMessage());
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    @Override
    public void getChanelOnline() {
        // Channels are requested per device serial and cached ktv id.
        String ktvId = CachedUtils.getKtvId();
        Observable<ChannelKeyObject> observable = SyrevioNetUtils.getChannelOnline(ApplicationUtils.getSerialNumber(), ktvId);
        activity.requestAPI(observable, new ResponseListener<ChannelKeyObject>() {
            @Override
            public void onSuccess(ChannelKeyObject datas) {
                List<SyrevioDataObject> datasItemsOnline = new ArrayList<>();
                Type typeData = new TypeToken<ArrayList<ChannelObject>>() {
                }.getType();
                try {
                    // Any parse or mapping exception skips the table replacement, and the chain
                    // still moves on to getSCTrending. The previous channel rows stay in place.
                    List<ChannelObject> data = ParserUtil.fromJson(datas.getChannel(), typeData);
                    // Parsing runs before this delete, so an unparsable channel string keeps the
                    // old rows. An exception thrown inside the loop comes after the delete, so in
                    // that case the table stays empty and the collected rows are not added.
                    databaseHandler.deleteChannelOnline();
                    for (ChannelObject object : data) {
                        SyrevioDataObject datasItemOnline = new SyrevioDataObject();
                        datasItemOnline.setFullName(object.getChannel());
                        datasItemOnline.setLinkOnline(object.getLink());
                        datasItemOnline.setTypeOnline(object.getType());
                        datasItemOnline.setLinkChannel(object.getUrl());
                        // Only Syrevio channels use their link as the id; every other type gets an
                        // empty id.
                        datasItemOnline.setId(object.getType().equals("SYREVIO") ? object.getLink() : "");
                        datasItemsOnline.add(datasItemOnline);
                    }
                    databaseHandler.addListChannelOnline(datasItemsOnline);
                } catch (Exception ex) {
                    ex.printStackTrace();
                }
                // Unlike getTrending, this step moves on to getSCTrending without checking for an
                // attached view, on both success and error.
                getSCTrending();
            }

            @Override
            public void onError(String mess) {
                getSCTrending();
            }
        });
    }

    @Override
    public void getVersionTrending() {
        // The version request sends the serial and ktv id, and the version comes back as a string
        // that is parsed as a float.
        Observable<VersionTrending> observable = SyrevioNetUtils.getVersionTrending(ApplicationUtils.getSerialNumber(), CachedUtils.getKtvId());
        activity.requestAPI(observable, new ResponseListener<VersionTrending>() {
            @Override
            public void onSuccess(VersionTrending datas) {
                float versiontrending = Float.parseFloat(datas.getVersion());
                // For example, a server "2.1" against a cached 2.0 stores 2.1 and goes on to fetch
                // ads. An equal or lower version ends the chain with updateVersionTrending(false)
                // when a view is attached.
                if (versiontrending > CachedUtils.getVersionsAds()) {
                    CachedUtils.setVersionsAds(versiontrending);
                    getSongAds();
                } else {
                    if (getView() != null) {
                        getView().updateVersionTrending(false);
                    }
                }
            }

            @Override
            public void onError(String mess) {
                // A failed request also ends the chain here, and without an attached view nothing
                // is reported.
                if (getView() != null) {
                    getView().updateVersionTrending(false);
                }
            }
        });
    }

    /**
     * Fetches the ad songs and caches them as a JSON string, then calls getTrending after a "0"
     * err response, a non-"0" err response or a failed request.
     */
    public void getSongAds() {
        // The list is created once per call, before the request, and is filled inside the
        // callback.
        ArrayList<SongObject> listSongAds = new ArrayList<>();
        Observable<JsonSongAds> observable = SyrevioNetUtils.getSongAds(ApplicationUtils.getSerialNumber(), CachedUtils.getKtvId());
        activity.requestAPI(observable, new ResponseListener<JsonSongAds>() {
            @Override
            public void onSuccess(JsonSongAds songAdsJson) {
                // An err value other than "0" clears the cached ads. A "0" response with a null or
                // empty list, or with no entries kept after filtering, also clears them, so ads
                // from an earlier run do not stay cached.
                if (songAdsJson.getErr().equals("0")) {
                    if (songAdsJson.getSongAds() != null && songAdsJson.getSongAds().size() > 0) {
                        for (SongAds songAds : songAdsJson.getSongAds()) {
                            SongObject songObject = new SongObject();
                            songObject.setFullName(songAds.getCtitle());
                            songObject.setAds(true);
                            songObject.setRealLinkImage(songAds.getAvatar());
                            songObject.setDescription(songAds.getCchannel());
                            songObject.setIsProcessingData(false);
                            // Entries whose type is neither "SYREVIO" nor "YT" are skipped. Every
                            // kept entry is flagged as both ads and song ads.
                            switch (songAds.getCtype()) {
                                // Syrevio ads keep the avatar as their image and build only the
                                // ".mp4" file from the path, whereas trending rows also build a
                                // ".jpg".
                                case "SYREVIO":
                                    songObject.setId(songAds.getVideoid());
                                    songObject.setSongAds(true);
                                    songObject.setVideoPath(songAds.getPath() + ".mp4");
                                    listSongAds.add(songObject);
                                    break;

                                case "YT":
                                    // YouTube ads replace the avatar set above with the YouTube
                                    // thumbnail URL.
                                    songObject.setVideoPath("https://www.youtube.com/watch?v=" + songAds.getVideoid());
                                    songObject.setRealLinkImage("https://img.youtube.com/vi/" + songAds.getVideoid() + "/mqdefault.jpg");
                                    songObject.setId("Y" + songAds.getVideoid());
                                    songObject.setSongAds(true);
                                    listSongAds.add(songObject);
                                    break;
                            }
                        }
                        // Ads are cached as the Gson JSON of the SongObject list, so any reader
                        // must parse that same shape back. An empty string marks that there are no
                        // ads.
                        if (listSongAds.size() > 0) {
                            String songAdsString = new Gson().toJson(listSongAds);
                            CachedUtils.setSongAds(songAdsString);
                        } else {
                            CachedUtils.setSongAds("");
                        }
                    } else {
                        CachedUtils.setSongAds("");
                    }
                    getTrending();
                } else {
                    CachedUtils.setSongAds("");
                    getTrending();
                }
            }

            @Override
            public void onError(String mess) {
                // A failed request leaves the previously cached ads untouched.
                getTrending();
            }
        });

    }

    /**
     * Starts the longest chain in this class. Favourites are fetched only when NAS is enabled and
     * a NAS IP is cached; otherwise the chain goes straight to getVersionTrending.
     */
    public void getSongFav() {
        List<SongObject> lstSong = new ArrayList<>();
        if ((!CachedUtils.getEnableNas()) || StringUtils.isEmptyString(CachedUtils.getNasIp())) {
            getVersionTrending();
        } else {
            // Favourites are requested by serial number and arrive wrapped in a Response whose
            // data is the list.
            Observable<Response<List<SongFav>>> observable = SyrevioNetUtils.getListFav(ApplicationUtils.getSerialNumber());
            activity.requestAPI(observable, new ResponseListener<Response<List<SongFav>>>() {
                @Override
                public void onSuccess(Response<List<SongFav>> datas) {
                    // With no attached view the fetched favourites are discarded and the chain
                    // stops at this step.
                    if (getView() != null) {
                        DBLog.e("TAG", "on success");
                        // A null or empty list keeps the existing favourites table; only a
                        // non-empty list replaces it.
                        if (datas.getData() != null && !datas.getData().isEmpty()) {
                            databaseInFav.deleteDataSongFav();
                            for (SongFav dataFav : datas.getData()) {
                                SongObject songObject = new SongObject();
                                songObject.setFullName(dataFav.getTitle());
                                songObject.setDescription(dataFav.getChannel());
                                songObject.setIsProcessingData(false);
                                // Only "SYREVIO" and "YOUTUBE" sources are kept; any other source is
                                // dropped. YouTube ids get a "Y" prefix, so "abc" becomes "Yabc",
                                // which keeps them apart from Syrevio ids.
                                switch (dataFav.getSource()) {
                                    case "SYREVIO":
                                        songObject.setId(dataFav.getSyrevio_id());
                                        songObject.setNameImg(dataFav.getImg());
                                        songObject.setRealLinkImage(dataFav.getImg());
                                        // Syrevio favourites build the video file from getId, while
                                        // the song id comes from getSyrevio_id.
                                        songObject.setVideoPath(dataFav.getId() + ".mp4");
                                        lstSong.add(songObject);
                                        break;

                                    case "YOUTUBE":
                                        // YouTube favourites use the image sent by the server
                                        // instead of building a thumbnail URL.
                                        songObject.setVideoPath("https://www.youtube.com/watch?v=" + dataFav.getId());
                                        songObject.setRealLinkImage(dataFav.getImg());
                                        songObject.setNameImg(dataFav.getImg());
                                        songObject.setId("Y" + dataFav.getId());
                                        lstSong.add(songObject);
                                        break;
                                }
                            }
                            // This list can be empty when every entry had an unknown source, which
                            // leaves the favourites table cleared.
                            databaseInFav.addListSongFav(lstSong);
                        }
                        // Reached after every successful response while a view is attached,
                        // whether or not any rows changed.
                        getVersionTrending();
                    }
                }

                @Override
                public void onError(String message) {
                    DBLog.e("TAG", "on error : " + message);
                    if (getView() != null) {
                        getVersionTrending();
                    }
                }
            });
        }
    }

    @Override
    public void getHotTrending() {
        // Applies the same mapping as getTrending but writes into the hot song table, and starts
        // no further request.
        Observable<HotsTrending> observable = SyrevioNetUtils.getHostTrending(ApplicationUtils.getSerialNumber());
        activity.requestAPI(observable, new ResponseListener<HotsTrending>() {
            @Override
            public void onSuccess(HotsTrending hotsTrending) {
                if (getView() != null) {
                    ArrayList<SongObject> songItems2 = new ArrayList<>();
                    List<SongObject> songItems = new ArrayList<>();
                    Type typeData = new TypeToken<ArrayList<SongObject>>() {
                    }.getType();
                    if (hotsTrending.getDataHotsTrend() != null && !hotsTrending.getDataHotsTrend().equals("[]")) {
                        String dataHotsTrend = hotsTrending.getDataHotsTrend();
                        if (!StringUtils.isEmptyString(dataHotsTrend)) {
                            List<DataHotsTrend> data;
                            Type typeData1 = new TypeToken<ArrayList<DataHotsTrend>>() {
                            }.getType();
                            try {
                                data = ParserUtil.fromJson(dataHotsTrend, typeData1);
                            } catch (Exception e) {
                                e.printStackTrace();
                                data = null;
                            }
                            if (data != null) {
                                // Clears and refills the hot song table instead of the trending
                                // table, and only after a successful parse.
                                databaseHandler.deleteDataHotSong();
                                for (DataHotsTrend dataHotTrending : data) {
                                    SongObject songObject = new SongObject();
                                    songObject.setFullName(dataHotTrending.getCtitle());
                                    songObject.setDescription(dataHotTrending.getCchannel());
                                    songObject.setIsProcessingData(false);
                                    switch (dataHotTrending.getCtype()) {
                                        case "SYREVIO":
                                            songObject.setId(dataHotTrending.getVideoId());
                                            songObject.setNameImg(dataHotTrending.getPath() + ".jpg");
                                            songObject.setVideoPath(dataHotTrending.getPath() + ".mp4");
                                            songItems.add(songObject);
                                            break;

                                        case "YT":
                                            songObject.setVideoPath("https://www.youtube.com/watch?v=" + dataHotTrending.getVideoId());
                                            songObject.setRealLinkImage("https://img.youtube.com/vi/" + dataHotTrending.getVideoId() + "/mqdefault.jpg");
                                            songObject.setId("Y" + dataHotTrending.getVideoId());
                                            songItems.add(songObject);
                                            break;
                                    }
                                }
                                databaseHandler.addListHotTrending(songItems);
                            }
                            // onSuccess is reported whenever the payload was non-empty, even if
                            // parsing failed. A "[]" or empty payload, or a failed request,
                            // reports nothing.
                            if (getView() != null) {
                                getView().onSuccess("success");
                            }
                        }
                    }
                }
            }

            // Failures are ignored, so the view gets no callback from this request.
            @Override
            public void onError(String mess) {

            }
        });
    }

    @Override
    public void getQrPackage(String key) {
        // Packages are requested with the serial kept in CachedUtils, not with ApplicationUtils'
        // serial number.
        Observable<QrPackage> observable = SyrevioNetUtils.getListQrPackage(CachedUtils.getSerial());
        activity.requestAPI(observable, new ResponseListener<QrPackage>() {
            @Override
            public void onSuccess(QrPackage datas) {
                if (getView() != null) {
                    // A missing price list is reported as an error. A price list that fails to
                    // parse is passed on as null, so onQrPackageSuccess has to handle a null list.
                    if (datas.getPrice_list() != null) {
                        List<QrDetailPackage> data;
                        try {
                            Type typeData = new TypeToken<ArrayList<QrDetailPackage>>() {
                            }.getType();
                            data = ParserUtil.fromJson(datas.getPrice_list(), typeData);
                        } catch (Exception e) {
                            e.printStackTrace();
                            data = null;
                        }
                        getView().onQrPackageSuccess(data);
                    } else {
                        getView().onErrorPackage();
                    }
                }
            }

            @Override
            public void onError(String mess) {
                DBLog.e(TotalDataManager.TAG, "onError: " + mess);
                // The view is told only while it is still attached.
                if (getView() != null) {
                    getView().onErrorPackage();
                }
            }
        });
    }

    @Override
    public void getQrCode(QrDetailPackage data) {
        // Sends the QR id of the chosen package, and the same package object is handed back with
        // the code so the view can pair the two.
        Observable<QrCode> observable = SyrevioNetUtils.getQrCode(CachedUtils.getSerial(), data.getQrId());
        activity.requestAPI(observable, new ResponseListener<QrCode>() {
            @Override
            public void onSuccess(QrCode datas) {
                if (getView() != null) {
                    getView().onQrCodeSuccess(datas.getQrcode(), data);
                }
            }

            @Override
            public void onError(String mess) {
                // Failures are only logged, and the view is not told.
                DBLog.e(TotalDataManager.TAG, "onError: " + mess);
            }
        });
    }

    @Override
    public void getSCTrending() {
        // The last step of the main chain: every path where a view is attached ends with
        // onSuccess("success") on that view.
        Observable<HotsTrending> observable = SyrevioNetUtils.getSCTrending(ApplicationUtils.getSerialNumber());
        activity.requestAPI(observable, new ResponseListener<HotsTrending>() {
            @Override
            public void onSuccess(HotsTrending hotsTrending) {
                if (getView() != null) {
                    List<SongObject> songItems = new ArrayList<>();
                    Type typeData = new TypeToken<ArrayList<SongObject>>
                            () {
                    }.getType();
                    if (hotsTrending.getDataHotsTrend() != null && !hotsTrending.getDataHotsTrend().equals("[]")) {
                        String dataHotsTrend = hotsTrending.getDataHotsTrend();
                        if (!StringUtils.isEmptyString(dataHotsTrend)) {
                            List<DataSCTrending> data;
                            Type typeData1 = new TypeToken<ArrayList<DataSCTrending>>() {
                            }.getType();
                            try {
                                data = ParserUtil.fromJson(dataHotsTrend, typeData1);
                                if (data != null) {
                                    // Runs only after a non-null parse result, and the whole SC
                                    // trending table is replaced by the mapped list.
                                    databaseHandler.deleteDataSCTrending();
                                    for (DataSCTrending dataSCTrending : data) {
                                        // Ids get an "S" prefix, so songid 42 becomes "S42", which
                                        // keeps them apart from the "Y" YouTube ids and the plain
                                        // Syrevio ids.
                                        SongObject songSC = new SongObject(-1, "S".concat(String.valueOf(dataSCTrending.getSongid())), dataSCTrending.getCtitle());
                                        songSC.setIsProcessingData(false);
                                        // The play and artwork links are trimmed of surrounding
                                        // whitespace before they are stored.
                                        songSC.setVideoPath(dataSCTrending.getPlink().trim());
                                        songSC.setRealLinkImage(dataSCTrending.getAlink().trim());
                                        // Each entry carries the cached client key and the genre
                                        // id "3".
                                        songSC.setClient_id(CachedUtils.getClientKeySoundCloud());
                                        songSC.setGenreId("3");
                                        songSC.setDescription(dataSCTrending.getCchannel());
                                        songItems.add(songSC);
                                    }
                                    databaseHandler.addListSCTrending(songItems);
                                }
                                // The same list is also cached as JSON. When the parse result is
                                // null, the list is empty and "[]" is written.
                                String scTrending = new Gson().toJson(songItems);
                                CachedUtils.setSCTrending(scTrending);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }
                    if (getView() != null) {
                        getView().onSuccess("success");
                    }
                }
            }

            @Override
            public void onError(String mess) {
                DBLog.d("TAG", "getSCTrending + onError: " + mess);
                if (getView() != null) {
                    // A failed request still finishes the chain with success, so the splash flow
                    // goes on without SC trending data.
                    getView().onSuccess("success");
                }
            }
        });
    }

    @Override
    public void getKeyApiYouTube() {
        // Uses the cached token and serial. This key is stored in the same place as the search key
        // written by getPreLink, so whichever response arrives later wins.
        Observable<BaseResponse> observable = SyrevioNetUtils.getApiKeyYouTubeV2(CachedUtils.getToken(), ApplicationUtils.getSerialNumber());
        activity.requestAPI(observable, new ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse datas) {
                // The data field is read as a String, and a null or empty value leaves the cached
                // key untouched.
                String value = (String) datas.getData();
                if (!TextUtils.isEmpty(value)) {
                    DBLog.e(MainActivity.TAG, "getKeyApiYouTube onNext : " + value);
                    CachedUtils.setKeyYouTube(value);
                }
            }

            // Failures are ignored, and the key cached earlier stays in use.
            @Override
            public void onError(String mess) {

            }
        });
    }
}
