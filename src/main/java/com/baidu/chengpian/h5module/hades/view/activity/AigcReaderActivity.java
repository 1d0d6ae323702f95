/*
 * Serves an H5 AI-writing page whose bridge commands fetch generated documents into a per-message
 * folder under ReaderSettings.aiDir, then either report progress back to the page or open the file
 * in the reader for sharing. sendAigcDoc looks for an existing file with findDownloadedFile. If
 * one exists it calls shareAigcDoc; otherwise downloadDoc runs a DocDownloadTask, whose
 * DocDownloadCallback reports status and may share afterwards. Status reaches the page as a small
 * JSON object through sendStatusCallback. shareAigcDoc shows the loadingView overlay and
 * HideLoadingCallback hides it; the event handler registered in initViews is removed in onDestroy.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5servicecomponent.data.H5RequestCommand;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import app.account.ServiceRegistry;
import app.util5.TaskExecutor2;

import java.io.File;
import java.io.IOException;

public class AigcReaderActivity extends CommonHadesH5Activity {
    public View loadingView;
    /**
     * Bound once so that registerBookHandler and unregisterBookHandler pass the same object, which
     * lets removal find the handler that was added.
     */
    public EventHandler eventHandler = this::onBookEvent;

    @Override
    public void initViews() {
        // setupLoadingView runs after the superclass setup and uses the inherited onlineH5Root and
        // onlineH5TitleRoot.
        super.initViews();
        setupLoadingView();
        registerBookHandler();
    }

    /**
     * Returns the first entry in aiDir/validate whose name contains fileName, so a bare title such
     * as "report" matches "report.docx". Returns null when the folder resolves outside aiDir, is
     * not a directory or cannot be listed.
     */
    public final File findDownloadedFile(String fileName, String validate) {
        File found = null;

        //  根据validate拿到文件夹
        String dirPath =  ReaderSettings.aiDir + "/" + validate + "/";

        File dir = new File(dirPath);
        if (isInsideAiDir(dir) && dir.isDirectory()) {
            File[] files = dir.listFiles();

            if (files != null) {
                for (File file : files) {
                    if (file.getName().contains(fileName)) {
                        found = file;
                    }

                    if (found != null) {
                        break;
                    }
                }
            }
        }

        return found;
    }

    public final void onBookReady(WenkuBook book) {
        // Ready books need no further handling here.
    }

    public final void downloadDoc(H5RequestCommand command, boolean shareRunnable) {
        String url = command.fileUrl;

        String extension = FileTypeUtils.getExtensionName(command.docType);
        String fileName = command.docTitle;

        // For example, docTitle "report" with extension "docx" gives "report.docx"; with no
        // extension the title is used as is.
        if (!TextUtils.isEmpty(extension)) {
            fileName = fileName + "." + extension;
        }

        String validate = command.messageId;
        String dir = ReaderSettings.aiDir + "/" + validate;

        // Checks the full target path, so a messageId or title with ".." that resolves outside
        // aiDir gets status 3 and no download starts.
        if (!isInsideAiDir(new File(dir, fileName))) {
            sendStatusCallback(command, 3);
            return;
        }

        TaskExecutor2.execute(new DocDownloadTask(this, command, url, dir, fileName, shareRunnable));
    }

    /**
     * Compares canonical paths, which resolve ".." and symbolic links. The trailing separator on
     * the prefix keeps a sibling such as ".../ai2/x" from passing for base ".../ai", and any
     * IOException counts as outside.
     */
    private static boolean isInsideAiDir(File file) {
        try {
            String base = new File(ReaderSettings.aiDir + "/").getCanonicalPath();
            String path = file.getCanonicalPath();
            String prefix = base.endsWith(File.separator) ? base : base + File.separator;
            return path.equals(base) || path.startsWith(prefix);
        } catch (IOException e) {
            return false;
        }
    }

    public final void setupLoadingView() {
        loadingView = new View(this);
        // ARGB with alpha 0x80, so about half-transparent black.
        loadingView.setBackgroundColor(Color.parseColor("#80000000"));
        loadingView.setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        loadingView.setVisibility(View.GONE);
        onlineH5Root.addView(loadingView);
        onlineH5TitleRoot.setTitleText("AI辅助写作");

    }

    public final void onBookEvent(Event event) {
        switch (event.getType()) {
            case 222:
                onBookReady((WenkuBook) event.getData());
                break;
        }
    }

    public final void sendStatusCallback(H5RequestCommand command, int statusCode) {
        if (command == null) {
            return;
        }

        JSONObject jo = new JSONObject();
        // The page receives only {"status": code}: 1 when a download task starts, 2 on success,
        // and 3 on failure or a rejected path.
        jo.put("status", statusCode);

        String result = jo.toString();

        onJsCallback(command.callbackActionId, command.callbackFun, result);
    }

    public final void registerBookHandler() {
        EventDispatcher.getInstance().addEventHandler(222, eventHandler);
    }

    public final void shareAigcDoc(H5RequestCommand command) {
        WenkuBook book = new WenkuBook();
        book.mFromViewPosition = "AigcReaderShare";
        book.mExtName = FileTypeUtils.getExtensionName(command.docType);
        book.mTitle = command.docTitle;
        // These carry the same title, extension and messageId that downloadDoc used to name and
        // place the file.
        book.mMessageId = command.messageId;

        loadingView.setVisibility(View.VISIBLE);

        //埋点
        BdStatisticsService.getInstance().sendEvent("7739", "act_id","7739","isVip",
                WKConfig.getInstance().isVip(), "docTitle", command.docTitle);
        // The overlay shown above stays up until HideLoadingCallback's methods hide it again.
        ServiceRegistry.getInstance().getShelfManager().openReader(this, 27, book, new HideLoadingCallback(this), false);
    }

    public final void unregisterBookHandler() {
        EventDispatcher.getInstance().removeEventHandler(222, eventHandler);
    }

    @Override
    public boolean isWebViewRebuildEnabled() {
        return false;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        unregisterBookHandler();
    }

    @Override
    public void downloadAigcDoc(H5RequestCommand command) {
        if (command == null) {
            return;
        }

        // share is false, so the callback only reports status and opens nothing.
        downloadDoc(command, false);
    }

    @Override
    public void sendAigcDoc(H5RequestCommand command) {
        if (command == null) {
            return;
        }

        File file = findDownloadedFile(command.docTitle, command.messageId);

        if (file != null) {
            shareAigcDoc(command);
        } else {
            // share is true, so DocDownloadCallback opens the share flow once the download
            // succeeds.
            downloadDoc(command, true);
        }
    }
}
