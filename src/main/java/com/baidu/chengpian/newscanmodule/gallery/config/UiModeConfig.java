/*
 * Holds a light or dark mode flag for the gallery and maps it to the colors and drawable resources
 * that views read on demand. Every mode-dependent getter goes through isDarkMode, so only
 * UI_MODE_DARK gives the dark values and any other int gives the light ones. setUiMode stores the
 * new mode and then runs notifyUiModeChanged, which passes the mode to each registered listener.
 * The fields are public, so writing uiMode directly changes what the getters return without
 * notifying anyone.
 */
package com.baidu.chengpian.newscanmodule.gallery.config;

import android.content.Context;
import android.graphics.Color;

import androidx.annotation.ColorInt;
import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.R;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

/**
 * UI 模式配置类
 * 用于配置相册的明暗模式
 */
public class UiModeConfig {
    /**
     * UI 模式常量
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface UiMode {}
    
    /**
     * These are the values stored in uiMode; only UI_MODE_DARK is ever compared against, so 0 and
     * any unlisted int both render as light.
     */
    public static final int UI_MODE_LIGHT = 0;
    public static final int UI_MODE_DARK = 1;
    
    /**
     * UI 模式变更监听器
     */
    public interface OnUiModeChangeListener {
        /**
         * UI 模式变更回调
         * @param uiMode 新的 UI 模式
         */
        void onUiModeChanged(@UiMode int uiMode);
        
        /**
         * 暗黑模式变更回调
         * @param isDarkMode true 表示暗黑模式
         */
        default void onDarkModeChanged(boolean isDarkMode) {
        }
    }
    
    public @UiMode int uiMode;
    /**
     * Notification iterates this ArrayList directly, so a listener must not add or remove entries
     * from inside a callback, or the iterator throws ConcurrentModificationException.
     */
    public List<OnUiModeChangeListener> listeners;
    public Context context;
    
    /**
     * Starts in light mode with no listeners and fires no callback, so a listener added later
     * learns the mode only on the next setUiMode or by reading uiMode.
     */
    public UiModeConfig(@NonNull Context context) {
        this.listeners = new ArrayList<>();
        this.uiMode = UI_MODE_LIGHT;
        this.context = context;
    }
    
    /**
     * 通知 UI 模式变更
     */
    public void notifyUiModeChanged() {
        // Callbacks run synchronously on the caller's thread in list order; each listener gets
        // onUiModeChanged first, then onDarkModeChanged with true only when uiMode is 1.
        for (OnUiModeChangeListener listener : listeners) {
            listener.onUiModeChanged(uiMode);
            listener.onDarkModeChanged(uiMode == UI_MODE_DARK);
        }
    }
    
    /**
     * 获取背景色
     * @return 背景色值
     */
    @ColorInt
    public int getBackgroundColor() {
        // With uiMode 1 this returns the parsed #2E2B2B; with 0 or any other value it returns
        // Color.WHITE.
        return isDarkMode() ? Color.parseColor("#2E2B2B") : Color.WHITE;
    }
    
    /**
     * 获取卡片背景色
     * @return 背景色值
     */
    @ColorInt
    public int getCardBackgroundColor() {
        return isDarkMode() ? Color.parseColor("#413D39") : Color.WHITE;
    }
    
    /**
     * 获取底部背景资源
     * @return 背景资源 ID
     */
    @DrawableRes
    public int getBottomBackgroundRes() {
        return isDarkMode() ? R.drawable.rect_shape_11_2e2b2b_bottom
                : R.drawable.rect_shape_11_ffffff_bottom;
    }
    
    /**
     * 获取遮罩色
     * @return 颜色值
     */
    @ColorInt
    public int getMaskColor() {
        // The two modes swap the mask base: dark mode gets the white-based value and light mode
        // the black-based one.
        return isDarkMode() ? Color.parseColor("#99FFFFFF") : Color.parseColor("#99000000");
    }
    
