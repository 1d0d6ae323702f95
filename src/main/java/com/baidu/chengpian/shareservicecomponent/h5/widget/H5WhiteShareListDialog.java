/*
 * Shows a full-width sheet pinned to the bottom of the screen, with a horizontal row of share
 * targets and a cancel button. onCreate sets the content layout, then adjusts the window, then
 * looks up views and builds the list, so every view exists before it is read. SocialShareAdapter
 * turns each entry of the bean's platform list into one cell held by a SocialShareViewHolder.
 * Tapping a cell sends that entry's value to the item listener, while cancel sends -1 and closes
 * the dialog. The adapter copies the item listener when it is built, but cancel reads it from the
 * dialog on each click.
 */
package com.baidu.chengpian.shareservicecomponent.h5.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.shareservicecomponent.R;
import com.baidu.chengpian.shareservicecomponent.h5.H5ShareBean;
import com.baidu.chengpian.shareservicecomponent.h5.share.ShareListener;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;

import java.util.List;

import share4.ShareIcons;

public class H5WhiteShareListDialog extends Dialog implements View.OnClickListener {
    public TextView cancelButton;
    public RecyclerView shareTypeList;
    public H5ShareBean shareBean;
    /**
     * Cancel reads this field at click time, but initViews copies it into the adapter only once.
     * It must therefore be set before the dialog is created if share cells are to reach it.
     */
    public OnShareItemClickListener itemClickListener;
    public ShareListener shareListener;

