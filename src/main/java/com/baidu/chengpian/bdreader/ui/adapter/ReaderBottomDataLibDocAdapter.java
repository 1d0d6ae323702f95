package com.baidu.chengpian.bdreader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.ReaderDataLibCardEntity;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

/**
 * The documents read last, one title per row, on the reader's data-library card. A tap opens the
 * data library at its reading history.
 */
public class ReaderBottomDataLibDocAdapter extends RecyclerView.Adapter<ReaderBottomDataLibDocAdapter.DocHolder> {

    private final Context context;
    private final List<ReaderDataLibCardEntity.BrowseHistoryBean> docs = new ArrayList<>();

    public ReaderBottomDataLibDocAdapter(Context context) {
        this.context = context;
    }

    public void setDocs(List<ReaderDataLibCardEntity.BrowseHistoryBean> list) {
        docs.clear();
        if (list != null) {
            docs.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DocHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 8,
                context.getResources().getDisplayMetrics());
        view.setPadding(0, padding, 0, padding);
        view.setSingleLine(true);
        view.setEllipsize(TextUtils.TruncateAt.END);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new DocHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull DocHolder holder, int position) {
        ReaderDataLibCardEntity.BrowseHistoryBean doc = docs.get(position);
        holder.title.setText(doc.docTitle == null ? "" : doc.docTitle);
        holder.title.setOnClickListener(v -> {
            if (context instanceof Activity) {
                ServiceLocator.getInstance().getRouter().route((Activity) context,
                        "bdchengpian://chengpian/operation?type=188&index=0");
            }
        });
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    static class DocHolder extends RecyclerView.ViewHolder {
        final TextView title;

        DocHolder(TextView view) {
            super(view);
            title = view;
        }
    }
}
