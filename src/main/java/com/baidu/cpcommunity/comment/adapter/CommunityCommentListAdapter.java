/*
 * Backs a RecyclerView with a list of CommunityCommentEntity items and picks a holder for each
 * item from the entity's itemType. Types 1 and 11 give a content holder, 3 a cover holder, 4 an
 * image holder, and any other value a comment holder. The adapter remembers the last content
 * holder it created and the last image holder it bound, so onGetCommentCount and
 * getImageViewHolder reach those live views. Listeners and the UI type must be set before the
 * holders that use them are created, because onCreateViewHolder hands the current values to each
 * new holder. Some mutators redraw the whole list, some redraw only the affected range, and some
 * change the data without any redraw.
 */
package com.baidu.cpcommunity.comment.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.entity.CommunityCommentEntity;
import com.baidu.cpcommunity.comment.holder.CommunityCommentViewHolder;
import com.baidu.cpcommunity.comment.holder.CommunityContentViewHolder;
import com.baidu.cpcommunity.comment.holder.CommunityCoverViewHolder;
import com.baidu.cpcommunity.comment.holder.CommunityImageViewHolder;
import com.baidu.cpcommunity.comment.presenter.CommunityCommentPresenter;
import com.baidu.cpcommunity.comment.protocol.OnCommentCountGetListener;
import com.baidu.cpcommunity.comment.protocol.OnCommentListActionListener;
import com.baidu.cpcommunity.comment.widget.CommunityCommentCenterInputBar;

import app.callback.CommunityActions;

import java.util.ArrayList;
import java.util.List;

public class CommunityCommentListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements OnCommentCountGetListener {
    private Context mContext;
    /**
     * The caller's list is stored as passed, not copied, so outside edits show up here but need a
     * notify call before they are redrawn.
     */
    private List<CommunityCommentEntity> mDataCommentBean;
    /**
     * Set only in onBindViewHolder, so it stays null until an image item has been bound.
     */
    private CommunityImageViewHolder mImageHolder;
    private CommunityCommentPresenter mPresenter;
    private CommunityActions mActionHelper;
    private String mPageSource;
    private String mPageId;
    /**
     * Set by onCreateViewHolder for types 1 and 11; a later creation replaces it, and
     * onGetCommentCount updates only this one.
     */
    private CommunityContentViewHolder mContentViewHolder;
    private CommunityImageViewHolder.IImageSizeListener imageSizeListener;
    /**
     * Passed to each comment holder when it is created; it stays 0 unless setUIType is called.
     */
    private int mUIType;
    private OnCommentListActionListener mOnCommentListActionListener;

    // 构造函数
    public CommunityCommentListAdapter(Context context, List<CommunityCommentEntity> data, CommunityCommentPresenter presenter, CommunityActions mActionHelper, String pageSource, String pageId) {
        // Delegates with a null image size listener, which image holders then receive on their
        // first bind.
        this(context, data, presenter, mActionHelper, pageSource, pageId, null);
    }

    public CommunityCommentListAdapter(Context context, List<CommunityCommentEntity> data, CommunityCommentPresenter presenter, CommunityActions mActionHelper, String pageSource, String pageId, CommunityImageViewHolder.IImageSizeListener imageSizeListener) {
        this.mContext = context;
        this.mDataCommentBean = data;
        this.mPresenter = presenter;
        this.mActionHelper = mActionHelper;
        this.mPageSource = pageSource;
        this.mPageId = pageId;
        this.imageSizeListener = imageSizeListener;
    }

    // 覆写 getItemCount()
    @Override
    public int getItemCount() {
        // A null list shows no rows; every add method creates a list lazily, so null is only a
        // starting or setData state.
        if (mDataCommentBean == null) {
            return 0;
        }
        return mDataCommentBean.size();
    }

