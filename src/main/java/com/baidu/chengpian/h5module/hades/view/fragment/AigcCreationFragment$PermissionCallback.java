/*
 * A permission callback tied to an AigcCreationFragment. All four overrides only delegate to the
 * PermissionCallback base class, so results behave exactly as that class defines them. None of the
 * overrides reads the stored fragment.
 */
package com.baidu.chengpian.h5module.hades.view.fragment;

import androidx.annotation.NonNull;

import java.util.List;

import app.permission.PermissionCallback;

/**
 * 权限回调处理类
 */
public class AigcCreationFragment$PermissionCallback extends PermissionCallback {
    private AigcCreationFragment fragment;

    public AigcCreationFragment$PermissionCallback(AigcCreationFragment fragment) {
        this.fragment = fragment;
    }

    /**
     * Returns whatever the base class decides for the granted list.
     */
    @Override
    public boolean onPermissionGranted(int requestCode, @NonNull List<String> granted) {
        return super.onPermissionGranted(requestCode, granted);
    }

    @Override
    public void onPermissionComplete() {
        super.onPermissionComplete();
    }

    @Override
    public void onPermissionResult(int requestCode) {
        super.onPermissionResult(requestCode);
    }

    @Override
    public void onPermissionDenied(int requestCode, @NonNull List<String> dangerous) {
        super.onPermissionDenied(requestCode, dangerous);
    }
}
