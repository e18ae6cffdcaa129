package com.syvitro.smartlist.remote.utils.touch.library;

import android.view.MotionEvent;

import io.reactivex.Observable;
import io.reactivex.subjects.PublishSubject;

/**
 * Turns the touches an activity dispatches into a stream of TouchEvents.
 */
public class Touch {
    /**
     * A PublishSubject replays nothing: subscribers get only the touches that come after they
     * subscribe.
     */
    private final PublishSubject<TouchEvent> mSubject = PublishSubject.create();

    public Observable<TouchEvent> observe() {
        return mSubject;
    }

    /**
     * Publishes down, move, up and cancel; other actions are ignored. Returns whether one was
     * published.
     */
    public boolean dispatchTouchEvent(MotionEvent event) {
        TouchEvent.Type type;
        // The masked action keeps secondary-finger ACTION_POINTER_DOWN and ACTION_POINTER_UP
        // separate, so those fall to the default case and are dropped.
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                type = TouchEvent.Type.DOWN;
                break;
            case MotionEvent.ACTION_MOVE:
                type = TouchEvent.Type.MOVE;
                break;
            case MotionEvent.ACTION_UP:
                type = TouchEvent.Type.UP;
                break;
            case MotionEvent.ACTION_CANCEL:
                type = TouchEvent.Type.CANCEL;
                break;
            default:
                return false;
        }
        // Emitted synchronously, on the thread that called this method.
        mSubject.onNext(new TouchEvent(type));
        return true;
    }
}
