/*
 * Extracts every entry of a zip file in dirPath into that same folder, creating subfolders as
 * needed. Each entry's resolved path is checked against the folder before it is written. Any
 * exception is printed and turned into false.
 */
package com.syvitro.smartlist.remote.widget.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SyrevioTVOUtils {

    /**
     * Unzips dirPath/zipFileName into dirPath. Returns false on any error.
     */
    public static boolean unzipFiles(String dirPath, String zipFileName) {
        File dir = new File(dirPath);
        try (ZipInputStream zin = new ZipInputStream(new FileInputStream(new File(dir, zipFileName)))) {
            // The trailing separator keeps a sibling such as "/data/xy" from passing as inside
            // "/data/x".
            String root = dir.getCanonicalPath() + File.separator;
            ZipEntry entry;
            while ((entry = zin.getNextEntry()) != null) {
                File out = new File(dir, entry.getName());
                // An entry like "../a" resolves outside the folder and ends the whole extraction
                // with false, but files already written stay on disk.
                if (!out.getCanonicalPath().startsWith(root)) {
                    return false;
                }
                if (entry.isDirectory()) {
                    out.mkdirs();
                } else {
                    // Creates parent folders for file entries whose folder entry is absent or
                    // comes later in the archive.
                    out.getParentFile().mkdirs();
                    try (OutputStream os = new FileOutputStream(out)) {
                        IOUtils.copy(zin, os);
                    }
                }
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }
}
