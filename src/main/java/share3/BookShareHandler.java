/*
 * Shares a book to one of five social channels chosen by a localized platform name, optionally
 * after downloading its small share picture. shareToChannel stores the book and platform in
 * fields, then either starts an asynchronous icon download or shares at once. When the download
 * completes, IconCallback records the local path in iconPath and calls back into doShare through
 * the static helpers. doShare builds a ShareContent for the channel, hands it to the inherited
 * launcher, and logs an event tagged with the page type.
 */
package share3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import app.httpclient.HttpClientManager2;
import app.share5.ShareContent;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import app.docinfo.api.ShareCallback;
import stats2.ProtocolManager;

public class BookShareHandler extends ShareProvider {

    /**
     * Local path of the downloaded share picture, set only through setIconPath; it is null until a
     * download succeeds. Moments, WeChat and Weibo then share without a local image.
     */
    public String iconPath;

    public WenkuBook book;
    public String platform;
    public int pageType;

    /**
     * Read once when the class loads, so later changes to ReaderSettings.appDir are not seen here.
     */
    public static String iconDir = ReaderSettings.appDir;

    public BookShareHandler(ShareCallback cb, int pageType) {
        super(cb);
        this.pageType = pageType;
    }

    @Override
    public void shareTo(Context context, WenkuBook book, String shareChannel, String sharePos) {

    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook book, String platform) {
        // Book and platform are stored before the launcher check because doShare later reads them
        // from the fields, possibly from the download callback.
        this.book = book;
        this.platform = platform;
        if (launcher == null) {
            return;
        }
        // With a picture URL, sharing waits until the download finishes or fails; both outcomes
        // end in doShare.
        if (!TextUtils.isEmpty(book.shareSmallPicUrl)) {
            downloadIcon(this.book.shareSmallPicUrl);
        } else {
            doShare();
        }
    }

    private void downloadIcon(String url) {
        // Always saves as share_icon.png in iconDir, so each download overwrites the previous
        // picture.
        HttpClientManager2.getInstance().getAsync(url, iconDir,
                "share_icon.png", false, new IconCallback(this));
    }

    private void doShare() {
        // A null book or an empty platform skips both the share and the log.
        if (book != null && !TextUtils.isEmpty(platform)) {
            ShareContent shareContent = new ShareContent();
            shareContent.displayMode = 1;
            shareContent.styleFlags = book.shareSource;
            String type;
            // For example, pageType 9 logs type "1"; any other page type logs "2".
            if (pageType == 9) {
                type = "1";
            } else {
                type = "2";
            }

            // The Moments event is logged when no channel below matches
            String action_id = "reader_share_pengyouquan";
            int act_code = 5957;
            // Platform names are compared with localized string resources, so callers must pass
            // exactly the same resource text.
            if (platform.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
                shareContent.title = book.mTitle;
                shareContent.linkUrl = book.shareUrl;
                shareContent.thumbPath = iconPath;
                shareContent.summary = book.shareDes;
                shareContent.shareType = 1;
                launcher.socialShare(0, shareContent);
            } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
                action_id = "reader_share_wechat";
                act_code = 5956;

                shareContent.title = book.mTitle;
                shareContent.linkUrl = book.shareUrl;
                shareContent.thumbPath = iconPath;
                shareContent.summary = book.shareDes;
                shareContent.shareType = 0;
                launcher.socialShare(1, shareContent);
            } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
                action_id = "reader_share_qzone";
                act_code = 5959;

                shareContent.title = book.mTitle;
                shareContent.linkUrl = book.shareUrl;
                // The QQ channels get the remote picture URL rather than the downloaded file.
                shareContent.imageUrl = book.shareSmallPicUrl;
                shareContent.summary = book.shareDes;
                shareContent.shareType = 1;
                launcher.socialShare(2, shareContent);
            } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
                action_id = "reader_share_qq";
                act_code = 5958;

                shareContent.title = book.mTitle;
                shareContent.linkUrl = book.shareUrl;
                shareContent.summary = book.shareDes;
                shareContent.imageUrl = book.shareSmallPicUrl;
                shareContent.shareType = 1;
                launcher.socialShare(3, shareContent);
            } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
                action_id = "reader_share_weibo";
                act_code = 5960;
                // Weibo gets no summary; the title and share URL are merged into the formatted
                // title instead, and the local icon goes in filePath.
                shareContent.title = String.format(WKApplication.instance().getString(R.string.sns_share_pro_weibo),
                        book.mTitle, book.shareUrl);
                shareContent.linkUrl = book.shareUrl;
                shareContent.filePath = iconPath;
                launcher.socialShare(4, shareContent);
            }
            ProtocolManager.getInstance().getLogger().addAct(action_id,"act_id",act_code,"type",type);

        }
    }

    /**
     * These static entry points let IconCallback, a separate class, reach the private doShare and
     * set iconPath.
     */
    public static void shareAfterIcon(BookShareHandler hanlder) {
        hanlder.doShare();
    }

    public static void setIconPath(BookShareHandler hanlder, String iconPath) {
        hanlder.iconPath = iconPath;
    }
}
