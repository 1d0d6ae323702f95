/*
 * Shares a book's text description, with displayMode 3, to one of five channels chosen by
 * localized platform name. Most channels go straight to the inherited launcher. WeChat defers to
 * fetchShareInfo and finishes in ShareCallback, and QQ Zone bypasses the launcher by copying the
 * text and opening QQ.
 */
package share3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import app.share5.ShareContent;
import app.share5.ShareManager;
import app.util2.DeviceScreenUtil;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import stats2.ProtocolManager;
import stats2.ResultCallback;

public class ContentShareHandler extends ShareProvider {

    public ContentShareHandler(app.docinfo.api.ShareCallback cb) {
        super(cb);
    }

    @Override
    public void shareTo(Context context, WenkuBook book, String shareChannel, String sharePos) {

    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook book, String platform) {
        // platform must be non-null, since it is dereferenced by the first comparison below.
        if (launcher == null || book == null) {
            return;
        }
        ShareContent shareContent = new ShareContent();
        shareContent.displayMode = 3;
        shareContent.styleFlags = book.shareSource;

        if (platform.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
            shareContent.title = book.mTitle;
            shareContent.summary = book.shareDes;
            shareContent.shareType = 1;
            launcher.socialShare(0, shareContent);
        } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
            shareContent.title = book.mTitle;
            shareContent.summary = book.shareDes;
            // No share happens here; ShareCallback sends the content once the fetch reports back.
            fetchShareInfo(book, new ShareCallback(this, shareContent));
        } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
            // The description is copied to the clipboard only when it is non-empty; QQ is opened
            // either way.
            if (!TextUtils.isEmpty(book.shareDes)) {
                DeviceScreenUtil.copyTextToClipboard(book.shareDes,
                        ProtocolManager.getInstance().getHostProvider().getAppContext());
            }
            ShareManager.getInstance().openQq(activity);
        } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
            shareContent.summary = book.shareDes;
            shareContent.shareType = 1;
            // QQ uses socialShareContent, not socialShare, with only the summary filled.
            launcher.socialShareContent(3, shareContent);
        } else if (platform.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
            // Weibo carries the description as the title, with summary and link set to empty
            // strings.
            shareContent.title = book.shareDes;
            shareContent.summary = "";
            shareContent.linkUrl = "";
            launcher.socialShare(4, shareContent);
        }
    }

    public final void fetchShareInfo(@NonNull WenkuBook book, @NonNull ResultCallback callback) {

    }
}
