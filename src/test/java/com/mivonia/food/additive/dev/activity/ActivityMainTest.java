package com.mivonia.food.additive.dev.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActionBar;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.mivonia.food.additive.dev.app.App;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class ActivityMainTest {

    static ActivityMain start() {
        ActivityMain activity = Robolectric.buildActivity(ActivityMain.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    @Test
    public void startsFromTheManifestWithActionBarAndList() {
        ActivityMain activity = start();

        assertTrue(activity.getApplication() instanceof App);
        assertTrue(ShadowLog.getLogsForTag("Crashlytics").get(0).msg.startsWith("crash reporting started"));
        ActionBar actionBar = activity.getActionBar();
        assertNotNull(actionBar);
        assertTrue(actionBar.isShowing());
        assertEquals(0, actionBar.getDisplayOptions() & ActionBar.DISPLAY_SHOW_TITLE);
        ListView list = activity.findViewById(android.R.id.list);
        assertEquals(View.VISIBLE, list.getVisibility());
        assertTrue(list.isShown());
    }
}
