/*
 * Click handler for one prompt row that looks up the row's current adapter position when it is
 * tapped and passes the matching area to the adapter's OnItemClickListener.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;

public class PromptClickListener implements View.OnClickListener {
    public final DocEditNewDocTemplateAdapter adapter;

    public final DocEditNewDocTemplateAdapter.PromptViewHolder holder;

    public PromptClickListener(DocEditNewDocTemplateAdapter adapter, DocEditNewDocTemplateAdapter.PromptViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        int position = holder.getAdapterPosition();
        // NO_POSITION is returned while the row is being removed or re-laid out, and the click is
        // dropped then, so the list is never indexed with -1.
        if (position != RecyclerView.NO_POSITION) {
            WkSulaAppVerticalAreaConfBean.VerticalArea data = DocEditNewDocTemplateAdapter.getAreas(adapter).get(position);
            DocEditNewDocTemplateAdapter.getItemClickListener(adapter).onItemClick(data);
        }
    }
}
