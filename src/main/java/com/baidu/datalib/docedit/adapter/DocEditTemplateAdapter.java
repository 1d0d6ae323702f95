package com.baidu.datalib.docedit.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;
import com.baidu.datalib.docedit.widget.DocEditTemplateList;

import java.util.ArrayList;
import java.util.List;

/**
 * One text row per template function. On the primary grade a row opens its category; on the
 * secondary grade a row picks the template.
 */
public class DocEditTemplateAdapter extends RecyclerView.Adapter<DocEditTemplateAdapter.TemplateViewHolder> {

    public interface OnTemplateListListener {
        void onTemplateClick(WkSulaAigc8220Bean.TorteTroFunction function);

        void onCategoryClick(WkSulaAigc8220Bean.TorteTroFunction function);
    }

    public int grade = DocEditTemplateList.TEMPLATE_GRADE_PRIMARY;
    public final List<WkSulaAigc8220Bean.TorteTroFunction> functions = new ArrayList<>();
    public OnTemplateListListener listener;

    /** A null list empties the rows. */
    public void setData(int grade, List<WkSulaAigc8220Bean.TorteTroFunction> list, OnTemplateListListener listener) {
        this.grade = grade;
        this.listener = listener;
        functions.clear();
        if (list != null) {
            functions.addAll(list);
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public TemplateViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        TextView titleView = new TextView(parent.getContext());
        titleView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 12,
                parent.getResources().getDisplayMetrics());
        titleView.setPadding(padding, padding, padding, padding);
        titleView.setGravity(Gravity.CENTER_VERTICAL);
        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        return new TemplateViewHolder(titleView);
    }

    @Override
    public void onBindViewHolder(@NonNull TemplateViewHolder holder, int position) {
        WkSulaAigc8220Bean.TorteTroFunction function = functions.get(position);
        holder.titleView.setText(function.title);
        holder.titleView.setOnClickListener(v -> {
            if (listener == null) {
                return;
            }
            if (grade == DocEditTemplateList.TEMPLATE_GRADE_PRIMARY) {
                listener.onCategoryClick(function);
            } else {
                listener.onTemplateClick(function);
            }
        });
    }

    @Override
    public int getItemCount() {
        return functions.size();
    }

    public static class TemplateViewHolder extends RecyclerView.ViewHolder {
        public final TextView titleView;

        public TemplateViewHolder(@NonNull TextView itemView) {
            super(itemView);
            titleView = itemView;
        }
    }
}
