/*
 * Handles clicks for the knowledge list. When the clicked view has the header arrow id and the
 * adapter's list is not empty, it flips the expand flag on the first item, provided that item is
 * the encyclopedia bean. It then asks the adapter to rebind position 0 so the header redraws with
 * the new flag.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view.adapter;

import android.view.View;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaseBean;

/**
 * item项点击事件监听器.
 */
public class ItemClickListener implements View.OnClickListener {
    private final KnowledgeFragmentListAdapter adapter;

    public ItemClickListener(KnowledgeFragmentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View itemView) {
        int id = itemView.getId();
        if (null == KnowledgeFragmentListAdapter.getItems(adapter) || KnowledgeFragmentListAdapter.getItems(adapter).size() <= 0) {
            return;
        }

        KnowledgeBaseBean item;

        // Only the arrow id acts; other ids, such as the document rows bound with this same
        // listener, pass through with no effect.
        if (id == R.id.knowledge_details_arrow) {
            item = KnowledgeFragmentListAdapter.getItems(adapter).get(0);
            if (item instanceof KnowledgeBaikeBean) {
                KnowledgeBaikeBean headItem = (KnowledgeBaikeBean) item;
                headItem.mData.textExpand = !headItem.mData.textExpand;
                adapter.notifyItemChanged(0);
            }
        }
    }
}
