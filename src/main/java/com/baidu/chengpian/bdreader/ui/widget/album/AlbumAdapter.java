/*
 * Feeds a pager of album images, padding the list with a black page at each end so item positions
 * sit one past the image indices. Each image page creates an AlbumImage, starts a load through
 * ImageLoader with an AlbumImageTarget, and posts a LevelAnimator that spins that page's loading
 * drawable. The targets raise and lower pendingCount as loads start and end. Every animator keeps
 * reposting itself on the adapter's handler only while that count is above zero.
 */
package com.baidu.chengpian.bdreader.ui.widget.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.baidu.chengpian.bdreader.ui.widget.album.widget.AlbumImage;
import com.baidu.chengpian.bdreader.ui.widget.album.widget.BaseAlbumAdapter;
import com.baidu.chengpian.readermodule.R;
import com.bumptech.glide.request.target.SizeReadyCallback;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.util.List;

import imageloader.ImageLoader;

public class AlbumAdapter extends BaseAlbumAdapter {

    private Handler handler = new Handler();
    /**
     * Number of loads started but not yet ended by a bitmap or a failure; LevelAnimator reads it
     * to decide whether to keep spinning.
     */
    private int pendingCount = 0;

    public AlbumAdapter(Context context, List<String> paths) {
        super(context, paths);
    }

    @Override
    public int getCount() {
        // For 3 paths this returns 5: positions 0 and 4 are the blank ends and positions 1 to 3
        // are images. A null list gives 0 pages.
        return imagePaths == null ? 0 : imagePaths.size() + 2; //两头加上个空白view
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        //首尾两页是空白页
        if (position == 0 || position == imagePaths.size() + 1) {
            View blackView = new View(context);
            blackView.setBackgroundColor(Color.BLACK);
            return blackView;
        }

        AlbumImage 点击控件 = new AlbumImage(context);
        container.addView(点击控件);

        RotateDrawable loadingDrawable = (RotateDrawable) context.getResources().getDrawable(R.drawable.progress_large);
        Drawable failDrawable = context.getResources().getDrawable(R.drawable.ic_loading_fail);
        // One animator is posted per image page, and each one stops on its own once no load is
        // pending.
        handler.post(new LevelAnimator(this, loadingDrawable));

        // The position is shifted down by one to skip the leading blank page, so position 1 loads
        // path index 0.
        ImageLoader.getInstance().loadBitmap(context, imagePaths.get(position - 1), new AlbumImageTarget(this, 点击控件, 点击控件, loadingDrawable, failDrawable));

        return 点击控件;
    }

    /**
     * 循环设置 level 让加载图标转动，直到没有正在加载的图片
     */
    private static class LevelAnimator implements Runnable {
        private final AlbumAdapter adapter;
        private final RotateDrawable drawable;

        LevelAnimator(AlbumAdapter adapter, RotateDrawable drawable) {
            this.adapter = adapter;
            this.drawable = drawable;
        }

        @Override
        public void run() {
            // Maps the clock to a level from 0 to 9990, making one full turn per second. At millis
            // ending in 1234: 1234 * 10 = 12340, and 12340 % 10000 = 2340. Each 50 ms step then
            // moves the level by 500.
            int level = (int) (System.currentTimeMillis() % 10000);
            level = level * 10;
            level = level % 10000;
            drawable.setLevel(level);
            // Reposting only while loads remain lets the runnable leave the handler queue once
            // every pending load has ended.
            if (adapter.pendingCount > 0) {
                adapter.handler.postDelayed(this, 50);
            }
        }
    }

    private class AlbumImageTarget extends BitmapImageViewTarget {

        private final RotateDrawable loadingDrawable;
        private final Drawable failDrawable;
        private final AlbumAdapter adapter;
        private final AlbumImage image;

        public AlbumImageTarget(AlbumAdapter adapter,
                                ImageView view,
                                AlbumImage image,
                                RotateDrawable loadingDrawable,
                                Drawable failDrawable) {
            super(view);
            this.adapter = adapter;
            this.image = image;
            this.loadingDrawable = loadingDrawable;
            this.failDrawable = failDrawable;
        }

        public void getSize(SizeReadyCallback callback) {
            super.getSize(callback);
        }

        public void setResource(Bitmap bitmap) {
            // Every started load must end here or in onLoadFailed exactly once, or the count stays
            // above zero and the animators never stop. The base target also calls this with a null
            // bitmap when a load starts or is cleared; that ends no load, so the count and the
            // loading drawable stay.
            if (bitmap != null) {
                --adapter.pendingCount;
                image.setScaleType(ImageView.ScaleType.MATRIX);
                image.setImageBitmap(bitmap);
            }
        }

        public void onLoadCleared(Drawable drawable) {
            super.onLoadCleared(drawable);
        }

        public void onLoadFailed(Drawable drawable) {
            // Ends the pending load without a bitmap. It shows the adapter's own fail icon rather
            // than the drawable passed in.
            --adapter.pendingCount;
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageDrawable(failDrawable);
        }

        public void onLoadStarted(Drawable drawable) {
            super.onLoadStarted(drawable);
            adapter.pendingCount++;
            // CENTER shows the placeholder icon at its own size in the middle of the page, as
            // onLoadFailed does for the fail icon.
            image.setScaleType(ImageView.ScaleType.CENTER);
            image.setImageDrawable(loadingDrawable);
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // Removes the view that instantiateItem returned for this position.
        container.removeView((View) object);
    }
}
