/*
 * Presents a local folder browser for picking files to import, keeping the current folder, the
 * storage root, a stack of saved list scroll positions, the selected file paths and the shown
 * items. initStorageRoot picks the root and last saved folder and starts a scan. Results come back
 * through onScanResult, which records the shown list per folder in fileScanner's cache. Entering a
 * folder pushes the scroll position before scanning, and going back pops it while reusing the
 * cached parent list. initScanner must run before goBackOrExit, onScanResult or
 * toggleScanAllFolders, because they use fileScanner without a null check.
 */
package app.localimport;

import android.os.Environment;
import android.text.TextUtils;
import android.widget.ListView;

import importtask.ImportFilesTask;
import importtask.ImportQueue;
import importtask.ListScroller;
import importtask.ScanFolderTask;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.localwenku.importbook.model.WenkuFolderImportItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuFolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;
import app.util5.TaskExecutor2;

import scanner.FileScanner;

import importbook.ImportBooksView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Stack;

import stats2.ProtocolManager;

/**
 * ImportBrowserPresenter -- 本地导入文件夹浏览器 Presenter 层。
 *
 * 职责：
 *   1. 管理文件夹导航状态（currentPath / folderStack / storageRoot）
 *   2. 处理导航、扫描、选择、导入等核心业务逻辑
 *   3. 用户偏好读写通过 PrefsStore
 */
public class ImportBrowserPresenter {

    // ==================== 字段 ====================

    /** 文件扫描器 */
    public FileScanner fileScanner;

    /** 当前扫描任务 */
    public ScanFolderTask currentScanTask;

    /** MVP View 层接口引用 */
    public ImportBooksView view;

    /** 存储根路径 */
    public String storageRoot;

    /** 当前浏览的文件夹路径 */
    public String currentPath;

    /** 在根目录按返回键时的警示标志 */
    public boolean rootBackWarned;

    /** 下一次点击扫描按钮时是否执行"扫描全部子文件夹" */
    public boolean scanAllFolders;

    /** 导入队列管理器 */
    public ImportQueue importQueue;

    /** 文件夹导航栈，记录进入子文件夹前的列表滚动位置 */
    public Stack<ListScroller> folderStack;

    /** 已选文件路径列表 */
    public ArrayList<String> selectedPaths;

    /** 当前展示的文件列表 */
    public ArrayList<WenkuItem> displayedItems;

    // ==================== 构造函数 ====================

    /**
     * @param bookView  MVP View 层实例（ImportBooksView 的实现类）
     */
    public ImportBrowserPresenter(ImportBooksView bookView) {
        this.currentScanTask = null;
        // Both paths start at "/mnt" until initStorageRoot works out the real root.
        this.storageRoot = "/mnt";
        this.currentPath = "/mnt";
        this.rootBackWarned = false;
        // True means the next scan-button press scans every subfolder; toggleScanAllFolders flips
        // it on each press.
        this.scanAllFolders = true;
        this.importQueue = new ImportQueue();
        this.folderStack = new Stack<ListScroller>();
        this.selectedPaths = new ArrayList<String>();
        this.displayedItems = new ArrayList<WenkuItem>();

        this.view = bookView;
    }

    // ==================== 核心业务方法 ====================

    /**
     * 清理无效选择项：取消那些文件已不存在的选中项。
     */
    public void clearInvalidSelections() {
        // The edit panel is hidden before selections change, and the adapter is refreshed once
        // after the loop rather than per item.
        view.hideEditPanelView();

        for (WenkuItem item : displayedItems) {
            // Only book items whose file no longer exists are touched; folder items and existing
            // books keep their check state.
            if (item instanceof WenkuBookItem && !item.mExists) {
                WenkuBook book = ((WenkuBookItem) item).mBook;

                if (item.isChecked()) {
                    item.setChecked(false);
                    // The path is removed as the item is unchecked so selectedPaths keeps matching
                    // the checked items.
                    selectedPaths.remove(book.mPath);
                }
            }
        }

        view.adapterNotifyChange();
    }

