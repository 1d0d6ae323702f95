/*
 * Lists account entities in a RecyclerView, one centred text row per account, built in code rather
 * than inflated. setData replaces the whole list and redraws every row. Binding gives each row a
 * VipItemClickListener that carries this adapter and the row's position. onItemViewClick is the
 * static entry that turns a row click into dispatchItemClick, which gives the entity at that
 * position to the registered OnItemClickListener. The row text marks the current user with a
 * different string resource.
 */
package com.baidu.chengpian.debugtool.wktools.pass.adapter;

import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.debugtool.R;
import com.baidu.chengpian.debugtool.wktools.pass.entity.DebugAccountPoolEntity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import java.util.ArrayList;
import java.util.List;

import clicklistener.VipItemClickListener;

public class DebugVipAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * This list belongs to the adapter. setData copies entries into it, so later changes to the
     * caller's list do not show up.
     */
    public List<DebugAccountPoolEntity> mVipList = new ArrayList<>();

    public OnItemClickListener mOnItemClickListener;

    public static void onItemViewClick(DebugVipAdapter adapter, int position, View itemView) {
        adapter.dispatchItemClick(position, itemView);
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        WKTextView tvButton = new WKTextView(parent.getContext());
        tvButton.setGravity(Gravity.CENTER);
        tvButton.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        tvButton.setTextColor(parent.getResources().getColor(R.color.sak_color_1e90ff));
        // The 15dp converts to pixels for top and bottom padding only. Row height wraps that
        // padding plus the text.
        tvButton.setPadding(0, DeviceUtils2.dpToPxGlobal(15), 0, DeviceUtils2.dpToPxGlobal(15));

        ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT);
        tvButton.setLayoutParams(lp);
        return new VipViewHolder(tvButton);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, final int position) {
        VipViewHolder vipViewHolder = (VipViewHolder) holder;
        vipViewHolder.setData(mVipList.get(position));
        // Every bind installs a fresh listener with the current position, so a recycled row never
        // keeps the click target of its previous item.
        vipViewHolder.itemView.setOnClickListener(new VipItemClickListener(this, position));
    }

    @Override
    public int getItemCount() {
        return mVipList.size();
    }

    public void setData(List<DebugAccountPoolEntity> vipList) {
        // Clearing before addAll replaces the rows rather than appending to them. A null list
        // would throw at addAll.
        mVipList.clear();
        mVipList.addAll(vipList);
        notifyDataSetChanged();
    }

    private void dispatchItemClick(int position, View itemView) {
        if (mOnItemClickListener != null) {
            // With no listener set, a click is silently dropped. The position is used unchecked,
            // as captured at bind time.
            mOnItemClickListener.onItemClick(mVipList.get(position));
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        mOnItemClickListener = itemClickListener;
    }

    public interface OnItemClickListener {

        void onItemClick(DebugAccountPoolEntity item);
    }

    public static class VipViewHolder extends RecyclerView.ViewHolder {

        public VipViewHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void setData(@NonNull DebugAccountPoolEntity item) {
            // For example, when isCurrentUser is true the bingo string is chosen. Either template
            // takes uname and then vip as its format arguments.
            int bindText =
                item.isCurrentUser ? R.string.debug_switch_vip_bingo_text : R.string.debug_switch_vip_text;
            ((TextView) itemView).setText(
                itemView.getContext().getResources().getString(bindText, item.info.uname, item.info.vip));
        }
    }
}
