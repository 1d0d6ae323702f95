/*
 * Grid cell for a picture or video already chosen for the post. Tapping the image reports the
 * bound media through onPictureClick, and tapping the delete icon reports the stored position
 * through onDeleteClick. bindData loads the cover, rounds its corners, shows a play badge for
 * video types and sets the delete icon's visibility. Position is refreshed only by bindData, so
 * after items shift a delete click reports the last bound index.
 */
package com.baidu.cpcommunity.publish.holder;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.listener.SelectedPictureClickListener;

import app.image.ImageLoader2;
import app.media.select.MimeTypes;

public class SelectedPictureViewHolder extends RecyclerView.ViewHolder {
    public ImageView deleteView;
    public CpLocalMedia media;
    public int position;
    public ImageFilterView pictureView;
    public ImageView playView;
    public SelectedPictureViewHolder(@NonNull View itemView, SelectedPictureClickListener listener) {
        super(itemView);
        pictureView = itemView.findViewById(R.id.iv_picture);
        pictureView.setOnClickListener(v -> dispatchPictureClick(listener, v));
        deleteView =itemView.findViewById(R.id.iv_delete);
        deleteView.setOnClickListener(v -> dispatchDeleteClick(listener, v));
        playView = itemView.findViewById(R.id.iv_play);
    }

    public void dispatchPictureClick(SelectedPictureClickListener listener, View view) {

        if (listener != null) {
            listener.onPictureClick(media);
        }
    }

    public final void dispatchDeleteClick(SelectedPictureClickListener listener, View view) {
        if (listener != null) {
            // This sends the bound index rather than the media, so the receiver removes by
            // position.
            listener.onDeleteClick(position);
        }
    }

    public static SelectedPictureViewHolder create(@NonNull ViewGroup parent, SelectedPictureClickListener listener) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_selected_picture, parent, false);
        return new SelectedPictureViewHolder(view, listener);
    }

    public void bindData(int imageWidth,boolean isVideo, CpLocalMedia media, int position) {
        this.media = media;
        this.position = position;

        // 处理封面加载
        String imgPath = media.getPath();
        Context context = pictureView.getContext();
        // An empty or null path skips loading, so the view keeps whatever image a recycled holder
        // last showed.
        if (!TextUtils.isEmpty(imgPath)) {
            // Paths with a content or file scheme are parsed into a Uri, while a plain filesystem
            // path goes to loadAny.
            if (imgPath.startsWith("content://")
                    || imgPath.startsWith("file://")) {
                ImageLoader2.getInstance().loadUri(context, Uri.parse(imgPath), pictureView);
            } else {
                ImageLoader2.getInstance().loadAny(context, imgPath, pictureView);
            }

        }

        // The corner radius is 7dp converted to pixels, for example 21px at a density of 3.
        pictureView.setRound(DensityUtils2.dpToPx(pictureView.getContext(), 7f));

        // Video detection reads the compressed path, not the path used for the cover.
        if (MimeTypes.isVideo(media.getCompressPath())) {
            playView.setVisibility(View.VISIBLE);
        } else {
            playView.setVisibility(View.GONE);
        }
        // The delete icon shows only when imageWidth is 0 and isVideo is true. Any nonzero width
        // or a false flag hides it.
        if ((imageWidth == 0) && isVideo) {
            deleteView.setVisibility(View.VISIBLE);
        } else {
            deleteView.setVisibility(View.GONE);
        }

    }
}
