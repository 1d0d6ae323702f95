/*
 * Keeps per-host lists of file uploads and of listeners watching them, runs each upload on a small
 * thread pool, and tells listeners when a host's list changes. Adds go through doAddFile, which
 * reads the file's name and size from the path or the content resolver, builds an entity, appends
 * it to the host list and submits an UploadTask. Cancels stop any OSS handler, drop entities from
 * the lists and then notify. Notifications run directly on the main thread or are wrapped in
 * ListenerNotifyTask otherwise.
 */
package com.baidu.chengpian.sso.multiupload;

import android.content.ContentResolver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.OpenableColumns;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.uniformcomponent.utils.FileNameUtils;

import app.util5.TaskExecutor2;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import stats2.ProtocolManager;

import app.upload.UploadTask;

public class UploadManager {

    /**
     * Fixed pool of three threads with a queue of 200; once all threads are busy and the queue is
     * full, submit throws and doAddFile reports false.
     */
    public ThreadPoolExecutor executor;

    /**
     * The holder class is initialised by the JVM on the first getInstance call, so its instance is
     * created lazily and once, without locking.
     */
    public static class InstanceHolder {

        public static final UploadManager instance = new UploadManager();

        public static UploadManager getInstance() {
            return instance;
        }

    }

    public static UploadManager getInstance() {
        return InstanceHolder.getInstance();
    }

    //保存上传文件列表，key为hostId
    public Map<String, List<UploadFileEntity>> entitiesByHost;

    //保存监听文件上传状态的Listener，key为hostId
    public Map<String, List<UploadFileStatusChangedListener>> listenersByHost;

    public UploadManager() {
        // WeakHashMap holds its keys weakly, so a host's entry can be dropped once no other strong
        // reference to that hostId string remains.
        entitiesByHost = new WeakHashMap<>();
        listenersByHost = new WeakHashMap<>();
        executor = new ThreadPoolExecutor(3, 3,
                5L, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(200));
        // Lets the core threads exit after five idle seconds, so an idle manager keeps no threads
        // alive.
        executor.allowCoreThreadTimeOut(true);
    }

    /**
     * 上传文件
     */

    public void uploadFile(@NonNull String threadId, Uri uri, int source) {
        // Listeners are told only when the file was actually added; a refused or failed add shows
        // at most a toast.
        if (addFile(threadId, uri, 100, source)) {
            notifyListeners(threadId);
        }
    }

    public void uploadFileForComment(@NonNull String threadId, Uri uri, int source, boolean isUmComment) {
        // Same cap of 100 as uploadFile, with no id, no from value and upload type 0, but with the
        // comment flag passed through.
        if (doAddFile(null, threadId, uri, 100, source, null, 0, isUmComment)) {
            notifyListeners(threadId);
        }
    }

    public boolean addFile(@NonNull String threadId, Uri uri, int limit, int source) {
        // addFile, addFileWithFrom and addFileWithType each fill one more argument with null or 0
        // and all end in doAddFile.
        return addFileWithFrom(null, threadId, uri, limit, source, null);
    }

    public boolean addFileWithFrom(String id, @NonNull String threadId, Uri uri, int limit, int source,
                                   String from) {
        return addFileWithType(id, threadId, uri, limit, source, from, 0);
    }

    public boolean addFileWithType(String id, @NonNull String threadId, Uri uri, int limit, int source,
                                   String from, int uploadType) {
        return doAddFile(id, threadId, uri, limit, source, from, uploadType, false);
    }

    public boolean doAddFile(String id, @NonNull String threadId, Uri uri, int limit, int source,
                             String from, int uploadType, boolean isUmComment) {
        List<UploadFileEntity> mList = getEntities(threadId);
        // The cap counts files already listed for this host, so with limit 100 and 100 entries the
        // next file is refused with a toast naming the limit.
        if (mList.size() >= limit) {
            WenkuToast.showThrottle(String.format(Locale.getDefault(),
                    "上传文件太多啦，已为您截取前%d个文件", limit));
            return false;
        }
        ContentResolver resolver = null;
        Cursor c = null;
        try {
            String fileName = "";
            String size = "";
            String identifier = null;
            // file URIs are read straight from disk; File.length gives 0 for a missing file, so
            // such a file is listed with size "0".
            boolean fileScheme = "file".equals(uri.getScheme());
            if (fileScheme) {
                File file = new File(uri.getPath());
                fileName = file.getName();
                size = String.valueOf(file.length());
            } else {
                resolver = ProtocolManager.getInstance().getHostProvider().getAppContext()
                        .getContentResolver();
                // Other schemes go through the content resolver; if query returns a null cursor
                // the next call throws, and the catch turns that into false.
                c = resolver.query(uri, null, null, null, null);
                int nameIndex = c.getColumnIndex(OpenableColumns.DISPLAY_NAME);
                int sizeIndex = c.getColumnIndex(OpenableColumns.SIZE);
                // Only the first row is read, giving the display name and the size in bytes.
                c.moveToFirst();
                fileName = c.getString(nameIndex);
                size = String.valueOf(c.getLong(sizeIndex));
            }

            String suffix = FileNameUtils.getSuffix(fileName);
            UploadFileEntity entity = new UploadFileEntity(fileName, size, suffix, identifier);
            entity.mId = id;
            entity.mUri = uri;
            // The display name drops only the last extension, while the full name is kept for the
            // suffix.
            entity.mDisplayName = getInstance().stripExtension(fileName);
            entity.mHostId = threadId;
            entity.mEndStep = source;
            entity.mFrom = from;
            entity.mUploadType = uploadType;
            entity.isUmComment = isUmComment;
            // The entity is listed for the host before its task is queued, so the next
            // notification already includes it.
            mList.add(entity);
            boolean isExecutorShutdown = executor.isShutdown();
            if (!isExecutorShutdown) {
                // The upload runs on the pool; this method returns as soon as the task is queued.
                executor.submit(new UploadTask(entity));
            } else {
                return false;
            }
        } catch (Exception e) {
            // Any failure, including a rejected submit, is reported as false without a toast.
            return false;
        } finally {
            if (c != null) {
                c.close();
            }
        }
        return true;
    }

