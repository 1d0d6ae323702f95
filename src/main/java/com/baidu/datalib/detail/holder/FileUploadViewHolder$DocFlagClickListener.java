/*
 * Click handler for a file row's flag icon. It acts only outside edit mode and ignores quick
 * repeat taps. The icon's selected state, set by the holder, picks the branch: an unselected flag
 * loads the animation into the icon and marks only after that load, while a selected flag sends
 * the unmark request at once.
 */
package com.baidu.datalib.detail.holder;

import android.view.View;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import app.image.ImageLoader2;

public class FileUploadViewHolder$DocFlagClickListener implements View.OnClickListener{

        public final FileUploadViewHolder viewHolder;

        public FileUploadViewHolder$DocFlagClickListener(FileUploadViewHolder viewHolder) {
            this.viewHolder = viewHolder;
        }

        @Override
        public void onClick(View v) {
            if (!FileUploadViewHolder.getEditorListener(viewHolder).isEditing()&&!ClickUtils3.isQuickDoubleTap()){
                //若要添加标记，那么应该播放标记动画；反标记就不需要播放动画了
                if (!FileUploadViewHolder.getDocFlagView(viewHolder).isSelected()){
                    // The mark request is sent only from the animation callback, so marking waits
                    // on this load.
                    ImageLoader2.getInstance().loadResourceWithCallback(
                            viewHolder.itemView.getContext(),
                            R.drawable.ic_doc_flag_animation,
                            FileUploadViewHolder.getDocFlagView(viewHolder),
                            new FileUploadViewHolder$DocFlagClickListener$DocFlagAnimationListener(this));

                }else {//反标记,直接调用标记方法，true和false标识状态
                        FileUploadViewHolder.applyMarkChange(viewHolder, false);
                    }

                }

            }
}
