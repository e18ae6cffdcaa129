/*
 * Drives settings rows that act on the box: a KTV id lookup and its registration, the delete-songs
 * screen and the compressed list it sends, and the virtual remote's keys plus the screen-off row.
 * openSettings connects the main screen and opens settings before each test clicks through. Checks
 * then read the UI, the lines the box received through sent() and StandIns.box, and the values
 * kept in CachedUtils. The app only asks for the control service to start, so the virtual remote
 * test creates it and feeds it each start intent through a Robolectric ServiceController.
 */
package com.syvitro.smartlist.remote.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.provider.Settings;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.JsonArray;
import com.google.gson.JsonParser;
import com.syvitro.smartlist.remote.R;
import com.syvitro.smartlist.remote.service.SyrevioControlService;
import com.syvitro.smartlist.remote.ui.activity.MainActivity;
import com.syvitro.smartlist.remote.ui.fragment.DeleteFragment;
import com.syvitro.smartlist.remote.ui.fragment.KTVFragment;
import com.syvitro.smartlist.remote.widget.utils.CachedUtils;
import com.syvitro.smartlist.remote.widget.utils.StringUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;
import java.util.stream.Collectors;

import standin.StandIns;

/** Settings rows that act on the box: KTV id (job 26), deleting songs (27), virtual remote and screen off (28). */
public class BoxSettingsJobsTest extends BoxAppTest {
    /**
     * JSON the box returns for the registered id KTV77; the lookup test checks that its name and
     * owner fields reach the information view.
     */
    private static final String KTV_INFO = "{\"owner\":\"Anna Pham\",\"address\":\"12 Le Loi\",\"city\":\"Hue\","
            + "\"phone\":\"0901234567\",\"name\":\"Star KTV\",\"email\":\"star@ktv.example\"}";

    private MainActivity openSettings() {
        MainActivity main = connectMain();
        menu(main, R.id.action_setting);
        // Settings count as open once the KTV row is in the view tree.
        waitFor(() -> main.findViewById(R.id.layout_ktv) != null, 5000);
        return main;
    }

    @Test
    public void ktvIdLookupShowsTheBoxAnswerAndConfirmRegistersIt() {
        StandIns.box.addKtv("KTV77", KTV_INFO);
        MainActivity main = openSettings();
        main.findViewById(R.id.layout_ktv).performClick();
        // Opening the KTV screen sends a 30:1 line with a number after the bar; that number is
        // kept as port because every later 30: line must carry it.
        assertTrue(waitFor(() -> shownFragment() instanceof KTVFragment && sent().stream().anyMatch(l -> l.matches("30:1\\|\\d+")), 10000));
        // substring(5) drops the five characters "30:1|", so "30:1|5000" gives "5000".
        String port = sent().stream().filter(l -> l.startsWith("30:1|")).findFirst().get().substring(5);
        EditText id = main.findViewById(R.id.et_ktv_id);

        id.setText("KTV00");
        // IME_ACTION_DONE submits the field as the keyboard's done key would, which starts one
        // lookup per submitted id.
        id.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // KTV00 was never added to the box, so the lookup answers with the not-found text.
        assertTrue(waitFor(() -> "KTV KTV00 not found".equals(text(main, R.id.tv_ktv_information)), 10000));

        id.setText("KTV77");
        id.onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertTrue(waitFor(() -> text(main, R.id.tv_ktv_information).contains("Star KTV"), 10000));
        assertTrue(text(main, R.id.tv_ktv_information).contains("Anna Pham"));
        assertEquals(View.VISIBLE, main.findViewById(R.id.btn_confirm).getVisibility());
        main.findViewById(R.id.btn_confirm).performClick();

        // Confirming swaps the input for the change-account button and caches the id, which may
        // land a little later, so it is polled too.
        assertTrue(waitFor(() -> main.findViewById(R.id.btn_change_account).getVisibility() == View.VISIBLE, 10000));
        assertEquals(View.GONE, id.getVisibility());
        assertTrue(waitFor(() -> "KTV77".equals(CachedUtils.getKtvId()), 10000));
        // The order proves the sequence: the opening request, one lookup for each submitted id,
        // then a single 30:2 registration for the confirmed KTV77.
        assertEquals(Arrays.asList("30:1|" + port, "30:1|" + port + "|KTV00", "30:1|" + port + "|KTV77", "30:2|" + port + "|KTV77"),
                sent().stream().filter(l -> l.startsWith("30:")).collect(Collectors.toList()));
    }

