/*
 * Shares a document's server-provided link, description and thumbnail to a channel chosen by
 * label, and hands local-file shares to LocalFileShareHandler. shareToChannel and shareViaPlatform
 * share state through the book, platformName and downloadedIconPath fields. The first call stores
 * book and channel, and the later call reads them after the optional icon download. Another
 * shareToChannel call on the same instance before a download finishes replaces that state.
 */
package share3;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import app.docinfo.api.ShareCallback;
import app.httpclient.HttpClientManager2;
import app.share5.ShareContent;

/**
 * shareToChannel shares the book's shareUrl, sometimes after fetching a small icon. That share
 * always runs in shareViaPlatform, either directly or from the download callback. shareTo sends
 * the local file at loaclFilePath through LocalFileShareHandler.
 */
public class BaseSharePresenter extends ShareProvider {
    /**
     * Directory for the downloaded icon; it is read once, when the class loads, from
     * ReaderSettings.appDir.
     */
    public static String iconSaveDir = ReaderSettings.appDir;
    public WenkuBook book;
    public String platformName;
    /**
     * Local path of the downloaded icon. ShareIconDownloadCallback sets it, and it is read as
     * thumbPath or filePath for the channels that take a local image.
     */
    public String downloadedIconPath;

    public BaseSharePresenter(ShareCallback shareCallback) {
        super(shareCallback);
    }

    /**
     * Static entry points used by ShareIconDownloadCallback to set the icon path and then start
     * the share.
     */
    public static void setDownloadedIconPath(BaseSharePresenter presenter, String path) {
        presenter.downloadedIconPath = path;
    }

    public static void startPlatformShare(BaseSharePresenter presenter) {
        presenter.shareViaPlatform();
    }

    @Override // share3.ShareProvider
    public void shareTo(Context context, WenkuBook book, String from, String extra) {
        new LocalFileShareHandler(this.launcher).shareTo(context, book, from, extra);
    }

    @Override // share3.ShareProvider
    public void shareToChannel(Activity activity, WenkuBook book, String platform) {
        // These are stored before the launcher check, so shareViaPlatform can read them when the
        // download callback calls it later.
        this.book = book;
        this.platformName = platform;
        if (this.launcher != null) {
            // With no small picture URL there is nothing to download, so the share runs at once
            // without a local icon.
            if (TextUtils.isEmpty(book.shareSmallPicUrl)) {
                shareViaPlatform();
            } else {
                downloadShareIcon(book.shareSmallPicUrl);
            }
        }
    }

    /**
     * Returns null for an empty URL. A URL without from_appshare gets from_appshare=others. A URL
     * that already has that parameter, with any value such as readpage, is returned unchanged.
     */
    public final String appendFromAppShare(String shareUrl) {
        if (TextUtils.isEmpty(shareUrl)) {
            return null;
        }
        if (!StringFormatUtils.hasQueryParam(shareUrl, "from_appshare")) {
            return StringFormatUtils.appendQueryParam(shareUrl, "from_appshare", "others");
        }
        return shareUrl;
    }

    public final void shareViaPlatform() {
        if (this.book != null && !TextUtils.isEmpty(this.platformName)) {
            ShareContent share = new ShareContent();
            share.displayMode = 1;
            share.styleFlags = this.book.shareSource;
            // The tagged URL is written back into the book, so later shares see it; the
            // hasQueryParam check keeps repeat shares from adding the parameter twice.
            this.book.shareUrl = appendFromAppShare(this.book.shareUrl);
            // Labels are compared with resource strings, so the platform name must come from those
            // same resources; an unmatched label sends nothing.
            if (this.platformName.equals(WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
                share.title = this.book.mTitle;
                share.linkUrl = this.book.shareUrl;
                share.thumbPath = this.downloadedIconPath;
                share.summary = this.book.shareDes;
                share.shareType = 1;
                this.launcher.socialShare(0, share);
            } else if (this.platformName.equals(WKApplication.instance().getResources().getString(R.string.weixin))) {
                share.title = this.book.mTitle;
                share.linkUrl = this.book.shareUrl;
                share.thumbPath = this.downloadedIconPath;
                share.summary = this.book.shareDes;
                share.shareType = 0;
                this.launcher.socialShare(1, share);
            } else if (this.platformName.equals(WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
                share.title = this.book.mTitle;
                share.linkUrl = this.book.shareUrl;
                // The qq_kongjian and qq branches pass the remote picture URL as imageUrl, not the
                // downloaded file, so the download result does not affect them.
                share.imageUrl = this.book.shareSmallPicUrl;
                share.summary = this.book.shareDes;
                share.shareType = 1;
                this.launcher.socialShare(2, share);
            } else if (this.platformName.equals(WKApplication.instance().getResources().getString(R.string.qq))) {
                share.title = this.book.mTitle;
                share.linkUrl = this.book.shareUrl;
                share.summary = this.book.shareDes;
                share.imageUrl = this.book.shareSmallPicUrl;
                share.shareType = 1;
                this.launcher.socialShare(3, share);
            } else if (this.platformName.equals(WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
                // Title and link are joined with no separator, and the icon goes in filePath, not
                // thumbPath.
                share.title = this.book.mTitle + this.book.shareUrl;
                share.linkUrl = this.book.shareUrl;
                share.filePath = this.downloadedIconPath;
                share.summary = this.book.shareDes;
                this.launcher.socialShare(4, share);
            }
        }
    }

    public void downloadShareIcon(String path) {
        // Saves the icon under iconSaveDir as share_icon.png. The callback runs shareViaPlatform
        // on success and on failure, so the share still happens without an icon.
        HttpClientManager2.getInstance().getAsync(path, iconSaveDir, "share_icon.png", false, new ShareIconDownloadCallback(this));
    }
}
