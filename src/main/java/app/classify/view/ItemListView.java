/*
 * Callbacks a list screen implements to show or hide loading and empty states and to receive new
 * items.
 */
package app.classify.view;

import com.baidu.chengpian.uniformcomponent.model.WenkuItem;

import java.util.List;

public interface ItemListView {
    void showLoadingView();

    void hideLoadingView();

    void showEmptyView();

    void updateData(List<WenkuItem> list);

    void hideEmptyView();
}
