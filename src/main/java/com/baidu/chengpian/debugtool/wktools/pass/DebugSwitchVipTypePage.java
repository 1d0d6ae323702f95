/*
 * Shows a page listing the VIP type keys of a map that groups account entities by type. show(Map)
 * stores the map and hands its keys to a DebugVipTypeAdapter. Tapping a row goes through
 * SwitchVipTypeItemClickListener to onVipTypeSelected, which opens a DebugSwitchVipPage with that
 * type's accounts and then closes this page. mAdapter is only assigned in onCreate, so show(Map)
 * relies on onCreate having run by the time it calls setData.
 */
package com.baidu.chengpian.debugtool.wktools.pass;

import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.wktools.DebugBasePage;
import com.baidu.chengpian.debugtool.wktools.pass.adapter.DebugVipTypeAdapter;
import com.baidu.chengpian.debugtool.wktools.pass.entity.DebugAccountPoolEntity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 切换账号页面
 */
public class DebugSwitchVipTypePage extends DebugBasePage {

    public Context mContext;

    public RecyclerView mRcView;

    public DebugVipTypeAdapter mAdapter;

    public TextView mCancel;

    /**
     * Holds the accounts for each VIP type key. show(Map) replaces the whole map, and showVipList
     * reads from it.
     */
    public Map<String, List<DebugAccountPoolEntity>> mGroupedByVip = new HashMap<>();

    public DebugSwitchVipTypePage(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    /**
     * This static entry lets the row click listener reach the private showVipList.
     */
    public static void onVipTypeSelected(DebugSwitchVipTypePage page, String vipType) {
        page.showVipList(vipType);
    }

    public static void onCancelClicked(DebugSwitchVipTypePage page, View view) {
        page.dismissPage(view);
    }

    private void showVipList(String vipType) {
        // The key normally comes from this same map's keys, so get finds a list. An unknown key
        // would pass null on as it is.
        new DebugSwitchVipPage(mContext).show(vipType, mGroupedByVip.get(vipType));
        // The next page is shown first, and only then is this one closed.
        dismiss();
    }

    @Override public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_switch_vip);

        mRcView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        mRcView.setLayoutManager(manager);
        mAdapter = new DebugVipTypeAdapter();
        mAdapter.setOnItemClickListener(new SwitchVipTypeItemClickListener(this));
        mRcView.setAdapter(mAdapter);

        mCancel = findViewById(R.id.tv_cancel);
        // If the layout has no cancel view, the page simply has no cancel action.
        if (mCancel != null) {
            mCancel.setOnClickListener(new CancelClickListener(this));
        }
    }

    void dismissPage(View view) {
        dismiss();
    }

    public void show(Map<String, List<DebugAccountPoolEntity>> groupedByVip) {
        show();
        mGroupedByVip = groupedByVip;
        // The rows follow the passed map's iteration order, which a HashMap leaves unspecified.
        List<String> vipTypeList = new ArrayList<>();
        for (Map.Entry<String, List<DebugAccountPoolEntity>> entry : groupedByVip.entrySet()) {
            vipTypeList.add(entry.getKey());
        }
        mAdapter.setData(vipTypeList);
    }

}
