package listener;

import android.view.View;

import com.baidu.wkcircle.widget.MyToolsDocTransView;

/**
 * Starts the conversion offered by the first item of a document conversion card.
 */
public class AudioListPresenterContract implements View.OnClickListener {
    private final MyToolsDocTransView view;
    private final String url;
    private final String targetType;

    public AudioListPresenterContract(MyToolsDocTransView view, String url, String targetType) {
        this.view = view;
        this.url = url;
        this.targetType = targetType;
    }

    @Override
    public void onClick(View v) {
        MyToolsDocTransView.dispatchItemClick1(view, url, targetType, v);
    }
}