    /**
     * 取消当前扫描任务。
     */
    public void cancelScan() {
        // A task that has already finished is left alone; null means no scan has started yet.
        if (currentScanTask != null && currentScanTask.running) {
            currentScanTask.cancel();
        }
    }

    /**
     * 返回上一级目录，或在根目录再次返回时退出页面。
     */
    public void goBackOrExit() {
        // At the root, the first back press only shows a toast and sets rootBackWarned; a second
        // consecutive press leaves the page.
        boolean atStorageRoot = storageRoot.equals(currentPath);

        if (atStorageRoot) {
            if (rootBackWarned) {
                view.animOut();
            } else {
                WenkuToast.showShort(
                    ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    R.string.import_error_backunderroot);
                rootBackWarned = true;
            }
            return;
        }

        // Resetting the flag away from the root means the warning is shown again the next time the
        // root is reached.
        rootBackWarned = false;

        view.setMyWenkuImportScanbtnText(R.string.scan);

        String parentPath = getParentPath(storageRoot, currentPath);

        // getParentPath gives null at the root or for a path with no slash, and "" for a path like
        // "/x"; in those cases nothing changes.
        if (!TextUtils.isEmpty(parentPath)) {
            // The cache for the folder being left is dropped, so entering it again triggers a
            // fresh scan.
            fileScanner.removeCachedItems(currentPath);
            List<WenkuItem> parentFiles = fileScanner.getCachedItems(parentPath);

            // With a cached parent list the view is restored and scrolled to the saved position;
            // otherwise the parent is rescanned. For example, going back from "/mnt/sdcard/books"
            // shows "/mnt/sdcard".
            if (parentFiles != null) {
                displayedItems.clear();
                displayedItems.addAll(parentFiles);
                view.updateViewStat();

                if (!folderStack.isEmpty()) {
                    view.scrollToPos(folderStack.pop());
                }
            } else {
                startScan(parentPath, "scan_one_folder");
            }

            currentPath = parentPath;
            updatePathText(shortenPath(parentPath));
        }
    }

    /**
     * 从用户偏好读取上次浏览的收藏路径。
     *
     * @param pathRoot  根路径，偏好中没有记录时作为默认值
     * @param defaultPath  默认路径
     * @return 收藏路径
     */
    public String loadFavoritePath(String pathRoot, String defaultPath) {
        // The saved folder is under "user_favorite_path", written by saveFavoritePath; pathRoot is
        // returned when nothing was saved.
        String favoritePath = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                .getString("user_favorite_path", pathRoot);

        // 收藏路径等于默认路径、而根路径不包含默认路径时，回退到根路径
        if (favoritePath.equals(defaultPath) && !pathRoot.contains(defaultPath)) {
            return pathRoot;
        }
        return favoritePath;
    }

    /**
     * 获取路径的父目录路径，已在根目录时返回 null。
     *
     * @param storageRoot  存储根路径
     * @param currentPath  当前路径
     * @return 父目录路径，或 null
     */
    public final String getParentPath(String storageRoot, String currentPath) {
        if (currentPath.equals(storageRoot)) {
            return null;
        }
        int lastSlash = currentPath.lastIndexOf("/");
        // The text before the last slash is the parent, e.g. "/mnt/sdcard" gives "/mnt". A path
        // with no slash gives null.
        return (-1 != lastSlash) ? currentPath.substring(0, lastSlash) : null;
    }

    /**
     * 将选中的文件列表提交导入。
     *
     * @param userFolder  目标用户文件夹
     */
    public void importSelected(WenkuFolder userFolder) {
        // The import task runs only when files are selected, but a logged-in user's queue is
        // processed even with nothing selected.
        if (selectedPaths.size() != 0) {
            TaskExecutor2.execute(new ImportFilesTask(view.getHandler(), userFolder, selectedPaths));
            view.showLoading(null,
                    ProtocolManager.getInstance().getHostProvider().getAppContext()
                            .getString(R.string.import_files_wait),
                    false,
                    true);
        }
        if (ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            importQueue.process();
        }
    }

