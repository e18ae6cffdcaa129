/*
 * onCreate adds two overlay windows: a hidden remove target pinned bottom-centre and the bubble at
 * the top-left. The bubble's touch listener drags it by rewriting floatingParams and updating its
 * layout. A gesture that stays within CLICK_SLOP counts as a tap and opens MainActivity. A longer
 * drag shows the target and, when the bubble overlaps it on release, stops the service. onDestroy
 * removes both windows, so each stopSelf path clears the screen. Adding these window types fails
 * unless the app holds the draw-over-other-apps permission.
 */
package com.syvitro.smartlist.remote.service;

import android.annotation.SuppressLint;
import android.app.Service;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.syvitro.smartlist.remote.databinding.FloatingWidgetLayoutBinding;
import com.syvitro.smartlist.remote.databinding.RemoveFloatingWidgetLayoutBinding;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;

/**
 * Floating bubble drawn over other apps while the user is in the system Wi-Fi settings. A tap
 * brings the remote back; dragging it onto the remove target at the bottom (or the close mark)
 * removes it and stops the service.
 */
public class FloatingWidgetService extends Service {
    /**
     * Pixels allowed on each axis before a touch becomes a drag. A move of 8 px right and 6 px
     * down is still a tap, but 11 px on either axis is a drag.
     */
    private static final int CLICK_SLOP = 10;

    private WindowManager mWindowManager;
    private FloatingWidgetLayoutBinding floatingBinding;
    private RemoveFloatingWidgetLayoutBinding removeBinding;
    private WindowManager.LayoutParams floatingParams;

    @Override
    public IBinder onBind(Intent intent) {
        // The service is only started, never bound.
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        mWindowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        LayoutInflater inflater = LayoutInflater.from(this);

        removeBinding = RemoveFloatingWidgetLayoutBinding.inflate(inflater);
        WindowManager.LayoutParams removeParams = createParams();
        removeParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        // GONE until a drag begins, so the target neither shows nor takes up space.
        removeBinding.getRoot().setVisibility(View.GONE);
        mWindowManager.addView(removeBinding.getRoot(), removeParams);

        floatingBinding = FloatingWidgetLayoutBinding.inflate(inflater);
        floatingParams = createParams();
        floatingParams.gravity = Gravity.TOP | Gravity.START;
        floatingParams.x = 0;
        // With TOP | START gravity, x and y are offsets from the top-left corner, so the bubble
        // starts on the left edge, 100 px down.
        floatingParams.y = 100;
        mWindowManager.addView(floatingBinding.getRoot(), floatingParams);

        floatingBinding.closeFloatingView.setOnClickListener(v -> stopSelf());
        // Only collapseView drags. The close mark has its own click listener and stops the service
        // at once.
        floatingBinding.collapseView.setOnTouchListener(new BubbleTouchListener());
    }

    @SuppressWarnings("deprecation")
    private WindowManager.LayoutParams createParams() {
        // From Android 8 (O), overlays must use TYPE_APPLICATION_OVERLAY; older releases use the
        // deprecated TYPE_PHONE.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // FLAG_NOT_FOCUSABLE leaves key input and focus with the app underneath. WRAP_CONTENT
        // keeps each window as small as its view.
        return new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
    }

    private boolean isOverRemoveView() {
        Rect removeRect = new Rect();
        Rect bubbleRect = new Rect();
        // Both rects are in screen coordinates, so they can be compared even though the two views
        // live in separate windows.
        removeBinding.removeImg.getGlobalVisibleRect(removeRect);
        floatingBinding.collapsedIv.getGlobalVisibleRect(bubbleRect);
        return Rect.intersects(removeRect, bubbleRect);
    }

    private void openRemote() {
        Intent intent = new Intent(this, MainActivity.class);
        // NEW_TASK is required to start an activity from a Service context. REORDER_TO_FRONT
        // brings an existing MainActivity forward instead of stacking another one.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
        startActivity(intent);
        stopSelf();
    }

    private class BubbleTouchListener implements View.OnTouchListener {
        /**
         * The window position and raw finger position recorded at ACTION_DOWN. Each move is
         * measured from these rather than from the previous move, so rounding errors do not add
         * up.
         */
        private int initialX, initialY;
        private float touchX, touchY;
        private boolean isMoved;

        @SuppressLint("ClickableViewAccessibility")
        @Override
        public boolean onTouch(View v, MotionEvent event) {
            switch (event.getAction()) {
                case MotionEvent.ACTION_DOWN:
                    initialX = floatingParams.x;
                    initialY = floatingParams.y;
                    touchX = event.getRawX();
                    touchY = event.getRawY();
                    isMoved = false;
                    return true;
                case MotionEvent.ACTION_MOVE:
                    // Raw screen coordinates are used because the view moves with the window, and
                    // view-relative values would shift under the finger. Example: down at (200,
                    // 300) with the window at (0, 100), then a move to (250, 290), gives dx 50 and
                    // dy -10, so the window goes to (50, 90) and the gesture becomes a drag.
                    int dx = (int) (event.getRawX() - touchX);
                    int dy = (int) (event.getRawY() - touchY);
                    if (Math.abs(dx) > CLICK_SLOP || Math.abs(dy) > CLICK_SLOP) {
                        isMoved = true;
                        removeBinding.getRoot().setVisibility(View.VISIBLE);
                    }
                    // The bubble follows the finger even inside the slop. Once isMoved is set it
                    // stays set for the rest of the gesture.
                    floatingParams.x = initialX + dx;
                    floatingParams.y = initialY + dy;
                    mWindowManager.updateViewLayout(floatingBinding.getRoot(), floatingParams);
                    return true;
                case MotionEvent.ACTION_UP:
                    // The overlap must be checked before the target is hidden on the next line,
                    // while it still has an on-screen rect.
                    boolean isRemove = isMoved && isOverRemoveView();
                    removeBinding.getRoot().setVisibility(View.GONE);
                    // A drag released away from the target leaves the bubble where it was dropped.
                    if (!isMoved) {
                        openRemote();
                    } else if (isRemove) {
                        stopSelf();
                    }
                    return true;
                default:
                    return false;
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Removing the windows here is what takes the bubble and target off screen on every exit:
        // tap, drop on target and close mark.
        if (floatingBinding != null)
            mWindowManager.removeView(floatingBinding.getRoot());
        if (removeBinding != null)
            mWindowManager.removeView(removeBinding.getRoot());
        floatingBinding = null;
        removeBinding = null;
    }
}
