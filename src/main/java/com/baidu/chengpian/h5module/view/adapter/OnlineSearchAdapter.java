/*
 * Builds the rows of an online search page from one list of SearchItem wrappers, where each item's
 * integer type picks both its row layout and how it is bound. Setter methods such as
 * setHistoryData, setHotSearchData and setSuggestionData wrap incoming data, place it at the head
 * or tail of items and then notify the RecyclerView. getItemViewType returns the stored type,
 * onCreateViewHolder turns that type into one of the nested holders, and onBindViewHolder branches
 * on the holder class to fill views, attach click listeners that carry this adapter, and send
 * exposure events. Shared state includes keyword for highlighting, vipKeyword for the VIP cards,
 * suggestionEnabled to gate suggestion updates and aiFuncReported as a one-time reporting flag.
 * insertItem keeps a hot-words-and-docs card in last place when it is already there.
 */
package com.baidu.chengpian.h5module.view.adapter;

import android.content.Context;
import android.graphics.Color;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.image.ImageLoader2;

import com.aspsine.irecyclerview.IRecyclerView;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HotQuery;
import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;
import com.baidu.chengpian.h5module.model.bean.SearchItem;
import com.baidu.chengpian.h5module.model.bean.SearchRecommendCircleBean;
import com.baidu.chengpian.h5module.model.bean.SearchVipDocCardBean;
import com.baidu.chengpian.h5module.view.widget.HistoryFlowLayout;
import com.baidu.chengpian.h5module.view.widget.HotSearchItem;
import com.baidu.chengpian.h5module.view.widget.SearchHotWordsAndDocsView;
import com.baidu.chengpian.h5module.view.widget.SearchVipFolderCardView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.model.bean.SimpleDocInfoEntity;
import com.baidu.chengpian.uniformcomponent.model.bean.VipTaskEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.FlowLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;

import component.toolkit.helper.SkinHp;

import app.util5.TaskExecutor2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import stats2.ProtocolManager;

/**
 * Rows are driven by items and its type codes; a type that has no branch in onCreateViewHolder
 * makes that method return null.
 */
