/*
 * Keeps a map from resource id to downloaded package metadata, persisted as JSON in KeyValueStore
 * after every change, with files under the app cache directory in resource_cache/<id>/<version>.
 * fetchResource reuses a cached package of equal or newer version; otherwise it removes the old
 * one and hands a ResourceDownloadTask to TaskExecutor2, which calls startDownload and then
 * downloadPackage. downloadPackage submits one ResourceDownloadTask2 per URL to its own pool,
 * blocks on a CountDownLatch until all have counted down, then keeps or removes the package. Every
 * outcome reaches the caller through ResourceCallbackTask posted with TaskExecutor2.postToMain.
 */
package app.cache;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.TypeReference;
import com.baidu.chengpian.h5module.resourcecache.ResourceItemEntity;
import com.baidu.chengpian.h5module.resourcecache.ResourcePackageEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicBoolean;

import app.web.util.FileDeleter;

import app.util5.KeyValueStore;
import app.util5.TaskExecutor2;

import stats2.ProtocolManager;

public class ResourceCache {
    private static final String KEY_RESOURCE_CACHE_INFO = "key_resource_cache_info";
    private static final String CACHE_BASE_DIR = "resource_cache";


    public volatile static ResourceCache instance;

    /**
     * Three threads at most, and idle ones, core threads included, end after 5 seconds; the queue
     * holds 100 tasks, and submissions beyond that are rejected and handled in downloadPackage.
     */
    public ThreadPoolExecutor executor;


    /**
     * 缓存资源的信息，key是资源id
     */
    public Map<String, ResourcePackageEntity> resourcePackages;

    /**
     * Double-checked lazy creation; the volatile field makes the constructed instance visible to
     * other threads.
     */
    public static ResourceCache getInstance() {
        if (instance == null) {
            synchronized (ResourceCache.class) {
                if (instance == null) {
                    instance = new ResourceCache();
                }
            }
        }
        return instance;
    }

    /**
     * loadCacheInfo runs here, so resourcePackages is non-null once construction finishes.
     */
    public ResourceCache() {
        executor = new ThreadPoolExecutor(3, 3, 5, TimeUnit.SECONDS, new LinkedBlockingQueue<Runnable>(100));
        executor.allowCoreThreadTimeOut(true);
        loadCacheInfo();
    }

    /**
     * Replaces any entry with the same resource id and rewrites the whole stored map each time.
     */
    public final void putPackage(@NonNull ResourcePackageEntity pkg) {
        synchronized (this) {
            resourcePackages.put(pkg.resourceId, pkg);
            saveCacheInfo();
        }
    }

    /**
     * Deletes only the directory of this exact version, e.g. resource_cache/abc/2 for id "abc"
     * version 2; without a host context the map entry is still removed but the files stay.
     */
    public final void removePackage(@NonNull ResourcePackageEntity pkg) {
        synchronized (this) {
            resourcePackages.remove(pkg.resourceId);
            saveCacheInfo();

            if (ProtocolManager.getInstance() != null &&
                    ProtocolManager.getInstance().getHostProvider() != null &&
                    ProtocolManager.getInstance().getHostProvider().getAppContext() != null) {

                String baseDir = ProtocolManager.getInstance().getHostProvider().getAppContext().getCacheDir() + File.separator + CACHE_BASE_DIR;
                FileDeleter.deleteDirectory(baseDir + File.separator + pkg.resourceId + File.separator + pkg.version, true);
            }
        }

    }

    /**
     * With version 3 cached, a request for 2 or 3 succeeds at once with the cached JSON and no
     * download, while a request for 4 removes version 3 and starts a download.
     */
    public void fetchResource(String resourceId, int version, List<String> url, ResourceCallback callback) {
        ResourcePackageEntity exist = resourcePackages.get(resourceId);
        if (exist != null) {
            if (exist.version >= version) {
                // 已经存在该缓存
                LogUtils2.log("----3140---资源缓存--无新版本，终止流程，下载任务回调[成功]");
                notifyCallback(callback, true, entityToJson(exist));
                return;
            } else {
                LogUtils2.log("----3140---资源缓存--有新版本：" + version + "---删除本地缓存版本：" + exist.version);
                removePackage(exist);
            }
        }

        // 在线程池中执行下载任务
        TaskExecutor2.execute(new ResourceDownloadTask(this, resourceId, version, url, callback));
    }

