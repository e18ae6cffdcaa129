/*
 * Gives Couchbase Lite a custom files directory: if a root path was given and a "datas" folder
 * already exists inside it, that folder is used, otherwise the platform default.
 */
package com.syvitro.smartlist.remote.data.couchbase;

import android.content.Context;

import com.couchbase.lite.android.AndroidContext;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.io.File;

public class SyrevioContext extends AndroidContext implements ISyrevioConstants {

    private String mRootPath;

    public SyrevioContext(Context context, String rootPath) {
        super(context);
        mRootPath = rootPath;
    }

    @Override
    public File getFilesDir() {
        if (!StringUtils.isEmptyString(mRootPath)) {
            File dirCouchbase = new File(mRootPath, "datas");
            // Only an existing directory is accepted; nothing is created here, so a missing folder
            // falls back.
            if (dirCouchbase.exists() && dirCouchbase.isDirectory()) {
                return dirCouchbase;
            }
        }
        return super.getFilesDir();
    }

}
