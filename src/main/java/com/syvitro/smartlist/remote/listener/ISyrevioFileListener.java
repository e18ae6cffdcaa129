/*
 * Callback passing a FileObject together with its int position to implementers.
 */
package com.syvitro.smartlist.remote.listener;

import com.syvitro.smartlist.remote.object.FileObject;

public interface ISyrevioFileListener {
    void onAction(FileObject fileObject, int position);
}
