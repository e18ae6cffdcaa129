/*
 * Extends SyrevioDataObject for singers, adding an image link, a song list, paging state and page
 * objects. getLinkImg resolves the image URL only while linkImage is empty. It tries a local
 * lookup first, then the NAS when enabled, then the gateway IP, and keeps the result in linkImage.
 * cloneSinger copies the identity fields and a shallow copy of the song list.
 * getPropertiesToImport flattens the singer into a short-key map.
 */
package com.syvitro.smartlist.remote.object;

import android.content.Context;
import android.text.TextUtils;

import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.widget.utils.ApplicationUtils;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class SingerObject extends SyrevioDataObject implements ISyrevioConstants {
    public static final String TAG = "SingerObject";

    private String linkImage;
    private ArrayList<SyrevioDataObject> listSongObjects;
    /**
     * Paging starts at page 1, and a clone starts back at 1 because this field is not copied.
     */
    private int currentPage = 1;
    private boolean isAllowAddPage;
    private ArrayList<PageObject> listPageObject;

    public SingerObject(int type, String id, String fullName) {
        super(type, id, fullName);
    }

    public SingerObject(int type, String id, String fullName, boolean isAuto) {
        super(type, id, fullName, isAuto);
    }

    public SingerObject(String id, int type, String fullName, String shortName, String nameForSearch) {
        super(id, type, fullName, shortName, nameForSearch);
    }

    /**
     * Once linkImage holds a non-empty value, later calls return it without any lookups. A null id
     * makes concat throw; the catch then returns the current linkImage.
     */
    @Override
    public String getLinkImg(Context aboutContext) {
        try {
            if (TextUtils.isEmpty(linkImage)) {
                String id = getId();
                // The image name is the id plus ".jpg", so id "12" gives "12.jpg". An empty id
                // gives ".jpg", which the NAS and gateway branches refuse.
                String nameImg = id.concat(".jpg");
                // linkImage takes the lookup result even when it is empty, so a null or empty
                // result falls through to the NAS and gateway attempts.
                if (!TextUtils.isEmpty(linkImage = ApplicationUtils.checkImageInTab(id, nameImg, "singer_images"))) {
                    DBLog.e("Singer Image 1", "linkImage = " + linkImage);
                    return linkImage;
                }

                if (CachedUtils.getEnableNas()) {
                    String nasIPNumber = CachedUtils.getNasIp();
                    if (!TextUtils.isEmpty(nasIPNumber) && !TextUtils.isEmpty(nameImg)) {
                        if (!TextUtils.isEmpty(nasIPNumber) && !nameImg.equals(".jpg")) {
                            // The format arguments are, in order, the NAS address, the
                            // "singer_images" folder and the file name.
                            linkImage = String.format(FORMAT_FULL_NAS_HTTP, nasIPNumber, "singer_images", nameImg);
                            DBLog.e("Singer Image 2", "linkImage = " + linkImage);
                            return linkImage;
                        }
                    }
                }

                String linkIPBox = ApplicationUtils.getIpGateway(aboutContext);
                if (!TextUtils.isEmpty(nameImg) && !TextUtils.isEmpty(linkIPBox) && !nameImg.equals(".jpg")) {
                    // Auto-synced singers get an "auto_sync/" prefix before the folder, giving
                    // "auto_sync/singer_images".
                    linkImage = String.format(FORMAT_FULL_PREFIX_HTTP, linkIPBox, (isAuto() ? "auto_sync" + "/" : "") + "singer_images", nameImg);
                    DBLog.e("Singer Image 3", "linkImage = " + linkImage);
                    return linkImage;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return linkImage;
    }

    /**
     * Writes the cached link directly; a null or empty value makes the next getLinkImg call
     * resolve the link again.
     */
    public void setRealLinkImage(String value) {
        linkImage = value;
    }

    /**
     * Copies the identity, link, genre and online flag. currentPage, isAllowAddPage,
     * listPageObject and the auto flag are not carried over. ArrayList.clone copies the list but
     * shares its elements. An empty song list is not copied, so the clone keeps a null list.
     */
    public SingerObject cloneSinger() {
        SingerObject singerObject = new SingerObject(this.getId(), this.getType(), this.getFullName(), this.getShortName(), this.getNameForSearch());
        singerObject.setRealLinkImage(this.linkImage);
        singerObject.setGenreId(this.getGenreId());
        singerObject.setIsOnline(this.isOnline());
        if (listSongObjects != null && listSongObjects.size() > 0) {

            singerObject.setListSongObjects((ArrayList<SyrevioDataObject>) listSongObjects.clone());
        }

        return singerObject;
    }

    public ArrayList<SyrevioDataObject> getListSongObjects() {
        return listSongObjects;
    }

    public void setListSongObjects(ArrayList<SyrevioDataObject> listSongObjects) {
        this.listSongObjects = listSongObjects;
    }

    public int getCurrentPage() {
        return currentPage;
    }

    public void setCurrentPage(int currentPage) {
        this.currentPage = currentPage;
    }

    public boolean isAllowAddPage() {
        return isAllowAddPage;
    }

    public void setIsAllowAddPage(boolean allowAdd) {
        isAllowAddPage = allowAdd;
    }

    /**
     * Builds the map with short keys: t, id, f, "au" only when auto, and s. "bo" and "ge" are
     * added only when non-empty. For example, nameForSearch "abc" and shortName "a" give s =
     * "abc|a".
     */
    public Map<String, Object> getPropertiesToImport() {
        Map<String, Object> data = new HashMap<>();
        data.put("t", getType());
        data.put("id", getId());
        data.put("f", getFullName());
        if (isAuto()) {
            data.put("au", isAuto());
        }
        String fullNameImport = getNameForSearch() + "|" + getShortName();
        data.put("s", fullNameImport);
        String valueBonus = getBonusData();
        if (!StringUtils.isEmptyString(valueBonus)) {
            data.put("bo", valueBonus);
        }
        String value = getGenreId();
        if (!StringUtils.isEmptyString(value)) {
            data.put("ge", value);
        }
        return data;
    }
}
