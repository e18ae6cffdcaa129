package com.syvitro.smartlist.remote.widget.view.qrgenearator;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.telephony.PhoneNumberUtils;

import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.Collection;
import java.util.EnumMap;
import java.util.HashSet;
import java.util.Map;

/**
 * Builds a QR code bitmap from typed content. Encoding happens in the constructor. If the content
 * ends up empty, encoded stays false and both getBitmap methods return null.
 */
public class QRGEncoder {

    private String contents = null;
    private String displayContents = null;
    private String title = null;
    private com.google.zxing.BarcodeFormat format = null;
    /**
     * Stays 0 unless a constructor sets it, and is passed to the writer unchanged as both width
     * and height; 0 draws the code at its own size.
     */
    private int dimension = 0;
    private boolean encoded = false;
    /**
     * Opaque ARGB colours used to paint the matrix modules.
     */
    private int WHITE = 0xFFFFFFFF, BLACK = 0xFF000000;

    /**
     * Constructor QRGEncoder :
     * Requires four parameters
     *
     * @param qrcodeData    qrcode value
     * @param of            Bundle values used for contact card and geolocation
     * @param qrcodeMode    qrcode value type, (account for text, url, contact card, phone number, sms, geolocation, message, & email)
     * @param qrcodeDimDark qrcode dimension in integer value
     */
    public QRGEncoder(String qrcodeData, Bundle of, String qrcodeMode, int qrcodeDimDark) {
        this.dimension = qrcodeDimDark;

        // Becomes true only if the mode handler produced non-empty contents. An unknown mode
        // string leaves contents null and encoded false.
        encoded = encodeContents(qrcodeData, of, qrcodeMode);
    }

    /**
     * Constructor QRGEncoder :
     * Requires three parameters, encodes the contents as text
     *
     * @param contents value for qrcode
     * @param format   not used
     * @param qSize    dimension value in int datatype
     */
    public QRGEncoder(String contents, String format, int qSize) {
        this.dimension = qSize;
        encoded = encodeContents(contents, null, "TEXT_TYPE");
    }

    /**
     * <p>
     * Constructor QRGEncoder :
     * <p>
     * Encodes the contents as text, without setting a dimension.
     *
     * @param contents value for qrcode
     * @param format   not used
     */
    public QRGEncoder(String contents, String format) {
        encoded = encodeContents(contents, null, "TEXT_TYPE");
    }

    /**
     * get or set White color for qrcode
     *
     * @param WHITE int value from android Color class
     */
    public void setColorWhite(int WHITE) {
        this.WHITE = WHITE;
    }

    public void setColorBlack(int BLACK) {
        this.BLACK = BLACK;
    }

    public int getColorWhite() {
        return WHITE;
    }

    public int getColorBlack() {
        return BLACK;
    }

    /**
     * @return title of the qrcode generated for the input contents, based on the type of text you pass for encoding type.
     */
    public String getTitle() {
        return title;
    }

    // Handles the the contents, mode and the format for encoding.
    private boolean encodeContents(String contents, Bundle of, String type) {

        if ((this.format = com.google.zxing.BarcodeFormat.QR_CODE) == com.google.zxing.BarcodeFormat.QR_CODE) {
            format = com.google.zxing.BarcodeFormat.QR_CODE;
            encodeQRCodeContents(contents, of, type);
        } else if (contents != null && contents.length() > 0) {
            this.contents = contents;
            this.displayContents = contents;
            this.title = "Text";
        }
        return this.contents != null && this.contents.length() > 0;
    }

