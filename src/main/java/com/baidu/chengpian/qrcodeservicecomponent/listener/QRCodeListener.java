package com.baidu.chengpian.qrcodeservicecomponent.listener;

import android.graphics.Bitmap;

/**
 * Receives the text of a decoded code and the frame it was read from.
 */
public interface QRCodeListener {
    void onQRCodeTextReturn(CharSequence text, Bitmap barcode);
}
