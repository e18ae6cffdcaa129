/*
 * Fills grid cells through a holder cached in each view's tag. Song cells get an upper-cased
 * title, a singer line with a fallback for empty or unknown values, and a selection badge from
 * TotalDataManager. Their cover loader depends on the id's first letter: Universal Image Loader
 * for "M", "T" and "V", Glide for the rest. Singer cells get their name and an image loaded with
 * the singer options. Each bind first restores the bottom bar's inflated background, so a colour
 * set for one song does not carry over to a recycled cell.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.bumptech.glide.Glide;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.DBBaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.data.TotalDataManager;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;
import com.nostra13.universalimageloader.core.imageaware.ImageViewAware;

import java.util.ArrayList;
import java.util.Locale;

/**
 * Grid adapter for a mixed list of SyrevioDataObject rows: songs (types -1, -5, -6) and singers
 * (type -2). Any other type binds no text or image, so a recycled row keeps what it showed before.
 */
public class SyrevioDataAdapter extends DBBaseAdapter implements ISyrevioConstants {
    private AppListAdapter.ISyrevioDataListener syrevioDataListener;
    /**
     * Singleton queried for the selection code of each song cell.
     */
    private final TotalDataManager mTotalDataMng = TotalDataManager.getInstance();

    public static final String TAG = "SyrevioDataAdapter";
    /**
     * Shared Universal Image Loader settings: memory and disk caching, EXIF-based orientation, and
     * exact scaling. Bitmaps are RGB_565 at 2 bytes per pixel instead of 4 for ARGB_8888.
     * singer_default covers loading and failure.
     */
    private final DisplayImageOptions mImgSingerOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.singer_default)
            .showImageOnFail(R.drawable.singer_default)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    /**
     * Used for ids starting with "T" or "V"; song_default_import covers loading and failure.
     */
    private final DisplayImageOptions mImgSongATOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.song_default_import)
            .showImageOnFail(R.drawable.song_default_import)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    /**
     * Used for ids starting with "M": song_default_midi while loading, song_default_import on
     * failure.
     */
    private final DisplayImageOptions mImgSongMidiOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.song_default_midi)
            .showImageOnFail(R.drawable.song_default_import)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();
    /**
     * Same as the midi options except that song_default shows while loading.
     */
    private final DisplayImageOptions mImgSongOptions = new DisplayImageOptions.Builder()
            .showImageOnLoading(R.drawable.song_default)
            .showImageOnFail(R.drawable.song_default_import)
            .cacheInMemory(true)
            .cacheOnDisk(true)
            .considerExifParams(true)
            .bitmapConfig(Bitmap.Config.RGB_565)
            .imageScaleType(ImageScaleType.EXACTLY).build();

    public SyrevioDataAdapter(Activity context, ArrayList<? extends Object> listObjects) {
        super(context, listObjects);
    }

    private RelativeLayout.LayoutParams setHeight;

    @Override
    public View getNormalView(int position, View convertView, ViewGroup parent) {
        ViewHolder mHolder;
        if (convertView == null) {
            LayoutInflater inflater = (LayoutInflater) mContext.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            // Inflating with a null root drops the layout_* attributes of the cell's root element.
            convertView = inflater.inflate(R.layout.item_gridview, null);
            mHolder = new ViewHolder();
            mHolder.mLayoutRoot = convertView.findViewById(R.id.layout_root);
            mHolder.mImgSongSinger = convertView.findViewById(R.id.img_song_or_singer);
            mHolder.mImgSelected = convertView.findViewById(R.id.img_selected);
            mHolder.mLayoutBottom = convertView.findViewById(R.id.layout_bottom);
            Drawable bottomBackground = mHolder.mLayoutBottom.getBackground();
            // Keeping the ConstantState rather than the Drawable lets each bind build a new copy
            // with newDrawable, because a later setBackgroundColor replaces the view's background.
            // It is null if the layout gives none.
            mHolder.mBottomBackground = bottomBackground == null ? null : bottomBackground.getConstantState();
            mHolder.mLayoutForSong = convertView.findViewById(R.id.layout_for_song);
            mHolder.mTvFullSong = convertView.findViewById(R.id.tv_name_song);
            // Marquee text scrolls only while its TextView is selected, so the three name views
            // are selected once at creation.
            mHolder.mTvFullSong.setSelected(true);
            mHolder.mTvFullSinger = convertView.findViewById(R.id.tv_full_singer);
            mHolder.mTvFullSinger.setSelected(true);
            mHolder.mTvSingerOfSong = convertView.findViewById(R.id.tv_singer_of_song);
            mHolder.mTvSingerOfSong.setSelected(true);
            mHolder.mLayoutImageBackground = convertView.findViewById(R.id.layout_image_background);
            convertView.setTag(mHolder);
        } else {
            mHolder = (ViewHolder) convertView.getTag();
        }
        // The cast assumes every list element is a SyrevioDataObject; any other element throws
        // ClassCastException here.
        SyrevioDataObject mData = (SyrevioDataObject) mListObjects.get(position);
        // An empty id leaves the root's visibility as the recycled view had it.
        if (!TextUtils.isEmpty(mData.getId())) {
            mHolder.mLayoutRoot.setVisibility(View.VISIBLE);
        }
        int mType = mData.getType();
        // Example: type -5 hides the singer name and shows the song layout; type -2 does the
        // reverse; any other type hides both.
        mHolder.mTvFullSinger.setVisibility(mType == -2
                ? View.VISIBLE : View.GONE);
        mHolder.mLayoutForSong.setVisibility(mType == -1
                || mType == -5 || mType == -6 ? View.VISIBLE
                : View.GONE);
        final ImageViewAware viewAware = new ImageViewAware(mHolder.mImgSongSinger, false);
        // If a type -6 cell coloured the bar and the cell is reused for a type -1 song, this line
        // puts a fresh copy of the inflated background back.
        mHolder.mLayoutBottom.setBackground(mHolder.mBottomBackground == null ? null : mHolder.mBottomBackground.newDrawable());

            if (mType == -1 || mType == -5 || mType == -6) {
                // Safe only because the types -1, -5 and -6 are produced by SongObject instances;
                // a SyrevioDataObject of those types that is not a SongObject throws.
                SongObject mSong = (SongObject) mData;
                if (mSong.getType() == -6) {
                    // The background is set only for type -6 and the Y and S id prefixes; other
                    // rows get the inflated background back above.
                    mHolder.mLayoutBottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_hiden_song));

                }
                // Locale.US keeps upper-casing independent of the device language; an empty name
                // leaves the previous text in place.
                if (!StringUtils.isEmptyString(mSong.getFullName())) {
                    mHolder.mTvFullSong.setText(mSong.getFullName()
                            .toUpperCase(Locale.US));
                }
                String mSinger = mSong.getDescription();
                // Empty values and either error string, compared ignoring case, are replaced by
                // title_unknown.
                if (StringUtils.isEmptyString(mSinger)
                        || mSinger
                        .equalsIgnoreCase(mContext
                                .getString(R.string.title_error_unknow))
                        || mSinger
                        .equalsIgnoreCase(mContext
                                .getString(R.string.title_not_error_unknown))) {
                    mSinger = mContext.getString(R.string.title_unknown);
                }
                mHolder.mTvSingerOfSong.setText(mSinger);
                int typeSelected = mTotalDataMng.getTypeSelected(mSong);
                // Codes 54 and 56 both show ic_chosen_home and 55 shows ic_next_home. Other codes
                // show the processing icon only while the song reports processing data.
                if (typeSelected == 54 || typeSelected == 56) {
                    mHolder.mImgSelected.setVisibility(View.VISIBLE);
                    mHolder.mImgSelected
                            .setImageResource(R.drawable.ic_chosen_home);
                } else if (typeSelected == 55) {
                    mHolder.mImgSelected.setVisibility(View.VISIBLE);
                    mHolder.mImgSelected
                            .setImageResource(R.drawable.ic_next_home);
                } else {
                    mHolder.mImgSelected.setVisibility(mSong.isProcessingData() ? View.VISIBLE : View.GONE);
                    if(mSong.isProcessingData()) {
                        mHolder.mImgSelected
                                .setImageResource(R.drawable.ic_processing_data);
                    }

                }
                String fileName = mSong.getPathImage(mContext,mSong);

                // Prefixes are checked in order and the first match wins: "M", then "T" or "V",
                // then "Y", then "S", else the default Glide load. The id must be non-null here,
                // since startsWith on null throws NullPointerException.
                if (mSong.getId().startsWith("M")) {
                    ImageLoader.getInstance().displayImage(fileName, viewAware,
                            mImgSongMidiOptions);
                } else if(mSong.getId().startsWith("T") || mSong.getId().startsWith("V")){
                    ImageLoader.getInstance().displayImage(fileName, viewAware,
                            mImgSongATOptions);
                }else if(mSong.getId().startsWith("Y")) {
                    mHolder.mLayoutBottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_hiden_song));
                    // Loads at 130 by 130 pixels, fitted inside the view, with the youtube
                    // drawable as placeholder and error image.
                    Glide.with(mContext).load(fileName)
                            .fitCenter()
                            .override(130, 130)
                            .error(R.drawable.youtube)
                            .placeholder(R.drawable.youtube)
                            .into(mHolder.mImgSongSinger);
                }else if(mSong.getId().startsWith("S")) {
                    mHolder.mLayoutBottom.setBackgroundColor(ContextCompat.getColor(mContext, R.color.color_hiden_song));
                    Glide.with(mContext)
                            .load(fileName)
                            .placeholder(R.drawable.song_default)
                            .error(R.drawable.song_default)
                            .into(mHolder.mImgSongSinger);
                }
                else {

                    // dontAnimate skips Glide's transition, so the image replaces the placeholder
                    // at once.
                    Glide.with(mContext)
                            .load(fileName)
                            .placeholder(R.drawable.song_default)
                            .error(R.drawable.song_default)
                            .dontAnimate()
                            .into(mHolder.mImgSongSinger);
                }

            } else if (mType == -2) {
                // Singer cells hide the badge and song layout. Their image path comes from
                // getLinkImg rather than getPathImage and goes straight to the ImageView.
                mHolder.mImgSelected.setVisibility(View.GONE);
                mHolder.mLayoutForSong.setVisibility(View.GONE);
                mHolder.mTvFullSinger.setText(mData.getFullName());
                String fileName = mData.getLinkImg(mContext);
                ImageLoader.getInstance().displayImage(fileName,
                        mHolder.mImgSongSinger, mImgSingerOptions);
            }

        // View.setOnClickListener also makes the root clickable; the empty body means a tap on it
        // does nothing here.
        mHolder.mLayoutRoot.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

            }
        });

        return convertView;
    }

    @Override
    public View getAnimatedView(int position, View view, ViewGroup parent) {
        // Returns the given view unchanged.
        return view;
    }

    private static class ViewHolder {
        public LinearLayout mLayoutRoot;
        public ImageView mImgSongSinger;
        public ImageView mImgSelected;
        public RelativeLayout mLayoutBottom;
        public Drawable.ConstantState mBottomBackground;
        public LinearLayout mLayoutForSong;
        public TextView mTvFullSong;
        public TextView mTvFullSinger;
        public TextView mTvSingerOfSong;

        public RelativeLayout mLayoutImageBackground;


    }

    /**
     * Replaces any earlier listener.
     */
    public void setSyrevioDataListener(AppListAdapter.ISyrevioDataListener syrevioDataListener) {
        this.syrevioDataListener = syrevioDataListener;
    }



    private long then = 0L;



}
