/*
 * Lists search results that can be songs or singers, with bind reading each item's type. Song
 * types (-1, -5, -6) get a name, a description, a selection marker and an artwork load whose
 * options depend on the id's first letter. Type -2 hides the song layout and shows the singer name
 * with a singer placeholder. Every row then wires a blur over its layout and a click handler that
 * forwards the item to the listener set through onClickItem. Selection state is read from
 * getContext().mTotalDataMng during bind, so a row reflects changes only when it is rebound.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.MemoryCategory;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.database.DatabaseHandler;
import com.syvitro.smartlist.remote.databinding.ItemSearchBinding;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.object.SongObject;
import com.syvitro.smartlist.remote.widget.blurview.RenderScriptBlur;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.util.Locale;

public class SearchAdapter extends BaseAdapter<SyrevioDataObject, SearchAdapter.ViewHolder> implements ISyrevioConstants {

    /**
     * Only the binding from the latest onCreateViewHolder is kept here; each ViewHolder keeps its own for bind().
     */
    ItemSearchBinding itemBinding;
    onListenerItemClick onListenerItemClick;
    DatabaseHandler databaseHandler;

    public SearchAdapter(BaseActivity context, DatabaseHandler databaseHandler) {
        super(context);
        this.databaseHandler = databaseHandler;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        itemBinding = ItemSearchBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_search, parent, false));
        // The row is inflated with attachToRoot false and has no parent yet, so getRootView()
        // returns the row itself.
        return new ViewHolder(itemBinding.getRoot().getRootView());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
        // Holders are marked non-recyclable because bind() only resets some views per branch, so
        // reusing a row could carry over state from another item.
        holder.setIsRecyclable(false);
    }

    public void onClickItem(onListenerItemClick onListenerItemClick) {
        this.onListenerItemClick = onListenerItemClick;
    }

    public interface onListenerItemClick {
        void onClickItem(SyrevioDataObject mSyrevioDataObject);
        void onFocus();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ItemSearchBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = ItemSearchBinding.bind(view);
        }

        public void bind(final int position) {
            final SyrevioDataObject mSyrevioDataObject = getItem(position);
            int type = mSyrevioDataObject.getType();
            // Sets Glide's memory category for the whole app, not only this list. HIGH enlarges
            // the memory cache and bitmap pool beyond their normal size, and the setting stays in
            // effect after this list is gone.
            Glide.get(mActivity).setMemoryCategory(MemoryCategory.HIGH);
            // Song-like entries
            if (type == -1 || type == -5 || type == -6) {
                // Only these three types are cast to SongObject, so any item carrying one of them
                // must actually be a SongObject or the cast throws ClassCastException.
                SongObject mSongObject = (SongObject) mSyrevioDataObject;
                //set name
                if (!StringUtils.isEmptyString(mSongObject.getFullName())) {
                    // An empty full name leaves the previous text in place. The name is
                    // upper-cased with Locale.US so that case mapping does not depend on the
                    // device locale (for example, the Turkish dotted i).
                    itemBinding.tvNameSong.setText(mSongObject.getFullName().toUpperCase(Locale.US));
                }
                //set description
                String description = mSongObject.getDescription();
                // Empty descriptions and either of the two error strings, compared
                // case-insensitively, are all shown as the unknown title.
                if (StringUtils.isEmptyString(description) || description.equalsIgnoreCase(getContext().getString(R.string.title_error_unknow))
                        || description.equalsIgnoreCase(getContext().getString(R.string.title_not_error_unknown))) {
                    description = getContext().getString(R.string.title_unknown);
                }
                itemBinding.tvSingerOfSong.setText(description);
                // Three selection codes each show the selected background with a different icon.
                // Any other code clears the background and shows the processing icon only while
                // the song is still processing data; otherwise it hides the marker.
                int selected = getContext().mTotalDataMng.getTypeSelected(mSongObject);
                if (selected == 54) {
                    itemBinding.layoutLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_selected));
                    itemBinding.imgSelected.setVisibility(View.VISIBLE);
                    itemBinding.imgSelected.setImageResource(R.drawable.ic_chosen_home);
                } else if (selected == 56) {
                    itemBinding.layoutLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_selected));
                    itemBinding.imgSelected.setVisibility(View.VISIBLE);
                    itemBinding.imgSelected.setImageResource(R.drawable.ic_playing_home);
                } else if (selected == 55) {
                    itemBinding.layoutLayout.setBackground(ContextCompat.getDrawable(mActivity, R.drawable.bg_selected));
                    itemBinding.imgSelected.setVisibility(View.VISIBLE);
                    itemBinding.imgSelected.setImageResource(R.drawable.ic_next_home);
                } else {
                    itemBinding.layoutLayout.setBackground(ContextCompat.getDrawable(mActivity, android.R.color.transparent));
                    if (mSongObject.isProcessingData()) {
                        itemBinding.imgSelected.setVisibility(View.VISIBLE);
                        itemBinding.imgSelected.setImageResource(R.drawable.ic_processing_data);
                    } else {
                        itemBinding.imgSelected.setVisibility(View.GONE);
                    }
                }
                String url = mSongObject.getPathImage(getContext(), mSongObject);
                DBLog.e("TAG", "image linkkkkkk: " + url);
                // The blur overlay starts hidden for every song, and only the branch for ids
                // starting with "Y" shows it again.
                itemBinding.blurYoutube.setVisibility(View.GONE);
                // Ids starting with "M" load no image, so imgSongOrSinger keeps whatever the
                // layout or an earlier bind put there.
                if (!mSongObject.getId().startsWith("M")) {
                    if (mSongObject.getId().startsWith("T")
                            || mSongObject.getId().startsWith("V")) {
                        // Every song branch crops the artwork to fill the view and rounds its
                        // corners by 16 pixels.
                        Glide.with(mActivity).load(url).placeholder(R.drawable.song_default).skipMemoryCache(false)
                                .fitCenter().dontAnimate().transform(new CenterCrop(), new RoundedCorners(16)).error(R.drawable.song_default).into(itemBinding.imgSongOrSinger);
                    } else if (mSongObject.getId().startsWith("Y")) {
                        itemBinding.blurYoutube.setVisibility(View.VISIBLE);
                        Glide.with(mActivity).load(url).fitCenter()
                                .skipMemoryCache(false).dontAnimate().placeholder(R.drawable.song_default).error(R.drawable.song_default).transform(new CenterCrop(), new RoundedCorners(16)).into(itemBinding.imgSongOrSinger);
                        // The YouTube badge is set unless NAS is enabled and YouTube over NAS is
                        // also enabled; in that case imgYoutube keeps its previous drawable.
                        if (CachedUtils.getEnableNas()) {
                            if (!CachedUtils.getEnableYoutubeNas())
                                itemBinding.imgYoutube.setImageResource(R.drawable.youtube);
                        } else {
                            itemBinding.imgYoutube.setImageResource(R.drawable.youtube);
                        }
                    } else if (mSongObject.getId().startsWith("S")) {
                        // This branch and the final fallback give up on slow loads after 500 ms.
                        // This one also shows a one-tenth-size thumbnail first.
                        Glide.with(mActivity).load(url).
                                placeholder(R.drawable.song_default).timeout(500).thumbnail(0.1f)
                                .transform(new CenterCrop(), new RoundedCorners(16)).error(R.drawable.song_default)
                                .fitCenter().dontAnimate().skipMemoryCache(false)
                                .into(itemBinding.imgSongOrSinger);
                    } else {
                        Glide.with(mActivity).load(url).
                                timeout(500).dontAnimate().placeholder(R.drawable.song_default).skipMemoryCache(false).transform(new CenterCrop(), new RoundedCorners(16))
                                .into(itemBinding.imgSongOrSinger);
                    }
                }
            } else if (type == -2) {
                // A singer row hides the song layout, badge and marker, and shows the full name in
                // tvFullSinger instead.
                itemBinding.imgYoutube.setVisibility(View.GONE);
                itemBinding.imgSelected.setVisibility(View.GONE);
                itemBinding.layoutForSong.setVisibility(View.GONE);
                itemBinding.tvFullSinger.setText(mSyrevioDataObject.getFullName());
                itemBinding.tvFullSinger.setVisibility(View.VISIBLE);
                String url = mSyrevioDataObject.getLinkImg(getContext());
                Glide.with(mActivity).load(url).
                        placeholder(R.drawable.singer_rect_default).fitCenter().dontAnimate()
                        .error(R.drawable.singer_rect_default).skipMemoryCache(false).timeout(500)
                        .transform(new CenterCrop(), new RoundedCorners(16))
                        .into(itemBinding.imgSongOrSinger);
            }
            // Runs for every type. The blur is attached to layoutLayout with radius 1, and the
            // image view's background is used to clear each blur frame. The overlay is visible
            // only where an earlier step showed it.
            Drawable drawable = itemBinding.imgSongOrSinger.getBackground();
            itemBinding.blurYoutube.setupWith(itemBinding.layoutLayout, new RenderScriptBlur(getContext())).setFrameClearDrawable(drawable).setBlurRadius(1);

            itemBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Taps are dropped when no listener has been registered.
                    if (onListenerItemClick != null) {
                        onListenerItemClick.onClickItem(mSyrevioDataObject);
                    }
                }
            });
        }
    }
}
