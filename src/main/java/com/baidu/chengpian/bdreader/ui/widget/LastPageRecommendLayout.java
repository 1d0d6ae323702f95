/*
 * Builds the end-of-document panel in the reader: a vertical list of recommended items, an
 * "expand" prompt when the text is folded, and statistics events for display and clicks. The
 * constructor inflates the layout, then reads the recommended items held by BookJsonMapper and the
 * fold state from ReaderSession to decide which views show. LastPageAdapter binds each item to a
 * LastPageViewHolder, picks day or night colours and icons, and shows up to three PPT covers for
 * PPT files. A tap on an item opens it through BookJsonMapper or a ServiceLocator router by goods
 * type, then reports through the outer layout. The flag MenuManager.rootView.initialized is read
 * to gate some display events and is cleared once the layout has been built.
 */
package com.baidu.chengpian.bdreader.ui.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import mapper.BookJsonMapper;
import theme.ThemeManager;
import book.BookManager;
import com.baidu.chengpian.bdreader.menu.MenuManager;
import session.ReaderSession;
import statistics.StatisticsHelper;
import ue.ReaderStatistics;
import imageloader.ImageLoader;
import state.ReaderState;
import services.ServiceLocator;

import com.baidu.bdreaderreport.ReaderActionReportManager;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.BusinessRootView;
import com.baidu.chengpian.bdreader.ui.ReaderThemeConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.imageloadservicecomponent.GlideRoundedCornersTransformation;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;

import component.toolkit.utils.toast.WenkuToast;

import java.util.ArrayList;
import java.util.List;

/**
 * Built entirely in initView, so the three constructors give the same result; the public view
 * fields are only set after inflation.
 */
public class LastPageRecommendLayout extends LinearLayout {

    public RecyclerView recyclerView;
    public WKTextView headText;
    public WKTextView endText;
    public ViewGroup adsLayout;
    public View emptyHolder;
    public WKTextView expandText;
    /**
     * Shared by the expand text; it reacts only to clicks from the view with id
     * reader_expand_text.
     */
    public View.OnClickListener clickListener = new ExpandClickListener();
    public int unusedCount = 0;

    /**
     * Holds the views of one list row; the rows are recycled, so every bind must set each visual
     * property again rather than rely on defaults.
     */
    static class LastPageViewHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public WKImageView typeImage;
        public WKTextView titleText;
        public WKTextView stateText;
        public View divider;
        public WKTextView scoreText;
        public WKTextView readCountText;
        public RatingBar nightRatingBar;
        public RatingBar dayRatingBar;
        public LinearLayout pptCoverContainer;

