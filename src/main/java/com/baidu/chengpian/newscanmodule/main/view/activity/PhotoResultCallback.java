/*
 * Receives the saved photo path from doTakePicture and passes it on to the activity's cropPicture,
 * which ignores an empty path.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import app.preview.CaptureResultListener;

class PhotoResultCallback implements CaptureResultListener {

    private final TakePhotoActivity owner;

    public PhotoResultCallback(TakePhotoActivity activity) {
        this.owner = activity;
    }

    @Override
    public void onResult(String photoPath) {
        TakePhotoActivity.onPictureTaken(owner, photoPath);
    }
}
