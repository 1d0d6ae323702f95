/*
 * Feeds search items to a RecyclerView and turns a tapped row into navigation. Holders come from a
 * factory keyed by each item's type. Binding a search item holder attaches an ItemClickListener,
 * which calls computeDataPosition and then dispatchEntity. dispatchEntity routes by item type to
 * openDocUrl, handleBook or handleSearchText. Those methods inspect the runtime class of the
 * item's data, send a statistics event, and open a deep link, a preview or a keyword search.
 */
package com.baidu.datalib.search.adapter;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import bo.AppConfigManager;
import bo.ComposableContent;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.activity.PicBookPreviewActivity;
import com.baidu.chengpian.uniformbusinesscomponent.model.CollectDataEntity;
import com.baidu.chengpian.uniformbusinesscomponent.model.EditDocEntity;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.datalib.R;
import com.baidu.datalib.list.entity.DocItemEntity;
import com.baidu.datalib.search.entity.WKSearchItemEntity;
import com.baidu.datalib.search.entity.WKSearchResultEntity;
import com.baidu.datalib.search.holder.WKSearchItemHolder;
import com.baidu.titan.sdk.runtime.FieldHolder;

import app.h5.H5Navigator;

import java.util.ArrayList;
import java.util.List;

import stats2.ProtocolManager;

