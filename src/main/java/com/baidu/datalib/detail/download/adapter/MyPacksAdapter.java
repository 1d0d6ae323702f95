/*
 * Shows the user's packs as rows, with one PackViewHolder per pack. setPacks copies the given
 * items into the adapter's own list and refreshes everything, and a null list keeps the current
 * rows. Binding a row fills its views, attaches a fresh PackItemClickListener, and logs an
 * exposure event the first time each Pack object is bound. The hasExposure flag that records this
 * lives on the entity itself. The holder hides the edit checkbox and shows the red dot only when
 * redDot is 1.
 */
package com.baidu.datalib.detail.download.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.TimeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.download.fragment.MyPacksTabFragment;
import com.baidu.datalib.detail.entity.MyPacksEntity;

import java.util.LinkedList;
import java.util.List;

public class MyPacksAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public MyPacksTabFragment fragment;
    /**
     * A linked list, so get(position) in onBindViewHolder walks the list from one end.
     */
    public List<MyPacksEntity.Pack> packs = new LinkedList<>();

    public MyPacksAdapter(MyPacksTabFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public int getItemCount() {
        return packs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // onCreateViewHolder only creates PackViewHolder, so this check passes for every row it
        // made.
        if (holder instanceof PackViewHolder) {
            PackViewHolder packHolder = (PackViewHolder) holder;
            MyPacksEntity.Pack pack = packs.get(position);
            ((PackViewHolder) holder).bindPack(pack);
            // Created on every bind, so the listener always refers to the pack and holder
            // currently shown.
            packHolder.itemView.setOnClickListener(new PackItemClickListener(this, pack, packHolder));
            // The flag is set before logging and lives on the Pack object. A pack that scrolls
            // back into view is not counted again, while new Pack objects from setPacks are
            // counted anew.
            if (!pack.hasExposure) {
                pack.hasExposure = true;
                BdStatisticsService.getInstance().addEvent("7703",
                        "act_id", "7703",
                        "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                        "dataPackName", pack.packName
                );
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View packView = LayoutInflater
                .from(parent.getContext())
                .inflate(R.layout.view_my_download_my_pack_item, parent, false);
        return new PackViewHolder(packView);
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setPacks(List<MyPacksEntity.Pack> packList) {
        // Copies into the existing list instead of keeping the caller's list.
        if (packList != null) {
            this.packs.clear();
            this.packs.addAll(packList);
            notifyDataSetChanged();
        }
    }

    public static class PackViewHolder extends RecyclerView.ViewHolder {

        public WKCheckBox checkBox;
        public WKTextView titleView;
        public WKTextView createTimeView;
        public WKTextView docCountView;
        public WKImageView redDotView;

        public PackViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.wtv_pack_title);
            createTimeView = itemView.findViewById(R.id.wtv_pack_create_time);
            docCountView = itemView.findViewById(R.id.wtv_pack_doc_count);
            redDotView = itemView.findViewById(R.id.wiv_folder_dot);
            checkBox = itemView.findViewById(R.id.cb_edit);
        }

        public void bindPack(@NonNull MyPacksEntity.Pack pack) {
            // Any exception while binding is printed, and the views not yet set keep their
            // previous content.
            try {
                if (!TextUtils.isEmpty(pack.packName)) {
                    titleView.setText(pack.packName);
                }

                // Hides the time when the raw value is empty or formats to an empty string;
                // otherwise shows the formatted date.
                if (TextUtils.isEmpty(pack.createTime) || TextUtils.isEmpty(TimeUtils.formatDate(pack.createTime))) {
                    createTimeView.setVisibility(View.GONE);
                    createTimeView.setText("");
                } else {
                    createTimeView.setVisibility(View.VISIBLE);
                    createTimeView.setText(TimeUtils.formatDate(pack.createTime));
                }

                // Appends the count unit, e.g. packDocNum 12 shows "12篇".
                docCountView.setText(pack.packDocNum + "篇");

                Integer dot = pack.redDot;
                // A null redDot leaves the dot's visibility as it was.
                if (dot != null) {
                    boolean show = dot == 1;
                    redDotView.setVisibility(show ? View.VISIBLE : View.GONE);
                }

                // The checkbox is always hidden here, but its checked state is still kept in step
                // with the pack.
                checkBox.setVisibility(View.GONE);
                checkBox.setChecked(pack.isChecked);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
