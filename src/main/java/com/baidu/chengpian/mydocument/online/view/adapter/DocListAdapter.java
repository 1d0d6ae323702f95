/*
 * Adapts a list of document entries into RecyclerView rows, all of them inflated from one layout
 * and held in BookViewHolder. The constructor and setData copy the caller's list into the
 * adapter's own list. onBindViewHolder fills each row with title, date, reading progress,
 * file-type icon and an edit-mode checkbox, and attaches fresh click handlers. Those handlers read
 * the row position from the item view's tag and report clicks to the OnItemClickListener that
 * setOnItemClickListener stored. The edit mode is read from the presenter at bind time, so rows
 * reflect a mode change only after they are rebound.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CourseView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileIconUtils;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

public class DocListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {
    /**
     * Holds a copy of the entries, not the caller's list, so later changes to the caller's list do
     * not reach the adapter until setData is called.
     */
    public ArrayList<WenkuBookItem> items = new ArrayList<>();

    public Context context;
    /**
     * These dp sizes are converted to pixels once per adapter through the application context, and
     * onBindViewHolder applies them as title margins.
     */
    public int topMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 20.0f);
    public int defaultHeight = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 45.0f);
    public int rightMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 14.0f);
    public int bottomMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 7.0f);
    public CourseView presenter;
    public OnItemClickListener itemClickListener;

    /**
     * A null list makes addAll throw NullPointerException, because only setData guards against
     * null.
     */
    public DocListAdapter(Context context, List<WenkuBookItem> items,CourseView presenter) {
        this.context = context;
        this.presenter = presenter;
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // 1 表示编辑模式
        boolean editMode = (presenter.getModel() == 1);

        WenkuItem wi = items.get(position);

        // onCreateViewHolder only creates BookViewHolder, so in practice this check only skips
        // null entries.
        if (holder instanceof BookViewHolder && wi != null) {
            BookViewHolder docHolder = (BookViewHolder)holder;
            final WenkuBookItem item = (WenkuBookItem)wi;

            docHolder.titleView.setText(item.mBook.mTitle);
            WenkuBook mBook = item.mBook;
            // The expanded creation time wins when it is nonzero; otherwise the time it was added
            // to the user's library is used. For example, a value of 0 and an added time of
            // 1600000000 formats 1600000000.
            String time = mBook.mCreateTimeExpand != 0 ? String.valueOf(mBook.mCreateTimeExpand) :
                    String.valueOf(mBook.mAddMyWenkuTime);
            docHolder.readTimeView.setText(DateUtils2.formatDate(time));

            // 显示进度
            if (!TextUtils.isEmpty(item.mBook.mProgress)
                    && !"0".equals(item.mBook.mProgress)
                    && !"Infinity".equals(item.mBook.mProgress)) {
                // Progress counts as shown only when it is non-empty and is not exactly "0" or
                // "Infinity". Otherwise the not-read label is shown instead.
                docHolder.readingView.setVisibility(View.VISIBLE);
                docHolder.notReadView.setVisibility(View.GONE);
                // Only the part before the first dot is kept, so "45.6" displays as "45" and "80"
                // stays "80".
                String value = item.mBook.mProgress.split("\\.")[0];
                docHolder.readingView.setText(context.getString(R.string.my_doc_read_progress,value));
            } else {
                docHolder.readingView.setVisibility(View.GONE);
                docHolder.notReadView.setVisibility(View.VISIBLE);
            }

            docHolder.typeIconView.setImageDrawable(FileIconUtils.getFileTypeIcon(
                    item.mBook.mExtName, context));

            // Every bind resets the draft views and the right button, so a recycled row never
            // keeps the state of an earlier entry.
            docHolder.notDraftStatusView.setVisibility(View.VISIBLE);
            docHolder.draftStatusView.setVisibility(View.GONE);
            docHolder.rightBtn.setVisibility(View.GONE);

            WKCheckBox checkBoxView = docHolder.checkBox;
            // The checked state is copied from the entry only in edit mode, while the box is
            // visible.
            if(editMode) {
                checkBoxView.setVisibility(View.VISIBLE);
                docHolder.checkBox.setChecked(item.isChecked());
            } else {
                checkBoxView.setVisibility(View.GONE);
            }
            // 标题的动态 margin
            try {
                // The cast assumes the title sits in a RelativeLayout. Any other parent throws
                // ClassCastException, which is caught and printed, and the margins are then left
                // unchanged.
                RelativeLayout.LayoutParams layoutParams =
                        (RelativeLayout.LayoutParams)docHolder.titleView.getLayoutParams();
                layoutParams.setMargins(0, topMargin, rightMargin, bottomMargin);
            } catch (Exception e) {
                e.printStackTrace();
            }

            // The tag is rewritten on every bind, so the handlers read the position from the last
            // bind when they are clicked, not when they were created.
            docHolder.itemView.setTag(position);
            docHolder.itemView.setOnClickListener(new ItemClickHandler(docHolder,editMode,item));
            docHolder.itemView.setOnLongClickListener(new ItemLongClickHandler(docHolder));
            docHolder.rightBtn.setOnClickListener(new RightButtonClickHandler(item,docHolder));
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        return new BookViewHolder(LayoutInflater.from(context).inflate(R.layout.md_online_docs_new_item, parent, false));

    }

    class BookViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;
        public WKTextView readTimeView;
        public WKTextView notReadView;
        public WKTextView readingView;
        public WKCheckBox checkBox;
        public WKImageView typeIconView;
        public WKImageView cloudIconView;
        public RelativeLayout notDraftStatusView;
        public RelativeLayout draftStatusView;
        public WKImageView rightBtn;
        public WKImageView draftStatusFailIcon;
        public WKTextView draftStatusText;

        public BookViewHolder(View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.title_textview);
            readTimeView = itemView.findViewById(R.id.tv_read_time);
            readingView = itemView.findViewById(R.id.tv_reading);
            notReadView = itemView.findViewById(R.id.tv_not_read);
            checkBox = itemView.findViewById(R.id.list_item_checkbox);
            typeIconView = itemView.findViewById(R.id.iv_doc_type);
            cloudIconView = itemView.findViewById(R.id.iv_doc_cloud);
            notDraftStatusView = itemView.findViewById(R.id.not_draft_status_view);
            draftStatusView = itemView.findViewById(R.id.draft_status_view);
            draftStatusFailIcon = (WKImageView) itemView.findViewById(R.id.draft_status_fail_icon);
            draftStatusText = (WKTextView) itemView.findViewById(R.id.draft_status_text);
            rightBtn = itemView.findViewById(R.id.tv_right_btn);
        }
    }

    /**
     * Reports a row tap to the listener first. Then, outside edit mode and only for entries whose
     * upload is done, it clears extendShowRightBtn and rebinds that row.
     */
    private class ItemClickHandler implements View.OnClickListener {

        private final boolean editMode;
        private final BookViewHolder holder;
        private final WenkuBookItem item;

        public ItemClickHandler(BookViewHolder docHolder, boolean editMode, WenkuBookItem wenkuBookItem) {
            this.holder = docHolder;
            this.editMode = editMode;
            this.item = wenkuBookItem;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                // The Integer tag is unboxed here, which relies on onBindViewHolder having set the
                // tag before any click.
                itemClickListener.onItemSelected(v, (Integer) holder.itemView.getTag());
            }
            if (!editMode && item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
                item.extendShowRightBtn = false;
                notifyItemChanged((Integer) holder.itemView.getTag());
            }
        }
    }

    /**
     * Forwards long presses with the row's tagged position.
     */
    private class ItemLongClickHandler implements View.OnLongClickListener {
        private final BookViewHolder holder;
        public ItemLongClickHandler(BookViewHolder docHolder) {
            this.holder = docHolder;
        }

        @Override
        public boolean onLongClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onItemLongClick(v, (Integer) holder.itemView.getTag());
            }
            // Returning true consumes the long press, so the view does not also deliver a normal
            // click for it.
            return true;
        }
    }

    /**
     * Unlike the row handler, this passes the entry itself to onBookItemClick along with the
     * tagged position.
     */
    private class RightButtonClickHandler implements View.OnClickListener {
        private final WenkuBookItem item;
        private final BookViewHolder holder;
        public RightButtonClickHandler(WenkuBookItem wenkuBookItem, BookViewHolder docHolder) {
            this.item = wenkuBookItem;
            this.holder = docHolder;
        }

        @Override
        public void onClick(View v) {
            if (itemClickListener != null) {
                itemClickListener.onBookItemClick(item, v, (Integer) holder.itemView.getTag());
            }
        }
    }

    /**
     * A null argument leaves the current entries untouched. This method does not notify the
     * RecyclerView, so the caller must trigger a refresh after calling it.
     */
    public void setData(List<WenkuBookItem> items) {
        if (this.items == null || items == null) {
            return;
        }
        this.items.clear();
        this.items.addAll(items);
    }
}
