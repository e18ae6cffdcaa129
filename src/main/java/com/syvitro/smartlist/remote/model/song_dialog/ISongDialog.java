/*
 * Contract between a song dialog's view and presenter. The presenter takes a song with an id or a
 * query, and reports a preview URL or a list of search suggestions back to the view.
 */
package com.syvitro.smartlist.remote.model.song_dialog;

import com.syvitro.smartlist.remote.base.BaseView;
import com.syvitro.smartlist.remote.object.SearchSuggest;
import com.syvitro.smartlist.remote.object.SongObject;

import java.util.List;

public interface ISongDialog {
    interface ISongDialogView extends BaseView {
        void onSongSuccess(String url);

        void onListSongSuggest(List<SearchSuggest> lstSuggest);
    }

    interface ISongDialogPresenter {
        void getSongPreview(SongObject item, String id);

        void getListSearchSuggest(SongObject mSong, String query);
    }
}
