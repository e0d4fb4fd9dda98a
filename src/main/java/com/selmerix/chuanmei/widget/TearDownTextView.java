/*
 * Stores a remaining time, and StartTearDown posts message 1 to a CountdownHandler4 bound to this
 * view to drive the countdown.
 */
package com.selmerix.chuanmei.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.widget.TextView;

import unnamed.CountdownHandler4;

public class TearDownTextView extends TextView{
	public TearDownTextView(Context context) {
		super(context);
	}
	public long leftTime=0;
	final public Handler timerHandler=new CountdownHandler4(this);
	public TearDownTextView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
	public TearDownTextView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}
	
	public void StartTearDown(long leftTime){
		this.leftTime=leftTime;
		Message message=timerHandler.obtainMessage(1);
		timerHandler.sendMessage(message);
	}
}
