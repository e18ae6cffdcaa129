package com.syvitro.smartlist.remote.utils.touch.library;

/**
 * One touch on the screen, reduced to its kind.
 */
public class TouchEvent {

    /**
     * Only the kind is kept; no coordinates, times or pointer ids.
     */
    public enum Type {
        DOWN, MOVE, UP, CANCEL
    }

    private final Type mType;

    public TouchEvent(Type type) {
        this.mType = type;
    }

    public Type type() {
        return mType;
    }
}
