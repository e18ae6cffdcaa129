/*
 * Builds one tag label whose whole look is read once from the container's tag fields: text color,
 * text size in pixels, padding, and a GradientDrawable background with fill, corner radius and a
 * border whose width is rounded to whole pixels. The full text is kept even when the shown label
 * is shortened. The click listener is looked up on the container at click time, so a listener set
 * after the tag was made still gets the event.
 */
package com.syvitro.smartlist.remote.widget.androidtagview;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * One tag of a TagContainerLayout: a rounded, bordered label. A click reports the tag's index in
 * its container and its full text, even when the label is shortened to tag_max_length.
 */
@SuppressLint("ViewConstructor")
public class TagView extends TextView {

    public interface OnTagClickListener {
        void onTagClick(int position, String text);
    }

    private final String mTagText;

    TagView(Context context, String text, final TagContainerLayout container) {
        super(context);
        this.mTagText = text;
        String label = text;
        // Shortens only when a positive limit is set: with tagMaxLength 5, "Karaoke" shows as
        // "Karao..." while getTagText still returns "Karaoke". A limit of 0 or less shows the
        // whole text.
        if (container.tagMaxLength > 0 && text.length() > container.tagMaxLength) {
            label = text.substring(0, container.tagMaxLength) + "...";
        }
        setText(label);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
        setGravity(Gravity.CENTER);
        setTextColor(container.tagTextColor);
        setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, container.tagTextSize);
        setPadding(container.tagHorizontalPadding, container.tagVerticalPadding,
                container.tagHorizontalPadding, container.tagVerticalPadding);

        GradientDrawable background = new GradientDrawable();
        background.setColor(container.tagBackgroundColor);
        background.setCornerRadius(container.tagCornerRadius);
        background.setStroke(Math.round(container.tagBorderWidth), container.tagBorderColor);
        setBackground(background);

        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                OnTagClickListener listener = container.getOnTagClickListener();
                if (listener != null) {
                    // The index is found at click time, so it stays correct after tags before this
                    // one are removed; indexOfChild gives -1 if this tag is no longer a child.
                    listener.onTagClick(container.indexOfChild(TagView.this), mTagText);
                }
            }
        });
    }

    public String getTagText() {
        return mTagText;
    }
}
