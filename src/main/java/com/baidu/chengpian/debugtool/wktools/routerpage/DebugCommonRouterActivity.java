/*
 * Shows a vertical list of router entries read from a JSON asset file, and sends the tapped
 * entry's router string as an event. onCreate builds the list and its adapter, then calls
 * initData. initData calls getResponseFromCache, which reads the asset through readFileContent,
 * parses it with fastjson into DebugRouterBean, and stores the list in mRouterEntities. That list
 * is then handed to the adapter. A tip icon opens a dialog explaining query fields that every
 * route shares. If reading or parsing fails, the error is printed and the list stays empty.
 */
package com.baidu.chengpian.debugtool.wktools.routerpage;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;

import stats2.ProtocolManager;

public class DebugCommonRouterActivity extends Activity {

    public DebugRouterAdapter mAdapter;
    public RecyclerView mRecyclerView;
    /**
     * Stays null until getResponseFromCache parses the asset, and it is the bean's own list; the
     * adapter works on a copy of it.
     */
    public List<DebugRouterEntity> mRouterEntities;
    /**
     * Name of the asset file opened through the host app context; it must hold a JSON object with
     * a routerList array.
     */
    public static final String DEBUG_COMMON_ROUTER_DIR = "debug_common_router.cfg";
    public ImageView mTipView;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_common_router);
        findViewById(R.id.backbutton).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        mRecyclerView = (RecyclerView) findViewById(R.id.debug_tools_router_list);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(OrientationHelper.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);
        mAdapter = new DebugRouterAdapter();
        mRecyclerView.setAdapter(mAdapter);
        // 提示信息
        mTipView = (ImageView) findViewById(R.id.debug_tools_tip);
        // The dialog is built from a temporary entity whose tip text describes the shared route
        // fields; tapping outside it dismisses it.
        mTipView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DebugRouterEntity entity = new DebugRouterEntity();
                entity.title = "通用字段";
                entity.tip = "通用字段\n" +
                        "is_need_login : 是否需要跳转到登录页面 \n" +
                        "is_force_login ：是否需要强制登录【该字段和is_need_login互斥】。强制登录的情况下，无论客户端是否登录，都会跳转到登录界面去【pass账号互通的影响】 \n" +
                        "removeCurrentVC：是否关闭当前页面，1 关闭，0 不关闭 \n" +
                        "static_from_type：打点的from_type值";
                DebugRouterTipView tipView = new DebugRouterTipView(DebugCommonRouterActivity.this, entity);
                tipView.setCanceledOnTouchOutside(true);
                tipView.show();
            }
        });
        // Runs after the adapter is attached, so the notifyDataSetChanged call inside setData
        // refreshes a list that is already on screen.
        initData();
    }


    private void initData() {
        getResponseFromCache();
        // A missing or empty list skips setData, so getItemCount stays 0 and the screen shows no
        // rows.
        if (mRouterEntities != null && mRouterEntities.size() > 0) {
            mAdapter.setData(mRouterEntities, new DebugRouterAdapter.OnRouterClickListener() {
                @Override
                public void onClick(DebugRouterEntity entity) {
                    // Event id 236 carries the tapped entry's router string to EventDispatcher
                    // listeners, and the activity finishes right after sending it.
                    Event event = new Event(236, entity.router);
                    EventDispatcher.getInstance().sendEvent(event);
                    finish();
                }
            });
        }
    }

    public void getResponseFromCache() {
        // Locks on the activity while the asset is opened, read and parsed.
        synchronized (this) {
            InputStream in = null;
            try {
                in = ProtocolManager.getInstance().getHostProvider()
                        .getAppContext().getAssets().open(DEBUG_COMMON_ROUTER_DIR);
                String content = readFileContent(in);
                // Empty content skips parsing; a bean that lacks routerList sets mRouterEntities
                // to null.
                if (!TextUtils.isEmpty(content)) {
                    DebugRouterBean bean = JSON.parseObject(content, DebugRouterBean.class);
                    if (bean != null) {
                        mRouterEntities = bean.mRouterEntities;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }

    /**
     * 读取文件内容
     */
    public String readFileContent(InputStream in) {
        // Appends every line with no separator, so the lines "{" and "}" become "{}". Returns null
        // only for null input, and an empty string for an empty stream; after a read error it
        // returns whatever was read before it.
        if (in == null) {
            return null;
        }

        InputStreamReader inputStreamReader = new InputStreamReader(in);
        BufferedReader bufferedReader = new BufferedReader(inputStreamReader);
        StringBuilder stringBuilder = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                stringBuilder.append(line);
            }
        } catch (FileNotFoundException e) {

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // Closing the reader also closes the stream it wraps.
                inputStreamReader.close();
            } catch (Exception e) {
            }
        }
        return String.valueOf(stringBuilder);
    }

}
