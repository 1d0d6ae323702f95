package com.baidu.chengpian.render.layout;

import android.view.View;
import android.view.ViewGroup;

import app.image2.ScreenUtils2;

/**
 * Percent sizes, percent and design-scaled margins and aspect ratios of a JsonRelativeLayout's
 * children. adjust() turns each child's LayoutInfo into pixel params before measuring, and
 * layoutChildren() puts the params the child was given back after layout, so the next pass starts
 * from them again.
 */
public class LayoutHelper {
    private final ViewGroup host;

    public LayoutHelper(ViewGroup host) {
        this.host = host;
    }

    /** Params that carry a LayoutInfo. */
    public interface LayoutInfoHolder {
        LayoutInfo getLayoutInfo();
    }

    /**
     * Percents are fractions of the parent's content size; margin percents follow the parent's
     * width or height. Margin scales are fractions of the design width or height, applied to the
     * screen's width or height. Negative values mean unset.
     */
    public static class LayoutInfo {
        public float widthPercent = -1f;
        public float heightPercent = -1f;
        public float aspectRatio = -1f;
        public float leftMarginWidthScale = -1f;
        public float leftMarginHeightScale = -1f;
        public float leftMarginWidthPercent = -1f;
        public float leftMarginHeightPercent = -1f;
        public float topMarginWidthScale = -1f;
        public float topMarginHeightScale = -1f;
        public float topMarginWidthPercent = -1f;
        public float topMarginHeightPercent = -1f;
        public float rightMarginWidthScale = -1f;
        public float rightMarginHeightScale = -1f;
        public float rightMarginWidthPercent = -1f;
        public float rightMarginHeightPercent = -1f;
        public float bottomMarginWidthScale = -1f;
        public float bottomMarginHeightScale = -1f;
        public float bottomMarginWidthPercent = -1f;
        public float bottomMarginHeightPercent = -1f;

        /** The params as given, kept while adjusted values stand in them. */
        final ViewGroup.MarginLayoutParams original = new ViewGroup.MarginLayoutParams(0, 0);
        boolean adjusted;

        int resolveMargin(int margin, float widthScale, float heightScale, float widthPercent, float heightPercent,
                int parentWidth, int parentHeight, int screenWidth, int screenHeight) {
            if (widthScale >= 0) {
                return Math.round(widthScale * screenWidth);
            }
            if (heightScale >= 0) {
                return Math.round(heightScale * screenHeight);
            }
            if (widthPercent >= 0) {
                return Math.round(widthPercent * parentWidth);
            }
            if (heightPercent >= 0) {
                return Math.round(heightPercent * parentHeight);
            }
            return margin;
        }
    }

    /** Measure specs that an aspect ratio (width / height) rewrites. */
    public static class AspectSize {
        public int width;
        public int height;

