/*
 * Applies bitmaps loaded off the main thread to their image views, dropping any result whose view
 * was retagged with another URL.
 */
package com.baidu.poly.core.image;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.ImageView;

import com.baidu.poly.util.Logger2;

public class BitmapHandler extends Handler {
    public BitmapHandler() {
        // Binding to the main looper makes handleMessage run on the UI thread, where the view can
        // be touched.
        super(Looper.getMainLooper());
    }

    @Override
    public void handleMessage(Message message) {
        super.handleMessage(message);
        BitmapResult result = (BitmapResult)message.obj;
        ImageView view = result.imageView;
        // Only show the bitmap if the view still expects this URL
        if (((String)view.getTag()).equals(result.url)) {
            view.setImageBitmap(result.bitmap);
        } else {
            Logger2.info("不是最新数据");
        }

    }
}
