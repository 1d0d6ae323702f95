/*
 * Shows the AI tools page: a two-column grid of config entries that PageConfigLoader loads and
 * returns through initData. initViews wires the back button, title, grid, adapter and click
 * listener before it starts the load. Item taps go to ItemClickListener, which opens each entry's
 * route. Link imports are gated on login, and linkImportFailed turns known error codes into
 * toasts.
 */
package com.baidu.chengpian.aicollectmodule.view.activity;

import android.view.View;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.aicollectmodule.listener.OnItemClickListener;
import com.baidu.chengpian.aicollectmodule.model.entity.AiPageConfigEntity;
import com.baidu.chengpian.aicollectmodule.view.adapter.AiPageBItemAdapter;
import com.baidu.chengpian.aicollectmodule.view.widget.DividerGridItemDecoration;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;

import app.talbemex.page.PageConfigLoader;
import app.account.ServiceRegistry;
import app.tab2.LinkImportCallback;

import component.toolkit.utils.toast.WenkuToast;

import pageconfig.PageConfigInitCallback;

import stats2.ProtocolManager;

import java.util.List;

/**
 * AI集合B页
 */
public class AiPageActivity extends BaseActivity implements PageConfigInitCallback,
        View.OnClickListener, LinkImportCallback {

    // 页面元素
    public View backButton;

    public PageConfigLoader presenter;

    // 点击事件
    public OnItemClickListener itemClickListener = new ItemClickListener(this);

    // 列表元素
    public IRecyclerView recyclerView;
    public AiPageBItemAdapter adapter;

    @Override
    public int getLayoutResourceId() {
        return com.baidu.chengpian.aicollectmodule.R.layout.fragment_ai_page_b;
    }

    @Override
    public void initViews() {
        // The activity passes itself as the PageConfigInitCallback, so loaded results come back
        // through initData.
        presenter = new PageConfigLoader(this);

        backButton = findViewById(R.id.backbutton);
        backButton.setOnClickListener(this);
        WKTextView titleText = (WKTextView) findViewById(R.id.title);
        titleText.setText("工具");
        recyclerView = (IRecyclerView) findViewById(com.baidu.chengpian.aicollectmodule.R.id.ai_page_b_listview);
        // Two spans per row; this manager also always allows vertical scrolling.
        recyclerView.setLayoutManager(new VerticalScrollGridLayoutManager(this, this, 2));
        adapter = new AiPageBItemAdapter(this);
        adapter.setOnItemClickListener(itemClickListener);
        recyclerView.setAdapter(adapter);
        recyclerView.addItemDecoration(new DividerGridItemDecoration(1, getResources().getColor(R.color.color_f1f1f1)));

        // Started last, after the adapter is attached, so an early callback still finds an adapter
        // to refresh.
        presenter.loadConfig();
    }

    @Override
    public void initData(List<AiPageConfigEntity> dataList) {
        // A null list is ignored and leaves the current items in place.
        if (adapter != null && dataList != null) {
            adapter.refresh(dataList);
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button registers this listener, so every click here closes the page with a
        // slide-out-right exit animation.
        finish();
        overridePendingTransition(R.anim.none, R.anim.slide_out_right);
    }

    public void goImportPage() {

    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onDestroy() {
        super.onDestroy();

    }

    @Override
    public void toLinkImport(String url) {
        // Without a login the shelf manager asks for one instead of importing, and this url is
        // dropped.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance()
                    .getShelfManager().requestLogin(this, 5);
        } else {
            ServiceRegistry.getInstance()
                    .getDownloadManager().importLink(this, url);
        }
    }

    public void linkImportFailed(int code) {
        // Only codes -1 and -2 show a toast; any other code is silently ignored.
        if (code == -1) {
            WenkuToast.showShort(this, "保存失败，请稍后再试");
        } else if (code == -2) {
            WenkuToast.showShort(this, "保存失败，不支持该链接类型");
        }
    }

}
