/*
 * A capture screen that reuses the parent's scanning flow but supplies its own layout and leaves
 * the screen orientation unchanged on resume. After the parent sets up its views, it points the
 * preview field at this layout's own surface view.
 */
package com.baidu.chengpian.newscanmodule.ai.view;

import android.content.Context;
import android.content.Intent;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.qrcodeservicecomponent.zxing.CaptureActivity;

public class AssistantCaptureActivity extends CaptureActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, AssistantCaptureActivity.class);
        context.startActivity(intent);
    }
    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_assistant_capture;
    }

    @Override
    public void setOnResumeScreenOrientation() {
        // 不设置屏幕方向
    }

    @Override
    public void initViews() {
        super.initViews();
        qrSurfaceView = findViewById(R.id.surface_preview_view);
    }
}