    @Test
    public void deleteRowOpensDeleteScreenForThisDeviceAndSendsTheChosenSongs() throws Exception {
        // Fixes the device's ANDROID_ID, so the delete request must end with tab0042 after the KTV
        // id.
        Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(), Settings.Secure.ANDROID_ID, "tab0042");
        StandIns.box.addKtv("KTV88", KTV_INFO);
        // Registers KTV88 on the box from another remote before this one opens settings.
        otherRemote("30:2|{port}|KTV88");
        copyBoxDatabases();
        MainActivity main = openSettings();

        main.findViewById(R.id.layout_setup_delete_song).performClick();
        enter(dialog(), R.id.input_text, "KTV88", R.id.item_dialog_title_btn_yes);
        // The request joins the typed KTV id and the device id with a comma.
        assertTrue(waitSent("99:9|KTV88,tab0042"));
        assertTrue(waitFor(() -> shownFragment() instanceof DeleteFragment, 10000));

        main.findViewById(R.id.btn_delete).performClick();
        // With nothing chosen, the delete button only shows the empty-list toast.
        assertEquals(main.getString(R.string.message_null_list_delete), ShadowToast.getTextOfLatestToast());
        EditText search = main.findViewById(R.id.tiep_search);
        search.setText("HELLO");
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        RecyclerView results = main.findViewById(R.id.recycler_song_and_singer);
        // Searching HELLO gives two rows; the first, the song HELLO, is clicked to choose it.
        assertTrue(waitFor(() -> results.getAdapter().getItemCount() == 2, 10000));
        View first = boundRow(results, 0);
        assertEquals("HELLO", text(first, R.id.tv_name_song));
        first.findViewById(R.id.layout_root).performClick();

        main.findViewById(R.id.btn_delete).performClick();
        tap(dialog(), main.getString(R.string.title_yes));
        assertTrue(waitFor(() -> sent().stream().anyMatch(l -> l.startsWith("99:10|")), 10000));
        // substring(6) drops "99:10|", and StringUtils.decompress turns the rest back into a JSON
        // array of the chosen items.
        String list = sent().stream().filter(l -> l.startsWith("99:10|")).findFirst().get().substring(6);
        JsonArray chosen = JsonParser.parseString(StringUtils.decompress(list)).getAsJsonArray();
        // Only the clicked row was sent: one entry, id V1001, of TYPE_SONG.
        assertEquals(1, chosen.size());
        assertEquals("V1001", chosen.get(0).getAsJsonObject().get("id").getAsString());
        assertEquals(DeleteFragment.TYPE_SONG, chosen.get(0).getAsJsonObject().get("type").getAsInt());
    }

    @Test
    public void virtualRemoteKeysReachTheControlPortAndScreenOffGoesToTheBox() {
        MainActivity main = openSettings();
        Application app = RuntimeEnvironment.getApplication();
        main.findViewById(R.id.layout_virtual_remote).performClick();
        Dialog remote = dialog();

        // Opening the remote starts the control service, which connects before the first key.
        ServiceController<SyrevioControlService> service = Robolectric.buildService(SyrevioControlService.class,
                shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
        // Each poll sends event 402 to the service and reads the KEY_CHECK_CONNECT_SOCKET flag of
        // the latest broadcast, so the loop ends once the service reports its socket connected.
        assertTrue("control link up", waitFor(() -> {
            service.withIntent(new Intent(app, SyrevioControlService.class).putExtra("KEY_CONTROL_EVENT", 402)).startCommand(0, 2);
            List<Intent> answers = shadowOf(app).getBroadcastIntents();
            return answers.get(answers.size() - 1).getBooleanExtra("KEY_CHECK_CONNECT_SOCKET", false);
        }, 10000));

        remote.findViewById(R.id.ibtn_key_up).performClick();
        // A key click only starts the service with an intent, so the test takes that intent and
        // hands it to the running service itself; the up key must carry event 105.
        Intent first = shadowOf(app).getNextStartedService();
        assertEquals(105, first.getIntExtra("KEY_CONTROL_EVENT", -1));
        service.withIntent(first).startCommand(0, 3);
        remote.findViewById(R.id.ibtn_key_left).performClick();
        remote.findViewById(R.id.ibtn_key_playlist).performClick();
        // Drains every intent the later clicks queued, so the left and playlist keys reach the
        // service too.
        for (Intent key; (key = shadowOf(app).getNextStartedService()) != null; ) service.withIntent(key).startCommand(0, 3);
        // containsAll ignores order, so the three key lines may arrive in any order.
        assertTrue(waitFor(() -> StandIns.box.getControlKeys().containsAll(Arrays.asList("105:1", "112:1", "82:1")), 10000));

        remote.dismiss();
        main.findViewById(R.id.layout_shutdown).performClick();
        // The screen-off row must send 989:1 to the box.
        assertTrue(waitSent("989:1"));
        // Destroys the service so that it does not outlive the test.
        service.destroy();
    }
}
