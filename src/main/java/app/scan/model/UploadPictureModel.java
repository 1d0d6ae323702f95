/*
 * Uploads the picture at the given path. It builds an ImageUploadRequest, posts its params as a
 * form tagged "UploadPictureModel", and lets UploadPictureCallback report the URL or error.
 */
package app.scan.model;

import app.httpclient.HttpClientManager2;

import camera3.ImageUploadRequest;

import stats2.ResultCallback;

public class UploadPictureModel {

    public UploadPictureModel() {
    }

    public void uploadPicture(String path, ResultCallback callback) {
        ImageUploadRequest request = new ImageUploadRequest(path);
        HttpClientManager2.getInstance().postFormWithTag("UploadPictureModel",
                request.getUrl(), request.buildParams(),
                new UploadPictureCallback(this, callback), true);
    }

}
