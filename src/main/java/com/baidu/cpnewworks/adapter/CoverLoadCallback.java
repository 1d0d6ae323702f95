/*
 * Drives the cover loading overlay of one list row from the result of an image load. Each
 * constructor fills one adapter and holder pair: document, AR goods or NieTu. It sets the other
 * two pairs to null. onSuccess and onError pick the path from whichever adapter field is non-null.
 * They check AR goods first, then NieTu, then fall back to the document holder. On success the
 * overlay is hidden. On error it switches to its error view only when the entity's status is 1,
 * and is otherwise hidden like on success. Each path goes through its adapter's static helpers,
 * since the overlay methods on the document adapter are private.
 */
package com.baidu.cpnewworks.adapter;

import com.baidu.cpnewworks.entity.WorksListEntity;

import stats2.ResultCallback;

// 封面图片加载结果回调
public class CoverLoadCallback extends ResultCallback {
    /**
     * At most one adapter/holder pair is non-null for a given instance; entity is shared by all
     * three paths and may be null, which the error paths treat like a status other than 1.
     */
    private final MyDocumentListAdapter adapter;
    private final MyDocumentListAdapter.DocumentViewHolder holder;
    private final WorksListEntity.ListEntity entity;
    private final MyArGoodsListAdapter arAdapter;
    private final MyArGoodsListAdapter.ArGoodsViewHolder arHolder;
    private final MyNieTuListAdapter nieTuAdapter;
    private final MyNieTuListAdapter.NieTuViewHolder nieTuHolder;

    public CoverLoadCallback(MyDocumentListAdapter adapter,
                             MyDocumentListAdapter.DocumentViewHolder holder,
                             WorksListEntity.ListEntity entity) {
        this.adapter = adapter;
        this.holder = holder;
        this.entity = entity;
        this.arAdapter = null;
        this.arHolder = null;
        this.nieTuAdapter = null;
        this.nieTuHolder = null;
    }

    /**
     * cover image load callback
     */
    CoverLoadCallback(MyArGoodsListAdapter adapter,
                      MyArGoodsListAdapter.ArGoodsViewHolder holder,
                      WorksListEntity.ListEntity entity) {
        this.arAdapter = adapter;
        this.arHolder = holder;
        this.entity = entity;
        this.adapter = null;
        this.holder = null;
        this.nieTuAdapter = null;
        this.nieTuHolder = null;
    }

    /**
     * 描述: 封面加载回调
     */
    public CoverLoadCallback(MyNieTuListAdapter adapter, MyNieTuListAdapter.NieTuViewHolder holder, WorksListEntity.ListEntity entity) {
        this.nieTuAdapter = adapter;
        this.nieTuHolder = holder;
        this.entity = entity;
        this.adapter = null;
        this.holder = null;
        this.arAdapter = null;
        this.arHolder = null;
    }

    @Override
    public void onSuccess(int success, Object extra) {
        // The AR check must come before the document holder check: on the AR and NieTu paths
        // holder is null, so testing holder first would silently drop their results.
        if (arAdapter != null) {
            onArGoodsSuccess(success, extra);
            return;
        }
        if (nieTuAdapter != null) {
            onNieTuSuccess(success, extra);
            return;
        }
        // On the document path a null holder makes the callback a no-op, so a load started without
        // a holder never touches any view.
        if (holder == null) {
            return;
        }
        // Success ignores both arguments; it only turns the overlay off, which also clears any
        // error view left on it.
        MyDocumentListAdapter.dispatchCoverLoading(adapter, MyDocumentListAdapter.DocumentViewHolder.getCoverLoading(holder), false);
    }

    @Override
    public void onError(int errorCode, Object errorData) {
        if (arAdapter != null) {
            onArGoodsError(errorCode, errorData);
            return;
        }
        if (nieTuAdapter != null) {
            onNieTuError(errorCode, errorData);
            return;
        }
        if (holder == null) {
            return;
        }
        // 错误时：
        // - 若实体状态为 1，则显示封面区域的错误视图；
        // - 其余情况关闭loading即可。
        if (null != entity && entity.status == 1) {
            MyDocumentListAdapter.dispatchCoverError(adapter, MyDocumentListAdapter.DocumentViewHolder.getCoverLoading(holder));
        } else {
            MyDocumentListAdapter.dispatchCoverLoading(adapter, MyDocumentListAdapter.DocumentViewHolder.getCoverLoading(holder), false);
        }
    }

    /**
     * Same behaviour as the document success path, applied through the AR adapter's loading view;
     * the int and Object arguments are not read.
     */
    private void onArGoodsSuccess(int type, Object data) {
        MyArGoodsListAdapter adapter = arAdapter;
        MyArGoodsListAdapter.ArGoodsViewHolder holder = arHolder;
        if (holder == null) {
            return;
        }
        MyArGoodsListAdapter.dispatchShowLoading(adapter, MyArGoodsListAdapter.ArGoodsViewHolder.getLoadingView(holder), false);
    }

    private void onArGoodsError(int type, Object data) {
        MyArGoodsListAdapter adapter = arAdapter;
        MyArGoodsListAdapter.ArGoodsViewHolder holder = arHolder;
        if (holder == null) {
            return;
        }
        if (entity != null && entity.status == 1) {
            MyArGoodsListAdapter.dispatchShowError(adapter, MyArGoodsListAdapter.ArGoodsViewHolder.getLoadingView(holder));
        } else {
            MyArGoodsListAdapter.dispatchShowLoading(adapter, MyArGoodsListAdapter.ArGoodsViewHolder.getLoadingView(holder), false);
        }
    }

    /**
     * The condition is the negation of the other error paths, so the outcome is the same: status 1
     * shows the error view, while a null entity or any other status just hides the loading state.
     */
    private void onNieTuError(int statusCode, Object response) {
        MyNieTuListAdapter adapter = nieTuAdapter;
        MyNieTuListAdapter.NieTuViewHolder holder = nieTuHolder;
        if (holder == null) {
            return;
        }
        if (entity == null || entity.status != 1) {
            MyNieTuListAdapter.showLoadingState(adapter, holder.loadingView, false);
        } else {
            MyNieTuListAdapter.showErrorState(adapter, holder.loadingView);
        }
    }

    private void onNieTuSuccess(int statusCode, Object response) {
        MyNieTuListAdapter adapter = nieTuAdapter;
        MyNieTuListAdapter.NieTuViewHolder holder = nieTuHolder;
        if (holder == null) {
            return;
        }
        MyNieTuListAdapter.showLoadingState(adapter, holder.loadingView, false);
    }
}
