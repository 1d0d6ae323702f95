/*
 * Shows a vertical list of help entries and a back button that closes the screen. initViews builds
 * the list with a NewScanHelpAdapter, then creates a HelpPresenter with this activity as its
 * DataLoader and asks it to load items. Loaded lists arrive through loadData and are passed to the
 * adapter. onDestroy detaches the activity from the presenter.
 */
package com.baidu.chengpian.newscanmodule.help.view;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.help.view.adapter.NewScanHelpAdapter;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;

import java.util.List;

import help.HelpPresenter;
import app.help.HelpItem;
import app.loader2.DataLoader;

public class NewScanHelpActivity extends BaseActivity implements DataLoader {

    public IRecyclerView recyclerView;
    public View backView;
    public NewScanHelpAdapter adapter;
    public HelpPresenter presenter;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_new_scan_help;
    }

    @Override
    public void initViews() {
        // The adapter must be created and attached before loading starts, because loadData writes
        // straight into it.
        backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(new BackClickListener(this));
        recyclerView = (IRecyclerView) findViewById(R.id.listview);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false);
        adapter = new NewScanHelpAdapter(this);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setIAdapter(adapter);

        presenter = new HelpPresenter(this);
        presenter.loadHelpItems();
    }

    @Override
    public void loadData(List<HelpItem> data) {
        // A null result is ignored, so the list keeps whatever it showed before.
        if (data != null) {
            adapter.setHelpInfos(data);
        }
    }

    @Override
    public void finish() {
        super.finish();
    }

    @Override
    public void onDestroy() {
        // Clearing the presenter's view ties its link to this activity's lifetime.
        super.onDestroy();
        presenter.setView(null);
    }
}
