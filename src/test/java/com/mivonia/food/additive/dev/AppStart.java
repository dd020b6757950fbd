/*
 * Builds the main activity through create, start and resume, lets the main looper run what those
 * steps posted, then prints the application class, the activity class and each list row's two
 * texts. It asserts nothing, so it passes unless a step throws.
 */
package com.mivonia.food.additive.dev;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.mivonia.food.additive.dev.activity.ActivityMain;
import com.mivonia.food.additive.google.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The app's start under Robolectric, its host here: `mvn -q test -Dtest=AppStart`. Android creates
 * App from the manifest, then the launcher activity runs through create, start and resume; this
 * prints what the list then shows, a line per row.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStart {

    @Test
    public void start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        // Work that the activity posts to the main looper during setup runs only once the looper
        // is idled; read before that, the list may not be bound yet.
        shadowOf(Looper.getMainLooper()).idle();
        ListView list = activity.findViewById(android.R.id.list);
        ListAdapter rows = list.getAdapter();
        // A list with no adapter prints a count of zero and no rows, instead of throwing.
        int count = rows == null ? 0 : rows.getCount();
        System.out.println(activity.getApplication().getClass().getSimpleName() + " started "
                + activity.getClass().getSimpleName() + "; the list shows " + count + " rows:");
        for (int i = 0; i < count; i++) {
            // A null convert view makes the adapter inflate a new row for each position.
            View row = rows.getView(i, null, list);
            System.out.println(((TextView) row.findViewById(R.id.tv1)).getText() + "  "
                    + ((TextView) row.findViewById(R.id.tv2)).getText());
        }
    }
}
