/*
 * Adds newly created documents to the document history and requests a server-side export of a
 * document. It also offers two small checks for the document editor. Export results arrive
 * asynchronously through an ExportCallback, which unwraps the response before calling the caller's
 * callback.
 */
package export;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.database.tables.ViewHistoryBase;
import app.docedit.DocHistoryManager;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;

import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;

import doc.export.ExportRequestParams;

public class DocumentHelper {

    public DocumentHelper() {
    }

    public void createDocument(String docType, String fileName, String downloadUrl, String bgImageUrl, String docId, boolean isTxtDoc) {
        ViewHistoryBase history = new ViewHistoryBase();
        history.status = 2;
        history.extra = docType;
        history.url = downloadUrl;
        // An empty or null download URL marks the record as selected; a non-empty URL leaves
        // selected at its default.
        if (TextUtils.isEmpty(downloadUrl)) {
            history.selected = true;
        }
        history.title = fileName;
        // A null or empty file name falls back to a fixed default title, so the stored record
        // never has a blank title.
        if (TextUtils.isEmpty(fileName)) {
            history.title = "未命名文档";
        }
        history.thumbUrl = bgImageUrl;
        history.docId = docId;

        DocHistoryManager.getInstance().addRecord(history, isTxtDoc);
    }

    public void exportDocument(String name, final String ftype, @NonNull final StatusCallback callback) {
        ExportRequestParams params = new ExportRequestParams();
        // The request carries the name, the file type and a fixed "0" argument. The caller's
        // callback is reached only through the ExportCallback wrapper.
        HttpClientManager2.getInstance().getWithParams(params.getExportUrl(), params.buildExportParams(name, ftype, "0"), new ExportCallback(this, callback));
    }

    /**
     * 判断文档编辑器页面是否已不在前台
     *
     * @return true 表示不在前台；false 表示在前台
     */
    public boolean isOutsideDocEditor(Activity activity) {
        Class<? extends Activity> aClass = activity.getClass();
        String className = aClass.getName();
        // Compares the activity's own class name with the top activity, so true means another
        // activity is in front.
        return !CommonUtils2.isTopActivity(activity, className);
    }

    /**
     * 对文档编辑器底部选择栏的title进行合法性检测
     *
     * @param title 底部选择栏的title
     * @return true  合法；false 非法
     */
    public boolean isSelectBarTag(String title) {
        return "word_editor_select_bar".equals(title);
    }
}
