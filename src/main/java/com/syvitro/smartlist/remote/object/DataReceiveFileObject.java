/*
 * Wraps a list of FileObject entries together with the directory they came from and a box type
 * code. isCheckConnectUsb decides from these three values whether a listing counts as a usable
 * connection. A non-empty list always gives true. Otherwise the decision rests on the parent path
 * alone.
 */
package com.syvitro.smartlist.remote.object;

import com.syvitro.smartlist.remote.constants.ISyrevioConstants;

import java.util.ArrayList;

public class DataReceiveFileObject implements ISyrevioConstants {
    private String parent;
    private ArrayList<FileObject> listFileObjects;
    private int typeBox;

    public DataReceiveFileObject(String parent, ArrayList<FileObject> value, int typeBox) {
        this.parent = parent;
        this.listFileObjects = value;
        this.typeBox = typeBox;

    }

    public String getParentDirectory() {
        return parent;
    }

    public void setParentDirectory(String parent) {
        this.parent = parent;
    }

    public ArrayList<FileObject> getListFileObjects() {
        return listFileObjects;
    }

    public void setListFileObjects(ArrayList<FileObject> listFileObjects) {
        this.listFileObjects = listFileObjects;
    }

    public boolean isCheckConnectUsb() {
        String checkDir = "/mnt/storage";
        // The root to compare against depends on the type code: 96 selects "/mnt/storage", and any
        // other value selects "/mnt/media_rw".
        if (typeBox != 96) {
            checkDir = "/mnt/media_rw";
        }
        // Any entry at all gives true. A null or empty list falls through to the path test. That
        // test needs a non-null parent.
        if (listFileObjects != null) {
            if (listFileObjects.size() > 0) {
                return true;
            }
            // An empty listing still passes when the parent is neither the chosen root nor a bare
            // number. For example, with typeBox 96, "/mnt/storage/usb1" gives true and
            // "/mnt/storage" gives false.
            return !parent.equals(checkDir) && !isCheckUrlRoot();
        }
        return !parent.equals(checkDir) && !isCheckUrlRoot();
    }

    /**
     * True only when parent parses as an int, such as "3" or "-12". Input like "/mnt", "3.5" or a
     * null parent throws inside the try and returns false.
     */
    public boolean isCheckUrlRoot() {
        try {
            Integer.parseInt(parent);
            return true;
        } catch (Exception ex) {
            return false;
        }
    }
}
