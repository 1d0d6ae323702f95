package presenter;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.mydocument.base.model.WenkuFolderItem;
import com.baidu.chengpian.mydocument.offline.view.MultiPlayer;
import com.baidu.chengpian.mydocument.offline.view.adapter.OfflineItemPresenter;
import com.baidu.chengpian.mydocument.offline.view.adapter.OfflineRecyclerAdapter;
import com.baidu.chengpian.uniformcomponent.listener.IBasicDataLoadListener;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.ArrayList;
import java.util.List;

import ReaderServices.MainThreadHandler;
import account.AccountManager;
import component.toolkit.utils.toast.WenkuToast;
import services.ServiceLocator;

/**
 * One folder page of the offline library: it lists the folder's sub-folders and the documents
 * kept on this device in it, opens them, and makes, renames, deletes and collects them. The root
 * folder has id "0" and level 0; folders can be made only there.
 */
public class OfflinePresenter implements OfflineItemPresenter {

    public static final String ARG_FOLDER_ID = "folder_id";
    public static final String ARG_FOLDER_NAME = "folder_name";
    public static final String ARG_FOLDER_LEVEL = "folder_level";

    private final MultiPlayer view;

    public String folderId = "0";
    public WenkuFolder currentFolder = rootFolder();
    public int folderLevel;
    public boolean isLoading;

    public OfflinePresenter(MultiPlayer view) {
        this.view = view;
    }

    private static WenkuFolder rootFolder() {
        WenkuFolder folder = new WenkuFolder();
        folder.folderId = "0";
        return folder;
    }

    /** Whether a document belongs to the folder; documents without a folder belong to the root. */
    private static boolean inFolder(WenkuBook book, String folderId) {
        String bookFolder = book.mFolderId;
        if (TextUtils.isEmpty(bookFolder) || "-1".equals(bookFolder)) {
            bookFolder = "0";
        }
        return bookFolder.equals(folderId);
    }

    /** Reads the folder this page shows from its arguments; none means the root. */
    public void parseArguments(Bundle args) {
        String name = null;
        if (args != null) {
            folderId = args.getString(ARG_FOLDER_ID, "0");
            name = args.getString(ARG_FOLDER_NAME);
            folderLevel = args.getInt(ARG_FOLDER_LEVEL, 0);
        }
        currentFolder = rootFolder();
        currentFolder.folderId = folderId;
        currentFolder.name = name;
        currentFolder.folderName = name;
        if (view != null) {
            view.setTitleTitle("0".equals(folderId) ? "" : name);
        }
    }

