/*
 * Drives a tabbed works screen. Each public load or query method sends a GET through
 * HttpClientManager2 with its own static callback. The callback parses the reply and passes the
 * result either to the fragment, through the presenter's update methods, or to a listener the
 * caller supplies. The tab list is loaded cache-first: a private file is read and rendered at
 * once, then the server's config is fetched, compared as text with the cached one and rendered and
 * stored when it differs. Hardcoded default tabs fill in when neither source yields a non-empty
 * list.
 */
package com.baidu.cpnewworks.presenter;

import android.app.Activity;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.netcomponent.response.format.FormatResponseCallback;
import com.baidu.chengpian.uniformcomponent.model.CouponListEntity;
import com.baidu.chengpian.uniformcomponent.model.GoodsIsHitWhiteUserInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.MelviRelShoppingEntity;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.cpnewworks.entity.MyWorksVipInfoEntity;
import com.baidu.cpnewworks.entity.NewMyWorksTabsListEntity;
import com.baidu.cpnewworks.entity.RecordPackPurChaseInfoEntity;
import com.baidu.cpnewworks.entity.TabRedInfoEntity;
import com.baidu.cpnewworks.fragment.CpNewMyWorksTabFragment;

import app.download.StatusCallback;

import component.toolkit.utils.CloseUtils;

import app.api2.CartGetRequest;
import app.api2.CouponListRequest;
import app.api2.WhiteUserRequest;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import app.request2.ActivityRecordRequest;
import app.request2.RedDotRequest;
import app.request2.UserTabsRequest;
import app.request2.VipInfoRequest;

import app.httpclient.HttpClientManager2;

public class NewMyWorksTabPresenter {

    /**
     * Tag for the debug logs written when the tab config cannot be read, parsed or written.
     */
    private final String TAG = "NewMyWorksTabPresenter";

    /**
     * The fragment is held weakly; each method that updates the UI reads it once and does nothing
     * when it has been cleared, so replies that arrive after it is gone are dropped.
     */
    private final WeakReference<CpNewMyWorksTabFragment> fragmentRef;

    /**
     * Used as the private file name for both reading and writing the cached tab config, so the two
     * must stay equal or the cache never hits.
     */
    private final String configKey = "key_my_work_tabs_config";

    /**
     * The callback passes true only together with non-null data; a null body or a failure gives
     * false and null.
     */
    public interface OnGetGoodsIshHitListener {
        void onGoodsHitResult(boolean status, GoodsIsHitWhiteUserInfoEntity data);
    }

    public interface OnGetPurChaseListener {
        void onPurChaseResult(boolean status, RecordPackPurChaseInfoEntity data);
    }

    /**
     * Called only with a non-empty red-dot list; an empty reply or a failure produces no call at
     * all.
     */
    public interface OnGetTabsListListener {
        void onTabsListResult(@NonNull List<TabRedInfoEntity.RedDotInfoBean> data);
    }

    public NewMyWorksTabPresenter(CpNewMyWorksTabFragment fragment) {
        this.fragmentRef = new WeakReference<>(fragment);
    }

    /**
     * The fragment gets the response's total, or 0 when the data is null or the request fails.
     */
    public void loadCouponCount() {
        CouponListRequest couponListRequest = new CouponListRequest();
        HttpClientManager2.getInstance().getWithParams(couponListRequest.getUrl(), couponListRequest.buildParams(), new CouponCountCallback(this));
    }

