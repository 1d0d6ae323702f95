/*
 * Shows a tip dialog in a transparent style with a title, a close button and three item rows, all
 * handled by one click listener. The constructor inflates and binds the layout at once, so the
 * fields are set as soon as the dialog exists. Clicking any of the three rows records the same
 * statistics action and then dismisses the dialog. The close button dismisses it without recording
 * anything.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;

public class SearchDocumentSetTipDialog extends Dialog implements View.OnClickListener {
    public WKTextView titleText; //标题
    public ImageView closeButton; //关闭按钮
    public SearchDocumentSetItemView item1; //课件列表项
    public SearchDocumentSetItemView item2; //课件列表项
    public SearchDocumentSetItemView item3; //课件列表项
    public Context context;

    public SearchDocumentSetTipDialog(Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
        initView();
    }

    public final void refreshContent() {
    }

    public final void initView() {
        setContentView(R.layout.dialog_documentset_tip); //设置弹框的布局
        titleText = findViewById(R.id.content_title); //初始化标题
        closeButton = (ImageView) findViewById(R.id.close_btn);
        closeButton.setOnClickListener(this);
        item1 = findViewById(R.id.ducument_item_1);
        item1.setOnClickListener(this);
        item2 = findViewById(R.id.ducument_item_2);
        item2.setOnClickListener(this);
        item3 = findViewById(R.id.ducument_item_3);
        item3.setOnClickListener(this);
        // The title keeps the layout's text unless the configured job id is non-empty; null and
        // empty both leave it unchanged.
        if (!TextUtils.isEmpty(WKConfig.getInstance().jobId)) {
            titleText.setText(WKConfig.getInstance().jobId);
        }
        refreshContent();
    }

    public final void dismissWithChoice(int which) {
        dismiss();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.close_btn) {
            dismiss();
        } else if (v.getId() == R.id.ducument_item_1) {
            // All three rows send the same action code and differ only in the index passed on.
            BdStatisticsService.getInstance().trackAction("8103");
            dismissWithChoice(0);
        } else if (v.getId() == R.id.ducument_item_2) {
            BdStatisticsService.getInstance().trackAction("8103");
            dismissWithChoice(1);
        } else if (v.getId() == R.id.ducument_item_3) {
            BdStatisticsService.getInstance().trackAction("8103");
            dismissWithChoice(2);
        }
    }

    @Override
    public void show() {
        // Any exception from showing is printed and swallowed, so callers cannot assume the dialog
        // is visible afterwards.
        try {
            super.show();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }
}
