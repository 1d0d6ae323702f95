/*
 * Declares the community actions a host implements: sharing, opening an item or a list of items,
 * opening urls and parameter routes, requests answered through Callback2, and supplying a
 * Fragment. The default methods are alternate forms built on these. Each of them forwards to a
 * declared method, except the tag dialog, which turns a JSON string into tag entities and turns
 * the chosen tags back into JSON.
 */
package app.community;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;

import java.util.HashMap;
import java.util.List;

public interface CommunityActions {
    void openShare(Activity activity, String title, String url);

    void openItem(Activity activity, CommunityMixItemEntity communityMixItemEntity, String fromTag);

    void openItemList(Activity activity, List<CommunityMixItemEntity> list, int pos, String doc_id, String fromTag, int pn, String source);

    void openUrl(Activity activity, String url, String title, String fromTag);

    void requestWithCallback(Activity activity, String url, String params, Callback2 callback);

    Fragment getFragment();

    void openWithParams(Activity activity, HashMap<String, String> params);

    /**
     * Single-method callback that carries a response string back to the caller, as used by
     * requestWithCallback and the tag dialog.
     */
    interface Callback2 {
        void onResult(String response);
    }

    // The forms the H5 pages call.
    /** The tag picker; the confirmed tags go back as a JSON list. */
    default void showTagDialog(Activity activity, String selectedTags, String from, Callback2 callback) {
        // selectedTags is parsed with fastjson as a JSON array of TagEntity objects. The tags the
        // dialog hands back are serialized again to a JSON string before they reach
        // callback.onResult.
        new com.baidu.cpcommunity.publish.dialog.H5TagDialog(activity, from,
                com.alibaba.fastjson.JSON.parseArray(selectedTags, com.baidu.cpcommunity.publish.entity.TagListEntity.TagEntity.class),
                tags -> callback.onResult(com.alibaba.fastjson.JSON.toJSONString(tags))).show();
    }
    /**
     * Behaves exactly as showTagDialog, to which it forwards every argument unchanged.
     */
    default void showTagSelector(Activity activity, String selectedTags, String from, Callback2 callback) { showTagDialog(activity, selectedTags, from, callback); }
    /**
     * Just another name for openWithParams, which receives the same activity and map.
     */
    default void routeWithParams(Activity activity, HashMap<String, String> params) { openWithParams(activity, params); }
    /** Opens the plain text detail page of post nId in thread threadId. */
    default void openPureTextDetail(Activity activity, String nId, String threadId, String from) { openUrl(activity, nId, threadId, from); }
}
