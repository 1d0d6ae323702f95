/*
 * Base RecyclerView holder for community feed cards: bindData stores the item, calls overridable
 * update hooks in a fixed order and sends a one-time exposure statistic, while click handlers open
 * posts or tags and send likes. Each holder registers a LikeSyncHandler for event type 343 at
 * construction and on every bind, and onRecycled removes it, so the like state of whichever post
 * the holder shows follows likes made elsewhere. Like changes go through updateLikeState, which
 * both the sync handler and PraiseResultCallback reach via applyLikeState. The cover helpers size
 * an ImageView from the image's height/width ratio, based on a two-column card width.
 */
package com.baidu.cp.tab.redesigned.holder;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.cp.tab.redesigned.entity.CommunityTabItem;

import app.account.ServiceRegistry;
import app.callback.CommunityActions;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import stats2.ProtocolManager;
import stats3.StatisticsLogger;

public class MainTabListBaseViewHolder extends RecyclerView.ViewHolder {

    public CommunityTabItem mItemData;
    public CommunityMixItemEntity mRawData;
    @Nullable
    public CommunityActions actionHelper;
    public String mFrom;
    // statistics params
    public Map<String, Object> statParams;

    /**
     * One handler per holder, bound to this instance; the same object is added and removed, so the
     * dispatcher can match it on removal.
     */
    public EventHandler eventHandler = new LikeSyncHandler(this);

    public MainTabListBaseViewHolder(@NonNull View itemView) {
        super(itemView);

        EventDispatcher.getInstance().addEventHandler(343, eventHandler);
    }

    /**
     * Re-adding the handler here restores it after onRecycled removed it; removing first means a
     * holder rebound without recycling is not added on top of its existing registration.
     */
    public void bindData(@NonNull CommunityTabItem itemData) {
        // clear old bind
        EventDispatcher.getInstance().removeEventHandler(343, eventHandler);
        // bind new
        EventDispatcher.getInstance().addEventHandler(343, eventHandler);

        mItemData = itemData;
        if (mItemData.getItem() != null) {
            mRawData = mItemData.getItem();
        }
        updateImageCover();// 图片更新
        updateHotComment();
        updateTitle();
        updateTags();
        updateUserInfo();

        CommunityTabItem boundItem = mItemData;
        // The pending flag is set before logging, so each CommunityTabItem logs its exposure at
        // most once even when rebound after scrolling; sources other than "userCenter" and "main"
        // only set the flag.
        if (!boundItem.pending && mRawData != null) {
            boundItem.pending = true;

            // Null tag entries are skipped, and the collected names are sent as a JSON array
            // string.
            List<String> tags = new ArrayList<>();
            List<CommunityTagV2Entity> tagListV2 = mRawData.tagListV2;
            if (tagListV2 != null) {
                for (CommunityTagV2Entity entity : tagListV2) {
                    if (entity != null) {
                        tags.add(entity.tagContext);
                    }
                }
            }
            String topicName = "";
            // The topic name prefers the recommendation text when recStatus is non-zero and the
            // text is non-empty, then the first tagListV3 entry's text, else it stays empty.
            if (mRawData.recInfo != null && mRawData.recInfo.recStatus != 0 && !TextUtils.isEmpty(mRawData.recInfo.recText)) {
                topicName = mRawData.recInfo.recText;
            } else {
                if (mRawData.tagListV3 != null && !mRawData.tagListV3.isEmpty() && mRawData.tagListV3.get(0) != null) {
                    topicName = mRawData.tagListV3.get(0).tagContext;
                }
            }
            if ("userCenter".equals(mFrom)) {
                String topId = "0";
                String nid = mItemData != null && mItemData.getItem() != null ? mItemData.getItem().nid : "";
                StatisticsLogger.logIdSelect(topId, nid);
            } else if ("main".equals(mFrom)) {
                // hasHotComment is 1 only when hotCommentsTop holds at least one entry.
                BdStatisticsService.getInstance().sendEventWithParams("10311", buildStatParams(),
                        "act_id",
                        "10311",
                        "likeCount", mRawData.likeMount,
                        "commentCount", mRawData.commentMount,
                        "hasHotComment", mRawData.hotCommentsTop == null || mRawData.hotCommentsTop.isEmpty() ? 0 : 1,
                        "tags",JSON.toJSONString(tags),
                        "topicName", topicName,
                        "tabName",mItemData != null ? mItemData.getTabName() : "",
                        "source", JSON.toJSONString(mRawData.recallSource));
            }
        }
    }

