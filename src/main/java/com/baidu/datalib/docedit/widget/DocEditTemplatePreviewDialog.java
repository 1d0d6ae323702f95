/*
 * Shows a full-screen dialog that previews document templates and lets the user export with the
 * checked one. The constructor stores the title and presenter and reads the template data.
 * onCreate then inflates the layout, binds the views, fills a four-column grid of themes and only
 * then sizes the window. A theme tap goes through TemplateItemClickHandler, which redraws the
 * preview images at once and asks the select listener to switch; the result comes back through
 * onChangeTemplateResult. The export button and close icon go through PreviewClickHandler, which
 * shares the isExporting flag with cancelExport and onExportDocFinished. One loading view serves
 * both the template change and the export.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditSelectTemplateAdapter;
import com.baidu.datalib.docedit.entity.ResearchReportEntity;
import com.baidu.datalib.docedit.presenter.SelectTemplatePresenter;

/**
 * 模板预览和导出弹层
 */
public class DocEditTemplatePreviewDialog extends Dialog {

    public Context context;

    public String title;

    /**
     * Supplies the template data and the checked theme; initViews and a failed template change
     * both redraw the preview from that theme.
     */
    public SelectTemplatePresenter presenter;

    /**
     * Read once in the constructor. setupRecyclerView dereferences it and its themeList, so the
     * presenter must already hold data when the dialog is built.
     */
    public ResearchReportEntity.DataBean templateData;

    public WKTextView exportDocButton;

    public WKTextView docTitleText;
    public WKImageView closeButton;
    public WKImageView previewMainImage;
    public WKImageView previewSideTopImage;
    public WKImageView previewSideBottomImage;

    public DocEditFullScreenLoading loadingView;

    public RecyclerView recyclerView;

    public DocEditSelectTemplateAdapter templateAdapter;

    /**
     * Set by PreviewClickHandler just before onExport and cleared on cancel or close.
     * onExportDocFinished dismisses only while it is true.
     */
    public boolean isExporting = false;

    public boolean isCanSave = true;

