/*
 * Receives the result of an asynchronous image load and puts the bitmap into the phone input's
 * avatar view. It does nothing when that view was not found at inflation.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.graphics.Bitmap;

import com.baidu.cloudsdk.common.imgloader.AsyncImageLoader;

public class AvatarLoadListener implements AsyncImageLoader.IAsyncImageLoaderListener {

    private final NewLoginPhoneInputEditText phoneInput;

    public AvatarLoadListener(NewLoginPhoneInputEditText phoneInput) {
        this.phoneInput = phoneInput;
    }

    @Override
    public void onComplete(Bitmap bitmap) {
        if (phoneInput.avatarView != null) {
            phoneInput.avatarView.setImageBitmap(bitmap);
        }
    }
}
