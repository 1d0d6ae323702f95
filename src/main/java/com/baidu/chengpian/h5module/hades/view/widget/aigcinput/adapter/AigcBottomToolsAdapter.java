/*
 * Binds chat tool items to grid cells, each with an icon, a title and an optional "new" tag, and
 * passes taps to a single listener. The list given to the constructor is stored by reference, not
 * copied, and a null list shows no rows. The style flag is applied during binding and the listener
 * is looked up at click time. For the Word-to-PPT tool, a boolean in PrefsStore decides whether
 * the badge still shows.
 */
package com.baidu.chengpian.h5module.hades.view.widget.aigcinput.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.widget.aigcinput.AigcBottomToolsView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAigc8220Bean;

import app.image.ImageLoader2;

import java.util.List;

import app.util5.PrefsStore;

public class AigcBottomToolsAdapter extends RecyclerView.Adapter<AigcBottomToolsAdapter.ToolViewHolder> {

    public List<WkSulaAigc8220Bean.ChatToolItem> tools;
    public OnItemClickListener onItemClickListener;
    /**
     * It is read in onBindViewHolder. Changing it does not notify the RecyclerView, so it only
     * reaches rows bound afterwards.
     */
    public boolean needShowNewStyle;

    public interface OnItemClickListener {
        void onClick(WkSulaAigc8220Bean.ChatToolItem item);
    }

    public void setNeedShowNewStyle(boolean needShowNewStyle) {
        this.needShowNewStyle = needShowNewStyle;
    }

    public AigcBottomToolsAdapter(List<WkSulaAigc8220Bean.ChatToolItem> tools) {
        this.tools = tools;
    }


    @NonNull
    @Override
    public ToolViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_chat_bottom_tools_item, parent, false);
        return new ToolViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ToolViewHolder holder, int position) {
        // The position is within range because getItemCount reports the list size, or zero when
        // the list is null.
        WkSulaAigc8220Bean.ChatToolItem item = tools.get(position);
        holder.setData(item, needShowNewStyle);
        // Each bind installs a fresh lambda that captures this position's item, replacing any
        // handler left on a recycled item view.
        holder.itemView.setOnClickListener(clickView -> notifyItemClick(item, clickView));
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * If no listener has been set, the tap is ignored.
     */
    public final void notifyItemClick(WkSulaAigc8220Bean.ChatToolItem item, View clickView) {
        if (onItemClickListener != null) {
            onItemClickListener.onClick(item);
        }
    }

    @Override
    public int getItemCount() {
        return tools != null ? tools.size() : 0;
    }

    public static class ToolViewHolder extends RecyclerView.ViewHolder {

        /**
         * These fields are looked up once per holder and reused each time a recycled view is
         * rebound.
         */
        public ViewGroup toolImageLayout;
        public WKImageView toolImage;
        public WKTextView toolTitle;
        public WKImageView newTagImage;

        public ToolViewHolder(@NonNull View itemView) {
            super(itemView);

            toolImageLayout = itemView.findViewById(R.id.tool_img_layout);
            toolImage = itemView.findViewById(R.id.ic_tool_img);
            toolTitle = itemView.findViewById(R.id.tool_title);
            newTagImage = itemView.findViewById(R.id.ic_tool_new_tag);
        }

        public void setData(WkSulaAigc8220Bean.ChatToolItem item, boolean needShowNewStyle) {
            if (needShowNewStyle) {
                toolImageLayout.setBackgroundResource(R.drawable.shape_rect_f2f6f8_10);
            }

            toolTitle.setText(item.title);

            // The placeholder drawable shows in toolImage until the icon URL loads.
            ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(), item.icon, R.drawable.ic_chat_func_placeholder, toolImage);

            // The Word-to-PPT badge is hidden once the tool has been clicked
            if (item.newbadge) {
                // Only the Word-to-PPT tool checks the stored flag. Any other tool with newbadge
                // set always shows the tag.
                if (AigcBottomToolsView.TOOL_IDENTIFIER_WORD2PPT.equals(item.identifier)) {
                    // The flag defaults to false when it was never stored, so the badge stays
                    // visible until true is saved under this key.
                    boolean isClicked = PrefsStore.getInstance().getBoolean("key_aigc_tool_word_ppt_click", false);
                    newTagImage.setVisibility(isClicked ? View.GONE : View.VISIBLE);
                } else {
                    newTagImage.setVisibility(View.VISIBLE);
                }
            } else {
                // Visibility is set on every path because holders are recycled, and an earlier
                // item may have left the tag visible.
                newTagImage.setVisibility(View.GONE);
            }
        }
    }
}
