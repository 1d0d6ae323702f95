/*
 * Handles the response of a create-work request: on a valid reply it opens an in-app link carrying
 * the returned chatId through the host provider, and on any failure it shows a network-error
 * toast.
 */
package app.tab;

import android.app.Activity;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cp.tab.creative.entity.ValdeNorChatIdEntity;
import com.baidu.cp.tab.redesigned.NewTabPageFragment;

import component.toolkit.utils.toast.WenkuToast;
import app.download.StatusCallback;

import stats2.ProtocolManager;

public class ChatIdCallback extends StatusCallback {
    private final NewTabPresenter presenter;

    public ChatIdCallback(NewTabPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int statusCode, String errorMsg) {
        // The superclass is not called, so every failure path here ends only in this toast.
        WenkuToast.showCenterToast(ProtocolManager.getInstance().getHostProvider().getAppContext().getString(R.string.uniform_network_error_retry));
    }

    @Override
    public void onSuccess(int statusCode, String json) {
        try {
            ValdeNorChatIdEntity mEntity = JSON.parseObject(json, ValdeNorChatIdEntity.class);
            // A reply counts as valid only with a status code of 0 and a non-empty chatId, and
            // anything else is treated as a failure.
            if (mEntity == null
                    || mEntity.mStatus == null
                    || mEntity.mStatus.mCode != 0
                    || mEntity.mData == null
                    || TextUtils.isEmpty(mEntity.mData.chatId)) {
                onFailure(statusCode, "");
                return;
            }

            String url = String.format("exampleapp://app.example/operation?type=1015&chatId=%s&from=skill",
                    mEntity.mData.chatId);
            // The presenter holds the fragment weakly, so the link is opened only while the
            // fragment and its activity are still alive.
            NewTabPageFragment fragment = NewTabPresenter.getFragmentRef(presenter).get();
            if (fragment != null) {
                Activity activity = fragment.getActivity();
                if (activity != null && !activity.isFinishing() && !activity.isDestroyed()) {
                    ProtocolManager.getInstance().getHostProvider().openUrl(activity, url);
                }
            }
        } catch (Throwable e) {
            onFailure(statusCode, "");
            LogUtils2.d("NewMainTabPresenter", "onSuccess e:" + e.getMessage());
        }
    }
}
