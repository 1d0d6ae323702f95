/*
 * Presents a bottom-anchored dialog where the user picks a small or large widget size, and sends a
 * statistics event for each choice. onCreate inflates the layout, then configureWindow sizes and
 * positions the window, then initViews binds the views. It routes all four clicks into the single
 * onClick and preselects the small size. The largeSelected field is the shared state:
 * updateSizeSelection writes it together with the two masks, and the confirm branch reads it for
 * both the confirm report and the listener callback.
 */
package com.baidu.chengpian.wkappwidgetbusiness.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils;
import com.baidu.chengpian.wkappwidgetbusiness.R;
import com.baidu.chengpian.wkappwidgetbusiness.manager.WidgetFeaturedManager;

import java.util.List;

import app.widget.stats.WidgetStatHelper;

public class WidgetSizeSelectDialog extends Dialog implements View.OnClickListener {

    // 控件
    public LinearLayout smallSizeLayout;    // 小组件选项布局
    public LinearLayout largeSizeLayout;    // 大组件选项布局
    public FrameLayout smallSelectedMask;   // 小组件选中遮罩
    public FrameLayout largeSelectedMask;   // 大组件选中遮罩
    public ImageView closeIcon;             // 关闭按钮
    public Button confirmButton;            // 确定按钮

    // 状态
    public boolean largeSelected = false;   // 是否选中大组件
    public String widgetMode;               // 组件模式

    // 回调
    public OnSizeSelectedListener listener;

    // 尺寸选中监听接口
    public interface OnSizeSelectedListener {
        /**
         * 尺寸选择确认回调
         * @param isLarge true=大组件，false=小组件
         */
        void onSizeSelected(boolean isLarge);
    }

    public WidgetSizeSelectDialog(@NonNull Context context, String widgetMode, OnSizeSelectedListener listener) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.widgetMode = widgetMode;
        this.listener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_widget_size_select);
        // Runs after setContentView so the window is already set up. Any failure inside is only
        // logged, and the dialog then shows with its default window settings.
        configureWindow();
        initViews();
    }

    // 配置窗口属性
    public final void configureWindow() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            Window window = getWindow();
            // An early return here still leaves the cancel settings above applied.
            if (window == null) return;

            // 窗口参数
            WindowManager.LayoutParams params = window.getAttributes();
            if (params != null) {
                // Full width, content height, pinned to the bottom edge; setAttributes pushes the
                // changed parameters back to the window.
                params.width = WindowManager.LayoutParams.MATCH_PARENT;
                params.height = WindowManager.LayoutParams.WRAP_CONTENT;
                params.gravity = Gravity.BOTTOM;
                window.setAttributes(params);
            }
            window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.simple_dialog_anim_style);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        } catch (Exception e) {
            LogUtils.logError("WidgetSizeSelectDialog", "configDialogWindowAttributes 失败: " + e.getMessage());
        }
    }

    // 初始化视图
    public final void initViews() {
        smallSizeLayout = findViewById(R.id.ll_size_small);
        largeSizeLayout = findViewById(R.id.ll_size_large);
        smallSelectedMask = findViewById(R.id.fl_size_small_selected);
        largeSelectedMask = findViewById(R.id.fl_size_large_selected);
        closeIcon = findViewById(R.id.iv_size_close);
        confirmButton = findViewById(R.id.btn_size_confirm);

        // 设置点击监听
        if (smallSizeLayout != null) {
            smallSizeLayout.setOnClickListener(this);
        }
        if (largeSizeLayout != null) {
            largeSizeLayout.setOnClickListener(this);
        }
        if (closeIcon != null) {
            closeIcon.setOnClickListener(this);
        }
        if (confirmButton != null) {
            confirmButton.setOnClickListener(this);
        }

        // 初始化选中状态，默认选中小号
        updateSizeSelection(false);
    }

    // 更新尺寸选中状态
    public final void updateSizeSelection(boolean isLargeSelected) {
        // The field and the masks change together, so the size that is reported and confirmed
        // matches what is shown. When both masks exist, exactly one is visible.
        this.largeSelected = isLargeSelected;

        if (smallSelectedMask != null) {
            smallSelectedMask.setVisibility(isLargeSelected ? View.GONE : View.VISIBLE);
        }
        if (largeSelectedMask != null) {
            largeSelectedMask.setVisibility(isLargeSelected ? View.VISIBLE : View.GONE);
        }
    }

    // 点击事件处理
    @Override
    public void onClick(View v) {
        // Guards against a null view before reading its id.
        if (v == null) return;

        int viewId = v.getId();
        if (viewId == R.id.iv_size_close) {
            // 关闭按钮
            dismiss();
        } else if (viewId == R.id.ll_size_small) {
            // 小组件选项
            updateSizeSelection(false);
            // Every tap is reported, even one that re-selects the size already chosen.
            reportSizeChange(false);
        } else if (viewId == R.id.ll_size_large) {
            // 大组件选项
            updateSizeSelection(true);
            reportSizeChange(true);
        } else if (viewId == R.id.btn_size_confirm) {
            // 确定按钮
            reportConfirm();
            dismiss();
            if (listener != null) {
                listener.onSizeSelected(largeSelected);
            }
        }
    }

    // 上报尺寸切换
    public final void reportSizeChange(boolean isLarge) {
        // Sends event 10633 as a flat list of alternating keys and values, tagging the newly
        // chosen size and the mode string given to the constructor.
        BdStatisticsService.getInstance().sendEvent("10633",
                "act_id", "10633",
                "widget_size", isLarge ? "large" : "small",
                "widget_mode", widgetMode);
    }

    // 上报确认
    public final void reportConfirm() {
        String functionType;
        String goodsTypeId = "";

        // The constant-first equals also handles a null widgetMode. Only "main_guzi" builds
        // function_type and goods_type_id from the featured item list. Other modes fill
        // function_type from random items and send goods_type_id as an empty string.
        if ("main_guzi".equals(widgetMode)) {
            List<WidgetFeaturedManager.WidgetFeaturedItem> list = WidgetFeaturedManager.getFeaturedItems(getContext());
            functionType = WidgetStatHelper.getTypesJson(list);
            goodsTypeId = WidgetStatHelper.getGoodsTypeIdsJson(list);
        } else {
            functionType = WidgetStatHelper.getRandomItemsJson(getContext());
        }

        // Event 10634 carries the confirmed size from largeSelected plus the mode-dependent fields
        // computed above.
        BdStatisticsService.getInstance().sendEvent("10634",
                "act_id", "10634",
                "widget_size", largeSelected ? "large" : "small",
                "widget_mode", widgetMode,
                "function_type", functionType,
                "goods_type_id", goodsTypeId);
    }
}
