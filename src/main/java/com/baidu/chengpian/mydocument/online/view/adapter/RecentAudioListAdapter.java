/*
 * Shows a user's recent audio history as a RecyclerView list where every row is built from one
 * AudioHistoryEntity, showing its title, price, crossed-out original price, section count, listen
 * count and cover image. The adapter keeps its own list, filled by the constructor and replaced by
 * setAudioData. Each bind asks the CorpusView presenter for its mode, so checkbox visibility
 * follows whatever mode is current when rows are rebound. Each row stores its position as the item
 * view's tag, and the click and long-click listeners read that tag to pass the position to the
 * registered OnItemClickListener.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.uniformcomponent.model.bean.AudioHistoryEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.RoundImageView;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

/**
 * 我的文档-最近音频列表适配器
 */
public class RecentAudioListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {

    /**
     * Adapter-owned copy of the rows; callers' lists are copied in, never kept, so later changes
     * to them do not reach the adapter.
     */
    private ArrayList<AudioHistoryEntity> audioList;
    private Context context;
    private OnItemClickListener itemClickListener;
    private CorpusView presenter;

    /**
     * The incoming data is copied with addAll, so a null list throws NullPointerException here.
     */
    public RecentAudioListAdapter(Context context, List<AudioHistoryEntity> data, CorpusView presenter) {
        audioList = new ArrayList<>();
        this.context = context;
        this.presenter = presenter;
        audioList.clear();
        audioList.addAll(data);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return audioList.size();
    }

    /**
     * Replaces the whole list in place; a null argument leaves the current rows unchanged.
     */
    public void setAudioData(List<AudioHistoryEntity> audioList) {
        if (this.audioList != null) {
            if (audioList != null) {
                this.audioList.clear();
                this.audioList.addAll(audioList);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // mode 1: edit mode, items show a checkbox
        boolean isdelMode = presenter.getModel() == 1;
        // The row is fetched before the holder type check; a null entry leaves the recycled row's
        // old contents in place.
        AudioHistoryEntity audioHistoryEntity = audioList.get(position);
        if (holder instanceof AudioViewHolder) {
            if (audioHistoryEntity == null) {
                return;
            }
            AudioViewHolder audioHolder = (AudioViewHolder) holder;
            audioHolder.titleView.setText(audioHistoryEntity.mTitle);
            if (audioHistoryEntity.mPrice == 0) {
                audioHolder.priceView.setText("免费");
                audioHolder.priceView.getPaint().setFakeBoldText(true);
            } else {
                // Prices are stored in hundredths and divided as float, so mPrice 1990 shows as
                // "¥19.9" and 500 as "¥5.0".
                audioHolder.priceView.setText("¥" + (float) (audioHistoryEntity.mPrice) / 100);
            }
            // The original price is always shown, using the same hundredths conversion, and its
            // paint flags are set to strike-through so it appears crossed out.
            audioHolder.oriPriceView.setText("¥" + (float) (audioHistoryEntity.mOriPrice) / 100);
            audioHolder.oriPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            audioHolder.rtCountView.setText("共" + audioHistoryEntity.mCounts + "节");
            // The raw play count goes through NumberFormatUtils first, and the formatted text is
            // then put into the listen-count string resource.
            String nubValue = NumberFormatUtils.formatCount(audioHistoryEntity.mPlayCounts);
            audioHolder.popNumView.setText(context.getString(R.string.my_audio_listen_num, nubValue));
            // In edit mode the checkbox mirrors the entity's checked state; otherwise it is GONE,
            // so it takes no layout space.
            if (isdelMode) {
                audioHolder.checkBox.setVisibility(View.VISIBLE);
                audioHolder.checkBox.setChecked(audioHistoryEntity.isChecked());
            } else {
                audioHolder.checkBox.setVisibility(View.GONE);
            }
            ImageLoader.getInstance().loadImage(context, audioHistoryEntity.mCover, audioHolder.coverView);
            // The tag holds the position for this bind, and the listeners read it at click time
            // rather than capturing a position when they are created.
            audioHolder.itemView.setTag(position);
            audioHolder.itemView.setOnClickListener(new ItemClickListener(audioHolder));
            audioHolder.itemView.setOnLongClickListener(new ItemLongClickListener(audioHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflated view is not attached to the parent, because RecyclerView adds it itself.
        return new AudioViewHolder(LayoutInflater.from(context).
                inflate(R.layout.md_recent_audio_item, parent, false));
    }

    /**
     * Looks up each child view once at creation so binding does not search the layout again.
     */
    class AudioViewHolder extends RecyclerView.ViewHolder {
        public AudioViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_textview);
            priceView = itemView.findViewById(R.id.tv_price);
            oriPriceView = itemView.findViewById(R.id.tv_oriprice);
            popNumView = itemView.findViewById(R.id.tv_popnum);
            checkBox = itemView.findViewById(R.id.list_item_checkbox);
            coverView = itemView.findViewById(R.id.iv_doc_type);
            rtCountView = itemView.findViewById(R.id.tv_rt_count);
        }

        private WKTextView titleView;
        private WKTextView priceView;
        private WKTextView oriPriceView;
        private WKTextView popNumView;
        private WKTextView rtCountView;
        private WKCheckBox checkBox;
        private RoundImageView coverView;
    }

    class ItemClickListener implements View.OnClickListener {
        public ItemClickListener(AudioViewHolder viewHolder) {
            holder = viewHolder;
        }


        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The tag is cast to Integer; it is always set in onBindViewHolder before the
                // listener is attached.
                itemClickListener.onItemSelected(v, (Integer) holder.itemView.getTag());
            }
        }

        private AudioViewHolder holder;
    }

    class ItemLongClickListener implements View.OnLongClickListener {
        public ItemLongClickListener(AudioViewHolder viewHolder) {
            holder = viewHolder;
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(v, (Integer) holder.itemView.getTag());
            }
            // Returns true even when no listener is set, so the long press is consumed and a
            // normal click does not also fire.
            return true;
        }

        private AudioViewHolder holder;
    }
}
