/*
 * Shows a notice that a document was added to a folder, with a button that opens a fixed app page.
 * Each constructor inflates the layout and registers the view itself as the look button's click
 * listener. setData fills the message from the folder name, and onClick opens the page through the
 * shelf manager and records an action.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

import app.account.ServiceRegistry;

/**
 * @功能说明：文档搜索搜索文件之后增加成功之后的引导弹框
 */
public class SearchAddFolderSuccessView extends FrameLayout implements View.OnClickListener {
    /**
     * 提示内容
     */
    public WKTextView contentView;

    /**
     * 查看按钮
     */
    public WKTextView lookButton;

    public SearchAddFolderSuccessView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public SearchAddFolderSuccessView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public SearchAddFolderSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    public SearchAddFolderSuccessView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    public final void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.search_add_folder_success_guide_view, this);

        contentView = (WKTextView)findViewById(R.id.tv_content);
        lookButton = (WKTextView)findViewById(R.id.tv_look);
        lookButton.setOnClickListener(this);
    }

    /**
     * @param folderName 文件夹名称
     */
    public void setData(String folderName) {
        if (contentView != null && !TextUtils.isEmpty(folderName)) {
            // The message spans two lines split by the platform line separator, with the folder
            // name appended after the second fixed prefix; a null or empty name keeps the previous
            // text.
            contentView.setText("已添加至" + System.getProperty("line.separator") + "资料库-" + folderName);
        }
    }

    @Override
    public void onClick(View v) {
        // Only the look button is registered with this listener, but the id check keeps any other
        // view from triggering navigation.
        if (v.getId() == R.id.tv_look) {
            ServiceRegistry.getInstance().getShelfManager().openUrl((Activity)getContext(), "bdchengpian://chengpian/operation?type=188");
            BdStatisticsService.getInstance().trackAction("7217");
        }
    }
}
