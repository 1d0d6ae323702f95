package listener;

import android.view.View;

import com.baidu.wkcircle.widget.MyToolsDocTransView;

/**
 * Starts the conversion offered by the third item of a document conversion card.
 */
public class AudioListView implements View.OnClickListener {
    private final MyToolsDocTransView view;
    private final String url;
    private final String targetType;

    public AudioListView(MyToolsDocTransView view, String url, String targetType) {
        this.view = view;
        this.url = url;
        this.targetType = targetType;
    }

    @Override
    public void onClick(View v) {
        MyToolsDocTransView.dispatchItemClick3(view, url, targetType, v);
    }
}