    public H5WhiteShareListDialog(@NonNull Context context, H5ShareBean shareBean) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.catalogueDialog);
        this.shareBean = shareBean;
    }

    public H5WhiteShareListDialog(@NonNull Context context, H5ShareBean shareBean, ShareListener shareListener) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.catalogueDialog);
        this.shareBean = shareBean;
        this.shareListener = shareListener;
    }

    /**
     * Static accessor that CancelClickListener uses to read the current listener, which may be
     * null.
     */
    public static OnShareItemClickListener getItemClickListener(H5WhiteShareListDialog dialog) {
        return dialog.itemClickListener;
    }

    public final void setupWindow() {
        // Any exception here is swallowed, which leaves the window with its default size, position
        // and animation.
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams layoutParams = getWindow().getAttributes();
            // Full width, as tall as its content, and anchored to the bottom edge.
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            layoutParams.gravity = Gravity.BOTTOM;
            Window window = getWindow();
            window.setAttributes(layoutParams);
            window.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.catalogueDialogAnimStyle);
        } catch (Exception e) {
        }
    }

    @LayoutRes
    public final int getLayoutId() {
        return R.layout.dialog_white_share_type_list;
    }

    public final void initViews() {
        shareTypeList = findViewById(R.id.share_type_list);
        // With a null bean the list gets no layout manager or adapter and stays empty, but the
        // cancel button is still wired.
        if (null != shareBean) {
            // Horizontal and not reversed, so targets scroll sideways in list order.
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.HORIZONTAL, false);
            shareTypeList.setLayoutManager(layoutManager);
            SocialShareAdapter socialShareAdapter = new SocialShareAdapter(shareBean.platform, itemClickListener);
            shareTypeList.setAdapter(socialShareAdapter);
        }

        cancelButton = findViewById(R.id.share_cancel);
        cancelButton.setOnClickListener(new CancelClickListener(this));
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must come first, because findViewById in initViews finds nothing until
        // it is set.
        setContentView(getLayoutId());
        setupWindow();
        initViews();
    }

    /**
     * 设置分享监听器
     */
    public void setOnItemClickListener(OnShareItemClickListener itemClickListener) {
        // Share cells see this listener only if it is set before onCreate builds the adapter. The
        // cancel button also picks up later changes.
        this.itemClickListener = itemClickListener;
    }

    /**
     * 分享监听器
     */
    public interface OnShareItemClickListener {
        /**
         * 分享点击
         */
        void onItemClick(int position);


    }

    /**
     * Binds a list of integer share types to cells and looks up each cell's icon and title through
     * ShareIcons.
     */
    public static class SocialShareAdapter extends RecyclerView.Adapter<SocialShareViewHolder> {

        public List<Integer> items;
        /**
         * A color resource id, which the view holder resolves to an actual color when it is
         * constructed.
         */
        public int textColor = com.baidu.chengpian.uniformcomponent.R.color.color_222222;
        public OnShareItemClickListener itemClickListener;
        public int[] margins = null;
        // left top right bottom extra

        public SocialShareAdapter(List<Integer> items, OnShareItemClickListener itemClickListener) {
            this.items = items;
            this.itemClickListener = itemClickListener;
        }

        public SocialShareAdapter(List<Integer> items, OnShareItemClickListener itemClickListener, int textColor) {
            this.items = items;
            this.itemClickListener = itemClickListener;
            this.textColor = textColor;
        }

        public static OnShareItemClickListener getItemClickListener(SocialShareAdapter adapter) {
            return adapter.itemClickListener;
        }

        @NonNull
        @Override
        public SocialShareViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            View shareItem = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_social_share_white, parent, false);
            return new SocialShareViewHolder(shareItem, textColor);
        }

        @Override
        public void onBindViewHolder(@NonNull SocialShareViewHolder holder, int position) {
            if (null != items && position < items.size()) {
                int type = items.get(position);
                // A type of 0 leaves the cell unbound, so no icon, title or click listener is set
                // for it.
                if (type == 0) {
                    return;
                }
                int icon = ShareIcons.iconOf(type, type);
                // An icon of 0 means no resource was found, so the image keeps whatever the layout
                // inflated.
                if (icon != 0) {
                    SocialShareViewHolder.getIcon(holder).setImageResource(icon);
                }
                String share = ShareIcons.titleOf(type);
                // An empty title falls back to a fixed placeholder label.
                if (!TextUtils.isEmpty(share)) {
                    SocialShareViewHolder.getTitle(holder).setText(share);
                } else {
                    SocialShareViewHolder.getTitle(holder).setText("未知");
                }
                ClickUtils3.setTouchAlphaFeedback(SocialShareViewHolder.getContentView(holder));
                // The listener is given the share type value rather than the adapter position.
                SocialShareViewHolder.getContentView(holder).setOnClickListener(new SocialShareItemClickListener(SocialShareAdapter.this, type));
                // 配置收尾间的边距
                if (this.margins != null && this.margins.length == 5) {
                    RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) SocialShareViewHolder.getItemRoot(holder).getLayoutParams();
                    if (position == 0) {
                        params.setMargins(this.margins[0] + this.margins[4], this.margins[1], this.margins[2], this.margins[3]);
                    } else if (position == items.size() - 1) {
                        params.setMargins(this.margins[0], this.margins[1], this.margins[2] + this.margins[4], this.margins[3]);
                    } else {
                        params.setMargins(this.margins[0], this.margins[1], this.margins[2], this.margins[3]);
                    }
                }

            }
        }

        @Override
        public int getItemCount() {
            // A null list yields an empty row instead of an exception.
            if (null != items) {
                return items.size();
            } else {
                return 0;
            }
        }

        /**
         * set fixed margins, there are five elements
         * left, top, right, bottom, extra
         */
        public void setMargins(int[] margins) {
            this.margins = margins;
        }
    }

    /**
     * Caches the cell's root, icon, title and whole item view. The text color is applied once at
     * creation, so only holders created later pick up an adapter color change.
     */
    public static class SocialShareViewHolder extends RecyclerView.ViewHolder {

        public ConstraintLayout itemRoot;
        public ImageView icon;
        public WKTextView title;
        public View contentView;

        public SocialShareViewHolder(View itemView, int textColor) {
            super(itemView);
            contentView = itemView;
            itemRoot = itemView.findViewById(R.id.social_share_item_root);
            icon = itemView.findViewById(R.id.social_share_item_img);
            title = itemView.findViewById(R.id.social_share_item_text);
            // textColor is a resource id, resolved through the item view's resources.
            title.setTextColor(itemView.getResources().getColor(textColor));
        }

        public static ImageView getIcon(SocialShareViewHolder holder) {
            return holder.icon;
        }

        public static ConstraintLayout getItemRoot(SocialShareViewHolder holder) {
            return holder.itemRoot;
        }

        public static WKTextView getTitle(SocialShareViewHolder holder) {
            return holder.title;
        }

        public static View getContentView(SocialShareViewHolder holder) {
            return holder.contentView;
        }

    }

}
