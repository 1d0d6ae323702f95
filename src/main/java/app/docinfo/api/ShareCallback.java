/*
 * Callbacks for a sharing flow: one receives source document info with a code and returns a
 * boolean, three start or post a share by style and content, and one reports failure.
 */
package app.docinfo.api;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;

import app.share5.ShareContent;

public interface ShareCallback {
    boolean setDocInfo(SourceDocInfoEntity sourceDocInfo, String onlineDocGetCode);

    void startShare(int style, ShareContent shareContent);

    void getInfoFail();

    void socialShare(int style, ShareContent shareContent);

    void socialShareContent(int style, ShareContent shareContent);
}
