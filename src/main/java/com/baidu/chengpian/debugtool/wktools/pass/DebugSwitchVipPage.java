/*
 * Debug dialog that lists a given set of pool accounts under a title built from a token; tapping
 * one asks a DebugSwitchAccountPresenter to switch to it and closes the dialog. Callers supply the
 * data through show(token, data), because onCreate only builds the views and an empty adapter.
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
import com.baidu.chengpian.debugtool.wktools.pass.adapter.DebugVipAdapter;
import com.baidu.chengpian.debugtool.wktools.pass.entity.DebugAccountPoolEntity;
import com.baidu.chengpian.debugtool.wktools.pass.presenter.DebugSwitchAccountPresenter;

import java.util.List;

/**
 * 切换vip类型
 */
public class DebugSwitchVipPage extends DebugBasePage {

    /**
     * 标题
     */
    public TextView mTitle;
    /**
     * 数据列表
     */
    public RecyclerView mRcView;
    /**
     * 适配器
     */
    public DebugVipAdapter mAdapter;
    /**
     * 取消按钮
     */
    public TextView mCancel;
    /**
     * 上下文环境
     */
    public Context mContext;
    /**
     * 切换账户
     */
    public DebugSwitchAccountPresenter mPresenter;

    public DebugSwitchVipPage(@NonNull Context context) {
        super(context);
        mContext = context;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_debug_switch_vip);
        mTitle = findViewById(R.id.tv_title);
        mRcView = findViewById(R.id.recycler_view);
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        // Unlike the cancel button, the recycler view is used without a null check, so the layout
        // has to contain recycler_view.
        mRcView.setLayoutManager(manager);
        mPresenter = new DebugSwitchAccountPresenter();
        mAdapter = new DebugVipAdapter();
        // Each row click goes to switchAccount with that row's entity.
        mAdapter.setOnItemClickListener(new DebugVipAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(DebugAccountPoolEntity entity) {
                switchAccount(entity);
            }
        });
        mRcView.setAdapter(mAdapter);
        mCancel = findViewById(R.id.tv_cancel);
        if (mCancel != null) {
            mCancel.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dismissPage(v);
                }
            });
        }
    }

    /**
     * 展示dialog
     *
     * @param data 对应data
     */
    public void show(String token, List<DebugAccountPoolEntity> data) {
        // mTitle and mAdapter are assigned only in onCreate, so this relies on show() having run
        // onCreate before the next lines use them.
        show();
        // The token fills the format argument of debug_switch_vip_title.
        mTitle.setText(getContext().getResources().getString(R.string.debug_switch_vip_title,token));
        // Replaces the adapter's rows with the given list for this showing.
        mAdapter.setData(data);
    }

    /**
     * 切换用户
     */
    void switchAccount(DebugAccountPoolEntity entity) {
        // mPresenter is created in onCreate, so a click reaches here only after the dialog has
        // been built.
        mPresenter.switchQaAccount(entity);
        dismiss();
    }

    /**
     * 关闭窗口
     */
    private void dismissPage(View view) {
        dismiss();
    }
}
