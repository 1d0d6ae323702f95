package com.baidu.chengpian.importmodule.ai.convert.view;

import android.view.View;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;

/**
 * 统一的 OnClickListener
 */
public class ClickListener implements View.OnClickListener {

    public final ConvertView convertView;

    public ClickListener(ConvertView c) {
        super();
        convertView = c;
    }

    @Override
    public void onClick(View v) {

        int viewId = v.getId();
        // Both close icons and btn_layout cancel the same way.
        if (viewId == R.id.iv_close || viewId == R.id.iv_close_normal) {
            convertView.cancelClick();
        } else if (viewId == R.id.ll_format_ppt) {

            // Each format button sets the target type before startConvert, which reads it.
            ConvertView.setTargetType(convertView, "8");
            ConvertView.startConvert(convertView);

        } else if (viewId == R.id.ll_format_word) {

            ConvertView.setTargetType(convertView, "1");
            ConvertView.startConvert(convertView);

        } else if (viewId == R.id.ll_format_excel) {

            ConvertView.setTargetType(convertView, "5");
            ConvertView.startConvert(convertView);

        } else if (viewId == R.id.ll_format_pdf) {
            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_TRANS_TO_PDF_BTN_CLICK);
            // The PDF target type depends on the source extension, compared case-sensitively. Any
            // other extension keeps the earlier target type and still starts. extName must not be
            // null.
            String name = ConvertView.getFileInfo(convertView).extName;
            if (name.equals("ppt") || "pptx".equals(name)) {
                ConvertView.setTargetType(convertView, "14");
            } else if (name.equals("doc") || "docx".equals(name)) {
                ConvertView.setTargetType(convertView, "12");
            } else if (name.equals("xls") || name.equals("xlsx")) {
                ConvertView.setTargetType(convertView, "13");
            }
            ConvertView.startConvert(convertView);
        } else if (viewId == R.id.btn_layout) {
            convertView.cancelClick();
        } else if (viewId == R.id.tv_no_cancel_btn) {
            ConvertView.onNoCancelClick(convertView);
        } else if (viewId == R.id.tv_send_btn) {
            // The tag must be a Boolean or unboxing throws. True sends the converted file; false
            // runs the conversion again.
            if ((Boolean) v.getTag()) {
                BdStatisticsService.getInstance().sendEvent("7164", "act_id", "7164", "docType", ConvertView.getDocType(convertView));
                ConvertView.sendFile(convertView);
            } else {
                ConvertView.startConvert(convertView);
            }
        } else if (viewId == R.id.tv_upload) {
            BdStatisticsService.getInstance().sendEvent("7163", "act_id", "7163", "docType", ConvertView.getDocType(convertView));
            convertView.uploadFilePreviewFile();
        }

    }
}
