/*
 * Builds RelativeLayout parameters for a child view from a NativeViewInfo description and attaches
 * the child to its parent. addLayoutChild is the entry point. It sets the id and tag, then sizes
 * the child. JsonLayoutParams get percents and ratio stored on their LayoutInfo through
 * applyCustomSize, while plain params get pixels computed at once through applySizeInfo. It then
 * adds either centering or alignment flags plus sibling anchors, and finally dp margins, margin
 * scaling, elevation and addView. Alignment uses a six-bit mask that getRuleFlags and
 * applyAlignFlags translate to and from RelativeLayout verb rules. Sibling anchors are found by
 * tag among children already in the group, so anchored siblings must be added first.
 */
package app.image2;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.chengpian.render.layout.JsonRelativeLayout;
import com.baidu.chengpian.render.layout.LayoutHelper;
import com.baidu.chengpian.render.model.NativeViewInfo;

import app.component.Component2;

public class NativeLayoutHelper {
    /**
     * Adds the rule only when every bit of mask is set in ruleFlags; for flags 5, mask 4 gives 5 &
     * 4 = 4 and adds the rule, while mask 2 gives 0 and skips it.
     */
    public static void addRuleIfMask(RelativeLayout.LayoutParams layoutParams, int ruleFlags, int mask, int rule) {
        if ((ruleFlags & mask) == mask) {
            layoutParams.addRule(rule);
        }
    }

    /**
     * A null view, which is what a tag that is not found yields, leaves lp unchanged. The anchor
     * is the view's id, and alignWithParent lets RelativeLayout fall back to the parent when that
     * anchor is missing or GONE.
     */
    public static void alignRuleToView(RelativeLayout.LayoutParams lp, int rule, View view) {
        if (lp != null && view != null) {
            lp.addRule(rule, view.getId());
            lp.alignWithParent = true;
        }
    }

    /**
     * Zero or negative flags add nothing. The bit values match getRuleFlags, so 40 = 8 + 32 adds
     * ALIGN_PARENT_RIGHT and CENTER_VERTICAL.
     */
    public static void applyAlignFlags(RelativeLayout.LayoutParams lp, int flags) {
        if (lp == null || flags <= 0) {
            return;
        }
        addRuleIfMask(lp, flags, 1, RelativeLayout.ALIGN_PARENT_TOP);
        addRuleIfMask(lp, flags, 2, RelativeLayout.ALIGN_PARENT_BOTTOM);
        addRuleIfMask(lp, flags, 4, RelativeLayout.ALIGN_PARENT_LEFT);
        addRuleIfMask(lp, flags, 8, RelativeLayout.ALIGN_PARENT_RIGHT);
        addRuleIfMask(lp, flags, 16, RelativeLayout.CENTER_HORIZONTAL);
        addRuleIfMask(lp, flags, 32, RelativeLayout.CENTER_VERTICAL);
    }

    public static void applyCustomSize(Context context, JsonRelativeLayout.JsonLayoutParams lp, NativeViewInfo viewInfo) {
        // Positive widths and heights are treated as dp and converted to px. Zero or negative
        // values, such as MATCH_PARENT or WRAP_CONTENT, are written back unchanged. Percents and
        // aspect ratio are only recorded on the LayoutInfo when positive, so the negative defaults
        // leave those fields as they were.
        float dp = (float) viewInfo.getWidth(lp.width);
        lp.width = dp > 0.0f ? DensityUtils2.INSTANCE.dpToPx(context, dp) : (int) dp;
        float heightDp = (float) viewInfo.getHeight(lp.height);
        lp.height = heightDp > 0.0f ? DensityUtils2.INSTANCE.dpToPx(context, heightDp) : (int) heightDp;
        LayoutHelper.LayoutInfo ratioInfo = lp.getLayoutInfo();
        float percentWidth = viewInfo.getWidthPercent(-1.0f);
        if (percentWidth > 0.0f) {
            ratioInfo.widthPercent = percentWidth;
        }
        float percentHeight = viewInfo.getHeightPercent(-1.0f);
        if (percentHeight > 0.0f) {
            ratioInfo.heightPercent = percentHeight;
        }
        float ratio = viewInfo.getAspectRatio(-2.0f);
        if (ratio > 0.0f) {
            ratioInfo.aspectRatio = ratio;
        }
    }

