package com.baidu.chengpian.debugtool.uitools.sak.layer;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.os.SystemClock;
import android.view.View;

import java.util.WeakHashMap;

/**
 * Flashes the views whose place or size changed since the last drawing.
 */
public class UpdateFlashLayer extends ViewLayer {

    public static final long FLASH_MS = 300;

    public final Paint mFill = new Paint();
    public final WeakHashMap<View, Rect> mLastRects = new WeakHashMap<>();
    public final WeakHashMap<View, Long> mChangedAt = new WeakHashMap<>();
    public boolean mPendingRedraw;

    public UpdateFlashLayer(Context context) {
        super(context);
        mFill.setColor(0x44FF0000);
    }

    @Override
    public void onDrawLayer(Canvas canvas) {
        mPendingRedraw = false;
        super.onDrawLayer(canvas);
        if (mPendingRedraw) {
            postInvalidateDelayed(FLASH_MS);
        }
    }

    @Override
    public void onDrawView(Canvas canvas, View view, Rect rect) {
        long now = SystemClock.uptimeMillis();
        Rect last = mLastRects.get(view);
        if (last != null && !last.equals(rect)) {
            mChangedAt.put(view, now);
        }
        mLastRects.put(view, new Rect(rect));
        Long changed = mChangedAt.get(view);
        if (changed != null && now - changed < FLASH_MS) {
            canvas.drawRect(rect, mFill);
            mPendingRedraw = true;
        }
    }
}
