/*
 * Handles taps on a row's mark flag and ignores them in editing mode or on a quick double tap. A
 * selected flag is unmarked at once; otherwise the flag animation loads first and marking follows.
 */
package com.baidu.datalib.detail.holder;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import app.image.ImageLoader2;

public class FlagClickListener implements View.OnClickListener {

    final DocViewHolder viewHolder;

    public FlagClickListener(DocViewHolder holder) {
        this.viewHolder = holder;
    }

    @Override
    public void onClick(View v) {
        if (viewHolder.editorListener.isEditing() || ClickUtils3.isQuickDoubleTap()) {
            return;
        }

        // The view's selected state, set by bindFlag and updateMarkState, decides the direction.
        boolean isSelected = viewHolder.docFlagView.isSelected();
        if (isSelected) {
            viewHolder.markDoc(false);
        } else {
            ImageLoader2.getInstance().loadResourceWithCallback(
                    viewHolder.itemView.getContext(), R.drawable.ic_doc_flag_animation,
                    viewHolder.docFlagView, new FlagAnimationCallback(this));
        }
    }
}
