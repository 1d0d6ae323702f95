/*
 * Binds one diamond entry, an icon with a title, into a RecyclerView row and turns taps on it into
 * a statistics event plus a navigation jump. The constructor looks up the row's views once;
 * bindData fills them from a MelviRelDiamondEntity and installs a click listener holding that
 * entity. onDiamondClick forwards to handleClick. That method reports event 10462 and then asks
 * the shelf manager to jump to the entity's target, but only while the holder's context is an
 * Activity that is not gone.
 */
package com.baidu.cpmilletcircle.holder;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.MelviRelDiamondEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.Interceptable;

import stats2.ProtocolManager;

import app.account.ServiceRegistry;

public class MelviRelDiamondHolder extends RecyclerView.ViewHolder {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ConstraintLayout clDiamondLayout;
    public Context context;
    public ImageView iconView;
    public TextView titleView;

    /**
     * The Context is kept for click handling, which only acts when it is an Activity.
     */
    public MelviRelDiamondHolder(@NonNull View view, Context context) {
        super(view);
        this.clDiamondLayout = (ConstraintLayout) view.findViewById(R.id.cl_diamond_item);
        this.iconView = (ImageView) view.findViewById(R.id.iv_diamond_item_icon);
        this.titleView = (TextView) view.findViewById(R.id.tv_diamond_item_title);
        this.context = context;
    }

    public void bindData(MelviRelDiamondEntity melviRelDiamondEntity) {
        Interceptable interceptable = $ic;
        // A null entity returns early, leaving the previous row content and listener in place.
        if (interceptable == null || interceptable.invokeL(1048577, this, melviRelDiamondEntity) == null) {
            if (melviRelDiamondEntity == null) {
                return;
            }
            TextView textView = this.titleView;
            if (textView != null) {
                textView.setText(melviRelDiamondEntity.name);
            }
            String imageUrl = melviRelDiamondEntity.imageUrl;
            // An empty URL skips loading, so a recycled row keeps whatever icon it showed before.
            if (!TextUtils.isEmpty(imageUrl) && this.iconView != null) {
                ProtocolManager.getInstance().getImageLoader().loadImage(this.iconView, imageUrl);
            }
            ConstraintLayout constraintLayout = this.clDiamondLayout;
            if (constraintLayout != null) {
                // A new listener is installed on every bind, so a recycled row always clicks
                // through with the entity bound last.
                constraintLayout.setOnClickListener(new DiamondClickListener(this, melviRelDiamondEntity));
            }
        }
    }

    /**
     * Static entry point that runs handleClick on the given holder with that holder's context.
     */
    public static void onDiamondClick(MelviRelDiamondHolder holder, MelviRelDiamondEntity melviRelDiamondEntity, View view) {
        holder.handleClick(melviRelDiamondEntity, view);
    }

    public final void handleClick(MelviRelDiamondEntity melviRelDiamondEntity, View view) {
        Context context = this.context;
        // A non-Activity context makes the click do nothing: no event and no jump.
        if (context instanceof Activity) {
            Activity activity = (Activity) context;
            if (ActivityUtil.isActivityGone(activity)) {
                return;
            }
            // The event is sent before the jump, so it is recorded even if navigation then leaves
            // the screen.
            BdStatisticsService.getInstance().sendEvent("10462", "act_id", "10462", "name", melviRelDiamondEntity.name);
            ServiceRegistry.getInstance().getShelfManager().jumpTo(activity, melviRelDiamondEntity.jumpTarget);
        }
    }
}
