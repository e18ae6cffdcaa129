/*
 * Shows one singer's or channel's songs in a two-column grid and loads more as the user scrolls.
 * The argument bundle picks the source. For type "YT", the channel id taken from the link goes to
 * a presenter, and its onSuccess or onError callback fills the grid. For any other type, the
 * singer's songs are read from the local data manager and passed to onSearchSongSyrevioSuccess.
 * Both paths run off the main thread and post back with runOnUiThread. They share the page
 * counter, which onLoadMore sets before each new search and which decides whether the adapter is
 * cleared first. A set of YouTube keyword-search helpers keeps the nextPage cursor and an
 * offline-database fallback.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.database.objectrealm.SongObjectRealm;
import com.syvitro.smartlist.remote.databinding.FragmentDetailChannelBinding;
import com.syvitro.smartlist.remote.executor.DBExecutorSupplier;
import com.syvitro.smartlist.remote.model.channel.IChannel;
import com.syvitro.smartlist.remote.model.channel.IChannelPresenterImp;
import com.syvitro.smartlist.remote.object.DetailChannel;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.ItemsDetail;
import com.syvitro.smartlist.remote.object.SearchObject;
import com.syvitro.smartlist.remote.object.SingerObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.adapter.SearchAdapter;
import com.syvitro.smartlist.remote.utils.youtube_np.ExtractorHelper;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;
import com.syvitro.smartlist.remote.widget.view.MyRecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import org.schabi.newpipe.extractor.InfoItem;
import org.schabi.newpipe.extractor.ListExtractor;
import org.schabi.newpipe.extractor.Page;
import org.schabi.newpipe.extractor.search.SearchInfo;
import org.schabi.newpipe.extractor.stream.StreamInfoItem;

/**
 * Also acts as the presenter's view, so channel results arrive through onSuccess and onError, not
 * through a return value.
 */
public class ChannelDetailFragment extends BaseFragment implements ISyrevioConstants, IChannel.IChannelView {
    public static final String TAG = "ChannelDetailFragment";
    /**
     * Created and attached in onCreateView, then called from a background executor task in
     * onSearchExecute.
     */
    IChannelPresenterImp iChannelPresenterImp;
    FragmentDetailChannelBinding binding;
    SearchAdapter searchAdapter;
    /**
     * Built by startSearch; searchYtWithOption reads its keyword, so it must exist before any
     * later-page YouTube search.
     */
    SearchObject mSearchObject;
    String singerName = "";
    String linkChannel = "";
    /**
     * Holds the CHANNEL_IMAGE argument. For "YT" it is an image URL; otherwise it is the singer id
     * used for the image file name and for song queries. searchTypeNomarl overwrites it.
     */
    String id = "";
    String typeSearch = "";
    private MainActivity mContext;
    /**
     * One-based page number set by onLoadMore. A result for page 1 clears the adapter first; later
     * pages append.
     */
    int page = 1;
    /**
     * Gate for searchSongFromYouTubeOffline. The first non-empty offline result sets it false, so
     * later calls return nothing until onCreateView resets it.
     */
    boolean isNextPage = true;
    /**
     * NewPipe continuation cursor. It is replaced only when a response carries a non-null next
     * page, so it otherwise keeps the previous value.
     */
    private Page nextPage;
    /**
     * When true, first-page NewPipe queries get " karaoke beat" appended and later pages get "
     * karaoke".
     */
    boolean isKaraoke = true;
    boolean isLoadMoreSyrevio = true;
    /**
     * Matching songs that did not fit the visible limit in searchTypeNomarl. It is reassigned for
     * each qualifying singer, so only the last singer's overflow remains.
     */
    List<SyrevioDataObject> listSongInvisible = new ArrayList<>();
    String mKeyword = "";
    private ArrayList<SyrevioDataObject> mListAllSongSearch;
    /**
     * Every item delivered to the grid is appended here. It is cleared only in onCreateView.
     */
    ArrayList<SyrevioDataObject> lstData = new ArrayList<>();
    private Handler mHandler = new Handler();

