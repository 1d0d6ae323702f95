/*
 * Shares a document's downloaded local file instead of a link. shareTo checks that the file at
 * loaclFilePath exists, then chooses a channel from the literal from label: 微信, QQ or 邮箱. The
 * first two build a ShareContent and call startShare; the email label hands the path to
 * EmailShareUtil. Any other label does nothing.
 */
package share3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import component.toolkit.utils.toast.WenkuToast;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;
import app.util2.EmailShareUtil;
import stats2.ProtocolManager;

import java.io.File;

public class LocalFileShareHandler extends ShareProvider {

    public LocalFileShareHandler(ShareCallback controller) {
        super(controller);
    }

    @Override
    public void shareTo(Context context, WenkuBook book, String from, String extra) {
        File localFile;
        // A null book or empty path returns quietly, while a path to a file that is gone shows a
        // toast before returning.
        if (!(book == null || TextUtils.isEmpty(book.loaclFilePath))) {
            localFile = new File(book.loaclFilePath);
            if (!localFile.exists()) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(), "分享失败：分享文章不存在：");
                return;
            }
        } else {
            return;
        }
        // A switch on a String needs from to be non-null. The labels are fixed literals, unlike
        // the resource strings the other handlers compare against.
        switch (from) {
            case "微信":
                shareDocAsWeixinFile(book, localFile.getName());
                return;
            case "QQ":
                shareDocAsQQFile(book, localFile.getName());
                return;
            case "邮箱":
                // The context is cast to Activity here, so the email path needs an Activity
                // context.
                EmailShareUtil.shareFileByEmail((Activity) context, localFile.getPath());
                return;
            default:
                return;
        }
    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook book, String type) {
    }

    private void shareDocAsWeixinFile(WenkuBook book, String fileName) {
        ShareContent share = new ShareContent();
        share.displayMode = 1;
        share.title = book.mTitle;
        share.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), book.mTitle);
        String filePath = book.loaclFilePath;
        // Too large a file shows a toast and is not shared. The 10485760-byte limit is 10 × 1024 ×
        // 1024, so a file of 10485760 bytes passes and one of 10485761 bytes does not.
        if (!isWithinSizeLimit(filePath)) {
            WenkuToast.showShort(WKApplication.instance(), com.baidu.chengpian.R.string.source_doc_send_guide_to_qq);
            return;
        }
        share.filePath = filePath;
        share.linkUrl = "https://www.baidu.com";
        if (this.launcher != null) {
            this.launcher.startShare(1, share);
        }
    }

    private void shareDocAsQQFile(WenkuBook book, String fileName) {
        ShareContent share = new ShareContent();
        // The extension comes from the file name only. "report.pdf" gives "pdf" and "a.tar.gz"
        // gives "gz". "notes" falls back to mExtName, or to "doc" when that is null.
        int point = fileName.lastIndexOf(".");
        if (point != -1) {
            share.fileExtension = fileName.substring(point + 1);
        } else if (book.mExtName == null) {
            share.fileExtension = "doc";
        } else {
            share.fileExtension = book.mExtName;
        }
        share.displayMode = 1;
        share.title = book.mTitle;
        share.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), book.mTitle);
        share.filePath = book.loaclFilePath;
        share.linkUrl = "https://www.baidu.com";
        if (this.launcher != null) {
            this.launcher.startShare(3, share);
        }
    }

    private boolean isWithinSizeLimit(String filePath) {
        File file = new File(filePath);
        // at most 10 MB
        return file.exists() && file.length() <= 10485760;
    }
}
