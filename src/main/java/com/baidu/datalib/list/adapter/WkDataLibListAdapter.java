/*
 * Backs a RecyclerView list that mixes content rows (documents, folders, media, edited documents)
 * with decoration rows (time tags, collapsible hidden groups, and recommendation, VIP and
 * choiceness cards), choosing each row's holder from the integer itemType on its entity. Callers
 * load rows through setData, addData and the other inserters, which put the recommendation row at
 * the tail and a VIP card directly after the first document or folder row. Entering edit mode
 * removes those card rows, and leaving it restores them from the cached vipCardInfo and
 * recommendData. Selection lives on the entities' isChecked flags, which the select-all, counting,
 * query and delete methods read and write; select-all and paging report the count through
 * EventDispatcher. Row heights are measured after layout while the stored value is still zero, and
 * the scroll helpers record which row type sits near the top.
 */
package com.baidu.datalib.list.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.uniformcomponent.model.bean.VipCardInfo;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.entity.DocEditSendCarryEntity;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.list.entity.RecommendResponse;
import com.baidu.datalib.list.entity.ScrollEntity;
import com.baidu.datalib.list.entity.SelectedItemEntity;
import com.baidu.datalib.list.entity.DataLibItemEntity;
import com.baidu.datalib.list.holder.AiCreationHolder;
import com.baidu.datalib.list.holder.ChoicenessHolder;
import com.baidu.datalib.list.holder.DocHolder;
import com.baidu.datalib.list.holder.FolderHolder;
import com.baidu.datalib.list.holder.HideHolder;
import com.baidu.datalib.list.holder.MediaHolder;
import com.baidu.datalib.list.holder.RecommendHolder;
import com.baidu.datalib.list.holder.TimeTagHolder;
import com.baidu.datalib.list.holder.VipHolder;
import com.baidu.datalib.list.protocol.IEditListener;
import com.baidu.datalib.list.view.DataLibEmbedChoicenessView;
import com.baidu.datalib.list.view.DataLibEmbedVipView;
import com.baidu.datalib.list.view.DataLibRecommendView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import stats2.ProtocolManager;

/**
 * getItemViewType returns itemType unchanged, so the integers tested throughout this class are
 * also the view types handled in onCreateViewHolder. A new row kind needs a case there, a branch
 * in onBindViewHolder, and a decision in each type filter below.
 */
