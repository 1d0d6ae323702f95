/*
 * Binds a list of document entries to RecyclerView rows, choosing for each row which type icon,
 * date, progress or status label, checkbox and right-hand button to show. The adapter keeps its
 * own copy of the entries, filled by the constructor and setData, and reads the selection mode and
 * list type from the DocContractView presenter on every bind. onBindViewHolder sets up the row and
 * attaches new click, long-click and right-button listeners, which report the row position stored
 * in the item view's tag to the registered OnItemClickListener. Some failed draft rows also queue
 * a task that reads and logs the first line of the document's file.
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
import com.baidu.chengpian.mydocument.online.presenter.DocContractView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;
import com.baidu.chengpian.uniformcomponent.utils.Logger;

import ReaderServices.MainThreadHandler;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

/**
 * @desc the adapter base recyclerview of documents
 */
public class CommonDocRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {


    /**
     * Every listener checks this field for null before forwarding, so while it is unset, taps only
     * trigger the local right-button handling in ItemClickListener.
     */
    public IAdapter.OnItemClickListener onItemClickListener;

    public Context context;
    /**
     * Title margins in pixels, converted from dp with the application context obtained through
     * AccountManager rather than the adapter's own context, and fixed once per adapter instance.
     */
    public int topMargin = DensityUtils2.dp2px(
            AccountManager.getInstance()
                    .getBaseProvider()
                    .getAppContext(), 20);
    /**
     * Used instead of rightMargin when the bind decides the right button is visible, so the title
     * leaves 45dp rather than 14dp free on its right edge.
     */
    public int rightMarginWithFlag = DensityUtils2.dp2px(
            AccountManager.getInstance()
                    .getBaseProvider()
                    .getAppContext(), 45);
    public int rightMargin = DensityUtils2.dp2px(
            AccountManager.getInstance()
                    .getBaseProvider()
                    .getAppContext(), 14);
    public int bottomMargin = DensityUtils2.dp2px(
            AccountManager.getInstance()
                    .getBaseProvider()
                    .getAppContext(), 7);

    /**
     * Adapter-owned list: the constructor and setData copy entries into it, so later changes to a
     * caller's list are not seen until setData is called again.
     */
    public ArrayList<WenkuBookItem> items = new ArrayList<WenkuBookItem>();
    public DocContractView presenter;

    /**
     * Both items and presenter must be non-null here: addAll rejects a null list, and
     * onBindViewHolder calls presenter.getModel() before any null check.
     */
    public CommonDocRecyclerAdapter(Context context, List<WenkuBookItem> items, DocContractView presenter) {
        this.context = context;
        this.presenter = presenter;
        this.items.clear();
        this.items.addAll(items);
    }

