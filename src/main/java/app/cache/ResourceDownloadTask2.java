/*
 * Downloads one resource item of a package into the app cache as a Runnable. run builds the target
 * folder and file name and hands the URL to HttpClientManager2. The nested callback records the
 * outcome: success marks the item downloaded and sets localUrl, failure clears the package's
 * shared isAllDownloadSuccess flag, and both count down the shared latch.
 */
package app.cache;

import app.download.BaseCallback2;
import app.httpclient.HttpClientManager2;
import com.baidu.chengpian.h5module.resourcecache.ResourceItemEntity;
import com.baidu.chengpian.h5module.resourcecache.ResourcePackageEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Md5Utils;

import java.io.File;
import java.util.concurrent.CountDownLatch;

import stats2.ProtocolManager;

/**
 * 资源下载任务
 */
public class ResourceDownloadTask2 implements Runnable {
    public ResourcePackageEntity packageEntity;
    public ResourceItemEntity resourceItem;
    public CountDownLatch latch;

    public ResourceDownloadTask2(ResourcePackageEntity packageEntity, ResourceItemEntity resourceItem, CountDownLatch latch) {
        this.packageEntity = packageEntity;
        this.resourceItem = resourceItem;
        this.latch = latch;
    }

    @Override
    public void run() {
        // 无需下载时直接跳过
        if (resourceItem == null || resourceItem.isDownloaded) {
            return;
        }

        // Files land in <cacheDir>/resource_cache/<resourceId>/<version>, which gives each version
        // its own folder.
        String cachePath = ProtocolManager.getInstance().getHostProvider().getAppContext().getCacheDir() + File.separator + "resource_cache" + File.separator + resourceItem.resourceId + File.separator + resourceItem.version;

        String endSuffix = MimeTypes.getFileExtension(resourceItem.downLoadUrl);
        // The name is the md5Upper hash of the URL plus the extracted extension; with no
        // extension, the name ends in a bare dot.
        String fileName = Md5Utils.md5Upper(resourceItem.downLoadUrl) + "." + endSuffix;
        LogUtils2.debug("----3140---资源缓存---执行下载：" + resourceItem.resourceId + "---order：" + resourceItem.order);
        HttpClientManager2.getInstance().downloadFile(resourceItem.downLoadUrl, resourceItem.downLoadUrl, cachePath, fileName, new DownloadCallback(this,fileName));


    }

    private static class DownloadCallback extends BaseCallback2 {
        private final ResourceDownloadTask2 task;
        private  final String fileName;

        DownloadCallback(ResourceDownloadTask2 task,String fileName) {
            this.task = task;
            this.fileName = fileName;
        }

        @Override
        public void onSuccess(String result) {
            LogUtils2.debug("----3140---资源缓存---下载成功：" + task.resourceItem.resourceId + "---order：" + task.resourceItem.order);
            task.resourceItem.isDownloaded = true;
            task.resourceItem.localUrl = "bdchengpian://Resource/" + (task.resourceItem.resourceId + File.separator + task.resourceItem.version + File.separator + fileName);
            ResourceCache.getInstance().saveCacheInfo();
            // The item is updated and saveCacheInfo called before the latch is released, so a
            // thread awaiting it sees the finished item.
            if (task.latch != null) {
                task.latch.countDown();
            }
        }

        @Override
        public void onFailure(int statusCode, String msg) {
            super.onFailure(statusCode, msg);
            LogUtils2.debug("----3140---资源缓存---下载失败：" + task.resourceItem.resourceId + "---order：" + task.resourceItem.order);

            // One failed item marks the whole package as not fully downloaded, and nothing here
            // sets the flag back to true.
            if (task.packageEntity != null && task.packageEntity.isAllDownloadSuccess != null) {
                task.packageEntity.isAllDownloadSuccess.set(false);
            }
            if (task.latch != null) {
                task.latch.countDown();
            }
        }
    }
}
