/*
 * Builds file-share requests for a document and routes them by channel name. shareFile reduces the
 * path to its file name for the two message channels. For those, the ShareContent path is rebuilt
 * from StoragePaths according to the Android SDK level and handed to the inherited launcher with
 * code 1 or 3. The email channel passes the full path to EmailShareUtil instead.
 */
package share3;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;

import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import java.io.File;

import app.config3.StoragePaths;
import app.docinfo.api.ShareCallback;
import app.share5.ShareContent;
import app.util2.EmailShareUtil;

public class FileShareProvider extends ShareProvider {

    public FileShareProvider(ShareCallback launcher) {
        super(launcher);
    }

    private void shareFileViaQq(WenkuBook wenkuBook, String fileName) {

        ShareContent shareContent = new ShareContent();

        // The extension is the text after the last dot of fileName, else mExtName, else "doc". For
        // example, "notes.pdf" gives "pdf", and "notes" with a null mExtName gives "doc".
        int lastSlashIndex = fileName.lastIndexOf(".");
        if (lastSlashIndex != -1) {
            shareContent.fileExtension = fileName.substring(lastSlashIndex + 1);
        } else {

            String ext = wenkuBook.mExtName;

            if (ext == null) {
                shareContent.fileExtension = "doc";
            } else {
                shareContent.fileExtension = ext;
            }
        }

        shareContent.displayMode = 1;
        shareContent.title = wenkuBook.mTitle;

        shareContent.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), (wenkuBook.mTitle));

        // Since only the name is kept, the file must already be in editDir below Android Q, or in
        // the external "temp" directory from Q on; otherwise the built path names a different
        // location.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            shareContent.filePath = StoragePaths.editDir + "/" + fileName;
        } else {
            shareContent.filePath = StoragePaths.getExternalDir("temp") + "/" + fileName;
        }

        // Remove an existing local copy named after the title and extension
        try {
            // Dots are stripped from the extension, so title "Notes" with extension "pdf" targets
            // Notes.pdf in the shared file's directory. The equals check spares the shared file
            // itself when its name is already title plus extension. Exceptions are only printed,
            // so the share still goes ahead.
            File cpShareFile = new File(shareContent.filePath.subSequence(0, shareContent.filePath.lastIndexOf("/")).toString(),
                    shareContent.title + "." + shareContent.fileExtension.replace(".", ""));
            if (cpShareFile.exists() && !cpShareFile.equals(new File(shareContent.filePath))) {
                cpShareFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        shareContent.linkUrl = "https://www.library.example";

        if (launcher != null) {
            launcher.startShare(3, shareContent);
        }
    }

    private void shareFileViaWeixin(WenkuBook wenkuBook, String fileName) {

        ShareContent shareContent = new ShareContent();

        shareContent.displayMode = 1;
        // Both ".pdf" and "pdf" give "Title.pdf", and a null or empty mExtName leaves the bare
        // title. Unlike the other path, fileName's own extension is never read here.
        if (!TextUtils.isEmpty(wenkuBook.mExtName)) {
            shareContent.title = wenkuBook.mTitle + "." + wenkuBook.mExtName.replace(".", "");
        } else {
            shareContent.title = wenkuBook.mTitle;
        }
        shareContent.summary = String.format(WKApplication.instance().getString(R.string.sns_new_share_content), wenkuBook.mTitle);
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            shareContent.filePath = StoragePaths.editDir + "/" + fileName;
        } else {
            shareContent.filePath = StoragePaths.getExternalDir("temp") + "/" + fileName;
        }
        shareContent.linkUrl = "https://www.library.example";

        if (launcher != null) {
            launcher.startShare(1, shareContent);
        }
    }

    /**
     * Both overrides have empty bodies, so calling them on this class has no effect.
     */
    @Override
    public void shareTo(Context context, WenkuBook wenkuBook, String actionId, String shareSource) {
    }

    @Override
    public void shareToChannel(Activity activity, WenkuBook wenkuBook, String channel) {
    }

    /**
     * Switching on a null channel throws NullPointerException, and an unmatched channel does
     * nothing. The email branch needs context to be an Activity, or the cast throws
     * ClassCastException; it is also the only branch that keeps filePath's directory.
     */
    public void shareFile(Context context, WenkuBook wenkuBook, String channel, String filePath) {

        File shareFile = new File(filePath);

        switch (channel) {
            case "\u5fae\u4fe1":
                shareFileViaWeixin(wenkuBook, shareFile.getName());
                break;
            case "QQ":
                shareFileViaQq(wenkuBook, shareFile.getName());
                break;
            case "\u90ae\u7bb1": {
                EmailShareUtil.shareFileByEmail((Activity) context, shareFile.getPath());
                break;
            }
            default:
                break;
        }
    }
}
