/*
 * Draws a turntable with eight icon slots on a circle of given center and radius, under a
 * background bitmap rotated by the current angle. The constructor builds the eight points 45
 * degrees apart, gives each a default icon, starts Picasso loads for non-empty picture URLs, then
 * turns the angles into screen positions. On release, dispatchTouchEvent either starts a
 * TurnplateSpinThread, with speed values chosen from how long the press lasted, or snaps the
 * wheel. The spin handler, thread and bitmap callback reach private state through the static
 * accessors. Point angles are kept in degrees, and computePositions must run after any change so
 * that onDraw and the hit tests see the new positions.
 */
package com.selmerix.chuanmei.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.View;

import com.selmerix.chuanmei.R;
import com.selmerix.chuanmei.type.TurnType;
import com.selmerix.chuanmei.utils.MyTarget;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;

import unnamed.TurnplateSpinHandler;
import unnamed.TurnplateBitmapCallback;
import unnamed.TurnplateSpinThread;

@SuppressLint({ "ViewConstructor", "HandlerLeak", "DrawAllocation" })
public class MyTurnplateView extends View implements View.OnTouchListener {
	// One wheel slot. flag is its fixed index 0 to 7. angle is its direction in degrees from the
	// positive x axis. x and y give its rim position, xCenter and yCenter the midpoint between the
	// center and the rim. checked marks a point hit by hitTestPoints.
	public class Point {
		int flag;
		int angle;
		float x;
		float y;
		float xCenter;
		float yCenter;
		boolean checked;
		public Bitmap bitmap;

		public int getFlag() {
			return this.flag;
		}

		public void setFlag(int flag) {
			this.flag = flag;
		}

		public Bitmap getBitmap() {
			return this.bitmap;
		}

		public void setBitmap(Bitmap bitmap) {
			this.bitmap = bitmap;
		}

		public int getAngle() {
			return this.angle;
		}

		public void setAngle(int angle) {
			this.angle = angle;
		}

		public float getX() {
			return this.x;
		}

		public void setX(float x) {
			this.x = x;
		}

		public float getY() {
			return this.y;
		}

		public void setY(float y) {
			this.y = y;
		}

		public float getX_c() {
			return this.xCenter;
		}

		public void setX_c(float xCenter) {
			this.xCenter = xCenter;
		}

		public float getY_c() {
			return this.yCenter;
		}

		public void setY_c(float yCenter) {
			this.yCenter = yCenter;
		}

		public boolean isCheck() {
			return this.checked;
		}

		public void setCheck(boolean checked) {
			this.checked = checked;
		}
	}

	// onStartTurnplate fires when a release lands near the center. onStopTurnplate receives the
	// point that hitTestPoints marked as checked.
	public static interface OnTurnplateListener {
		public void onStartTurnplate();

		public void onStopTurnplate(Point point);
	}

	int drawCount = 0;
	DisplayMetrics metrics;
	private OnTurnplateListener listener;

	private Paint paint = new Paint();

	Context context;
	// 有八个点，所以建8个位图
	Bitmap[] bitmaps = new Bitmap[8];

	public void setOnTurnplateListener(OnTurnplateListener listener) {
		this.listener = listener;
	}

	// 取得一个等待加载的图像的抽象类。
	private MyTarget[] targets = new MyTarget[8];

	// Order matters here. metrics must be filled before loadIcons, which sizes icons from the
	// density. initPoints must create the points before loadIcons assigns their bitmaps and before
	// computePositions reads their angles.
	public MyTurnplateView(Activity activity, int centerX, int centerY,
			int radius, ArrayList<TurnType> turnTypes) {
		super(activity);
		this.context = activity.getBaseContext();
		this.turnTypes = turnTypes;

		paint.setColor(Color.WHITE); // 设置画笔颜色
		paint.setStrokeWidth(2); // 设置画笔大小

		this.metrics = new DisplayMetrics();
		activity.getWindowManager().getDefaultDisplay().getMetrics(metrics);

		// 圆盘的中心位置和半径
		this.centerX = centerX;
		this.centerY = centerY;
		this.radius = radius;
		// Rim point in the zero-degree direction, straight right of the center. For example,
		// center (200,200) with radius 100 gives (300,200).
		this.endX = centerX + radius;
		this.endY = centerY;

		// 初始位置在x轴，静止状态
		this.initPoints();
		this.loadIcons(turnTypes);
		this.computePositions();
	}

