/*
 * Shares a locally saved picture, localSharePicUrl, by mail, weixin or qq label, matched against
 * string resources. Mail goes through EmailShareUtil, and the other two go through socialShare
 * with channel index 1 or 3.
 */
package share3;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;
import app.util2.EmailShareUtil;

public class LocalPicShareHandler extends ShareProvider {

    public LocalPicShareHandler(ShareCallback shareCallback) {
        super(shareCallback);
    }

    @Override
    public void shareTo(Context context, WenkuBook book, String from, String extra) {
    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook book, String type) {
        // Mail does not use the launcher, yet this early return also stops the mail path when the
        // launcher is null.
        if (this.launcher == null) {
            return;
        }
        ShareContent share = new ShareContent();
        share.displayMode = 2;
        share.styleFlags = book.shareSource;
        if (type.equals(WKApplication.instance().getResources().getString(R.string.mail))) {
            EmailShareUtil.shareFileByEmail(activity, book.localSharePicUrl);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
            share.filePath = book.localSharePicUrl;
            share.shareType = 0;
            this.launcher.socialShare(1, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
            share.title = WKApplication.instance().getString(R.string.sns_new_share_title);
            share.shareType = 5;
            share.filePath = book.localSharePicUrl;
            this.launcher.socialShare(3, share);
        }
    }
}
