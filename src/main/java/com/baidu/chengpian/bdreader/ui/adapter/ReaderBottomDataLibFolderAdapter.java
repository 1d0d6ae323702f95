package com.baidu.chengpian.bdreader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.ReaderDataLibCardEntity;

import java.util.ArrayList;
import java.util.List;

import services.ServiceLocator;

/**
 * The user's library folders on the reader's data-library card: title and document count, one
 * cell each. A tap follows the folder's jump address.
 */
public class ReaderBottomDataLibFolderAdapter extends RecyclerView.Adapter<ReaderBottomDataLibFolderAdapter.FolderHolder> {

    private final Context context;
    private final List<ReaderDataLibCardEntity.FolderDetailBean> folders = new ArrayList<>();

    public ReaderBottomDataLibFolderAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<ReaderDataLibCardEntity.FolderDetailBean> list) {
        folders.clear();
        if (list != null) {
            folders.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public FolderHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        return new FolderHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull FolderHolder holder, int position) {
        final ReaderDataLibCardEntity.FolderDetailBean folder = folders.get(position);
        String title = folder.title == null ? "" : folder.title;
        String count = TextUtils.isEmpty(folder.docNum) ? "" : "\n" + folder.docNum;
        holder.text.setText(title + count);
        holder.text.setOnClickListener(v -> {
            if (context instanceof Activity && !TextUtils.isEmpty(folder.jumpUrl)) {
                ServiceLocator.getInstance().getRouter().route((Activity) context, folder.jumpUrl);
            }
        });
    }

    @Override
    public int getItemCount() {
        return folders.size();
    }

    static class FolderHolder extends RecyclerView.ViewHolder {
        final TextView text;

        FolderHolder(TextView view) {
            super(view);
            text = view;
        }
    }
}
