/*
 * Renders one container node of a view tree described by a NativeViewInfo as a RelativeLayout. The
 * constructor applies style, padding, child clipping and minimum sizes from that info. Later,
 * bindData loads a background image, resolves visibility and reapplies style when the info asks
 * for it. Measuring takes the aspect ratio from the layout params and the maximum width and height
 * from the info, lets LayoutHelper adjust children, and may measure twice. Layout builds a rounded
 * clip path that onDraw applies, and attach, detach and visibility changes are passed to an
 * AnimationDispatcher and start or clear animations.
 */
package com.baidu.chengpian.render.layout;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;

import app.component.ChildViewContainer;
import app.component.Component2;
import app.image2.AnimationBuilder;
import app.image2.AnimationDispatcher;
import app.image2.BitmapLoader;
import app.image2.DensityUtils2;
import app.image2.DrawableCallback;
import app.image2.DrawableUtils;
import app.image2.FloatArrayUtilsKt;
import app.image2.NativeLayoutHelper;
import app.image2.SdkVersion;

import com.baidu.chengpian.render.childview.JsonMultipleTempView;
import com.baidu.chengpian.render.model.NativeViewInfo;
import com.baidu.chengpian.render.utils.NativeParseUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@SuppressLint("ViewConstructor")
/**
 * NA DOM树 中 ViewGroup
 */
public class JsonRelativeLayout extends RelativeLayout implements ChildViewContainer {

    /**
     * Stays null, as do context and lifeCycle, when the constructor receives null info; bindData,
     * applyStyle, getComponentName and onMeasure each check for that case.
     */
    public NativeViewInfo mNativeViewInfo;
    public Context context;
    /**
     * Reused for every measure pass: changeAspectRatio writes the incoming specs into it, and
     * after AspectSize.apply its width and height are the specs handed to super.onMeasure.
     */
    public LayoutHelper.AspectSize aspectSize = new LayoutHelper.AspectSize();
    /**
     * -1 means no ratio. onMeasure replaces it with a positive ratio from JsonLayoutParams, and
     * nothing in this class sets it back to -1.
     */
    public float aspectRatio = -1f;
    /**
     * Used only below API 23, where setForegroundColor stores the drawable here instead of calling
     * setForeground, and dispatchDraw paints it over the children.
     */
    public Drawable foregroundDrawable;
    /**
     * Style-built background, kept so BackgroundCallback can restore it when an image load yields
     * null; it is only assigned when the background fill has no image URL.
     */
    public Drawable backgroundDrawable;

    public NativeViewInfo.AnimationInfo animationInfo;

    public AnimationDispatcher lifeCycle;

    public LayoutHelper mHelper = new LayoutHelper(this);

    /**
     * Eight floats, an x/y pair per corner as Path.addRoundRect expects, converted to pixels in
     * applyStyle; onLayout may overwrite all eight with one ratio-derived radius.
     */
    public float[] cornerRadii = new float[8];
    /**
     * -2 is the sentinel for no ratio; canClipRounded treats any value from -1 to 1 as a ratio
     * being present.
     */
    public float cornerRatio = -2f;
    public Path clipPath = new Path();
    public RectF clipRect = new RectF();
    /**
     * Set true once onLayout has built clipPath; nothing in this class sets it back to false.
     */
    public boolean clipEnabled = false;

    @Override
    public JsonLayoutParams generateDefaultLayoutParams() {
        // Uses JsonLayoutParams so that the instanceof check in onMeasure can find layout info on
        // default params.
        return new JsonLayoutParams(0, 0);
    }

    public JsonRelativeLayout(Context context, NativeViewInfo mNativeViewInfo) {
        super(context);
        // With null info the view remains a plain, unstyled RelativeLayout.
        if (mNativeViewInfo == null) {
            return;
        }
        this.mNativeViewInfo = mNativeViewInfo;
        this.context = context;
        this.lifeCycle = new AnimationDispatcher(mNativeViewInfo);
        // Runs after the fields are assigned, because applyStyle does nothing while
        // mNativeViewInfo or context is null.
        applyViewInfo(context, mNativeViewInfo);

    }

