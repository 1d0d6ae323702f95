/*
 * Receives the dispatcher events that registerEventHandlers subscribes it to and turns each one
 * into a step of the export flow. Type 279 shows the conversion failure. Type 280 carries a Bundle
 * from the image upload whose BOS URL, name and size start the conversion task. Type 281 goes to
 * onPdfReady. Type 251 carries the saved document id.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import android.os.Bundle;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventHandler;

/**
 * 导出页的事件处理器：处理上传失败、上传成功、下载完成及文档入库事件.
 */
public class PictureScanImageExportActivity$ExportEventHandler implements EventHandler {

    public final PictureScanImageExportActivity activity;

    public PictureScanImageExportActivity$ExportEventHandler(PictureScanImageExportActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onEvent(final Event event) {
        if (event.getType() == 279) {
            PictureScanImageExportActivity.handleConvertFailure(activity);

        } else if (event.getType() == 280) {
            // A payload that is not a Bundle, including null, is skipped, so convertDone stays
            // false and the progress animation stays halted at 85.
            if (event.getData() instanceof Bundle) {
                Bundle bundle = (Bundle) event.getData();
                String bosUrl = bundle.getString("mBosUrl");
                String filePath = bundle.getString("mFilePath");
                String fileName = bundle.getString("mFilename");
                String fileSize = bundle.getString("mFileSize");
                String fileEXT = bundle.getString("mFileEXT");
                // Only the URL, name and size are forwarded; the conversion request fixes its own
                // type and source format.
                PictureScanImageExportActivity.doSubmitPicToPdf(activity, bosUrl, fileName, fileSize);
            }

        } else if (event.getType() == 281) {
            PictureScanImageExportActivity.doPdfReady(activity);

        } else if (event.getType() == 251) {
            if (event.getData() instanceof Bundle) {
                Bundle bundle = (Bundle) event.getData();
                String fromResource = bundle.getString("fromSource");
                String newDocId = bundle.getString("docId");
                // Only uploads tagged PicScanPDFUpload, the tag UploadCallback sets, count here.
                // docId is stored before the tip and assistant calls because openBravoRio
                // returns early while docId is empty.
                if ("PicScanPDFUpload".equals(fromResource)) {
                    PictureScanImageExportActivity.setDocId(activity, newDocId);
                    PictureScanImageExportActivity.doShowSaveSuccessTip(activity);
                    PictureScanImageExportActivity.doOpenBravoRio(activity);
                }
            }
        }
    }
}
