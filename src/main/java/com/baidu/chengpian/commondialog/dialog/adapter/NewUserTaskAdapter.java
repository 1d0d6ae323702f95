/*
 * Binds a RecyclerView list of new-user daily task rows: one row per audio gift day and, when
 * present, a closing gift row after them. Each row shows a one-based day label and an icon, plus
 * an audio count except on the gift row. Its claim button is enabled only on currentDayIndex. Taps
 * go through ClaimClickListener, which reads audioList, finishGift and callBack straight from this
 * adapter, so setCallBack must be called for taps to report anything.
 */
package com.baidu.chengpian.commondialog.dialog.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.CommonDialogEntity;

import java.util.List;

import stats2.ProtocolManager;
import stats2.ResultCallback;

public class NewUserTaskAdapter extends RecyclerView.Adapter {
    private Context context;
    List<CommonDialogEntity.AudioListBean> audioList;
    CommonDialogEntity.FinishGiftEntity finishGift;
    private int currentDayIndex;
    /**
     * Receives the tapped row's item; while it is null, ClaimClickListener ignores taps.
     */
    ResultCallback callBack;

    public NewUserTaskAdapter(Context context, List<CommonDialogEntity.AudioListBean> audioList,
                              CommonDialogEntity.FinishGiftEntity finishGift, int currentDayIndex) {
        this.context = context;
        this.audioList = audioList;
        this.currentDayIndex = currentDayIndex;
        this.finishGift = finishGift;
    }

    @Override
    public int getItemCount() {
        // Same rule as the pager: audio days plus one row for a non-null finish gift, and zero
        // when both are absent.
        int backGiftSize = 0;
        if (audioList == null) {
            backGiftSize = 0;
        } else {
            backGiftSize = audioList.size();
        }
        if (finishGift != null) {
            backGiftSize++;
        }
        return backGiftSize;
    }


    @Override
    public void onBindViewHolder(@androidx.annotation.NonNull androidx.recyclerview.widget.RecyclerView.ViewHolder holder, final int i) {
        // Rows bind only when the list is present; otherwise the holder keeps
        // its inflated or recycled content.
        if (null != audioList) {
            TaskViewHolder taskViewHolder = (TaskViewHolder) holder;
            taskViewHolder.dayText.setText("第" + (i + 1) + "天");
            // An index equal to the list size occurs only when finishGift is non-null, because
            // getItemCount adds that row only then.
            if (i == audioList.size()) {
                //领取礼物
                taskViewHolder.audioCountText.setVisibility(View.GONE);
                // The gift row shows finishGift.imgUrl, unlike the pager, which uses bigImgUrl.
                ProtocolManager.getInstance().getImageLoader().displayImage(taskViewHolder.giftIcon, finishGift.imgUrl);
            } else {
                CommonDialogEntity.AudioListBean audioListBean = audioList.get(i);
                ProtocolManager.getInstance().getImageLoader().displayImage(taskViewHolder.giftIcon, audioListBean.thumbImg);
                taskViewHolder.audioCountText.setVisibility(View.VISIBLE);
                taskViewHolder.audioCountText.setText("共" + audioListBean.audioCounts + "节");
            }
            // Button state by day: with currentDayIndex 1, row 0 is greyed and disabled as claimed
            // (已领取), row 1 is green and tappable (领取), and later rows are greyed and disabled as
            // pending (待领取).
            if (i < currentDayIndex) {
                //已领取
                taskViewHolder.claimButton.setText("已领取");
                taskViewHolder.claimButton.setBackground(context.getResources().getDrawable(R.drawable.shap_newuser_non_btn));
                taskViewHolder.claimButton.setEnabled(false);
            } else if (i == currentDayIndex) {
                //领取
                taskViewHolder.claimButton.setText("领取");
                taskViewHolder.claimButton.setBackground(context.getResources().getDrawable(R.drawable.shap_newuser_green_btn));
                taskViewHolder.claimButton.setEnabled(true);
            } else {
                taskViewHolder.claimButton.setText("待领取");
                taskViewHolder.claimButton.setBackground(context.getResources().getDrawable(R.drawable.shap_newuser_non_btn));
                taskViewHolder.claimButton.setEnabled(false);
            }

            // A new listener on each bind carries the current position, so a recycled holder
            // reports the row it was last bound to.
            taskViewHolder.claimButton.setOnClickListener(new ClaimClickListener(this, i));
        }
    }

    @androidx.annotation.NonNull
    @Override
    public androidx.recyclerview.widget.RecyclerView.ViewHolder onCreateViewHolder(@androidx.annotation.NonNull ViewGroup parent, int viewType) {
        // Inflated against the parent for layout params but not attached, since RecyclerView
        // attaches it itself.
        View view = LayoutInflater.from(context).inflate(R.layout.item_newuser_task, parent, false);
        return new TaskViewHolder(view);
    }

    public void setCallBack(ResultCallback callBack) {
        this.callBack = callBack;
    }

    /**
     * Caches the row's child views once per inflation so binds avoid repeated lookups.
     */
    public static class TaskViewHolder extends androidx.recyclerview.widget.RecyclerView.ViewHolder {
        private TextView dayText;
        private ImageView giftIcon;
        private TextView claimButton;
        private TextView audioCountText;

        public TaskViewHolder(View view) {
            super(view);
            dayText = view.findViewById(R.id.tv_day);
            giftIcon = view.findViewById(R.id.iv_gift_icon);
            claimButton = view.findViewById(R.id.tv_gift_btn);
            audioCountText = view.findViewById(R.id.tv_audio_count);
        }
    }
}
