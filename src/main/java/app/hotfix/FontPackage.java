/*
 * Fetches, downloads and unpacks the font package. The constructor registers the item's id and
 * package name with a FontFetchCallback. When a fetch result arrives, its package lists are merged
 * and dispatched through PatchManager into the app files directory. PatchDownloadCallback then
 * hands a matching file path to doInstallFont, which runs a FontUnzipTask on TaskExecutor2. Fetch
 * errors, an empty result and install failures send event 262 with false; the unzip task sends it
 * with true once unpacked.
 */
package app.hotfix;

import android.text.TextUtils;

import app.pkg.listener.PackageCallbackImpl;
import app.pkg.listener.ResultHandlerImpl;

import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.pms.bean.PackageInfo;

import component.toolkit.utils.App;

import app.util5.TaskExecutor2;

import download.RequestParams;

import model.ErrorInfo;
import model.FetchResult;

import java.util.ArrayList;
import java.util.List;

import patch.PatchInfo;
import patch.PatchManager;

import util.CollectionUtils;

public class FontPackage extends PatchInfo.PatchItem {

    /**
     * Read once at class load from the application context's files directory, and later used as
     * the download save path.
     */
    public static String filesDir = App.getInstance().app.getFilesDir().toString();

    /**
     * Instantiates a new Patch item.
     */
    public FontPackage() {
        super("383", "com.baidu.chengpian.editorfont", new FontFetchCallback());
    }

    public static String getFilesDirPath() {
        return filesDir;
    }

    /**
     * @param filePath zip
     */
    public static void installFont2(String filePath) {
        doInstallFont(filePath);
    }

    /**
     * Hands a FontUnzipTask to TaskExecutor2; a null or empty path is only logged and sends no
     * event 262 at all.
     */
    public static void doInstallFont(String filePath) {
        LogUtils2.i("devuser", "installFont() called with: filePath = [" + filePath + "]");
        if (!TextUtils.isEmpty(filePath)) {
            TaskExecutor2.execute(new FontUnzipTask(filePath));
        }
    }

    public static class FontFetchCallback extends ResultHandlerImpl {
        @Override
        public void onResult(ErrorInfo info) {
            super.onResult(info);
            EventDispatcher.getInstance().sendEvent(new Event(262, false));
            LogUtils2.i("devuser", "onFetchError: " + info.message);
        }

        @Override
        public void onEvent(FetchResult data) {
            super.onEvent(data);
            LogUtils2.i("devuser", "onResultData: " + data.toString());
            // Merges packages then extraPackages into one list; either one is skipped when empty.
            final List<PackageInfo> mergeList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(data.packages)) {
                mergeList.addAll(data.packages);
            }
            if (!CollectionUtils.isEmpty(data.extraPackages)) {
                mergeList.addAll(data.extraPackages);
            }

            if (!CollectionUtils.isEmpty(mergeList)) {
                RequestParams params = new RequestParams();
                String appFilePath = FontPackage.getFilesDirPath();
                // The save path is only set when the directory string is non-empty; otherwise
                // RequestParams keeps its default.
                if (!TextUtils.isEmpty(appFilePath)) {
                    params.savePath = appFilePath;
                }
                PatchManager.getInstance().dispatch(mergeList, params, new PatchDownloadCallback());
            } else {
                EventDispatcher.getInstance().sendEvent(new Event(262, false));
            }
        }
    }

    public static class PatchDownloadCallback extends PackageCallbackImpl {
        @Override
        public void onDownloadFailed(PackageInfo item, ErrorInfo errorInfo) {
            super.onDownloadFailed(item, errorInfo);
            LogUtils2.i("devuser", "onDownloadSuccess: ");
            // Only the package with the name given to the constructor is unpacked; other packages
            // in the merged list are ignored here.
            if (TextUtils.equals(item.packageName, "com.baidu.chengpian.editorfont")) {
                installFont2(item.filePath);
            }
        }

        @Override
        public void onInstallFailed(PackageInfo item, ErrorInfo errorInfo) {
            super.onInstallFailed(item, errorInfo);
            LogUtils2.i("devuser", "onDownloadError: ");
            // An install failure sends event 262 with false, the same as a fetch error.
            EventDispatcher.getInstance().sendEvent(new Event(262, false));
        }
    }
}
