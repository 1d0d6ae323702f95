/*
 * Shows three count values (publish, like, same) in a dialog with a transparent window background,
 * closed by its confirm button or its empty area. The counts are fixed at construction and written
 * into the views in onCreate. The outside-cancel flag is also read only in onCreate, so it must be
 * set before the first show.
 */
package com.baidu.cp.user.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.cp.R;

public class CpNewWorksLikesCountDialog extends Dialog {

    public WKTextView publishCountView;
    public WKTextView likeCountView;
    public WKTextView sameCountView;
    public WKTextView confirmButton;
    public View emptyView;
    public ImageView avatarView;

    public boolean cancelableOnOutside = true;

    public String publishCount;
    public String likeCount;
    public String sameCount;

    public CpNewWorksLikesCountDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        publishCount = "0";
        likeCount = "0";
        sameCount = "0";
    }

    public CpNewWorksLikesCountDialog(@NonNull Context context, String publishCount, String likeCount, String sameCount) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.TransparentDialog);
        // TextUtils.isEmpty treats null as empty, so both null and "" display as 0.
        this.publishCount = TextUtils.isEmpty(publishCount) ? "0" : publishCount;
        this.likeCount = TextUtils.isEmpty(likeCount) ? "0" : likeCount;
        this.sameCount = TextUtils.isEmpty(sameCount) ? "0" : sameCount;
    }

    /**
     * Passing false makes onCreate call setCancelable(false), which blocks dismissal by the back
     * key and by touching outside. Calling this after the first show has no effect, and passing
     * true never calls setCancelable(true).
     */
    public void notCancelOutside(boolean cancelableOnOutside) {
        this.cancelableOnOutside = cancelableOnOutside;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.view_new_my_works_likes_count_dialog);
        avatarView = findViewById(R.id.iv_avatar);
        publishCountView = findViewById(R.id.tv_publish_count);
        likeCountView = findViewById(R.id.tv_like_count);
        sameCountView = findViewById(R.id.tv_same_count);
        confirmButton = findViewById(R.id.btn_confirm);
        emptyView = findViewById(R.id.v_empty);

        publishCountView.setText(publishCount);
        likeCountView.setText(likeCount);
        sameCountView.setText(sameCount);

        Window window = getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }

        confirmButton.setOnClickListener(view -> onConfirmClick(view));
        // Both views dismiss the dialog even when it is not cancelable, so they remain the way to
        // close it.
        emptyView.setOnClickListener(view -> onEmptyClick(view));

        if (!cancelableOnOutside) {
            setCancelable(false);
        }
    }

    @Override
    public void dismiss() {
        // Any Throwable from the base dismiss is printed and swallowed, so callers, including both
        // click handlers, never see it.
        try {
            super.dismiss();
        } catch (Throwable throwable) {
            throwable.printStackTrace();
        }
    }

    public final void onEmptyClick(View view) {
        dismiss();
    }

    public final void onConfirmClick(View view) {
        dismiss();
    }
}
