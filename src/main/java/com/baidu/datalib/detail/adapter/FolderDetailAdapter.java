/*
 * A RecyclerView adapter for a folder's detail list that mixes document rows, time tags, a
 * recommendation block and embedded vip or choiceness cards, all keyed by
 * DataLibItemEntity.itemType. onCreateViewHolder picks a layout from the view type and folderType,
 * plus the timeline flag from the protocol's data helper. onBindViewHolder then dispatches on
 * holder class and item type together. The protocol set through setIFolderDetail must be present
 * before rows of types 4, 5 or 6 are created or bound, and before non-upload document rows are
 * created. Separately, scroll helpers record the item type near the visible end in scrollEntity so
 * the list can be repositioned after a refresh.
 */
package com.baidu.datalib.detail.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.datalib.R;
import com.baidu.datalib.detail.holder.ChoicenessViewHolder;
import com.baidu.datalib.detail.holder.DocViewHolder;
import com.baidu.datalib.detail.holder.FileUploadViewHolder;
import com.baidu.datalib.detail.holder.RecommendViewHolder;
import com.baidu.datalib.detail.holder.VipViewHolder;
import com.baidu.datalib.detail.protocol.IFolderDetailItemEditorListener;
import com.baidu.datalib.detail.protocol.IFolderDetailUploadItemListener;
import com.baidu.datalib.detail.view.FolderDetailEmbedChoicenessView;
import com.baidu.datalib.detail.view.FolderDetailEmbedVipView;
import com.baidu.datalib.detail.view.FolderDetailRecommendView;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.ScrollEntity;
import com.baidu.datalib.list.holder.HideHolder;
import com.baidu.datalib.list.holder.TimeTagHolder;

import app.folderdetail.FolderDetailChoicenessRunnable;
import app.folderdetail.FolderDetailFooterRunnable;
import app.folderdetail.FolderDetailItemRunnable;
import app.folderdetail.FolderDetailVipRunnable;

import datalib.callback.DocListCallback;

import java.util.ArrayList;
import java.util.List;

