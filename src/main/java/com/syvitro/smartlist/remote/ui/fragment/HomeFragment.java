/*
 * Builds the home screen: several horizontal lists (trending songs with cached promoted songs in
 * front, an optional SoundCloud trending list, channels and singers, favourites, and genres)
 * filled from local database handles supplied by the base fragment. onCreateView creates the
 * binding, the adapters and the first two backing lists, and onViewCreated then loads page 0 of
 * each source and attaches the adapters. Each list keeps its own backing ArrayList, which grows as
 * the recycler view asks for more pages and is pushed back into its adapter in full.
 * loadingDataOnline rebuilds all lists from page 0, while selectTrack and notifyData update the
 * shown items in place.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.common.reflect.TypeToken;
import com.google.gson.Gson;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.databinding.FragmentHomeBinding;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SingerObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.ui.adapter.GenreAdapter;
import com.syvitro.smartlist.remote.ui.adapter.HotTrendingAdapter;
import com.syvitro.smartlist.remote.ui.adapter.SingerAdapter;
import com.syvitro.smartlist.remote.ui.adapter.TrendingSCAdapter;
import com.syvitro.smartlist.remote.ui.adapter.TrendingSongAdapter;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.view.MyRecyclerView;

import java.lang.reflect.Type;
import java.util.ArrayList;

public class HomeFragment extends BaseFragment implements ISyrevioConstants {
    FragmentHomeBinding binding;
    /**
     * Created and given a click handler, but no recycler in this screen is given this adapter.
     */
    HotTrendingAdapter hostTrendingAdapter;
    TrendingSongAdapter songFavAdapter;
    SingerAdapter singerAdapter;
    TrendingSCAdapter trendingSCAdapter;
    GenreAdapter genreAdapter;
    TrendingSongAdapter trendingSongAdapter;
    int scrollX = 0;
    /**
     * Promoted songs decoded from the cached JSON; they are inserted ahead of the first trending
     * page on each full load.
     */
    ArrayList<SyrevioDataObject> lstSongAds = new ArrayList<>();

    /**
     * Backing lists that the adapters are refilled from; each load-more appends to one of them and
     * hands the whole list back to its adapter.
     */
    private ArrayList<SyrevioDataObject> mListSongTrending;
    private ArrayList<SyrevioDataObject> mListFav;
    private ArrayList<SyrevioDataObject> mListSongSCTrending;
    private ArrayList<SyrevioDataObject> mListChannel;

    /**
     * Start pages for the first load, all reset to 0 by loadingDataOnline; load-more uses the page
     * number passed in by the recycler view instead.
     */
    private int pageTrending = 0;
    private int pageHotTrending = 0;
    private int pageChannel = 0;
    private int pageFav = 0;
    private int pageSCTrending = 0;

    public boolean isLoading = false;

    public static HomeFragment newInstance(Bundle bundle) {
        HomeFragment fragment = new HomeFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The view binding is inflated here and kept until onDestroyView sets it to null, so any
        // code that touches views must run between those two points.
        binding = FragmentHomeBinding.inflate(inflater, container, false);
        View v = binding.getRoot();
        changetabMode(0);
        binding.btnGame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Sends command 90 through the connection manager from the base fragment, with no
                // data attached.
                mConnectMng.sendCommandNoNeedData(90);
            }
        });

        // These two lists and every adapter are created here rather than in onViewCreated, so they
        // already exist when onViewCreated fills them.
        mListSongTrending = new ArrayList<>();
        mListSongSCTrending = new ArrayList<>();

        trendingSongAdapter = new TrendingSongAdapter(getBaseActivity());
        songFavAdapter = new TrendingSongAdapter(getBaseActivity());
        singerAdapter = new SingerAdapter(getBaseActivity());
        genreAdapter = new GenreAdapter(getBaseActivity());
        trendingSCAdapter = new TrendingSCAdapter(getBaseActivity());
        hostTrendingAdapter = new HotTrendingAdapter(getBaseActivity());

        return v;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Cached promoted songs go in first, so they always appear before the page-0 trending
        // songs in the same list.
        lstSongAds = getCachedSongAds();

        if (lstSongAds != null && lstSongAds.size() > 0) {
            mListSongTrending.addAll(lstSongAds);
        }

        mListSongTrending.addAll(getSongTrending(pageTrending));

        trendingSongAdapter.addAll(mListSongTrending);
        binding.recyclerSong.setAdapter(trendingSongAdapter);

        // The SoundCloud list is loaded and its header and recycler shown only while the cached
        // SoundCloud search flag is on; otherwise both views are hidden and the list stays empty.
        if (CachedUtils.isSearchSoundCloud()) {
            mListSongSCTrending = getSCSongTrending(pageSCTrending);
            binding.recyclerTrendingSc.setVisibility(View.VISIBLE);
            binding.lnSoundcloud.setVisibility(View.VISIBLE);
            trendingSCAdapter.addAll(mListSongSCTrending);
            binding.recyclerTrendingSc.setAdapter(trendingSCAdapter);
        } else {
            binding.lnSoundcloud.setVisibility(View.GONE);
            binding.recyclerTrendingSc.setVisibility(View.GONE);
        }

        mListChannel = getChannel(pageChannel);
        singerAdapter.addAll(mListChannel);
        binding.recyclerSinger.setAdapter(singerAdapter);

        // Favourites start empty and are read only when NAS is enabled; the favourites section
        // visibility is changed only in that branch, so with NAS off it keeps its layout default.
        mListFav = new ArrayList<>();
        if (CachedUtils.getEnableNas()) {
            mListFav = getLstFav(pageFav);
            binding.lnSongFav.setVisibility(mListFav.isEmpty() ? View.GONE : View.VISIBLE);
        }
        binding.recyclerSongFav.setAdapter(songFavAdapter);
        songFavAdapter.addAll(mListFav);

        ArrayList<GenreObject> listGenreObjects = getBaseActivity().mTotalDataMng.getListGenreObjects();
        genreAdapter.addAll(listGenreObjects);
        binding.recyclerGenre.setAdapter(genreAdapter);

        // Each load-more callback is posted to the recycler's message queue, so the data change
        // happens after the current scroll or layout pass instead of during it; the new page is
        // appended and the adapter is refilled with the whole accumulated list.
        binding.recyclerSong.setMyRecyclerViewListener(new MyRecyclerView.MyRecyclerViewListener() {
            @Override
            public void onLoadMore(int page, int recylerViewID) {
                binding.recyclerSong.post(() -> {
                    mListSongTrending.addAll(getSongTrending(page));
                    trendingSongAdapter.clearAndAddAll(mListSongTrending);
                });
            }

            @Override
            public void onScroll() {

            }
        });

        binding.recyclerSongFav.setMyRecyclerViewListener(new MyRecyclerView.MyRecyclerViewListener() {
            @Override
            public void onLoadMore(int page, int recylerViewID) {
                binding.recyclerSongFav.post(() -> {
                    mListFav.addAll(getLstFav(page));
                    songFavAdapter.clearAndAddAll(mListFav);
                });
            }

            @Override
            public void onScroll() {

            }
        });
        binding.recyclerSinger.setMyRecyclerViewListener(new MyRecyclerView.MyRecyclerViewListener() {
            @Override
            public void onLoadMore(int page, int recylerViewID) {
                binding.recyclerSinger.post(() -> {
                    mListChannel.addAll(getChannel(page));
                    singerAdapter.clearAndAddAll(mListChannel);
                });
            }

            @Override
            public void onScroll() {

            }
        });
        binding.recyclerTrendingSc.setMyRecyclerViewListener(new MyRecyclerView.MyRecyclerViewListener() {
            @Override
            public void onLoadMore(int page, int recylerViewID) {
                binding.recyclerTrendingSc.post(() -> {
                    mListSongSCTrending.addAll(getSCSongTrending(page));
                    trendingSCAdapter.clearAndAddAll(mListSongSCTrending);
                });
            }

            @Override
            public void onScroll() {

            }
        });

        // Trending and favourite songs open the activity's song popup, while SoundCloud and hot
        // trending items use the fragment's own showPopUpSong.
        trendingSongAdapter.setOnClickSongItem(getBaseActivity()::showPopUpSong);
        singerAdapter.setOnClickSongItem(this::onClickItem);
        hostTrendingAdapter.setOnClickSongItem(this::showPopUpSong);
        trendingSCAdapter.setOnClickSongItem(this::showPopUpSong);
        genreAdapter.setOnClickSongItem(this::onClickGenreItem);
        songFavAdapter.setOnClickSongItem(getBaseActivity()::showPopUpSong);

    }

    /**
     * Each page reader returns an empty list when its database handle is null, so callers can
     * append the result without checking; every one passes a fixed 20 along with the page.
     */
    private ArrayList<SyrevioDataObject> getChannel(int page) {
        if (databaseHandler != null) {
            return databaseHandler.getChannelOnline(page, 20);
        }
        return new ArrayList<>();
    }


    /**
     * Favourites come from the separate databaseInFav handle, not from databaseHandler like the
     * other lists.
     */
    private ArrayList<SyrevioDataObject> getLstFav(int page) {
        if (databaseInFav != null) {
            return databaseInFav.getListSongFav(page, 20);
        }
        return new ArrayList<>();
    }

    private ArrayList<SyrevioDataObject> getHotSongTrending(int page) {
        if (databaseHandler != null) {
            return databaseHandler.getHotSongTrending(page, 20);
        }
        return new ArrayList<>();
    }

    private ArrayList<SyrevioDataObject> getSCSongTrending(int page) {
        if (databaseHandler != null) {
            return databaseHandler.getHotSCTrending(page, 20);
        }
        return new ArrayList<>();
    }

    private ArrayList<SyrevioDataObject> getSongTrending(int page) {
        if (databaseHandler != null) {
            return databaseHandler.getSongTrending(page, 20);
        }
        return new ArrayList<>();
    }

    /**
     * Decodes the cached promoted-song JSON as SongObject items. Any exception is swallowed and
     * the empty list is returned, but Gson returns null for null or empty input, which is why
     * callers test the result for null before using it.
     */
    private ArrayList<SyrevioDataObject> getCachedSongAds() {
        ArrayList<SyrevioDataObject> list = new ArrayList<>();
        try {
            DBLog.e("TAG", "CachedSONGADS: " + CachedUtils.getSongAds());
            Type listType = new TypeToken<ArrayList<SongObject>>() {
            }.getType();
            list = new Gson().fromJson(CachedUtils.getSongAds(), listType);
        } catch (Exception e) {
        }
        return list;
    }



    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The binding is released before the lists are cleared.
        binding = null;
        clearDataAdapter();
    }

    /**
     * Empties the trending, SoundCloud and channel lists and swaps in fresh ones; the favourites
     * list is not touched here.
     */
    private void clearDataAdapter() {
        if (mListSongTrending != null) {
            mListSongTrending.clear();
            mListSongTrending = new ArrayList<>();
        }

        if (mListSongSCTrending != null) {
            mListSongSCTrending.clear();
            mListSongSCTrending = new ArrayList<>();
        }

        if (mListChannel != null) {
            mListChannel.clear();
            mListChannel = new ArrayList<>();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Sets the processing flag on the song whose id equals the given id, ignoring case, and clears
     * it on every other song in the trending, SoundCloud and favourites lists; a null id clears
     * every flag. Only items of type -1 or -5 are checked, and they are cast to SongObject. Only
     * the trending adapter is refreshed, and any exception stops the walk with the flags set so
     * far left in place.
     */
    public void selectTrack(String id) {
        try {
            if (mListSongTrending != null && mListSongTrending.size() > 0) {
                for (SyrevioDataObject object : mListSongTrending) {
                    if (object.getType() == -1 || object.getType() == -5) {
                        if (id != null && object.getId().equalsIgnoreCase(id)) {
                            ((SongObject) object).setIsProcessingData(true);
                        } else {
                            ((SongObject) object).setIsProcessingData(false);
                        }
                    }
                }
            }

            if (mListSongSCTrending != null && mListSongSCTrending.size() > 0) {
                for (SyrevioDataObject object : mListSongSCTrending) {
                    if (object.getType() == -1 || object.getType() == -5) {
                        if (id != null && object.getId().equalsIgnoreCase(id)) {
                            ((SongObject) object).setIsProcessingData(true);
                        } else {
                            ((SongObject) object).setIsProcessingData(false);
                        }
                    }
                }
            }

            if (mListFav != null && mListFav.size() > 0) {
                for (SyrevioDataObject object : mListFav) {
                    if (object.getType() == -1 || object.getType() == -5) {
                        if (id != null && object.getId().equalsIgnoreCase(id)) {
                            ((SongObject) object).setIsProcessingData(true);
                        } else {
                            ((SongObject) object).setIsProcessingData(false);
                        }
                    }
                }
            }

            if (trendingSongAdapter != null)
                trendingSongAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setUpInfoSong() {

    }

    /**
     * The refresh runs later on the looper of the calling thread, since new Handler() binds to it,
     * and covers four adapters but not the singer or genre adapters.
     */
    public void notifyData() {
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                trendingSongAdapter.notifyDataSetChanged();
                trendingSCAdapter.notifyDataSetChanged();
                hostTrendingAdapter.notifyDataSetChanged();
                songFavAdapter.notifyDataSetChanged();
            }
        });
    }

    /**
     * Singer items set the cached singer-search flag and open SEARCH with the singer's name and
     * id. Any other item is handled as a channel and opens SEARCH_WITH_CHANNEL with its name,
     * image link, channel link and online type.
     */
    private void onClickItem(SyrevioDataObject object) {
        if(object instanceof SingerObject){
            CachedUtils.setSearchSinger(true);
            SingerObject singerObject = (SingerObject) object;
            Bundle bundle = new Bundle();
            bundle.putInt("TYPE_SEARCH", 20);
            bundle.putString("SINGER_NAME", singerObject.getFullName());
            bundle.putString("SINGER_ID", singerObject.getId());
            getBaseActivity().changeFragmentBundle(FragmentEnums.SEARCH, true, bundle);
        }else{
            Bundle mBundle = new Bundle();
            mBundle.putInt("TYPE_SEARCH", 19);
            mBundle.putString("CHANNEL_NAME", object.getFullName());
            mBundle.putString("CHANNEL_IMAGE", object.getLinkOnline());
            mBundle.putString("CHANNEL_LINK", object.getLinkChannel());
            mBundle.putString("CHANNEL_TYPE", object.getTypeOnline());
            getBaseActivity().changeFragmentBundle(FragmentEnums.SEARCH_WITH_CHANNEL, true, mBundle);
        }
    }

    /**
     * A null genre is ignored; otherwise the cached genre-search flag is set and SEARCH opens with
     * the genre's name and id.
     */
    private void onClickGenreItem(GenreObject genreObject) {
        if (genreObject != null) {
            Bundle bundle = new Bundle();
            CachedUtils.setSearchGenre(true);
            bundle.putString("GENRE_NAME", genreObject.getName());
            bundle.putInt("TYPE_SEARCH", 21);
            bundle.putInt("GENRE_ID", genreObject.getId());
            getBaseActivity().changeFragmentBundle(FragmentEnums.SEARCH, true, bundle);
        }
    }

    /**
     * Reloads every list from page 0 on the UI thread, and does nothing when the fragment has no
     * activity. Unlike onViewCreated, favourites are read here whatever the NAS setting.
     */
    public void loadingDataOnline() {
        if (getBaseActivity() != null) {
            getBaseActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    mListSongTrending.clear();
                    mListSongSCTrending.clear();
                    if (mListFav != null)
                        mListFav.clear();
                    if (mListChannel != null)
                        mListChannel.clear();

                    // All page counters go back to 0 so the reload starts from the first page of
                    // each source.
                    pageTrending = pageFav = pageHotTrending = pageSCTrending = pageChannel = 0;

                    lstSongAds = getCachedSongAds();

                    if (lstSongAds != null && !lstSongAds.isEmpty()) {
                        mListSongTrending.addAll(lstSongAds);
                    }

                    // mListFav and mListChannel are replaced by new lists here, not filled, so the
                    // lists used by later load-more calls are the new ones.
                    mListFav = getLstFav(pageFav);

                    mListSongTrending.addAll(getSongTrending(pageTrending));

                    mListChannel = getChannel(pageChannel);

                    if (CachedUtils.isSearchSoundCloud()) {
                        mListSongSCTrending = getSCSongTrending(pageSCTrending);
                        binding.recyclerTrendingSc.setVisibility(View.VISIBLE);
                        binding.lnSoundcloud.setVisibility(View.VISIBLE);
                    } else {
                        binding.lnSoundcloud.setVisibility(View.GONE);
                        binding.recyclerTrendingSc.setVisibility(View.GONE);
                    }
                    binding.lnSongFav.setVisibility(mListFav.isEmpty() ? View.GONE : View.VISIBLE);

                    // When no favourites come back, the section is hidden and its adapter is left
                    // as it was instead of being emptied.
                    if (!mListFav.isEmpty()) {
                        songFavAdapter.clearAndAddAll(mListFav);
                    }
                    singerAdapter.clearAndAddAll(mListChannel);
                    trendingSongAdapter.clearAndAddAll(mListSongTrending);
                    // With SoundCloud off, the SoundCloud list is still the one cleared above, so
                    // its adapter is emptied.
                    trendingSCAdapter.clearAndAddAll(mListSongSCTrending);
                }
            });
        }
    }
}
