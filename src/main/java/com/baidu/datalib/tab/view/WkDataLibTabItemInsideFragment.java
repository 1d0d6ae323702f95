/*
 * Inflates the inside-item layout and fills its recycler view with an ItemListAdapter shown as a
 * list.
 */
package com.baidu.datalib.tab.view;

import android.os.Bundle;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.datalib.R;
import com.baidu.datalib.tab.adapter.ItemListAdapter;

public class WkDataLibTabItemInsideFragment extends BaseFragment {

    @Override
    public void getExtraData(final Bundle extraData) {
        // Only defers to the base class; no extra arguments are read here.
        super.getExtraData(extraData);
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.fragment_data_lib_item_inside;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Runs after super.initViews() and looks the list up inside mContainer. A
        // LinearLayoutManager with default settings lays the items out in a vertical scrolling
        // list.
        RecyclerView recyclerView = (RecyclerView) mContainer.findViewById(R.id.recycler_view);
        recyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerView.setAdapter(new ItemListAdapter(getActivity()));
    }
}