public class FolderDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, and setData clears and refills this same list rather than replacing it.
     */
    public List<DataLibItemEntity> items = new ArrayList<>();
    //是否需要滚动列表到特定位置，在进入编辑面板时使用
    public boolean needScrollListWhenEnterEditStatus = false;

    public int getRecommendViewTopMargin() {
        return recommendViewTopMargin;
    }

    /**
     * Top margin in pixels that was last applied to the recommendation row; it is rewritten each
     * time a type 4 row is bound.
     */
    public int recommendViewTopMargin;

    public DocListCallback protocol;
    public int folderType;

    public IFolderDetailItemEditorListener editorListener;
    public FolderDetailRecommendView.OnRecommendViewClickListener recommendViewClickListener;
    public IFolderDetailUploadItemListener uploadItemListener;

    /**
     * Zero means no height has been recorded yet. While it stays zero, every newly created
     * document view posts another measuring runnable. onDocItemMeasured and
     * onDocUploadItemMeasured both write this field.
     */
    public int heightDocItem;
    /**
     * Shared by vip (type 5) and choiceness (type 6) cards, so a height recorded from either kind
     * stops measuring for both.
     */
    public int heightEmbedItem;

    //记录刷新列表时来自哪个页面
    public String fromType;
    /**
     * Created lazily by the calculate methods and null before the first of them runs.
     */
    public ScrollEntity scrollEntity;

    public FolderDetailAdapter(int folderType, String fromType) {
        this.folderType = folderType;
        this.fromType = fromType;
    }

    public void setUploadItemListener(IFolderDetailUploadItemListener listener) {
        uploadItemListener = listener;
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The view type is the item's own itemType. A null list or null item falls back to the
        // base type 0, which creates a document holder that onBindViewHolder then leaves unbound.
        if (items == null) {
            return super.getItemViewType(position);
        }
        DataLibItemEntity item = items.get(position);
        if (item == null) {
            return super.getItemViewType(position);
        }
        return item.itemType;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        if (items == null) {
            return;
        }
        DataLibItemEntity item = items.get(position);
        if (item == null) {
            return;
        }
        int itemType = item.itemType;
        // An upload holder is filled only when folderType is 3; any other document row goes to
        // DocViewHolder. A type 0 row whose docItem is null matches no later branch and stays
        // unbound.
        if (itemType == 0 && item.docItem != null) {
            if (holder instanceof FileUploadViewHolder) {//文件正在上传的holder
                if (folderType == 3) {
                    ((FileUploadViewHolder) holder).setData(folderType, item.docItem, editorListener, uploadItemListener);
                    return;
                }

            }

            if (holder instanceof DocViewHolder) {//文档holder
                DocViewHolder viewHolder = (DocViewHolder) holder;
                boolean isFirstItem = position == 0;
                // Only position 0 gets the first-item flag, and only when the list was refreshed
                // from the download-finished page.
                boolean firstItem = isFirstItem && "from_type_download_finish".equals(fromType);
                viewHolder.setData(folderType, item.docItem, firstItem, editorListener);
                return;
            }

        }
        // An empty tag leaves the holder's text as it was.
        if (holder instanceof TimeTagHolder && itemType == 3) {
            if (!TextUtils.isEmpty(item.timeTag)) {
                ((TimeTagHolder) holder).setText(item.timeTag);
            }
            return;
        }

        if (holder instanceof RecommendViewHolder && item.itemType == 4) {
            applyRecommendTopMargin(holder); //动态调整推荐元素的顶部间距，推荐元素默认内嵌到recyclerview的底部
            ((RecommendViewHolder) holder).setData(folderType, item.recommendData, recommendViewClickListener);
            return;
        }
        if (holder instanceof VipViewHolder && item.itemType == 5) {
            // The title comes from the data helper's first item, not this row. A missing first
            // item or docItem gives an empty title.
            DataLibItemEntity itemEntity = protocol.getDataHelper().getItem(0);
            String title = "";
            if (itemEntity != null && itemEntity.docItem != null) {
                title = itemEntity.docItem.title;
            }
            ((VipViewHolder) holder).setData(title, item.vipCard);
            return;
        }

        if (holder instanceof ChoicenessViewHolder && item.itemType == 6) {
            // Uses the same title source as the vip branch: the first item of the protocol's data
            // helper.
            DataLibItemEntity itemEntity = protocol.getDataHelper().getItem(0);
            String title = "";
            if (itemEntity != null && itemEntity.docItem != null) {
                title = itemEntity.docItem.title;
            }
            ((ChoicenessViewHolder) holder).setData(title, item.vipCard);
            return;
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int itemViewType) {
        // Types 0, 3, 4, 5 and 6 have their own holders; every other type, including 1 and 2, gets
        // the hidden-row holder.
        switch (itemViewType) {
            case 0:
                int resId;
                // In folderType 3 every document row uses the upload layout and is measured with
                // FolderDetailItemRunnable instead of the footer runnable.
                if (folderType == 3) {
                    resId = R.layout.layout_file_upload_list_item;
                    View itemLayout = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                    if (heightDocItem == 0) {//第一次计算item最小高度
                        itemLayout.post(new FolderDetailItemRunnable(this, itemLayout));
                    }
                    return new FileUploadViewHolder(itemLayout);
                }
                //时间线item
                if (folderType == 8) {
                    // folderType 8 is checked before the timeline flag, so the protocol is not
                    // consulted for it.
                    resId = R.layout.layout_folder_detail_list_item_editdoc_tag;
                } else if (protocol.getDataHelper().isTimeLine()) {
                    //时间线布局
                    resId = folderType == 7 ? R.layout.layout_folder_detail_list_timeline_item_editdoc : R.layout.layout_folder_detail_list_timeline_item_doc;
                } else {
                    // Plain document layout when the list is not a timeline.
                    resId = R.layout.layout_folder_detail_list_item_doc;
                }
                View itemLayout = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                if (heightDocItem == 0) {//第一次计算item最小高度
                    itemLayout.post(new FolderDetailFooterRunnable(this, itemLayout));
                }
                return new DocViewHolder(itemLayout, folderType);
            case 3:
                resId = R.layout.layout_data_lib_list_item_time_tag;
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                return new TimeTagHolder(itemLayout);
            case 4:
                FolderDetailRecommendView recommendView = new FolderDetailRecommendView(parent.getContext());
                // The recommendation view receives the protocol at creation, so a protocol set
                // later is not seen by views that already exist.
                recommendView.setIFolderDetailProtocol(protocol);
                return new RecommendViewHolder(recommendView);
            case 5:
                FolderDetailEmbedVipView vipView = new FolderDetailEmbedVipView(parent.getContext());
                // Both embedded card types are initialised with the folder type before their first
                // bind.
                vipView.initItem(folderType);
                if (heightEmbedItem == 0) {//第一次计算vip卡片item最小高度
                    vipView.post(new FolderDetailVipRunnable(this, vipView));
                }
                return new VipViewHolder(vipView);
            case 6:
                FolderDetailEmbedChoicenessView choicenessView = new FolderDetailEmbedChoicenessView(parent.getContext());
                choicenessView.initItem(folderType);
                if (heightEmbedItem == 0) {//第一次计算item最小高度
                    choicenessView.post(new FolderDetailChoicenessRunnable(this, choicenessView));
                }
                return new ChoicenessViewHolder(choicenessView);
            default:
                // Fallback for any unhandled item type.
                resId = R.layout.layout_data_lib_list_item_hide;
                itemLayout = LayoutInflater.from(parent.getContext()).inflate(resId, parent, false);
                return new HideHolder(itemLayout);
        }
    }

    /**
     * 设置推荐视图距离上方的间距，目标插入到列表的最后，且其和上方的列表元素顶头
     */
    public final void applyRecommendTopMargin(RecyclerView.ViewHolder holderRecommend) {
        // Example at density 3 with a recycler 1800px tall and three documents plus the
        // recommendation: the items are estimated at 900 + 750 = 1650px. That leaves 150px
        // available, and subtracting the 30px gap gives a 120px top margin.
        int availableHeightRemain = calculateAvailableHeight();
        int margin = DensityUtils2.dpToPxGlobal(10.0f); // 卡片主体距离顶部10dp的间距
        availableHeightRemain = availableHeightRemain - margin;
        // Assumes the row's layout params are RecyclerView.LayoutParams, which holds for views the
        // RecyclerView has already given params.
        RecyclerView.LayoutParams lP = (RecyclerView.LayoutParams) holderRecommend.itemView.getLayoutParams();//拿到holder的itemView的布局参数
        // Clamped at zero so that when the content is taller than the list, the recommendation
        // follows the rows directly.
        lP.topMargin = Math.max(0, availableHeightRemain);
        holderRecommend.itemView.setLayoutParams(lP);

        recommendViewTopMargin = lP.topMargin;
    }

    /**
     * 计算除去目标推荐视图以外的已存在的列表视图的高度，从卡片列表视图高度里除去该高度，即能得到目标推荐视图距离顶部的间距
     */
    public final int calculateItemsHeight() {
        //判断需要使用多大的最小size
        int _100 = DensityUtils2.dpToPxGlobal(100f);//文档项占据空间大小
        // Each embedded card is estimated at 256dp, whatever its variable name suggests.
        int _150 = DensityUtils2.dpToPxGlobal(256f);//嵌入式卡片项占据空间大小

        int _232 = DensityUtils2.dpToPxGlobal(250f);//推荐卡片项占据空间大小
        if (folderType == 2) {
            _232 = DensityUtils2.dpToPxGlobal(282f);//推荐卡片项占据空间大小
        }

        int heightResult = 0;
        List<DataLibItemEntity> data = protocol.getDataHelper().getDataList();
        // The loop walks the protocol's data list, not this adapter's items. Each type 0 adds
        // 100dp, each type 4 adds 250dp (282dp in folderType 2) and each type 5 or 6 adds 256dp.
        // Time tags and other types add nothing.
        for (DataLibItemEntity entity : data) {
            int itemType = entity.itemType;
            if (itemType == 0) {//文档留出的占位大小
                heightResult += _100;
            } else if (itemType == 4) {//推荐卡片的尺寸
                heightResult += _232;
            } else if (itemType == 5 || itemType == 6) {//嵌入式卡片尺寸
                heightResult += _150;
            }
        }
        return heightResult;
    }

    //计算当前目标推荐卡片与末位元素相距可用高度的差值
    public final int calculateAvailableHeight() {
        int heightResult = calculateItemsHeight();
        //可用空间大小

        View iRecyclerView = protocol.getIRecyclerView();
        if (iRecyclerView != null) {
            int height = iRecyclerView.getHeight();
            // The result can be negative when the estimate exceeds the view height;
            // applyRecommendTopMargin clamps it.
            return height - heightResult;
        }
        // Without a recycler view the available height is 0, which gives a final margin of max(0,
        // -10dp) = 0.
        return 0;
    }

    /**
     * 新数据集
     */
    public void setData(List<DataLibItemEntity> datas) {
        // A null argument leaves the current items and display untouched.
        if (datas != null && items != null) {
            items.clear();
            items.addAll(datas);
            notifyDataSetChanged();
        }
    }

    public void setEditorListener(IFolderDetailItemEditorListener listener) {
        editorListener = listener;
    }

    public void setIFolderDetail(DocListCallback protocol) {
        this.protocol = protocol;
    }

    public void setOnRecommendViewClickListener(FolderDetailRecommendView.OnRecommendViewClickListener listener) {
        this.recommendViewClickListener = listener;
    }


    /**
     * 计算并记录当前滚动位置用于刷新列表后定位
     */
    public void calculateRevertScrollList(int lastItemPosition) {
        // Positions below 3 map to a negative index and are ignored, as are positions past the
        // end. Only revertScrollTopItemType is written, and it keeps its old value in those cases.
        int position = lastItemPosition - 3;//recyclerView的位置减去3换算为当前数据集的索引位置
        if (scrollEntity == null) {
            scrollEntity = new ScrollEntity();
        }
        if (items.size() > position && position >= 0) {
            DataLibItemEntity itemEntity = items.get(position);
            if (itemEntity != null) {
                scrollEntity.revertScrollTopItemType = itemEntity.itemType;
            }
        }
    }

    /**
     * 计算并记录当前滚动位置用于刷新列表后定位
     */
    public void calculateScrollList(int lastItemPosition) {
        int position = lastItemPosition - 2;//recyclerView的位置减去2才是当前数据集的索引位置
        if (scrollEntity == null) {
            scrollEntity = new ScrollEntity();
        }

        //在前三个元素中查找内嵌类型卡片
        int earlyEmbedPosition = -1;
        // Only lists of at least three items are searched, and only indices 0 to 2; the first vip
        // or choiceness card found wins.
        if (items != null && items.size() > 2) {
            for (int i = 0; i < 3; i++) {
                DataLibItemEntity itemEntity = items.get(i);
                if (itemEntity.itemType == 5 || itemEntity.itemType == 6) {
                    earlyEmbedPosition = i;//获得前三个元素中该卡片的起始索引
                    break;
                }
            }
        }

        // An out-of-range position keeps the previous scrollTopItemType.
        if (items != null && items.size() > position && position >= 0) {
            DataLibItemEntity itemEntity = items.get(position);
            if (itemEntity != null) {
                scrollEntity.scrollTopItemType = itemEntity.itemType;
            }
        }

        // The check needs earlyEmbedPosition above 0, so a card at index 0, or no card, never sets
        // the flag. With a card at index 1, lastItemPosition 4 gives position 2 and sets it;
        // lastItemPosition 2 gives position 0 and clears it.
        if (position >= earlyEmbedPosition && earlyEmbedPosition > 0) {
            needScrollListWhenEnterEditStatus = true;
        } else {
            needScrollListWhenEnterEditStatus = false;
        }
    }

    public final void onDocItemMeasured(View view) {
        // Heights are stored in pixels as laid out; document and upload rows share this field.
        heightDocItem = view.getHeight();
    }

    public final void onDocUploadItemMeasured(View view) {
        heightDocItem = view.getHeight();
    }

    public final void onEmbedVipMeasured(FolderDetailEmbedVipView view) {
        // Vip and choiceness measurements overwrite each other in the same field.
        heightEmbedItem = view.getHeight();
    }

    public final void onEmbedChoicenessMeasured(FolderDetailEmbedChoicenessView view) {
        heightEmbedItem = view.getHeight();
    }

    public void updateOneClickItem(String id) {
        if(items == null || TextUtils.isEmpty(id)){
            return;
        }

        // Only document rows are compared, and the scan stops at the first docId match, so just
        // that one row is rebound.
        for(int i = 0 ; i < items.size() ;i++){
            DataLibItemEntity itemEntity = items.get(i);
            if(itemEntity.itemType == 0){
                DocItemEntity docItem = itemEntity.docItem;
                if(docItem == null || docItem.docId== null){
                    continue;
                }
                if(docItem.docId.equals(id)){
                    notifyItemChanged(i);
                    break;
                }
            }
        }
    }
}
