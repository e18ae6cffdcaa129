/*
 * Shows a confirmation dialog with a title, a description and up to three buttons, and reports a
 * Yes or No press to one registered listener. Callers set the texts, the Cancel flag and the
 * listener before calling show(). The setters only store values, and show() copies them into the
 * views that onCreate looked up. Yes and No call the listener and then dismiss, while Cancel only
 * dismisses.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;

public class MessageDialog extends BaseDialog implements View.OnClickListener {

    /**
     * Title and description start empty. Their setters ignore null or empty input, so an earlier
     * value stays in place.
     */
    private String messageTitle = "";
    private String messageDes ="";
    private MaterialTextView tvTitle, tvDes;
    /**
     * A null or empty button text makes show() hide that button instead of labelling it.
     */
    private String messageButtonNo, messageButtonYes;
    private MaterialTextView btnNo, btnYes,btnCancel;
    private onClickListener listener;
    private boolean isShowCancel = false;

    public MessageDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog_with_message);
        this.tvTitle = findViewById(R.id.md_styled_dialog_title);
        this.tvDes = findViewById(R.id.md_styled_dialog_description);
        this.btnNo = findViewById(R.id.item_dialog_title_btn_no);
        this.btnYes = findViewById(R.id.item_dialog_title_btn_yes);
        this.btnCancel = findViewById(R.id.item_dialog_title_btn_cancel);
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
        // Cancel is wired apart from onClick, so it closes the dialog without notifying the
        // listener.
        btnCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setMessageTitle (String msgContent){
        if (!TextUtils.isEmpty(msgContent))
            this.messageTitle = msgContent;
    }

    public void setMessageDes (String msgDes){
        if (!TextUtils.isEmpty(msgDes))
            this.messageDes = msgDes;
    }

    public void setMessageButtonNo (String msgNo){
        this.messageButtonNo = msgNo;
    }

    public void setShowCancel(boolean isShow){
        this.isShowCancel = isShow;
    }

    public void setMessageButtonYes (String msgYes){
         this.messageButtonYes = msgYes;
    }

    @Override
    public void show() {
        // super.show() runs first because on a first show it triggers onCreate, which finds the
        // views used below. Setters called after show() have no effect until the next show().
        super.show();
        tvTitle.setText(messageTitle);
        tvDes.setText(messageDes);

        if(isShowCancel){
            btnCancel.setVisibility(View.VISIBLE);
        } else {
            btnCancel.setVisibility(View.GONE);
        }

        // These buttons are only ever set to GONE here, never back to VISIBLE. A button hidden on
        // one show stays hidden on later shows of the same instance, even if its text is set
        // afterwards.
        if (!TextUtils.isEmpty(messageButtonNo))
            btnNo.setText(messageButtonNo);
        else
            btnNo.setVisibility(View.GONE);

        if (!TextUtils.isEmpty(messageButtonYes))
            btnYes.setText(messageButtonYes);
        else
            btnYes.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.item_dialog_title_btn_no:
                // The listener is optional, and it is called before dismiss() for both buttons.
                if(listener != null){
                    listener.onClickNo();
                }
                dismiss();
                break;
            case R.id.item_dialog_title_btn_yes:
                if(listener != null){
                    listener.onClickYes();
                }
                dismiss();
                break;
        }
    }

    public void setOnClickListener (onClickListener listener){
        this.listener = listener;
    }

    /**
     * Only the Yes and No buttons reach these callbacks; Cancel and other dismissals do not.
     */
    public interface onClickListener{
        void onClickNo();
        void onClickYes();
    }
}
