/*
 * Lists every scene id declared as a field of SulaIdConfig and lets the user set a debug id for
 * each one. The chosen pairs are saved as JSON under "key_debug_sula_scene", and then the app
 * exits. onCreate builds mList, restores saved debug ids into it, and hands the same list to
 * DebugSulaSceneAdapter, whose rows write edits straight into those entities. onClick then reads
 * mList back, so both classes work on the same entity objects.
 */
package com.baidu.chengpian.debugtool.wktools.sula;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.uniformcomponent.configuration.SulaIdConfig;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.utils.toast.WenkuToast;

import app.util5.PrefsStore;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class DebugSulaSceneActivity extends Activity {
    /**
     * Shared with the adapter; each entry pairs one release id with the debug id typed for it.
     */
    public List<DebugSulaSceneEntity> mList = new ArrayList<>();
    /**
     * Last saved JSON, kept to detect an unchanged configuration; it stays null if SulaIdConfig
     * declares no fields.
     */
    public String mDebugSulaStr;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_debug_sula_scene);

        // One entry per scene id declared in SulaIdConfig, with any saved debug id restored
        Field[] fields = SulaIdConfig.class.getDeclaredFields();
        for (Field field : fields) {
            try {
                // A null receiver works only for static fields; an instance field throws here, is
                // logged by the catch below, and gets no row.
                Object value = field.get(null);
                DebugSulaSceneEntity entity = new DebugSulaSceneEntity();
                entity.releaseId = value.toString();
                mList.add(entity);
                mDebugSulaStr = PrefsStore.getInstance().getString("key_debug_sula_scene", "");
                if (!TextUtils.isEmpty(mDebugSulaStr)) {
                    List<DebugSulaSceneEntity> debugSulaSceneEntities = JSON.parseArray(mDebugSulaStr, DebugSulaSceneEntity.class);
                    for (DebugSulaSceneEntity debugSulaSceneEntity : mList) {
                        // Matches on releaseId alone through the entity's equals, so a saved
                        // {releaseId "a", debugId "b"} puts "b" on the row whose release id is
                        // "a".
                        int i = debugSulaSceneEntities.indexOf(debugSulaSceneEntity);
                        if (i != -1) {
                            debugSulaSceneEntity.debugId = debugSulaSceneEntities.get(i).debugId;
                        }
                    }
                }
            } catch (Exception e) {
                LogUtils2.error(e.getMessage());
            }

        }

        RecyclerView recyclerView = findViewById(R.id.debug_tools_router_list);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        DebugSulaSceneAdapter adapter = new DebugSulaSceneAdapter(mList);
        recyclerView.setAdapter(adapter);
    }

    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.bt_back) {
            finish();
        } else if (id == R.id.bt_ok) {
            // Keeps only rows with a debug id; rows left unset or cleared to "" are not saved.
            List<DebugSulaSceneEntity> list = new ArrayList<>();
            for (DebugSulaSceneEntity entity : mList) {
                if (!TextUtils.isEmpty(entity.debugId)) {
                    list.add(entity);
                }
            }
            String json = JSON.toJSONString(list);
            // Compares exact JSON text, so an unchanged set of rows closes the page without saving
            // or exiting.
            if (mDebugSulaStr != null && mDebugSulaStr.equals(json)) {
                WenkuToast.showShort(ProtocolManager.getInstance().getHostProvider().getAppContext(),
                        "配置未改变，关闭当前页面...");
                finish();
            } else {
                WenkuToast.showLong(
                        ProtocolManager.getInstance().getHostProvider().getAppContext(), "配置成功，正在关闭app...");
                PrefsStore.getInstance().commitString("key_debug_sula_scene", json);
                exitApp();
            }

        }
    }

    private void exitApp() {
        // Runs 500 ms later on a Handler bound to the calling thread's looper, which is the main
        // thread here because onClick is a view callback.
        new Handler().postDelayed(new ExitAppRunnable(this), 500);
    }

    private static class ExitAppRunnable implements Runnable {

        DebugSulaSceneActivity mActivity;

        ExitAppRunnable(DebugSulaSceneActivity activity) {
            mActivity = activity;
        }

        @Override
        public void run() {
            finishAndExit(this);
        }
    }

    private static void finishAndExit(ExitAppRunnable target) {
        target.mActivity.finishAndReleaseApp();
    }

    private void finishAndReleaseApp() {
        // Closes this page first, then asks the host to exit the whole app.
        finish();
        ProtocolManager.getInstance().getHostProvider().exitApp();
    }
}
