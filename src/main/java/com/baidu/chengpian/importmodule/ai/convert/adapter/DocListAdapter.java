package com.baidu.chengpian.importmodule.ai.convert.adapter;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件：某个文件夹里的文档列表，单选。A tap on a row hands its document to the listener.
 */
public class DocListAdapter extends RecyclerView.Adapter<DocListForMultiSelAdapter.DocHolder> {

    public interface OnDocClickListener {
        void onDocClick(ConvertDocItem.DocItem item);
    }

    public final List<ConvertDocItem.DocItem> docs = new ArrayList<>();

    public final OnDocClickListener listener;

    public DocListAdapter(OnDocClickListener listener) {
        this.listener = listener;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ConvertDocItem.DocItem> data) {
        docs.clear();
        if (data != null) {
            docs.addAll(data);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DocListForMultiSelAdapter.DocHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convert_doc_multi_sel, parent, false);
        DocListForMultiSelAdapter.DocHolder holder = new DocListForMultiSelAdapter.DocHolder(itemView);
        holder.checkBox.setVisibility(View.GONE);
        return holder;
    }

    @Override
    public void onBindViewHolder(@NonNull DocListForMultiSelAdapter.DocHolder holder, int position) {
        ConvertDocItem.DocItem item = docs.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(v -> {
            if (listener != null) {
                listener.onDocClick(item);
            }
        });
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }
}
