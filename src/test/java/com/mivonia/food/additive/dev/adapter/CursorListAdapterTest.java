/*
 * Tests how each list row is bound: the six icons chosen from the row's values, the legend dialog
 * that each icon opens, and the font of the row's text. Each test starts the activity through
 * ActivityMainTest.start() in @Before. row() finds a row by its code by inflating rows in order,
 * and icons() maps each icon's drawable back to its resource entry name through Robolectric's
 * shadow, so the expected values read as drawable names.
 */
package com.mivonia.food.additive.dev.adapter;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivonia.food.additive.dev.activity.ActivityMain;
import com.mivonia.food.additive.dev.activity.ActivityMainTest;
import com.mivonia.food.additive.google.R;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLegacyTypeface;

@RunWith(RobolectricTestRunner.class)
public class CursorListAdapterTest {

    /**
     * The six icon views in row order; the index also picks the matching legend list in
     * eachIconOpensItsLegendUntilClosed.
     */
    private static final int[] ICONS = {R.id.iv1, R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5, R.id.iv6};
    private ActivityMain activity;

    @Before
    public void start() {
        activity = ActivityMainTest.start();
    }

    /** The row view the list binds for the additive with this code. */
    private View row(String code) {
        ListView list = activity.findViewById(android.R.id.list);
        ListAdapter adapter = list.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            View row = adapter.getView(i, null, list);
            if (((TextView) row.findViewById(R.id.tv1)).getText().toString().equals(code)) return row;
        }
        throw new AssertionError("no row " + code);
    }

    private List<String> icons(String code) {
        View row = row(code);
        List<String> names = new ArrayList<>();
        for (int id : ICONS) {
            // Robolectric's drawable shadow keeps the resource id the drawable was created from,
            // and that id gives the entry name compared below.
            int resId = shadowOf(((ImageView) row.findViewById(id)).getDrawable()).getCreatedFromResId();
            names.add(activity.getResources().getResourceEntryName(resId));
        }
        return names;
    }

    /** The title and legend texts of a dialog, in the order it shows them. */
    private static void texts(View view, List<String> into) {
        // Collects every view whose id is R.id.tv, depth first, so the order follows the layout;
        // the Close button has id tv1 and is left out.
        if (view.getId() == R.id.tv) into.add(((TextView) view).getText().toString());
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) texts(((ViewGroup) view).getChildAt(i), into);
        }
    }

    @Test
    public void rowIconsFollowTheRowValues() {
        assertEquals(asList("pic_skodlivost_0", "pic_vegetarian_1", "pic_alergie_1", "pic_deti_1", "pic_gmo_1",
                "pic_type_food_colouring"), icons("E100"));
        assertEquals(asList("pic_skodlivost_4", "pic_vegetarian_1", "pic_alergie_3", "pic_deti_3", "pic_gmo_3",
                "pic_type_sweetener"), icons("E951"));
        assertEquals(asList("pic_skodlivost_0", "pic_vegetarian_2", "pic_alergie_3", "pic_deti_1", "pic_gmo_3",
                "pic_type_mix"), icons("E322"));
        assertEquals("pic_vegetarian_3", icons("E120").get(1));

        // A recycled row view bound to values with no image keeps none of the earlier row's icons.
        SQLiteDatabase database = SQLiteDatabase.openDatabase(
                activity.getDatabasePath("database.db").getPath(), null, SQLiteDatabase.OPEN_READWRITE);
        // E904 gets values that, as the assertions below show, map to no icon image: vegetarian 0,
        // and 2 for the other three.
        database.execSQL("UPDATE attribute_en SET vegetarian = 0, alergie = 2, deti = 2, gmo = 2 WHERE kod = 'E904'");
        database.close();
        // Restarting builds a new adapter that reads the changed row.
        activity = ActivityMainTest.start();
        ListView list = activity.findViewById(android.R.id.list);
        // Position 12 is E904 in ALL. Passing E100's bound row as the convert view makes the
        // adapter rebind it, so any icon that the binding left unset would still show E100's
        // image.
        View recycled = list.getAdapter().getView(12, row("E100"), list);
        assertEquals("E904", ((TextView) recycled.findViewById(R.id.tv1)).getText().toString());
        for (int id : new int[] {R.id.iv2, R.id.iv3, R.id.iv4, R.id.iv5}) {
            assertNull(((ImageView) recycled.findViewById(id)).getDrawable());
        }
    }

    @Test
    public void eachIconOpensItsLegendUntilClosed() {
        List<List<String>> expected = asList(
                asList("Harmfulness", "Harmless", "Almost harmless", "Slightly harmful", "Harmful", "Very harmful", "Dangerous"),
                asList("Vegetarian", "Suitable for vegetarians", "May be of animal origin", "Not suitable for vegetarians"),
                asList("Allergy", "No known allergic reactions", "May cause allergic reactions"),
                asList("Children", "Suitable for children", "Not recommended for children"),
                asList("GMO", "Not made from GMO", "May be made from GMO"),
                asList("Type", "Acidity regulator", "Antioxidant", "Sequestrant"));
        View row = row("E330");
        for (int i = 0; i < ICONS.length; i++) {
            row.findViewById(ICONS[i]).performClick();
            Dialog dialog = ShadowDialog.getLatestDialog();
            List<String> shown = new ArrayList<>();
            // Only the part under viewGroupTop is collected: the title first, then one text per
            // legend line.
            texts(dialog.findViewById(R.id.viewGroupTop), shown);
            assertEquals(expected.get(i), shown);

            // Back does not dismiss the legend; only the Close button does, and each pass closes
            // it before the next icon opens a new dialog.
            dialog.onBackPressed();
            assertTrue(dialog.isShowing());
            TextView close = dialog.findViewById(R.id.tv1);
            assertEquals("Close", close.getText().toString());
            close.performClick();
            assertFalse(dialog.isShowing());
        }
    }

    @Test
    public void rowTextShowsTheAssetFont() {
        TextView code = row("E100").findViewById(R.id.tv1);
        // Robolectric's legacy typeface shadow keeps the description the typeface was made with;
        // for an asset font, its family name is the asset's file name.
        ShadowLegacyTypeface typeface = Shadow.extract(code.getTypeface());
        assertEquals("Titillium-Regular.otf", typeface.getFontDescription().getFamilyName());
    }
}
