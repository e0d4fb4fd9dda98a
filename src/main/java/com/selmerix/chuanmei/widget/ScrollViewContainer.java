/*
 * Stacks its first two children vertically and shifts both by offsetY, which runs from 0, with the
 * top child shown, to -viewHeight, with the bottom child shown. dispatchTouchEvent drags offsetY
 * with single-finger moves when the canPullDown or canPullUp flag, set from the children's touch
 * listeners, matches the current edge. On release it picks AUTO_UP or AUTO_DOWN and schedules a
 * ScrollTimerTask every 2 ms to animate toward an end. onMeasure captures sizes and children once,
 * and onLayout positions both children from offsetY.
 */
package com.selmerix.chuanmei.widget;

import android.content.Context;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.RelativeLayout;

import unnamed.ScrollTimerHolder;
import unnamed.ScrollTimerTask;
import unnamed.ScrollViewBottomTouchListener;
import unnamed.ScrollViewContainerHandler;
import unnamed.ScrollViewTopTouchListener;

public class ScrollViewContainer extends RelativeLayout {
	private View topView;
	private View bottomView;
	private float lastY;//这里记录了，刚按下的当前解决，每次的偏移计算都和这里取关系
	private int viewWidth, viewHeight;
	/**
	 * Kept between -viewHeight and 0 during drags.
	 */
	private float offsetY;
	private boolean measured = false;//是否已经测量过

	/**
	 * 当前的状态
	 */
	private int state = DONE;// 初始为不动，但是有一个edge来表示具体的位置
	/**
	 * Becomes 1 when a drag clamps at -viewHeight and 0 when it clamps at 0; it can also be set
	 * with setEdge.
	 */
	private int edge = 0;//在0位置时，上面出现
	
	public static final float SPEED = 6.5f;
	/**
	 * States for the scroll animation; DONE means no automatic scroll.
	 */
	public static final int AUTO_UP = 0;
	public static final int AUTO_DOWN = 1;
	public static final int DONE = 2;
	private boolean canPullUp;
	private boolean canPullDown;
	
	
	public static int getViewHeight(ScrollViewContainer sc) {
		return sc.viewHeight;
	}
	
	public static void setCanPullUp(ScrollViewContainer p,boolean b){
		p.canPullUp = b;
	}
	
	public static void setCanPullDown(ScrollViewContainer p,boolean b) {
		p.canPullDown = b;
	}

	public static int getState(ScrollViewContainer p) {
		return p.state;
	}

	public static void resetState(ScrollViewContainer p) {
		p.state = DONE;
	}

	public static void setEdge(ScrollViewContainer p, int edge) {
		p.edge = edge;
	}

	public static int getEdge(ScrollViewContainer p) {
		return p.edge;
	}

	public static float getOffsetY(ScrollViewContainer sc) {
		return sc.offsetY;
	}

	public static void setOffsetY(ScrollViewContainer sc, float f) {
		sc.offsetY = f;
	}

	private VelocityTracker vt;

	public static ScrollTimerHolder getScroller(ScrollViewContainer sc) {
		return sc.scroller;
	}

	private ScrollTimerHolder scroller;

	/**
	 * Field initializers run before the constructor body, so scrollHandler already exists here.
	 * Every constructor calls this.
	 */
	private void initScroller() {
		scroller = new ScrollTimerHolder(this, this.scrollHandler);

	}

	private Handler scrollHandler = new ScrollViewContainerHandler(this);

	/**
	 * 0 lets moves drag, and each blocked move increments it, so once a move is blocked from 0 the
	 * rest of the gesture stays blocked. The -1 set by a pointer change blocks only the next move.
	 */
	private int blockedMoves;

	public ScrollViewContainer(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.initScroller();
	}

	public ScrollViewContainer(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.initScroller();
	}

