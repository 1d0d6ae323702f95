/*
 * Draws document version history as a vertical timeline. Each row shows a date, or "原文档" for
 * version "v0", a circle, connector lines above and below, and an action label. Row 0 is labelled
 * "最新" and cannot be clicked. Every other row shows "恢复", which passes that entry's version to the
 * top bar listener held by DocEditCallbacks. The rows share one entries list, which setData swaps
 * out as a whole.
 */
package com.baidu.datalib.docedit.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocEditHistoryEntity;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;

import java.util.List;

import app.docedit2.DocEditCallbacks;

public class DocEditHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public List<DocEditHistoryEntity> entries;

    public DocEditHistoryAdapter(Context context, List<DocEditHistoryEntity> entries) {
        this.context = context;
        this.entries = entries;
    }

    @Override
    @NonNull
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HistoryViewHolder(LayoutInflater.from(context).inflate(R.layout.item_doc_edit_history, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HistoryViewHolder) {
            HistoryViewHolder historyHolder = (HistoryViewHolder) holder;
            DocEditHistoryEntity entity = entries.get(position);
            if ("v0".equals(entity.version)) {
                historyHolder.dateText.setText("原文档");
            } else {
                // Any version other than "v0" is shown by its createTime, formatted as month, day
                // and time.
                historyHolder.dateText.setText(TimeUtils.formatMonthDayTime(entity.createTime));
            }
            // 超过3条时，最后两条之间用虚线连接
            if (entries.size() > 3) {
                // getItemCount equals entries.size() here, because entries.get has already
                // succeeded.
                if (position == getItemCount() - 1) {
                    historyHolder.topDottedDivider.setVisibility(View.VISIBLE);
                    historyHolder.topDivider.setVisibility(View.INVISIBLE);
                } else {
                    historyHolder.topDottedDivider.setVisibility(View.INVISIBLE);
                    historyHolder.topDivider.setVisibility(View.VISIBLE);
                }

                if (position == getItemCount() - 2) {
                    historyHolder.bottomDottedDivider.setVisibility(View.VISIBLE);
                    historyHolder.bottomDivider.setVisibility(View.INVISIBLE);
                } else {
                    historyHolder.bottomDottedDivider.setVisibility(View.INVISIBLE);
                    historyHolder.bottomDivider.setVisibility(View.VISIBLE);
                }
            } else {
                // With three entries or fewer, both solid lines are shown and both dotted lines
                // are hidden. The block below then trims the ends.
                historyHolder.topDivider.setVisibility(View.VISIBLE);
                historyHolder.bottomDivider.setVisibility(View.VISIBLE);
                historyHolder.topDottedDivider.setVisibility(View.INVISIBLE);
                historyHolder.bottomDottedDivider.setVisibility(View.INVISIBLE);
            }

            // This runs after the divider setup and overrides it, so the last row has no lower
            // line and the first row has no upper line. With a single entry, position 0 is also
            // the last row, so only this first branch runs: the circle is grey and the upper line
            // stays visible.
            if (position == getItemCount() - 1) {
                historyHolder.circleIcon.setImageResource(R.drawable.shape_circle_white_bolder_e3e3e3_1);
                historyHolder.bottomDivider.setVisibility(View.INVISIBLE);
                historyHolder.bottomDottedDivider.setVisibility(View.INVISIBLE);
            } else if (position == 0) {
                // Only the newest row gets the green-bordered circle.
                historyHolder.circleIcon.setImageResource(R.drawable.shape_circle_white_bolder_03b668_1);
                historyHolder.topDivider.setVisibility(View.INVISIBLE);
                historyHolder.topDottedDivider.setVisibility(View.INVISIBLE);
            } else {
                historyHolder.circleIcon.setImageResource(R.drawable.shape_circle_white_bolder_e3e3e3_1);
            }

            // Both branches set the text, background, colour and click listener, so a recycled
            // holder never keeps the label or click action from its previous position.
            if (position == 0) {
                historyHolder.versionText.setText("最新");
                historyHolder.versionText.setBackground(null);
                historyHolder.versionText.setOnClickListener(null);
                historyHolder.versionText.setTextColor(context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_858585));
            } else {
                historyHolder.versionText.setText("恢复");
                historyHolder.versionText.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.drawable.rect_shape_ffffff_stroke_eeeeee_3);
                historyHolder.versionText.setTextColor(context.getResources().getColor(com.baidu.chengpian.uniformcomponent.R.color.color_1f1f1f));
                historyHolder.versionText.setOnClickListener(v -> onRestoreClick(entity, v));
            }
        }
    }

    public static class HistoryViewHolder extends RecyclerView.ViewHolder {

        public WKTextView topDivider;
        public WKTextView bottomDivider;
        public WKTextView topDottedDivider;
        public WKTextView bottomDottedDivider;
        public WKImageView circleIcon;
        public WKTextView dateText;
        public WKTextView versionText;

        public HistoryViewHolder(@NonNull View itemView) {
            super(itemView);
            topDivider = itemView.findViewById(R.id.tv_divider_top);
            bottomDivider = itemView.findViewById(R.id.tv_divider_bottom);
            topDottedDivider = itemView.findViewById(R.id.tv_divider_top_dotted);
            bottomDottedDivider = itemView.findViewById(R.id.tv_divider_bottom_dotted);
            circleIcon = itemView.findViewById(R.id.iv_circle);
            dateText = itemView.findViewById(R.id.tv_date);
            versionText = itemView.findViewById(R.id.tv_version);
        }
    }

    @Override
    public int getItemCount() {
        return entries == null ? 0 : entries.size();
    }

    /**
     * Replaces the list reference and redraws everything. Passing null shows an empty list,
     * because getItemCount returns 0.
     */
    public void setData(List<DocEditHistoryEntity> entries) {
        this.entries = entries;
        notifyDataSetChanged();
    }

    public static void onRestoreClick(DocEditHistoryEntity entity, View v) {
        restoreVersion(entity, v);
    }

    public static void restoreVersion(DocEditHistoryEntity entity, View v) {
        // If no top bar listener is registered, the restore click does nothing.
        if (DocEditCallbacks.getInstance().getTopBarClickListener() != null) {
            DocEditCallbacks.getInstance().getTopBarClickListener().onRestoreVersion(entity.version);
        }
    }
}
