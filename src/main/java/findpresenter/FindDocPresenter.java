package findpresenter;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.adscomponent.business.manager.FindBannerAdsManager;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.find.bean.BroColBuyBean;
import com.baidu.chengpian.h5module.find.bean.FindDocLabelBean;
import com.baidu.chengpian.h5module.find.bean.FindOperativeDataBean;
import com.baidu.chengpian.h5module.find.bean.FindTopDataBean;
import com.baidu.chengpian.h5module.find.bean.UpDownImportBean;
import com.baidu.chengpian.h5module.hades.view.FindDocH5Fragment;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;

import java.util.Map;

import account.AccountManager;
import app.config3.ApiConfig;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import findview.IFindDocView;
import stats2.ProtocolManager;

/**
 * Loads the find-doc page's data: the user's and the default tags, the form with the banners,
 * the operation image, the operative banner and the top icons, and the signed-in user's file
 * counts. The banner ad's key and insert position come with the form.
 */
public class FindDocPresenter {
    /** Key of the banner slot that carries the ad; null while the form has none. */
    public String itemKey;
    /** 1-based place of the ad among the banners. */
    public int insertPosition;

    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private final IFindDocView view;

    public FindDocPresenter(IFindDocView view) {
        this.view = view;
    }

    public void requestLabelData() {
        HttpClientManager2.getInstance().getWithParams(ApiConfig.ApiEndpoints.baseUrl
                + ApiConfig.ApiEndpoints.userTagPath, commonParams(), new StatusCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                FindDocLabelBean bean = parse(body, FindDocLabelBean.class);
                view.refreshLabelData(bean == null ? null : bean.mData);
            }

            @Override
            public void onFailure(int statusCode, String statusLine) {
                view.refreshLabelData(null);
            }
        });
    }

    public void requestOperationData() {
        HttpClientManager2.getInstance().getWithParams(ApiConfig.ApiEndpoints.baseUrl
                + ApiConfig.ApiEndpoints.getFormPath, commonParams(), new StatusCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                deliverOperationData(body);
            }

            @Override
            public void onFailure(int statusCode, String statusLine) {
                view.refreshBannerData(null, null, false);
            }
        });
    }

    /** Reloads the file counts for a signed-in user; signed out there is nothing to count. */
    public void refreshLoginState() {
        if (!AccountManager.getInstance().getLoginManager().isLogin()) {
            return;
        }
        HttpClientManager2.getInstance().getWithParams(ApiConfig.ApiEndpoints.baseUrl
                + ApiConfig.ApiEndpoints.docCountPath, commonParams(), new StatusCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                UpDownImportBean bean = parse(body, UpDownImportBean.class);
                if (bean != null && bean.mData != null) {
                    view.updateFileDocCount(bean);
                }
            }
        });
        HttpClientManager2.getInstance().getWithParams(ApiConfig.ApiEndpoints.baseUrl
                + ApiConfig.ApiEndpoints.myCollectionPath, commonParams(), new StatusCallback() {
            @Override
            public void onSuccess(int statusCode, String body) {
                final BroColBuyBean bean = parse(body, BroColBuyBean.class);
                if (bean != null && bean.mData != null) {
                    mainHandler.post(() -> view.updateFileCollection(bean));
                }
            }
        });
    }

    /** A banner came into view; the ad slot reports its exposure. */
    public void onBannerShow(String key, CarouselModel.BannerItem item) {
        if (item != null && item.mAndroidEntity != null && itemKey != null && itemKey.equals(key)) {
            FindBannerAdsManager.getInstance().adShowSendReport(item.mAndroidEntity);
        }
    }

    private void deliverOperationData(String body) {
        JSONObject formData = null;
        try {
            JSONObject root = TextUtils.isEmpty(body) ? null : JSON.parseObject(body);
            JSONObject data = root == null ? null : root.getJSONObject("data");
            formData = data == null ? null : data.getJSONObject("form_data");
        } catch (RuntimeException e) {
            formData = null;
        }
        if (formData == null) {
            view.refreshBannerData(null, null, false);
            return;
        }
        CarouselModel.FromDataBean form = formData.toJavaObject(CarouselModel.FromDataBean.class);
        if (form.mAdConfig != null) {
            itemKey = form.mAdConfig.mItemKey;
            try {
                insertPosition = Integer.parseInt(form.mAdConfig.mPosition);
            } catch (NumberFormatException e) {
                insertPosition = 0;
            }
        }
        view.refreshBannerData(form.mBannerList, form.mItemKey, false);
        view.refreshImgOperation(form.mOperationList == null || form.mOperationList.isEmpty()
                ? null : form.mOperationList.get(0));
        FindOperativeDataBean.FromData operative = formData.toJavaObject(FindOperativeDataBean.FromData.class);
        if (operative != null && operative.mOperativeData != null) {
            view.refreshOperativeData(operative.mOperativeData);
        }
        FindTopDataBean top = formData.toJavaObject(FindTopDataBean.class);
        if (top != null && top.iconList9000 != null && top.iconList9000.mIconList != null) {
            mainHandler.post(() -> {
                FindDocH5Fragment.topIcons.clear();
                FindDocH5Fragment.topIcons.addAll(top.iconList9000.mIconList);
                EventDispatcher.getInstance().sendEvent(new Event(103, 0));
            });
        }
    }

    private static <T> T parse(String body, Class<T> type) {
        if (TextUtils.isEmpty(body)) {
            return null;
        }
        try {
            return JSON.parseObject(body, type);
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static Map<String, String> commonParams() {
        return ProtocolManager.getInstance().getHostProvider().getCommonParamsMap();
    }
}