    @Override
    public void setOnItemClickListener(IAdapter.OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Removes the item at the given position if it exists.
     *
     * @param position position of list
     */
    public void removeDataPosition(int position) {
        // Only the upper bound is checked, so position must be non-negative; the method does not
        // notify the RecyclerView, so the caller has to do that.
        if (items != null && items.size() > position) {
            items.remove(position);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // A presenter model value of 1 turns on select mode for this bind; the value is also
        // captured into ItemClickListener, so a mode change needs a rebind to affect clicks.
        final boolean selectMode = presenter.getModel() == 1;
        WenkuItem item = items.get(position);
        if (holder instanceof DocViewHolder && null != item) {
            DocViewHolder docViewHolder = (DocViewHolder) holder;
            WenkuBookItem bookItem = (WenkuBookItem) item;
            docViewHolder.titleTextView.setText(bookItem.mBook.mTitle);
            WenkuBook wenkuBook = bookItem.mBook;
            // A non-zero mCreateTimeExpand takes precedence; only when it is 0 is mAddMyWenkuTime
            // shown, each passed to formatTime as a decimal string.
            if (0 != wenkuBook.mCreateTimeExpand) {
                docViewHolder.readTimeTextView.setText(
                        DateUtils2.formatTime(String.valueOf(wenkuBook.mCreateTimeExpand)));
            } else {
                docViewHolder.readTimeTextView.setText(
                        DateUtils2.formatTime(String.valueOf(wenkuBook.mAddMyWenkuTime)));
            }
            // Empty, "0" or "Infinity" progress shows the not-read label; any other value shows
            // the reading label with only the part before the first dot, so "37.5" displays as
            // "37" while "0.0" displays as "0".
            if (TextUtils.isEmpty(bookItem.mBook.mProgress) || "0".equals(bookItem.mBook.mProgress) || "Infinity".equals(
                    bookItem.mBook.mProgress)) {
                docViewHolder.readingTextView.setVisibility(View.GONE);
                docViewHolder.notReadTextView.setVisibility(View.VISIBLE);
            } else {
                docViewHolder.readingTextView.setVisibility(View.VISIBLE);
                docViewHolder.notReadTextView.setVisibility(View.GONE);
                // The dot is escaped because split takes a regular expression, where an unescaped
                // dot would match every character.
                String progress = bookItem.mBook.mProgress.split("\\.")[0];
                docViewHolder.readingTextView.setText(presenter.getContext()
                        .getString(R.string.my_doc_read_progress, progress));
            }

            // widens the title's right margin when the right button is shown
            boolean showPriFlag = false;
            // Without a presenter chain the row falls back to the plain layout: icon from the file
            // extension, normal status area, hidden right button.
            if (null == presenter || presenter.getPresenter() == null) {
                docViewHolder.docTypeIcon.setImageDrawable(FileTypeUtils.getFileTypeIcon(bookItem.mBook.mExtName, context));
                docViewHolder.notDraftStatusView.setVisibility(View.VISIBLE);
                docViewHolder.draftStatusView.setVisibility(View.GONE);
                docViewHolder.rightButton.setVisibility(View.GONE);
            } else {
                // For list type 10 the reading label replaces the not-read label chosen above
                // regardless of progress, and the label ends up holding an empty string.
                if (presenter.getPresenter()
                        .getType() == 10) {
                    docViewHolder.notReadTextView.setVisibility(View.GONE);
                    docViewHolder.readingTextView.setVisibility(View.VISIBLE);
                    String text = "";
                    switch (bookItem.mBook.mPriStatus) {
                        case 1:
                            text = presenter.getContext()
                                    .getString(R.string.doc_submiting);
                            break;
                        case 2:
                            text = presenter.getContext()
                                    .getString(R.string.doc_public);
                            break;
                        case 3:
                            text = presenter.getContext()
                                    .getString(R.string.doc_private);
                            break;
                        case 4:
                            text = presenter.getContext()
                                    .getString(R.string.doc_private_doc);
                            break;
                        default:
                            text = presenter.getContext()
                                    .getString(R.string.doc_public);
                            break;
                    }
                    text = "";
                    docViewHolder.readingTextView.setText(text);
                    docViewHolder.docTypeIcon.setImageDrawable(FileTypeUtils.getFileTypeIcon(bookItem.mBook.mExtName, context));
                    docViewHolder.notDraftStatusView.setVisibility(View.VISIBLE);
                    docViewHolder.draftStatusView.setVisibility(View.GONE);
                    docViewHolder.rightButton.setVisibility(View.GONE);
                } else if (presenter.getPresenter()
                        .getType() == 9) {
                    // In list type 9, import types 1 and 2 are drawn as ordinary documents; every
                    // other import type is treated as a draft whose row depends on the upload
                    // state.
                    if (bookItem.mBook.mImportType == 2
                            || bookItem.mBook.mImportType == 1) {
                        docViewHolder.docTypeIcon.setImageDrawable(FileTypeUtils.getFileTypeIcon(bookItem.mBook.mExtName, context));
                        docViewHolder.notDraftStatusView.setVisibility(View.VISIBLE);
                        docViewHolder.draftStatusView.setVisibility(View.GONE);
                        docViewHolder.rightButton.setVisibility(View.GONE);
                    } else {
                        // Draft defaults (draft icon, status text visible, refresh image on the
                        // right button) are set first; the upload-state branches below then
                        // override parts of them.
                        docViewHolder.docTypeIcon.setImageDrawable(context.getResources()
                                .getDrawable(R.drawable.ic_type_draft));
                        docViewHolder.notDraftStatusView.setVisibility(View.INVISIBLE);
                        docViewHolder.draftStatusView.setVisibility(View.VISIBLE);
                        docViewHolder.draftStatusText.setVisibility(View.VISIBLE);
                        docViewHolder.rightButton.setImageResource(R.drawable.draft_refresh);
                        // While uploading, the row shows the saving text in the secondary color
                        // with no failure icon and no button.
                        if (bookItem.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOADING) {
                            docViewHolder.draftFailIcon.setVisibility(View.GONE);
                            docViewHolder.draftStatusText.setText(R.string.saving);
                            docViewHolder.draftStatusText.setTextColor(
                                    context.getResources()
                                            .getColor(R.color.sub_text_color));
                            docViewHolder.rightButton.setVisibility(View.GONE);
                        } else if (bookItem.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
                            docViewHolder.docTypeIcon.setImageDrawable(
                                    FileTypeUtils.getFileTypeIcon(bookItem.mBook.mExtName, context));
                            docViewHolder.notDraftStatusView.setVisibility(View.VISIBLE);
                            docViewHolder.draftStatusView.setVisibility(View.GONE);
                            docViewHolder.rightButton.setVisibility(View.GONE);
                            // The download button appears only for a "txt" extension or an empty
                            // local path, and only while extendShowRightBtn is still true;
                            // ItemClickListener clears that flag on a normal tap, hiding the
                            // button on the next bind.
                            if ((bookItem.mBook.getExtension().equals("txt")
                                    || TextUtils.isEmpty(bookItem.mBook.mPath)) && bookItem.extendShowRightBtn) {
                                docViewHolder.rightButton.setImageResource(R.drawable.md_draft_download);
                                docViewHolder.rightButton.setVisibility(View.VISIBLE);
                                showPriFlag = true;
                            }
                        } else {
                            // Any other upload state is drawn as a failure, with text and button
                            // chosen by the kind of import.
                            if (bookItem.mBook.isLinkBook()) {
                                docViewHolder.draftFailIcon.setVisibility(View.VISIBLE);
                                docViewHolder.draftStatusText.setTextColor(
                                        context.getResources()
                                                .getColor(R.color.text_color_fail));
                                docViewHolder.draftStatusText.setText(R.string.link_save_failed);
                                docViewHolder.rightButton.setVisibility(View.GONE);
                            } else if (bookItem.mBook.mImportType == 8
                                    || bookItem.mBook.mImportType == 7) {
                                docViewHolder.draftFailIcon.setVisibility(View.VISIBLE);
                                docViewHolder.draftStatusText.setTextColor(
                                        context.getResources()
                                                .getColor(R.color.text_color_fail));
                                docViewHolder.draftStatusText.setText(R.string.save_failed);
                                docViewHolder.rightButton.setVisibility(View.VISIBLE);
                                showPriFlag = true;
                                xrayStatistShowFailed(bookItem.mBook, "语音和图片导入");
                            } else {
                                // Remaining failures hide both the status text and the button,
                                // leaving the draft area with no visible status.
                                docViewHolder.draftFailIcon.setVisibility(View.GONE);
                                docViewHolder.draftStatusText.setVisibility(View.GONE);
                                docViewHolder.rightButton.setVisibility(View.GONE);
                                xrayStatistShowFailed(bookItem.mBook, "除了语音，图片，和链接之外的情况");
                            }
                        }
                    }
                } else if (presenter.getPresenter().getType() == 8) {
                    // Only this type-8 branch sets cloudIcon and privateFlagView; the other
                    // branches leave those views as the layout or a previous bind left them.
                    if (bookItem.mBook.isLocal) {
                        docViewHolder.cloudIcon.setVisibility(View.GONE);
                    } else {
                        docViewHolder.cloudIcon.setVisibility(View.VISIBLE);
                    }
                    docViewHolder.docTypeIcon.setImageDrawable(
                            FileTypeUtils.getFileTypeIcon(bookItem.mBook.mExtName, context));
                    docViewHolder.notDraftStatusView.setVisibility(View.VISIBLE);
                    docViewHolder.draftStatusView.setVisibility(View.GONE);
                    docViewHolder.rightButton.setVisibility(View.GONE);
                    if(bookItem.mBook.isPrivateDoc()) {
                        docViewHolder.privateFlagView.setVisibility(View.VISIBLE);
                    }else{
                        docViewHolder.privateFlagView.setVisibility(View.GONE);
                    }
                } else {
                    docViewHolder.docTypeIcon.setImageDrawable(FileTypeUtils.getFileTypeIcon(bookItem.mBook.mExtName, context));
                    docViewHolder.notDraftStatusView.setVisibility(View.VISIBLE);
                    docViewHolder.draftStatusView.setVisibility(View.GONE);
                    docViewHolder.rightButton.setVisibility(View.GONE);
                }
            }

            // The checkbox mirrors the item's own checked state, so the selection survives row
            // recycling as long as the item keeps it.
            if (selectMode) {
                docViewHolder.checkBox.setVisibility(View.VISIBLE);
                docViewHolder.checkBox.setChecked(bookItem.isChecked());
            } else {
                docViewHolder.checkBox.setVisibility(View.GONE);
            }

            // The cast assumes the title sits in a RelativeLayout; any exception, such as a
            // ClassCastException, is printed and the margins stay as they were.
            try {
                RelativeLayout.LayoutParams marginLayoutParams = (RelativeLayout.LayoutParams) docViewHolder.titleTextView.getLayoutParams();
                marginLayoutParams.setMargins(0, this.topMargin,
                        showPriFlag ? this.rightMarginWithFlag : this.rightMargin, this.bottomMargin);

            } catch (Exception e) {
                e.printStackTrace();
            }
            // The position is stored in the tag on every bind, and all three listeners read it
            // back at click time, so a recycled row reports the position it was last bound to.
            docViewHolder.itemView.setTag(position);
            docViewHolder.itemView.setOnClickListener(new ItemClickListener(docViewHolder, selectMode, bookItem));
            docViewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(docViewHolder));
            docViewHolder.rightButton.setOnClickListener(new RightButtonClickListener(bookItem, docViewHolder));
        }
    }

    /**
     * The tag argument is not read; the only effect is to queue a ReadFirstLineTask for the book
     * through MainThreadHandler, so the file read happens after this bind returns.
     */
    private void xrayStatistShowFailed(final WenkuBook bean, String tag) {

        MainThreadHandler.post(new ReadFirstLineTask(bean));
    }

    /**
     * The parent is passed so the layout gets proper layout params, with attachToRoot false
     * because RecyclerView attaches rows itself.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int i) {
        return new DocViewHolder(LayoutInflater.from(context)
                .inflate(R.layout.md_online_docs_new_item, parent, false));
    }

    /**
     * If either list is null the call does nothing and the old entries remain; like
     * removeDataPosition it does not notify the RecyclerView.
     */
    public void setData(List<WenkuBookItem> items) {
        if (this.items != null && items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }

    /**
     * Looks up every row view once per inflated layout so binds only set values; as a non-static
     * inner class it holds a reference to the adapter.
     */
    class DocViewHolder extends RecyclerView.ViewHolder {

        public WKImageView docTypeIcon;
        public WKImageView cloudIcon;
        public WKTextView titleTextView;
        public WKTextView readTimeTextView;
        public WKTextView readingTextView;
        public WKTextView notReadTextView;
        public WKCheckBox checkBox;
        public RelativeLayout draftStatusView;
        public RelativeLayout notDraftStatusView;
        public WKImageView draftFailIcon;
        public WKTextView draftStatusText;

        public WKImageView rightButton;
        public View privateFlagView;

        public DocViewHolder(View itemView) {
            super(itemView);
            titleTextView = itemView.findViewById(R.id.title_textview);
            readTimeTextView = itemView.findViewById(R.id.tv_read_time);
            readingTextView = itemView.findViewById(R.id.tv_reading);
            notReadTextView = itemView.findViewById(R.id.tv_not_read);
            checkBox = itemView.findViewById(R.id.list_item_checkbox);
            docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
            cloudIcon = itemView.findViewById(R.id.iv_doc_cloud);
            draftStatusView = itemView.findViewById(R.id.draft_status_view);
            notDraftStatusView = itemView.findViewById(R.id.not_draft_status_view);
            draftFailIcon = itemView.findViewById(R.id.draft_status_fail_icon);
            draftStatusText = itemView.findViewById(R.id.draft_status_text);
            rightButton = itemView.findViewById(R.id.tv_right_btn);
            privateFlagView = itemView.findViewById(R.id.iv_private_flag);
        }
    }

    /**
     * Captures the bind-time select mode and item, so a click acts on the state the row had when
     * it was last bound.
     */
    private class ItemClickListener implements View.OnClickListener {

        private final boolean selectMode;
        private final WenkuBookItem item;
        private final DocViewHolder holder;

        ItemClickListener(DocViewHolder holder, boolean selectMode, WenkuBookItem item) {
            this.holder = holder;
            this.selectMode = selectMode;
            this.item = item;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                // The tag holds the Integer stored in onBindViewHolder; the cast unboxes it, and a
                // view bound by other code without that tag would fail here.
                onItemClickListener.onItemSelected(v, (int) holder.itemView.getTag());
            }
            // Outside select mode, tapping an uploaded document clears extendShowRightBtn and
            // rebinds just this row, which removes its download button.
            if (!selectMode
                    && item.mBook.getBookUploadType() == WenkuBook.WenkuBookUploadType.UPLOAD_DONE) {
                item.extendShowRightBtn = false;
                notifyItemChanged((int) holder.itemView.getTag());
            }
        }
    }

    /**
     * Forwards long presses with the row position taken from the item view's tag.
     */
    private class ItemLongClickListener implements View.OnLongClickListener {

        private final DocViewHolder holder;

        public ItemLongClickListener(DocViewHolder holder) {
            this.holder = holder;
        }

        @Override
        public boolean onLongClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onItemLongClick(v, (int) holder.itemView.getTag());
            }
            // Returning true consumes the long press, so no ordinary click is delivered
            // afterwards.
            return true;
        }
    }

    /**
     * Sends the tapped right button's item, the button view and the row position to
     * onBookItemClick, whichever image the button currently shows.
     */
    private class RightButtonClickListener implements View.OnClickListener {

        private final WenkuBookItem item;
        private final DocViewHolder holder;

        public RightButtonClickListener(WenkuBookItem item, DocViewHolder holder) {
            this.item = item;
            this.holder = holder;
        }

        @Override
        public void onClick(View v) {
            if (onItemClickListener != null) {
                onItemClickListener.onBookItemClick(item, v, (int) holder.itemView.getTag());
            }
        }
    }

    /**
     * Opens the file at the book's mPath, reads one line and logs it; a missing file, a null path
     * or any other Throwable is printed rather than propagated.
     */
    private class ReadFirstLineTask implements Runnable {

        private final WenkuBook book;

        ReadFirstLineTask(WenkuBook book) {
            this.book = book;
        }

        @Override
        public void run() {
            if (book != null) {
                BufferedReader reader = null;
                try {
                    reader = new BufferedReader(new InputStreamReader(new FileInputStream(book.mPath)));
                    Logger.d("转码失败", "----第一行：" + reader.readLine());
                } catch (Throwable e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (reader != null) {
                            reader.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
            }
        }
    }
}
