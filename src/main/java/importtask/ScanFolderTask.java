package importtask;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.baidu.chengpian.importmodule.localwenku.importbook.model.WenkuFolderImportItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import account.AccountManager;

/**
 * Scans a folder for documents that can be imported. "scan_one_folder" lists the folder's
 * sub-folders, then its documents, and sends them as message 0 with the path under
 * "scan_current_path"; any other type walks all sub-folders and sends the documents found as
 * message 2. A document already in the library is marked as existing.
 */
public class ScanFolderTask implements Runnable {
    public static final String SCAN_ONE_FOLDER = "scan_one_folder";

    public final Handler handler;
    public final String path;
    public final String scanType;
    public volatile boolean running;
    private volatile boolean cancelled;

    public ScanFolderTask(Handler handler, String path, String scanType) {
        this.handler = handler;
        this.path = path;
        this.scanType = scanType;
        this.running = true;
    }

    public void cancel() {
        cancelled = true;
        running = false;
    }

    @Override
    public void run() {
        try {
            ArrayList<WenkuItem> items = new ArrayList<WenkuItem>();
            File folder = path == null ? null : new File(path);
            boolean oneFolder = SCAN_ONE_FOLDER.equals(scanType);
            if (folder != null && folder.isDirectory()) {
                if (oneFolder) {
                    listFolder(folder, items);
                } else {
                    walk(folder, items);
                }
            }
            Message msg = Message.obtain(handler, oneFolder ? 0 : 2, items);
            Bundle data = new Bundle();
            data.putString("scan_current_path", path);
            msg.setData(data);
            if (handler != null) {
                handler.sendMessage(msg);
            }
        } finally {
            running = false;
        }
    }

    private void listFolder(File folder, List<WenkuItem> items) {
        File[] files = sorted(folder.listFiles());
        List<WenkuItem> books = new ArrayList<WenkuItem>();
        for (File file : files) {
            if (cancelled) {
                break;
            }
            if (file.isHidden()) {
                continue;
            }
            if (file.isDirectory()) {
                WenkuFolder wenkuFolder = new WenkuFolder();
                wenkuFolder.folderKey = file.getAbsolutePath();
                wenkuFolder.folderName = file.getName();
                wenkuFolder.name = file.getName();
                File[] children = file.listFiles();
                wenkuFolder.folderNum = children == null ? 0 : children.length;
                items.add(new WenkuFolderImportItem(wenkuFolder));
            } else if (isDocument(file)) {
                books.add(bookItem(file));
            }
        }
        items.addAll(books);
    }

    private void walk(File folder, List<WenkuItem> items) {
        for (File file : sorted(folder.listFiles())) {
            if (cancelled) {
                return;
            }
            if (file.isHidden()) {
                continue;
            }
            if (file.isDirectory()) {
                walk(file, items);
            } else if (isDocument(file)) {
                items.add(bookItem(file));
            }
        }
    }

    private static File[] sorted(File[] files) {
        if (files == null) {
            return new File[0];
        }
        Arrays.sort(files, (a, b) -> a.getName().compareToIgnoreCase(b.getName()));
        return files;
    }

    private static boolean isDocument(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot > 0 && file.length() > 0
                && FileTypeUtils.isSupported(name.substring(dot + 1).toLowerCase(Locale.ROOT));
    }

    private static WenkuBookItem bookItem(File file) {
        WenkuBook book = new WenkuBook(file.getAbsolutePath());
        book.mSize = (int) Math.min(Integer.MAX_VALUE, file.length());
        WenkuBookItem item = new WenkuBookItem(book);
        item.mExists = isImported(book.mPath);
        return item;
    }

    static boolean isImported(String path) {
        AccountManager.Services services = AccountManager.getInstance().getServices();
        return services != null && services.getBookCount("", path, "") > 0;
    }
}
