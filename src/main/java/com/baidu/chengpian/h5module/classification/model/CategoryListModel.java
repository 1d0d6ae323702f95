package com.baidu.chengpian.h5module.classification.model;

import android.text.TextUtils;

import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;
import app.ppt.request.PidParams;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.h5module.classification.model.bean.WenkuCategoryItem;
import com.baidu.chengpian.uniformcomponent.exception.WKError;
import com.baidu.chengpian.uniformcomponent.model.WenkuItemList;

/**
 * Loads the sub-categories of a category from the class list interface. The answer's "data" holds
 * the categories, either as an array or as an object whose first array value is the list.
 */
public class CategoryListModel {

    public interface OnCategoryListLoadListener {
        void onCategoryListLoaded(WenkuItemList itemList);

        void onCategoryListLoadFailed(WKError.WenkuError error);
    }

    private final OnCategoryListLoadListener listener;

    public CategoryListModel(OnCategoryListLoadListener listener) {
        this.listener = listener;
    }

    public void loadCategoryList(String categoryId) {
        loadCategoryListWithParam(categoryId, null);
    }

    /**
     * The second level, when given, is the parent asked for; otherwise the first level is.
     */
    public void loadCategoryListWithParam(String firstLevel, String secondLevel) {
        final String parentId = !TextUtils.isEmpty(secondLevel) ? secondLevel : firstLevel;
        PidParams params = new PidParams(null);
        params.setPid(parentId);
        HttpClientManager2.getInstance().getWithParams(params.getSource(), params.getParams(), new StatusCallback() {
            @Override
            public void onSuccess(int code, String result) {
                WenkuItemList list = parse(result, parentId);
                if (listener == null) {
                    return;
                }
                if (list != null) {
                    listener.onCategoryListLoaded(list);
                } else {
                    listener.onCategoryListLoadFailed(null);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                if (listener != null) {
                    listener.onCategoryListLoadFailed(null);
                }
            }
        });
    }

    /** Null when the answer can't be read. */
    static WenkuItemList parse(String result, String parentId) {
        try {
            JSONObject root = JSON.parseObject(result);
            if (root == null) {
                return null;
            }
            Object data = root.get("data");
            JSONArray array = null;
            if (data instanceof JSONArray) {
                array = (JSONArray) data;
            } else if (data instanceof JSONObject) {
                for (Object value : ((JSONObject) data).values()) {
                    if (value instanceof JSONArray) {
                        array = (JSONArray) value;
                        break;
                    }
                }
            }
            WenkuItemList list = new WenkuItemList();
            if (array != null) {
                for (int i = 0; i < array.size(); i++) {
                    JSONObject object = array.getJSONObject(i);
                    if (object == null) {
                        continue;
                    }
                    WenkuCategoryItem item = object.toJavaObject(WenkuCategoryItem.class);
                    if (TextUtils.isEmpty(item.mCParentId)) {
                        item.mCParentId = parentId == null ? "" : parentId;
                    }
                    list.addItem(item);
                }
            }
            list.setTotalNum(list.getCurrentSize());
            return list;
        } catch (Exception e) {
            return null;
        }
    }
}
