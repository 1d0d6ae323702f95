/*
 * Inflates a frame holding a close icon, a close text label and a back icon, and offers setters
 * that show or hide them and attach click listeners. The close setter picks the icon or the text
 * label by whether a title is given. Listeners are attached only when a view is made visible.
 */
package com.baidu.sapi2.views.newlogin.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.passport.sapi2.R;

/*
 * 返回、关闭
 */
public class NewLoginBackLayout extends FrameLayout {

    public ImageView closeView;
    public TextView closeTextView;
    public ImageView backButton;

    public NewLoginBackLayout(@NonNull Context context) {
        super(context);
        initViews();
    }

    public NewLoginBackLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public NewLoginBackLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * All three constructors call this method. A field stays null if the inflated layout lacks the
     * matching id, which is why the setters check for null.
     */
    private void initViews() {
        View.inflate(getContext(), R.layout.layout_sapi_sdk_new_login_back_layout, this);
        closeView = findViewById(R.id.sapi_sdk_new_login_close);
        closeTextView = findViewById(R.id.sapi_sdk_new_login_close_text);
        backButton = findViewById(R.id.sapi_sdk_new_login_back);
    }

    public void setCloseView(String title, int visibility, OnClickListener listener) {
        // A null or empty title drives the icon, and a non-empty title drives the text label. The
        // other close view is left as it was.
        if (TextUtils.isEmpty(title)) {
            if (closeView != null) {
                closeView.setVisibility(visibility);
                // Hiding a view does not clear a listener set earlier; it just isn't replaced.
                if (visibility == VISIBLE) {
                    closeView.setOnClickListener(listener);
                }
            }
        } else {
            if (closeTextView != null) {
                closeTextView.setVisibility(visibility);
                closeTextView.setText(title);
                if (visibility == VISIBLE) {
                    closeTextView.setOnClickListener(listener);
                }
            }
        }
    }

    public void setBackButton(int visibility, OnClickListener listener) {
        if (backButton != null) {
            backButton.setVisibility(visibility);
            if (visibility == VISIBLE) {
                backButton.setOnClickListener(listener);
            }
        }
    }

}
