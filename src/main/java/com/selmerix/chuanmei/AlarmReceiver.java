/*
 * Relays the daily alarm: for the com.selmerix.first.login action, matched ignoring case, it sends
 * a new broadcast carrying just that action to registered receivers.
 */
package com.selmerix.chuanmei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class AlarmReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			String TAG = "AlarmReceiver onReceive:";
			TAG += intent.getAction();
			String action = intent.getAction();
			if ("com.selmerix.first.login".equalsIgnoreCase(action)) {
				context.sendBroadcast(new Intent().setAction(action));
			}

		}
	}
