/*
 * Lets the user enter a KTV id and passes it to the host MainActivity through senDataKTV: the
 * keyboard Done action sends code 1 with the trimmed text, and the confirm button sends code 2.
 * updateUI switches the layout on a state code: 1 shows the input with a confirm button, 2 hides
 * the input and shows a change-account button, and -10 clears the input and hides both buttons.
 * When the view is created the screen is put in state -10 and code 1 is sent with null. The
 * keyboard is shown after a delay through the custom keyboard or the system one, depending on a
 * cached setting.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.databinding.FragmentKtvBinding;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

public class KTVFragment extends BaseFragment implements ISyrevioConstants, View.OnClickListener {
    FragmentKtvBinding binding;
    MainActivity mainActivity;

    public static KTVFragment newInstance(Bundle bundle) {
        KTVFragment fragment = new KTVFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The host activity must be MainActivity; any other host makes this cast throw
        // ClassCastException.
        mainActivity = (MainActivity) getBaseActivity();
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentKtvBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.etKtvId.setOnTouchListener(onTouchListener);
        binding.etKtvId.addTextChangedListener(textWatcher);
        binding.etKtvId.setOnEditorActionListener(onEditorActionListener);

        binding.btnConfirm.setOnClickListener(this);
        binding.btnChangeAccount.setOnClickListener(this);
        binding.ivBack.setOnClickListener(this::onClick);

        updateUI(-10, null, false);
        mainActivity.senDataKTV(1, null);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Any code other than 1, 2 or -10 leaves the views unchanged. msg is written into the
     * information text in every handled state.
     */
    public void updateUI(int value, String msg, boolean isVisibleKeyboard) {
        switch (value) {
            case 1:
                binding.etKtvId.setVisibility(View.VISIBLE);
                binding.tvContact.setVisibility(View.VISIBLE);
                binding.tvKtvInformation.setText(msg);
                binding.tvKtvInformation.setVisibility(View.VISIBLE);
                binding.btnConfirm.setVisibility(View.VISIBLE);
                binding.btnChangeAccount.setVisibility(View.GONE);
                // The keyboard is shown in state 1 only when msg was null or empty, so that the
                // information text is empty.
                if (TextUtils.isEmpty(binding.tvKtvInformation.getText().toString())) {
                    showKeyboardCustom(binding.etKtvId);
                }
                break;
            case 2:
                binding.etKtvId.setVisibility(View.GONE);
                binding.tvContact.setVisibility(View.GONE);
                binding.tvKtvInformation.setText(msg);
                binding.tvKtvInformation.setVisibility(View.VISIBLE);
                binding.btnConfirm.setVisibility(View.GONE);
                binding.btnChangeAccount.setVisibility(View.VISIBLE);
                break;
            case -10:
                // The field is emptied first, so the emptiness check below always passes and only
                // isVisibleKeyboard decides whether the keyboard opens.
                binding.etKtvId.setText(null);
                binding.etKtvId.setVisibility(View.VISIBLE);
                binding.tvContact.setVisibility(View.VISIBLE);
                binding.tvKtvInformation.setText(msg);
                binding.tvKtvInformation.setVisibility(View.VISIBLE);
                binding.btnConfirm.setVisibility(View.GONE);
                binding.btnChangeAccount.setVisibility(View.GONE);
                if (TextUtils.isEmpty(binding.etKtvId.getText().toString()) && isVisibleKeyboard) {
                    showKeyboardCustom(binding.etKtvId);
                }
                break;
        }

    }


    /**
     * Each touch resets the screen to state -10, which also clears anything typed, and then opens
     * the keyboard; returning false lets the EditText handle the touch as usual.
     */
    private final View.OnTouchListener onTouchListener = new View.OnTouchListener() {
        @Override
        public boolean onTouch(View view, MotionEvent motionEvent) {
            updateUI(-10, null, false);
            showKeyboardCustom(binding.etKtvId);
            return false;
        }
    };

    private final TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // binding is checked because the watcher can still fire after onDestroyView has
            // cleared it; the hint is put back whenever the field is empty.
            if (binding != null && StringUtils.isEmptyString(binding.etKtvId.getText().toString())) {
                binding.etKtvId.setHint(R.string.ktv_hint_input_id);
            }
        }
    };

    private final TextView.OnEditorActionListener onEditorActionListener = new TextView.OnEditorActionListener() {
        @Override
        public boolean onEditorAction(TextView view, int actionId, KeyEvent keyEvent) {
            // Only the Done action sends the id. Returning false keeps the IME's default Done
            // handling as well.
            switch (actionId) {
                case EditorInfo.IME_ACTION_DONE:
                    try {
                        mainActivity.senDataKTV(1, binding.etKtvId.getText().toString().trim());
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
            return false;
        }
    };

    /**
     * Created along with the fragment, so the delayed keyboard task runs on the looper of the
     * thread that built this fragment.
     */
    private Handler mHandler = new Handler();

    /*
     * Shows the custom keyboard when it is enabled, otherwise the system keyboard.
     */
    private void showKeyboardCustom(EditText editText) {

        // Disable the EditText while the custom keyboard is being shown
        editText.setEnabled(!CachedUtils.hasCustomKeyboard());
        // After 350 ms the keyboard is shown, and the field is made focusable and enabled again on
        // both paths, undoing the disable above.
        mHandler.postDelayed(new Runnable() {
            public void run() {
                if (CachedUtils.hasCustomKeyboard()) {
                    getBaseActivity().showKeyboardLayout(editText, false);
                } else {
                    ApplicationUtils.showVirtualKeyboard(getBaseActivity(), editText);
                }
                editText.setFocusable(true);
                editText.setFocusableInTouchMode(true);
                editText.setEnabled(true);
            }
        }, 350);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            // Confirm sends code 2 with the trimmed field text, change account resets to state -10
            // with the keyboard requested, and back is passed on to the activity.
            case R.id.btn_confirm:
                mainActivity.senDataKTV(2, binding.etKtvId.getText().toString().trim());
                break;
            case R.id.btn_change_account:
                updateUI(-10, null, true);
                break;
            case R.id.iv_back:
                getBaseActivity().onBackPressed();
                break;
        }
    }
}
