/*
 * Runnable that asks the image service to open image selection for the held activity, passing 0.
 */
package com.baidu.chengpian.mydocument.online.view;

import services.ServiceLocator;

public class ImgSelectTask implements Runnable {
    private final CommonDocActivity activity;

    ImgSelectTask(CommonDocActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        ServiceLocator.getInstance().getImageService().selectImage(activity, 0);
    }
}
