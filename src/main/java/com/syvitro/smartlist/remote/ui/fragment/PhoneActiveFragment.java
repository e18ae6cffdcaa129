/*
 * Collects a phone number through an on-screen number keyboard built from the number keyboard
 * resource, and passes it on to a check screen. The keyboard listener turns each key code into a
 * character and rewrites the edit field around the caret through updateSelection or
 * deleteSelection. A text watcher on the same field swaps the message line between a bonus hint
 * and an empty-phone hint as text appears or disappears. gotoCheckFragment reads that field and
 * hands it on in a bundle under "phone_number". Everything goes through binding, which exists only
 * between onCreateView and onDestroyView.
 */
package com.syvitro.smartlist.remote.ui.fragment;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.base.BaseFragment;
import com.syvitro.smartlist.remote.databinding.FragmentActiveEnterPhoneBinding;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

public class PhoneActiveFragment extends BaseFragment {
    /**
     * Set in onCreateView and cleared in onDestroyView, so the keyboard listener and
     * gotoCheckFragment must only run while the view exists.
     */
    FragmentActiveEnterPhoneBinding binding;
    private Keyboard keyboardNumber;

    /**
     * With a null bundle no arguments are set, so getArguments later returns null.
     */
    public static PhoneActiveFragment newInstance(Bundle bundle) {
        PhoneActiveFragment fragment = new PhoneActiveFragment();
        if (bundle != null) {
            fragment.setArguments(bundle);
        }
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        binding = FragmentActiveEnterPhoneBinding.inflate(inflater, container, false);

        RelativeLayout rootLayout = binding.getRoot();

        showButtonBack(true);

        return rootLayout;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);


        // Runs here rather than in onCreate because it reads binding.keyboardView, which exists
        // only after onCreateView.
        setUpKeyboard();

        binding.edPhoneNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Trimming makes whitespace-only text count as empty, so " " shows
                // info_phone_empty. Each setText from the keyboard also fires this watcher, so the
                // hint follows every key press.
                binding.tvMessageBonusActive.setText(s.toString().trim().length() > 0 ? getString(R.string.info_bonus_box_active) : getString(R.string.info_phone_empty));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

    }

    public void setUpKeyboard() {

        // Turns off the key preview popup shown when a key is pressed.
        binding.keyboardView.setPreviewEnabled(false);
        keyboardNumber = new Keyboard(getBaseActivity(), R.xml.number);

        binding.keyboardView.setKeyboard(keyboardNumber);
        binding.keyboardView.setOnKeyboardActionListener(keyboardListener);
    }

    public KeyboardView.OnKeyboardActionListener keyboardListener = new KeyboardView.OnKeyboardActionListener() {
        @Override
        public void onPress(int i) {

        }

        @Override
        public void onRelease(int i) {

        }

        @Override
        public void onKey(int i, int[] ints) {
            // Delete is the only special code handled; every other code is treated as a character
            // to insert.
            if (i == Keyboard.KEYCODE_DELETE) {
                deleteSelection();
            } else {
                // The key code is taken as the character itself, so code 49 becomes '1';
                // upper-casing leaves digits unchanged.
                char code = (char) i;
                code = Character.toUpperCase(code);
                updateSelection(code);
            }
        }

        @Override
        public void onText(CharSequence charSequence) {

        }

        @Override
        public void swipeLeft() {

        }

        @Override
        public void swipeRight() {

        }

        @Override
        public void swipeDown() {

        }

        @Override
        public void swipeUp() {

        }
    };

    /**
     * Inserts one character at the caret by rebuilding the whole text. Example: text "0912", caret
     * 2, code '3' gives left "09", right "12", new text "09312", caret moved to 3. Only the
     * selection start is used, so any selected text is kept after the inserted character.
     */
    private void updateSelection(char code) {

        int caretPosition = binding.edPhoneNumber.getSelectionStart();
        String currTxt = binding.edPhoneNumber.getText().toString();
        String leftPart = currTxt.substring(0, caretPosition);
        // When the caret is at the end, the right part is empty; otherwise it is everything from
        // the caret on.
        String rightPart = leftPart.length() == currTxt.length() ? "" : currTxt.substring(caretPosition, currTxt.length());
        String newTxt = leftPart + code;

        binding.edPhoneNumber.setText(newTxt + rightPart);
        binding.edPhoneNumber.setSelection(caretPosition + 1);

    }

    /**
     * Removes the character before the caret, like a backspace. Example: "0912" with caret 2
     * becomes "012" with caret 1. With the caret at 0 nothing is removed and Math.max keeps the
     * caret at 0.
     */
    private void deleteSelection() {

        int caretPosition = binding.edPhoneNumber.getSelectionStart();
        String currTxt = binding.edPhoneNumber.getText().toString();
        String leftPart = currTxt.substring(0, caretPosition);
        String rightPart = leftPart.length() == currTxt.length() ? "" : currTxt.substring(caretPosition, currTxt.length());
        String newTxt = leftPart.length() > 0 ? leftPart.substring(0, leftPart.length() - 1) : leftPart;

        binding.edPhoneNumber.setText(newTxt + rightPart);
        binding.edPhoneNumber.setSelection(Math.max(caretPosition - 1, 0));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding stops the fragment holding the view after it is gone; any later
        // access to binding fails with a null pointer.
        binding = null;
    }

    public void gotoCheckFragment() {

        // Only a field that StringUtils.isEmptyString reports as non-empty is sent on; otherwise
        // the empty-phone hint is shown and the screen stays.
        if (!StringUtils.isEmptyString(binding.edPhoneNumber.getText().toString())) {
            Bundle bundle = new Bundle();
            bundle.putString("phone_number", binding.edPhoneNumber.getText().toString());
            getBaseActivity().changeFragmentBundle(FragmentEnums.CHECK_ACTIVE, true, bundle);
        } else {
            binding.tvMessageBonusActive.setText(getString(R.string.info_phone_empty));
        }

    }
}
