/*
 * onCreate hides the download controls, shows a loading message and asks the ISoftwaveUpdateImp
 * presenter to check, and the presenter answers through onUpdateSuccess or onUpdateError. A newer
 * versionCode with a non-empty link shows the version text and the Download button. startDownload
 * saves the file into the directory from mTotalDataMng while updating the progress bar, then
 * installApk opens it through a FileProvider URI. binding also acts as a liveness flag: every late
 * callback returns early once onDestroy has set it to null.
 */
package com.syvitro.smartlist.remote.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.FileProvider;

import com.androidnetworking.AndroidNetworking;
import com.androidnetworking.common.Priority;
import com.androidnetworking.error.ANError;
import com.androidnetworking.interfaces.DownloadListener;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.databinding.ActiviySoftwareUpdateBinding;
import com.syvitro.smartlist.remote.model.softwaveupdate.ISoftwaveUpdate;
import com.syvitro.smartlist.remote.model.softwaveupdate.ISoftwaveUpdateImp;
import com.syvitro.smartlist.remote.object.DataUpdate;
import com.syvitro.smartlist.remote.object.SoftwareUpdate;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.io.File;

/**
 * Manual tablet-app update: asks the content server for the current version and, when it is newer
 * than this build, offers to download the APK (at once with the extra keyIsDownloadNow) and hands
 * it to the system installer.
 */
public class SoftwareUpdateActivity extends BaseActivity implements ISoftwaveUpdate.ISoftWaveView {
    /**
     * Boolean intent extra. When true, the download starts as soon as a newer version is found,
     * with no button press.
     */
    public static final String KEY_IS_DOWNLOAD_NOW = "keyIsDownloadNow";
    /**
     * The download and the install both combine this name with the same dirPath, so they point at
     * the same file.
     */
    private static final String APK_NAME = "update.apk";

    ActiviySoftwareUpdateBinding binding;
    ISoftwaveUpdateImp iSoftwaveUpdateImp;
    DataUpdate mDataUpdate;
    boolean isDownloadNow;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ActiviySoftwareUpdateBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        isDownloadNow = getIntent().getBooleanExtra(KEY_IS_DOWNLOAD_NOW, false);

        binding.tvHeader.setText(R.string.menu_software_update);
        binding.tvMessage.setText(R.string.info_loading);
        binding.layoutProgress.setVisibility(View.GONE);
        binding.btnDownload.setVisibility(View.GONE);
        binding.btnBack.setOnClickListener(v -> finish());
        binding.btnCancel.setOnClickListener(v -> finish());
        binding.btnDownload.setOnClickListener(v -> startDownload());

        iSoftwaveUpdateImp = new ISoftwaveUpdateImp(this);
        // attachView must come before onCheckUpdate so the answer has a view to reach.
        iSoftwaveUpdateImp.attachView(this);
        iSoftwaveUpdateImp.onCheckUpdate();
    }

    @Override
    public void onUpdateSuccess(SoftwareUpdate softwareUpdate) {
        // A reply that arrives after onDestroy finds binding null and is dropped.
        if (binding == null) {
            return;
        }
        mDataUpdate = softwareUpdate.getDataUpdate();
        // A reply with no "data" object is handled like a server failure.
        if (mDataUpdate == null) {
            onUpdateError();
        } else if (mDataUpdate.getVersionCode() > ApplicationUtils.getVersionCode(this)
                && !StringUtils.isEmptyString(mDataUpdate.getLink())) {
            binding.tvMessage.setText(String.format(getString(R.string.format_version), mDataUpdate.getVersionName())
                    + "\n" + (mDataUpdate.getMessage() == null ? "" : mDataUpdate.getMessage()));
            binding.btnDownload.setVisibility(View.VISIBLE);
            // mDataUpdate is set by now, so the automatic download has a link to use.
            if (isDownloadNow) {
                startDownload();
            }
        } else {
            binding.tvMessage.setText(R.string.info_apk_new);
        }
    }

    @Override
    public void onUpdateError() {
        if (binding != null) {
            binding.tvMessage.setText(R.string.message_server_fail);
        }
    }

    private void startDownload() {
        // A null directory means there is nowhere to save the file, and it is reported like a
        // failed download.
        String dirPath = mTotalDataMng.getDownloadUpdatePath(this);
        if (mDataUpdate == null || dirPath == null) {
            binding.tvMessage.setText(R.string.message_download_error);
            return;
        }
        // Hiding the button stops a second tap from starting a parallel download into the same
        // file.
        binding.btnDownload.setVisibility(View.GONE);
        binding.layoutProgress.setVisibility(View.VISIBLE);
        binding.progressBar.setProgress(0);
        binding.tvDownloading.setText(R.string.title_downloading);
        AndroidNetworking.download(mDataUpdate.getLink(), dirPath, APK_NAME).setTag("DownloadSoftwareUpdate")
                .setPriority(Priority.MEDIUM).build()
                .setDownloadProgressListener((bytesDownloaded, totalBytes) -> {
                    // totalBytes is not positive when the server sends no length, and the bar then
                    // stays at 0.
                    if (binding != null && totalBytes > 0) {
                        // The float multiply avoids integer truncation: 3,250,000 of 13,000,000
                        // bytes gives 25.0, shown as 25%.
                        int percent = Math.round(bytesDownloaded * 100f / totalBytes);
                        binding.progressBar.setProgress(percent);
                        binding.tvDownloading.setText(getString(R.string.title_downloading) + " " + percent + "%");
                    }
                })
                .startDownload(new DownloadListener() {
                    @Override
                    public void onDownloadComplete() {
                        if (binding == null) {
                            return;
                        }
                        binding.layoutProgress.setVisibility(View.GONE);
                        binding.tvMessage.setText(R.string.message_download_software_success);
                        // The installer is launched straight away, on the file the download just
                        // wrote.
                        installApk(new File(dirPath, APK_NAME));
                    }

                    @Override
                    public void onError(ANError anError) {
                        if (binding == null) {
                            return;
                        }
                        binding.layoutProgress.setVisibility(View.GONE);
                        // The button comes back so the user can retry.
                        binding.btnDownload.setVisibility(View.VISIBLE);
                        binding.tvMessage.setText(R.string.message_download_error);
                    }
                });
    }

    private void installApk(File apk) {
        // The authority must match a provider declared as package name plus ".provider", and the
        // directory must be listed in that provider's paths; otherwise getUriForFile throws
        // IllegalArgumentException.
        Uri uri = FileProvider.getUriForFile(this, getPackageName() + ".provider", apk);
        Intent intent = new Intent(Intent.ACTION_VIEW);
        intent.setDataAndType(uri, "application/vnd.android.package-archive");
        // The read grant lets the installer open the content URI. NEW_TASK starts it in its own
        // task. From Android 8 the user must also allow this app to install unknown apps.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The view stays attached: the presenter calls it without a null check, and a late answer
        // finds binding null here.
        binding = null;
    }
}