    // Scales margins against a 414 x 828 design size: -1 follows the width, 1 follows the height.
    public static void applyMarginScale(Context context, RelativeLayout.LayoutParams layoutParams, NativeViewInfo viewInfo) {
        // Modes are ordered left, top, right, bottom, and all zeros mean no change. This must run
        // after the margins hold px values, because every branch reads the current margins.
        float[] scaleModes = viewInfo.getMarginScaleModes(0.0f, 0.0f, 0.0f, 0.0f);
        if (!(scaleModes[0] == 0.0f && scaleModes[1] == 0.0f && scaleModes[2] == 0.0f && scaleModes[3] == 0.0f)) {
            int screenWidthDp = DensityUtils2.INSTANCE.pxToDp(context, ScreenUtils2.getScreenWidth(context));
            int screenHeightDp = DensityUtils2.INSTANCE.pxToDp(context, ScreenUtils2.getScreenHeight(context));
            if (layoutParams instanceof JsonRelativeLayout.JsonLayoutParams) {
                LayoutHelper.LayoutInfo ratioInfo = ((JsonRelativeLayout.JsonLayoutParams) layoutParams).getLayoutInfo();
                // The design size is converted to px so the stored scale compares px with px; at
                // density 2 a 40 px margin over an 828 px design width gives about 0.048, the same
                // as 20 px over 414 px at density 1.
                int designWidthPx = DensityUtils2.INSTANCE.dpToPx(context, 414.0f);
                int designHeightPx = DensityUtils2.INSTANCE.dpToPx(context, 828.0f);
                float leftMode = scaleModes[0];
                if (leftMode == -1.0f) {
                    ratioInfo.leftMarginWidthScale = ((float) layoutParams.leftMargin) / ((float) designWidthPx);
                } else if (leftMode == 1.0f) {
                    ratioInfo.leftMarginHeightScale = ((float) layoutParams.leftMargin) / ((float) designHeightPx);
                } else if (leftMode > -1.0f && leftMode < 0.0f) {
                    // A fractional mode stores a percent instead of a scale; the width-based side
                    // is negated, so mode -0.25 becomes leftMarginWidthPercent 0.25.
                    ratioInfo.leftMarginWidthPercent = -leftMode;
                } else if (leftMode > 0.0f && leftMode < 1.0f) {
                    ratioInfo.leftMarginHeightPercent = leftMode;
                }
                float topMode = scaleModes[1];
                if (topMode == -1.0f) {
                    ratioInfo.topMarginWidthScale = ((float) layoutParams.topMargin) / ((float) designWidthPx);
                } else if (topMode == 1.0f) {
                    ratioInfo.topMarginHeightScale = ((float) layoutParams.topMargin) / ((float) designHeightPx);
                } else if (topMode > -1.0f && topMode < 0.0f) {
                    ratioInfo.topMarginWidthPercent = -topMode;
                } else if (topMode > 0.0f && topMode < 1.0f) {
                    ratioInfo.topMarginHeightPercent = topMode;
                }
                float rightMode = scaleModes[2];
                if (rightMode == -1.0f) {
                    ratioInfo.rightMarginWidthScale = ((float) layoutParams.rightMargin) / ((float) designWidthPx);
                } else if (rightMode == 1.0f) {
                    ratioInfo.rightMarginHeightScale = ((float) layoutParams.rightMargin) / ((float) designHeightPx);
                } else if (rightMode > -1.0f && rightMode < 0.0f) {
                    ratioInfo.rightMarginWidthPercent = -rightMode;
                } else if (rightMode > 0.0f && rightMode < 1.0f) {
                    ratioInfo.rightMarginHeightPercent = rightMode;
                }
                float bottomMode = scaleModes[3];
                if (bottomMode == -1.0f) {
                    ratioInfo.bottomMarginWidthScale = ((float) layoutParams.bottomMargin) / ((float) designWidthPx);
                } else if (bottomMode == 1.0f) {
                    ratioInfo.bottomMarginHeightScale = ((float) layoutParams.bottomMargin) / ((float) designHeightPx);
                } else if (bottomMode > -1.0f && bottomMode < 0.0f) {
                    ratioInfo.bottomMarginWidthPercent = -bottomMode;
                } else if (bottomMode > 0.0f && bottomMode < 1.0f) {
                    ratioInfo.bottomMarginHeightPercent = bottomMode;
                }
            } else {
                // Plain params are scaled right away by screen dp over design dp. On a 360 dp wide
                // screen the factor is 360 / 414 ≈ 0.87, so a 100 px left margin becomes 86 after
                // truncation. Fractional modes have no effect in this branch.
                float widthScale = (((float) screenWidthDp) * 1.0f) / 414.0f;
                float heightScale = (((float) screenHeightDp) * 1.0f) / 828.0f;
                float leftMode = scaleModes[0];
                if (leftMode == -1.0f) {
                    layoutParams.leftMargin = (int) (((float) layoutParams.leftMargin) * widthScale);
                } else if (leftMode == 1.0f) {
                    layoutParams.leftMargin = (int) (((float) layoutParams.leftMargin) * heightScale);
                }
                float topMode = scaleModes[1];
                if (topMode == -1.0f) {
                    layoutParams.topMargin = (int) (((float) layoutParams.topMargin) * widthScale);
                } else if (topMode == 1.0f) {
                    layoutParams.topMargin = (int) (((float) layoutParams.topMargin) * heightScale);
                }
                float rightMode = scaleModes[2];
                if (rightMode == -1.0f) {
                    layoutParams.rightMargin = (int) (((float) layoutParams.rightMargin) * widthScale);
                } else if (rightMode == 1.0f) {
                    layoutParams.rightMargin = (int) (((float) layoutParams.rightMargin) * heightScale);
                }
                float bottomMode = scaleModes[3];
                if (bottomMode == -1.0f) {
                    layoutParams.bottomMargin = (int) (((float) layoutParams.bottomMargin) * widthScale);
                } else if (bottomMode == 1.0f) {
                    layoutParams.bottomMargin = (int) (((float) layoutParams.bottomMargin) * heightScale);
                }
            }
        }
    }