    /**
     * @param contents for text, URL, contact card, phone number, sms, geolocation, message, and email
     * @param of       Bundle values only for contact card and geolocation
     * @param type     type of the qrcode to be encoded
     */
    private void encodeQRCodeContents(String contents, Bundle of, String type) {
        switch (type) {
            case "TEXT_TYPE": {
                if (contents != null && contents.length() > 0) {
                    // Turns a literal backslash followed by n into a real newline in the encoded
                    // data only. For example "a\\nb" encodes as "a", newline, "b", while
                    // displayContents keeps the original text.
                    this.contents = contents.replace("\\n", "\n");
                    displayContents = contents;
                    title = "Text";
                }
                break;
            }

            case "EMAIL_TYPE": {
                // trim returns null for blank input, so a whitespace-only address produces no
                // content.
                contents = trim(contents);
                if (contents != null) {
                    this.contents = "mailto:" + contents;
                    displayContents = contents;
                    title = "E-Mail";
                }
                break;
            }

            case "PHONE_TYPE": {
                contents = trim(contents);
                if (contents != null) {
                    this.contents = "tel:" + contents;
                    // Only the displayed text is formatted. The tel: URI keeps the trimmed input
                    // as given.
                    displayContents = PhoneNumberUtils.formatNumber(contents);
                    title = "Phone";
                }
                break;
            }

            case "SMS_TYPE": {
                contents = trim(contents);
                if (contents != null) {
                    this.contents = "sms:" + contents;
                    displayContents = PhoneNumberUtils.formatNumber(contents);
                    title = "SMS";
                }
                break;
            }

            case "LOCATION_TYPE": {
                if (of != null) {
                    // Float.MAX_VALUE marks a missing key, and both keys must be present. For
                    // example LAT 10.5 and LONG 106.7 give "geo:10.5,106.7".
                    float latitude = of.getFloat("LAT", Float.MAX_VALUE);
                    float longitude = of.getFloat("LONG", Float.MAX_VALUE);
                    if (latitude != Float.MAX_VALUE && longitude != Float.MAX_VALUE) {
                        this.contents = "geo:" + latitude + ',' + longitude;
                        displayContents = latitude + "," + longitude;
                        title = "Location";
                    }
                }
                break;
            }

            case "CONTACT_TYPE": {
                if (of != null) {
                    StringBuilder newContents = new StringBuilder(100);
                    StringBuilder newDisplayContents = new StringBuilder(100);

                    newContents.append("BEGIN:VCARD\n");
                    String name = trim(of.getString("name"));
                    if (name != null) {
                        newContents.append("N:").append(escapeVCard(name)).append(";\n");
                        newDisplayContents.append(name);
                    }

                    String address = trim(of.getString("postal"));
                    if (address != null) {
                        newContents.append("ADR:").append(escapeVCard(address)).append("\n");
                        newDisplayContents.append('\n').append(address);
                    }

                    // The HashSet drops a number that appears under several keys. Its iteration
                    // order is not key order, so TEL lines may appear in any order. The same
                    // applies to the emails below.
                    Collection<String> uniquePhones = new HashSet<>(QRGContents.PHONE_KEYS.length);
                    for (int x = 0; x < QRGContents.PHONE_KEYS.length; x++) {
                        String phone = trim(of.getString(QRGContents.PHONE_KEYS[x]));
                        if (phone != null) {
                            uniquePhones.add(phone);
                        }
                    }
                    for (String phone : uniquePhones) {
                        newContents.append("TEL:").append(escapeVCard(phone)).append("\n");
                        newDisplayContents.append('\n').append(PhoneNumberUtils.formatNumber(phone));
                    }

                    Collection<String> uniqueEmails = new HashSet<>(QRGContents.EMAIL_KEYS.length);
                    for (int x = 0; x < QRGContents.EMAIL_KEYS.length; x++) {
                        String email = trim(of.getString(QRGContents.EMAIL_KEYS[x]));
                        if (email != null) {
                            uniqueEmails.add(email);
                        }
                    }
                    for (String email : uniqueEmails) {
                        newContents.append("EMAIL:").append(escapeVCard(email)).append("\n");
                        newDisplayContents.append('\n').append(email);
                    }

                    String company = trim(of.getString("company"));
                    if (company != null) {
                        newContents.append("ORG:").append(company).append("\n");
                        newDisplayContents.append('\n').append(company);
                    }

                    String website = trim(of.getString("data"));
                    if (website != null) {
                        newContents.append("URL:").append(escapeVCard(website)).append("\n");
                        newDisplayContents.append('\n').append(website);
                    }

                    String note = trim(of.getString("notes"));
                    if (note != null) {
                        newContents.append("NOTE:").append(escapeVCard(note)).append("\n");
                        newDisplayContents.append('\n').append(note);
                    }

                    // An empty display text means no field was given. contents is cleared even
                    // though BEGIN:VCARD was already built, so encoded ends up false.
                    if (newDisplayContents.length() > 0) {
                        this.contents = newContents.append("END:VCARD;").toString();
                        displayContents = newDisplayContents.toString();
                        title = "Contact";
                    } else {
                        this.contents = null;
                        displayContents = null;
                    }

                }

                break;
            }
        }
    }

