/*
 * Shows voice prompt items as tappable rows, each with a title and an icon that is visible only
 * for items flagged as history. setData copies the given list into the adapter's own list and
 * redraws every row. A tap passes the row's stored title string to the listener, not the item.
 */
package com.baidu.datalib.docedit.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.datalib.R;

import component.toolkit.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

public class DocEditPromptRvAdapter extends RecyclerView.Adapter<DocEditPromptRvAdapter.PromptRvViewHolder> {
    public List<WkSulaAigc8220Bean.VoicePromptItem> items;
    public OnItemClickListener listener;
    /**
     * This is computed once per adapter from the screen width. For example, a 1080 px screen gives
     * 648.0, which becomes a 648 px maximum width for each title.
     */
    public double maxWidth = ScreenUtils.getScreenWidth() * 0.6;

    @NonNull
    @Override
    public PromptRvViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_doc_edit_prompt_rv,
                parent,
                false);
        return new PromptRvViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromptRvViewHolder holder, int position) {
        WkSulaAigc8220Bean.VoicePromptItem bean = items.get(position);
        holder.setData(bean);
    }


    @Override
    public int getItemCount() {
        // items stays null until the first setData call, so the count is 0 until then.
        return items == null ? 0 : items.size();
    }

    public interface OnItemClickListener {
        void onItemClick(String text);
    }

    public class PromptRvViewHolder extends RecyclerView.ViewHolder {

        public ImageView historyIcon;
        public TextView titleView;
        /**
         * This is the last title bound to this holder and is what a click sends. A tap before any
         * bind, or after only null items, sends null.
         */
        public String title;

        public PromptRvViewHolder(View view) {
            super(view);
            historyIcon = view.findViewById(R.id.history_icon);
            titleView = view.findViewById(R.id.title);
            titleView.setMaxWidth((int) maxWidth);
            // The listener is set once when the holder is created. Recycled holders keep it and
            // read the title field as it is at tap time.
            view.setOnClickListener(this::onItemClicked);
        }

        private void onItemClicked(View view) {
            if (listener != null) {
                listener.onItemClick(title);
            }
        }

        public void setData(WkSulaAigc8220Bean.VoicePromptItem item) {
            // A null item leaves the row showing whatever was bound to it before.
            if (item == null) {
                return;
            }
            titleView.setText(item.title);
            title = item.title;
            if (item.isHistory) {
                historyIcon.setVisibility(View.VISIBLE);
            } else {
                historyIcon.setVisibility(View.GONE);
            }
        }
    }

    public DocEditPromptRvAdapter(OnItemClickListener listener) {
        this.listener = listener;
    }

    public void setData(List<WkSulaAigc8220Bean.VoicePromptItem> data) {
        if (items == null) {
            items = new ArrayList<>();
        }
        // A null list keeps the current rows, while an empty list clears them all.
        if (data != null) {
            items.clear();
            items.addAll(data);
            notifyDataSetChanged();
        }
    }
}
