/*
 * Feeds a RecyclerView of tool entries, where each entry's itemType picks one of four holder
 * kinds: section header, banner carousel, document-conversion card, or function icon as the
 * fallback. onCreateViewHolder maps the type to a layout and holder, and onBindViewHolder passes
 * each entity to that holder's bind method. Function icons and carousel banners hand clicks to the
 * shared OnItemClickListener and then send a statistics event, chosen by matching the entry's name
 * against string resources. Set items before the list is laid out, context before the first icon
 * click, and pageSource and itemClickListener before binding so the light animation and callbacks
 * take effect.
 */
package com.baidu.wkcircle.tools.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.CarouselModel;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.widget.WKImportantCarouselView;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.tools.entity.ToolAggregationItemEntity;
import com.baidu.wkcircle.widget.MyToolsDocTransView;

import ReaderServices.PreferenceHelper;
import ReaderServices.MainThreadHandler;

import java.util.List;

import imageloader.ImageLoader;

public class ToolAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Used only to look up name strings in trackItemClick, so it has to be set before the first
     * icon click.
     */
    public Context context;
    /**
     * Read on every count, type and bind call, so it must be non-null once the adapter is
     * attached; adapter positions index straight into it.
     */
    public List<ToolAggregationItemEntity> items;
    /**
     * May stay null, in which case clicks only send statistics; it is also handed to each carousel
     * holder on bind.
     */
    public OnItemClickListener itemClickListener;
    /**
     * Compared with "readerSnapshot" in startLightAnimation; any other value, including null,
     * turns the light animation off.
     */
    public String pageSource;

    /**
     * Callbacks for the host: onItemClick gets the tapped function entity, and onItemAction gets a
     * banner's router and name.
     */
    public interface OnItemClickListener {
        void onItemClick(ToolAggregationItemEntity entity);

        void onItemAction(String routerName, String name);
    }

    /**
     * 跳转相应的id上报
     *
     * @param entity
     */
    private void trackItemClick(ToolAggregationItemEntity entity) {
        // Names are matched against localized string resources in order and the first match wins,
        // so one click sends at most one event; a null or unmatched name falls through to the
        // cloud-config branch or sends nothing.
        if (context.getString(R.string.item_content_pdf_to_word).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7364");
        } else if (context.getString(R.string.item_content_pdf_to_excel).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7365");
        } else if (context.getString(R.string.item_content_pdf_to_ppt).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7366");
        } else if (context.getString(R.string.item_content_word_to_pdf).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7367");
        } else if (context.getString(R.string.item_content_ppt_to_pdf).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7368");
        } else if (context.getString(R.string.item_content_excel_to_pdf).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7369");
        } else if (context.getString(R.string.item_content_pic_to_text).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7370");
        } else if (context.getString(R.string.item_content_photo_trans).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7371");
        } else if (context.getString(R.string.item_content_photo_look_word).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7372");
        } else if (context.getString(R.string.item_content_picture_scan).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("8270");
        } else if (context.getString(R.string.item_content_scan_code).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7373");
        } else if (context.getString(R.string.item_content_voice_shorthand).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7374");
        } else if (context.getString(R.string.item_content_back_up_file).equals(entity.mName)) {
            BdStatisticsService.getInstance().onEvent("7375");
        } else if (entity.isFromCloudConfig) {
            BdStatisticsService.getInstance().onEvent("8232", "act_id", "8232", "type", entity.mAction);
        }
    }

    /**
     * Item点击事件监听
     */
    private class ItemClickListener implements View.OnClickListener {
        /**
         * Holds the adapter and the entity captured at bind time; each rebind installs a new
         * instance, so a recycled view reports its current entity.
         */
        private final ToolAdapter adapter;
        private final ToolAggregationItemEntity entity;

        private ItemClickListener(ToolAdapter adapter, ToolAggregationItemEntity entity) {
            this.adapter = adapter;
            this.entity = entity;
        }

        @Override
        public void onClick(View v) {
            // The host callback runs before tracking, and tracking still runs when no listener is
            // set.
            if (adapter.itemClickListener != null) {
                adapter.itemClickListener.onItemClick(entity);
            }
            adapter.trackItemClick(entity);
        }
    }

    /**
     * Header 视图ViewHolder
     */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;

        public HeaderViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.tv_section_title);
        }

        public void bind(ToolAggregationItemEntity entity) {
            // A null entity, which getItemViewType turns into type 0, clears the title instead of
            // failing.
            titleView.setText(entity != null ? entity.mName : null);
        }
    }

    /**
     * 轮播
     */
    public static class CarouselViewHolder extends RecyclerView.ViewHolder {
        public WKImportantCarouselView carouselView;
        /**
         * Set from onBindViewHolder; a banner tapped before that still sends its statistics event
         * but triggers no callback.
         */
        public OnItemClickListener listener;


        /**
         * 轮播上报逻辑
         *
         * @param item
         * @param isClick 是否点击
         */
        private void trackBannerClick(CarouselModel.BannerItem item, boolean isClick) {
            Context context = itemView.getContext();
            // Each known banner name has a pair of event ids: isClick true sends the first and
            // false sends the second, while unknown names send nothing.
            if (context.getString(R.string.tool_aggregation_bottom_btn).equals(item.mName)) {
                BdStatisticsService.getInstance().onEvent(isClick ? "7356" : "7355");
            } else if (context.getString(R.string.tool_aggregation_format_conversion).equals(item.mName)) {
                BdStatisticsService.getInstance().onEvent(isClick ? "7358" : "7357");
            } else if (context.getString(R.string.item_content_pic_to_text).equals(item.mName)) {
                BdStatisticsService.getInstance().onEvent(isClick ? "7362" : "7361");
            } else if (context.getString(R.string.item_content_back_up_file).equals(item.mName)) {
                BdStatisticsService.getInstance().onEvent(isClick ? "7360" : "7359");
            }
        }

        public CarouselViewHolder(@NonNull View itemView) {
            super(itemView);
            initCarousel();
        }

        private void initCarousel() {
            carouselView = itemView.findViewById(R.id.carousel);
            carouselView.configCarouselView(2.2229729f, false);

            carouselView.setOnViewConfigListener(new WKImportantCarouselView.ViewConfigListener() {
                @Override
                public void loadImage(ImageView imageView, String url) {
                    try {
                        // Banner image urls here carry integer resource ids; a value that does not
                        // parse throws, is caught and logged, and leaves the image view unchanged.
                        imageView.setImageResource(Integer.parseInt(url));
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onBannerClick(CarouselModel.BannerItem bannerItem) {
                    if (listener != null) {
                        listener.onItemAction(bannerItem.mRouter, bannerItem.mName);
                    }
                    // The host callback goes first, then the click id of the pair.
                    trackBannerClick(bannerItem, true);
                }

                @Override
                public void onBannerSelected(String bannerId, CarouselModel.BannerItem item) {
                }

                // Sends the second id of the banner's pair, by calling trackBannerClick with
                // isClick false.
                public void onBannerRouteClick(String action, CarouselModel.BannerItem bannerItem) {
                    trackBannerClick(bannerItem, false);
                }

                @Override
                public void onCardClick() {

                }
            });

        }

        public void setBanners(List<CarouselModel.BannerItem> banners) {
            carouselView.updateData(banners, null, false);
        }

        public void setListener(OnItemClickListener listener) {
            this.listener = listener;
        }
    }

    /**
     * 文档转换视图
     */
    public static class DocTransViewHolder extends RecyclerView.ViewHolder {
        public MyToolsDocTransView docTransView;

        public DocTransViewHolder(@NonNull View itemView) {
            super(itemView);
            docTransView = itemView.findViewById(R.id.doc_trans_view);
        }

        public void bind(WenkuBook wenkuBook) {
            // A null book skips setData, so the view keeps whatever it showed before.
            if (wenkuBook != null) {
                docTransView.setData(wenkuBook);
            }
        }

    }

    /**
     * 列表Item（功能图标视图）
     */
    public static class FuncViewHolder extends RecyclerView.ViewHolder {
        public WKImageView iconView;
        public WKImageView markIconView;
        public WKTextView nameView;
        /**
         * Target of FuncIconAnimator, which makes it visible and slides it sideways.
         */
        public WKImageView lightView;

        public FuncViewHolder(@NonNull View itemView) {
            super(itemView);
            iconView = itemView.findViewById(R.id.iv_func_icon);
            markIconView = itemView.findViewById(R.id.iv_mark_icon);
            nameView = itemView.findViewById(R.id.tv_name);
            lightView = itemView.findViewById(R.id.iv_light);
        }

        public void bind(ToolAggregationItemEntity entity) {
            // Cloud-config entries take name and icon from the entity and may show a remote mark
            // icon; other entries use a local mark resource.
            if (entity.isFromCloudConfig) {
                nameView.setText(entity.mName);
                ImageLoader.getInstance().loadImageWithPlaceholder(itemView.getContext(), entity.mIconUrl, R.color.color_f5, iconView);
                // Hidden first because holders are recycled; it is shown again only if the count
                // check below passes.
                markIconView.setVisibility(View.GONE);
                if (entity.mMarkIconTimes > 0) {
                    // The shown-count key is built per action, so each cloud tool keeps its own
                    // counter; this code reads it with default 0 but never writes it. With
                    // mMarkIconTimes 3, a stored count of 1 shows the mark and a stored 3 keeps it
                    // hidden.
                    String showTimesKey = entity.mAction + "_key_tool_aggregation_ai_tool_show_times";
                    int showTimes = PreferenceHelper.getInstance().getInt(showTimesKey, 0);
                    if (showTimes < entity.mMarkIconTimes) {
                        markIconView.setVisibility(View.VISIBLE);
                        ImageLoader.getInstance().loadImage(itemView.getContext(), entity.mMarkIconUrl, markIconView);
                    }
                }
                // The flag lives on the entity, so the exposure event goes out once per entity
                // object, not once per bind or scroll back.
                if (!entity.hasExposed) {
                    entity.hasExposed = true;
                    BdStatisticsService.getInstance().onEvent("8231", "act_id", "8231", "type", entity.mAction);
                }
            } else {
                ImageLoader.getInstance().loadImageWithPlaceholder(itemView.getContext(), entity.mIconUrl, R.color.color_f5, iconView);
                nameView.setText(entity.mName);
                // Both branches set visibility, so a recycled holder never keeps the mark from an
                // earlier entry.
                if (entity.mShowMarkIcon) {
                    markIconView.setVisibility(View.VISIBLE);
                    markIconView.setImageResource(entity.mMarkIconId);
                } else {
                    markIconView.setVisibility(View.GONE);
                }
            }
        }

        public void startLightAnimation(String pageSource, ToolAggregationItemEntity entity) {
            Context context = itemView.getContext();
            // All three conditions must hold: the page source, a present light view and the
            // pic-to-text name. Each bind that passes posts a fresh animator 500 ms later, and
            // that animator's auto-cancel stops an earlier animation on the same light.
            if ("readerSnapshot".equals(pageSource) && lightView != null && context.getString(R.string.item_content_pic_to_text).equals(entity.mName)) {
                MainThreadHandler.postDelayed(new FuncIconAnimator(this), 500L);
            }
        }
    }


    @Override
    public int getItemViewType(int position) {
        // A null entry falls back to the default view type 0, which onCreateViewHolder turns into
        // a header.
        ToolAggregationItemEntity entity = items.get(position);
        if (entity != null) {
            return entity.itemType;
        }
        return super.getItemViewType(position);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The holder kind was chosen from this same entity's itemType, so each branch reads the
        // field that kind needs: bannerItems for the carousel, mWenkuBook for the conversion card.
        ToolAggregationItemEntity entity = items.get(position);
        if (holder instanceof HeaderViewHolder) {
            ((HeaderViewHolder) holder).bind(entity);
        } else if (holder instanceof CarouselViewHolder) {
            ((CarouselViewHolder) holder).setBanners(entity.bannerItems);
            ((CarouselViewHolder) holder).setListener(itemClickListener);
        } else if (holder instanceof FuncViewHolder) {
            FuncViewHolder funcViewHolder = ((FuncViewHolder) holder);
            // Binding, the light check and a fresh click listener all happen on every bind, so a
            // recycled icon never keeps an earlier entry's click target.
            funcViewHolder.bind(entity);
            funcViewHolder.startLightAnimation(pageSource, entity);
            funcViewHolder.itemView.setOnClickListener(new ItemClickListener(this, entity));
        } else if (holder instanceof DocTransViewHolder) {
            ((DocTransViewHolder) holder).bind(entity.mWenkuBook);
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 0, 2 and 3 get their own layouts; any other value, for example itemType 5, falls
        // through to the function icon layout and a FuncViewHolder.
        if (viewType == 0) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tool_aggregation_section_header, parent, false);
            return new HeaderViewHolder(view);
        } else if (viewType == 2) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tool_aggregation_carousel, parent, false);
            return new CarouselViewHolder(view);
        } else if (viewType == 3) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tool_aggregation_doctrans, parent, false);
            return new DocTransViewHolder(view);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.item_tool_aggregation_func, parent, false);
            return new FuncViewHolder(view);
        }
    }

}
