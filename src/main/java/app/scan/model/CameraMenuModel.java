/*
 * Starts the camera menu fetch. It builds a CameraMenuRequest from the source type and sends a GET
 * tagged "CameraMenuModel", and CameraMenuCallback reports the parsed result to the caller's
 * ResultCallback.
 */
package app.scan.model;

import camera3.CameraMenuRequest;

import app.httpclient.HttpClientManager2;

import stats2.ResultCallback;

public class CameraMenuModel {

    public CameraMenuModel() {
    }

    public void loadCameraMenu(String sourceType, ResultCallback callback) {
        CameraMenuRequest request = new CameraMenuRequest(sourceType);
        HttpClientManager2.getInstance().getWithParamsTagged("CameraMenuModel",
                request.getUrl(), request.buildParams(), new CameraMenuCallback(this, callback), true);
    }
}
