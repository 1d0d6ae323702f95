/*
 * ShareCallback bound to one activity and book. An info failure shows a toast, document info is
 * parsed through SourceDocView, and share requests go to the ShareManager singleton in one of
 * several modes.
 */
package app.bridge2;

import android.app.Activity;

import com.baidu.chengpian.onlinewenku.model.bean.SourceDocInfoEntity;
import com.baidu.chengpian.onlinewenku.view.widget.SourceDocView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import component.toolkit.utils.toast.WenkuToast;

import java.util.Map;

import app.share5.ShareContent;
import app.share5.ShareManager;

import app.docinfo.api.ShareCallback;

class ShareActionCallback implements ShareCallback {
    private final WenkuServiceImpl owner;
    private final Map extras;
    private final Activity activity;
    private final WenkuBook book;

    ShareActionCallback(WenkuServiceImpl owner, Map extras, Activity activity, WenkuBook book) {
        this.owner = owner;
        this.extras = extras;
        this.activity = activity;
        this.book = book;
    }

    @Override
    public void getInfoFail() {
        WenkuToast.show(R.string.source_doc_get_info_fail);
    }

    @Override
    public boolean setDocInfo(SourceDocInfoEntity sourceDocInfoEntity, String token) {
        return SourceDocView.analyzeSourceDocData(activity, book, sourceDocInfoEntity, token);
    }

    @Override
    public void socialShare(int shareType, ShareContent shareContent) {
        ShareManager.getInstance().share(shareType, shareContent, activity);
    }

    @Override
    public void socialShareContent(int shareType, ShareContent shareContent) {
        ShareManager.getInstance().shareSilently(shareType, shareContent, activity);
    }

    @Override
    public void startShare(int shareType, ShareContent shareContent) {
        if (extras != null) {
            ShareManager.getInstance().shareWithExtras(shareType, shareContent, activity, extras);
        } else {
            ShareManager.getInstance().shareDirect(shareType, shareContent, activity);
        }
    }
}
