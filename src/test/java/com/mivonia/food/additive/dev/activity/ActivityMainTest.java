/*
 * Robolectric tests that drive the main activity through its launch, list, search field, home item
 * and Czech link, and check what the list then shows. start() is the shared entry point, also used
 * by CursorListAdapterTest: it builds the activity and idles the main looper so that posted work
 * has finished. rows() reads the list back by inflating each adapter row. type() finds the Toolbar
 * under the decor view and sets the SearchView query without submitting it. ALL is the order that
 * every unfiltered list must match exactly.
 */
package com.mivonia.food.additive.dev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.SearchView;
import android.widget.TextView;
import android.widget.Toolbar;

import com.mivonia.food.additive.dev.app.App;
import com.mivonia.food.additive.google.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    public static ActivityMain start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /**
     * These are the fourteen codes in the order the unfiltered list shows them; tests compare
     * whole lists against it, so one added, missing or reordered row fails them.
     */
    static final List<String> ALL = Arrays.asList("E100", "E102", "E120", "E211", "E250", "E290",
            "E300", "E322", "E330", "E407", "E542", "E621", "E904", "E951");

    /** The text of each row's view (code or name), as the list shows it. */
    static List<String> rows(ActivityMain activity, int textViewId) {
        ListView list = activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        List<String> texts = new ArrayList<>();
        // The adapter is used directly, so this throws on a list with no adapter;
        // aCaughtFailureIsReportedAndKeepsTheList checks getAdapter() itself for that case.
        for (int i = 0; i < adapter.getCount(); i++) {
            TextView text = adapter.getView(i, null, list).findViewById(textViewId);
            texts.add(text.getText().toString());
        }
        return texts;
    }

    /** Types into the SearchView that the action bar's Toolbar shows for the Search item. */
    static void type(ActivityMain activity, String text) {
        // The item is looked up in the menu of the first Toolbar found under the decor view; if
        // there is none, toolbar() gives null and this line throws.
        MenuItem search = toolbar(activity.getWindow().getDecorView()).getMenu().findItem(R.id.Search);
        // The item is expanded before the query is set; setQuery with false changes only the text,
        // and the tests show that the list filters on that change alone, with no submit.
        search.expandActionView();
        ((SearchView) search.getActionView()).setQuery(text, false);
    }

    /**
     * This is a depth-first walk in child order: the first Toolbar found wins, and a tree without
     * one gives null.
     */
    private static Toolbar toolbar(View view) {
        if (view instanceof Toolbar) return (Toolbar) view;
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                Toolbar found = toolbar(((ViewGroup) view).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }

    @Test
    public void startsFromTheManifestWithActionBarAndList() {
        ActivityMain activity = start();

        assertTrue(activity.getApplication() instanceof App);
        // The first line under this tag comes from the c.a stub, which only logs, so it shows that
        // crash reporting was started while the app launched.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").get(0).msg.startsWith("crash reporting started"));
        ActionBar actionBar = activity.getActionBar();
        assertNotNull(actionBar);
        assertTrue(actionBar.isShowing());
        // A zero after masking means the show-title flag is off, so the action bar hides the
        // title.
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.isShown());
    }

    @Test
    public void copiesTheDatabaseOncePerVersion() {
        ActivityMain first = start();
        assertEquals(ALL, rows(first, R.id.tv1));
        // The first start leaves this version-named flag in the default preferences.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(first).getBoolean("Inicialized1.0", false));

        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                first.getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // One row is deleted from the copied database before a second start; if the copy ran
        // again, E100 would come back, so a list without it shows that the flag skipped the copy.
        database.delete("attribute_en", "kod = ?", new String[] {"E100"});
        database.close();
        assertEquals(ALL.subList(1, ALL.size()), rows(start(), R.id.tv1));
    }

    @Test
    public void listsEveryAdditiveByCodeFromTheEnglishTable() {
        ActivityMain activity = start();

        assertEquals(ALL, rows(activity, R.id.tv1));
        // tv2 holds the name; the first row, E100, shows its name from the English table.
        assertEquals("Curcumin", rows(activity, R.id.tv2).get(0));
        // In English the link view is gone, unlike in the Czech test below.
        assertEquals(View.GONE, activity.findViewById(R.id.link).getVisibility());
    }

    @Test
    public void searchFiltersAsYouType() {
        ActivityMain activity = start();

        type(activity, "10");
        assertEquals(Arrays.asList("E100", "E102"), rows(activity, R.id.tv1));
        type(activity, "acid");
        assertEquals(Arrays.asList("E120", "E300", "E330"), rows(activity, R.id.tv1));
        type(activity, "nitr");
        assertEquals(Arrays.asList("Sodium nitrite"), rows(activity, R.id.tv2));
        // An apostrophe is searched for like any letter: no error, and here no match.
        type(activity, "d'or");
        assertEquals(0, rows(activity, R.id.tv1).size());
        // An empty query brings back all fourteen rows in their full order.
        type(activity, "");
        assertEquals(ALL, rows(activity, R.id.tv1));
    }

    @Test
    public void homeBringsBackTheFullList() {
        ActivityMain activity = start();
        type(activity, "9");
        assertEquals(Arrays.asList("E904", "E951"), rows(activity, R.id.tv1));

        // clickMenuItem gives true only when the activity handled the home item.
        assertTrue(shadowOf(activity).clickMenuItem(android.R.id.home));
        assertEquals(ALL, rows(activity, R.id.tv1));
    }

    @Test
    @Config(qualifiers = "cs")
    public void czechReadsTheCzechTableAndLinksToThePage() {
        ActivityMain activity = start();

        assertEquals(ALL, rows(activity, R.id.tv1));
        assertEquals("Kurkumin", rows(activity, R.id.tv2).get(0));
        TextView link = activity.findViewById(R.id.link);
        assertTrue(link.isShown());
        link.performClick();
        // Clicking the link starts no activity inside the test; Robolectric records the intent,
        // and this reads that intent back.
        Intent browser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://social.example/page/"), browser.getData());
    }

    @Test
    public void aCaughtFailureIsReportedAndKeepsTheList() {
        // This version counts as copied already, so the database the app opens lacks the tables.
        PreferenceManager.getDefaultSharedPreferences(RuntimeEnvironment.getApplication()).edit()
                .putBoolean("Inicialized1.0", true).commit();
        // With the flag preset, start skips the copy, so the queries that follow meet a database
        // without attribute_en.
        ActivityMain activity = start();

        // Typing runs a query on the missing table; it fails, and afterwards the list holds no
        // adapter instead of crashing the activity.
        type(activity, "1");
        assertNull(((ListView) activity.findViewById(android.R.id.list)).getAdapter());
        // The Crashlytics stub's logException writes the throwable to the log under this tag, so
        // the failure's message can be checked here.
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").stream().anyMatch(
                log -> log.throwable != null && log.throwable.getMessage().contains("no such table: attribute_en")));
    }
}