    /**
     * With null arguments, onCreateView finds no bundle, so no image is loaded and no search
     * starts.
     */
    public static ChannelDetailFragment newInstance(Bundle arguments) {
        ChannelDetailFragment fragment = new ChannelDetailFragment();
        if (arguments != null) {
            fragment.setArguments(arguments);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentDetailChannelBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        // The cast requires the host activity to be MainActivity; any other host throws
        // ClassCastException here.
        this.mContext = (MainActivity) getActivity();
        iChannelPresenterImp = new IChannelPresenterImp(getBaseActivity());
        // The view is attached before any search starts, so presenter callbacks already have a
        // target.
        iChannelPresenterImp.attachView(this);
        searchAdapter = new SearchAdapter(getBaseActivity(), getDatabaseHandler());

        if (getArguments() != null){
            singerName = getArguments().getString("CHANNEL_NAME");
            linkChannel = getArguments().getString("CHANNEL_LINK");
            id = getArguments().getString("CHANNEL_IMAGE");
            // The bundle must carry CHANNEL_TYPE, because typeSearch.equals is called on the value
            // directly below.
            typeSearch = getArguments().getString("CHANNEL_TYPE");
            // Paging state is reset so a recreated view starts again at page 1 with an empty
            // lstData.
            isNextPage = true;
            page = 1;
            lstData.clear();
            binding.tvNameSinger.setText(singerName);
            // For "YT", id is itself a loadable image URL. It is center-cropped with 16 px rounded
            // corners, and the default singer drawable shows while loading and on error.
            if (typeSearch.equals("YT")) {
                Glide.with(getContext())
                        .load(id)
                        .placeholder(R.drawable.singer_default)
                        .skipMemoryCache(false)
                        .error(R.drawable.singer_default)
                        .skipMemoryCache(false)
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .into(binding.ivChannel);
            } else {
                // When a cached NAS address exists, the image is the file named after id with
                // ".jpg" in that host's singer_images folder, drawn as a circle.
                if (!StringUtils.isEmptyString(CachedUtils.getNasIp())) {
                    String link = "http://" + CachedUtils.getNasIp() + "/singer_images/" + id + ".jpg";
                    DBLog.e("", "Singer link: " + link);
                    Glide.with(getContext())
                            .load(link)
                            .error(R.drawable.singer_default)
                            .transform()
                            .circleCrop()
                            .skipMemoryCache(false)
                            .into(binding.ivChannel);
                } else {
                    // With no cached NAS address, the circle-cropped image comes from the fixed
                    // remote singer-images folder, using the same id-based file name.
                    String link = "https://img-storage.example/singer-images/" + id + ".jpg";
                    Glide.with(getContext())
                            .load(link)
                            .skipMemoryCache(false)
                            .error("https://img-storage.example/singer-images/" + id + ".jpg")
                            .transform()
                            .circleCrop()
                            .into(binding.ivChannel);
                }
            }
            // Starts the page-1 search with the channel name; the results fill the grid
            // asynchronously.
            startSearch(singerName);
        }

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Two columns, scrolling vertically.
        binding.listSong.setLayoutManager(new GridLayoutManager(getBaseActivity(), 2, GridLayoutManager.VERTICAL, false));
        binding.listSong.setAdapter(searchAdapter);

        // onLoadMore stores the page number from MyRecyclerView and then reruns the search with
        // the same singer name. Because page is no longer 1, the results are appended.
        binding.listSong.setMyRecyclerViewListener(new MyRecyclerView.MyRecyclerViewListener() {
            @Override
            public void onScroll() {
            }

            @Override
            public void onLoadMore(int currentPage, int before) {
                DBLog.e(TAG, "onLoadMore: " + currentPage);
                page = currentPage;
                try {
                    startSearch(singerName);

                } catch (NumberFormatException ex) {
                    ex.printStackTrace();
                }
            }
        });

        // Tapping a grid item opens the song pop-up for that item.
        searchAdapter.onClickItem(new SearchAdapter.onListenerItemClick() {
            @Override
            public void onClickItem(SyrevioDataObject syrevioDataObject) {
                showPopUpSong(syrevioDataObject);
            }

            @Override
            public void onFocus() {

            }
        });
    }

    /**
     * Builds the keyword array on the calling thread, then hands the work to a background thread.
     * Without special characters, the upper-cased text loses its whitespace and is split into
     * single characters: "ab c" becomes "ABC", then ["A","B","C"]. With special characters, Han
     * text is also split per character; other text is split on each whitespace character.
     */
    public void startSearch(String keywork) {
        String searchTerm = keywork.trim().toUpperCase(Locale.US);
        String[] keywords;
        if (!StringUtils.isContainsSpecialCharacter(searchTerm)) {
            String keyWithoutSpace = searchTerm;
            if (StringUtils.isContainsSpaceCharacter(searchTerm))
                keyWithoutSpace = searchTerm.replaceAll("\\s", "");
            keywords = keyWithoutSpace.split("");
        } else {
            boolean isChinese = StringUtils.containsHanScript(searchTerm);
            if (isChinese)
                keywords = searchTerm.split("");
            else
                keywords = searchTerm.split("\\s");
        }

        // If this test fails, the previous mSearchObject is kept and searched again.
        if (keywords.length > 0) {
            mSearchObject = new SearchObject();
            mSearchObject.genreId = -12;
            mSearchObject.data = keywords;
            // The keyword keeps its original casing and is only trimmed; the YouTube search
            // helpers read this field.
            mSearchObject.keyword = keywork.trim();
        }
        // The plain thread only forwards to onSearchExecute, which in turn queues the real work on
        // the lightweight executor, so the search never runs on the main thread.
        Thread mSearchThread = new Thread(
                new Runnable() {
                    public void run() {
                        onSearchExecute(mSearchObject);
                    }

                }
        );

        mSearchThread.start();
    }

    /**
     * Routing uses the fields typeSearch, page, linkChannel and id. For "YT" the result comes back
     * later through the presenter callbacks; for other types this task posts it through
     * onSearchSongSyrevioSuccess.
     */
    public void onSearchExecute(SearchObject searchObject) {
        DBExecutorSupplier.getInstance().forLightWeightBackgroundTasks()
                .execute(new Runnable() {
                    public void run() {
                        ArrayList<SyrevioDataObject> lstSearch = new ArrayList();
                        ArrayList<SyrevioDataObject> lstSearchTmp = new ArrayList();
                        ArrayList<SyrevioDataObject> lstSearchNormal = new ArrayList();

                        if (typeSearch.equals("YT")){
                            // Removes the channel URL prefix, so a link ending in the channel id
                            // leaves just that id. A link without that prefix is passed unchanged.
                            String channelId = linkChannel.replace("https://www.youtube.com/channel/","");
                            iChannelPresenterImp.getChannelDetail(channelId, page);
                        }else {
                            // Page 1 uses the two-argument query for up to 100 songs. Later pages
                            // use the three-argument query that takes the page number.
                            if (page == 1){
                                lstSearchNormal = mCouchBaseMng.getSongOfSingers(id,100);
                                if (lstSearchNormal != null) {
                                    lstSearch.addAll(lstSearchNormal);
                                }
                                onSearchSongSyrevioSuccess(lstSearch, true);

                            }else {
                                lstSearch.addAll(mCouchBaseMng.getSongOfSingers(id,page, 100));
                                onSearchSongSyrevioSuccess(lstSearch, true);
                            }
                        }
                    }
                });
    }


    /**
     * A genreId of 17 returns the newest-song list. Any other search object queries up to 10
     * matches, moves singers ahead of songs, then pads the list with songs of singers whose type
     * is -2. As a side effect it resets and may reassign the id field. If the query returns null,
     * the method returns null.
     */
    private ArrayList<SyrevioDataObject> searchTypeNomarl(SearchObject searchObject) {
        ArrayList<SyrevioDataObject> lstSearch = null;
        boolean isReferences = false;
        if (searchObject != null && searchObject.genreId == 17) {
            mKeyword = String.valueOf(17);
            lstSearch = suggestNewestSongFromServer();
        } else {
            // Cleared so an id from an earlier search cannot survive when this search finds no
            // qualifying singer.
            id = "";
            lstSearch = mCouchBaseMng.findSyrevioDataObjects(searchObject, 10, isReferences);
            if (lstSearch != null && lstSearch.size() > 0) {
                // The comparator puts a singer before a song; every other pair is answered with 1,
                // which pushes songs after singers.
                Collections.sort(lstSearch, new Comparator<SyrevioDataObject>() {
                    @Override
                    public int compare(SyrevioDataObject o1, SyrevioDataObject o2) {
                        return (o1 instanceof SingerObject && o2 instanceof SongObject) ? -1 : 1;
                    }
                });

                // Only when the query filled all 10 slots does id take the first singer's id.
                if (lstSearch.size() == 10) {
                    for (SyrevioDataObject syrevioDataObject : lstSearch
                    ) {
                        if (syrevioDataObject instanceof SingerObject) {
                            id = syrevioDataObject.getId();
                            break;
                        }
                    }
                }


                // Below 100 results, each type -2 singer adds up to 100 songs, sorted by full name
                // ignoring case. New songs fill the list up to 10 and the rest go to
                // listSongInvisible. For example, 4 hits and 20 new songs give 6 added (10 total)
                // and 14 hidden. Exactly 100 results enters neither branch.
                if (lstSearch.size() < 100) {
                    ArrayList<SyrevioDataObject> listSinger = new ArrayList<>();

                    for (SyrevioDataObject doc : lstSearch) {
                        if (doc instanceof SingerObject) {
                            listSinger.add(doc);
                        }
                    }
                    for (SyrevioDataObject doc : listSinger) {
                        if (doc.getType() == -2) {
                            id = doc.getId();
                            ArrayList<SyrevioDataObject> syrevioDataObjects = mCouchBaseMng.getSongOfSingers(doc.getId(), 100);
                            Collections.sort(syrevioDataObjects, new Comparator<SyrevioDataObject>() {
                                @Override
                                public int compare(SyrevioDataObject o1, SyrevioDataObject o2) {
                                    return o1.getFullName().compareToIgnoreCase(o2.getFullName());
                                }
                            });
                            listSongInvisible = new ArrayList<>();
                            for (SyrevioDataObject object : syrevioDataObjects) {
                                // contains uses the element type's equals, so a song already in
                                // the results is neither added again nor hidden.
                                if (!lstSearch.contains(object)) {
                                    if (lstSearch.size() < 10) {
                                        lstSearch.add(object);
                                    } else {
                                        listSongInvisible.add(object);
                                    }
                                }
                            }
                        }
                    }
                } else if (lstSearch.size() > 100) {
                    ArrayList<SyrevioDataObject> listSinger = new ArrayList<>();

                    for (SyrevioDataObject doc : lstSearch) {
                        if (doc instanceof SingerObject) {
                            listSinger.add(doc);
                        }
                    }
                    for (SyrevioDataObject doc : listSinger) {
                        if (doc.getType() == -2) {
                            id = doc.getId();
                            ArrayList<SyrevioDataObject> syrevioDataObjects = mCouchBaseMng.getSongOfSingers(doc.getId(), 200);
                            Collections.sort(syrevioDataObjects, new Comparator<SyrevioDataObject>() {
                                @Override
                                public int compare(SyrevioDataObject o1, SyrevioDataObject o2) {
                                    return o1.getFullName().compareToIgnoreCase(o2.getFullName());
                                }
                            });
                            listSongInvisible = new ArrayList<>();
                            for (SyrevioDataObject object : syrevioDataObjects) {
                                if (!lstSearch.contains(object)) {
                                    if (lstSearch.size() % 10 != 0) {
                                        lstSearch.add(object);
                                    } else {
                                        listSongInvisible.add(object);
                                    }
                                }
                            }
                        }
                    }

                }


            }
        }
        return lstSearch;
    }

    /**
     * Fetches up to 100 newest items and drops repeats, as judged by
     * TotalDataManager.isHasObjects, keeping the first occurrence in order. Returns an empty list
     * when nothing is found and null when any exception is thrown.
     */
    private ArrayList<SyrevioDataObject> suggestNewestSongFromServer() {
        try {
            ArrayList<SyrevioDataObject> documents = new ArrayList<>();
            ArrayList<SyrevioDataObject> listSuggestSong = new ArrayList<>();
            documents = mCouchBaseMng.getNewestDatas(-1, 100);
            if (documents != null && documents.size() > 0) {
                for (SyrevioDataObject object : documents) {
                    if (!TotalDataManager.isHasObjects(listSuggestSong, object)) {
                        listSuggestSong.add(object);
                    }
                }
                documents.clear();
                documents = null;
            }
            return listSuggestSong;
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Without internet, searches the offline YouTube database. Online in off-only mode, it uses
     * the offline database only when both NAS flags are set; otherwise it returns an empty list.
     * Online otherwise, it first tries the cached option. If that gives nothing, it tries each
     * comma-separated option in order, and if all fail, it falls back to the offline database. The
     * page argument also overwrites the page field.
     */
    private ArrayList<SyrevioDataObject> searchSongYT(String searchTxt, int page) {
        ArrayList<SyrevioDataObject> lstSearch = new ArrayList<>();
        this.page = page;
        if (ApplicationUtils.isInternetAvailable()) {
            if (CachedUtils.getOnlyOff()) {
                if (CachedUtils.getEnableNas() && CachedUtils.getEnableYoutubeNas()) {
                    lstSearch = searchSongFromYouTubeOffline(searchTxt, 5);
                }

            } else {
                String optionYoutube = CachedUtils.getOptionYoutube();
                if (CachedUtils.getOptionYoutubeCached() != null) {
                    DBLog.e(TAG, "optionYoutube : " + CachedUtils.getOptionYoutube());
                    DBLog.e(TAG, "optionYTCachedCached: " + CachedUtils.getOptionYoutubeCached());
                    lstSearch = searchYtWithOption(CachedUtils.getOptionYoutubeCached());
                }
                if ((lstSearch == null || lstSearch.size() == 0)) {
                    if (!StringUtils.isEmptyString(optionYoutube)) {
                        if (lstSearch == null) {
                            lstSearch = new ArrayList<>();
                        }
                        String[] arr = optionYoutube.split(",");
                        for (int i = 0; i < arr.length; i++) {
                            // The "google" case flows into "newpipe". For page 1, "newpipe" runs a
                            // fresh search and records "newpipe" as the cached option when it
                            // finds hits. Later pages continue from nextPage and find nothing when
                            // no cursor is stored.
                            switch (arr[i]) {
                                case "apikey":
                                    if (lstSearch.size() > 0)
                                        CachedUtils.setOptionYoutubeCached("apikey");
                                    break;
                                case "google":
                                    if (lstSearch.size() > 0)
                                        CachedUtils.setOptionYoutubeCached("google");
                                    // falls through to the newpipe search
                                case "newpipe":

                                    if (page != 1) {
                                        if (nextPage != null) {
                                            lstSearch = searchMoreNewpipe(searchTxt, nextPage);
                                        }

                                    } else {
                                        lstSearch = searchNewpipe(searchTxt);
                                        if (lstSearch.size() > 0)
                                            CachedUtils.setOptionYoutubeCached("newpipe");
                                    }

                                    break;
                                case "server":
                                    if (lstSearch.size() > 0)
                                        CachedUtils.setOptionYoutubeCached("server");
                                    break;
                                default:
                                    break;
                            }
                            // Stops at the first option that produced results, so later options in
                            // the list are not tried.
                            if (lstSearch != null && lstSearch.size() > 0) {
                                break;
                            }

                        }
                        // When every option fails, the offline database is searched. A non-empty
                        // result stores the current time and the option "OFF", and
                        // searchYtWithOption later reads that time.
                        if ((lstSearch == null || lstSearch.size() == 0)) {
                            if (CachedUtils.getEnableNas() && CachedUtils.getEnableYoutubeNas()) {
                                lstSearch = searchSongFromYouTubeOffline(searchTxt, 300);
                                if (lstSearch.size() > 0) {
                                    CachedUtils.setOptionYTTime(System.currentTimeMillis());
                                    CachedUtils.setOptionYoutubeCached("OFF");
                                }
                            }
                        }

                    }


                }
            }

        } else {
            lstSearch = searchSongFromYouTubeOffline(searchTxt, 10);
        }
        return lstSearch;
    }

    /**
     * Returns null for an empty option and a list otherwise. Only "newpipe" can fill the list
     * here. "OFF" returns an empty list and clears the cached option once the stored time is old
     * enough.
     */
    private ArrayList<SyrevioDataObject> searchYtWithOption(String option) {
        ArrayList<SyrevioDataObject> lstSearch = new ArrayList<>();
        if (!StringUtils.isEmptyString(option)) {
            switch (option) {
                case "apikey":
                    if (lstSearch.size() > 0)
                        CachedUtils.setOptionYoutubeCached("apikey");
                    break;
                case "newpipe":

                    Log.e(TAG, "searchNewpipe start");

                    // Later pages read mSearchObject.keyword without a null check, so startSearch
                    // must have run first. Page 1 checks it.
                    if (page != 1) {
                        if (nextPage != null) {
                            lstSearch = searchMoreNewpipe(mSearchObject.keyword, nextPage);
                        }

                    } else {
                        if (mSearchObject != null) {
                            lstSearch = searchNewpipe(mSearchObject.keyword);
                        }

                    }
                    if (lstSearch.size() > 0)
                        CachedUtils.setOptionYoutubeCached("newpipe");
                    break;
                case "google":
                    if (lstSearch.size() > 0)
                        CachedUtils.setOptionYoutubeCached("google");
                    break;
                case "server":
                    if (lstSearch.size() > 0)
                        CachedUtils.setOptionYoutubeCached("server");

                    break;
                case "OFF":
                    Log.e(TAG, "searchSongFromYouTubeOffline start");
                    if (CachedUtils.getEnableNas() && CachedUtils.getEnableYoutubeNas()) {
                        long CurrentTimeOFF = (System.currentTimeMillis() - CachedUtils.getOptionYTTime());
                        DBLog.e(TAG, "CurrentTime OFF : " + CurrentTimeOFF);
                        // the offline choice expires after five minutes
                        if (CurrentTimeOFF >= (5 * 60 * 1000)) {
                            CachedUtils.setOptionYoutubeCached("");
                        }
                    }
                    break;
                default:
                    break;
            }
        } else {
            lstSearch = null;
        }

        return lstSearch;
    }



    /**
     * With isKaraoke set, "abc" becomes "abc karaoke beat", and a null keyword becomes an empty
     * query. Without it, the text is passed unchanged.
     */
    private ArrayList<SyrevioDataObject> searchNewpipe(String searchTxt) {
        Log.e("NewpipeSearch", "handleResult: " + "searchNewpipe");

        String searchText = searchTxt;
        ArrayList<SyrevioDataObject> lstSearch = new ArrayList<>();

        if (isKaraoke) {
            searchText = searchTxt != null ? searchTxt.concat(" karaoke beat") : "";
        }
        Log.e("NewpipeSearch", "handleResult: " + "searchText " + searchText);

        lstSearch = searchNewpipeOnline(searchText);


        return lstSearch;
    }

    /**
     * Runs one video search on extractor service 0 and stores the returned next-page cursor.
     * Related items are serialized to JSON with Gson and read back as StreamInfoItem. Only items
     * with a textual upload date are kept. Each song id is "Y" plus the last 11 characters of the
     * URL, so every URL must be at least 11 characters long. Titles are upper-cased, the first
     * thumbnail fills all three image fields, and the uploader becomes the description.
     */
    private ArrayList<SyrevioDataObject> searchNewpipeOnline(String searchTxt) {
        ArrayList<SyrevioDataObject> lstSearch = new ArrayList<>();

        SearchInfo searchInfo = ExtractorHelper.searchFor(0, searchTxt, Collections.singletonList("videos"), "");

        if (searchInfo != null) {
            if (searchInfo.getNextPage() != null) {
                nextPage = searchInfo.getNextPage();
            }
            if (searchInfo.getRelatedItems().size() > 0) {

                Gson gson = new Gson();
                String json = gson.toJson(searchInfo.getRelatedItems());
                List<StreamInfoItem> streamInfoItemList = gson.fromJson(json, new TypeToken<List<StreamInfoItem>>() {
                }.getType());

                for (StreamInfoItem item : streamInfoItemList) {
                    if (item != null && item.getTextualUploadDate() != null) {
                        String id = "Y" + item.getUrl().substring(item.getUrl().length() - 11);
                        SongObject songObject = new SongObject(id, -1, item.getName().toUpperCase(), searchTxt, searchTxt);
                        songObject.setVideoPath(item.getUrl());
                        songObject.setDuration(item.getDuration());
                        songObject.setRealLinkImage(item.getThumbnails().get(0).getUrl());
                        songObject.setFullName(item.getName().toUpperCase());
                        songObject.setImage(item.getThumbnails().get(0).getUrl());
                        songObject.setNameImg(item.getThumbnails().get(0).getUrl());
                        songObject.setDescription(item.getUploaderName());
                        lstSearch.add(songObject);
                    }
                }
                Log.e("NewpipeSearch", "handleResult: " + "song " + lstSearch.size());

            }

        }

        return lstSearch;
    }

    /**
     * A null or empty keyword returns an empty list without any network call. Otherwise " karaoke"
     * is appended when isKaraoke is set.
     */
    private ArrayList<SyrevioDataObject> searchMoreNewpipe(String searchTxt, Page nextPage) {
        String searchText = "";
        ArrayList<SyrevioDataObject> lstSearch = new ArrayList<>();

        if (!StringUtils.isEmptyString(searchTxt)) {
            if (isKaraoke) {
                searchText = searchTxt.concat(" karaoke");
            } else {
                searchText = searchTxt;
            }

            lstSearch = searchMoreNewpipeOnline(searchText, nextPage);

            Log.e("NewpipeSearch", "handleResult: " + "song " + lstSearch.size());
        }

        return lstSearch;
    }

    /**
     * Fetches the page after the given cursor and replaces nextPage only when the response has a
     * further page. Every item is cast to StreamInfoItem to read the uploader, so all items must
     * be stream items. Ids use the same "Y" plus last-11-characters rule. There is no upload-date
     * filter here, and duration and full name are not set.
     */
    private ArrayList<SyrevioDataObject> searchMoreNewpipeOnline(String searchTxt, Page nextPage) {
        ArrayList<SyrevioDataObject> lstSearch = new ArrayList<>();

        ListExtractor.InfoItemsPage<InfoItem> searchResults;
        searchResults = ExtractorHelper.getMoreSearchItems(0, searchTxt, Collections.singletonList("videos"), "", nextPage);
        if (searchResults != null) {
            if (searchResults.getNextPage() != null) {
                this.nextPage = searchResults.getNextPage();
            }
            if (searchResults.getItems().size() > 0) {
                List<InfoItem> infoItems = Collections.unmodifiableList(searchResults.getItems());

                for (InfoItem item : infoItems) {
                    SongObject songObject = new SongObject("Y" + item.getUrl().substring(item.getUrl().length() - 11, item.getUrl().length()), -1, item.getName().toUpperCase(), searchTxt, searchTxt);
                    songObject.setVideoPath(item.getUrl());
                    songObject.setRealLinkImage(item.getThumbnails().get(0).getUrl());
                    songObject.setImage(item.getThumbnails().get(0).getUrl());
                    songObject.setNameImg(item.getThumbnails().get(0).getUrl());
                    songObject.setDescription(((StreamInfoItem) item).getUploaderName());
                    lstSearch.add(songObject);
                }
            }
        }

        return lstSearch;
    }

    /**
     * The keyword is de-accented, lower-cased, trimmed and stripped of whitespace, so "My Song"
     * becomes "mysong". A query runs only while isNextPage is true. Each row becomes a song with
     * id "Y" plus the row id, a watch URL and a thumbnail path. The thumbnail uses the YouTube NAS
     * address on port 8888 when set, and the general NAS address otherwise.
     */
    private ArrayList<SyrevioDataObject> searchSongFromYouTubeOffline(String keyword, long time) {
        DBLog.e("tablet", "searchSongFromYouTubeOffline star tkeyword : " + keyword);
        ArrayList<SyrevioDataObject> lstSearch = new ArrayList<>();
        List<SyrevioDataObject> documents = new ArrayList<>();
        String keywords = ApplicationUtils.deAccent(keyword).toLowerCase().trim().replaceAll("\\s", "");
        DBLog.e("tablet", "searchSongFromYouTubeOffline star name : " + keywords);
        if (isNextPage) {
            List<SongObjectRealm> lstSearchYTOffline = getDatabaseHandler().searchYtOffline(true, keywords);
            if (lstSearchYTOffline != null && lstSearchYTOffline.size() > 0) {
                // Cleared on the first hit, so load-more calls do not append the same offline rows
                // again.
                isNextPage = false;

                for (SongObjectRealm songObjectRealm : lstSearchYTOffline) {
                    SongObject document = new SongObject("Y".concat(songObjectRealm.getId()), -1, songObjectRealm.getTitle(), keyword, keyword);
                    document.setIsYoutubeOffline(true);
                    document.setVideoPath("https://www.youtube.com/watch?v=" + songObjectRealm.getId());
                    if (!StringUtils.isEmptyString(CachedUtils.getNasYoutubeIP())) {
                        document.setRealLinkImage("http://" + CachedUtils.getNasYoutubeIP() + ":8888/youtube_datas/" + songObjectRealm.getId() + ".jpg");
                    } else {
                        document.setRealLinkImage("http://" + CachedUtils.getNasIp() + "/youtube_datas/" + songObjectRealm.getId() + ".jpg");
                    }
                    document.setDescription(songObjectRealm.getChannel());
                    lstSearch.add(document);
                }
            }
        }
        return lstSearch;
    }

    /**
     * Runs on the UI thread and does nothing if the view is already destroyed. Turning load-more
     * off lets the next scroll request another page. An empty batch leaves the grid as it is. The
     * info line shows this batch's size, not a running total.
     */
    public void onSearchSongSyrevioSuccess(final ArrayList<SyrevioDataObject> lstSearch, boolean hide) {

        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    // lstData keeps every delivered page for the life of the view, and
                    // selectTrack scans it to flag the playing song.
                    lstData.addAll(lstSearch);
                    binding.progressCircular.setVisibility(View.GONE);

                    DBLog.e(TAG, "onSearchSong Page:onSearchSong Page: " + page);

                    binding.listSong.setLoadMore(false);
                    if (lstSearch != null && lstSearch.size() > 0) {
                        // The adapter is cleared only on page 1, so a new first search replaces
                        // old rows while later pages append.
                        if (page == 1)
                            searchAdapter.clear();

                        if (!typeSearch.equals("YT")) {
                            binding.tvInfo.setVisibility(View.VISIBLE);
                            binding.tvInfo.setText(String.format(getString(R.string.format_songs), String.valueOf(lstSearch.size())));
                        }else {
                            binding.tvInfo.setVisibility(View.GONE);
                        }
                        searchAdapter.addAll(lstSearch);

                    }
                }
            }
        });
    }

    /**
     * Posts a full adapter refresh through a Handler bound to the calling thread's looper, so the
     * caller must be on a thread that has one, such as the main thread.
     */
    public void notifyData() {
        Handler handler = new Handler();
        final Runnable r = new Runnable() {
            public void run() {
                searchAdapter.notifyDataSetChanged();
            }
        };

        handler.post(r);
    }

    /**
     * Among items of type -1 or -5, marks the one whose id matches trackId (ignoring case) as
     * processing and clears the flag on the rest. A null trackId clears every flag. Those types
     * are cast to SongObject; any exception is caught and printed, and the list is then refreshed.
     */
    public void selectTrack(String trackId) {
        try {
            if (lstData != null && lstData.size() > 0) {
                for (SyrevioDataObject syrevioDataObject : lstData) {
                    if (syrevioDataObject.getType() == -1 || syrevioDataObject.getType() == -5) {
                        if (trackId != null && syrevioDataObject.getId().equalsIgnoreCase(trackId)) {
                            ((SongObject) syrevioDataObject).setIsProcessingData(true);
                        } else {
                            ((SongObject) syrevioDataObject).setIsProcessingData(false);
                        }
                    }
                }
            }

            if (searchAdapter != null) {
                searchAdapter.notifyDataSetChanged();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing binding makes late callbacks from background searches skip all UI work after the
     * view is gone.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Converts each channel item to a song with id "Y" plus the video id, a watch URL, its image
     * and title, and the channel name as description. The info line shows the channel's total song
     * count from the response. Page 1 clears the grid first; later pages append to both the
     * adapter and lstData.
     */
    @Override
    public void onSuccess(DetailChannel detailChannel) {
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    binding.progressCircular.setVisibility(View.GONE);
                    DBLog.e(TAG, "onSearchSong Page: " + page);
                    ArrayList<SyrevioDataObject> listObject = new ArrayList<>();

                    for (ItemsDetail itemsDetail : detailChannel.getLstItems()){
                        SongObject song = new SongObject();
                        song.setId("Y"+itemsDetail.getVideoId());
                        song.setVideoPath("https://www.youtube.com/watch?v="+itemsDetail.getVideoId());
                        song.setRealLinkImage(itemsDetail.getImage());
                        song.setFullName(itemsDetail.getTitle());
                        song.setDescription(singerName);
                        listObject.add(song);
                    }

                    binding.listSong.setLoadMore(false);
                    if (listObject != null && listObject.size() > 0) {
                        if (page == 1)
                            searchAdapter.clear();

                        binding.tvInfo.setVisibility(View.VISIBLE);
                        binding.tvInfo.setText(String.format(getString(R.string.format_songs), String.valueOf(detailChannel.getTotalSong())));
                        lstData.addAll(listObject);
                        searchAdapter.addAll(listObject);

                    }
                }
            }
        });
    }

    /**
     * Hides the spinner and re-enables load-more so the user can try again by scrolling. Songs
     * already shown stay in place.
     */
    @Override
    public void onError(String error) {
        getBaseActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (binding != null) {
                    binding.progressCircular.setVisibility(View.GONE);
                    binding.listSong.setLoadMore(false);
                }
            }
        });
    }
}
