/*
 * Shows the data-library documents in a RecyclerView, followed by a trailing "more" entry that
 * opens the full data-library tab. setData appends a null to the list, and getItemViewType treats
 * the last position as the "more" row, so both views are built from the same list.
 * onCreateViewHolder inflates a DocViewHolder or a MoreViewHolder according to that view type.
 * onBindViewHolder fills the document rows, logs one exposure event per bean, and on click picks a
 * destination from the bean's type and its "from" label. The private helpers map those labels to
 * display text, statistics sources and book-service extras.
 */
package com.baidu.wkcircle.index.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.activity.PPTPreviewActivity;
import com.baidu.chengpian.h5module.hades.view.activity.PicBookPreviewActivity;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.TextViewUtils;
import com.baidu.chengpian.uniformservicecomponent.ImageLoaderProtocol;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexDataLibEntity;

import component.toolkit.utils.DensityUtils;
import component.toolkit.utils.ScreenUtils;

import java.util.List;

import account.AccountManager;

import services.ServiceLocator;

public class IndexDataLibListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Shared backing list. setData replaces it and then appends a null, so the adapter's item
     * count is the number of documents plus one.
     */
    public List<IndexDataLibEntity.DataBean.DocListBean> docList;

    /**
     * Used to inflate rows and read dimensions. Route calls cast it to Activity, so the router
     * needs an Activity context.
     */
    public Context context;

    public IndexDataLibListAdapter(Context context, List<IndexDataLibEntity.DataBean.DocListBean> docList) {
        this.context = context;
        this.docList = docList;
    }

    @Override
    public int getItemViewType(int position) {
        if(docList != null && position == docList.size() -1){
            return 1;
        }else{
            return super.getItemViewType(position);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The "more" row has nothing to bind, because its click listener is attached once, in its
        // constructor.
        if (holder instanceof MoreViewHolder){

        }else{
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            IndexDataLibEntity.DataBean.DocListBean bean = docList.get(position);
            String type = bean.type;
            docViewHolder.bindCover(bean, type);
            docViewHolder.docTypeIcon.setImageResource(com.baidu.chengpian.uniformcomponent.utils.FileIconUtils.getFileIcon(type));
            String title = bean.title;
            // A size of 2 means one document plus the "more" entry. The single title then gets all
            // the space left after the "more" item, the margins, the cover and the padding. For
            // example, a 1080px screen with those five dimensions summing to 400px gives the title
            // a width of 680px.
            if(docList.size() == 2){
                int screenWidth = ScreenUtils.getScreenWidth();
                int width = screenWidth - context.getResources().getDimensionPixelSize(R.dimen.home_data_leb_more_item_width)
                        - context.getResources().getDimensionPixelSize(R.dimen.home_data_leb_item_margin_start)
                        - context.getResources().getDimensionPixelSize(R.dimen.home_data_leb_item_doc_cover_width)
                        - context.getResources().getDimensionPixelSize(R.dimen.home_data_leb_item_doc_title_margin_start)
                        - context.getResources().getDimensionPixelSize(R.dimen.home_data_leb_item_padding_right);

                TextViewUtils.setTextWithinWidth(docViewHolder.docNameText, title, width, 1,
                        null, 0,false);
            }else{
                // With several documents each title gets a fixed width of 112dp, which is 336px at
                // a density of 3.
                int width = DensityUtils.dp2px(116-4f);
                TextViewUtils.setTextWithinWidth(docViewHolder.docNameText, title, width, 1,
                        null, 0,false);
            }


            docViewHolder.docSourceText.setText(simplifyFrom(bean.from));
            docViewHolder.timeText.setText(DateUtils2.formatTime(bean.showTime));

            docViewHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A bean whose isNotView is "1" or "true" ignores taps, including the click
                    // statistics below.
                    if(!isTrue(bean.isNotView)){
                        String source = getStatSource(bean.from);
                        // Type 23 always goes to the picture-book preview, even when the bean came
                        // from the user's edits. The branches are tested in order, so the type
                        // check wins over the "from" check.
                        if (String.valueOf(23).equals(bean.type)) {
                            PicBookPreviewActivity.start(context, bean.docId, bean.title,
                                    "filetab");
                        } else if ("我的编辑".equals(bean.from)) {
                            openDocument(bean);
                        } else if(FileTypeUtils.isMindMap(bean.type)){
                            String router = "bdchengpian://chengpian/operation?type=201&" + "docId=" + bean.docId
                                    + "&docType=" + bean.type + "&docTitle=" + bean.title
                                    + "&from=" + "data_lib_edit_list_content";
                            AccountManager.getInstance().getRouter().route((Activity) context, router);
                        }else{
                            openWenkuBook(bean);
                        }
                        // Both click events are logged after navigation for every branch. For
                        // "from" labels that getStatSource does not map, the type parameter is an
                        // empty string.
                        BdStatisticsService.getInstance().logEvent("7387");
                        BdStatisticsService.getInstance().logEventWithParams("7388",
                                "act_id", "7388",
                                "type", source);
                    }
                }
            });
            // The flag lives on the bean rather than the holder. Rebinding or scrolling the same
            // bean back into view therefore logs the 7401 exposure only once, as long as the list
            // keeps the same bean objects.
            if(!bean.hasStatistics){
                BdStatisticsService.getInstance().logEventWithParams("7401",
                        "act_id", "7401",
                        "type", getStatSource(bean.from));
                bean.hasStatistics = true;
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Type 1 comes only from getItemViewType, for the last position.
        if(viewType == 1){
            return new MoreViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_data_lib_more, parent, false));
        }else{
            return new DocViewHolder(LayoutInflater.from(context).inflate(R.layout.item_index_data_lib, parent, false));
        }
    }

    public void setData(List<IndexDataLibEntity.DataBean.DocListBean> data) {
        // The caller's list itself is kept and modified: the null is added to that same object.
        // Calling setData twice with the same list adds a second null.
        this.docList = data;
        if(docList != null){
            // trailing null entry is shown as the "more" item
            docList.add(null);
        }
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return docList == null ? 0 : docList.size();
    }

    /**
     * Static nested holder, so it cannot reach the adapter's context. It uses only its own views
     * and the global image loader.
     */
    static class DocViewHolder extends RecyclerView.ViewHolder {
        public LinearLayout pptCoverContainer;
        public ImageView coverPlaceholder;
        public ImageFilterView coverImage;
        public ImageView pptCoverTop;
        public ImageView pptCoverBottom;
        public WKImageView docTypeIcon;
        public WKTextView docNameText;
        public WKTextView docSourceText;
        public WKTextView timeText;
        public DocViewHolder(@NonNull View itemView) {
            super(itemView);
            coverImage = itemView.findViewById(R.id.ifv_doc_cover);
            pptCoverContainer = itemView.findViewById(R.id.ll_ppt_cover_container);
            coverPlaceholder = itemView.findViewById(R.id.iv_cover_placeholder);
            pptCoverTop = itemView.findViewById(R.id.iv_ppt_cover_top);
            pptCoverBottom = itemView.findViewById(R.id.iv_ppt_cover_bottom);
            docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
            docNameText = itemView.findViewById(R.id.tv_doc_name);
            docSourceText = itemView.findViewById(R.id.tv_doc_source);
            timeText = itemView.findViewById(R.id.tv_time);
        }
        /**
         * Every path below sets the visibility of the placeholder, the single cover and the PPT
         * container. Because of this, a recycled row never keeps the cover layout of the bean it
         * showed before.
         */
        private void bindCover(IndexDataLibEntity.DataBean.DocListBean bean, String type) {
            if (FileTypeUtils.isPpt(type)) {
                // The stacked two-page PPT cover is used only when there are at least two page
                // URLs. A PPT with zero or one URL falls through to the imgUrl handling below,
                // like any other type.
                if (bean.pptUrls != null && bean.pptUrls.size() > 1) {
                    if (bean.pptUrls != null && bean.pptUrls.size() > 0) {
                        coverPlaceholder.setVisibility(View.GONE);
                        coverImage.setVisibility(View.GONE);
                        pptCoverContainer.setVisibility(View.VISIBLE);
                        String topCoverUrl = bean.pptUrls.get(0);
                        // The first page is drawn with only its top corners rounded, at radius 5,
                        // so that together with the bottom image it looks like one rounded card.
                        AccountManager.getInstance().getImageLoader().loadRoundedImage(pptCoverTop, topCoverUrl, 5,
                                ImageLoaderProtocol.CornerType.TOP, new IDefaultCallback() {

                                    @Override
                                    public void onSuccess() {
                                        // The placeholder was already hidden above, so a success
                                        // callback only repeats that. A failed load leaves the
                                        // views as they are, with no retry.
                                        hidePlaceholderE();
                                    }

                                    @Override
                                    public void onError(Exception e) {
                                    }
                                });

                        if (bean.pptUrls.size() > 1) {
                            // The second page gets bottom-only rounding, which completes the
                            // stacked card.
                            String bottomCoverUrl = bean.pptUrls.get(1);
                            AccountManager.getInstance().getImageLoader().loadRoundedImage(pptCoverBottom, bottomCoverUrl, 5,
                                    ImageLoaderProtocol.CornerType.BOTTOM, new IDefaultCallback() {
                                        @Override
                                        public void onSuccess() {
                                            hidePlaceholderF();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                        }
                                    });
                        } else {
                            // This branch reuses the first page URL for the bottom image.
                            AccountManager.getInstance().getImageLoader().loadRoundedImage(pptCoverBottom, topCoverUrl, 5,
                                    ImageLoaderProtocol.CornerType.BOTTOM, new IDefaultCallback() {
                                        @Override
                                        public void onSuccess() {

                                            hidePlaceholderG();
                                        }

                                        @Override
                                        public void onError(Exception e) {
                                        }
                                    });
                        }
                        // Returning here stops the imgUrl handling below from overwriting the PPT
                        // layout.
                        return;
                    } else {
                        showPlaceholder();
                        return;
                    }
                }
            }

            // Any type, PPTs with fewer than two pages included, uses imgUrl as a single cover
            // when it is non-empty. Otherwise the row shows the placeholder.
            if (!TextUtils.isEmpty(bean.imgUrl)) {
                coverPlaceholder.setVisibility(View.GONE);
                pptCoverContainer.setVisibility(View.GONE);
                coverImage.setVisibility(View.VISIBLE);

                // Type 23, the same type that opens the picture-book preview, is scaled to fit
                // whole inside the cover. Other types are cropped to fill it.
                if (String.valueOf(23).equals(type)) {
                    coverImage.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
                } else {
                    coverImage.setScaleType(ImageView.ScaleType.CENTER_CROP);
                }
                AccountManager.getInstance().getImageLoader().loadRoundedImage(coverImage, bean.imgUrl, 5,
                        ImageLoaderProtocol.CornerType.ALL, new IDefaultCallback() {
                            @Override
                            public void onSuccess() {

                                hidePlaceholderH();
                            }

                            @Override
                            public void onError(Exception e) {
                            }
                        });
            } else {
                showPlaceholder();
            }
        }

        private void showPlaceholder() {
            coverPlaceholder.setVisibility(View.VISIBLE);
            pptCoverContainer.setVisibility(View.GONE);
            coverImage.setVisibility(View.GONE);
        }

        private void hidePlaceholderE() {
            coverPlaceholder.setVisibility(View.GONE);
        }

        private void hidePlaceholderF() {
            coverPlaceholder.setVisibility(View.GONE);
        }

        private void hidePlaceholderG() {
            coverPlaceholder.setVisibility(View.GONE);
        }

        private void hidePlaceholderH() {
            coverPlaceholder.setVisibility(View.GONE);
        }
    }
    /**
     * Inner class rather than static, because the click handler needs the adapter's context.
     */
    class MoreViewHolder extends RecyclerView.ViewHolder{

        public MoreViewHolder(View itemView) {
            super(itemView);
            itemView.setOnClickListener(this::onMoreClick);
        }

        private void onMoreClick(final View v) {
            // The click does nothing unless the context is an Activity. In that case it logs 7387,
            // the same event as a document click, and routes to the data-library tab.
            if (context != null && context instanceof Activity) {
                BdStatisticsService.getInstance().logEvent("7387");
                String router = "bdchengpian://chengpian/operation?type=136&tab=data_lib&index=5";
                ServiceLocator.getInstance().getRouter().route((Activity) context, router);
            }
        }
    }

    /**
     * Shortens the known source labels for the row's source text. Any other value, null included,
     * is shown as it is.
     */
    private String simplifyFrom(String from) {
        String simpleSource;
        if ("最近浏览".equals(from)) {
            simpleSource = "浏览";
        } else if ("我的收藏".equals(from)) {
            simpleSource = "收藏";
        } else if ("我的下载".equals(from)) {
            simpleSource = "下载";
        } else if ("我的编辑".equals(from)) {
            simpleSource = "编辑";
        } else if ("我的上传".equals(from)) {
            simpleSource = "上传";
        } else {
            simpleSource = from;
        }
        return simpleSource;
    }

    /**
     * Only browsing, favourites and downloads have a statistics source. Edits, uploads, unknown
     * labels and null all give an empty string.
     */
    private String getStatSource(String from) {
        String source = "";
        if ("最近浏览".equals(from)) {
            source = "d_view";
        } else if ("我的收藏".equals(from)) {
            source = "d_collect";
        } else if ("我的下载".equals(from)) {
            source = "d_download";
        }
        return source;
    }

    /**
     * Reached only for beans from the user's edits. PPTs open in the preview activity, mind maps
     * go to the type-201 route, and everything else opens the type-194 editor with isFocus=0.
     */
    private void openDocument(IndexDataLibEntity.DataBean.DocListBean item) {
        if (FileTypeUtils.isPpt(item.type)){
            PPTPreviewActivity.start(context, item.docId, item.title);
        }
        else if (FileTypeUtils.isMindMap(item.type)) {
            String router = "bdchengpian://chengpian/operation?type=201&" + "docId=" + item.docId
                    + "&docType=" + item.type + "&docTitle=" + item.title
                    + "&from=" + "data_lib_edit_list_content";
            AccountManager.getInstance().getRouter().route((Activity) context, router);
        } else {
            String source = "data_lib_edit_list_content";
            // The isFocus=0 parameter is the value the debug log reports, under the label for
            // whether the editor raises the soft keyboard.
            String isFocus = "isFocus=0";
            String editRouter = "bdchengpian://chengpian/operation?type=194&" + isFocus
                    + "&doc_id=" + item.docId + "&docType=" + item.type
                    + "&title=" + item.title + "&isFileTab=1&from="
                    + source + "&aiIndustryReports=0";
            Logger.debug("-----------1-----跳转编辑页是否调起软键盘：" + isFocus + " -- router："+editRouter);
            AccountManager.getInstance().getRouter().route((Activity) context, editRouter);
        }
    }

    /**
     * Handles every tap not caught earlier in onClick. It builds a WenkuBook, sets the
     * source-specific extras, and then opens the book through the book service.
     */
    private void openWenkuBook(@NonNull IndexDataLibEntity.DataBean.DocListBean item) {
        WenkuBook book = new WenkuBook();
        book.mWkId = item.docId;
        book.mTitle = item.title;
        book.pptUrls = item.pptUrls;
        // A type that is not an integer, or is null, throws in parseInt. The exception is
        // swallowed and mExtName keeps its default.
        try {
            book.mExtName = com.baidu.chengpian.uniformcomponent.utils.FileIconUtils.getExtName(Integer.parseInt(item.type));
        }catch (Exception e){

        }
        // Each known source sets both a numeric mFromType (2, 3, 4 or 6) and a matching from_type
        // extra. An unmapped source sets neither, and the book still opens.
        if ("我的收藏".equals(item.from)) {
            book.mFromType = 2;
            ServiceLocator.getInstance().getBookService().putExtra("from_type",
                    "d_collect");
        } else if ("我的下载".equals(item.from)) {
            book.mFromType = 3;
            ServiceLocator.getInstance().getBookService().putExtra("from_type",
                    "d_download");
        } else if ("最近浏览".equals(item.from)) {
            book.mFromType = 4;
            ServiceLocator.getInstance().getBookService().putExtra("from_type",
                    "d_view");
        } else if ("我的上传".equals(item.from)) {
            // Uploaded mind maps go to the mind-map route and return early, so no book extras are
            // set and openBook is not called for them.
            if(FileTypeUtils.isMindMap(item.type)){
                String router = "bdchengpian://chengpian/operation?type=201&" + "docId=" + item.docId
                        + "&docType=" + item.type + "&docTitle=" + item.title
                        + "&from=" + "data_lib_edit_list_content";
                AccountManager.getInstance().getRouter().route((Activity) context, router);
                return;
            }
            book.mFromType = 6;
            ServiceLocator.getInstance().getBookService().putExtra("from_type",
                    "d_upload");
        }
        // The doc id extra is set just before openBook on every path that reaches it.
        ServiceLocator.getInstance().getBookService().putExtra("bd_book_pay_doc_id",
                book.mWkId);
        ServiceLocator.getInstance().getBookService().openBook(context, book, false);
    }

    /**
     * "1" or "true" (any case) read as set.
     */
    private static boolean isTrue(String value) {
        // A null or any other string counts as false. Comparing against the literals first avoids
        // calling a method on a null value.
        return "1".equals(value) || "true".equalsIgnoreCase(value);
    }
}
