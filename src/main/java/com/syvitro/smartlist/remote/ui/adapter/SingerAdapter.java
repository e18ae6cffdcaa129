/*
 * Shows singers in a RecyclerView with a circular avatar on each row. bind sets the name and picks
 * the image source from the item's online type and from whether a NAS address is cached. A tap
 * passes the item to the listener set by setOnClickSongItem, which must be set before the first
 * tap. Each position has its own view type and an id equal to its position.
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
import com.syvitro.smartlist.remote.databinding.ItemSingerBinding;
import com.syvitro.smartlist.remote.object.SyrevioDataObject;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

public class SingerAdapter extends BaseAdapter<SyrevioDataObject, SingerAdapter.ViewHolder> implements ISyrevioConstants {

    /**
     * Binding from the latest onCreateViewHolder; each ViewHolder keeps its own binding for its
     * views.
     */
    ItemSingerBinding itemBinding;
    onClickSongItem onClickSongItem;
    public SingerAdapter(BaseActivity context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The unattached row has no parent, so getRootView() returns the inflated row itself.
        itemBinding = ItemSingerBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_singer, parent, false));
        return new ViewHolder(itemBinding.getRoot().getRootView());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
        holder.setIsRecyclable(true);
    }

    public interface onClickSongItem {
        void onClickItem(SyrevioDataObject sing);
    }

    public void setOnClickSongItem(onClickSongItem onClickSongItem) {
        this.onClickSongItem = onClickSongItem;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ItemSingerBinding itemBinding;

        public ViewHolder(View view) {
            super(view);
            itemBinding = ItemSingerBinding.bind(view);
        }

        public  void bind(final int position){
            // Reads the list through getItems() directly, so position must be within its bounds.
            final SyrevioDataObject mSyrevioDataObject = getItems().get(position);
            itemBinding.tvFullSinger.setText(mSyrevioDataObject.getFullName());
            // An empty online type is treated like "SYREVIO": the NAS image when a NAS address is
            // cached, else the item's remote link.
            if (StringUtils.isEmptyString(mSyrevioDataObject.getTypeOnline())) {
                if (!StringUtils.isEmptyString(CachedUtils.getNasIp())) {
                    // The NAS image is fetched over plain HTTP from the cached host under
                    // singer_images, named by the singer id with a .jpg extension; for an id of
                    // 123 the file requested is singer_images/123.jpg.
                    String nasIp = CachedUtils.getNasIp();
                    String linkNas = "http://" + nasIp + "/singer_images/" + mSyrevioDataObject.getId() + ".jpg";
                    DBLog.e("", "Singer link: " + linkNas);
                    // layoutRoot is made visible only on the NAS paths; the other paths keep its
                    // current visibility.
                    itemBinding.layoutRoot.setVisibility(View.VISIBLE);
                    // circleCrop after an empty transform() crops the avatar to a circle.
                    // thumbnail(0.1f) shows a one-tenth-size version first, and the 500 ms timeout
                    // ends slow requests with the default singer image.
                    Glide.with(getContext()).load(linkNas).error(R.drawable.singer_default).transform().circleCrop().thumbnail(0.1f).skipMemoryCache(false).timeout(500).into(itemBinding.imgSinger);

                } else {
                    String linkRemote = mSyrevioDataObject.getLinkImg(getContext());
                    // Unlike the other paths, a failed load here falls back to a second request
                    // built from the singer id on a remote host instead of the default drawable,
                    // and that second request has no error image of its own.
                    Glide.with(getContext()).load(linkRemote).skipMemoryCache(false).error("https://cdn.example/singerimg/" + mSyrevioDataObject.getId() + ".jpg").transform().circleCrop().thumbnail(0.1f).timeout(500)
                            .skipMemoryCache(false).into(itemBinding.imgSinger);
                }
            } else {
                String typeMedia = mSyrevioDataObject.getTypeOnline();
                // Only "SYREVIO" and "YT" load an image; other values leave the image view as it
                // was.
                switch (typeMedia) {
                    case "SYREVIO":
                        // Makes the same NAS-first choice as the empty-type branch, except that a
                        // failed remote load shows the default singer image.
                        if (!StringUtils.isEmptyString(CachedUtils.getNasIp())) {
                            String nasIp = CachedUtils.getNasIp();
                            String linkNas = "http://" + nasIp + "/singer_images/" + mSyrevioDataObject.getId() + ".jpg";
                            DBLog.e("", "Singer link: " + linkNas);
                            itemBinding.layoutRoot.setVisibility(View.VISIBLE);
                            Glide.with(getContext()).load(linkNas).skipMemoryCache(false).error(R.drawable.singer_default).transform().circleCrop()
                                    .thumbnail(0.1f).timeout(500)
                                    .into(itemBinding.imgSinger);

                        } else {
                            String linkRemote = mSyrevioDataObject.getLinkImg(getContext());
                            Glide.with(getContext()).load(linkRemote).error(R.drawable.singer_default).transform().circleCrop().thumbnail(0.1f).skipMemoryCache(false).timeout(500)
                                    .into(itemBinding.imgSinger);
                        }
                        break;
                    case "YT":
                        // "YT" singers use the item's online link as the avatar and never use the
                        // NAS.
                        String linkOnlineAvatar = mSyrevioDataObject.getLinkOnline();
                        Glide.with(getContext()).load(linkOnlineAvatar).error(R.drawable.singer_default).thumbnail(0.1f).skipMemoryCache(false).timeout(500).transform().circleCrop()
                                .into(itemBinding.imgSinger);
                        break;
                }
            }
            itemBinding.layoutRoot.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The handler captures this bind's item and is replaced on each bind, so a
                    // recycled row reports the item it now shows.
                    onClickSongItem.onClickItem(mSyrevioDataObject);
                }
            });
        }
    }
}
