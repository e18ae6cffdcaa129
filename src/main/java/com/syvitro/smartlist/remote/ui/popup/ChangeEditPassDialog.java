/*
 * Password-change dialog: setters store the title and button labels, show() applies them after the
 * dialog is created, and a Yes click validates the three fields against CachedUtils before storing
 * the new password. The show-password box switches all three fields between masked and plain text
 * at once.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.databinding.DialogChangePasswordBinding;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

/**
 * Changes the admin password: the old one must match the stored one, the new one must have at
 * least MIN_LENGTH characters and be typed twice alike. On success the new password is stored and
 * handed to the listener. Setters only store values; they are applied in show().
 */
public class ChangeEditPassDialog extends BaseDialog implements View.OnClickListener {
    private static final int MIN_LENGTH = 6;

    private DialogChangePasswordBinding binding;
    /**
     * Keeps its previous value when an empty title is set, so show() never sets a null title.
     */
    private String messageTitle = "";
    private String messageButtonNo, messageButtonYes;
    private onClickChangePassListener listener;

    public ChangeEditPassDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DialogChangePasswordBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.dialogChangePassBtnYes.setOnClickListener(this);
        binding.dialogChangePassBtnNo.setOnClickListener(this);
        binding.showPassword.setOnCheckedChangeListener((buttonView, isChecked) -> {
            for (EditText editText : new EditText[]{binding.passwordOld, binding.passwordNew, binding.passwordConfirm}) {
                editText.setTransformationMethod(isChecked
                        ? HideReturnsTransformationMethod.getInstance() : PasswordTransformationMethod.getInstance());
            }
        });
    }

    public void setMessageTitle(String msgTitle) {
        if (!TextUtils.isEmpty(msgTitle))
            this.messageTitle = msgTitle;
    }

    public void setMessageButtonNo(String msgNo) {
        this.messageButtonNo = msgNo;
    }

    public void setMessageButtonYes(String msgYes) {
        this.messageButtonYes = msgYes;
    }

    @Override
    public void show() {
        // The first super.show() runs onCreate, which creates the binding; touching the binding
        // before this line would fail on a dialog that was never shown.
        super.show();
        binding.dialogChangePassTvTitle.setText(messageTitle);
        // An empty label leaves the button with the text from the layout instead of hiding it.
        if (!TextUtils.isEmpty(messageButtonNo))
            binding.dialogChangePassBtnNo.setText(messageButtonNo);
        if (!TextUtils.isEmpty(messageButtonYes))
            binding.dialogChangePassBtnYes.setText(messageButtonYes);
    }

    @Override
    public void onClick(View view) {
        // Only the Yes and No buttons use this listener, so any click that is not No is handled as
        // Yes.
        if (view == binding.dialogChangePassBtnNo) {
            dismiss();
            return;
        }
        String oldPass = binding.passwordOld.getText().toString();
        String newPass = binding.passwordNew.getText().toString();
        String confirmPass = binding.passwordConfirm.getText().toString();
        // The checks run in order and only the first failing one sets an error; for example with
        // the right old password and a new "abc12", the empty check passes and the length check
        // fails because 5 is under 6.
        if (!oldPass.equals(CachedUtils.getPassword())) {
            binding.passwordOld.setError(getContext().getString(R.string.message_wrong_old_password));
        } else if (TextUtils.isEmpty(newPass)) {
            binding.passwordNew.setError(getContext().getString(R.string.message_new_pass_empty));
        } else if (newPass.length() < MIN_LENGTH) {
            binding.passwordNew.setError(getContext().getString(R.string.message_length_password_6));
        } else if (!newPass.equals(confirmPass)) {
            binding.passwordConfirm.setError(getContext().getString(R.string.message_retype_pass_again));
        } else {
            // The new password is stored before the listener runs, so a listener that reads
            // CachedUtils.getPassword() already sees it.
            CachedUtils.setPassword(newPass);
            Toast.makeText(getContext(), R.string.message_change_password_done, Toast.LENGTH_SHORT).show();
            if (listener != null)
                listener.onClickYes(newPass);
            dismiss();
        }
    }

    public void setOnClickListener(onClickChangePassListener listener) {
        this.listener = listener;
    }

    public interface onClickChangePassListener {
        void onClickYes(String editPassword);
    }
}
