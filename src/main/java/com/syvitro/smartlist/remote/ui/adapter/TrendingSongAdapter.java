/*
 * Shows songs as rows in a RecyclerView and keeps their status icons in step with the selection
 * state held by the TotalDataManager singleton. Each row shows an uppercase title, a description,
 * a status icon, a thumbnail picked by the song id's first letter, and two blur overlays. Rows
 * draw from BaseAdapter's item list, which changeStatusSongs and updateStatusSong both replace in
 * place. Because every position gets its own view type and holders are marked not recyclable, each
 * row keeps its own views. setOnClickSongItem must be called before any row is tapped, since the
 * click handler calls the listener without a null check.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.annotation.SuppressLint;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DiffUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DataSource;
import com.bumptech.glide.load.engine.GlideException;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.databinding.ItemSongTrenddingBinding;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.utils.adapter.SongDiffCallback;
import com.syvitro.smartlist.remote.widget.blurview.RenderScriptBlur;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class TrendingSongAdapter extends BaseAdapter<SyrevioDataObject, TrendingSongAdapter.ViewHolder> implements ISyrevioConstants {
    /**
     * Receives the tapped song; it stays null until setOnClickSongItem is called, and a tap before
     * then throws NullPointerException.
     */
    onClickSongItem onClickSongItem;

    public interface onClickSongItem {
        void onClickItem(SyrevioDataObject song);
    }
    public TrendingSongAdapter(BaseActivity baseActivity) {
        super(baseActivity);
        // The database handler comes from the activity passed in, so the adapter uses the same
        // handler object as that activity.
        this.databaseHandler =  baseActivity.dbHelper;
    }

    RecyclerView.RecycledViewPool sharedPool = new RecyclerView.RecycledViewPool();
    /**
     * Shared singleton that both bind() and changeStatusSongs query for each song's selection
     * type.
     */
    private final TotalDataManager mTotalDataMng = TotalDataManager.getInstance();
    private final DatabaseHandler databaseHandler;
    ItemSongTrenddingBinding itemBinding;
    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflates with attachToRoot false, so the new row has no parent until RecyclerView adds
        // it.
        ItemSongTrenddingBinding itemBinding = ItemSongTrenddingBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_song_trendding, parent, false));
        // This field only keeps the binding of the most recently created holder; bind() uses
        // the binding held by its own holder.
        this.itemBinding = itemBinding;

        // The inflated view has no parent yet, so getRootView() returns the inflated row itself;
        // the holder then makes its own binding over those same views.
        return new TrendingSongAdapter.ViewHolder(itemBinding.getRoot().getRootView());
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ItemSongTrenddingBinding itemBinding;
        public ViewHolder(View itemView) {
            super(itemView);
            // Holds this row's own binding, which bind() uses for every view access.
            itemBinding = ItemSongTrenddingBinding.bind(itemView);
        }
        @SuppressLint("SetTextI18n")
        public void bind(final int position) {
            // Every item must be a SongObject; any other SyrevioDataObject in the list throws
            // ClassCastException here.
            SongObject mSongObject = (SongObject) getItems().get(position);
            // Locale.ROOT keeps the uppercasing the same on every device locale.
            itemBinding.nameSongSc.setText(mSongObject.getFullName().toUpperCase(Locale.ROOT));
            itemBinding.nameSinger.setText(mSongObject.getDescription());
            // Looks up the selection type by song id; any value other than the three handled below
            // falls to the default branch.
            int typeSong = mTotalDataMng.getTypeSelected(mSongObject.getId());
            // 54: chosen, 56: playing, 55: next
            switch (typeSong){
                case 54: {
                    itemBinding.imgSelected.setVisibility(View.VISIBLE);
                    itemBinding.imgSelected.setImageResource(R.drawable.ic_chosen_home);
                    break;
                }
                case 56: {
                    itemBinding.imgSelected.setVisibility(View.VISIBLE);
                    itemBinding.imgSelected.setImageResource(R.drawable.ic_playing_home);
                    break;
                }
                case 55: {
                    itemBinding.imgSelected.setVisibility(View.VISIBLE);
                    itemBinding.imgSelected.setImageResource(R.drawable.ic_next_home);
                    break;
                }
                default: {
                    itemBinding.imgSelected.setVisibility(View.GONE);
                    // The net visibility is decided here, so the GONE set just above never
                    // survives on its own. For example, an unselected song with isProcessingData()
                    // true shows the processing icon; if false, the icon stays hidden.
                    itemBinding.imgSelected.setVisibility(mSongObject.isProcessingData() ? View.VISIBLE : View.GONE);
                    if (mSongObject.isProcessingData()) {
                        itemBinding.imgSelected.setImageResource(R.drawable.ic_processing_data);
                    }
                    break;
                }
            }
            // The path is computed for every song, but only the "Y" branch and the final branch
            // load it; the "M" and "T"/"V" branches show bundled drawables instead.
            String pathImage = mSongObject.getPathImage(getContext(), mSongObject);
            DBLog.e("TAG", "image: " + pathImage);
            // Hidden first so that only the "Y" branch below turns the second blur overlay on.
            itemBinding.blurYoutube.setVisibility(View.GONE);

            // With a null id, no background is set and no image is loaded into imgSong.
            if(mSongObject.getId() != null){
                if(mSongObject.isSongAds()){
                    itemBinding.layoutRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.bg_border_top));
                }else{
                    itemBinding.layoutRoot.setBackground(ContextCompat.getDrawable(getContext(), R.drawable.md_transparent));
                }
                // The image is chosen by the id's first letter, tested in order "M", then "T" or
                // "V", then "Y", then anything else. Every branch sizes the image to 353 by 218
                // with center crop and 16 px rounded corners, and first shows a thumbnail at 10
                // percent size.
                if (mSongObject.getId().startsWith("M")) {
                    Glide.with(getContext()).load(R.drawable.song_default_midi).
                            placeholder(R.drawable.song_default_midi).
                            error(R.drawable.song_default_midi)
                            .override(353,218).skipMemoryCache(false).thumbnail(0.10f)
                            .fitCenter().transform(new CenterCrop(),new RoundedCorners(16))
                            .into(itemBinding.imgSong);
                }else if (mSongObject.getId().startsWith("T") || mSongObject.getId().startsWith("V")) {
                    // Loads a bundled drawable as the image, placeholder and error image, so the
                    // result is the same whether or not the load succeeds.
                    Glide.with(getContext())
                            .load(R.drawable.song_default_import)
                            .placeholder(R.drawable.song_default_import)
                            .error(R.drawable.song_default_import)
                            .override(353,218).fitCenter().skipMemoryCache(false).thumbnail(0.10f)
                            .transform(new CenterCrop(),new RoundedCorners(16))
                            .listener( new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    // Returning false lets Glide carry on as usual: it shows the
                                    // error drawable on failure and the loaded image on success.
                                    return false;
                                }
                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(itemBinding.imgSong);

                }else if (mSongObject.getId().startsWith("Y")) {
                    // Only songs whose id starts with "Y" get this second blur overlay, drawn over
                    // an image loaded from pathImage.
                    itemBinding.blurYoutube.setVisibility(View.VISIBLE);
                    Glide.with(getContext())
                            .load(pathImage)
                            .override(353,218).skipMemoryCache(false).thumbnail(0.10f)
                            .placeholder(R.drawable.song_default)
                            .error(R.drawable.song_default)
                            .fitCenter()
                            .transform(new CenterCrop(),new RoundedCorners(16))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(itemBinding.imgSong);
                }else {
                    // Any other id loads pathImage and falls back to the default song drawable on
                    // error.
                    Glide.with(getContext())
                            .load(pathImage)
                            .override(353,218)
                            .placeholder(R.drawable.song_default)
                            .error(R.drawable.song_default)
                            .fitCenter().skipMemoryCache(false).thumbnail(0.10f)
                            .transform(new CenterCrop(),new RoundedCorners(16))
                            .listener(new RequestListener<Drawable>() {
                                @Override
                                public boolean onLoadFailed(@Nullable GlideException e, Object model, Target<Drawable> target, boolean isFirstResource) {
                                    return false;
                                }

                                @Override
                                public boolean onResourceReady(Drawable resource, Object model, Target<Drawable> target, DataSource dataSource, boolean isFirstResource) {
                                    return false;
                                }
                            })
                            .into(itemBinding.imgSong);

                }
            }
            // The image view's background, not the loaded picture, is passed to both blur views as
            // the drawable that clears each blurred frame.
            Drawable mBackground = itemBinding.imgSong.getBackground();
            // Both blur views sample layoutRoot with a 1-pixel radius; blurYoutube is set up even
            // when it is hidden.
            itemBinding.blurView.setupWith(itemBinding.layoutRoot, new RenderScriptBlur(getContext()))
                    .setFrameClearDrawable(mBackground)
                    .setBlurRadius(1f);
            itemBinding.blurYoutube.setupWith(itemBinding.layoutRoot, new RenderScriptBlur(getContext()))
                    .setFrameClearDrawable(mBackground)
                    .setBlurRadius(1f);

            itemBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Passes the SongObject captured when this row was bound.
                    onClickSongItem.onClickItem(mSongObject);
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
        // Marks the holder as not recyclable, so RecyclerView will not reuse it for another
        // position.
        holder.setIsRecyclable(false);
    }


    @Override
    public long getItemId(int position) {
        // The id is the position, so it matches the same song only while the list order stays
        // fixed.
        return position;
    }
    @Override
    public int getItemViewType(int position) {
        // Each position becomes its own view type, so a holder made for one position is never
        // reused for another. With 30 items, 30 view types are used.
        return position;
    }
    // Replaces the items with the given list without dispatching updates
    public void updateStatusSong(List<SyrevioDataObject> list) {
        // The diff is computed but never dispatched, so the view is not told about this change by
        // this method.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SongDiffCallback( getItems(), list));
        getItems().clear();
        getItems().addAll(list);
    }
    // Keeps only the songs that are chosen, next or playing, and updates their type
    public void changeStatusSongs() {
        List<SyrevioDataObject> list = new ArrayList<>();
        for (SyrevioDataObject object : getItems()) {
            // Each item's type is read fresh from the singleton, not from the item itself.
            int typeSelected = mTotalDataMng.getTypeSelected(object.getId());
            switch (typeSelected){
                case 54:
                case 55:
                case 56:{
                    // Writes the current type into the kept object, so items in the new list carry
                    // their latest selection type.
                    object.setType(typeSelected);
                    list.add(object);
                    break;
                }
                default:
                    break;
            }
        }
        // Compares the old list with the filtered one. For example, items A(54), B(0), C(56)
        // become [A, C], and the diff reports B as removed.
        DiffUtil.DiffResult diffResult = DiffUtil.calculateDiff(new SongDiffCallback(getItems(), list));
        getItems().clear();
        getItems().addAll(list);
        // Dispatching happens after the backing list is replaced, so the rows rebound by the
        // update read the new items.
        diffResult.dispatchUpdatesTo(this);
    }

    /**
     * Replaces any earlier listener; rows that are already bound use the new one because the click
     * handler reads the field at tap time.
     */
    public void setOnClickSongItem(TrendingSongAdapter.onClickSongItem onClickSongItem) {
        this.onClickSongItem = onClickSongItem;
    }
}
