/*
 * Loads the camera menu and uploads pictures, handing each asynchronous result to a
 * CameraMenuListener through a fresh MenuLoadCallback or UploadCallback that points back at this
 * presenter. It also keeps a per-user usage history of menu item ids in PrefsStore as a JSON
 * string array, newest first and capped at 10. addHistory records one use, getSearchHistory reads
 * the list, and saveHistory overwrites it with the pruned list that MenuLoadCallback builds. Apart
 * from getView, the constructor and methods defer to the static interceptor first and run their
 * own body only when it returns null or none is set.
 */
package app.camera.menu;

import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptable;
import com.baidu.titan.sdk.runtime.ClassClinitInterceptorStorage;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.ArrayList;
import java.util.Collections;

import app.scan.model.CameraMenuModel;
import app.scan.model.UploadPictureModel;
import scan.CameraMenuListener;
import stats2.ProtocolManager;
import app.util5.PrefsStore;

public class CameraMenuPresenter {

    /**
     * MenuLoadCallback treats a menu of this type as the history section, and fills it with copies
     * of the items whose ids are in the stored history.
     */
    public static int historyMenuType = 1001;
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public CameraMenuListener view;
    public CameraMenuModel menuRepository;
    public UploadPictureModel uploader;

    static {
        // At class load the interceptor storage may supply an interceptor, which becomes $ic for
        // the whole class; a set bit 0 in the result's flags also triggers the post-init call.
        ClassClinitInterceptable classClinitInterceptable = ClassClinitInterceptorStorage.$ic;
        if (classClinitInterceptable != null) {
            InterceptResult invokeClinit = classClinitInterceptable.invokeClinit(-2004735907, "Lz9/b;");
            if (invokeClinit != null) {
                Interceptable interceptable = invokeClinit.interceptor;
                if (interceptable != null) {
                    $ic = interceptable;
                }
                if ((invokeClinit.flags & 1) != 0) {
                    classClinitInterceptable.invokePostClinit(-2004735907, "Lz9/b;");
                }
            }
        }
    }

    public CameraMenuPresenter(CameraMenuListener view) {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            newInitContext.initArgs = new Object[]{view};
            interceptable.invokeUnInit(65537, newInitContext);
            int flag = newInitContext.flag;
            // With bit 0 set, the interceptor builds the object, so view and both models stay
            // null.
            if ((flag & 1) != 0) {
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65537, newInitContext);
                return;
            }
        }
        this.view = view;
        menuRepository = new CameraMenuModel();
        uploader = new UploadPictureModel();
    }

    /**
     * The callbacks use this static accessor to read the current view, which may be null; it
     * throws on a null presenter.
     */
    public static CameraMenuListener getView(CameraMenuPresenter presenter) {
        return presenter.view;
    }

    public void loadMenu(String app_id) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, app_id) == null) {
            // The callback reports to the view through onCameraMenuResult, where a null argument
            // means failure.
            menuRepository.loadCameraMenu(app_id, new MenuLoadCallback(this));
        }
    }

    public void uploadImage(String path) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048577, this, path) == null) {
            uploader.uploadPicture(path, new UploadCallback(this));
        }
    }

    public static String getHistoryKey() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65539, null)) != null) {
            return (String) invokeV.objValue;
        }
        // Prefixing the login uid keeps one history per user; for example, uid 42 gives
        // "42_function_usage_history". If reading the uid throws, all such users share the
        // unprefixed key.
        try {
            return ProtocolManager.getInstance().getLoginProvider().getUid() + "_function_usage_history";
        } catch (Exception e) {
            return "function_usage_history";
        }
    }

    public static ArrayList<String> getSearchHistory() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        if (interceptable != null && (invokeV = interceptable.invokeV(65540, null)) != null) {
            return (ArrayList) invokeV.objValue;
        }
        // Starts as an empty list, so a missing value or a parse failure returns an empty list
        // rather than null.
        ArrayList<String> result = new ArrayList<>();
        String saveHistory =
                PrefsStore.getInstance().getString(getHistoryKey(), null);//获取本地历史
        try {
            if (!TextUtils.isEmpty(saveHistory)) {
                result = (ArrayList<String>) JSON.parseArray(saveHistory, String.class);
            }
        } catch (Exception e) {
        }
        return result;
    }

    public static void saveHistory(ArrayList<CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean> itemList) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65541, null, itemList) == null) {
            // A null or empty list returns without writing and leaves the stored history as it
            // was, so this method cannot clear it.
            if (itemList != null && !itemList.isEmpty()) {
                ArrayList<String> idList = new ArrayList<>();
                for (CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean itemBean : itemList) {
                    idList.add(itemBean.id); //添加一个item
                }
                try {
                    // Keeps only the first 10 ids in their given order; for example, 12 items keep
                    // indices 0 to 9.
                    if (idList.size() > 10) {
                        idList.subList(10, idList.size()).clear();
                    }

                    String historyList = JSON.toJSONString(idList);
                    PrefsStore.getInstance().commitString(getHistoryKey(), historyList);
                } catch (Exception e) {
                }
            }
        }
    }

    public static void addHistory(String item) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(65542, null, item) == null) {
            ArrayList<String> result = new ArrayList<>();
            String saveHistory =
                    PrefsStore.getInstance().getString(getHistoryKey(), null);//获取本地历史
            try {
                if (!TextUtils.isEmpty(saveHistory)) {
                    result = (ArrayList<String>) JSON.parseArray(saveHistory, String.class);
                }

                // Removing every equal entry before inserting at index 0 moves a reused id to the
                // front instead of duplicating it: stored ["a","b","c"] plus "b" becomes
                // ["b","a","c"].
                result.removeAll(Collections.singletonList(item)); //去重
                result.add(0, item); //添加一个item
                // Trimming after the insert drops the oldest entries, so an 11th distinct id
                // pushes out the last one.
                if (result.size() > 10) {
                    result.subList(10, result.size()).clear();
                }

                String historyList = JSON.toJSONString(result);
                PrefsStore.getInstance().commitString(getHistoryKey(), historyList);
            } catch (Exception e) {
            }
        }
    }

}
