/*
 * Shows QR packages in a RecyclerView. onCreateViewHolder inflates a row, each ViewHolder binds
 * its own ItemQrPackagesBinding, and bind fills in the name, minute count and price from the item
 * at that position, painting the minutes text with a gradient. Rows scale up when they gain focus
 * and back down when they lose it. A tap passes the package to the listener set by
 * setOnClickSongItem, which must be set before the first tap.
 */
package com.syvitro.smartlist.remote.ui.adapter;

import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Shader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.recyclerview.widget.RecyclerView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.base.BaseAdapter;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.databinding.ItemQrPackagesBinding;
import com.syvitro.smartlist.remote.object.QrDetailPackage;
import com.syvitro.smartlist.remote.widget.androidtagview.Utils;

public class QrCodeAdapter extends BaseAdapter<QrDetailPackage, QrCodeAdapter.ViewHolder> implements ISyrevioConstants {

    /**
     * Holds only the binding from the most recent onCreateViewHolder; each holder keeps its
     * own binding for bind().
     */
    ItemQrPackagesBinding itemBinding;
    onClickPackageItem onClickSongItem;
    public QrCodeAdapter(BaseActivity context) {
        super(context);
    }


    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The row is inflated with attachToRoot false so the RecyclerView can attach it itself; it
        // has no parent yet, so getRootView() below returns the row itself.
        itemBinding = ItemQrPackagesBinding.bind(LayoutInflater.from(parent.getContext()).inflate(R.layout.item_qr_packages, parent, false));
        return new ViewHolder(itemBinding.getRoot().getRootView());
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        holder.bind(position);
        holder.setIsRecyclable(true);
    }

    public void setOnClickSongItem(onClickPackageItem onClickSongItem) {
        this.onClickSongItem = onClickSongItem;
    }

    @Override
    public long getItemId(int position) {
        // Ids are just positions, so an item's id changes when items before it are added or
        // removed.
        return position;
    }

    // Every position gets its own view type
    @Override
    public int getItemViewType(int position) {
        return position;
    }

    public interface onClickPackageItem {
        void onClickItem(QrDetailPackage packages);
    }
    public class ViewHolder extends RecyclerView.ViewHolder {
        final ItemQrPackagesBinding itemBinding;

        public ViewHolder(View itemView) {
            super(itemView);
            itemBinding = ItemQrPackagesBinding.bind(itemView);

            // setFillAfter keeps the view at the animation's end scale after it finishes, so a
            // focused row stays enlarged until the scale-out animation runs on focus loss.
            itemView.setOnFocusChangeListener(new View.OnFocusChangeListener() {
                @Override
                public void onFocusChange(View v, boolean hasFocus) {
                    if (hasFocus) {
                        Animation animScale = AnimationUtils.loadAnimation(mActivity, R.anim.scale_in_tv);
                        itemView.startAnimation(animScale);
                        animScale.setFillAfter(true);

                    } else {
                        Animation animScale = AnimationUtils.loadAnimation(mActivity, R.anim.scale_out_tv);
                        itemView.startAnimation(animScale);
                        animScale.setFillAfter(true);
                    }

                }
            });
        }

        public void bind(final int position) {
            final QrDetailPackage qrPackage = getItem(position);
            itemBinding.tvTitleNamePackage.setText(qrPackage.getQrName());
            itemBinding.tvDesNamePackage.setText(qrPackage.getMinute() + " phút ");
            // Measures the text as drawn so the gradient spans exactly its width; the shader is
            // rebuilt on each bind because the text width differs between items.
            float width = itemBinding.tvDesNamePackage.getPaint().measureText(
                    itemBinding.tvDesNamePackage.getText().toString());
            // With null positions the nine colors are spaced evenly at steps of one eighth. The
            // first three hold the first color up to 2/8 of the way, it blends into the second
            // color by 3/8, and the rest is the second color. The gradient runs diagonally from
            // (0,0) to (width, textSize), and CLAMP extends the end colors beyond that span.
            Shader textShader = new LinearGradient(0, 0,
                    width, itemBinding.tvDesNamePackage.getTextSize(),
                    new int[]{
                            Color.parseColor("#FF9F0A"),
                            Color.parseColor("#FF9F0A"),
                            Color.parseColor("#FF9F0A"),
                            Color.parseColor("#FF6C88"),
                            Color.parseColor("#FF6C88"),
                            Color.parseColor("#FF6C88"),
                            Color.parseColor("#FF6C88"),
                            Color.parseColor("#FF6C88"),
                            Color.parseColor("#FF6C88"),
                    }, null, Shader.TileMode.CLAMP);
            itemBinding.tvDesNamePackage.getPaint().setShader(textShader);
            // The price is formatted by Utils.formatMoney and followed directly by the currency
            // suffix, with no space between them.
            itemBinding.tvDetailNamePackage.setText(Utils.formatMoney(qrPackage.getQrMoney()) +"VNĐ" );
            itemBinding.root.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onClickSongItem.onClickItem(qrPackage);
                }
            });
        }
    }
}
