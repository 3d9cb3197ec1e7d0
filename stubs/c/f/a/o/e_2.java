/*
 * Stand-in for c.f.a.o.e_2, an unidentified SDK initialiser that App.onCreate calls as
 * e_2.a(context): a plain stand-in that records that it ran.
 */
package c.f.a.o;

import android.content.Context;

public final class e_2 {
    /** The application context given to a(Context); null until it has run. */
    public static Context context;

    private e_2() {
    }

    public static void a(Context context) {
        Context app = context.getApplicationContext();
        e_2.context = app != null ? app : context;
    }
}
