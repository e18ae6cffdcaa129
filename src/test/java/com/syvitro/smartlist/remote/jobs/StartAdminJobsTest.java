/*
 * Exercises the admin password lock through Robolectric with a real MainActivity. The first test
 * turns the lock on from Settings and sets the first password through the change dialog. It then
 * checks that the connect button is held behind a password dialog until that password is typed.
 * The second test writes the flag and password straight into CachedUtils before the screen opens,
 * then drives the change dialog through each rejection. The state shared between the screen and
 * the assertions is that CachedUtils pair.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.activity.SettingBoxActivity;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** Job 21: the admin password lock (Settings), the guard it puts on admin controls, and changing the password. */
public class StartAdminJobsTest extends StartJobs {

    /**
     * Callers wrap this in String.valueOf, so a field without an error compares as "null" and
     * fails the assertEquals instead of throwing.
     */
    private static CharSequence error(Dialog dialog, int fieldId) {
        return ((EditText) dialog.findViewById(fieldId)).getError();
    }

    /** Fills the change-password dialog and taps OK. */
    private static void change(Dialog dialog, String old, String fresh, String confirm) {
        ((EditText) dialog.findViewById(R.id.password_old)).setText(old);
        ((EditText) dialog.findViewById(R.id.password_new)).setText(fresh);
        // The old and new fields are set directly; only the confirm field and the OK button id go
        // through enter.
        enter(dialog, R.id.password_confirm, confirm, R.id.dialog_change_pass_btn_yes);
    }

    @Test
    public void lockOnGuardsAdminControlsWithTheChangedPassword() {
        MainActivity main = openMain();
        menu(main, R.id.action_setting);
        // The change-password row stays hidden while the lock is off, so this check has to come
        // before the switch click.
        assertEquals(View.GONE, main.findViewById(R.id.layout_change_password).getVisibility());
        main.findViewById(R.id.switch_use_password).performClick();
        assertTrue(CachedUtils.isUsePassword());

        main.findViewById(R.id.layout_change_password).performClick();
        // The old field is left empty for this first password.
        change(dialog(), "", "135790", "135790");
        assertTrue(ShadowToast.showedToast(main.getString(R.string.message_change_password_done)));

        main.findViewById(R.id.btn_connect).performClick();
        Dialog ask = dialog();
        // A wrong password leaves the dialog open with an inline error and starts no activity, so
        // the Settings box screen stays out of reach.
        enter(ask, R.id.dialog_with_pass_et_password, "000000", R.id.item_dialog_pass_btn_yes);
        assertEquals(main.getString(R.string.message_password_fail), String.valueOf(error(ask, R.id.dialog_with_pass_et_password)));
        assertTrue(ask.isShowing());
        assertNull(shadowOf(main).peekNextStartedActivity());

        // Retyping the same dialog with the changed password closes it and lets the connect button
        // go on to SettingBoxActivity.
        enter(ask, R.id.dialog_with_pass_et_password, "135790", R.id.item_dialog_pass_btn_yes);
        followTo(main, SettingBoxActivity.class);
        assertFalse(ask.isShowing());
    }

    @Test
    public void passwordChangeNeedsTheOldOneAndSixMatchingCharacters() {
        // The lock is preset before the screen opens, so opening Settings first asks for "135790"
        // in the password dialog.
        CachedUtils.setIsUsePassword(true);
        CachedUtils.setPassword("135790");
        MainActivity main = openMain();
        menu(main, R.id.action_setting);
        Dialog ask = dialog();
        enter(ask, R.id.dialog_with_pass_et_password, "135790", R.id.item_dialog_pass_btn_yes);
        main.findViewById(R.id.layout_change_password).performClick();
        Dialog dialog = dialog();

        // Each attempt keeps every earlier field valid so that exactly one rule fails: a wrong old
        // password, an empty new one, "24681" with five characters, and a confirmation differing
        // in its last two digits.
        change(dialog, "999999", "246810", "246810");
        assertEquals(main.getString(R.string.message_wrong_old_password), String.valueOf(error(dialog, R.id.password_old)));
        change(dialog, "135790", "", "");
        assertEquals(main.getString(R.string.message_new_pass_empty), String.valueOf(error(dialog, R.id.password_new)));
        change(dialog, "135790", "24681", "24681");
        assertEquals(main.getString(R.string.message_length_password_6), String.valueOf(error(dialog, R.id.password_new)));
        change(dialog, "135790", "246810", "246801");
        assertEquals(main.getString(R.string.message_retype_pass_again), String.valueOf(error(dialog, R.id.password_confirm)));
        assertTrue(dialog.isShowing());
        // After four rejected attempts the dialog is still up and the stored password is
        // untouched.
        assertEquals("135790", CachedUtils.getPassword());
    }
}