    /** Reads the folder's content off the main thread and hands it to the page. */
    public void loadOfflineData(final String folderId) {
        isLoading = true;
        MainThreadHandler.runInBackground(() -> {
            final ArrayList<WenkuItem> items = new ArrayList<>();
            List<WenkuItem> books = ServiceLocator.getInstance().getDocService().getLocalBooks();
            for (WenkuFolder folder : new db.MultiPlayer().queryFolders(folderId, 0)) {
                int count = 0;
                if (books != null) {
                    for (WenkuItem item : books) {
                        if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null
                                && inFolder(((WenkuBookItem) item).mBook, folder.folderId)) {
                            count++;
                        }
                    }
                }
                folder.docNum = count;
                items.add(new WenkuFolderItem(folder));
            }
            if (books != null) {
                for (WenkuItem item : books) {
                    if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null
                            && inFolder(((WenkuBookItem) item).mBook, folderId)) {
                        items.add(item);
                    }
                }
            }
            MainThreadHandler.runOnMainThread(() -> {
                isLoading = false;
                if (view != null) {
                    view.loadOfflineDataSuccess(items);
                }
            });
        });
    }

    /** A folder opens as a new page one level down; a document opens in the reader. */
    public void openItem(WenkuItem item, Context context) {
        if (item instanceof WenkuFolderItem && ((WenkuFolderItem) item).mFolder != null) {
            WenkuFolder folder = ((WenkuFolderItem) item).mFolder;
            Bundle args = new Bundle();
            args.putString(ARG_FOLDER_ID, folder.folderId);
            args.putString(ARG_FOLDER_NAME, folder.folderName != null ? folder.folderName : folder.name);
            args.putInt(ARG_FOLDER_LEVEL, folderLevel + 1);
            if (view != null) {
                view.startNewFragment(args);
            }
        } else if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null) {
            ServiceLocator.getInstance().getReaderManager().openBook(context, ((WenkuBookItem) item).mBook, false);
        }
    }

    public void createFolder(String parentId, String name, boolean local) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        new db.MultiPlayer().createFolder(parentId, name.trim(), local);
        loadOfflineData(folderId);
    }

    public void renameFolder(String folderId, String name) {
        if (TextUtils.isEmpty(name)) {
            return;
        }
        new db.MultiPlayer().renameFolder(folderId, name.trim());
        loadOfflineData(this.folderId);
    }

    /**
     * Deletes the documents, and the folders with the documents in them, from this device; the
     * files go too when removeFile is set.
     */
    public void deleteItems(String folderId, List<?> items, boolean removeFile) {
        if (items == null || items.isEmpty()) {
            return;
        }
        List<WenkuItem> books = ServiceLocator.getInstance().getDocService().getLocalBooks();
        for (Object item : items) {
            if (item instanceof WenkuBookItem && ((WenkuBookItem) item).mBook != null) {
                ServiceLocator.getInstance().getDocService().deleteBook(((WenkuBookItem) item).mBook, removeFile);
            } else if (item instanceof WenkuFolderItem && ((WenkuFolderItem) item).mFolder != null) {
                String id = ((WenkuFolderItem) item).mFolder.folderId;
                if (books != null) {
                    for (WenkuItem book : books) {
                        if (book instanceof WenkuBookItem && ((WenkuBookItem) book).mBook != null
                                && inFolder(((WenkuBookItem) book).mBook, id)) {
                            ServiceLocator.getInstance().getDocService().deleteBook(((WenkuBookItem) book).mBook, removeFile);
                        }
                    }
                }
                new db.MultiPlayer().deleteFolder(id);
            }
        }
        loadOfflineData(folderId);
    }

    public void collectBook(WenkuBookItem item, Fragment page, Context context) {
        List<WenkuBookItem> items = new ArrayList<>();
        items.add(item);
        collectBooks(items, page, context);
    }

    /** Adds the documents to the user's collection; the answer comes as a toast. */
    public void collectBooks(List<WenkuBookItem> items, Fragment page, final Context context) {
        StringBuilder ids = new StringBuilder();
        for (WenkuBookItem item : items) {
            if (item != null && item.mBook != null && !TextUtils.isEmpty(item.mBook.mWkId)) {
                if (ids.length() > 0) {
                    ids.append(",");
                }
                ids.append(item.mBook.mWkId);
            }
        }
        if (ids.length() == 0) {
            WenkuToast.showShort(context, "本地文档暂不支持收藏");
            return;
        }
        ServiceLocator.getInstance().getDocManager().collectDocs(ids.toString(), new IBasicDataLoadListener<Object, String>() {
            @Override
            public void onSuccess(Object result) {
                WenkuToast.showShort(context, "文档收藏成功");
            }

            @Override
            public void onFailed(int errorCode, String failMsg) {
                WenkuToast.showShort(context, "文档收藏失败");
            }
        });
    }

    /** Folders can't be moved into folders, so a selection with a folder in it is refused. */
    public boolean checkMovable(OfflineRecyclerAdapter adapter) {
        if (adapter == null) {
            return false;
        }
        for (int i = 0; i < adapter.getItemCount(); i++) {
            WenkuItem item = adapter.getItem(i);
            if (item instanceof WenkuFolderItem && item.isChecked()) {
                WenkuToast.showShort(view != null ? view.getContext() : null, "文件夹不支持移动");
                return false;
            }
        }
        return true;
    }

    @Override
    public void updateDownloadProgress(WenkuBook book, Context context) {
        if (book != null) {
            AccountManager.getInstance().getDownloadService().download(context, book, "offline_wenku", -1);
        }
    }
}
