/*
 * Binds book items to rows of a single layout in a RecyclerView, filling each row's title, date,
 * read progress, type icon and checkbox. While binding, each row view gets its position as a tag
 * and fresh listener objects. Those listener classes read the tag and reach the outer listener
 * through the static accessor, so taps arrive as positions. The adapter keeps its own copy of the
 * items, which the constructor and setData refill in place.
 */
package com.baidu.chengpian.mydocument.online.view.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKCheckBox;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.mydocument.R;
import com.baidu.chengpian.mydocument.offline.view.adapter.IAdapter;
import com.baidu.chengpian.mydocument.online.presenter.CorpusView;
import com.baidu.chengpian.uniformcomponent.model.WenkuBookItem;
import com.baidu.chengpian.uniformcomponent.model.WenkuItem;
import com.baidu.chengpian.uniformcomponent.utils.DateUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileTypeUtils;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

public class RecentDocListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements IAdapter {
    public int topMargin;
    public Context context;
    public ArrayList<WenkuBookItem> items = new ArrayList<>();
    public int iconSize;
    public int rightMargin;
    public int bottomMargin;
    /**
     * Stays null until setOnItemClickListener is called; each of the three listener classes checks
     * for null before calling it.
     */
    public IAdapter.OnItemClickListener onItemClickListener;
    public CorpusView audioListView;

    class DocViewHolder extends RecyclerView.ViewHolder {
        public WKTextView titleView;// 标题
        public WKTextView readTimeView;// 阅读时间
        public WKTextView readingView;// 阅读进度
        public WKTextView notReadView;// 未阅读
        public WKCheckBox checkBox;
        public WKImageView docTypeIcon;//文档类型
        public WKImageView cloudIcon;
        public RelativeLayout notDraftStatusView;
        public RelativeLayout draftStatusView;//草稿状态控件
        public WKImageView draftStatusFailIcon;// 草稿失败图标
        public WKTextView draftStatusText;// 草稿文档上传状态
        public WKImageView rightButton; // 右侧按钮

        public DocViewHolder(View itemView) {
            super(itemView);
            titleView = (WKTextView) itemView.findViewById(R.id.title_textview);
            readTimeView = (WKTextView) itemView.findViewById(R.id.tv_read_time);
            readingView = (WKTextView) itemView.findViewById(R.id.tv_reading);
            notReadView = (WKTextView) itemView.findViewById(R.id.tv_not_read);
            checkBox = (WKCheckBox) itemView.findViewById(R.id.list_item_checkbox);
            docTypeIcon = itemView.findViewById(R.id.iv_doc_type);
            cloudIcon = itemView.findViewById(R.id.iv_doc_cloud);
            draftStatusView = (RelativeLayout) itemView.findViewById(R.id.draft_status_view);
            notDraftStatusView = (RelativeLayout) itemView.findViewById(R.id.not_draft_status_view);
            draftStatusFailIcon = itemView.findViewById(R.id.draft_status_fail_icon);
            draftStatusText = itemView.findViewById(R.id.draft_status_text);
            rightButton = itemView.findViewById(R.id.tv_right_btn);
        }
    }

