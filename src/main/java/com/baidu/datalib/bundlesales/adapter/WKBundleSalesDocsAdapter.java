/*
 * Shows a RecyclerView list of documents sold in a bundle. setDocs replaces the shared docs list
 * and redraws every row. onCreateViewHolder inflates one row layout, and onBindViewHolder passes
 * each row's DocBean to DocViewHolder2.bindDoc. bindDoc chooses a two-image slide cover or a
 * single thumbnail, fills the type icon, title and counts, and sends an exposure event once per
 * DocBean. Each bind also attaches a DocClickListener, which reads docs back by position when the
 * row is clicked.
 */
package com.baidu.datalib.bundlesales.adapter;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.BundleSalesDocEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import app.image.ImageLoader2;

import java.util.ArrayList;
import java.util.List;

public class WKBundleSalesDocsAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Public and indexed directly by DocClickListener by adapter position, so any change made
     * outside setDocs needs a notify call to keep positions in step.
     */
    public List<BundleSalesDocEntity.DocBean> docs = new ArrayList<>();
    public String sourceTag;

    public WKBundleSalesDocsAdapter(@NonNull String sourceTag) {
        this.sourceTag = sourceTag;
    }

    /**
     * Receives the DocBean at the clicked row's position at click time, passed by
     * DocClickListener.
     */
    public final void onDocClicked(@NonNull BundleSalesDocEntity.DocBean docBean) {

    }

    @Override
    public int getItemCount() {
        return docs.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only one view type is ever created, so holders from onCreateViewHolder always pass this
        // check.
        if (holder instanceof DocViewHolder2) {
            DocViewHolder2 docViewHolder2 = (DocViewHolder2) holder;
            BundleSalesDocEntity.DocBean docBean = docs.get(position);
            docViewHolder2.bindDoc(docBean);
            // A listener is set on every bind because holders are recycled; it resolves the
            // position when clicked, so it still finds the right doc if items shift after binding.
            docViewHolder2.itemView.setOnClickListener(new DocClickListener(this, holder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // attachToRoot is false because RecyclerView adds the row itself; passing parent still
        // applies the layout's params.
        return new DocViewHolder2(LayoutInflater.from(parent.getContext()).inflate(R.layout.view_bundle_sales_detail_item_doc, parent, false));
    }

    @SuppressLint("NotifyDataSetChanged")
    public void setDocs(@NonNull List<BundleSalesDocEntity.DocBean> items) {
        // An empty list is ignored, so the previous docs stay on screen; a non-empty list fully
        // replaces them.
        if (items.size() > 0) {
            docs.clear();
            docs.addAll(items);
            notifyDataSetChanged();
        }
    }

    /**
     * Holds the row's child views, looked up once per inflated row so later binds need no
     * findViewById.
     */
    public static class DocViewHolder2 extends RecyclerView.ViewHolder {
        public WKImageFilterView thumbView;
        public WKImageView typeIconView;
        public WKTextView titleView;
        public WKTextView viewCountView;
        public WKTextView collectCountView;
        public LinearLayout pptLayout;
        public WKImageView pptTopView;
        public WKImageView pptBottomView;

        public DocViewHolder2(@NonNull View itemView) {
            super(itemView);
            thumbView = itemView.findViewById(R.id.img_thumb);
            typeIconView = itemView.findViewById(R.id.type_icon);
            titleView = itemView.findViewById(R.id.tv_title);
            viewCountView = itemView.findViewById(R.id.tv_view_count);
            collectCountView = itemView.findViewById(R.id.tv_collect_count);
            pptLayout = itemView.findViewById(R.id.cover_ppt_layout);
            pptTopView = itemView.findViewById(R.id.cover_ppt_top);
            pptBottomView = itemView.findViewById(R.id.cover_ppt_bottom);
        }

        public void bindDoc(@NonNull BundleSalesDocEntity.DocBean docBean) {
            try {
                // A slide cover needs two or more images: cover 0 fills the top half and cover 1
                // the bottom. With null, zero or one cover, docThumb is shown instead.
                if (docBean.pptCovers != null && docBean.pptCovers.size() > 1) {
                    // ppt 文档
                    thumbView.setVisibility(View.GONE);
                    pptLayout.setVisibility(View.VISIBLE);
                    // Each half is rounded by 8dp only on its outer edge, TOP above and BOTTOM
                    // below, so the pair looks like one rounded card.
                    Glide.with(itemView.getContext()).load(docBean.pptCovers.get(0))
                            .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                                    DensityUtils2.dpToPxGlobal(8.0f), 0, GlideRoundedCornersTransformation.CornerType.TOP))
                            .into(pptTopView);
                    Glide.with(itemView.getContext()).load(docBean.pptCovers.get(1))
                            .transform(new CenterCrop(), new GlideRoundedCornersTransformation(itemView.getContext(),
                                    DensityUtils2.dpToPxGlobal(8.0f), 0, GlideRoundedCornersTransformation.CornerType.BOTTOM))
                            .into(pptBottomView);
                } else {
                    // 普通文档，展示单张缩略图
                    pptLayout.setVisibility(View.GONE);
                    thumbView.setVisibility(View.VISIBLE);
                    ImageLoader2.getInstance().loadUrlWithPlaceholder(
                            thumbView.getContext(),
                            docBean.docThumb,
                            com.baidu.chengpian.uniformcomponent.R.drawable.course_default_bg,
                            thumbView);
                }
                String type = FileTypeUtils.getExtensionName(docBean.docType);
                // An empty extension hides the icon, so a recycled row does not keep the previous
                // doc's icon.
                if (!TextUtils.isEmpty(type)) {
                    typeIconView.setVisibility(View.VISIBLE);
                    typeIconView.setImageResource(FileTypeUtils.getDatalibTypeIconRes(type));
                } else {
                    typeIconView.setVisibility(View.GONE);
                }
                titleView.setText(docBean.docTitle);
                // Counts go through formatCountTrimmed before being inserted into the string
                // templates.
                viewCountView.setText(itemView.getContext().getString(R.string.bundle_sales_doc_view_count, StringFormatUtils.formatCountTrimmed(docBean.docView)));
                collectCountView.setText(itemView.getContext().getString(R.string.bundle_sales_doc_collect_count, StringFormatUtils.formatCountTrimmed(docBean.docCollect)));

                // The flag lives on the DocBean, so rebinding the same object when it scrolls back
                // into view sends no second event; only objects whose flag is still false report.
                if (!docBean.hasExposed) {
                    docBean.hasExposed = true;
                    BdStatisticsService.getInstance().sendEvent(
                            "7837",
                            "act_id", "7837",
                            "isVip", WKConfig.getInstance().isVip() ? 1 : 0,
                            "docTitle", docBean.docTitle);
                }
            } catch (Exception e) {
                // A failure part way leaves the row with whatever was set before the exception; it
                // is only printed.
                e.printStackTrace();
            }
        }
    }
}
