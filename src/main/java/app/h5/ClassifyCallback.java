/*
 * Reads the synced scene config for the search operation entry and feeds two separate parts of the
 * search page. The android_goods block becomes a find-product item with paired titles and routers,
 * and the Android block becomes the classify plate. Each part has its own try block, so an error
 * in the first still lets the second run. The plate is cleared with null when its block is
 * missing, switched off or unreadable, and also when the request fails.
 */
package app.h5;

import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.model.bean.SearchItem;
import com.baidu.chengpian.uniformcomponent.utils.SceneDataParser;

import app.download.StatusCallback;

import java.util.ArrayList;
import java.util.List;

public class ClassifyCallback extends StatusCallback {
    public final SearchPresenter presenter;

    public ClassifyCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onFailure(int code, String data) {
        SearchPresenter.getView(presenter).updateSearchClassifyPlate(null);
    }

    @Override
    public void onSuccess(int code, String result) {
        try {
            // Both blocks come from the scene key that loadClassifyPlate requests, and a block is
            // enabled only when its switch field is the string "1".
            JSONObject jsonObject = SceneDataParser.extractSceneJson(result, "cpAppHomeSearchOperationEntranceCfg").getJSONObject("android_goods");
            if (jsonObject != null) {
                String switchStr = jsonObject.getString("switch");
                if ("1".equals(switchStr)) {
                    SearchItem classify = new SearchItem();
                    List<String> products = new ArrayList<>();
                    List<String> productRouters = new ArrayList<>();
                    String leftTitle = jsonObject.getString("leftTitle");
                    String leftRouter = jsonObject.getString("leftRouter");
                    String rightTitle = jsonObject.getString("rightTitle");
                    String rightRouter = jsonObject.getString("rightRouter");
                    // A side is kept only when both its title and its router are non-empty, which
                    // keeps products and productRouters index-aligned; for example, an empty
                    // rightRouter leaves exactly one entry in each list.
                    if (!TextUtils.isEmpty(leftTitle) && !TextUtils.isEmpty(leftRouter)) {
                        products.add(leftTitle);
                        productRouters.add(leftRouter);
                    }
                    if (!TextUtils.isEmpty(rightTitle) && !TextUtils.isEmpty(rightRouter)) {
                        products.add(rightTitle);
                        productRouters.add(rightRouter);
                    }
                    // The find-product item is shown, and its show event sent, only when at least
                    // one complete pair exists; with no pair, updateFindProduct is not called and
                    // the view is left as it was.
                    if (products.size() > 0 && productRouters.size() > 0 && products.size() == productRouters.size()) {
                        classify.products = products;
                        classify.productRouters = productRouters;
                        SearchPresenter.getView(presenter).updateFindProduct(classify);
                        BdStatisticsService.getInstance().sendEvent("find_product_show", "act_id", 6220);
                    }
                }
            }
        } catch (Exception e) {
            // Unlike the no-pair case, an exception clears the find-product entry explicitly with
            // null.
            SearchPresenter.getView(presenter).updateFindProduct(null);
            e.printStackTrace();
        }

        try {
            // The raw result is parsed a second time here, so this block does not depend on the
            // first block succeeding.
            JSONObject jsonObject = SceneDataParser.extractSceneJson(result, "cpAppHomeSearchOperationEntranceCfg").getJSONObject("Android");
            if (jsonObject != null) {
                String switchStr = jsonObject.getString("switch");
                if ("1".equals(switchStr)) {
                    // Every field is copied as-is, so keys absent from the block leave null
                    // strings in the item.
                    SearchItem classify = new SearchItem();
                    classify.mCid = jsonObject.getString("cid");
                    classify.mIconUrl = jsonObject.getString("iconUrl");
                    classify.mTitle = jsonObject.getString("title");
                    classify.mSubTitle = jsonObject.getString("subTitle");
                    classify.mIsContainLabel = jsonObject.getString("hasTab");
                    classify.mPlateType = jsonObject.getString("plateType");
                    classify.mDisplayType = jsonObject.getString("displayType");
                    classify.mSCid = jsonObject.getString("scid");
                    classify.mRouterUrl = jsonObject.getString("jumpRouter");
                    SearchPresenter.getView(presenter).updateSearchClassifyPlate(classify);
                } else {
                    SearchPresenter.getView(presenter).updateSearchClassifyPlate(null);
                }
            } else {
                SearchPresenter.getView(presenter).updateSearchClassifyPlate(null);
            }
        } catch (Exception e) {
            SearchPresenter.getView(presenter).updateSearchClassifyPlate(null);
            e.printStackTrace();
        }
    }
}
