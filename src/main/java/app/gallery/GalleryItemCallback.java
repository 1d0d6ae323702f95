package app.gallery;

import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;

/**
 * Answers a gallery grid about the selection state of one item.
 */
public interface GalleryItemCallback {

    /**
     * The item's position in the selection, or a negative number when it is not selected.
     */
    int getSelectedMediaIndex(IGalleryItemData data);

    /**
     * Whether the item is shown greyed out because no more items of its kind can be chosen.
     */
    boolean shouldShowGrayMask(IGalleryItemData data);
}
