/*
 * Turns JSON strings into app objects. A KTV information block becomes a multi-line display string
 * that starts with a localized title, and a JSON array of genres becomes GenreObject entries that
 * point at bundled asset images. Both methods log on entry and return null for empty input. They
 * also return null when parsing throws, after printing the stack trace, so callers must handle
 * null rather than exceptions.
 */
package com.syvitro.smartlist.remote.data;

import android.content.Context;
import android.text.TextUtils;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.object.GenreObject;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONObject;

public class JsonParsingUtils implements ISyrevioConstants {
    public static final String TAG = JsonParsingUtils.class.getSimpleName();

    /**
     * Every key read with getString must exist, or a JSONException sends control to the catch and
     * the method returns null. So owner, address, city, phone, name and email must all be present
     * even when they are empty. Empty values are skipped: for owner A, city B and the rest empty,
     * the result is the title followed by "\n\t- A\n\t- B".
     */
    public static String parsingKTVIdInformation(Context context, String data) {
        DBLog.e(TAG, "parsingKTVIdInformation");
        if (!StringUtils.isEmptyString(data)) {
            try {
                String s = context.getString(R.string.ktv_information_title);

                JSONObject jsonData = new JSONObject(data);

                // Throws when the KTV id is missing
                jsonData.getString("KTVId");

                String owner = jsonData.getString("owner");
                if (!TextUtils.isEmpty(owner)) {
                    s = s.concat("\n\t- " + owner);
                }

                String address = jsonData.getString("address");
                if (!TextUtils.isEmpty(address)) {
                    s = s.concat("\n\t- " + address);
                }

                String city = jsonData.getString("city");
                if (!TextUtils.isEmpty(city)) {
                    s = s.concat("\n\t- " + city);
                }

                String phone = jsonData.getString("phone");
                if (!TextUtils.isEmpty(phone)) {
                    s = s.concat("\n\t- " + phone);
                }

                String name = jsonData.getString("name");
                if (!TextUtils.isEmpty(name)) {
                    s = s.concat("\n\t- " + name);
                }

                String email = jsonData.getString("email");
                if (!TextUtils.isEmpty(email)) {
                    s = s.concat("\n\t- " + email);
                }

                return s;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static ArrayList<GenreObject> parsingListGenreObjects(Context context, String data) {
        DBLog.e(TAG, "parsingListGenreObjects");
        if (!StringUtils.isEmptyString(data)) {
            try {
                JSONArray jsonArray = new JSONArray(data);
                int numberItem = jsonArray.length();
                if (numberItem > 0) {
                    String file_image_name = "file:///android_asset/genres/" + CachedUtils.getLanguageCode() + "/imgs";
                    ArrayList<GenreObject> mListGenreObjects = new ArrayList<>();
                    for (int i = 0; i < numberItem; i++) {
                        JSONObject child = jsonArray.getJSONObject(i);
                        int genreId = Integer.parseInt(child.getString("id"));
                        String nameGenre = child.getString("name");
                        GenreObject genreObject = new GenreObject(genreId);
                        genreObject.setName(nameGenre);
                        genreObject.setImages(file_image_name + "/" + String.valueOf(genreId) + ".png");
                        mListGenreObjects.add(genreObject);
                    }
                    DBLog.d(TAG, "==========>mListGenreObjects=" + mListGenreObjects.size());
                    return mListGenreObjects;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