    /**
     * The count pushed is the number of cart list items; a non-zero status, a missing list or a
     * parse error pushes nothing, so the fragment keeps its previous value.
     */
    public void loadShoppingCount() {
        CartGetRequest request = new CartGetRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new ShoppingCountCallback(this));
    }

    /**
     * Shows the cached tabs at once (or a loading view when there are none), then refreshes them from the server.
     */
    public void loadTabsList() {
        // The file is read synchronously on the calling thread; it yields null when the file is
        // missing or unreadable, and an empty string when it is empty.
        final String localConfig = readConfigFile();
        final NewMyWorksTabsListEntity.DataBean localBean = parseLocalConfig(localConfig);
        if (localBean != null) {
            renderTabs(localBean);
        } else {
            final CpNewMyWorksTabFragment fragment = fragmentRef.get();
            if (fragment != null) {
                fragment.showLoadingView();
            }
        }
        // The request is sent even after cached tabs were rendered; the callback gets the raw
        // cached text and the parsed bean so it can skip identical configs and decide on
        // fallbacks.
        UserTabsRequest request = new UserTabsRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new TabsListCallback(this, localConfig, localBean));
    }

    /**
     * Vip info reaches the fragment only when the status code is 0 and data is non-null.
     */
    public void loadVipInfo() {
        VipInfoRequest request = new VipInfoRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new VipInfoCallback(this));
    }

    /**
     * Returns null for null or empty content or for JSON that fails to parse; a null result makes
     * loadTabsList show the loading view and makes TabsListCallback fall back to default tabs on
     * failure.
     */
    private NewMyWorksTabsListEntity.DataBean parseLocalConfig(String content) {
        NewMyWorksTabsListEntity.DataBean bean = null;
        if (!TextUtils.isEmpty(content)) {
            try {
                bean = JSON.parseObject(content, NewMyWorksTabsListEntity.DataBean.class);
            } catch (Exception e) {
                LogUtils2.d(TAG, "getConfigDataFromLocal e:" + e.getMessage());
            }
        }
        return bean;
    }

    /**
     * Lines are joined without separators, so any line breaks in the file are dropped from the
     * returned text.
     */
    private String readConfigFile() {
        FileInputStream inputStream = null;
        InputStreamReader inputStreamReader = null;
        BufferedReader bufferedReader = null;
        try {
            inputStream = ProtocolManager.getInstance().getHostProvider().getContext().openFileInput(configKey);
            inputStreamReader = new InputStreamReader(inputStream);
            bufferedReader = new BufferedReader(inputStreamReader);
            StringBuilder builder = new StringBuilder();
            String line = bufferedReader.readLine();
            while (line != null) {
                builder.append(line);
                line = bufferedReader.readLine();
            }
            return builder.toString();
        } catch (Exception e) {
            LogUtils2.d(TAG, "getConfigDataFromLocalStr e:" + e.getMessage());
        } finally {
            CloseUtils.closeIO(inputStream, inputStreamReader, bufferedReader);
        }
        // Reached only after an exception, for example when the file has not been written yet.
        return null;
    }

    /**
     * Default tabs shown when neither the server nor the cache supplies a non-empty tab list:
     * three top-level tabs, the first with four sub-tabs, the second with none and the third with
     * two sub-tabs that share the same doc type.
     */
    private List<NewMyWorksTagEntity> buildDefaultTabs() {
        List<NewMyWorksTagEntity> list = new ArrayList<>();
        List<NewMyWorksTagEntity.TagChildEntity> subTabs = new ArrayList<>();
        subTabs.add(createChildTag("谷子", "goods", new int[]{34}));
        subTabs.add(createChildTag("捏图", "builder", new int[]{32, 31}));
        subTabs.add(createChildTag("视频", "video", new int[]{33, 30}));
        subTabs.add(createChildTag("AR谷子", "arGoods", new int[]{35}));
        list.add(createTag("作品", "works", subTabs));
        // An empty list rather than null, so code walking subTabs can iterate it without a null
        // check.
        list.add(createTag("帖子", "post", new ArrayList<NewMyWorksTagEntity.TagChildEntity>()));

        subTabs = new ArrayList<>();
        subTabs.add(createChildTag("创建完成", "created", new int[]{36}));
        subTabs.add(createChildTag("创建中", "creating", new int[]{36}));
        list.add(createTag("角色", "role", subTabs));
        return list;
    }

    private NewMyWorksTagEntity createTag(String name, String key, List<NewMyWorksTagEntity.TagChildEntity> childTags) {
        NewMyWorksTagEntity tagEntity = new NewMyWorksTagEntity();
        tagEntity.tabName = name;
        tagEntity.tabKey = key;
        tagEntity.subTabs = childTags;
        return tagEntity;
    }

    private NewMyWorksTagEntity.TagChildEntity createChildTag(String subName, String type, int[] dataTypes) {
        NewMyWorksTagEntity.TagChildEntity childTag = new NewMyWorksTagEntity.TagChildEntity();
        childTag.subName = subName;
        childTag.tabKey = type;
        childTag.docTypes = dataTypes;
        return childTag;
    }

    /**
     * Receives 0 from CouponCountCallback both for a null body and for a failed request.
     */
    private void updateCouponCount(int count) {
        CpNewMyWorksTabFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onSetCouponCount(count);
        }
    }

    /**
     * A null bean, a null tab list and an empty tab list all fall back to buildDefaultTabs(),
     * which is why TabsListCallback calls renderTabs(null) to ask for the defaults.
     */
    private void renderTabs(NewMyWorksTabsListEntity.DataBean bean) {
        final CpNewMyWorksTabFragment fragment = fragmentRef.get();
        if (fragment != null) {
            if (bean != null && bean.tabList != null && !bean.tabList.isEmpty()) {
                fragment.onSetTabsList(bean.tabList);
            } else {
                fragment.onSetTabsList(buildDefaultTabs());
            }
        }
    }

    private void updateVipInfo(MyWorksVipInfoEntity.DataBean bean) {
        final CpNewMyWorksTabFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onSetVipInfo(bean);
        }
    }

    private void updateShoppingCount(int count) {
        final CpNewMyWorksTabFragment fragment = fragmentRef.get();
        if (fragment != null) {
            fragment.onSetShoppingCount(count);
        }
    }

    /**
     * The listener may be null; the callback checks it before each call.
     */
    public void checkGoodsHit(final OnGetGoodsIshHitListener listener) {
        WhiteUserRequest request = new WhiteUserRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new GoodsIsHitCallback(this, listener));
    }

    public void queryPurchaseRecord(final OnGetPurChaseListener listener) {
        ActivityRecordRequest request = new ActivityRecordRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new PurChaseCallback(this, listener));
    }

    public void queryRedDots(final OnGetTabsListListener listener) {
        RedDotRequest request = new RedDotRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new TabRedCallback(this, listener));
    }

    /**
     * The same fastjson serialization is what TabsListCallback later compares against the server's
     * fresh data.
     */
    private void saveTabsConfig(@NonNull NewMyWorksTabsListEntity.DataBean data) {
        writeConfigFile(JSON.toJSONString(data));
    }

    /**
     * MODE_PRIVATE replaces any existing file, so each write stores the whole config; getBytes()
     * and the reader in readConfigFile both use the platform default charset.
     */
    private void writeConfigFile(String content) {
        if (content != null) {
            FileOutputStream stream = null;
            try {
                stream = ProtocolManager.getInstance().getHostProvider().getContext().openFileOutput(configKey, Activity.MODE_PRIVATE);
                stream.write(content.getBytes());
            } catch (Exception e) {
                LogUtils2.d(TAG, "saveConfigDataToLocal e:" + e.getMessage());
            } finally {
                CloseUtils.closeIO(stream);
            }
        }
    }

    /**
     * Turns the coupon list response into a count for the fragment.
     */
    private static class CouponCountCallback extends FormatResponseCallback<CouponListEntity> {

        private final NewMyWorksTabPresenter presenter;

        CouponCountCallback(NewMyWorksTabPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onDataReceived(CouponListEntity data) {
            // Starts at 0 so that a null body shows zero coupons rather than leaving the count
            // unset.
            int totalCount = 0;
            if (data != null) {
                totalCount = data.total;
            }
            presenter.updateCouponCount(totalCount);
        }

        @Override
        public void onFailure(int errCode, String error) {
            // The base failure handling runs first, then the badge is reset to 0.
            super.onFailure(errCode, error);
            presenter.updateCouponCount(0);
        }
    }

    /**
     * Forwards the goods check result only to the listener; the presenter is stored but never used
     * here.
     */
    private static class GoodsIsHitCallback extends FormatResponseCallback<GoodsIsHitWhiteUserInfoEntity> {

        private final NewMyWorksTabPresenter presenter;
        private final OnGetGoodsIshHitListener listener;

        GoodsIsHitCallback(NewMyWorksTabPresenter presenter, OnGetGoodsIshHitListener listener) {
            super();
            this.presenter = presenter;
            this.listener = listener;
        }

        @Override
        public void onDataReceived(GoodsIsHitWhiteUserInfoEntity data) {
            if (data != null) {
                if (listener != null) {
                    listener.onGoodsHitResult(true, data);
                }
            } else {
                if (listener != null) {
                    listener.onGoodsHitResult(false, null);
                }
            }
        }

        @Override
        public void onFailure(int errCode, String error) {
            super.onFailure(errCode, error);
            if (listener != null) {
                listener.onGoodsHitResult(false, null);
            }
        }

    }

    /**
     * Gets the raw body as a String and parses it itself with fastjson.
     */
    private static class ShoppingCountCallback extends StatusCallback {

        private final NewMyWorksTabPresenter presenter;

        ShoppingCountCallback(NewMyWorksTabPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            // Any parse error is caught and ignored, leaving the fragment's count unchanged.
            try {
                final MelviRelShoppingEntity entity = JSON.parseObject(response, MelviRelShoppingEntity.class);
                // Example: status code 0 with a list of 3 items gives updateShoppingCount(3); code
                // 1, or code 0 with no list, gives no call.
                if (entity != null && entity.status != null && entity.status.code == 0) {
                    if (entity.data != null && entity.data.list != null) {
                        List<JSONObject> list = entity.data.list;
                        final int size = list.size();
                        presenter.updateShoppingCount(size);
                    }
                }
            }catch (Exception ignored) {
            }
        }

        /**
         * Only the base handling runs; the fragment is not told about the failure.
         */
        @Override
        public void onFailure(int statusCode, String error) {
            super.onFailure(statusCode, error);
        }
    }

    /**
     * Same contract as GoodsIsHitCallback: true only with a non-null body, false and null on a
     * null body or a failure.
     */
    private static class PurChaseCallback extends FormatResponseCallback<RecordPackPurChaseInfoEntity> {

        private final NewMyWorksTabPresenter presenter;
        private final OnGetPurChaseListener purChaseListener;

        PurChaseCallback(NewMyWorksTabPresenter presenter, OnGetPurChaseListener listener) {
            super();
            this.presenter = presenter;
            this.purChaseListener = listener;
        }

        @Override
        public void onDataReceived(RecordPackPurChaseInfoEntity data) {
            if (data != null) {
                if (purChaseListener != null) {
                    purChaseListener.onPurChaseResult(true, data);
                }
            } else {
                if (purChaseListener != null) {
                    purChaseListener.onPurChaseResult(false, null);
                }
            }
        }

        @Override
        public void onFailure(int errCode, String error) {
            super.onFailure(errCode, error);
            if (purChaseListener != null) {
                purChaseListener.onPurChaseResult(false, null);
            }
        }

    }

    /**
     * Forwards red-dot data to the listener only when the list is non-empty.
     */
    private static class TabRedCallback extends FormatResponseCallback<TabRedInfoEntity> {

        private final NewMyWorksTabPresenter presenter;
        private final OnGetTabsListListener tabsListListener;

        TabRedCallback(NewMyWorksTabPresenter presenter, OnGetTabsListListener listener) {
            super();
            this.presenter = presenter;
            this.tabsListListener = listener;
        }

        @Override
        public void onDataReceived(TabRedInfoEntity data) {
            if (data != null && data.redDotInfo != null && !data.redDotInfo.isEmpty()) {
                if (tabsListListener != null) {
                    tabsListListener.onTabsListResult(data.redDotInfo);
                }
            }
        }

        /**
         * No listener call on failure, so callers must not wait for a reply.
         */
        @Override
        public void onFailure(int errCode, String error) {
            super.onFailure(errCode, error);
        }

    }

    /**
     * Holds the cache snapshot taken when the request was sent, so the reply is judged against
     * what was actually rendered.
     */
    private static class TabsListCallback extends StatusCallback {

        private final NewMyWorksTabPresenter presenter;
        /**
         * The raw cached text, compared string-wise with the server data after it is serialized
         * again.
         */
        private final String localConfig;
        private final NewMyWorksTabsListEntity.DataBean localBean;

        TabsListCallback(NewMyWorksTabPresenter presenter, String localConfig, NewMyWorksTabsListEntity.DataBean localBean) {
            super();
            this.presenter = presenter;
            this.localConfig = localConfig;
            this.localBean = localBean;
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            try {
                NewMyWorksTabsListEntity tabsListEntity = JSON.parseObject(response, NewMyWorksTabsListEntity.class);
                // A reply counts as usable only with status code 0 and non-null data; anything
                // else follows the fallback branch.
                if (tabsListEntity != null && tabsListEntity.status != null && tabsListEntity.status.code == 0 && tabsListEntity.data != null) {
                    // Both checks are needed: cached text that failed to parse has a null
                    // localBean, so it takes the else branch and is overwritten with the server
                    // copy.
                    if (!TextUtils.isEmpty(localConfig) && localBean != null) {
                        // With a cached config, re-render and store only when the server's config differs.
                        final String newConfig = JSON.toJSONString(tabsListEntity.data);
                        // The comparison is textual, so any difference in the serialized form
                        // counts as a change; when the texts match the cached tabs already on
                        // screen stay as they are.
                        if (!localConfig.equals(newConfig)) {
                            presenter.renderTabs(tabsListEntity.data);
                            presenter.writeConfigFile(newConfig);
                        }
                    } else {
                        // Without a usable cache the server data is always rendered and saved; if
                        // its tab list is empty the defaults appear, and the empty config is still
                        // stored.
                        presenter.renderTabs(tabsListEntity.data);
                        presenter.saveTabsConfig(tabsListEntity.data);
                    }
                } else {
                    // When cached tabs were already rendered, a bad reply leaves them; otherwise
                    // the loading view is replaced by the default tabs.
                    if (localBean == null) {
                        presenter.renderTabs(null);
                    }
                }
            }catch (Exception e) {
                // Parse exceptions follow the same rule as a bad status.
                if (localBean == null) {
                    presenter.renderTabs(null);
                }
            }
        }

        @Override
        public void onFailure(int statusCode, String error) {
            super.onFailure(statusCode, error);
            // A failed request likewise shows the defaults only when there was no cached config to
            // show.
            if (localBean == null) {
                presenter.renderTabs(null);
            }
        }
    }

    /**
     * Parses the vip info response and passes its data to the fragment.
     */
    private static class VipInfoCallback extends StatusCallback {

        private final NewMyWorksTabPresenter presenter;

        VipInfoCallback(NewMyWorksTabPresenter presenter) {
            super();
            this.presenter = presenter;
        }

        @Override
        public void onSuccess(int statusCode, String response) {
            try {
                MyWorksVipInfoEntity vipInfoEntity = JSON.parseObject(response, MyWorksVipInfoEntity.class);
                // Example: status code 0 with null data pushes nothing; any non-zero code pushes
                // nothing either.
                if (vipInfoEntity != null && vipInfoEntity.status != null && vipInfoEntity.status.code == 0) {
                    if (vipInfoEntity.data != null) {
                        presenter.updateVipInfo(vipInfoEntity.data);
                    }
                }
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onFailure(int statusCode, String error) {
            // Only the base handling runs; the fragment keeps whatever vip info it had.
            super.onFailure(statusCode, error);
        }
    }
}
