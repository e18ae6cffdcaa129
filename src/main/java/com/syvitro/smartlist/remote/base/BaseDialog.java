package com.syvitro.smartlist.remote.base;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;

import com.syvitro.smartlist.remote.R;

/**
 * Common dialog: HN_Dialog theme, no title, transparent full-screen window. The close listener
 * fires once each time a showing dialog is dismissed.
 */
public class BaseDialog extends Dialog {

    private OnCloseDialogListener onCloseDialogListener;
    private int windowAnimations;

    public BaseDialog(Context context) {
        super(context, R.style.HN_Dialog);
        // Must come before any setContentView call.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            // Saved so that setAnimation(true) can restore the theme animation after it was turned
            // off.
            windowAnimations = window.getAttributes().windowAnimations;
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Set after setContentView, which resets a floating window to wrap_content.
        Window window = getWindow();
        if (window != null) {
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        }
    }

    /**
     * Turns the theme's enter/exit window animation on or off.
     */
    public void setAnimation(boolean enable) {
        Window window = getWindow();
        if (window != null) {
            // 0 means no animation resource.
            window.setWindowAnimations(enable ? windowAnimations : 0);
        }
    }

    public void setOnCloseDialogListener(OnCloseDialogListener onCloseDialogListener) {
        this.onCloseDialogListener = onCloseDialogListener;
    }

    @Override
    public void dismiss() {
        // Read before super.dismiss, so dismissing a dialog that is not showing, or dismissing
        // twice, does not call onClose.
        boolean wasShowing = isShowing();
        super.dismiss();
        if (wasShowing && onCloseDialogListener != null) {
            onCloseDialogListener.onClose();
        }
    }

    public interface OnCloseDialogListener {
        void onClose();
    }
}
