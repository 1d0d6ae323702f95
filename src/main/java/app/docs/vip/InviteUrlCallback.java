/*
 * Parses an invitation response and passes its invite URL to the view. Only status code 0 with a
 * non-null data block reaches the view. Any other outcome, including a parse error, ends with no
 * view call and at most a printed stack trace.
 */
package app.docs.vip;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.shareinvitation.ShareInvitationVerifyCodeModel;

import app.download.StatusCallback;

public class InviteUrlCallback extends StatusCallback {
    private final DocListPresenter presenter;
    public InviteUrlCallback(DocListPresenter presenter) {
        super();
        this.presenter = presenter;
    }
    @Override
    public void onSuccess(int statusCode, String responseString) {
        ShareInvitationVerifyCodeModel responseObj = null;
        try {
            responseObj = JSON.parseObject(responseString, ShareInvitationVerifyCodeModel.class);
            if (responseObj != null
                    && responseObj.mStatus != null
                    && responseObj.mStatus.code == 0) {
                if (responseObj.mData != null) {
                    // mInviteUrl is forwarded as is, even when it is null.
                    DocListPresenter.getCallback(presenter).onGetInviteUrl(responseObj.mData.mInviteUrl);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
