/*
 * Builds a plain message dialog entirely in code: the Builder collects texts, colours, flags and
 * listeners, and the constructor turns them into a vertical layout of title, content and a
 * right-aligned button row. Layout values are read once, at construction. The callback and
 * autoDismiss are instead read from the kept Builder on each click. Title and content are added
 * only when their text is non-null, and the button row only when it holds at least one button.
 */
package com.syrevio.materialdialogs;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A simple message dialog built in code: title, optional content and up to two text buttons
 * (negative, positive), set up through Builder. A button shows only when its text is set.
 */
public class MaterialDialog extends Dialog {
    /**
     * Kept so the click handler reads callback and autoDismiss at click time; changing those on
     * the Builder after build still changes click behaviour, while texts and colours changed later
     * have no effect.
     */
    private final Builder mBuilder;

    /**
     * Button events; both methods do nothing here, so a subclass overrides only what it needs.
     */
    public static abstract class ButtonCallback {
        public void onPositive(MaterialDialog dialog) {
        }

        public void onNegative(MaterialDialog dialog) {
        }
    }

    protected MaterialDialog(Builder builder) {
        super(builder.context);
        this.mBuilder = builder;
        // Must come before setContentView below, since Android rejects window feature requests
        // once content has been set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        Context context = builder.context;
        float density = context.getResources().getDisplayMetrics().density;
        // All spacing derives from 24dp in pixels: at density 2.0 pad is 48px, so the root gets
        // 48px on the sides and top and 16px at the bottom (pad / 3), and content and button row
        // get 24px top gaps (pad / 2).
        int pad = (int) (24 * density);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad / 3);
        root.setMinimumWidth((int) (280 * density));
        root.setBackgroundColor(builder.backgroundColor);

        if (builder.title != null) {
            TextView title = new TextView(context);
            title.setText(builder.title);
            title.setTextColor(builder.titleColor);
            title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            title.setTypeface(Typeface.DEFAULT_BOLD);
            root.addView(title);
        }
        if (builder.content != null) {
            TextView content = new TextView(context);
            content.setText(builder.content);
            content.setTextColor(builder.contentColor);
            content.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
            content.setPadding(0, pad / 2, 0, 0);
            root.addView(content);
        }

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        buttons.setGravity(Gravity.END);
        buttons.setPadding(0, pad / 2, 0, 0);
        // Negative is added before positive, so with END gravity the positive button ends up
        // rightmost; addButton skips either one whose text is null.
        addButton(buttons, builder.negativeText, builder.negativeColor, false);
        addButton(buttons, builder.positiveText, builder.positiveColor, true);
        // With neither button text set, the empty row is left out so it adds no extra top gap.
        if (buttons.getChildCount() > 0) {
            root.addView(buttons);
        }

        setContentView(root);
        if (getWindow() != null) {
            // Gives the window behind the padded layout the same colour as the root.
            getWindow().setBackgroundDrawable(new ColorDrawable(builder.backgroundColor));
        }
        setCancelable(builder.cancelable);
        // One flag drives both back-key and outside-touch cancelling.
        setCanceledOnTouchOutside(builder.cancelable);
        if (builder.cancelListener != null) {
            // Fires only on cancel, not when a button click dismisses the dialog.
            setOnCancelListener(builder.cancelListener);
        }
    }

    /**
     * Null text adds nothing, which is how a Builder without positiveText or negativeText hides
     * that button.
     */
    private void addButton(LinearLayout parent, CharSequence text, int color, final boolean positive) {
        if (text == null) {
            return;
        }
        Button button = new Button(getContext(), null, android.R.attr.borderlessButtonStyle);
        button.setText(text);
        button.setTextColor(color);
        button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The callback runs before any dismiss, so it still sees the dialog showing; with
                // a null callback a click only dismisses, and only when autoDismiss is on.
                if (mBuilder.callback != null) {
                    if (positive) {
                        mBuilder.callback.onPositive(MaterialDialog.this);
                    } else {
                        mBuilder.callback.onNegative(MaterialDialog.this);
                    }
                }
                // With autoDismiss false the dialog stays open after the click unless the callback
                // closes it.
                if (mBuilder.autoDismiss) {
                    dismiss();
                }
            }
        });
        parent.addView(button);
    }

    /**
     * Setters return this for chaining; defaults are a white background, black title and button
     * text, dark gray content, and autoDismiss and cancelable on.
     */
    public static class Builder {
        protected final Context context;
        protected int backgroundColor = Color.WHITE;
        protected CharSequence title;
        protected int titleColor = Color.BLACK;
        protected CharSequence content;
        protected int contentColor = Color.DKGRAY;
        protected CharSequence positiveText;
        protected int positiveColor = Color.BLACK;
        protected CharSequence negativeText;
        protected int negativeColor = Color.BLACK;
        protected boolean autoDismiss = true;
        protected boolean cancelable = true;
        protected ButtonCallback callback;
        protected DialogInterface.OnCancelListener cancelListener;

        public Builder(Context context) {
            this.context = context;
        }

        public Builder backgroundColor(int color) {
            this.backgroundColor = color;
            return this;
        }

        public Builder title(CharSequence title) {
            this.title = title;
            return this;
        }

        public Builder titleColor(int color) {
            this.titleColor = color;
            return this;
        }

        public Builder content(CharSequence content) {
            this.content = content;
            return this;
        }

        public Builder content(int contentRes) {
            return content(context.getText(contentRes));
        }

        public Builder contentColor(int color) {
            this.contentColor = color;
            return this;
        }

        /**
         * Button texts come only from string resources, resolved at once through getText, so an
         * invalid id throws here rather than at build.
         */
        public Builder positiveText(int textRes) {
            this.positiveText = context.getText(textRes);
            return this;
        }

        public Builder positiveColor(int color) {
            this.positiveColor = color;
            return this;
        }

        public Builder negativeText(int textRes) {
            this.negativeText = context.getText(textRes);
            return this;
        }

        public Builder negativeColor(int color) {
            this.negativeColor = color;
            return this;
        }

        /** When true (the default), a button click also closes the dialog. */
        public Builder autoDismiss(boolean autoDismiss) {
            this.autoDismiss = autoDismiss;
            return this;
        }

        public Builder cancelable(boolean cancelable) {
            this.cancelable = cancelable;
            return this;
        }

        public Builder callback(ButtonCallback callback) {
            this.callback = callback;
            return this;
        }

        public Builder cancelListener(DialogInterface.OnCancelListener listener) {
            this.cancelListener = listener;
            return this;
        }

        public MaterialDialog build() {
            // Each call makes a new dialog; all dialogs built from one Builder share it for click
            // handling.
            return new MaterialDialog(this);
        }
    }
}
