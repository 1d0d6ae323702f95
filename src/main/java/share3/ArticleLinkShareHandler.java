/*
 * Builds a web-link share for a document and hands it to the inherited launcher. shareToChannel
 * compares the channel label with string resources. For a match, it fills a ShareContent with a
 * title, an optional summary and a view link made from mWkId, then calls socialShare with that
 * channel's index, 0 to 4. A label that matches nothing returns without sharing.
 */
package share3;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;

public class ArticleLinkShareHandler extends ShareProvider {

    public ArticleLinkShareHandler(ShareCallback shareCallback) {
        super(shareCallback);
    }

    @Override
    public void shareTo(Context context, WenkuBook book, String from, String extra) {
    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook book, String type) {
        // Without a launcher there is nothing to hand the content to, so the method quits before
        // reading book or type; past this point both must be non-null.
        if (this.launcher == null) {
            return;
        }
        // displayMode and styleFlags are the same for every channel; only the fields set inside
        // each branch differ.
        ShareContent share = new ShareContent();
        share.displayMode = 1;
        share.styleFlags = book.shareSource;
        if (type.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
            share.title = book.mTitle;
            share.linkUrl = "http://wenku.baidu.com/view/" + book.mWkId;
            share.shareType = 1;
            this.launcher.socialShare(0, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
            // The weixin, qq_kongjian and qq branches build the same title and summary and differ
            // only in shareType and channel index; sns_new_share_content is a format that takes
            // the title as its one argument.
            share.title = WKApplication.instance().getString(R.string.sns_new_share_title);
            share.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), book.mTitle);
            share.linkUrl = "http://wenku.baidu.com/view/" + book.mWkId;
            share.shareType = 0;
            this.launcher.socialShare(1, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
            share.title = WKApplication.instance().getString(R.string.sns_new_share_title);
            share.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), book.mTitle);
            share.linkUrl = "http://wenku.baidu.com/view/" + book.mWkId;
            share.shareType = 1;
            this.launcher.socialShare(2, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
            share.title = WKApplication.instance().getString(R.string.sns_new_share_title);
            share.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), book.mTitle);
            share.linkUrl = "http://wenku.baidu.com/view/" + book.mWkId;
            share.shareType = 1;
            this.launcher.socialShare(3, share);
        } else if (type.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
            // sina_weibo puts the title and view link into the title through sns_share_content,
            // whose format takes two arguments, so summary and linkUrl get a single space.
            share.title = String.format(WKApplication.instance().getString(R.string.sns_share_content), book.mTitle, "http://wenku.baidu.com/view/" + book.mWkId);
            share.summary = " ";
            share.linkUrl = " ";
            this.launcher.socialShare(4, share);
        }
    }
}
