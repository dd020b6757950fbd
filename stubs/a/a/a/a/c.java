// Stand-in for the crash-reporting service's start call (start reporting with a kit), under the
// name App calls; the service is not served here, so starting it only writes to Android's log.
package a.a.a.a;

import android.content.Context;
import android.util.Log;

import com.crashlytics.android.Crashlytics;

public class c {

    public static void a(Context context, Crashlytics kit) {
        Log.i(Crashlytics.TAG, "crash reporting started for " + context.getPackageName());
    }
}
