// Stand-in for the FlashPaintKit SDK view com.ixvivik.flashpaintkit.views.PermissionUsageInstructView (not served by any
// registry): a banner telling why a permission is asked. It shows a title and a detail line, or a fixed kind of note
// (1 image picker, 2 audio recording, 3 system image picker), until hidden.
package com.ixvivik.flashpaintkit.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.ixvivik.flashpaintkit.R;
import com.ixvivik.flashpaintkit.utils.AppUtils;

public class PermissionUsageInstructView extends LinearLayout {
    private final TextView titleView;
    private final TextView detailView;

    public PermissionUsageInstructView(Context context) {
        this(context, null);
    }

    public PermissionUsageInstructView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        detailView = new TextView(context);
        addView(titleView);
        addView(detailView);
        setVisibility(View.GONE);
    }

    public void show(String title, String detail) {
        titleView.setText(title);
        detailView.setText(detail);
        setVisibility(View.VISIBLE);
    }

    public void show(int kind) {
        Context context = getContext();
        String app = AppUtils.getAppName(context);
        if (kind == 2) {
            show(context.getString(R.string.record_audio_permission_usage_instruct_title),
                    context.getString(R.string.record_audio_permission_usage_instruct_detail, app));
        } else {
            show(context.getString(R.string.storage_permission_usage_instruct_title),
                    context.getString(R.string.storage_permission_usage_instruct_detail, app));
        }
    }

    public void hide() {
        setVisibility(View.GONE);
    }

    public boolean isShowing() {
        return getVisibility() == View.VISIBLE;
    }
}
