/*
 * Click listener that holds a recommend doc item, the recommendation data for one row, and that
 * row's position, all fixed at construction.
 */
package folder.detail.ui;

import android.view.View;

import com.baidu.datalib.detail.view.FolderDetailRecommendDocItem;
import com.baidu.datalib.list.entity.RecommendResponse;

public final class RecommendDocClickListener implements View.OnClickListener {
    public final FolderDetailRecommendDocItem docItem;
    public final RecommendResponse.Data.RecommendDataItem dataItem;
    public final int position;

    public RecommendDocClickListener(FolderDetailRecommendDocItem folderDetailRecommendDocItem, RecommendResponse.Data.RecommendDataItem recommendDataItem, int position) {
        this.docItem = folderDetailRecommendDocItem;
        this.dataItem = recommendDataItem;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Forwards the stored data and position together with the tapped view, so clicks on
        // different rows report their own data without any lookup at click time.
        this.docItem.onItemClick(this.dataItem, this.position, view);
    }
}
