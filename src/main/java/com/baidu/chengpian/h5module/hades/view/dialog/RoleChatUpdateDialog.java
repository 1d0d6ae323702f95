/*
 * Shows a full-screen, non-cancelable level-up dialog that prints the new level, lays out up to
 * three unlocked features and plays a chained animation. onCreate sets the layout and window, then
 * initViews binds views, fills the text and the feature list, and loads the PAG files. It then
 * zeroes scale and alpha, starts the entrance and reports a statistics event. The chain then runs
 * through the helper listeners: a 600 ms scale-in, the star PAG played once, a 500 ms star fade, a
 * 200 ms lift of the update area with the center area fading in, and finally a delayed fade-in of
 * the confirm button. The static accessors let those listeners reach the dialog's views and steps,
 * and a tap on the button, the root layout or a feature view dismisses it.
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.RoleChatUnlockFuncView;
import com.baidu.chengpian.h5module.model.bean.RoleChatUpdateInfoEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.util.ArrayList;
import java.util.List;

import org.libpag.PAGFile;
import org.libpag.PAGView;


/**
 * 角色升级弹窗
 * 用于展示用户等级提升和新功能解锁信息
 */
public class RoleChatUpdateDialog extends Dialog implements View.OnClickListener {

    // ==================== 数据相关 ====================
    /** 升级信息实体类 */
    public RoleChatUpdateInfoEntity info;

    /** 当前Activity，用于PAG资源加载 */
    public Activity activity;

    // ==================== 根布局 ====================
    /** 约束布局容器，作为整个弹窗的根布局 */
    public ConstraintLayout rootLayout;

    // ==================== 升级区域 ====================
    /** 升级主体布局 */
    public RelativeLayout updateLayout;

    /** PAG动画视图：升级区域的主体效果 */
    public PAGView updateView;

    /** 中间区域容器，在功能解锁动画中淡入 */
    public LinearLayout centerArea;

    /** "我知道了"按钮 */
    public ImageView knowButton;

    /** 功能解锁列表容器 */
    public LinearLayout funcUnlockLayout;

    // ==================== 升级文字 ====================
    /** "Lv.X"文本视图，显示当前等级 */
    public TextView levelText;

    // ==================== 星星动画 ====================
    /** PAG动画视图：星星效果 */
    public PAGView starView;

    /** 功能解锁视图列表，存储所有功能解锁组件 */
    public List<RoleChatUnlockFuncView> funcViews = new ArrayList<>();

    /**
     * 构造函数
     *
     * @param context 上下文
     */
    public RoleChatUpdateDialog(@NonNull Context context) {
        // Delegates with null info, so updateLevelText leaves the level text and feature list as
        // the layout defines them.
        this(context, null);
    }

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param info    升级信息实体类
     */
    public RoleChatUpdateDialog(@NonNull Context context, @Nullable RoleChatUpdateInfoEntity info) {
        // The activity reference is kept only when the context is an Activity; without it
        // loadPagAssets skips loading both PAG files.
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.info = info;
        if (context instanceof Activity) {
            activity = (Activity) context;
        }
    }

    /**
     * These static entry points let the listener classes in this package reach the star view and
     * advance each step of the animation chain.
     */
    public static PAGView getStarView(RoleChatUpdateDialog dialog) {
        return dialog.starView;
    }

    public static void startStarAnimation(RoleChatUpdateDialog dialog) {
        dialog.playStarAnimation();
    }

    public static void startFuncUnlockAnimation(RoleChatUpdateDialog dialog) {
        dialog.playFuncUnlockAnimation();
    }

    public static void onFuncUnlockAnimationEnd(RoleChatUpdateDialog dialog) {
        dialog.showKnowButton();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, since every findViewById there searches it.
        setContentView(R.layout.dialog_role_chat_update);

        // 设置外部点击不可取消
        setCancelable(false);
        // With both calls disabled, neither the back key nor a touch outside closes the dialog;
        // only onClick or a feature view's callback dismisses it.
        setCanceledOnTouchOutside(false);

        setupWindow();

        initViews();
    }

