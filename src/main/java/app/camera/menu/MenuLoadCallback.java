/*
 * Turns a loaded camera menu into what the view shows, filling the history section from the stored
 * usage history. On success it indexes every item with a non-empty id by that id. It then rebuilds
 * the history menu from the stored ids that still exist, writes the pruned id list back when some
 * no longer match, and drops the history menu when none remain. Any error, and any result that is
 * not a CameraMenuListBean.Data with a non-empty menu list, reaches the view as a null result.
 */
package app.camera.menu;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import stats2.ResultCallback;

public class MenuLoadCallback extends ResultCallback {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    public CameraMenuPresenter presenter;

    public MenuLoadCallback(CameraMenuPresenter presenter) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{presenter};
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.presenter = presenter;
    }

    @Override
    public void onError(int statusCode, Object errorResponse) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048576, this, statusCode, errorResponse) == null) {
            // The base class handles the error first; the view then gets null, the same signal
            // used for unusable data.
            super.onError(statusCode, errorResponse);
            if (CameraMenuPresenter.getView(presenter) != null) {
                CameraMenuPresenter.getView(presenter).onCameraMenuResult(null);
            }
        }
    }

    @Override
    public void onSuccess(int statusCode, Object data) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeIL(1048577, this, statusCode, data) == null) {
            // Needs a live view and data of the expected type; otherwise control falls through to
            // the null result at the end.
            if (CameraMenuPresenter.getView(presenter) != null && data != null && data instanceof CameraMenuListBean.Data) {
                CameraMenuListBean.Data dataBean = (CameraMenuListBean.Data) data;
                ArrayList<CameraMenuListBean.Data.CameraMenuBean> menuList = dataBean.menuList;
                if (menuList != null && menuList.size() > 0) {
                    menuList = dataBean.menuList;

                    Map<String, CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> menuMap = new HashMap<>();
                    // Stays -1 when no menu has the history type, which skips the history rebuild.
                    int historyIndex = -1;
                    for (CameraMenuListBean.Data.CameraMenuBean menuBean : menuList) {
                        if (menuBean.type == CameraMenuPresenter.historyMenuType) {//发现历史列表
                            // Each history-type menu overwrites the index, so when there are
                            // several, the last one found is the one filled.
                            historyIndex = menuList.indexOf(menuBean);
                        }
                        if (menuBean.itemList != null && menuBean.itemList.size() > 0) {
                            for (CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean itemBean : menuBean.itemList) {
                                // Items without an id stay out of the map and so never appear in
                                // history; each kept item is tagged with its parent's name, prompt
                                // text and type.
                                if (!TextUtils.isEmpty(itemBean.id)) {
                                    itemBean.parentName = menuBean.name;
                                    itemBean.parentPromptText = menuBean.promptText;
                                    itemBean.parentType = menuBean.type;
                                    // An equal id in a later menu replaces the earlier entry in
                                    // the map.
                                    menuMap.put(itemBean.id, itemBean);
                                }
                            }
                        }
                    }
                    if (historyIndex >= 0) {
                        boolean hasRemove = false;
                        // getSearchHistory returns a newly parsed list, so removing from it only
                        // prunes this local copy until saveHistory writes it.
                        Iterator<String> iterator = CameraMenuPresenter.getSearchHistory().iterator();
                        ArrayList<CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> historyList = new ArrayList<>();
                        while (iterator.hasNext()) {
                            String history = iterator.next();
                            CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean itemBean = menuMap.get(history);
                            if (itemBean == null) {
                                hasRemove = true;
                                iterator.remove();
                            } else {
                                // The JSON round trip makes a separate object, so setting select
                                // on the history entry leaves the same item in its own menu
                                // untouched.
                                CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean item = JSON.parseObject(JSON.toJSONString(itemBean), CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean.class);
                                item.select = false;
                                historyList.add(item);
                            }
                        }
                        if (historyList.size() > 0) {
                            CameraMenuListBean.Data.CameraMenuBean historyBean = menuList.get(historyIndex);
                            // The first, most recent entry starts selected and the rest are
                            // cleared. For example, stored ["a","x","b"] with no item "x" gives
                            // entries a and b, with a selected, and ["a","b"] is saved back.
                            historyList.get(0).select = true;
                            historyBean.itemList = historyList;
                            if (hasRemove) {
                                CameraMenuPresenter.saveHistory(historyList);
                            }
                        } else {
                            // With no surviving entries, the history section is removed from the
                            // list the view receives.
                            menuList.remove(historyIndex);
                        }
                    }
                    if (CameraMenuPresenter.getView(presenter) != null) {
                        CameraMenuPresenter.getView(presenter).onCameraMenuResult(dataBean);
                    }
                    // Returning here skips the null result below, which is reached only for a
                    // missing view, wrong data type or empty menu list.
                    return;
                }

            }
            if (CameraMenuPresenter.getView(presenter) != null) {
                CameraMenuPresenter.getView(presenter).onCameraMenuResult(null);
            }
        }
    }
}
