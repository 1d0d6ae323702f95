/*
 * Keeps H5 offline resource packages in step with a JSON config. The local hybrid.cfg under the
 * app's files/hybrid_cache directory is read first; then a remote copy is fetched, merged in and
 * written back. For each config entry that isOfflineSupported allows, downloadOfflinePackage
 * fetches moduleId_latestVersion.zip unless a copy with a matching MD5 is already there, and
 * unzipOfflinePackage extracts it into a directory of the same name. A successful extraction is
 * recorded in the unzippedVersions and offlineBeans maps, which callers query by moduleId, and as
 * a boolean preference flag so later runs can skip extracting again. removeStaleCacheFiles then
 * deletes whatever the current supported entries do not name.
 */
package app.hybrid;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.HybridCacheBean;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import app.ai.api.OfflinePkgApi;
import app.config4.ResourceRegistry;
import app.download.BaseCallback2;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import component.toolkit.utils.FileUtils;
import component.toolkit.utils.encrypt.MD5;
import app.util5.PrefsStore;
import app.util5.TaskExecutor2;
import stats2.ProtocolManager;

import java.io.File;
import java.io.FileFilter;
import java.io.IOException;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

/**
 * h5离线资源包管理：读取本地及远端的 hybrid.cfg 配置，下载、校验并解压离线包。
 */
public class HybridCacheManager {

    // 当前应用版本名
    public String appVersion;
    /**
     * Config parsed from the server response, set by ConfigResponseHandler; when there is no
     * usable local config it also becomes localConfig.
     */
    public HybridCacheBean remoteConfig;

    /**
     * Config parsed from hybrid.cfg, with remote entries appended to its data list; stale-file
     * cleanup and getFileSign read it.
     */
    public HybridCacheBean localConfig;

    /**
     * Maps moduleId to the extracted directory name moduleId_latestVersion, present only while
     * that extraction is known to be good.
     */
    public Map<String, String> unzippedVersions;


    /**
     * Maps moduleId to the config entry whose package is extracted; every put, remove and clear in
     * this code touches this map and unzippedVersions together.
     */
    public Map<String, HybridCacheBean.DataBean> offlineBeans;


    /**
     * The instance is created when InstanceHolder is initialized, which the JVM does once.
     */
    public static class InstanceHolder {
        public static HybridCacheManager instance = new HybridCacheManager();

        public static HybridCacheManager getInstance() {
            return instance;
        }
    }

    public static HybridCacheManager getInstance() {
        return InstanceHolder.getInstance();
    }

    public HybridCacheManager() {
        remoteConfig = null;
        localConfig = null;
        unzippedVersions = new HashMap<>();
        offlineBeans = new HashMap<>();
    }

    /**
     * 重置缓存
     */
    public void clearCache() {
        //1.删除解压有关文件和文件夹
        //2.删除磁盘空间
        String syncConfig = PrefsStore.getInstance().getString("key_hybrid_cache_key_name", "");
        // The stored key is the flag key written by the most recent unzipOfflinePackage call; if
        // none was ever recorded, nothing is reset or deleted.
        if (TextUtils.isEmpty(syncConfig)) {
            return;
        }
        try {
            // 将最近记录的解压成功标记置为false，以便重新解压
            PrefsStore.getInstance().commitBoolean(syncConfig, false);

            // Only that one flag is cleared, but the whole tree goes below; other modules with a
            // true flag then find no directory and no zip in unzipOfflinePackage and fall through
            // to its last branch, which resets their flag too.
            String cacheFile = ProtocolManager.getInstance().getHostProvider().getContext().getFilesDir() + File.separator + "hybrid_cache";
            File cacheDir = new File(cacheFile);
            if (!cacheDir.exists()) {
                return;
            }
            // A plain file at the cache path is removed directly; a directory is deleted
            // recursively.
            if (cacheDir.isFile()) {
                cacheDir.delete();
            } else {
                FileUtils.deleteDirectory(cacheDir.getPath());
            }
        } catch (Exception e) {

        }
    }


