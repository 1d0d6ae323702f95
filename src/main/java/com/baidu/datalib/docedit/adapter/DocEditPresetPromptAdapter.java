/*
 * Shows preset prompt items as tappable rows, each showing the item's text, and passes taps to a
 * listener given at construction. Binding sends a statistics event only the first time each item
 * object is bound, tracked by a flag stored on the item itself. Clicks call the listener first and
 * then send a second event. Both events carry the prompt text and the VIP state as read at send
 * time.
 */
package com.baidu.datalib.docedit.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.AIPresetPromptEntity;

import java.util.List;

public class DocEditPresetPromptAdapter extends RecyclerView.Adapter<DocEditPresetPromptAdapter.PromptViewHolder> {
    /**
     * The caller's list is kept as given, so later changes to it show up in counts and clicks. It
     * must not be null, because getItemCount reads its size without a check.
     */
    public List<AIPresetPromptEntity.PromptItem> items;
    public OnItemClickListener listener;

    @NonNull
    @Override
    public PromptViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.dialog_doc_edit_preset_prompt_item,
                parent,
                false);
        return new PromptViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PromptViewHolder holder, int position) {
        AIPresetPromptEntity.PromptItem bean = items.get(position);
        holder.bindData(bean);
        // Each bind attaches a listener that holds the holder rather than the position, so the
        // row's current position is looked up when it is tapped.
        holder.itemView.setOnClickListener(new ItemClickListener(holder));

        // 预设 prompt show曝光
        if (!bean.hasExposed) {
            // The flag is set before sending, so the event goes out at most once per item object
            // for as long as that object is kept, even when recycled rows rebind it.
            bean.hasExposed = true;
            BdStatisticsService.getInstance().sendEvent("8074", "act_id", "8074", "isVip",
                    WKConfig.getInstance().isVip() ? 1 : 0, "funcName", bean.text);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    public static class PromptViewHolder extends RecyclerView.ViewHolder {
        public WKTextView mPrompt;
        public View mDivider;

        public PromptViewHolder(@NonNull View itemView) {
            super(itemView);
            mPrompt = itemView.findViewById(R.id.wtv_prompt);
            mDivider = itemView.findViewById(R.id.v_divider);
        }

        public void bindData(@NonNull AIPresetPromptEntity.PromptItem bean) {
            // Null or empty text leaves whatever text a recycled row showed before.
            if (!TextUtils.isEmpty(bean.text)) {
                mPrompt.setText(bean.text);
            }
        }
    }

    public DocEditPresetPromptAdapter(@NonNull List<AIPresetPromptEntity.PromptItem> items,
            @NonNull OnItemClickListener listener) {
        this.items = items;
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemClick(@NonNull AIPresetPromptEntity.PromptItem bean);
    }

    private class ItemClickListener implements View.OnClickListener {
        private final PromptViewHolder holder;

        public ItemClickListener(PromptViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            // NO_POSITION means the row was removed or the data is waiting to be laid out again,
            // so the tap is dropped without any event.
            int adapterPosition = holder.getAdapterPosition();
            if (adapterPosition != RecyclerView.NO_POSITION) {
                AIPresetPromptEntity.PromptItem bean = items.get(adapterPosition);
                listener.onItemClick(bean);
                // 预设 prompt 点击事件
                BdStatisticsService.getInstance().sendEvent("8075", "act_id", "8075", "isVip",
                        WKConfig.getInstance().isVip() ? 1 : 0, "funcName", bean.text);
            }
        }
    }
}
