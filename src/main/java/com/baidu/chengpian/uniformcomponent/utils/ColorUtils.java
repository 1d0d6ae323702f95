/*
 * Linearly interpolates between two ARGB colors, one channel at a time.
 */
package com.baidu.chengpian.uniformcomponent.utils;

import android.graphics.Color;

/**
 * 颜色处理工具
 */
public class ColorUtils {
    
    /**
     * 颜色混合
     * 
     * @param color1 颜色1
     * @param color2 颜色2
     * @param factor 混合因子 (0.0-1.0)
     * @return 混合后的颜色
     */
    public static int blendColors(int color1, int color2, float factor) {
        int alpha1 = Color.alpha(color1);
        int red1 = Color.red(color1);
        int green1 = Color.green(color1);
        int blue1 = Color.blue(color1);
        
        int alpha2 = Color.alpha(color2);
        int red2 = Color.red(color2);
        int green2 = Color.green(color2);
        int blue2 = Color.blue(color2);
        
        // Each channel moves from color1 toward color2 by factor and is truncated toward zero. For
        // example, factor 0.5 with channel values 0 and 255 gives (int) 127.5 = 127. Factor 0
        // returns color1 and factor 1 returns color2.
        int alpha = (int) (alpha1 + (alpha2 - alpha1) * factor);
        int red = (int) (red1 + (red2 - red1) * factor);
        int green = (int) (green1 + (green2 - green1) * factor);
        int blue = (int) (blue1 + (blue2 - blue1) * factor);
        
        return Color.argb(alpha, red, green, blue);
    }
}
