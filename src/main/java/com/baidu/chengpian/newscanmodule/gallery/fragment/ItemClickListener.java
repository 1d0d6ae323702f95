/*
 * Handles taps on album grid cells: it opens a preview or the video player, deselects, selects
 * within the configured limits, and explains with a toast why a grayed cell cannot be picked. It
 * reads the fragment's selection store, data manager and selector config through the fragment's
 * static accessors. Images and videos are told apart by the MIME check on the compress path, and
 * each type has its own limit. Items that are not CpLocalMedia are only logged, except on the gray
 * mask.
 */
package com.baidu.chengpian.newscanmodule.gallery.fragment;

import androidx.annotation.NonNull;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.gallery.adapter.PhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.gallery.manager.MediaDataManager;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

import component.toolkit.utils.toast.WenkuToast;

import app.gallery.selection.SelectionLimitMessages;

import app.media.select.MimeTypes;

public class ItemClickListener implements PhotoAlbumAdapter.OnItemClickListener {

    private final PhotoAlbumFragment fragment;

    public ItemClickListener(PhotoAlbumFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPictureClick(@NonNull IGalleryItemData data) {

        // The source falls back to "0" when the fragment has no config field of its own; this
        // reads the raw field, not the loader's fallback config.
        BdStatisticsService.getInstance().sendEvent("10396", "act_id", "10396", "source", PhotoAlbumFragment.getSelectorConfigOf(fragment)==null?"0":PhotoAlbumFragment.getSelectorConfigOf(fragment).moduleType, "type", "0");

        if (data instanceof CpLocalMedia) {

            CpLocalMedia media = (CpLocalMedia) data;

            if (MimeTypes.isImage(media.getCompressPath())) {

                // The preview opens over the selected media list, not the folder, starting at the
                // tapped media's position in that list as computed by the store.
                fragment.startImagePreviewActivity(PhotoAlbumFragment.getMediaFolderStoreOf(fragment).getSelectedMedia(), PhotoAlbumFragment.getMediaFolderStoreOf(fragment).indexOfMedia(PhotoAlbumFragment.getMediaFolderStoreOf(fragment).getSelectedMedia(), media), true);

            } else if (MimeTypes.isVideo(media.getCompressPath())) {

                PhotoAlbumFragment.openVideoOf(fragment, media);
            }
        }
    }

    @Override
    public void onSelectedClick(@NonNull IGalleryItemData data) {

        BdStatisticsService.getInstance().sendEvent("10395", "act_id", "10395", "source", PhotoAlbumFragment.getSelectorConfigOf(fragment)==null?"0":PhotoAlbumFragment.getSelectorConfigOf(fragment).moduleType, "type", "0");

        if (data instanceof CpLocalMedia) {

            CpLocalMedia media = (CpLocalMedia) data;
            // Tapping an already selected item's marker takes it out of the selection store.
            PhotoAlbumFragment.getMediaFolderStoreOf(fragment).removeMedia(media);
        }
    }

    @Override
    public void onGrayMaskClick(@NonNull IGalleryItemData data) {

        // Gray-masked cells are ones that cannot be added, so this method only explains the reason
        // with a toast and never changes the selection.
        MediaDataManager dataManager = PhotoAlbumFragment.getMediaDataManagerOf(fragment);

        // These defaults cover items that are not media: the total of any kind against the overall
        // maxCount. Both are replaced per type below, and a missing manager counts as zero
        // selected.
        int total = 0;

        if (dataManager != null) {
            total = dataManager.getItemCount();
        }
        int currentTotal = PhotoAlbumFragment.getSelectorConfigFrom(fragment).maxCount;

        if (data instanceof CpLocalMedia) {

            CpLocalMedia media = (CpLocalMedia) data;

            if (MimeTypes.isImage(media.getCompressPath())) {

                if (dataManager != null) {
                    total = dataManager.getImageCount();
                }
                currentTotal = PhotoAlbumFragment.getSelectorConfigFrom(fragment).maxImageCount;
                // A limit of zero means images are not allowed at all, which gets its own message
                // instead of a count.
                if (currentTotal == 0) {
                    WenkuToast.show(fragment.getString(R.string.pic_gallery_allow_images_reach_max));
                } else {
                    // A toast appears only once the limit is reached: with maxImageCount 9, 9
                    // selected images give a toast, while 8 give none.
                    if (total >= currentTotal) {
                        WenkuToast.show(SelectionLimitMessages.getLimitMessage(PhotoAlbumFragment.getSelectorConfigOf(fragment), currentTotal));
                    }
                }

            } else if (MimeTypes.isVideo(media.getCompressPath())) {

                if (dataManager != null) {
                    // Videos are counted with getOtherCount, the same count the fragment's
                    // canContinueSelecting uses for the video limit.
                    total = dataManager.getOtherCount();
                }
                currentTotal = PhotoAlbumFragment.getSelectorConfigFrom(fragment).maxVideoCount;
                if (currentTotal == 0) {
                    WenkuToast.show(fragment.getString(R.string.pic_gallery_allow_videos_reach_max));
                } else {
                    if (total >= currentTotal) {
                        WenkuToast.show(String.format(fragment.getString(R.string.pic_gallery_allow_max_selected_videos), currentTotal));
                    }
                }
            }

        } else {
            // Only items that are not CpLocalMedia reach this branch; a CpLocalMedia that is
            // neither image nor video gets no toast at all.
            if (total >= currentTotal) {
                WenkuToast.show(SelectionLimitMessages.getLimitMessage(PhotoAlbumFragment.getSelectorConfigOf(fragment), total));
            }
        }
    }

    @Override
    public void onGuziEntryClick() {
    }

    @Override
    public void onUnselectClick(@NonNull IGalleryItemData data) {

        BdStatisticsService.getInstance().sendEvent("10395", "act_id", "10395", "source", PhotoAlbumFragment.getSelectorConfigOf(fragment)==null?"0":PhotoAlbumFragment.getSelectorConfigOf(fragment).moduleType, "type", "0");

        if (data instanceof CpLocalMedia) {

            CpLocalMedia media = (CpLocalMedia) data;
            MediaDataManager dataManager = PhotoAlbumFragment.getMediaDataManagerOf(fragment);

            int imageItemCount = dataManager == null ? 0 : dataManager.getImageCount();
            int videoItemCount = dataManager == null ? 0 : dataManager.getOtherCount();

            int currentMaxImageCount = PhotoAlbumFragment.getSelectorConfigFrom(fragment).maxImageCount;
            int currentMaxVideoCount = PhotoAlbumFragment.getSelectorConfigFrom(fragment).maxVideoCount;

            // This is the sum of the two per-type limits, not the config's maxCount: with 9 images
            // and 1 video allowed, it is 10.
            int maxCount = currentMaxImageCount + currentMaxVideoCount;

            // With image limit 9 and 9 images already selected, 9 >= 9 holds, so a tenth image is
            // refused and the method returns before adding.
            if ((imageItemCount >= currentMaxImageCount || imageItemCount >= maxCount) && MimeTypes.isImage(media.getCompressPath())) {
                // A zero image limit gets the "not allowed" message instead of a count.
                if (currentMaxImageCount == 0) {
                    WenkuToast.show(fragment.getString(R.string.pic_gallery_allow_images_reach_max));
                } else {
                    WenkuToast.show(SelectionLimitMessages.getLimitMessage(PhotoAlbumFragment.getSelectorConfigOf(fragment), currentMaxImageCount));
                }
                return;
            } else if ((videoItemCount >= currentMaxVideoCount || imageItemCount >= maxCount) && MimeTypes.isVideo(media.getCompressPath())) {
                if (currentMaxVideoCount == 0) {

                    WenkuToast.show(fragment.getString(R.string.pic_gallery_allow_videos_reach_max));
                } else {

                    WenkuToast.show(String.format(fragment.getString(R.string.pic_gallery_allow_max_selected_videos), currentMaxVideoCount));
                }
                return;
            }

            // Only reached when no type limit blocked the tap; media that is neither image nor
            // video skips both checks and is always added.
            PhotoAlbumFragment.getMediaFolderStoreOf(fragment).addMedia(media);
        }
    }

}
