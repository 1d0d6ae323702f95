/*
 * Shared holder for one document's state: the id, book, source document info and source URL. A
 * SourceDocCopyPresenter serves as its DocActionApi client, and one instance is reached through
 * getInstance.
 */
package app.commondialog;

import android.content.Context;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import app.base.AiCheckBase;
import docaction.DocActionApi;
import sourcedoc.SourceDocCopyPresenter;

public class DocumentInfoManager {
    public WenkuBook book;
    public SourceDocInfoEntity sourceDocInfo;
    public DocActionApi httpClient;
    public String docId;
    public String sourceUrl;

    /**
     * All document fields start as null. The client is the only field set at construction.
     */
    public DocumentInfoManager(){
        docId = null;
        book = null;
        sourceDocInfo = null;
        sourceUrl = null;
        httpClient = new SourceDocCopyPresenter();
    }

    public static class InstanceHolder {
        /**
         * Not final, so the shared instance can be reassigned.
         */
        public static DocumentInfoManager instance = new DocumentInfoManager();

        public static DocumentInfoManager get() {
            return instance;
        }
    }

    public static DocumentInfoManager getInstance() {
        return InstanceHolder.get();
    }

    public void openDocument(Context context, String docId, WenkuBook book, SourceDocInfoEntity sourceDocInfo, String sourceUrl,final AiCheckBase callback) {

    }

}
