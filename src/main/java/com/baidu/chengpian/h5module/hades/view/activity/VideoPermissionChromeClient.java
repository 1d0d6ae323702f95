/*
 * Chrome client for the activity's WebView that answers the page's media permission requests. It
 * acts only on requests that include video capture. If CAMERA is already held, every resource in
 * the request is granted. Otherwise the activity asks for CAMERA, and this request is not granted
 * here; the activity loads its page once the permission arrives.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.webkit.PermissionRequest;

import androidx.core.content.ContextCompat;

import app.web.CustomChromeClient;

public class VideoPermissionChromeClient extends CustomChromeClient {

    private final ARHadesH5Activity host;
    /**
     * Application context, used for the permission check.
     */
    private final Context appContext;

    public VideoPermissionChromeClient(ARHadesH5Activity host, int mVideoIconStyle, Context
            appContext) {
        super(mVideoIconStyle);
        this.host = host;
        this.appContext = appContext;
    }

    @Override
    public void onPermissionRequest(PermissionRequest request) {
        // Null requests, or requests with null resources, are skipped.
        if (request != null && request.getResources() != null) {
            for (String s : request.getResources()) {
                if (s.equals(PermissionRequest.RESOURCE_VIDEO_CAPTURE)) {
                    int permissionState = ContextCompat.checkSelfPermission(appContext, Manifest
                            .permission.CAMERA);
                    if (permissionState == PackageManager.PERMISSION_GRANTED) {
                        request.grant(request.getResources());
                    } else {
                        host.requestCameraPermission();
                    }
                    // Stops at the first video-capture entry, so each request triggers at most one
                    // grant or camera request.
                    break;
                }
            }
        }
    }

}
