/*
 * Abstract base for community feed list rows: bindData stores the tab item, unwraps its
 * CommunityMixItemEntity, clears the cached stat params, then runs five update hooks that are
 * empty here and meant to be overridden. Each item sends its exposure event 10311 at most once,
 * guarded by the item's own selected flag. Likes are toggled optimistically through setLikeState.
 * LikeRequestCallback reverses the toggle when the request reports no change, and LikeEventHandler
 * applies like changes from event 343 that carry the same nid. The handler is registered in the
 * constructor and must be removed through onRecycled.
 */
package com.baidu.cpcommunity.tab.community.holder;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityImageEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityTagV2Entity;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import app.account.ServiceRegistry;
import app.callback.CommunityActions;
import app.community.tab.CommunityTabItem;
import stats2.ProtocolManager;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * CPCommunity 基础 ViewHolder
 */
@SuppressWarnings("All")
public abstract class CommunityListBaseViewHolder extends RecyclerView.ViewHolder {

    public CommunityTabItem mItemData;
    public CommunityMixItemEntity mMixItemData;
    public CommunityActions navigator;
    public Map<String, Object> statParams;

    /**
     * The same handler instance is passed to both add and remove, so the removal in onRecycled
     * matches the registration.
     */
    public EventHandler eventHandler = new LikeEventHandler(this);

    public CommunityListBaseViewHolder(@NonNull View itemView) {
        super(itemView);
        EventDispatcher.getInstance().addEventHandler(343, eventHandler);
    }

    public void bindData(@NonNull CommunityTabItem data) {
        mItemData = data;
        // Reset so getStatParams rebuilds the params from the newly bound item instead of reusing
        // the previous item's nid and title.
        statParams = null;
        if (mItemData.getData() instanceof CommunityMixItemEntity) {
            mMixItemData = (CommunityMixItemEntity) mItemData.getData();
        }
        updateImageCover();
        updateHotComment();
        updateTitle();
        updateTags();
        updateUserInfo();
        // The selected flag lives on the item, not the holder, so scrolling the row away and
        // binding it again does not resend event 10311; it is set before the event is sent.
        if (!mItemData.selected && mMixItemData != null) {
            mItemData.selected = true;
            // Collects tagContext of each non-null tag in list order; two tags yield a two-element
            // JSON array string.
            List tagNames = new ArrayList<>();
            List<CommunityTagV2Entity> tagV2entiyts = mMixItemData.tagListV2;
            if (tagV2entiyts != null) {
                for (CommunityTagV2Entity communityTagV2Entity: tagV2entiyts) {
                    if (communityTagV2Entity != null) {
                        tagNames.add(communityTagV2Entity.tagContext);
                    }
                }
            }
            BdStatisticsService.getInstance().sendEventWithParams(
                    "10311",
                    getStatParams(),
                    "act_id",
                    "10311",
                    "likeCount",
                    mMixItemData.likeMount,
                    "commentCount",
                    mMixItemData.commentMount,
                    "tags",
                    JSON.toJSONString(tagNames),
                    "tabName",
                    mItemData != null ? mItemData.getTabName() : "",
                    "source",
                    JSON.toJSONString(mMixItemData.recallSource)
            );
        }
    }

    /**
     * 更新图片封面
     */
    public void updateImageCover() {
    }

    /**
     * 热评
     */
    public void updateHotComment() {
    }

    /**
     * 更新标题
     */
    public void updateTitle() {
    }

    /**
     * updateTags
     */
    public void updateTags() {
    }

    /**
     * updateUserInfo
     */
    public void updateUserInfo() {
    }