	// 所有点的集合
	private Point[] points;

	// 圆盘的中心位置
	private int centerX = 0;

	// 圆盘的中心位置
	private int centerY = 0;

	// 圆盘的半径
	private int radius = 0;

	// 记录初始位置和随便滑的角度
	private int lastAngle = 0;

	// 每个点之间的角度增量
	private int angleStep;

	// 旋转角度
	private int rotation;

	// 判断是否移动的当前触碰点
	private boolean tuning = false;

	// 点的触摸半径
	private static final int touch_r = 30;

	// 转盘零度方向上的外圈点
	private float endX;
	private float endY;

	// 判断按钮是否在旋转（自动调用接口的）
	private boolean spinning = false;

	// Sentinel meaning no enlarged icon; it matches none of the flags 0 to 7.
	private int selectedFlag = 999;

	private Matrix iconMatrix = new Matrix();

	// These static accessors let the separate handler, thread and callback classes read and change
	// this view's private state.
	public static int getCenterX(MyTurnplateView p) {
		return p.centerX;
	}

	public static int getCenterY(MyTurnplateView p) {
		return p.centerY;
	}

	public static int getRadius(MyTurnplateView p) {
		return p.radius;
	}

	public static void setSpinning(MyTurnplateView p, boolean status) {
		p.spinning = status;
	}

	public static boolean isSpinning(MyTurnplateView p) {
		return p.spinning;
	}

	private Handler handler = new TurnplateSpinHandler(this);

	// Returns false and consumes nothing; touches are handled in dispatchTouchEvent.
	@Override
	public boolean onTouch(View view, MotionEvent event) {
		return false;
	}

	public static int getFrameCount(MyTurnplateView p) {
		return p.frameCount;
	}

	public static Point[] getPoints(MyTurnplateView p) {
		return p.points;
	}

	public static Handler getUiHandler(MyTurnplateView p) {
		return p.handler;
	}

	public static void updateAnglesOf(MyTurnplateView p) {
		p.updateAngles();
	}

	public static void setSpeedFactor(MyTurnplateView p,double factor){
		p.speedFactor=factor;
	}
	
	public static double getSpeedFactor(MyTurnplateView p){
		return p.speedFactor;
	}
	
	public static void setSpeedMultiplier(MyTurnplateView p,double speed){
		p.speedMultiplier=speed;
	}
	
	public static double getSpeedMultiplier(MyTurnplateView p){
		return p.speedMultiplier;
	}
	
	// Finds the touch's polar angle around the center in degrees, as acos of dx/r, negated when
	// above the center because screen y grows downward, giving -180 to 180. Every point then moves
	// by the change since the previous sample. For example, a touch straight below the center
	// gives 90; with lastAngle at 45, every point gains 45.
	public static void rotateByTouch(MyTurnplateView p, float x, float y) {

		float r = (float) Math.sqrt((x - p.centerX) * (x - p.centerX)
				+ (y - p.centerY) * (y - p.centerY));

		int tempAngle = (int) (Math.acos((x - p.centerX) / r) * 180 / Math.PI);

		if (y < p.centerY)
			tempAngle = -tempAngle;

		int lastTempAngle = 0;
		// A lastAngle of 0 counts as no previous sample, so that call only records the angle.
		if (p.lastAngle == 0)
			lastTempAngle = 0;
		else
			lastTempAngle = tempAngle - p.lastAngle;

		p.lastAngle = tempAngle;
		double tempAngle2 = lastTempAngle;

		for (int i = 0; i < 8; i++) {
			Point point = p.points[i];
			point.angle += tempAngle2;
			if (p.points[i].angle > 360)
				p.points[i].angle -= 360;
			else if (p.points[i].angle < 0)
				p.points[i].angle += 360;

			// rotation is left holding the last point's angle, which onDraw uses to turn the
			// background.
			p.rotation = p.points[i].angle;
		}
	}

