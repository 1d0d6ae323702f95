/*
 * Click listener that holds one choiceness view and the position fixed at construction, so each
 * bound item reports its own index to that view.
 */
package folder.detail.ui;

import android.view.View;

import com.baidu.datalib.detail.view.FolderDetailEmbedChoicenessView;

public final class ChoicenessClickListener implements View.OnClickListener {
    public final FolderDetailEmbedChoicenessView choicenessView;
    public final int position;

    public ChoicenessClickListener(FolderDetailEmbedChoicenessView folderDetailEmbedChoicenessView, int position) {
        this.choicenessView = folderDetailEmbedChoicenessView;
        this.position = position;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Passes on the tapped view as well as the stored position.
        this.choicenessView.onChoicenessClick(this.position, view);
    }
}
