/*
 * Shows a banner telling the user they have entered edit mode, using one of two layouts: a normal
 * one, or a limited one that shows the remaining free edit count. setEditLimitedTip switches to
 * the limited layout and fills in its title. The exit button reports clicks to an optional
 * listener set through setClickListener.
 */
package com.baidu.datalib.docedit.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;

/**
 * 用户免费编辑引入view
 */
public class DocEditAutoEntryTipView extends FrameLayout {
    public WKTextView exitEditView;
    public WKTextView titleView;
    public ConstraintLayout normalRoot;
    public ConstraintLayout limitedRoot;
    public DocEditAutoEntryTipViewClickListener clickListener;

    public DocEditAutoEntryTipView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public DocEditAutoEntryTipView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public DocEditAutoEntryTipView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public final void initView(Context context) {
        // Inflated straight into this view so the findViewById calls below can find the children;
        // every constructor runs this.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_auto_entry_tip_view, this);
        exitEditView = findViewById(R.id.tv_exit_edit);
        normalRoot = findViewById(R.id.cl_normal_root);
        limitedRoot = findViewById(R.id.cl_limited_root);
        titleView = findViewById(R.id.tv_title);

        exitEditView.setOnClickListener(new ExitEditClickListener(this));
    }

    public void setClickListener(DocEditAutoEntryTipViewClickListener clickListener) {
        this.clickListener = clickListener;
    }

    public void setEditLimitedTip(String count) {
        // 功能关闭不能展示
        if (!WKConfig.getInstance().isEditorLimited()) return;

        // The limited layout is switched on even when count is empty, but only a non-empty count
        // makes the view visible, sets the title and reports the display.
        configView(true);
        if (TextUtils.isEmpty(count)) {
            return;
        }
        setVisibility(View.VISIBLE);
        // For a count of "3", the title ends in 剩余免费次数3次.
        String result = "您已进入编辑模式，剩余免费次数" + count + "次";
        if (titleView != null) {
            titleView.setText(result);
        }
        //剩余次数展示上报
        BdStatisticsService.getInstance().trackAction("8013");
    }

    /**
     * Exactly one of the two layouts is visible: true shows the limited one and false shows the
     * normal one.
     */
    public void configView(boolean isLimit) {
        if (isLimit) {
            limitedRoot.setVisibility(View.VISIBLE);
            normalRoot.setVisibility(View.GONE);
        } else {
            limitedRoot.setVisibility(View.GONE);
            normalRoot.setVisibility(View.VISIBLE);

        }
    }

    public interface DocEditAutoEntryTipViewClickListener {
        void exitEditBtnClick();
    }


    /**
     * Forwards exit-button clicks; if no listener has been set, a click does nothing.
     */
    private static class ExitEditClickListener implements OnClickListener {
        private final DocEditAutoEntryTipView owner;

        public ExitEditClickListener(DocEditAutoEntryTipView owner) {
            this.owner = owner;
        }

        @Override
        public void onClick(View v) {
            if (owner.clickListener != null) {
                owner.clickListener.exitEditBtnClick();
            }
        }
    }
}
