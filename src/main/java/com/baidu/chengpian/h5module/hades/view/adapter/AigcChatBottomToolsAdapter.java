/*
 * Shows chat tool items in a RecyclerView, with one inflated row per item. The adapter holds the
 * list and an optional click listener. Each bound ToolsViewHolder fills in the icon, title and
 * separator, then attaches a ToolItemClickListener. That listener reaches back through the
 * holder's adapter field and the static getListener to report the tapped item. Disabled items are
 * drawn at half opacity and their taps are not reported.
 */
package com.baidu.chengpian.h5module.hades.view.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;

import app.image.ImageLoader2;

import java.util.List;

public class AigcChatBottomToolsAdapter extends
        RecyclerView.Adapter<AigcChatBottomToolsAdapter.ToolsViewHolder> {

    public ChatBottomToolsListener listener;
    /**
     * May be null, in which case getItemCount reports zero rows.
     */
    public List<WkSulaAigc8220Bean.ChatToolItem> tools;

    public interface ChatBottomToolsListener {
        void onToolClick(WkSulaAigc8220Bean.ChatToolItem item);
    }

    @NonNull
    @Override
    public ToolsViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.layout_chat_bottom_tools_item_new, parent, false);
        return new ToolsViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolsViewHolder holder, int position) {
        // Guards tools.get against a null or empty list; getItemCount already returns zero in
        // those cases, so RecyclerView does not normally bind here.
        if (tools == null || tools.isEmpty()) {
            return;
        }
        // 最后一项不显示分割线
        boolean hasSeparator = position != tools.size() - 1;
        holder.setData(tools.get(position), hasSeparator);
    }

    @Override
    public int getItemCount() {
        return tools == null ? 0 : tools.size();
    }

    public AigcChatBottomToolsAdapter(List<WkSulaAigc8220Bean.ChatToolItem> tools,
            ChatBottomToolsListener listener) {
        this.listener = listener;
        this.tools = tools;
    }

    /**
     * Static accessor that ToolItemClickListener uses to reach the listener; returns null when
     * none was supplied.
     */
    public static ChatBottomToolsListener getListener(AigcChatBottomToolsAdapter adapter) {
        return adapter.listener;
    }

    @Nullable
    public List<WkSulaAigc8220Bean.ChatToolItem> getTools() {
        return tools;
    }

    public class ToolsViewHolder extends RecyclerView.ViewHolder {
        // 所属的适配器
        final AigcChatBottomToolsAdapter adapter = AigcChatBottomToolsAdapter.this;
        public ImageView iconView;
        public TextView titleView;
        public View separatorView;

        public ToolsViewHolder(View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_tool_icon);
            titleView = itemView.findViewById(R.id.tv_tool_title);
            separatorView = itemView.findViewById(R.id.v_separator_line);
        }

        public void setData(WkSulaAigc8220Bean.ChatToolItem item, boolean hasSeparator) {
            // A disabled item is still drawn and clickable as a view, but at 0.5 alpha, and
            // ToolItemClickListener ignores its taps.
            itemView.setAlpha(item.enabled ? 1.0f : 0.5f);
            titleView.setText(item.title);
            ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(), item.icon,
                    R.drawable.ic_chat_func_placeholder, iconView);
            separatorView.setVisibility(hasSeparator ? View.VISIBLE : View.GONE);
            // A new listener is attached on each bind so a recycled row reports the item it shows
            // now, not one bound earlier.
            itemView.setOnClickListener(new ToolItemClickListener(this, item));
        }
    }
}
