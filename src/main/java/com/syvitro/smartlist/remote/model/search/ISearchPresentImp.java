/*
 * Runs song searches for the search screen and hands the results to the view through onLstSong,
 * onLstSongSC and onLstSuggest. Local database queries, online YouTube lookups and SoundCloud
 * lookups are combined; the online sources fall back to offline NAS-backed tables when the device
 * has no internet or an online source returns nothing. The entry point, search, picks a branch by
 * search type. A fresh search resets the paging fields, and a load-more call reuses them, so calls
 * for one query must arrive fresh first and then as load-more. Suggestions and source choices are
 * kept in CachedUtils between calls.
 */
package com.syvitro.smartlist.remote.model.search;

import android.os.AsyncTask;
import android.text.TextUtils;
import android.util.Log;

import com.google.api.client.googleapis.json.GoogleJsonResponseException;
import com.google.api.client.http.HttpRequest;
import com.google.api.client.http.HttpRequestInitializer;
import com.google.api.client.http.javanet.NetHttpTransport;
import com.google.api.client.json.jackson2.JacksonFactory;
import com.google.api.services.youtube.YouTube;
import com.google.api.services.youtube.model.ResourceId;
import com.google.api.services.youtube.model.SearchListResponse;
import com.google.api.services.youtube.model.SearchResult;
import com.google.api.services.youtube.model.Thumbnail;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.mlkit.nl.languageid.LanguageIdentification;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.base.BaseResponse;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.database.objectrealm.SongObjectRealm;
import com.syvitro.smartlist.remote.database.objectrealm.SongSoundCloud;
import com.syvitro.smartlist.remote.lib.youtubehtml.html.soundcloud.SoundcloudParsingHelper;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.DataSuggest;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.ResultSoundCloud;
import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.object.SingerObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.SoundCloudObject;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.utils.youtube_np.ExtractorHelper;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import io.reactivex.Observable;

import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ExecutionException;

import org.json.JSONArray;
import org.json.JSONException;
import org.jsoup.Jsoup;
import org.jsoup.nodes.Element;
import org.jsoup.select.Elements;
import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * Holds paging and continuation state between search calls, so one instance serves one search
 * screen and its load-more requests. The YouTube helpers read and write the same fields (pageYt,
 * nextPage, youtubePageToken, isNextPage), and a fresh search in search() resets them.
 */
public class ISearchPresentImp extends BasePresenter<ISearch.ISearchView> implements ISearch.ISearchPresenter, ISyrevioConstants {
    public static final String TAG = "ISearchPresentImp";
    private YouTube youtube;
    /**
     * When true, searchSongYT appends a language-specific karaoke word to the query; search type
     * 19 sets it to true and type 22 sets it to false.
     */
    boolean isKaraoke = true;
    /**
     * NewPipe continuation page saved by searchNewpipe and searchMoreNewpipe; when it is non-null
     * the next NewPipe call loads more instead of starting over.
     */
    private Page nextPage = null;
    /**
     * Allows the offline YouTube table to be read once per fresh search; it is cleared after the
     * first non-empty result.
     */
    boolean isNextPage = true;
    /**
     * Stays true only while the last local page came back full (at least 10 rows), which gates
     * further local load-more in type 19.
     */
    boolean isLoadMoreSyrevio = true;
    /**
     * YouTube page counter checked against 5 before any YouTube request; offline-only paths set it
     * to 10 to stop later pages, and SoundCloud search reuses it as its page number.
     */
    int pageYt = 0;
    /**
     * Local database page index; type 19 starts at 1 after a fresh search, while types 20 and 21
     * start at 0.
     */
    int pageSyrevio = 0;
    /**
     * Last language detected by ML Kit, written asynchronously by identifyLanguageWithStringInput
     * and read by the karaoke suffix switch.
     */
    String languageCode = "";
    /**
     * YouTube Data API nextPageToken from the previous response; null asks for the first page.
     */
    private String youtubePageToken = null;
    /**
     * Set to "17" by searchTypeNomarl when the newest-songs genre is searched, which switches type
     * 19 load-more to the newest list; it is also stored as the keyword of API-key YouTube
     * results.
     */
    String mKeyword = "";
    String id = "";
    /**
     * Ids of singers found by the last fresh normal search; when non-empty, type 19 load-more
     * pages through those singers' songs instead of the keyword query.
     */
    List<String> ids = new ArrayList<>();


    public ISearchPresentImp(BaseActivity activity) {
        super(activity);
    }


    /**
     * Get tag từ server syrevio
     */
    @Override
    public void getSuggestSearch() {
        // A cached JSON array of suggestions is used first, and the network is asked only when the
        // cache is empty.
        if (!StringUtils.isEmptyString(CachedUtils.getListSuggest())) {
            String listSuggest = CachedUtils.getListSuggest();
            try {
                JSONArray items = new JSONArray(listSuggest);
                List<String> dataSuggest = TotalDataManager.toStringArray(items);
                getView().onLstSuggest(dataSuggest);
                return;
            } catch (JSONException e) {
                e.printStackTrace();
                getView().onError("");
            }
        } else {
            // The suggestion request is keyed by the device serial number and is sent through the
            // activity's requestAPI, which delivers the result to the listener below.
            Observable lstSuggest = SyrevioNetUtils.getLstSuggest(ApplicationUtils.getSerialNumber());
            activity.requestAPI(lstSuggest, new ResponseListener<DataSuggest>() {
                @Override
                public void onSuccess(DataSuggest data) {
                    try {
                        String listSuggest;
                        // A null keyword or the literal empty array "[]" does not overwrite the
                        // cache; the previously cached list is parsed instead.
                        if (data.getKeyword() != null && !data.getKeyword().equals("[]")) {
                            listSuggest = data.getKeyword();
                            CachedUtils.setListSuggest(listSuggest);
                        } else {
                            listSuggest = CachedUtils.getListSuggest();
                        }
                        JSONArray items = new JSONArray(listSuggest);
                        List<String> dataSuggest = TotalDataManager.toStringArray(items);
                        getView().onLstSuggest(dataSuggest);
                    } catch (JSONException e) {
                        e.printStackTrace();
                        getView().onError("");
                    }
                }

                @Override
                public void onError(String errorMsg) {
                    // On a network error the cached list is still shown; only a JSON parse failure
                    // reaches the view as an error.
                    try {
                        String listSuggest = CachedUtils.getListSuggest();
                        JSONArray items = new JSONArray(listSuggest);
                        List<String> dataSuggest = TotalDataManager.toStringArray(items);
                        getView().onLstSuggest(dataSuggest);
                    } catch (JSONException e) {
                        getView().onError("");
                    }
                }
            });
        }


    }

