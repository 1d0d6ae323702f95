/*
 * Holds gallery selection state: a folder list, the folder currently chosen, and an optional
 * MediaDataManager that stores picked items. Folder queries read the local fields. Add, remove,
 * index and contains calls go to the manager. Without a manager they fall back to a no-op, -1,
 * false or an empty list, so setDataManager must run first for those calls to take effect.
 */
package app.renrivex;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import app.media.select.MimeTypes;

/**
 * 相册状态管理类
 */
public class GalleryState {

    public MediaDataManager dataManager;
    public List<CpLocalMediaFolder> folders;
    public CpLocalMediaFolder currentFolder;


    public GalleryState() {
        // folders is created once here and only refilled in place by setFolders, so it is never
        // null and the list returned by getFolders stays current.
        this.folders = new ArrayList<>();
    }


    /**
     * 添加媒体
     */
    public void addMedia(CpLocalMedia media) {
        if (media != null && dataManager != null) {
            dataManager.addItem(media);
        }
    }

    /**
     * 获取当前文件夹中的图片媒体
     */
    @NonNull
    public List<CpLocalMedia> getSelectedMedia() {
        List<CpLocalMedia> selectedMedia = new ArrayList<>();
        List<CpLocalMedia> currentMedia = getCurrentMedia();
        if (!currentMedia.isEmpty()) {
            for (CpLocalMedia media : currentMedia) {
                // Only entries whose compress path MimeTypes.isImage accepts are kept, and null
                // entries are skipped. The result is a new list the caller may modify.
                if (media != null && MimeTypes.isImage(media.getCompressPath())) {
                    selectedMedia.add(media);
                }
            }
        }

        return selectedMedia;
    }


    /**
     * 获取当前媒体文件列表
     */
    @NonNull
    public List<CpLocalMedia> getCurrentMedia() {
        if (currentFolder == null) {
            // Collections.emptyList is immutable, so callers must not add to the result when no
            // folder is chosen.
            return Collections.emptyList();
        }
        return currentFolder.getMedias();
    }

    /**
     * 获取当前文件夹列表
     */
    @NonNull
    public List<CpLocalMediaFolder> getFolders() {
        return folders;
    }

    /**
     * 获取当前选中的文件夹
     */
    @Nullable
    public CpLocalMediaFolder getCurrentFolder() {
        return currentFolder;
    }

    /**
     * 根据媒体的引用索引位置
     */
    public int indexOfMedia(List<CpLocalMedia> mediaList, CpLocalMedia media) {
        if (mediaList == null || mediaList.isEmpty() || media == null) {
            return -1;
        }
        // List.indexOf compares with equals and returns the first match, or -1 when absent.
        return mediaList.indexOf(media);
    }

    /**
     * 获取媒体在数据管理器中的索引
     */
    public int indexOfItem(IGalleryItemData media) {
        if (media == null || dataManager == null) {
            return -1;
        }
        return dataManager.indexOfItem(media);
    }

    /**
     * 获取所有媒体数据
     */
    @NonNull
    public List<CpLocalMedia> getAllMedia() {
        if (dataManager == null) {
            return new ArrayList<>();
        }
        return dataManager.getImageMedias();
    }

    /**
     * 检查媒体是否在列表中
     */
    public boolean containsItem(IGalleryItemData media) {
        return dataManager != null && dataManager.containsItem(media);
    }

    /**
     * 移除媒体
     */
    public void removeMedia(CpLocalMedia media) {
        if (media != null && dataManager != null) {
            dataManager.removeItem(media);
        }
    }

    /**
     * 设置数据管理器
     */
    public void setDataManager(MediaDataManager dataManager) {
        this.dataManager = dataManager;
    }


    /**
     * 设置文件夹列表
     */
    public void setFolders(List<CpLocalMediaFolder> folders) {
        // A null argument leaves the existing folders untouched rather than clearing them.
        if (folders != null) {
            this.folders.clear();
            this.folders.addAll(folders);
        }
    }


    /**
     * 设置当前文件夹，传入 null 时保持不变
     */
    public void setCurrentFolder(CpLocalMediaFolder currentFolder) {
        // Null is ignored here, so once a folder is chosen this setter cannot clear it.
        if (currentFolder != null) {
            this.currentFolder = currentFolder;
        }
    }

}
