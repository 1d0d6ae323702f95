/*
 * Handles the download of the converted file, which arrives either as a content Uri or as a plain
 * file path. A Uri is first copied into a temp file named after fileName. In both cases the
 * resulting path goes into the view's localFilePath, the download steps are recorded as ended and
 * successful, and onConvertProgressFull is called. A null Uri, an empty path or a request failure
 * instead calls onConvertFailed and logs a step failure.
 */
package com.baidu.chengpian.importmodule.ai.convert.view;

import android.net.Uri;
import android.text.TextUtils;

import app.download.BaseCallback2;

import com.baidu.chengpian.uniformcomponent.statistics.WKPPTFormatConvertSM;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

public class FileDownloadCallback extends BaseCallback2 {
    /** 类成员 */
    private final ConvertView convertView;
    /**
     * Name for the temp file when the download arrives as a Uri; the path variant does not use it.
     */
    private final String fileName;
    /**
     类本身的构造方法
     @param convertView 外部类对象
     */
    public FileDownloadCallback(ConvertView convertView, String fileName) {
        this.convertView = convertView;
        this.fileName = fileName;
    }

    /** 请求失败回调 */
    @Override
    public void onFailure(int errorCode, String msg) {
        super.onFailure(errorCode, msg);

        // The view is told first; a step failure is logged only for codes other than 200.
        this.convertView.onConvertFailed();

        if (errorCode != 200) {
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_END,
                    "http code != 200",
                    "onFailure---" + errorCode + "---" + msg);
        }
    }

    /** 请求成功回调 */
    @Override
    public void onSuccess(Uri uri) {
        if (uri != null) {
            // The Uri content is copied into a temp file named fileName, and that file's path, not
            // the Uri, becomes localFilePath before onConvertProgressFull is called.
            this.convertView.localFilePath = FileUtil.copyUriToTempFile(convertView.getContext(), uri, this.fileName);

            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_END);
            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_SUCCESS);
            this.convertView.onConvertProgressFull();
        } else {
            this.convertView.onConvertFailed();
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_END,
                    "程序逻辑错误",
                    "uri为空");
        }
    }

    /** 请求成功回调 */
    @Override
    public void onSuccess(String filePath) {
        // A null path and an empty path both count as failure.
        if (!TextUtils.isEmpty(filePath)) {
            this.convertView.localFilePath = filePath;

            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_END);
            WKPPTFormatConvertSM.getInstance().recordStep(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_SUCCESS);
            this.convertView.onConvertProgressFull();
        } else {
            this.convertView.onConvertFailed();
            WKPPTFormatConvertSM.getInstance().recordStepFailure(WKPPTFormatConvertSM.StepType.STEP_DOWN_FILE_FOR_CONVERTED_END,
                    "程序逻辑错误",
                    "filePath为空");
        }
    }
}
