/*
 * Feeds help entries to a RecyclerView, one row per entry with an icon, a title and a description.
 * The list is kept in the adapter's own ArrayList, filled only through setHelpInfos, which
 * replaces the contents and redraws every row. onCreateViewHolder inflates the single row layout
 * and HelpViewHolder looks up its three views once. onBindViewHolder copies an entry's fields into
 * those views.
 */
package com.baidu.chengpian.newscanmodule.help.view.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.newscanmodule.R;

import java.util.ArrayList;
import java.util.List;

import app.help.HelpItem;

public class NewScanHelpAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity activity;
    public List<HelpItem> helpInfos = new ArrayList<>();

    public NewScanHelpAdapter(Activity activity) {
        this.activity = activity;
    }

    @Override
    public int getItemCount() {
        // Returns 0 until setHelpInfos has been given a non-null list.
        return helpInfos.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HelpViewHolder) {
            HelpItem info = helpInfos.get(position);
            // A null entry leaves the recycled row showing whatever it held before.
            if (info != null) {
                ((HelpViewHolder) holder).iconView.setImageResource(info.iconRes);
                ((HelpViewHolder) holder).titleView.setText(info.title + "");
                ((HelpViewHolder) holder).contentView.setText(info.description + "");
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against the parent without attaching lets the row take layout parameters from
        // the RecyclerView, which attaches the row itself; viewType is ignored because there is
        // one row type.
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_help_item, parent, false);
        HelpViewHolder viewHolder = new HelpViewHolder(itemView);
        return viewHolder;
    }

    public void setHelpInfos(List<HelpItem> infos) {
        // A null list is ignored. Otherwise the contents are replaced, not appended: three items
        // followed by a call with five leaves five. Copying into the adapter's list means later
        // changes to the caller's list do not reach the adapter.
        if (infos != null) {
            helpInfos.clear();
            helpInfos.addAll(infos);
            notifyDataSetChanged();
        }
    }

    public static class HelpViewHolder extends RecyclerView.ViewHolder {
        public ImageView iconView;
        public WKTextView titleView;
        public WKTextView contentView;

        public HelpViewHolder(View itemView) {
            super(itemView);
            titleView = (WKTextView) itemView.findViewById(R.id.tv_help_title);
            contentView = (WKTextView) itemView.findViewById(R.id.tv_help_content);
            iconView = (ImageView) itemView.findViewById(R.id.iv_help);
        }
    }
}
