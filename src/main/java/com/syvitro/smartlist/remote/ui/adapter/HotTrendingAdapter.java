/*
 * Feeds a RecyclerView of trending song cards. Each holder casts its item to SongObject and loads
 * the cover with Glide. It fills in the title and description, picks a badge from the selection
 * code that TotalDataManager reports for that song, and sets up two blur views over the card. Rows
 * whose id starts with "Y" also get a blurred overlay and a type icon. A tap passes the bound item
 * to the listener registered through setOnClickSongItem.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.databinding.ItemHotSyrevioTrendingBinding;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.blurview.RenderScriptBlur;

public class HotTrendingAdapter extends BaseAdapter<SyrevioDataObject, HotTrendingAdapter.ViewHolder> implements ISyrevioConstants {
    /**
     * A single shared binding field holds the most recently inflated row; each holder keeps its
     * own binding of its view and bind writes through that.
     */
    ItemHotSyrevioTrendingBinding itemBinding;
    /**
     * Singleton queried on every bind for the selection code of the song being shown.
     */
    private final TotalDataManager mTotalDataMng = TotalDataManager.getInstance();





    /**
     * Inner, not static, so bind can reach the adapter's items, context and click listener.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        private final ItemHotSyrevioTrendingBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = ItemHotSyrevioTrendingBinding.bind(view);
        }

        public void bind(int position) {
            // Fetched once and captured by the click listener below, so a tap reports the object
            // bound here even if the list changes later.
            final SyrevioDataObject dataHotsTrend = getItems().get(position);
            // Every item must be a SongObject; any other SyrevioDataObject throws
            // ClassCastException here.
            SongObject songObject = (SongObject) dataHotsTrend;
            String fileName = songObject.getPathImage(getContext(), songObject);
            // Only ids starting with "Y" show the blurYoutube overlay and set the type icon; the
            // Glide request is the same in both branches.
            if (songObject.getId().startsWith("Y")) {
                itemBinding.blurYoutube.setVisibility(View.VISIBLE);
                itemBinding.imgType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.youtube));
                // Requests a 353 by 218 pixel image and shows a 10% size thumbnail first. It
                // finishes with a centre crop and then corners rounded by 16 pixels; song_default
                // covers loading and failure.
                Glide.with(getContext()).load(fileName)
                        .error(R.drawable.song_default)
                        .thumbnail(0.1f)
                        .override(353,218)
                        .skipMemoryCache(false)
                        .fitCenter()
                        .placeholder(R.drawable.song_default)
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .into(itemBinding.imgSong);
            } else {
                itemBinding.blurYoutube.setVisibility(View.GONE);
                Glide.with(getContext())
                        .load(fileName)
                        .override(353,218).skipMemoryCache(false)
                        .thumbnail(0.1f)
                        .fitCenter()
                        .placeholder(R.drawable.song_default)
                        .error(R.drawable.song_default)
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .into(itemBinding.imgSong);
            }
            itemBinding.nameSongSc.setText(songObject.getFullName());
            itemBinding.nameSinger.setText(songObject.getDescription());
            // Code 54 shows ic_chosen_home, 56 shows ic_playing_home and 55 shows ic_next_home;
            // the checks run in that order.
            int typeSelected = mTotalDataMng.getTypeSelected(songObject);
            if (typeSelected == 54) {
                itemBinding.imgSelected.setVisibility(View.VISIBLE);
                itemBinding.imgSelected
                        .setImageResource(R.drawable.ic_chosen_home);
            } else if(typeSelected == 56){
                itemBinding.imgSelected.setVisibility(View.VISIBLE);
                itemBinding.imgSelected
                        .setImageResource(R.drawable.ic_playing_home);
            }
            else if (typeSelected == 55) {
                itemBinding.imgSelected.setVisibility(View.VISIBLE);
                itemBinding.imgSelected
                        .setImageResource(R.drawable.ic_next_home);
            } else {
                // Any other code shows the badge, with the processing icon, only while the song
                // reports processing data; otherwise the badge is hidden.
                itemBinding.imgSelected.setVisibility(!songObject.isProcessingData() ? View.GONE : View.VISIBLE);
                if(songObject.isProcessingData()) {
                    itemBinding.imgSelected
                            .setImageResource(R.drawable.ic_processing_data);
                }

            }
            // The image view's background becomes the frame-clearing drawable of both blur views,
            // which blur layoutRoot with radius 1.
            Drawable windowBackground = itemBinding.imgSong.getBackground();
            itemBinding.blurView.setupWith(itemBinding.layoutRoot,new RenderScriptBlur(getContext()))
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(1f);
            itemBinding.blurYoutube.setupWith(itemBinding.layoutRoot,new RenderScriptBlur(getContext()))
                    .setFrameClearDrawable(windowBackground)
                    .setBlurRadius(1f);
            itemBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The field is read at tap time, so the listener only has to be set before the
                    // first tap; while it is null a tap throws NullPointerException.
                    onClickSongItem.onClickItem(dataHotsTrend);
                }
            });

        }


    }
    public HotTrendingAdapter(BaseActivity context) {
        super(context);
    }


    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflating with the parent but attachToRoot false gives the row the parent's layout
        // params without adding it; the result also overwrites the shared field.
        itemBinding = ItemHotSyrevioTrendingBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_hot_syrevio_trending, parent, false));
        // The root was not attached, so getRootView returns that same root, which the holder binds
        // again.
        return new ViewHolder(itemBinding.getRoot().getRootView());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
        // Holders are marked non-recyclable.
        holder.setIsRecyclable(false);
    }

    @Override
    public long getItemId(int position) {
        // The id equals the position, so it names a slot rather than a song; inserting an item
        // shifts the ids of every later row.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // One view type per position stops RecyclerView from sharing holders between positions.
        return position;
    }
    onClickSongItem onClickSongItem;

    public void setOnClickSongItem(HotTrendingAdapter.onClickSongItem onClickSongItem) {
        this.onClickSongItem = onClickSongItem;
    }

    public interface onClickSongItem{
        void onClickItem(SyrevioDataObject data);
    }

}
