/*
 * Listener used when the helper has no WebView: item taps go straight to the helper's shareTo, and
 * toggle changes are ignored.
 */
package com.baidu.chengpian.h5module.view.widget;

import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;

class HelperShareListener implements CpDocEditShareHelper.IDocEditShareListener {

    private final CpDocEditShareHelper helper;

    HelperShareListener(CpDocEditShareHelper helper) {
        this.helper = helper;
    }

    @Override
    public void onStatusChanged(int isOn) {
        // 不做处理
    }

    @Override
    public void onShareItemSelected(ShareItemEntity itemEntity) {
        // 用户选择了分享
        CpDocEditShareHelper.callShareTo(helper, itemEntity);
    }
}
