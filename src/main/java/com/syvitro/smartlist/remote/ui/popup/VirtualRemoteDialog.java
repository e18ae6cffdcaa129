/*
 * Dialog-shaped on-screen remote with a direction pad, OK, replay and playlist buttons. Each tap
 * plays the zoom-in animation on the pressed button and passes an integer key code to
 * sendDataCommand, which starts SyrevioControlService with that code. The code is sent at once,
 * without waiting for the animation to finish. Tapping the surrounding container dismisses the
 * dialog.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.ImageButton;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.constants.ICommandConstants;
import com.syvitro.smartlist.remote.manager.ClientConnectManager;
import com.syvitro.smartlist.remote.service.SyrevioControlService;

/**
 * On-screen remote: each button sends one key code to SyrevioControlService, not through
 * mConnectMng.
 */
public class VirtualRemoteDialog extends BaseDialog implements View.OnClickListener, ICommandConstants {

    /**
     * Reloaded on every tap, so this field only holds the most recent animation instance.
     */
    private Animation animation;
    private Button ibtnOk;
	/**
	 * Kept from the constructor because sendDataCommand needs it to build and start the service
	 * intent.
	 */
	private Context mContext;
	private ImageButton ibtnKeyUp, ibtnKeyLeft, ibtnKeyDown,
	ibtnKeyRight, ibtnBack, ibtnMenu;
	private long lastTouchDown;
	private int CLICK_ACTION_THRESHHOLD = 200;
	private Handler mHandler = new Handler();
	public ClientConnectManager mConnectMng;
	private boolean isCheckSpeech;

	public void setmConnectMng(ClientConnectManager mConnectMng) {
		this.mConnectMng = mConnectMng;
	}

	public VirtualRemoteDialog(Context context) {
		super(context);
		mContext = context;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_virtual_remote);

        ibtnOk = findViewById(R.id.ibtn_ok);
        ibtnKeyUp = (ImageButton) findViewById(R.id.ibtn_key_up);
        ibtnKeyLeft = (ImageButton) findViewById(R.id.ibtn_key_left);
        ibtnKeyRight = (ImageButton) findViewById(R.id.ibtn_key_right);
        ibtnKeyDown = (ImageButton) findViewById(R.id.ibtn_key_down);
        ibtnMenu =  findViewById(R.id.ibtn_key_playlist);
        ibtnBack =  findViewById(R.id.ibtn_key_replay);
        ibtnKeyUp.setOnClickListener(this);
        ibtnKeyLeft.setOnClickListener(this);
        ibtnKeyRight.setOnClickListener(this);
        ibtnKeyDown.setOnClickListener(this);
        ibtnBack.setOnClickListener(this);
        ibtnMenu.setOnClickListener(this);
        // OK has its own listener because ibtnOk is a Button, while the shared startAnimation
        // helper only accepts an ImageButton.
        ibtnOk.setOnClickListener(new View.OnClickListener()
	    {
		    @Override
		    public void onClick(View v)
		    {
                animation = AnimationUtils.loadAnimation(mContext, R.anim.zoom_in_animation);
                ibtnOk.startAnimation(animation);
			    // OK sends 66, which the service receives under KEY_CONTROL_EVENT.
			    sendDataCommand(66);
		    }
	    });

        findViewById(R.id.dialogContainer).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
	}

	@Override
	public void onClick(View v) {
		// The view id picks both the button to animate and the code to send: up 105, left 112,
		// right 113, down 114, replay 111, playlist 82. Any other id does nothing.
		switch (v.getId()) {
		case R.id.ibtn_key_up:

            startAnimation(ibtnKeyUp);
            sendDataCommand(105);
			break;

		case R.id.ibtn_key_left:
			startAnimation(ibtnKeyLeft);
			sendDataCommand(112);
			break;

		case R.id.ibtn_key_right:

            startAnimation(ibtnKeyRight);
            sendDataCommand(113);
			break;
		case R.id.ibtn_key_down:
			startAnimation(ibtnKeyDown);
            sendDataCommand(114);
			break;
			
		// ibtnBack is bound to the replay id in onCreate, so this case animates it.
		case R.id.ibtn_key_replay:
			startAnimation(ibtnBack);
			sendDataCommand(111);
			break;

		case R.id.ibtn_key_playlist:
			startAnimation(ibtnMenu);
			sendDataCommand(82);
			break;
		default:
			break;
		}
	}

	/**
	 * Each call starts the service with a new intent carrying the code as the int extra
	 * KEY_CONTROL_EVENT; for example, tapping left delivers 112.
	 */
	private void sendDataCommand(int keyCode) {
        Intent intent = new Intent(mContext, SyrevioControlService.class);
        intent.putExtra("KEY_CONTROL_EVENT", keyCode);
        mContext.startService(intent);
	}

    /**
     * Loads a new animation on every call, so repeated taps restart the zoom on the pressed
     * button.
     */
    private void startAnimation(ImageButton bt) {
        animation = AnimationUtils.loadAnimation(mContext, R.anim.zoom_in_animation);
        bt.startAnimation(animation);
    }

}