    /**
     * 设置窗口属性，使dialog占满全屏并居中显示
     */
    public final void setupWindow() {
        try {
            Window window = getWindow();
            if (window != null) {
                WindowManager.LayoutParams layoutParams = window.getAttributes();
                if (layoutParams == null) {
                    return;
                }
                layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.CENTER;
                // FLAG_DIM_BEHIND with dimAmount 0.8 darkens whatever lies behind the full-screen
                // window by 80%.
                layoutParams.flags |= WindowManager.LayoutParams.FLAG_DIM_BEHIND;
                layoutParams.dimAmount = 0.8f;
                window.setAttributes(layoutParams);
            }
        } catch (Exception e) {
            // A failure while adjusting the window is only logged, and onCreate still goes on to
            // initViews.
            LogUtils2.error(e.getMessage());
        }
    }

    /**
     * 更新等级文本并填充功能解锁列表
     */
    public final void updateLevelText() {
        // Without info, both the level text and the feature list are left untouched.
        if (info == null) {
            return;
        }

        // 显示等级信息
        if (levelText != null && info.toLevel != null) {
            // For example, a toLevel of 5 shows "Lv.5".
            levelText.setText("Lv." + info.toLevel);
        }

        // 填充功能解锁列表
        populateFeatures();
    }

