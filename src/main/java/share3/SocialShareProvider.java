/*
 * Turns a document into a link share for one named social channel. shareToChannel builds the
 * document's view URL from mWkId, fills a ShareContent differently for each channel, and calls
 * launcher.socialShare with a channel code from 0 to 4. The channel is matched against string
 * resources, so it must equal that resource text in the current locale.
 */
package share3;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;
import component.toolkit.utils.EncodeUtils;

public class SocialShareProvider extends ShareProvider {

    public SocialShareProvider(ShareCallback launcher) {
        super(launcher);
    }

    /**
     * Empty body; in this class only shareToChannel sends anything.
     */
    @Override
    public void shareTo(Context context, WenkuBook wenkuBook, String actionId, String shareSource) {

    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook wenkuBook, String channel) {

        // A null launcher or book sends nothing. A null channel throws NullPointerException at the
        // first equals, and a channel matching none of the five labels builds the content but
        // never sends it.
        if (launcher != null && wenkuBook != null) {
            ShareContent shareContent = new ShareContent();
            shareContent.displayMode = 1;
            shareContent.styleFlags = wenkuBook.shareSource;
            String url;
            url = "http://library.example/view/" + wenkuBook.mWkId;
            // appendQueryParam adds from_appshare=dataLib, so an mWkId of "abc" yields a URL whose
            // path ends in /view/abc and carries that parameter.
            url = StringFormatUtils.appendQueryParam(url, "from_appshare", "dataLib");
            if (channel.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
                //朋友圈
                shareContent.title = wenkuBook.mTitle;
                shareContent.linkUrl = url;
                shareContent.shareType = 1;
                launcher.socialShare(0, shareContent);
            } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
                //微信
                shareContent.displayMode = 4;
                shareContent.title = wenkuBook.mTitle;
                shareContent.extraKey = "YOUR_MINI_PROGRAM_ID";
                // displayMode is overridden to 4 in this branch. The inner page path is
                // URL-encoded so that its "?" and "&" stay inside the nextPage value instead of
                // splitting the outer query.
                shareContent.extraValue = "/pages/homepage/homepage?nextPage="
                        + EncodeUtils.urlEncode("/pages/view/view?docid=" + wenkuBook.mWkId + "&isXreader=0");
                shareContent.thumbnail = wenkuBook.mShareMiniProgramCoverBitmap;
                shareContent.linkUrl = url;
                shareContent.shareType = 0;
                launcher.socialShare(1, shareContent);
            } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
                //QQ空间
                shareContent.title = WKApplication.instance().getString(R.string.sns_new_share_title);
                shareContent.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), wenkuBook.mTitle);
                shareContent.linkUrl = url;
                shareContent.shareType = 1;
                launcher.socialShare(2, shareContent);
            } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
                //QQ
                shareContent.title = WKApplication.instance().getString(R.string.sns_new_share_title);
                shareContent.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), wenkuBook.mTitle);
                shareContent.linkUrl = url;
                shareContent.shareType = 1;
                launcher.socialShare(3, shareContent);
            } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
                //微博
                shareContent.title = String.format(WKApplication.instance().getString(R.string.sns_share_content), wenkuBook.mTitle, url);
                // This branch puts the link into the title text through the format string and sets
                // summary and linkUrl to a single space rather than leaving them unset.
                shareContent.summary = " ";
                shareContent.linkUrl = " ";
                launcher.socialShare(4, shareContent);
            }
        }
    }
}
