/*
 * Lets the user switch two score modes on and off, one for the app's own karaoke and one for
 * YouTube. setScoreMode and setConnectMng must be called before show: onCreate reads isScoreMode,
 * and both checkbox listeners send through mConnectMng. Each toggle writes the new value to
 * CachedUtils and sends command 99 with a mode-specific payload. The confirm button reports the
 * cached karaoke mode to the listener, and tapping the outer container dismisses.
 */
package com.syvitro.smartlist.remote.ui.popup;

import android.content.Context;
import android.os.Bundle;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseDialog;
import com.syvitro.smartlist.remote.manager.ClientConnectManager;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;

public class ScoreModeDialog extends BaseDialog {
  private TextView btnYes;

  public void setOnClickListener(onClickListener listener) {
    this.listener = listener;
  }

  onClickListener listener;
  FrameLayout frameLayout;

  public void setScoreMode(boolean scoreMode) {
    isScoreMode = scoreMode;
  }

  boolean isScoreMode;

  public void setConnectMng(ClientConnectManager connectMng) {
    mConnectMng = connectMng;
  }

  ClientConnectManager mConnectMng;

  public ScoreModeDialog(Context context) {
    super(context);
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.dialog_score_mode);
    btnYes = findViewById(R.id.item_dialog_title_btn_yes);
    frameLayout = findViewById(R.id.dialogContainer);
    CheckBox mCbCheckSyrevio = findViewById(R.id.cb_check_karaoke_syrevio);
    CheckBox mCbCheckYoutube = findViewById(R.id.cb_check_karaoke_youtube);
    // The box is ticked before its listener is attached, so setting the initial state sends no
    // command and writes nothing to the cache.
    mCbCheckSyrevio.setChecked(isScoreMode);

    mCbCheckSyrevio.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        DBLog.e("TAG", "onCheckedChangedSyrevio: " + isChecked);
        CachedUtils.setIsScoreMode(isChecked);
        // The payload is the mode code, a bar and the boolean's text, such as "26|true" or
        // "26|false".
        mConnectMng.sendCommand(99, "26|" + isChecked);
      }
    });

    // The YouTube box starts from the cached value, unlike the first box, which starts from the
    // field set by setScoreMode.
    mCbCheckYoutube.setChecked(CachedUtils.isScoreModeYT());
    mCbCheckYoutube.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
      @Override
      public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        DBLog.e("TAG", "onCheckedChangedYT: " + isChecked);
        CachedUtils.setScoreModeYT(isChecked);
        // Same format as the other box but with code 20, for example "20|false".
        mConnectMng.sendCommand(99, "20|" + isChecked);
      }
    });

    btnYes.setOnClickListener(view -> {
      // Reports the cached value, which reflects the latest toggle, rather than the isScoreMode
      // field passed in; listener must be set before the button is tapped.
      listener.onClick(CachedUtils.isScoreMode());
    });

    frameLayout.setOnClickListener(view -> {
      dismiss();
    });
  }

  public interface onClickListener {
    void onClick(boolean isOn);
  }
}