    /**
     * 填充功能解锁列表
     */
    public final void populateFeatures() {
        // Any missing piece leaves funcViews empty, so playFuncUnlockAnimation then only lifts the
        // update area and fades in the center area.
        if (funcUnlockLayout == null || info == null || info.features == null) {
            return;
        }

        // 清空现有内容
        funcUnlockLayout.removeAllViews();
        // Clearing the container and funcViews together keeps them in step, so a second call does
        // not replay stale feature views.
        funcViews.clear();

        // 图标宽高（PX）
        int targetSizePx = (int) dpToPx(100);
        // The int cast truncates; at density 2.0, 100 dp becomes 200 px and 5 dp becomes 10 px.
        int marginPx = (int) dpToPx(5); // 间距

        // 最多显示3个功能
        int maxFeatures = Math.min(info.features.size(), 3);

        // maxFeatures caps the loop, e.g. five features give three views and two give two; a null
        // entry is skipped and produces no view.
        for (int i = 0; i < maxFeatures; i++) {
            RoleChatUpdateInfoEntity.FeaturesBean feature = info.features.get(i);
            if (feature == null) {
                continue;
            }

            RoleChatUnlockFuncView funcView = new RoleChatUnlockFuncView(getContext());

            // 配置布局参数：宽高均为100dp
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                    targetSizePx,  // width：target (100dp)
                    targetSizePx   // height：target (100dp)
            );

            // 设置 margin（除了第一个，其他都有左 margin）
            if (i > 0) {
                // Only views after the first get the left margin, so three views span 3 × 100 dp
                // plus 2 × 5 dp, 310 dp in all.
                params.leftMargin = marginPx;
            }

            funcView.setLayoutParams(params);

            funcView.bind(feature);
            // Each feature view is bound to its entry and closes the whole dialog when its click
            // callback fires.
            funcView.setOnClickCallback(this::dismiss);
            funcUnlockLayout.addView(funcView);
            // Keeping the view in funcViews lets playFuncUnlockAnimation start each one's own
            // animation later.
            funcViews.add(funcView);
        }
    }

    /**
     * dp转px工具方法
     *
     * @param dp dp值
     * @return px值
     */
    public final float dpToPx(float dp) {
        // Scales by the display density, e.g. 100 dp at density 3.0 gives 300 px.
        return TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                dp,
                getContext().getResources().getDisplayMetrics()
        );
    }

    /**
     * 加载所有PAG文件
     */
    public final void loadPagAssets() {
        // loadPagFile reads the assets through the activity, so without one both PAG views stay
        // without a composition.
        if (activity == null) {
            return;
        }

        // The star is set to a single play so that its end callback can start the fade, while the
        // update effect keeps repeating.
        loadPagFile(starView, "pag_role_chat_star.pag", 1); // 播放一次
        // 星星默认隐藏，需要时再显示
        if (starView != null) {
            // The star stays hidden until playStarAnimation shows it, and its alpha is reset to 1
            // so the 500 ms fade starts from fully opaque.
            starView.setVisibility(View.GONE);
            starView.setAlpha(1.0f);
        }

        loadPagFile(updateView, "pag_role_chat_update.pag", -1); // 循环播放
    }

    /**
     * 初始化视图和动画
     */
    public final void initViews() {
        // All views must be found before updateLevelText, loadPagAssets and the animations run,
        // since each of them reads these fields.
        starView = findViewById(R.id.view_pag_star);
        updateView = findViewById(R.id.view_pag_update);

        // 初始化需要动画的View
        updateLayout = findViewById(R.id.rl_update);
        centerArea = findViewById(R.id.ll_center_area);
        funcUnlockLayout = findViewById(R.id.ll_func_unlock);
        levelText = findViewById(R.id.tv_level);
        knowButton = findViewById(R.id.iv_i_know);
        rootLayout = findViewById(R.id.constraint_layout_root);
        // The button and the root layout share this dialog as their click listener; onClick tells
        // them apart by reference.
        knowButton.setOnClickListener(this);

        // 点击任意位置关闭弹窗
        rootLayout.setOnClickListener(this);

        // Feature views must exist before the chain reaches playFuncUnlockAnimation, and the PAG
        // files must be loaded before playEntranceAnimation calls play on the update view.
        updateLevelText();
        loadPagAssets();

        // 设置初始缩放和透明度，防止在动画开始前闪烁
        prepareEntranceViews();
        // Scale and alpha are zeroed first so that the update area, center area and button are not
        // drawn at full size or opacity before their animators start.
        playEntranceAnimation();

        // 上报等级弹窗展示
        reportLevelStatistics();
    }

    /**
     * 静默加载PAG文件（捕获PAG错误防止crash）
     *
     * @param pagView    PAGView组件
     * @param assetPath  PAG文件路径
     * @param repeatCount PAG播放次数
     */
    public final void loadPagFile(PAGView pagView, String assetPath, int repeatCount) {
        if (pagView == null) {
            return;
        }
        try {
            // A null result or a thrown exception leaves the view without a composition; the error
            // is only logged.
            PAGFile pagFile = PAGFile.Load(activity.getAssets(), assetPath);
            if (pagFile == null) {
                return;
            }
            pagView.setComposition(pagFile);
            pagView.setRepeatCount(repeatCount);
        } catch (Exception e) {
            LogUtils2.error(e.getMessage());
        }
    }

    /**
     * 准备入场动画的View（设置初始缩放和透明度）
     * 在视图创建后立即调用，防止视图闪烁
     */
    public final void prepareEntranceViews() {
        // Scale 0 hides the update area until the entrance grows it, and alpha 0 keeps the center
        // area and button invisible until their fades run.
        if (updateLayout != null) {
            updateLayout.setScaleX(0f);
            updateLayout.setScaleY(0f);
        }
        if (centerArea != null) {
            centerArea.setAlpha(0f);
        }
        if (knowButton != null) {
            knowButton.setAlpha(0f);
        }
    }

    /**
     * 升级区域入场动画：缩放
     */
    public final void playEntranceAnimation() {
        // Without the update layout nothing starts, so the star, function-unlock and button steps
        // never run either.
        if (updateLayout == null) {
            return;
        }

        // 播放PAG动画
        if (updateView != null) {
            updateView.play();
        }

        // 缩放动画：从0到1
        ObjectAnimator scaleXAnimator = ObjectAnimator.ofFloat(updateLayout, View.SCALE_X, 0f, 1f);
        ObjectAnimator scaleYAnimator = ObjectAnimator.ofFloat(updateLayout, View.SCALE_Y, 0f, 1f);

        AnimatorSet animatorSet = new AnimatorSet();
        // Both axes grow together from 0 to 1 over 600 ms, after which EntranceAnimationListener
        // starts the star step.
        animatorSet.playTogether(scaleXAnimator, scaleYAnimator);
        animatorSet.setDuration(600);
        animatorSet.addListener(new EntranceAnimationListener(this));
        animatorSet.start();
    }

    /**
     * 播放星星PAG动画（1次）
     * 动画结束后星星淡出（500ms），再播放功能解锁区动画
     */
    public final void playStarAnimation() {
        // A missing star view skips both the star and its fade and goes straight to the
        // function-unlock step.
        if (starView == null) {
            // 星星PAG加载失败，直接播放功能区动画
            playFuncUnlockAnimation();
            return;
        }

        // 显示星星
        starView.setVisibility(View.VISIBLE);

        // 添加播放完成监听器
        starView.addListener(new StarPagListener(this));

        // The listener is registered before play so the end of the single run reaches it; it then
        // hands over to StarFadeRunnable.
        starView.play();
    }

    /**
     * 上报等级弹窗统计
     */
    public final void reportLevelStatistics() {
        // Falls back to an empty level value when info or toLevel is missing.
        String levelValue = "";
        if (info != null && info.toLevel != null) {
            levelValue = String.valueOf(info.toLevel);
        }
        BdStatisticsService.getInstance().sendEvent(
                "10613",
                "act_id", "10613",
                "level", levelValue
        );
    }

    /**
     * 播放功能解锁区动画
     * 动画包含：
     * 1. 所有功能解锁组件播放动画
     * 2. 升级区域上升
     * 3. 中间区域淡入
     */
    public final void playFuncUnlockAnimation() {
        // 触发所有功能解锁组件的动画
        for (RoleChatUnlockFuncView funcView : funcViews) {
            // Each feature view, at most three, starts its own animation before the shared lift
            // and fade.
            funcView.play();
        }

        // 上升动画：从0上升到-45dp
        float targetY = -dpToPx(45);
        // The update area moves up from its place to -45 dp, e.g. -135 px at density 3.0, while
        // the center area fades from 0 to 1, both over 200 ms.
        float fromY = 0;

        AnimatorSet animatorSet = new AnimatorSet();
        ObjectAnimator translateAnimator = ObjectAnimator.ofFloat(
                updateLayout, View.TRANSLATION_Y, fromY, targetY);
        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(
                centerArea, View.ALPHA, 0f, 1f);
        animatorSet.playTogether(translateAnimator, alphaAnimator);
        animatorSet.setDuration(200);
        animatorSet.addListener(new FuncUnlockAnimationListener(this));
        animatorSet.start();
    }

    /**
     * 显示"我知道了"按钮（淡入动画）
     */
    public final void showKnowButton() {
        if (knowButton == null) {
            return;
        }
        knowButton.setVisibility(View.VISIBLE);

        ObjectAnimator alphaAnimator = ObjectAnimator.ofFloat(knowButton, View.ALPHA, 0f, 1f);
        // The fade waits 200 ms and then takes 200 ms, so the button is fully shown 400 ms after
        // the lift ends.
        alphaAnimator.setStartDelay(200);
        alphaAnimator.setDuration(200);
        alphaAnimator.start();
    }

    @Override
    public void onClick(View v) {
        // "我知道了"按钮或根布局点击关闭弹窗
        if (v == knowButton || v == rootLayout) {
            // The comparison is by reference, so only the two views wired in initViews close the
            // dialog here; feature views close it through their own callback.
            dismiss();
        }
    }
}
