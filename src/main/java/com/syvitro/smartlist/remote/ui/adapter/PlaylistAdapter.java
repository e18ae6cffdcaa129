/*
 * Binds a ListView of playlist songs. Each row shows its 1-based position, the song's name and
 * description, and a rounded cover loaded by Glide. The index selected_position marks the one row
 * whose action panel is open, with -1 for none. Tapping a row sets that index and redraws the
 * list. The insert and delete buttons close the panel, clear the index and pass the row's
 * SongObject to the PlaylistListener, if one is set. All binding runs in one try block, so a
 * failing row is logged rather than thrown.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.DBBaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.listener.PlaylistListener;
import com.syvitro.smartlist.remote.object.SongObject;

import java.util.ArrayList;

public class PlaylistAdapter extends DBBaseAdapter implements ISyrevioConstants {
    private PlaylistListener syrevioDataListener;

    public static final String TAG = "PlaylistAdapter";

    public void setSyrevioDataListener(PlaylistListener syrevioDataListener) {
        this.syrevioDataListener = syrevioDataListener;
    }


    /**
     * Keeps the activity as mContext for inflation and colour lookups, and starts with no row
     * selected.
     */
    public PlaylistAdapter(Activity context, ArrayList<? extends Object> listObjects) {
        super(context, listObjects);
        mContext = context;
        selected_position = -1;
    }
    /**
     * Only changes the index; this does not call notifyDataSetChanged, so the list shows the
     * change at the next redraw.
     */
    public void setSelected_position(int selected_position) {
        this.selected_position = selected_position;

    }
    int selected_position;
    @Override
    public View getNormalView(int position, View convertView, ViewGroup parent) {
        // Any exception is printed and convertView is returned as far as it got; it is still null
        // if the failure came before inflation.
        try {
            ViewHolder mHolder;
            if (convertView == null) {
                LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                // Inflating with a null root drops the layout_* attributes of the row's root
                // element.
                convertView = inflater.inflate(R.layout.item_playlist, null);
                mHolder = new ViewHolder();
                mHolder.mLayoutRoot = convertView.findViewById(R.id.layout_root);
                mHolder.llSelectPlaylist = convertView.findViewById(R.id.ln_select_playlist);
                mHolder.mTvPos = convertView.findViewById(R.id.tv_pos);
                mHolder.btnInsertPlaylist = (LinearLayoutCompat) convertView.findViewById(R.id.btn_insert_playlist);
                mHolder.btnDeletePlaylist = (LinearLayoutCompat) convertView.findViewById(R.id.btn_delete_playlist);
                mHolder.mTvFullSong = convertView.findViewById(R.id.tv_name_song);
                mHolder.ivSong = convertView.findViewById(R.id.img_song);
                // A TextView scrolls marquee text only while selected, so this lets a long name
                // scroll when the layout asks for marquee.
                mHolder.mTvFullSong.setSelected(true);
                mHolder.tvNameSong = convertView.findViewById(R.id.name_song_sc);
                mHolder.tvSinger = convertView.findViewById(R.id.tv_name_singer);
                mHolder.tvSingger = convertView.findViewById(R.id.name_singer);
                // With the holder kept in the tag, a recycled row skips the findViewById calls.
                convertView.setTag(mHolder);
            } else {
                mHolder = (ViewHolder) convertView.getTag();
            }
            // A non-SongObject throws ClassCastException, which the catch logs, leaving the row
            // unbound.
            final SongObject mSongObject = (SongObject) mListObjects.get(position);
            mHolder.mTvFullSong.setText(mSongObject.getFullName());
            // Shown 1-based: index 0 displays "1".
            mHolder.mTvPos.setText(String.valueOf(position + 1));
            // Both branches set the panel and the background, since a recycled view still carries
            // the previous row's state.
            if(position==selected_position){
                mHolder.llSelectPlaylist.setVisibility(View.VISIBLE);
                mHolder.mLayoutRoot.setBackgroundColor(ContextCompat.getColor(mContext, R.color.black_blur));
            }else {
                mHolder.llSelectPlaylist.setVisibility(View.GONE);
                mHolder.mLayoutRoot.setBackgroundColor(ContextCompat.getColor(mContext, android.R.color.transparent));
            }
            mHolder.tvSinger.setText(mSongObject.getDescription());
            mHolder.tvNameSong.setText(mSongObject.getFullName());
            mHolder.tvSingger.setText(mSongObject.getDescription());
            String mSongImagePath = mSongObject.getPathImage(mContext, mSongObject);
            Glide.with(mContext).load(mSongImagePath).error(R.drawable.song_default).placeholder(R.drawable.song_default).skipMemoryCache(false).transform(new CenterCrop(), new RoundedCorners(16)).into(mHolder.ivSong);
            mHolder.mLayoutRoot.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Selects this row and redraws every row, so the previously selected row loses
                    // its panel; tapping the same row again keeps the panel open.
                    selected_position = position;
                    notifyDataSetChanged();
                }
            });
            mHolder.btnInsertPlaylist.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // Hides this row's panel at once without a redraw; the black_blur background
                    // stays until the list is next refreshed.
                    mHolder.llSelectPlaylist.setVisibility(View.GONE);
                    selected_position = -1;
                    if (syrevioDataListener != null) {
                        syrevioDataListener.onClickInsert(mSongObject);
                    }
                }
            });

            mHolder.btnDeletePlaylist.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    mHolder.llSelectPlaylist.setVisibility(View.GONE);
                    selected_position = -1;
                    if (syrevioDataListener != null) {
                        syrevioDataListener.onClickDelete(mSongObject);
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
        return convertView;
    }

    @Override
    public View getAnimatedView(int position, View view, ViewGroup parent) {
        // Returns null, unlike SyrevioDataAdapter, which returns the given view; callers of
        // getAnimatedView must handle null.
        return null;
    }

    private static class ViewHolder {
        public RelativeLayout mLayoutRoot;
        public RelativeLayout llSelectPlaylist;

        public LinearLayoutCompat btnInsertPlaylist;
        public LinearLayoutCompat btnDeletePlaylist;

        public ImageView mImgIconMenuPlayList;
        public TextView mTvPos;
        public TextView mTvFullSong;
        public TextView tvSinger;
        public TextView tvNameSong;
        public TextView tvSingger;

        public ImageView ivSong;


    }
}
