/*
 * A card view that inflates its own layout and shows one WenkuBook as a file-type icon, a title
 * and a cover. Each constructor runs initViews, which caches the child views. update stores the
 * book before binding it, and setDocCover reads that stored book. PPT books with at least two page
 * URLs show their first two pages stacked through Glide, and other books show a single cover
 * through ImageLoader.
 */
package com.baidu.chengpian.bdreader.lowviewretention;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import imageloader.ImageLoader;

public class LowViewRetentionItemView extends RelativeLayout {

    /**
     * Kept for the Glide and ImageLoader calls in setDocCover and for the icon lookup in update.
     */
    public Context context;
    public WenkuBook book;
    public ViewGroup itemContent;
    public ImageFilterView docCover;
    public LinearLayout pptCoverLayout;
    public ImageView pptCoverTop;
    public ImageView pptCoverBottom;
    public ImageView docType;
    public WKTextView docTitle;

    public LowViewRetentionItemView(Context context) {
        super(context);
        initViews(context);
    }

    public LowViewRetentionItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews(context);
    }

    public LowViewRetentionItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews(context);
    }

    private void initViews(@NonNull Context context) {
        this.context = context;
        // Inflating with this as the root attaches the layout's children to this view, which is
        // why the findViewById calls below can find them.
        LayoutInflater.from(context).inflate(R.layout.dialog_lowview_retention_item,this);
        itemContent = findViewById(R.id.item_content_view);
        docCover = findViewById(R.id.doc_cover);
        pptCoverLayout = findViewById(R.id.ppt_cover_layout);
        pptCoverTop = findViewById(R.id.ppt_cover_top);
        pptCoverBottom = findViewById(R.id.ppt_cover_bottom);
        docType = findViewById(R.id.doc_type);
        docTitle = findViewById(R.id.doc_title);
    }

    /**
     * Needs a non-null book, and update only calls it after its null check. Both branches set the
     * visibility of both cover views, so a card updated again with a different kind of book does
     * not keep the old cover visible.
     */
    private void setDocCover() {
        // PPT documents with at least two page images show them stacked as the cover
        if(book.isPPT() && book.pptUrls != null && book.pptUrls.size() >= 2){
            docCover.setVisibility(GONE);
            pptCoverLayout.setVisibility(VISIBLE);
            // CenterCrop runs before the rounded-corner transformation, so the 8 dp radius with
            // zero margin applies to the cropped image. The top page rounds its top corners and
            // the bottom page its bottom corners.
            Glide.with(context)
                    .load(book.pptUrls.get(0))
                    .transform(new CenterCrop(),
                            new GlideRoundedCornersTransformation(context,
                                    DensityUtils2.dp2px(8.0F), 0,
                                    GlideRoundedCornersTransformation.CornerType.TOP))
                    .into(pptCoverTop);
            Glide.with(context)
                    .load(book.pptUrls.get(1))
                    .transform(new CenterCrop(),
                            new GlideRoundedCornersTransformation(context,
                                    DensityUtils2.dp2px(8.0F), 0,
                                    GlideRoundedCornersTransformation.CornerType.BOTTOM))
                    .into(pptCoverBottom);
        } else {
            pptCoverLayout.setVisibility(GONE);
            docCover.setVisibility(VISIBLE);
            // With a null or empty cover URL no load is started, and docCover keeps whatever it
            // showed before.
            if(!TextUtils.isEmpty(book.mCoverUrl))
                ImageLoader.getInstance().loadImage(context, book.mCoverUrl, -1, docCover);
        }
    }

    public void update(WenkuBook book) {
        try {
            this.book = book;
            // A null book is still stored in the field, and the views keep their previous content.
            if (this.book == null) {
                return;
            }
            Drawable drawable = FileIconUtils.getFileTypeIcon(this.book.mExtName, context);
            docType.setImageDrawable(drawable);
            setDocCover();
            ///update name
            docTitle.setText(this.book.mTitle);
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
    }
}
