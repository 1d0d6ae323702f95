/*
 * Supplies the nested list inside one inspiration card, showing that card's templates as image or
 * video items. The template list is taken from the card once, when the adapter is built. Each
 * template's isVideo result picks the view type, and with it the layout and holder. Every holder
 * receives the item position, the parent card and the template when it is bound.
 */
package com.baidu.cpinspiration.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpinspiration.R;
import com.baidu.cpinspiration.adapter.holder.InspirationImageViewHolder;
import com.baidu.cpinspiration.adapter.holder.InspirationVideoViewHolder;
import com.baidu.cpinspiration.entity.InspirationCardEntity;
import com.baidu.cpinspiration.entity.InspirationTemplateEntity;

import java.util.List;

public class InspirationLevel2Adapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public Context context;
    public InspirationCardEntity card;
    public List<InspirationTemplateEntity> templates;

    public InspirationLevel2Adapter(Context context, InspirationCardEntity card) {
        this.context = context;
        this.card = card;
        // With a null card the templates stay null, so getItemCount returns zero and the list
        // shows nothing.
        if(card != null) this.templates = card.templateList;
    }

    @Override
    public int getItemCount() {
        return templates == null ? 0 : templates.size();
    }

    @Override
    public int getItemViewType(final int position) {
        InspirationTemplateEntity template = templates.get(position);
        // Video templates map to type 1 and others to type 0, which onCreateViewHolder turns into
        // video and image holders.
        return template.isVideo() ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull final RecyclerView.ViewHolder viewHolder, final int position) {
        // This guard skips binding when the card or its templates are missing, since both holders
        // need them.
        if(templates == null || card == null) return;
        InspirationTemplateEntity template = templates.get(position);

        if(viewHolder instanceof InspirationImageViewHolder) {
            InspirationImageViewHolder imageViewHolder = (InspirationImageViewHolder) viewHolder;
            imageViewHolder.bindData(position, card, template);
        } else if (viewHolder instanceof InspirationVideoViewHolder) {
            InspirationVideoViewHolder videoViewHolder = (InspirationVideoViewHolder) viewHolder;
            videoViewHolder.bindData(position, card, template);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int type) {
        // Type 0 inflates the image layout, and any other type gets the video layout and holder.
        if(type == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_inspiration_list_level2_image, viewGroup, false);
            return new InspirationImageViewHolder(itemView);
        } else {
            View itemView = LayoutInflater.from(context).inflate(R.layout.item_inspiration_list_level2_video, viewGroup, false);
            return new InspirationVideoViewHolder(itemView);
        }
    }

}
