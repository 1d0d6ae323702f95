/*
 * Shows a circle's avatar, name and summary beside one icon button whose image and click action
 * depend on whether the user is already in the circle. bindData fills the child views, stores the
 * listener, tags the icon with the bound item and logs an exposure event. A click either routes to
 * the circle or sends a join request. JoinCallback reads this view's icon and listener through the
 * static accessors. After a successful join it sets the item's flag and redraws the icon, so the
 * next click takes the routing path.
 */
package com.baidu.wkcircle.dynamiccollect.view.widget;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.dynamiccollect.entity.CircleDynamicCollectResponse;
import com.baidu.wkcircle.dynamiccollect.listener.CircleJoinListener;

import network.NetworkClient;

import request.NotificationHelper;

import services.ServiceLocator;

import imageloader.ImageLoader;

public class CircleDynamicCollectCircleInfoView extends FrameLayout {

    public ImageView circleImageView;
    public TextView circleNameView;
    public TextView circleDescView;
    public ImageView joinIconView;
    /**
     * Replaced on every bindData call and read by JoinCallback after a successful join; it may be
     * null, which the callback checks.
     */
    public CircleJoinListener joinListener;

    public CircleDynamicCollectCircleInfoView(@NonNull Context context) {
        this(context, null);
    }

    public CircleDynamicCollectCircleInfoView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);

        initViews();
    }

    private void initViews() {
        // Inflates into this FrameLayout itself, so the findViewById lookups below work only after
        // this call.
        LayoutInflater.from(getContext()).inflate(R.layout.cirlce_dynamic_collect_circle_info_view, this);
        circleImageView = findViewById(R.id.circle_img_iv);
        circleNameView = findViewById(R.id.circle_name_tv);
        circleDescView = findViewById(R.id.circle_desc_tv);
        joinIconView = findViewById(R.id.circle_join_iv);
    }

    public void bindData(CircleDynamicCollectResponse.CircleDynamicCollect collect, CircleJoinListener joinListener) {
        this.joinListener = joinListener;
        ImageLoader.getInstance().displayImage(getContext(), collect.mCircleHeadicon, circleImageView);
        circleNameView.setText(collect.mCircleName);
        circleDescView.setText(collect.mCircleSummary);
        updateJoinIcon(collect);
        // The tag is the same object the click lambda captures; JoinCallback compares against it
        // to tell whether this view still shows the item it joined.
        joinIconView.setTag(collect);
        joinIconView.setOnClickListener(view -> onJoinButtonClick(collect, view));

        // btnType is "jinru" when mIsInCircle is 1 and "jiaru" for any other value, matching the
        // icon that updateJoinIcon chose.
        BdStatisticsService.getInstance().addAct("6840", "act_id", "6840", "quanziID", collect.mCircleId,
                                    "dongtaiID", collect.mDynamicId, "btnType", collect.mIsInCircle == 1 ? "jinru" : "jiaru");
    }

    private void onJoinButtonClick(CircleDynamicCollectResponse.CircleDynamicCollect collect, View view) {
        if (ClickUtils.isFastDoubleClick()) {
            return;
        }
        String actName;
        // Reads the flag from the icon's tag, which holds the bound item. JoinCallback sets that
        // item's mIsInCircle to 1 on success, so after a join the next click routes instead of
        // joining again.
        CircleDynamicCollectResponse.CircleDynamicCollect curCollect = (CircleDynamicCollectResponse.CircleDynamicCollect) view.getTag();
        if (curCollect.mIsInCircle == 1) {
            String url = "bdchengpian://chengpian/operation?type=182&circleId=" + collect.mCircleId + "&from=collectTab";
            // The cast requires the view's context to be an Activity; any other context throws
            // ClassCastException.
            ServiceLocator.getInstance().getRouter().route((Activity) getContext(), url);
            actName = "jinru";
        } else {
            joinCircle(collect);
            actName = "jiaru";
        }

        // Logged for both branches with the action actually taken, but not when the
        // fast-double-click check returned early.
        BdStatisticsService.getInstance().addAct("6830", "act_id", "6830", "quanziID", collect.mCircleId,
                                    "dongtaiID", collect.mDynamicId, "btnType", actName);
    }

    private void joinCircle(CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        NotificationHelper helper = new NotificationHelper(collect.mCircleId);
        // The request is asynchronous; the icon and the flag change only later, in
        // JoinCallback.onSuccess.
        NetworkClient.getInstance().sendRequest(helper.buildUrl(), helper.buildParams(), new JoinCallback(this, collect));
    }

    private void updateJoinIcon(CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        if (collect.mIsInCircle == 1) {
            joinIconView.setImageResource(R.mipmap.collect_circle_enter);
        } else {
            joinIconView.setImageResource(R.mipmap.collect_circle_join);
        }
    }

    // Accessors used by JoinCallback
    public static ImageView getJoinIconView(CircleDynamicCollectCircleInfoView view) {
        return view.joinIconView;
    }

    /**
     * Lets JoinCallback run the private updateJoinIcon on a given view.
     */
    public static void refreshJoinIcon(CircleDynamicCollectCircleInfoView view,
                                       CircleDynamicCollectResponse.CircleDynamicCollect collect) {
        view.updateJoinIcon(collect);
    }

    public static CircleJoinListener getJoinListener(CircleDynamicCollectCircleInfoView view) {
        return view.joinListener;
    }
}
