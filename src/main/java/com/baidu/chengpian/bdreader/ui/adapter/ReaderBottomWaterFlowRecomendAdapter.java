/*
 * Backs a RecyclerView of reading-page recommendations with two card kinds: plain cards bound
 * through MyHolder and a featured-topic card bound through InsertHolder. Each position's kind
 * depends on whether its item carries topic data. New data arrives through addData, which posts an
 * AddDataRunnable to the main thread to swap the whole items list and notify the view. Binding
 * sizes each cover from the screen width, fills text, cover, tag and type icon, and sends exposure
 * statistics. Per-item flags and two adapter-wide flags limit which exposure events are sent once.
 * Taps are handled by the separate click listener classes.
 */
package com.baidu.chengpian.bdreader.ui.adapter;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.bean.DocShopRecommendEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.ReaderRecommendInsertTopicItemView;
import com.baidu.chengpian.uniformcomponent.ui.widget.TopCropImageFilterView;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtils;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;
import com.baidu.magirain.method.MagiRain;
import com.bumptech.glide.Glide;

import ReaderServices.MainThreadHandler;

import book.BookManager;

import java.util.ArrayList;
import java.util.Arrays;

import ubc.UbcReporter;

import account.AccountManager;

public class ReaderBottomWaterFlowRecomendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Read by every position lookup and changed in place only by AddDataRunnable through getItems,
     * which addData runs on the main thread where RecyclerView also reads it.
     */
    private ArrayList<DocShopRecommendEntity.RecommItem> items = new ArrayList<>();
    /**
     * Adapter-wide once flags: only the first bound card of each kind sends its exposure event,
     * for the lifetime of this adapter.
     */
    private boolean shouldReportRecommendShow = true;
    private boolean shouldReportInsertShow = true;

    /**
     * Lets AddDataRunnable reach the private list. It returns the live list, not a copy, so
     * clearing or adding through it changes what the adapter shows.
     */
    public static ArrayList getItems(ReaderBottomWaterFlowRecomendAdapter adapter) {
        return adapter.items;
    }

    @Override
    public int getItemViewType(int position) {
        // If MagiRain intercepts the call, the value it supplies is returned and the normal body
        // is skipped; the same guard heads most methods below.
        if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "getItemViewType", "I", "I")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        DocShopRecommendEntity.RecommItem item = items.get(position);
        // View type 1 marks an item with topic data, which onCreateViewHolder maps to
        // InsertHolder. Everything else, including a null item, is type 0.
        if (item != null && item.mReaderInsertTopicEntity != null) {
            return 1;
        }
        return 0;
    }

    /**
     * Featured-topic card with up to three topic slots and a footer count label. Clicks go to
     * InsertHolderClickListener, which reads the item stored here.
     */
    public static class InsertHolder extends RecyclerView.ViewHolder {

        private ReaderRecommendInsertTopicItemView itemOne;
        private ReaderRecommendInsertTopicItemView itemTwo;
        private ReaderRecommendInsertTopicItemView itemThree;
        private WKTextView bottomTip;

        DocShopRecommendEntity.RecommItem item;

        public InsertHolder(@NonNull View itemView) {
            super(itemView);
            itemOne = (ReaderRecommendInsertTopicItemView) itemView.findViewById(R.id.item_one);
            itemTwo = (ReaderRecommendInsertTopicItemView) itemView.findViewById(R.id.item_two);
            itemThree = (ReaderRecommendInsertTopicItemView) itemView.findViewById(R.id.item_three);
            bottomTip = (WKTextView) itemView.findViewById(R.id.bottom_tip);

            itemView.setOnClickListener(new InsertHolderClickListener(this, itemView));
        }

        public void setItemData(DocShopRecommendEntity.RecommItem item) {
            if (MagiRain.interceptMethod(this, new Object[]{item}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter$InsertHolder", "setItemData", "V", "Lcom/baidu/chengpian/uniformcomponent/model/bean/DocShopRecommendEntity$RecommItem;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // The item is stored before validation, so the click listener sees it even when
            // nothing is rendered. A null or empty topic list leaves the views as they were.
            this.item = item;
            if (item == null || item.mReaderInsertTopicEntity == null || item.mReaderInsertTopicEntity.mData == null || item.mReaderInsertTopicEntity.mData.list == null || item.mReaderInsertTopicEntity.mData.list.size() <= 0) {
                return;
            }

            // Footer label by total: above 9999 a fixed capped text; from 1 to 9999 the number
            // itself, e.g. 350 is embedded in the label; zero or negative a generic text without a
            // count.
            if (item.mReaderInsertTopicEntity.mData.total > 9999) {
                bottomTip.setText("精选优质文档1万篇");
            } else if (item.mReaderInsertTopicEntity.mData.total > 0) {
                bottomTip.setText("精选优质文档" + item.mReaderInsertTopicEntity.mData.total + "篇");
            } else {
                bottomTip.setText("查看全部精选");
            }

            // Only the first three entries are shown, each slot receiving its index. Slots with no
            // matching entry are not hidden here and keep their current visibility.
            for (int i = 0; i < item.mReaderInsertTopicEntity.mData.list.size(); i++) {
                if (i == 0) {
                    itemOne.setVisibility(View.VISIBLE);
                    itemOne.setData(item.mReaderInsertTopicEntity.mData.list.get(0), 0);
                } else if (i == 1) {
                    itemTwo.setVisibility(View.VISIBLE);
                    itemTwo.setData(item.mReaderInsertTopicEntity.mData.list.get(1), 1);
                } else if (i == 2) {
                    itemThree.setVisibility(View.VISIBLE);
                    itemThree.setData(item.mReaderInsertTopicEntity.mData.list.get(2), 2);
                }
            }
        }
    }

    /**
     * Regular recommendation card with cover, title, optional tag, type icon and view-count line.
     * Its listener reads the item set during binding.
     */
    public static class MyHolder extends RecyclerView.ViewHolder {

        private TopCropImageFilterView coverView;

        private WKTextView descView;

        private ImageView typeIconView;

        private WKTextView viewCountView;

        private WKTextView readTagView;

        DocShopRecommendEntity.RecommItem item;

        /**
         * Created once per holder, so the listener stays tied to this holder and sees whatever
         * item it was last bound to.
         */
        public View.OnClickListener clickListener = new MyHolderClickListener(this);

        public MyHolder(@NonNull View itemView) {
            super(itemView);

            coverView = itemView.findViewById(R.id.show_iv);
            readTagView = itemView.findViewById(R.id.user_read_tag);
            typeIconView = itemView.findViewById(R.id.lastpage_recommend_item_type);
            descView = itemView.findViewById(R.id.desc_tv);
            viewCountView = itemView.findViewById(R.id.tv_viewcount);
            itemView.setOnClickListener(clickListener);
        }

        // Entry points used by the click listener
        public static WenkuBook convertItemToWenkuBook(MyHolder holder, DocShopRecommendEntity.RecommItem item) {
            return holder.convertRecommendItem2WenkuBook(item);
        }

        public static void reportPrivateClick(MyHolder holder) {
            holder.statisticPrivateClick();
        }

        private void statisticPrivateClick() {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter$MyHolder", "statisticPrivateClick", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Reports event 6684 only when the open book has isPrivateInfo equal to 1. It sends
            // that book's id with the tapped item's goodsId and goodsType, so item must already be
            // bound.
            WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
            String currentWkId = wenkuBook == null ? "" : wenkuBook.mWkId;
            if (wenkuBook != null && wenkuBook.isPrivateInfo == 1) {
                BdStatisticsService.getInstance().reportEvent("6684", "act_id", "6684", "docId", currentWkId, "type1", item.goodsId, "type2", item.goodsType);
            }
        }

        private WenkuBook convertRecommendItem2WenkuBook(DocShopRecommendEntity.RecommItem item) {
            if (MagiRain.interceptMethod(this, new Object[]{item}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter$MyHolder", "convertRecommendItem2WenkuBook", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBook;", "Lcom/baidu/chengpian/uniformcomponent/model/bean/DocShopRecommendEntity$RecommItem;")) {
                return (WenkuBook) MagiRain.doReturnElseIfBody();
            }
            // Builds a minimal WenkuBook with id, title and, when type is set, the extension name
            // from the numeric type. A non-numeric type or a null item is caught, leaving a book
            // with whatever fields were already set, so this body always returns a book.
            WenkuBook wenkuBook = new WenkuBook();
            try {
                wenkuBook.mWkId = item.goodsId;
                wenkuBook.mTitle = item.title;
                if (!TextUtils.isEmpty(item.type)) {
                    wenkuBook.mExtName = FileIconUtils.getExtName(Integer.parseInt(item.type));
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            return wenkuBook;
        }
    }

    /**
     * Same conversion as MyHolder's version; isPPT uses this copy.
     */
    private WenkuBook convertRecommendItem2WenkuBook(DocShopRecommendEntity.RecommItem item) {
        if (MagiRain.interceptMethod(this, new Object[]{item}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "convertRecommendItem2WenkuBook", "Lcom/baidu/chengpian/uniformcomponent/model/WenkuBook;", "Lcom/baidu/chengpian/uniformcomponent/model/bean/DocShopRecommendEntity$RecommItem;")) {
            return (WenkuBook) MagiRain.doReturnElseIfBody();
        }
        WenkuBook wenkuBook = new WenkuBook();
        try {
            wenkuBook.mWkId = item.goodsId;
            wenkuBook.mTitle = item.title;
            if (!TextUtils.isEmpty(item.type)) {
                wenkuBook.mExtName = FileIconUtils.getExtName(Integer.parseInt(item.type));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        return wenkuBook;
    }

    private String getViewCountStr(String total) {
        if (MagiRain.interceptMethod(this, new Object[]{total}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "getViewCountStr", "Ljava/lang/String;", "Ljava/lang/String;")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        try {
            // Parses the already formatted count; if it is not a plain integer, the input is
            // returned unchanged. From 10000 up it gets one decimal and a unit, e.g. 25000 gives
            // 2.5 with the 万 suffix and 150000000 gives 1.5 with the 亿 suffix. Smaller counts pass
            // through.
            long viewCount = Long.parseLong(total);
            if (viewCount >= 10000) {
                if (viewCount >= 10000 && viewCount < 100000000) {
                    total = String.format("%.1f", viewCount / 10000.f) + "万";
                } else {
                    total = String.format("%.1f", viewCount / 100000000.f) + "亿";
                }
            }
        } catch (Exception e) {

        }
        return total;
    }

    private String getDescStr(Context context, DocShopRecommendEntity.RecommItem item) {
        if (MagiRain.interceptMethod(this, new Object[]{context, item}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "getDescStr", "Ljava/lang/String;", "Landroid/content/Context;Lcom/baidu/chengpian/uniformcomponent/model/bean/DocShopRecommendEntity$RecommItem;")) {
            return (String) MagiRain.doReturnElseIfBody();
        }
        String desc = "";
        try {
            // Goods types 1 and 64 use one view-count template, and 60 and 65 another. Other
            // types, or a viewCount that fails to parse, fall back to the generic string.
            if ("1".equals(item.goodsType) || "64".equals(item.goodsType)) {
                String total = NumberFormatUtils.formatNumber(Integer.parseInt(item.viewCount));
                desc = context.getResources().getString(R.string.online_book_detail_shop, getViewCountStr(total));
            } else if ("60".equals(item.goodsType) || "65".equals(item.goodsType)) {
                String total = NumberFormatUtils.formatNumber(Integer.parseInt(item.viewCount));
                desc = context.getResources().getString(R.string.online_book_detail_shop_play, getViewCountStr(total));
            } else {
                desc = context.getResources().getString(R.string.reader_shop_new_str);
            }
        } catch (Exception e) {
            desc = context.getResources().getString(R.string.reader_shop_new_str);
        }

        return desc;
    }

    private boolean isPPT(DocShopRecommendEntity.RecommItem item) {
        if (MagiRain.interceptMethod(this, new Object[]{item}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "isPPT", "Z", "Lcom/baidu/chengpian/uniformcomponent/model/bean/DocShopRecommendEntity$RecommItem;")) {
            return (Boolean) MagiRain.doReturnElseIfBody();
        }
        // Without a type there is no extension, so such items count as non-PPT without converting.
        if (item == null || TextUtils.isEmpty(item.type)) {
            return false;
        }

        WenkuBook wenkuBooke = convertRecommendItem2WenkuBook(item);
        if (wenkuBooke != null && wenkuBooke.isPPT()) {
            return true;
        }

        return false;
    }

    private void setUpHolderUI(Context context, MyHolder myHolder, DocShopRecommendEntity.RecommItem item) {
        if (MagiRain.interceptMethod(this, new Object[]{context, myHolder, item}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "setUpHolderUI", "V", "Landroid/content/Context;Lcom/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter$MyHolder;Lcom/baidu/chengpian/uniformcomponent/model/bean/DocShopRecommendEntity$RecommItem;")) {
            MagiRain.doElseIfBody();
            return;
        }

        // A finishing Activity skips all updates, including the Glide load bound to that Activity.
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }

        myHolder.descView.setText(item.title);

        try {
            // Glide failures are swallowed so a bad cover does not stop the rest of the card from
            // binding.
            Glide.with(context).load(item.cover).into(myHolder.coverView);
        } catch (Exception e) {
        }

        if (!TextUtils.isEmpty(item.newBrief)) {
            String colorText;
            String bgColorText;
            int radius = DensityUtils2.dp2px(context, 3f);
            // Membership is tested as a substring of the array's joined text, so a brief that is
            // part of any entry also gets the red style; others get green. Each background is its
            // text colour at 0x19 alpha.
            if (Arrays.toString(DocShopRecommendEntity.mRedTagArr).contains(item.newBrief)) {
                colorText = "#F7603E";
                bgColorText = "#19F7603E";
            } else {
                colorText = "#03B668";
                bgColorText = "#1903B668";
            }
            try {
                // A missing or failing bundled font is logged, and the tag keeps its current
                // typeface.
                myHolder.readTagView.setTypeface(Typeface.create(ResourcesCompat.getFont(context, R.font.fzjunhjw_cu_0), Typeface.NORMAL));
            } catch (Exception e) {
                e.printStackTrace();
            }
            myHolder.readTagView.setBackground(ActivityUtils.createRoundRectDrawable(Color.parseColor(bgColorText), radius));
            myHolder.readTagView.setTextColor(Color.parseColor(colorText));
            myHolder.readTagView.setText(item.newBrief);
            myHolder.readTagView.setVisibility(View.VISIBLE);
        } else {
            // GONE rather than INVISIBLE, so a recycled card without a brief drops the tag and its
            // space.
            myHolder.readTagView.setVisibility(View.GONE);
        }


        // Goods type 1 picks the icon from the document extension; a non-numeric type leaves the
        // icon from an earlier binding. Other goods types take an icon by goodsType.
        if ("1".equals(item.goodsType)) {
            if (!TextUtils.isEmpty(item.type)) {
                try {
                    String extName = FileIconUtils.getExtName(Integer.parseInt(item.type));
                    myHolder.typeIconView.setImageDrawable(FileIconUtils.getExtIcon(extName, context));
                    myHolder.typeIconView.setAlpha(1f);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else {
            myHolder.typeIconView.setImageDrawable(FileIconUtils.getGoodsTypeIcon(item.goodsType, context));
        }

        myHolder.viewCountView.setText(getDescStr(context, item));
    }

    @Override
    public int getItemCount() {
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "getItemCount", "I", "")) {
            return (Integer) MagiRain.doReturnElseIfBody();
        }
        return items.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (MagiRain.interceptMethod(this, new Object[]{holder, Integer.valueOf(position)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "onBindViewHolder", "V", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;I")) {
            MagiRain.doElseIfBody();
            return;
        }
        DocShopRecommendEntity.RecommItem item = items.get(position);
        Context context = holder.itemView.getContext();
        if (holder instanceof MyHolder) {
            MyHolder myHolder = (MyHolder) holder;

            // Cover width is half of what remains after 10dp of padding on each of 2 sides and 5dp
            // on each of 4 gaps. For example, 1080px at 3x density gives (1080 - 60 - 60) / 2 =
            // 480px.
            int screenW = DensityUtils2.getScreenWidth(context);
            int screenW_half = (screenW - 2 * DensityUtils2.dp2px(context, 10f) - 4 * DensityUtils2.dp2px(context, 5f)) / 2;
            ViewGroup.LayoutParams layoutParams = myHolder.coverView.getLayoutParams();
            layoutParams.width = screenW_half;
            // Height follows the cover ratio plus 8px: at 480px wide, a PPT cover is 273 + 8 =
            // 281px and any other is 489 + 8 = 497px.
            float rate_cover = (isPPT(item)) ? 0.56875f : 1.01875f;
            layoutParams.height = ((int) (screenW_half * rate_cover)) + 8;
            myHolder.coverView.setLayoutParams(layoutParams);

            setUpHolderUI(context, myHolder, item);
            // Set after the UI, so the click listener and statisticPrivateClick use the item now
            // shown.
            myHolder.item = item;

            // The flag lives on the item object, so rebinding the same item while scrolling does
            // not resend its show events.
            if (!item.isUbcReported) {
                item.isUbcReported = true;
                UbcReporter.reportShow(true, position, item.goodsId, "read_related_rec", null);
                BdStatisticsService.getInstance().reportEvent("7487", "act_id", "7487", "index", item.mRecommendItemPosition, "summary", TextUtils.isEmpty(item.mDocSummary) ? "0" : "1", "doc_id", item.goodsId);
            }
            //自定义NA打点-阅读页推荐0( 曝光 )
            if (shouldReportRecommendShow) {
                shouldReportRecommendShow = false;
                WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
                BdStatisticsService.getInstance().reportEvent("recommend_show", "act_id", 5359, "type1", "newStyle", "type3", item.source, "type4", wenkuBook == null ? "" : wenkuBook.mWkId);
            }

        } else if (holder instanceof InsertHolder) {
            InsertHolder insertHolder = (InsertHolder) holder;

            insertHolder.setItemData(item);
            // mReaderInsertTopicEntity is non-null here because only such items get view type 1.
            // The once flag is spent only when mData exists, so a card without data leaves it for
            // a later bind.
            if (shouldReportInsertShow && item.mReaderInsertTopicEntity.mData != null) {
                shouldReportInsertShow = false;
                BdStatisticsService.getInstance().reportEvent("8251", "act_id", "8251", "isVip", WKConfig.getInstance().isVip() ? 1 : 0, "isLogin", AccountManager.getInstance().getAccountService().isLogin() ? 1 : 0, "anchor", item.mReaderInsertTopicEntity.mData.anchor);
            }
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (MagiRain.interceptMethod(this, new Object[]{parent, Integer.valueOf(viewType)}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "onCreateViewHolder", "Landroidx/recyclerview/widget/RecyclerView$ViewHolder;", "Landroid/view/ViewGroup;I")) {
            return (RecyclerView.ViewHolder) MagiRain.doReturnElseIfBody();
        }
        // Inflated with attachToRoot false so RecyclerView attaches the view itself; view type 1
        // comes from getItemViewType.
        if (viewType == 1) {
            //插入精选
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_bottom_waterflow_recommend_insert_item, parent, false);
            return new InsertHolder(itemView);
        } else {
            //原item
            View itemView = LayoutInflater.from(parent.getContext()).inflate(R.layout.reader_bottom_waterflow_recommend_item, parent, false);
            return new MyHolder(itemView);
        }
    }

    public void addData(ArrayList<DocShopRecommendEntity.RecommItem> items) {
        if (MagiRain.interceptMethod(this, new Object[]{items}, "com/baidu/chengpian/bdreader/ui/adapter/ReaderBottomWaterFlowRecomendAdapter", "addData", "V", "Ljava/util/ArrayList;")) {
            MagiRain.doElseIfBody();
            return;
        }
        // The runnable replaces the current items rather than appending, and a null or empty list
        // leaves them unchanged. Posting to the main thread keeps list changes off background
        // threads.
        MainThreadHandler.runOnMainThread(new AddDataRunnable(this, items));
    }

}