    /**
     * 清除cache目录下所有过期（不是最新版本）的缓存文件
     */
    public final void removeStaleCacheFiles() {
        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        File cacheFile = new File(context.getFilesDir(), "hybrid_cache");
        if (!cacheFile.exists()) {
            return;
        }
        // A plain file where the directory should be is deleted, and nothing is scanned.
        if (cacheFile.isFile()) {
            cacheFile.delete();
            return;
        }
        try {
            // Names to keep are hybrid.cfg plus the directory and zip of each supported entry; for
            // example, moduleId m1 at version 3 keeps m1_3 and m1_3.zip, so an older m1_2.zip is
            // deleted.
            Set<String> validFileSet = new HashSet<>();
            validFileSet.add("hybrid.cfg");

            // After a remote fetch localConfig also holds the appended remote entries, so their
            // files are kept as well; an entry that is no longer supported loses its files here.
            for (HybridCacheBean.DataBean data : localConfig.data) {
                if (isOfflineSupported(data)) {
                    String key = data.moduleId + "_" + data.latestVersion;
                    validFileSet.add(key);
                    validFileSet.add(key + ".zip");
                }
            }

            // listFiles gives only the direct children, so only top-level names are matched.
            File[] staleFiles = cacheFile.listFiles(new StaleFileFilter(this, validFileSet));

            for (File staleFile : staleFiles) {
                FileUtil.deleteFileOrDirectory(staleFile.getAbsolutePath());
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 下载离线资源zip包
     */
    public final void downloadOfflinePackage(HybridCacheBean.DataBean data) {
        if (data == null) {
            return;
        }

        String downloadUrl = data.downloadUrl;
        final String moduleId = data.moduleId;
        String version = data.latestVersion;
        final String sign = data.fileSign;
        /**工作目录*/
        String rootDownloadPath = ProtocolManager.getInstance().getHostProvider().getContext().getFilesDir() + File.separator + "hybrid_cache";
        /**zip压缩文件名*/
        String downloadFileName = moduleId + "_" + version + ".zip";

        // The zip path is built from config values, so it must resolve to a location inside
        // hybrid_cache before anything is read or written; for example, a moduleId of ../x
        // resolves to files/x_3.zip and is skipped.
        File downloadFile = new File(rootDownloadPath, downloadFileName);
        if (!isInsideDir(new File(rootDownloadPath), downloadFile)) {
            LogUtils2.info("离线资源路径不在缓存目录内：" + moduleId + " " + version);
            return;
        }

        // computeFileMd5 returns an empty string on failure, so a file that cannot be read does
        // not match a non-empty sign and is downloaded again.
        if (downloadFile.exists() && downloadFile.isFile() && sign.equals(computeFileMd5(downloadFile))) {
            // 文件已经存在，解压
            LogUtils2.info("离线资源压缩包已存在 不需要重新下载：" + moduleId + " " + version);
            unzipOfflinePackage(data);
            return;
        }

        LogUtils2.info("离线资源压缩包开始下载url：" + downloadUrl);
        // The callback checks the MD5 again after the download and unzips only on a match.
        DownloadCallback downloadCallback = new DownloadCallback(this, sign, data);
        HttpClientManager2.getInstance().downloadFile(null, downloadUrl,
                rootDownloadPath, downloadFileName, downloadCallback);

    }


    /**
     * 解压离线资源
     */
    public final void unzipOfflinePackage(HybridCacheBean.DataBean data) {
        if (data == null) {
            return;
        }

        String moduleId = data.moduleId;
        String version = data.latestVersion;
        String sign = data.fileSign;

        String rootDownloadPath = ProtocolManager.getInstance().getHostProvider().getContext().getFilesDir() +
                File.separator + "hybrid_cache";
        // For example, moduleId m1 and latestVersion 3 give the zip hybrid_cache/m1_3.zip, the
        // directory hybrid_cache/m1_3 and the flag key key_offline_file_unzip_is_success_m1_3.
        String unzipFileName = moduleId + "_" + version;
        String downloadFileName = unzipFileName + ".zip";
        String unzipPath = rootDownloadPath + File.separator + unzipFileName;
        String downloadPath = rootDownloadPath + File.separator + downloadFileName;
        File zipFile = new File(downloadPath);
        File unzipDir = new File(unzipPath);
        File rootDir = new File(rootDownloadPath);
        // If either path fails the check, the module is dropped from both maps so callers stop
        // using an earlier extraction.
        if (!isInsideDir(rootDir, zipFile) || !isInsideDir(rootDir, unzipDir)) {
            LogUtils2.info("离线资源路径不在缓存目录内：" + moduleId + " " + version);
            unzippedVersions.remove(moduleId);
            offlineBeans.remove(moduleId);
            return;
        }

        // 记录该离线包的解压成功标记key
        String syncConfig = "key_offline_file_unzip_is_success_" + unzipFileName;

        /** false 默认没有解压过*/
        PrefsStore.getInstance().commitString("key_hybrid_cache_key_name", syncConfig);
        // The key is saved as the latest one before it is read, and clearCache resets the key
        // saved here; a missing flag reads as false, meaning not extracted.
        boolean unZipSuccess = PrefsStore.getInstance().getBoolean(syncConfig, false);

        // With a true flag and an existing directory, the module is registered without hashing the
        // zip again.
        if (unZipSuccess && unzipDir.exists() && unzipDir.isDirectory()) {
            LogUtils2.info("hybird：离线资源已存在---" + moduleId + " " + version);
            unzippedVersions.put(moduleId, unzipFileName);
            offlineBeans.put(moduleId, data);
        } else if (zipFile.exists() && zipFile.isFile() && sign.equals(computeFileMd5(zipFile))) {
            //1.先删除解压的文件夹
            //2.解压:key_offline_file_unzip_is_success_ + $(unzipFileName)
            LogUtils2.debug("hybird", "----------unzipPath：" + unzipPath + "----unzipFileName:" + unzipFileName);

            // 删除已解压的目录，然后重新解压
            if (unZipSuccess) {
                // Clearing the flag first means an extraction that stops partway below is not
                // later taken as complete.
                PrefsStore.getInstance().commitBoolean(syncConfig, false);
            }
            // Old contents are removed so leftovers from an earlier attempt do not mix with the
            // new files.
            FileUtil.deleteFileOrDirectory(unzipPath);
            unzipDir.mkdirs();
            try {
                // The result is turned into a string and compared with "true"; the maps are filled
                // and the flag set only on that match, so the flag never marks a failed
                // extraction.
                String ret = String.valueOf(FileUtil.unzipToDirectory(downloadPath, unzipPath));
                if ("true".equals(ret)) {
                    unzippedVersions.put(moduleId, unzipFileName);
                    offlineBeans.put(moduleId, data);
                    PrefsStore.getInstance().commitBoolean(syncConfig, true);
                } else {
                    unzippedVersions.remove(moduleId);
                    offlineBeans.remove(moduleId);
                }

            } catch (Exception e) {
                // On an exception both the zip and the partial directory are deleted, so a later
                // downloadOfflinePackage call has no local copy to reuse and downloads again.
                LogUtils2.info("离线资源压缩包解压失败：" + e);
                unzippedVersions.remove(moduleId);
                offlineBeans.remove(moduleId);
                FileUtil.deleteFileOrDirectory(downloadPath);
                FileUtil.deleteFileOrDirectory(unzipPath);
            }

        } else {

            // With no verified zip, the flag is reset whatever it said and the module is dropped,
            // so it stays unavailable until a download succeeds.
            if (unZipSuccess) {
                PrefsStore.getInstance().commitBoolean(syncConfig, false);
            }

            unzippedVersions.remove(moduleId);
            offlineBeans.remove(moduleId);
        }
    }

    /**
     * 判断文件是否位于指定目录之内
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            // The trailing separator stops a sibling such as hybrid_cache2 from matching the
            // prefix and also rejects the base directory itself; canonical paths have .. segments
            // resolved.
            String basePath = baseDir.getCanonicalPath() + File.separator;
            return file.getCanonicalPath().startsWith(basePath);
        } catch (IOException e) {
            // If either path cannot be resolved, the file counts as outside.
            return false;
        }
    }

    /**
     * 获取zip离线资源文件md5，失败时返回空字符串
     */
    public final String computeFileMd5(File file) {
        try {
            return MD5.getFileMD5String(file);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Callers compare the result with fileSign, so this failure value makes the check fail for
        // any non-empty sign.
        return "";
    }

    /**
     * 按 moduleId_latestVersion 在cfg配置中查找文件签名
     */
    public String getFileSign(String key) {
        // Returns the first match in list order, or "" when no entry matches.
        for (HybridCacheBean.DataBean data : localConfig.data) {
            //将moduleId和latestVersion拼接后同key进行对比如果符合返回fileSign
            if (TextUtils.equals(data.moduleId + "_" + data.latestVersion, key)) {
                return data.fileSign;
            }
        }
        return "";
    }

    public String getUnzippedVersion(String moduleId) {
        // Returns "" when nothing at all is extracted, but null for a module missing from a
        // non-empty map.
        if (unzippedVersions == null || unzippedVersions.isEmpty()) {
            return "";
        }
        return unzippedVersions.get(moduleId);
    }

    /**
     * 获取有关离线的配置文件，并写到本地，并尝试去下载zip
     */
    public final void fetchRemoteConfig() {
        OfflinePkgApi api = new OfflinePkgApi();

        try {
            // The response goes to ConfigResponseHandler; an IOException is only printed.
            HttpClientManager2.getInstance().getSync(api.getUrl(), api.getParams(),
                    new ConfigResponseHandler(this));
        } catch (IOException e) {
            e.printStackTrace();
        }
    }


    /**
     * 在后台重新加载离线资源配置
     */
    public void resetCache() {

        // Hands the whole reload, which does disk and network work, to TaskExecutor2;
        // ResetRunnable sets the order of its steps.
        TaskExecutor2.execute(new ResetRunnable(this));
    }


    /**
     * 加载本地的离线资源配置文件
     */
    public final void loadLocalConfig() {

        try {
            // A plain file at the cache path is deleted, and a missing directory is created.
            File cacheFile = new File(ProtocolManager.getInstance().getHostProvider().getContext().getFilesDir(), "hybrid_cache");
            if (cacheFile.exists()) {
                if (cacheFile.isFile()) {
                    cacheFile.delete();
                }
            } else {
                cacheFile.mkdirs();
            }
            String localConfigPath = ProtocolManager.getInstance().getHostProvider().getContext().getFilesDir() + File.separator + "hybrid_cache"
                    + File.separator + "hybrid.cfg";

            // If hybrid.cfg cannot be read or parsed, the exception is caught and localConfig may
            // stay null or unchanged; with null, ConfigResponseHandler later takes the remote
            // config whole.
            String fileContent = FileUtils.readFile(localConfigPath);
            localConfig = JSON.parseObject(fileContent, HybridCacheBean.class);
            // Only packages already on disk are handled here: each supported entry is extracted or
            // registered, and nothing is downloaded.
            for (HybridCacheBean.DataBean data : localConfig.data) {
                if (isOfflineSupported(data)) {
                    LogUtils2.debug("hybird", "--------------------------------支持离线：" + data.moduleId);
                    unzipOfflinePackage(data);
                    continue;
                }
                LogUtils2.debug("hybird", "--------------------------------不支持离线" + data.moduleId);

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 通过配置文件判断是否需要离线资源支持：禁止离线、页面不允许或禁止当前版本时不支持
     */
    public final boolean isOfflineSupported(HybridCacheBean.DataBean data) {
        if (data == null) {
            return false;
        }
        try {
            // Only the exact string "1" forbids offline use; null or any other value allows it.
            boolean notForbidOffline = !("1".equals(data.androidForbidOffline));
            if (notForbidOffline && ResourceRegistry.isAllowedPage(data.moduleId)) {

                // A null or empty forbid list allows every version; otherwise appVersion must not
                // be in it, so appVersion 5.1.0 with the list [5.1.0] returns false.
                boolean notForbidVersion = (data.androidForbidVersion == null) ||
                        (data.androidForbidVersion.size() < 1) || (!data.androidForbidVersion.contains(appVersion));
                if (notForbidVersion) {
                    return true;
                } else {
                    return false;
                }
            }
            return false;

        } catch (Exception e) {
            // Any exception here, including one from ResourceRegistry, counts as not supported.
            e.printStackTrace();
            return false;
        }

    }

    /************************************内部类*************************************/

    /**
     * 下载离线资源包文件
     */
    public static class DownloadCallback extends BaseCallback2 {
        /**
         * Expected MD5 of the zip, taken from the config entry.
         */
        private final String fileSign;

        private final HybridCacheBean.DataBean bean;

        private final HybridCacheManager manager;

        public DownloadCallback(HybridCacheManager manager, String fileSign, HybridCacheBean.DataBean bean) {
            this.manager = manager;
            this.fileSign = fileSign;
            this.bean = bean;
        }

        @Override
        public void onSuccess(String filePath) {
            File downloadFile = new File(filePath);

            LogUtils2.info("离线资源压缩包下载完成：" + filePath + "---sign:" + fileSign + "--getMd5ByFile(downloadFile):" + manager.computeFileMd5(downloadFile));

            // The file is accepted only when its MD5 equals the sign, and a mismatch deletes it;
            // unzipOfflinePackage hashes it once more before extracting.
            if (downloadFile.exists() && fileSign.equals(manager.computeFileMd5(downloadFile))) {

                LogUtils2.info("离线资源压缩包下载完成----验证签名：" + filePath);

                manager.unzipOfflinePackage(bean);
            } else {
                FileUtil.deleteFileOrDirectory(filePath);
            }
        }
    }

    /**
     * Parses the remote config, merges it into localConfig, starts downloads for supported entries
     * and drops unsupported ones, then saves the raw response as hybrid.cfg.
     */
    public static class ConfigResponseHandler extends StatusCallback {

        private final HybridCacheManager manager;

        public ConfigResponseHandler(HybridCacheManager manager) {
            this.manager = manager;
        }

        @Override
        public void onSuccess(int statusCode, String content) {
            try {
                manager.remoteConfig = JSON.parseObject(content, HybridCacheBean.class);

                if (manager.remoteConfig != null && manager.remoteConfig.data != null) {
                    if (manager.localConfig != null && manager.localConfig.data != null) {
                        // Remote entries are appended after the local ones instead of replacing
                        // them; without a usable local config, the remote object itself is used.
                        manager.localConfig.data.addAll(manager.remoteConfig.data);
                    } else {
                        manager.localConfig = manager.remoteConfig;
                    }
                    // Only the remote entries start downloads here; loadLocalConfig has already
                    // handled the local ones.
                    for (HybridCacheBean.DataBean data : manager.remoteConfig.data) {
                        if (data == null) {
                            continue;
                        }

                        if (manager.isOfflineSupported(data)) {
                            LogUtils2.debug("hybird", "-----去下载离线包----------------支持离线：" + data.moduleId);
                            manager.downloadOfflinePackage(data);
                            continue;
                        } else {
                            LogUtils2.debug("hybird", "-----不去下载离线包---不支持离线" + data.moduleId);
                            // An unsupported module is removed from the maps even if
                            // loadLocalConfig registered it earlier, so callers stop serving it.
                            manager.unzippedVersions.remove(data.moduleId);
                            manager.offlineBeans.remove(data.moduleId);
                        }
                    }

                    // 将最新的配置写入本地配置文件
                    String filePath = ProtocolManager.getInstance().getHostProvider().getContext().getFilesDir() +
                            File.separator + "hybrid_cache" + File.separator + "hybrid.cfg";
                    // The raw response text is written, not the merged config, so the next
                    // loadLocalConfig reads the server's list; the write happens only when the
                    // response had data.
                    FileUtils.writeContentToFile(content, filePath, false);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    /**
     * Accepts, for deletion, each existing entry whose name is not in the given set of names to
     * keep.
     */
    public static class StaleFileFilter implements FileFilter {

        private final Set names;

        private final HybridCacheManager manager;

        public StaleFileFilter(HybridCacheManager manager, Set names) {
            this.manager = manager;
            this.names = names;
        }

        @Override
        public boolean accept(File pathname) {

            // Entries that vanished after listing, or whose names are empty, are not accepted.
            if (pathname == null || !pathname.exists()) {
                return false;
            }
            String fileName = pathname.getName();
            if (TextUtils.isEmpty(fileName)) {
                return false;
            }
            return !names.contains(fileName);
        }
    }

    /**
     * Returns the config entry of the extracted package for moduleId, or null when none is
     * registered.
     */
    public HybridCacheBean.DataBean getOfflineBean(String moduleId) {
        if (offlineBeans != null) {
            return offlineBeans.get(moduleId);
        }
        return null;
    }

}
