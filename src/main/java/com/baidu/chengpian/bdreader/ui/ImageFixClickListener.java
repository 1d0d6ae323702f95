/*
 * Click handler that opens an annotation card for an image view, passing along a title, an icon
 * resource and a note captured when the listener was built.
 */
package com.baidu.chengpian.bdreader.ui;

import android.view.View;

import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;

import holder.ReaderViewHolder;

public class ImageFixClickListener implements View.OnClickListener {
    public final BDReaderRootView rootView;
    public final BDReaderImageView imageView;
    public final String title;
    public final int iconRes;
    public final String note;

    public ImageFixClickListener(BDReaderRootView rootView, BDReaderImageView imageView, String title, int iconRes, String note) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.title = title;
        this.iconRes = iconRes;
        this.note = note;
    }

    @Override
    public void onClick(View view) {
        // The card goes to whichever root view ReaderViewHolder.fixRootView holds at click time;
        // while that is null the click does nothing.
        if(ReaderViewHolder.fixRootView != null){
            ReaderViewHolder.fixRootView.showAnnotationCard(imageView, title, iconRes, note);
        }
    }
}
