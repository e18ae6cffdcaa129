/*
 * Shows GenreObject items in a RecyclerView as rounded image tiles, each with an optional delete
 * mark. onCreateViewHolder inflates item_genre. bind loads the thumb URL, or the images URL if
 * thumb is null, through Glide, and falls back to a plain drawable when no URL is found. A tap
 * goes to the onClickSongItem callback when one is set, and only otherwise to the delete listener,
 * so setting the click callback turns off delete handling.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.databinding.ItemGenreBinding;
import com.syvitro.smartlist.remote.listener.IFunctionDeleteListener;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

public class GenreAdapter extends BaseAdapter<GenreObject, GenreAdapter.ViewHolder> {
    /**
     * This holds the binding of the most recently created holder; each holder keeps its own for bind().
     */
    ItemGenreBinding itemBinding;
    IFunctionDeleteListener mIFunctionDeleteListener;

    public GenreAdapter(BaseActivity context) {
        super(context);
    }

    onClickSongItem onClickSongItem;

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        itemBinding = ItemGenreBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_genre, parent, false));
        return new ViewHolder(itemBinding.getRoot().getRootView());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
        holder.setIsRecyclable(true);
    }

    public void setIFunctionDeleteListener(IFunctionDeleteListener mIFunctionDeleteListener) {
        this.mIFunctionDeleteListener = mIFunctionDeleteListener;
    }

    public void setOnClickSongItem(onClickSongItem onClickSongItem) {
        this.onClickSongItem = onClickSongItem;
    }

    @Override
    public long getItemId(int position) {
        // Ids are positions, so they identify slots rather than genres.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // Every position is its own view type, so a holder is reused only for the position it was
        // created for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ItemGenreBinding itemBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemGenreBinding.bind(itemView);
        }

        public void bind(int position) {
            GenreObject genreObject = getItems().get(position);
            // Stays empty when the genre has neither thumb nor images, which sends bind to the
            // placeholder branch below.
            String url_link = "";
            // The thumb is preferred whenever it is non-null; images is read only when thumb is
            // null.
            if (genreObject.getThumb() != null) {
                url_link = genreObject.getThumb();
            } else if (genreObject.getImages() != null) {
                url_link = genreObject.getImages();
            }

            if (!StringUtils.isEmptyString(url_link)) {
                // Images are sized to 172 by 76 pixels, center-cropped and given 16-pixel rounded
                // corners; rect_black shows while loading, and the 300 ms timeout bounds the
                // fetch.
                Glide.with(getContext())
                        .load(url_link)
                        .placeholder(R.drawable.rect_black)
                        .override(172, 76)
                        .skipMemoryCache(false)
                        .thumbnail(0.1f)
                        .timeout(300)
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .into(itemBinding.imgGenre);
                if (genreObject.getThumb() != null) {
                    DBLog.e("TAG", "url_link_adapter: " + url_link);
                }
            } else {
                // Loading the placeholder through Glide with the same size and transform keeps
                // empty tiles the same shape as loaded ones.
                Glide.with(getContext())
                        .load(R.drawable.rect_black)
                        .placeholder(R.drawable.rect_black)
                        .override(172, 76)
                        .thumbnail(0.1f)
                        .skipMemoryCache(false)
                        .timeout(300)
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .into(itemBinding.imgGenre);
            }
            boolean isDelete = genreObject.isDelete();
            // Visibility is set both ways on each bind, so a reused holder does not keep a mark
            // from an earlier genre.
            itemBinding.imgDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);
            itemBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onClickSongItem != null) {
                        onClickSongItem.onClickItem(genreObject);
                    } else if (mIFunctionDeleteListener != null) {
                        // Passes the position captured at bind time, the value 10, the genre's
                        // isDelete flag read at tap time, and the genre itself.
                        mIFunctionDeleteListener.onChooseDelete(position, 10, genreObject.isDelete(), genreObject);
                    }
                }
            });
        }
    }

    public interface onClickSongItem {
        void onClickItem(GenreObject genreObject);
    }
}
