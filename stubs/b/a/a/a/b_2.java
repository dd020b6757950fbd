// The font-injection library's context wrapper under the name ActivityMain calls; it hands on to
// Calligraphy (uk.co.chrisjenx:calligraphy), served on Maven Central.
package b.a.a.a;

import android.content.Context;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

public class b_2 {

    public static Context a(Context base) {
        return CalligraphyContextWrapper.wrap(base);
    }
}
