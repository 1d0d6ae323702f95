/*
 * Sends a prepared share image to a social channel chosen by its localized label. shareToChannel
 * compares the channel with string resources in a fixed order. On the first match it fills a
 * ShareContent whose filePath is the book's local share picture and hands it to the inherited
 * launcher with a per-channel code. shareTo does nothing.
 */
package share3;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;

/**
 * 社交分享处理器
 */
public class SocialShareHandler extends ShareProvider {

    public SocialShareHandler(ShareCallback callback) {
        super(callback);
    }


    @Override
    public void shareTo(Context context, WenkuBook data, String channel, String triggerFrom) {

    }

    /***
     * 可以根据channel判断是什么形式的分享
     */
    @Override
    public void shareToChannel(Activity mActivity, WenkuBook book, String channel) {
        // Returning before any content is built means a missing launcher shares nothing.
        if (launcher == null) {
            return;
        }
        ShareContent shareContent = new ShareContent();
        shareContent.displayMode = 2;
        shareContent.styleFlags = book.shareSource;
        // The labels come from app resources, so channel must be the exact localized text.
        // Unmatched channels send nothing, and a null channel throws NullPointerException.
        if (channel.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
            //分享到微信朋友圈
            shareContent.filePath = book.localSharePicUrl;
            shareContent.shareType = 1;
            launcher.socialShare(0, shareContent);
        } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
            //分享到微信
            shareContent.filePath = book.localSharePicUrl;
            shareContent.shareType = 0;
            launcher.socialShare(1, shareContent);
        } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
            //分享到QQ
            shareContent.title = WKApplication.instance().getString(R.string.sns_new_share_title);
            shareContent.shareType = 5;
            shareContent.filePath = book.localSharePicUrl;
            launcher.socialShare(3, shareContent);
        } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
            //分享到微博
            shareContent.title = String.format(WKApplication.instance().getString(R.string.sns_new_share_simple_title));
            // This branch sets no shareType and fills summary and linkUrl with a single space
            // instead of leaving them unset.
            shareContent.summary = " ";
            shareContent.linkUrl = " ";
            shareContent.filePath = book.localSharePicUrl;
            launcher.socialShare(4, shareContent);
        } else if (channel.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
            //分享到QQ空间
            shareContent.title = WKApplication.instance().getString(R.string.sns_new_share_title);
            shareContent.shareType = 5;
            shareContent.filePath = book.localSharePicUrl;
            launcher.socialShare(2, shareContent);
        }
    }
}