    public DocEditTemplatePreviewDialog(@NonNull Context context, @NonNull String title,
                                 @NonNull SelectTemplatePresenter presenter) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.Transparent0);
        this.context = context;
        this.title = title;
        this.presenter = presenter;
        this.templateData = presenter.getTemplateData();
    }

    public final void setupWindow() {
        try {
            // Back presses and outside touches do not close the dialog; the close icon closes it
            // through PreviewClickHandler.
            setCancelable(false);
            setCanceledOnTouchOutside(false);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            params.height = WindowManager.LayoutParams.MATCH_PARENT;
            getWindow().setAttributes(params);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public final void setupRecyclerView() {
        // Four columns. PreviewLayoutManager forces every cell to a fixed size.
        recyclerView.setLayoutManager(new PreviewLayoutManager(this, context, 4));
        templateAdapter = new DocEditSelectTemplateAdapter(recyclerView, new TemplateItemClickHandler(this));
        templateAdapter.setTemplatePreview(true);
        templateAdapter.setData(templateData.themeList);
        recyclerView.setAdapter(templateAdapter);
    }

    public final void initViews() {
        closeButton = findViewById(R.id.iv_close);
        previewMainImage = findViewById(R.id.iv_preview_main);
        previewSideTopImage = findViewById(R.id.iv_preview_side_top);
        previewSideBottomImage = findViewById(R.id.iv_preview_side_bottom);
        docTitleText = findViewById(R.id.tv_doc_title);
        exportDocButton = findViewById(R.id.tv_export_doc);
        loadingView = findViewById(R.id.v_loading);
        recyclerView = findViewById(R.id.rv_recycler_view);
        // Needs recyclerView, which is bound just above.
        setupRecyclerView();
        closeButton.setOnClickListener(clickHandler);
        exportDocButton.setOnClickListener(clickHandler);
        docTitleText.setText(title);
        // Draws the theme the presenter currently has checked. A null theme leaves the images and
        // title color untouched.
        loadPreviewImages(presenter.getCheckedTheme());
    }


    public OnPreviewTemplateExportListener previewTemplateExportListener;

    public DocEditSelectTemplateFragment.OnSelectTemplateListener selectTemplateListener;

    /**
     * Created by the field initializer during construction, so it already exists when initViews
     * attaches it to the close and export views.
     */
    public View.OnClickListener clickHandler = new PreviewClickHandler(this);

    /**
     * Does nothing when no export listener is set. Otherwise it hides the loading, clears
     * isExporting so a late success will not dismiss the dialog, and notifies the listener.
     */
    public final void cancelExport() {
        if (previewTemplateExportListener != null) {
            showExportDocLoading(false);
            isExporting = false;
            previewTemplateExportListener.onCancel();
        }
    }

    public boolean isExporting() {
        return isExporting;
    }

    public final void applyTitleColor (ResearchReportEntity.ItemBean theme) {
        if (docTitleText == null) {
            return;
        }

        // A null theme or an empty color keeps the current color. Color.parseColor throws on a
        // malformed value such as "#12"; that exception is swallowed, so the color also stays.
        if (theme != null && !TextUtils.isEmpty(theme.mainTextColor)) {
            try {
                docTitleText.setTextColor(Color.parseColor(theme.mainTextColor));
            } catch (Exception ignore) {

            }
        }
    }

    public final void loadPreviewImages(ResearchReportEntity.ItemBean theme) {
        if(theme == null) { return ; }
        // 当前主题下这三张图
        applyTitleColor(theme);

        // The main slot uses the empty cover URL, and the side slots take previewImgUrls entries 1
        // and 2. For example, a list of size 2 loads only the top side image. A slot whose URL is
        // missing keeps the image it showed before.
        if(!TextUtils.isEmpty(theme.emptyCoverImgUrl)) {
            ImageLoader2.getInstance().loadRoundedWithTransform(context, theme.emptyCoverImgUrl,
                    null, previewMainImage, 8);
        }
        if(theme.previewImgUrls != null && theme.previewImgUrls.size() > 0) {

            if(theme.previewImgUrls.size() > 1) {
                String key = theme.previewImgUrls.get(1);
                ImageLoader2.getInstance().loadRoundedWithTransform(context, key,
                        null, previewSideTopImage, 8);
            }

            if(theme.previewImgUrls.size() > 2) {
                String key = theme.previewImgUrls.get(2);
                ImageLoader2.getInstance().loadRoundedWithTransform(context, key,
                        null, previewSideBottomImage, 8);
            }

        }

    }

    public void onChangeTemplateResult (String result) {
        showChangeTemplateLoading(false);
        if(templateAdapter != null) {
            // Only the string "1" counts as success; null or any other value is failure. On
            // failure the preview is redrawn from the presenter's checked theme, replacing the
            // images TemplateItemClickHandler drew for the clicked item.
            boolean isSuccess = "1".equals(result);
            templateAdapter.onChangeTemplateResult(isSuccess);
            if (!isSuccess) {
                loadPreviewImages(presenter.getCheckedTheme());
            }
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before initViews, or its findViewById calls would return null.
        setContentView(R.layout.dialog_doc_edit_template_preview);
        initViews();
        setupWindow();
    }

    /**
     * 导出文档结束
     * @param result true-成功 false-失败
     */
    public void onExportDocFinished (boolean result) {
        showExportDocLoading(false);
        // A success that arrives after cancel or close finds isExporting false and leaves the
        // dialog open. A failure only hides the loading.
        if(result && isExporting) {
            dismiss();
        }
    }

    public void setOnPreviewTemplateListener(OnPreviewTemplateExportListener listener) {
        previewTemplateExportListener = listener;
    }

    public void setOnSelectTemplateListener(DocEditSelectTemplateFragment.OnSelectTemplateListener listener) {
        selectTemplateListener = listener;
    }

    public void showChangeTemplateLoading(boolean show) {
        // Both loading modes share loadingView, so each call resets the message and the close
        // button. Here the close button is hidden, so a template change cannot be cancelled from
        // the overlay.
        loadingView.setMessage("正在渲染样式");
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        loadingView.setCloseBtnVisibility(View.GONE);
    }

    public void showExportDocLoading(boolean show) {
        // Export loading shows the close button, wired to cancelExport. The listener is set again
        // on every call, including when hiding.
        loadingView.setMessage("加载中...");
        loadingView.setVisibility(show ? View.VISIBLE : View.GONE);
        loadingView.setCloseBtnVisibility(View.VISIBLE);
        loadingView.setCloseBtnClickListener(v -> cancelExport());
    }


    /**
     * onExport is called when the export button is tapped, and onCancel is called from
     * cancelExport.
     */
    public interface OnPreviewTemplateExportListener {

        void onExport();

        void onCancel();

    }

}
