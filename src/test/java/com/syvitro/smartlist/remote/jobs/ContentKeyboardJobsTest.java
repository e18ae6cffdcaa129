/*
 * Checks the keyboard popup's three choices (language, custom keyboard and text size) through the
 * values CachedUtils then holds and through what the main screen does. choose opens the popup from
 * btn_menu_keyboard, waits for the language in its list, sets the options, confirms with OK and
 * returns the closed popup. A larger text size must bring a confirmation dialog and a restart
 * through SplashActivity. With the size left at normal, only the language changes: no confirmation
 * and no restart.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.RadioButton;

import com.syrevio.materialdialogs.MaterialDialog;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.ui.activity.SplashActivity;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import java.time.Duration;

/** On-screen keyboard, language and text size (job 6): btn_menu_keyboard opens LanguagesPopup. */
public class ContentKeyboardJobsTest extends ContentJobs {

    /**
     * textSize is the id of a RadioButton in the popup (radio_large or radio_normal), not a size;
     * the language list is polled for up to 5 s before the tap because it may not be filled when
     * the popup opens.
     */
    private Dialog choose(String language, boolean switchKeyboard, int textSize) {
        main.findViewById(R.id.btn_menu_keyboard).performClick();
        Dialog popup = dialog();
        assertTrue(until(() -> find(popup.findViewById(R.id.list_view_languages), language) != null, 5000));
        tap(popup.findViewById(R.id.list_view_languages), language);
        if (switchKeyboard) popup.findViewById(R.id.layout_keyboard).performClick();
        ((RadioButton) popup.findViewById(textSize)).setChecked(true);
        popup.findViewById(R.id.btn_ok).performClick();
        until(() -> true, 0);
        assertFalse(popup.isShowing());
        return popup;
    }

    private static MaterialDialog confirmation() {
        // Returns the first MaterialDialog still showing in ShadowDialog's list of shown dialogs,
        // or null when none is.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (d instanceof MaterialDialog && d.isShowing()) return (MaterialDialog) d;
        return null;
    }

    @Test
    public void chosenLanguageKeyboardAndTextSizeTakeEffect() {
        startMain();
        choose("English", true, R.id.radio_large);

        assertEquals("en", CachedUtils.getLanguageCode());
        assertEquals("en", main.getResources().getConfiguration().getLocales().get(0).getLanguage());
        assertTrue(CachedUtils.hasCustomKeyboard());
        main.findViewById(R.id.rl_search).performClick();
        // With the custom keyboard chosen, tapping the search bar must make layout_keyboard
        // visible.
        assertTrue(until(() -> main.findViewById(R.id.layout_keyboard).getVisibility() == View.VISIBLE, 30000));

        MaterialDialog confirm = confirmation();
        // The confirmation's second visible text is its message; answering Yes stores the large
        // size as a scale of 1.15.
        assertEquals("The app will restart to apply the new text size.", texts(confirm).get(1));
        tap(confirm, "Yes");
        assertEquals(1.15f, CachedUtils.getTextSize(), 0.001f);
        Intent restart = shadowOf(main).getNextStartedActivity();
        assertEquals(SplashActivity.class.getName(), restart.getComponent().getClassName());
        // The restart finishes the main screen and starts SplashActivity, and a freshly started
        // splash carries the stored scale as its configuration's fontScale.
        assertTrue(main.isFinishing());
        SplashActivity splash = start(SplashActivity.class);
        assertEquals(1.15f, splash.getResources().getConfiguration().fontScale, 0.001f);
    }

    @Test
    public void unchangedTextSizeNeedsNoRestart() {
        startMain();
        choose("English", false, R.id.radio_normal);
        // The main looper runs a full second so that any confirmation or restart posted late would
        // already show in the checks below.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        assertEquals("en", CachedUtils.getLanguageCode());
        assertNull(confirmation());
        assertNull(shadowOf(main).getNextStartedActivity());
        main.findViewById(R.id.rl_search).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Without the custom keyboard the search bar leaves layout_keyboard GONE.
        assertEquals(View.GONE, main.findViewById(R.id.layout_keyboard).getVisibility());
    }
}
