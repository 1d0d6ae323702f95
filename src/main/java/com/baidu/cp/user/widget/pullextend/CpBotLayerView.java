/*
 * Bottom layer of a pull-to-extend layout that animates while the user pulls. onPull turns the
 * offset into a progress of |offset| divided by the list height, clamped to 0..1, and uses it to
 * fade in the panel and to move and shrink the default image. onReset puts the fade and the image
 * offset back to their start. The list height starts as the screen height; restListSize replaces
 * it and registers a one-shot GlobalLayoutListener that applies it as this view's layout height.
 * The refresh methods load the cover, panel and image from URLs, or fall back to bundled
 * drawables.
 */
package com.baidu.cp.user.widget.pullextend;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.ImageView;

import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.R;

import component.toolkit.utils.DensityUtils;

import app.image.ImageLoader2;

import stats2.ProtocolManager;

public class CpBotLayerView extends CpLayerLayout {

    public int bottomHeight = DensityUtils.dip2px(100.0F);
    public float topHeight = DensityUtils.dip2px(60.0F);

    /**
     * 视图高度，默认取屏幕高度，restListSize 时更新
     */
    public float viewHeight;

    public View upView;
    public ImageView defaultImageView;
    public ImageView coverView;
    public View containerView;


    public CpBotLayerView(Context context) {
        super(context);
        initScreenHeight();
    }