    /**
     * 取消指定hostId的上传任务，并通知对应的监听
     *
     * @param hostId 上传所属的标识
     */
    public void cancelUploads(@NonNull String hostId) {
        if (TextUtils.isEmpty(hostId)) {
            return;
        }

        List<UploadFileEntity> entities = getEntities(hostId);
        for (UploadFileEntity entity : entities) {
            entity.isCancel = true;
            // Only entities with doc status "1" have their OSS handler cancelled and released; the
            // field is then cleared so the handler is not released twice.
            if ("1".equals(entity.mDocStatus)) {
                if (entity.mOssHandler != null) {
                    entity.mOssHandler.cancelUpload();
                    entity.mOssHandler.release();
                    entity.mOssHandler = null;
                }
            }
        }
        // Polling for the host is cancelled and its entity list dropped before listeners are told.
        UploadPollingFetchManager.getSharedManager().cancelHostAsync(hostId);
        entitiesByHost.remove(hostId);
        // Because the host's list was just removed, getEntities creates a fresh empty one, so
        // listeners receive an empty list.
        notifyListeners(hostId);
    }


    /**
     * 取消指定上传的entity
     */
    public void cancelUpload(@NonNull UploadFileEntity entity) {
        // Same handler teardown as cancelUploads, but only this entity is removed from its host's
        // list.
        entity.isCancel = true;
        if ("1".equals(entity.mDocStatus)) {
            if (entity.mOssHandler != null) {
                entity.mOssHandler.cancelUpload();
                entity.mOssHandler.release();
                entity.mOssHandler = null;
            }
        }
        UploadPollingFetchManager.getSharedManager().removeEntityAsync(entity);
        getEntities(entity.mHostId).remove(entity);
        notifyListeners(entity.mHostId);
    }


    /**
     * 去掉扩展名
     */
    public String stripExtension(String filename) {
        try {
            // With no dot lastIndexOf gives -1 and substring throws, so the name comes back
            // unchanged; "report.pdf" becomes "report" and "a.tar.gz" becomes "a.tar". A null name
            // is returned as null.
            filename = filename.substring(0, filename.lastIndexOf("."));
        } catch (Exception e) {

        }
        return filename;
    }

    /**
     * Creates and stores an empty list for an unknown host, so callers never get null and later
     * adds land in the stored list.
     */
    @NonNull
    public List<UploadFileEntity> getEntities(@NonNull String hostId) {
        List<UploadFileEntity> mList = entitiesByHost.get(hostId);
        if (mList == null) {
            mList = new ArrayList<>();
            entitiesByHost.put(hostId, mList);
        }
        return mList;
    }

    @NonNull
    public List<UploadFileStatusChangedListener> getListeners(@NonNull String hostId) {
        List<UploadFileStatusChangedListener> list = listenersByHost.get(hostId);
        if (list == null) {
            list = new ArrayList<>();
            listenersByHost.put(hostId, list);
        }
        return list;
    }

    /**
     * 通知对应hostId的监听状态更新
     */
    public void notifyListeners(@NonNull String hostId) {
        if (TextUtils.isEmpty(hostId)) {
            return;
        }
        // On the main thread listeners run at once; from any other thread the call is wrapped in a
        // ListenerNotifyTask and handed to TaskExecutor2.runOnMainThread.
        if (Thread.currentThread() == Looper.getMainLooper().getThread()) {
            notifyListenersNow(hostId);
        } else {
            TaskExecutor2.runOnMainThread(new ListenerNotifyTask(this, hostId));
        }
    }

    public final void notifyListenersNow(@NonNull String hostId) {
        // The host id is not checked here; an unknown id just creates empty lists and notifies no
        // one.
        List<UploadFileEntity> entities = getEntities(hostId);

        List<UploadFileStatusChangedListener> listeners = getListeners(hostId);

        for (UploadFileStatusChangedListener uploadFileStatusChangedListener : listeners) {
            // Each listener gets the same live entity list, not a copy, so later adds or removals
            // show through it.
            uploadFileStatusChangedListener.uploadFileStatusChanged(entities);
        }
    }

    public void addListener(@NonNull String hostId, @NonNull UploadFileStatusChangedListener listener) {
        if (TextUtils.isEmpty(hostId)) {
            return;
        }
        List<UploadFileStatusChangedListener> list = getListeners(hostId);
        // The same listener can be added twice and is then called twice per notification.
        list.add(listener);
        listenersByHost.put(hostId, list);
    }

    public void removeListeners(@NonNull String hostId) {
        if (!TextUtils.isEmpty(hostId)) {
            // Drops every listener of the host at once; removeListener below drops just one.
            listenersByHost.remove(hostId);
        }
    }

    public void removeListener(@NonNull String hostId, @NonNull UploadFileStatusChangedListener listener) {
        if (!TextUtils.isEmpty(hostId)) {
            getListeners(hostId).remove(listener);
        }
    }

    public interface UploadFileStatusChangedListener {

        /**
         * Receives the host's current entity list, including an empty one after cancelUploads.
         */
        void uploadFileStatusChanged(List<UploadFileEntity> entities);

    }
}
