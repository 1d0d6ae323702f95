/*
 * Feeds a RecyclerView with one row per type-four content item, each showing a title and a
 * description parsed as HTML. The adapter keeps its own list, filled by the constructor and
 * replaced wholesale by refresh, and each row view is inflated from item_extra_buy_type_four and
 * bound by its holder.
 */
package com.baidu.chengpian.paywizardservicecomponent.strict.adapter;

import android.content.Context;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.paywizardservicecomponent.R;
import com.baidu.chengpian.paywizardservicecomponent.strict.model.ValviRexTypeFourInfo;

import java.util.ArrayList;
import java.util.List;

public class ValviRexTypeFourAdapter extends RecyclerView.Adapter<ValviRexTypeFourAdapter.ItemViewHolder> {
    public Context context;
    public List<ValviRexTypeFourInfo.ContentItem> items;
    /**
     * Copies the given entries into a new list, so later changes to the caller's list are not
     * seen; a null list leaves the adapter empty with zero rows.
     */
    public ValviRexTypeFourAdapter(@NonNull Context context, @Nullable List<ValviRexTypeFourInfo.ContentItem> items) {
        this.items = new ArrayList<>();
        this.context = context;
        if (items != null){
            this.items.addAll(items);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(items.get(position));
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The parent is passed only for layout parameters; attachToRoot is false because
        // RecyclerView attaches the row itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_extra_buy_type_four, parent, false);
        return new ItemViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Clears and refills the same list, with null meaning empty, then redraws every row because no
     * finer change events are sent.
     */
    public void refresh(@Nullable List<ValviRexTypeFourInfo.ContentItem> items) {
        this.items.clear();
        if (items != null){
            this.items.addAll(items);
        }
        notifyDataSetChanged();
    }

    public class ItemViewHolder extends RecyclerView.ViewHolder {
        public TextView titleView;
        public TextView descView;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_item_title);
            descView = itemView.findViewById(R.id.tv_item_desc);
        }

        /**
         * Both strings go through Html.fromHtml, so markup in the server text is rendered rather
         * than shown raw.
         */
        public void bind(ValviRexTypeFourInfo.ContentItem item){
            titleView.setText(Html.fromHtml(item.title));
            descView.setText(Html.fromHtml(item.desc));
        }
    }
}
