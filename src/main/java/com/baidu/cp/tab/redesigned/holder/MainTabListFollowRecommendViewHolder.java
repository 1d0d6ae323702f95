/*
 * Shows a vertical list of recommended users under an image and a message that switch between an
 * empty-state text and an update-complete text. The host sets the click listener and the empty
 * state; bindData passes the item's user list and that listener to the adapter. It also logs one
 * event only in the empty state and another on every bind with the state as a flag. onRecycled
 * clears the adapter, users and listener, so setListener has to be called again before the next
 * bind for rows to get a callback. handleFollowLoginEvent replays a follow click on a row by its
 * adapter position.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.cp.R;
import com.baidu.cp.tab.redesigned.adapter.CommunityRecommendUsersAdapter;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;
import com.baidu.cp.tab.redesigned.entity.RecommendUsersInfoEntity;

import java.util.ArrayList;
import java.util.List;

public class MainTabListFollowRecommendViewHolder extends MainTabListBaseViewHolder {
    public ImageView image;
    public TextView message;
    public RecyclerView recyclerView;

    public CommunityRecommendUsersAdapter adapter;
    public CommunityRecommendUsersViewHolder.OnClickListener listener;

    /**
     * Starts false; the constructor applies it, so a new row shows the update-complete text with
     * the image hidden.
     */
    public boolean isEmpty = false;
    public List<RecommendUsersInfoEntity.UserList> users = new ArrayList<>();

    public MainTabListFollowRecommendViewHolder(@NonNull View itemView, String type) {
        super(itemView);
        if (itemView == null) {
            return;
        }
        mFrom = type;

        image   = itemView.findViewById(R.id.iv_picture);
        message = itemView.findViewById(R.id.tv_message);

        recyclerView = itemView.findViewById(R.id.rv_recommend_users);
        recyclerView.setAdapter(getAdapter());
        recyclerView.setLayoutManager(new LinearLayoutManager(itemView.getContext()));
        recyclerView.setItemAnimator(null);
        recyclerView.setNestedScrollingEnabled(false);

        setEmpty(isEmpty);
    }

    @Override
    public void bindData(@NonNull CommunityTabItem itemData) {
        // prepare data
        if (itemData != null && itemData.recommendUsers != null) {
            // Replaced only when the item has recommendations; otherwise the previous list is
            // kept, or stays null after onRecycled, and then the adapter is not updated.
            users = itemData.recommendUsers.recommendUsers;
        }
        if (users != null && getAdapter() != null) {
            getAdapter().setConfigItemList(users, listener);
        }

        // send log while the empty state is shown
        if (isEmpty) {
            BdStatisticsService.getInstance().trackAction("10480");
        }

        // send log always
        BdStatisticsService.getInstance().sendEvent("10481", "act_id",
                "10481", "type", isEmpty ? "0" : "1");

    }

    public final CommunityRecommendUsersAdapter getAdapter() {
        if (adapter == null) {
            adapter = new CommunityRecommendUsersAdapter();
        }

        return adapter;
    }

    /**
     * Positions outside 0 to itemCount-1 are ignored; with 3 users, position 3 returns at once.
     * Only a row that is currently laid out has a view holder, so a position scrolled out of view
     * does nothing.
     */
    public void handleFollowLoginEvent(int position) {
        if (getAdapter() == null || recyclerView == null
                || position < 0 || position >= getAdapter().getItemCount()) {
            return;
        }
        if (recyclerView.findViewHolderForAdapterPosition(position)
                instanceof CommunityRecommendUsersViewHolder) {
            CommunityRecommendUsersViewHolder viewHolder =
                    (CommunityRecommendUsersViewHolder)
                            recyclerView.findViewHolderForAdapterPosition(position);
            if (viewHolder != null) {
                viewHolder.handleFollowBtnClick();
            }
        }
    }

    @Override
    public void onRecycled() {
        super.onRecycled();
        if (adapter != null) {
            // Passing nulls detaches the previous row's users and click callback from the adapter.
            adapter.setConfigItemList(null, null);
        }
        users = null;
        listener = null;
    }

    public void setEmpty(boolean empty) {
        // If the image view was not found, the flag is not stored and the texts are left
        // unchanged.
        if (image == null) {
            return;
        }
        isEmpty = empty;
        if (isEmpty) {
            image.setVisibility(View.VISIBLE);
            message.setText(R.string.community_list_follow_empty_text);
        } else {
            image.setVisibility(View.GONE);
            message.setText(R.string.community_list_follow_data_update_completed_text);
        }
    }

    public void setListener(CommunityRecommendUsersViewHolder.OnClickListener listener) {
        this.listener = listener;
    }

    public void setMessage(String msg) {
        this.message.setText(msg);
    }
}
