package com.baidu.chengpian.newscanmodule.ai.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoImageEntity;
import com.bumptech.glide.Glide;

import java.util.ArrayList;
import java.util.List;

/**
 * The picture grid of one album. An entry of type 1 is the capture tile at the head of the grid.
 */
public class PhotoAlbumAdapter extends RecyclerView.Adapter<PhotoAlbumAdapter.PhotoHolder> {

    public interface OnItemClickListener {
        void onItemClick(PhotoImageEntity imageEntity);
    }

    private final Context context;
    private final List<PhotoImageEntity> images = new ArrayList<>();
    private OnItemClickListener onItemClickListener;

    public PhotoAlbumAdapter(Context context) {
        this.context = context;
    }

    public void setData(List<PhotoImageEntity> data) {
        images.clear();
        if (data != null) {
            images.addAll(data);
        }
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.item_photo_album_pic, parent, false);
        return new PhotoHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        PhotoImageEntity image = images.get(position);
        if (image.type == 1) {
            Glide.with(context).clear(holder.picView);
            holder.picView.setImageResource(R.drawable.ic_gallery_bar_take_photo_black);
        } else {
            Glide.with(context).load(image.imageUri != null ? image.imageUri : image.imagePath).centerCrop().into(holder.picView);
        }
        holder.itemView.setOnClickListener(v -> {
            if (onItemClickListener != null) {
                onItemClickListener.onItemClick(image);
            }
        });
    }

    @Override
    public int getItemCount() {
        return images.size();
    }

    public static class PhotoHolder extends RecyclerView.ViewHolder {
        public final ImageView picView;

        public PhotoHolder(@NonNull View itemView) {
            super(itemView);
            picView = itemView.findViewById(R.id.iv_pic);
        }
    }
}
