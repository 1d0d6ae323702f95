/*
 * Hands out the platform's default and default bold typefaces through one shared instance held by
 * a nested holder class.
 */
package app.font;

import android.graphics.Typeface;

/**
 * 默认字体提供者
 * 提供 DEFAULT 字体和 DEFAULT_BOLD 字体
 */
public class FontProvider {
    public FontProvider() {}

    public static FontProvider getInstance() {
        return InstanceHolder.getInstance();
    }

    /**
     * InstanceHolder，使用静态内部类实现单例模式
     */
    public static class InstanceHolder {
        /**
         * Created when InstanceHolder is first initialized, normally by the first getInstance
         * call.
         */
        public static FontProvider instance = new FontProvider();
        public static FontProvider getInstance() {
            return instance;
        }
    }

    public Typeface getDefaultTypeface() {
        return Typeface.DEFAULT;
    }

    public Typeface getBoldTypeface() {
        return Typeface.DEFAULT_BOLD;
    }
}