    public CpBotLayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initScreenHeight();
    }

    /**
     * 加载上层布局并查找各子视图
     */
    @Override
    public void bindView(View viewParent){
        // upView is inflated without a parent and is not attached here. The three lookups below
        // search this layout's own hierarchy, so they stay null if it lacks those ids.
        upView = LayoutInflater.from(getContext())
                .inflate(R.layout.cp_bot_layer_up_view_layout,null);
        coverView = findViewById(R.id.bot_layer_container_cover);
        containerView = findViewById(R.id.bot_layer_container);
        defaultImageView = findViewById(R.id.iv_bot_layer_default);
    }

    @Override
    public void showUpView() {
        // Casts the context, so this view must be created with an Activity context or the cast
        // throws ClassCastException; onReset casts the same way.
        showUpView((Activity) getContext());
    }

    public void showUpView(Activity activity) {
    }

    public final void hideUpView(Activity activity) {
    }

    @Override
    public void clickReset() {
        if (mResetLayout != null) {
            mResetLayout.execute();
        }

    }

    @Override
    public View createLoadingView(Context context, AttributeSet attrs) {
        return LayoutInflater.from(context).inflate(R.layout.cp_bot_layer_layout, null);
    }


    @Override
    public void restListSize(int viewHeight) {
        // getListSize and onPull use the stored value right after this call, while the view's
        // actual layout height changes only on the next global layout.
        super.restListSize(viewHeight);
        this.viewHeight = viewHeight;
        // 设置view 的高度
        ViewTreeObserver viewTreeObserver = this.getViewTreeObserver();
        // 下一次布局时按新高度更新
        viewTreeObserver.addOnGlobalLayoutListener(new GlobalLayoutListener(this));
    }


    /**
     * Both constructors call this, so viewHeight is non-zero before any restListSize call.
     */
    public final void initScreenHeight() {
        // 获取屏幕的高度
        viewHeight = getResources().getDisplayMetrics().heightPixels;
    }

    @Override
    public int getContentHeight() {
        // For example, at 3 px per dp this is 180 + 300 = 480 px.
        return (int) (topHeight + bottomHeight);
    }

    /**
     * 获取列表高度，即当前记录的视图高度
     */
    @Override
    public int getListSize() {
        LogUtils2.d("活动view", "------------CpBotLayerView.getListSize---mViewHeight:" + viewHeight);
        // Truncates the float height. onPull divides by this value, so a zero height skips both
        // animations.
        return (int) viewHeight;
    }

    /**
     * 到达预期高度
     */
    @Override
    public void onArrivedListHeight() {
    }

    @Override
    public void onPull(int maxOffset) {
        LogUtils2.log("-------------onPull---offset:" + maxOffset + ", mScreenHeight:" + getListSize());
        Math.abs(maxOffset);

        //面板区域
        if (containerView != null) {
            // Example: a height of 2000 and an offset of -500 give alpha 0.25. The absolute value
            // treats upward and downward offsets alike, and offsets beyond the height clamp to 1.
            int screenHeight = getListSize();

            if (screenHeight > 0) {
                float layerAlpha = (float) Math.abs(maxOffset) / screenHeight;
                if (layerAlpha > 1) {
                    layerAlpha = 1;
                }

                if (layerAlpha < 0) {
                    layerAlpha = 0;
                }
                //底部遮罩透明度跟随手指移动设置
                LogUtils2.log("-------------onPull---layerAlpha:" + layerAlpha + ", screenHeight:" + screenHeight);
                containerView.setAlpha(layerAlpha);
            }
        }

        //默认立体照
        if (defaultImageView != null && defaultImageView.getHeight() > 0) {
            // 获取到控件的高度
            int screenHeight = getListSize();

            // This branch runs only once defaultImageView has been measured, because its height
            // enters the move distance below.
            if (screenHeight > 0) {
                float progress = (float) Math.abs(maxOffset) / screenHeight;
                if (progress > 1) {
                    progress = 1;
                }

                if (progress < 0) {
                    progress = 0;
                }
                //立体照偏移距离
                int offsetDistance = DensityUtils.dip2px(38f);
                //导航栏高度56dp
                int navBarHeight = DensityUtils.dip2px(56f);
                //上移距离=(视图高度 + 一半导航栏高度 - 自身高度) / 2 - 偏移距离
                int moveDistanceInt = (int) ((viewHeight + navBarHeight / 2f
                        - defaultImageView.getHeight()) / 2f) - offsetDistance;
                // Worked example at 3 px per dp, with a height of 2000 and a 600 px image: (2000 +
                // 84 - 600) / 2 = 742, minus 114 gives 628, so a progress of 0.25 moves the image
                // 157 px down.
                float moveDistane = moveDistanceInt * progress;
                LogUtils2.log("-------------onPull---progress:"
                        + progress + ", translationY:" + moveDistane + ", distance:" + moveDistanceInt);

                //立体照移动跟随手指，需要跟随手指
                defaultImageView.setTranslationY(moveDistane);

                //立体照缩放设置  1.03 --- 0.93
                float scaleRatio = 1.03f - 0.099999964f * progress;
                // Scale falls linearly with progress: 1.03 at 0, about 1.005 at 0.25, and about
                // 0.93 at 1.
                defaultImageView.setScaleX(scaleRatio);
                defaultImageView.setScaleY(scaleRatio);
            }
        }

    }

    @Override
    public void onUpPull(int maxOffset) {
    }

    @Override
    public void onReset() {
        // Returns the panel fade and the image offset to their unpulled values.
        if (containerView != null) {
            containerView.setAlpha(0);
        }

        if (defaultImageView != null) {
            defaultImageView.setTranslationY(0f);
        }

        hideUpView((Activity) getContext());
    }

    /**
     * 刷新背景图
     */
    public void refreshBackgroundImg(String url) {

        // The views are null until bindView runs, so earlier calls are ignored rather than
        // failing.
        if (getContext() == null || coverView == null) {
            return;
        }

        // A null or empty URL falls back to the bundled cover; otherwise the image loads with a
        // fade.
        if (TextUtils.isEmpty(url)) {
            coverView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.bg_pain_wall_mine_top);
        } else {
            // 刷新背景图
            ImageLoader2.getInstance().loadUrlWithFade(getContext(), url, coverView, true);
        }
    }

    /**
     * 刷新面板背景
     */
    public void refreshBoardImg(String url) {

        if (getContext() == null || containerView == null) {
            return;
        }

        if (TextUtils.isEmpty(url)) {
            // An empty URL restores the bundled panel background; otherwise the URL is loaded into
            // containerView through the ProtocolManager image loader.
            containerView.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.bg_pain_wall_panel);
        } else {
            // 加载面板图片
            ProtocolManager.getInstance().getImageLoader().loadUrl(getContext(), url, containerView);
        }
    }

    /**
     * 刷新立体照
     */
    public void refreshFlowImg(String url, boolean isOfficialCp) {

        if (getContext() == null || defaultImageView == null) {
            return;
        }

        //加载立体照
        if (TextUtils.isEmpty(url)) {
            // isOfficialCp only chooses between the two fallback images; a non-empty URL is loaded
            // the same way either way.
            if (isOfficialCp) {
                defaultImageView.setImageResource(R.drawable.ic_pain_wall_default_light);
            } else {
                defaultImageView.setImageResource(R.drawable.ic_pain_wall_default);
            }
        } else {
            ImageLoader2.getInstance().loadUrlWithFade(getContext(), url, defaultImageView, true);
        }
    }
}
