/*
 * Listener attached on the WebView path: item taps reach the helper's shareTo through the helper
 * held by the DocInfoCallback, and toggle changes are ignored.
 */
package com.baidu.chengpian.h5module.view.widget;

import com.baidu.chengpian.h5module.vedio.share.ShareItemEntity;

class DialogShareListener implements CpDocEditShareHelper.IDocEditShareListener {

    private final DocInfoCallback docInfoCallback;

    DialogShareListener(DocInfoCallback docInfoCallback) {
        this.docInfoCallback = docInfoCallback;
    }

    @Override
    public void onStatusChanged(int isOn) {
        // 不做处理
    }

    @Override
    public void onShareItemSelected(ShareItemEntity itemEntity) {
        // 用户选择了分享
        CpDocEditShareHelper.callShareTo(docInfoCallback.helper, itemEntity);
    }
}
