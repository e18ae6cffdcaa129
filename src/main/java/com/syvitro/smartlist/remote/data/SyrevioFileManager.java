/*
 * Sorts file names into video or audio by extension and parses a JSON directory listing into a
 * DataReceiveFileObject. parsingListFileObject reads the object with JsonReader and collects the
 * parent path, the all_files names and the type_box number. It then gives each FileObject a full
 * path, an id built from a hash and a type code taken from the two extension checks. Empty input
 * or any parse error gives null.
 */
package com.syvitro.smartlist.remote.data;

import android.util.JsonReader;
import android.util.JsonToken;

import com.syvitro.smartlist.remote.constants.ISyrevioConstants;
import com.syvitro.smartlist.remote.object.DataReceiveFileObject;
import com.syvitro.smartlist.remote.object.FileObject;
import com.syvitro.smartlist.remote.widget.utils.DBLog;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Locale;

public class SyrevioFileManager implements ISyrevioConstants {
    private static final String TAG = SyrevioFileManager.class.getSimpleName();

    /**
     * Each extension includes its leading dot. A name matches only if it ends with the whole
     * lowercase or the whole uppercase form.
     */
    public static final String[] LIST_TYPE_VIDEO_FILES = {
            ".mpeg2",
            ".avi",
            ".mp4",
            ".mpg",
            ".mkv"
    };
    public static final String[] LIST_TYPE_AUDIO_FILES = {
            ".mp3",
            ".wav",
            ".flac",
            ".ogg"
    };

    /**
     * Mixed-case endings fail: clip.MP4 and clip.mp4 match, but clip.Mp4 does not. Both case forms
     * are built with the default locale.
     */
    public static boolean isCorrectVideoType(String name) {
        for (String ext : LIST_TYPE_VIDEO_FILES) {
            if ((name.endsWith(ext.toLowerCase(Locale.getDefault())) || name.endsWith(ext.toUpperCase(Locale.getDefault())))) {
                return true;
            }
        }
        return false;
    }

    public static boolean isCorrectAudioType(File file) {
        return isCorrectAudioType(file.getName());
    }

    public static boolean isCorrectVideoType(File file) {
        return isCorrectVideoType(file.getName());
    }

    public static boolean isCorrectAudioType(String name) {
        for (String ext : LIST_TYPE_AUDIO_FILES) {
            if ((name.endsWith(ext.toLowerCase(Locale.getDefault())) || name.endsWith(ext.toUpperCase(Locale.getDefault())))) {
                return true;
            }
        }
        return false;
    }

    /**
     * JsonReader reads a UTF-8 byte copy of the string. Keys other than parent, all_files and
     * type_box are skipped, and if type_box is missing, extras stays 0.
     */
    public static DataReceiveFileObject parsingListFileObject(String data) {
        if (StringUtils.isEmptyString(data)) {
            return null;
        }
        try {
            ByteArrayInputStream in = new ByteArrayInputStream(data.getBytes(StandardCharsets.UTF_8));
            JsonReader reader = new JsonReader(new InputStreamReader(in, "UTF-8"));
            reader.beginObject();
            String parent = null;
            ArrayList<FileObject> files = null;
            int extras = 0;
            while (reader.hasNext()) {
                String name = reader.nextName();
                switch (name) {
                    case "parent":
                        parent = reader.nextString();
                        break;
                    case "all_files": {
                        boolean isNull = reader.peek() == JsonToken.NULL;
                        if (!isNull) {
                            files = new ArrayList<>();
                            reader.beginArray();
                            while (reader.hasNext()) {
                                String value = reader.nextString();
                                files.add(new FileObject(value));
                            }
                            reader.endArray();
                        }
                    }
                    break;
                    case "type_box":
                        extras = reader.nextInt();
                        break;
                    default:
                        reader.skipValue();
                        break;
                }
                // This pass runs after every key, not once at the end, so the entries are rebuilt
                // with whatever parent has been read so far. If parent is never read, the text
                // null appears in the path.
                if (files != null && files.size() > 0) {
                    for (FileObject fo : files) {
                        String pathFile = parent + "/" + fo.getName();
                        // The id is the String hashCode of the full path, so the same path always
                        // gives the same id, and two different paths may share an id.
                        int idFile = pathFile.hashCode();
                        // 115 = other file, 116 = audio file, 117 = video file
                        int type = 115;
                        if (isCorrectAudioType(pathFile)) {
                            type = 116;
                        }
                        // Video is checked last and would override audio, but the two extension
                        // lists do not overlap. For Music/a.MP3 the type is 116, for Movies/b.mkv
                        // it is 117, and for notes.txt it stays 115.
                        if (isCorrectVideoType(pathFile)) {
                            type = 117;
                        }
                        fo.setPath(pathFile);
                        fo.setId(idFile);
                        fo.setType(type);
                    }
                }
            }
            reader.endObject();
            reader.close();
            return new DataReceiveFileObject(parent, files, extras);
        } catch (Exception e) {
            DBLog.d(TAG, "------------>error parsing data" + e.getMessage());
            e.printStackTrace();
        }
        return null;
    }
}
