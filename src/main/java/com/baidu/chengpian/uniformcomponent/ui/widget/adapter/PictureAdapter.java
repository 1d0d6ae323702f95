/*
 * Shows local pictures in a three-column layout, with the first cell kept for a take-photo tile.
 * setData puts a null entry at position 0 and the real media after it; binding treats null as the
 * take-photo tile and otherwise hands the image to the optional bind listener. The view type is
 * the column index, so each holder gets its divider lines set once at creation. The click listener
 * and corner radius are also read only when a holder is created.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.media.LocalMedia;
import com.baidu.chengpian.uniformcomponent.ui.widget.SelectPictureView;

import java.util.ArrayList;
import java.util.List;

public class PictureAdapter extends RecyclerView.Adapter<PictureAdapter.PictureViewHolder> {

    public List<LocalMedia> mediaList = new ArrayList<>();
    public View.OnClickListener mOnClickListener;
    public SelectPictureView.OnBindPictureViewListener mOnBindPictureView;

    public float mPictureRound;

    @NonNull
    @Override
    public PictureViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_picture, parent, false);
        return new PictureViewHolder(itemView, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull PictureViewHolder holder, int position) {
        LocalMedia media = mediaList.get(position);

        // The tag is set even for the null tile, so a click handler reading it gets null for
        // take-photo and the media otherwise.
        holder.ivPicture.setTag(media);
        if (media == null) {
            // 拍照
            holder.ivPicture.setImageResource(R.color.color_a7abaf);
            holder.ivTakePhoto.setVisibility(View.VISIBLE);
        } else {
            // 图片
            holder.ivTakePhoto.setVisibility(View.GONE);

            if (mOnBindPictureView != null) {
                mOnBindPictureView.onBindPicture(holder.ivPicture, media);
            }
        }
    }

    @Override
    public int getItemCount() {
        return mediaList == null ? 0 : mediaList.size();
    }


    @Override
    public int getItemViewType(int position) {
        // Column index from 0 to 2: position 4 gives 4 % 3 = 1, the second column, which shows
        // both divider lines.
        return position % 3;
    }

    public void setData(List<LocalMedia> medias) {
        mediaList.clear();
        // The null placeholder keeps position 0 for the take-photo tile; medias must not be null,
        // or addAll throws.
        mediaList.add(null);
        mediaList.addAll(medias);
        notifyDataSetChanged();
    }

    public class PictureViewHolder extends RecyclerView.ViewHolder {
        public ImageFilterView ivPicture;
        public ImageView ivTakePhoto;

        public PictureViewHolder(@NonNull View itemView, int viewType) {
            super(itemView);

            View vLineLeft = itemView.findViewById(R.id.v_line_left);
            View vLineRight = itemView.findViewById(R.id.v_line_right);
            ivPicture = itemView.findViewById(R.id.iv_picture);
            // The radius is applied once per holder, so mPictureRound must be set before the first
            // layout.
            ivPicture.setRound(mPictureRound);
            ivTakePhoto = itemView.findViewById(R.id.iv_take_photo);
            switch (viewType) {
                case 0:
                    // 第一列
                    vLineLeft.setVisibility(View.GONE);
                    vLineRight.setVisibility(View.VISIBLE);
                    break;

                case 1:
                    // 第二列
                    vLineLeft.setVisibility(View.VISIBLE);
                    vLineRight.setVisibility(View.VISIBLE);
                    break;

                case 2:
                    // 第三列
                    vLineLeft.setVisibility(View.VISIBLE);
                    vLineRight.setVisibility(View.GONE);
                    break;
            }
            ivPicture.setOnClickListener(mOnClickListener);
        }
    }

}
