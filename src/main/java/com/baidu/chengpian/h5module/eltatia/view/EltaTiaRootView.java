/*
 * Acts as the root container of a custom bar. When given a style, the constructor applies the
 * background, a height and an optional title. After that, the host adds native child views through
 * addChildView or addNativeView, and each child is placed from its JSON. Placement uses three
 * inputs: gravity bit flags turned into RelativeLayout parent rules, "leftOf"/"rightOf" naming an
 * earlier sibling by its String tag, and margins. setRlGravity is static and also used by
 * EltaTiaImageView. Its flags are its own bit scheme, not Android Gravity constants.
 */
package com.baidu.chengpian.h5module.eltatia.view;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaStyleEntity;
import com.baidu.chengpian.uniformcomponent.model.eltatia.EltaTiaTitleEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import ui.drawable.EltaTiaDrawables;

public class EltaTiaRootView extends RelativeLayout {

    public EltaTiaStyleEntity mEltaTiaStyleEntity;

    public EltaTiaRootView(Context context) {
        super(context);
    }

    public EltaTiaRootView(Context context, EltaTiaStyleEntity styleEntity) {
        this(context);
        if (styleEntity != null) {
            mEltaTiaStyleEntity = styleEntity;
            applyStyle(mEltaTiaStyleEntity);
        }
    }

    /**
     * 检查并添加布局规则
     */
    public static void addRuleIfMatch(
            RelativeLayout.LayoutParams layoutParams, int gravity, int checkGravity, int rule) {
        // A mask that is a single bit just tests that bit. For example, gravity 6 with
        // checkGravity 2 adds the rule, and with checkGravity 1 it does not.
        if ((gravity & checkGravity) == checkGravity) {
            layoutParams.addRule(rule);
        }
    }

    public static void setRlGravity(RelativeLayout.LayoutParams layoutParams, int gravity) {
        if (layoutParams == null) {
            return;
        }

        // gravity为位标记：1上 2下 4左 8右 16水平居中 32垂直居中
        if (gravity > 0) {
            // Zero or negative gravity adds no rules, for example when getIntValue reads a missing
            // key as 0. For example, 5 = 1 + 4 gives ALIGN_PARENT_TOP and ALIGN_PARENT_LEFT, and
            // 48 gives both centering rules.
            addRuleIfMatch(layoutParams, gravity, 1, ALIGN_PARENT_TOP);
            addRuleIfMatch(layoutParams, gravity, 2, ALIGN_PARENT_BOTTOM);
            addRuleIfMatch(layoutParams, gravity, 4, ALIGN_PARENT_LEFT);
            addRuleIfMatch(layoutParams, gravity, 8, ALIGN_PARENT_RIGHT);
            addRuleIfMatch(layoutParams, gravity, 16, CENTER_HORIZONTAL);
            addRuleIfMatch(layoutParams, gravity, 32, CENTER_VERTICAL);
        }
    }

    public final void alignToView(RelativeLayout.LayoutParams layoutParams, int anchorRule, View anchorView) {
        if (layoutParams == null || anchorView == null) {
            return;
        }
        // The anchor is matched by its view id, so it needs a set id. alignWithParent makes
        // RelativeLayout fall back to the parent edge if that anchor is missing or GONE.
        layoutParams.addRule(anchorRule, anchorView.getId());
        layoutParams.alignWithParent = true;
    }

    public void addChildView(View cView, JSONObject jsonData) {
        if (cView != null && jsonData != null) {
            // cView must already carry layout params. Only their width and height are copied into
            // the fresh RelativeLayout params. Any existing rules or margins on them are dropped.
            int oWidth = cView.getLayoutParams().width;
            int oHeight = cView.getLayoutParams().height;

            addNativeView(this, cView, jsonData, new LayoutParams(oWidth, oHeight));
        }
    }

