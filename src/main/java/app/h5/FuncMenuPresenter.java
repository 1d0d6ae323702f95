/*
 * Loads the function menu for the document editing center: requestFuncMenu sends a GET, and its
 * callback either shows the server menu or calls parseFuncMenu. parseFuncMenu reads a bundled
 * asset file and parses it with the same checks as the server response. When a view is set, it
 * passes null to the view if the asset is missing, empty, invalid or has no menu entries.
 */
package app.h5;

import android.text.TextUtils;

import app.ai.api.AiMenuRequest;
import app.httpclient.HttpClientManager2;
import stats2.ProtocolManager;
import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.util.IOUtils;
import com.baidu.chengpian.h5module.model.bean.DocEditCenterFuncMenuEntity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;

import java.io.InputStream;
import java.util.List;

public class FuncMenuPresenter {

    public FuncMenuView view;

    public FuncMenuPresenter(FuncMenuView view) {
        this.view = view;
    }

    public static FuncMenuView getView(FuncMenuPresenter presenter) {
        return presenter.view;
    }

    /**
     * Receives the menu entries to display, or null when neither the server nor the bundled file
     * provided any.
     */
    public interface FuncMenuView {
        void refreshTagData(List<DocEditCenterFuncMenuEntity.DataBean.MenuListBean> data);
    }

    public void requestFuncMenu() {
        // 1.获得文档编辑中心二级页入口级配置数据
        System.currentTimeMillis();
        AiMenuRequest request = new AiMenuRequest();
        HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.getParams(), new FuncMenuCallback(this));
    }

    /**
     * Returns an empty string when the asset can't be opened or read, because the exception is
     * swallowed; the stream is closed in finally either way.
     */
    public String readFuncMenuConfig() {
        String json = "";
        InputStream inputStream = null;
        try {
            inputStream = ProtocolManager.getInstance().getHostProvider().getContext().getAssets().open("doc_edit_center_func_view_new_data.cfg");
            json = FileUtil.readStreamToString(inputStream);
        } catch (Exception e) {
        } finally {
            IOUtils.close(inputStream);
        }
        return json;
    }

    public void parseFuncMenu() {
        try {
            String resp = readFuncMenuConfig();
            // An empty string here covers both a missing asset and an empty file.
            if (TextUtils.isEmpty(resp)) {
                // 本地配置文件也为空，直接返回null
                if (view != null) {
                    view.refreshTagData(null);
                }
                return;
            }
            DocEditCenterFuncMenuEntity entity = JSON.parseObject(resp, DocEditCenterFuncMenuEntity.class);
            // Same acceptance rule as the server response in FuncMenuCallback, so both sources
            // pass the view the same kind of data.
            if (entity != null && entity.status != null
                    && entity.status.code == 0
                    && entity.data != null
                    && entity.data.menuList != null
                    && entity.data.menuList.size() > 0) {
                if (view != null) {
                    view.refreshTagData(entity.data.menuList);
                }
            } else {
                if (view != null) {
                    view.refreshTagData(null);
                }
            }
        } catch (Exception e) {
            // JSON parse errors also end here, so the view still gets null rather than no call.
            e.printStackTrace();
            if (view != null) {
                view.refreshTagData(null);
            }
        }
    }

}
