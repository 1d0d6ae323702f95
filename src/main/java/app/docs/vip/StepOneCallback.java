/*
 * Records the first of two delete requests in slot 0 of a results array shared with
 * StepTwoCallback (1 success, 2 error) and passes docs, folders and the array to the presenter.
 */
package app.docs.vip;

import app.base.AiCheckBase;

import java.util.List;

/**
 * 记录第一个删除请求的结果，并交给presenter汇总处理
 */
public class StepOneCallback extends AiCheckBase {
    public final DocListPresenter presenter;
    public final int[] results;
    public final List docs;
    public final List folders;

    public StepOneCallback(DocListPresenter presenter, int[] results, List docs, List folders) {
        this.presenter = presenter;
        this.results = results;
        this.docs = docs;
        this.folders = folders;
    }

    @Override
    public void onError(int code, Object error) {
        results[0] = 2; // 标记第一个请求失败
        // The presenter is called after each step's result, not once after both.
        DocListPresenter.callHandleDeleteResult(presenter, docs, folders, results);
    }

    @Override
    public void onSuccess(int code, Object data) {
        results[0] = 1; // 标记第一个请求成功
        DocListPresenter.callHandleDeleteResult(presenter, docs, folders, results);
    }
}
