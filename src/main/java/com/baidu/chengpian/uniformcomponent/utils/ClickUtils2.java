package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Rect;
import android.view.TouchDelegate;
import android.view.View;

import java.util.HashMap;
import java.util.Map;

/**
 * 点击工具：防连点，扩大点击区域
 */
public class ClickUtils2 {
    private static long sLastClickTime;
    private static final Map<String, Long> sLastClickTimes = new HashMap<>();

    /**
     * 距上次点击不足 interval 毫秒时为连点
     */
    public static synchronized boolean isFastClick(long interval) {
        long now = System.currentTimeMillis();
        if (now - sLastClickTime < interval) {
            return true;
        }
        sLastClickTime = now;
        return false;
    }

    /**
     * 按 key 分别计时的防连点
     */
    public static synchronized boolean isFastClickForKey(long interval, String key) {
        long now = System.currentTimeMillis();
        Long last = sLastClickTimes.get(key);
        if (last != null && now - last < interval) {
            return true;
        }
        sLastClickTimes.put(key, now);
        return false;
    }

    /**
     * 把 view 的点击区域向四周各扩大 dp 个单位，交给父 view 的 TouchDelegate
     */
    public static void expandTouchArea(final View view, final int dp) {
        if (view == null || !(view.getParent() instanceof View)) {
            return;
        }
        final View parent = (View) view.getParent();
        parent.post(new Runnable() {
            @Override
            public void run() {
                Rect rect = new Rect();
                view.getHitRect(rect);
                int px = (int) (dp * view.getResources().getDisplayMetrics().density + 0.5f);
                rect.top -= px;
                rect.bottom += px;
                rect.left -= px;
                rect.right += px;
                parent.setTouchDelegate(new TouchDelegate(rect, view));
            }
        });
    }
}
