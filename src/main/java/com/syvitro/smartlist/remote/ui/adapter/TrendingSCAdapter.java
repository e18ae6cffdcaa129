/*
 * Lists songs in rows by extending BaseAdapter, which supplies the item list through getItems()
 * and the context through getContext(). Each row casts its item to SongObject, shows the name and
 * description, loads the cover with Glide and sets a status badge from TotalDataManager's
 * selection type. Clicks are forwarded to an onClickSongItem callback. Because getItemViewType
 * returns the position and holders are marked non-recyclable, no row view is ever reused for a
 * different position.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.databinding.TrendItemSongScBinding;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;

public class TrendingSCAdapter extends BaseAdapter<SyrevioDataObject, TrendingSCAdapter.ViewHolder> implements ISyrevioConstants {


    /**
     * Holds only the most recently inflated binding; each ViewHolder keeps its own reference to
     * the binding it was created with.
     */
    TrendItemSongScBinding itemBinding;
    /**
     * Must be set before any row is clicked, because onClick calls it without a null check.
     */
    onClickSongItem onClickSongItem;
    /**
     * Supplies the selection type that decides which badge each row shows.
     */
    private final TotalDataManager mTotalDataMng;

    public TrendingSCAdapter(BaseActivity mContext) {
        super(mContext);
        mTotalDataMng = TotalDataManager.getInstance();
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The field is overwritten on every inflation, so it only refers to the newest row.
        itemBinding = TrendItemSongScBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.trend_item_song_sc, parent, false));
        // The view is inflated without attaching to a parent, so getRootView returns the inflated
        // view itself.
        return new ViewHolder(itemBinding.getRoot().getRootView());
    }


    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
        // Marking the holder non-recyclable keeps RecyclerView from returning it to the pool for
        // reuse.
        holder.setIsRecyclable(false);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position has its own view type, for example position 7 gets type 7, so holders are
        // never shared between positions.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        private final TrendItemSongScBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            // Creates this holder's own binding over the same view, independent of the adapter's
            // itemBinding field.
            itemBinding = TrendItemSongScBinding.bind(itemView);
        }

        public void bind(int position) {
            // Every item must be a SongObject, or the cast below throws ClassCastException.
            SyrevioDataObject mSyrevioDataObject = getItems().get(position);
            SongObject song = (SongObject) mSyrevioDataObject;
            itemBinding.nameSongSc.setText(song.getFullName());
            itemBinding.nameSinger.setText(song.getDescription());

            String pathImage = song.getPathImage(getContext(), song);

            // A 10% size thumbnail loads first, then the full image is fit-centered. The
            // SoundCloud logo is shown while loading and on error, and the memory cache stays
            // enabled.
            Glide.with(getContext())
                    .load(pathImage)
                    .error(R.drawable.soundcloud_logo)
                    .thumbnail(0.10f)
                    .fitCenter()
                    .skipMemoryCache(false)
                    .placeholder(R.drawable.soundcloud_logo)
                    .into(itemBinding.imgSong);
            // Type 54 shows ic_chosen_home, 56 shows ic_playing_home and 55 shows ic_next_home.
            int type = mTotalDataMng.getTypeSelected(song);

            if (type == 54) {
                itemBinding.imgSelected.setVisibility(View.VISIBLE);
                itemBinding.imgSelected.setImageResource(R.drawable.ic_chosen_home);
            } else if (type == 56) {
                itemBinding.imgSelected.setVisibility(View.VISIBLE);
                itemBinding.imgSelected.setImageResource(R.drawable.ic_playing_home);
            } else if (type == 55) {
                itemBinding.imgSelected.setVisibility(View.VISIBLE);
                itemBinding.imgSelected.setImageResource(R.drawable.ic_next_home);
            } else {
                // For any other type, the badge appears only while the song is processing data.
                // When it is hidden, its drawable is left unchanged.
                itemBinding.imgSelected.setVisibility((song.isProcessingData()) ? View.VISIBLE : View.GONE);
                if (song.isProcessingData())
                    itemBinding.imgSelected.setImageResource(R.drawable.ic_processing_data);
            }

            itemBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the item captured when this row was bound.
                    onClickSongItem.onClickItem(mSyrevioDataObject);
                }
            });
        }

    }

    public void setOnClickSongItem(onClickSongItem onClickSongItem) {
        this.onClickSongItem = onClickSongItem;
    }

    /**
     * Receives the item of the clicked row.
     */
    public interface onClickSongItem {
        void onClickItem(SyrevioDataObject song);
    }
}