    // 覆写 getItemViewType()
    @Override
    public int getItemViewType(int position) {
        // Falls back to 0, which onCreateViewHolder maps to a comment holder, when the list is
        // null or empty or the position is out of range.
        int itemType = 0;
        if (mDataCommentBean != null && !mDataCommentBean.isEmpty()) {
            if (position >= mDataCommentBean.size()) {
                return 0;
            }

            CommunityCommentEntity bean = mDataCommentBean.get(position);
            itemType = bean.itemType;
        }
        return itemType;
    }

    // 覆写 onBindViewHolder()
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Skips positions past the end of the list, which can occur after a silent removeOnly that
        // was not followed by a notify call.
        if (mDataCommentBean != null && !mDataCommentBean.isEmpty() && position < mDataCommentBean.size()) {
            final CommunityCommentEntity bean = mDataCommentBean.get(position);

            //设置评论内容详情
            if (holder instanceof CommunityContentViewHolder) {
                ((CommunityContentViewHolder) holder).bindData(bean);
                //设置封面
            } else if (holder instanceof CommunityCoverViewHolder) {
                ((CommunityCoverViewHolder) holder).bindData(bean);
                //设置评论项
            } else if (holder instanceof CommunityCommentViewHolder) {
                ((CommunityCommentViewHolder) holder).bindData(bean, position);
                //设置图片传播
            } else if (holder instanceof CommunityImageViewHolder) {
                // Kept for getImageViewHolder. The presenter is set again on every bind, but
                // bindData runs only while mIsInitialized is false.
                mImageHolder = (CommunityImageViewHolder) holder;
                mImageHolder.setCommentPresenter(mPresenter);
                if (!mImageHolder.mIsInitialized) {
                    mImageHolder.bindData(bean, imageSizeListener);
                }
            }
        }
    }

    // 覆写 onCreateViewHolder()
    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Types 1 and 11 both build a content holder from different layouts. Only type 1 gets the
        // center input bar listener, and only if it was set before this call.
        if (viewType == 1) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_plain_text_detail_header, parent, false);
            mContentViewHolder = new CommunityContentViewHolder(view, mActionHelper, mPresenter, mOnCommentListActionListener, mPageId);
            if (centerInputBarBtnListener != null) {
                mContentViewHolder.setCenterInputBarBtnClickListener(centerInputBarBtnListener);
            }
            return mContentViewHolder;
        } else if (viewType == 11) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.item_community_plain_text_detail_header_dialog, parent, false);
            mContentViewHolder = new CommunityContentViewHolder(view, mActionHelper, mPresenter, mOnCommentListActionListener, mPageId);
            return mContentViewHolder;
        } else if (viewType == 3) {
            View coverView = LayoutInflater.from(mContext).inflate(R.layout.item_community_comment_list_cover, parent, false);
            return new CommunityCoverViewHolder(coverView, mOnCommentListActionListener);
        } else if (viewType == 4) {
            View imageView = LayoutInflater.from(mContext).inflate(R.layout.item_community_image_holder, parent, false);
            return new CommunityImageViewHolder(imageView, mPageId);
        } else {
            // Any type other than 1, 11, 3 or 4 lands here, including the fallback 0. This adapter
            // and the current mUIType are passed in at creation.
            View commentView = LayoutInflater.from(mContext).inflate(R.layout.item_community_comment_list, parent, false);
            return new CommunityCommentViewHolder(commentView, mActionHelper, mPresenter, mPageSource, this, mUIType, mPageId);
        }
    }

    /**
     * Read only when a type-1 holder is created, so setting it later does not reach content
     * holders that already exist.
     */
    private CommunityCommentCenterInputBar.OnBtnClickListener centerInputBarBtnListener;

    public void setCenterInputBarBtnListener(CommunityCommentCenterInputBar.OnBtnClickListener centerInputBarBtnListener) {
        this.centerInputBarBtnListener = centerInputBarBtnListener;
    }

    /**
     * Returns the live list; changes made through it need a notify call to be redrawn.
     */
    public List<CommunityCommentEntity> getData() {
        return mDataCommentBean;
    }

    public CommunityImageViewHolder getImageViewHolder() {
        return mImageHolder;
    }

    public void addData(List<CommunityCommentEntity> commentBeanList) {
        if (this.mDataCommentBean == null) {
            this.mDataCommentBean = new ArrayList<>();
        }
        mDataCommentBean.addAll(commentBeanList);
        notifyDataSetChanged();
    }

    public void add(CommunityCommentEntity data) {
        if (this.mDataCommentBean == null) {
            this.mDataCommentBean = new ArrayList<>();
        }
        mDataCommentBean.add(data);
        notifyDataSetChanged();
    }

    /**
     * The position must be within 0..size, as List.add(int, E) requires; on a 3-item list,
     * position 3 appends.
     */
    public void add(int position, CommunityCommentEntity data) {
        if (this.mDataCommentBean == null) {
            this.mDataCommentBean = new ArrayList<>();
        }
        mDataCommentBean.add(position, data);
        notifyDataSetChanged();
    }

    /**
     * Animates the insert instead of a full refresh, then rebinds the rows after it because their
     * positions shifted. For example, inserting at 2 into a list that becomes 5 long rebinds start
     * 3, count 5-2-1=2. Nothing is rebound when the new item is last.
     */
    public void addAndNotifyItemInsert(int position, CommunityCommentEntity data) {
        if (this.mDataCommentBean == null) {
            this.mDataCommentBean = new ArrayList<>();
        }
        mDataCommentBean.add(position, data);
        notifyItemInserted(position);
        if (position < getItemCount() - 1) {
            notifyItemRangeChanged(position + 1, getItemCount() - position - 1);
        }
    }

    /**
     * 新增一条数据,但不刷新
     */
    public void addOnly(CommunityCommentEntity data) {
        if (this.mDataCommentBean == null) {
            this.mDataCommentBean = new ArrayList<>();
        }
        mDataCommentBean.add(data);
    }

    /**
     * Removes without notifying, and ignores a null list or an out-of-range index; the caller must
     * notify afterwards so the view matches the data.
     */
    public void removeOnly(int position) {
        if (mDataCommentBean != null && position < mDataCommentBean.size() && position >= 0) {
            mDataCommentBean.remove(position);
        }
    }

    /**
     * 删除一条数据并刷新
     * @param position 删除数据的索引
     */
    public void removeAndNotifyItemDel(int position) {
        // getItemCount is read after the removal. For example, removing position 1 from 4 items
        // leaves 3, so rows 1 and 2 are rebound (count 3-1=2).
        if (position >= 0 && position < getItemCount()) {
            List<CommunityCommentEntity> data = getData();
            if (data != null) {
                data.remove(position);
                notifyItemRemoved(position);
                notifyItemRangeChanged(position, getItemCount() - position);
            }
        }
    }


    /**
     * Replaces the list reference, and null gives zero rows; the whole list is redrawn.
     */
    public void setData(List<CommunityCommentEntity> data) {
        this.mDataCommentBean = data;
        notifyDataSetChanged();
    }

    /**
     * The scan stops at the first cover item (type 3) whose coverType is 1.
     */
    public boolean hasCoverError() {
        if (mDataCommentBean != null) {
            for (CommunityCommentEntity bean : mDataCommentBean) {
                if (bean.itemType == 3 && bean.coverType == 1) {
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * Only itemType 0 counts as a comment, so a list holding just header, cover or image items, or
     * items of other types, is reported as empty.
     */
    public boolean isCommentListEmpty() {
        if (mDataCommentBean != null) {
            for (CommunityCommentEntity bean : mDataCommentBean) {
                if (bean.itemType == 0) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public void onGetCommentCount(int count) {
        // A count that arrives before any content holder exists is dropped and not stored for
        // later.
        if (mContentViewHolder != null) {
            mContentViewHolder.setCommentCount(count);
        }
    }

    /**
     * 设置评论列表事件监听器
     */
    public void setOnCommentListActionListener(OnCommentListActionListener listener) {
        mOnCommentListActionListener = listener;
    }

    /**
     * Affects only comment holders created after this call.
     */
    public void setUIType(int uiType) {
        this.mUIType = uiType;
    }

}
