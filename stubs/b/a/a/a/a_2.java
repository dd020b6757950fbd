// The font-injection library's default configuration and its builder, under the names
// ActivityMain calls; they hand on to Calligraphy (uk.co.chrisjenx:calligraphy), served on Maven
// Central.
package b.a.a.a;

import uk.co.chrisjenx.calligraphy.CalligraphyConfig;

public class a_2 {

    private final CalligraphyConfig config;

    private a_2(CalligraphyConfig config) {
        this.config = config;
    }

    public static void a(a_2 defaultConfig) {
        CalligraphyConfig.initDefault(defaultConfig.config);
    }

    public static class a_3 {

        private final CalligraphyConfig.Builder builder = new CalligraphyConfig.Builder();

        public a_3 a(String fontPath) {
            builder.setDefaultFontPath(fontPath);
            return this;
        }

        public a_3 a(int attrId) {
            builder.setFontAttrId(attrId);
            return this;
        }

        public a_2 a() {
            return new a_2(builder.build());
        }
    }
}
