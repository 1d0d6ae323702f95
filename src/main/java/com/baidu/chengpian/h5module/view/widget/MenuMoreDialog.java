/*
 * Shows a themed three-entry menu for the H5 reader, with share, day/night mode switch and text
 * size. The constructor stores the night flag and the callback. onCreate then looks up the views,
 * applies day or night resources and attaches one shared ClickListener. That listener reads the
 * callback back through the static accessor and dismisses this dialog after forwarding a click.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.view.protocol.OnMoreMenuClickListener;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;

/**
 * 单纯的dialog
 */
public class MenuMoreDialog extends Dialog{
    /**
     * 根容器
     */
    public LinearLayout rootLayout;

    public WKImageView shareIcon;
    /**
     * 模式切换
     */
    public RelativeLayout modeContainer;
    public WKImageView modeIcon;
    public WKTextView modeText;

    /**
     * 字体
     */
    public RelativeLayout textContainer;
    public WKImageView textIcon;

    public RelativeLayout shareContainer;
    public WKImageView line1Image;
    public WKImageView line2Image;

    public boolean nightMode;

    public OnMoreMenuClickListener menuClickListener;

    /**
     * ClickListener uses this accessor to reach the callback, and it skips the click when the
     * result is null.
     */
    public static OnMoreMenuClickListener getMenuClickListener(MenuMoreDialog dialog) {
        return dialog.menuClickListener;
    }

    /**
     * The nightMode and listener values take effect only when onCreate runs, so changing nightMode
     * afterwards needs another applyTheme call.
     */
    public MenuMoreDialog(Context context, int theme, boolean nightMode, OnMoreMenuClickListener listener) {
        super(context, theme);
        this.nightMode = nightMode;
        this.menuClickListener = listener;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h5_reader_more);

        shareContainer = findViewById(R.id.more_share);
        line1Image = findViewById(R.id.h5_more_line1);

        modeContainer = findViewById(R.id.more_mode);
        line2Image = findViewById(R.id.h5_more_line2);

        textContainer = findViewById(R.id.more_text);

        rootLayout = findViewById(R.id.h5_reader_root);

        modeIcon = findViewById(R.id.more_mode_bg);
        modeText = findViewById(R.id.more_mode_text);

        shareIcon = findViewById(R.id.more_share_bg);
        textIcon = findViewById(R.id.more_text_bg);

        // applyTheme and bindClickListeners dereference the views found above, so they must run
        // after the lookups.
        applyTheme();
        bindClickListeners();
    }

    /**
     * 更新主题
     */
    public final void applyTheme() {
        //背景色
        if (nightMode){
            rootLayout.setBackgroundResource(R.drawable.more_dialog_night);
        } else {
            rootLayout.setBackgroundResource(R.drawable.more_dialog_day);
        }

        //图标和文字
        if (nightMode) {
            modeIcon.setImageResource(R.drawable.h5_mode_night);
            shareIcon.setImageResource(R.drawable.h5_share_night);
            textIcon.setImageResource(R.drawable.h5_text_size_night);
            // In night mode the label offers the day model, because the entry switches to the
            // opposite mode.
            modeText.setText(R.string.day_model);
            // Both divider lines share one color for each theme.
            line1Image.setBackgroundColor(getContext().getResources().getColor(R.color.color_252525));
            line2Image.setBackgroundColor(getContext().getResources().getColor(R.color.color_252525));

        } else {
            modeIcon.setImageResource(R.drawable.h5_mode_day);
            shareIcon.setImageResource(R.drawable.h5_share_day);
            textIcon.setImageResource(R.drawable.h5_text_size_day);
            modeText.setText(R.string.night_model);
            line1Image.setBackgroundColor(getContext().getResources().getColor(R.color.color_e9e9e9));
            line2Image.setBackgroundColor(getContext().getResources().getColor(R.color.color_e9e9e9));

        }
    }

    /**
     * This field initializer runs while the dialog is constructed, so the listener already exists
     * when onCreate binds it.
     */
    public View.OnClickListener clickListener = new ClickListener(this);

    /**
     * All three entries share one listener, which tells them apart by view id.
     */
    public final void bindClickListeners() {
        // 绑定点击事件
        shareContainer.setOnClickListener(clickListener);
        modeContainer.setOnClickListener(clickListener);
        textContainer.setOnClickListener(clickListener);
    }

}