    @Override
    public void addChildView(View view, NativeViewInfo info, int mDataPosition) {
        if (view == null || info == null) {
            return;
        }
        // Each child gets its own fresh zero-sized JsonLayoutParams, so layout info is never
        // shared between children.
        NativeLayoutHelper.addLayoutChild(this, view, info, mDataPosition, new JsonLayoutParams(0, 0));

    }


    public void adjustChildren(int widthMeasureSpec, int heightMeasureSpec) {
        mHelper.adjust(widthMeasureSpec, heightMeasureSpec);
    }

    /*
     * 绑定cell数据
     */
    @Override
    public void bindData() {
        if (mNativeViewInfo == null) {
            return;
        }

        //Background
        String bgImgUrl = mNativeViewInfo.getBackgroundImageUrl("");
        // The callback installs the loaded drawable; when the result is null it restores the style
        // background instead.
        if (!TextUtils.isEmpty(bgImgUrl)) {
            BitmapLoader.INSTANCE.loadDrawable(getContext(), bgImgUrl, new BackgroundCallback(this));
        }
        // visbility
        if (!this.mNativeViewInfo.bindVisibility(this)) {
            this.mNativeViewInfo.resetVisibility(this);
        }
        // hide or show base
        if (getVisibility() != VISIBLE) {
            // A hidden view skips the style update; the background image request above has already
            // been issued.
            return;
        }

        // 样式需要重新设置
        if (mNativeViewInfo.needsStyleUpdate()) {
            applyStyle();
        }

    }

    /**
     * 布局属性&其他属性
     */
    public final void applyViewInfo(Context context, NativeViewInfo info) {
        applyStyle();
        //padding 这里需要转换，会拿到 px
        int[] padding = info.getPadding();
        // Values are dp in left, top, right, bottom order, as setPadding takes them; an array
        // shorter than four leaves the existing padding unchanged.
        if (padding.length >= 4) {
            this.setPadding(DensityUtils2.INSTANCE.dpToPx(context, padding[0]), DensityUtils2.INSTANCE.dpToPx(context,
                    padding[1]), DensityUtils2.INSTANCE.dpToPx(context,
                    padding[2]), DensityUtils2.INSTANCE.dpToPx(context, padding[3]));
        }
        this.setClipChildren(info.isClipChildren());
        // Missing minimums default to 0 dp, which removes any minimum size.
        this.setMinimumWidth(DensityUtils2.INSTANCE.dpToPx(this.context, info.getMinWidth(0)));
        this.setMinimumHeight(DensityUtils2.INSTANCE.dpToPx(this.context, info.getMinHeight(0)));
        animationInfo = info.getAnimationInfo();
    }

    /**
     * 更新 AspectRatio
     */
    public void changeAspectRatio(int widthMeasureSpec, int heightMeasureSpec) {
        aspectSize.width = widthMeasureSpec;
        aspectSize.height = heightMeasureSpec;
        // The horizontal and vertical padding totals are passed in so the ratio can be applied
        // with the padding taken into account.
        LayoutHelper.AspectSize.apply(aspectSize, aspectRatio, getLayoutParams(),
                getPaddingLeft() + getPaddingRight(), getPaddingTop() + getPaddingBottom());
    }

