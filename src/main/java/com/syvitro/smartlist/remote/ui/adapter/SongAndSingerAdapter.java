/*
 * Shows a grid of singer tiles and song tiles from one mixed list, using one shared item layout
 * and hiding the half that does not apply to each row. Song rows (type -1, -5 or -6) show an
 * upper-cased title, a singer line and a cover image. The cover is loaded through Universal Image
 * Loader or Glide, chosen by the first letter of the song id. Singer rows (type -2) show a name
 * and a singer picture. The ImageView tag remembers the last path loaded so rebinding the same row
 * does not reload. Row clicks go to the delete listener, which may be attached at any time after
 * construction.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.listener.IFunctionDeleteListener;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.Locale;

public class SongAndSingerAdapter extends RecyclerView.Adapter<SongAndSingerAdapter.ViewHolder> {
    private static final String TAG = SongAndSingerAdapter.class.getSimpleName();
    /**
     * Items are cast to SyrevioDataObject on bind, so every element must be one; song rows are
     * further cast to SongObject.
     */
    private ArrayList<? extends Object> mList;

    /**
     * The option sets differ only in their loading and failure drawables. The singer set uses
     * singer_default for both, while the midi and song sets show their own default while loading
     * but song_default_import on failure. All cache in memory and on disk and decode as RGB_565.
     */
    private final DisplayImageOptions mImgSingerOptions;
    private final DisplayImageOptions mImgSongATOptions;
    private final DisplayImageOptions mImgSongMidiOptions;
    private final DisplayImageOptions mImgSongOptions;

    /**
     * One shared LayoutParams instance, full width and a fixed height from
     * R.dimen.height_song_singer, is applied to the image background of every row.
     */
    private LinearLayout.LayoutParams setHeight;

    private Activity mContext;

    /**
     * Stays null until setIFunctionDeleteListener is called; clicks made before then do nothing.
     */
    private IFunctionDeleteListener mIFunctionDeleteListener;

    private final TotalDataManager mTotalDataMng;

    public SongAndSingerAdapter(Activity mContext, ArrayList<? extends Object> mList) {
        this.mContext = mContext;
        this.mList = mList;
        // Initialises the process-wide ImageLoader singleton, which must happen before any
        // displayImage call made in onBindViewHolder.
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(mContext));

        mTotalDataMng = TotalDataManager.getInstance();
        mImgSingerOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.singer_default)
                .showImageOnFail(R.drawable.singer_default)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        mImgSongATOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.song_default_import)
                .showImageOnFail(R.drawable.song_default_import)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        mImgSongMidiOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.song_default_midi)
                .showImageOnFail(R.drawable.song_default_import)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        mImgSongOptions = new DisplayImageOptions.Builder()
                .showImageOnLoading(R.drawable.song_default)
                .showImageOnFail(R.drawable.song_default_import)
                .cacheInMemory(true)
                .cacheOnDisk(true)
                .considerExifParams(true)
                .bitmapConfig(Bitmap.Config.RGB_565)
                .imageScaleType(ImageScaleType.EXACTLY)
                .build();

        // getDimension returns pixels as a float, which the cast truncates; for example, 120.7 px
        // becomes 120.
        setHeight = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                (int) mContext.getResources().getDimension(R.dimen.height_song_singer));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView attaches the item view itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_gridview, parent, false);
        LinearLayout layoutRoot = view.findViewById(R.id.layout_root);
        // Forced visible on every newly created holder, whatever the inflated layout sets.
        layoutRoot.setVisibility(View.VISIBLE);

        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final ViewHolder holder, final int position) {
        // Every element must be a SyrevioDataObject, or this cast throws ClassCastException.
        final SyrevioDataObject syrevioDataObject = (SyrevioDataObject) mList.get(position);
        final int type = syrevioDataObject.getType();
        // Type -2 marks a singer header; -1, -5 and -6 mark songs. Any other type hides both text
        // sections and leaves the image as it was, so only the delete badge and click handling
        // apply.
        boolean isHeader = type == -2;
        holder.mTvFullSinger.setVisibility(isHeader ? View.VISIBLE : View.GONE);
        boolean isNotHeader = (type == -1 || type == -5 || type == -6);
        holder.mLayoutForSong.setVisibility(isNotHeader ? View.VISIBLE : View.GONE);

        if (isNotHeader) {
            SongObject song = (SongObject) syrevioDataObject;
            // Locale.US keeps the upper-casing independent of the device locale, so a title is not
            // changed by locale-specific case rules.
            holder.mTvFullSong.setText(song.getFullName().toUpperCase(Locale.US));
            String singer = song.getDescription();
            // An empty description, or one equal (ignoring case) to either of the two error
            // strings, is replaced by the plain "unknown" title.
            if (StringUtils.isEmptyString(singer) ||
                    singer.equalsIgnoreCase(mContext.getString(R.string.title_error_unknow))
                    || singer.equalsIgnoreCase(mContext.getString(R.string.title_not_error_unknown))) {
                singer = mContext.getString(R.string.title_unknown);
            }
            holder.mTvSingerOfSong.setText(singer);

            holder.mLayoutImageBackground.setLayoutParams(setHeight);

            String pathImage = song.getPathImage(mContext, song);

            // The tag holds the image path already shown, so the same image is not loaded again
            if (holder.mImgSongSinger.getTag() == null || !holder.mImgSongSinger.getTag().equals(pathImage)) {
                // Reached only when the path differs from the tag, including when the tag is null.
                if (!StringUtils.isEmptyString(pathImage)) {
                    // The id prefix picks the loader: "M" uses the midi options, "T" or "V" the
                    // import options, and "Y" uses Glide with a youtube placeholder. Any other
                    // prefix shows the static song_default drawable even though a path exists.
                    if (song.getId().startsWith("M")) {
                        ImageLoader.getInstance().displayImage(pathImage, new ImageViewAware(holder.mImgSongSinger, false), mImgSongMidiOptions);
                    } else if (song.getId().startsWith("T") || song.getId().startsWith("V")) {
                        ImageLoader.getInstance().displayImage(pathImage, new ImageViewAware(holder.mImgSongSinger, false), mImgSongATOptions);
                    } else if (song.getId().startsWith("Y")) {
                        Glide.with(mContext).load(pathImage).placeholder(R.drawable.youtube).error(R.drawable.youtube).into(holder.mImgSongSinger);
                    } else {
                        holder.mImgSongSinger.setImageResource(R.drawable.song_default);
                    }
                    // Recording the path makes the next bind of the same path skip the block
                    // above.
                    holder.mImgSongSinger.setTag(pathImage);
                } else {
                    // With no path, a fixed drawable is chosen by the same id prefixes; for "Y"
                    // ids Glide receives the empty path and shows the youtube drawable.
                    if (song.getId().startsWith("M")) {
                        holder.mImgSongSinger.setImageResource(R.drawable.song_default_midi);
                    } else if (song.getId().startsWith("T") || song.getId().startsWith("V")) {
                        holder.mImgSongSinger.setImageResource(R.drawable.song_default_import);
                    } else if (song.getId().startsWith("Y")) {
                        Glide.with(mContext).load(pathImage).error(R.drawable.youtube).placeholder(R.drawable.youtube).into(holder.mImgSongSinger);
                    } else {
                        holder.mImgSongSinger.setImageResource(R.drawable.song_default);
                    }
                    // A null tag makes every later bind re-enter this branch and set the default
                    // again.
                    holder.mImgSongSinger.setTag(null);
                }
            }
        } else if (isHeader) {
            // The header branch reuses the same height and hides the selection marker and the song
            // section.
            holder.mLayoutImageBackground.setLayoutParams(setHeight);
            holder.mImgSelected.setVisibility(View.GONE);
            holder.mLayoutForSong.setVisibility(View.GONE);

            holder.mTvFullSinger.setText(syrevioDataObject.getFullName());

            String linkImg = syrevioDataObject.getLinkImg(mContext);

            // Uses the same tag caching as song rows, but an empty link falls back to
            // singer_rect_default rather than the loader's singer_default.
            if (holder.mImgSongSinger.getTag() == null || !holder.mImgSongSinger.getTag().equals(linkImg)) {
                if (!StringUtils.isEmptyString(linkImg)) {
                    ImageLoader.getInstance().displayImage(linkImg, new ImageViewAware(holder.mImgSongSinger, false), mImgSingerOptions);
                    holder.mImgSongSinger.setTag(linkImg);
                } else {
                    holder.mImgSongSinger.setImageResource(R.drawable.singer_rect_default);
                    holder.mImgSongSinger.setTag(null);
                }
            }
        }

        boolean isDelete = syrevioDataObject.isDelete();

        // The delete badge follows the item's isDelete flag on every bind.
        holder.mImgDelete.setVisibility(isDelete ? View.VISIBLE : View.GONE);

        // A new listener is created on each bind, capturing the position and item from that bind.
        holder.mLayoutRoot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mIFunctionDeleteListener != null) {
                    // Sends 12 for singer headers and 11 for every other type. isDelete is read
                    // again at click time, so it reflects any change made after binding.
                    mIFunctionDeleteListener.onChooseDelete(position, (type == -2) ? 12 : 11, syrevioDataObject.isDelete(),
                            syrevioDataObject);
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty instead of throwing.
        return mList != null ? mList.size() : 0;
    }

    /**
     * Takes effect on the next click, because the listener field is read inside onClick.
     */
    public void setIFunctionDeleteListener(IFunctionDeleteListener mIFunctionDeleteListener) {
        this.mIFunctionDeleteListener = mIFunctionDeleteListener;
    }

    /**
     * Holds the views of one item_gridview row; it is an inner class, so it keeps a reference to
     * the adapter.
     */
    public class ViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout mLayoutRoot;
        public ImageView mImgSongSinger;
        public ImageView mImgSelected;
        public RelativeLayout mLayoutBottom;
        public LinearLayout mLayoutForSong;
        public TextView mTvFullSong;
        public TextView mTvSingerOfSong;
        public TextView mTvFullSinger;
        public RelativeLayout mLayoutImageBackground;
        public ImageView mImgDelete;

        public ViewHolder(View itemView) {
            super(itemView);
            mLayoutRoot = itemView.findViewById(R.id.layout_root);
            mImgSongSinger = itemView.findViewById(R.id.img_song_or_singer);
            mImgSelected = itemView.findViewById(R.id.img_selected);
            mLayoutBottom = itemView.findViewById(R.id.layout_bottom);
            mLayoutForSong = itemView.findViewById(R.id.layout_for_song);
            mTvFullSong = itemView.findViewById(R.id.tv_name_song);
            // The selected state is what lets a TextView with marquee ellipsizing scroll its text;
            // the same applies to the two TextViews below.
            mTvFullSong.setSelected(true);
            mTvFullSinger = itemView.findViewById(R.id.tv_full_singer);
            mTvFullSinger.setSelected(true);
            mTvSingerOfSong = itemView.findViewById(R.id.tv_singer_of_song);
            mTvSingerOfSong.setSelected(true);
            mLayoutImageBackground = itemView.findViewById(R.id.layout_image_background);
            mImgDelete = itemView.findViewById(R.id.img_delete);
        }
    }
}
