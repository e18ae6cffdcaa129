/*
 * Shows a fixed error dialog whose only button dismisses it; nothing is reported back to the
 * caller.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;

import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.databinding.ItemDialogErrorQrBinding;

/**
 * Tells that the QR payment packages could not be loaded; OK closes it.
 */
public class QrErrorDialog extends BaseDialog {

    public QrErrorDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ItemDialogErrorQrBinding binding = ItemDialogErrorQrBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Dismissing is the only action, so no listener is needed.
        binding.itemDialogTitleBtnYes.setOnClickListener(v -> dismiss());
    }
}
