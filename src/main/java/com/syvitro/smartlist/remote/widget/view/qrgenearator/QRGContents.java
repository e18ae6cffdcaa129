package com.syvitro.smartlist.remote.widget.view.qrgenearator;

import android.provider.ContactsContract;

/**
 * Bundle keys QRGEncoder reads for a contact card: the contacts insert-intent keys for up to three
 * phone numbers and three e-mail addresses.
 */
public final class QRGContents {

    /**
     * Order matters: index 0 is the primary number, then secondary, then tertiary.
     */
    public static final String[] PHONE_KEYS = {
            ContactsContract.Intents.Insert.PHONE,
            ContactsContract.Intents.Insert.SECONDARY_PHONE,
            ContactsContract.Intents.Insert.TERTIARY_PHONE
    };

    public static final String[] EMAIL_KEYS = {
            ContactsContract.Intents.Insert.EMAIL,
            ContactsContract.Intents.Insert.SECONDARY_EMAIL,
            ContactsContract.Intents.Insert.TERTIARY_EMAIL
    };

    /**
     * This class only holds constants and is never instantiated.
     */
    private QRGContents() {
    }
}
