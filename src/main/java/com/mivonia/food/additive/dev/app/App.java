/*
 * Application class that, at process start, calls c.a with itself and a new Crashlytics instance.
 */
package com.mivonia.food.additive.dev.app;

import a.a.a.a.c;

import android.app.Application;

import com.crashlytics.android.Crashlytics;

public class App extends Application {

	public void onCreate() {
		super.onCreate();
        c.a(this, new Crashlytics());
	}

}
