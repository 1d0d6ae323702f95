/*
 * Reads the hybrid offline-package config from the app's files directory and keeps only the
 * modules allowed on this build. Each kept module gets a display name, a download status and the
 * path of its unpacked directory or zip. The filtered list lives in mModules. readModuleConfig
 * refills that list and then calls its Task2. deleteModule removes a module's files from disk and
 * calls its Task2 only when the removal succeeds.
 */
package com.baidu.chengpian.debugtool.wktools.hybridcache;

import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;

import component.toolkit.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import app.config4.ResourceRegistry;
import stats2.ProtocolManager;
import stats2.Task2;

public class HybridCachePresenter {

    /**
     * The same list instance is returned by getCachedModules and is cleared and refilled in place,
     * so anyone holding the reference sees each reload.
     */
    public List<DebugHybridCachePage.HybridCacheBean.DataBean> mModules;

    public static final String ZIP_FILE_SUFFIX = ".zip";
    public static final String HYBRID_CONFIG_FILE = "hybrid.cfg";
    public static final String CONNECTOR = "_";

    public HybridCachePresenter() {
        mModules = new ArrayList<>();
    }

    public void readModuleConfig(Task2 task2) {

        // Any exception, such as a missing file or bad JSON, is swallowed. This also skips task2,
        // and mModules keeps its previous contents.
        try {
            Context context = ProtocolManager.getInstance().getHostProvider().getContext();
            String hybridCacheCfgPath = context.getFilesDir() + File.separator + "hybrid_cache" +
                    File.separator + HYBRID_CONFIG_FILE;
            String cfg = FileUtils.readFile(hybridCacheCfgPath);
            DebugHybridCachePage.HybridCacheBean hybridCacheBean = JSON.parseObject(cfg,
                    DebugHybridCachePage.HybridCacheBean.class);

            // A null, empty or entry-less config leaves the old list untouched rather than
            // clearing it, but task2 still runs.
            if (hybridCacheBean != null && hybridCacheBean.data != null && hybridCacheBean.data.size() > 0) {
                // Clearing happens only after a non-empty config has parsed, so a bad read never
                // empties the list.
                mModules.clear();
                for (DebugHybridCachePage.HybridCacheBean.DataBean dataBean : hybridCacheBean.data) {
                    if (!isValidModule(dataBean)) {
                        continue;
                    }
                    fillModuleData(dataBean);
                    mModules.add(dataBean);
                }
            }

            if (task2 != null) {
                task2.call();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Looks first for a directory named moduleId, "_" and latestVersion under hybrid_cache, then
     * for the zip of the same name. For example, module 25026 at version 3 maps to
     * hybrid_cache/25026_3 with status 2, or to hybrid_cache/25026_3.zip with status 1; if neither
     * exists, status stays 0.
     */
    private void fillModuleData(DebugHybridCachePage.HybridCacheBean.DataBean dataBean) {

        dataBean.moduleName = getModuleNameById(dataBean.moduleId);
        dataBean.downloadStatus = 0;
        dataBean.filePath = "";
        // 封装数据, 如果离线包已下载, 找到对应文件的路径地址
        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        String hybridCacheDir = context.getFilesDir() + File.separator + "hybrid_cache";
        String moduleDirName = dataBean.moduleId + CONNECTOR + dataBean.latestVersion;

        String hybridMuduleDir = hybridCacheDir + File.separator + moduleDirName;
        File file = new File(hybridMuduleDir);
        if (file.exists() && file.isDirectory()) {
            dataBean.filePath = hybridMuduleDir;
            dataBean.downloadStatus = 2;
        }
        // The zip is checked only when no directory matched, so a directory wins when both exist.
        if (TextUtils.isEmpty(dataBean.filePath)) {
            String zipFileName = moduleDirName + ZIP_FILE_SUFFIX;
            String zipFile = hybridCacheDir + File.separator + zipFileName;
            File zip = new File(zipFile);
            if (zip.exists() && zip.isFile()) {
                dataBean.filePath = zipFile;
                dataBean.downloadStatus = 1;
            }
        }
        if (TextUtils.isEmpty(dataBean.filePath)) {
            // This placeholder is not a real path. deleteModule's exists check turns it into a
            // "does not exist" toast instead of a delete.
            dataBean.filePath = "未找到已下载离线包";
        }
    }

    /**
     * Rejects a module when androidForbidOffline is "1", when ResourceRegistry does not allow its
     * id, or when the installed version name appears in androidForbidVersion. Any exception during
     * these checks also rejects it.
     */
    private boolean isValidModule(DebugHybridCachePage.HybridCacheBean.DataBean dataBean) {
        try {
            if ("1".equals(dataBean.androidForbidOffline)) {
                return false;
            }
            if (!ResourceRegistry.isAllowedPage(dataBean.moduleId)) {
                return false;
            }
            if (dataBean.androidForbidVersion != null && dataBean.androidForbidVersion.size() >= 1) {
                String localVersion = DeviceUtils2.getVersionName(ProtocolManager.getInstance().getHostProvider().getContext());
                if (dataBean.androidForbidVersion.contains(localVersion)) {
                    return false;
                }
            }
        } catch (Exception e) {
            return false;
        }

        return true;
    }

    public void deleteModule(DebugHybridCachePage.HybridCacheBean.DataBean dataBean,
                             Task2 task2) {

        // A null bean or an empty path returns silently, with no toast and no callback.
        if (dataBean == null || TextUtils.isEmpty(dataBean.filePath)) {
            return;
        }

        final File downloadFile = new File(dataBean.filePath);
        if (!downloadFile.exists()) {
            ToastUtils2.showCenterToast(dataBean.moduleName + "离线包不存在!");
            return;
        }

        boolean result = FileUtil.deleteFileOrDirectory(downloadFile.getAbsolutePath());
        // Every outcome shows a toast naming the module, but task2 runs only after a successful
        // delete, so a failure leaves the list as it was.
        if (result) {
            ToastUtils2.showCenterToast(dataBean.moduleName + "离线包删除成功!");
            if (task2 != null) {
                task2.call();
            }
        } else {

            ToastUtils2.showCenterToast(dataBean.moduleName + "离线包删除失败!");
        }
    }

    @NonNull
    public List<DebugHybridCachePage.HybridCacheBean.DataBean> getCachedModules() {
        return mModules;
    }

    /**
     * Compares the id against a fixed set of known ids by string equality, so a null id falls
     * through to the unknown-page label.
     */
    public String getModuleNameById(String moduleId) {
        if ("25026".equals(moduleId)) {
            return "弹层收银台";
        } else if ("25024".equals(moduleId)) {
            return "搜索结果页";
        } else if ("30002".equals(moduleId)) {
            return "文档编辑器";
        } else if ("30001".equals(moduleId)) {
            return "小助手页";
        } else if ("27010".equals(moduleId)) {
            return "PPT选择模版页";
        } else if ("27020".equals(moduleId)) {
            return "PPT上传模版页";
        } else if ("27030".equals(moduleId)) {
            return "PPT生成页";
        } else if ("27040".equals(moduleId)) {
            return "AI生成弹窗";
        } else if ("27050".equals(moduleId)) {
            return "聊天记录分享页";
        } else if ("26100".equals(moduleId)) {
            return "小助手历史记录页";
        } else if ("23140".equals(moduleId)) {
            return "小助手聊天记录页";
        } else if ("20452".equals(moduleId)) {
            return "旧首页推荐";
        } else if ("23989".equals(moduleId)) {
            return "旧首页标签列表页";
        } else if ("12226".equals(moduleId)) {
            return "旧拍照搜索页";
        } else if ("30005".equals(moduleId)) {
            return "技能Tab页";
        } else if ("30006".equals(moduleId)) {
            return "发现Tab页";
        } else {
            // An unknown id, for example "99999", yields a label with that id embedded between
            // dashes, so the list still shows something.
            return "未知页面-" + moduleId + "-更新本地配置";
        }
    }
}
