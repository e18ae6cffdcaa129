package com.syvitro.smartlist.remote.ui.activity;

import android.os.Bundle;
import android.util.Patterns;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseActivity;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

/**
 * KAM set-up: the KAM server IP (checked on Done, stored when valid) and the room this tablet
 * belongs to. Back tells what is still missing before it closes.
 */
public class SetupKAMActivity extends BaseActivity {

    private EditText edIp;
    private TextView tvRoomName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kam);
        edIp = findViewById(R.id.ed_ip);
        tvRoomName = findViewById(R.id.tv_room_name);
        edIp.setText(CachedUtils.getIpKAM());
        tvRoomName.setText(CachedUtils.getRoomKAM());

        edIp.setOnEditorActionListener((v, actionId, event) -> {
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                saveIp();
            }
            return false;
        });

    }

    /**
     * Stores the typed IP when it is a valid IPv4 address; returns whether it was.
     */
    private boolean saveIp() {
        String ip = edIp.getText().toString().trim();
        if (!Patterns.IP_ADDRESS.matcher(ip).matches()) {
            showToast(R.string.message_ip_kam_fail);
            return false;
        }
        CachedUtils.setIpKAM(ip);
        return true;
    }

    @Override
    public void onBackPressed() {
        if (saveIp() && StringUtils.isEmptyString(CachedUtils.getRoomKAM())) {
            showToast(R.string.message_room_kam_fail);
        }
        super.onBackPressed();
    }
}
