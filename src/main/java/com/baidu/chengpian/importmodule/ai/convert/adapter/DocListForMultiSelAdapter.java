package com.baidu.chengpian.importmodule.ai.convert.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.convert.model.entity.ConvertDocItem;
import com.baidu.chengpian.importmodule.ai.manager.DocMergeSelManager;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 文件：多选导入时某个文件夹里的文档列表。Tapping a row checks or unchecks it; the checked
 * documents are kept in DocMergeSelManager.
 */
public class DocListForMultiSelAdapter extends RecyclerView.Adapter<DocListForMultiSelAdapter.DocHolder> {

    public final Context context;

    /** Whether the list shows a custom folder's documents. */
    public final boolean isSelfDefine;

    public final String pageType;

    public final List<ConvertDocItem.DocItem> docs = new ArrayList<>();

    public DocListForMultiSelAdapter(@NonNull Context context, boolean isSelfDefine, String pageType) {
        this.context = context;
        this.isSelfDefine = isSelfDefine;
        this.pageType = pageType;
    }

    /**
     * Shows the given documents. A document already chosen earlier (by id) is shown checked.
     */
    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<ConvertDocItem.DocItem> data) {
        docs.clear();
        if (data != null) {
            List<String> chosen = DocMergeSelManager.getInstance().getDocIds();
            for (ConvertDocItem.DocItem item : data) {
                item.isSelected = item.docId != null && chosen.contains(item.docId);
                docs.add(item);
            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public DocHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_convert_doc_multi_sel, parent, false);
        return new DocHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull DocHolder holder, int position) {
        ConvertDocItem.DocItem item = docs.get(position);
        holder.bind(item);
        holder.itemView.setOnClickListener(v -> toggle(holder, item));
    }

    public final void toggle(DocHolder holder, ConvertDocItem.DocItem item) {
        item.isSelected = !item.isSelected;
        if (item.isSelected) {
            DocMergeSelManager.getInstance().addItem(item);
        } else {
            DocMergeSelManager.getInstance().removeDoc(item);
        }
        holder.checkBox.setChecked(item.isSelected);
    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    public static class DocHolder extends RecyclerView.ViewHolder {

        public ImageView typeIcon;
        public TextView titleView;
        public TextView infoView;
        public CheckBox checkBox;

        public DocHolder(@NonNull View itemView) {
            super(itemView);
            typeIcon = itemView.findViewById(R.id.iv_doc_type);
            titleView = itemView.findViewById(R.id.tv_doc_title);
            infoView = itemView.findViewById(R.id.tv_doc_info);
            checkBox = itemView.findViewById(R.id.cb_doc_select);
        }

        public void bind(@NonNull ConvertDocItem.DocItem item) {
            titleView.setText(item.title);
            typeIcon.setImageResource(FileIconUtils.getFileIcon(TextUtils.isEmpty(item.extName) ? item.type : item.extName));
            StringBuilder info = new StringBuilder();
            if (!TextUtils.isEmpty(item.size)) {
                info.append(item.size);
            }
            if (!TextUtils.isEmpty(item.createTime)) {
                if (info.length() > 0) {
                    info.append("  ");
                }
                info.append(item.createTime);
            }
            infoView.setText(info);
            infoView.setVisibility(info.length() > 0 ? View.VISIBLE : View.GONE);
            checkBox.setChecked(item.isSelected);
        }
    }
}
