/*
 * Small file and stream helpers. Every read path ends in readStream, which drains a stream through
 * copy and decodes the bytes as UTF-8. writeString and copyFile write through FileOutputStream,
 * which replaces any existing file. readStringFromAssets logs and returns null, while the other
 * methods pass IOException to the caller.
 */
package com.syvitro.smartlist.remote.widget.utils;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;

public class IOUtils {

    public static void copyFile(File src, File dst) throws IOException {
        // The destination is truncated and overwritten. Both streams close even when the copy
        // fails.
        try (InputStream in = new FileInputStream(src); OutputStream out = new FileOutputStream(dst)) {
            copy(in, out);
        }
    }

    public static void writeString(String dirPath, String fileName, String content) throws IOException {
        File dir = new File(dirPath);
        if (!dir.exists()) {
            // Missing parent folders are created first, so the FileOutputStream below can open the
            // file.
            dir.mkdirs();
        }
        try (OutputStream out = new FileOutputStream(new File(dir, fileName))) {
            out.write(content.getBytes(StandardCharsets.UTF_8));
        }
    }

    public static String readString(Context context, String dirPath, String fileName) throws IOException {
        try (InputStream in = new FileInputStream(new File(dirPath, fileName))) {
            return readStream(in);
        }
    }

    /**
     * Returns null when the asset cannot be read.
     */
    public static String readStringFromAssets(Context context, String assetPath) {
        try (InputStream in = context.getAssets().open(assetPath)) {
            return readStream(in);
        } catch (IOException e) {
            DBLog.e("IOUtils", "readStringFromAssets " + assetPath + ": " + e.getMessage());
            return null;
        }
    }

    /**
     * All bytes are collected before decoding, so a multi-byte UTF-8 character split across two
     * 8192-byte reads still decodes correctly.
     */
    static String readStream(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        copy(in, out);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    static void copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        int read;
        // Reads until -1, the end of the stream. For a ZipInputStream that is the end of the
        // current entry.
        while ((read = in.read(buffer)) != -1) {
            out.write(buffer, 0, read);
        }
    }
}
