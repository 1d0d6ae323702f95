/*
 * Debug dialog that lists accounts from the login provider's history and lets a tester switch to
 * one, or load the account pool and pass it on grouped by VIP type. The list is built
 * synchronously in onCreate from getHistoryAccounts. Clicking a row passes its entity to the
 * presenter's switchQaAccount and closes the dialog. The pool button and the update button both
 * call mPresenter.requestUserList with different first arguments and callbacks, so mPresenter must
 * be created in onCreate before any handler runs. The pool callback filters and groups the
 * entries, then opens a DebugSwitchVipTypePage.
 */
package com.baidu.chengpian.debugtool.wktools.pass;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.wktools.DebugBasePage;
import com.baidu.chengpian.debugtool.wktools.pass.adapter.DebugVipAdapter;
import com.baidu.chengpian.debugtool.wktools.pass.entity.DebugAccountPoolEntity;
import com.baidu.chengpian.debugtool.wktools.pass.presenter.DebugSwitchAccountPresenter;
import com.baidu.chengpian.uniformcomponent.configuration.ReaderSettings;

import component.toolkit.utils.toast.WenkuToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.config3.WkConfigStore;

import stats2.ProtocolManager;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 切换账户
 */
public class DebugSwitchAccountPage extends DebugBasePage {

    /**
     * 切换账户
     */
    public DebugSwitchAccountPresenter mPresenter;
    /**
     * 上下文环境
     */
    public Context mContext;

    /**
     * Built once when the class loads, so it uses the value ReaderSettings.appDir holds at that
     * moment.
     */
    public static final String CACHE_ACCOUNT_POOL_PATH =
            ReaderSettings.appDir + File.separator + "qa_account_pool.cfg";

