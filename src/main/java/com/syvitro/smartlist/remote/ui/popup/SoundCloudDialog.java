/*
 * Dialog for SoundCloud options. On creation it inflates its layout and binds the checkbox to the
 * cached offline-only flag, so each toggle is written straight back to CachedUtils. It shows the
 * NAS info block only when NAS is enabled in the cache. Its download button sends command 213
 * through the ClientConnectManager given to setConnectMng; if that setter never ran, the tap just
 * shows the not-connected toast. When the caller later invokes onDownloadSyrevioRandomSuccess, the
 * dialog notifies the registered listener and closes itself.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.manager.ClientConnectManager;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

public class SoundCloudDialog extends BaseDialog implements ISyrevioConstants {
    private TextView btnYes;
    private TextView btnNo;

    FrameLayout frameLayout;

    private LinearLayout mLayoutInfoSoundCloudNas;

    private TextView tvTotalSCNas;

    private TextView btnDownloadSyrevioRandom;

    private boolean isPlayOffline;

    private ClientConnectManager mConnectMng;
    /**
     * May be null; onDownloadSyrevioRandomSuccess checks it and then still shows its toast and
     * dismisses.
     */
    private OnDownloadSyrevioRandomListener mDownloadListener;

    public void setConnectMng(ClientConnectManager clientConnectManager) {
        this.mConnectMng = clientConnectManager;
    }

    public void setOnDownloadSyrevioRandomListener(OnDownloadSyrevioRandomListener listener) {
        this.mDownloadListener = listener;
    }

    public SoundCloudDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog_soundcloud);
        tvTotalSCNas = findViewById(R.id.tv_total_soundcloud_nas);
        mLayoutInfoSoundCloudNas = findViewById(R.id.layout_info_soundcloud_nas);
        btnNo = findViewById(R.id.item_dialog_title_btn_no);
        btnYes = findViewById(R.id.item_dialog_title_btn_yes);
        frameLayout = findViewById(R.id.dialogContainer);
        btnDownloadSyrevioRandom = findViewById(R.id.btn_download_syrevio_random);
        CheckBox cbOnlySCOff = findViewById(R.id.cb_check_only_off);
        // The checkbox starts from the stored value, so reopening the dialog shows the last
        // choice. setChecked runs before the listener is attached, so this first sync does not
        // write back to the cache.
        cbOnlySCOff.setChecked(CachedUtils.getOnlySoundCloudOff());
        cbOnlySCOff.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                DBLog.e("TAG", "onCheckedChanged: " + isChecked);
                isPlayOffline = isChecked;
                CachedUtils.setOnlySoundCloudOff(isChecked);
            }
        });
        // Must come after the NAS views are looked up above, since it changes them directly.
        checkYoutubeNas();
        // Yes, No and the outer container all just close the dialog. None of them needs to save
        // anything, because the checkbox already stored its state on each toggle.
        btnYes.setOnClickListener((View v) -> {
            dismiss();
        });
        btnNo.setOnClickListener((View v) -> {
            dismiss();
        });
        frameLayout.setOnClickListener((View v) -> {
            dismiss();
        });


        btnDownloadSyrevioRandom.setOnClickListener(v -> {
            // Sending needs both a manager and a live connection. A null manager falls into the
            // not-connected toast instead of throwing.
            if (mConnectMng != null && mConnectMng.isConnect()) {
                // The dialog is not dismissed here; it closes when onDownloadSyrevioRandomSuccess
                // is called.
                mConnectMng.sendCommand(213, 1);
                Toast.makeText(getContext(), "Đang gửi lệnh download...", Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(getContext(), "Chưa kết nối với server!", Toast.LENGTH_SHORT).show();
            }
        });
    }

    // Callback khi download xong
    public void onDownloadSyrevioRandomSuccess() {
        // The listener runs before dismiss, so it fires while the dialog is still showing.
        Toast.makeText(getContext(), "Download SC thành công!", Toast.LENGTH_SHORT).show();
        if (mDownloadListener != null) {
            mDownloadListener.onDownloadSuccess();
        }
        dismiss();
    }

    /**
     * Reads the NAS flag and the offline SoundCloud total from CachedUtils. A total of 0 or less
     * leaves the text view with whatever the layout gave it; a total of 12 displays "12".
     */
    private void checkYoutubeNas() {
        if (CachedUtils.getEnableNas()) {
            mLayoutInfoSoundCloudNas.setVisibility(View.VISIBLE);
            int totalDataYoutube = CachedUtils.getTotalSoundCloudOffline();
            if (totalDataYoutube > 0) {
                tvTotalSCNas.setText(String.valueOf(totalDataYoutube));
            }
        } else {
            mLayoutInfoSoundCloudNas.setVisibility(View.GONE);
        }
    }

    /**
     * Implemented by the caller to react after a download succeeds; invoked from
     * onDownloadSyrevioRandomSuccess.
     */
    public interface OnDownloadSyrevioRandomListener {
        void onDownloadSuccess();
    }
}
