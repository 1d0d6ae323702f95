/*
 * Shows a RecyclerView list of background-music choices and lets the user switch between them.
 * setData copies the given items into the adapter's own list and redraws all rows. Each bind
 * styles a row by its item's isPlaying flag: a playing row gets a bold accent title and a looping
 * animated icon, and the other rows get plain text with the icon hidden. Clicking a row that is
 * not playing logs a statistics event and sets the flags so that only the clicked row is playing.
 * It then reports the choice through the CpBgmCallback, which also supplies the doc id, and
 * rebinds every row.
 */
package com.baidu.chengpian.h5module.jalvilix.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.jalvilix.bean.CpImgVideoBean;
import com.baidu.searchbox.afx.AlphaVideo;

import component.toolkit.utils.ScreenUtils;

import java.util.ArrayList;
import java.util.List;

import app.jalvilix.callback.CpBgmCallback;

public class CpPlayWelvoNixAdapter extends RecyclerView.Adapter<CpPlayWelvoNixAdapter.CpPlayWelvoNixViewHolder> {
    /**
     * Stays null until the first setData call, and getItemCount and onBindViewHolder treat null as
     * an empty list. The entries are the caller's BgmData objects, so isPlaying changes made on
     * click are visible to the caller as well.
     */
    private List<CpImgVideoBean.BgmData> bgmList;
    /**
     * Set only during binding, to the position of the row whose item is playing.
     */
    private int selectedPosition;
    /**
     * May be null; then the click event carries an empty doc id and no selection is reported.
     */
    private CpBgmCallback docProvider;

    public CpPlayWelvoNixAdapter(CpBgmCallback docProvider) {
        this.docProvider = docProvider;
    }

    @Override
    public int getItemCount() {
        return bgmList == null ? 0 : bgmList.size();
    }

    /**
     * Replaces the list's contents rather than the reference, then redraws every row. mPlayBgmList
     * must be non-null, because addAll throws on null.
     */
    public void setData(List<CpImgVideoBean.BgmData> mPlayBgmList) {
        if (bgmList == null) {
            bgmList = new ArrayList<>();
        }
        bgmList.clear();
        bgmList.addAll(mPlayBgmList);
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull CpPlayWelvoNixViewHolder holder, int position) {
        if (bgmList != null) {
            holder.setData(bgmList.get(position), position);
        }
    }

    @NonNull
    @Override
    public CpPlayWelvoNixViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_cp_play_bgm_select, parent, false);
        return new CpPlayWelvoNixViewHolder(itemView);
    }

    public class CpPlayWelvoNixViewHolder extends RecyclerView.ViewHolder {
        private TextView titleView;
        private AlphaVideo playIcon;

        public CpPlayWelvoNixViewHolder(View itemView) {
            super(itemView);

            titleView = itemView.findViewById(R.id.bgm_title);

            playIcon = itemView.findViewById(R.id.bgm_play_icon);
            // The looping animation is loaded once per holder, so rebinding only plays or pauses
            // it and toggles its visibility.
            playIcon.setSourceAssets("afx/cp_audio_playing.mp4");
            playIcon.setLooping(true);
        }

        public void setData(CpImgVideoBean.BgmData bgmData, int position) {
            if (bgmData == null) {
                return;
            }
            titleView.setText(bgmData.bgmName);
            // Example on a 1080 px wide screen: a playing row shows the icon and caps the title at
            // 918 px, while other rows hide it and allow 1004 px.
            if (bgmData.isPlaying) {
                selectedPosition = position;
                titleView.setTextColor(Color.parseColor("#FF753A"));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));

                playIcon.setVisibility(View.VISIBLE);
                playIcon.play();
                titleView.setMaxWidth((int) (ScreenUtils.getScreenWidth() * 0.85));
            } else {
                titleView.setTextColor(Color.parseColor("#222222"));
                titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));

                playIcon.pause();
                playIcon.setVisibility(View.GONE);
                titleView.setMaxWidth((int) (ScreenUtils.getScreenWidth() * 0.93));
            }
            // The listener captures this bind's item and position. Every successful click ends in
            // notifyDataSetChanged, which rebinds all rows and refreshes the captured values.
            itemView.setOnClickListener(v -> playBgm(bgmData, position, v));
        }

        /**
         * Clicks on the row that is already playing are ignored. Otherwise it logs event 10019
         * with the doc id and updates the flags. It then hands the item to the callback before
         * rebinding, so the callback sees the new flags.
         */
        public final void playBgm(CpImgVideoBean.BgmData bgmData, int position, View view) {
            if (bgmData.isPlaying || bgmList == null) {
                return;
            }
            String docId = "";
            if (docProvider != null) {
                docId = docProvider.getDocId();
            }
            BdStatisticsService.getInstance().sendEvent("10019",
                    "act_id", "10019",
                    "docId", docId);

            bgmData.isPlaying = true;

            for (int i = 0; i < bgmList.size(); i++) {
                CpImgVideoBean.BgmData data = bgmList.get(i);
                // Skipping the clicked index keeps the flag set just above, and null entries are
                // left untouched.
                if (data != null && i != position) {
                    data.isPlaying = false;
                }
            }
            if (docProvider != null) {
                docProvider.onBgmSelected(bgmData);
            }
            notifyDataSetChanged();
        }
    }
}