    public void onRecycled() {
        EventDispatcher.getInstance().removeEventHandler(343, eventHandler);
    }

    // =============================================================
    // 动作相关，由具体subclass承载
    // =============================================================
    public void updateImageCover() {

    }

    public void updateGuideView(boolean isVisible) {

    }

    public void updateHotComment() {

    }

    public void updateTitle() {

    }

    public void updateTags() {

    }

    /**
     * Empty hooks for subclasses. bindData calls the update methods in the order cover, hot
     * comment, title, tags, user info, and updateUserInfo is also rerun after each like change, so
     * like counts belong there.
     */
    public void updateUserInfo() {

    }

    /**
     * Static entry point used by LikeSyncHandler and PraiseResultCallback to route like changes
     * through updateLikeState.
     */
    public static void applyLikeState(MainTabListBaseViewHolder holder, boolean likeState) {
        holder.updateLikeState(likeState);
    }

    /**
     * Acts only on a real change, so a repeated or echoed event never counts twice: isLike false
     * with likeMount 5 becomes true with 6, and a second true leaves it at 6.
     */
    public final void updateLikeState(final boolean likeState) {
        if (mRawData != null && mRawData.isLike != likeState) {
            mRawData.isLike = likeState;
            mRawData.likeMount += likeState ? 1 : -1;

            updateUserInfo();
        }
    }

    /**
     * Does nothing unless item data is bound and the view's context is an Activity, which
     * openMixItem takes; the 10305 statistic goes out only for the "main" source.
     */
    public void handleUserAvatarClicked() {
        if (mItemData != null && itemView != null && itemView.getContext() instanceof Activity) {
            getActionHelper().openMixItem((Activity) itemView.getContext(), mRawData, getPageSource());
            if ("main".equals(mFrom)) {
                BdStatisticsService.getInstance().sendEventWithParams("10305",
                        buildStatParams(),
                        "act_id",
                        "10305"
                );
            }
        }
    }

    /**
     * Guarded against quick double taps. Only the first tagListV3 entry is opened, and the 10306
     * statistic is still sent, with an empty topic name, when no tag exists.
     */
    public void doBrowseCommunityTag() {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        String topicName = "";
        if (mRawData != null && mRawData.tagListV3 != null && !mRawData.tagListV3.isEmpty()) {
            CommunityTagV2Entity tag = mRawData.tagListV3.get(0);
            if (tag != null) {
                topicName = tag.tagContext;
            }
            if (itemView.getContext() instanceof Activity) {
                getActionHelper().openTag((Activity) itemView.getContext(), tag, getPageSource());
            }
        }
        if (mItemData != null && "main".equals(mFrom)) {
            BdStatisticsService.getInstance().sendEventWithParams("10306", buildStatParams(),
                    "act_id", "10306",
                    "topicName", topicName);
        }
    }

    /**
     * Logged-out users get a login dialog and nothing else. Otherwise the request is built from
     * the pre-toggle state ("2" when already liked, "1" when not) and the local state flips at
     * once; PraiseResultCallback flips it back if the request fails.
     */
    public void doReqPostPraise() {
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
            if (itemView.getContext() instanceof Activity) {
                ServiceRegistry.getInstance().getShelfManager().showLoginDialog((Activity) itemView.getContext());
            }
            return;
        }