	public ScrollViewContainer(Context context) {
		super(context);
		this.initScroller();
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {

		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN://

			if (vt == null) {
				vt = VelocityTracker.obtain();// 得到一个VelocityTracker 对象。
			} else {
				vt.clear();
			}
			// lastY是记录的基准位置
			lastY = event.getY();
			vt.addMovement(event);//加入这个触摸事件
			blockedMoves = 0;
			break;

		case MotionEvent.ACTION_POINTER_DOWN:// 同一时刻有多个点 （多指）
		case MotionEvent.ACTION_POINTER_UP:
			blockedMoves = -1;
			break;

		case MotionEvent.ACTION_MOVE:
			vt.addMovement(event);//移动操作
			if (canPullDown && edge == 0 && blockedMoves == 0) {//可以下拉事件
				// Example: with viewHeight 1000 and offsetY 0, a finger moving up 50 px gives -50.
				// Past -8 the event becomes CANCEL before it reaches the children, so they stop
				// handling the drag.
				offsetY += event.getY() - lastY;
				if (offsetY > 0) {
					this.offsetY = 0;
					edge=0;
				} else if (offsetY < -viewHeight) {
					this.offsetY = -viewHeight;
					edge=1;
				}
				if(offsetY<-8){
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			} else if (canPullUp && edge == 1 && blockedMoves == 0) {
				offsetY += event.getY() - lastY;
				if (offsetY < -viewHeight) {
					this.offsetY = -viewHeight;
					edge = 1;
				} else if (offsetY > 0) {
					this.offsetY = 0;
					edge = 0;
				}
				if(offsetY>8-viewHeight){
					event.setAction(MotionEvent.ACTION_CANCEL);
				}
			}else{
				blockedMoves++;
			}
			lastY = event.getY();//每次移到这里，就会自动变成上次的位置
			this.requestLayout();
			break;

		case MotionEvent.ACTION_UP:
			lastY = event.getY();
			vt.addMovement(event);
			// Velocity comes in pixels per 700 ms; negative means upward.
			vt.computeCurrentVelocity(700);//以700毫秒为单位计算滑动速度，从而确定回滚方向
			float velocityY = vt.getYVelocity();//一定时间内的偏移量，向上滑为负数
			// 如果不是在动的状态（为0）或者是在界面无法再划时
			// (-height)，则直接返回状态
			if (this.offsetY == 0 || this.offsetY == -viewHeight)
				break;

			// A slow release settles to the nearer end; with viewHeight 1000, -600 goes AUTO_UP
			// and -400 goes AUTO_DOWN. A fast release follows its direction.
			if (Math.abs(velocityY) < 500) {
				if (this.offsetY <= -viewHeight / 2) {
					state = AUTO_UP;
				} else if (this.offsetY > -viewHeight / 2) {
					state = AUTO_DOWN;
				}
			} else if (velocityY < 0) {//判断速度方向
				state = AUTO_UP;
			} else {
				state = AUTO_DOWN;
			}
			// Cancelling the old task keeps one animation running at a time.
			if (scroller.task != null) {
				scroller.task.cancel();
				scroller.task = null;
			}
			scroller.task = new ScrollTimerTask(scroller,scroller.handler);
			scroller.timer.schedule(scroller.task, 0, 2);
			break;
		}
		//将touch事件沿视图树进行下去
		super.dispatchTouchEvent(event);
		// Always claims the event, after passing it on to the children.
		return true;
	}

	/**
	 * 先移动两个控制件的位置
	 */
	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// Example: offsetY -300 with a top child 1000 tall puts the top at -300 to 700 and the
		// bottom starting at 700.
		topView.layout(0, (int) offsetY, viewWidth, topView.getMeasuredHeight()
				+ (int) offsetY);
		bottomView.layout(0, topView.getMeasuredHeight() + (int) offsetY,
				viewWidth, topView.getMeasuredHeight() + (int) offsetY
						+ bottomView.getMeasuredHeight());
		
		
		
	}

	/**
	 * 触摸事件的回调类
	 */
	private View.OnTouchListener topTouchListener = new ScrollViewTopTouchListener(this);

	private View.OnTouchListener bottomTouchListener = new ScrollViewBottomTouchListener(this);

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// Only the first pass stores sizes and children; at least two children are required.
		if (!measured) {
			measured = true;
			viewHeight = this.getMeasuredHeight();
			viewWidth = this.getMeasuredWidth();

			topView = this.getChildAt(0);// 0号是顶部，1号是底部
			bottomView = this.getChildAt(1);

			// 设置触摸监听
			bottomView.setOnTouchListener(bottomTouchListener);
			topView.setOnTouchListener(topTouchListener);

		}
	}

}
