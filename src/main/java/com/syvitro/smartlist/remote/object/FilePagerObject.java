/*
 * Wraps one list of FileObject entries. The constructor and setter store the given list reference
 * directly.
 */
package com.syvitro.smartlist.remote.object;

import java.util.ArrayList;

public class FilePagerObject {
    private ArrayList<FileObject> listFile;

    public FilePagerObject(ArrayList<FileObject> listFile) {
        this.listFile = listFile;
    }

    public ArrayList<FileObject> getListFile() {
        return listFile;
    }

    public void setListFile(ArrayList<FileObject> listFile) {
        this.listFile = listFile;
    }
}
