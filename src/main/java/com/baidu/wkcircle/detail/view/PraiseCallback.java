/*
 * Handles the server reply to a like or unlike request sent from the praise view. When the reply
 * parses and carries status code 0, it flips the view's praised flag, moves the count one step in
 * the new direction, redraws and notifies the view's listener. Any other outcome shows a short
 * failure toast or the server's message.
 */
package com.baidu.wkcircle.detail.view;

import com.alibaba.fastjson.JSON;
import com.baidu.wkcircle.detail.model.bean.EkCircleDynamicBean;

import component.toolkit.utils.toast.WenkuToast;

import callback.JsonCallback;

class PraiseCallback extends JsonCallback {

    private final WkCircleDetailPraiseAndCommentView praiseView;

    PraiseCallback(WkCircleDetailPraiseAndCommentView view) {
        praiseView = view;
    }

    @Override
    public void onFailure(int statusCode, String error) {
        super.onFailure(statusCode, error);
        WenkuToast.showShort(praiseView.getContext(), "点赞失败，请稍后再试");
    }

    @Override
    public void onSuccess(int statusCode, String response) {
        try {
            EkCircleDynamicBean bean = JSON.parseObject(response, EkCircleDynamicBean.class);
            if (bean != null) {
                if (bean.status.code == 0) {
                    // The flag is flipped first, so the check below reads the new state:
                    // praised=false with count 5 becomes praised=true with count 6.
                    praiseView.setPraised(!praiseView.getPraised());
                    if (praiseView.getPraised()) {
                        praiseView.incrementPraiseCount();
                    } else {
                        praiseView.decrementPraiseCount();
                    }
                    praiseView.refreshPraiseView();
                    praiseView.getCallback().onPraiseClick();
                } else {
                    WenkuToast.showShort(praiseView.getContext(), bean.status.msg);
                }
            } else {
                WenkuToast.showShort(praiseView.getContext(), "点赞失败，请稍后再试");
            }
        } catch (Exception e) {
            e.printStackTrace();
            WenkuToast.showShort(praiseView.getContext(), "点赞失败，请稍后再试");
        }
    }

}