public class OnlineSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Type codes are stored in SearchItem.type and returned unchanged as RecyclerView view types;
     * the value 10 is not among them, and every code listed here has its own branch in
     * onCreateViewHolder.
     */
    public static final int ITEM_TYPE_CLASSIFY_PLATE = 1;
    public static final int ITEM_TYPE_Search_History = 2;
    public static final int ITEM_TYPE_Search_Suggestion = 3;
    public static final int ITEM_TYPE_Hot_Search = 4;
    public static final int ITEM_TYPE_SEARCH_HISTORY_TITLE = 5;
    public static final int ITEM_TYPE_Search_Find_Product = 6;
    public static final int ITEM_TYPE_CIRCLE_SUG = 7;
    public static final int ITEM_TYPE_CIRCLE_RECOMMEND = 8;
    public static final int ITEM_TYPE_VIP_DOC_CARD = 9;
    public static final int ITEM_TYPE_LAST_BIG_ADS = 11;
    public static final int ITEM_TYPE_CLIPBOARD_CONTENT = 12;
    public static final int ITEM_TYPE_CONTINUE_READ_TIP = 13;
    public static final int ITEM_TYPE_VIP_FOLDER_CARD = 14;
    public static final int ITEM_TYPE_HOT_WORDS_AND_DOCS = 15;
    public static final int ITEM_TYPE_SEARCH_TASK = 16;
    public static final int ITEM_TYPE_SEARCH_AGIC_SUGGESTION = 17;

    /**
     * Source-retained marker with no members, so the compiler discards it and nothing enforces the
     * item type values at run time.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface ItemType {
    }

    /**
     * Gates setSuggestionData and setSuggestionWithAigcData; while it is false both calls leave
     * items and keyword untouched. Only showSuggest changes it.
     */
    public boolean suggestionEnabled = false;
    /**
     * Position i in the RecyclerView is items.get(i); code that changes this public list directly
     * must call a notify method itself, as the static addItem does.
     */
    public ArrayList<SearchItem> items = new ArrayList<>();
    /**
     * Substring highlighted in suggestion rows and used as the AIGC row's title; most
     * non-suggestion setters reset it to an empty string, which turns highlighting off.
     */
    public String keyword = "";
    /**
     * Keyword shown in the VIP doc card and folder card titles; it is set only by
     * setVipDocCardData and setVipFolderCardData.
     */
    public String vipKeyword = "";
    public Context context;
    public OnlineSearchClickListener listener;
    /**
     * Starts true and is made false in the constructor for VIP users; after that only
     * showOrHideAds changes it.
     */
    public boolean adsVisible = true;
    /**
     * Span applied over the matched keyword in suggestion rows, or over the whole text when there
     * is no match.
     */
    public ForegroundColorSpan keywordSpan = new ForegroundColorSpan(Color.parseColor("#222222"));
    /**
     * Span applied to the possibly truncated vipKeyword inside the VIP doc card title.
     */
    public ForegroundColorSpan vipSpan = new ForegroundColorSpan(Color.parseColor("#19BE8D"));
    /**
     * Set by the first hot query with isAiFunc that gets bound, so that tracking action fires at
     * most once per adapter instance no matter how often rows are rebound.
     */
    public boolean aiFuncReported;

    /**
     * Stores the context used to build flow items, product views and dp conversions during
     * binding.
     */
    public OnlineSearchAdapter(Context context) {
        this.context = context;
        //仅VIP用户隐藏广告
        if (WKConfig.getInstance().isVipUser()) {
            adsVisible = false;
        }
    }

    // 清空items
    public void clearData() {
        // Drops every row at once and redraws the whole list through a full data-set change.
        items.clear();
        notifyDataSetChanged();
    }

    // 刷新操作位内容
    public final void bindSearchOp(RecyclerView.ViewHolder holder) {
        // The caller must pass a HotSearchHolder, since each cast throws ClassCastException for
        // any other holder. When SkinHp reports operation data, the banner is shown and filled
        // with the image, title and subtitle from SkinHp; otherwise the banner view is hidden.
        if (SkinHp.get().checkSearchOpdata()) {
            ((HotSearchHolder) holder).getActView().setVisibility(View.VISIBLE);
            // 刷新背景图
            String searchOpImage = SkinHp.get().getSearchOpImage();
            ProtocolManager.getInstance().getImageLoader().loadImage(((HotSearchHolder) holder).getOpImage(), searchOpImage);
            ((HotSearchHolder) holder).getOpTitle().setText(SkinHp.get().getSearchOpTitle());
            ((HotSearchHolder) holder).getOpSubTitle().setText(SkinHp.get().getSearchOpSubTitle());
            ((HotSearchHolder) holder).getActView().setOnClickListener(new SearchOpClickListener(this));
            // Sent on every bind of the hot-search row, so scrolling the row back into view
            // reports it again.
            BdStatisticsService.getInstance().sendEvent("search_op_show", "act_id", 6300);
        } else {
            ((HotSearchHolder) holder).getActView().setVisibility(View.GONE);
        }
    }

    /**
     * 将模块追加到 items 末尾；若末尾是热词与文档卡片，则插入到该卡片之前
     *
     * @param item 要添加的模块
     */
    public final void insertItem(SearchItem item) {
        // Does not notify; callers do that. Example: items [History, HotWordsAndDocs] plus a
        // HotSearch item gives add(1, item), which yields [History, HotSearch, HotWordsAndDocs],
        // so the card stays last.
        if (items.size() == 0) {
            items.add(item);
        } else if (items.get(items.size() - 1).type == ITEM_TYPE_HOT_WORDS_AND_DOCS) {
            // 有卡片存在，则始终放置在数据源最后
            items.add(items.size() - 1, item);
        } else {
            items.add(item);
        }
    }

    /**
     * Returns the last index whatever that item's type is, which matches the card's position only
     * while insertItem has kept it last; returns -1 on an empty list.
     */
    public int getHotWordAndDocViewPosition() {
        if (items.size() > 0) {
            return items.size() - 1;
        } else {
            return -1;
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The stored type is used directly as the view type, so it must be one of the codes
        // handled by onCreateViewHolder.
        return items.get(position).type;
    }

    /**
     * Returns the first history title index found, or -1 when there is none.
     */
    public final int findHistoryTitlePosition() {
        for (int i = 0; i < items.size(); i++) {
            if (items.get(i).type == ITEM_TYPE_SEARCH_HISTORY_TITLE) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Looks only at index 0 and checks size first, so it is false on an empty list.
     */
    public final boolean hasAigcSuggestionOnTop() {
        return items.size() > 0 && items.get(0).type == ITEM_TYPE_SEARCH_AGIC_SUGGESTION;
    }

    /**
     * Linear scan; removeHistoryItem uses it to decide whether the history title is still needed.
     */
    public final boolean hasHistoryItem() {
        for (SearchItem item : items) {
            if (item.type == ITEM_TYPE_Search_History) {
                return true;
            }
        }
        return false;
    }

    /**
     * Linear scan; setLastBigAdsData, setRecommendCircleData and setSearchTaskData branch on it.
     */
    public final boolean hasHotSearchItem() {
        for (SearchItem item : items) {
            if (item.type == ITEM_TYPE_Hot_Search) {
                return true;
            }
        }
        return false;
    }

    /**
     * Appends without notifying. setSuggestionWithAigcData calls it right after clear, which is
     * why the AIGC row ends up at index 0.
     */
    public final void addAigcSuggestion(boolean hasAigcSugBefore) {
        // The row's title is the current keyword, so keyword must already be set before this call.
        SearchItem item = new SearchItem();
        item.mTitle = keyword;
        item.type = ITEM_TYPE_SEARCH_AGIC_SUGGESTION;
        item.hasAigcSugBefore = hasAigcSugBefore;
        items.add(item);
    }

    /**
     * Static wrapper around removeFirstItem for callers that hold only an adapter reference.
     */
    public static void removeTopItem(OnlineSearchAdapter adapter) {
        adapter.removeFirstItem();
    }

    /**
     * Appends straight to the end without going through insertItem, so the item can land after a
     * hot-words-and-docs card; it then redraws everything.
     */
    public static void addItem(OnlineSearchAdapter adapter, SearchItem item) {
        adapter.items.add(item);
        adapter.notifyDataSetChanged();
    }

    /**
     * Throws IndexOutOfBoundsException when items is empty, because no size check comes before
     * remove(0).
     */
    public final void removeFirstItem() {
        items.remove(0);
        notifyDataSetChanged();
    }

    public final void prepareAdsContainer(ViewGroup root) {

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class rather than view type; each branch reads items.get(position)
        // again for its own data.
        if (holder == null) {
            return;
        }
        if (holder instanceof SuggestItemHolder) {
            SearchItem searchItem = items.get(position);
            // Empty suggestion text returns before anything is set, so the holder keeps whatever
            // text and listeners it had from an earlier binding.
            if (TextUtils.isEmpty(searchItem.searchItemText)) {
                return;
            }
            // The empty-string concatenation turns the text into a String before wrapping it for
            // spans.
            SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder("" + searchItem.searchItemText);
            int keywordIndex = -1;
            if (!TextUtils.isEmpty(keyword)) {
                // indexOf finds only the first match. Example: text "java教程java" with keyword
                // "java" gives index 0, and the span covers characters 0 to 4.
                keywordIndex = searchItem.searchItemText.indexOf(keyword);
            }
            if (keywordIndex != -1) {
                spannableStringBuilder.setSpan(keywordSpan, keywordIndex, keywordIndex + keyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((SuggestItemHolder) holder).getTextView().setText(spannableStringBuilder);
            } else {
                // With no match, or with an empty keyword, the span covers the whole text from 0
                // to its full length.
                spannableStringBuilder.setSpan(keywordSpan, 0, searchItem.searchItemText.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                ((SuggestItemHolder) holder).getTextView().setText(spannableStringBuilder);
            }
            ((SuggestItemHolder) holder).getRightImage().setTag(searchItem.searchItemText);
            ((SuggestItemHolder) holder).getRightImage().setOnClickListener(new TagSearchClickListener(this));
            ((SuggestItemHolder) holder).getRootView().setTag(searchItem.searchItemText);
            ((SuggestItemHolder) holder).getRootView().setOnClickListener(new TagRemoveClickListener(this));
        } else if (holder instanceof SuggestCircleHolder) {
            SearchItem searchItem = items.get(position);
            // Rows without circle data are skipped entirely, so the exposure event is not sent for
            // them.
            if (searchItem.circleSugInfo == null) {
                return;
            }

            // 每出现1个抓取1次曝光
            BdStatisticsService.getInstance().sendEvent("6877", "act_id", "6877", "qzid",
                    searchItem.circleSugInfo.circleId);
            // Both the image load and the placeholder drawable take their context from the image
            // view itself.
            WKImageView view = ((SuggestCircleHolder) holder).getImage();
            // Loads the cover with corner radius 8 through the transform, using the white color
            // resource as the placeholder drawable.
            ImageLoader2.getInstance().loadRoundedWithTransform(view.getContext(), searchItem.circleSugInfo.cover, ResourcesCompat.getDrawable(view.getContext().getResources(),
                    com.baidu.chengpian.uniformcomponent.R.color.white, null), view, 8);

            ((SuggestCircleHolder) holder).getTitleText().setText(searchItem.circleSugInfo.name);
            ((SuggestCircleHolder) holder).getDescText().setText(searchItem.circleSugInfo.desc);
            ((SuggestCircleHolder) holder).getRootView().setOnClickListener(new SugClickListener(this, searchItem));
        } else if (holder instanceof HistoryHolder) {
            // The flow layout is cleared, given spacing and reset before the words are re-added,
            // so a recycled holder never keeps chips from another binding.
            SearchItem searchItem = items.get(position);
            ((HistoryHolder) holder).getFlowLayout().removeAllViews();
            ((HistoryHolder) holder).getFlowLayout().setHorizontalSpacing(DeviceUtils2.dpToPx(context, 10));
            ((HistoryHolder) holder).getFlowLayout().setVerticalSpacing(DeviceUtils2.dpToPx(context, 10));
            ((HistoryHolder) holder).getFlowLayout().resetOpen();
            // Each history word becomes one HotSearchItem whose tag is its index in
            // searchHistoryText; all chips share one listener type built with the same SearchItem.
            for (int i = 0; i < searchItem.searchHistoryText.size(); i++) {
                // One chip is created per history string; addOpenView is called only after all of
                // them have been added.
                HotSearchItem flow = new HotSearchItem(context, searchItem.searchHistoryText.get(i));
                flow.setTag(i);
                flow.setOnClickListener(new HistoryClickListener(this, searchItem));
                ((HistoryHolder) holder).getFlowLayout().addView(flow);
            }
            ((HistoryHolder) holder).getFlowLayout().addOpenView();
            // 清空历史
            ((HistoryHolder) holder).getClearView().setOnClickListener(new ClearHistoryClickListener(this));
            // Reported on every bind of the history row.
            BdStatisticsService.getInstance().sendEvent("history_query_show", "act_id", 6267);
        } else if (holder instanceof HotSearchHolder) {
            ((HotSearchHolder) holder).getFlowLayout().removeAllViews();
            ((HotSearchHolder) holder).getFlowLayout().setHorizontalSpacing(DeviceUtils2.dpToPx(context, 10));
            ((HotSearchHolder) holder).getFlowLayout().setVerticalSpacing(DeviceUtils2.dpToPx(context, 10));

            // The flow is rebuilt from hotSearchItemText on every bind, with each chip tagged by
            // its index.
            SearchItem searchItem = items.get(position);
            for (int i = 0; i < searchItem.hotSearchItemText.size(); i++) {
                HotQuery item = searchItem.hotSearchItemText.get(i);
                HotSearchItem flow = new HotSearchItem(context, item);
                flow.setTag(i);
                // Only the first AI-function query bound during the adapter's life triggers the
                // tracking action; after that aiFuncReported stays true and later ones are
                // skipped.
                if (item.isAiFunc && !aiFuncReported) {
                    BdStatisticsService.getInstance().trackAction("8511");
                    aiFuncReported = true;
                }
                // Each chip's listener gets both the clicked HotQuery and the whole row item.
                flow.setOnClickListener(new HotQueryClickListener(this, item, searchItem));
                ((HotSearchHolder) holder).getFlowLayout().addView(flow);
            }

            // Runs after the chips are added and handles the operation banner on the same holder.
            bindSearchOp(holder);

            // Receives the flow layout, but prepareAdsContainer has no body.
            prepareAdsContainer(((HotSearchHolder) holder).getFlowLayout());

            // Reported on every bind of the hot-search row.
            BdStatisticsService.getInstance().sendEvent("hot_query_show", "act_id", 6263);
        } else if (holder instanceof FindProductHolder) {
            ((FindProductHolder) holder).getProductContainer().removeAllViews();

            // Product views are removed and rebuilt on each bind, inserted by index so that the
            // optional divider can go between them.
            SearchItem searchItem = items.get(position);

            // Scale factor from dp to px; the values below are multiplied by it.
            final float density = context.getResources().getDisplayMetrics().density;

            // 将数据源数据绑定到界面上
            for (int i = 0; i < searchItem.products.size(); i++) {
                // Each product string becomes one centred text view of at most two lines, with the
                // end cut off with an ellipsis.
                String item = searchItem.products.get(i);

                WKTextView itemView = new WKTextView(context);

                // 设置文本内容及样式
                itemView.setText(item);
                itemView.setBackgroundResource(R.drawable.shape_find_product_bg);
                itemView.setTextSize(13);
                itemView.setTextColor(Color.parseColor("#666666"));

                itemView.setMaxLines(2);
                itemView.setEllipsize(TextUtils.TruncateAt.END);
                itemView.setGravity(Gravity.CENTER);

                // Extra line spacing of 5dp with a multiplier of 1; at density 3 that is 15px.
                itemView.setLineSpacing(5 * density, 1);

                // 设置内边距
                int padding = (int) (10 * density);
                // The int cast truncates: at density 1.5 the vertical padding is 11.25, stored as
                // 11px, and the horizontal padding is 15px.
                int paddingVertical = (int) (7.5 * density);
                itemView.setPadding(padding, paddingVertical, padding, paddingVertical);

                // 创建包装器参数实例以包裹文本项视图
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT);
                // Width 0 with weight 1 makes every product share the container's width equally.
                params.weight = 1;
                itemView.setLayoutParams(params);

                // The listener gets the product's index i together with the row item.
                itemView.setOnClickListener(new ProductClickListener(this, i, searchItem));

                // 将文本项视图添加到容器布局中
                ((FindProductHolder) holder).getProductContainer().addView(itemView, i);
            }

            // The divider is added only when there are exactly two products; with one or three
            // products they sit side by side with no gap view.
            if (searchItem.products.size() == 2) {
                // 两个Item之间添加透明的指定宽度分割条
                View divider = new View(context);
                // Color.BLACK minus itself is 0, an ARGB value with zero alpha, so the gap is
                // fully transparent.
                divider.setBackgroundColor(Color.BLACK - Color.BLACK);
                // Fixed width of 5dp and full height, so that with weight the two products split
                // what space is left.
                divider.setLayoutParams(new LinearLayout.LayoutParams((int) (5 * density), ViewGroup.LayoutParams.MATCH_PARENT));

                ((FindProductHolder) holder).getProductContainer().addView(divider, 1);
            }
        } else if (holder instanceof HistoryTitleHolder) {

            // Top padding is 17.5dp when the title is the first row and 7dp otherwise; dp are
            // converted with the host provider's context, not the adapter's.
            int value = position == 0 ? DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getContext(), 17.5f) : DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getContext(), 7);
            ((HistoryTitleHolder) holder).getTitleText().setPadding(0, value, 0, 0);
        } else if (holder instanceof ClassifyPlateHolder) {
            // The debug log and show event fire on every bind of the classify plate.
            LogUtils2.debug("聚合模板search", "------ 聚合模板展示");
            BdStatisticsService.getInstance().sendEvent("search_classify_plate_show", "act_id", 6064);
            SearchItem searchItem = items.get(position);
            ((ClassifyPlateHolder) holder).getRootView().setOnClickListener(new ClassifyClickListener(this, searchItem));
            ((ClassifyPlateHolder) holder).getTitleText().setText(searchItem.mTitle);
        } else if (holder instanceof AdsHolder) {
            ((AdsHolder) holder).getAdsLayout().setVisibility(View.GONE);
        } else if (holder instanceof RecommendCircleHolder) {
            SearchItem searchItem = items.get(position);
            // A new horizontal layout manager and a new RecommendCircleAdapter are set on each
            // bind with a non-null bean; with a null bean the recycled list keeps its old adapter.
            if (searchItem.recommendCircleBean != null) {
                IRecyclerView recyclerView = ((RecommendCircleHolder) holder).getRecycler();
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

                RecommendCircleAdapter adapter = new RecommendCircleAdapter(recyclerView.getContext(), searchItem.recommendCircleBean.circleList);
                adapter.setOnItemClickListener(new RecommendItemClickListener(this));
                recyclerView.setAdapter(adapter);
            }
        } else if (holder instanceof ClipboardHolder) {
            // Clicking the whole row goes to a listener that holds this adapter and the clipboard
            // item.
            SearchItem searchItem = items.get(position);
            ((ClipboardHolder) holder).getContentText().setText(searchItem.clipboardContent);
            ((ClipboardHolder) holder).itemView.setOnClickListener(new RemoveItemClickListener(this, searchItem));
        } else if (holder instanceof ContinueReadHolder) {
            SearchItem searchItem = items.get(position);
            // The image, text, type icon and continue listener are set only with doc info; the
            // close listener is attached in either case.
            if (searchItem != null && searchItem.simpleDocInfo != null) {
                // The doc type is turned into a String by concatenation before the icon lookup.
                ImageLoader2.getInstance().loadUrlWithFade(context, searchItem.simpleDocInfo.img, ((ContinueReadHolder) holder).getDocImage(), false);
                ((ContinueReadHolder) holder).getContentText().setText(String.format("刚刚看过《%s》", searchItem.simpleDocInfo.title));
                ((ContinueReadHolder) holder).getDocTypeImage().setImageDrawable(FileTypeUtils.getDocIconDrawable(searchItem.simpleDocInfo.type + ""));
                ((ContinueReadHolder) holder).getContinueReadText().setOnClickListener(new ContinueReadClickListener(this, searchItem));
            }
            ((ContinueReadHolder) holder).getCloseImage().setOnClickListener(new DismissClickListener(this));
        } else if (holder instanceof VipDocCardHolder) {
            SearchItem searchItem = items.get(position);
            if (searchItem != null && searchItem.vipDocCardBean != null) {
                // Keywords longer than 8 UTF-16 chars are cut: "abcdefghij" becomes "abcdefgh...",
                // and the ellipsis is part of the highlighted range.
                String tempKeyword = vipKeyword;
                if (tempKeyword.length() > 8) {
                    tempKeyword = vipKeyword.substring(0, 8) + "...";
                }
                // The title template is chosen by VIP status read at bind time.
                String text = String.format(WKConfig.getInstance().isVipUser() ? "已精选“%s”会员文档" : "搜索“%s”的用户还在看", tempKeyword);
                SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder(text);
                // The span covers the first place the shown keyword appears in the formatted text;
                // when none is found the title is set with no span.
                int keywordIndex = text.indexOf(tempKeyword);
                if (keywordIndex != -1) {
                    spannableStringBuilder.setSpan(vipSpan, keywordIndex, keywordIndex + tempKeyword.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                ((VipDocCardHolder) holder).getTitleText().setText(spannableStringBuilder);
                // data is not checked for null here; setVipDocCardData adds this card only when
                // data is non-null and docList holds at least four docs.
                SearchVipDocCardBean.DataBean data = searchItem.vipDocCardBean.data;

                IRecyclerView recyclerView = ((VipDocCardHolder) holder).getRecycler();
                // Pull-to-refresh and load-more are switched off on the nested horizontal list.
                recyclerView.setRefreshEnabled(false);
                recyclerView.setLoadMoreEnabled(false);
                recyclerView.setLayoutManager(new LinearLayoutManager(recyclerView.getContext(), LinearLayoutManager.HORIZONTAL, false));

                // A new adapter is built on each bind, and its item listener carries the card
                // data.
                SearchVipDocCardAdapter vipDocCardAdapter = new SearchVipDocCardAdapter(recyclerView.getContext(), data.docList);
                vipDocCardAdapter.setOnItemClickListener(new VipDocCardClickListener(this, data));
                recyclerView.setAdapter(vipDocCardAdapter);

                // Styling follows the VIP status read at bind time: VIP users get no lock icon and
                // the dark arrow, the rest get the lock and the other arrow.
                if (WKConfig.getInstance().isVipUser()) {
                    ((VipDocCardHolder) holder).getLockImage().setVisibility(View.GONE);
                    ((VipDocCardHolder) holder).getOpenVipText().setText("查看更多精选内容");
                    ((VipDocCardHolder) holder).getOpenVipText().setTextColor(Color.parseColor("#1f1f1f"));
                    ((VipDocCardHolder) holder).getArrowImage().setImageDrawable(context.getResources().getDrawable(R.drawable.search_vip_doc_card_black_arrow));
                } else {
                    ((VipDocCardHolder) holder).getLockImage().setVisibility(View.VISIBLE);
                    ((VipDocCardHolder) holder).getOpenVipText().setText("开通VIP，解锁全部资源");
                    ((VipDocCardHolder) holder).getOpenVipText().setTextColor(Color.parseColor("#bf840a"));
                    ((VipDocCardHolder) holder).getArrowImage().setImageDrawable(context.getResources().getDrawable(R.drawable.search_vip_doc_card_arrow));
                }

                ((VipDocCardHolder) holder).getCardView().setOnClickListener(new ActionClickListener(this));
            }
        } else if (holder instanceof VipFolderHolder) {
            // All card rendering is done by the folder holder's bind; nothing is bound without
            // vipDocCardBean.
            VipFolderHolder vipFolderHolder = (VipFolderHolder) holder;
            SearchItem searchItem = items.get(position);
            if (searchItem != null && searchItem.vipDocCardBean != null) {
                vipFolderHolder.bind(searchItem.vipDocCardBean, vipKeyword);
            }
        } else if (holder instanceof HotWordsDocsHolder) {
            // All rendering is done by the holder's bind, and only when the item carries hot-word
            // data.
            HotWordsDocsHolder hotWordsDocsHolder = (HotWordsDocsHolder) holder;
            SearchItem searchItem = items.get(position);
            if (searchItem != null && searchItem.hotWordAndDocInfo != null) {
                hotWordsDocsHolder.bind(searchItem.hotWordAndDocInfo);
            }
        } else if (holder instanceof SearchTaskHolder) {
            SearchTaskHolder searchTaskHolder = (SearchTaskHolder) holder;
            SearchItem item = items.get(position);
            // Binding, both listeners and the exposure event, with VIP flag and taskStatus, are
            // applied only when the item has task info.
            if (item != null && item.searchTaskInfo != null) {
                searchTaskHolder.bind(item.searchTaskInfo);
                // A tap on the whole row and a tap on the close icon go to separate listeners that
                // both carry this item.
                searchTaskHolder.itemView.setOnClickListener(new ShopTaskClickListener(OnlineSearchAdapter.this, item));
                searchTaskHolder.closeImage.setOnClickListener(new RemoveTaskClickListener(OnlineSearchAdapter.this, item));
                BdStatisticsService.getInstance().sendEvent("7608", "act_id", "7608", "isVip", WKConfig.getInstance().isVipUser() ? "1" : "0",
                        "taskStatus", item.searchTaskInfo.taskStatus);
            }
        } else if (holder instanceof AigcSuggestionHolder) {
            // Rendering and any exposure report are left to the holder's bind.
            AigcSuggestionHolder aigcSuggestionHolder = (AigcSuggestionHolder) holder;
            SearchItem item = items.get(position);
            if (item != null) {
                aigcSuggestionHolder.bind(item);
            }
        }
    }


    /**
     * Rows for the folder card and the hot-words card are views built in code; every other row is
     * inflated into parent without attaching. An unlisted type returns null.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == ITEM_TYPE_CLASSIFY_PLATE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_top_navi_item, parent, false);
            return new ClassifyPlateHolder(view);
        } else if (viewType == ITEM_TYPE_Search_Suggestion) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggest_item_gary, parent, false);
            return new SuggestItemHolder(view);
        } else if (viewType == ITEM_TYPE_Hot_Search) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.hot_search_words_layout, parent, false);
            return new HotSearchHolder(view);
        } else if (viewType == ITEM_TYPE_Search_Find_Product) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.find_product_layout, parent, false);
            return new FindProductHolder(view);
        } else if (viewType == ITEM_TYPE_Search_History) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_history_words_layout, parent, false);
            return new HistoryHolder(view);
        } else if (viewType == ITEM_TYPE_SEARCH_HISTORY_TITLE) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.histroy_search_words_title_layout, parent, false);
            return new HistoryTitleHolder(view);
        } else if (viewType == ITEM_TYPE_LAST_BIG_ADS) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.big_ads_item_layout, parent, false);
            return new AdsHolder(view);
        } else if (viewType == ITEM_TYPE_CIRCLE_SUG) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.suggest_circle_item, parent, false);
            return new SuggestCircleHolder(view);
        } else if (viewType == ITEM_TYPE_CIRCLE_RECOMMEND) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_recommend_circle_layout, parent, false);
            return new RecommendCircleHolder(view);
        } else if (viewType == ITEM_TYPE_CLIPBOARD_CONTENT) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_clipboard_content_layout, parent, false);
            return new ClipboardHolder(view);
        } else if (viewType == ITEM_TYPE_CONTINUE_READ_TIP) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_continue_read_tip_layout, parent, false);
            return new ContinueReadHolder(view);
        } else if (viewType == ITEM_TYPE_VIP_DOC_CARD) {
            View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.search_vip_doc_card_layout, parent, false);
            return new VipDocCardHolder(view);
        } else if (viewType == ITEM_TYPE_VIP_FOLDER_CARD) {
            // Created from the parent's context alone, with no layout inflation and no layout
            // params set here.
            SearchVipFolderCardView searchVipFolderCardView = new SearchVipFolderCardView(parent.getContext());
            return new VipFolderHolder(searchVipFolderCardView);
        } else if (viewType == ITEM_TYPE_HOT_WORDS_AND_DOCS) {
            SearchHotWordsAndDocsView searchHotWordsAndDocsView = new SearchHotWordsAndDocsView(parent.getContext());
            return new HotWordsDocsHolder(searchHotWordsAndDocsView);
        } else if (viewType == ITEM_TYPE_SEARCH_TASK) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_search_task_layout, parent, false);
            return new SearchTaskHolder(v);
        } else if (viewType == ITEM_TYPE_SEARCH_AGIC_SUGGESTION) {
            View v = LayoutInflater.from(parent.getContext()).inflate(R.layout.online_search_aigc_suggestion, parent, false);
            return new AigcSuggestionHolder(v);
        }
        // Reached for any type without a branch above, for example 10.
        return null;
    }

    /**
     * The loop keeps the last matching index, so with several history items only the last one is
     * removed; notifyItemRemoved animates just that row.
     */
    public void removeHistory() {
        int i = -1;
        for (int j = 0; j < items.size(); j++) {
            if (items.get(j).type == ITEM_TYPE_Search_History) {
                i = j;
            }
        }
        if (i != -1) {
            items.remove(i);
            notifyItemRemoved(i);
        }
    }

    // 删除某个位置上的条目
    public void removeHistoryItem(int position) {
        // Any valid index is removed whatever its type. Example: [Title, History] with position 1
        // leaves no history, so the title at index 0 is removed too and the list becomes empty.
        if (position < 0 || position >= items.size()) {
            return;
        }
        items.remove(position);
        if (!hasHistoryItem()) {
            int removePosition = findHistoryTitlePosition();
            if (removePosition != -1) {
                items.remove(removePosition);
            }
        }
        // A full redraw, because up to two rows may have gone.
        notifyDataSetChanged();
    }

    /**
     * Only the first search-task item is removed; once the list is non-empty the redraw happens
     * even if no task was found.
     */
    public void removeSearchTaskItem() {
        if (items.size() > 0) {
            Iterator<SearchItem> iterator = items.iterator();
            while (iterator.hasNext()) {
                SearchItem next = iterator.next();
                if (next.type == ITEM_TYPE_SEARCH_TASK) {
                    iterator.remove();
                    break;
                }
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Clears keyword, forces the caller's item type to CLASSIFY_PLATE and prepends it only when
     * the list holds no equal item.
     */
    public void setClassifyPlateData(SearchItem searchItem) {
        LogUtils2.debug("聚合模板search", "--------1---data.size:" + items.size());
        keyword = "";
        if (searchItem != null) {
            searchItem.type = ITEM_TYPE_CLASSIFY_PLATE;
            if (!items.contains(searchItem)) {
                items.add(0, searchItem);
                notifyDataSetChanged();
            }
        }
        LogUtils2.debug("聚合模板search", "--------1-1---data.size:" + items.size());
    }

    /**
     * Empty or null content is ignored. A clipboard row already at index 0 is updated in place
     * rather than duplicated; otherwise a new row is prepended.
     */
    public void setClipboardContent(String content) {
        if (TextUtils.isEmpty(content)) {
            return;
        }
        if (items.size() > 0 && items.get(0).type == ITEM_TYPE_CLIPBOARD_CONTENT) {
            items.get(0).clipboardContent = content;
        } else {
            SearchItem searchItem = new SearchItem();
            searchItem.type = ITEM_TYPE_CLIPBOARD_CONTENT;
            searchItem.clipboardContent = content;
            items.add(0, searchItem);
        }
        notifyDataSetChanged();

        // The event carries the clipboard content and is sent on every call that passes the empty
        // check.
        BdStatisticsService.getInstance().sendEvent(
                "6928",
                "act_id", "6928",
                "content", content
        );
    }

    /**
     * Replaces doc info on an existing top tip or prepends a new one; a null argument is stored,
     * and binding then fills only the close listener.
     */
    public void setContinueReadData(SimpleDocInfoEntity.DataBean simpleDocInfo) {
        if (items.size() > 0 && items.get(0).type == ITEM_TYPE_CONTINUE_READ_TIP) {
            items.get(0).simpleDocInfo = simpleDocInfo;
        } else {
            SearchItem searchItem = new SearchItem();
            searchItem.type = ITEM_TYPE_CONTINUE_READ_TIP;
            searchItem.simpleDocInfo = simpleDocInfo;
            items.add(0, searchItem);
        }
        notifyDataSetChanged();
    }

    /**
     * Clears keyword, retypes the caller's item and prepends it when no equal item is present.
     */
    public void setFindProduct(SearchItem searchItem) {
        keyword = "";
        if (searchItem != null) {
            searchItem.type = ITEM_TYPE_Search_Find_Product;
            if (!items.contains(searchItem)) {
                items.add(0, searchItem);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * A null list returns before keyword is cleared; an empty list clears keyword but adds
     * nothing.
     */
    public void setHistoryData(List<String> historyData) {
        if (historyData == null) {
            return;
        }
        keyword = "";
        if (historyData.size() > 0) {
            SearchItem searchItem = new SearchItem();
            searchItem.type = ITEM_TYPE_Search_History;
            searchItem.searchHistoryText = historyData;
            // A new wrapper is built on each call, so the duplicate check relies on how SearchItem
            // compares for equality.
            if (!items.contains(searchItem)) {
                insertItem(searchItem);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Clears keyword even when the list is null or empty; only a non-empty list adds a hot-search
     * row through insertItem.
     */
    public void setHotSearchData(List<HotQuery> searchItemText) {
        keyword = "";
        if (searchItemText != null && searchItemText.size() > 0) {
            SearchItem searchItem = new SearchItem();
            searchItem.type = ITEM_TYPE_Hot_Search;
            searchItem.hotSearchItemText = searchItemText;
            if (!items.contains(searchItem)) {
                insertItem(searchItem);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Appends directly, skipping insertItem, so this card goes at the current end, and it notifies
     * even when an equal item was already there.
     */
    public void setHotWordsAndDocsData(HotWordAndDocEntity.DataBean dataBean) {
        if (dataBean != null) {
            SearchItem item = new SearchItem();
            item.type = ITEM_TYPE_HOT_WORDS_AND_DOCS;
            item.hotWordAndDocInfo = dataBean;
            if (!items.contains(item)) {
                items.add(item);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * The ads row is appended only when a hot-search or history row exists, and only once under
     * SearchItem equality.
     */
    public void setLastBigAdsData() {
        if (hasHotSearchItem() || hasHistoryItem()) {
            SearchItem item = new SearchItem();
            item.type = ITEM_TYPE_LAST_BIG_ADS;
            if (!items.contains(item)) {
                items.add(item);
                notifyDataSetChanged();
            }
        }
    }

    public void setListener(OnlineSearchClickListener listener) {
        this.listener = listener;
    }

    /**
     * Clears keyword first; the circle row needs non-null data and a non-empty circleList.
     */
    public void setRecommendCircleData(SearchRecommendCircleBean data) {
        keyword = "";
        if (data != null && data.data != null && data.data.circleList != null && data.data.circleList.size() > 0) {
            SearchItem searchItem = new SearchItem();
            searchItem.type = ITEM_TYPE_CIRCLE_RECOMMEND;
            searchItem.recommendCircleBean = data.data;
            if (!items.contains(searchItem)) {
                items.add(searchItem);
                notifyDataSetChanged();
            }
        }

        // The same ads-row rule as setLastBigAdsData, checked after the circle row, so the ads row
        // follows the circles when both are added.
        if (hasHotSearchItem() || hasHistoryItem()) {
            SearchItem adsItem = new SearchItem();
            adsItem.type = ITEM_TYPE_LAST_BIG_ADS;
            if (!items.contains(adsItem)) {
                items.add(adsItem);
                notifyDataSetChanged();
            }
        }
    }

    /**
     * With a hot-search row present the task card goes through insertItem; otherwise
     * ItemRemoveRunnable is posted with this item after 150 ms.
     */
    public void setSearchTaskData(VipTaskEntity entity) {
        SearchItem item = new SearchItem();
        item.type = ITEM_TYPE_SEARCH_TASK;
        item.searchTaskInfo = entity;

        if (!items.contains(item)) {
            if (hasHotSearchItem()) {
                // 当有热搜模块时，粘性卡片追加到最后
                insertItem(item);
            } else {
                // 延迟 150ms 展示粘性卡片
                TaskExecutor2.postDelayed(new ItemRemoveRunnable(OnlineSearchAdapter.this, item), 150);
            }
        }

        // Runs straight away in every case, before any delayed task and even when an equal item
        // already existed.
        notifyDataSetChanged();
    }

    /**
     * Replaces the whole list with the suggestions; a null list throws NullPointerException from
     * ArrayList.addAll.
     */
    public void setSuggestionData(String keyword, List<SearchItem> suggestionData) {
        if (suggestionEnabled) {
            this.keyword = keyword;

            items.clear();
            items.addAll(suggestionData);
            notifyDataSetChanged();
        }
    }

    public void setSuggestionWithAigcData(String keyword, List<SearchItem> suggestionData) {
        if (suggestionEnabled) {
            this.keyword = keyword;

            // 记录之前是否已存在 AIGC 推荐项
            boolean hasBeforeQuery = hasAigcSuggestionOnTop();
            items.clear();
            addAigcSuggestion(hasBeforeQuery);
            items.addAll(suggestionData);
            notifyDataSetChanged();
        }
    }

    /**
     * Needs non-null data with at least four docs; the keyword parameter shadows the field, so
     * this.keyword is cleared while vipKeyword takes the argument.
     */
    public void setVipDocCardData(SearchVipDocCardBean searchVipDocCardBean, String keyword) {
        this.keyword = "";
        if (searchVipDocCardBean != null && searchVipDocCardBean.data != null && searchVipDocCardBean.data.docList != null && searchVipDocCardBean.data.docList.size() >= 4) {
            this.vipKeyword = keyword;
            SearchItem searchItem = new SearchItem();
            searchItem.type = ITEM_TYPE_VIP_DOC_CARD;
            searchItem.vipDocCardBean = searchVipDocCardBean;
            if (!items.contains(searchItem)) {
                items.add(searchItem);
                notifyDataSetChanged();
            }
            // The tracking action fires on each qualifying call, even when an equal card was
            // already present and nothing was added.
            if (WKConfig.getInstance().isVipUser()) {
                BdStatisticsService.getInstance().trackAction("7093");
            } else {
                BdStatisticsService.getInstance().trackAction("7001");
            }
        }
    }

    /**
     * Returns unless data exists and showPackage is true; the doc count is not checked here,
     * unlike setVipDocCardData.
     */
    public void setVipFolderCardData(SearchVipDocCardBean searchVipDocCardBean, String keyword) {
        if (searchVipDocCardBean == null
                || searchVipDocCardBean.data == null
                || !searchVipDocCardBean.data.showPackage) {
            return;
        }

        this.vipKeyword = keyword;
        SearchItem searchItem = new SearchItem();
        searchItem.type = ITEM_TYPE_VIP_FOLDER_CARD;
        searchItem.vipDocCardBean = searchVipDocCardBean;
        if (!items.contains(searchItem)) {
            items.add(searchItem);
            notifyDataSetChanged();
        }
    }

    /**
     * Only stores the flag; no notify is triggered.
     */
    public void showOrHideAds(boolean isShow) {
        adsVisible = isShow;
    }

    /**
     * Affects only later suggestion calls; rows already shown stay as they are.
     */
    public void showSuggest(boolean suggestionEnabled) {
        this.suggestionEnabled = suggestionEnabled;
    }

    /**
     * Callback contract for the page; the click listeners built in onBindViewHolder receive this
     * adapter.
     */
    public interface OnlineSearchClickListener {
        void onKeywordSelected(String text);

        void onClassifyClick(SearchItem item);

        void onClearHistory();

        void onActionClick();

        void onQueryClick(String text);

        /**
         * Defaults to onQueryClick, so an implementer that does not override it handles tag taps
         * the same way as typed queries.
         */
        default void onTagClick(String tag) {
            onQueryClick(tag);
        }
    }

    /**
     * Each holder looks up its views once by id at creation; the ids must exist in the layout
     * inflated for its type or the fields are null.
     */
    public static class ClassifyPlateHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public WKTextView titleText;

        public ClassifyPlateHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            titleText = itemView.findViewById(R.id.tv_action_title);
        }

        public View getRootView() {
            return rootView;
        }

        public WKTextView getTitleText() {
            return titleText;
        }
    }

    /**
     * Root view, highlighted text and right icon, used by the suggestion branch of
     * onBindViewHolder.
     */
    public static class SuggestItemHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public WKTextView textView;
        public WKImageView rightImage;

        public SuggestItemHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            textView = itemView.findViewById(R.id.suggest_item_text);
            rightImage = itemView.findViewById(R.id.suggest_item_right_image);
        }

        WKTextView getTextView() {
            return textView;
        }

        public View getRootView() {
            return rootView;
        }

        public WKImageView getRightImage() {
            return rightImage;
        }
    }

    /**
     * Cover image, title, description and root used for circle suggestion rows.
     */
    public static class SuggestCircleHolder extends RecyclerView.ViewHolder {
        public View rootView;
        public WKImageView image;
        public TextView titleText;
        public TextView descText;

        public SuggestCircleHolder(View itemView) {
            super(itemView);
            rootView = itemView;
            image = itemView.findViewById(R.id.suggest_circle_item_image);
            titleText = itemView.findViewById(R.id.suggest_circle_item_title);
            descText = itemView.findViewById(R.id.suggest_circle_item_desc);
        }

        WKImageView getImage() {
            return image;
        }

        TextView getTitleText() {
            return titleText;
        }

        TextView getDescText() {
            return descText;
        }

        View getRootView() {
            return rootView;
        }
    }

    /**
     * History chips and the clear icon; the chips are rebuilt in onBindViewHolder on every bind.
     */
    public static class HistoryHolder extends RecyclerView.ViewHolder {

        public HistoryFlowLayout flowLayout;
        public ImageView clearView;

        public HistoryHolder(View itemView) {
            super(itemView);
            clearView = itemView.findViewById(R.id.search_history_clear);
            flowLayout = itemView.findViewById(R.id.search_history_flow_layout);
        }

        ImageView getClearView() {
            return clearView;
        }

        HistoryFlowLayout getFlowLayout() {
            return flowLayout;
        }
    }

    /**
     * Besides the hot-query flow, holds the operation banner views that bindSearchOp shows or
     * hides.
     */
    public static class HotSearchHolder extends RecyclerView.ViewHolder {

        public FlowLayout flowLayout;

        public View actView;
        public WKImageView opImage;
        public WKTextView opTitle;
        public WKTextView opSubTitle;

        public HotSearchHolder(View itemView) {
            super(itemView);
            flowLayout = itemView.findViewById(R.id.hot_search_flow_layout);
            // 操作位
            opImage = itemView.findViewById(R.id.search_op_img);
            opTitle = itemView.findViewById(R.id.op_tv);
            opSubTitle = itemView.findViewById(R.id.op_sub_tv);
            actView = itemView.findViewById(R.id.act_rel);
        }

        public FlowLayout getFlowLayout() {
            return flowLayout;
        }

        public WKImageView getOpImage() {
            return opImage;
        }

        public WKTextView getOpTitle() {
            return opTitle;
        }

        public WKTextView getOpSubTitle() {
            return opSubTitle;
        }

        public View getActView() {
            return actView;
        }
    }

    /**
     * Container that gets product text views and the optional divider.
     */
    public static class FindProductHolder extends RecyclerView.ViewHolder {

        public LinearLayout productContainer;

        public FindProductHolder(View itemView) {
            super(itemView);

            productContainer = itemView.findViewById(R.id.ll_product_container);
        }

        public LinearLayout getProductContainer() {
            return productContainer;
        }
    }

    /**
     * Only the title's top padding changes per bind, depending on whether the row is first.
     */
    public static class HistoryTitleHolder extends RecyclerView.ViewHolder {
        public WKTextView titleText;

        public HistoryTitleHolder(View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.histroy_search_title_text);
        }

        WKTextView getTitleText() {
            return titleText;
        }
    }

    /**
     * Bind always hides adsLayout.
     */
    public static class AdsHolder extends RecyclerView.ViewHolder {
        public ViewGroup adsLayout;

        public AdsHolder(View itemView) {
            super(itemView);
            adsLayout = itemView.findViewById(R.id.fl_ads_layout);
        }

        ViewGroup getAdsLayout() {
            return adsLayout;
        }
    }

    /**
     * Nested horizontal list for recommended circles.
     */
    public static class RecommendCircleHolder extends RecyclerView.ViewHolder {
        public IRecyclerView recycler;

        public RecommendCircleHolder(View itemView) {
            super(itemView);
            recycler = itemView.findViewById(R.id.search_recommend_circle_recycler);
        }

        IRecyclerView getRecycler() {
            return recycler;
        }
    }

    /**
     * Text view that shows the clipboard content.
     */
    public static class ClipboardHolder extends RecyclerView.ViewHolder {
        public WKTextView contentText;

        public ClipboardHolder(View itemView) {
            super(itemView);
            contentText = itemView.findViewById(R.id.search_clipboard_content_tv);
        }

        public WKTextView getContentText() {
            return contentText;
        }
    }


    /**
     * Views for the continue-reading tip, including the close icon that is wired even without doc
     * data.
     */
    public static class ContinueReadHolder extends RecyclerView.ViewHolder {
        public ImageView docImage;
        public ImageView docTypeImage;
        public ImageView closeImage;
        public WKTextView contentText;
        public WKTextView continueReadText;

        public ContinueReadHolder(View itemView) {
            super(itemView);

            docImage = itemView.findViewById(R.id.iv_doc_img);
            docTypeImage = itemView.findViewById(R.id.iv_doc_type);
            closeImage = itemView.findViewById(R.id.iv_doc_close);
            contentText = itemView.findViewById(R.id.tv_content);
            continueReadText = itemView.findViewById(R.id.tv_continue_read);
        }

        ImageView getCloseImage() {
            return closeImage;
        }

        ImageView getDocImage() {
            return docImage;
        }

        ImageView getDocTypeImage() {
            return docTypeImage;
        }

        WKTextView getContentText() {
            return contentText;
        }

        WKTextView getContinueReadText() {
            return continueReadText;
        }
    }

    /**
     * Title, nested doc list, card container and VIP-dependent lock, text and arrow views.
     */
    public static class VipDocCardHolder extends RecyclerView.ViewHolder {
        public WKTextView titleText;
        public IRecyclerView recycler;
        public ViewGroup cardView;
        public WKImageView lockImage;
        public WKTextView openVipText;
        public WKImageView arrowImage;

        public VipDocCardHolder(@NonNull View itemView) {
            super(itemView);
            titleText = itemView.findViewById(R.id.vip_doc_card_title_tv);
            recycler = itemView.findViewById(R.id.vip_doc_card_recycler);
            cardView = itemView.findViewById(R.id.vip_doc_card);
            lockImage = itemView.findViewById(R.id.vip_doc_card_lock_iv);
            openVipText = itemView.findViewById(R.id.vip_doc_card_open_vip_text_tv);
            arrowImage = itemView.findViewById(R.id.vip_doc_card_arrow_iv);
        }

        public IRecyclerView getRecycler() {
            return recycler;
        }

        public WKTextView getTitleText() {
            return titleText;
        }

        public ViewGroup getCardView() {
            return cardView;
        }

        public WKImageView getLockImage() {
            return lockImage;
        }

        public WKImageView getArrowImage() {
            return arrowImage;
        }

        public WKTextView getOpenVipText() {
            return openVipText;
        }
    }

    /**
     * keyword is stored on the holder at each bind together with passing it to the card view.
     */
    public static class VipFolderHolder extends RecyclerView.ViewHolder {
        public String keyword;

        public VipFolderHolder(@NonNull View itemView) {
            super(itemView);
        }

        public void bind(SearchVipDocCardBean bean, String keyword) {
            this.keyword = keyword;
            // Forwards only when the item view is a SearchVipFolderCardView, which
            // onCreateViewHolder always builds for this type.
            if (itemView instanceof SearchVipFolderCardView) {
                SearchVipFolderCardView folderCardView = (SearchVipFolderCardView) itemView;
                folderCardView.setVipFolderCardInfo(bean.data, keyword);
            }
        }
    }

    public static class HotWordsDocsHolder extends RecyclerView.ViewHolder {
        public SearchHotWordsAndDocsView docsView;

        public HotWordsDocsHolder(@NonNull View itemView) {
            super(itemView);
            // The cast throws ClassCastException unless the item view is a
            // SearchHotWordsAndDocsView, as onCreateViewHolder provides.
            docsView = (SearchHotWordsAndDocsView) itemView;
        }

        public void bind(HotWordAndDocEntity.DataBean dataBean) {
            docsView.setData(dataBean);
        }
    }

    /**
     * Views for the search task card; closeImage is public because onBindViewHolder sets its
     * listener directly.
     */
    public static class SearchTaskHolder extends RecyclerView.ViewHolder {
        public WKTextView titleText;
        public WKTextView subtitleText;
        public WKTextView detailText;
        public ImageView closeImage;

        public SearchTaskHolder(@NonNull View v) {
            super(v);

            titleText = v.findViewById(R.id.wtv_task_title);
            subtitleText = v.findViewById(R.id.wtv_task_subtitle);
            detailText = v.findViewById(R.id.wtv_view_detail);
            closeImage = v.findViewById(R.id.wiv_close);
        }

        /**
         * Status 1 shows progress and status 2 shows completion; any other status leaves the texts
         * from the previous binding. Example: currentStep 3 and totalStep 5 give "本周再搜索2次".
         */
        public void bind(@NonNull VipTaskEntity item) {
            if (item.taskStatus == 1) {
                titleText.setText(String.format("已完成%s次搜索，任务即将达成！", item.currentStep));
                // A missing taskReward puts an empty reward name into the subtitle instead of
                // failing.
                subtitleText.setText(String.format("本周再搜索%s次可领%s", item.totalStep - item.currentStep, item.taskReward != null ? item.taskReward.rewardName : ""));
                detailText.setText(itemView.getContext().getString(R.string.search_task_view_detail));
                detailText.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.mipmap.bg_operation_banner_btn_big);
            } else if (item.taskStatus == 2) {
                titleText.setText(String.format("已完成%s次搜索，恭喜任务达成！", item.currentStep));
                subtitleText.setText(String.format("可领取%s", item.taskReward != null ? item.taskReward.rewardName : ""));
                detailText.setText(itemView.getContext().getString(R.string.search_task_receive));
                detailText.setBackgroundResource(com.baidu.chengpian.uniformcomponent.R.mipmap.bg_operation_banner_btn);
            }
        }
    }

    public static class AigcSuggestionHolder extends RecyclerView.ViewHolder {
        public String keyword;
        public TextView keyText;

        /**
         * Static accessor for the keyword last set by bind.
         */
        public static String getKeyword(AigcSuggestionHolder holder) {
            return holder.keyword;
        }

        public AigcSuggestionHolder(@NonNull View v) {
            super(v);

            keyText = v.findViewById(R.id.aigc_suggestion_key_text);
            // The listener is attached once at creation and not in bind; it gets the holder
            // itself, whose keyword bind updates on every rebind.
            v.setOnClickListener(new VipQueryClickListener(this, v));
        }

        /**
         * A null item is ignored, leaving the previous keyword and text in place.
         */
        public void bind(SearchItem item) {
            if (item == null) {
                return;
            }
            keyword = item.mTitle;
            keyText.setText(keyword);

            // 之前未展示过 AIGC 推荐项时上报展示
            if (!item.hasAigcSugBefore) {
                BdStatisticsService.getInstance().sendEvent(
                        "7735",
                        "act_id", "7735",
                        "isVip", WKConfig.getInstance().isVipUser() ? 1 : 0
                );
            }
        }
    }
}