public class WkDataLibListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Keys of the map returned by deleteSelectedItem. For sourceTag "av" with action "collect",
     * only KEY_DELETE_FAVORITE is filled; any other "av" action fills the video and audio browse
     * keys.
     */
    public static final String KEY_DELETE_AUDIO_BROWSE = "browse_audio";
    public static final String KEY_DELETE_VIDEO_BROWSE = "browse_video";
    public static final String KEY_DELETE_FAVORITE = "favorite";
    // 文档删除
    public static final String KEY_DELETE_DOC = "browse_doc";
    // 文件夹删除
    public static final String KEY_DELETE_DOC_FOLDER = "browse_doc_folder";

    /**
     * Holds delDocId values of checked type 9 rows whose mSrcType is 2. Other type 9 rows put
     * their delDocId under KEY_DELETE_DOC.
     */
    public static final String KEY_DELETE_DOC_NEW = "browse_doc_new";

    /**
     * Backing list that is shared with callers: setData keeps the caller's list object itself and
     * appends rows to it, and getData returns it. Changes made through either reference reach the
     * screen only after a notify call.
     */
    public List<DataLibItemEntity> itemList;
    // 是否在编辑状态
    public boolean editStatus = false;
    // 记录是否全选
    public boolean isSelectAll;
    // 记录DocItem 高度
    public int heightDocItem;
    // 记录DocFolderItem 高度
    public int heightDocFolderItem;
    // 记录嵌入 视图 高度
    public int heightEmbedItem;
    // 记录时间标签 高度
    public int heightTimeTagItem;
    // 记录选中要编辑的文档数据
    public DocEditSendCarryEntity editSendCarry;
    // 来源 tag
    public String sourceTag;
    // 来源 key
    public String sourceKey;
    // 编辑事件监听
    public IEditListener editListener;
    // top VIP 数据
    public VipCardInfo.DataEntity vipCardInfo;
    // recommendData 数据
    public RecommendResponse.Data recommendData;
    // 记录滑动时顶部 item 的类型
    public ScrollEntity scrollEntity;
    /**
     * Set by calculateScrollList; true only when a VIP or choiceness card was found at index 1 or
     * 2 and the adjusted top position is at or past it.
     */
    public boolean needScrollListWhenEnterEditStatus;
    // 推荐刷新点击监听
    public DataLibRecommendView.OnRefreshClickListener refreshClickListener;

    /**
     * sourceKey is passed to every document and media holder, sourceTag and sourceKey to the
     * embedded card views, and sourceTag decides which rows addData counts after a select-all
     * page.
     */
    public WkDataLibListAdapter(String sourceTag, String sourceKey,
        IEditListener editListener, DataLibRecommendView.OnRefreshClickListener refreshClickListener) {
        this.sourceTag = sourceTag;
        this.sourceKey = sourceKey;
        this.editListener = editListener;
        this.refreshClickListener = refreshClickListener;
    }

    /**
     * Passes a null carry, so any previous edit carry is dropped and markEditSendItemChecked
     * checks nothing.
     */
    public void setData(List<DataLibItemEntity> dataLibItemList, RecommendResponse.Data recData,
        VipCardInfo.DataEntity vipCard) {
        setData(dataLibItemList, recData, vipCard, null);
    }

    public void setData(List<DataLibItemEntity> dataLibItemList, RecommendResponse.Data recData,
        VipCardInfo.DataEntity vipCard, DocEditSendCarryEntity carry) {
        if (this.itemList != null) {
            this.itemList.clear();
        }
        // The caller's list is adopted rather than copied, so the card rows appended below also
        // appear in the caller's list.
        this.itemList = dataLibItemList;
        this.editSendCarry = carry;

        // Has to follow the editSendCarry assignment, because markEditSendItemChecked reads that
        // field rather than the argument.
        markEditSendItemChecked(dataLibItemList);

        // 把推荐数据插入到数据中；如果数据为空，则不插入
        if (recData != null) {
            // The recommendation row (type 4) goes at the tail. recommendData is cached so
            // setEditStatus(false) can append it again after edit mode removed it.
            List<DataLibItemEntity> list = new ArrayList<>();
            DataLibItemEntity entity = new DataLibItemEntity();
            entity.itemType = 4;
            entity.recommendData = recData;
            list.add(entity);

            this.itemList.addAll(list);
            this.recommendData = recData;
        } else {
            this.recommendData = null;
        }

        // 把VIP数据插入到数据中；如果数据为空，则不插入
        if (vipCard != null) {
            // The card is stored and inserted only when tabIndex is 1 or 2. For any other tab,
            // vipCardInfo keeps whatever value it held before.
            if (WKConfig.getInstance().tabIndex == 1 || WKConfig.getInstance().tabIndex == 2) {
                this.vipCardInfo = vipCard;
                // Position does not depend on the recommendation row just appended: insertVipCard
                // places the card right after the first type 0 or 7 row.
                insertVipCard(vipCard);
            }
        } else {
            vipCardInfo = null;
        }

        // The cache callback receives the list after the card rows are inserted, so the cached
        // list includes types 4, 5 and 6.
        notifyDataSetChanged();

        if (this.editListener != null) {
            this.editListener.onSaveCacheDocEditList(this.itemList);
        }
    }

    /**
     * 将与待编辑文档 id 相同的第一项标记为选中
     */
    public final void markEditSendItemChecked(List<DataLibItemEntity> dataLibItemList) {
        // Stops at the first row whose docItem id matches, so any later row with the same id stays
        // unchecked. A null carry leaves every flag unchanged.
        if (this.editSendCarry != null) {
            for (DataLibItemEntity dataLibItemEntity : dataLibItemList) {
                if (dataLibItemEntity.docItem != null
                        && dataLibItemEntity.docItem.docId.equals(this.editSendCarry.docId)) {
                    dataLibItemEntity.docItem.isChecked = true;
                    break;
                }
            }
        }
    }

    /**
     * Does nothing when docEditSendData is null. Otherwise it rebuilds the list from
     * dataLibItemList and inserts the edited document at index 1, just after the first row.
     */
    public void addFirstDocEditSendData(DocEditSendCarryEntity carry,
            List<DataLibItemEntity> dataLibItemList, DataLibItemEntity docEditSendData) {
        if (docEditSendData != null) {
            if (this.itemList == null) {
                this.itemList = new ArrayList<>();
            }
            // Unlike setData, this method keeps its own list object and copies the rows into it,
            // creating the list on first use.
            this.itemList.clear();
            this.itemList.addAll(dataLibItemList);
            this.editSendCarry = carry;

            // 判断是否有具体数据，没有则加上 “今天” 的标签，有的话不再加
            if (this.itemList.size() == 0) {
                DataLibItemEntity entity = new DataLibItemEntity();
                entity.itemType = 3;
                entity.timeTag = "今天";
                this.itemList.add(entity);
            }
            this.itemList.add(1, docEditSendData);
            notifyDataSetChanged();
        }
    }

    /**
     * Appends a page of rows. Both the current list and the page must be non-null; otherwise
     * nothing happens and no listener is called.
     */
    public void addData(List<DataLibItemEntity> dataLibItemList) {
        if (itemList != null && dataLibItemList != null) {
            // While select-all is on in edit mode, incoming rows are pre-checked so the whole list
            // stays selected. Media rows use mediaItem, while document and folder rows use
            // docItem.
            if (editStatus && isSelectAll) {
                for (DataLibItemEntity entity : dataLibItemList) {
                    if (entity.itemType == 1) {
                        entity.mediaItem.isChecked = true;
                    } else if (entity.itemType == 0 || entity.itemType == 7) {
                        entity.docItem.isChecked = true;
                    }
                }
            }
            itemList.addAll(dataLibItemList);
            notifyDataSetChanged();

            // Recounts the checked rows that match sourceTag and broadcasts the new total as event
            // 146, keeping the selection counter in step with the longer list.
            if (editStatus && isSelectAll) {
                SelectedItemEntity selectedDocItemEntity = new SelectedItemEntity();
                selectedDocItemEntity.selectedCount = getSelectedCount(sourceTag);
                EventDispatcher.getInstance().sendEvent(new Event(146,
                    selectedDocItemEntity));
            }

            if (this.editListener != null) {
                this.editListener.onSaveCacheDocEditList(this.itemList);
            }
        }
    }

    /**
     * 追加VIP入口
     */
    public void addOrUpdateVipCard(VipCardInfo.DataEntity vipCard) {
        // Returns early on a null card or an empty docInfoList. Otherwise only the first type 0 or
        // 7 row is examined, and the card either follows it already or is added right after it.
        if (vipCard == null
                || vipCard.docInfoList == null
                || vipCard.docInfoList.size() == 0) {
            return;
        }

        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).itemType == 0 || itemList.get(i).itemType == 7) {
                // A card already follows that row. With fewer than 4 documents it is removed;
                // otherwise its vipCard is replaced in place. For example, with the document at 1
                // and the card at 2, a 3-document card removes index 2.
                if (itemList.size() > i + 1
                        && (itemList.get(i + 1).itemType == 5 || itemList.get(i + 1).itemType == 6)) {
                    if (vipCard.docInfoList.size() < 4) {
                        itemList.remove(i + 1);
                    } else {
                        itemList.get(i + 1).vipCard = vipCard;
                    }
                    notifyDataSetChanged();
                    return;
                }

                // A new card row is type 6 on tab 2 and on tab 1 for VIP users, and type 5 on tab
                // 1 for other users. For any other tab, itemType is not set here.
                DataLibItemEntity entity = new DataLibItemEntity();
                if (WKConfig.getInstance().tabIndex == 1) {
                    if (WKConfig.getInstance().isVip()) {
                        entity.itemType = 6;
                    } else {
                        entity.itemType = 5;
                    }
                } else if (WKConfig.getInstance().tabIndex == 2) {
                    entity.itemType = 6;
                }
                entity.vipCard = vipCard;
                // A card with fewer than 4 documents is never inserted, but the adapter is
                // notified either way.
                if (vipCard.docInfoList.size() >= 4) {
                    itemList.add(i + 1, entity);
                }
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * 判断是否有唯一数据
     */
    public boolean hasOneRealItem() {
        // Counts document, folder and media rows (types 0, 7, 1) and is true only when the count
        // is exactly one. For example, [tag, doc, card] returns true, and [tag, doc, folder]
        // returns false.
        if (itemList == null) {
            return false;
        }
        int startIndex = 0;
        for (DataLibItemEntity entity : itemList) {
            if (entity.itemType == 0 || entity.itemType == 7 || entity.itemType == 1) {
                startIndex++;
            }
        }
        return startIndex == 1;
    }

    /**
     * 判断是否有数据item，表示有一个或者多个
     */
    public boolean hasOneRealItemAtLeast() {
        if (itemList == null) {
            return false;
        }
        boolean hasItem = false;
        for (DataLibItemEntity entity : itemList) {
            // Only types 0 and 1 are counted here; folder rows (type 7) do not make this true.
            if (entity.itemType == 0 || entity.itemType == 1) {
                hasItem = true;
                break;
            }
        }
        return hasItem;
    }

    public void addRecommendData(RecommendResponse.Data recData) {
        // If a type 4 row exists, its data is replaced in place; otherwise a new row is appended
        // at the tail. The cached recommendData field is not updated, so setEditStatus(false)
        // re-appends the data cached by setData.
        if (itemList != null && recData != null) {
            for (int i = 0; i < itemList.size(); i++) {
                DataLibItemEntity entity = itemList.get(i);
                if (entity.itemType == 4) {
                    entity.recommendData = recData;
                    notifyDataSetChanged();
                    return;
                }
            }

            List<DataLibItemEntity> list = new ArrayList<>();
            DataLibItemEntity entity = new DataLibItemEntity();
            entity.itemType = 4;
            entity.recommendData = recData;
            list.add(entity);
            itemList.addAll(list);

            notifyDataSetChanged();
        }
    }

    /**
     * 提前判断是否存在嵌入式卡片推荐榜或精选榜
     */
    public final void insertVipCard(VipCardInfo.DataEntity vipCard) {
        // Fewer than 4 documents means no card. The caller must pass a card with a non-null
        // docInfoList.
        if (vipCard.docInfoList.size() < 4) {
            return;
        }

        for (int i = 0; i < itemList.size(); i++) {
            if (itemList.get(i).itemType == 0 || itemList.get(i).itemType == 7) {
                // A type 5 or 6 row already directly after the first document or folder stops the
                // method. This is what keeps repeated setEditStatus(false) calls from stacking
                // cards.
                if (itemList.size() > i + 1
                        && (itemList.get(i + 1).itemType == 6 || itemList.get(i + 1).itemType == 5)) {
                    // 判断有就不加
                    break;
                }


                DataLibItemEntity entity = new DataLibItemEntity();

                if (WKConfig.getInstance().tabIndex == 1) {
                    if (WKConfig.getInstance().isVip()) {
                        entity.itemType = 6;
                    } else {
                        entity.itemType = 5;
                    }
                } else if (WKConfig.getInstance().tabIndex == 2) {
                    entity.itemType = 6;
                }
                entity.vipCard = vipCard;
                // For example, [tag, doc, doc] becomes [tag, doc, card, doc]. No notify is made
                // here; setData and setEditStatus notify afterwards.
                itemList.add(i + 1, entity);
                break;
            }
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Falls back to RecyclerView's default type 0 for a null list or entry; onBindViewHolder
        // skips binding such entries.
        if (itemList == null) {
            return super.getItemViewType(position);
        }
        DataLibItemEntity entity = itemList.get(position);
        if (entity == null) {
            return super.getItemViewType(position);
        }
        return entity.itemType; // 0: doc item, 1: media item, 2: hide item
    }

    public boolean isEditStatus() {
        return editStatus;
    }

    /**
     * 设置是否是编辑状态
     */
    public void setEditStatus(boolean editStatus) {
        // The flag is stored even when the list is null, so holders bound later still see the edit
        // state.
        this.editStatus = editStatus;
        if (itemList == null) {
            return;
        }

        // 如果编辑则去掉 VIP 和推荐数据；如果退出编辑状态则重新插入 VIP 和推荐数据
        if (editStatus) {
            // Card rows (types 4, 5, 6) are dropped while editing. i-- makes the loop re-read the
            // index that the next row shifted into. For example, [doc, card, rec, doc] keeps [doc,
            // doc].
            for (int i = 0; i < itemList.size(); i++) {
                DataLibItemEntity dataLibItemEntity = itemList.get(i);
                if (dataLibItemEntity.itemType == 4 || dataLibItemEntity.itemType == 5 || dataLibItemEntity.itemType == 6) {
                    itemList.remove(dataLibItemEntity);
                    i--;
                }
            }
        } else {
            // Leaving edit mode clears every check flag for types 0, 1, 7 and 9. It then
            // re-inserts the cached VIP card after the first document row and appends the cached
            // recommendation at the tail.
            for (DataLibItemEntity item : itemList) {
                if (item.itemType == 1) {
                    item.mediaItem.isChecked = false;
                } else if (item.itemType == 0 || item.itemType == 9 || item.itemType == 7) {
                    item.docItem.isChecked = false;
                }
            }
            if (this.vipCardInfo != null) {
                insertVipCard(vipCardInfo);
            }
            if (this.recommendData != null) {
                appendRecommendItem(recommendData);
            }
        }

        notifyDataSetChanged();
    }

    /**
     * 全选或取消全选
     */
    public void setSelectedAll(boolean isSelectedAll) {
        // Sets every content row's flag to the same value. selectedCount counts content rows
        // whether selecting or clearing, and the broadcast reports 0 when clearing.
        if (itemList == null) {
            return;
        }
        isSelectAll = isSelectedAll;
        List<SelectedItemEntity> selectedList = new ArrayList<>();
        int selectedCount = 0;
        for (DataLibItemEntity dataLibItemEntity : itemList) {
            // One entry is built for every row, including tag and card rows; those carry only the
            // checked flag. Content rows map their types as follows: media 1 to 5, document 0 to
            // 2, edit document 9 to 6, folder 7 to 3.
            SelectedItemEntity selectedItemEntity = new SelectedItemEntity();
            selectedItemEntity.checked = isSelectedAll;
            if (dataLibItemEntity.itemType == 1) {
                // 音视频
                dataLibItemEntity.mediaItem.isChecked = isSelectedAll;
                selectedCount++;
                selectedItemEntity.selectedItemType = 5;
                selectedItemEntity.id = dataLibItemEntity.mediaItem.courseHstrId;
                selectedItemEntity.title = dataLibItemEntity.mediaItem.title;
            } else if (dataLibItemEntity.itemType == 0
                    || dataLibItemEntity.itemType == 7 || dataLibItemEntity.itemType == 9) {
                // 文档
                dataLibItemEntity.docItem.isChecked = isSelectedAll;
                selectedCount++;
                if (dataLibItemEntity.itemType == 0) {
                    // 普通文档
                    selectedItemEntity.selectedItemType = 2;
                } else if (dataLibItemEntity.itemType == 9) {
                    // 编辑文档
                    selectedItemEntity.selectedItemType = 6;
                } else {
                    // 文件夹
                    selectedItemEntity.selectedItemType = 3;
                }


                selectedItemEntity.id = dataLibItemEntity.docItem.docId;
                selectedItemEntity.title = dataLibItemEntity.docItem.title;
            }
            selectedList.add(selectedItemEntity);
        }
        // The rows are refreshed first, then event 146 carries the count, the select-all flag and
        // the per-row list.
        notifyDataSetChanged();

        SelectedItemEntity selectedDocItemEntity = new SelectedItemEntity();
        selectedDocItemEntity.selectedCount = isSelectedAll ? selectedCount : 0;
        selectedDocItemEntity.isSelectAll = isSelectedAll;
        selectedDocItemEntity.allList = selectedList;
        selectedDocItemEntity.checked = isSelectedAll;
        EventDispatcher.getInstance().sendEvent(new Event(146,
                selectedDocItemEntity));
    }

    /**
     * 返回被选中数据个数
     */
    public int getSelectedCount(String sourceTag) {
        // Media rows count only for tag "av", and document, folder and edit-document rows only for
        // tag "doc". Any other tag yields 0.
        int count = 0;
        if (itemList != null) {
            for (DataLibItemEntity dataLibItemEntity : itemList) {
                if (TextUtils.equals(sourceTag, "av")
                        && dataLibItemEntity.itemType == 1
                        && dataLibItemEntity.mediaItem.isChecked) {
                    count++;
                } else if (TextUtils.equals(sourceTag, "doc")
                        && (dataLibItemEntity.itemType == 0 || dataLibItemEntity.itemType == 7
                                || dataLibItemEntity.itemType == 9)
                        && dataLibItemEntity.docItem.isChecked) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * Collects every checked docItem whatever the row type or source tag, in list order. Returns
     * an empty list when nothing is checked or the list is null.
     */
    public List<DocItemEntity> getSelectedDocItems() {
        List<DocItemEntity> docList = new ArrayList<>();
        if (itemList != null) {
            for (DataLibItemEntity item : itemList) {
                if (item.docItem != null && item.docItem.isChecked) {
                    docList.add(item.docItem);
                }
            }
        }
        return docList;
    }

    /**
     * Returns the first checked folder (type 7), or null when none is checked.
     */
    public DocItemEntity getSelectedOneFolder() {
        if (itemList != null) {
            for (int i = 0; i < itemList.size(); i++) {
                DataLibItemEntity entity = itemList.get(i);
                if (entity.itemType == 7) {
                    if (entity.docItem.isChecked) {
                        return entity.docItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns the first checked plain or edit document (type 0 or 9); folders are skipped. Returns
     * null when none is checked.
     */
    public DocItemEntity getSelectedDocItemEntity() {
        if (itemList != null) {
            for (DataLibItemEntity item : itemList) {
                if (item.docItem != null && item.docItem.isChecked) {
                    if (item.itemType == 0 || item.itemType == 9) {
                        return item.docItem;
                    }
                }
            }
        }
        return null;
    }

    /**
     * Returns an ordinal among type 9 rows, not an adapter position. For example, with [tag, edit
     * A, doc, edit B] and B's id, the counter reaches 0 at A and 1 at B, so the result is 1. With
     * no match it returns the last ordinal, and with no type 9 rows it returns -1. docId must be
     * non-null, because equals is called on it.
     */
    public int getDocEditHighLightItem(String docId) {
        int docEditItemIndex = -1;
        if (itemList != null && itemList.size() > 0) {
            for (int i = 0; i < itemList.size(); i++) {
                if (itemList.get(i) != null && itemList.get(i).docItem != null
                        && itemList.get(i).itemType == 9) {
                    ++docEditItemIndex;
                    if (docId.equals(itemList.get(i).docItem.docId)) {
                        break;
                    }
                }
            }
        }
        return docEditItemIndex;
    }

    /**
     * 获取 title of top card
     */
    public String getTitleOfEmbed(Context context) {
        // Returns the title of the first content row that has a docItem whose statusStr differs
        // from the localized doc_my_upload string. Returns "" when no row matches or the context
        // is null.
        if (itemList == null || context == null) {
            return "";
        }
        for (DataLibItemEntity item : itemList) {
            if (item.docItem != null) {
                if ((item.itemType == 0 || item.itemType == 7 || item.itemType == 1)
                        && !(Objects.equals(item.docItem.statusStr, context.getString(R.string.doc_my_upload)))) {
                    return item.docItem.title;
                }
            }
        }
        return "";
    }

    /**
     * 查询所有选中项 并 返回按类型分组的待删除 id 列表
     *
     * @param sourceTag "av" 或 "doc"
     * @param action collect、browse 或 edit_doc；edit_doc 时不从列表中移除选中项
     */
    public Map<String, List<String>> deleteSelectedItem(String sourceTag, String action) {
        // Gathers the ids of checked rows into typed lists, removes those rows unless action is
        // "edit_doc", and returns the ids keyed for the delete requests.
        Map<String, List<String>> deletedList = new HashMap<>();
        List<DataLibItemEntity> deletedEntityList = new ArrayList<>();
        List<String> deletedVideoList = new ArrayList<>();
        List<String> deletedAudioList = new ArrayList<>();
        List<String> deletedDocList = new ArrayList<>();
        List<String> deletedFolderList = new ArrayList<>();
        List<String> deletedDocNewList = new ArrayList<>();

        if (itemList != null) {
            // Login state is read once before the loop and decides how browse-history media is
            // split.
            boolean isLogin = ProtocolManager.getInstance().getLoginProvider().isLogin();
            for (DataLibItemEntity item : itemList) {
                if (TextUtils.equals(sourceTag, "av")
                        && item.itemType == 1 && item.mediaItem.isChecked) {
                    deletedEntityList.add(item);
                    String courseHstrId = item.mediaItem.courseHstrId;
                    // "collect" puts every checked media id in the video list. For "browse", a
                    // logged-in user's ids are split by mediaType ("0" to video, "1" to audio, any
                    // other type dropped), and a logged-out user's ids all go to video. Any other
                    // action removes the rows without collecting ids.
                    if (action.equals("collect")) {
                        deletedVideoList.add(courseHstrId);
                    } else if (action.equals("browse")) {
                        if (isLogin) {
                            if (TextUtils.equals(item.mediaItem.mediaType, "0")) {
                                deletedVideoList.add(courseHstrId);
                            } else if (TextUtils.equals(item.mediaItem.mediaType, "1")) {
                                deletedAudioList.add(courseHstrId);
                            }
                        } else {
                            deletedVideoList.add(courseHstrId);
                        }
                    }
                } else if (TextUtils.equals(sourceTag, "doc")
                        && (item.itemType == 0 || item.itemType == 7 || item.itemType == 9) && item.docItem.isChecked) {
                    deletedEntityList.add(item);
                    // A non-empty contentType other than "doc" contributes an id only when it is
                    // "shareFolder"; such rows are still removed from the list. Edit rows (type 9)
                    // send delDocId, split by mSrcType, and other rows send docId.
                    if (!TextUtils.isEmpty(item.docItem.contentType)
                            && !item.docItem.contentType.equals("doc")) {
                        if (item.docItem.contentType.equals("shareFolder")) {
                            deletedFolderList.add(item.docItem.docId);
                        }
                    } else {
                        if (item.itemType == 9) {
                            if (item.docItem.mSrcType == 2) {
                                deletedDocNewList.add(item.docItem.delDocId);
                            } else {
                                deletedDocList.add(item.docItem.delDocId);
                            }
                        } else {
                            deletedDocList.add(item.docItem.docId);
                        }
                    }
                }
            }

            // With "edit_doc", the checked rows stay in the list and only the ids are returned.
            if (deletedEntityList.size() > 0
                    && !"edit_doc".equals(action)) {
                itemList.removeAll(deletedEntityList);
                notifyDataSetChanged();
            }
        }

        // Each key for the given tag is present even when its list is empty. Any other sourceTag
        // returns an empty map.
        if (TextUtils.equals(sourceTag, "av")) {
            if ("collect".equals(action)) {
                deletedList.put(KEY_DELETE_FAVORITE, deletedVideoList);
            } else {
                deletedList.put(KEY_DELETE_VIDEO_BROWSE, deletedVideoList);
                deletedList.put(KEY_DELETE_AUDIO_BROWSE, deletedAudioList);
            }
        } else if (TextUtils.equals(sourceTag, "doc")) {
            deletedList.put(KEY_DELETE_DOC, deletedDocList);
            deletedList.put(KEY_DELETE_DOC_FOLDER, deletedFolderList);
            deletedList.put(KEY_DELETE_DOC_NEW, deletedDocNewList);
        }

        return deletedList;
    }

    /**
     * True for a null list or when no document, folder or media row remains, so a list holding
     * only tags or cards counts as empty.
     */
    public boolean isEmptyList() {
        if (itemList == null) {
            return true;
        }
        boolean hasReal = false;
        for (DataLibItemEntity entity : itemList) {
            if (entity.itemType == 0 || entity.itemType == 7 || entity.itemType == 1) {
                hasReal = true;
                break;
            }
        }
        return !hasReal;
    }

    public List<DataLibItemEntity> getData() {
        // Returns the live backing list, not a copy.
        return itemList;
    }

    /**
     * Replaces the first plain document row (type 0) with a matching docId. The old mIsMarked
     * value is copied onto the incoming object, so the argument is changed. Only that position is
     * rebound.
     */
    public void updateOneDocItem(DocItemEntity docItem) {
        if (itemList == null || docItem == null) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            DataLibItemEntity entity = itemList.get(i);
            if (entity.itemType == 0) {
                if (entity.docItem != null && entity.docItem.docId != null && entity.docItem.docId.equals(
                        docItem.docId)) {
                    docItem.mIsMarked = entity.docItem.mIsMarked;
                    entity.docItem = docItem;

                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    /**
     * Rebinds the first document or folder row with this id without changing its data. Null or
     * empty ids are ignored.
     */
    public void updateOneClickItem(String docId) {
        if (itemList == null
                || TextUtils.isEmpty(docId)) {
            return;
        }
        for (int i = 0; i < itemList.size(); i++) {
            DataLibItemEntity entity = itemList.get(i);
            if (entity.itemType == 0 || entity.itemType == 7) {
                if (entity.docItem != null && entity.docItem.docId != null && entity.docItem.docId.equals(docId)) {
                    notifyItemChanged(i);
                    return;
                }
            }
        }
    }

    public void refreshPptConv(JSONObject jsonObject) {
        // itemList and jsonObject must be non-null. Each type 9 row takes the Boolean stored under
        // its docId, and an absent key (fastjson returns null) sets false.
        for (DataLibItemEntity entity : itemList) {
            if (entity != null && entity.docItem != null && entity.itemType == 9) {
                String docId = entity.docItem.docId;
                if (jsonObject.getBoolean(docId) != null) {
                    entity.docItem.isSupportPptConv = jsonObject.getBoolean(docId);
                } else {
                    entity.docItem.isSupportPptConv = false;
                }

            }
        }
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Unknown view types share the hide-item branch with type 2. Type 0 and type 9 both use
        // DocHolder, with different layouts.
        switch (viewType) {
            case 0: {// doc item
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_data_lib_list_item_doc,
                        parent, false);
                // The posted runnable runs after layout, when getHeight is non-zero. Holders
                // created before the first measurement lands each post one, and the last to run
                // sets the value.
                if (heightDocItem == 0) { // 优化点：只需量取一次高度
                    view.post(() -> recordDocItemHeight(view));
                }
                // Plain document holders get a null carry, while type 9 holders below receive the
                // editSendCarry current when the holder is created.
                return new DocHolder(view, sourceKey, null);
            }
            case 1: // media item
                return new MediaHolder(LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_data_lib_list_item_media,
                        parent, false));
            case 2: // hide item
            default:
                return new HideHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_data_lib_list_item_hide,
                        parent, false));
            case 3: {// time tag item
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_data_lib_list_item_time_tag,
                        parent, false);
                if (heightTimeTagItem == 0) { // 优化点：只需量取一次高度
                    view.post(() -> recordTimeTagHeight(view));
                }
                return new TimeTagHolder(view);
            }
            case 4: // recommend item
                // The recommendation card is built in code rather than inflated, and its height is
                // not recorded.
                DataLibRecommendView embedView = new DataLibRecommendView(parent.getContext());
                embedView.initItem(sourceTag, sourceKey);
                return new RecommendHolder(embedView);
            case 5: // vip item(top card)
                DataLibEmbedVipView embedVipView = new DataLibEmbedVipView(parent.getContext());
                // Types 5 and 6 write the same heightEmbedItem, so whichever card measures last
                // sets it.
                if (heightEmbedItem == 0) { // 优化点：只需量取一次高度
                    embedVipView.post(() -> recordEmbedVipHeight(embedVipView));
                }
                embedVipView.initItem(sourceTag, sourceKey);
                return new VipHolder(embedVipView);
            case 6: // choiceness item(top card)
                DataLibEmbedChoicenessView embedChoicenessView = new DataLibEmbedChoicenessView(parent.getContext());
                if (heightEmbedItem == 0) { // 优化点：只需量取一次高度
                    embedChoicenessView.post(() -> recordEmbedChoicenessHeight(embedChoicenessView));
                }
                embedChoicenessView.initItem(sourceTag, sourceKey);
                return new ChoicenessHolder(embedChoicenessView);
            case 7: // doc folder
                View docFolder = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_data_lib_list_item_doc_folder,
                        parent, false);
                if (heightDocFolderItem == 0) { // 优化点：只需量取一次高度
                    docFolder.post(() -> recordDocFolderHeight(docFolder));
                }
                return new FolderHolder(docFolder, 1);
            case 8: { // ai创作
                View aiCreation = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_data_lib_list_item_ai_creation,
                        parent, false);
                return new AiCreationHolder(aiCreation);
            }
            case 9: {// edit doc item
                View view = LayoutInflater.from(parent.getContext()).inflate(
                        R.layout.layout_data_lib_list_item_edit_doc,
                        parent, false);
                return new DocHolder(view, sourceKey, editSendCarry);
            }
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Each branch needs both the holder class and the entity's itemType to match; on a
        // mismatch the holder is left with its previous content.
        if (itemList == null) {
            return;
        }

        DataLibItemEntity item = itemList.get(position);
        if (item == null) {
            return;
        }

        if (holder instanceof DocHolder && item.itemType == 0 && item.docItem != null) {
            ((DocHolder) holder).setData(sourceKey, item.docItem, editStatus, editListener);
        } else if (holder instanceof MediaHolder && item.itemType == 1 && item.mediaItem != null) {
            ((MediaHolder) holder).setData(sourceKey, item.mediaItem, editStatus, editListener);
        } else if (holder instanceof HideHolder
                && item.itemType == 2
                && item.hideItem.list.size() > 0) {
            // A hide row is bound only when its hidden list is non-empty. The click handler keeps
            // the position from this bind, which toggleHideItem relies on.
            HideHolder hideHolder = (HideHolder) holder;
            hideHolder.expandOrShrink(item.hideItem.canExpand, item.hideItem.list.size());
            hideHolder.itemView.setOnClickListener(v -> toggleHideItem(item, holder, position, v));
        } else if (holder instanceof TimeTagHolder && item.itemType == 3 && !TextUtils.isEmpty(item.timeTag)) {
            ((TimeTagHolder) holder).setText(item.timeTag);
        } else if (holder instanceof RecommendHolder && item.itemType == 4) {
            ((RecommendHolder) holder).setData(
                    item.recommendData,
                    itemList.size() > 1,
                    refreshClickListener);
        } else if (holder instanceof VipHolder && item.itemType == 5) {
            ((VipHolder) holder).setData(getTitleOfEmbed(holder.itemView.getContext()), item.vipCard);
        } else if (holder instanceof ChoicenessHolder && item.itemType == 6) {
            ((ChoicenessHolder) holder).setData(getTitleOfEmbed(holder.itemView.getContext()), item.vipCard);
        } else if (holder instanceof FolderHolder && item.itemType == 7) {
            ((FolderHolder) holder).setBrowseFolderData(item.docItem, editStatus, editListener);
        } else if (holder instanceof AiCreationHolder && item.itemType == 8) {
            ((AiCreationHolder) holder).setData(item.aiCreation);
        } else if (holder instanceof DocHolder && item.itemType == 9) {
            ((DocHolder) holder).setData(sourceKey, item.docItem, editStatus, editListener);
        }
    }

    /**
     * 点击 HideItem 回调
     */
    public final void toggleHideItem(DataLibItemEntity entity,
                                RecyclerView.ViewHolder holder, int position, View v) {
        // Expanding inserts the hidden rows before the hide row. For example, with the hide row at
        // 5 and 3 rows hidden, items fill 5–7, the hide row moves to 8, and everything from 5 is
        // rebound so it later binds with position 8.
        int hideCount = entity.hideItem.list.size();
        // 提前产生 item 个数
        int itemCount = itemList.size();
        // 记录点击前是否可展开
        boolean orientation = entity.hideItem.canExpand;
        // HideHolder 切换图标
        ((HideHolder) holder).expandOrShrink(!orientation, hideCount);
        if (orientation) {
            itemList.addAll(position, entity.hideItem.list);
            notifyItemRangeInserted(position, hideCount);
            notifyItemRangeChanged(position, itemList.size() - position);
        } else {
            itemList.removeAll(entity.hideItem.list);
            // Collapsing from position 8 with 3 rows removes 5–7, then marks rows from 5 to the
            // old item count as changed.
            notifyItemRangeRemoved(position - hideCount, hideCount);
            notifyItemRangeChanged(position - hideCount, itemCount - (position - hideCount));
        }
        // 更新状态：可展开/拉起
        entity.hideItem.canExpand = !orientation;
    }

    @Override
    public int getItemCount() {
        return itemList == null ? 0 : itemList.size();
    }

    /**
     * Called from runnables posted in onCreateViewHolder, after the view's first layout.
     */
    private void recordDocItemHeight(View v) {
        heightDocItem = v.getHeight();
    }

    public final void recordDocFolderHeight(View v) {
        heightDocFolderItem = v.getHeight();
    }

    private void recordTimeTagHeight(View v) {
        heightTimeTagItem = v.getHeight();
    }

    public final void recordEmbedVipHeight(DataLibEmbedVipView v) {
        heightEmbedItem = v.getHeight();
    }

    public final void recordEmbedChoicenessHeight(DataLibEmbedChoicenessView v) {
        heightEmbedItem = v.getHeight();
    }

    public void calculateScrollList(int topItemPosition) {
        // The top position is shifted back by 2 before it is used as a list index. The card is
        // looked for only among the first three rows, and only when more than two rows exist.
        int itemPosition = topItemPosition - 2;
        if (scrollEntity == null) {
            scrollEntity = new ScrollEntity();
        }

        int vipIndex = -1;
        if (itemList != null && itemList.size() > 2) {
            for (int i = 0; i < 3; i++) {
                if (itemList.get(i).itemType == 5 || itemList.get(i).itemType == 6) {
                    vipIndex = i;
                    break;
                }
            }
        }

        if (itemList != null && itemList.size() > itemPosition && itemPosition >= 0) {
            DataLibItemEntity item = itemList.get(itemPosition);
            if (item != null) {
                scrollEntity.scrollTopItemType = item.itemType;
            }
        }

        // For example, with a card at index 2, a top position of 5 gives 3 ≥ 2, so the result is
        // true, while a top position of 3 gives 1, so false. A card at index 0 never sets the
        // flag.
        needScrollListWhenEnterEditStatus = itemPosition >= vipIndex && (vipIndex > 0);
    }

    public void calculateRevertScrollList(int topItemPosition) {
        // The offset here is 3. itemList must be non-null, because its size is read without a
        // check.
        int itemPosition = topItemPosition - 3;
        if (scrollEntity == null) {
            scrollEntity = new ScrollEntity();
        }

        if (itemList.size() > itemPosition && itemPosition >= 0) {
            DataLibItemEntity item = itemList.get(itemPosition);
            if (item != null) {
                scrollEntity.revertScrollTopItemType = item.itemType;
            }
        }
    }

    /**
     * Appends at the tail without notifying; setEditStatus notifies once after both re-insertions.
     */
    public final void appendRecommendItem(RecommendResponse.Data recommendData) {
        DataLibItemEntity item = new DataLibItemEntity();
        item.itemType = 4;
        item.recommendData = recommendData;
        itemList.add(itemList.size(), item);
    }
}
