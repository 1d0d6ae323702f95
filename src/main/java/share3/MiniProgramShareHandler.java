/*
 * Shares a generated picture to social channels or, for weixin when mini-program data is present,
 * a mini-program card. shareToChannel sets a default title and displayMode 2, then changes fields
 * per channel label before calling socialShare. shareSource 19 changes what the qq, qq_kongjian
 * and sina_weibo branches send.
 */
package share3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;

public class MiniProgramShareHandler extends ShareProvider {

    public MiniProgramShareHandler(ShareCallback shareCallback) {
        super(shareCallback);
    }

    @Override
    public void shareTo(Context context, WenkuBook book, String from, String extra) {
    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook book, String type) {
        if (this.launcher == null) {
            return;
        }
        ShareContent share = new ShareContent();
        // This default title stays unless the weixin mini-program branch or the sina_weibo branch
        // for shareSource 19 replaces it.
        share.title = WKApplication.instance().getString(R.string.sns_new_share_title);
        share.displayMode = 2;
        share.styleFlags = book.shareSource;
        if (type.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
            share.filePath = book.localSharePicUrl;
            share.shareType = 1;
            this.launcher.socialShare(0, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
            // Without a mini-program id, weixin falls back to the picture, as in the pengyouquan
            // branch.
            if (book.mShareMiniProgramInfo == null || TextUtils.isEmpty(book.mShareMiniProgramInfo.mShareMiniProgramId)) {
                share.filePath = book.localSharePicUrl;
            } else {
                share.displayMode = 4;
                share.title = book.mTitle;
                share.extraKey = book.mShareMiniProgramInfo.mShareMiniProgramId;
                // The isXreader=0 suffix is added only when a path is present; with no path,
                // extraValue stays unset.
                if (!TextUtils.isEmpty(book.mShareMiniProgramInfo.mShareMiniProgramPath)) {
                    share.extraValue = book.mShareMiniProgramInfo.mShareMiniProgramPath + "&isXreader=0";
                }
                share.thumbnail = book.mShareMiniProgramCoverBitmap;
                // The link is tagged from_appshare=readpage. BaseSharePresenter keeps an existing
                // from_appshare tag and adds none to this link.
                share.linkUrl = StringFormatUtils.appendQueryParam("http://wenku.baidu.com/view/" + book.mWkId, "from_appshare", "readpage");
            }
            share.shareType = 0;
            this.launcher.socialShare(1, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
            // For shareSource 19, shareType keeps whatever ShareContent starts with; for every
            // other source it is 5. The qq_kongjian branch does the same.
            if (book.shareSource != 19) {
                share.shareType = 5;
            }
            share.filePath = book.localSharePicUrl;
            this.launcher.socialShare(3, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
            if (book.shareSource == 19) {
                // Only for shareSource 19 is the title replaced by sns_share_content filled with
                // the title and shareUrl.
                share.title = String.format(WKApplication.instance().getString(R.string.sns_share_content), book.mTitle, book.shareUrl);
            }
            share.filePath = book.localSharePicUrl;
            this.launcher.socialShare(4, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
            if (book.shareSource != 19) {
                share.shareType = 5;
            }
            share.filePath = book.localSharePicUrl;
            this.launcher.socialShare(2, share);
        }
    }
}