    public static void applySizeInfo(Context context, int parentWidth, int parentHeight, ViewGroup.LayoutParams layoutParams, NativeViewInfo viewInfo) {
        int widthPx;
        int heightPx;
        // Sizes are resolved to px immediately against the given parent size, with the aspect
        // ratio tying one side to the other.
        float ratio = viewInfo.getAspectRatio(-1.0f);
        float widthDp = (float) viewInfo.getWidth(layoutParams.width);
        if (widthDp > 0.0f) {
            widthPx = DensityUtils2.INSTANCE.dpToPx(context, widthDp);
        } else {
            widthPx = (int) widthDp;
        }
        // A width percent in [0, 1] replaces the px width; for example 0.5 of a 1081 px parent
        // gives 540. If the parent has not been laid out yet, getWidth returns 0, so any percent
        // yields 0 and the height branch runs.
        int resolvedWidth = resolveSize(viewInfo.getWidthPercent(-1.0f), widthPx, parentWidth);
        layoutParams.width = resolvedWidth;
        // Once the width is known and the ratio is positive, the height lookup is skipped and the
        // height is derived below; a width of 200 px with ratio 2 gives a height of 100.
        if (resolvedWidth <= 0 || ratio <= 0.0f) {
            float heightDp = (float) viewInfo.getHeight(layoutParams.height);
            if (heightDp > 0.0f) {
                heightPx = DensityUtils2.INSTANCE.dpToPx(context, heightDp);
            } else {
                heightPx = (int) heightDp;
            }
            int resolvedHeight = resolveSize(viewInfo.getHeightPercent(-1.0f), heightPx, parentHeight);
            layoutParams.height = resolvedHeight;
            // If only the height resolved to a positive value, the width follows from it; a height
            // of 100 with ratio 1.5 gives a width of 150.
            if (resolvedHeight > 0 && ratio > 0.0f) {
                layoutParams.width = (int) (((float) (layoutParams.height * 1)) * ratio);
                return;
            }
            return;
        }
        layoutParams.height = (int) (((float) (layoutParams.width * 1)) / ratio);
    }

