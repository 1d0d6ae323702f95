/*
 * Reacts to taps on gallery grid cells: previewing a picture, selecting or deselecting it,
 * explaining why a grayed cell cannot be picked, and opening the entry link. Selection changes go
 * through the fragment's presenter, while the current count and the limit are read from the host
 * activity's MediaDataManager and the SelectorConfig. Either of these can be null, and then the
 * count or the limit falls back to 0. Taps on a picture or on its selection state also send a
 * statistics event tagged with the module type, or "0" without a config.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.adapter.PhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;

import component.toolkit.utils.toast.WenkuToast;

import app.gallery.selection.SelectionLimitMessages;
import app.account.ServiceRegistry;

/**
 * 相册条目点击事件处理
 */
public class ItemClickHandler implements PhotoAlbumAdapter.OnItemClickListener {
    private final RenriVexFragment owner;

    public ItemClickHandler(RenriVexFragment owner) {
        this.owner = owner;
    }

    @Override
    public void onPictureClick(@NonNull IGalleryItemData item) {
        BdStatisticsService.getInstance().sendEvent("10396",
                "act_id", "10396",
                "source", owner.selectorOf(owner) == null ? "0" : owner.selectorOf(owner).moduleType,
                "type", "1");
        if (item instanceof RenriVexElement) {
            RenriVexElement element = (RenriVexElement) item;
            // The preview opens at the tapped element's position inside the presenter's full
            // element list, so swiping in the preview covers every loaded page.
            owner.startImagePreviewActivity(owner.presenterOf(owner).getElements(), owner.presenterOf(owner).indexOfElement(owner.presenterOf(owner).getElements(), element));
        }
    }

    @Override
    public void onGrayMaskClick(@NonNull IGalleryItemData item) {
        MediaDataManager mediaManager = owner.mediaManagerOf(owner);
        int currentCount = mediaManager == null ? 0 : mediaManager.getImageCount();
        int max = owner.selectorConfigOf(owner) == null ? 0 : owner.selectorConfigOf(owner).maxImageCount;
        // When rejectUnavailable returns true for the item, the method stops here and no limit
        // toast is shown.
        if (mediaManager != null && mediaManager.rejectUnavailable(item)) {
            return;
        }
        // A limit of 0, which is also what a missing config gives, shows the generic max-reached
        // toast. Otherwise a toast appears only once the count has reached the limit, for example
        // 9 selected with a limit of 9.
        if (max == 0) {
            WenkuToast.show(owner.getString(R.string.pic_gallery_allow_images_reach_max));
        } else if (currentCount >= max) {
            WenkuToast.show(SelectionLimitMessages.getLimitMessage(owner.selectorOf(owner), currentCount));
        }
    }

    @Override
    public void onSelectedClick(@NonNull IGalleryItemData item) {
        BdStatisticsService.getInstance().sendEvent("10395",
                "act_id", "10395",
                "source", owner.selectorOf(owner) == null ? "0" : owner.selectorOf(owner).moduleType,
                "type", "1");
        if (item instanceof RenriVexElement) {
            RenriVexElement element = (RenriVexElement) item;
            owner.presenterOf(owner).removeElement(element);
        }
    }

    @Override
    public void onUnselectClick(@NonNull IGalleryItemData item) {
        BdStatisticsService.getInstance().sendEvent("10395",
                "act_id", "10395",
                "source", owner.selectorOf(owner) == null ? "0" : owner.selectorOf(owner).moduleType,
                "type", "1");
        if (item instanceof RenriVexElement) {
            RenriVexElement element = (RenriVexElement) item;
            MediaDataManager mediaManager = owner.mediaManagerOf(owner);
            int currentCount = mediaManager == null ? 0 : mediaManager.getImageCount();
            int max = owner.selectorConfigOf(owner) == null ? 0 : owner.selectorConfigOf(owner).maxImageCount;
            // The same limit checks as for a grayed cell run before adding. With a limit of 9 and
            // 9 already picked, the toast shows and nothing is added; with 8 picked, the element
            // is added.
            if (max == 0) {
                WenkuToast.show(owner.getString(R.string.pic_gallery_allow_images_reach_max));
                return;
            }
            if (currentCount >= max) {
                WenkuToast.show(SelectionLimitMessages.getLimitMessage(owner.selectorOf(owner), currentCount));
                return;
            }
            owner.presenterOf(owner).addElement(element);
        }
    }

    @Override
    public void onGuziEntryClick() {
        // The link opens only while the activity is alive, the presenter returns a non-empty URL,
        // and the module type is 16. The action event is sent only after the link has been opened.
        if (owner.presenterOf(owner) != null && !ActivityUtil.isActivityGone(owner.getActivity())) {
            String jumpUrl = owner.presenterOf(owner).getJumpUrl();
            if (!TextUtils.isEmpty(jumpUrl) && owner.isSpecialModuleOf(owner)) {
                ServiceRegistry.getInstance().getShelfManager().openUrl(owner.getActivity(), jumpUrl);
                BdStatisticsService.getInstance().trackAction("10652");
            }
        }
    }
}
