/*
 * Shares a document either as a local file or as a link. shareTo first looks for a downloaded copy
 * with findLocalFile; if one exists it builds a file share in shareToQQ or shareToWeChat, or hands
 * the path to email. Otherwise it checks network and login and then requests doc info over HTTP:
 * org members go through requestOrgDocInfo and everyone else through requestDocInfo. Those
 * requests end in the callback classes, which report to the inherited launcher via setDocInfo or
 * getInfoFail. shareToChannel builds link-only shares, and launcher calls here are guarded by null
 * checks.
 */
package share3;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import app.account2.AccountHelper;
import app.config3.StoragePaths;
import app.docinfo.api.ShareCallback;
import app.httpclient.HttpClientManager2;
import app.request.naapi.DocDetailRequest;
import app.request.naapi.DocInfoRequest;
import app.share5.ShareContent;
import app.util2.EmailShareUtil;
import component.toolkit.utils.toast.WenkuToast;
import media.DownloadsUris;
import stats2.ProtocolManager;

import java.io.File;

public class ShareHelper extends ShareProvider {

    public ShareHelper(ShareCallback doShare) {
        super(doShare);
    }

    /**
     * Static entry used by SchoolDocInfoCallback to fall back to the plain doc-info request; it
     * calls requestDocInfo on the given helper with the same id and channel.
     */
    public static void retryRequestDocInfo(ShareHelper shareHelper, String wkId, String from) {
        shareHelper.requestDocInfo(wkId, from);
    }

    /**
     * A file qualifies only if it exists and is at most 10 MiB (10*1024*1024 = 10,485,760 bytes).
     * File.length() returns 0 for a missing file, so the exists check is what rejects that case.
     */
    private boolean isShareableFile(String filePath) {
        File file = new File(filePath);
        boolean isExists = file.exists();
        boolean isSizeFit = file.length() <= 10 * 1024 * 1024;
        return isExists && isSizeFit;
    }

