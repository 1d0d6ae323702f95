/*
 * Binds a list of AI feature entries to cells, each showing a remote icon, a title and an optional
 * red dot. Callers supply data through refresh and a click callback through
 * setOnItemClickListener. Each bind attaches an ItemClickDelegate that holds the cell's position
 * and entity. The red dot needs both the entity's isShowRedPoint flag and a per-aiId boolean in
 * PreferenceHelper, which defaults to true and is written false on any click, so the dot stays
 * hidden for that aiId on later binds.
 */
package com.baidu.chengpian.aicollectmodule.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.aicollectmodule.R;
import com.baidu.chengpian.aicollectmodule.listener.OnItemClickListener;
import com.baidu.chengpian.aicollectmodule.model.entity.AiPageConfigEntity;
import com.baidu.chengpian.base.view.widget.WKTextView;

import imageloader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

import ReaderServices.PreferenceHelper;

public class AiPageBItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Context context;
    public OnItemClickListener itemClickListener;
    /**
     * Null until the first refresh; getItemCount and onBindViewHolder both treat null as an empty
     * list.
     */
    public List<AiPageConfigEntity> entities;

    public AiPageBItemAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        return entities == null ? 0 : entities.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        if (holder == null || !(holder instanceof ItemViewHolder) || entities == null) {
            return;
        }
        ItemViewHolder aiItemViewHolder = (ItemViewHolder) holder;
        final AiPageConfigEntity entity = entities.get(position);
        // Concatenating with "" turns a null imageUrl into the string "null" instead of passing
        // null. The icon chosen from aiId is handed to the loader along with the URL.
        ImageLoader.getInstance().displayImage(context, entity.imageUrl + "", getIconDrawable(entity.aiId), aiItemViewHolder.iconView);
        aiItemViewHolder.titleView.setText(entity.name + "");
        // A new delegate is created on every bind, so it captures the position and entity that
        // were current at that bind.
        aiItemViewHolder.itemView.setOnClickListener(new ItemClickDelegate(this, position, entity));

        // Both tests must pass. An entity flagged true whose preference key was never written
        // shows the dot, because the default is true. After setRedPointVisible(aiId, false) runs,
        // the dot stays hidden even if the entity flag is still true.
        if (entity.isShowRedPoint && hasRedPoint(entity.aiId)) {
            aiItemViewHolder.redPointView.setVisibility(View.VISIBLE);
        } else {
            aiItemViewHolder.redPointView.setVisibility(View.GONE);
        }

    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(LayoutInflater.from(context).inflate(R.layout.layout_ai_page_b_item, parent, false));
    }


    public class ItemViewHolder extends RecyclerView.ViewHolder {

        public WKTextView titleView;
        public ImageView iconView;
        public View redPointView;

        public ItemViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_ai_page_item);
            iconView = itemView.findViewById(R.id.iv_ai_page_item);
            redPointView = itemView.findViewById(R.id.iv_ai_page_item_red_point);
        }
    }

    /**
     * Copies the elements into the adapter's own list, so later changes to the caller's list do
     * not affect the adapter. The list must be non-null, because addAll iterates it.
     */
    public void refresh(List<AiPageConfigEntity> list) {
        if (entities == null) {
            entities = new ArrayList<>();
        }
        entities.clear();
        entities.addAll(list);
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    private static class ItemClickDelegate implements View.OnClickListener {

        private final AiPageBItemAdapter adapter;
        private final int position;
        private final AiPageConfigEntity entity;

        public ItemClickDelegate(AiPageBItemAdapter adapter, int position, AiPageConfigEntity entity) {
            this.adapter = adapter;
            this.position = position;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // The listener gets the entity read from the adapter's list at click time by the
            // captured position, while the red-point steps below use the entity captured at bind
            // time.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(v, position,
                        adapter.entities.get(position));
            }
            // The preference is cleared on every click, even when no dot was showing, so the dot
            // stays suppressed for this aiId from then on.
            adapter.setRedPointVisible(entity.aiId, false);
            // Clearing the in-memory flag and calling notifyItemChanged rebinds only this cell,
            // which then fails the isShowRedPoint test and hides the dot.
            if (entity.isShowRedPoint) {
                entity.isShowRedPoint = false;
                adapter.notifyItemChanged(position);
            }
        }
    }

    /**
     * Reads the boolean stored under "ai_config_red_point_" plus aiId and returns true when
     * nothing has been stored. A null aiId produces a key ending in "null".
     */
    public final boolean hasRedPoint(String aiId) {
        String key = "ai_config_red_point_" + aiId;
        return PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getContext())
                .getBoolean(key, true);
    }

    /**
     * Maps known aiId strings to bundled icons. Any other value goes to ic_link_default, including
     * null, since equals is called on the literal. Resources come from the application context
     * obtained through AccountManager, not from the adapter's context.
     */
    public final Drawable getIconDrawable(String aiId) {
        int icResId;
        if ("three_scan".equals(aiId)) {
            icResId = R.drawable.ic_three_scan;
        } else if ("listen_to_doc".equals(aiId)) {
            icResId = R.drawable.ic_listen_doc;
        } else if ("audio_to_doc".equals(aiId)) {
            icResId = R.drawable.ic_audio_to_doc;
        } else if ("pic_to_doc".equals(aiId)) {
            icResId = R.drawable.ic_pic_to_doc;
        } else if ("link_to_doc".equals(aiId)) {
            icResId = R.drawable.ic_link_to_doc;
        } else if ("pc_to_doc".equals(aiId)) {
            icResId = R.drawable.ic_pc_to_doc;
        } else if ("translate_doc".equals(aiId)) {
            icResId = R.drawable.ic_translate_doc;
        } else if ("local_to_doc".equals(aiId)) {
            icResId = R.drawable.ic_local_to_doc;
        } else {
            icResId = R.drawable.ic_link_default;
        }
        return AccountManager.getInstance().getAppService().getContext().getResources().getDrawable(icResId);
    }

    /**
     * Writes the same key that hasRedPoint reads, so the two key formats must stay identical.
     */
    public final void setRedPointVisible(String aiId, boolean show) {
        String key = "ai_config_red_point_" + aiId;
        PreferenceHelper.getInstance(AccountManager.getInstance().getAppService().getContext())
                .putBoolean(key, show);
    }

}
