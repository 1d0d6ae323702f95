/*
 * Relays bottom-bar button taps to the dialog's fetchComments, which opens the reply input with
 * the photo album flag off for the input field and on for the picture button.
 */
package com.baidu.cpcommunity.comment.widget;

public class BottomBarListener implements CommunityCommentListBottomBar.OnBtnClickListener {

    private final CommunityCommentListDialog dialog;

    public BottomBarListener(CommunityCommentListDialog dialog) {
        this.dialog = dialog;
    }

    @Override
    public void onInputClick() {
        dialog.fetchComments(false);
    }

    @Override
    public void onAddPicClick() {
        dialog.fetchComments(true);
    }
}
