/*
 * Single-field text dialog: setters record the title, starting text and button labels, and show()
 * writes them into the views each time it runs. Any button click closes the dialog; only Yes first
 * passes the current text to the listener.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.databinding.ItemDialogInputKtvBinding;

/**
 * Single text input (KTV id, device name, hotspot password). Yes hands the typed text to the
 * listener and closes; No only closes. Setters only store values; they are applied in show().
 */
public class InputKtvDialog extends BaseDialog implements View.OnClickListener {

    private ItemDialogInputKtvBinding binding;
    private String messageTitle = "";
    /**
     * Never null, since setInputKtv turns null into an empty string; show() relies on that when it
     * takes the length.
     */
    private String inputKtv = "";
    private String messageButtonNo, messageButtonYes;
    private onClickKTVInputListener listener;

    public InputKtvDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = ItemDialogInputKtvBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        binding.itemDialogTitleBtnYes.setOnClickListener(this);
        binding.itemDialogTitleBtnNo.setOnClickListener(this);
    }

    public void setMessageTitle(String msgTitle) {
        if (!TextUtils.isEmpty(msgTitle))
            this.messageTitle = msgTitle;
    }

    /**
     * Text the input starts with.
     */
    public void setInputKtv(String text) {
        this.inputKtv = text == null ? "" : text;
    }

    public void setMessageButtonNo(String msgNo) {
        this.messageButtonNo = msgNo;
    }

    public void setMessageButtonYes(String msgYes) {
        this.messageButtonYes = msgYes;
    }

    @Override
    public void show() {
        // Must come first: the first super.show() runs onCreate, which creates the binding used
        // below.
        super.show();
        binding.mdStyledDialogTitle.setText(messageTitle);
        binding.inputText.setText(inputKtv);
        // Places the cursor after the starting text, or at position 0 when it is empty.
        binding.inputText.setSelection(inputKtv.length());
        // A null or empty label hides that button.
        binding.itemDialogTitleBtnNo.setVisibility(TextUtils.isEmpty(messageButtonNo) ? View.GONE : View.VISIBLE);
        binding.itemDialogTitleBtnNo.setText(messageButtonNo);
        binding.itemDialogTitleBtnYes.setVisibility(TextUtils.isEmpty(messageButtonYes) ? View.GONE : View.VISIBLE);
        binding.itemDialogTitleBtnYes.setText(messageButtonYes);
    }

    @Override
    public void onClick(View view) {
        // With no listener set, Yes just closes like No; the text is passed exactly as typed,
        // spaces included.
        if (view == binding.itemDialogTitleBtnYes && listener != null) {
            listener.onClickYes(binding.inputText.getText().toString());
        }
        dismiss();
    }

    public void setOnClickListener(onClickKTVInputListener listener) {
        this.listener = listener;
    }

    public interface onClickKTVInputListener {
        void onClickYes(String text);
    }
}