    @Override
    public void dispatchDraw(Canvas canvas) {
        // Exceptions from drawing children are swallowed so the foreground below is still painted.
        try {
            super.dispatchDraw(canvas);
        } catch (Exception e) {

        }

        if (foregroundDrawable != null) {
            // The foreground covers the padded content area, the same rectangle onLayout clips to.
            foregroundDrawable.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(),
                    getHeight() - getPaddingBottom());
            foregroundDrawable.draw(canvas);
        }
    }

    /**
     * 布局style 生效
     */
    public final void applyStyle() {
        if (mNativeViewInfo != null && context != null) {
            NativeViewInfo.BorderStyle configStyle = mNativeViewInfo.getBorderStyle();

            // 背景填充有图片，设置颜色没意义
            String backgroundImgUrl = mNativeViewInfo.getBackgroundFill().getImageUrl();
            // When an image URL is set, bindData loads the image as the background and
            // backgroundDrawable keeps its previous value.
            if (TextUtils.isEmpty(backgroundImgUrl)) {
                // 非背景图的时候，需要设置 Drawable
                backgroundDrawable = DrawableUtils.createBackground(context, configStyle);
                setViewBackground(backgroundDrawable);
            }

            // The radii are read before setForegroundColor, because the foreground drawable is
            // built from cornerRadii and cornerRatio.
            cornerRadii = configStyle.getCornerRadii(cornerRadii);
            NativeParseUtils.scaleByDensity(context, cornerRadii);
            cornerRatio = configStyle.getCornerRatio(-2f);
            setForegroundColor(context, configStyle);
        }
    }

    /**
     * 设置 View 背景，按系统版本选择接口
     */
    private void setViewBackground(Drawable drawable) {
        if (drawable == null) {
            return;
        }
        // Above API 16 setBackground is used; older versions need the deprecated
        // setBackgroundDrawable.
        if (SdkVersion.INSTANCE.getSdkVersion() > Build.VERSION_CODES.JELLY_BEAN) {
            setBackground(drawable);
        } else {
            setBackgroundDrawable(drawable);
        }
    }

    /**
     * Lets the static BackgroundCallback read the private-path background without holding other
     * state.
     */
    public static Drawable peekBackground(JsonRelativeLayout jsonView) {
        return jsonView.backgroundDrawable;
    }

    public static void applyBackground(JsonRelativeLayout jsonView, Drawable drawable) {
        jsonView.setViewBackground(drawable);
    }

    /**
     * Holds a strong reference to the layout until the loader releases the callback.
     */
    private static class BackgroundCallback implements DrawableCallback {
        private final JsonRelativeLayout layout;

        BackgroundCallback(final JsonRelativeLayout layout) {
            this.layout = layout;
        }

        @Override
        public void onDrawableReady(@Nullable Drawable drawable) {
            // If no style background was ever built, peekBackground returns null,
            // setViewBackground ignores it, and the current background stays.
            if (drawable == null) {
                // 没有图片时恢复原背景
                applyBackground(layout, peekBackground(layout));
            } else {
                applyBackground(layout, drawable);
            }
        }
    }

    /**
     * 设置动画
     */
    public final void startScaleAnimation() {
        // -1, or no animation info, means no animation. Only type 0, a scale around the view's
        // centre, is built; any other type returns without animating.
        int type = animationInfo == null ? -1 : animationInfo.getType(-1);
        if (type == -1) {
            return;
        }

        // Any type other than 0 leaves animation null, and the method returns below.
        Animation animation = null;
        //以中心缩放
        switch (type) {
            case 0:
                animation = new ScaleAnimation(animationInfo.getFromXScale(1f),
                        animationInfo.getToXScale(1f),
                        animationInfo.getFromYScale(1f),
                        animationInfo.getToYScale(1f),
                        Animation.RELATIVE_TO_SELF,
                        0.5f, Animation.RELATIVE_TO_SELF,
                        0.5f);
        }

        if (animation == null) {
            return;
        }
        // Defaults are 1000 ms, RESTART mode and INFINITE repeats, so an unconfigured scale
        // animation pulses forever.
        animation.setDuration(animationInfo.getDuration(1000));
        //设置动画效果
        animation.setRepeatMode(animationInfo.getRepeatMode(Animation.RESTART)); //动画重复方式
        animation.setRepeatCount(animationInfo.getRepeatCount(Animation.INFINITE));
        startAnimation(animation);
    }

    /**
     * 播放动画
     */
    public final void applyAnimationInfo() {
        // 清除上一轮动画
        clearAnimation();
        // clearAnimation runs first so that a scale animation started earlier by
        // startScaleAnimation does not remain on the view while the list plays.
        AnimationBuilder.INSTANCE.playAnimations(mNativeViewInfo.getAnimations(), this);
    }

    /**
     * 获取本身所有的Childern
     */
    public void getChildNativeViews(JsonRelativeLayout rootView, List<Component2> nativeViews) {
        // rootView itself is never added; only its descendants are collected, in depth-first order
        // with each container listed before its own children.
        if (nativeViews == null) {
            nativeViews = new ArrayList<>();
        }
        if (rootView == null) {
            return;
        }
        for (int i = 0; i < rootView.getChildCount(); i++) {
            View view = rootView.getChildAt(i);
            // Containers are Component2 too, so they are checked first; otherwise the last branch
            // would add them without collecting their children.
            if (view instanceof JsonRelativeLayout) {
                JsonRelativeLayout suiTempView = (JsonRelativeLayout) view;
                nativeViews.add(suiTempView);
                getChildNativeViews(suiTempView, nativeViews);
            } else if (view instanceof JsonMultipleTempView) {
                JsonMultipleTempView suiTempView = (JsonMultipleTempView) view;
                nativeViews.add(suiTempView);
                suiTempView.getChildNativeViews(nativeViews);
            } else if (view instanceof Component2) {
                nativeViews.add((Component2) view);
            }
        }
    }

    @Override
    public View getComponentView() {
        return this;
    }

    public String getComponentName() {
        if (mNativeViewInfo == null) {
            return null;
        }
        return mNativeViewInfo.getComponentName();
    }

    /**
     * Searches direct children only and returns the first match, or null when no child has that
     * id.
     */
    public View getDirectChildById(int viewId) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getId() == viewId) {
                return child;
            }
        }
        return null;
    }

    @Override
    public AnimationDispatcher getLifeCycle() {
        return lifeCycle;
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // lifeCycle is null after construction with null info unless setLifeCycle has been called.
        if (lifeCycle != null) {
            lifeCycle.dispatchViewAttached(this);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        if (lifeCycle != null) {
            lifeCycle.dispatchViewDetached(this);
        }
        // 清除动画
        this.clearAnimation();
    }

    @Override
    public void onDraw(Canvas canvas) {
        if (clipEnabled) {
            // The clip is set on the canvas before super.onDraw, with no save or restore around it
            // here.
            canvas.clipPath(clipPath);
        }
        try {
            super.onDraw(canvas);
        } catch (Exception e) {
        }
    }

    @Override
    public void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        // Runs after RelativeLayout has positioned the children, so the helper's placement takes
        // effect.
        mHelper.layoutChildren();
        // clip
        if (canClipRounded() && getWidth() > 0 && getHeight() > 0) {
            float contentLeft = getPaddingLeft();
            float contentTop = getPaddingTop();
            float contentWidth = getWidth() - contentLeft - getPaddingRight();
            float contentHeight = getHeight() - contentTop - getPaddingBottom();

            float cornerRadius = DrawableUtils.resolveFraction(contentWidth, contentHeight, cornerRatio, -1f);
            if (cornerRadius > 0) {
                // A positive radius from the ratio replaces all eight corners; otherwise the style
                // radii are kept.
                Arrays.fill(cornerRadii, cornerRadius);
            }

            clipRect.set(contentLeft, contentTop, contentLeft + contentWidth, contentTop + contentHeight);
            clipPath.reset();
            clipPath.addRoundRect(clipRect, cornerRadii, Path.Direction.CCW);
            clipEnabled = true;
        }
    }

    /**
     * @param heightMeasureSpec 该高度和 AspectRatio 冲突
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        ViewGroup.LayoutParams lp = getLayoutParams();
        if (lp instanceof JsonLayoutParams) {
            LayoutHelper.LayoutInfo layoutInfo = ((JsonLayoutParams) lp).getLayoutInfo();
            // Only a positive ratio is copied, so params without one leave any earlier ratio in
            // place.
            if (layoutInfo != null && layoutInfo.aspectRatio > 0) {
                aspectRatio = layoutInfo.aspectRatio;
            }
        }


        adjustChildren(widthMeasureSpec, heightMeasureSpec);

        int maxHeight = View.MeasureSpec.getSize(heightMeasureSpec);
        int maxWidth = View.MeasureSpec.getSize(widthMeasureSpec);
        // 最大高度限制
        int maxHeightSet = mNativeViewInfo == null ? 0
                : DensityUtils2.INSTANCE.dpToPx(this.context, mNativeViewInfo.getMaxHeight(0));
        // For example, a spec size of 800 px and a maximum of 300 dp at density 2 gives 600 px, so
        // the spec becomes EXACTLY 600. An UNSPECIFIED spec of size 0 is never capped.
        if (maxHeightSet > 0 && maxHeightSet < maxHeight) {
            maxHeight = maxHeightSet;
            heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxHeight, View.MeasureSpec.EXACTLY);
        }
        // 最大宽度限制
        int maxWidthSet = mNativeViewInfo == null ? 0
                : DensityUtils2.INSTANCE.dpToPx(this.context, mNativeViewInfo.getMaxWidth(0));
        if (maxWidthSet > 0 && maxWidthSet < maxWidth) {
            maxWidth = maxWidthSet;
            widthMeasureSpec = View.MeasureSpec.makeMeasureSpec(maxWidth, View.MeasureSpec.EXACTLY);

        }

        if (aspectRatio == -1) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        } else {
            changeAspectRatio(widthMeasureSpec, heightMeasureSpec);
            super.onMeasure(aspectSize.width, aspectSize.height);
        }
        // When the helper has changed something during measuring, children are measured again with
        // the same constraints.
        if (mHelper.needsRemeasure()) {
            if (aspectRatio == -1) {
                super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            } else {
                changeAspectRatio(widthMeasureSpec, heightMeasureSpec);
                super.onMeasure(aspectSize.width, aspectSize.height);
            }

        }
    }

    /**
     * 属性变化（是否可见，等）
     */
    @Override
    public void onVisibilityChanged(View changedView, int visibility) {
        // changedView may be an ancestor, since the framework also reports visibility changes that
        // come from parents.
        super.onVisibilityChanged(changedView, visibility);
        // eventDispatcher
        if (lifeCycle != null) {
            lifeCycle.dispatchVisibilityChanged(changedView, visibility);
        }
        if (visibility == GONE || visibility == INVISIBLE) {
            // 清除动画
            this.clearAnimation();
        } else if (mNativeViewInfo != null) {
            // The animation list takes precedence; the single scale animation is used only when
            // the list is disabled or absent.
            if (mNativeViewInfo.isAnimationEnabled() && mNativeViewInfo.getAnimations() != null) {
                applyAnimationInfo();
            } else {
                startScaleAnimation();
            }
        }

    }

    @Override
    public boolean performClick() {
        return super.performClick();
    }

    public void setForegroundColor(Context context, NativeViewInfo.BorderStyle borderStyle) {
        try {
            Drawable drawable = null;
            int[] bgColor = null;
            // Without a foreground style, drawable stays null, and the call below removes any
            // foreground.
            if (borderStyle.getForeground() != null) {
                int color = borderStyle.getForegroundColor(Color.BLACK);
                float stroke = borderStyle.getForegroundAlpha(0f);
                // A foreground appears only with alpha above 0; the color defaults to black.
                if (stroke > 0) {
                    bgColor = new int[]{DrawableUtils.applyAlpha(color, stroke)};
                    String shape = borderStyle.getShape("round_rect");

                    // The shape "round_rect" gives a rectangle with the view's corner radii; any
                    // other shape name gives an oval.
                    drawable = DrawableUtils.createGradientDrawable("round_rect".equals(shape) ?
                                    GradientDrawable.RECTANGLE : GradientDrawable.OVAL,
                            GradientDrawable.Orientation.TOP_BOTTOM, bgColor, -1, 0, cornerRadii, cornerRatio);
                }
            }

            if (SdkVersion.INSTANCE.getSdkVersion() >= Build.VERSION_CODES.M) {
                setForeground(drawable);
            } else {
                foregroundDrawable = drawable;
            }
        } catch (Throwable ignore) {
            ignore.printStackTrace();
        }
    }


    @Override
    public void setLifeCycle(AnimationDispatcher lifeCycle) {
        this.lifeCycle = lifeCycle;
    }

    private boolean canClipRounded() {
        // Clipping is skipped only when all radii are zero and no ratio is set. With the default
        // -2 and zero radii it is skipped; with ratio 0 it is attempted.
        if (FloatArrayUtilsKt.isAllZero(cornerRadii) && !(cornerRatio >= -1 && cornerRatio <= 1)) {
            return false;
        }
        return true;
    }


    /**
     * Carries the LayoutHelper info that onMeasure reads to find the aspect ratio; layerIndex
     * starts at 0 and is not read in this class.
     */
    public static class JsonLayoutParams extends RelativeLayout.LayoutParams implements LayoutHelper.LayoutInfoHolder {
        public LayoutHelper.LayoutInfo layoutInfo;
        public int layerIndex = 0;

        public JsonLayoutParams(int width, int height) {
            super(width, height);
        }

        @Override
        public LayoutHelper.LayoutInfo getLayoutInfo() {
            // Created lazily, so this method never returns null and callers may write into the
            // result directly.
            if (layoutInfo == null) {
                layoutInfo = new LayoutHelper.LayoutInfo();
            }

            return layoutInfo;
        }
    }

}
