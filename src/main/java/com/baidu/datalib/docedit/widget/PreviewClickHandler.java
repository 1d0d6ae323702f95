/*
 * Handles taps on the preview dialog's close icon and export button, which initViews wires to one
 * shared instance.
 */
package com.baidu.datalib.docedit.widget;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.datalib.R;

public class PreviewClickHandler implements View.OnClickListener {

        public final DocEditTemplatePreviewDialog dialog;

        public PreviewClickHandler(DocEditTemplatePreviewDialog dialog) {
            this.dialog = dialog;
        }

        @Override
        public void onClick(View v) {
            int id = v.getId();
            // Clearing isExporting before dismissing means a success reported later through
            // onExportDocFinished will not dismiss again.
            if (id == R.id.iv_close) {
                dialog.isExporting = false;
                dialog.dismiss();

            } else if (id == R.id.tv_export_doc) {
                // 点击导出按钮
                if (ClickThrottle.isQuickDoubleTap()) {
                    return;
                }
                if (dialog.previewTemplateExportListener != null) {
                    dialog.showExportDocLoading(true);
                    // The flag is set before onExport, so a result delivered during that call
                    // already sees isExporting true.
                    dialog.isExporting = true;
                    dialog.previewTemplateExportListener.onExport();
                }

            }
        }
    }
