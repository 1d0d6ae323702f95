package com.baidu.chengpian.uniformcomponent.ui.widget.adapter;

import android.content.res.Resources;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderHolidayDocCardView;

import java.util.ArrayList;
import java.util.List;

/**
 * The holiday card's tabs side by side: each tab is shown as its own ReaderHolidayDocCardView,
 * all with the same font colour and background image.
 */
public class ReaderHolidayHorizontalAdapter extends RecyclerView.Adapter<ReaderHolidayHorizontalAdapter.CardHolder> {

    private final List<SyleNiaEntity.HolidayTabsEntity> tabs = new ArrayList<>();
    private String fontColor;
    private String backImgUrl;

    public void setData(List<SyleNiaEntity.HolidayTabsEntity> list, String fontColor, String backImgUrl) {
        tabs.clear();
        if (list != null) {
            tabs.addAll(list);
        }
        this.fontColor = fontColor;
        this.backImgUrl = backImgUrl;
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ReaderHolidayDocCardView card = new ReaderHolidayDocCardView(parent.getContext());
        int width = (int) (Resources.getSystem().getDisplayMetrics().widthPixels * 0.8f);
        card.setLayoutParams(new RecyclerView.LayoutParams(width, ViewGroup.LayoutParams.WRAP_CONTENT));
        return new CardHolder(card);
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        holder.card.setData(tabs.get(position), fontColor, backImgUrl);
    }

    @Override
    public int getItemCount() {
        return tabs.size();
    }

    public static class CardHolder extends RecyclerView.ViewHolder {
        public final ReaderHolidayDocCardView card;

        public CardHolder(@NonNull ReaderHolidayDocCardView card) {
            super(card);
            this.card = card;
        }
    }
}
