/*
 * Turns key events from an Android KeyboardView into edits on one bound EditText, or into calls on
 * the owning MainActivity. onKey handles the key codes: -5 deletes the character before the
 * cursor, -2 asks the activity to refresh its keyboard view, -102 hides the keyboard and sends the
 * trimmed text, and any other code is inserted uppercased at the cursor. onPress and onRelease
 * work as a pair through isPress and the handler: holding delete for 500 ms clears the whole
 * field. Text edits are skipped until setmEditText supplies a field, and onDestroy cancels any
 * pending timer.
 */
package com.syvitro.smartlist.remote.listener;

import android.inputmethodservice.Keyboard;
import android.inputmethodservice.KeyboardView;
import android.os.Handler;
import android.widget.EditText;

import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

public class KeyboardListener implements KeyboardView.OnKeyboardActionListener, ISyrevioConstants {
    public static final String TAG = KeyboardListener.class.getSimpleName();
    /**
     * Set by onPress and cleared by onRelease; the delayed clear only acts if this is still true
     * when it runs.
     */
    private boolean isPress;
    /**
     * Built with the constructing thread's Looper, so the listener must be created on a thread
     * that has one, such as the main thread.
     */
    private Handler handler = new Handler();
    /**
     * Null until setmEditText is called; every path that edits text checks it first.
     */
    private EditText mEditText;
    private MainActivity mContext;

    public KeyboardListener(MainActivity context) {
        mContext = context;
    }

    @Override
    public void onKey(int primaryCode, int[] keyCodes) {
        switch (primaryCode) {
            // Same value as Keyboard.KEYCODE_DELETE, which onPress also watches for the
            // hold-to-clear timer.
            case -5:
                if (mEditText != null) {
                    deleteSelection(mEditText);
                }
                break;
            case -2:
                if (mContext != null) {
                    mContext.updateKeyboardView();
                }
                break;
            case -102:
                if (mContext != null) {
                    mContext.hideKeyboardLayout();
                    if (mEditText != null) {
                        // The keyboard is hidden first, then the trimmed text is sent with 1 as
                        // the first argument.
                        mContext.senDataKTV(1, mEditText.getText().toString().trim());
                    }
                }
                break;
            default:
                if (mEditText != null) {
                    // Any other code is treated as a character and uppercased, e.g. 97 ('a')
                    // inserts 'A' at the cursor.
                    updateSelection(Character.toUpperCase((char) primaryCode), mEditText);
                }
        }
    }

    @Override
    public void onPress(int primaryCode) {
        isPress = true;
        // Only delete starts the timer; other keys just set isPress.
        if (primaryCode == Keyboard.KEYCODE_DELETE) {
            if (mEditText != null) {
                // Holding delete clears the whole text
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (isPress) {
                            mEditText.setText("");
                        }
                    }
                }, 500);
            }
        }
    }

    @Override
    public void onRelease(int primaryCode) {
        isPress = false;
        if (handler != null) {
            // Passing null removes every pending runnable on this handler, which cancels the
            // hold-to-clear timer.
            handler.removeCallbacksAndMessages(null);
        }
    }

    @Override
    public void onText(CharSequence text) {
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


    /**
     * Splits the text at the cursor, drops the last character of the left part and rejoins, e.g.
     * "ABCD" with the cursor at 2 becomes "ACD" with the cursor at 1; with the cursor at 0 nothing
     * is removed and the cursor is clamped to 0.
     */
    private void deleteSelection(EditText mEditText) {
        int i = mEditText.getSelectionStart();
        String oldString = mEditText.getText().toString();
        String firstUnit = oldString.substring(0, i);
        String seconUnitd;
        if (firstUnit.length() == oldString.length()) {
            seconUnitd = "";
        } else {
            seconUnitd = oldString.substring(i, oldString.length());
        }
        if (firstUnit.length() > 0) {
            firstUnit = firstUnit.substring(0, firstUnit.length() - 1);
        }
        mEditText.setText(firstUnit + seconUnitd);
        int result = i - 1;
        mEditText.setSelection(result < 0 ? 0 : result);
    }

    /**
     * Inserts the character at the cursor and puts the cursor just after it, e.g. "AC" with the
     * cursor at 1 and 'B' gives "ABC" with the cursor at 2.
     */
    private void updateSelection(char kcode, EditText mEditText) {
        int i = mEditText.getSelectionStart();
        String oldString = mEditText.getText().toString();
        String firstUnit = oldString.substring(0, i);
        String seconUnitd;
        if (firstUnit.length() == oldString.length()) {
            seconUnitd = "";
        } else {
            seconUnitd = oldString.substring(i, oldString.length());
        }
        firstUnit = firstUnit + kcode;
        mEditText.setText(firstUnit + seconUnitd);
        int result = i + 1;
        mEditText.setSelection(result);
    }

    public EditText getmEditText() {
        return mEditText;
    }

    public void setmEditText(EditText mEditText) {
        this.mEditText = mEditText;
    }

    /**
     * Removes any pending hold-to-clear runnable so it cannot run after the owner is destroyed.
     */
    public void onDestroy() {
        if (handler != null) {
            handler.removeCallbacksAndMessages(null);
        }
    }
}
