/*
 * Stand-in for com.google.mlkit:language-id (no registry here serves it): names the language of a text
 * by the Unicode script most of its letters are written in. It tells Khmer, Korean, Japanese and
 * Chinese apart; any other text gives "und" (undetermined), as the library does when unsure.
 */
package com.google.mlkit.nl.languageid;

import com.google.android.gms.tasks.Task;

public class LanguageIdentifier {
    public static final String UNDETERMINED_LANGUAGE_TAG = "und";

    public Task<String> identifyLanguage(String text) {
        if (text == null) {
            return Task.forException(new IllegalArgumentException("text is null"));
        }
        return Task.forResult(identify(text));
    }

    static String identify(String text) {
        int km = 0, ko = 0, kana = 0, han = 0, other = 0;
        for (int i = 0; i < text.length(); ) {
            int cp = text.codePointAt(i);
            i += Character.charCount(cp);
            switch (Character.UnicodeScript.of(cp)) {
                case KHMER: km++; break;
                case HANGUL: ko++; break;
                case HIRAGANA: case KATAKANA: kana++; break;
                case HAN: han++; break;
                default: if (Character.isLetter(cp)) other++;
            }
        }
        // Kanji in a text with kana is Japanese; Han alone is Chinese.
        int ja = kana > 0 ? kana + han : 0;
        int zh = kana > 0 ? 0 : han;
        int best = Math.max(Math.max(km, ko), Math.max(ja, zh));
        if (best == 0 || other > best) {
            return UNDETERMINED_LANGUAGE_TAG;
        }
        return best == km ? "km" : best == ko ? "ko" : best == ja ? "ja" : "zh";
    }
}
