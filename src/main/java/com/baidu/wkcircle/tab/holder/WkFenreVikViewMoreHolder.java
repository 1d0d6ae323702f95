/*
 * Binds one collected-document entry into a recycler row. The factory inflates the row layout and
 * stores a card width and height. config applies that size to the card, then fills in slide or
 * cover previews, the title, the creation date and a file-type icon from a WenkuBookItem. Each
 * preview goes through the private loadImage helper and the shared ImageLoader.
 */
package com.baidu.wkcircle.tab.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.baidu.chengpian.base.view.adapter.BaseRecyclerViewHolder;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.wkcircle.R;

import component.toolkit.utils.DateUtils;

import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import imageloader.ImageLoader;

/**
 * 我的收藏列表item
 */
public class WkFenreVikViewMoreHolder extends BaseRecyclerViewHolder {

    /**
     * Card size chosen by the caller at creation; it stays a double until config casts it to int,
     * which truncates, so 120.9 becomes 120.
     */
    public double cardHeight;
    public double cardWidth;

    public WkFenreVikViewMoreHolder(@NonNull View view, double cardWidth, double cardHeight) {
        super(view);
        this.cardHeight = cardHeight;
        this.cardWidth = cardWidth;
    }

    /**
     * Inflated without attaching to the parent (false) because the RecyclerView adds the row
     * itself.
     */
    public static WkFenreVikViewMoreHolder create(ViewGroup parent, double cardWidth, double cardHeight) {
        return new WkFenreVikViewMoreHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.wk_collect_doc_item, parent, false), cardWidth, cardHeight);
    }

    @Override
    public void config(Object object) {
        ImageView docImage = itemView.findViewById(R.id.collect_doc_image);
        ImageView pptFirstImage = itemView.findViewById(R.id.collect_ppt_first_image);
        ImageView pptSecondImage = itemView.findViewById(R.id.collect_ppt_second_image);
        ImageView pptThirdImage = itemView.findViewById(R.id.collect_ppt_third_image);
        // All four previews are hidden first because rows are reused; without this an image shown
        // for an earlier item would stay visible beside the new item's previews.
        docImage.setVisibility(View.GONE);
        pptFirstImage.setVisibility(View.GONE);
        pptSecondImage.setVisibility(View.GONE);
        pptThirdImage.setVisibility(View.GONE);

        ImageView docIcon = itemView.findViewById(R.id.collect_doc_icon);

        View docCard = itemView.findViewById(R.id.collect_doc_card);
        TextView docTitle = itemView.findViewById(R.id.collect_doc_title);
        TextView docTime = itemView.findViewById(R.id.collect_doc_time);

        // The card size is reapplied on every bind and overrides whatever size the layout
        // declares.
        ViewGroup.LayoutParams params = docCard.getLayoutParams();
        params.width = (int) cardWidth;
        params.height = (int) cardHeight;
        docCard.setLayoutParams(params);

        // Any other object leaves the title, time and icon as they were from the previous bind.
        if (object instanceof WenkuBookItem) {
            WenkuBookItem bookItem = (WenkuBookItem)object;
            // A non-empty slide list takes priority over the cover. One URL goes alone into the
            // third slot. Two or more fill the first and second slots, and any further URLs are
            // not shown.
            if (bookItem.mBook.pptUrls != null && bookItem.mBook.pptUrls.size() > 0) {
                //加载展示ppt
                if (bookItem.mBook.pptUrls.size() == 1) {
                    loadImage(pptThirdImage, bookItem.mBook.pptUrls.get(0));
                    pptThirdImage.setVisibility(View.VISIBLE);
                } else {
                    loadImage(pptFirstImage, bookItem.mBook.pptUrls.get(0));
                    loadImage(pptSecondImage, bookItem.mBook.pptUrls.get(1));
                    pptFirstImage.setVisibility(View.VISIBLE);
                    pptSecondImage.setVisibility(View.VISIBLE);
                }
            } else {
                //缩略图展示
                loadImage(docImage, bookItem.mBook.mCoverUrl);
                docImage.setVisibility(View.VISIBLE);
            }

            docTitle.setVisibility(View.VISIBLE);
            docTime.setVisibility(View.VISIBLE);
            docIcon.setVisibility(View.VISIBLE);
            docTitle.setText(bookItem.mBook.mTitle);
            docTime.setText(DateUtils.getDateFormatStr(bookItem.mBook.mCreateTimeExpand));
            docIcon.setImageResource(FileIconUtils.getFileIcon(bookItem.mBook.mExtName));
        }
    }

    /**
     * Loads the URL into the view using the row's context, passing a white color resource to the
     * loader.
     */
    private void  loadImage(ImageView imageView, String url) {
        ImageLoader.getInstance().display(itemView.getContext(), url, R.color.white, imageView);
    }

}
