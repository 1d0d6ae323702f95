/*
 * Handles the function menu HTTP response. A parsed body with status code 0 and a non-empty menu
 * list goes to the view. A transport failure, a bad or empty body, or a parse exception instead
 * falls back to the presenter's bundled asset config.
 */
package app.h5;

import app.download.StatusCallback;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.h5module.model.bean.DocEditCenterFuncMenuEntity;

public class FuncMenuCallback extends StatusCallback {
    private final FuncMenuPresenter presenter;

    public FuncMenuCallback(FuncMenuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int httpCode, String response) {
        super.onFailure(httpCode, response);
        presenter.parseFuncMenu();
    }

    @Override
    public void onSuccess(int httpCode, String response) {
        try {
            DocEditCenterFuncMenuEntity entity = JSON.parseObject(response, DocEditCenterFuncMenuEntity.class);
            if (entity != null && entity.status != null && entity.status.code == 0
                    && entity.data != null
                    && entity.data.menuList != null
                    && entity.data.menuList.size() > 0) {
                // With a null view the valid server list is dropped, and no fallback runs.
                if (FuncMenuPresenter.getView(presenter) != null) {
                    FuncMenuPresenter.getView(presenter).refreshTagData(entity.data.menuList);
                }
            } else {
                presenter.parseFuncMenu();
            }
        } catch (Exception e) {
            e.printStackTrace();
            presenter.parseFuncMenu();
        }
    }
}
