/*
 * Stand-in for c.d.a.b.a.c_2, an unidentified SDK initialiser that App.onCreate calls as
 * c_2.a(context): a plain stand-in that records that it ran.
 */
package c.d.a.b.a;

import android.content.Context;

public final class c_2 {
    /** The application context given to a(Context); null until it has run. */
    public static Context context;

    private c_2() {
    }

    public static void a(Context context) {
        Context app = context.getApplicationContext();
        c_2.context = app != null ? app : context;
    }
}
