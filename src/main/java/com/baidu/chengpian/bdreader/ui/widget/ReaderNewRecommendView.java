/*
 * Shows one recommended item in the reader as a card and opens it when tapped. Each constructor
 * inflates the layout and caches the child views. bindViewData then fills the title, summary,
 * view-count text, score, tag, cover and type icon from a RecommItem, applies a theme-dependent
 * color scheme and sends show statistics. The bound item is kept in a field that the click
 * listener reads at tap time, so a tap acts on the most recently bound item. Tapping checks the
 * network, sends click statistics and opens either a document or a service detail page, depending
 * on the item's goods type.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.res.ResourcesCompat;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import ReaderServices.PreferenceHelper;

import account.AccountManager;

import book.BookManager;

import component.toolkit.utils.toast.WenkuToast;

import imageloader.ImageLoader;

import java.util.Arrays;
import java.util.List;

import state.ReaderState;

import services.ServiceLocator;

import ue.ReaderStatistics;

import ubc.UbcReporter;

/**
 * 新版推荐
 */
public class ReaderNewRecommendView extends BDReaderNormalViewBase {

    /**
     * Context of the inflated layout, set in initView. Glide and ImageLoader use it to load the
     * cover images.
     */
    private Context context;
    private ImageView thumbView; // 普通封面
    private ImageView typeIcon; // 文档类型
    private View bgView;
    private WKTextView titleView; // 标题
    private WKTextView subTitleView; // 子标题
    private WKTextView stateView; // 状态
    private WKTextView scoreView; // 评分
    private WKTextView readCountView; // 阅读文本框
    private View rootView; // 根布局
    /**
     * The last item passed to bindViewData. It stays null until the first successful bind. The
     * click listener and statisticPrivateClick both read it, so they always describe the current
     * item.
     */
    private DocShopRecommendEntity.RecommItem recommItem;

    private View coverPptLayout;  // ppt子封面
    private ImageView coverPptTop;// ppt子封面上部
    private ImageView coverPptBottom;// ppt子封面底部
    private TextView pptHeadView; // ppt头部标题

    public ReaderNewRecommendView(Context context) {
        super(context);
        initView();
    }

