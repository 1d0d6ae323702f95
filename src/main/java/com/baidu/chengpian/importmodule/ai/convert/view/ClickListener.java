/*
 * Turns taps on the conversion panel into calls on the shared ConvertView and tells the views
 * apart by id. The two close buttons and btn_layout call cancelClick, and tv_no_cancel_btn calls
 * showCancelingUi. Each format button writes convertView.convertType before it calls startConvert.
 * The send button either opens the converted file or converts again, and the upload button uploads
 * the file; each first sends a statistics event carrying the success text for the current type.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

/**
 * 统一的 OnClickListener
 */
public class ClickListener implements View.OnClickListener {

    /**
     * One listener serves every view of a single ConvertView, and all the state it changes lives
     * there.
     */
    public final ConvertView convertView;

    public ClickListener(ConvertView c) {
        super();
        convertView = c;
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        if (viewId == R.id.iv_close || viewId == R.id.iv_close_normal) {
            convertView.cancelClick();
        } else if (viewId == R.id.ll_format_ppt) {

            convertView.convertType = "8";
            convertView.startConvert();

        } else if (viewId == R.id.ll_format_word) {

            convertView.convertType = "1";
            convertView.startConvert();

        } else if (viewId == R.id.ll_format_excel) {

            convertView.convertType = "5";
            convertView.startConvert();

        } else if (viewId == R.id.ll_format_pdf) {
            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_TRANS_TO_PDF_BTN_CLICK);
            // extName must be non-null because equals is called on it. Matching is case-sensitive,
            // so "PPTX" matches none of the branches.
            String name = convertView.docItem.extName;
            // If the extension is none of the six listed, convertType keeps its earlier value and
            // startConvert still runs. For example, after a Word tap sets "1", a "txt" file
            // followed by a PDF tap starts with "1" again.
            if (name.equals("ppt") || "pptx".equals(name)) {
                convertView.convertType = "14";
            } else if (name.equals("doc") || "docx".equals(name)) {
                convertView.convertType = "12";
            } else if (name.equals("xls") || name.equals("xlsx")) {
                convertView.convertType = "13";
            }
            convertView.startConvert();
        } else if (viewId == R.id.btn_layout) {
            convertView.cancelClick();
        } else if (viewId == R.id.tv_no_cancel_btn) {
            convertView.showCancelingUi();
        } else if (viewId == R.id.tv_send_btn) {
            // The tag must be a Boolean or unboxing throws. True hands the converted file to the
            // popup's listener, which opens it; false runs the conversion again.
            if ((Boolean) v.getTag()) {
                // The docType parameter is the success text for the current type, taken before the
                // file is opened.
                BdStatisticsService.getInstance().sendEvent("7164", "act_id", "7164", "docType", convertView.getSuccessTxtByType());
                convertView.notifyOpenBook();
            } else {
                convertView.startConvert();
            }
        } else if (viewId == R.id.tv_upload) {
            // The event is sent before the upload begins, so it is recorded even if the upload
            // fails later.
            BdStatisticsService.getInstance().sendEvent("7163", "act_id", "7163", "docType", convertView.getSuccessTxtByType());
            convertView.uploadFilePreviewFile();
        }

    }
}
