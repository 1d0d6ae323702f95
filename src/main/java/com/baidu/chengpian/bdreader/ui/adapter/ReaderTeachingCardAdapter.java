/*
 * Shows teaching-card items in a RecyclerView, one row per CardItem with a title, subtitle and
 * document count. setData copies the given items into the adapter's own list and redraws every
 * row; onBindViewHolder fills a FolderViewHolder through setData2 and attaches a click listener.
 * That listener passes the holder's current position and the bound item to the OnItemClickListener
 * set through setItemClickListener. The listener is read from the adapter at click time, so one
 * set after binding still takes effect.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.TeachingCardEntity;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ReaderTeachingCardAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Owned by the adapter: setData clears and refills this list instead of replacing it, so the
     * reference stays the same.
     */
    public List<TeachingCardEntity.CardItem> items = new ArrayList<>();
    public OnItemClickListener itemClickListener;

    @Override
    public int getItemCount() {
        return items.size();
    }

    public void setItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        // onCreateViewHolder only ever returns a FolderViewHolder, so this check passes for every
        // holder this adapter creates.
        if (holder instanceof FolderViewHolder) {
            FolderViewHolder holder1 = (FolderViewHolder) holder;
            TeachingCardEntity.CardItem item = items.get(position);
            holder1.setData2(item);
            // A new listener is made on each bind and captures the item bound now, while the
            // position it reports is looked up only when the row is clicked.
            holder.itemView.setOnClickListener(new TeachingCardClickListener(this, holder, item));
        }
    }

    private static class TeachingCardClickListener implements View.OnClickListener {
        private final ReaderTeachingCardAdapter adapter;
        private final RecyclerView.ViewHolder holder;
        private final TeachingCardEntity.CardItem item;

        TeachingCardClickListener(ReaderTeachingCardAdapter adapter,
                                   RecyclerView.ViewHolder holder, TeachingCardEntity.CardItem item) {
            this.adapter = adapter;
            this.holder = holder;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (adapter.itemClickListener != null) {
                // getAdapterPosition gives the holder's position at click time, which can differ
                // from the bind-time position after moves, and is RecyclerView.NO_POSITION (-1)
                // while an update is pending.
                adapter.itemClickListener.onItemClick(holder.getAdapterPosition(), item);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view =
                LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_reader_teaching_card_item_view, parent, false);
        return new FolderViewHolder(view);
    }

    public static class FolderViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;
        public WKTextView descView;
        public WKTextView docCountView;

        public FolderViewHolder(@NonNull View itemView) {
            super(itemView);
            this.titleView = itemView.findViewById(R.id.tv_folder_title);
            this.descView = itemView.findViewById(R.id.tv_folder_des);
            this.docCountView = itemView.findViewById(R.id.tv_folder_doc_count);
        }

        public void setData2(@NonNull TeachingCardEntity.CardItem item) {
            // TextUtils.isEmpty treats null as empty, so a null or empty title skips setText and
            // leaves whatever text the view already holds; the subtitle and count follow the same
            // rule.
            if (!TextUtils.isEmpty(item.title)) {
                this.titleView.setText(item.title);
            }

            if (!TextUtils.isEmpty(item.subtitle)) {
                this.descView.setText(item.subtitle);
            }
            if (!TextUtils.isEmpty(item.docNum)) {
                // A positive integer count is formatted; any other text is shown as is.
                Pattern compile = Pattern.compile("^([1-9][0-9]*)$");
                Matcher matcher = compile.matcher(item.docNum);
                if (matcher.matches()) {
                    try {
                        // A digit string beyond int range, such as "3000000000", passes the
                        // pattern but makes parseInt throw; the exception is printed and the count
                        // view is not set.
                        int num = Integer.parseInt(item.docNum);
                        String countText = NumberFormatUtils.formatCount(num);
                        this.docCountView.setText(countText);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    this.docCountView.setText(item.docNum);
                }
            }
        }
    }

    public void setData(@NonNull List<TeachingCardEntity.CardItem> items) {
        // Copying the elements means later changes to the caller's list do not show until setData
        // runs again; notifyDataSetChanged then rebinds all rows.
        this.items.clear();
        this.items.addAll(items);
        notifyDataSetChanged();
    }

    public interface OnItemClickListener {
        void onItemClick(int position, TeachingCardEntity.CardItem item);
    }
}
