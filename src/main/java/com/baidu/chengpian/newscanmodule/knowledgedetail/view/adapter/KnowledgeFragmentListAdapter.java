/*
 * Feeds a RecyclerView with at most one encyclopedia entry at position 0, followed by related
 * document rows. addItem puts the encyclopedia bean at the front, addItems replaces the document
 * rows while keeping that front entry, and both redraw the whole list. getItemViewType maps each
 * bean's class to HEADER or NORMAL, onCreateViewHolder inflates the matching layout, and
 * onBindViewHolder casts the bean back to its class, so list contents and view types must stay in
 * step. One shared ItemClickListener, built with this adapter, is attached to the header arrow and
 * to each document row.
 */
package com.baidu.chengpian.newscanmodule.knowledgedetail.view.adapter;

import android.app.Activity;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.IntDef;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaikeBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeBaseBean;
import com.baidu.chengpian.newscanmodule.bean.KnowledgeDocBean;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

/**
 * 知识检索item数据适配器.
 */
public class KnowledgeFragmentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * 知识类型，百科类型为header且只显示一条.
     * 其他为相关文档类型.
     * */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({HEADER, NORMAL})
    public @interface KnowledgeType {}
    /**
     * HEADER marks the encyclopedia row and NORMAL a document row; onCreateViewHolder treats any
     * value other than HEADER as a document row.
     */
    public static final int HEADER = 1;
    public static final int NORMAL = 2;
    /**
     * Backing list, also read by ItemClickListener through getItems; index 0 holds the
     * encyclopedia bean when one is present.
     */
    public List<KnowledgeBaseBean> items = new ArrayList<>();
    public Activity activity;
    /**
     * Read only while binding document rows, so a change shows up only once those rows are bound
     * again.
     */
    public boolean isVip = false;

    /**
     * Created during field initialisation with this adapter, so its click handling works on this
     * same items list.
     */
    public View.OnClickListener itemClickListener = new ItemClickListener(this);

    public KnowledgeFragmentListAdapter(Activity activity) {
        this.items.clear();
        this.activity = activity;
    }

    public static List<KnowledgeBaseBean> getItems(KnowledgeFragmentListAdapter adapter) {
        return adapter.items;
    }

    /**
     * Duplicates are detected with equals and ignored; a new bean goes to index 0 so it stays
     * ahead of any documents, then the whole list is redrawn.
     */
    public void addItem(KnowledgeBaikeBean itemData) {
        if (items.contains(itemData)) {
            return;
        }
        items.add(0, itemData);
        notifyDataSetChanged();
    }

    public void addItems(List<KnowledgeDocBean.DataBean.DocListBean> itemsData) {
        // Null or empty input leaves both the list and the display untouched.
        if (itemsData == null || itemsData.size() <= 0) {
            return;
        }
        // 进来只能占一个位置 ...
        if (items.size() > 0) {
            // Example: [baike, docA, docB] plus [docC] becomes [baike, docC], while [docA] plus
            // [docC] becomes [docC], since only an encyclopedia bean survives the clear.
            KnowledgeBaseBean bean = items.get(0);
            items.clear();
            if (bean instanceof KnowledgeBaikeBean) {
                items.add(bean);
            }
        }
        items.addAll(itemsData);
        notifyDataSetChanged();
    }


    @Override
    public int getItemCount() {
        return items.size();
    }


    @Override
    public int getItemViewType(int position) {
        if (items != null && items.size() > 0) {
            KnowledgeBaseBean item = items.get(position);

            // A null bean falls back to NORMAL, and the document branch of onBindViewHolder then
            // hides that row.
            if (null == item) {
                return NORMAL;
            }

            if  (item instanceof KnowledgeBaikeBean) {
                return HEADER;
            } else if (item instanceof KnowledgeDocBean.DataBean.DocListBean){
                return NORMAL;
            }
        }
        return NORMAL;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof HeaderViewHolder) {
            // The cast holds because getItemViewType returns HEADER only for a KnowledgeBaikeBean;
            // a missing bean, missing data or an empty abstract hides the whole row instead.
            KnowledgeBaikeBean item = (KnowledgeBaikeBean) items.get(position);
            if (item != null && null != item.mData && !TextUtils.isEmpty(item.mData.mAbstractX)) {
                holder.itemView.setVisibility(View.VISIBLE);
                String headText = null != item.mData ? item.mData.mAbstractX : "";
                HeaderViewHolder.getArrow((HeaderViewHolder) holder).setVisibility(View.GONE);
                HeaderViewHolder.getDetailsLine((HeaderViewHolder) holder).setVisibility(View.VISIBLE);
                HeaderViewHolder.getHeaderText((HeaderViewHolder) holder).setText(headText);
                // The arrow gets its position as a tag plus the shared listener, whose arrow
                // branch toggles textExpand on item 0 and rebinds that row.
                HeaderViewHolder.getArrow((HeaderViewHolder) holder).setTag(position);
                HeaderViewHolder.getArrow((HeaderViewHolder) holder).setOnClickListener(itemClickListener);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        } else if (holder instanceof NormalViewHolder) {
            KnowledgeDocBean.DataBean.DocListBean item = (KnowledgeDocBean.DataBean.DocListBean) items.get(position);
            if (null != item) {
                holder.itemView.setVisibility(View.VISIBLE);
                NormalViewHolder.getTitle((NormalViewHolder) holder).setText(item.mTitle);
                Drawable docTypeDrawable = FileTypeUtils.getDocTypeDrawable(item.mType);
                // The labels are plain concatenations; for example, mViewCount 250 gives "250人阅读".
                String readCountText = item.mViewCount + "人阅读";
                String scoreText = item.mScore + "分";
                String downloadTicketText = item.mDocTicket + "下载券";
                String docTag = "";

                NormalViewHolder.getReadNumber((NormalViewHolder) holder).setText(readCountText);
                NormalViewHolder.getScore((NormalViewHolder) holder).setText(scoreText);
                // The title's bottom margin depends on the tag: an empty tag gives 13dp and hides
                // the tag view, otherwise 7dp with the tag shown. Dp values are converted through
                // the host app context, and the cast requires the title to sit in a
                // RelativeLayout.
                ViewGroup.LayoutParams editLayoutParams = NormalViewHolder.getTitle((NormalViewHolder) holder).getLayoutParams();
                if (TextUtils.isEmpty(docTag)) {
                    ((RelativeLayout.LayoutParams)editLayoutParams).setMargins(0,0,0, DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 13.0F));
                    NormalViewHolder.getPoint((NormalViewHolder) holder).setVisibility(View.GONE);
                } else {
                    ((RelativeLayout.LayoutParams)editLayoutParams).setMargins(0,0,0,DeviceUtils2.dpToPx(ProtocolManager.getInstance().getHostProvider().getAppContext(), 7.0F));
                    NormalViewHolder.getPoint((NormalViewHolder) holder).setVisibility(View.VISIBLE);
                    NormalViewHolder.getPoint((NormalViewHolder) holder).setText(docTag);
                }

                // 明码标价元/数据转换
                if (item.mIsSale == 1 && item.mPrice > 0) {
                    NormalViewHolder.getPrizeVip((NormalViewHolder) holder).setVisibility(View.GONE);
                    NormalViewHolder.getPrizeText((NormalViewHolder) holder).setVisibility(View.VISIBLE);
                    // The price is divided by 100.0 as a double, so an mPrice of 1990 is shown as
                    // "19.9元".
                    String prizeText = item.mPrice/100.0 + "元";
                    NormalViewHolder.getPrizeText((NormalViewHolder) holder).setText(prizeText);
                } else if(item.mDocTicket > 0 && item.mVipFree == 1 && isVip){
                    NormalViewHolder.getPrizeVip((NormalViewHolder) holder).setVisibility(View.VISIBLE);
                    NormalViewHolder.getPrizeText((NormalViewHolder) holder).setVisibility(View.GONE);
                } else {
                    NormalViewHolder.getPrizeVip((NormalViewHolder) holder).setVisibility(View.GONE);
                    NormalViewHolder.getPrizeText((NormalViewHolder) holder).setVisibility(View.VISIBLE);
                    NormalViewHolder.getPrizeText((NormalViewHolder) holder).setText(downloadTicketText);
                }

                NormalViewHolder.getDocType((NormalViewHolder) holder).setImageDrawable(docTypeDrawable);
                // The position tag and listener are set on every bind because a recycled holder
                // may last have shown a different row.
                holder.itemView.setTag(position);
                holder.itemView.setOnClickListener(itemClickListener);
            } else {
                holder.itemView.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 创建新视图ViewHolder.
     * @param parent 父视图.
     * @param viewType 视图的类型.
     * @return viewHolder.
     * */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only HEADER inflates the header layout; every other type, including NORMAL, gets the
        // document layout.
        if (viewType == HEADER) {
            View headerView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_header, parent, false);
            return new HeaderViewHolder(headerView);
        } else {
            View normalView = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_knowledge_normal, parent, false);
            return new NormalViewHolder(normalView);
        }
    }

    /**
     * 百科类型头部数据.
     * */
    public static class HeaderViewHolder extends RecyclerView.ViewHolder {
        public WKTextView headerText;
        public View detailsLine;
        public WKImageView arrow;

        public HeaderViewHolder(View titleView) {
            super(titleView);
            // The three child views are looked up once here and reused each time this holder is
            // rebound.
            headerText = this.itemView.findViewById(R.id.knowledge_header_text);
            detailsLine = this.itemView.findViewById(R.id.knowledge_details_line);
            arrow = this.itemView.findViewById(R.id.knowledge_details_arrow);
        }

        /**
         * These static accessors take the holder as an argument and return its public fields
         * unchanged.
         */
        public static WKTextView getHeaderText(HeaderViewHolder _self) {
            return _self.headerText;
        }

        public static View getDetailsLine(HeaderViewHolder _self) {
            return _self.detailsLine;
        }

        public static WKImageView getArrow(HeaderViewHolder _self) {
            return _self.arrow;
        }
    }

    /**
     * 文档类型正常数据.
     * */
    public static class NormalViewHolder extends RecyclerView.ViewHolder {
        public WKImageView docType;
        public WKTextView title;
        public WKTextView point;
        public WKTextView readNumber;
        public WKTextView score;
        public WKTextView prizeText;
        public WKTextView prizeVip;

        public NormalViewHolder(View itemView) {
            super(itemView);
            // All seven child views are looked up once per holder, so binding only sets their
            // text, images and visibility.
            docType = this.itemView.findViewById(R.id.knowledge_other_doc_type);
            title =this.itemView.findViewById(R.id.knowledge_normal_title);
            point = this.itemView.findViewById(R.id.knowledge_normal_point);
            readNumber = this.itemView.findViewById(R.id.knowledge_other_read_number);
            score = this.itemView.findViewById(R.id.knowledge_other_score);
            prizeText = this.itemView.findViewById(R.id.knowledge_other_prize_text);
            prizeVip = this.itemView.findViewById(R.id.knowledge_other_prize_vip);
        }

        public static WKImageView getDocType(NormalViewHolder _self) {
           return _self.docType;
        }

        public static WKTextView getTitle(NormalViewHolder _self) {
            return _self.title;
        }


        public static WKTextView getReadNumber(NormalViewHolder _self) {
            return _self.readNumber;
        }

        public static WKTextView getScore(NormalViewHolder _self) {
            return _self.score;
        }

        public static WKTextView getPoint(NormalViewHolder _self) {
            return _self.point;
        }

        public static WKTextView getPrizeVip(NormalViewHolder _self) {
            return _self.prizeVip;
        }

        public static WKTextView getPrizeText(NormalViewHolder _self) {
            return _self.prizeText;
        }
    }
}