    private void identifyLanguageWithStringInput(String str) {

        // The identification result arrives through a callback, so languageCode read by
        // searchSongYT holds whichever result has already been delivered rather than being
        // guaranteed to match the current query. A failure leaves the previous code unchanged.
        LanguageIdentification.getClient().identifyLanguage(str)
                .addOnSuccessListener(
                        languageCode -> {
                            this.languageCode = languageCode;
                        })
                .addOnFailureListener(
                        e -> {
                        });
    }


    /**
     * Searches the song list for the given search type.
     */
    @Override
    public void search(SearchObject object, int typeSearchSong, boolean isLoadMore) {

        // Type codes: 19 normal, 20 by singer, 21 by genre, 22 YouTube only, 23 SoundCloud. Any
        // exception in a branch is caught at the end, so the view then receives no callback for
        // that call.
        DBLog.e("TAG", "search: " + typeSearchSong + "\n textSearch: " + object.keyword);
        ArrayList<SyrevioDataObject> datasSyrevio = new ArrayList<>();
        ArrayList<SyrevioDataObject> ytSongs = new ArrayList<>();
        ArrayList<SyrevioDataObject> dataOfGenreOrSinger = new ArrayList<>();
        ArrayList<SyrevioDataObject> datasSC = new ArrayList<>();
        try {
            switch (typeSearchSong) {
                // Normal search merges local results with YouTube results. A fresh call resets
                // every paging field before querying; a load-more call only advances them.
                case 19: // normal search
                    if (isLoadMore) {
                        if (CachedUtils.isSearchSyrevio()) {
                            // Load-more for local data is capped. pageSyrevio starts at 1 after a
                            // fresh search, so at most five more pages of 10 are loaded.
                            if (isLoadMoreSyrevio && pageSyrevio < 5) {
                                pageSyrevio++;
                                object.currentPageNext = pageSyrevio;
                                // mKeyword equals "17" only after a fresh newest-genre search, and
                                // then load-more pages through the newest list.
                                if (!mKeyword.equals(String.valueOf(17))) {
                                    if (ids.isEmpty()) {
                                        datasSyrevio = activity.mCouchBaseMng.findSyrevioDataObjects(object, 10, false);
                                    } else {
                                        // Each singer contributes up to 10 songs from the same
                                        // page index, so one load-more can return 10 times the
                                        // number of singers.
                                        for (String id : ids) {
                                            dataOfGenreOrSinger.clear();
                                            dataOfGenreOrSinger = activity.mCouchBaseMng.getSongOfSingers(id, pageSyrevio, 10);
                                            datasSyrevio.addAll(dataOfGenreOrSinger);
                                        }
                                    }
                                } else {
                                    datasSyrevio = activity.mCouchBaseMng.getNewestDatas(-1, 10, pageSyrevio);
                                }
                                // A full page of 10 keeps load-more enabled; a shorter page, such
                                // as 7 rows, ends local paging until the next fresh search.
                                if (datasSyrevio != null) {
                                    isLoadMoreSyrevio = datasSyrevio.size() >= 10;
                                }
                            }
                            DBLog.e(TAG, "nextPage: " + pageSyrevio);
                        }
                    } else {
                        // searchTypeNomarl loads the first page, and pageSyrevio is raised to 1 so
                        // that the first load-more requests the next page.
                        if (CachedUtils.isSearchSyrevio()) {
                            pageSyrevio = 0;
                            isLoadMoreSyrevio = true;
                            datasSyrevio = searchTypeNomarl(object);
                            if (datasSyrevio != null) {
                                isLoadMoreSyrevio = datasSyrevio.size() >= 10;
                                pageSyrevio++;
                            }
                        }

                        // Every YouTube continuation is reset here so that the next searchSongYT
                        // call starts from the first page of whichever source it uses.
                        nextPage = null;
                        pageYt = 1;
                        youtubePageToken = null;
                        isNextPage = true;
                        isKaraoke = true;
                    }
                    // YouTube is searched on both fresh and load-more calls while pageYt is at
                    // most 5; it is skipped once an offline path has set pageYt to 10.
                    if (pageYt <= 5 && CachedUtils.isSearchYoutube()) {
                        ytSongs = searchSongYT(object.keyword);
                    }
                    getView().onLstSong(datasSyrevio, ytSongs);
                    break;
                case 20: // search by singer
                    // The singer query is built by concatenating the entries of object.data
                    // without separators; for example, "Ann" and "Lee" give "AnnLee". It is filled
                    // only on a fresh call.
                    StringBuilder keyWord = new StringBuilder();
                    if (!isLoadMore) {
                        pageSyrevio = 0;
                        isLoadMoreSyrevio = true;
                        nextPage = null;
                        pageYt = 0;
                        for (String key : object.data) {
                            keyWord.append(key);
                        }
                    }
                    // Pages 0 through 5 are allowed, which gives up to six local requests of 10
                    // songs each for object.keyword.
                    if (isLoadMoreSyrevio && pageSyrevio <= 5) {
                        object.currentPageNext = pageSyrevio;
                        if (CachedUtils.isSearchSyrevio()) {
                            datasSyrevio = activity.mCouchBaseMng.getSongOfSingers(object.keyword, pageSyrevio, 10);
                            isLoadMoreSyrevio = datasSyrevio.size() >= 10;
                            pageSyrevio++;
                        }

                    }
                    if (pageYt <= 5 && CachedUtils.isSearchYoutube()) {
                        ytSongs = searchSongYT(keyWord.toString());
                    }

                    getView().onLstSong(datasSyrevio, ytSongs);

                    break;
                case 21: // search by genre
                    if (!isLoadMore) {
                        pageSyrevio = 0;
                    }
                    // Genre pages hold 20 songs. Starting at 0, six calls cover pages 0 to 5, and
                    // after that the view receives an empty local list; ytSongs is always empty in
                    // this branch.
                    if (pageSyrevio <= 5 && CachedUtils.isSearchSyrevio()) {
                        // Genre 17 uses the newest list, which also advances pageSyrevio, so
                        // repeated load-more requests the following page.
                        if (object.genreId != 17) {
                            datasSyrevio = activity.mCouchBaseMng.getDatasOfGenres(-1, String.valueOf(object.genreId), pageSyrevio, 20);
                            pageSyrevio++;
                        } else {
                            // Genre 17 is read from the newest list instead of the genre table,
                            // with the same page size and the same paging.
                            datasSyrevio = activity.mCouchBaseMng.getNewestDatas(-1, 20, pageSyrevio);
                            pageSyrevio++;
                        }
                    }
                    getView().onLstSong(datasSyrevio,ytSongs);
                    break;

                case 22: // YouTube only
                    // isKaraoke is false here, so the query goes to YouTube without a karaoke
                    // word. youtubePageToken is not reset in this branch.
                    if (!isLoadMore) {
                        nextPage = null;
                        pageYt = 1;
                        isNextPage = true;
                        isKaraoke = false;
                    }
                    if (pageYt <= 5 && CachedUtils.isSearchYoutube()) {
                        ytSongs = searchSongYT(object.keyword);
                    }
                    getView().onLstSong(datasSyrevio, ytSongs);
                    break;
                // pageYt serves as the SoundCloud page number: a fresh call sets it to 1 and each
                // load-more adds one. The view is called only when SoundCloud search is enabled.
                case 23: // SoundCloud
                    if (CachedUtils.isSearchSoundCloud()) {

                        if (isLoadMore) {
                            pageYt++;
                        } else {
                            pageYt = 1;
                        }

                        datasSC = searchSongSC(object.keyword, pageYt);

                        getView().onLstSongSC(datasSC);
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }


    }


    /**
     * Queries the YouTube Data API v3 with the key cached in CachedUtils and maps video hits to
     * SongObject with ids prefixed "Y". Without internet it reads the NAS table instead, and only
     * when both NAS switches are on. Service and IO errors are logged, and the list collected so
     * far is returned, which is empty when the request itself failed.
     */
    private ArrayList<SyrevioDataObject> searchSongFromYouTubeWithKey(String keyword, long maxResult) {
        Log.d("nhu", "searchSongFromYouTube searchSongFromYouTubeWithKey: ");
        ArrayList<SyrevioDataObject> datas = new ArrayList<>();
        if (!ApplicationUtils.isInternetAvailable()) {
            Log.d("nhu", "searchSongFromYouTube TYPE_SEARCH_YOUTUBE: " + 0);
            if (CachedUtils.getEnableNas() && CachedUtils.getEnableYoutubeNas()) {
                datas = searchSongFromYouTubeOffline(keyword, 300);
            }
        } else {
            try {
                String keyAPI = CachedUtils.getKeyYouTube();
                // Without a stored key, a key request is started and this call returns an empty
                // list; the key reaches the cache asynchronously and is used by later calls.
                if (keyAPI.isEmpty()) {
                    getKeyApiYouTube();
                } else {
                    NetHttpTransport httpTransport = new NetHttpTransport();
                    JacksonFactory jsonFactory = new JacksonFactory();

                    HttpRequestInitializer httpRequestInitializer = new HttpRequestInitializer() {

                        public void initialize(HttpRequest request) throws IOException {
                        }
                    };

                    // The client is built again on every call, and the initializer leaves requests
                    // unchanged.
                    this.youtube = new YouTube.Builder(httpTransport, jsonFactory, httpRequestInitializer).setApplicationName("youtube-cmdline-search-sample").build();

                    YouTube.Search.List search = youtube.search().list("id,snippet");
                    String apiKey = CachedUtils.getKeyYouTube();
                    DBLog.e(TAG, "apiKey search");
                    DBLog.e(TAG, "apiKey keyword: " + keyword);

                    search.setKey(apiKey);
                    search.setEventType("none");
                    search.setMaxResults(maxResult);
                    search.setQ(keyword);
                    search.setSafeSearch("moderate");
                    search.setType("video");
                    search.setVideoDimension("any");
                    search.setVideoDuration("medium");
                    search.setVideoLicense("youtube");
                    search.setVideoType("any");
                    // Passing the saved token continues from the previous response; null gives the
                    // first page.
                    search.setPageToken(youtubePageToken);
                    Log.e("nhu", "youtubePageToken: " + youtubePageToken + " getYoutubeSafeSearch: moderate");
                    SearchListResponse searchResponse = search.execute();
                    List<SearchResult> searchResultList = searchResponse.getItems();
                    if (searchResultList != null) {
                        Iterator<SearchResult> ytIteraor = searchResultList.iterator();
                        if (!ytIteraor.hasNext()) {
                            System.out.println(" There aren't any results for your query.");
                        }
                        while (ytIteraor.hasNext()) {
                            SearchResult singleVideo = ytIteraor.next();
                            ResourceId rId = singleVideo.getId();
                            // Only video hits are mapped, so a channel or playlist result is
                            // skipped even though the search type is video.
                            if (rId.getKind().equals("youtube#video")) {
                                Thumbnail thumbnail = singleVideo.getSnippet().getThumbnails().getDefault();
                                // The "Y" prefix marks YouTube ids; the other paths use the same
                                // prefix, and SoundCloud ids use "S".
                                String id = "Y".concat(rId.getVideoId());
                                SongObject objects = new SongObject(id,
                                        -1,
                                        singleVideo.getSnippet().getTitle(),
                                        this.mKeyword, this.mKeyword);
                                objects.setVideoPath("https://www.youtube.com/watch?v=" + rId.getVideoId());
                                objects.setRealLinkImage(thumbnail.getUrl());
                                objects.setDescription(singleVideo.getSnippet().getChannelTitle());
                                datas.add(objects);

                            }
                        }

                        // The next-page token is stored only when items were returned, so an empty
                        // response keeps the previous token.
                        youtubePageToken = searchResponse.getNextPageToken();
                    }
                }

            } catch (GoogleJsonResponseException e) {
                System.err.println("There was a service error: " + e.getDetails().getCode() + " : " + e.getDetails().getMessage());
            } catch (IOException e) {
                System.err.println("There was an IO error: " + e.getCause() + " : " + e.getMessage());
            } catch (Throwable t) {
                t.printStackTrace();
            }

        }
        return datas;
    }

    /**
     * Picks a SoundCloud source by connectivity. Online it uses the SoundCloud API unless the
     * offline-only switch is set. Offline it uses the NAS table, and only when NAS is enabled;
     * otherwise the list is empty.
     */
    public ArrayList<SyrevioDataObject> searchSongSC(String keyword, int page) {
        ArrayList<SyrevioDataObject> soundCloudObjects = new ArrayList<>();
        if (ApplicationUtils.isInternetAvailable()) {
            if (!CachedUtils.getOnlySoundCloudOff()) {
                soundCloudObjects = searchSongFromSoundClound(keyword, page);
            } else {
                soundCloudObjects = searchSongFromSoundCloundOffline(keyword, "", page);
            }

        } else {
            if (CachedUtils.getEnableNas()) {
                soundCloudObjects = searchSongFromSoundCloundOffline(keyword, "", page);
            }

        }
        return soundCloudObjects;

    }

    /**
     * Searches the local SoundCloud table and builds offline SongObjects marked for the NAS, with
     * genre id "3" and the uploader as author. The page argument is not passed to the database
     * query.
     */
    private ArrayList<SyrevioDataObject> searchSongFromSoundCloundOffline(String keyword, String mLastSearch, int page) {

        ArrayList<SyrevioDataObject> items = new ArrayList<>();
        ArrayList<SoundCloudObject> objectArrayList = new ArrayList<>();
        // The query is normalised by removing accents, lowercasing, trimming and removing all
        // whitespace; for example, "My Song " becomes "mysong".
        String temp = ApplicationUtils.deAccent(keyword).toLowerCase().trim();
        temp.replaceAll("\\s", "*");
        String query = temp.replaceAll("\\s", "");
        Log.e("nhat", "query: " + query);
        List<SongSoundCloud> songObjectRealms = activity.getDbHelper().searchSCOffline(true, query);

        if (songObjectRealms != null && songObjectRealms.size() > 0) {
            for (SongSoundCloud soundCloud : songObjectRealms) {
                SongObject soundCloudObject = new SongObject("S".concat(soundCloud.getSongid()), -1, soundCloud.getTitle(), keyword, keyword);
                soundCloudObject.setSoundCloudOffline(true);
                // A dedicated SoundCloud NAS address is used with port 8888 when it is set;
                // otherwise the general NAS address is used without a port.
                if (!StringUtils.isEmptyString(CachedUtils.getNasSoundCloudIP()))
                    soundCloudObject.setRealLinkImage("http://" + CachedUtils.getNasSoundCloudIP() + ":8888/soundcloud_datas/a" + soundCloud.getSongid() + ".jpg");
                else {
                    soundCloudObject.setRealLinkImage("http://" + CachedUtils.getNasIp() + "/soundcloud_datas/a" + soundCloud.getSongid() + ".jpg");
                }
                soundCloudObject.setGenreId("3");
                soundCloudObject.setIsYoutubeOffline(true);
                soundCloudObject.setAuthor(soundCloud.getUsername());
                items.add(soundCloudObject);

            }
        } else {
            Log.e("nhatt", "nothing here");
        }

        return items;
    }

    /**
     * Returns null when SoundCloud search is off, while searchSongSC otherwise returns a list.
     * Before the query, it makes sure a client key is cached by fetching one through
     * SoundcloudParsingHelper when the cache is empty.
     */
    private ArrayList<SyrevioDataObject> searchSongFromSoundClound(String textSearch, int page) {
        if (!CachedUtils.isSearchSoundCloud()) {
            return null;
        }
        DBLog.e(TAG, "searchSongFromSoundClound page: " + page);
        DBLog.e(TAG, "searchSongFromSoundClound client_id: " + StringUtils.isEmptyString(CachedUtils.getClientKeySoundCloud()));
        String client_id;
        if (StringUtils.isEmptyString(CachedUtils.getClientKeySoundCloud())) {
            client_id = SoundcloudParsingHelper.clientId();
            CachedUtils.setClientKeySoundCloud(client_id);
        } else {
            client_id = CachedUtils.getClientKeySoundCloud();
        }

        String accentRemove = ApplicationUtils.deAccent(textSearch);
        DBLog.e(TAG, " client_id: " + CachedUtils.getClientKeySoundCloud());
        // Accents are removed before the query; getResultSc reads the client key from the cache
        // again rather than using the local variable.
        return getResultSc(accentRemove, page);
    }

    /**
     * Calls the SoundCloud search with the cached client key and maps each track to a SongObject
     * with an "S" id, permalink, artwork, description and genre id "3".
     */
    public ArrayList<SyrevioDataObject> getResultSc(String textSearch, int page) {
        ArrayList<SyrevioDataObject> datas = new ArrayList<>();


        ResultSoundCloud resultSoundCloud = SyrevioNetUtils.searchTextSoundClound(textSearch, CachedUtils.getClientKeySoundCloud(), page);
        List<SoundCloudObject> items = new ArrayList<>();
        if (resultSoundCloud != null) {
            items = (List<SoundCloudObject>) resultSoundCloud.getSoundCloudObject();
            DBLog.e(TAG, "onNext url_nextpage: " + items.size());


            for (SoundCloudObject soundCloudObject : items) {

                SongObject objects = new SongObject("S".concat(String.valueOf(soundCloudObject.getId())), -1, soundCloudObject.getTitle(), textSearch, textSearch);
                objects.setVideoPath(soundCloudObject.getPermalink_url());
                objects.setRealLinkImage(soundCloudObject.getArtwork_url());
                objects.setGenreId("3");
                objects.setDescription(soundCloudObject.getDescription());
                if (CachedUtils.getEnableNas()) {

                }
                datas.add(objects);
            }


        } else {
            // A null result is treated as a stale client key: a fresh id is fetched and cached for
            // the next call, or the activity is asked to obtain one when the helper returns none.
            // This call still returns an empty list.
            String clientId = SoundcloudParsingHelper.clientId();
            DBLog.e(TAG, "===>SoundCloud clientId=" + clientId);
            if (!StringUtils.isEmptyString(clientId)) {
                CachedUtils.setClientKeySoundCloud(clientId);
            } else {
                activity.getClientSoundCloud(CachedUtils.getClientKeySoundCloud());
            }
        }
        return datas;
    }

    /**
     * Selects the YouTube source. Online and not forced offline, it tries the cached source first,
     * then each source named in the comma-separated option list in order, stopping at the first
     * non-empty result, and finally the NAS table. Offline, it reads the NAS table directly and
     * sets pageYt to 10 to stop further YouTube pages.
     */
    private ArrayList<SyrevioDataObject> searchSongYT(String searchText) {
        ArrayList<SyrevioDataObject> objects = new ArrayList<>();
        if (ApplicationUtils.isInternetAvailable()) {
            if (!CachedUtils.getOnlyOff()) {
                String _searchText = searchText;
                DBLog.e(TAG, "optionYoutube : " + CachedUtils.getOptionYoutube());
                DBLog.e(TAG, "optionYTCachedCached: " + CachedUtils.getOptionYoutubeCached());

                identifyLanguageWithStringInput(_searchText);

                // The suffix is chosen from the last detected language, such as " カラオケ" for "ja";
                // any other code, including one not yet detected, gets " karaoke".
                if (isKaraoke) {
                    DBLog.e("TAG", "languageCode: " + languageCode);
                    if (searchText != null) {
                        switch (languageCode) {
                            case "km":
                                _searchText += " ខារ៉ាអូខេ";
                                break;
                            case "ko":
                                _searchText += " 가라오케";
                                break;
                            case "ja":
                                _searchText += " カラオケ";
                                break;
                            case "zh":
                                _searchText += " 卡拉OK";
                                break;
                            default:
                                _searchText += " karaoke";
                                break;
                        }
                    } else {
                        _searchText = "";
                    }
                }


                DBLog.e("TAG", "searchText abcde: " + _searchText);
                String optionYoutube = CachedUtils.getOptionYoutube();
                // searchYtWithOption returns null when no source is cached, which the check below
                // treats the same as no results.
                objects = searchYtWithOption(_searchText, CachedUtils.getOptionYoutubeCached(), 1);
                if ((objects == null || objects.isEmpty()) && !StringUtils.isEmptyString(optionYoutube)) {
                    // For example, an option of "newpipe,apikey" tries NewPipe first and uses the
                    // API key only if NewPipe returns nothing. Each source that succeeds becomes
                    // the cached source for the next search.
                    String[] arrOp = optionYoutube.split(",");
                    for (int i = 0; i < arrOp.length; i++) {
                        int count = 1;
                        String serverApi = arrOp[i];

                        switch (serverApi) {
                            case "apikey":
                                objects = searchSongFromYouTubeWithKey(_searchText, 10);
                                if (objects.size() > 0) {
                                    CachedUtils.setOptionYoutubeCached("apikey");
                                }
                                break;
                            case "google":
                                objects = searchSongFromYouTubeWithGoogle(_searchText, count);
                                if (objects != null && !objects.isEmpty()) {
                                    CachedUtils.setOptionYoutubeCached("google");
                                }
                                break;
                            case "newpipe":
                                // A saved NewPipe page means this is a continuation, so pageYt is
                                // advanced and the next page is fetched; otherwise the search
                                // starts at page 1.
                                if (nextPage != null) {
                                    pageYt++;
                                    objects = searchMoreNewpipe(_searchText, nextPage);
                                } else {
                                    pageYt = 1;
                                    DBLog.e("search", _searchText);
                                    objects = searchNewpipe(_searchText);
                                }

                                if (objects.size() > 0) {
                                    CachedUtils.setOptionYoutubeCached("newpipe");
                                }
                                break;

                        }
                        if (objects != null && !objects.isEmpty()) {
                            break;
                        }
                    }

                    // The NAS fallback runs only when every online source came back empty. On
                    // success, "OFF" is cached with a timestamp, and searchYtWithOption keeps it
                    // for five minutes.
                    if ((objects == null || objects.isEmpty()) && CachedUtils.getEnableNas() && CachedUtils.getEnableYoutubeNas()) {

                        objects = searchSongFromYouTubeOffline(_searchText, 300);
                        if (objects.size() > 0) {
                            CachedUtils.setOptionYTTime(System.currentTimeMillis());
                            CachedUtils.setOptionYoutubeCached("OFF");
                        }
                    }
                }
            } else {
                // Forced offline with NAS disabled returns the empty list and leaves pageYt
                // unchanged.
                if (CachedUtils.getEnableNas() && CachedUtils.getEnableYoutubeNas()) {
                    pageYt = 10;
                    objects = searchSongFromYouTubeOffline(searchText, 20);
                }
            }
        } else {
            // Without internet the NAS table is read even when the NAS switches are off, and
            // pageYt is set to 10 so load-more skips YouTube.
            pageYt = 10;
            objects = searchSongFromYouTubeOffline(searchText, 20);
        }
        return objects;
    }

    /**
     * Runs only the source named by serverApi and re-caches it on success. Returns null when the
     * name is empty, and an empty list for an unknown name.
     */
    private ArrayList<SyrevioDataObject> searchYtWithOption(String encode, String serverApi, int count) {
        ArrayList<SyrevioDataObject> objects = new ArrayList<>();
        if (!StringUtils.isEmptyString(serverApi)) {
            switch (serverApi) {
                case "apikey":
                    objects = searchSongFromYouTubeWithKey(encode, 10);

                    if (!objects.isEmpty()) {
                        CachedUtils.setOptionYoutubeCached("apikey");
                    }
                    break;
                case "google":
                    objects = searchSongFromYouTubeWithGoogle(encode, count);
                    if (!objects.isEmpty()) {
                        CachedUtils.setOptionYoutubeCached("google");
                    }
                    break;
                // The offline source is read while NAS is enabled. Once five minutes (300000 ms)
                // have passed since the time stored by searchSongYT, the cached source is cleared
                // so the next search tries the online sources again; for example, 310000 ms clears
                // it and 200000 ms keeps it.
                case "OFF":
                    Log.e(TAG, "searchSongFromYouTubeOffline start");
                    if (CachedUtils.getEnableNas() && CachedUtils.getEnableYoutubeNas()) {
                        objects = searchSongFromYouTubeOffline(encode, 300);
                        long currentTime = System.currentTimeMillis() - CachedUtils.getOptionYTTime();
                        DBLog.e(TAG, "CurrentTime OFF : " + currentTime);
                        if (currentTime >= 5 * 60 * 1000) {
                            CachedUtils.setOptionYoutubeCached("");
                        }
                    }
                    break;
                case "newpipe":
                    if (nextPage != null) {
                        pageYt++;
                        objects = searchMoreNewpipe(encode, nextPage);
                    } else {
                        pageYt = 1;
                        objects = searchNewpipe(encode);
                    }

                    if (!objects.isEmpty()) {
                        CachedUtils.setOptionYoutubeCached("newpipe");
                    }
                    break;

            }
            return objects;
        }

        return null;
    }


    // method này chỉ hoạt động với non api key
    private ArrayList<SyrevioDataObject> searchSongFromYouTubeWithGoogle(String encode, long maxResult) {
        String query;
        String searchGoogleHtml;
        String searchText = encode;
        Log.e(TAG, "searchSongFromYouTube searchSongFromYouTubeWithGoogle");
        ArrayList<SyrevioDataObject> datas = new ArrayList<>();
        query = "site:youtube.com " + searchText + " karaoke";
        searchGoogleHtml = "https://www.google.com/search?q=" + StringUtils.urlEncodeString(query) + "&tbm=vid&start=" + maxResult + "&num=20";
        Log.e(TAG, "SearchGoogleHtml: " + searchGoogleHtml);
        ParserGoogleHTML parser = new ParserGoogleHTML();
        // get() blocks the calling thread until doInBackground finishes, so this call behaves
        // synchronously. If the wait is interrupted or the task fails, the empty list created
        // above is returned.
        parser.execute(searchGoogleHtml);
        try {
            datas = parser.get();
        } catch (InterruptedException e) {
            e.printStackTrace();
        } catch (ExecutionException e) {
            e.printStackTrace();
        }

        return datas;
    }


    /**
     * Runs a NewPipe video search for the first page and stores its continuation page in nextPage
     * for searchMoreNewpipe. Items are mapped to SongObjects with upper-cased titles, duration,
     * uploader and the first thumbnail.
     */
    private ArrayList<SyrevioDataObject> searchNewpipe(String searchText) {
        Log.e("manh", "handleResult: searchNewpipe");
        Log.e("manh", "searchText: " + searchText);
        ArrayList<SyrevioDataObject> items = new ArrayList<>();
        String id, title, path, uploader;
        String thumb;
        long duration;
        final ArrayList<String> searchContentFilter = new ArrayList<>(Collections.singletonList("videos"));
        SearchInfo searchInfo = ExtractorHelper.searchFor(0, searchText, searchContentFilter,
                "");
        if (searchInfo != null) {
            if (searchInfo.getNextPage() != null) {
                nextPage = searchInfo.getNextPage();
            }
            if (!searchInfo.getRelatedItems().isEmpty()) {
                // The related items are converted through JSON so that they can be read back as
                // StreamInfoItem and their upload date, duration and uploader used.
                String obj = new Gson().toJson(searchInfo.getRelatedItems());
                List<StreamInfoItem> listSearch = new Gson().fromJson(obj, new TypeToken<List<StreamInfoItem>>() {
                }.getType());
                for (StreamInfoItem item : listSearch) {
                    if (item != null) {

                        // Items without a textual upload date are skipped.
                        if (item.getTextualUploadDate() != null) {

                            // The video id is taken as the last 11 characters of the URL; for
                            // example, a URL ending in "v=ABCDEFGHIJK" gives "YABCDEFGHIJK".
                            id = "Y" + item.getUrl().substring(item.getUrl().length() - 11);
                            title = item.getName().toUpperCase();
                            duration = item.getDuration();
                            path = item.getUrl();
                            uploader = item.getUploaderName();
                            thumb = item.getThumbnails().get(0).getUrl();

                            SongObject songObject = new SongObject(id, -1, title, searchText, searchText);
                            songObject.setVideoPath(path);
                            songObject.setDuration(duration);
                            songObject.setRealLinkImage(item.getThumbnails().get(0).getUrl());
                            songObject.setFullName(title);
                            songObject.setImage(thumb);
                            songObject.setNameImg(thumb);
                            songObject.setDescription(uploader);
                            items.add(songObject);
                        }


                    }
                }
                Log.e("manh", "handleResult: song " + items.size());
            }
        }
        return items;
    }

    /**
     * Fetches the NewPipe page after page and maps its items the same way as searchNewpipe,
     * without duration or upload-date filtering. The page object carries the query, so the search
     * text is used only as the keyword on the results.
     */
    private ArrayList<SyrevioDataObject> searchMoreNewpipe(String searchText, Page page) {
        String id, title, path;
        ArrayList<String> searchContentFilter = new ArrayList<>();
        searchContentFilter.add("videos");
        ArrayList<SyrevioDataObject> items = new ArrayList<>();


        Log.e("manh", "searchText: ");
        // nextPage is replaced only when another page exists, so the last page keeps pointing at
        // itself.
        ListExtractor.InfoItemsPage<InfoItem> infoItemsPage = ExtractorHelper.getMoreSearchItems(0, "", searchContentFilter, "", page);
        if (infoItemsPage != null) {
            if (infoItemsPage.getNextPage() != null) {
                nextPage = infoItemsPage.getNextPage();
            }
            if (!infoItemsPage.getItems().isEmpty()) {
                List<InfoItem> infoItemList = infoItemsPage.getItems();
                List<InfoItem> listSearch = Collections.unmodifiableList(infoItemList);
                for (InfoItem item : listSearch) {
                    id = "Y" + item.getUrl().substring(item.getUrl().length() - 11, item.getUrl().length());
                    title = item.getName().toUpperCase();
                    path = item.getUrl();
                    SongObject songObject = new SongObject(id, -1, title, searchText, searchText);
                    songObject.setVideoPath(path);
                    songObject.setRealLinkImage(item.getThumbnails().get(0).getUrl());
                    songObject.setImage(item.getThumbnails().get(0).getUrl());
                    songObject.setNameImg(item.getThumbnails().get(0).getUrl());
                    // The cast relies on the "videos" content filter returning stream items.
                    songObject.setDescription(((StreamInfoItem) item).getUploaderName());
                    items.add(songObject);
                }
            }
        }
        return items;
    }


    /**
     * Reads the NAS YouTube table and builds offline SongObjects with thumbnails on the NAS, using
     * the YouTube NAS address with port 8888 when set and the general NAS address otherwise.
     */
    private ArrayList<SyrevioDataObject> searchSongFromYouTubeOffline(String keyword, long maxResult) {
        DBLog.e("tablet", "searchSongFromYouTubeOffline star tkeyword : " + keyword);
        ArrayList<SyrevioDataObject> datas = new ArrayList<>();
        List<SongObjectRealm> songObjectRealms;
        // The name is normalised the same way as the SoundCloud offline query: accents and
        // whitespace removed and lowercased, so "Hello World" becomes "helloworld".
        String temp = ApplicationUtils.deAccent(keyword).toLowerCase().trim();
        String name = temp.replaceAll("\\s", "");
        DBLog.e("tablet", "searchSongFromYouTubeOffline star name : " + name);
        // isNextPage is set to false after the first non-empty result and set back by a fresh
        // search, so load-more returns an empty list. maxResult is not used.
        if (isNextPage) {
            songObjectRealms = activity.getDbHelper().searchYtOffline(true, name);
            if (songObjectRealms != null && songObjectRealms.size() > 0) {
                isNextPage = false;
                for (SongObjectRealm song : songObjectRealms) {
                    SongObject soundCloudObject = new SongObject("Y".concat(song.getId()), -1, song.getTitle(), keyword, keyword);
                    soundCloudObject.setIsYoutubeOffline(true);
                    soundCloudObject.setVideoPath("https://www.youtube.com/watch?v=" + song.getId());

                    if (!StringUtils.isEmptyString(CachedUtils.getNasYoutubeIP()))
                        soundCloudObject.setRealLinkImage("http://" + CachedUtils.getNasYoutubeIP() + ":8888/youtube_datas/" + song.getId() + ".jpg");
                    else {
                        soundCloudObject.setRealLinkImage("http://" + CachedUtils.getNasIp() + "/youtube_datas/" + song.getId() + ".jpg");
                    }
                    soundCloudObject.setDescription(song.getChannel());
                    datas.add(soundCloudObject);
                }

            }
        }
        return datas;
    }

    /**
     * Loads the first local page for a normal search. Genre 17 goes to the newest list and marks
     * mKeyword; any other search clears mKeyword and ids and queries up to 20 matches. Matching
     * singers are recorded in ids for later load-more, and the songs of singers of type -2 are
     * appended.
     */
    private ArrayList<SyrevioDataObject> searchTypeNomarl(SearchObject searchObject) {
        ArrayList<SyrevioDataObject> initObjects;
        if (searchObject != null && searchObject.genreId == 17) {
            mKeyword = String.valueOf(17);
            initObjects = suggestNewestSongFromServer();
        } else {
            ArrayList<SyrevioDataObject> singerObjects = new ArrayList<>();
            mKeyword = "";
            id = "";
            ids = new ArrayList<>();
            initObjects = activity.mCouchBaseMng.findSyrevioDataObjects(searchObject, 20, false);
            if (initObjects != null && !initObjects.isEmpty()) {
                // The comparator returns -1 only when a singer is compared with a song, and 0
                // otherwise.
                Collections.sort(initObjects, new Comparator<SyrevioDataObject>() {
                    @Override
                    public int compare(SyrevioDataObject obj1, SyrevioDataObject obj2) {
                        if ((obj1 instanceof SingerObject) && (obj2 instanceof SongObject)) {
                            return -1;
                        }
                        return 0;
                    }
                });
                ArrayList<SyrevioDataObject> lstSingers = new ArrayList<>();
                for (SyrevioDataObject initObject : initObjects) {
                    if (initObject instanceof SingerObject) {
                        lstSingers.add(initObject);
                        singerObjects.add(initObject);
                        // The ids collected here drive type 19 load-more through getSongOfSingers.
                        ids.add(initObject.getId());
                    }
                }
                for (SyrevioDataObject singerObject : lstSingers) {
                    // Only singers of type -2 have their songs added now, up to 20 each, sorted by
                    // full name ignoring case and appended after the initial matches.
                    if (singerObject.getType() == -2) {
                        ArrayList<SyrevioDataObject> songObjects = activity.mCouchBaseMng.getSongOfSingers(singerObject.getId(), 20);
                        Collections.sort(songObjects, new Comparator<SyrevioDataObject>() {
                            @Override
                            public int compare(SyrevioDataObject obj1, SyrevioDataObject obj2) {
                                return obj1.getFullName().compareToIgnoreCase(obj2.getFullName());
                            }
                        });
                        initObjects.addAll(songObjects);
                    }


                }
            }
        }
        return initObjects;
    }


    /**
     * Copies up to 20 newest songs while dropping entries that TotalDataManager.isHasObjects
     * reports as already present, then empties the source list. Returns null if anything throws.
     */
    private ArrayList<SyrevioDataObject> suggestNewestSongFromServer() {

        try {
            ArrayList<SyrevioDataObject> objects = new ArrayList<>();
            ArrayList<SyrevioDataObject> songObjectNewests = activity.mCouchBaseMng.getNewestDatas(-1, 20);
            if (songObjectNewests != null && songObjectNewests.size() > 0) {
                for (SyrevioDataObject songObjectNewest : songObjectNewests) {
                    if (!TotalDataManager.isHasObjects(objects, songObjectNewest)) {
                        objects.add(songObjectNewest);
                    }
                }
                songObjectNewests.clear();
            }
            return objects;

        } catch (Exception e) {

            e.printStackTrace();
        }

        return null;

    }

    /**
     * Downloads a Google results page with Jsoup on an AsyncTask thread and turns the YouTube
     * watch links into SongObjects. Duplicate video ids are skipped, so each id appears once, in
     * page order.
     */
    static class ParserGoogleHTML extends AsyncTask<String, Void, ArrayList<SyrevioDataObject>> {
        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected ArrayList<SyrevioDataObject> doInBackground(String... strings) {
            String link = strings[0];
            String id;
            String regax2 = "https://www.youtube.com";
            ArrayList<SyrevioDataObject> listItems = new ArrayList<>();
            List<String> lstID = new ArrayList<>();
            try {

                org.jsoup.nodes.Document doc = Jsoup.connect(link).get();

                Elements as = doc.select("a[href*=youtube.com/watch]");
                for (Element a : as) {
                    String name = a.text();
                    String channel = "";
                    String thumbnail = "";

                    String href = a.attr("href");
                    if (!href.startsWith(regax2)) {
                        continue;
                    }
                    URL url = new URL(href);

                    Map<String, List<String>> params = splitQuery(url);
                    // The channel name is taken from the last span inside a KzX2cf element of the
                    // link, and stays empty when there is none.
                    Elements divElements = a.select(".KzX2cf span");
                    if (divElements.last() != null) {
                        channel = Objects.requireNonNull(divElements.last()).text();
                    }
                    // A link whose v parameter has no entries is skipped.
                    if (Objects.requireNonNull(params.get("v")).isEmpty()) {
                        continue;
                    }
                    id = Objects.requireNonNull(params.get("v")).get(0);

                    if (!TextUtils.isEmpty(name)) {
                        String[] spilt = name.split(regax2);
                        if (spilt.length > 1) {
                            name = spilt[0];
                        }
                        // The thumbnail is built from the id using YouTube's medium-quality image
                        // path instead of being read from the page.
                        thumbnail = "https://img.youtube.com/vi/".concat(id).concat("/mqdefault.jpg");


                        SongObject objects = new SongObject("Y".concat(id),
                                -1,
                                name,
                                name, name);
                        objects.setVideoPath("https://www.youtube.com/watch?v=".concat(id));
                        objects.setRealLinkImage(thumbnail);
                        objects.setDescription(channel);
                        // lstID keeps the first occurrence of each id; later anchors for the same
                        // video are dropped even if their text differs.
                        if (!lstID.contains(id)) {
                            Log.d(TAG, " id: " + id + " name: " + name + " channel: " + channel);
                            lstID.add(id);
                            listItems.add(objects);
                        }

                    }
                }
            } catch (IOException e) {
                e.printStackTrace();
                Log.e(TAG, "searchSongFromYouTube ParserGoogleHTML IOException: " + e.toString());
            }
            Log.e(TAG, "searchSongFromYouTube ParserGoogleHTML item: " + listItems.size());
            return listItems;
        }
    }

    /**
     * Splits a URL query into an ordered map from decoded key to all of its decoded values. For
     * example, "v=abc&t=5&v=def" gives {v=[abc, def], t=[5]}. The URL must have a query string,
     * because it is split directly.
     */
    public static Map<String, List<String>> splitQuery(URL url) throws UnsupportedEncodingException {
        final Map<String, List<String>> query_pairs = new LinkedHashMap<String, List<String>>();
        final String query = url.getQuery();
        final String[] pairs = query.split("&");
        for (String pair : pairs) {
            final int idx = pair.indexOf("=");
            // A pair with no "=" or with "=" at index 0 keeps the whole raw pair as its key, so
            // "flag" maps to [null].
            final String key = idx > 0 ? URLDecoder.decode(pair.substring(0, idx), "UTF-8") : pair;
            if (!query_pairs.containsKey(key)) {
                query_pairs.put(key, new LinkedList<String>());
            }
            // A key with "=" but nothing after it, as in "a=", adds null rather than an empty
            // value.
            final String value = idx > 0 && pair.length() > idx + 1 ? URLDecoder.decode(pair.substring(idx + 1), "UTF-8") : null;
            query_pairs.get(key).add(value);
        }
        return query_pairs;
    }

    /**
     * Requests a YouTube API key from the server with the stored token and the device serial
     * number, and caches it only when non-empty. Errors are ignored, so the next API-key search
     * simply asks again.
     */
    public void getKeyApiYouTube() {
        Observable ytAPIObservable = SyrevioNetUtils.getApiKeyYouTubeV2(CachedUtils.getToken(), ApplicationUtils.getSerialNumber());
        activity.requestAPI(ytAPIObservable, new ResponseListener<BaseResponse>() {
            @Override
            public void onSuccess(BaseResponse data) {
                String yKey = (String) data.getData();
                if (!TextUtils.isEmpty(yKey)) {
                    DBLog.e(MainActivity.TAG, "getKeyApiYouTube onNext");
                    CachedUtils.setKeyYouTube(yKey);
                }
            }

            @Override
            public void onError(String errorMsg) {

            }
        });
    }

}
