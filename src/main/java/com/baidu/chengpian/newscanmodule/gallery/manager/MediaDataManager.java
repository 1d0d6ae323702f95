/*
 * Keeps the ordered list of selected gallery items together with running counts of images and
 * other media, and tells registered listeners when the list changes. addItem and removeItem update
 * the list and the counters in one step, then call postDataChanged. postDataChanged hands
 * notification to TaskExecutor2.post, and each listener then receives the live items list itself.
 * The limit checks read selectorConfig, which setSelectorConfig supplies; without it,
 * canSelectMore answers false and checkMaxCount treats the limit as zero. isUnavailable and
 * rejectUnavailable let callers refuse RenriVexElement entries before adding them.
 */
package com.baidu.chengpian.newscanmodule.gallery.manager;

import androidx.annotation.NonNull;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import component.toolkit.utils.App;
import component.toolkit.utils.toast.WenkuToast;

import app.gallery.selection.SelectionLimitMessages;

import java.util.ArrayList;
import java.util.List;

import app.media.select.MimeTypes;

import app.util5.TaskExecutor2;

public class MediaDataManager {
    /**
     * Holds no duplicates by equals(), because addItem checks contains first.
     */
    public ArrayList<IGalleryItemData> items;
    public List<OnDataChangeListener> listeners;
    /**
     * Counts CpLocalMedia images and every item that is not a CpLocalMedia, so it must change
     * together with items.
     */
    public int imageCount;  // 图片计数
    /**
     * Counts CpLocalMedia videos only.
     */
    public int otherCount;
    public SelectorConfig selectorConfig;

    public MediaDataManager() {
        this.items = new ArrayList<>();
        this.listeners = new ArrayList<>();
    }

    // 数据变化监听
    public interface OnDataChangeListener {
        void onDataChanged(@NonNull List<IGalleryItemData> items);
    }

    // 注册监听器
    public void addListener(@NonNull OnDataChangeListener listener) {
        listeners.add(listener);
    }

    // 添加单个数据
    public void addItem(@NonNull IGalleryItemData item) {
        // A duplicate is ignored silently and no notification is posted.
        if (!items.contains(item)) {
            items.add(item);
            if (item instanceof CpLocalMedia) {
                // Classification uses the compress path; a CpLocalMedia that is neither image nor
                // video is stored but counted in neither counter, so getItemCount can exceed
                // imageCount + otherCount.
                if (MimeTypes.isImage(((CpLocalMedia)item).getCompressPath())) imageCount++;
                else if (MimeTypes.isVideo(((CpLocalMedia)item).getCompressPath())) otherCount++;
            } else {
                imageCount++;
            }
            postDataChanged();
        }
    }

    public boolean canSelectMore() {
        if (selectorConfig != null) {
            // The comparison is strict: with a limit of 9, a count of 8 gives true and a count of
            // 9 gives false.
            return imageCount < selectorConfig.maxImageCount;
        } else return false;
    }

    /**
     * Only a RenriVexElement with resourceStatus 1 is unavailable.
     */
    public boolean isUnavailable(@NonNull IGalleryItemData item) {
        if (item instanceof RenriVexElement) {
            return ((RenriVexElement) item).resourceStatus == 1;
        }
        return false;
    }

    public boolean rejectUnavailable(@NonNull IGalleryItemData item) {
        if (isUnavailable(item)) {
            // moduleType 10 only changes the wording of the toast.
            if (selectorConfig != null && selectorConfig.moduleType == 10) {
                WenkuToast.show("这个谷子暂时不支持售卖哦~");
            } else {
                WenkuToast.show("这个文件暂不支持选择");
            }
            // The toast has already been shown, so a true result only tells the caller to skip the
            // item.
            return true;
        }
        return false;
    }

    // 移除单个数据
    public void removeItem(@NonNull IGalleryItemData item) {
        // Removing an absent item leaves the counters alone and posts nothing.
        if (!items.remove(item)) return;
        // Mirrors the classification in addItem so each decrement undoes the matching increment.
        if (item instanceof CpLocalMedia) {
            if (MimeTypes.isImage(((CpLocalMedia) item).getCompressPath())) imageCount--;
            else if (MimeTypes.isVideo(((CpLocalMedia) item).getCompressPath())) otherCount--;
        } else {
            imageCount--;
        }
        postDataChanged();
    }

    // 清空数据和监听器
    public void clearAll() {
        // Neither step notifies listeners, and the listeners are removed as well.
        clearItems();
        clearListeners();
    }

    public final void postDataChanged() {
        // Nothing is scheduled when no listener is registered.
        if (!listeners.isEmpty()) {
            TaskExecutor2.post(() -> notifyListeners());
        }
    }

    public final void notifyListeners() {
        // The loop walks the ArrayList directly, so a callback must not add or remove listeners
        // while it runs.
        for (OnDataChangeListener listener : listeners) {
            listener.onDataChanged(items);
        }
    }

    public void setSelectorConfig(@NonNull SelectorConfig selectorConfig) {
        this.selectorConfig = selectorConfig;
    }

    public void checkMaxCount() {
        // A missing config is treated as a limit of zero.
        int max = selectorConfig != null ? selectorConfig.maxImageCount : 0;
        // A limit of zero always shows the generic max-reached text; otherwise a limit of 9 with 9
        // images shows the limit message, and 8 images shows nothing.
        if (max == 0) {
            WenkuToast.show(App.getInstance().app.getString(R.string.pic_gallery_allow_images_reach_max));
        } else if (imageCount >= max) {
            WenkuToast.show(SelectionLimitMessages.getLimitMessage(selectorConfig, imageCount));
        }
    }

    /* ========== 数据查询接口 ========== */
    public ArrayList<IGalleryItemData> getItems() {
        // Returns the internal list, so changes made through it skip the counters and the
        // notification.
        return items;
    }

    public int getItemCount() {
        return items.size();
    }

    public int indexOfItem(@NonNull IGalleryItemData item) {
        return items.indexOf(item);
    }

    public boolean containsItem(@NonNull IGalleryItemData item) {
        return items.contains(item);
    }

    @NonNull
    public List<CpLocalMedia> getImageMedias() {
        List<CpLocalMedia> result = new ArrayList<>();
        for (IGalleryItemData item : items) {
            // Only CpLocalMedia images are returned; other items counted in imageCount are left
            // out, so the size can differ from getImageCount.
            if (item instanceof CpLocalMedia && MimeTypes.isImage(((CpLocalMedia) item).getCompressPath())) {
                result.add((CpLocalMedia) item);
            }
        }
        return result;
    }

    public List<RenriVexElement> getAtlasElements() {
        List<RenriVexElement> result = new ArrayList<>();
        for (IGalleryItemData item : items) {
            if (item instanceof RenriVexElement) {
                result.add((RenriVexElement) item);
            }
        }
        return result;
    }

    public int getImageCount() {
        return imageCount;
    }

    public int getOtherCount() {
        return otherCount;
    }

    // 清空所有数据
    public void clearItems() {
        items.clear();
        // Resets the counters together with the list but posts no notification.
        imageCount = 0;
        otherCount = 0;
    }

    // 清除所有监听器
    public void clearListeners() {
        listeners.clear();
    }

    // 移除监听器
    public void removeListener(@NonNull OnDataChangeListener listener) {
        listeners.remove(listener);
    }
}
