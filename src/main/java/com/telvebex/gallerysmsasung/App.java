/*
 * Multidex application that, after the base setup, passes itself to two static initializers.
 */
package com.telvebex.gallerysmsasung;

public final class App extends androidx.multidex.MultiDexApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        c.f.a.o.e_2.a(this);
        c.d.a.b.a.c_2.a(this);
    }
}