        public LastPageViewHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            typeImage = (WKImageView) itemView.findViewById(R.id.lastpage_recommend_item_type);
            titleText = (WKTextView) itemView.findViewById(R.id.lastpage_recommend_item_title);
            stateText = (WKTextView) itemView.findViewById(R.id.lastpage_recommend_item_state);
            divider = itemView.findViewById(R.id.tv_line);
            dayRatingBar= (RatingBar) itemView.findViewById(R.id.score_rb_day);
            nightRatingBar = (RatingBar) itemView.findViewById(R.id.score_rb_night);
            scoreText = (WKTextView) itemView.findViewById(R.id.book_score);
            readCountText = (WKTextView) itemView.findViewById(R.id.user_read_count);
            pptCoverContainer = (LinearLayout) itemView.findViewById(R.id.ppt_cover_container);
        }

        /**
         * 显示PPT的三张封面图
         */
        private void showPPTImg(DocShopRecommendEntity.RecommItem recomItem, Context context) {
            // Shows one to three cover slots by URL count: 1 URL gives a single slot rounded on
            // all corners, 2 give left and right rounding with the third slot INVISIBLE, and 3 or
            // more give left, square and right, so a list of 5 shows only its first three URLs.
            List<String> pptUrls = recomItem.pptUrls;
            if (pptUrls == null || pptUrls.size() == 0) {
                pptCoverContainer.setVisibility(GONE);
                return;
            }
            pptCoverContainer.setVisibility(VISIBLE);
            // types and drawableResIds are filled in step, so index i gives both the corner style
            // and the slot background; their size is the number of slots shown.
            List<GlideRoundedCornersTransformation.CornerType> types = new ArrayList<>();
            List<Integer> drawableResIds = new ArrayList<>();
            if (pptUrls.size() == 1) {
                types.add(GlideRoundedCornersTransformation.CornerType.ALL);
                drawableResIds.add(R.drawable.bg_ppt_cover_all_round);
            } else if (pptUrls.size() == 2) {
                types.add(GlideRoundedCornersTransformation.CornerType.LEFT);
                types.add(GlideRoundedCornersTransformation.CornerType.RIGHT);
                drawableResIds.add(R.drawable.bg_ppt_cover_left_round);
                drawableResIds.add(R.drawable.bg_ppt_cover_right_round);
            } else {
                types.add(GlideRoundedCornersTransformation.CornerType.LEFT);
                // A null entry marks the middle slot, which is loaded without a rounding
                // transformation.
                types.add(null);
                types.add(GlideRoundedCornersTransformation.CornerType.RIGHT);
                drawableResIds.add(R.drawable.bg_ppt_cover_left_round);
                drawableResIds.add(R.drawable.bg_ppt_cover_none_round);
                drawableResIds.add(R.drawable.bg_ppt_cover_right_round);
            }

            // The placeholder image and the container alpha follow the reader night flag; alpha is
            // also set back to 1 in day mode because the holder may have been dimmed by an earlier
            // bind.
            int preResId;
            if (ReaderThemeConfig.isNight) {
                preResId = R.drawable.ppt_default_night;
                pptCoverContainer.setAlpha(0.7f);
            } else {
                preResId = R.drawable.ppt_default_day;
                pptCoverContainer.setAlpha(1f);
            }

            int roundedCornerRadius = DensityUtils2.dpToPx(8);
            ImageView imgCoverView;
            RelativeLayout iamgeCoverContainer;
            // Assumes the container always has at least three children, each a RelativeLayout
            // holding a ppt_cover_img view.
            for (int i = 0; i < 3; i++) {
                iamgeCoverContainer = (RelativeLayout) pptCoverContainer.getChildAt(i);
                imgCoverView = (ImageView) iamgeCoverContainer.findViewById(R.id.ppt_cover_img);
                if (types.size() > i) {
                    iamgeCoverContainer.setVisibility(VISIBLE);
                    String url = pptUrls.get(i);
                    GlideRoundedCornersTransformation.CornerType type = types.get(i);
                    if (type == null) {
                        ImageLoader.getInstance().loadImage(context, url, preResId, imgCoverView);
                    } else {
                        GlideRoundedCornersTransformation transformation = new GlideRoundedCornersTransformation(context, roundedCornerRadius, 0, type);
                        ImageLoader.getInstance().loadRoundImage(context, url, context.getResources().getDrawable(preResId), transformation).into(imgCoverView);
                    }
                    iamgeCoverContainer.setBackgroundResource(drawableResIds.get(i));
                } else {
                    // INVISIBLE rather than GONE keeps the empty slots' space, so shown covers
                    // stay the same width whatever the count.
                    iamgeCoverContainer.setVisibility(INVISIBLE);
                }
            }
        }
    }

    /**
     * 阅读更多
     */
    private class ExpandClickListener implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            if (v.getId() == R.id.reader_expand_text) {
                // Unfolding comes first, so the session state is already expanded when the
                // progress menu is shown and the events are sent.
                ReaderSession.getInstance().setFolded(false);
                BusinessRootView menuHolder = MenuManager.rootView;
                if (menuHolder != null) {
                    menuHolder.setProgressMenuVisibility(VISIBLE);
                }
                BdStatisticsService.getInstance().addAct("expand_click", "act_id", 5358, "landscape", DensityUtils2.isLandscape(getContext()));
                ReaderStatistics.recordStep("6320阅读更多1");
                WenkuBook book = BookManager.getInstance().getCurrentBook();
                // Falls back to an empty id when no book is open, so the action report and the
                // doc_id field still get a value.
                String gid = "";
                if (book != null) {
                    gid = book.mWkId;
                }
                ReaderActionReportManager.getInstance().recordAction(gid, "3", null);
                BdStatisticsService.getInstance().addAct("expand_click_core", "act_id", 6320, "na_url", "doc", "na_url_param", ReaderStatistics.urlParam, "na_refer", ReaderStatistics.referSource,
                        "na_refer_param", ReaderStatistics.referParam, "step", ReaderStatistics.stepCount, "action", "jump", "visit_id", ReaderStatistics.visitId, "doc_id", book != null ? (book.mWkId) : ("")
                        ,"searchID", ReaderState.getParam("searchID")
                        , "landscape", DensityUtils2.isLandscape(getContext()));
            }
        }
    }

    /**
     * Static entry points that let the adapter's click listener reach the private statistics
     * methods of the given layout.
     */
    public static void reportEndPageClick(LastPageRecommendLayout layout,String goodId, int index, String summary) {
        layout.endPageClickStatistics(goodId, index, summary);
    }

    public static void reportNewEndPageClick(LastPageRecommendLayout layout) {
        layout.newEndPageClickStatistics();
    }

    /**
     * Adapter over the recommended items; the list passed in must be an ArrayList because it is
     * cast, and it is read directly on each bind and click.
     */
    class LastPageAdapter extends RecyclerView.Adapter {
        public ArrayList<DocShopRecommendEntity.RecommItem> recommItems = null;

        public LastPageAdapter(List<DocShopRecommendEntity.RecommItem> recommItems) {
            this.recommItems = (ArrayList<DocShopRecommendEntity.RecommItem>) recommItems;
            notifyDataSetChanged();
        }

        @Override
        public int getItemCount() {
            // Any change to the list size is only seen by the RecyclerView after a notify call.
            return recommItems.size();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            return createItemHolder(parent, viewType);
        }

        public LastPageViewHolder createItemHolder(ViewGroup parent, int viewType) {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.lastpage_recommend_item, parent, false);
            LastPageViewHolder viewHolder = new LastPageViewHolder(view);
            return viewHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
            bindItemView((LastPageViewHolder) holder, position);
        }

        /**
         * Sets text, score and ratings, then theme colours, type icon, PPT covers, bottom margin
         * and click listener, in that order.
         */
        public void bindItemView(LastPageViewHolder holder, final int position) {
            if (holder == null) {
                return;
            }
            final DocShopRecommendEntity.RecommItem recomItem = recommItems.get(position);
            holder.titleText.setText(recomItem.title);
            holder.stateText.setText(getDescStr(recomItem));
            // The score goes both to the text and to both rating bars; which bar is visible is
            // decided below by theme.
            holder.scoreText.setText(recomItem.score + "");
            holder.dayRatingBar.setRating(recomItem.score);
            holder.nightRatingBar.setRating(recomItem.score);
            // The brief line is only for the first three positions (0, 1, 2) and only when brief
            // is non-empty; position 3 hides it even with a brief.
            if (position > 2 || TextUtils.isEmpty(recomItem.brief)) {
                holder.readCountText.setVisibility(View.GONE);
            } else {
                holder.readCountText.setText(recomItem.brief);
                holder.readCountText.setVisibility(View.VISIBLE);
            }

            // Theme mode 4 is handled the same as the reader night flag, so either one selects the
            // dimmed colours and the night rating bar.
            if (ReaderThemeConfig.isNight || ThemeManager.getInstance().getThemeMode() == 4) {
                holder.titleText.setTextColor(getContext().getResources().getColor(R.color.color_808688));
                holder.stateText.setTextColor(getContext().getResources().getColor(R.color.color_858585));
                holder.divider.setBackgroundColor(getContext().getResources().getColor(R.color.color_465057));
                holder.scoreText.setAlpha(0.7f);
                holder.readCountText.setAlpha(0.7f);
                holder.nightRatingBar.setVisibility(VISIBLE);
                holder.dayRatingBar.setVisibility(GONE);
                // Goods type "1" takes its icon from the file extension worked out from its type
                // code; every other type uses a goods-type icon.
                if (!"1".equals(recomItem.goodsType)) {
                    Drawable drawable = FileIconUtils.getGoodsNightIcon(recomItem.goodsType, getContext());
                    holder.typeImage.setImageDrawable(drawable);
                } else {
                    WenkuBook book = convertToWenkuBook(recomItem);
                    Drawable drawable = FileIconUtils.getFileIcon(book.mExtName, getContext());
                    holder.typeImage.setImageDrawable(drawable);
                    holder.typeImage.setAlpha(0.7f);
                }
            } else {
                holder.titleText.setTextColor(getContext().getResources().getColor(R.color.color_1f1f1f));
                holder.stateText.setTextColor(getContext().getResources().getColor(R.color.color_858585));
                holder.divider.setBackgroundColor(getContext().getResources().getColor(R.color.color_e0e0e0));
                holder.scoreText.setAlpha(1f);
                holder.readCountText.setAlpha(1f);
                holder.nightRatingBar.setVisibility(GONE);
                holder.dayRatingBar.setVisibility(VISIBLE);
                if (!"1".equals(recomItem.goodsType)) {
                    Drawable drawable = FileIconUtils.getGoodsIcon(recomItem.goodsType, getContext());
                    holder.typeImage.setImageDrawable(drawable);
                } else {
                    WenkuBook book = convertToWenkuBook(recomItem);
                    Drawable drawable = FileIconUtils.getFileIcon(book.mExtName, getContext());
                    holder.typeImage.setImageDrawable(drawable);
                    // Alpha is reset here because a recycled holder may still carry the 0.7 set in
                    // night mode.
                    holder.typeImage.setAlpha(1f);
                }

            }

            // Only goods type "1" with a type code can resolve to a file extension; anything else
            // leaves fileType null, which isPPT treats as not PPT.
            String fileType = null;
            if ("1".equals(recomItem.goodsType) && !TextUtils.isEmpty(recomItem.type)) {
                fileType = FileIconUtils.getExtName(Integer.parseInt(recomItem.type));
            }
            if (isPPT(fileType)) {
                holder.showPPTImg(recomItem, getContext());
            } else {
                // Hidden explicitly so a recycled holder that last showed a PPT item does not keep
                // its covers.
                holder.pptCoverContainer.setVisibility(GONE);
            }

            // Only the last row gets a 120 pixel bottom margin; other rows are set back to 0,
            // since a recycled holder may have been last in an earlier bind.
            ViewGroup.LayoutParams orgLayoutParams = holder.itemView.getLayoutParams();
            if (orgLayoutParams instanceof RecyclerView.LayoutParams) {
                RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) orgLayoutParams;
                int lastPosition = recommItems.size() - 1;
                if (position == lastPosition) {
                    layoutParams.setMargins(0, 0, 0, 120);
                } else {
                    layoutParams.setMargins(0, 0, 0, 0);
                }
            }

            // 添加item点击事件
            holder.rootView.setOnClickListener(new ItemClickListener(holder));
        }

        private class ItemClickListener implements View.OnClickListener {
            private LastPageViewHolder holder;

            public ItemClickListener(LastPageViewHolder holder) {
                this.holder = holder;
            }

            @Override
            public void onClick(View v) {
                // With no network, a toast is shown and nothing is opened or reported.
                if (!NetworkUtils2.isNetworkAvailable(getContext())) {
                    WenkuToast.showShort(getContext(), R.string.network_not_available);
                    return;
                }

                try {
                    // If the holder is no longer bound, getAdapterPosition returns -1 and get
                    // throws; the catch below absorbs this and any failure while opening.
                    DocShopRecommendEntity.RecommItem recommItem = recommItems.get(holder.getAdapterPosition());
                    // Items without a goods type are ignored and send no click events.
                    if (TextUtils.isEmpty(recommItem.goodsType)) {
                        return;
                    }
                    // Type "1" opens as a book, "60" through the course router, "64" the column
                    // router and "65" the audio router; other non-empty types open nothing but are
                    // still reported below.
                    if ("1".equals(recommItem.goodsType)) {
                        WenkuBook book = convertToWenkuBook(recommItem);
                        BookJsonMapper.getInstance().openBook(getContext(), book, false);
                    } else if ("60".equals(recommItem.goodsType)) {
                        ServiceLocator.getInstance().getCourseRouter().open(getContext(), recommItem.goodsId, "appviewstoredw");
                    } else if ("64".equals(recommItem.goodsType)) {
                        ServiceLocator.getInstance().getColumnRouter().open(getContext(), recommItem.goodsId);
                    } else if ("65".equals(recommItem.goodsType)) {
                        ServiceLocator.getInstance().getAudioRouter().open(getContext(), recommItem.goodsId);
                    }
                    // Both click reports run after the open call and only if it did not throw.
                    reportEndPageClick(LastPageRecommendLayout.this,recommItem.goodsId, recommItem.mRecommendItemPosition, recommItem.mDocSummary);
                    reportNewEndPageClick(LastPageRecommendLayout.this);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }

        /**
         * Strips every dot and compares case-sensitively, so ".pptx" is true, while "PPT" and
         * "key" are false, and null or empty gives false.
         */
        public boolean isPPT(String suffixStr) {
            if (!TextUtils.isEmpty(suffixStr)) {
                suffixStr = suffixStr.replace(".", "");
                if ("ppt".equals(suffixStr) || "pptx".equals(suffixStr) || "pot".equals(suffixStr) || "pps".equals(suffixStr)) {
                    return true;
                }
            }
            return false;
        }

        /**
         * Types "1" and "64" show a shortened view count, "60" and "65" a formatted play count;
         * other types, or a count that fails to parse, get the fixed reader_shop_new_str text.
         */
        private String getDescStr(DocShopRecommendEntity.RecommItem recItem) {
            String retStr = "";
            try {
                if ("1".equals(recItem.goodsType) || "64".equals(recItem.goodsType)) {
                    // 显示浏览量
                    retStr = getContext().getResources().getString(R.string.online_book_detail_shop, getViewCountStr(recItem.viewCount));
                } else if ("60".equals(recItem.goodsType) || "65".equals(recItem.goodsType)) {
                    // Integer.parseInt fails on empty, non-numeric or out-of-int values, which
                    // sends the method to the fallback text in the catch.
                    String count = NumberFormatUtils.formatCount(Integer.parseInt(recItem.viewCount));
                    retStr = getContext().getResources().getString(R.string.online_book_detail_shop_play, count);
                } else {
                    retStr = getContext().getResources().getString(R.string.reader_shop_new_str);
                }
            } catch (Exception e) {
                retStr = getContext().getResources().getString(R.string.reader_shop_new_str);
            }
            return retStr;
        }

        /**
         * Counts below 10000 come back unchanged; 123456 becomes "12.3万" and 250000000 becomes
         * "2.5亿", each rounded to one decimal by String.format in the default locale.
         */
        private String getViewCountStr(String count) {
            try {
                long num = Long.parseLong(count);
                if (num >= 10000) {
                    if (num >= 10000 && num < 100000000) {
                        count = String.format("%.1f", (float) num / 10000) + "万";
                    } else {
                        count = String.format("%.1f", (float) num / 100000000) + "亿";
                    }
                }
            } catch (Exception e) {
            }
            // A count that does not parse as a long is returned as given, with no error.
            return count;
        }

        /**
         * Id and title are set before the extension, so a type code that fails to parse still
         * leaves a book with id and title but no extension.
         */
        private WenkuBook convertToWenkuBook(DocShopRecommendEntity.RecommItem recomItem) {
            WenkuBook book = new WenkuBook();
            try {
                book.mWkId = recomItem.goodsId;
                book.mTitle = recomItem.title;
                if (!TextUtils.isEmpty(recomItem.type)) {
                    book.mExtName = FileIconUtils.getExtName(Integer.parseInt(recomItem.type));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            return book;
        }
    }

    public LastPageRecommendLayout(Context context) {
        super(context);
        initView(context);
    }

    public LastPageRecommendLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public LastPageRecommendLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Child views must be found before any visibility or listener is set on them, as every later
     * step uses those fields.
     */
    private void initView(Context context) {
        Logger.log("----广告埋点---------------1111------LastPageRecommendLayout");
        LayoutInflater.from(context).inflate(R.layout.layout_recommend_page, this);
        setOrientation(VERTICAL);

        emptyHolder = findViewById(R.id.last_page_empty_holder);
        headText = (WKTextView) findViewById(R.id.text_head2);
        endText = (WKTextView) findViewById(R.id.text_end);
        expandText = (WKTextView) findViewById(R.id.reader_expand_text);
        recyclerView = (RecyclerView) findViewById(R.id.lv_lastpage_recommend);
        adsLayout = (ViewGroup) findViewById(R.id.last_page_ads_layout);
        headText.setBoldText();
        WenkuBook book = BookManager.getInstance().getCurrentBook();

        expandText.setOnClickListener(clickListener);

        // 推荐列表
        if (BookJsonMapper.getInstance().getRecommendItems().size() <= 0) {
            endText.setVisibility(View.VISIBLE);
            headText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
        } else {
            endText.setVisibility(View.GONE);
            headText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
            LastPageAdapter adapter = new LastPageAdapter(BookJsonMapper.getInstance().getRecommendItems());
            recyclerView.setLayoutManager(layoutManager);
            recyclerView.setAdapter(adapter);
        }

        // A folded document shows the expand prompt and records open_full_text; an unfolded one
        // hides it and records align_bottom instead.
        if (ReaderSession.getInstance().isFolded()) {
            ReaderState.putParam("memo", "open_full_text", "1", false);
            expandText.setVisibility(VISIBLE);
            final BusinessRootView menuHolder = MenuManager.rootView;
            // The expand_show event is only sent while the menu holder exists and its initialized
            // flag is set.
            if (menuHolder != null && menuHolder.initialized) {
                BdStatisticsService.getInstance().addAct("expand_show", "act_id", 5357, "landscape", DensityUtils2.isLandscape(getContext()));
            }
        } else {
            ReaderState.putParam("memo", "align_bottom", "1", false);
            expandText.setVisibility(GONE);
        }

        // Checked after the list branch so it overrides it: the header, the list and the end text
        // are all hidden, whatever the item count.
        if (ReaderState.hideRecommend) {
            headText.setVisibility(View.GONE);
            recyclerView.setVisibility(GONE);
            endText.setVisibility(View.GONE);
        }

        emptyHolder.setVisibility(VISIBLE);
        setNightMode(book != null && book.isPageEqual());
        // Both display reports run before the initialized flag is cleared below, so the gated
        // recommend_show event can still see it set.
        endRecommendPageDisplayStatistics();
        newEndRecommendPageDisplayStatistics();
        BusinessRootView menuHolder = MenuManager.rootView;
        // Clearing the flag means later layouts skip the gated expand_show and recommend_show
        // events until the flag is set again.
        if (menuHolder != null && menuHolder.initialized) {
           menuHolder.initialized = false;
        }
        if (book != null) {
            book.isPrivateDoc();
        }
    }

    /**
     * Colours come from the reader night flag or theme mode 4, not from the isNight argument; the
     * expand icon is drawn under the text with a 9 dp gap.
     */
    private void setNightMode(boolean isNight) {
        Drawable drawable;
        if (ReaderThemeConfig.isNight || ThemeManager.getInstance().getThemeMode() == 4) {
            headText.setTextColor(getResources().getColor(R.color.grey_text_night));
            drawable = getResources().getDrawable(R.drawable.reader_expand_icon_night);
            // The list background is made transparent only in the night branch; the day branch
            // leaves it unchanged.
            recyclerView.setBackgroundColor(getResources().getColor(R.color.transparent));

        } else {
            headText.setTextColor(getResources().getColor(R.color.color_222222));
            drawable = getResources().getDrawable(R.drawable.reader_expand_icon);
            expandText.setTextColor(getResources().getColor(R.color.main_theme_color));
        }
        expandText.setCompoundDrawablesWithIntrinsicBounds(null, null, null, drawable);
        expandText.setCompoundDrawablePadding(DensityUtils2.dp2px(getContext(), 9));
    }

    /**
     * Sends the page display event to both statistics services every time the layout is built.
     */
    private void endRecommendPageDisplayStatistics() {
        StatisticsHelper.onEvent("recommend_end_page_dis", R.string.stat_recommend_end_page_dis);
        BdStatisticsService.getInstance().addAct("recommend_end_page_dis","act_id", 5123, "landscape", DensityUtils2.isLandscape(getContext()));
    }

    /**
     * The type field is 1 when the session is still folded and 2 when it has been expanded; the
     * event is sent only while the menu holder is initialized.
     */
    private void newEndRecommendPageDisplayStatistics() {
        final BusinessRootView menuHolder = MenuManager.rootView;
        if (menuHolder != null && menuHolder.initialized) {
            boolean fullText = ReaderSession.getInstance().isFolded();
            BdStatisticsService.getInstance().addAct("recommend_show","act_id", 5359, "type", fullText?1:2, "landscape", DensityUtils2.isLandscape(getContext()));
        }
    }

    /**
     * Uses the same folded-to-type mapping as the display event, 1 for folded and 2 for expanded,
     * but is sent on every item click without any gate.
     */
    private void newEndPageClickStatistics(){
        boolean fullText = ReaderSession.getInstance().isFolded();
        BdStatisticsService.getInstance().addAct("recommend_click","act_id",5360, "type", fullText?1:2, "landscape", DensityUtils2.isLandscape(getContext()));
    }

    /**
     * Sends the plain click events to both services, records the step, then sends the core event
     * with the goods id, the item's index and whether a summary exists ("1" if non-empty, else
     * "0").
     */
    private void endPageClickStatistics(String goodId, int index, String summary) {
        StatisticsHelper.onEvent("recommend_end_page_click",R.string.stat_recommend_end_page_click);
        BdStatisticsService.getInstance().addAct("recommend_end_page_click","act_id",5124, "landscape", DensityUtils2.isLandscape(getContext()));

        ReaderStatistics.recordStep("6325阅读页推荐");
        BdStatisticsService.getInstance().addAct("recommend_page_click_core", "act_id", 6325, "na_url", "doc", "na_url_param", ReaderStatistics.urlParam, "na_refer", ReaderStatistics.referSource,
                "na_refer_param", ReaderStatistics.referParam, "step", ReaderStatistics.stepCount, "action", "jump",
                "doc_id", goodId, "index", index, "summary", (!TextUtils.isEmpty(summary) ? "1" : "0"), "visit_id", ReaderStatistics.visitId, "landscape", DensityUtils2.isLandscape(getContext()));
    }
}
