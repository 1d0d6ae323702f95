/*
 * Does the decode step of the XReader image pipeline; it is submitted through TaskExecutor2 by
 * finishXReaderImageRender. It sorts the root view's image list by layoutZ, derives one PNG path
 * from the first model's page, and stops with needRender set when that file is absent. If the file
 * exists, it opens a region decoder once, reads the full image size, then crops and posts a bitmap
 * for each model through the root view's static wrappers. needRender and decodeFilePath are shared
 * with the view's onEvent, which retries the decode when a matching event arrives.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;

import com.baidu.chengpian.bdreader.base.entity.XReaderImageModel;

import session.ReaderSession;

import java.util.Collections;

/**
 * @desc 后台解码图片
 */
public class DecodeTask implements Runnable {

    private final XReaderRootView rootView;
    public DecodeTask(XReaderRootView bookView) {
        rootView = bookView;
    }

    @Override
    public void run() {
        try {
            // Sorting ascending by layoutZ makes the later loop post images in that order, so
            // views with a higher layoutZ are added later. An empty list makes the get(0) below
            // throw, and the outer catch absorbs it.
            Collections.sort(XReaderRootView.getImageList(rootView), new IndexComparator(this));
            String[] files = ReaderSession.book.mFiles;
            int index = XReaderRootView.getImageList(rootView).get(0).pageNumber;
            // pageNumber is treated as 1-based here. For example, pageNumber 3 reads files[2].
            String fileName = files[index - 1];
            String dir = fileName.substring(0, fileName.lastIndexOf("/"));
            if (dir.indexOf("file://") == 0) {
                dir = dir.substring(7);
            }
            // The result has the form dir + "/" + pageNumber + ".png", for example "/a/b/3.png".
            // onEvent compares incoming event data against exactly this string.
            XReaderRootView.setDecodeFilePath(rootView, dir + "/" + XReaderRootView.getImageList(rootView).get(0).pageNumber + ".png");
            if (!new java.io.File(XReaderRootView.getDecodeFilePath(rootView)).exists()) {
                // Leaving needRender true keeps onEvent ready to call finishXReaderImageRender
                // again once an event carrying this path arrives.
                XReaderRootView.setNeedRender(rootView, true);
                return;
            } else {
                XReaderRootView.setNeedRender(rootView, false);
            }
            BitmapRegionDecoder region = BitmapRegionDecoder.newInstance(XReaderRootView.getDecodeFilePath(rootView), false);
            BitmapFactory.Options optionse = new BitmapFactory.Options();
            // Only the dimensions are read here, with no pixels. They are the bounds that
            // imageRegion uses to clamp each crop.
            optionse.inJustDecodeBounds = true;
            BitmapFactory.decodeFile(XReaderRootView.getDecodeFilePath(rootView), optionse);
            int fullWidth = optionse.outWidth;
            int fullHeight = optionse.outHeight;

            for(XReaderImageModel model : XReaderRootView.getImageList(rootView)){
                if (model != null) {
                    // The origin values are passed in hundredths of a pixel; imageRegion divides
                    // them by 100 itself.
                    Bitmap bmp = XReaderRootView.decodeImageRegion(rootView, region, model.originX, model.originY, model.originWidth, model.originHeight, fullWidth, fullHeight, model.matrix);
                    if (bmp != null) {
                        // A null bitmap, meaning an empty crop or a failed decode, is skipped.
                        // originWidth / 100 becomes the pixel width used for the narrow-image
                        // widening in addXReaderImageView.
                        XReaderRootView.postAddXReaderImageView(rootView, model.screenIndex, model.imageType, model.rect, model.originWidth / 100, model.fileName, bmp);
                    }
                }
            }
        } catch (Throwable e) {
            // Any failure is only printed. This includes a missing book, a bad index or a scaling
            // error raised while posting, and it ends the whole loop.
            e.printStackTrace();
        }
    }

}