    /**
     * When no host context is available nothing is cleared, neither the files nor the map.
     */
    public void clearCache() {
        if (ProtocolManager.getInstance() != null &&
                ProtocolManager.getInstance().getHostProvider() != null &&
                ProtocolManager.getInstance().getHostProvider().getAppContext() != null) {

            String baseDir = ProtocolManager.getInstance().getHostProvider().getAppContext().getCacheDir() + File.separator + CACHE_BASE_DIR;
            FileDeleter.deleteDirectory(baseDir, true);

            resourcePackages.clear();
            saveCacheInfo();
        }
    }

    /**
     * 查询单个资源ID的缓存信息
     * @param resourcePackageEntity
     * @return String
     */
    public final String entityToJson(ResourcePackageEntity resourcePackageEntity) {
        // A null entity gives "{}"; otherwise the shape is {"resourceId", "version",
        // "resourceList": [localUrl, ...]}.
        if (resourcePackageEntity == null) {
            return JSON.toJSONString(new JSONObject());
        }

        JSONObject entityJson = new JSONObject();
        entityJson.put("resourceId", resourcePackageEntity.resourceId);
        entityJson.put("version", resourcePackageEntity.version);
        entityJson.put("resourceList", getResourceUrls(resourcePackageEntity.resourceList));

        return JSON.toJSONString(entityJson);
    }

    /**
     * 查询全部资源的缓存信息
     * @param map
     * @return String
     */
    public final synchronized String allToJson(Map<String, ResourcePackageEntity> map) {
        JSONObject allJson = new JSONObject();

        // An empty or null map reports allResources as an empty string rather than an empty array,
        // so readers must accept both types.
        if (map == null || map.isEmpty()) {
            allJson.put("allResources", "");
            return JSON.toJSONString(allJson);
        }

        JSONArray allResourcesJson = new JSONArray();
        for (ResourcePackageEntity entity : map.values()) {
            JSONObject entityJson = new JSONObject();
            entityJson.put("resourceId", entity.resourceId);
            entityJson.put("version", entity.version);
            entityJson.put("resourceList", getResourceUrls(entity.resourceList));

            allResourcesJson.add(entityJson);
        }

        allJson.put("allResources", allResourcesJson);

        return JSON.toJSONString(allJson);
    }

    /**
     * 获取资源列表中的所有localUrl
     * @param resourceList 资源项目列表
     * @return List
     */
    public final List<String> getResourceUrls(List<ResourceItemEntity> resourceList) {
        // Null items are skipped, so the result can be shorter than resourceList.
        List<String> urls = new ArrayList<>();

        if (resourceList == null || resourceList.isEmpty()) {
            return urls;
        }

        for (int i = 0; i < resourceList.size(); i++) {
            ResourceItemEntity itemEntity = resourceList.get(i);
            if (itemEntity != null) {
                urls.add(itemEntity.localUrl);
            }
        }

        return urls;
    }

    /**
     * 获取全部资源的Json
     * @return String
     */
    public String getAllResourcesJson() {
        return allToJson(resourcePackages);
    }

    public void loadCacheInfo() {
        // Loads only once, while the map is still null; parse failures are logged and leave an
        // empty HashMap.
        if (resourcePackages == null) {
            String cacheJson = KeyValueStore.getInstance().getString(KEY_RESOURCE_CACHE_INFO, "");

            if (!TextUtils.isEmpty(cacheJson)) {
                try {
                    // The TypeReference subclass supplies the full generic type so fastjson builds
                    // ResourcePackageEntity values instead of plain JSON objects.
                    resourcePackages = JSON.parseObject(cacheJson, new ResourceCacheTypeRef(this));
                }catch (Exception e) {
                    LogUtils2.log(e.getMessage());
                }
            }
            if (resourcePackages == null) {
                resourcePackages = new HashMap<>();
            }
        }
    }

