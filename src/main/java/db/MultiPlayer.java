package db;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.mydocument.base.model.WenkuFolderItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import ReaderServices.PreferenceHelper;
import account.AccountManager;

/**
 * The folders of the user's offline library, kept as JSON in the app's settings. The root folder
 * has id "0"; a document belongs to the folder named by its mFolderId.
 */
public class MultiPlayer {

    private static final String KEY_FOLDERS = "offline_wenku_folders";

    private static final Object LOCK = new Object();

    private static List<WenkuFolder> readAll() {
        String json = PreferenceHelper.getInstance().getString(KEY_FOLDERS, "");
        if (TextUtils.isEmpty(json)) {
            return new ArrayList<>();
        }
        try {
            List<WenkuFolder> folders = JSON.parseArray(json, WenkuFolder.class);
            return folders == null ? new ArrayList<WenkuFolder>() : folders;
        } catch (Exception e) {
            return new ArrayList<>();
        }
    }

    private static void writeAll(List<WenkuFolder> folders) {
        PreferenceHelper.getInstance().putString(KEY_FOLDERS, JSON.toJSONString(folders));
    }

    /**
     * The folders directly under parentId, newest first when order is 0 and oldest first
     * otherwise.
     */
    public ArrayList<WenkuFolder> queryFolders(String parentId, int order) {
        ArrayList<WenkuFolder> result = new ArrayList<>();
        synchronized (LOCK) {
            for (WenkuFolder folder : readAll()) {
                if (TextUtils.equals(folder.parentId, parentId)) {
                    folder.resolveName();
                    result.add(folder);
                }
            }
        }
        Collections.sort(result, (a, b) -> order == 0 ? Long.compare(b.createTime, a.createTime)
                : Long.compare(a.createTime, b.createTime));
        return result;
    }

    /** Makes a folder under parentId; a name already used there gives no second folder. */
    public WenkuFolder createFolder(String parentId, String name, boolean local) {
        synchronized (LOCK) {
            List<WenkuFolder> folders = readAll();
            for (WenkuFolder folder : folders) {
                if (TextUtils.equals(folder.parentId, parentId) && TextUtils.equals(folder.name, name)) {
                    return folder;
                }
            }
            String uid = AccountManager.getInstance().getUserService().getUid();
            WenkuFolder folder = new WenkuFolder(name, uid, parentId);
            long now = System.currentTimeMillis();
            folder.folderId = "local_" + now;
            folder.createTime = now / 1000;
            folder.modifyTime = now / 1000;
            folder.folderSource = local ? 1 : 0;
            folders.add(folder);
            writeAll(folders);
            return folder;
        }
    }

    /** Gives the folder a new name; false when there is no such folder. */
    public boolean renameFolder(String folderId, String name) {
        synchronized (LOCK) {
            List<WenkuFolder> folders = readAll();
            for (WenkuFolder folder : folders) {
                if (TextUtils.equals(folder.folderId, folderId)) {
                    folder.name = name;
                    folder.folderName = name;
                    folder.modifyTime = System.currentTimeMillis() / 1000;
                    writeAll(folders);
                    return true;
                }
            }
        }
        return false;
    }

    /** Removes the folder's entry; its documents are the caller's to move or delete. */
    public void deleteFolder(String folderId) {
        synchronized (LOCK) {
            List<WenkuFolder> folders = readAll();
            for (int i = folders.size() - 1; i >= 0; i--) {
                if (TextUtils.equals(folders.get(i).folderId, folderId)) {
                    folders.remove(i);
                }
            }
            writeAll(folders);
        }
    }

    /** Counts the documents of a folder into its entry. */
    public void setDocCount(String folderId, int count) {
        synchronized (LOCK) {
            List<WenkuFolder> folders = readAll();
            for (WenkuFolder folder : folders) {
                if (TextUtils.equals(folder.folderId, folderId)) {
                    folder.docNum = count;
                }
            }
            writeAll(folders);
        }
    }

    /**
     * Puts the documents into the folder and saves them; folders in the list move under it.
     */
    public void moveToFolder(String folderId, List<?> items) {
        if (items == null) {
            return;
        }
        List<WenkuFolder> movedFolders = new ArrayList<>();
        for (Object item : items) {
            if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null) {
                ((WenkuBookItem) item).mBook.mFolderId = folderId;
                AccountManager.getInstance().getAppProvider().insertBook(((WenkuBookItem) item).mBook);
            } else if (item instanceof WenkuFolderItem && ((WenkuFolderItem) item).mFolder != null) {
                movedFolders.add(((WenkuFolderItem) item).mFolder);
            }
        }
        if (movedFolders.isEmpty()) {
            return;
        }
        synchronized (LOCK) {
            List<WenkuFolder> folders = readAll();
            for (WenkuFolder folder : folders) {
                for (WenkuFolder moved : movedFolders) {
                    if (TextUtils.equals(folder.folderId, moved.folderId) && !TextUtils.equals(folder.folderId, folderId)) {
                        folder.parentId = folderId;
                    }
                }
            }
            writeAll(folders);
        }
    }
}
