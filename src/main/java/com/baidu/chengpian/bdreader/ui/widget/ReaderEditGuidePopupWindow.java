/*
 * Shows a full-width popup that plays a guide video under an anchor view and passes taps on its
 * body to a caller's listener. The constructor inflates the layout and wires RootClickListener to
 * the root view and CloseClickListener to the close button. showWithGuide then displays the
 * window, stores the listener and starts a video download; its VideoLoadCallback sizes and plays
 * the video. The static getters let those helper classes read the window's video view, listener
 * and context.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import com.baidu.chengpian.readermodule.R;
import com.baidu.searchbox.afx.AlphaVideo;

import services.ServiceLocator;

/**
 * 编辑引导
 */
public class ReaderEditGuidePopupWindow extends PopupWindow {

    public AlphaVideo videoView;

    public Context context;

    public RelativeLayout rootView;
    public ImageView closeButton;
    /**
     * Only showWithGuide sets this, so taps that come before that call find it null and
     * RootClickListener skips them.
     */
    public OnEditGuideClickListener clickListener;

    public ReaderEditGuidePopupWindow(Context context) {
        super(context);

        init(context);
    }

    public static OnEditGuideClickListener getClickListener(ReaderEditGuidePopupWindow window) {
        return window.clickListener;
    }

    public static AlphaVideo getVideoView(ReaderEditGuidePopupWindow window) {
        return window.videoView;
    }

    public static Context getHostContext(ReaderEditGuidePopupWindow window) {
        return window.context;
    }

    private void init(Context context) {
        this.context = context;

        View contentView = LayoutInflater.from(context).inflate(R.layout.view_reader_edit_guide_popup, null);
        setContentView(contentView);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        setOutsideTouchable(false);
        videoView = contentView.findViewById(R.id.reader_edit_guide_afx);

        rootView = contentView.findViewById(R.id.root_view);
        rootView.setOnClickListener(new RootClickListener(this));

        closeButton = contentView.findViewById(R.id.reader_edit_guide_close_btn);
        closeButton.setOnClickListener(new CloseClickListener(this));
    }

    public void showWithGuide(View anchor, int xOff, int yOff, int gravity,
                              OnEditGuideClickListener clickListener) {
        // Any exception from showing the window or starting the download is swallowed. If showing
        // fails, the listener is not stored and no download starts.
        try {
            super.showAsDropDown(anchor, xOff, yOff, gravity);
            this.clickListener = clickListener;
            String url = "https://media.example/v1/na/app/afx_8240_reader_edit_guide_new-1688989903500.mp4";
            ServiceLocator.getInstance().getFileDownloader().download(context, url, new VideoLoadCallback(this, url));
        } catch (Exception ignored) {
        }

    }

    public interface OnEditGuideClickListener {
        void onGuideClick();
    }
}
