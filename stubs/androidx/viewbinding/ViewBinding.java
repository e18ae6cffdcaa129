/*
 * Stand-in for androidx.viewbinding:viewbinding (no registry here serves it): the interface that the
 * generated *Binding classes implement. Only the member they and the app call.
 */
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