        /**
         * The width drives the height unless only the height is exact; the paddings are left out
         * of the ratio. A ratio of 0 or less leaves the specs as they are.
         */
        public static void apply(AspectSize size, float ratio, ViewGroup.LayoutParams lp, int horizontalPadding,
                int verticalPadding) {
            if (size == null || ratio <= 0) {
                return;
            }
            int widthMode = View.MeasureSpec.getMode(size.width);
            int heightMode = View.MeasureSpec.getMode(size.height);
            int width = View.MeasureSpec.getSize(size.width);
            int height = View.MeasureSpec.getSize(size.height);
            boolean heightDriven = heightMode == View.MeasureSpec.EXACTLY && widthMode != View.MeasureSpec.EXACTLY
                    && (lp == null || lp.width != ViewGroup.LayoutParams.MATCH_PARENT);
            if (!heightDriven && widthMode != View.MeasureSpec.UNSPECIFIED && width > 0) {
                int contentHeight = Math.round((width - horizontalPadding) / ratio);
                size.width = View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY);
                size.height = View.MeasureSpec.makeMeasureSpec(Math.max(0, contentHeight + verticalPadding),
                        View.MeasureSpec.EXACTLY);
            } else if (heightMode != View.MeasureSpec.UNSPECIFIED && height > 0) {
                int contentWidth = Math.round((height - verticalPadding) * ratio);
                size.width = View.MeasureSpec.makeMeasureSpec(Math.max(0, contentWidth + horizontalPadding),
                        View.MeasureSpec.EXACTLY);
                size.height = View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY);
            }
        }
    }

    /** Sets the children's pixel sizes and margins from their LayoutInfo for this measure pass. */
    public void adjust(int widthMeasureSpec, int heightMeasureSpec) {
        int parentWidth = View.MeasureSpec.getSize(widthMeasureSpec) - host.getPaddingLeft() - host.getPaddingRight();
        int parentHeight = View.MeasureSpec.getSize(heightMeasureSpec) - host.getPaddingTop() - host.getPaddingBottom();
        int screenWidth = ScreenUtils2.getScreenWidth(host.getContext());
        int screenHeight = ScreenUtils2.getScreenHeight(host.getContext());
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!(params instanceof LayoutInfoHolder) || !(params instanceof ViewGroup.MarginLayoutParams)) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            LayoutInfo info = ((LayoutInfoHolder) params).getLayoutInfo();
            ViewGroup.MarginLayoutParams original = info.original;
            if (!info.adjusted) {
                original.width = lp.width;
                original.height = lp.height;
                original.setMargins(lp.leftMargin, lp.topMargin, lp.rightMargin, lp.bottomMargin);
                info.adjusted = true;
            }
            if (info.widthPercent >= 0) {
                lp.width = Math.round(parentWidth * info.widthPercent);
            }
            if (info.heightPercent >= 0) {
                lp.height = Math.round(parentHeight * info.heightPercent);
            }
            if (info.aspectRatio > 0) {
                if (lp.width > 0) {
                    lp.height = Math.round(lp.width / info.aspectRatio);
                } else if (lp.height > 0) {
                    lp.width = Math.round(lp.height * info.aspectRatio);
                }
            }
            lp.leftMargin = info.resolveMargin(original.leftMargin, info.leftMarginWidthScale, info.leftMarginHeightScale,
                    info.leftMarginWidthPercent, info.leftMarginHeightPercent, parentWidth, parentHeight, screenWidth, screenHeight);
            lp.topMargin = info.resolveMargin(original.topMargin, info.topMarginWidthScale, info.topMarginHeightScale,
                    info.topMarginWidthPercent, info.topMarginHeightPercent, parentWidth, parentHeight, screenWidth, screenHeight);
            lp.rightMargin = info.resolveMargin(original.rightMargin, info.rightMarginWidthScale, info.rightMarginHeightScale,
                    info.rightMarginWidthPercent, info.rightMarginHeightPercent, parentWidth, parentHeight, screenWidth, screenHeight);
            lp.bottomMargin = info.resolveMargin(original.bottomMargin, info.bottomMarginWidthScale,
                    info.bottomMarginHeightScale, info.bottomMarginWidthPercent, info.bottomMarginHeightPercent,
                    parentWidth, parentHeight, screenWidth, screenHeight);
        }
    }

    /**
     * After a measure pass: a wrap-content child given a percent width or height that came out too
     * small goes back to wrap content, and the host measures again.
     */
    public boolean needsRemeasure() {
        boolean remeasure = false;
        for (int i = 0; i < host.getChildCount(); i++) {
            View child = host.getChildAt(i);
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (!(lp instanceof LayoutInfoHolder)) {
                continue;
            }
            LayoutInfo info = ((LayoutInfoHolder) lp).getLayoutInfo();
            if (info.widthPercent >= 0 && info.original.width == ViewGroup.LayoutParams.WRAP_CONTENT
                    && (child.getMeasuredWidthAndState() & View.MEASURED_STATE_TOO_SMALL) != 0) {
                lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
                remeasure = true;
            }
            if (info.heightPercent >= 0 && info.original.height == ViewGroup.LayoutParams.WRAP_CONTENT
                    && (child.getMeasuredHeightAndState() & View.MEASURED_STATE_TOO_SMALL) != 0) {
                lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
                remeasure = true;
            }
        }
        return remeasure;
    }

    /** Puts back the params the children were given, once they are laid out. */
    public void layoutChildren() {
        for (int i = 0; i < host.getChildCount(); i++) {
            ViewGroup.LayoutParams params = host.getChildAt(i).getLayoutParams();
            if (!(params instanceof LayoutInfoHolder) || !(params instanceof ViewGroup.MarginLayoutParams)) {
                continue;
            }
            LayoutInfo info = ((LayoutInfoHolder) params).getLayoutInfo();
            if (!info.adjusted) {
                continue;
            }
            ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) params;
            lp.width = info.original.width;
            lp.height = info.original.height;
            lp.setMargins(info.original.leftMargin, info.original.topMargin, info.original.rightMargin,
                    info.original.bottomMargin);
            info.adjusted = false;
        }
    }
}
