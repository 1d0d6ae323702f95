/*
 * Runnable that builds one BDReaderImageView for an image region of a page and starts loading its
 * picture. The view is sized and placed from the region's pixel rect, scaled by the root view's
 * pageScale. EPUB resources load through callLoadEpubImage, and other books load through
 * ImageLoader or callLoadImage. The view is then added to the root view and bound by type. With no
 * book loaded, the task returns before adding the view.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Rect;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;

import imageloader.ImageLoader;
import session.ReaderSession;
import theme.ThemeManager;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import util.EpubResourceReader;

public class PageImageTask implements Runnable{

    public final BDReaderRootView rootView;
    public final Rect bounds;
    public final int type;
    public final String path;
    public final int index;
    public final boolean useImageLoader;
    public final int quality;

    public PageImageTask(BDReaderRootView rootView, Rect bounds, int type, String path, int index, boolean useImageLoader, int quality) {
        this.rootView = rootView;
        this.bounds = bounds;
        this.type = type;
        this.path = path;
        this.index = index;
        this.useImageLoader = useImageLoader;
        this.quality = quality;
    }

    @Override
    public void run() {
        // Width and height in the bounds' own units; these, not the pixel rect, are the sizes
        // handed to the loaders.
        int width = bounds.right - bounds.left;
        int height = bounds.bottom - bounds.top;
        BDReaderImageView imageView = new BDReaderImageView(rootView.context);

        // Pixel rect of the region after the layout padding offset; its size and position are
        // multiplied by pageScale, so a 200 px width at scale 1.5 becomes 300.
        Rect sh = ReaderRects.rectToPx(rootView.context
                .getApplicationContext(), bounds, ReaderConsts.getPaddingOffset());
        imageView.setScreenIndex(rootView.state);

        if (ReaderThemeConfig.useBackgroundColor) {
            if(!ReaderSession.mIsNight)
                imageView.setBackgroundColor(ThemeManager.getInstance().getBackgroundColor());
        }
        imageView.setImageSize((int) (sh.width() * rootView.pageScale), (int) (sh.height() *rootView.pageScale));
        imageView.setPosition((int) (sh.left * rootView.pageScale), (int) (sh.top * rootView.pageScale));
        // Types 0, 2, 3 and 4 are clickable, but only in day mode; in night mode they get no
        // listener.
        if (type == 0 || type == 2 || type == 3 || type == 4) {
            if (!ReaderSession.mIsNight) {
                // Width-to-height ratio of the pixel rect; a 300x200 rect gives 1.5.
                final float jsRatio = sh.width() / (float) sh.height();
                if (type == 4) {
                    // Type 4 shrinks the requested load size by 8 in each dimension.
                    width -= 8;
                    height -= 8;
                }
                imageView.setOnClickListener(new ResourceClickListener(this, jsRatio));
            }
        }
        if (ReaderSession.mBook == null) {
            return;
        }

        if (".epub".equals(ReaderSession.mBook.mFileExt)) {
            String dbPath = EpubResourceReader.getInstance().getResourcePath(path);
            BDReaderRootView.callLoadEpubImage(rootView, ReaderSession.mBook.mLocalPath, dbPath, imageView, width, height);
        } else {
            // Negative sizes become 1 before non-EPUB loading; EPUB loads receive the sizes
            // unchanged.
            if (width < 0 || height < 0) {
                if (width < 0) {
                    width = 1;
                }
                if (height < 0) {
                    height = 1;
                }
            }
            if (useImageLoader) {
                // The loader expects a plain file path without the scheme
                String _path = path;
                if (_path.contains("file://")) {
                    _path = _path.replace("file://", "");
                }
                ImageLoader.getInstance().displayImage(rootView.context, _path, imageView);
            } else {
                BDReaderRootView.callLoadImage(rootView, path, imageView, type, width, height, quality);
            }
        }
        // Index 0 puts the image beneath the root view's existing children in drawing order.
        rootView.addView(imageView, 0);
        rootView.bindImageView(imageView, type);
    }
}
