/*
 * Moves this whole layout so that a sized child view appears at a touch point, optionally applying
 * a day or night background drawable.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.reader.R;


public class BDReaderMagnifierWrapView extends RelativeLayout {

	public View contentView;

	public float contentX = 0;

	public float contentY = 0;

	public int lastHeight = 0;

	public int lastWidth = 0;

	public BDReaderMagnifierWrapView(Context context) {
		super(context);
		init(context);
	}

	public BDReaderMagnifierWrapView(Context context, AttributeSet attrs) {
		super(context, attrs);
		init(context);
	}

	public BDReaderMagnifierWrapView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		init(context);
	}

	private void init(Context context) {
		initView(context);
	}

	private void initView(Context context) {
		contentView = new View(context);
		addView(contentView);
	}

	public void show(float touchXPX, float touchYPX, int viewWidthPX, int viewHeightPX, boolean needBg) {
		setVisibility(View.VISIBLE);
		bringToFront();// 放在最前面
		// The themed background is set only when needBg is false; night mode picks the night
		// drawable.
		if (!needBg) {
			setBackgroundResource((ReaderThemeConfig.isNightMode ? R.drawable.bdreader_magnfier_night : R.drawable.bdreader_magnfier));
		}

		// While lastHeight and lastWidth are both 0, contentView is sized to the given pixels, and
		// its current x/y are stored as the offset used below.
		if (lastHeight == 0 && lastWidth == 0) {
			RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(viewWidthPX, viewHeightPX);
			contentView.setLayoutParams(params);
			invalidate();
			contentX = contentView.getX();
			contentY = contentView.getY();
		}
		
		// Shifts the layout so contentView's stored position lands on the touch: content at (0,0)
		// with touch (300,400) gives translation (300,400).
		setTranslationX(touchXPX - contentX);
		setTranslationY(touchYPX - contentY);
	}

}