	public static void refreshPositionsOf(MyTurnplateView p) {
		p.computePositions();
	}
	
	public static boolean isRunning(MyTurnplateView p){
		return p.running;
	}
	
	public static void clearRunning(MyTurnplateView p){
		p.running=false;
	}

	public static float getEndX(MyTurnplateView m) {
		return m.endX;
	}

	public static float getEndY(MyTurnplateView m) {
		return m.endY;
	}

	// Returns the flag of a point within touch_r (30 px) of (x,y), the last such point in array
	// order if several match, or -1 if none does.
	public int getCurrentFlag(double x, double y) {
		Point[] points = this.points;
		int flag = -1;

		for (Point point : points) {
			float len = (float) Math.sqrt((x - point.x) * (x - point.x)
					+ (y - point.y) * (y - point.y));
			if (len < touch_r) {
				flag = point.flag;
			}
		}
		return flag;
	}

	public static void hitTestPointsOf(MyTurnplateView m, float x, float y) {
		m.hitTestPoints(x, y);
	}

	ArrayList<TurnType> turnTypes = null;

	private int result = -1;

	public static int getResult(MyTurnplateView m) {
		return m.result;
	}
	
	

	public void setResult(int result) {
		this.result = result;
	}

	// 加载点的图片
	public void loadIcons(ArrayList<TurnType> turnTypes) {

		String url;
		Drawable drawable = getResources().getDrawable(R.drawable.default_image);
		// Every slot first gets the same 50dp default bitmap, so onDraw has an icon before the
		// downloads finish.
		Bitmap background = Bitmap.createBitmap((int) (50 * metrics.density),
				(int) (50 * metrics.density), Bitmap.Config.ARGB_8888);
		// 创建一个指定的位图和位图画笔
		Canvas canvas = new Canvas(background);
		drawable.setBounds(0, 0, (int) (50 * metrics.density),
				(int) (50 * metrics.density));
		drawable.draw(canvas);
		for (int i = 0; i < turnTypes.size(); i++) {

			// Slot i shows entry i+2 for slots 0 to 5 and entry i-6 for slots 6 and 7; slot 0
			// shows entry 2 and slot 6 shows entry 0. points and targets hold eight slots, so the
			// list is expected to have exactly eight entries.
			if (i <= 5)
				url = turnTypes.get(i + 2).picture;
			else
				url = turnTypes.get(i - 6).picture;
			String logText = "got url:" + url;
			this.points[i].bitmap = background;
			if (!TextUtils.isEmpty(url)) {
				// The targets array keeps each target referenced while its load is pending;
				// MyTarget carries the slot index for the callback.
				targets[i] = new MyTarget(i, new TurnplateBitmapCallback(this));
				Picasso.with(context)
						.load(url)
						.resize((int) (50 * metrics.density),
								(int) (50 * metrics.density)).into(targets[i]);
			}
		}
	}

	// 八个点的位置
	private void initPoints() {

		this.points = new Point[8];

		int numara = 8;
		// 360/8 gives 45, so the angles are 0, 45 and so on up to 315, and each flag equals its
		// index.
		angleStep = 360 / 8;
		int count = 0;
		for (int i = 0; i < numara; i++) {
			Point point = new Point();
			point.angle = count;
			count += angleStep;
			point.flag = i;
			this.points[i] = point;
		}

	}

	private void rotatePoints(double angle) {
		for (int i = 0; i < 8; i++) {
			// i得到的是8个点的flag，而不是中奖的那个点
			Point point = this.points[i];
			// angle is an int, so this compound assignment truncates. Adding 12.7 to 350 gives
			// 362, which wraps to 2. A single wrap handles inputs from -360 to 720; exactly 360 is
			// not wrapped.
			point.angle += angle;
			if (this.points[i].angle > 360)
				this.points[i].angle -= 360;
			else if (this.points[i].angle < 0)
				this.points[i].angle += 360;

			this.rotation = this.points[i].angle;
		}
	}

