/*
 * Declares the home screen contract between presenter and view. The presenter offers separate
 * loads for trending lists (plain, SC and hot, each with a local variant), genres, singers, online
 * channels, song ads and a version check, plus loadLocal. The view has one success callback per
 * kind of result. onLocalSuccess hands over local songs, hot and SC trending, singers and genres
 * in a single call. Besides the general onError, only hot trending has its own error callback.
 */
package com.syvitro.smartlist.remote.model.home;

import com.syvitro.smartlist.remote.base.BaseView;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;

import java.util.ArrayList;
import java.util.List;

public interface IHome {

    interface IHomePresenter {

        void getTrending();

        void getListGenre();

        void getListSinger();

        void getChanelOnline();

        void getSCTrending();

        void getHotTrending();

        void getLocalHotTrending();

        void getLocalSCTrending();

        void loadLocal();

        void getVersionTrending();

        void getSongAds();
    }

    interface IHomeView extends BaseView {

        void onTrendingSuccess(List<SyrevioDataObject> songs);

        void onLocalTrendingSuccess(List<SongObject> songs);

        /**
         * Takes a list of any SyrevioDataObject subtype, as onSuccessLocalSCTrending does, whereas
         * the hot trending callbacks take List<SyrevioDataObject> exactly.
         */
        void onListSCTrendingSuccess(List<? extends SyrevioDataObject> songs);

        void onHotTrendingSuccess(List<SyrevioDataObject> songs);

        void onHotTrendingError(String msg);

        void onSuccessLocalSCTrending(List<? extends SyrevioDataObject> songs);

        void onSuccessLocalHotTrending(List<SyrevioDataObject> songs);

        void onLocalSuccess(List<SongObject> localSong, List<SyrevioDataObject> hotTrending, List<SyrevioDataObject> scTrending, List<SyrevioDataObject> singerObjects, ArrayList<GenreObject> genres);

        void onGetListSingerSuccess(List<SyrevioDataObject> singerObjects);

        void updateSongWithVersion(boolean isUpdate);

        void resultSongAds(List<SyrevioDataObject> songAds);

        void onListGenreSuccess(List<GenreObject> genres);

        void onError(String msg);
    }
}
