/*
 * Shares a stored document file to a chosen channel and logs one statistics event for each handled
 * channel. shareTo finds the file with findBookFile, then switches on the channel label. One case
 * goes to shareToWeixin, which checks the size with isFileSizeOk before sending. Another goes to
 * shareToQq, which works out a file extension, a third opens email with the full path, and the
 * last only logs. Both launcher paths rebuild the full path as aiDir/messageId/name, so they
 * expect a bare file name. shareToChannel does nothing here.
 */
package share3;

import android.app.Activity;
import android.content.Context;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;
import app.util2.EmailShareUtil;
import component.toolkit.utils.toast.WenkuToast;

import java.io.File;

/**
 * 文件分享处理器
 */
public class FileShareHandler extends ShareProvider {

    public FileShareHandler(ShareCallback callback) {
        super(callback);
    }

    /**
     * @param channel 支持的channel: 微信,QQ,更多,邮箱
     */
    @Override
    public void shareTo(Context context, WenkuBook book, String channel, String triggerFrom) {
        // Nothing is shared or logged when book is null or no matching file exists.
        if (book != null) {
            // mMessageId names the subfolder to search, and mTitle is matched against the file
            // names in it.
            File bookFile = findBookFile(book.mTitle, book.mMessageId);
            if (bookFile != null) {
                // A channel that matches none of the four cases falls through silently, and a null
                // channel makes the string switch throw NullPointerException.
                switch (channel) {
                    case "\u5fae\u4fe1": {
                        // 发送到微信
                        shareToWeixin(book, bookFile.getName());
                        // Each case sends the same event, with the VIP flag and its own channel
                        // label as the "to" value, after the share call.
                        BdStatisticsService.getInstance().sendEvent("7740", "act_id",
                                "7740", "isVip",
                                WKConfig.getInstance().isVip(), "to", "\u5fae\u4fe1");
                    }
                    break;

                    case "QQ": {
                        // 发送到QQ
                        shareToQq(book, bookFile.getName());
                        BdStatisticsService.getInstance().sendEvent("7740", "act_id",
                                "7740", "isVip",
                                WKConfig.getInstance().isVip(), "to", "QQ");
                    }
                    break;

                    // Unlike the other cases, this one needs an Activity, since the cast throws
                    // ClassCastException otherwise, and it passes the full path rather than the
                    // bare name.
                    case "\u90ae\u7bb1": {
                        // 以邮箱形式分享
                        EmailShareUtil.shareFileByEmail((Activity) context, bookFile.getPath());
                        BdStatisticsService.getInstance().sendEvent("7740", "act_id",
                                "7740", "isVip",
                                WKConfig.getInstance().isVip(), "to", "\u90ae\u7bb1");
                    }
                    break;

                    case "\u66f4\u591a": {
                        // 仅做统计
                        BdStatisticsService.getInstance().sendEvent("7740", "act_id",
                                "7740", "isVip",
                                WKConfig.getInstance().isVip(), "to", "\u66f4\u591a");
                    }
                    break;
                }
            }
        }
    }

    @Override
    public void shareToChannel(Activity mActivity, WenkuBook book, final String channel) {

    }

    /**
     * 查找名称包含书名的分享文件。
     *
     * @param bookName 书名
     * @param bookId   ID
     * @return 返回分享的文件
     */
    public final File findBookFile(String bookName, String bookId) {
        // The search folder is aiDir/bookId/; for example, bookId "42" gives aiDir/42/.
        String bookFolder = ReaderSettings.aiDir + "/" + bookId + "/";
        File file = null;
        File folder = new File(bookFolder);
        if (folder.isDirectory()) {
            File[] files = folder.listFiles();
            if (files != null) {
                // Takes the first entry whose name contains bookName. listFiles gives no fixed
                // order, so with several matches the pick can vary, an empty bookName matches the
                // first entry, and a null bookName throws NullPointerException.
                for (File f : files) {
                    if (f.getName().contains(bookName)) {
                        file = f;
                    }
                    if (file != null) {
                        break;
                    }
                }
            }
        }
        // Stays null when the folder is missing, can't be listed, or has no matching name.
        return file;
    }

    // 文件存在且不超过10MB
    public final boolean isFileSizeOk(String filePath) {
        File file = new File(filePath);
        if (file.exists()) {
            // The limit is 10 * 1024 * 1024 = 10,485,760 bytes, so a file of exactly that length
            // passes, and a missing file always fails.
            if (file.length() <= 10 * 1024 * 1024) {
                return true;
            }
        }
        return false;
    }

    public final void shareToQq(WenkuBook book, String filePath) {
        ShareContent shareContent = new ShareContent();
        // The extension is the text after the last dot, so "report.pdf" gives "pdf". With no dot
        // it falls back to mExtName, or to "doc" when that is null.
        int index = filePath.lastIndexOf(".");
        if (index != -1) {
            shareContent.fileExtension = filePath.substring(index + 1);
        } else {
            if (book.mExtName == null) {
                shareContent.fileExtension = "doc";
            } else {
                shareContent.fileExtension = book.mExtName;
            }
        }
        shareContent.displayMode = 1;
        shareContent.title = book.mTitle;
        shareContent.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), book.mTitle);
        // An empty name rebuilds title.extension, stripping dots from mExtName so that ".pdf" and
        // "pdf" both give title.pdf. Otherwise the given name is joined to aiDir/messageId/.
        // Unlike shareToWeixin, this path has no size check.
        if (filePath.isEmpty()) {
            if (book.mExtName == null) {
                shareContent.filePath = ReaderSettings.aiDir + "/" + book.mMessageId + "/" + book.mTitle + ".doc";
            } else {
                shareContent.filePath = ReaderSettings.aiDir + "/" + book.mMessageId + "/" + book.mTitle + "." + book.mExtName.replace(".", "");
            }
        } else {
            shareContent.filePath = ReaderSettings.aiDir + "/" + book.mMessageId + "/" + filePath;
        }
        shareContent.linkUrl = "https://www.share-link.example";
        // launcher comes from ShareProvider; when it is null, the content is built but never sent.
        if (launcher != null) {
            // 分享到QQ
            launcher.startShare(3, shareContent);
        }
    }

    /**
     * 发送到微信
     */
    public final void shareToWeixin(WenkuBook book, String formatFileNamePath) {
        ShareContent shareContent = new ShareContent();
        shareContent.displayMode = 1;
        shareContent.title = book.mTitle;
        shareContent.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), book.mTitle);
        String filePath;

        // Uses the same path rule as shareToQq, so the argument must be a name relative to
        // aiDir/messageId/, not a full path.
        if (formatFileNamePath.isEmpty()) {
            if (book.mExtName == null) {
                filePath = ReaderSettings.aiDir + "/" + book.mMessageId + "/" + book.mTitle + ".doc";
            } else {
                filePath = ReaderSettings.aiDir + "/" + book.mMessageId + "/" + book.mTitle + book.mExtName.replace(".", "");
            }
        } else {
            filePath = ReaderSettings.aiDir + "/" + book.mMessageId + "/" + formatFileNamePath;
        }
        // A missing file or one over 10,485,760 bytes shows a toast and returns before anything is
        // sent.
        if (!isFileSizeOk(filePath)) {
            WenkuToast.showShort(WKApplication.instance(), com.baidu.chengpian.R.string.source_doc_send_guide_to_qq);
            return;
        }

        shareContent.filePath = filePath;
        shareContent.linkUrl = "https://www.share-link.example";
        if (launcher != null) {
            // 分享到微信
            launcher.startShare(1, shareContent);
        }
    }
}
