package i5;

import android.widget.PopupWindow;

import com.baidu.chengpian.bdreader.ui.widget.ReaderRecommendFeaturesShareView;

/**
 * Closes the share window once one of its share targets was picked.
 */
public class ShareItemClickListener implements ReaderRecommendFeaturesShareView.ReaderRecommendFeaturesShareViewClickListener {
    private final PopupWindow window;

    public ShareItemClickListener(PopupWindow window) {
        this.window = window;
    }

    @Override
    public void onItemClick() {
        if (window != null && window.isShowing()) {
            window.dismiss();
        }
    }
}
