/*
 * Lists up to ten hot search words or hot documents, and each row shows a rank icon, a title and a
 * number. setData copies the list and sets whether the rows are words or documents. Each bind
 * stores the item, the word flag and the position on the holder. The click handler is set once in
 * the holder's constructor and reads those stored fields, so a click acts on the row's latest
 * bind. On a click it builds an operation schema with the word or the document id, sends a
 * statistics event, hides the soft keyboard and opens the schema.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;

import app.account.ServiceRegistry;

import java.util.ArrayList;
import java.util.List;

public class SearchHotWordsAndDocsChildAdapter extends RecyclerView.Adapter<SearchHotWordsAndDocsChildAdapter.HotItemViewHolder> {

    public class HotItemViewHolder extends RecyclerView.ViewHolder {
        public ImageView rankIcon;
        public TextView titleText;
        public TextView numberText;
        public HotWordAndDocEntity.DataBean.HotItem item;
        public boolean isWord;
        public int position;

        public HotItemViewHolder(View view) {
            super(view);
            rankIcon = (ImageView) view.findViewById(R.id.hot_rank_icon);
            titleText = (TextView) view.findViewById(R.id.hot_title);
            numberText = (TextView) view.findViewById(R.id.hot_num);
            // The view's context is cast to Activity for openSchema, so this list has to live
            // inside an Activity; the event index is 1-based, so the row at position 0 reports
            // index 1.
            view.setOnClickListener(v -> {
                String schema;
                if (isWord) {
                    schema = "bdchengpian://chengpian/operation?type=8&word=" + item.word;
                    BdStatisticsService.getInstance().sendEvent("7529", "act_id", "7529", "index", position + 1, "doc_id", item.word);
                } else {
                    schema = "bdchengpian://chengpian/operation?type=108&doc_id=" + item.docId + "&wkBehavior=sssug";
                    BdStatisticsService.getInstance().sendEvent("7531", "act_id", "7531", "index", position + 1, "doc_id", item.docId);
                }
                hideKeyboard();
                ServiceRegistry.getInstance().getShelfManager().openSchema((Activity) view.getContext(), schema);
            });
        }

        /**
         * 隐藏键盘
         */
        public void hideKeyboard() {
            // Uses this row's window token, so the call targets the window the clicked row is
            // attached to.
            InputMethodManager imm = (InputMethodManager) itemView.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
            if (imm != null) {
                imm.hideSoftInputFromWindow(itemView.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
            }
        }

        public void bind(boolean isWord, HotWordAndDocEntity.DataBean.HotItem item, int position) {
            // A null item skips the whole update, including the stored fields that the click
            // handler reads.
            if (item == null) {
                return;
            }
            this.isWord = isWord;
            this.item = item;
            this.position = position;

            // Word rows show their weight, and document rows show their view count.
            if (isWord) {
                titleText.setText(item.word);
                numberText.setText(String.valueOf(item.weight));
            } else {
                titleText.setText(item.docTitle);
                numberText.setText(String.valueOf(item.docView));
            }

            // Positions 0 to 9 each map to the rank icon for position plus one; getItemCount caps
            // rows at ten, so no bound position falls outside these cases.
            switch (position) {
                case 0:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_1);
                    break;
                case 1:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_2);
                    break;
                case 2:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_3);
                    break;
                case 3:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_4);
                    break;
                case 4:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_5);
                    break;
                case 5:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_6);
                    break;
                case 6:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_7);
                    break;
                case 7:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_8);
                    break;
                case 8:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_9);
                    break;
                case 9:
                    rankIcon.setImageResource(R.drawable.ic_search_rank_10);
                    break;
            }
        }
    }

    public boolean isWord;
    public List<HotWordAndDocEntity.DataBean.HotItem> items;

    @NonNull
    @Override
    public HotItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        HotItemViewHolder holder = new HotItemViewHolder(LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_hot_words_and_docs_item, parent, false));
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull HotItemViewHolder holder, int position) {
        holder.bind(isWord, items.get(position), position);
    }

    @Override
    public int getItemCount() {
        if (items == null) {
            return 0;
        }
        // 最多显示前10项
        return Math.min(items.size(), 10);
    }

    /**
     * Builds a fresh list instead of keeping the caller's, so later changes to that list don't
     * affect the rows, then redraws them all; for example, 15 items give 10 rows.
     */
    public void setData(boolean isWord, List<HotWordAndDocEntity.DataBean.HotItem> data) {
        this.isWord = isWord;
        items = new ArrayList<>();
        items.addAll(data);
        notifyDataSetChanged();
    }
}
