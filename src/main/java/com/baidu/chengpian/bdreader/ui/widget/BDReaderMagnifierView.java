/*
 * Draws a magnifying loupe above the touch point. On the first draw after start it snapshots the
 * window's decor view. Each frame then copies that snapshot into a screen-sized bitmap, lets the
 * session's notation listener paint notations around the touch, and overlays bitmaps of the two
 * handle views. The result is drawn scaled 1.3 times through a rounded clip. Callers must call
 * buildBitmapCache before the first draw, then start, then change as the finger moves, then end,
 * which hides the view and recycles both bitmaps so the next start recaptures the screen.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.bdreader.ui.listener.IBDReaderNotationListener;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;

import component.toolkit.utils.App;
import component.toolkit.utils.ScreenUtils;
import session.ReaderSession;
import state.ReaderState;

public class BDReaderMagnifierView extends RelativeLayout {
	/**
	 * Reused for every frame; onDraw points it at screenBitmap before drawing into it.
	 */
	public Canvas bitmapCanvas;

	/**
	 * Snapshot of the decor view, taken once and kept until end recycles it, so during a drag only
	 * notations and handles are redrawn live over it.
	 */
	public Bitmap cacheBitmap;

	/**
	 * Font scales at which the down and up handle bitmaps were last captured; a different scale
	 * forces a new capture.
	 */
	public float lastDownScale;

	public float lastUpScale;

	public Path clipPath = new Path();

	public RectF bounds;

	public Bitmap screenBitmap;

	public Paint paint;

	/**
	 * Loupe height in px (60dp); the width is twice this.
	 */
	public int magnifierSize;
	public float touchX;
	public float touchY;
	public Matrix matrix = new Matrix();

	// 手机的decorView
	public View decorView;

	public IBDReaderNotationListener notationListener;

	public Bitmap upPointBitmap;

	public Bitmap downPointBitmap;

	public BDReaderMagnifierView(Context context) {
		super(context);
		magnifierSize = (int) ScreenUtils.dipToPx(getContext(), 60);
		init(context);
	}

	public BDReaderMagnifierView(Context context, AttributeSet attrs) {
		super(context, attrs);
		magnifierSize = (int) ScreenUtils.dipToPx(getContext(), 60);
		init(context);
	}

	public BDReaderMagnifierView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		magnifierSize = (int) ScreenUtils.dipToPx(getContext(), 60);
		init(context);
	}

	private void drawHeadTail() {

		// Each handle bitmap is rebuilt only when absent, recycled, or when the scale
		// currentSize/baseSize changed since its capture. Otherwise the cached copy is drawn onto
		// screenBitmap at the handle view's x/y in its parent.
		View upPointView = notationListener.getUpPointView();
		float curScale = ReaderState.currentSize / ReaderState.baseSize;
		if (upPointView != null && upPointView.getVisibility() == View.VISIBLE) {
			if (upPointBitmap == null || upPointBitmap.isRecycled() || curScale != lastUpScale) {
				upPointView.setDrawingCacheEnabled(true);
				upPointView.destroyDrawingCache();
				upPointView.buildDrawingCache();
				upPointBitmap = Bitmap.createBitmap(upPointView.getDrawingCache());
				lastUpScale = curScale;
			}

			float x = upPointView.getX();
			float y = upPointView.getY();
			bitmapCanvas.drawBitmap(upPointBitmap, x, y, paint);
		}

		View downPointView = notationListener.getDownPointView();
		if (downPointView != null && downPointView.getVisibility() == View.VISIBLE) {
			if (downPointBitmap == null || downPointBitmap.isRecycled() || curScale != lastDownScale) {
				downPointView.setDrawingCacheEnabled(true);
				downPointView.destroyDrawingCache();
				downPointView.buildDrawingCache();
				downPointBitmap = Bitmap.createBitmap(downPointView.getDrawingCache());
				lastDownScale = curScale;
			}

			float x = downPointView.getX();
			float y = downPointView.getY();
			bitmapCanvas.drawBitmap(downPointBitmap, x, y, paint);
		}
	}

	private void init(Context context) {
		initView(context);
		initPaint(context);
	}

	@SuppressLint("NewApi")
	private void initPaint(Context context) {
		setWillNotDraw(false);
		paint = new Paint();
		paint.setAntiAlias(true);
		bitmapCanvas = new Canvas();
		bounds = new RectF(0, 0, getWidthPX(), getHeightPX());
		// Clip rectangle is size*2 wide and size high with corner radius 6, in the view's own
		// coordinates after onDraw translates to getXPX/getYPX.
		clipPath.addRoundRect(bounds, 6, 6, Path.Direction.CW);
		matrix.setScale(1.3f, 1.3f);
		if (ScreenUtils.needSoftwareLayer) {
			this.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
		}
	}

	private void initView(Context context) {
		// The context must be an Activity; any other context makes this cast throw.
		Activity activity = (Activity) context;
		decorView = activity.getWindow().getDecorView();
	}

	// 获取当前的标注监听器
	public void buildBitmapCache() {
		// Must run before the first onDraw: drawNotation and drawHeadTail use this listener, and a
		// null one ends the frame in the catch block.
		notationListener = ReaderSession.getInstance().getNotationListener();
	}

	public void change(float x, float y) {
		touchX = x;
		touchY = y;
		bringToFront();// 放在最前面
		invalidate();
	}

	public void end() {
		setVisibility(View.GONE);
		// Dropping both bitmaps makes the next onDraw take a fresh screen snapshot.
		if (screenBitmap != null) {
			screenBitmap.recycle();
			screenBitmap = null;
		}
		if (cacheBitmap != null) {
			cacheBitmap.recycle();
			cacheBitmap = null;
		}
	}

	/**
	 * view的高度(px)
	 * 
	 * @return
	 */
	public int getHeightPX() {
		return (int) (magnifierSize * 1.0f);
	}

	/**
	 * view的宽度(px)
	 * 
	 * @return
	 */
	public int getWidthPX() {
		return (int) (magnifierSize * 2.0f);
	}

	/**
	 * view的x坐标(px)
	 * 
	 * @return
	 */
	public int getXPX() {
		// Centers the box, which is size*2 wide, on the touch: touchX 500 with size 180 gives 320.
		return (int) (touchX - getWidthPX() / 2);
	}

	/**
	 * view的y坐标(px)
	 * 
	 * @return
	 */
	public int getYPX() {
		// Places the box a full height plus 20dp above the touch, clamped to 0 at the top edge;
		// size 180, 20dp as 60px and touchY 500 give 260.
		int tmpY = (int) (touchY - getHeightPX() - ScreenUtils.dipToPx(getContext(), 20));
		return tmpY >= 0 ? tmpY : 0;
	}

	public void start(float x, float y) {
		touchX = x;
		touchY = y;
		setVisibility(View.VISIBLE);
		bringToFront();// 放在最前面
		invalidate();
	}

	@Override
	public void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	@Override
	@SuppressLint("DrawAllocation")
	public void onDraw(Canvas canvas) {
		try {
			// The snapshot is taken once per start-to-end cycle.
			if (cacheBitmap == null) {
				if (decorView != null)
					cacheBitmap = BitmapUtil.captureView(decorView);
			}
			if (screenBitmap == null)
				screenBitmap = Bitmap.createBitmap(ScreenUtils.getScreenWidth(App.getInstance().app), ScreenUtils.getScreenHeight(App.getInstance().app), Bitmap.Config.ARGB_8888);
			if (cacheBitmap != null && screenBitmap != null) {
				// Clears the previous frame before redrawing.
				screenBitmap.eraseColor(0);

				bitmapCanvas.setBitmap(screenBitmap);
				bitmapCanvas.drawBitmap(cacheBitmap, 0, 0, paint);

				// Area size*2 by size centered on the touch, in which the listener draws
				// notations.
				Rect enlargeRect = new Rect((int) (touchX - magnifierSize * 1.0f), (int) (touchY - magnifierSize * 0.5f), (int) (touchX + magnifierSize * 1.0f), (int) (touchY + magnifierSize * 0.5f));
				notationListener.drawNotation(bitmapCanvas, enlargeRect, paint);

				drawHeadTail();

				if (cacheBitmap != null && !cacheBitmap.isRecycled()) {
					float viewYPX = getYPX();
					float viewXPX = getXPX();
					canvas.translate(viewXPX, viewYPX);
					canvas.clipPath(clipPath);
					// Together the two translations shift the canvas by about -0.3 of the touch
					// point, so after the 1.3 scale the touch lands at touchX horizontally, the
					// box center, and at touchY - size/2 - 20dp vertically. With size 180, 20dp as
					// 60px and touchY 500 that is 350, the middle of the box spanning 260 to 440.
					// When getYPX clamps to 0, the touch point sits above the box center.
					float xOffset = -viewXPX + touchX * -0.29999995f;
					float yOffset = -viewYPX + touchY * -0.29999995f - magnifierSize * 0.5f - (int) ScreenUtils.dipToPx(getContext(), 20);
					canvas.translate(xOffset, yOffset);
					canvas.drawBitmap(screenBitmap, matrix, paint);
				}
			}
		} catch (Exception e) {
			// Any failure, such as a null listener, is printed, and the frame ends with just
			// super.onDraw.
			e.printStackTrace();
		}
		super.onDraw(canvas);
	}
}
