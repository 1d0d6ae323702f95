package folder.detail.ui;

import android.view.View;

import com.baidu.datalib.detail.view.FolderDetailEmptyView;

/**
 * Hands every tap on the empty view's button to the view's own handler.
 */
public final class EmptyButtonClickListener implements View.OnClickListener {
    public final FolderDetailEmptyView emptyView;

    public EmptyButtonClickListener(FolderDetailEmptyView emptyView) {
        this.emptyView = emptyView;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        this.emptyView.handleButtonClick(view);
    }
}
