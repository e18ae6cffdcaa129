package com.syrevio.socket.constants;

/**
 * Marker for classes that speak the box command protocol; the command codes themselves are in
 * the app's ICommandConstants.
 */
public interface Commands {
}
