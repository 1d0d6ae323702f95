/*
 * Binds a MediaItemEntity, a video or audio course entry, into a row with thumbnail, title, time,
 * count tag and an edit checkbox. setData drives everything: it stores the edit listener, fills
 * each view, wires the checkbox to toggleSelect and fires the tab's statistic. Selection state
 * lives on the entity's isChecked field rather than in the holder. That way it is re-applied on
 * each bind when the holder is recycled.
 */
package com.baidu.datalib.list.holder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.MediaItemEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.protocol.IEditListener;
import com.baidu.datalib.list.view.WkDataLibListFragment;

import component.toolkit.utils.toast.WenkuToast;

import app.image.ImageLoader2;

import stats2.ProtocolManager;

public class MediaHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView timeView;
    public ImageView thumbView;
    public WKCheckBox checkBox;
    public ImageView typeIcon;
    public TextView countView;
    public IEditListener editListener;

    public MediaHolder(@NonNull View itemView) {
        super(itemView);

        titleView = itemView.findViewById(R.id.tv_title);
        timeView = itemView.findViewById(R.id.tv_time);
        thumbView = itemView.findViewById(R.id.img_thumb);
        checkBox = itemView.findViewById(R.id.cb_edit);
        typeIcon = itemView.findViewById(R.id.icon_media_type);
        countView = itemView.findViewById(R.id.icon_media_count);
    }

    /**
     * Sends a per-tab statistic on each bind. 'collect' tracks action 7031, and 'browse' sends
     * 7029 with type '1' when logged in, '0' otherwise. Other tab names send nothing, and a null
     * tabName throws in the string switch.
     */
    public final void reportAction(String tabName) {
        switch (tabName) {
            case "collect":
                BdStatisticsService.getInstance().trackAction("7031");
                break;
            case "browse":
                BdStatisticsService.getInstance().sendEvent(
                    "7029", "act_id", "7029",
                    "type", ProtocolManager.getInstance().getLoginProvider().isLogin() ? "1" : "0");
                break;
        }
    }

    /**
     * Runs on checkbox click. The 7022 event is sent before the network check, so it is recorded
     * even when the toggle is refused offline.
     */
    public final void toggleSelect(String tabName, MediaItemEntity entity, View v) {
        BdStatisticsService.getInstance().sendEvent("7022",
            "act_id", "7022",
            "type", WkDataLibListFragment.getStatisticType("av", tabName));

        // 判断是否有网络
        if (!NetworkUtils2.isNetworkAvailable(ProtocolManager.getInstance().getHostProvider().getAppContext())) {
            // Offline, the entity flag is not flipped, the checkbox is not reset from it, and no
            // listener is notified.
            WenkuToast.showLong(ProtocolManager.getInstance().getHostProvider().getAppContext(), R.string.network_not_available);
            return;
        }

        // The entity flag is flipped first, so both the checkbox and the listener payload read the
        // new state.
        entity.isChecked = !entity.isChecked;

        checkBox.setChecked(entity.isChecked);

        // With no listener the flag still flips, but nobody is told. Otherwise the listener gets a
        // fresh snapshot keyed by courseHstrId, with the fixed selectedItemType 5 set by this
        // holder.
        if (editListener != null) {
            SelectedItemEntity selectedItemEntity = new SelectedItemEntity();
            selectedItemEntity.id = entity.courseHstrId;
            selectedItemEntity.title = entity.title;
            selectedItemEntity.checked = entity.isChecked;
            selectedItemEntity.selectedItemType = 5;
            editListener.onSelected(selectedItemEntity);
        }
    }

    /**
     * Restores the checkbox from the entity and replaces the click listener on every bind. Because
     * the lambda captures this bind's entity, a recycled holder never toggles a previous row's
     * entity.
     */
    public final void bindCheckBox(String tabName, MediaItemEntity entity) {
        checkBox.setChecked(entity.isChecked);

        checkBox.setOnClickListener(v -> toggleSelect(tabName, entity, v));
    }

    /**
     * isEdit reaches only the row click handler; listener may be null.
     */
    public void setData(String tabName, MediaItemEntity mediaItemEntity, boolean isEdit, IEditListener listener) {
        this.editListener = listener;
        setTitle(mediaItemEntity.title);
        setTime(tabName, mediaItemEntity.time);
        setThumb(mediaItemEntity.thumbImg);
        bindCheckBox(tabName, mediaItemEntity);

        // The count tag text is the item_tag_text string resource formatted with videoCounts.
        countView.setText(itemView.getContext().getString(R.string.item_tag_text, mediaItemEntity.videoCounts));

        //0:视频，1:音频 type
        if (TextUtils.equals(mediaItemEntity.mediaType, "0")) {
            typeIcon.setImageResource(R.drawable.ic_item_video);
            countView.setBackgroundResource(R.drawable.bg_item_tag_video);
            countView.setTextColor(itemView.getContext().getResources().getColor(R.color.video_tag_text));
        } else {
            // Any mediaType other than exactly "0", including null, gets the audio icon and tag
            // colours.
            typeIcon.setImageResource(R.drawable.ic_item_audio);
            countView.setBackgroundResource(R.drawable.bg_item_tag_audio);
            countView.setTextColor(itemView.getContext().getResources().getColor(R.color.audio_tag_text));
        }

        itemView.setOnClickListener(v -> onItemClick(isEdit, v));

        // Runs on every bind, so a row scrolled back into view reports its statistic again.
        reportAction(tabName);
    }

    public static void onItemClick(boolean isEdit, View v) {
    }

    /**
     * The course default background is passed as the placeholder shown in the thumbnail while the
     * URL loads.
     */
    public void setThumb(String url) {
        ImageLoader2.getInstance().loadUrlWithPlaceholder(thumbView.getContext(), url,
            com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg, thumbView);
    }

    /**
     * The browse tab shows date and time, and other tabs show the date only. Null or empty
     * timeInfo clears the text so a recycled row shows no stale time.
     */
    public void setTime(String tabName, String timeInfo) {
        if (!TextUtils.isEmpty(timeInfo)) {
            if (tabName.equals("browse")) {
                timeView.setText(TimeUtils.formatDotDateTime(timeInfo));
            } else {
                timeView.setText(TimeUtils.formatDotDate(timeInfo));
            }
        } else {
            timeView.setText("");
        }
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }
}
