package listener;

import android.view.View;

import com.baidu.wkcircle.widget.MyToolsDocTransView;

/**
 * Starts the conversion offered by the second item of a document conversion card.
 */
public class ItemClickListener implements View.OnClickListener {
    private final MyToolsDocTransView view;
    private final String url;
    private final String targetType;

    public ItemClickListener(MyToolsDocTransView view, String url, String targetType) {
        this.view = view;
        this.url = url;
        this.targetType = targetType;
    }

    @Override
    public void onClick(View v) {
        MyToolsDocTransView.dispatchItemClick2(view, url, targetType, v);
    }
}