    /**
     * 创建文件扫描器。
     */
    public void initScanner() {
        fileScanner = new FileScanner();
    }

    /**
     * ListView 点击事件处理。文件夹→进入并扫描；书籍→通知 View 处理。
     *
     * @param item    被点击的条目
     * @param listView  ListView 实例
     * @param items  当前列表数据
     */
    public void onItemClick(WenkuItem item, ListView listView, List<WenkuItem> items) {
        // The scroll position is pushed before scanning so goBackOrExit can pop it when returning
        // to this list.
        if (item instanceof WenkuFolderImportItem) {
            // 记录当前滚动位置
            folderStack.push(new ListScroller(listView));

            // clearSelection empties the passed list as well as the selection, so the old folder's
            // items disappear while the scan runs.
            clearSelection(items);
            clearInvalidSelections();

            startScan(((WenkuFolderImportItem) item).mFolder.folderKey, "scan_one_folder");
        } else if (item instanceof WenkuBookItem) {
            WenkuBook book = ((WenkuBookItem) item).mBook;

            view.dealLocalFile(
                    book.mTitle,
                    Integer.toString(book.mSize),
                    book.mExtName,
                    book.mPath);
        }
    }

    /**
     * 缩短显示路径：保留最后两级目录；路径中没有 "/" 时添加 "/" 前缀。
     *
     * @param fullPath  完整路径
     * @return 缩短后的显示路径
     */
    public final String shortenPath(String fullPath) {
        // The text from the second-to-last slash onward is kept. For example,
        // "/storage/emulated/0" has its last slash at 17 and the one before at 8, giving
        // "/emulated/0". "/mnt" has its only slash at 0 and is returned whole.
        int lastSlash = fullPath.lastIndexOf("/");
        if (-1 != lastSlash) {
            int subIndex;
            if (lastSlash > 0) {
                int secondLastSlash = fullPath.lastIndexOf("/", lastSlash - 1);
                subIndex = secondLastSlash;
            } else {
                subIndex = lastSlash;
            }
            int startIndex = subIndex;
            return fullPath.substring(startIndex);
        } else {
            // A bare name such as "sd" becomes "/sd".
            return "/" + fullPath;
        }
    }

