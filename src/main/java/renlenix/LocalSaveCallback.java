/*
 * Handles the convert action's download result. It records the downloaded file on the shared book
 * and opens it through the shelf manager, with no share platform.
 */
package renlenix;

import android.app.Activity;

import app.account.ServiceRegistry;
import app.download.StatusCallback;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.File;

public class LocalSaveCallback extends StatusCallback {
    public final ShareDialogListener listener;

    public LocalSaveCallback(ShareDialogListener listener) {
        this.listener = listener;
    }

    @Override
    public void onSuccess(int status, String localFilePath) {
        // A non-Activity context skips everything, since openBook needs an Activity.
        if (listener.shareController.context instanceof Activity) {
            if (status == 0 && localFilePath != null) {
                try {
                    // These fields change the controller's book itself, so later actions on the
                    // same controller see it as a local file.
                    listener.shareController.book.isLocalFile = true;
                    listener.shareController.book.loaclFilePath = localFilePath;
                    // 文件大小
                    listener.shareController.book.mSize = (int) FileUtil.getFileSize(new File(localFilePath));
                    // The int cast of the file size above wraps for files over 2,147,483,647
                    // bytes.
                    ServiceRegistry.getInstance().getShelfManager().openBook((Activity) listener.shareController.context, listener.shareController.book);
                } catch (Exception e) {
                    // Any failure while setting fields or opening is printed and swallowed, so the
                    // user gets no message.
                    e.printStackTrace();
                }
            }
        }
    }
}