    public RecentDocListAdapter(Context context, List<WenkuBookItem> items, CorpusView audioListView) {
        // Converted from dp to pixels once, using the application context rather than the passed
        // one: 20 dp top, 14 dp right and 7 dp bottom become the title margins applied on every
        // bind.
        this.topMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 20.0F);
        iconSize = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 45.0F);
        rightMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 14.0F);
        bottomMargin = DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 7.0F);
        this.context = context;
        this.audioListView = audioListView;
        this.items.clear();
        this.items.addAll(items);
    }

    /**
     * Lets the separate listener classes fetch the outer listener at tap time, so a listener set
     * after binding is still used.
     */
    public static IAdapter.OnItemClickListener getItemClickListener(RecentDocListAdapter adapter) {
        return adapter.onItemClickListener;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // 编辑状态下显示选择框
        boolean isShowCheckBox = audioListView.getModel() == 1;

        // The edit flag above drives both the checkbox visibility and the isEditMode handed to
        // ItemClickListener. A null entry returns early and leaves the holder as it was.
        final WenkuItem item = items.get(position);
        if (item == null) {
            return;
        }
        if (holder instanceof DocViewHolder) {
            DocViewHolder viewHolder = (DocViewHolder) holder;
            WenkuBookItem bookItem = (WenkuBookItem) item;

            viewHolder.titleView.setText(bookItem.mBook.mTitle);

            long readTime = bookItem.mBook.mCreateTimeExpand;
            // A creation time of 0 falls back to the time the book was added; the chosen value
            // reaches DateUtils2.formatTime as its decimal string.
            if (0 == readTime) {
                readTime = bookItem.mBook.mAddMyWenkuTime;
            }

            viewHolder.readTimeView.setText(DateUtils2.formatTime(String.valueOf(readTime)));
            // 显示阅读进度
            if (!TextUtils.isEmpty(bookItem.mBook.mProgress) && !"0".equals(bookItem.mBook.mProgress) && !"Infinity".equals(bookItem.mBook.mProgress)) {
                // Progress shows only when the string is non-empty and is neither "0" nor
                // "Infinity"; otherwise the not-read label takes its place.
                viewHolder.readingView.setVisibility(View.VISIBLE);
                viewHolder.notReadView.setVisibility(View.GONE);
                // Splitting on a literal dot keeps the integer part, so "37.5" is shown as 37, and
                // a value without a dot is kept whole.
                String progress = bookItem.mBook.mProgress.split("\\.")[0];
                viewHolder.readingView.setText(context.getString(R.string.my_doc_read_progress, progress));
            } else {
                viewHolder.readingView.setVisibility(View.GONE);
                viewHolder.notReadView.setVisibility(View.VISIBLE);
            }
            // 文档类型图片显示
            Drawable typeIcon = FileTypeUtils.getFileTypeIcon(bookItem.mBook.mExtName, context);
            viewHolder.docTypeIcon.setImageDrawable(typeIcon);

            // These are set on every bind, so a recycled holder always ends with the draft view
            // and the right button hidden.
            viewHolder.notDraftStatusView.setVisibility(View.VISIBLE);
            viewHolder.draftStatusView.setVisibility(View.GONE);
            viewHolder.rightButton.setVisibility(View.GONE);

            WKCheckBox checkBox = viewHolder.checkBox;
            if (isShowCheckBox) {
                checkBox.setVisibility(View.VISIBLE);
                checkBox.setChecked(bookItem.isChecked());
            } else {
                checkBox.setVisibility(View.GONE);
            }

            // 调整标题边距
            try {
                // The existing params object is changed in place. If the title's parent does not
                // use RelativeLayout params, the ClassCastException is caught and printed, and the
                // margins stay as they were.
                RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.titleView.getLayoutParams();
                params.setMargins(0, topMargin, rightMargin, bottomMargin);
            } catch (Exception e) {
                e.printStackTrace();
            }


            // The tag records the position at bind time. The listeners below read it when tapped,
            // so it is only as current as the last bind of this row.
            viewHolder.itemView.setTag(position);
            // New listener objects replace those from the previous bind of this recycled view,
            // each holding this row's holder and current item.
            viewHolder.itemView.setOnClickListener(new ItemClickListener(this, viewHolder, isShowCheckBox, bookItem));

            //长按
            viewHolder.itemView.setOnLongClickListener(new ItemLongClickListener(this, viewHolder));

            // 点击右侧按钮
            viewHolder.rightButton.setOnClickListener(new ItemActionClickListener(this, bookItem, viewHolder));
        }
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Only one view type exists, so viewType is ignored; attachToRoot is false because
        // RecyclerView adds the row itself.
        return new DocViewHolder(LayoutInflater.from(context).inflate(R.layout.md_online_docs_new_item,parent,false));
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.onItemClickListener = listener;
    }

    /**
     * A null argument leaves the current items unchanged. No notify call is made here, so a caller
     * must notify the adapter for the list to redraw.
     */
    public void setData(List<WenkuBookItem> items) {
        if (this.items != null && items != null) {
            this.items.clear();
            this.items.addAll(items);
        }
    }
}
