/*
 * Shows a numbered list of SongObject items in a RecyclerView, one text row per song.
 * onCreateViewHolder inflates item_song_offline and wraps it in a ViewHolder. onBindViewHolder
 * asks that holder to fill its text from the item at the bound position, read through the base
 * adapter's getItem.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.databinding.ItemSongOfflineBinding;
import com.syvitro.smartlist.remote.object.SongObject;

public class AdapterOffline extends BaseAdapter<SongObject, AdapterOffline.ViewHolder> implements ISyrevioConstants {
    ItemSongOfflineBinding itemBinding;

    public AdapterOffline(BaseActivity context) {
        super(context);
    }

    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The latest binding is kept in a field; each holder keeps its own for bind().
        itemBinding = ItemSongOfflineBinding.bind(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_song_offline, parent, false));
        return new ViewHolder(itemBinding.getRoot().getRootView());
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.bind(position);
        holder.setIsRecyclable(true);
    }

    @Override
    public long getItemId(int position) {
        // Item ids equal positions, so an id follows the slot, not the song; removing or moving an
        // item changes the ids of every row after it.
        return position;
    }


    @Override
    public int getItemViewType(int position) {
        // Each position gets its own view type, so RecyclerView reuses a holder only for the
        // position it was built for.
        return position;
    }

    public class ViewHolder extends RecyclerView.ViewHolder {

        final ItemSongOfflineBinding itemBinding;

        public ViewHolder(@NonNull View itemView) {
            super(itemView);
            itemBinding = ItemSongOfflineBinding.bind(itemView);
        }

        public void bind(int position) {

            SongObject songObject = getItem(position);

            // Numbering is one-based: position 0 shows as "1 . " followed by the song's full name.
            itemBinding.textOffline.setText((position + 1) + " . " + songObject.getFullName());

        }
    }

}
