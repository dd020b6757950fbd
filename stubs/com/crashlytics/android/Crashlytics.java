// Stand-in for the Crashlytics crash-reporting kit, a service that is not served here: it records
// each exception in Android's log under the tag "Crashlytics" instead of sending it anywhere.
package com.crashlytics.android;

import android.util.Log;

public class Crashlytics {

    public static final String TAG = "Crashlytics";

    public static void logException(Throwable throwable) {
        // The real Crashlytics.logException records the throwable as a non-fatal report for the
        // service; this stub writes it only to the error log, with the fixed message logException.
        Log.e(TAG, "logException", throwable);
    }
}