    public DebugSwitchAccountPage(@NonNull Context context) {
        super(context);
        mContext =  context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_switch_account);
        mPresenter = new DebugSwitchAccountPresenter();
        //账户列表
        RecyclerView recyclerView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // The layout manager and adapter are attached, and the list is filled, only when the
        // layout contains recycler_view.
        if (recyclerView != null) {
            recyclerView.setLayoutManager(manager);
        }
        DebugVipAdapter adapter = new DebugVipAdapter();
        // Row clicks go through switchAccount, so choosing a history account both switches to it
        // and closes this dialog.
        adapter.setOnItemClickListener(new DebugVipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DebugAccountPoolEntity entity) {
                switchAccount(entity);
            }
        });
        if (recyclerView != null) {
            recyclerView.setAdapter(adapter);
            adapter.setData(getLoginAccounts());
        }
        //底部更多跳转账户池
        TextView tvMore = findViewById(R.id.tv_pool);
        if (tvMore != null) {
            tvMore.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openAccountPool(v);
                }
            });
        }
        //更新账户列表按钮
        TextView tvUpdate = findViewById(R.id.tv_update);
        if (tvUpdate != null) {
            tvUpdate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    updateAccounts(v);
                }
            });
        }
        //取消按钮
        TextView tvCancel = findViewById(R.id.tv_cancel);
        if (tvCancel != null) {
            tvCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPage(v);
                }
            });
        }
    }

    /**
     * 获取已登录账户，构建建页面返回登录列表
     */
    private List<DebugAccountPoolEntity> getLoginAccounts() {
        // Builds one entity per element of the history array, in array order; a null array gives
        // an empty list.
        List<DebugAccountPoolEntity> result = new ArrayList<>();
        try {
            JSONArray users = ProtocolManager.getInstance().getLoginProvider().getHistoryAccounts();
            if (users != null) {
                for (int i = 0; i < users.length(); i++) {
                    DebugAccountPoolEntity entity = new DebugAccountPoolEntity();
                    DebugAccountPoolEntity.DebugAccountInfoEntity info = new DebugAccountPoolEntity.DebugAccountInfoEntity();
                    // getJSONObject throws when an element is not an object; the catch below then
                    // ends the loop, and the accounts read before that element are still returned.
                    JSONObject user = users.getJSONObject(i);
                    // optString returns an empty string for a missing key, so an entry without a
                    // uid gets keys set to an empty string.
                    entity.keys = user.optString("uid");
                    // TextUtils.equals treats two nulls as equal and treats null and a string as
                    // different; every row whose uid equals the logged-in uid is marked as
                    // current.
                    entity.isCurrentUser = TextUtils.equals(user.optString("uid"), ProtocolManager.getInstance().getLoginProvider().getUid());
                    info.uname = user.optString("username");
                    // A uid made only of digits becomes the vip value unchanged, so "12345" gives
                    // vip "12345". Any other uid, including an empty one (the pattern needs at
                    // least one digit), falls back to entity.getVipByKeys(), which is called after
                    // keys has been set above.
                    info.vip = user.optString("uid").matches("^\\d+$") ? user.optString("uid") : entity.getVipByKeys();
                    info.bduss = user.optString("bduss");
                    entity.info = info;
                    result.add(entity);
                }
            }
        } catch (JSONException e) {

        }
        return result;
    }

    /**
     * 跳转账户池，展示账户池列表
     */
    private void jumpAccountPool() {
        try {
            // The lambda forwards the response and the flag to loadAccountPool. An exception
            // thrown while starting the request is caught and ignored, and the pool then does not
            // open.
            mPresenter.requestUserList(false, (response, hasCache) -> loadAccountPool(response, hasCache));
        } catch (Exception e) {
        }
    }

    /**
     * 加载账户池
     *
     * @param response 对应response
     */
    void loadAccountPool(String response, boolean hasCache) {
        // fastjson parses the whole response as an array of DebugAccountPoolEntity; hasCache is
        // not read in this method.
        List<DebugAccountPoolEntity> accountPoolEntities = JSON.parseArray(response, DebugAccountPoolEntity.class);
        Map<String, List<DebugAccountPoolEntity>> map = new HashMap<>();
        // The config value defaults to "1", so with no setting only "online" accounts are kept;
        // any other value keeps only "offline" accounts.
        boolean sapiStatus = "1".equals(WkConfigStore.getInstance().getConfigValue("wenku_sapi_config", "1"));
        String env = sapiStatus ? "online" : "offline";
        // An entry is skipped when isMonitor is "是" or when its env differs from the chosen one.
        // For example, with the config at "1", an entry whose env is "offline" is skipped even if
        // it is not a monitor account.
        for (int i = 0; i < accountPoolEntities.size(); i++) {
            // 排除监控账户和其他环境的账户
            if ("是".equals(accountPoolEntities.get(i).info.isMonitor)
                    || !(env.equals(accountPoolEntities.get(i).info.env))) {
                continue;
            }
            DebugAccountPoolEntity entity = accountPoolEntities.get(i);
            // Groups entries by info.vip, so entries with the same vip share one list in response
            // order. HashMap accepts null keys, so entries without a vip are grouped under null.
            String key = entity.info.vip;
            List<DebugAccountPoolEntity> cacheEntities = map.get(key);
            if (cacheEntities == null) {
                cacheEntities = new ArrayList<>();
                map.put(key, cacheEntities);
            }
            cacheEntities.add(entity);
        }
        // Uses the stored context rather than this dialog, so it does not need this dialog to
        // still be open; openAccountPool dismisses it right after starting the request.
        DebugSwitchVipTypePage page = new DebugSwitchVipTypePage(mContext);
        page.show(map);
    }

    /**
     * 切换账户
     */
    void switchAccount(DebugAccountPoolEntity entity) {
        // Hands the chosen entity to the presenter, then closes this dialog.
        mPresenter.switchQaAccount(entity);
        dismiss();
    }

    /**
     * 打开账户池
     *
     * @param view 对应view
     */
    private void openAccountPool(View view) {
        // The request is only started here, and its result arrives through loadAccountPool; this
        // dialog is dismissed at once without waiting for it.
        jumpAccountPool();
        dismiss();
    }

    /**
     * 更新显示
     *
     * @param result 对应result
     */
    void showUpdateResult(String result, boolean isSuccessed) {
        // Only a success shows a toast; on failure nothing is shown, and result is never read.
        if (isSuccessed) {
            WenkuToast.show(mContext.getResources().getString(R.string.debug_switch_update_suc_text));
        }
    }

    /**
     * 更新账户列表
     */
    private void updateAccounts(View view) {
        // Same request as the pool path but with true as the first argument. Its callback only
        // reports the outcome, and the list on screen is not rebuilt.
        mPresenter.requestUserList(true, (result, isSuccessed) -> showUpdateResult(result, isSuccessed));
    }

    /**
     * 关闭窗口
     */
    private void dismissPage(View view) {
        dismiss();
    }
}
