/*
 * Builds the player settings dialog from cached values, then routes every button except the panel
 * open and close buttons through one onClick. The dialog saves nothing itself: Yes reads the
 * current bar and check box states and passes them to the listener, and the other action buttons
 * only forward to their callbacks. The listener can be set at any time before a click, since
 * onClick reads it on each press.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.databinding.ItemDialogChoosePlayerBinding;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

/**
 * YouTube player options: video quality (listener bar), image quality (listenerImgData bar),
 * "only offline", auto AP and "more YouTube offline" (in the panel the list button opens), each
 * starting from the cached value. Yes hands the choice to the listener, which closes the dialog;
 * the update, refresh and data buttons each call their own callback.
 */
public class YoutubeDialog extends BaseDialog implements View.OnClickListener {

    private ItemDialogChoosePlayerBinding binding;
    private onClickChooseServerListener listener;

    public YoutubeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemDialogChoosePlayerBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());

        // A cached value of 0 or less leaves the bar at the layout's starting progress; the image
        // bar below follows the same rule.
        if (CachedUtils.getQualityYoutube() > 0)
            binding.listener.setProgress(CachedUtils.getQualityYoutube());
        if (CachedUtils.getImgYoutube() > 0)
            binding.listenerImgData.setProgress(CachedUtils.getImgYoutube());
        binding.cbCheckOnlyOff.setChecked(CachedUtils.getOnlyOff());
        binding.cbCheckAutoAp.setChecked(CachedUtils.isAutoAP());
        binding.cbCheckOfflineMore.setChecked(CachedUtils.isCheckMoreYT());

        // The NAS info row, with the offline YouTube total, is shown only while NAS is enabled.
        if (CachedUtils.getEnableNas()) {
            binding.layoutInfoYoutubeNas.setVisibility(View.VISIBLE);
            binding.tvTotalYoutubeNas.setText(String.valueOf(CachedUtils.getTotalYoutubeOffline()));
        } else {
            binding.layoutInfoYoutubeNas.setVisibility(View.GONE);
        }

        // These two only toggle the extra panel and never reach the listener.
        binding.itemDialogYoutubeBtnList.setOnClickListener(v -> binding.rlMoreOffline.setVisibility(View.VISIBLE));
        binding.btnMoreClose.setOnClickListener(v -> binding.rlMoreOffline.setVisibility(View.GONE));
        binding.itemDialogTitleBtnYes.setOnClickListener(this);
        binding.itemDialogTitleBtnNo.setOnClickListener(this);
        binding.itemDialogTitleBtnUpdate.setOnClickListener(this);
        binding.itemDialogTitleBtnUpdateNano.setOnClickListener(this);
        binding.itemDialogYoutubeBtnRefresh.setOnClickListener(this);
        binding.itemDialogBtnUpdateDataYoutube.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // No dismisses even when no listener is set; with a null listener every other button does
        // nothing.
        if (view == binding.itemDialogTitleBtnNo) {
            dismiss();
        } else if (listener == null) {
            return;
        } else if (view == binding.itemDialogTitleBtnYes) {
            // Arguments go in the interface's order: video bar progress as modeId, cbCheckOnlyOff
            // as isOnline, auto AP, image bar progress as modeImgId, then the more-offline box.
            // The dialog stays open here.
            listener.onClickYes(binding.listener.getProgress(), binding.cbCheckOnlyOff.isChecked(),
                    binding.cbCheckAutoAp.isChecked(), binding.listenerImgData.getProgress(),
                    binding.cbCheckOfflineMore.isChecked());
        } else if (view == binding.itemDialogTitleBtnUpdate) {
            listener.onClickUpdate();
        } else if (view == binding.itemDialogYoutubeBtnRefresh) {
            listener.onClickRefresh();
        } else if (view == binding.itemDialogBtnUpdateDataYoutube) {
            listener.onClickUpdateYoutubeData();
        } else if (view == binding.itemDialogTitleBtnUpdateNano) {
            listener.onClickUpdateYoutubeNano();
        }
    }

    public void setOnClickListener(onClickChooseServerListener listener) {
        this.listener = listener;
    }

    public interface onClickChooseServerListener {
        void onClickYes(int modeId, boolean isOnline, boolean autoAP, int modeImgId, boolean enableMoreYT);

        void onClickUpdate();

        void onClickRefresh();

        void onClickUpdateYoutubeData();

        void onClickUpdateYoutubeNano();
    }
}