	private void computePositions() {
		for (int i = 0; i < 8; i++) {
			Point point = this.points[i];
			// Screen y points down, so a growing angle moves clockwise. With center (200,200),
			// radius 100 and angle 90, x and y come to (200,300) and the midpoint to (200,250).
			point.x = (float) this.centerX
					+ (float) ((double) this.radius * Math.cos((double) point.angle
							* Math.PI / 180.0D));
			point.y = (float) this.centerY
					+ (float) ((double) this.radius * Math.sin(((double) point.angle)
							* Math.PI / 180.0D));

			point.xCenter = (float) (centerX + ((point.x - centerX) / 2.0f));
			point.yCenter = (float) (centerY + ((point.y - centerY) / 2.0f));
		}
	}

	private int frameCount = 30;

	private TurnplateSpinThread spinThread = null;

	private double speedFactor = 0.35D;
	private double speedMultiplier = 2.0D;// 速度因子
	private boolean running = false;
	private boolean pressed = false;
	private double downTime = 0.0;

	@Override
	public boolean dispatchTouchEvent(MotionEvent event) {
		switch (event.getAction()) {

		case MotionEvent.ACTION_DOWN:
			break;
		case MotionEvent.ACTION_UP:
			// Milliseconds since downTime.
			double sNow = System.currentTimeMillis() - downTime;
			if (!tuning) { // 当触摸中心点后不旋转
				if (pressed && sNow < 800) {
					pressed = false;
					if (!running) {
						running = true;
						if (spinThread != null) {
							spinThread = null;
							System.gc();
						}
						//我们现在是根据按下时间来控制转盘的速度快慢
						if(sNow<100) {
							this.speedFactor = 0.25D;
							this.speedMultiplier = 5.0D;
						}else if(sNow<300) {
							this.speedFactor = 0.4D;
							this.speedMultiplier = 15.0D;
						}else if(sNow<500) {
							this.speedFactor = 0.8D;
							this.speedMultiplier = 25.0D;
						}
						if(sNow>600) {
							this.speedFactor=1.0D;
							this.speedMultiplier = 80.0D;
						}
						spinThread = new TurnplateSpinThread(this);
						spinThread.start();
						String logText = "sNow = " + sNow;
					}
				} else if (pressed && sNow >= 800) {
					// A hold of 800 ms or more snaps the nearest point onto the zero direction,
					// then feeds the zero-direction rim point to rotateByTouch.
					pressed = false;
					updateAngles();
					rotateByTouch(this, endX, endY);
				}
				// A release within about 30 px of the center sets tuning, which blocks later taps
				// until setTuningFalse. listener must be set before such a release.
				if (event.getX() > centerX - 30
						&& event.getX() < centerX + touch_r + 5
						&& event.getY() > centerY - 30
						&& event.getY() < centerY + touch_r + 5) {
					tuning = true;
					listener.onStartTurnplate();
				}

			}
			break;
		}
		return true;
	}

	public void startTurnplate() {
		if (!running) {
			running = true;
			if (spinThread != null) {
				spinThread = null;
				System.gc();
			}
			// Math.random gives [0,1). Values of 0.1 or less become 0.3, so the factor ends above
			// 0.1 and below 1; the multiplier is fixed at 5.
			this.speedFactor=Math.random();
			if(speedFactor<=0.1D)
				speedFactor =0.3D;//速度不会太快
			else if(speedFactor>=1.0D)
				speedFactor=0.7D;//不能太慢
			this.speedMultiplier = 5.0D;
			spinThread = new TurnplateSpinThread(this);
			spinThread.start();

		}
	}

	public void setTuningFalse() {
		tuning = false;
	}