    public static void addLayoutChild(ViewGroup viewGroup, View childView, NativeViewInfo viewInfo, int viewId, RelativeLayout.LayoutParams layoutParams) {
        // Does nothing when any argument is null or the child already has a parent, which addView
        // would otherwise reject. Missing params default to MATCH_PARENT in both directions.
        if (viewGroup != null && childView != null && viewInfo != null && childView.getParent() == null) {
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            }
            // The id is set first because sibling anchors in later calls use getId, and the tag
            // below is what findChildByTag matches.
            childView.setId(viewId);
            String viewTag = viewInfo.getViewTag("");
            if (!TextUtils.isEmpty(viewTag)) {
                childView.setTag(viewTag);
            }
            Context context = viewGroup.getContext();
            // JsonLayoutParams keep percents and ratio for later resolution. Plain params are
            // resolved now from the parent's current width and height.
            if (layoutParams instanceof JsonRelativeLayout.JsonLayoutParams) {
                applyCustomSize(context, (JsonRelativeLayout.JsonLayoutParams) layoutParams, viewInfo);
            } else {
                applySizeInfo(context, viewGroup.getWidth(), viewGroup.getHeight(), layoutParams, viewInfo);
            }
            // Centering replaces every align flag and sibling anchor.
            String center = viewInfo.getCenter("");
            if (!TextUtils.isEmpty(center)) {
                layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT, RelativeLayout.TRUE);
            } else {
                // The existing rules are encoded as a mask and passed to getAlignFlags. Applying
                // the returned flags only adds rules and never clears them.
                applyAlignFlags(layoutParams, viewInfo.getAlignFlags(getRuleFlags(layoutParams)));
                applyRelativeAnchors(layoutParams, viewInfo, viewGroup);
            }
            // The four returned values are treated as dp and converted to px. A shorter array
            // leaves the margins untouched.
            int[] margins = viewInfo.getMargins(layoutParams.leftMargin, layoutParams.topMargin, layoutParams.rightMargin, layoutParams.bottomMargin);
            if (margins.length >= 4) {
                layoutParams.setMargins(DensityUtils2.INSTANCE.dpToPx(context, margins[0]), DensityUtils2.INSTANCE.dpToPx(context, margins[1]), DensityUtils2.INSTANCE.dpToPx(context, margins[2]), DensityUtils2.INSTANCE.dpToPx(context, margins[3]));
            }
            applyMarginScale(context, layoutParams, viewInfo);
            // Component2 children receive the final params through their lifecycle dispatcher
            // before the view is added.
            if (childView instanceof Component2) {
                AnimationDispatcher lifeCycle = ((Component2) childView).getLifeCycle();
                if (lifeCycle != null) {
                    lifeCycle.dispatchLayoutParams(layoutParams);
                }
            }
            // Elevation is given in dp, defaults to 0, and is applied as translationZ in px.
            childView.setTranslationZ(DensityUtils2.INSTANCE.dpToPx(context, viewInfo.getElevation(0)));
            viewGroup.addView(childView, layoutParams);
        }
    }

    public static View findChildByTag(String tag, ViewGroup viewGroup) {
        // Scans only direct children in index order and returns the first one whose tag equals the
        // given tag. An empty tag or a null group returns null.
        if (TextUtils.isEmpty(tag) || viewGroup == null) {
            return null;
        }
        for (int i = 0; i < viewGroup.getChildCount(); i++) {
            View childAt = viewGroup.getChildAt(i);
            if (childAt != null && TextUtils.equals(tag, (String) childAt.getTag())) {
                return childAt;
            }
        }
        return null;
    }

    public static int getRuleFlags(RelativeLayout.LayoutParams layoutParams) {
        int[] rules;
        if (!(layoutParams == null || (rules = layoutParams.getRules()) == null)) {
            // Inverse of applyAlignFlags: each set verb rule contributes its own distinct bit, so
            // adding them equals OR-ing them. ALIGN_PARENT_TOP plus CENTER_HORIZONTAL gives 1 + 16
            // = 17. Null params or rules give 0.
            return ruleFlag(rules, RelativeLayout.ALIGN_PARENT_TOP, 1) + ruleFlag(rules, RelativeLayout.ALIGN_PARENT_BOTTOM, 2) + ruleFlag(rules, RelativeLayout.ALIGN_PARENT_LEFT, 4) + ruleFlag(rules, RelativeLayout.ALIGN_PARENT_RIGHT, 8) + ruleFlag(rules, RelativeLayout.CENTER_HORIZONTAL, 16) + ruleFlag(rules, RelativeLayout.CENTER_VERTICAL, 32);
        }
        return 0;
    }

    public static int resolveSize(float percent, int size, int parentSize) {
        // Only a percent within [0, 1] inclusive applies, and the product is truncated. A default
        // of -1 keeps the given size, and 0 yields 0.
        if (percent < 0.0f || percent > 1.0f) {
            return size;
        }
        return (int) (((float) parentSize) * percent);
    }

    public static int ruleFlag(int[] rules, int rule, int flag) {
        // The length check guards short rule arrays, and TRUE marks a set verb rule.
        return (rule < rules.length && rules[rule] == RelativeLayout.TRUE) ? flag : 0;
    }

    public static void applyRelativeAnchors(RelativeLayout.LayoutParams lp, NativeViewInfo viewInfo, ViewGroup viewGroup) {
        // Each of the nine relations is looked up by tag among children already added. A getter
        // returning its "" default makes findChildByTag return null, so no rule is added for that
        // relation.
        if (lp != null && viewInfo != null && viewGroup != null) {
            alignRuleToView(lp, RelativeLayout.LEFT_OF, findChildByTag(viewInfo.getLeftOf(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.ABOVE, findChildByTag(viewInfo.getAbove(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.RIGHT_OF, findChildByTag(viewInfo.getRightOf(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.BELOW, findChildByTag(viewInfo.getBelow(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.ALIGN_TOP, findChildByTag(viewInfo.getAlignTop(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.ALIGN_BOTTOM, findChildByTag(viewInfo.getAlignBottom(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.ALIGN_LEFT, findChildByTag(viewInfo.getAlignLeft(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.ALIGN_RIGHT, findChildByTag(viewInfo.getAlignRight(""), viewGroup));
            alignRuleToView(lp, RelativeLayout.ALIGN_BASELINE, findChildByTag(viewInfo.getAlignBaseline(""), viewGroup));
        }
    }
}
