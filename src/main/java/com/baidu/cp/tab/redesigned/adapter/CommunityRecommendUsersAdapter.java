/*
 * Shows a list of recommended users, inflating one row layout per user and binding each row from
 * the stored list; setConfigItemList replaces the list and the click listener together and redraws
 * everything.
 */
package com.baidu.cp.tab.redesigned.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;
import com.baidu.cp.tab.redesigned.holder.CommunityRecommendUsersViewHolder;

import java.util.List;

/**
 * 推荐用户列表适配器
 */
public class CommunityRecommendUsersAdapter extends RecyclerView.Adapter<CommunityRecommendUsersViewHolder> {

    public List<RecommendUsersInfoEntity.UserList> userList;
    public CommunityRecommendUsersViewHolder.OnClickListener clickListener;


    @NonNull
    @Override
    public CommunityRecommendUsersViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_community_recommend_users, parent, false);
        // The listener is handed over only here at creation, so holders created earlier got
        // whatever listener was set at that time.
        return new CommunityRecommendUsersViewHolder(view, clickListener);
    }

    @Override
    public void onBindViewHolder(@NonNull CommunityRecommendUsersViewHolder holder, int position) {
        // A null list or a position outside it leaves the holder unbound; otherwise the position
        // is passed on along with the user.
        if (userList != null && position >= 0 && position < userList.size()) {
            holder.bindData(userList.get(position), position);
        }
    }

    @Override
    public int getItemCount() {
        return userList != null ? userList.size() : 0;
    }

    public void setConfigItemList(List<RecommendUsersInfoEntity.UserList> mountTabsEntities, CommunityRecommendUsersViewHolder.OnClickListener clickListener) {
        // The caller's list is kept by reference, not copied.
        this.userList = mountTabsEntities;
        this.clickListener = clickListener;
        notifyDataSetChanged();
    }
}
