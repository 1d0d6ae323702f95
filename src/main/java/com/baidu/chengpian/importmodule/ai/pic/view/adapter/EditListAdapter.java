/*
 * Shows recognition results as a vertical list of editable text rows. Each row has an "n/total"
 * indicator and a separator line, and the separator is hidden on the last row. addItems replaces
 * the whole list. A single shared FocusChangeListener is attached to every edit box, and the row's
 * position is stored in the edit box's tag so that focus events can be traced back to items. The
 * static accessors give that listener the activity and the backing list.
 */
package com.baidu.chengpian.importmodule.ai.pic.view.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.importmodule.R;
import com.baidu.chengpian.importmodule.ai.pic.model.RecognitionResultBean;
import com.baidu.chengpian.importmodule.ai.pic.view.MellaZoEditionActivity;

import java.util.ArrayList;
import java.util.List;

public class EditListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * One listener instance serves every row, so it depends on the position tag set during binding
     * to tell the rows apart.
     */
    public View.OnFocusChangeListener focusListener = new FocusChangeListener(this);

    public MellaZoEditionActivity activity;
    /**
     * The focus listener writes edited text back into these beans, so later rebinds show the
     * user's edits.
     */
    public List<RecognitionResultBean> items = new ArrayList<>();

    public EditListAdapter(MellaZoEditionActivity activity) {
        this.activity = activity;
    }

    public static MellaZoEditionActivity getActivity(EditListAdapter adapter) {
        return adapter.activity;
    }

    public static List<RecognitionResultBean> getItems(EditListAdapter adapter) {
        return adapter.items;
    }

    /**
     * Clears the list first, so null or empty input leaves an empty list. That case still
     * refreshes the view and returns false; non-empty input returns true.
     */
    public boolean addItems(List<RecognitionResultBean> items) {
        this.items.clear();
        if (items != null && items.size() > 0) {
            this.items.addAll(items);
            notifyDataSetChanged();
            return true;
        }
        notifyDataSetChanged();
        return false;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof DataViewHolder) {
            String ocrResult = items.get(position).recognitionTextResult;
            // Rows with empty text are set to GONE but still count in getItemCount. With 3 items
            // where the middle one is empty, the visible indicators read "1/3" and "3/3".
            if (!TextUtils.isEmpty(ocrResult)) {
                holder.itemView.setVisibility(View.VISIBLE);
                ((DataViewHolder) holder).editText.setText(ocrResult);
                ((DataViewHolder) holder).editText.setTag(position);
                ((DataViewHolder) holder).editText.setOnFocusChangeListener(focusListener);
                ((DataViewHolder) holder).indicator.setText(String.format("%1$d/%2$d", position + 1, getItemCount()));
                // The separator is shown on every row except the last, and recycled holders have
                // it reset both ways.
                if (position == getItemCount() - 1) {
                    ((DataViewHolder) holder).separatorLine.setVisibility(View.GONE);
                } else {
                    ((DataViewHolder) holder).separatorLine.setVisibility(View.VISIBLE);
                }
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_edit_text, parent, false);
        return new DataViewHolder(view);
    }

    /**
     * Keeps the edit box, separator and indicator views found in item_edit_text so binding can
     * reuse them.
     */
    public static class DataViewHolder extends RecyclerView.ViewHolder{
        public WKEditText editText;
        public View separatorLine;
        public WKTextView indicator;

        public DataViewHolder(View itemView) {
            super(itemView);
            editText = itemView.findViewById(R.id.et_content);
            separatorLine = itemView.findViewById(R.id.edit_item_separate_line);
            indicator = itemView.findViewById(R.id.edit_item_indicator);
        }
    }

}
