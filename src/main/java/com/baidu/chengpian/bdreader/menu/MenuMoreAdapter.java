/*
 * Binds a list of menu entries into RecyclerView rows, each with a title, an icon and a tag image,
 * and passes row clicks to a listener. setData first drops some entries based on the current book
 * and a config flag, then keeps the list. onBindViewHolder chooses colours and icons from
 * nightMode and each entry's key, and it logs statistics events for two keys. nightMode and the
 * listener are read only when a row is bound or clicked, so a change shows only after the rows are
 * bound again.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;

import book.BookManager;
import imageloader.ImageLoader;
import state.ReaderState;

import java.util.ArrayList;
import java.util.List;

public class MenuMoreAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public Context context;
    public boolean nightMode = false;
    public OnMenuClickListener clickListener;
    /**
     * Stays null until setData is called, and getItemCount reports 0 until then.
     */
    public List<MenuBean> menuBeans;


    public interface OnMenuClickListener {
        void onMenuClick(MenuBean bean);
    }

    public MenuMoreAdapter(Context context) {
        this.context = context;
    }

    public void notifyItem(MenuBean bean) {
        notifyDataSetChanged();
    }

    /**
     * Only stores the flag. Rows already on screen keep their colours until they are bound again,
     * for example after notifyItem.
     */
    public void setNightMode(boolean nightMode) {
        this.nightMode = nightMode;
    }


    public void setOnItemClickListener(OnMenuClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only creates MenuViewHolder.
        MenuViewHolder viewHolder = (MenuViewHolder) holder;
        final MenuBean bean = menuBeans.get(position);
        if (nightMode) {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.menu_text_color_night));
            viewHolder.tagView.setImageResource(R.drawable.ic_more_new_night);
        } else {
            viewHolder.titleView.setTextColor(context.getResources().getColor(R.color.text_color_day));
            viewHolder.tagView.setImageResource(R.drawable.ic_more_new_day);
        }
        // The tag image shows only for key 4. Every other key uses GONE, so the hidden image takes
        // no space.
        if (bean.key == 4) {
            viewHolder.tagView.setVisibility(View.VISIBLE);
        } else {
            viewHolder.tagView.setVisibility(View.GONE);
        }
        // Keys from 9 up, except 22, use image URLs, while key 22 or key 3 take the local drawable
        // branch. In night mode mImgNight is loaded with no empty check, but an empty mImgDay
        // falls back to localDefImg.
        if (bean.key >= 9 && bean.key != 22) {
            if (nightMode) {
                ImageLoader.getInstance().loadImage(context, bean.mImgNight, viewHolder.iconView, false);
            } else if (TextUtils.isEmpty(bean.mImgDay)) {
                viewHolder.iconView.setImageResource(bean.localDefImg);
            } else {
                ImageLoader.getInstance().loadImage(context, bean.mImgDay, viewHolder.iconView, false);
            }
        } else {
            // A localDefImg of 0 means no resource was set, so default_bg is shown.
            if (bean.localDefImg != 0) {
                viewHolder.iconView.setImageDrawable(context.getResources().getDrawable(bean.localDefImg));
            } else {
                viewHolder.iconView.setImageDrawable(context.getResources().getDrawable(R.drawable.default_bg));
            }
        }
        viewHolder.titleView.setText(bean.name);
        viewHolder.itemView.setEnabled(bean.enabled);

        // A new listener is set on each bind so that a recycled row reports the bean it now shows.
        // If clickListener is null, the click does nothing.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (clickListener != null) {
                    clickListener.onMenuClick(bean);
                }
            }
        });
        // These events are sent on every bind, so a row that is scrolled back into view or
        // refreshed logs again.
        if(bean.key == 0){
            BdStatisticsService.getInstance().addAct("7435",
                    "act_id",
                    "7435");
        }
        if(bean.key == 82001){
            BdStatisticsService.getInstance().addAct("7821",
                    "act_id",
                    "7821",
                    "isXreader",
                    ReaderState.isXReader);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.menu_more_item, parent, false);
        return new MenuViewHolder(view);
    }

    @Override
    public int getItemCount() {
        return menuBeans != null ? menuBeans.size() : 0;
    }

    /**
     * Entries are removed from the passed list itself, and the adapter then keeps that same list,
     * so the caller's list changes too. Nothing is removed when there is no current book or the
     * list is null.
     */
    public void setData(List<MenuBean> menuBeans) {
        List<MenuBean> invisibleBeans = new ArrayList<>();
        WenkuBook currentBook = BookManager.getInstance().getCurrentBook();
        if (currentBook != null && menuBeans != null) {
            // When restricted, keys 90301 and 90302 are both dropped, whatever the book is.
            if (WKConfig.getInstance().isMenuRestricted()) {
                for (MenuBean menuBean : menuBeans) {
                    if (menuBean.key == 90301 ||
                            menuBean.key == 90302) {
                        invisibleBeans.add(menuBean);
                    }
                }
            } else {
                // In this branch an entry is dropped only when its case reaches the add, and
                // continue keeps it. Keys other than 90301 and 90302 are always kept.
                for (MenuBean menuBean : menuBeans) {
                    if (menuBean.key == 90301) {
                        // Key 90301 is dropped for PPT books and kept for all others.
                        if (!currentBook.isPPT()) {
                            continue;
                        }
                    } else if (menuBean.key == 90302) {
                        // replace strips every dot, so ".txt" becomes "txt" and matches. A txt
                        // book therefore loses 90302, as does a PPT or mOnlyFlow book.
                        String extName = currentBook.mExtName.replace(".", "");
                        if (!(
                                currentBook.isPPT() ||
                                        "txt".equals(extName) || "epub".equals(extName) ||
                                        "html".equals(extName) || "htm".equals(extName) ||
                                        "umd".equals(extName) || currentBook.mOnlyFlow
                        )) {
                            continue;
                        }
                    } else {
                        continue;
                    }
                    invisibleBeans.add(menuBean);
                }
            }
            // Removal waits until after the loop, because removing from the list while iterating
            // it would throw ConcurrentModificationException.
            menuBeans.removeAll(invisibleBeans);
        }
        this.menuBeans = menuBeans;
    }


    /**
     * Looks up the three views once per inflated row, so that binding does not repeat
     * findViewById.
     */
    private static class MenuViewHolder extends RecyclerView.ViewHolder {

        public TextView titleView;
        public ImageView iconView;
        public WKImageView tagView;

        public MenuViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_menu);
            iconView = itemView.findViewById(R.id.menu_img);
            tagView = itemView.findViewById(R.id.iv_tag_new);
        }
    }

}