    public void saveCacheInfo() {
        // Serialization or storage errors are logged and swallowed, so the stored copy can lag
        // behind the in-memory map.
        try {
            if (resourcePackages != null) {
                KeyValueStore.getInstance().putString(KEY_RESOURCE_CACHE_INFO, JSON.toJSONString(resourcePackages));
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }

    public final void notifyCallback(ResourceCallback resourceCallback, boolean flag, String cacheInfo) {
        TaskExecutor2.postToMain(new ResourceCallbackTask(this, resourceCallback, flag, cacheInfo));
    }

    /**
     * Static entry point that ResourceDownloadTask calls from the TaskExecutor2 thread.
     */
    public static void startDownload(ResourceCache cache, String resourceId, int version, List urls, ResourceCallback callback) {
        cache.downloadPackage(resourceId, version, urls, callback);
    }

    /**
     * Blocks the calling thread until every item finishes; an empty resource id or URL list
     * returns without calling the callback at all.
     */
    public final void downloadPackage(String resourceId, int version, List url, ResourceCallback callback) {
        if (TextUtils.isEmpty(resourceId)) {
            return;
        }
        final ResourcePackageEntity pkg = new ResourcePackageEntity();
        pkg.resourceId = resourceId;
        pkg.version = version;
        if (url == null || url.isEmpty()) {
            return;
        }
        pkg.resourceList = new ArrayList<>();
        // One count per URL; each submitted task receives the latch, and a rejected submission
        // counts down here so await can still return.
        CountDownLatch countDownLatch = new CountDownLatch(url.size());

        // Starts true and is set false by any failure, including a rejected submission.
        pkg.isAllDownloadSuccess = new AtomicBoolean(true);
        for (int i = 0; i < url.size(); i++) {
            ResourceItemEntity itemEntity = new ResourceItemEntity();
            itemEntity.resourceId = resourceId;
            itemEntity.version = version;
            itemEntity.order = i;
            itemEntity.downLoadUrl = (String) url.get(i);
            pkg.resourceList.add(itemEntity);
            if (!executor.isShutdown()) {
                try {
                    executor.submit(new ResourceDownloadTask2(pkg, itemEntity, countDownLatch));
                } catch (RejectedExecutionException e) {
                    LogUtils2.log(e.getMessage());
                    pkg.isAllDownloadSuccess.set(false);
                    countDownLatch.countDown();
                }
            }
        }

        // 无论是否下载成功，都先保存资源包信息
        putPackage(pkg);

        try {
            countDownLatch.await();
            if (pkg.isAllDownloadSuccess.get()) {
                // 下载成功了所有文件
                LogUtils2.log("----3140---资源缓存---下载任务回调[成功]：" + resourceId);
                notifyCallback(callback, true, entityToJson(pkg));
            } else {
                // 有失败任务
                LogUtils2.log("----3140---资源缓存---下载任务回调[失败，有失败任务]：" + resourceId);
                // Removal also deletes the version directory, discarding items that did download.
                removePackage(pkg);
                notifyCallback(callback, false, null);
            }
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
            // 代码异常
            LogUtils2.log("----3140---资源缓存---下载任务回调[失败，代码异常]：" + resourceId);
            removePackage(pkg);
            notifyCallback(callback, false, null);
        }
    }

    /**
     * 用于处理缓存资源信息的类型转换
     */
    public class ResourceCacheTypeRef extends TypeReference<Map<String, ResourcePackageEntity>> {
        private final ResourceCache cache;

        public ResourceCacheTypeRef(
                ResourceCache resourceCacheManager) {
            super();
            cache = resourceCacheManager;
        }
    }

    /**
     * Runs on the thread reached through postToMain; a null callback is ignored, success calls
     * onSuccess with the JSON, and failure calls onFailure.
     */
    public class ResourceCallbackTask implements Runnable {
        private final ResourceCache cache;
        private final ResourceCallback callback;
        private final boolean success;
        private final String json;

        public ResourceCallbackTask(
                ResourceCache resourceCacheManager,
                ResourceCallback resourceCallback,
                boolean successParent,
                String jsonParent) {
            cache = resourceCacheManager;
            callback = resourceCallback;
            success = successParent;
            json = jsonParent;
        }

        @Override
        public void run() {
            if (callback != null) {
                if (success) {
                    callback.onSuccess(json);
                } else {
                    callback.onFailure();
                }
            }
        }
    }
}
