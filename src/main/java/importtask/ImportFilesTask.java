package importtask;

import android.os.Handler;

import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

/**
 * Adds the chosen files to the local library (into the given folder, or the root when it is
 * null), skipping files that are gone or already there, then sends message 3.
 */
public class ImportFilesTask implements Runnable {
    public final Handler handler;
    public final WenkuFolder folder;
    public final List<String> paths;

    public ImportFilesTask(Handler handler, WenkuFolder folder, List<String> paths) {
        this.handler = handler;
        this.folder = folder;
        // A copy: the caller clears its selection once the import is done.
        this.paths = paths == null ? new ArrayList<String>() : new ArrayList<String>(paths);
    }

    @Override
    public void run() {
        AccountManager.Services services = AccountManager.getInstance().getServices();
        if (services != null) {
            String uid = services.isLogin() ? services.getUid() : "";
            for (String path : paths) {
                File file = path == null ? null : new File(path);
                if (file == null || !file.isFile() || ScanFolderTask.isImported(path)) {
                    continue;
                }
                WenkuBook book = new WenkuBook(file.getAbsolutePath());
                book.mSize = (int) Math.min(Integer.MAX_VALUE, file.length());
                book.mFolderId = folder == null ? "0" : folder.folderId;
                book.mUid = uid;
                services.insertBook(book);
            }
        }
        if (handler != null) {
            handler.sendEmptyMessage(3);
        }
    }
}
