/*
 * Renders one recommended item on the reader's last page. bind copies a RecommItem into the
 * inflated row: it picks the view-count line by goods type, fills the PPT cover strip and the
 * first-row header, applies day or night colours and can report an exposure event. Every
 * constructor runs initViews, so the child view fields are set before bind is called. The root
 * click handler is a RecommendClickListener built with this view. That listener and the "more"
 * listener reach the private helpers through the static accessors at the end and read recommItem,
 * so they act on whichever item was bound last.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import mapper.BookJsonMapper;
import theme.ThemeManager;

import com.baidu.bdlayout.ui.base.BDReaderNormalViewBase;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity.RecommItem;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import book.BookManager;

import listener.ShowMoreClickListener;

import java.util.ArrayList;
import java.util.List;

import imageloader.ImageLoader;

public class ReaderRecommendView extends BDReaderNormalViewBase {
    public View rootView;
    public View backgroundView;
    public WKImageView typeIcon;
    public WKTextView titleText;
    public WKTextView stateText;
    public View dividerLine;
    public View bottomRecommendView;
    public FrameLayout adContainer;
    public View pptHeadView;
    public RatingBar dayScoreBar;
    public RatingBar nightScoreBar;
    public WKTextView scoreText;
    public WKTextView readCountText;
    public LinearLayout pptContainer;
    public TextView moreView;
    /**
     * Set from bind's oldStyleView argument; it only decides the "type" value (1 for old style, 2
     * otherwise) in the show and click statistics.
     */
    public boolean oldStyle = false;
    /**
     * Created once per view and reattached on every bind; it reads recommItem at click time
     * instead of capturing an item.
     */
    public View.OnClickListener rootClickListener = new RecommendClickListener(this);
    /**
     * Last item passed to bind. It stays null until bind succeeds with a non-null item and is not
     * cleared when bind returns false.
     */
    public RecommItem recommItem;

    public ReaderRecommendView(Context context) {
        super(context);
        initViews();
    }

    public ReaderRecommendView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    public ReaderRecommendView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViews();
    }

    /**
     * Builds a minimal WenkuBook from the item. The id and title are copied first, then the
     * numeric type string is mapped to a file extension. A non-numeric type throws inside the try,
     * so the book still comes back with id and title but no extension; an empty type skips the
     * mapping. The result is never null.
     */
    private WenkuBook toWenkuBook(RecommItem recommItem) {
        WenkuBook wenkuBook = new WenkuBook();
        try {
            wenkuBook.mWkId = recommItem.goodsId;
            wenkuBook.mTitle = recommItem.title;
            if (!TextUtils.isEmpty(recommItem.type)) {
                int type = Integer.parseInt(recommItem.type);
                wenkuBook.mExtName = FileIconUtils.getExtNameByType(type);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
            return wenkuBook;
        }


        /**
         * Chooses the subtitle by goodsType. "1" and "64" use the shop string and "60" and "65"
         * the play string, both filled with the formatted viewCount; any other type gets the plain
         * new-item string. A missing or non-numeric viewCount makes parseInt throw, and the catch
         * falls back to the same new-item string, so text is always returned.
         */
        private String getStateText (RecommItem recommItem){
            String stateText = "";
            try {
                if ("1".equals(recommItem.goodsType) || "64".equals(recommItem.goodsType)) {
                    String number = NumberFormatUtils.formatNumber(Integer.parseInt(recommItem.viewCount));
                    stateText = getContext().getResources().getString(R.string.online_book_detail_shop, formatCount(number));
                } else if ("60".equals(recommItem.goodsType) || "65".equals(recommItem.goodsType)) {
                    String number = NumberFormatUtils.formatNumber(Integer.parseInt(recommItem.viewCount));
                    stateText = getContext().getResources().getString(R.string.online_book_detail_shop_play, formatCount(number));
                } else {
                    stateText = getContext().getResources().getString(R.string.reader_shop_new_str);
                }
            } catch (Exception ex) {
                stateText = getContext().getResources().getString(R.string.reader_shop_new_str);
            }
            return stateText;
        }

        /**
         * Shortens a decimal count with Chinese units and one decimal place. "123456" gives
         * 12.3456 and prints as "12.3万"; "250000000" gives 2.5 and prints as "2.5亿". Values under
         * 10000, and any string that does not parse as a long, are returned unchanged.
         */
        private String formatCount (String number){
            try {
                long count = Long.parseLong(number);
                if (count >= 10000) {
                    if (count >= 10000 && count < 10000 * 10000) {
                        return String.format("%.1f", count / 10000.0f) + "万";
                    } else {
                        return String.format("%.1f", count / (10000.0f * 10000)) + "亿";
                    }
                } else {
                    return number;
                }
            } catch (Exception e) {
            }
            return number;
        }

        private void initViews () {
            // Inflating with this as the root attaches the layout's views to this view, so the
            // lookups below search inside it.
            View view = LayoutInflater.from(getContext()).inflate(R.layout.lastpage_recommend_item, this);
            setMinimumHeight(1);
            rootView = view.findViewById(R.id.lastpage_recommend_item_root_view);
            backgroundView = view.findViewById(R.id.lastpage_recommend_item_bg_view);
            typeIcon = (WKImageView) view.findViewById(R.id.lastpage_recommend_item_type);
            titleText = (WKTextView) view.findViewById(R.id.lastpage_recommend_item_title);
            stateText = (WKTextView) view.findViewById(R.id.lastpage_recommend_item_state);
            dividerLine = view.findViewById(R.id.tv_line);
            bottomRecommendView = view.findViewById(R.id.reader_footer_bottom_recommend);
            adContainer = (FrameLayout) view.findViewById(R.id.fl_adv_container);
            pptHeadView = view.findViewById(R.id.bdreader_footer_recommend_ppt_head);
            dayScoreBar = (RatingBar) view.findViewById(R.id.score_rb_day);
            nightScoreBar = (RatingBar) view.findViewById(R.id.score_rb_night);
            scoreText = (WKTextView) view.findViewById(R.id.book_score);
            readCountText = (WKTextView) view.findViewById(R.id.user_read_count);
            pptContainer = (LinearLayout) view.findViewById(R.id.ppt_cover_container);
            moreView = (TextView) view.findViewById(R.id.recommend_more_view);
        }

        /**
         * Clears the item's flag so a later bind keeps the "more" link hidden, hides the link now,
         * then asks the shared mapper to load further recommendations.
         */
        private void hideMoreView (RecommItem recommItem, View convertView){
            recommItem.isShowMoreView = false;
            moreView.setVisibility(GONE);
            BookJsonMapper.getInstance().loadMoreRecommend();
        }

        /**
         * Sets the type icon from the extension that toWenkuBook derives, then switches text
         * colours, alphas and which of the two rating bars is visible. Night mode or theme mode 4
         * takes the dark branch; both branches give stateText the same colour.
         */
        private void applyTheme (RecommItem recommItem, Context ctx){
            WenkuBook wenkuBook = toWenkuBook(recommItem);
            typeIcon.setImageDrawable(FileIconUtils.getFileTypeIcon(wenkuBook.mExtName, ctx));
            // night mode or theme mode 4 uses the dark colours
            if (ReaderThemeConfig.isNightMode || ThemeManager.getInstance().getThemeMode() == 4) {
                titleText.setTextColor(ctx.getResources().getColor(R.color.color_808688));
                stateText.setTextColor(ctx.getResources().getColor(R.color.color_858585));
                dividerLine.setBackgroundColor(ctx.getResources().getColor(R.color.color_465057));
                scoreText.setAlpha(0.7f);
                readCountText.setAlpha(0.7f);
                nightScoreBar.setVisibility(View.VISIBLE);
                dayScoreBar.setVisibility(View.GONE);
                typeIcon.setAlpha(0.7f);
                setBackgroundColor(getResources().getColor(R.color.black));
            } else {
                titleText.setTextColor(ctx.getResources().getColor(R.color.color_1f1f1f));
                stateText.setTextColor(ctx.getResources().getColor(R.color.color_858585));
                dividerLine.setBackgroundColor(ctx.getResources().getColor(R.color.color_e0e0e0));
                scoreText.setAlpha(1f);
                readCountText.setAlpha(1f);
                nightScoreBar.setVisibility(View.GONE);
                dayScoreBar.setVisibility(View.VISIBLE);
                typeIcon.setAlpha(1f);
                setBackgroundColor(getResources().getColor(R.color.white));
            }
        }

        /**
         * Shows up to three cover images in the first three children of pptContainer, each of
         * which must be a RelativeLayout holding a ppt_cover_img view. Corner rounding depends on
         * the count: one cover is rounded all round, two get left and right corners, and three or
         * more get left, square middle and right. Cover URLs past the third are ignored.
         */
        private void bindPptCovers (RecommItem item){
            List<String> pptUrls = item.pptUrls;
            if (pptUrls == null || pptUrls.size() == 0) {
                pptContainer.setVisibility(View.GONE);
                return;
            }
            pptContainer.setVisibility(View.VISIBLE);
            List<GlideRoundedCornersTransformation.CornerType> cornerTypes = new ArrayList<>();
            List<Integer> cornerBgTypes = new ArrayList<>();
            if (pptUrls.size() == 1) {
                cornerTypes.add(GlideRoundedCornersTransformation.CornerType.ALL);
                cornerBgTypes.add(R.drawable.bg_ppt_cover_all_round);
            } else if (pptUrls.size() == 2) {
                cornerTypes.add(GlideRoundedCornersTransformation.CornerType.LEFT);
                cornerTypes.add(GlideRoundedCornersTransformation.CornerType.RIGHT);
                cornerBgTypes.add(R.drawable.bg_ppt_cover_left_round);
                cornerBgTypes.add(R.drawable.bg_ppt_cover_right_round);
            } else {
                cornerTypes.add(GlideRoundedCornersTransformation.CornerType.LEFT);
                // A null corner type marks the middle cover, which the loop loads without the
                // rounding transformation.
                cornerTypes.add(null);
                cornerTypes.add(GlideRoundedCornersTransformation.CornerType.RIGHT);
                cornerBgTypes.add(R.drawable.bg_ppt_cover_left_round);
                cornerBgTypes.add(R.drawable.bg_ppt_cover_none_round);
                cornerBgTypes.add(R.drawable.bg_ppt_cover_right_round);
            }
            int defaultDrawable;
            // Only isNightMode is checked here, whereas applyTheme also treats theme mode 4 as
            // dark.
            if (ReaderThemeConfig.isNightMode) {
                defaultDrawable = R.drawable.ppt_default_night;
                pptContainer.setAlpha(0.7f);
            } else {
                defaultDrawable = R.drawable.ppt_default_day;
                pptContainer.setAlpha(1.0f);
            }
            float dp = 8.0f;
            // An 8 dp corner radius converted to pixels for the rounding transformation.
            int pxValue = DensityUtils2.dp2px(dp);
            // Slots beyond the cover count become INVISIBLE rather than GONE, so they keep their
            // space: with two covers the third slot stays empty but still takes up room.
            for (int i = 0; i < 3; i++) {
                RelativeLayout curRl = (RelativeLayout) pptContainer.getChildAt(i);
                ImageView curImgView = (ImageView) curRl.findViewById(R.id.ppt_cover_img);
                if (cornerTypes.size() > i) {
                    curRl.setVisibility(View.VISIBLE);
                    String pptCover = pptUrls.get(i);
                    GlideRoundedCornersTransformation.CornerType curType = cornerTypes.get(i);
                    if (curType == null) {
                        ImageLoader.getInstance().displayImage(getContext(), pptCover, defaultDrawable, curImgView);
                    } else {
                        ImageLoader.getInstance()
                                .load(getContext(), pptCover, getResources().getDrawable(defaultDrawable), new GlideRoundedCornersTransformation(getContext(), pxValue, 0, curType))
                                .into(curImgView);
                    }
                    curRl.setBackgroundResource(cornerBgTypes.get(i));
                } else {
                    curRl.setVisibility(View.INVISIBLE);
                }
            }
        }

        /**
         * Reports event 6684 only when the currently open book has isPrivateInfo == 1, tagging it
         * with that book's id and the bound item's goodsId and goodsType. It reads recommItem, so
         * bind must have run first.
         */
        private void reportPrivateDocClick () {
            WenkuBook currentBook = BookManager.getInstance().getCurrentBook();
            String bookId = currentBook == null ? "" : currentBook.mWkId;
            if (currentBook != null && currentBook.isPrivateInfo == 1) {
                BdStatisticsService.getInstance().reportEvent("6684",
                        "act_id", "6684",
                        "docId", bookId,
                        "type1", recommItem.goodsId,
                        "type2", recommItem.goodsType);
            }
        }

        /**
         * Fills the row from item and returns true, or returns false for a null item without
         * touching any view. Index 0 gets the rounded top background and the PPT header, indexes 0
         * to 2 may show the brief line, and the index is stored as the root view's tag. The bottom
         * recommend block and the divider line are shown as alternatives.
         */
        public boolean bind ( boolean needStistic, boolean oldStyleView, int index, boolean showBottomRec, RecommItem item){
            if (item == null) {
                return false;
            }
            oldStyle = oldStyleView;
            recommItem = item;
            bottomRecommendView.setVisibility(showBottomRec ? View.VISIBLE : View.GONE);
            dividerLine.setVisibility(showBottomRec ? View.GONE : View.VISIBLE);
            titleText.setText(recommItem.title);
            stateText.setText(getStateText(recommItem));
            scoreText.setText(recommItem.score + "");
            dayScoreBar.setRating(recommItem.score);
            nightScoreBar.setRating(recommItem.score);
            if (index < 3 && !TextUtils.isEmpty(recommItem.brief)) {
                readCountText.setText(recommItem.brief);
                readCountText.setVisibility(View.VISIBLE);
            } else {
                readCountText.setVisibility(View.GONE);
            }
            // wenkuBook stays null when the item has no type, which hides the PPT strip and sends
            // an empty type4 in the show event.
            WenkuBook wenkuBook = null;
            if (!TextUtils.isEmpty(item.type)) {
                wenkuBook = toWenkuBook(item);
            }
            if (wenkuBook != null && wenkuBook.isPPT()) {
                bindPptCovers(item);
            } else {
                pptContainer.setVisibility(View.GONE);
            }
            if (index == 0) {
                backgroundView.setBackgroundResource(R.drawable.shape_rec_reader_top_corner_item_bg);
                pptHeadView.setVisibility(View.VISIBLE);
            } else {
                backgroundView.setBackgroundResource(R.color.white);
                pptHeadView.setVisibility(View.GONE);
            }
            // Runs on every bind, so a row reused after a theme change picks up the current
            // colours and rating bar.
            applyTheme(recommItem, getContext());
            rootView.setTag(index);
            rootView.setOnClickListener(rootClickListener);
            // The "more" text is filled with mRecommendLoadNum. Its listener gets this view and
            // the item, and hideMoreView clears isShowMoreView so later binds take the GONE
            // branch.
            if (item.isShowMoreView) {
                moreView.setVisibility(View.VISIBLE);
                String desc = String.format(getContext().getString(R.string.reader_recommend_more_desc),
                        item.mRecommendLoadNum + "");
                moreView.setText(desc);
                moreView.setOnClickListener(new ShowMoreClickListener(this, item));
            } else {
                moreView.setVisibility(View.GONE);
            }
            // Exposure event 5359. type is 1 for the old style and 2 otherwise; type4 is the
            // item's goodsId, taken through toWenkuBook, or empty when the item has no type.
            if (needStistic) {
                BdStatisticsService.getInstance().reportEvent("recommend_show",
                        "act_id", 5359,
                        "type", oldStyle ? 1 : 2,
                        "type1", "oldStyle",
                        "type3", recommItem.source,
                        "type4", wenkuBook != null ? wenkuBook.mWkId : ""
                );
            }
            return true;
        }

        // accessors used by the click listeners of this view
        public static void hideMoreViewOf (ReaderRecommendView view, RecommItem item, View clickedView){
            // Forwards to the private hideMoreView, passing clickedView through as convertView.
            view.hideMoreView(item, clickedView);
        }

        public static RecommItem getRecommItemOf (ReaderRecommendView view){
            return view.recommItem;
        }

        /**
         * Builds a new WenkuBook on each call.
         */
        public static WenkuBook toWenkuBookOf (ReaderRecommendView view, RecommItem item){
            return view.toWenkuBook(item);
        }

        public static boolean isOldStyleOf (ReaderRecommendView view){
            return view.oldStyle;
        }

        public static void reportPrivateDocClickOf (ReaderRecommendView view){
            view.reportPrivateDocClick();
        }
    }
