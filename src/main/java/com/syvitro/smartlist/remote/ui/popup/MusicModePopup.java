/*
 * Shows a dialog with six amount checkboxes and, when Yes is pressed, reports the checked amounts
 * as one string. Each checkbox listener copies its state into a matching boolean field, and
 * onClick reads those fields to build the string, so the checkboxes are not queried at press time.
 * Title, button labels and listener are stored by setters and applied in show(), so the setters
 * must be called first. No calls onClickNo, and both buttons dismiss the dialog.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;

public class MusicModePopup extends BaseDialog implements View.OnClickListener {
    public MusicModePopup(Context context) {
        super(context);
    }

    /**
     * The title defaults to empty, and its setter ignores null or empty input.
     */
    private String messageTitle = "";
    private String messageDes ="";
    private TextView tvTitle;
    private String messageButtonNo, messageButtonYes;
    private TextView btnNo, btnYes;
    private MusicModePopup.onClickListener listener;

    CheckBox cb10k,cb20k,cb50k,cb100k,cb200k,cb500k;
    /**
     * These flags start false and change only through the checkbox change listeners set in
     * onCreate. They can differ from a box's state only if that box is checked before those
     * listeners are attached.
     */
    boolean is10k ,is20k ,is50k ,is100k ,is200k ,is500k ;
    /**
     * This builder is cleared each time Yes is pressed, so each press reports only the current
     * amounts.
     */
    StringBuilder money = new StringBuilder();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.item_dialog_music_box);
        this.tvTitle = findViewById(R.id.md_styled_dialog_title);
        this.btnNo = findViewById(R.id.item_dialog_title_btn_no);
        this.btnYes = findViewById(R.id.item_dialog_title_btn_yes);
        this.cb10k = findViewById(R.id.cb_10_k);
        this.cb20k = findViewById(R.id.cb_20_k);
        this.cb50k = findViewById(R.id.cb_50_k);
        this.cb100k = findViewById(R.id.cb_100_k);
        this.cb200k = findViewById(R.id.cb_200_k);
        this.cb500k = findViewById(R.id.cb_500_k);
        cb10k.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                is10k = b;
            }
        });
        cb20k.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                is20k = b;
            }
        });
        cb50k.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                is50k = b;
            }
        });
        cb100k.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                is100k = isChecked;
            }
        });
        cb200k.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                is200k = b;
            }
        });
        cb500k.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
                is500k = b;
            }
        });
        btnYes.setOnClickListener(this);
        btnNo.setOnClickListener(this);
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

    public void setMessageButtonYes (String msgYes){
        this.messageButtonYes = msgYes;
    }

    @Override
    public void show() {
        super.show();
        // Only the title is applied. A null or empty button text hides that button, and nothing
        // here makes it visible again.
        tvTitle.setText(messageTitle);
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
                if(listener != null){
                    listener.onClickNo();
                }
                dismiss();
                break;
            case R.id.item_dialog_title_btn_yes:
                money.setLength(0);
                // Amounts are appended in fixed ascending order, each followed by a comma,
                // whatever order the boxes were checked in. With 100 and 20 checked the result is
                // "20,100,", and with none checked it is an empty string.
                if(is10k){
                    money.append("10,");
                }
                if(is20k){
                    money.append("20,");
                }
                if(is50k){
                    money.append("50,");
                }
                if(is100k){
                    money.append("100,");
                }
                if(is200k){
                    money.append("200,");
                }
                if(is500k){
                    money.append("500,");
                }
                // Without a listener the string is still built but then discarded, and the dialog
                // still closes.
                if(listener != null){
                    String amounts = money.toString();
                    listener.onClickYes(amounts);
                }
                dismiss();
                break;
        }
    }

    public void setOnClickListener (onClickListener listener){
        this.listener = listener;
    }

    public interface onClickListener{
        void onClickNo();
        /**
         * amount holds the comma-terminated list built in onClick and is empty when nothing is
         * checked.
         */
        void onClickYes(String amount);

    }
}
