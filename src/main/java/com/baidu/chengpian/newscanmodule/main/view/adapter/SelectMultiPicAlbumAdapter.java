/*
 * Lists local media folders as rows showing a name, an item count and a cover. The data, the click
 * handler and the cover binder all come in through setters. The click handler is attached once per
 * row in AlbumViewHolder's constructor, and each row's root view carries its folder as its tag, so
 * the handler can read the tapped folder with getTag. Cover loading is left to the
 * PictureBindListener, and a row's spacing depends on where it sits in the list.
 */
package com.baidu.chengpian.newscanmodule.main.view.adapter;

import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.main.view.activity.SelectMultiPicActivity;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;

import java.util.ArrayList;
import java.util.List;

import app.util2.DeviceScreenUtil;

/**
 * describe:相册文件夹列表
 **/
public class SelectMultiPicAlbumAdapter extends RecyclerView.Adapter<SelectMultiPicAlbumAdapter.AlbumViewHolder> {

    /**
     * Starts empty, so getItemCount returns 0 until setMediaFolderList is called.
     */
    private List<CpLocalMediaFolder> mediaFolders = new ArrayList<>();

    private View.OnClickListener clickListener;

    private SelectMultiPicActivity.PictureBindListener pictureBinder;

    private boolean supportDarkMode;

    public void setIsSupportDarkMode(boolean mode) {
        supportDarkMode = mode;
    }

    @Override
    public int getItemCount() {
        return mediaFolders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull AlbumViewHolder holder, int position) {
        CpLocalMediaFolder media = mediaFolders.get(position);
        holder.mTvName.setText(media.getName());
        // A folder whose media list is null counts as 0; a folder with 12 media shows "12 张".
        holder.mTvNumber.setText((media.getMedias() == null ? 0 : media.getMedias().size()) + " 张");
        holder.rootView.setTag(media);

        // Without a binder, the cover ImageView keeps whatever the layout or a recycled row last
        // showed.
        if (pictureBinder != null) {
            pictureBinder.bindFolderCover(holder.mIvAlbum, media);
        }

        // Colors are changed only when dark mode is enabled.
        if (supportDarkMode) {
            holder.mTvName.setTextColor(Color.WHITE);
            // 设置暗色模式颜色
            holder.mTvNumber.setTextColor(Color.parseColor("#ADADAD"));
        }

        // 第一个item增加顶部间距，最后一个item增加底部间距
        ViewGroup.MarginLayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rootView.getLayoutParams();
        // A list with a single folder takes this branch, so that row gets 3dp top and 9dp bottom
        // rather than the 17dp last-row bottom.
        if (position == 0) {
            layoutParams.topMargin = (int) DeviceScreenUtil.dpToPx(holder.rootView.getContext(), 3.0F);
            layoutParams.bottomMargin = (int) DeviceScreenUtil.dpToPx(holder.rootView.getContext(), 9.0F);
        } else if (position == getItemCount() - 1) {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = (int) DeviceScreenUtil.dpToPx(holder.rootView.getContext(), 17.0F);
        } else {
            layoutParams.topMargin = 0;
            layoutParams.bottomMargin = (int) DeviceScreenUtil.dpToPx(holder.rootView.getContext(), 9.0F);
        }
        // Setting the params again makes the view lay itself out with the changed margins.
        holder.rootView.setLayoutParams(layoutParams);
    }

    @NonNull
    @Override
    public AlbumViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_select_multi_pic_album, parent, false);
        return new AlbumViewHolder(rootView);
    }


    /**
     * Only swaps the reference and does not notify, so callers must call a notify method
     * themselves.
     */
    public void setMediaFolderList(List<CpLocalMediaFolder> mediaFolders) {
        this.mediaFolders = mediaFolders;
    }

    /**
     * Must be set before rows are created, because each AlbumViewHolder copies the listener in its
     * constructor; later changes reach only new holders.
     */
    public void setOnClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
    }

    public void setOnBindPictureView(SelectMultiPicActivity.PictureBindListener pictureBinder) {
        this.pictureBinder = pictureBinder;
    }

    /**
     * Non-static so its constructor can read the adapter's clickListener.
     */
    public class AlbumViewHolder extends RecyclerView.ViewHolder {

        private View rootView;

        public ImageView mIvAlbum;

        public TextView mTvName;

        public TextView mTvNumber;

        public AlbumViewHolder(View rootView) {
            super(rootView);
            this.rootView = rootView;
            rootView.setOnClickListener(clickListener);
            mIvAlbum = rootView.findViewById(R.id.iv_album);
            mTvName = rootView.findViewById(R.id.tv_name);
            mTvNumber = rootView.findViewById(R.id.tv_number);
        }
    }

}
