/*
 * Background service behind the daily sign-in reminder. onCreate registers
 * LemaServiceLoginReceiver for the first-login and first-login-change actions and schedules a
 * repeating RTC_WAKEUP alarm at 16:40 each day that fires AlarmReceiver, which rebroadcasts the
 * first-login action to that receiver. The static helpers let outside code reschedule or cancel
 * the alarm and post the reminder notification. START_STICKY asks the system to recreate the
 * service after it is killed.
 */
package com.selmerix.chuanmei;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.IBinder;

import java.util.Calendar;

import unnamed.LemaServiceLoginReceiver;

public class LemaService extends Service {

	public MainApplication app;
	
	public String TAG = "LemaService";
	
	public boolean active = false;
	
	/**
	 * Returning null means clients can start this service but not bind to it.
	 */
	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}
	
	
	
	@Override
	public void onCreate() {
		super.onCreate();
		this.app = (MainApplication) this.getApplication();
		this.receiver = new LemaServiceLoginReceiver(this);
		
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.selmerix.first.login");
		filter.addAction("com.selmerix.first.login.change");
		// Unregistered in onDestroy; the two calls must stay paired.
		this.registerReceiver(this.receiver, filter);
		//定时启动
		this.scheduleAlarm();
		
	}

	
	
	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		super.onStartCommand(intent, flags, startId);
		
		return START_STICKY;
	}

	@Override
	public void onStart(Intent intent, int startId) {
		super.onStart(intent, startId);

	}

	public static void restartAlarm(LemaService lemaservice) {
		lemaservice.scheduleAlarm();
	}
	
	Calendar calendar;
	private void scheduleAlarm(){
		String TAG = this.TAG + "scheduleAlarm";
		
		// Today's date at 16:40:00 local time; if the service starts later than that, start is
		// already past and AlarmManager fires the first alarm at once, then once per interval.
		this.calendar = Calendar.getInstance();
		this.calendar.setTimeInMillis(System.currentTimeMillis());
		this.calendar.set(Calendar.HOUR_OF_DAY, 16);
		this.calendar.set(Calendar.MINUTE, 40);
		this.calendar.set(Calendar.SECOND, 0);
		
		
		// Clears any earlier alarm for the matching PendingIntent before the new one is set.
		this.cancelAlarm();
		long interval = 86400000;//定时器间隔时间24*60*60*1000
		long start = this.calendar.getTimeInMillis();
		
		AlarmManager am = (AlarmManager) this.getSystemService(Context.ALARM_SERVICE);
		Intent intent = new Intent(this, AlarmReceiver.class);
		intent.setAction("com.selmerix.first.login");
		// Component, action and request code 0 must match cancelAlarm's, or cancel would not find
		// this alarm.
		PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
		TAG += "trigger action start="+ start + " interval=" + interval; 
		
		am.setRepeating(AlarmManager.RTC_WAKEUP, start, interval, sender);
	}
	    
	    private void cancelAlarm(){
	    	 AlarmManager alarmManager = (AlarmManager) this.getSystemService(ALARM_SERVICE);
	    	 Intent intent = new Intent(this, AlarmReceiver.class);
	    	 intent.setAction("com.selmerix.first.login");
	    	 PendingIntent sender = PendingIntent.getBroadcast(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE);
	            alarmManager.cancel(sender);
	    }
		
	BroadcastReceiver receiver;
	
	@Override
	public void onDestroy(){
		super.onDestroy();
		this.unregisterReceiver(this.receiver);
	}
	
	public static void stopAlarm(LemaService lemaservice) {
		lemaservice.cancelAlarm();
	}
	
	public static void showNotification(LemaService lemaservice) {
		
    	NotificationManager notificationManager = (NotificationManager) lemaservice.getSystemService(android.content.Context.NOTIFICATION_SERVICE);
    	
        int icon = R.drawable.icon;
        CharSequence tickerText = "乐马生活";
        long when = System.currentTimeMillis();

        Notification notification = new Notification(icon, tickerText, when);

        Context context = lemaservice;
        CharSequence contentTitle = "乐马生活";
        CharSequence contentText = "亲，今天还没有签到哟。抓紧时间签到吧！";
        Intent notificationIntent = new Intent(lemaservice, MainActivity.class);
        PendingIntent contentIntent = PendingIntent.getActivity(lemaservice, 100, notificationIntent, PendingIntent.FLAG_IMMUTABLE);

        notification.setLatestEventInfo(context, contentTitle, contentText, contentIntent);

        // The fixed id 1 makes each new reminder replace the previous one; FLAG_AUTO_CANCEL
        // removes it once tapped, which opens MainActivity.
        notification.flags = Notification.FLAG_AUTO_CANCEL;

        notificationManager.notify(1, notification);
    
    }

}
