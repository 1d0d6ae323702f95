/*
 * Bottom dialog that compares an owned count with a required count, both held as numeric strings.
 * It then shows either a download message or a shortage message, with the matching button text.
 * The Builder fills in the title, icon type, counts and listener, and onCreate places the window
 * full width at the bottom and fills the views. A tap on the button tells the listener whether the
 * owned count covers the required one, and every dismiss logs how the dialog was closed.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.Html;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.statistic.WkDocGCSM;

public class DocEditDownloadInfoDialog extends Dialog implements View.OnClickListener {

    public Context context;

    public String dialogTitle;
    public String iconType;
    public String requiredCount;
    public String ownedCount;

    public OnBottomBtnClickListener bottomBtnListener;
    /**
     * The bottom button sets 1 and the close icon sets 2 just before dismissing; any other dismiss
     * keeps 3 and logs that.
     */
    public int dismissType = 3; // 1 按钮关闭， 2 x关闭 ， 3其他

    public interface OnBottomBtnClickListener {
        void onBottomBtnClick(boolean isEnough);
    }

    /**
     * Only this constructor stores context, and the Builder uses it; populateViews needs context
     * to load its strings.
     */
    public DocEditDownloadInfoDialog(Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        this.context = context;
    }

    public DocEditDownloadInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    public static class Builder {

        public DocEditDownloadInfoDialog dialog;

        public Builder(Activity activity) {
            dialog = new DocEditDownloadInfoDialog(activity);
        }

        public Builder setDialogTitle(String title) {
            dialog.dialogTitle = title;
            return this;
        }

        public Builder setIconType(String iconType) {
            dialog.iconType = iconType;
            return this;
        }

        public Builder setRequiredCount(String requiredCount) {
            dialog.requiredCount = requiredCount;
            return this;
        }

        public Builder setOwnedCount(String ownedCount) {
            dialog.ownedCount = ownedCount;
            return this;
        }

        public Builder setOnBottomBtnClickListener(OnBottomBtnClickListener listener) {
            dialog.bottomBtnListener = listener;
            return this;
        }

        public DocEditDownloadInfoDialog build() {
            return dialog;
        }
    }


    @Override
    public void dismiss() {
        super.dismiss();
        // Logged after every dismiss, carrying the value dismissType holds at that moment.
        WkDocGCSM.getInstance().logIfReady("st_dismiss_download_info_dialog", "type", dismissType);
    }

    /**
     * @desc 处理onCreate事件，设置layout
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_doc_edit_download_info);

        // Reads the values the Builder set, so they must be filled in before the dialog is shown.
        populateViews();

        // 设置dialog的位置在底部
        Window mWindow = getWindow();
        WindowManager.LayoutParams lp = mWindow.getAttributes();
        if (lp != null) {
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;//设置dialog 在布局中的位置
            mWindow.setAttributes(lp);
        }
        mWindow.setWindowAnimations(R.style.dialog_tools_bottom_anim);
    }

    /**
     * 填充views
     */
    public final void populateViews() {
        final WKTextView tvDocTitle = findViewById(R.id.tv_doc_title);
        final WKTextView tvDocContent = findViewById(R.id.tv_doc_content);
        final WKTextView tvBottomBtn = findViewById(R.id.tv_btn);
        final WKImageView ivDocTypeIcon = findViewById(R.id.iv_doc_type);

        // Bound outside the try, so the button still dismisses the dialog even when the counts
        // fail to parse.
        tvBottomBtn.setOnClickListener(this);
        // A null or non-numeric count makes parseInt throw. The catch then leaves the title and
        // icon set, but the content and button text stay unchanged and no show event is logged.
        try {
            tvDocTitle.setText(dialogTitle);
            ivDocTypeIcon.setImageResource(FileTypeUtils.getDatalibTypeIconRes(iconType));

            // 拥有值 >= 需要值时显示下载文案，否则显示获取文案
            if (Integer.parseInt(ownedCount) >= Integer.parseInt(requiredCount)) {
                tvDocContent.setText(Html.fromHtml(context.getString(R.string.doc_edit_download_info,
                        requiredCount, ownedCount)));

                tvBottomBtn.setText(context.getString(R.string.doc_edit_download_info_btn_text));

                WkDocGCSM.getInstance().logIfReady("st_show_download_info_dialog", "type", 1);
            } else {
                tvDocContent.setText(Html.fromHtml(context.getString(R.string.doc_edit_download_info_lack,
                        requiredCount, ownedCount)));

                tvBottomBtn.setText(context.getString(R.string.doc_edit_download_info_btn_text_lack));

                WkDocGCSM.getInstance().logIfReady("st_show_download_info_dialog", "type", 0);
            }
        } catch (Exception e) {
        }
        // Runs after the try, so the close icon works whatever the parse result.
        bindCloseButton();
    }

    /**
     * 绑定关闭按钮
     */
    public final void bindCloseButton() {
        try {
            findViewById(R.id.edit_iv_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    onCloseClick(v);
                }
            });
        } catch (Exception e) {
            // no op
        }
    }

    /**
     * @desc 关闭按钮监听
     */
    public final void onCloseClick(View v) {
        dismissType = 2;
        this.dismiss();
    }


    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_btn) {
            try {
                if (bottomBtnListener != null) {
                    // If a count fails to parse, the exception is thrown before the listener is
                    // called, so the listener is skipped. The finally block still dismisses with
                    // type 1.
                    bottomBtnListener.onBottomBtnClick(Integer.parseInt(ownedCount) >= Integer.parseInt(requiredCount));
                }
            } catch (Exception e) {
                // no op
            } finally {
                dismissType = 1;
                this.dismiss();
            }
        }
    }

}
