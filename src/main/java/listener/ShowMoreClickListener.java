package listener;

import android.view.View;

import com.baidu.chengpian.bdreader.ui.widget.ReaderRecommendView;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;

/**
 * The "more" line of a reader recommendation: a tap hides it and loads the next recommendations.
 */
public class ShowMoreClickListener implements View.OnClickListener {
    private final ReaderRecommendView view;
    private final DocShopRecommendEntity.RecommItem item;

    public ShowMoreClickListener(ReaderRecommendView view, DocShopRecommendEntity.RecommItem item) {
        this.view = view;
        this.item = item;
    }

    @Override
    public void onClick(View clickedView) {
        ReaderRecommendView.hideMoreViewOf(view, item, clickedView);
    }
}