        if (mRawData != null && mRawData.nid != null) {
            CommunityActions actions = new CommunityActions();
            actions.likePost(mRawData.isLike ? "2" : "1", mRawData.nid, new PraiseResultCallback(this));
            updateLikeState(!mRawData.isLike);
        }
        if (mItemData != null && "main".equals(mFrom)) {
            BdStatisticsService.getInstance().sendEventWithParams("10307", buildStatParams(),
                    "act_id", "10307",
                    "homeSId", 1);
        }
    }

    /**
     * 双列布局下的默认封面宽度
     */
    public final int getDefaultCoverWidth() {
        // Two equal columns with three 4dp gaps: a 1080 px screen at 3x density gives (1080 -
        // 3*12) / 2 = 522 px.
        return (DeviceUtils2.getScreenWidth(itemView.getContext()) - 3 * DeviceUtils2.dpToPxGlobal(4.f)) / 2;
    }

    /**
     * 根据宽高比调整封面大小，宽高比确定后由{@link #getAspectRatio(CommunityImageEntity)}提供。
     * 此处仅做限定：
     *      (1) 封面最大高度为最小宽度的1.5倍；(2) 封面的最小高度等于最小宽度
     * @param imageView 封面展示的ImageView
     * @param imgEntity 封面实体对象
     */
    public void adjustCoverLayout(@NonNull ImageView imageView, @NonNull CommunityImageEntity imgEntity) {
        // 针对特殊情况进行缩放，超大或超小
        float aspectRatio = getAspectRatio(imgEntity);
        // Ratios outside 1.0 to 1.5 are cropped, because the height below is clamped to that range
        // and FIT_XY would stretch them; ratios in range fill the view exactly.
        if (aspectRatio < 1.0f || aspectRatio > 1.5f) {
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        } else {
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
        }
        // 调整限定高度
        aspectRatio = Math.max(1.0f, Math.min(1.5f, aspectRatio));

        // Before the first layout getWidth() is 0, so the computed column width is used; width 522
        // with an 800x1600 image (ratio 2.0, clamped to 1.5) gives a height of 783.
        int imageWidth = imageView.getWidth();
        if (imageWidth <= 0) {
            // 进行对齐布局的宽度计算
            imageWidth = getDefaultCoverWidth();
        }

        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = (int) (imageWidth * aspectRatio);
    }

    /**
     * 回归原样式。
     */
    public void resetCoverLayout(@NonNull ImageView imageView) {
        // Restores a square cover: the height equals the current width, or the default column
        // width before layout.
        int imageWidth = imageView.getWidth();
        if (imageWidth <= 0) {
            // 进行对齐布局的宽度计算
            imageWidth = getDefaultCoverWidth();
        }
        ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
        layoutParams.height = imageWidth;
    }

    /**
     * 封面图片的宽高比。按比例进行动态调整时使用，宽高比确定策略应与{@link #adjustCoverLayout(ImageView, CommunityImageEntity)}保持统一。
     */
    public final float getAspectRatio(@NonNull CommunityImageEntity imgEntity) {
        // The ratio is height over width, so "600" and "900" give 1.5; unparsable or null strings
        // and a zero width fall back to 1.0.
        float scale = 1.0f;
        try {
            int width = Integer.parseInt(imgEntity.width);
            int height = Integer.parseInt(imgEntity.height);
            scale = width != 0 ? (height * 1.0f / width) : scale;
        } catch (Exception e) {
            //ignore
        }
        return scale;
    }

    @Nullable
    public CommunityMixItemEntity getMixItemData() {
        return mRawData;
    }

    /**
     * Maps mFrom to the page source passed with open actions: "mine" and "userCenter" get their
     * own names, and anything else, including null, is treated as the list.
     */
    public final String getPageSource() {
        if ("mine".equals(mFrom)) {
            return "myHome";
        }
        if ("userCenter".equals(mFrom)) {
            return "profile";
        }
        return "CommunityList";
    }

    /**
     * Created lazily on first use when none was assigned; doReqPostPraise builds its own
     * CommunityActions instead.
     */
    private CommunityActions getActionHelper() {
        if (actionHelper == null) {
            actionHelper = new CommunityActions();
        }
        return actionHelper;
    }

    /**
     * Builds a new map on every call and also stores it in statParams, replacing the previous one;
     * item fields are added only when the matching data is bound.
     */
    public final Map<String, Object> buildStatParams() {
        statParams = new HashMap<>();
        if (mItemData != null) {
            statParams.put("tabName", mItemData.getTabName());
        }
        if (mRawData != null) {
            statParams.put("type", mRawData.type);
            statParams.put("uiType", mRawData.uiType);
            statParams.put("nid", mRawData.nid);
            statParams.put("title", mRawData.title);
        }
        return statParams;
    }
}