    /**
     * Builds a file ShareContent for launcher.startShare(3, ...). The extension comes from the
     * file name after its last dot, else from the book's extension, else "doc"; for example
     * "report-123.pdf" gives "pdf". No existence or size check is made on the path.
     */
    private void shareToQQ(WenkuBook wenkuBook, String fileName) {
        ShareContent content = new ShareContent();
        int suffixIndex = fileName.lastIndexOf(".");
        if (suffixIndex != -1) {
            content.fileExtension = fileName.substring(suffixIndex + 1);
        } else if (wenkuBook.mExtName == null) {
            content.fileExtension = "doc";
        } else {
            content.fileExtension = wenkuBook.mExtName;
        }
        content.displayMode = 1;
        content.title = wenkuBook.mTitle;
        content.summary = String.format(
                WKApplication.instance().getString(R.string.sns_new_share_content),
                wenkuBook.mTitle);
        // An empty name rebuilds the path as title-wkId.ext: under originalDir before Android Q
        // (API 29), and under the external "temp" dir from Q on. A null extension uses ".doc".
        if (fileName.isEmpty()) {
            if (wenkuBook.mExtName == null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    content.filePath =
                            StoragePaths.originalDir + "/" + wenkuBook.mTitle + "-" + wenkuBook.mWkId
                                    + ".doc";
                } else {
                    content.filePath =
                            StoragePaths.getExternalDir("temp") + "/" + wenkuBook.mTitle + "-"
                                    + wenkuBook.mWkId + ".doc";
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    // mExtName may carry a leading dot; replace removes every dot, so ".pdf" and
                    // "pdf" both give title-wkId.pdf.
                    content.filePath =
                            StoragePaths.originalDir + "/" + wenkuBook.mTitle + "-" + wenkuBook.mWkId
                                    + "."
                                    + wenkuBook.mExtName.replace(".", "");
                } else {
                    content.filePath =
                            StoragePaths.getExternalDir("temp") + "/" + wenkuBook.mTitle + "-"
                                    + wenkuBook.mWkId + "."
                                    + wenkuBook.mExtName.replace(".", "");
                }
            }
        } else {
            // A given file name is joined to the same version-dependent directory as above.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                content.filePath = StoragePaths.originalDir + "/" + fileName;
            } else {
                content.filePath = StoragePaths.getExternalDir("temp") + "/" + fileName;
            }
        }

        // 删除同目录下以标题命名的旧文件
        if (wenkuBook.mSrcType == 2
                || wenkuBook.mSrcType == 1) {
            try {
                // The directory is everything before the last slash of filePath. The file removed
                // there is title.extension, for example dir/Report.pdf, not the title-wkId file
                // being shared. Errors are only printed.
                String fileExtensionToDelete = content.filePath.subSequence(0,
                                content.filePath.lastIndexOf("/"))
                        .toString();
                File fileToDelete = new File(fileExtensionToDelete,
                        content.title + "." + content.fileExtension.replace(".", ""));
                if (fileToDelete.exists()) {
                    fileToDelete.delete();
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        content.linkUrl = "https://www.portal.example";
        if (launcher != null) {
            launcher.startShare(3, content);
        }
    }

    /**
     * Resolves the file path the same way as shareToQQ. Here the title carries the extension
     * ("Notes" with ".txt" gives "Notes.txt"), no old file is deleted and fileExtension is not
     * set. The share stops with a toast unless isShareableFile passes; otherwise it calls
     * launcher.startShare(1, ...).
     */
    private void shareToWeChat(WenkuBook wenkuBook, String fileName) {
        String filePath;
        ShareContent content = new ShareContent();
        content.displayMode = 1;
        if (!TextUtils.isEmpty(wenkuBook.mExtName)) {
            content.title = wenkuBook.mTitle + "." + wenkuBook.mExtName.replace(".", "");
        } else {
            content.title = wenkuBook.mTitle;
        }
        content.summary = String.format(
                WKApplication.instance().getString(R.string.sns_new_share_content),
                wenkuBook.mTitle);
        if (fileName.isEmpty()) {
            if (wenkuBook.mExtName == null) {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    filePath =
                            StoragePaths.originalDir + "/" + wenkuBook.mTitle + "-" + wenkuBook.mWkId
                                    + ".doc";
                } else {
                    filePath =
                            StoragePaths.getExternalDir("temp") + "/" + wenkuBook.mTitle + "-"
                                    + wenkuBook.mWkId + ".doc";
                }
            } else {
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                    filePath =
                            StoragePaths.originalDir + "/" + wenkuBook.mTitle + "-" + wenkuBook.mWkId
                                    + "."
                                    + wenkuBook.mExtName.replace(".", "");
                } else {
                    filePath =
                            StoragePaths.getExternalDir("temp") + "/" + wenkuBook.mTitle + "-"
                                    + wenkuBook.mWkId + "."
                                    + wenkuBook.mExtName.replace(".", "");
                }
            }
        } else {
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                filePath = StoragePaths.originalDir + "/" + fileName;
            } else {
                filePath = StoragePaths.getExternalDir("temp") + "/" + fileName;
            }
        }
        // Missing files and files over 10 MiB stop here, so startShare is never reached for them.
        if (isShareableFile(filePath)) {
            content.filePath = filePath;
        } else {
            WenkuToast.showShort(WKApplication.instance(),
                    com.baidu.chengpian.R.string.source_doc_send_guide_to_qq);
            return;
        }
        content.linkUrl = "https://www.portal.example";
        if (launcher != null) {
            launcher.startShare(1, content);
        }
    }

    /**
     * Entry point for channel shares. A found local file is dispatched by channel name, and an
     * unmatched channel does nothing. With no local file the checks run network first, then login,
     * then a doc-info request whose result reaches launcher.setDocInfo through the callback tasks.
     */
    @Override
    public void shareTo(Context context, WenkuBook mWenKu, String channel, String pageTag) {
        File item;
        item = findLocalFile(mWenKu);
        if (item != null) {
            // channel is compared with string literals here, whereas shareToChannel compares it
            // with string resources.
            switch (channel) {
                case "QQ":
                    shareToQQ(mWenKu, item.getName());
                    break;
                case "\u5fae\u4fe1":
                    shareToWeChat(mWenKu, item.getName());
                    break;
                case "\u90ae\u7bb1":
                    // context must be an Activity or the cast throws ClassCastException; the full
                    // path is passed, not just the name.
                    EmailShareUtil.shareFileByEmail((Activity) context, item.getPath());// 邮件分享
                    break;
                default:
                    break;
            }
        } else {
            // No network shows a toast, and no login starts AccountHelper.loginIfActive with 27;
            // either case returns before any request is sent.
            if (!NetworkUtils2.isNetworkAvailable(context)) {
                WenkuToast.showShort(WKApplication.instance(), R.string.network_not_available);
                return;
            }
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                AccountHelper.loginIfActive((Activity) context, 27);
                return;
            }
            if (mWenKu != null) {
                // isOrgVip selects requestOrgDocInfo, whose failures fall back to requestDocInfo.
                // The channel string travels as from and is later handed to setDocInfo.
                if (mWenKu.isOrgVip()) {
                    requestOrgDocInfo(mWenKu.mWkId, channel);
                } else {
                    requestDocInfo(mWenKu.mWkId, channel);
                }
            }
        }
    }

    /**
     * Builds a link share to the document's view page with from_appshare=readpage appended.
     * channel is matched against localized string resources, and socialShare gets a code from 0 to
     * 4 for each channel; an unmatched channel sends nothing.
     */
    @Override
    public void shareToChannel(Activity context, WenkuBook wenKu, String channel) {
        if (launcher == null || wenKu == null) {
            return;
        } else {
            ShareContent shareContent = new ShareContent();
            shareContent.displayMode = 1;
            shareContent.styleFlags = wenKu.shareSource;
            String linkUrl =
                    StringFormatUtils.appendQueryParam("http://docs.portal.example/view/" + wenKu.mWkId,
                            "from_appshare", "readpage");
            if (channel.equals(
                    WKApplication.instance().getResources().getString(R.string.pengyouquan))) {
                shareContent.title = wenKu.mTitle;
                shareContent.linkUrl = linkUrl;
                shareContent.shareType = 1;
                launcher.socialShare(0, shareContent);
            } else if (channel.equals(
                    WKApplication.instance().getResources().getString(R.string.weixin))) {
                // This branch sends a mini-program card (displayMode 4) when a program id exists:
                // the id goes in extraKey, the path plus "&isXreader=0" in extraValue if a path
                // exists, and the cover bitmap in thumbnail. Otherwise it sends a plain link card
                // with the generic title and a formatted summary.
                if (wenKu.mShareMiniProgramInfo != null && !TextUtils.isEmpty(
                        wenKu.mShareMiniProgramInfo.mShareMiniProgramId)) {
                    shareContent.displayMode = 4;
                    shareContent.title = wenKu.mTitle;
                    shareContent.extraKey =
                            wenKu.mShareMiniProgramInfo.mShareMiniProgramId;
                    if (!TextUtils.isEmpty(wenKu.mShareMiniProgramInfo.mShareMiniProgramPath)) {
                        shareContent.extraValue =
                                wenKu.mShareMiniProgramInfo.mShareMiniProgramPath + "&isXreader=0";
                    }
                    shareContent.thumbnail = wenKu.mShareMiniProgramCoverBitmap;
                    shareContent.linkUrl = linkUrl;
                } else {
                    shareContent.title =
                            WKApplication.instance().getString(R.string.sns_new_share_title);
                    shareContent.summary = String.format(
                            WKApplication.instance().getString(R.string.sns_new_share_content),
                            wenKu.mTitle);
                    shareContent.linkUrl = linkUrl;
                }
                // shareType is 0 here and 1 in the other branches that set it; the sina_weibo
                // branch leaves it unset.
                shareContent.shareType = 0;
                launcher.socialShare(1, shareContent);
            } else if (channel.equals(
                    WKApplication.instance().getResources().getString(R.string.qq_kongjian))) {
                shareContent.title =
                        WKApplication.instance().getString(R.string.sns_new_share_title);
                shareContent.summary = String.format(
                        WKApplication.instance().getString(R.string.sns_new_share_content),
                        wenKu.mTitle);
                shareContent.linkUrl = linkUrl;
                shareContent.shareType = 1;
                launcher.socialShare(2, shareContent);
            } else if (channel.equals(
                    WKApplication.instance().getResources().getString(R.string.qq))) {
                shareContent.title =
                        WKApplication.instance().getString(R.string.sns_new_share_title);
                shareContent.summary = String.format(
                        WKApplication.instance().getString(R.string.sns_new_share_content),
                        wenKu.mTitle);
                shareContent.linkUrl = linkUrl;
                shareContent.shareType = 1;
                launcher.socialShare(3, shareContent);
            } else if (channel.equals(
                    WKApplication.instance().getResources().getString(R.string.sina_weibo))) {
                // For sina_weibo the link is embedded in the title through sns_share_content, and
                // summary and linkUrl are each a single space rather than empty.
                shareContent.title = String.format(
                        WKApplication.instance().getString(R.string.sns_share_content),
                        wenKu.mTitle,
                        linkUrl);
                shareContent.summary = " ";
                shareContent.linkUrl = " ";
                launcher.socialShare(4, shareContent);
            }
        }
    }

    /**
     * 寻找本地下载的文件
     */
    @SuppressLint("Range")
    public final File findLocalFile(WenkuBook wenKu) {
        // Returns a readable File for the book's download, or null. Any exception, including a
        // failed query or copy, yields null, and the finally block closes the cursor on every
        // path.
        File file = null;
        Cursor cursor = null;
        try {
            // Before Android Q the download directory is listed directly; from Q on, the file is
            // found through MediaStore Downloads and copied out to a temp file.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                String filePath = StoragePaths.originalDir + "/";
                File dir = new File(filePath);
                if (!dir.isDirectory()) {
                    return null;
                }
                File[] files = dir.listFiles();
                if (files == null) {
                    return null;
                }
                for (File item : files) {
                    String fileName = item.getName();
                    // A name matches if it contains title-wkId, or title-copyDocId when copyDocId
                    // is non-empty; for example title "Plan" and wkId "a1" match "Plan-a1.pdf".
                    // The first match in listFiles order is returned.
                    if (fileName.contains(wenKu.mTitle + "-" + wenKu.mWkId)
                            || (fileName.contains(wenKu.mTitle + "-" + wenKu.mCopyDocId)
                            && !TextUtils.isEmpty(wenKu.mCopyDocId))) {
                        file = item;
                    }
                    if (file != null) {
                        return file;
                    }
                }
                return file;
            } else {
                if (wenKu == null) {
                    return null;
                }
                // The relative_path pattern is concatenated, while the two display names are bound
                // as arguments. The first includes the extension ("Plan-a1.pdf"); the copyDocId
                // one ("Plan-c9") has none.
                String whereClause =
                        "relative_path LIKE '%" + FileUtil.getRelativePathByType("type_original")
                                + "/" + "%' and (_display_name=? or _display_name=? )";
                String[] whereArgs = {
                        wenKu.mTitle + "-" + wenKu.mWkId + "." + wenKu.mExtName,
                        wenKu.mTitle + "-" + wenKu.mCopyDocId};
                cursor = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getContentResolver()
                        .query(DownloadsUris.getDownloadsUri(), null, whereClause, whereArgs,
                                null);
                // Only the first matching row is used: its _ID is appended to the external
                // downloads content URI and copied via FileUtil.copyUriToTempFile. An empty
                // returned path means no file.
                if (cursor != null && cursor.moveToFirst()) {
                    final int rowIdIndex = cursor.getColumnIndex(MediaStore.Downloads._ID);
                    final int displayNameIndex = cursor.getColumnIndex(
                            MediaStore.Downloads.DISPLAY_NAME);
                    final int id = cursor.getInt(rowIdIndex);
                    String filename = cursor.getString(displayNameIndex);
                    Uri downloadUri = Uri.withAppendedPath(
                            Uri.parse("content://media/external/downloads"), "" + id);
                    String tempPath =
                            FileUtil.copyUriToTempFile(
                                    ProtocolManager.getInstance().getHostProvider().getAppContext(),
                                    downloadUri, filename);
                    if (TextUtils.isEmpty(tempPath)) {
                        return null;
                    }
                    file = new File(tempPath);
                    return file;
                }
                return null;
            }
        } catch (Exception e) {
            return null;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * 没有本地文件，需要网络请求
     */
    public final void requestDocInfo(String wkId, String from) {
        // Posts a form DocInfoRequest built from wkId, false and 1. The new DocInfoCallback keeps
        // this helper and from, so later tasks can reach launcher and pass from to setDocInfo.
        DocInfoRequest request = new DocInfoRequest(wkId, false, 1);
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(),
                new DocInfoCallback(this, from));
    }

    /**
     * 高校文库： 请求文档信息
     */
    public final void requestOrgDocInfo(String wkId, String from) {
        // Posts a DocDetailRequest for wkId. SchoolDocInfoCallback also keeps wkId so it can fall
        // back to requestDocInfo with the same id and channel.
        DocDetailRequest request = new DocDetailRequest(wkId);
        HttpClientManager2.getInstance().postForm(request.getUrl(), request.getParams(),
                new SchoolDocInfoCallback(this, from, wkId));
    }
}
