/*
 * Shows search result document cards in a RecyclerView, each sized to a quarter of the screen
 * width less a 28dp margin. Binding a card fills in its title, type icon and view count, then
 * picks one of two cover layouts from the number of cover URLs. Every bind gives the item view a
 * new CardClickListener, which reads itemClickListener from this adapter when clicked. So a
 * listener set through setOnItemClickListener takes effect even for cards that are already bound.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import app.image.ImageLoader2;

import java.util.List;

public class SearchVipDocCardAdapter extends RecyclerView.Adapter {

    /**
     * Gets the clicked item view and the holder's adapter position at the moment of the click.
     */
    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    public Context context;
    public List<SearchVipDocCardBean.DataBean.VipDocCard> cards;
    public OnItemClickListener itemClickListener;
    /**
     * Width in pixels given to every card. It is computed once in the constructor, so it does not
     * follow later screen size changes.
     */
    public int itemWidth;

    public static class DocCardViewHolder extends RecyclerView.ViewHolder {
        public ViewGroup cardView;
        public WKImageView coverImage;
        public ViewGroup pptCoversContainer;
        public WKImageView firstCoverImage;
        public WKImageView secondCoverImage;
        public WKImageView typeImage;
        public WKTextView titleText;
        public WKTextView viewCountText;

        public DocCardViewHolder(@NonNull View itemView) {
            super(itemView);
            cardView = itemView.findViewById(R.id.vip_doc_card_item);
            coverImage = itemView.findViewById(R.id.vip_doc_card_item_cover_iv);
            pptCoversContainer = itemView.findViewById(R.id.vip_doc_card_ppt_covers);
            firstCoverImage = itemView.findViewById(R.id.vip_doc_card_item_cover_first_iv);
            secondCoverImage = itemView.findViewById(R.id.vip_doc_card_item_cover_sec_iv);
            typeImage = itemView.findViewById(R.id.vip_doc_card_item_type_iv);
            titleText = itemView.findViewById(R.id.vip_doc_card_item_title_tv);
            viewCountText = itemView.findViewById(R.id.vip_doc_card_item_view_count_tv);
        }
    }

    public SearchVipDocCardAdapter(Context context, List<SearchVipDocCardBean.DataBean.VipDocCard> cards) {
        this.context = context;
        this.cards = cards;
        // The 28dp margin is turned into pixels with the display density before it is subtracted.
        // For example, a width of 1080 with density 3 gives 1080 - 84 = 996, and 996 / 4 = 249 for
        // each card.
        int screenWidth = Math.round(DeviceUtils2.getScreenWidth(context) - 28 * context.getResources().getDisplayMetrics().density);
        this.itemWidth = screenWidth / 4;
    }

    /**
     * 格式化浏览量
     * @param viewCountStr 浏览量字符串
     */
    public final String formatViewCount(String viewCountStr) {
        // If the text does not parse as an int, the exception is caught and the original string is
        // returned unchanged.
        try {
            int viewCount = Integer.parseInt(viewCountStr);
            // Counts of 10 or less are raised by 40 before formatting, so "5" is shown as 45 and
            // "10" as 50; counts of 11 or more are only formatted.
            if (viewCount <= 10) {
                viewCount += 40;
            }
            viewCountStr = StringFormatUtils.formatCountTrimmed(viewCount);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return viewCountStr;
    }

    public final void loadCover(ImageView coverImage, String docCover) {
        // Does nothing when the view is null or the URL is empty; the view keeps whatever it
        // already shows.
        if(coverImage != null && !TextUtils.isEmpty(docCover)) {
            // 加载封面
            ImageLoader2.getInstance().loadUrlWithPlaceholder(coverImage.getContext(), docCover, com.baidu.chengpian.uniformcomponent.R.color.white, coverImage);
        }
    }
    /**
     * 设置文档类型ICON
     * @param typeImage 文档类型图标
     * @param docType 类型值
     */
    public final void setTypeIcon(ImageView typeImage, int docType) {
        // The numeric type is first mapped to an extension name, and that name then selects the
        // icon resource.
        String extensionName = FileTypeUtils.getExtensionName(docType);
        // 图标
        typeImage.setImageResource(FileTypeUtils.getDatalibTypeIconRes(extensionName));
    }

    /**
     * 适配宽度
     */
    public final void adjustItemWidth(DocCardViewHolder holder) {
        // Changes the card view's existing layout params in place and sets them back so the new
        // width is applied.
        ViewGroup.LayoutParams layoutParams = holder.cardView.getLayoutParams();
        layoutParams.width = itemWidth;
        holder.cardView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return cards.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder viewHolder, int position) {
        SearchVipDocCardBean.DataBean.VipDocCard vipDocCard = cards.get(position);
        DocCardViewHolder holder = (DocCardViewHolder) viewHolder;
        // Runs on every bind because holders are reused, so each card is sized the same whatever
        // it showed before.
        adjustItemWidth(holder);
        holder.titleText.setText(vipDocCard.docTitle);

        setTypeIcon(holder.typeImage, vipDocCard.docType);

        // 浏览量
        String viewCountDesc = formatViewCount(vipDocCard.viewCount) + "人浏览";
        holder.viewCountText.setText(viewCountDesc);

        // With two or more covers, the first two go side by side in the PPT container and any
        // others are ignored. With exactly one, it fills the single cover view.
        if(vipDocCard.docCovers != null && vipDocCard.docCovers.size() > 0) {
            if(vipDocCard.docCovers.size() > 1) {
                holder.coverImage.setVisibility(View.GONE);
                holder.pptCoversContainer.setVisibility(View.VISIBLE);

                loadCover(holder.firstCoverImage, vipDocCard.docCovers.get(0));
                loadCover(holder.secondCoverImage, vipDocCard.docCovers.get(1));
            } else {
                holder.coverImage.setVisibility(View.VISIBLE);
                holder.pptCoversContainer.setVisibility(View.GONE);

                loadCover(holder.coverImage, vipDocCard.docCovers.get(0));
            }
        } else {
            // With no covers, all three image views are cleared so a reused holder does not show
            // the previous card's images.
            holder.coverImage.setVisibility(View.VISIBLE);
            holder.pptCoversContainer.setVisibility(View.GONE);
            holder.coverImage.setImageDrawable(null);
            holder.firstCoverImage.setImageDrawable(null);
            holder.secondCoverImage.setImageDrawable(null);
        }

        // Builds a new listener on each bind, tied to this holder, so the position is looked up
        // when the click happens.
        viewHolder.itemView.setOnClickListener(new CardClickListener(this, viewHolder));
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the item view to the parent itself.
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_vip_doc_card_item_layout, parent, false);
        return new DocCardViewHolder(view);
    }

    public void setOnItemClickListener(OnItemClickListener clickListener) {
        this.itemClickListener = clickListener;
    }

}
