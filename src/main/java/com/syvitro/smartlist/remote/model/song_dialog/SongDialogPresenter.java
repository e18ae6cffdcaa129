/*
 * Fetches a song's preview URL and search suggestions for the dialog, and passes each result to
 * the attached view through getView(). A preview request first goes to the remote API with the id,
 * the cached KTV id and the device serial. If that request fails, it falls back to
 * getSongPreviewInNp, which extracts streams from the song's video path on an io thread and
 * delivers the result on the main thread. Suggestion errors are only logged, so the view gets no
 * callback for them.
 */
package com.syvitro.smartlist.remote.model.song_dialog;

import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BasePresenter;
import com.syvitro.smartlist.remote.network.SyrevioNetUtils;
import com.syvitro.smartlist.remote.object.DataSearchSuggest;
import com.syvitro.smartlist.remote.object.ResponseListener;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.object.YoutubePreview;
import com.syvitro.smartlist.remote.utils.youtube_np.ExtractorHelper;
import com.syvitro.smartlist.remote.utils.youtube_np.UtilsParse;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

public class SongDialogPresenter extends BasePresenter<ISongDialog.ISongDialogView> implements ISongDialog.ISongDialogPresenter {

    public SongDialogPresenter(BaseActivity mActivity) {
        super(mActivity);
    }

    @Override
    public void getSongPreview(SongObject item, String id) {
        DBLog.e("TAG", "getSongPreview id" + id);
        Observable observable;
        String serial = ApplicationUtils.getSerialNumber();

        observable = SyrevioNetUtils.getYoutubePreview(id, CachedUtils.getKtvId(), serial);

        // The anonymous listener captures item, so onError can retry the same song through stream
        // extraction.
        activity.requestAPI(observable, new ResponseListener<YoutubePreview>() {
            @Override
            public void onSuccess(YoutubePreview response) {
                DBLog.e("TAG", "getSongPreview onSuccess" + response.getUrl());
                getView().onSongSuccess(response.getUrl());
            }

            @Override
            public void onError(String error) {
                DBLog.e("TAG", "getSongPreview error" + error);
                // Fall back to extracting the preview directly from the video page
                getSongPreviewInNp(item);
            }
        });
    }

    @Override
    public void getListSearchSuggest(SongObject mSong, String query) {
        String serial = ApplicationUtils.getSerialNumber();
        String kvtId = CachedUtils.getKtvId();
        Observable observable;

        // Song ids starting with "Y" are sent with source "YT", every other id with "SYREVIO"; mSong
        // and its id must not be null.
        observable = SyrevioNetUtils.getListSuggest(mSong.getId().startsWith("Y") ? "YT" : "SYREVIO", mSong.getFullName(), query, kvtId, serial);

        activity.requestAPI(observable, new ResponseListener<DataSearchSuggest>() {
            @Override
            public void onSuccess(DataSearchSuggest response) {
                getView().onListSongSuggest(response.getLstSuggest());
            }

            @Override
            public void onError(String error) {
                DBLog.e("TAG", "getSongPreview error" + error);
            }
        });
    }

    /**
     * This method is public, so a caller can go straight to extraction without the API. The
     * arguments 0 and true are passed unchanged to ExtractorHelper.getStreamInfo along with the
     * song's video path.
     */
    public void getSongPreviewInNp(SongObject item) {
        ExtractorHelper.getStreamInfo(0, item.getVideoPath(), true)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe((response) -> {
                    // Only the video-only streams are handed to UtilsParse.getVideoPreview. Its
                    // URL goes to the same onSongSuccess callback that the API path uses, so the
                    // view cannot tell which path produced it.
                    getView().onSongSuccess(UtilsParse.getVideoPreview(response.getVideoOnlyStreams()));
                }, (error) -> {

                });
    }
}
