// Stand-in for the amlzq logging library: writes to android.util.Log.
package com.amlzq.android.util;

import android.util.Log;

public class Logger {

	public static void d(String msg) {
		Log.d("Logger", msg);
	}

	public static void i(String msg) {
		Log.i("Logger", msg);
	}
}
