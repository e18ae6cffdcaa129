/*
 * Holds playlist data and a connection manager for a dialog that closes when its views are tapped.
 * The constructor keeps the context as a BaseActivity, and setLstPlaylist keeps every song after
 * the first. setSongCurrent and setmConnectMng store values for later use. senDataFromTabToBox
 * turns a song into text, Base64-encodes it and sends it with a control code through the
 * connection manager.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.manager.ClientConnectManager;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.utils.Base64Utils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import java.util.ArrayList;
import java.util.List;

public class PlaylistDialog  extends BaseDialog implements ISyrevioConstants {
    RecyclerView lvPlaylist;
    BaseActivity activity;
    List<SongObject> lstPlaylist;
    RelativeLayout layoutPlaylist;
    TextView tvNameSong,tvSingger,tvNameSongCurrent,tvNameAuthorCurrent;
    ImageView ivSongCurrent;
    SongObject songCurrent;
    ViewGroup mLayoutSelectedRoot,content;
    public ClientConnectManager mConnectMng;
    /**
     * The context must be a BaseActivity, or the cast throws ClassCastException. The playlist
     * starts empty rather than null.
     */
    public PlaylistDialog(Context context) {
        super(context);
        activity = (BaseActivity) context;
        lstPlaylist = new ArrayList<>();

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_playlist_home);
        ivSongCurrent = findViewById(R.id.img_song_playlist);
        tvNameSongCurrent = findViewById(R.id.tv_song_playing_playlist);
        layoutPlaylist = findViewById(R.id.layout_root_right_playlist);
        tvNameAuthorCurrent = findViewById(R.id.tv_song_author_playlist);
        mLayoutSelectedRoot = findViewById(R.id.content);
        // Taps on the root content and on the playlist layout both close the dialog.
        mLayoutSelectedRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View art) {
                dismiss();
            }
        });
        layoutPlaylist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    @Override
    public void show() {
        super.show();

    }

    /**
     * The song must be non-null. Nothing is sent when its toString() is empty; otherwise
     * mConnectMng must already be set through setmConnectMng, since it is used without a null
     * check.
     */
    private void senDataFromTabToBox(SongObject object, int control) {
        String message = object.toString();
        if (!TextUtils.isEmpty(message)){
            DBLog.e("TAG", "===> senDataFromTabToBox = " + message);
            final String temp = Base64Utils.encode(message);
            mConnectMng.sendCommand(control, temp);
        }
    }


    /**
     * Skips the first song: three songs leave the last two, and a single song leaves an empty
     * playlist. Null or empty input keeps the previous list. subList returns a view backed by the
     * caller's list, so later changes there show through, and structural changes to that list make
     * this view fail when used.
     */
    public void setLstPlaylist(List<SongObject> lstSong){
        if(lstSong != null && !lstSong.isEmpty()) {
            this.lstPlaylist = lstSong.subList(1,lstSong.size());
        }
    }
    public void setSongCurrent(SongObject song){
        this.songCurrent = song;
    }
    public void setmConnectMng(ClientConnectManager mConnectMng){
        this.mConnectMng = mConnectMng;
    }

}