    /**
     * 扫描结果回调处理：关闭加载弹窗，更新 UI，缓存当前列表。
     *
     * @param resultPath  扫描目标路径
     * @param scannedItems  扫描返回的文件列表
     */
    public void onScanResult(String resultPath, List<WenkuItem> scannedItems) {
        // The loading popup is closed whether or not the scan found anything.
        view.dismissLoading();

        // On a null or empty result, currentPath and the path text keep their old values and only
        // a toast is shown.
        if (scannedItems != null && scannedItems.size() > 0) {
            updatePathText(shortenPath(resultPath));

            currentPath = resultPath;
            // displayedItems is stored under resultPath; goBackOrExit and toggleScanAllFolders
            // read it back through getCachedItems.
            fileScanner.cacheItems(resultPath, displayedItems);

            view.setSelection(0);
            view.updateViewStat();
        } else {
            WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                    R.string.no_support_books);
        }
    }

    /**
     * 持久化当前浏览路径到用户偏好。
     */
    public void saveFavoritePath() {
        // commitString stores currentPath under the key loadFavoritePath reads.
        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getAppContext())
                .commitString("user_favorite_path", currentPath);
    }

    /**
     * 清空多选选中状态，并清空列表数据。
     *
     * @param items  ListView 数据列表
     */
    public final void clearSelection(List<WenkuItem> items) {
        // Checked book items are unchecked only when something is selected, and the selected count
        // shown is reset to zero.
        if (selectedPaths.size() > 0) {
            for (WenkuItem item : items) {
                if (item instanceof WenkuBookItem && item.isChecked()) {
                    item.toggle();
                }
            }
            selectedPaths.clear();
            view.updateSelectedText(selectedPaths.size());
            view.setEditImportLyPress(true);
        }
        // The list is cleared even when nothing was selected.
        items.clear();
        view.adapterNotifyChange();
    }

    /**
     * 初始化默认存储路径并开始首次扫描。
     */
    public void initStorageRoot() {
        // For example, with "/storage/emulated/0", an SD card and emulated storage, the root
        // climbs two levels to "/storage". Any root containing "/mnt" becomes "/mnt".
        storageRoot = Environment.getExternalStorageDirectory().getAbsolutePath();

        if (FileUtil.hasSdCard()) {
            storageRoot = Environment.getExternalStorageDirectory()
                    .getParent();
            if (Environment.isExternalStorageEmulated()) {
                storageRoot = new File(storageRoot).getParent();
            }
        }

        if (storageRoot.contains("/mnt")) {
            storageRoot = "/mnt";
        }

        // "/mnt" is passed as the default path, so a saved "/mnt" falls back to the root when the
        // root does not contain "/mnt".
        currentPath = loadFavoritePath(storageRoot, "/mnt");
        updatePathText(currentPath);
        startScan(currentPath, "scan_one_folder");
    }

    /**
     * 更新路径 TextView 的文本。
     *
     * @param path  要显示的路径
     */
    public void updatePathText(String path) {
        view.setMyWenkuImportPathText(path);
    }

    /**
     * 启动扫描任务。
     *
     * @param path      扫描路径
     * @param scanType  扫描类型（"scan_one_folder" 或 "scan_all_folder"）
     */
    public void startScan(String path, String scanType) {
        // 路径与扫描类型均为空时不执行
        if (TextUtils.isEmpty(path) && TextUtils.isEmpty(scanType)) {
            // Only when both are empty does it return; an empty path with a scan type still starts
            // a task.
            return;
        }

        // The task is kept in currentScanTask so cancelScan can stop it later.
        currentScanTask = new ScanFolderTask(view.getHandler(), path, scanType);
        TaskExecutor2.execute(currentScanTask);

        // Any scan type other than "scan_one_folder" shows the scan dialog instead of the loading
        // popup.
        if (scanType.equals("scan_one_folder")) {
            // 单一文件夹扫描：显示加载弹窗
            view.showLoading(null,
                    ProtocolManager.getInstance().getHostProvider().getAppContext()
                            .getString(R.string.scan_files_wait),
                    false,
                    true);
        } else {
            // 扫描全部子文件夹：显示扫描弹窗
            view.showScanDialog();
        }
    }

    /**
     * 处于"扫描全部子文件夹"结果中时，将扫描按钮设为"返回"并刷新列表。
     */
    public void resetScanButton() {
        // scanAllFolders is false right after a full scan has been started, so the button offers a
        // return to the folder view.
        if (!scanAllFolders) {
            view.setMyWenkuImportScanbtnText(R.string.back);
            view.updateViewStat();
            view.setSelection(0);
        }
    }

    /**
     * 切换"扫描全部子文件夹"模式。
     */
    public void toggleScanAllFolders() {
        // While true, a full scan of currentPath starts; otherwise the folder's cached list is
        // shown again, if there is one.
        if (scanAllFolders) {
            startScan(currentPath, "scan_all_folder");
            view.setMyWenkuImportScanbtnText(R.string.back);
            clearSelection(displayedItems);
        } else {
            view.setMyWenkuImportScanbtnText(R.string.scan);
            clearSelection(displayedItems);
            List<WenkuItem> cachedFiles = fileScanner.getCachedItems(currentPath);
            if (cachedFiles != null) {
                displayedItems.clear();
                displayedItems.addAll(cachedFiles);
                view.updateViewStat();
            }
        }
        // The flag is flipped after either branch, so each press alternates between the two modes.
        scanAllFolders = !scanAllFolders;
    }
}
