/*
 * Shares a document to a channel chosen by its display name. shareToChannel returns at once
 * without the inherited launcher, and hands one specific channel name on the long-picture export
 * page to that page itself. Otherwise it fills a ShareContent from the book and passes it to
 * launcher.socialShare with a channel code. Channel names are compared against string resources,
 * and a name matching no label shares nothing.
 */
package share3;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.datalib.docedit.ui.WKAIExportLongPicActivity;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;

public class ShareHandler extends ShareProvider {
    public ShareHandler(ShareCallback callback) {
        super(callback);
    }

    @Override
    public void shareTo(Context context, WenkuBook wenkuBook,
                        String sharePicPath, String shareChannelId) {
    }

    @Override
    public void shareToChannel(final Activity activity, WenkuBook wenkuBook,
                               String channelName) {
        // Without a launcher no channel can be reached, so the call returns before building
        // anything.
        if (launcher == null) {
            return;
        }
        if (activity instanceof WKAIExportLongPicActivity && "捣谷社区".equals(channelName)) {
            ((WKAIExportLongPicActivity) activity).goToGpCommunity(channelName);
        } else {
            final ShareContent shareModel = new ShareContent();
            // Source 19 shares the book's own title, description, link and small picture. Every
            // other source uses a generic title and display mode 2, and passes the source number
            // on as style flags.
            if (wenkuBook.shareSource == 19) {
                shareModel.title = wenkuBook.mTitle;
                shareModel.summary = wenkuBook.shareDes;
                shareModel.linkUrl = wenkuBook.shareUrl;
                shareModel.imageUrl = wenkuBook.shareSmallPicUrl;
            } else {
                shareModel.title = WKApplication.instance().getString(R.string.sns_new_share_title);
                shareModel.displayMode = 2;
                shareModel.styleFlags = wenkuBook.shareSource;
            }

            // Each branch copies the local share picture path and picks a code for socialShare.
            // For example, the pengyouquan label sends share type 1 with code 0, and the weixin
            // and weixin_friends labels send type 0 with code 1.
            if (channelName.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
                shareModel.filePath = wenkuBook.localSharePicUrl;
                shareModel.shareType = 1;
                launcher.socialShare(0, shareModel);
            } else if (channelName.equals(WKApplication.instance().getResources().getString(R.string.weixin))
                    || channelName.equals(WKApplication.instance().getResources()
                    .getString(R.string.weixin_friends))) {
                shareModel.filePath = wenkuBook.localSharePicUrl;
                shareModel.shareType = 0;
                launcher.socialShare(1, shareModel);
            } else if (channelName.equals(WKApplication.instance().getResources().getString(R.string.qq))
                    || channelName.equals(WKApplication.instance().getResources().getString(R.string.qq_friends))) {
                // Non-19 sources switch to share type 5 here; source 19 leaves shareType as the
                // new ShareContent holds it.
                if (wenkuBook.shareSource != 19) {
                    shareModel.shareType = 5;
                }
                shareModel.filePath = wenkuBook.localSharePicUrl;
                launcher.socialShare(3, shareModel);
            } else if (channelName.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
                if (wenkuBook.shareSource == 19) {
                    // For source 19 the title is replaced by the sns_share_content pattern filled
                    // with the book title and then its share link.
                    shareModel.title = String.format(WKApplication.instance().getString
                            (R.string.sns_share_content), wenkuBook.mTitle, wenkuBook.shareUrl);
                }
                shareModel.filePath = wenkuBook.localSharePicUrl;
                launcher.socialShare(4, shareModel);
            } else if (channelName.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
                if (wenkuBook.shareSource != 19) {
                    shareModel.shareType = 5;
                }
                shareModel.filePath = wenkuBook.localSharePicUrl;
                launcher.socialShare(2, shareModel);
            } else if (channelName.equals(WKApplication.instance().getResources().getString(R.string.save_pic))) {
                // no share action when saving the picture
            } else if (channelName.equals(WKApplication.instance().getResources().getString(R.string.ruliu))) {
                shareModel.filePath = wenkuBook.localSharePicUrl;
                launcher.socialShare(5, shareModel);
            } else if (channelName.equals(WKApplication.instance().getResources().getString(R.string.more))) {
                shareModel.filePath = wenkuBook.localSharePicUrl;
                launcher.socialShare(6, shareModel);
            }
        }
    }
}
