/*
 * Two-button dialog for music playback. The caller sets texts and a listener before showing it,
 * and show() copies the stored title and yes label onto the views. The yes button reports
 * onClickYes and closes the dialog. The stop-music button reports onClickStopMusic and leaves the
 * dialog open.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.google.android.material.textview.MaterialTextView;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;

public class StopMusicModeDialog extends BaseDialog implements View.OnClickListener {

    private MaterialTextView tvTitle;

    private MaterialTextView btnYes;

    private MaterialTextView btnStopMusic;

    private String messageTitle = "";
    private String messageDes = "";
    private String messageButtonNo;
    private String messageButtonYes;
    private boolean isShowCancel = false;

    public StopMusicModeDialog(Context context) {
        super(context);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog_music_controller);
        tvTitle =  findViewById(R.id.md_styled_dialog_title);
        btnYes =  findViewById(R.id.item_dialog_title_btn_yes);
        btnStopMusic =  findViewById(R.id.item_dialog_title_btn_stop_music);

        btnYes.setOnClickListener(this);
        btnStopMusic.setOnClickListener(this);
    }

    /**
     * A null or empty title is ignored, so any title set earlier is kept.
     */
    public void setMessageTitle(String messageTitle)
    {
        if (!TextUtils.isEmpty(messageTitle))
            this.messageTitle = messageTitle;
    }

    public void setMessageDes(String messageDes) {
        if (!TextUtils.isEmpty(messageDes))
            this.messageDes = messageDes;
    }

    public void setMessageButtonNo(String messageButtonNo) {
        this.messageButtonNo = messageButtonNo;
    }

    public void setShowCancel(boolean showCancel) {
        isShowCancel = showCancel;
    }

    /**
     * A null or empty label makes show() hide the yes button instead of keeping the layout's
     * default text.
     */
    public void setMessageButtonYes(String messageButtonYes) {
        this.messageButtonYes = messageButtonYes;
    }

    @Override
    public void show() {
        super.show();


        // Views are filled after super.show() because Dialog.show() runs onCreate on first
        // display, which binds tvTitle and btnYes. Setting text before that would use fields that
        // are still null.
        tvTitle.setText(messageTitle);

        // This branch never sets the button back to visible, so after it has been hidden, a later
        // show with a label updates the text but the button stays gone.
        if (!TextUtils.isEmpty(messageButtonYes))
            btnYes.setText(messageButtonYes);
        else
            btnYes.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId())
        {
            case R.id.item_dialog_title_btn_yes:
                if (listener != null)
                    listener.onClickYes();
                dismiss();
                break;
            // Stop-music does not dismiss; the listener decides whether the dialog closes.
            case R.id.item_dialog_title_btn_stop_music:
                if (listener != null)
                    listener.onClickStopMusic();
                break;
        }
    }

    /**
     * May be null; a tap on yes then only dismisses, and a tap on stop-music does nothing.
     */
    private onClickListener listener;

    public void setOnClickListener(onClickListener listener)
    {
        this.listener = listener;
    }

    public interface onClickListener
    {
        void onClickYes();
        void onClickStopMusic();
    }
}