	// For each point, compares its angle in radians with the zero direction (angle2 is always 0
	// here) and multiplies by 60, close to degrees. An offset between 5 and 22 rotates every point
	// by it, and -22 to -5 rotates by angle+360, which wraps to the same turn. For example, a
	// point at 350 degrees gives about 10.5, so every point moves 10 and that point lands on 360.
	// Later iterations see the positions already moved.
	private void updateAngles() {
		for (int i = 0; i < 8; i++) {

			Point point = points[i];

			double xCenter = this.centerX;
			double yCenter = this.centerY;
			double xPoint = point.x;
			double yPoint = point.y;

			double xZero = this.centerX + this.radius;
			double yZero = this.centerY;

			double lenPoint;
			double lenZero;

			double xEffect = xPoint - xCenter;
			double yEffect = yPoint - yCenter;

			lenPoint = Math.sqrt(xEffect * xEffect + yEffect * yEffect);

			xEffect = xZero - xCenter;
			yEffect = yZero - yCenter;

			lenZero = Math.sqrt(xEffect * xEffect + yEffect * yEffect);

			double angle1 = Math.acos((xPoint - xCenter) / lenPoint);
			if (yPoint < yCenter)
				angle1 = -angle1;

			double angle2 = Math.acos((xZero - xCenter) / lenZero);
			if (yZero < yCenter)
				angle2 = -angle2;

			double angle = (angle2 - angle1) * 60;

			if (angle > 5 && angle < 22) {
				rotatePoints(angle);
				computePositions();
				invalidate();
			} else if (angle > -22 && angle < -5) {
				rotatePoints(angle + 360);
				computePositions();
				invalidate();
			}
		}
	}

	@Override
	public void onDraw(Canvas canvas) {
		drawCount++;

		Paint paint0 = new Paint();
		paint0.setColor(Color.WHITE);
		paint0.setTextSize(15);
		// 新建一个Drawable对象
		Drawable ff = getResources().getDrawable(R.drawable.roundd);
		Drawable dd = getResources().getDrawable(R.drawable.point);

		// 背景，dd是外面的笔头
		final Bitmap back = ((BitmapDrawable) ff).getBitmap();
		final Bitmap d = ((BitmapDrawable) dd).getBitmap();
		
		Matrix m = new Matrix();
		// setTranslate, preRotate and preTranslate rotate the background about its own center.
		// postTranslate then places that center on (centerX, centerY).
		m.setTranslate(back.getWidth() / 2.0f, back.getHeight() / 2.0f);
		m.preRotate(this.rotation);
		m.preTranslate(-back.getWidth() / 2.0f, -back.getHeight() / 2.0f);
		m.postTranslate(centerX - (back.getWidth() / 2),
				centerY - (back.getHeight() / 2));
		canvas.drawBitmap(back, m, paint0);
		for (int i = 0; i < 8; i++) {
			// 画点
			canvas.drawPoint(points[i].xCenter, points[i].yCenter, paint);
			// 画图标
			if (points[i].bitmap != null) {
				Bitmap bitmap = points[i].bitmap;
				float x = points[i].x;
				float y = points[i].y;
				final int flag = points[i].flag;

				canvas.drawPoint(x, y, paint);
				// The selected icon is scaled to 70x70 px centered on its point; the others are
				// drawn at natural size, centered.
				if (selectedFlag == flag) {
					float factorX = 70.0f / bitmap.getWidth();
					float factorY = 70.0f / bitmap.getHeight();

					iconMatrix.setScale(factorX, factorY);
					iconMatrix.postTranslate(x - 35, y - 35);
					canvas.drawBitmap(bitmap, iconMatrix, null);
				} else {
					canvas.drawBitmap(bitmap, x - bitmap.getWidth() / 2, y
							- bitmap.getHeight() / 2, null);
				}

			}
		}

		// The pointer bitmap sits on the center, 3 px lower.
		canvas.drawBitmap(
				d,
				centerX - (d.getWidth() / 2),
				centerY
						- (d.getHeight() / 2) + 3, null);
	}

	// Walks the points in order. The first within 30 px becomes checked, resets selectedFlag to
	// 999 and ends the walk. Points before it are unchecked and leave selectedFlag at the last
	// one's flag; points after it keep their old checked value. If none is hit, all are unchecked
	// and selectedFlag ends as the last point's flag. The first checked point then goes to
	// onStopTurnplate.
	private void hitTestPoints(float x, float y) {
		for (Point point : points) {
			float len = (float) Math.sqrt((x - point.x) * (x - point.x)
					+ (y - point.y) * (y - point.y));
			if (len < touch_r) {
				selectedFlag = 999;
				point.checked = true;
				break;
			} else {
				point.checked = false;
				selectedFlag = point.flag;

			}
		}
		for (Point point : points) {
			if (point.checked) {
				tuning = false;
				listener.onStopTurnplate(point);
				break;
			}
		}
	}

}
