/*
 * Toggles the expanded state of the encyclopedia header when its arrow is clicked. It reads the
 * adapter's public list directly, flips `textExpand` on the bean at index 0 only when that bean is
 * a `KnowledgeBaikeBean`, then asks the adapter to rebind just that position.
 */
package com.baidu.chengpian.newscanmodule.worddetail.view.adapter;

import android.view.View;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaseBean;

/**
 * 单击监听
 */
public class WordDetailFragmentListAdapter$ArrowClickListener implements View.OnClickListener {

    private final WordDetailFragmentListAdapter adapter;

    public WordDetailFragmentListAdapter$ArrowClickListener(WordDetailFragmentListAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();

        // Clicks from any view whose id is not the details arrow are ignored. This matters because
        // the adapter also attaches this same listener to document rows.
        if (adapter.beans != null && adapter.beans.size() > 0 && id == R.id.knowledge_details_arrow) {

            KnowledgeBaseBean baseBean = adapter.beans.get(0);

            if (baseBean instanceof KnowledgeBaikeBean) {
                ((KnowledgeBaikeBean) baseBean).mData.textExpand = !((KnowledgeBaikeBean) baseBean).mData.textExpand;

                // Only position 0 is rebound, because the header is always kept first in `beans`.
                adapter.notifyItemChanged(0);
            }
        }
    }
}
