/*
 * Fills one entry row with a title and an image, and makes the row clickable when the holder was
 * built with an Activity context. A click logs a statistics event carrying the entry's title. It
 * then asks the shelf manager from the service registry to open the entry's target URL in that
 * Activity. Views are looked up once in the constructor, and bindData tolerates a null entity and
 * missing views.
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
import com.baidu.cpmilletcircle.R;
import com.baidu.cpmilletcircle.entity.MelviRelEntryEntity;

import app.image.ImageLoader2;
import app.account.ServiceRegistry;

/**
 * 小米圈业务入口ViewHolder
 */
public class MelviRelEntryHolder extends RecyclerView.ViewHolder {

    public ConstraintLayout layout;
    public ImageView icon;
    public TextView title;
    public Context context;

    public MelviRelEntryHolder(@NonNull View itemView, Context context) {
        super(itemView);
        this.layout = itemView.findViewById(R.id.cl_entry_item);
        this.icon = itemView.findViewById(R.id.iv_entry_item_icon);
        this.title = itemView.findViewById(R.id.tv_entry_item_title);
        this.context = context;
    }

    public void bindData(MelviRelEntryEntity entity) {
        if (entity == null) {
            return;
        }

        if (title != null) {
            title.setText(entity.title);
        }

        String picUrl = entity.picUrl;
        // A null or empty URL skips loading, so the icon is not changed.
        if (!TextUtils.isEmpty(picUrl) && icon != null) {
            ImageLoader2.getInstance().loadUrl(icon.getContext(), picUrl, icon);
        }

        // openEntry casts the context to Activity, so the listener is attached only when that cast
        // holds; otherwise the row has no click action. Each bind sets a new listener, so it uses
        // the entity bound last.
        if (layout != null && context instanceof Activity) {
            layout.setOnClickListener(v -> openEntry(entity, v));
        }
    }

    public final void openEntry(MelviRelEntryEntity entity, View view) {
        BdStatisticsService.getInstance().addEvent(
                "10462",
                "act_id", "10462",
                "feature", entity.title
        );
        // Requires the Activity context checked in bindData before the listener was attached.
        ServiceRegistry.getInstance().getShelfManager().openUrl((Activity) context, entity.targetUrl);
    }
}
