/*
 * Prompt dialog with two modes chosen by isShowCheckBox: setters only record the title, labels and
 * flags, and show() resets the field and applies them each time the dialog appears. onClick then
 * either hands the raw text to onClickErp or compares it with CachedUtils.getPassword() and calls
 * onClickYes on a match. The No button and Back both go through cancel(), so the cancel listener
 * set in onCreate is the one place onClickNo is called.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.databinding.ItemDialogWithPassBinding;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

/**
 * One-field prompt. With the check box shown (the default) it asks for the admin password: Yes
 * calls onClickYes only when the text matches the stored password, otherwise it shows
 * message_password_fail and stays open. With setShowCheckBox(false) it is a plain input (voucher,
 * ERP code) and Yes hands the text to onClickErp. No and Back call onClickNo. Test and mall mode
 * are only stored; the check is the same in every mode. Setters only store values; they are
 * applied in show().
 */
public class EditPasswordDialog extends BaseDialog implements View.OnClickListener {

    private ItemDialogWithPassBinding binding;
    private String messageTitle = "";
    private String messageButtonNo, messageButtonYes;
    private boolean isShowCheckBox = true;
    private boolean isTestMode = false;
    private boolean isMallMode = false;
    private onClickEditPassListener listener;

    public EditPasswordDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemDialogWithPassBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.itemDialogPassBtnYes.setOnClickListener(this);
        binding.itemDialogPassBtnNo.setOnClickListener(this);
        binding.dialogWithPassCbShowPassword.setOnCheckedChangeListener((buttonView, isChecked) ->
                binding.dialogWithPassEtPassword.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance()));
        // Fires on cancel(), which the No button and Back use, but not on dismiss(), so the Yes
        // paths never reach onClickNo.
        setOnCancelListener(dialog -> {
            if (listener != null) {
                listener.onClickNo();
            }
        });
    }

    public void setMessageTitle(String msgTitle) {
        if (!TextUtils.isEmpty(msgTitle))
            this.messageTitle = msgTitle;
    }

    /**
     * A null or empty label hides the button when show() runs.
     */
    public void setMessageButtonNo(String msgNo) {
        this.messageButtonNo = msgNo;
    }

    public void setMessageButtonYes(String msgYes) {
        this.messageButtonYes = msgYes;
    }

    public void setShowCheckBox(boolean isShow) {
        this.isShowCheckBox = isShow;
    }

    public void setTestMode(boolean isTestMode) {
        this.isTestMode = isTestMode;
    }

    public void setMallMode(boolean isMallMode) {
        this.isMallMode = isMallMode;
    }

    @Override
    public void show() {
        super.show();
        binding.dialogWithPassTvTitle.setText(messageTitle);
        // The field and its error are cleared on every show, so a reused dialog shows neither the
        // last entry nor a stale failure message.
        binding.dialogWithPassEtPassword.setText("");
        binding.dialogWithPassEtPassword.setError(null);
        binding.dialogWithPassCbShowPassword.setVisibility(isShowCheckBox ? View.VISIBLE : View.GONE);
        // Unchecked each time so the password starts masked; the input type and transformation
        // below are set as well, since the previous show may have used the other mode.
        binding.dialogWithPassCbShowPassword.setChecked(false);
        if (isShowCheckBox) {
            binding.dialogWithPassEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
            binding.dialogWithPassEtPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
        } else {
            binding.dialogWithPassEtPassword.setInputType(InputType.TYPE_CLASS_TEXT);
            // No transformation in plain mode, so typed codes stay readable.
            binding.dialogWithPassEtPassword.setTransformationMethod(null);
        }
        // An empty or null label hides its button; with both labels empty, neither button is
        // shown.
        binding.itemDialogPassBtnNo.setVisibility(TextUtils.isEmpty(messageButtonNo) ? View.GONE : View.VISIBLE);
        binding.itemDialogPassBtnNo.setText(messageButtonNo);
        binding.itemDialogPassBtnYes.setVisibility(TextUtils.isEmpty(messageButtonYes) ? View.GONE : View.VISIBLE);
        binding.itemDialogPassBtnYes.setText(messageButtonYes);
    }

    @Override
    public void onClick(View view) {
        if (view == binding.itemDialogPassBtnNo) {
            cancel();
        } else if (view == binding.itemDialogPassBtnYes) {
            // Guards a null Editable so the checks below work on an empty string instead.
            String text = binding.dialogWithPassEtPassword.getText() == null ? "" : binding.dialogWithPassEtPassword.getText().toString();
            if (!isShowCheckBox) {
                // Plain mode passes any text on, even an empty one, with no check.
                if (listener != null)
                    listener.onClickErp(text);
                dismiss();
            } else if (text.equals(CachedUtils.getPassword())) {
                if (listener != null)
                    listener.onClickYes();
                dismiss();
            } else {
                // On a mismatch the dialog stays open and keeps the typed text so it can be
                // corrected.
                binding.dialogWithPassEtPassword.setError(getContext().getString(R.string.message_password_fail));
            }
        }
    }

    public void setOnClickListener(onClickEditPassListener listener) {
        this.listener = listener;
    }

    public interface onClickEditPassListener {
        void onClickYes();

        void onClickNo();

        void onClickErp(String pass);
    }
}
