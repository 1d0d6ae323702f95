/*
 * Feeds a grid of tool entries to a RecyclerView. addAllData replaces the held list and refreshes
 * it, onCreateViewHolder inflates one item layout per cell, and onBindViewHolder hands the entry
 * at each position to ListViewHolder.setData. setData loads the icon and title, sets the badge
 * state, and wires the cell's click to the listener given through setOnItemClickListener. Badge
 * state for display mode "1" outlives each bind because it is kept in PrefsStore under keys built
 * from each entry's title.
 */
package com.baidu.chengpian.usercenter.main.view.widget.toolsview;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.usercenter.R;
import com.bumptech.glide.Glide;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

import app.util5.PrefsStore;

public class UserCenterToolsListAdapter extends RecyclerView.Adapter<UserCenterToolsListAdapter.ListViewHolder> {

    /**
     * Null until the first addAllData call; getItemCount and isValidPosition treat null as an
     * empty list.
     */
    public List<IconList> icons;
    /**
     * Read when a cell is clicked, not when it is bound, so a listener set after binding still
     * receives the clicks.
     */
    public OnItemClickListener itemClickListener;

    /**
     * Replaces, rather than appends to, the held entries, reusing the same list object after the
     * first call, then rebinds every cell; datas must be non-null because ArrayList.addAll throws
     * on null.
     */
    public void addAllData(List<IconList> datas) {
        if (icons == null) {
            icons = new ArrayList<>();
        }
        icons.clear();
        icons.addAll(datas);
        notifyDataSetChanged();
    }

    /**
     * Returns null when no data was loaded or position is at or past the end, and setData then
     * leaves the cell untouched.
     */
    public IconList getItem(int position) {
        if (isValidPosition(position)) {
            return icons.get(position);
        }

        return null;
    }

    @Override
    public int getItemCount() {
        return icons == null ? 0 : icons.size();
    }

    @Override
    public void onBindViewHolder(@NonNull ListViewHolder holder, int position) {
        holder.setData(getItem(position), position);
    }

    @NonNull
    @Override
    public ListViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_user_center_tools, parent, false);
        return new ListViewHolder(itemView);
    }

    private boolean isValidPosition(int position) {
        return icons != null && icons.size() > position;
    }

    public class ListViewHolder extends RecyclerView.ViewHolder {

        public ImageView tagView;
        public ImageView iconView;
        public WKTextView titleView;

        public ListViewHolder(View itemView) {
            super(itemView);

            iconView = (ImageView) itemView.findViewById(R.id.item_icon);
            titleView = (WKTextView) itemView.findViewById(R.id.item_title);
            tagView = (ImageView) itemView.findViewById(R.id.item_tag);
        }

        /**
         * position and iconList are captured by the click lambda at bind time, so a click reports
         * the entry the cell was last bound to.
         */
        public void setData(final IconList iconList, final int position) {
            if (iconList == null) {
                return;
            }

            loadIcon(iconList.mIconID, iconView, iconList.mIconUrl);
            titleView.setText(iconList.mIconTitle);
            ClickThrottle.setTouchAlphaFeedback(itemView);
            // With an empty badge URL the tag view's visibility is not touched here.
            if (!TextUtils.isEmpty(iconList.mBadgeUrl)) {

                // Mode "2" shows the badge on every bind, with no stored state.
                if ("2".equals(iconList.mBadgeDisplay)) {

                    Glide.with(ProtocolManager.getInstance().getHostProvider().getContext()).asBitmap().load(iconList.mBadgeUrl).into(tagView);
                    tagView.setVisibility(View.VISIBLE);
                } else if ("1".equals(iconList.mBadgeDisplay)) {
                    //判断是否还是昨天的日期
                    Glide.with(ProtocolManager.getInstance().getHostProvider().getContext()).asBitmap().load(iconList.mBadgeUrl).into(tagView);
                    tagView.setVisibility(View.VISIBLE);
                    String mDate = iconList.mDate;
                    // The flag defaults to true, so a title that was never clicked shows its
                    // badge; UserCenterToolsView.onToolItemClick writes false. Keys use only the
                    // title, so entries with equal titles share one flag.
                    boolean isShow = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getBoolean("KEY_USER_CENTER_TOOLS_ICON_IS_SHOW" + iconList.mIconTitle, true);
                    if (isShow) {
                        tagView.setVisibility(View.VISIBLE);
                    } else {
                        tagView.setVisibility(View.INVISIBLE);

                    }
                    // Holds the last mDate seen for this title, or "" if none. For example, if "A"
                    // is stored and the item now has "B", "B" is stored, the badge shows and the
                    // flag is reset to true. If "" is stored (first bind) or the dates match,
                    // mDate is stored and the flag above decides.
                    String dayOld = PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).getString("KEY_USER_CENTER_TOOLS_IS_AGAIN_SHOW" + iconList.mIconTitle, "");
                    if (!"".equals(dayOld) && !dayOld.equals(mDate)) {
                        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).putString("KEY_USER_CENTER_TOOLS_IS_AGAIN_SHOW" + iconList.mIconTitle, mDate);
                        tagView.setVisibility(View.VISIBLE);
                        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).putBoolean("KEY_USER_CENTER_TOOLS_ICON_IS_SHOW" + iconList.mIconTitle, true);
                    } else {
                        PrefsStore.getInstance(ProtocolManager.getInstance().getHostProvider().getContext()).putString("KEY_USER_CENTER_TOOLS_IS_AGAIN_SHOW" + iconList.mIconTitle, mDate);

                    }
                } else {
                    // Any other display value hides the badge without keeping its space.
                    tagView.setVisibility(View.GONE);
                }

            }

            itemView.setOnClickListener(v -> dispatchItemClick(position, iconList, v));
        }

        /**
         * A non-empty URL is loaded through ImageLoader2 with iconID passed along; otherwise
         * iconID is set directly as the image resource.
         */
        public final void loadIcon(int iconID, final ImageView iv, String iconUrl) {
            if (!TextUtils.isEmpty(iconUrl)) {
                ImageLoader2.getInstance().loadUrlWithPlaceholder(itemView.getContext(), iconUrl, iconID, iv);
            } else {
                iv.setImageResource(iconID);
            }

        }

        /**
         * Does nothing while no listener has been set.
         */
        public final void dispatchItemClick(int position, IconList item, View view) {
            if (itemClickListener != null) {
                itemClickListener.onItemClick(view, position, item);
            }
        }
    }

    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * item is the bound IconList, passed as Object.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position, Object item);
    }
}
