package r7;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.membershop.model.TabItemBean;
import com.baidu.chengpian.uniformbusinesscomponent.model.RechargeVipTipEntity;

import java.util.Map;

import account.AccountManager;
import app.config3.ApiConfig;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import s7.MediaBinder;
import stats2.ProtocolManager;

/**
 * Loads the member shop's tabs and asks whether the VIP renewal reminder is due, and hands the
 * answers to the page. The reminder is asked for once per presenter and only for a signed-in
 * user.
 */
public class RechargeVipTipPresenter {
    private static final String TABS_PATH = "naapi/vipcenter/tabs";

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private MediaBinder view;
    private boolean tipRequested;

    public RechargeVipTipPresenter(MediaBinder view) {
        this.view = view;
    }

    public void requestLabelData() {
        HttpClientManager2.getInstance().getWithParams(ApiConfig.ApiEndpoints.baseUrl + TABS_PATH,
                commonParams(), new StatusCallback() {
                    @Override
                    public void onSuccess(int statusCode, String body) {
                        deliverTabs(parseTabs(body));
                    }

                    @Override
                    public void onFailure(int statusCode, String statusLine) {
                        deliverTabs(null);
                    }
                });
    }

    public boolean canRequestTip() {
        return view != null && !tipRequested && AccountManager.getInstance().getLoginManager().isLogin();
    }

    public void requestRechargeVipTip(String source) {
        tipRequested = true;
        Map<String, String> params = commonParams();
        params.put("source", source == null ? "" : source);
        HttpClientManager2.getInstance().getWithParams(ApiConfig.ApiEndpoints.baseUrl
                + ApiConfig.ApiEndpoints.vipExpireControlPath.substring(1), params, new StatusCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                RechargeVipTipEntity entity;
                try {
                    entity = JSON.parseObject(body, RechargeVipTipEntity.class);
                } catch (RuntimeException e) {
                    return;
                }
                if (entity == null || entity.status == null || entity.status.code != 0
                        || entity.data == null || entity.data.isDisplay != 1 || entity.data.vipInfo == null) {
                    return;
                }
                final RechargeVipTipEntity.Data.VipInfo vipInfo = entity.data.vipInfo;
                mainHandler.post(() -> {
                    if (view != null) {
                        view.showRechargeVipTipDialog(vipInfo);
                    }
                });
            }

            @Override
            public void onFailure(int statusCode, String statusLine) {
            }
        });
    }

    public void destroy() {
        view = null;
        mainHandler.removeCallbacksAndMessages(null);
    }

    private void deliverTabs(java.util.List<TabItemBean.TabsBean> tabs) {
        MediaBinder target = view;
        if (target != null) {
            target.refreshLabelData(tabs);
        }
    }

    /** The tabs of a {"data": {"tabs": [...]}} answer; null when it carries none. */
    static java.util.List<TabItemBean.TabsBean> parseTabs(String body) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            JSONObject root = JSON.parseObject(body);
            JSONObject data = root == null ? null : root.getJSONObject("data");
            TabItemBean bean = data == null ? null : data.toJavaObject(TabItemBean.class);
            return bean == null ? null : bean.tabs;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> commonParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
}
