/*
 * Records the second delete request in slot 1 of the results array shared with StepOneCallback (1
 * success, 2 error) and hands docs, folders and the array to the presenter.
 */
package app.docs.vip;

import app.base.AiCheckBase;

import java.util.List;

/**
 * 记录第二个删除请求的结果，并交给presenter汇总处理
 */
public class StepTwoCallback extends AiCheckBase {
    public final DocListPresenter presenter;
    public final int[] results;
    public final List docs;
    public final List folders;

    public StepTwoCallback(DocListPresenter presenter, int[] results, List docs, List folders) {
        this.presenter = presenter;
        this.results = results;
        this.docs = docs;
        this.folders = folders;
    }

    @Override
    public void onError(int code, Object error) {
        results[1] = 2; // 标记第二个请求失败
        // Both callbacks report, so the first to finish reaches the presenter before the other
        // slot is written.
        DocListPresenter.callHandleDeleteResult(presenter, this.docs, this.folders, results);
    }

    @Override
    public void onSuccess(int code, Object data) {
        results[1] = 1; // 标记第二个请求成功
        DocListPresenter.callHandleDeleteResult(presenter, this.docs, this.folders, results);
    }

}
