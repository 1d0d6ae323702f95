/*
 * Fetches and installs the patch package. PatchFetchCallback merges a fetch result's package lists
 * and dispatches them through PatchManager into the app cache directory. PatchDownloadCallback
 * passes each reported file path to the patch listener's installPatch. Steps are logged and
 * reported through ProtocolManager's patch listener. The cacheDir static, set once at class load,
 * is shared by both callbacks.
 */
package app.hotfix;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.searchbox.pms.bean.PackageInfo;

import component.toolkit.utils.App;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.pkg.listener.PackageCallbackImpl;
import app.pkg.listener.ResultHandlerImpl;

import model.ErrorInfo;
import model.FetchResult;

import stats2.ProtocolManager;

import download.RequestParams;

import patch.PatchInfo;
import patch.PatchManager;

import util.CollectionUtils;

public class PatchPackage extends PatchInfo.PatchItem {

    /**
     * Stays null when getCacheDir returns null; downloads then keep the default save path and no
     * patch is installed.
     */
    public static String cacheDir;
    // 初始化静态变量
    static {
        // 使用内部存储的缓存目录
        File cacheDirFile = App.getInstance().app.getCacheDir();

        // 如果获取到的缓存目录文件不为空，则获取绝对路径
        if (cacheDirFile != null) {
            cacheDir = cacheDirFile.getAbsolutePath();
        }
    }

    /**
     * Instantiates a new Patch package.
     */
    public PatchPackage() {
        super("381", "com.baidu.titan.patch", new PatchFetchCallback());
    }

    public static String getCacheDirPath() {
        return cacheDir;
    }

    public static class PatchFetchCallback extends ResultHandlerImpl {

        /**
         * Fetch errors are ignored here: nothing is logged or dispatched.
         */
        @Override
        public void onResult(ErrorInfo info) {
        }

        @Override
        public void onEvent(FetchResult data) {
            LogUtils2.log("----hotfix---onResultData--");
            final List<PackageInfo> mergeList = new ArrayList<>();
            if (!CollectionUtils.isEmpty(data.packages)) {
                mergeList.addAll(data.packages);
            }
            if (!CollectionUtils.isEmpty(data.extraPackages)) {
                mergeList.addAll(data.extraPackages);
            }
            // The merged list is logged as JSON before the emptiness check, so an empty result is
            // still recorded.
            ProtocolManager.getInstance().getPatchListener().logPatchStep("onResultData", "mergeList=" + JSON.toJSONString(mergeList));

            // Unlike the font flow, an empty list ends here with no further call or event.
            if (!CollectionUtils.isEmpty(mergeList)) {
                RequestParams params = new RequestParams();
                if (!TextUtils.isEmpty(cacheDir)) {
                    params.savePath = cacheDir;
                }
                PatchManager.getInstance().dispatch(mergeList, params, new PatchDownloadCallback());
            }
        }
    }

    public static class PatchDownloadCallback extends PackageCallbackImpl {

        @Override
        public void onDownloadFailed(PackageInfo item, ErrorInfo errorInfo) {
            LogUtils2.log("----hotfix---onDownloadSuccess--" + item.filePath);
            ProtocolManager.getInstance().getPatchListener().logPatchStep("onDownloadSuccess", "info=" + item);
            // Installation is gated on cacheDir rather than on the file path, so a missing cache
            // directory skips every patch.
            if (!TextUtils.isEmpty(cacheDir)) {
                ProtocolManager.getInstance().getPatchListener().installPatch(item.filePath);
            }
        }

        @Override
        public void onInstallFailed(PackageInfo item, ErrorInfo errorInfo) {
            LogUtils2.log("----hotfix---onDownloadError--" + errorInfo.message);
            ProtocolManager.getInstance().getPatchListener().logPatchStep("onDownloadError", "errorInfo=" + errorInfo);
        }
    }
}