    /**
     * doReqPostPraise Like 或 unLike post
     */
    public void doReqPostPraise() {
        // Login is checked before the fast-click guard, so a logged-out tap shows the dialog and
        // never reaches the request; the context is cast to Activity, so the row must be inflated
        // with an Activity context.
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) this.itemView.getContext());
            return;
        }
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (mMixItemData != null && mMixItemData.nid != null) {
            CommunityActions action = new CommunityActions();
            // Action "2" is sent when the post is already liked and "1" otherwise; the callback
            // reverts the state if the request reports no change.
            action.likePost(mMixItemData.isLike ? "2" : "1", mMixItemData.nid, new LikeRequestCallback(this));
            // Optimistic update: isLike and likeMount flip as soon as the request is issued,
            // before any response.
            setLikeState(!mMixItemData.isLike);
        }
        // Event 10307 is sent whenever an item is bound, even when no request was made because nid
        // or the entity was missing.
        if (mItemData != null) {
            BdStatisticsService.getInstance().sendEventWithParams(
                    "10307",
                    getStatParams(),
                    "act_id",
                    "10307",
                    "homeSId",
                    1);
        }
    }

    /**
     * doBrowseCommunityTag 点击话题
     */
    public void doBrowseCommunityTag() {
        if (ClickUtils.isFastClick()) {
            return;
        }
        if (mMixItemData != null && mMixItemData.tagListV2 != null && !mMixItemData.tagListV2.isEmpty()) {
            // Only the first tag is opened, even when the post carries several.
            CommunityTagV2Entity tagEntity = mMixItemData.tagListV2.get(0);
            getNavigator().openTag((Activity) this.itemView.getContext(), tagEntity, "CommunityList");
        }
        if (mItemData != null) {
            BdStatisticsService.getInstance().sendEventWithParams("10306",getStatParams(),"act_id","10306");
        }
    }

    /**
     * onRecycled HolderView 回收
     */
    public void onRecycled() {
        // Must be called when the adapter recycles the row; otherwise the handler stays registered
        // and keeps updating this holder on event 343.
        EventDispatcher.getInstance().removeEventHandler(343, eventHandler);
    }

    /**
     * handleUserAvatarClicked 用户点击头像或用户信息
     */
    public void handleUserAvatarClicked() {
        if (mItemData != null) {
            getNavigator().openMixItem((Activity) this.itemView.getContext(), mMixItemData, "CommunityList");
            BdStatisticsService.getInstance().sendEventWithParams(
                    "10305",
                    getStatParams(),
                    "act_id",
                    "10305"
            );
        }
    }

    /**
     * adjustCoverLayout 适配封面布局
     *
     * @param coverView
     * @param coverInfo
     */
    public void adjustCoverLayout(@NonNull ImageView coverView, @NonNull CommunityImageEntity coverInfo) {
        // Ratio is height over width: 600x900 gives 1.5 and is drawn FIT_XY at width*1.5; 1000x500
        // gives 0.5, is cropped with CENTER_CROP, and the view is clamped to a square.
        float ratio = getImageRatio(coverInfo);
        if (ratio < 1.0f || ratio > 1.5f) {
            coverView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            coverView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // The view height stays between one and one and a half times its width; for ratios outside
        // that range the crop absorbs the difference.
        ratio = Math.max(1.0f, Math.min(1.5f, ratio));
        int width = coverView.getWidth();
        // Before the first layout pass the view reports width 0, so the expected column width is
        // used instead.
        if (width <= 0) {
            width = getColumnWidth();
        }
        coverView.getLayoutParams().height = (int) (width * ratio);
    }

    /**
     * 恢复默认布局
     *
     * @param coverView
     */
    public void resetCoverLayout(@NonNull ImageView coverView) {
        int width = coverView.getWidth();
        if (width <= 0) {
            width = getColumnWidth();
        }
        // Restores a square cover, height equal to width.
        coverView.getLayoutParams().height = width;
    }

    @Nullable
    public CommunityMixItemEntity getMixItemData() {
        return mMixItemData;
    }

    private float getImageRatio(@NonNull CommunityImageEntity coverInfo) {
        try {
            // Width and height arrive as strings; a null or non-numeric value throws and falls
            // back to ratio 1.0, a square cover.
            int width = Integer.parseInt(coverInfo.width);
            int height = Integer.parseInt(coverInfo.height);
            return height * 1.0f / width;
        } catch (Exception ignored) {
        }
        return 1.0f;
    }

    void setLikeState(boolean likeState) {
        // Skipping an unchanged state keeps repeated reports of the same state, from the callback
        // or from event 343, from changing likeMount more than once.
        if (mMixItemData != null && mMixItemData.isLike != likeState) {
            mMixItemData.isLike = likeState;
            mMixItemData.likeMount += likeState ? 1 : -1;
            updateUserInfo();
        }
    }

    private CommunityActions getNavigator() {
        // Created lazily only when nothing was assigned to the public field.
        if (navigator == null) {
            navigator = new CommunityActions();
        }
        return navigator;
    }

    private int getColumnWidth() {
        // Two columns with three 4dp gaps: a 1080px screen at 3x density gives (1080 - 36) / 2 =
        // 522px.
        return (DensityUtils2.getScreenWidth(itemView.getContext()) - DensityUtils2.dp2px(4.0f) * 3) / 2;
    }

    private Map<String, Object> getStatParams() {
        // The params are built once per bind, from the data bound at the first call, and reused for
        // every later event until the holder is bound again.
        if (statParams == null) {
            statParams = new HashMap<>();
            if (mItemData != null) {
                statParams.put("tabName", mItemData.getTabName());
            }
            // Keys come only from the parts that are bound; with no mix entity the map holds just
            // tabName.
            if (mMixItemData != null) {
                statParams.put("type", mMixItemData.type);
                statParams.put("uiType", mMixItemData.uiType);
                statParams.put("nid", mMixItemData.nid);
                statParams.put("title", mMixItemData.title);
            }
        }
        return statParams;
    }
}
