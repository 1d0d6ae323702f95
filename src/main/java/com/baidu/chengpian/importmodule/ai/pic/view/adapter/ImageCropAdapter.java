/*
 * Drives a RecyclerView of crop views, one per ImageCropBean in imageBeans, where the list index
 * equals the adapter position. Each bind reads only the image's bounds, sizes the item so the
 * image fills itemWidth at its aspect ratio plus padding, and starts an asynchronous load whose
 * callback puts back the bean's saved frame rect. CropEventListener writes every rect change back
 * into the matching bean, removing the first item's extra firstPadding offset, and
 * ImageLoadCallback adds that offset again when the rect is restored. The adapter and its listener
 * share the two lock flags and the activity reference. Callers pass the current item views to
 * refreshFrameData, getImageData and setLockMode.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.adapter;

import android.content.ContentResolver;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.graphics.RectF;
import android.net.Uri;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.model.ImageCropBean;
import com.baidu.chengpian.importmodule.ai.pic.view.ImageCropActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.common.cropimage.CropImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;
import image.callback.SuccessLoadCallback;

public class ImageCropAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Display width of each image in pixels, set once in the constructor and used as the base of
     * the item height calculation in onBindViewHolder.
     */
    public int itemWidth;

    public int topPadding;
    /**
     * Extra top padding (50dp) given only to position 0; rects stored for that item have it
     * subtracted so they are in unpadded coordinates.
     */
    public int firstPadding;
    /**
     * Extra bottom padding (65dp) given to the last item when there is more than one.
     */
    public int lastPadding;

    public List<ImageCropBean> imageBeans = new ArrayList<>();

    /**
     * 第一帧是否可以操作
     */
    public boolean firstItemUnlocked = true;
    /**
     * 其他帧是否可以操作
     */
    public boolean otherItemsUnlocked = true;

    /**
     * Receives touch and edit callbacks from the listener; releaseResource sets it to null, so
     * every use checks for null first.
     */
    public ImageCropActivity activity = null;
    /**
     * 图片加载结束后，更新UI
     */
    public static class ImageLoadCallback implements SuccessLoadCallback {
        /**
         * Holds the holder rather than a position, so onSuccess reads the holder's current adapter
         * position when the load finishes.
         */
        private final ImageCropAdapter adapter;
        private final ImageCropBean bean;
        private final RecyclerView.ViewHolder holder;
        public ImageLoadCallback(ImageCropAdapter adapter, ImageCropBean bean, RecyclerView.ViewHolder holder) {
            this.adapter = adapter;
            this.bean = bean;
            this.holder = holder;
        }
        @Override
        public void onSuccess() {
            // Stays null when the bean has no saved frame, and that null is passed to setRectF.
            RectF rect = null;
            if (bean.frameRectF != null) {
                // Copies the rect so the offset below never changes the rect stored in the bean.
                rect = new RectF(bean.frameRectF);
                // Re-adds the offset that onRectChanged removed: a stored top of 10 with
                // firstPadding 150 gives a view top of 160.
                if (holder.getAdapterPosition() == 0) {
                    rect.top = rect.top + adapter.firstPadding;
                    rect.bottom = rect.bottom + adapter.firstPadding;
                }
            }
            // The cast holds because onCreateViewHolder only ever creates DataViewHolder
            // instances.
            DataViewHolder.getCropView((DataViewHolder) holder).setRectF(rect);
        }
        @Override
        public void onError() {
        }
    }
    /**
     * 裁剪时，剪切框的事件监听
     */
    public static class CropEventListener implements CropImageView.CropListener {
        private final ImageCropAdapter adapter;

        public CropEventListener(ImageCropAdapter adapter) {
            this.adapter = adapter;
        }

        @Override
        public void onItemLocked(int position) {

            // Position 0 has its own flag; locking any other position sets the one flag shared by
            // all the other items.
            if (position == 0) {
                adapter.firstItemUnlocked = false;
            } else {
                adapter.otherItemsUnlocked = false;
            }
        }
        @Override
        public boolean isItemUnlocked(int position) {
            if (position == 0) {
                return adapter.firstItemUnlocked;
            }
            return adapter.otherItemsUnlocked;
        }
        @Override
        public void onRectChanged(RectF frameRectF, RectF imageRectF, int position) {
            // Ignores out-of-range positions and null rects, so a late callback after
            // releaseResource clears the list does nothing.
            if (adapter.imageBeans != null && adapter.imageBeans.size() > position && frameRectF != null && imageRectF != null) {
                if (position == 0) {
                    // Subtracts firstPadding from both vertical edges: a view frame top of 160
                    // with firstPadding 150 is stored as 10.
                    adapter.imageBeans.get(position).frameRectF = new RectF(frameRectF.left,
                            frameRectF.top - adapter.firstPadding, frameRectF.right, frameRectF.bottom - adapter.firstPadding);
                    adapter.imageBeans.get(position).imageRectF = new RectF(imageRectF.left
                            , imageRectF.top - adapter.firstPadding, imageRectF.right, imageRectF.bottom - adapter.firstPadding);
                } else {
                    // Stores copies, so later changes the view makes to its own rect objects do
                    // not reach the bean.
                    adapter.imageBeans.get(position).frameRectF = new RectF(frameRectF);
                    adapter.imageBeans.get(position).imageRectF = new RectF(imageRectF);
                }
            }
        }

        @Override
        public void onActivate(boolean activate) {
            if (activate) {
                // Only an activation is reported; deactivation sends nothing.
                BdStatisticsService.getInstance().sendEvent("image_crop_activate", "act_id", 5542);
            }
        }

        @Override
        public void onImageTouch(int position) {
            if (adapter.activity != null) {
                adapter.activity.onImageViewTouch(position);
            }
        }

        @Override
        public void onCropChanged(int position) {
            if (adapter.activity != null) {
                // Any crop change marks the session as edited, so the activity asks before
                // exiting.
                adapter.activity.setShowExitDialog(true);
            }
        }

        @Override
        public void onCancel() {
            BdStatisticsService.getInstance().trackAction("7914");
        }
    }

    /**
     * 图片裁剪协议
     */
    public CropImageView.CropListener cropListener = new CropEventListener(this);

    /**
     * EnableMode sets both lock flags to the same starting value. The dp conversions and screen
     * width use the host context, and the dimension resources come from the activity.
     */
    public ImageCropAdapter(ImageCropActivity activity, boolean EnableMode) {
        imageBeans.clear();
        otherItemsUnlocked = EnableMode;
        firstItemUnlocked = EnableMode;
        this.activity = activity;
        Context context = ProtocolManager.getInstance().getHostProvider().getContext();
        float sideSpace = activity.getResources().getDimension(R.dimen.image_crop_item_side_margin);
        float sidePadding = activity.getResources().getDimension(R.dimen.image_crop_item_side_padding);
        topPadding = (int) activity.getResources().getDimension(R.dimen.image_crop_item_top_padding);
        firstPadding = DensityUtils2.dp2px(context, 50.0f);
        lastPadding = DensityUtils2.dp2px(context, 65.0f);
        // Example: a 1080px screen with a 30px side margin and 15px side padding gives 1080 - (30
        // + 15) * 2 = 990.
        itemWidth = (int) ((DensityUtils2.getScreenWidth(context)) - (sideSpace + sidePadding) * 2);
    }

    /**
     * 更新列表数据
     *
     * @param imageCropBean 待添加的数据
     */
    public void addItem(ImageCropBean imageCropBean) {
        // Notifies the whole data set rather than only the inserted position.
        if (imageBeans != null) {
            imageBeans.add(imageCropBean);
            notifyDataSetChanged();
        }
    }

    /**
     * 更新列表数据
     *
     * @param imageCropBeans 图片数据列表
     */
    public boolean addItems(List<ImageCropBean> imageCropBeans) {
        // Replaces the contents rather than appending, and returns true only when the new list is
        // non-empty.
        imageBeans.clear();
        if (imageCropBeans != null && imageCropBeans.size() > 0) {
            imageBeans.addAll(imageCropBeans);
            notifyDataSetChanged();
            return true;
        }
        return false;
    }

    /**
     * 获取裁剪框数据
     *
     * @param cropImageViews 所有的图片裁剪区域
     * @return 图片数据列表
     */
    public ArrayList<ImageCropBean> getImageData(View[] cropImageViews) {
        // Asks each given view to refresh its frame first, so the beans hold the current crop
        // state. The returned list is a new ArrayList, but it holds the same bean objects.
        refreshFrameData(cropImageViews);
        ArrayList<ImageCropBean> ret = new ArrayList<>();
        ret.addAll(imageBeans);
        return ret;
    }

    @Override
    public int getItemCount() {
        return imageBeans.size();
    }

    public static class DataViewHolder extends RecyclerView.ViewHolder {
        public CropImageView cropView;

        public DataViewHolder(final View view) {
            super(view);
            cropView = view.findViewById(R.id.crop_image_view);
        }

        public static CropImageView getCropView(DataViewHolder holder) {
            return holder.cropView;
        }
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            final ImageCropBean bean = imageBeans.get(position);
            if (bean != null) {
                holder.itemView.setVisibility(View.VISIBLE);
                BitmapFactory.Options options = new BitmapFactory.Options();
                // With inJustDecodeBounds set, decoding fills only outWidth and outHeight and
                // allocates no bitmap.
                options.inJustDecodeBounds = true;
                // 媒体库中的图片通过 Uri 读取尺寸
                boolean inMedia = FileUtil.isImageInMediaStoreByPath(bean.sourceImagePath);
                // A media-store image is read through the content resolver instead of by path. Any
                // exception there is ignored and leaves the bounds as they were.
                if (inMedia) {
                    try {
                        Uri imageUri = FileUtil.getImageUriFromPath(bean.sourceImagePath);
                        ContentResolver contentResolver = ProtocolManager.getInstance().getHostProvider().getContext().getContentResolver();
                        try (ParcelFileDescriptor fileDescriptor = contentResolver.openFileDescriptor(imageUri, "r")) {
                            BitmapFactory.decodeFileDescriptor(fileDescriptor.getFileDescriptor(), null, options);
                        }
                    } catch (Exception ex) {

                    }
                } else {
                    BitmapFactory.decodeFile(bean.sourceImagePath, options);
                }

                int w = options.outWidth;
                int h = options.outHeight;
                // A zero width or height skips sizing and loading for this item.
                if (h != 0 && w != 0) {
                    int leftSpace = DataViewHolder.getCropView((DataViewHolder) holder).getPaddingLeft();
                    int rightSpace = DataViewHolder.getCropView((DataViewHolder) holder).getPaddingRight();
                    ViewGroup.LayoutParams layoutParams = holder.itemView.getLayoutParams();
                    // A lone item gets firstPadding on top, twice that at the bottom, and the crop
                    // guide; the first of several gets only the top extra; the last of several
                    // gets lastPadding at the bottom; the rest get topPadding on both sides.
                    if (position == 0 && position == getItemCount() - 1) {
                        DataViewHolder.getCropView((DataViewHolder) holder).setPadding(leftSpace,
                                topPadding + firstPadding, rightSpace, topPadding + firstPadding * 2);
                        DataViewHolder.getCropView((DataViewHolder) holder).showCropGuide(true);
                    } else if (position == 0 && position != getItemCount() - 1) {
                        DataViewHolder.getCropView((DataViewHolder) holder).setPadding(leftSpace,
                                topPadding + firstPadding, rightSpace, topPadding);
                    } else if (position == getItemCount() - 1) {
                        DataViewHolder.getCropView((DataViewHolder) holder).setPadding(leftSpace,
                                topPadding, rightSpace, topPadding + lastPadding);
                    } else {
                        DataViewHolder.getCropView((DataViewHolder) holder).setPadding(leftSpace,
                                topPadding, rightSpace, topPadding);
                    }

                    //按照w/h的比例设置下边的长度
                    layoutParams.height = itemWidth * h / w +
                            DataViewHolder.getCropView((DataViewHolder) holder).getPaddingTop() +
                            DataViewHolder.getCropView((DataViewHolder) holder).getPaddingBottom();
                    // Example: itemWidth 990 and a 1000x2000 image give 990 * 2000 / 1000 = 1980,
                    // plus the top and bottom padding just set. Integer division truncates.
                    holder.itemView.setLayoutParams(layoutParams);

                    // 避免 setImageBitmap(null) 更新
                    boolean equals = bean.sourceImagePath.equals(holder.itemView.getTag());
                    // The tag holds the path last bound to this recycled view, so the bitmap is
                    // cleared only when the image changes, and rebinding the same image does not
                    // blank it.
                    if (!equals) {
                        DataViewHolder.getCropView((DataViewHolder) holder).setImageBitmap(null);
                    }
                    holder.itemView.setTag(bean.sourceImagePath);

                    // The position is handed to the view so its callbacks report which bean to
                    // update.
                    DataViewHolder.getCropView((DataViewHolder) holder).setCropListener(cropListener, position);
                    // Picks the same source, media-store Uri or file Uri, that the bounds were
                    // read from.
                    DataViewHolder.getCropView((DataViewHolder) holder).startLoad(inMedia ?
                            FileUtil.getImageUriFromPath(bean.sourceImagePath) : Uri.fromFile(new File(bean.sourceImagePath)),
                            new ImageLoadCallback(this, bean, holder));
                }
            } else {
                // A null bean hides its item instead of binding it.
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int position) {
        // There is only one view type, so the position argument is not used.
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.item_image_crop, viewGroup, false);
        return new DataViewHolder(view);
    }

    /**
     * 刷新图片裁剪数据
     *
     * @param cropImageViews 所有的图片裁剪区域
     */
    public void refreshFrameData(View[] cropImageViews) {
        // Null entries are skipped, and each non-null entry must contain a crop_image_view.
        for (View cropImageView : cropImageViews) {
            if (cropImageView != null) {
                ((CropImageView) cropImageView.findViewById(R.id.crop_image_view)).refreshFrameData();
            }
        }
    }

    /**
     * 释放相关资源
     */
    public void releaseResource() {
        // Clears the data and drops the activity, so the listener's activity callbacks stop
        // forwarding.
        if (imageBeans != null) {
            imageBeans.clear();
        }
        activity = null;
    }

    /**
     * 设置图片裁剪区域的锁定模式
     *
     * @param cropImageViews 所有的图片裁剪区域
     * @param lockAll        是否锁住所有
     */
    public void setLockMode(View[] cropImageViews, boolean lockAll) {
        // Applies the lock mode only to the views passed in, always with true as the second
        // argument.
        for (View cropImageView : cropImageViews) {
            if (cropImageView != null) {
                ((CropImageView) cropImageView.findViewById(R.id.crop_image_view)).setLockMode(lockAll, true);
            }
        }
    }
}
