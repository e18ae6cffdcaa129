/*
 * Declares the search contract. The presenter runs a search described by a SearchObject, a search
 * type and a local flag, and fetches suggestions as plain strings.
 */
package com.syvitro.smartlist.remote.model.search;

import com.syvitro.smartlist.remote.base.BaseView;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SearchObject;

import java.util.ArrayList;
import java.util.List;

public interface ISearch {

    interface ISearchPresenter {

        void search(SearchObject searchObject, int searchType, boolean isLocal);

        void getSuggestSearch();
    }

    interface ISearchView extends BaseView {

        /**
         * Delivers two lists at once, local and offline songs, while onLstSongSC delivers only one
         * list.
         */
        void onLstSong(ArrayList<SyrevioDataObject> lstLocalSong, ArrayList<SyrevioDataObject> lstOfflineSong);

        void onLstSongSC(ArrayList<SyrevioDataObject> lstLocalSong);

        void onLstSuggest(List<String> lstString);

        void onError(String error);
    }
}