    public void addNativeView(ViewGroup viewGroup, View cView, JSONObject jsonData, LayoutParams layoutParams) {
        if (viewGroup == null || cView == null || jsonData == null) {
            return;
        }

        // A view that already has a parent is skipped, since adding it again would make addView
        // throw.
        if (cView.getParent() != null) {
            return;
        }

        if (layoutParams == null) {
            layoutParams = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT,
                    RelativeLayout.LayoutParams.MATCH_PARENT);
        }

        // 位置
        setRlGravity(layoutParams, jsonData.getIntValue("gravity"));
        // Anchors are searched only among children already in viewGroup, so a sibling named in
        // leftOf/rightOf must be added before this view. Margins are applied after the rules and
        // before addView.
        setRlPosition(layoutParams, jsonData, viewGroup);

        // margin
        EltaTiaDrawables.applyMargins(layoutParams, jsonData);

        viewGroup.addView(cView, layoutParams);
    }

    /**
     * 添加标题view设置标题
     */
    public void addTitleView(EltaTiaTitleEntity title) {
        if (title == null || TextUtils.isEmpty(title.text)) {
            return;
        }

        WKTextView titleView = new WKTextView(getContext());
        titleView.setText(title.text);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, title.fontSize);
        titleView.setTextColor(EltaTiaDrawables.parseColor(title.color));
        titleView.setTypeface(EltaTiaTextView.getTextTypeface(title.fontWeight));
        RelativeLayout.LayoutParams layoutParams =
                new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);

        // Android's Gravity.CENTER_VERTICAL is 16, which setRlGravity reads as its horizontal bit,
        // so the title gets CENTER_HORIZONTAL.
        setRlGravity(layoutParams, Gravity.CENTER_VERTICAL);

        final int[] margins = title.margins;
        // Margins are dp in top, right, bottom, left order and are reordered for setMargins(left,
        // top, right, bottom). For example, {4, 8, 0, 12} gives left 12, top 4, right 8 and bottom
        // 0. Any other array length applies no margins.
        if (margins != null && margins.length == 4) {
            layoutParams.setMargins(
                    DensityUtils2.dpToPxGlobal(margins[3]),
                    DensityUtils2.dpToPxGlobal(margins[0]),
                    DensityUtils2.dpToPxGlobal(margins[1]),
                    DensityUtils2.dpToPxGlobal(margins[2])
            );
        }

        addView(titleView, layoutParams);
    }

    /**
     * 在父容器中查找tag匹配的子view
     */
    public final View findChildByTag(String field, ViewGroup parent) {
        View child = null;
        if (!TextUtils.isEmpty(field) && parent != null) {
            for (int i = 0; i < parent.getChildCount(); i++) {
                View tmpView = parent.getChildAt(i);
                // Each child's tag must be null or a String for this cast. The first match wins,
                // and empty field, null parent or no match returns null.
                if (tmpView != null
                        && TextUtils.equals(field, (String) tmpView.getTag())
                ) {
                    child = tmpView;
                    break;
                }
            }
        }

        return child;
    }

    public final void applyStyle(EltaTiaStyleEntity style) {
        Drawable background = EltaTiaDrawables.createDrawable(getContext(), style);
        if (background != null) {
            setBackground(background);
        }

        // A height of 0 means no height was set and gives WRAP_CONTENT. The width always matches
        // the parent.
        int height = style.height == 0 ? ViewGroup.LayoutParams.WRAP_CONTENT : DensityUtils2.dpToPxGlobal(style.height);
        // The height is given in dp.
        setLayoutParams(new ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, height)
        );

        // A null title or empty title text adds nothing.
        addTitleView(style.title);
    }

    /**
     * 设置在哪个子view的左边或右边
     */
    public void setRlPosition(RelativeLayout.LayoutParams layoutParams, JSONObject jsonData, ViewGroup viewGroup) {
        if (layoutParams == null || jsonData == null || viewGroup == null) {
            return;
        }

        View leftChild = findChildByTag(jsonData.getString("leftOf"), viewGroup);
        alignToView(layoutParams, LEFT_OF, leftChild);

        View rightChild = findChildByTag(jsonData.getString("rightOf"), viewGroup);
        alignToView(layoutParams, RIGHT_OF, rightChild);
    }
}
