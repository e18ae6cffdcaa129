/*
 * Shows one song with its artwork or a video preview, buttons to select, insert or delete it, and
 * an optional grid of suggested songs. show renders the object given by setmSongObject.
 * showInfoDialog picks the button layout from the song's state in the activity's data manager and
 * asks SongDialogPresenter for suggestions and, for ids starting with "Y", a preview link. The
 * presenter answers through onSongSuccess and onListSongSuggest, which hop to the UI thread.
 * Tapping a suggestion makes it the current song and re-renders the dialog. Button taps go to the
 * onClickListener, and the player is released on dismiss.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.Tracks;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.listener.PlayerListener;
import com.syvitro.smartlist.remote.model.song_dialog.ISongDialog;
import com.syvitro.smartlist.remote.model.song_dialog.SongDialogPresenter;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SearchSuggest;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.ui.adapter.SearchAdapter;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;
import com.syvitro.smartlist.remote.widget.view.exo_player.HNExoplayer;

import java.util.ArrayList;
import java.util.List;

public class SongDialog extends BaseDialog implements ISyrevioConstants, View.OnClickListener, ISongDialog.ISongDialogView {

  private ImageButton mBtnClose;
  private FrameLayout blurView;
  private FrameLayout blurViewSelect;

  private SyrevioDataObject syrevioDataObject;

  public void setOnClickListener(onClickListener listener) {
    this.listener = listener;
  }

  private onClickListener listener;

  public void setmSongObject(SyrevioDataObject syrevioDataObject) {
    this.syrevioDataObject = syrevioDataObject;
  }

  private TextView mNameSong;
  private TextView mNameSinger;

  private ImageView mImgSelectedChooseSong;
  private LinearLayout mLayoutSelected;
  private TextView mTvSelected;
  private LinearLayout mLayoutInsert;
  private TextView mTvInsert;
  private LinearLayout mLayoutDelete;
  private TextView mTvDelete;
  private RecyclerView rvListSuggest;
  private LinearLayout mLayoutNowPlaying;
  private LinearLayout mLayoutSelectSong;

  public SongDialog(BaseActivity activity) {
    super(activity);
    this.activity = activity;
  }

  private SearchAdapter searchAdapter;
  private SongObject songObject;
  private HNExoplayer hnExoplayer;
  BaseActivity activity;
  SongDialogPresenter songDialogPresenter;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_song);

    // The presenter is attached before any view is bound, so its callbacks can reach this dialog;
    // both callbacks recheck state on the UI thread.
    songDialogPresenter = new SongDialogPresenter(activity);
    songDialogPresenter.attachView(this);
    mImgSelectedChooseSong = findViewById(R.id.img_selected_choose_song);
    rvListSuggest = findViewById(R.id.list_suggest);
    mBtnClose = findViewById(R.id.btn_close);
    mBtnClose.setOnClickListener(this::onClick);
    searchAdapter = new SearchAdapter(activity, activity.getDbHelper());
    // A tapped suggestion replaces syrevioDataObject, so later select, insert or delete taps act
    // on it, and the whole dialog is redrawn for it.
    searchAdapter.onClickItem(new SearchAdapter.onListenerItemClick() {
      @Override
      public void onClickItem(SyrevioDataObject dataObject) {
        syrevioDataObject = dataObject;
        notifyData();
        showInfoDialog(syrevioDataObject);
      }

      @Override
      public void onFocus() {
      }
    });
    rvListSuggest.setLayoutManager(new GridLayoutManager(activity, 2));
    rvListSuggest.setAdapter(searchAdapter);
    mLayoutSelected = findViewById(R.id.layout_selected_selected);
    mLayoutSelected.setOnClickListener(this);
    mTvSelected = findViewById(R.id.tv_selected_selected);

    mLayoutInsert = findViewById(R.id.layout_selected_insert);
    mLayoutInsert.setOnClickListener(this);
    mTvInsert = findViewById(R.id.tv_selected_insert);

    mNameSong = findViewById(R.id.select_dialog_name_song);
    mNameSinger = findViewById(R.id.select_dialog_name_singer);
    blurViewSelect = findViewById(R.id.blur_view_select_dialog);

    hnExoplayer = findViewById(R.id.player_view);
    // Swaps between video and still image as the player changes state. READY shows the player,
    // ENDED brings back the image, and other states change nothing.
    hnExoplayer.setPlayerListener(new PlayerListener() {
      @Override
      public void onTracksChanged(Tracks tracks) {

      }

      @Override
      public void onPlaybackStateChanged(int playbackState) {
        if (playbackState == Player.STATE_READY) {
          hnExoplayer.setVisibility(View.VISIBLE);
          mImgSelectedChooseSong.setVisibility(View.GONE);
        } else if (playbackState == Player.STATE_ENDED) {
          hnExoplayer.setVisibility(View.GONE);
          mImgSelectedChooseSong.setVisibility(View.VISIBLE);
        }
      }

      @Override
      public void onPlayerError(PlaybackException error) {
        hnExoplayer.setVisibility(View.GONE);
        mImgSelectedChooseSong.setVisibility(View.VISIBLE);
        // substring(1) drops the one-character prefix of the id. For example, "Yabc123" becomes
        // "abc123", which goes into the thumbnail URL. songObject is set by showInfoDialog before
        // any preview can start.
        String url = "https://i.ytimg.com/vi/" + songObject.getId().substring(1) + "/hqdefault.jpg";
        Glide.with(getContext())
            .load(url)
            .error(R.drawable.song_default)
            .skipMemoryCache(false)
            .transform(new CenterCrop(), new RoundedCorners(16))
            .into(mImgSelectedChooseSong);
      }
    });

    mLayoutNowPlaying = findViewById(R.id.layout_now_playing);
    mLayoutSelectSong = findViewById(R.id.layout_select_song);

    mLayoutDelete = findViewById(R.id.layout_selected_delete);
    mLayoutDelete.setOnClickListener(this);
    mTvDelete = findViewById(R.id.tv_selected_delete);

    findViewById(R.id.main_content).setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dismiss();
      }
    });
    // Any touch on the root dismisses at once. Returning false leaves the event unconsumed, so it
    // keeps being dispatched.
    findViewById(R.id.layout_selected_root).setOnTouchListener(new View.OnTouchListener() {

      @Override
      public boolean onTouch(View v, MotionEvent event) {
        dismiss();
        return false;
      }
    });

    // Releases the player on every dismiss, so a preview never keeps playing after the dialog
    // closes.
    setOnDismissListener(new DialogInterface.OnDismissListener() {
      @Override
      public void onDismiss(DialogInterface dialog) {
        hnExoplayer.release();
      }
    });
  }

  public void notifyData() {
    searchAdapter.notifyData();
  }


  /**
   * Any exception, including a failed cast to SongObject, is caught and printed, leaving the views
   * half updated. The suggestion grid's visibility follows the cached setting each time.
   */
  public void showInfoDialog(SyrevioDataObject t) {

    try {
      if (!CachedUtils.isShowListSuggest()) {
        rvListSuggest.setVisibility(View.GONE);
      } else {
        rvListSuggest.setVisibility(View.VISIBLE);
      }

      songObject = (SongObject) t;

      // Chooses buttons from the song's type code. 54 and 55 show Delete in place of Select, 56
      // shows the now-playing panel in place of the select panel, and any other code shows Select
      // and the select panel.
      switch (activity.mTotalDataMng.getTypeSelected(songObject.getId())) {
        case 54:
        case 55:
          setShowInLayoutSelect(true, false);
          break;
        case 56:
          setShowInLayoutSelect(false, true);
          break;
        default:
          setShowInLayoutSelect(false, false);
          break;
      }
      if (songObject != null) {
        // Suggestions are keyed by the id without its prefix character and arrive later through
        // onListSongSuggest.
        songDialogPresenter.getListSearchSuggest(songObject, songObject.getId().substring(1));

        // A "Y" id first shows the YouTube thumbnail, then asks for a preview link; the player
        // replaces the image only when it reaches READY. Other ids hide the player and load the
        // image path built by the song object.
        if (songObject.getId().startsWith("Y")) {
          String url = "https://i.ytimg.com/vi/" + songObject.getId().substring(1) + "/hqdefault.jpg";
          Glide.with(getContext())
              .load(url)
              .error(R.drawable.song_default)
              .transform(new CenterCrop(), new RoundedCorners(16))
              .into(mImgSelectedChooseSong);
          DBLog.e("TAG", "link song select: " + songObject.getId());
          songDialogPresenter.getSongPreview(songObject, songObject.getId().substring(1));
        } else {
          hnExoplayer.setVisibility(View.GONE);
          mImgSelectedChooseSong.setVisibility(View.VISIBLE);

          String gmedUrl = songObject.getPathImage(getContext(), songObject);
          Glide.with(getContext())
              .load(gmedUrl)
              .error(R.drawable.song_default)
              .skipMemoryCache(false)
              .transform(new CenterCrop(), new RoundedCorners(16))
              .into(mImgSelectedChooseSong);
        }
        mNameSinger.setText(songObject.getDescription());
        mNameSong.setText(songObject.getFullName().toUpperCase());
      } else {
        Glide.with(getContext())
            .load(R.drawable.song_default)
            .skipMemoryCache(false)
            .transform(new CenterCrop(), new RoundedCorners(16))
            .into(mImgSelectedChooseSong);
      }

    } catch (Exception e) {
      e.printStackTrace();
    }

  }

  @Override
  public void show() {
    // Re-renders on every show with the stored object, so setmSongObject has to be called before
    // show for the right song to appear.
    super.show();
    showInfoDialog(syrevioDataObject);
  }

  /**
   * showLayoutHuy swaps Delete in and Select out; showLayoutNowPlaying swaps the now-playing panel
   * in and the select panel out. For example, (false, false) shows Select and the select panel
   * only.
   */
  public void setShowInLayoutSelect(boolean showLayoutHuy, boolean showLayoutNowPlaying) {
    mLayoutDelete.setVisibility(showLayoutHuy ? View.VISIBLE : View.GONE);
    mLayoutNowPlaying.setVisibility(showLayoutNowPlaying ? View.VISIBLE : View.GONE);
    mLayoutSelectSong.setVisibility(showLayoutNowPlaying ? View.GONE : View.VISIBLE);
    mLayoutSelected.setVisibility(showLayoutHuy ? View.GONE : View.VISIBLE);
  }

  @Override
  public void onClick(View v) {
    switch (v.getId()) {
      case R.id.btn_close:
        dismiss();
        break;
      case R.id.layout_selected_selected:
        // If a song is already playing, the picked song is shown as queued with Delete; if nothing
        // is playing, it is shown as now playing. The listener gets the current object, and the
        // dialog stays open only while the suggestion list setting is on.
        if (activity.mTotalDataMng.getPlaySong() != null) {
          setShowInLayoutSelect(true, false);
        } else {
          setShowInLayoutSelect(false, true);
        }
        listener.onClickSelect(syrevioDataObject);
        if (!CachedUtils.isShowListSuggest()) {
          dismiss();
        }
        break;
      case R.id.layout_selected_insert:
        if (activity.mTotalDataMng.getPlaySong() != null) {
          setShowInLayoutSelect(true, false);
        } else {
          setShowInLayoutSelect(false, true);
        }
        listener.onClickInsert(syrevioDataObject);
        if (!CachedUtils.isShowListSuggest()) {
          dismiss();
        }
        break;

      case R.id.layout_selected_delete:
        // After delete the dialog returns to the default Select layout before the listener is
        // told.
        setShowInLayoutSelect(false, false);
        listener.onClickDelete(syrevioDataObject);
        if (!CachedUtils.isShowListSuggest()) {
          dismiss();
        }
        break;

    }

  }

  @Override
  public void onSongSuccess(String link) {
    // Runs on the UI thread and does nothing if the dialog was closed while the request was
    // pending. An empty link falls back to the thumbnail; otherwise the link goes to the player,
    // and the player listener shows the video once it reaches READY.
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        if (!isShowing()) return;
        if (StringUtils.isEmptyString(link)) {
          hnExoplayer.setVisibility(View.GONE);
          mImgSelectedChooseSong.setVisibility(View.VISIBLE);

          String url = "https://i.ytimg.com/vi/" + songObject.getId().substring(1) + "/hqdefault.jpg";
          Glide.with(getContext())
              .load(url)
              .error(R.drawable.song_default)
              .skipMemoryCache(false)
              .transform(new CenterCrop(), new RoundedCorners(16))
              .into(mImgSelectedChooseSong);
        } else {
          hnExoplayer.setVideoPath(link);
        }
      }
    });
  }

  @Override
  public void onListSongSuggest(List<SearchSuggest> lstSearchSuggest) {
    activity.runOnUiThread(new Runnable() {
      @Override
      public void run() {
        // Each suggestion becomes a SongObject whose id is "Y" plus the suggestion id, so tapping
        // it takes the YouTube branch of showInfoDialog. The title in upper case is the display
        // name, and the channel is the description.
        List<SongObject> lstYoutube = new ArrayList<>();

        for (SearchSuggest suggest : lstSearchSuggest) {
          SongObject songObjectYoutube = new SongObject("Y" + suggest.getId(),
              -1, suggest.getTitle().toUpperCase(), suggest.getTitle(), suggest.getTitle());
          songObjectYoutube.setVideoPath("https://www.youtube.com/watch?v=" + suggest.getId());
          songObjectYoutube.setFullName(suggest.getTitle().toUpperCase());
          songObjectYoutube.setDescription(suggest.getChannel());
          lstYoutube.add(songObjectYoutube);
        }

        // clearAndAddAll replaces the adapter's previous suggestions rather than adding to them.
        searchAdapter.clearAndAddAll(lstYoutube);
        searchAdapter.notifyData();
      }
    });
  }

  /**
   * Receives the song shown when Select, Insert or Delete is tapped. It must be set before those
   * taps, since onClick calls it without a null check.
   */
  public interface onClickListener {
    void onClickSelect(SyrevioDataObject songObject);

    void onClickInsert(SyrevioDataObject songObject);

    void onClickDelete(SyrevioDataObject songObject);
  }
}