    public ReaderNewRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReaderNewRecommendView(Context context, AttributeSet attrs,
            int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    /**
     * Returns false, and changes nothing, when recommItem is null. Otherwise it fills every child
     * view, sets the click target and returns true. An empty title leaves the title view's current
     * text in place. The summary view is hidden when there is no summary.
     */
    public boolean bindViewData(boolean isRealReader, boolean pageTurning,
            int pageIndex, boolean isFull, DocShopRecommendEntity.RecommItem recommItem) {
        if (recommItem == null) {
            return false;
        }
        this.recommItem = recommItem;
        if (!TextUtils.isEmpty(recommItem.title)) {
            titleView.setText(recommItem.title);
        }
        if (!TextUtils.isEmpty(recommItem.mDocSummary)) {
            subTitleView.setVisibility(VISIBLE);
            subTitleView.setText(recommItem.mDocSummary);
        } else {
            subTitleView.setVisibility(GONE);
        }

        // The description depends on goodsType and the view count; getDescStr falls back to a
        // fixed string on any parse failure.
        String descStr = getDescStr(this.recommItem);
        stateView.setText(descStr);
        // The score is shown as is, followed by the unit character; a null score is formatted as
        // the text "null".
        scoreView.setText(String.format("%s分", recommItem.score));

        if (!TextUtils.isEmpty(recommItem.newBrief)) {
            // The red-tag array is joined into one bracketed, comma-separated string before the
            // check. The brief therefore counts as red whenever it is any substring of that text,
            // not only when it equals a whole tag.
            boolean isRed = Arrays.toString(DocShopRecommendEntity.mRedTagArr).contains(recommItem.newBrief);
            int color;
            String colorValue;
            // A 3dp corner radius, converted to pixels, for the tag's rounded background.
            int gap = DensityUtils2.dipToPx(getContext(), 3f);
            if (isRed) {
                color = Color.parseColor("#F7603E");
                // The background string is the text color's hex with an alpha byte in front, so
                // the tag background is a translucent tint of the text color.
                colorValue = "#19F7603E";
            } else {
                color = Color.parseColor("#03B668");
                colorValue = "#1903B668";
            }
            // If the bundled font cannot be loaded, the exception is only printed and the tag
            // keeps its current typeface.
            try {
                Typeface fontTypeface = ResourcesCompat.getFont(getContext(),
                        R.font.fzjunhjw_cu_0);
                Typeface normal = Typeface.create(fontTypeface, Typeface.NORMAL);
                readCountView.setTypeface(normal);
            } catch (Exception e) {
                e.printStackTrace();
            }
            readCountView.setBackground(ActivityUtils.createRoundRectDrawable(Color.parseColor(colorValue), gap));
            //设置字体颜色
            readCountView.setTextColor(color);

            readCountView.setText(recommItem.newBrief);
            readCountView.setVisibility(VISIBLE);
        } else {
            readCountView.setVisibility(GONE);
        }

        setCover(recommItem);

        // Only the first page gets the top-rounded background and the PPT head title; every other
        // index gets a plain white background with the head hidden.
        if (pageIndex == 0) {
            bgView.setBackgroundResource(R.drawable.shape_rec_reader_top_corner_item_bg);
            pptHeadView.setVisibility(VISIBLE);
        } else {
            bgView.setBackgroundResource(R.color.white);
            pptHeadView.setVisibility(GONE);
        }

        setColorMode(this.recommItem, getContext());
        // The page index is stored as the root view's tag. The click listener itself takes the
        // item from the field, not from this tag.
        rootView.setTag(pageIndex);
        rootView.setOnClickListener(clickListener);

        // ubc 上报统计，每个推荐项只上报一次
        if (!this.recommItem.isUbcReported) {
            // The flag is set on the item object itself, so binding the same item again in another
            // view does not report it a second time.
            this.recommItem.isUbcReported = true;
            UbcReporter.reportShow(true, pageIndex, this.recommItem.goodsId, "read_related_rec", null);
            BdStatisticsService.getInstance().addAct("7487",
                    "act_id", "7487",
                    "index", this.recommItem.mRecommendItemPosition,
                    "summary", TextUtils.isEmpty(this.recommItem.mDocSummary) ? "0" : "1",
                    "doc_id", this.recommItem.goodsId);
        }

        // Only in the real reader is a second show event sent. It records the item's source and
        // the current book's id, or an empty string when no book is open.
        if (isRealReader) {
            WenkuBook book = BookManager.getInstance().getCurrentBook();
            BdStatisticsService.getInstance().addAct(
                    "recommend_show",
                    "act_id", 5359,
                    "type1", "newStyle",
                    "type3", this.recommItem.source,
                    "type4", book == null ? "" : book.mWkId
            );
        }
        return true;
    }

    /**
     * Shortens a count string that parses as a long. For example, 123456 becomes "12.3万" and
     * 250000000 becomes "2.5亿". Counts below 10000, and any string that fails to parse, are
     * returned unchanged.
     */
    private String getViewCountStr(String viewCount) {
        try {
            long count = Long.parseLong(viewCount);
            if (count >= 10000) {
                if (count >= 10000 && count < 100000000) {
                    viewCount = (String.format("%.1f", (float) count / 10000f)) + "万";
                } else {
                    viewCount = (String.format("%.1f", (float) count / 100000000f)) + "亿";
                }
            }
        } catch (Exception e) {
        }
        return viewCount;
    }

    /**
     * goodsType "1" or "64" uses the shop text and "60" or "65" uses the play text; both are
     * filled with the formatted view count. Any other type uses the generic string. A null,
     * non-numeric or int-overflowing viewCount throws inside the try block and also yields the
     * generic string.
     */
    private String getDescStr(DocShopRecommendEntity.RecommItem recommItem) {
        try {
            String desc;
            if ("1".equals(recommItem.goodsType) || "64".equals(recommItem.goodsType)) {
                String viewCountStr = NumberFormatUtils.formatCount(
                        Integer.parseInt(recommItem.viewCount));
                viewCountStr = getViewCountStr(viewCountStr);
                desc = getContext().getResources()
                        .getString(R.string.online_book_detail_shop, viewCountStr);
            } else if ("60".equals(recommItem.goodsType) || "65".equals(recommItem.goodsType)) {
                String viewCountStr = NumberFormatUtils.formatCount(
                        Integer.parseInt(recommItem.viewCount));
                viewCountStr = getViewCountStr(viewCountStr);
                desc = getContext().getResources()
                        .getString(R.string.online_book_detail_shop_play, viewCountStr);
            } else {
                desc = getContext().getResources().getString(R.string.reader_shop_new_str);
            }
            return desc;
        } catch (Exception e) {
            return getContext().getResources().getString(R.string.reader_shop_new_str);
        }
    }

    /**
     * Never returns null. The id and title are copied before the type is parsed, so a non-numeric
     * type leaves only mExtName unset.
     */
    private WenkuBook convertRecommendItem2WenkuBook(DocShopRecommendEntity.RecommItem recommItem) {
        WenkuBook wenkuBook = new WenkuBook();
        try {
            wenkuBook.mWkId = recommItem.goodsId;
            wenkuBook.mTitle = recommItem.title;
            if (!TextUtils.isEmpty(recommItem.type)) {
                wenkuBook.mExtName = FileIconUtils.getExtName(Integer.parseInt(recommItem.type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return wenkuBook;
    }

    /**
     * All dots are removed first, so ".pptx" matches. The comparison is case-sensitive: "PPT"
     * returns false, and so does an empty or null type.
     */
    public boolean isPPT(String type) {
        if (!TextUtils.isEmpty(type)) {
            type = type.replace(".", "");
            if ("ppt".equals(type) || "pptx".equals(type)
                    || "pot".equals(type) || "pps".equals(type)) {
                return true;
            }
        }
        return false;
    }

    private void setCover(DocShopRecommendEntity.RecommItem recommItem) {
        if (recommItem == null) {
            return;
        }
        // The extension is computed only for goodsType "1". Other goods types keep type null,
        // which makes isPPT false and sends them to the single-thumbnail branch.
        String type = null;
        if ("1".equals(recommItem.goodsType)) {
            if (!TextUtils.isEmpty(recommItem.type)) {
                type = FileIconUtils.getExtName(Integer.parseInt(recommItem.type));
            }
        }

        List<String> pptUrls = recommItem.pptUrls;
        if (isPPT(type) && pptUrls != null && pptUrls.size() >= 2) {
            // 是PPT文档，并且PPT封面栈数组中至少2个封面图
            thumbView.setVisibility(GONE);
            coverPptLayout.setVisibility(VISIBLE);
            // The first URL fills the top half and the second fills the bottom half. Both are
            // center-cropped, with 8dp corners rounded only on their outer edge, so together they
            // look like one card.
            Glide.with(context)
                    .load(pptUrls.get(0))
                    .transform(
                            new CenterCrop(),
                            new GlideRoundedCornersTransformation(context,
                                    DensityUtils2.dpToPx(8), 0,
                                    GlideRoundedCornersTransformation.CornerType.TOP)
                    )
                    .into(coverPptTop);
            Glide.with(context)
                    .load(pptUrls.get(1))
                    .transform(
                            new CenterCrop(),
                            new GlideRoundedCornersTransformation(context,
                                    DensityUtils2.dpToPx(8), 0,
                                    GlideRoundedCornersTransformation.CornerType.BOTTOM)
                    )
                    .into(coverPptBottom);
        } else {
            // 非PPT文档，或者PPT封面不足2张
            thumbView.setVisibility(VISIBLE);
            coverPptLayout.setVisibility(GONE);

            // With no cover URL, the thumbnail is made visible but no image is loaded into it.
            if (TextUtils.isEmpty(recommItem.cover)) {
                return;
            }
            ImageLoader.getInstance().displayImage(context, recommItem.cover, -1, thumbView);
        }
    }

    /**
     * One listener per view. It is created when the view is constructed and reused on every bind.
     */
    private OnClickListener clickListener = new RecommendClickListener(this);

    /**
     * A static nested class that holds an explicit reference to the view. It can therefore reach
     * the view's private helpers and current item without an implicit outer reference.
     */
    private static class RecommendClickListener implements OnClickListener {

        private final ReaderNewRecommendView recommendView;

        private RecommendClickListener(ReaderNewRecommendView recommendView) {
            this.recommendView = recommendView;
        }

        @Override
        public void onClick(View v) {
            // Without a network connection, a short toast is shown and nothing else happens: no
            // statistics are sent and nothing is opened.
            if (!NetworkUtils2.isNetworkAvailable(recommendView.getContext())) {
                WenkuToast.showShort(recommendView.getContext(), R.string.network_not_available);
                return;
            }

            // Any exception raised while sending statistics or opening the target is printed and
            // swallowed, so a tap never crashes the reader.
            try {
                if (!TextUtils.isEmpty(recommendView.getRecommItem().goodsType)) {
                    // Goods types other than the four listed fall through the switch and do
                    // nothing.
                    switch (recommendView.getRecommItem().goodsType) {
                        case "1": // 文档
                            WenkuBook wenkuBook = recommendView.convertRecommendItem2WenkuBook(
                                    recommendView.getRecommItem());
                            BdStatisticsService.getInstance().addAct(
                                    "recommend_click",
                                    "act_id", 5360,
                                    "type1", "newStyle"
                            );
                            // Always true, because convertRecommendItem2WenkuBook never returns
                            // null.
                            if (wenkuBook != null) {
                                String wkID = wenkuBook.mWkId;

                                // The page name is set before the core click event is built, and
                                // the event reads the shared ReaderStatistics fields at that
                                // moment.
                                ReaderStatistics.setPageName("6325阅读页推荐");
                                BdStatisticsService.getInstance().addAct("recommend_page_click_core",
                                        "act_id", 6325,
                                        "na_url", "doc",
                                        "na_url_param", ReaderStatistics.urlParam,
                                        "na_refer", ReaderStatistics.referSource,
                                        "na_refer_param", ReaderStatistics.referParam,
                                        "step", ReaderStatistics.stepCount,
                                        "action", "jump",
                                        "doc_id", wkID,
                                        "index", recommendView.getRecommItem().mRecommendItemPosition,
                                        "summary", TextUtils.isEmpty(recommendView.getRecommItem().mDocSummary) ? "0" : "1",
                                        "visit_id", ReaderStatistics.visitId,
                                        "currentDocId", ReaderState.currentBook == null ? "" : ReaderState.currentBook.mDocID
                                );
                                recommendView.statisticPrivateClick();
                                // Only a zero from-type is replaced, so a value that is already
                                // set is kept.
                                if (wenkuBook.mFromType == 0) { // 设置from值
                                    wenkuBook.mFromType = 32;
                                }
                                ServiceLocator.getInstance().getReaderService()
                                        .openBook(recommendView.getContext(), wenkuBook, true);

                            }
                            break;
                        // For goodsType 60, 64 and 65, the goods id is passed straight to the
                        // matching service's detail page, and the private-click event follows.
                        case "60":
                            ServiceLocator.getInstance().getCourseService().openDetail(recommendView.getContext(),
                                    recommendView.getRecommItem().goodsId, "appviewstoredw");
                            recommendView.statisticPrivateClick();
                            break;
                        case "64":
                            ServiceLocator.getInstance().getLiveCourseService().openDetail(recommendView.getContext(),
                                    recommendView.getRecommItem().goodsId);
                            recommendView.statisticPrivateClick();
                            break;
                        case "65":
                            ServiceLocator.getInstance().getExamService().openDetail(recommendView.getContext(),
                                    recommendView.getRecommItem().goodsId);
                            recommendView.statisticPrivateClick();
                            break;
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Sends an event only when a current book exists and is flagged with isPrivateInfo == 1. The
     * event pairs that book's id with the clicked item's id and goods type.
     */
    private void statisticPrivateClick() {
        // 点击统计
        WenkuBook book = BookManager.getInstance().getCurrentBook();
        String docId = book == null ? "" : book.mWkId;
        if (book != null && book.isPrivateInfo == 1) {
            BdStatisticsService.getInstance()
                    .addAct(
                            "6684",
                            "act_id", "6684",
                            "docId", docId,
                            "type1", recommItem.goodsId,
                            "type2", recommItem.goodsType
                    );
        }
    }

    /**
     * The layout is inflated with this view as the parent, so it is attached directly. Every child
     * reference below must be looked up before bindViewData runs.
     */
    private void initView() {
        LayoutInflater layoutInflater = LayoutInflater.from(getContext());
        View view = layoutInflater.inflate(R.layout.lastpage_recommend_item_new,
                this);
        // A minimum height of one pixel keeps the view from being measured at zero height.
        setMinimumHeight(1);

        context = view.getContext();
        rootView = view.findViewById(R.id.lastpage_recommend_item_root_view);
        thumbView = view.findViewById(R.id.recommend_doc_img_thumb);
        typeIcon = view.findViewById(R.id.lastpage_recommend_item_type);
        bgView = view.findViewById(R.id.lastpage_recommend_item_bg_view);
        titleView = view.findViewById(R.id.lastpage_recommend_item_title);
        subTitleView = view.findViewById(R.id.lastpage_recommend_item_sub_title);
        stateView = view.findViewById(R.id.lastpage_recommend_item_state);
        scoreView = view.findViewById(R.id.book_score);
        readCountView = view.findViewById(R.id.user_read_count);
        pptHeadView = view.findViewById(R.id.bdreader_footer_recommend_ppt_head);

        coverPptLayout = view.findViewById(R.id.cover_ppt_layout);
        coverPptTop = view.findViewById(R.id.cover_ppt_top);
        coverPptBottom = view.findViewById(R.id.cover_ppt_bottom);
    }

    /**
     * Picks the dim or normal text colors and type icon. Dim is used when the no-image focus mode
     * is on or when the user's stored page_background value is 4.
     */
    private void setColorMode(DocShopRecommendEntity.RecommItem recommItem,
            Context context) {

        boolean isFocusNoImageMode = ReaderThemeConfig.isFocusNoImageMode;

        // The stored background is read from preferences keyed by the current user's uid and
        // defaults to 0, which selects the normal branch.
        int themeMode = PreferenceHelper.getInstance(
                AccountManager.getInstance().getUserInfo().getUid()
        ).getInt("page_background", 0);
        if (isFocusNoImageMode || themeMode == 4) {
            titleView.setTextColor(context.getResources().getColor(R.color.color_808688));
            stateView.setTextColor(context.getResources().getColor(R.color.color_858585));
            scoreView.setAlpha(0.7f);
            readCountView.setAlpha(0.7f);
            if ("1".equals(recommItem.goodsType)) { // 文档
                // A document with no type returns early. The text colors and alphas above are
                // already applied, but the type icon is left unchanged.
                if (TextUtils.isEmpty(recommItem.type)) {
                    return;
                }
                String extName = FileIconUtils.getExtName(Integer.parseInt(recommItem.type));
                typeIcon.setImageDrawable(
                        FileIconUtils.getDimDocTypeIcon(extName, context));
                typeIcon.setAlpha(0.7f);
            } else {
                // Non-document items take their icon from the goods type rather than from a file
                // extension.
                typeIcon.setImageDrawable(FileIconUtils
                        .getDimGoodsTypeIcon(recommItem.goodsType, context));
            }
        } else {
            titleView.setTextColor(context.getResources().getColor(R.color.color_1f1f1f));
            stateView.setTextColor(context.getResources().getColor(R.color.color_858585));
            scoreView.setAlpha(1);
            readCountView.setAlpha(1);
            if ("1".equals(recommItem.goodsType)) {
                if (TextUtils.isEmpty(recommItem.type)) {
                    return;
                }
                // The extension name is parsed from the numeric type. A non-numeric value throws
                // out of this method, and bindViewData does not catch it.
                String extName = FileIconUtils.getExtName(Integer.parseInt(recommItem.type));
                typeIcon.setImageDrawable(
                        FileIconUtils.getDocTypeIcon(extName, context));
                typeIcon.setAlpha(1f);
            } else {
                typeIcon.setImageDrawable(FileIconUtils
                        .getGoodsTypeIcon(recommItem.goodsType, context));
            }
        }
    }

    /**
     * Used by the click listener so that each tap reads whichever item was bound last.
     */
    private DocShopRecommendEntity.RecommItem getRecommItem() {
        return recommItem;
    }

}
