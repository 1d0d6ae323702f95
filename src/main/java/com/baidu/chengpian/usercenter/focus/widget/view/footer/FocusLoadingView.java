/*
 * Loading view that inflates a layout with a loading image and a text label, then asks the image
 * to lay out again once its message queue runs. Both constructors call setupView after setting the
 * context field, because it inflates through that field. Afterwards callers can change the
 * background color by resource id or show a message.
 */
package com.baidu.chengpian.usercenter.focus.widget.view.footer;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.uniformcomponent.ui.widget.WenkuCommonLoadingView;
import com.baidu.chengpian.usercenter.R;
import com.baidu.chengpian.usercenter.focus.widget.view.listener.ILoadingListener;

public class FocusLoadingView extends RelativeLayout implements ILoadingListener {
    public Context context;
    public WenkuCommonLoadingView loadingImage;
    public WKTextView loadingText;
    public View contentRoot;

    /**
     * Bound to the main looper, so anything posted to it runs on the UI thread.
     */
    public Handler handler = new Handler(Looper.getMainLooper());

    public FocusLoadingView(Context context) {
        super(context);
        this.context = context;
        setupView();
    }

    public FocusLoadingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context = context;
        setupView();
    }

    public void setLoadingColorBg(int resId) {
        // resId must name a color resource; Resources.getColor resolves it before it is set as the
        // root's background.
        contentRoot.setBackgroundColor(getResources().getColor(resId));
    }

    public void setLoadingText(String text) {
        loadingText.setVisibility(VISIBLE);
        loadingText.setText(text);
    }

    private void setupView() {
        View inflateView = LayoutInflater.from(context).inflate(R.layout.layout_focus_loading, this);
        contentRoot = inflateView.findViewById(R.id.focus_loading_root);
        loadingImage = (WenkuCommonLoadingView) inflateView.findViewById(R.id.focus_loading_img);
        loadingImage.setLoadingColor(Color.parseColor("#26c1c1c1"),Color.parseColor("#c1c1c1"));
        final FocusLoadingView focusLoadingView = this;
        // View.post queues the relayout task for the UI thread instead of running it now, so the
        // request happens after this constructor returns.
        inflateView.post(new LayoutRefreshTask(focusLoadingView));
        loadingText = (WKTextView) inflateView.findViewById(R.id.focus_loading_img_text);
    }


}
