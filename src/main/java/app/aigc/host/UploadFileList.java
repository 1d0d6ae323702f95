/*
 * Holds two lists of upload entities: a pending list that addPending only appends to, and a full
 * file list that setFiles replaces wholesale. The ensure methods create both lists lazily, so
 * getFiles can return null until setFiles has run. Pending entries can be found by file id or
 * origin URL and copied to a local temp file once storage write permission is granted. The full
 * list is scanned for status "1" and "2" entries to report uploading and uploaded files and to
 * collect successful ids.
 */
package app.aigc.host;

import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.util.ArrayList;
import java.util.List;

import app.permission.PermissionRequest2;
import stats2.ProtocolManager;

/**
 * 上传文件模型类
 * 存储待导入文件及文件列表完整数据
 */
public class UploadFileList {
    /**
     * Duplicates are kept, since addAll appends without checking.
     */
    public List<UploadFileEntity> pendingFiles; // 待导入文件
    public List<UploadFileEntity> files; // 文件列表 完整数据

    public UploadFileList() {
    }

    /**
     * 添加到待导入列表
     * @param entities 待导入文件
     */
    public void addPending(List<UploadFileEntity> entities) {
        if (entities == null || entities.isEmpty()) {
            return;
        }
        ensurePendingList();
        pendingFiles.addAll(entities);
    }

    /**
     * A null argument leaves the current list untouched, while an empty list clears it.
     */
    public void setFiles(List<UploadFileEntity> entities) {
        if (entities == null) {
            return;
        }
        ensureFileList();
        files.clear();
        files.addAll(entities);
    }

    /**
     * 清空“待上传 Pending 列表”。
     */
    public void clearPending() {
        if (pendingFiles != null) {
            pendingFiles.clear();
        }
    }

    /**
     * Only the first entity's host id is passed to cancelUploads, yet the whole list is cleared
     * afterwards.
     */
    public void cancelFirstUpload() {
        if (files == null || files.isEmpty()) {
            return;
        }

        UploadFileEntity entity = files.get(0);

        UploadManager.getInstance().cancelUploads(entity.mHostId);
        files.clear();
    }

    public final void ensurePendingList() {
        if (pendingFiles == null) {
            pendingFiles = new ArrayList<UploadFileEntity>();
        }
    }

    public final void ensureFileList() {
        if (files == null) {
            files = new ArrayList<UploadFileEntity>();
        }
    }

    public boolean isFull() {
        // Counts every entry whatever its status; for example, 100 entries in files makes this
        // true.
        return files != null && files.size() >= 100;
    }

    /**
     * Returns null for a null entity, when write permission is not granted, or when the copy
     * throws, since the exception is swallowed. Otherwise it returns what copyUriToTempFile gives
     * for the entity's uri and file name.
     */
    public String resolveLocalPath(UploadFileEntity raw) {
        if (raw != null) {
            // 复制前需确认存储写权限
            try {
                if (!PermissionRequest2.create().checkPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return null;
                }
                return FileUtil.copyUriToTempFile(ProtocolManager.getInstance().getHostProvider().getContext(), raw.mUri, raw.mFilename);
            } catch (Exception e) {
            }
        }

        return null;
    }

    @Nullable
    public String resolveLocalPathById(@NonNull String fileId) {
        try {
            // Same copy as resolveLocalPath, but the entity is looked up in the pending list
            // first; an unknown or empty id gives null.
            UploadFileEntity raw = findPendingById(fileId);
            if (raw != null) {
                // 复制前需确认存储写权限
                if (!PermissionRequest2.create().checkPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    return null;
                }
                return FileUtil.copyUriToTempFile(ProtocolManager.getInstance().getHostProvider().getContext(), raw.mUri, raw.mFilename);
            }
        } catch (Exception e) {
        }
        return null;
    }

    @Nullable
    public UploadFileEntity findPendingById(@NonNull String fileId) {
        if (TextUtils.isEmpty(fileId)) {
            return null;
        }
        if (pendingFiles == null || pendingFiles.isEmpty()) {
            return null;
        }
        for (UploadFileEntity item : pendingFiles) {
            // A match on either the file id or the origin BOS URL wins, and the first match in
            // list order is returned.
            if (item.mFileId.equals(fileId) || item.mOriginBosUrl.equals(fileId)) {
                return item;
            }
        }
        return null;
    }

    @Nullable
    public List<UploadFileEntity> getFiles() {
        return files;
    }

    /**
     * Joins the ids of files with status "2", separated by commas and with no trailing comma. For
     * example, ids a, b, c with statuses 2, 1, 2 give "a,c", and a null or empty list gives "".
     */
    public String getSuccessIds() {
        StringBuilder sb = new StringBuilder();
        if (files != null && !files.isEmpty()) {
            for (UploadFileEntity file : files) {
                if (TextUtils.equals(file.mDocStatus, "2")) {
                    if (!TextUtils.isEmpty(sb)) {
                        sb.append(",");
                    }
                    sb.append(file.mFileId);
                }
            }
        }
        return sb.toString();
    }

    /**
     * 是否存在已完成上传的文件
     */
    public boolean hasUploaded() {
        if (files == null || files.isEmpty()) {
            return false;
        }

        for (UploadFileEntity file : files) {
            if (file == null) {
                continue;
            }
            if (TextUtils.equals(file.mDocStatus, "2")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否存在上传中的文件
     */
    public boolean hasUploading() {
        if (files == null || files.isEmpty()) {
            return false;
        }

        for (UploadFileEntity file : files) {
            if (file == null) {
                continue;
            }
            if (TextUtils.equals(file.mDocStatus, "1")) {
                return true;
            }
        }
        return false;
    }

    /**
     * 是否存在任意上传文件
     */
    public boolean hasFiles() {
        return files != null && !files.isEmpty();
    }
}