public class WKSearchAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public transient FieldHolder $fh;
    public Context context;
    /**
     * Read by index in binding, view typing and click handling. setData refills this same list
     * rather than replacing the reference.
     */
    public List<WKSearchItemEntity> items = new ArrayList<>();
    /**
     * When true, computeDataPosition treats adapter positions 0 and 1 as non-data rows and shifts
     * every later position down by two.
     */
    public boolean hasHeader;

    public AppConfigManager holderFactory;

    /**
     * Called after dispatchEntity for each click with a valid position. It stays null until
     * setOnItemClickListener is called.
     */
    public OnItemClickListener itemClickListener;

    public interface OnItemClickListener {
        void onItemClick(int position, WKSearchItemEntity entity);
    }

    public WKSearchAdapter(@NonNull final Context context, boolean hasHeader) {
        this.context = context;
        this.hasHeader = hasHeader;
        holderFactory = new ComposableContent();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return this.holderFactory.createViewHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Only search item holders get data and a click listener; other holders from the factory
        // are not bound here. A new listener is created on each bind so that it refers to this
        // holder.
        if (holder instanceof WKSearchItemHolder) {
            WKSearchItemEntity item = items.get(position);
            ((WKSearchItemHolder) holder).bindData(item);
            holder.itemView.setOnClickListener(new ItemClickListener(this, holder));
        } 
    }

    /**
     * Copies data into the existing list without notifying the RecyclerView, so a notify call has
     * to follow before the change shows.
     */
    public void setData(@NonNull List<WKSearchItemEntity> data) {
        items.clear();
        items.addAll(data);
    }

    @Override
    public int getItemViewType(int position) {
        // Any exception from the lookup, such as an index out of range, is printed and falls back
        // to the base adapter's view type, 0.
        try {
            return items.get(position).getItemType();
        } catch (Exception e) {
            e.printStackTrace();
            return super.getItemViewType(position);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Without a header, the adapter position is returned unchanged, including
     * RecyclerView.NO_POSITION (-1). With a header, positions 0 and 1, and any position at or past
     * itemCount + 2, give -1; every other position has two subtracted. For example, with 4 items,
     * position 5 gives index 3 and position 6 gives -1.
     */
    public final int computeDataPosition(@NonNull RecyclerView.ViewHolder holder) {
        if (!hasHeader) {
            return holder.getAdapterPosition();
        }
        int adapterPosition = holder.getAdapterPosition();
        if (1 >= adapterPosition || adapterPosition >= getItemCount() + 2) {
            return -1;
        }
        return adapterPosition - 2;
    }

    public void setOnItemClickListener(@NonNull OnItemClickListener listener) {
        this.itemClickListener = listener;
    }


    /**
     * Types 0 and 3 open as a document link and types 1, 4 and 8 as a book. Type 6 is treated as a
     * search keyword, and type 11 depends on the data's source. Any other type does nothing.
     */
    public final void dispatchEntity(WKSearchItemEntity entity) {
        switch (entity.getItemType()) {
            case 0:
            case 3:
                openDocUrl(entity);
                break;
            case 1:
            case 4:
            case 8:
                handleBook(entity);
                break;
            case 6:
                handleSearchText(entity);
                break;
            case 11:
                // Type 11 data must be a SearchResultItemBean or this cast throws. An item whose
                // source equals the localized edit-docs string opens as a document; any other item
                // opens as a book.
                WKSearchResultEntity.SearchResultItemBean bean = (WKSearchResultEntity.SearchResultItemBean) entity.getData();
                String sectionTitle = context.getString(R.string.folder_edit_docs);
                if (!TextUtils.isEmpty(bean.source) && bean.source.equals(sectionTitle)) {
                    openDocUrl(entity);
                } else {
                    handleBook(entity);
                }
                break;
        }
    }

    /**
     * Fills a WenkuBook from one of three data classes and opens it only if a doc id was set. Data
     * of any other class leaves the id empty, so nothing opens.
     */
    public final void handleBook(@NonNull WKSearchItemEntity entity) {

        final Object data = entity.getData();
        WenkuBook book = new WenkuBook();

        if (data instanceof DocItemEntity) {
            // A docType of "23" skips the book path and starts PicBookPreviewActivity, which needs
            // the context to be an Activity.
            if (String.valueOf(23).equals(((DocItemEntity) data).docType)) {
                PicBookPreviewActivity.start((Activity) context, ((DocItemEntity) data).docId, ((DocItemEntity) data).title, "filetab");
                return;
            }
            // When showUnsupportedToast returns true, the item is not opened and no event is sent.
            if (FileTypeUtils.showUnsupportedToast(((DocItemEntity) data).isNotView)) {
                return;
            }
            book.mWkId = ((DocItemEntity) data).docId;
            // Here docType is a string. If it does not parse as an integer, the exception is
            // printed, mExtName stays unset and the flow continues.
            try {
                int type = Integer.parseInt(((DocItemEntity) data).docType);
                book.mExtName = FileTypeUtils.getExtensionName(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BdStatisticsService.getInstance().sendEvent(
                    "7955", "act_id", "7955", "type", "2");

        } else if (data instanceof WKSearchResultEntity.SearchResultItemBean) {
            if (String.valueOf(23).equals(((WKSearchResultEntity.SearchResultItemBean) data).docType)) {
                PicBookPreviewActivity.start((Activity) context, ((WKSearchResultEntity.SearchResultItemBean) data).docId,
                        ((WKSearchResultEntity.SearchResultItemBean) data).title, "filetab");
                return;
            }
            if (FileTypeUtils.showUnsupportedToast(((WKSearchResultEntity.SearchResultItemBean) data).isNotView)) {
                return;
            }
            book.mWkId = ((WKSearchResultEntity.SearchResultItemBean) data).docId;
            // Unlike the other two branches, this one passes the bean's docType to
            // getExtensionName without parsing it as an integer.
            book.mExtName = FileTypeUtils.getExtensionName(((WKSearchResultEntity.SearchResultItemBean) data).docType);
            String recentSectionTitle = context.getString(R.string.search_recent_browse_section_title);
            // The event's type value is 2 for results whose source is the recent-browse section
            // title and 3 for all others.
            if (recentSectionTitle.equals(((WKSearchResultEntity.SearchResultItemBean) data).source)) {
                BdStatisticsService.getInstance().sendEvent(
                        "7958", "act_id", "7958", "type", "2");
            } else {
                BdStatisticsService.getInstance().sendEvent(
                        "7958", "act_id", "7958", "type", "3");
            }
        } else if (data instanceof CollectDataEntity.DataEntity.ListEntity) {
            // This branch checks viewability before the "23" check, so an item rejected here never
            // reaches the preview.
            if (FileTypeUtils.showUnsupportedToast(((CollectDataEntity.DataEntity.ListEntity) data).isNotView)) {
                return;
            }
            if (String.valueOf(23).equals(((CollectDataEntity.DataEntity.ListEntity) data).mType)) {
                PicBookPreviewActivity.start((Activity) context, ((CollectDataEntity.DataEntity.ListEntity) data).mDocId,
                        ((CollectDataEntity.DataEntity.ListEntity) data).mTitle, "filetab");
                return;
            }
            book.mWkId = ((CollectDataEntity.DataEntity.ListEntity) data).mDocId;
            try {
                int type = Integer.parseInt(((CollectDataEntity.DataEntity.ListEntity) data).mType);
                book.mExtName = FileTypeUtils.getExtensionName(type);
            } catch (Exception e) {
                e.printStackTrace();
            }
            BdStatisticsService.getInstance().sendEvent(
                    "7955", "act_id", "7955", "type", "3");
        }

        if (!TextUtils.isEmpty(book.mWkId)) {
            openBook(book);
        }
    }

    public final void openBook(@NonNull final WenkuBook book) {
    }

    /**
     * Builds an operation link for edit-doc or search-result data, appends a from parameter, and
     * opens the link through the host provider. Data of any other class leaves url empty, so the
     * final check skips opening.
     */
    public final void openDocUrl(@NonNull WKSearchItemEntity entity) {

        String url = "";
        final Object data = entity.getData();
        if (data instanceof EditDocEntity.EditDoc) {
            if (FileTypeUtils.showUnsupportedToast(((EditDocEntity.EditDoc) data).isNotView)) {
                return;
            }
            url = buildOperationUrl(((EditDocEntity.EditDoc) data).docId,
                    ((EditDocEntity.EditDoc) data).type, ((EditDocEntity.EditDoc) data).title);

            // Docs of type "23" get from=filetab; every other edit doc gets the suggestion source
            // tag.
            if (String.valueOf(23).equals(((EditDocEntity.EditDoc) data).type)) {
                url = url + "&from=filetab";
            } else {
                url = url + "&from=" + "data_lib_search_sug";
            }

            BdStatisticsService.getInstance().sendEvent(
                    "7955", "act_id", "7955", "type", "1");
        } else if (data instanceof WKSearchResultEntity.SearchResultItemBean) {
            if (FileTypeUtils.showUnsupportedToast(((WKSearchResultEntity.SearchResultItemBean) data).isNotView)) {
                return;
            }
            url = buildOperationUrl(((WKSearchResultEntity.SearchResultItemBean) data).docId,
                    String.valueOf(((WKSearchResultEntity.SearchResultItemBean) data).docType),
                    ((WKSearchResultEntity.SearchResultItemBean) data).title);

            if (String.valueOf(23).equals(((WKSearchResultEntity.SearchResultItemBean) data).docType)) {
                url = url + "&from=filetab";
            } else {
                url = url + "&from=" + "data_lib_search_result";
            }

            BdStatisticsService.getInstance().sendEvent(
                    "7958", "act_id", "7958", "type", "1");
        }

        if (!TextUtils.isEmpty(url)) {
            ProtocolManager.getInstance().getHostProvider().openUrl((Activity) context, url);
        }
    }

    public final String buildOperationUrl(@NonNull String docId, @NonNull String docType,
            @NonNull String title) {
        StringBuilder formater = new StringBuilder();
        if (FileTypeUtils.isPpt(docType)) {
            String fileName = "bdchengpian://chengpian/operation?type=196";
            formater.append(fileName);
            formater.append("&doc_id=");
            formater.append(docId);
            formater.append("&docType=");
            formater.append(docType);
            formater.append("&title=");
            formater.append(title);
        } else if (FileTypeUtils.isMindMap(docType)) {
            formater.append("bdchengpian://chengpian/operation?type=201");
            formater.append("&docId=");
            formater.append(docId);
            formater.append("&docType=");
            formater.append(docType);
            formater.append("&docTitle=");
            formater.append(title);
            // Mind-map links carry their own from value, and openDocUrl then appends a second from
            // parameter after it.
            formater.append("&from=");
            String from = "file_tab_search_sug_recent_edit";
            formater.append(from);
        } else if (String.valueOf(23).equals(docType)) { // 图书
            formater.append("bdchengpian://chengpian/operation?type=206");
            formater.append("&docId=");
            formater.append(docId);
            formater.append("&docTitle=");
            formater.append(title);
        } else {
            formater.append("bdchengpian://chengpian/operation?type=194&isFocus=0");
            formater.append("&doc_id=");
            formater.append(docId);
            formater.append("&docType=");
            formater.append(docType);
            formater.append("&title=");
            formater.append(title);
        }
        return formater.toString();
    }

    /**
     * Only String data is treated as a keyword; data of any other type is ignored.
     */
    public final void handleSearchText(@NonNull WKSearchItemEntity entity) {
        final Object data = entity.getData();
        if (data instanceof String) {
            openSearchResult((String) data);
        }
    }

    public void openSearchResult(@NonNull String data) {
        // Passes the keyword to the H5 keyword search with the fixed source tag d_search.
        H5Navigator.startKeywordSearch(context, data, "d_search");
    }
}