    /**
     * @return the matrix image from ZXing class, or null if encoding failed.
     */
    public Bitmap getBitmap() {
        if (!encoded) return null;
        try {
            Map<EncodeHintType, Object> hints = null;
            String encoding = guessAppropriateEncoding(contents);
            if (encoding != null) {
                hints = new EnumMap<>(EncodeHintType.class);
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            }
            MultiFormatWriter writer = new MultiFormatWriter();
            // Width and height are read back from the matrix below rather than assumed to equal
            // dimension.
            BitMatrix result = writer.encode(contents, format, dimension, dimension, hints);
            int width = result.getWidth();
            int height = result.getHeight();
            // Row-major layout: pixel (x, y) sits at y * width + x. For example, with width 200
            // the pixel (3, 2) is at index 403.
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? this.getColorBlack() : this.getColorWhite();
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception ignored) {
        }
        return null;
    }

    /**
     * @param margin custom add margin sizes between pictures and text
     * @return the matrix image from ZXing class, or null if encoding failed.
     */

    public Bitmap getBitmap(int margin) {
        if (!encoded) return null;
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            String encoding = guessAppropriateEncoding(contents);
            if (encoding != null)
                hints.put(EncodeHintType.CHARACTER_SET, encoding);
            // MARGIN is the quiet-zone width around the code. The overload without a margin leaves
            // ZXing's default.
            hints.put(EncodeHintType.MARGIN, margin);
            MultiFormatWriter writer = new MultiFormatWriter();
            BitMatrix result = writer.encode(contents, format, dimension, dimension, hints);
            int width = result.getWidth();
            int height = result.getHeight();
            int[] pixels = new int[width * height];
            for (int y = 0; y < height; y++) {
                int offset = y * width;
                for (int x = 0; x < width; x++) {
                    pixels[offset + x] = result.get(x, y) ? this.getColorBlack() : this.getColorWhite();
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
            return bitmap;
        } catch (Exception ignored) {
        }
        return null;
    }

    // Given the contents, provide the desired encoding to be used.
    private String guessAppropriateEncoding(CharSequence contents) {
        // Very crude at the moment
        for (int i = 0; i < contents.length(); i++) {
            if (contents.charAt(i) > 0xFF) {
                return "UTF-8";
            }
        }
        return "UTF-8";
    }

    // Trims null or whitespace string
    private String trim(String s) {
        if (s == null) {
            return null;
        }
        s = s.trim();
        return s.length() == 0 ? null : s;
    }

    // Escapes characters if required. For example,
    // semicolon's are parsed as field dividers in VCARD and must be escaped
    private String escapeVCard(String s) {
        // Prefixes each ':' and ';' with a backslash, so "a;b" becomes "a\;b". Strings without
        // either character, and null, are returned unchanged.
        if (s != null && (s.indexOf(':') >= 0 || s.indexOf(';') >= 0)) {
            int length = s.length();
            StringBuilder result = new StringBuilder(length);
            for (int i = 0; i < length; i++) {
                char c = s.charAt(i);
                if (c == ':' || c == ';') {
                    result.append('\\');
                }
                result.append(c);
            }
            s = result.toString();
        }
        return s;
    }

}