    /**
     * 获取上下箭头图标
     * @param isSelected 是否选中，选中时为向上箭头
     * @return 图标资源 ID
     */
    @DrawableRes
    public int getArrowIconRes(boolean isSelected) {
        // In each mode, selected maps to the up arrow and unselected to the down arrow; dark mode
        // has its own pair of resources.
        if (isDarkMode()) {
            return isSelected ? R.drawable.icon_select_multi_picture_arrow_up_dark
                    : R.drawable.icon_select_multi_picture_arrow_down_dark;
        }
        return isSelected ? R.drawable.icon_select_multi_picture_arrow_up
                : R.drawable.icon_select_multi_picture_arrow_down;
    }
    
    /**
     * 获取主文字颜色
     * @return 颜色值
     */
    @ColorInt
    public int getPrimaryTextColor() {
        return isDarkMode() ? Color.parseColor("#FFFFFF") : Color.parseColor("#000000");
    }
    
    /**
     * 获取拍照图标资源
     * @return 图标资源 ID
     */
    @DrawableRes
    public int getTakePhotoIconRes() {
        return isDarkMode() ? R.drawable.ic_gallery_bar_take_photo_white
                : R.drawable.ic_gallery_bar_take_photo_black;
    }
    
    /**
     * 获取未选中状态的下箭头图标
     * @return 图标资源 ID
     */
    @DrawableRes
    public int getArrowUnselectIconRes() {
        // Returns the same resource in both modes because uiMode is not read here.
        return R.drawable.icon_select_multi_picture_arrow_down_unselect;
    }
    
    /**
     * 获取列表项背景色
     * @return 背景色值
     */
    @ColorInt
    public int getItemBackgroundColor() {
        // PhotoItemHolder.setUiModeConfig applies this as the picture view's background.
        return isDarkMode() ? Color.parseColor("#3F3C38") : Color.parseColor("#F7F8FA");
    }
    
    /**
     * 获取灰色蒙层颜色
     * @return 颜色值
     */
    @ColorInt
    public int getGrayMaskColor() {
        // PhotoItemHolder.setUiModeConfig applies this to each cell's gray mask view.
        return isDarkMode() ? Color.parseColor("#99000000") : Color.parseColor("#80FFFFFF");
    }
    
    /**
     * 获取提示文案颜色
     * @return 颜色值
     */
    @ColorInt
    public int getHintTextColor() {
        return isDarkMode() ? Color.parseColor("#ABAAAA") : Color.parseColor("#747474");
    }
    
    /**
     * 获取标题颜色
     * @return 颜色值
     */
    @ColorInt
    public int getTitleTextColor() {
        return isDarkMode() ? Color.WHITE : Color.BLACK;
    }
    
    /**
     * 获取工具栏文字颜色
     * @return 颜色值
     */
    @ColorInt
    public int getToolbarTextColor() {
        return isDarkMode() ? Color.WHITE : Color.parseColor("#181818");
    }
    
    /**
     * 获取禁用状态文字颜色
     * @return 颜色值
     */
    @ColorInt
    public int getDisabledTextColor() {
        return isDarkMode() ? Color.parseColor("#FFFFFF") : Color.parseColor("#747474");
    }
    
    /**
     * 获取占位文案颜色
     * @return 颜色值
     */
    @ColorInt
    public int getPlaceholderTextColor() {
        return isDarkMode() ? Color.parseColor("#ABAAAA") : Color.parseColor("#747474");
    }
    
    /**
     * 判断是否为暗黑模式
     * @return true 表示暗黑模式
     */
    public boolean isDarkMode() {
        // Only an exact 1 counts as dark.
        return uiMode == UI_MODE_DARK;
    }
    
    /**
     * 设置 UI 模式
     * @param uiMode UI 模式
     */
    public void setUiMode(@UiMode int uiMode) {
        // Notifies even when the value is unchanged, so calling this twice with the same mode
        // fires every callback twice.
        this.uiMode = uiMode;
        notifyUiModeChanged();
    }
}
