/*
 * Wraps a list of SyrevioDataObject entries for one page. It reports the page as full at a fixed
 * size of 10 and appends items under a lock on the list.
 */
package com.syvitro.smartlist.remote.object;

import java.util.ArrayList;

public class PageObject {
    private ArrayList<SyrevioDataObject> listSyrevioDataObjects;

    public PageObject(ArrayList<SyrevioDataObject> listSyrevioDataObjects) {
        this.listSyrevioDataObjects = listSyrevioDataObjects;
    }

    public ArrayList<SyrevioDataObject> getListSyrevioDataObjects() {
        return listSyrevioDataObjects;
    }

    public void setListSyrevioDataObjects(ArrayList<SyrevioDataObject> listSyrevioDataObjects) {
        this.listSyrevioDataObjects = listSyrevioDataObjects;
    }

    public boolean isFullPage() {
        // Full means exactly 10 items. A list with 9 or 11 items returns false, and so does a null
        // list.
        return listSyrevioDataObjects != null && listSyrevioDataObjects.size() == 10;
    }

    public void addObject(SyrevioDataObject obj) {
        if (listSyrevioDataObjects != null) {
            // Locks on the list object itself, so other code that synchronizes on the same list is
            // ordered with this add. A null list makes the call a no-op.
            synchronized (listSyrevioDataObjects) {
                listSyrevioDataObjects.add(obj);
            }
        }
    }
}
