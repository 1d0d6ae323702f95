/*
 * Shows a user's roles as cards with a cover, name, heat value and generation state, and passes
 * taps and long presses to an OnRoleItemClickListener. setData replaces the rows, addData appends
 * a page of rows, and removeAndNotifyItemDel deletes one row, all through the entities list that
 * onBindViewHolder reads. Binding maps each entity's status and creatingStatus codes to status
 * text, overlays and cover handling, and loads the cover asynchronously. It also shows a one-time
 * long-press guide on the first row and logs a selection statistic once per entity when fromPage
 * equals FROM_USER_CENTER.
 */
package com.baidu.cp.user.adapter;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.uniformcomponent.model.NewMyWorksTagEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.LongClickGuideView;
import com.baidu.chengpian.uniformcomponent.ui.widget.ManTabCoverLoadingView;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.cp.R;
import com.baidu.cp.user.entity.RoleListItemEntity;
import com.baidu.cp.user.widget.RoleCreatingStatusView;

import app.util5.PrefsStore;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import stats3.StatisticsLogger;

public class MyRoleListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public List<RoleListItemEntity> entities;
    public Context context;
    public NewMyWorksTagEntity.TagChildEntity tagChildEntity;
    public OnRoleItemClickListener itemClickListener;
    /**
     * Compared against FROM_USER_CENTER in onBindViewHolder; with any other value, FROM_MINE
     * included, no selection statistic is logged.
     */
    public String fromPage;

    public static final String FROM_USER_CENTER = "userCenter";
    public static final String FROM_MINE = "mine";

    public MyRoleListAdapter(Context context, NewMyWorksTagEntity.TagChildEntity tagChildEntity, String fromPage) {
        this.context = context;
        this.tagChildEntity = tagChildEntity;
        this.entities = new ArrayList();
        this.fromPage = fromPage;
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setData(List<RoleListItemEntity> entities) {
        if (entities != null) {
            this.entities.clear();
            this.entities.addAll(entities);
            notifyDataSetChanged();
        }
    }

    public void addData(List<RoleListItemEntity> l) {
        if (l == null || l.isEmpty()) {
            return;
        }
        // The first new row takes the old size as its position. For example, 10 rows plus 5 new
        // ones inserts positions 10 to 14, so only those rows are bound and animated.
        int startPosition = this.entities.size();
        this.entities.addAll(l);
        notifyItemRangeInserted(startPosition, l.size());
    }

    public List<RoleListItemEntity> getData() {
        return this.entities;
    }

    public void removeAndNotifyItemDel(int position) {
        if (position < 0 || position >= getItemCount()) {
            return;
        }
        if (this.entities != null) {
            this.entities.remove(position);
            notifyItemRemoved(position);
            // Rows after the removed one move up, and their click lambdas captured their old
            // positions, so they are rebound. For example, removing position 2 of 6 leaves 5 rows
            // and rebinds 3 of them, from position 2 onward.
            notifyItemRangeChanged(position, getItemCount() - position);
        }
    }

    @Override
    public int getItemCount() {
        return this.entities != null ? this.entities.size() : 0;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof RoleViewHolder) {
            RoleViewHolder roleHolder = (RoleViewHolder) holder;
            RoleListItemEntity entity = entities.get(position);
            if (entity == null) {
                return;
            }
            roleHolder.titleView.setText(entity.name);
            // A heat value of "0" is hidden just like an empty one.
            if (TextUtils.isEmpty(entity.heatFormat) || "0".equals(entity.heatFormat)) {
                roleHolder.hotValueView.setVisibility(View.GONE);
            } else {
                roleHolder.hotValueView.setText(entity.heatFormat);
                roleHolder.hotValueView.setVisibility(View.VISIBLE);
            }
            // The new tag shows only for entities waiting to be created (creatingStatus 2) whose
            // isModify is 0.
            if (entity.creatingStatus == 2 && entity.isModify == 0) {
                roleHolder.newTagView.setVisibility(View.VISIBLE);
            } else {
                roleHolder.newTagView.setVisibility(View.GONE);
            }
            // Status 0 is in progress. Only creatingStatus 2 (pending text, no spinner) and 1
            // (spinner with generating text) change the status views, but the cover shade shows
            // for any status 0.
            if (entity.status == 0) {
                if (entity.creatingStatus == 2) {
                    roleHolder.creatingStatusView.toHide();
                    roleHolder.statusView.setText("待创建...");
                    roleHolder.statusView.setVisibility(View.VISIBLE);
                } else if (entity.creatingStatus == 1) {
                    roleHolder.creatingStatusView.toShow(RoleCreatingStatusView.LoadingStatus.LOADING);
                    roleHolder.statusView.setText("生成中...");
                    roleHolder.statusView.setVisibility(View.VISIBLE);
                }
                roleHolder.coverShadowView.setVisibility(View.VISIBLE);
            } else if (entity.status == 2) {
                roleHolder.creatingStatusView.toShow(RoleCreatingStatusView.LoadingStatus.FAIL);
                roleHolder.statusView.setText("生成失败，请重试");
                roleHolder.statusView.setVisibility(View.VISIBLE);
                roleHolder.coverShadowView.setVisibility(View.GONE);
            } else {
                roleHolder.creatingStatusView.toHide();
                roleHolder.statusView.setVisibility(View.GONE);
                roleHolder.coverShadowView.setVisibility(View.GONE);
            }

            if (entity.status != 2) {
                roleHolder.titleView.setVisibility(View.VISIBLE);
                // The flag lives on the entity, so a cover that has loaded once skips the spinner
                // when it is rebound; the image request is still made on every bind.
                if (!entity.hasCoverLoadFinish) {
                    updateLoading(roleHolder.loadingView, true);
                }
                ProtocolManager.getInstance().getImageLoader().
                        displayImage(roleHolder.coverView, entity.squareCover, 8, ImageLoaderProtocol.CornerType.ALL, new ResultCallback() {
                            @Override
                            public void onSuccess(int code, Object content) {
                                entity.hasCoverLoadFinish = true;
                                updateLoading(roleHolder.loadingView, false);
                            }

                            @Override
                            public void onError(int code, Object msg) {
                                showLoadFailed(roleHolder.loadingView);
                            }
                        });
            } else {
                roleHolder.coverView.setImageResource(com.baidu.chengpian.uniformcomponent.R.drawable.bg_creative_list_item_cover);
                roleHolder.titleView.setVisibility(View.GONE);
            }

            // The guide shows only on row 0 while the preference is true (its default). The flag
            // is committed false at once, so the guide appears once across launches. It hides
            // after 8000 ms, or earlier on a long press. Other rows hide it explicitly because
            // holders are recycled.
            if (position == 0) {
                if (roleHolder.longClickGuideView != null && PrefsStore.getInstance().getBoolean("key_can_show_works_long_click_guide", true)) {
                    roleHolder.longClickGuideView.setVisibility(View.VISIBLE);
                    PrefsStore.getInstance().commitBoolean("key_can_show_works_long_click_guide", false);

                    roleHolder.longClickGuideView.postDelayed(() -> hideGuide(roleHolder), 8000);
                }
            } else {
                if (roleHolder.longClickGuideView != null) {
                    roleHolder.longClickGuideView.setVisibility(View.GONE);
                }
            }
            // Listeners are set again on every bind because they capture this bind's position and
            // entity.
            holder.itemView.setOnClickListener(v -> notifyItemClick(position, entity, v));
            holder.itemView.setOnLongClickListener(v -> notifyItemLongClick(roleHolder, position, entity, v));

            // The flag on the entity limits logging to once per entity object, not once per bind;
            // it is set even when fromPage would not log.
            if (!entity.hasStatistics) {
                entity.hasStatistics = true;
                if (FROM_USER_CENTER.equals(fromPage)) {
                    StatisticsLogger.logIdSelect("1", String.valueOf(entity.id));
                }
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new RoleViewHolder(LayoutInflater.from(context).inflate(R.layout.item_my_role_list, parent, false));
    }

    public static class RoleViewHolder extends RecyclerView.ViewHolder {
        public WKImageFilterView coverView;
        public WKImageFilterView coverShadowView;
        public TextView titleView;
        public ManTabCoverLoadingView loadingView;
        public TextView hotValueView;
        public TextView statusView;
        public TextView newTagView;
        public RoleCreatingStatusView creatingStatusView;
        public LongClickGuideView longClickGuideView;

        public RoleViewHolder(@NonNull View itemView) {
            super(itemView);
            coverView = itemView.findViewById(R.id.iv_cover);
            coverShadowView = itemView.findViewById(R.id.iv_cover_shade);
            titleView = itemView.findViewById(R.id.tv_title);
            loadingView = itemView.findViewById(R.id.v_common_loading);
            hotValueView = itemView.findViewById(R.id.tv_hot_value);
            statusView = itemView.findViewById(R.id.tv_status);
            newTagView = itemView.findViewById(R.id.tv_tag_new);
            creatingStatusView = itemView.findViewById(R.id.v_creating_loading);
            longClickGuideView = itemView.findViewById(R.id.cl_guide_view);
        }
    }

    /**
     * true shows the spinner; false hides the whole overlay. The error view is turned off either
     * way.
     */
    public final void updateLoading(ManTabCoverLoadingView loadingView, boolean show) {
        if (loadingView != null) {
            int loadingStatus = show ? View.VISIBLE : View.GONE;
            loadingView.setVisibility(loadingStatus);
            loadingView.showErrorView(false);
            loadingView.showLoadingView(show);
        }
    }

    /**
     * Keeps the overlay visible but shows its error view instead of the spinner.
     */
    public final void showLoadFailed(ManTabCoverLoadingView loadingView) {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
            loadingView.showLoadingView(false);
            loadingView.showErrorView(true);
        }
    }

    private static void hideGuide(RoleViewHolder roleHolder) {
        if (roleHolder.longClickGuideView != null) {
            roleHolder.longClickGuideView.setVisibility(View.GONE);
        }
    }

    public void notifyItemClick(int position, RoleListItemEntity entity, View v) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick(position, entity);
        }
    }

    /**
     * Hides a visible guide first, then notifies the listener. Returning true consumes the long
     * press, so the click listener does not fire as well.
     */
    public boolean notifyItemLongClick(RoleViewHolder roleHolder, int position, RoleListItemEntity entity, View v) {
        if (roleHolder != null && roleHolder.longClickGuideView != null &&
                roleHolder.longClickGuideView.getVisibility() == View.VISIBLE) {
            roleHolder.longClickGuideView.setVisibility(View.GONE);
        }
        if (itemClickListener != null) {
            itemClickListener.onItemLongClick(position, entity);
        }
        return true;
    }

    public void setOnRoleItemClickListener(OnRoleItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

    public interface OnRoleItemClickListener {
        void onItemClick(int position, RoleListItemEntity entity);

        /**
         * Has an empty default, so a listener that handles only taps need not implement it.
         */
        default void onItemLongClick(int position, RoleListItemEntity entity) {
        }
    }
}
