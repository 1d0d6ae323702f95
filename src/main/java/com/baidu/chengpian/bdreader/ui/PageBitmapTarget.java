/*
 * Glide target that receives a page image, reports load start and failure to the reader's
 * registered listener, and puts the finished bitmap into a BDReaderImageView. Type 4 images are
 * cropped to a top band that matches the display aspect ratio. Other types are shown whole, with a
 * scale type chosen by the root view. Bitmaps over 5000 pixels on a side are also reported to
 * statistics.
 */
package com.baidu.chengpian.bdreader.ui;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.bumptech.glide.request.target.BitmapImageViewTarget;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import callback.ReaderCallbackManager;
import session.ReaderSession;
import com.bumptech.glide.request.transition.Transition;

public class PageBitmapTarget extends BitmapImageViewTarget {
    public final BDReaderRootView rootView;
    public final BDReaderImageView imageView;
    /**
     * Image kind; only the value 4 sends onResourceReady down the cropping path.
     */
    public final int type;
    public final int displayHeight;
    public final int displayWidth;

    public PageBitmapTarget(BDReaderRootView rootView,
            ImageView view,
            BDReaderImageView imageView,
            int type,
            int displayHeight,
            int displayWidth) {
        super(view);
        this.rootView = rootView;
        this.imageView = imageView;
        this.type = type;
        this.displayHeight = displayHeight;
        this.displayWidth = displayWidth;
    }

    @Override
    public void onLoadFailed(Drawable errorDrawable) {
        super.onLoadFailed(errorDrawable);
        // The callback holder and its listener may both be absent; the event is then dropped after
        // Glide's own failure handling.
        if(ReaderCallbackManager.getInstance().getCallbacks() == null || ReaderCallbackManager.getInstance().getCallbacks().listener == null) return;
        ReaderCallbackManager.getInstance().getCallbacks().listener.onImageLoadFailed(imageView);
    }

    @Override
    public void onLoadStarted(Drawable placeholder) {
        super.onLoadStarted(placeholder);
        if(ReaderCallbackManager.getInstance().getCallbacks() == null || ReaderCallbackManager.getInstance().getCallbacks().listener == null) return;
        ReaderCallbackManager.getInstance().getCallbacks().listener.onImageLoadStarted(imageView);
    }

    @Override
    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
        // The base class puts the bitmap on the view passed to the constructor before the steps
        // below adjust imageView.
        super.onResourceReady(resource, transition);

        if (resource == null) {
            return;
        }
        // Either side over 5000 pixels logs a statistics event tagged with the current doc id, or
        // with an empty id when no book is loaded; display still goes ahead.
        if (resource.getWidth() > 5000 || resource.getHeight() > 5000) {
            String docId = ReaderSession.mBook != null ? ReaderSession.mBook.mDocID : "";
            BdStatisticsService.getInstance().logEvent("7521", "act_id", "7521", "docId", docId, "casekey", "P5", "readerType", "rtcs");
        }

        if (this.type == 4) {
            // Show only the top part of the bitmap that matches the display aspect ratio
            int bw = resource.getWidth();
            int bh = resource.getHeight();
            // Height that keeps the display aspect at the bitmap's width: a 1000 px wide bitmap on
            // an 800x400 display gives 1000*400/800 = 500, which is clamped to the bitmap height
            // if that is smaller.
            int newHeight = bw * displayHeight / displayWidth;
            if (newHeight > bh) {
                newHeight = bh;
            }
            // A crop under one pixel can't form a region, so the whole bitmap is shown top-aligned
            // instead, as long as it has a size.
            if (newHeight < 1) {
                if (bw >= 1 && bh >= 1) {
                    imageView.setScaleType(ImageView.ScaleType.FIT_START);
                    imageView.setImageBitmap(resource);
                }
                return;
            }
            ByteArrayInputStream in = null;
            ByteArrayOutputStream out = null;
            BitmapRegionDecoder mRegionDecoder = null;
            try {
                out = new ByteArrayOutputStream();
                // The bitmap is re-encoded as lossless PNG in memory because BitmapRegionDecoder
                // reads an encoded stream, not a Bitmap.
                resource.compress(Bitmap.CompressFormat.PNG, 100, out);
                in = new ByteArrayInputStream(out.toByteArray());
                mRegionDecoder = BitmapRegionDecoder.newInstance(in, true);
            } catch (IOException e) {
                e.printStackTrace();
            } catch (Exception e) {
                e.printStackTrace();
            }finally {
                try {
                    if(in != null){
                        in.close();
                    }
                    if(out!= null){
                        out.close();
                    }
                } catch (Exception e){
                    e.printStackTrace();
                }
            }

            Rect rect = new Rect(0,0,bw,newHeight);
            imageView.setScaleType(ImageView.ScaleType.FIT_START);
            try {
                // If the decoder could not be built, imageView keeps what it showed before, and
                // decode errors are only logged.
                if(mRegionDecoder!= null){
                    imageView.setImageBitmap(mRegionDecoder.decodeRegion(rect,new BitmapFactory.Options()));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // The scale type depends on whether the bitmap and the view have the same
            // width-to-height ratio, compared with integer division. For example, 1600x900 and
            // 1200x800 both give 1 and count as a match. A zero height on either side counts as no
            // match.
            imageView.setScaleType(rootView.getScaleType(
                    (resource.getHeight() != 0 && imageView.getHeight() != 0)
                            && ((resource.getWidth() / resource.getHeight()) == (imageView.getWidth() / imageView.getHeight()))));
            imageView.setImageBitmap(resource);
        }
    }
}
