package app.community;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.uniformbusinesscomponent.model.CommunityMixItemEntity;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.cpcommunity.comment.activity.CommunityPlainTextDetailActivity;
import com.baidu.cpcommunity.publish.activity.CpPublishActivity;
import com.baidu.cpcommunity.tab.fragment.CpCommunityTabFragment;

import java.util.HashMap;
import java.util.List;

import app.account.ServiceRegistry;
import app.community.cache.CommunityCache;
import app.download.StatusCallback;
import app.httpclient.HttpClientManager2;

/**
 * Entry of the community module: its tab fragment, its post pages and its publish page.
 */
public class CommunityEntryRouter implements CommunityActions {

    /** Opens the post nid (thread unknown) on its detail page. */
    @Override
    public void openShare(Activity activity, String nid, String from) {
        if (activity == null || TextUtils.isEmpty(nid)) {
            return;
        }
        CommunityPlainTextDetailActivity.start(activity, nid, null, from);
    }

    /** Opens one feed item: its own scheme when it has one, otherwise its detail page. */
    @Override
    public void openItem(Activity activity, CommunityMixItemEntity entity, String fromTag) {
        if (activity == null || entity == null) {
            return;
        }
        if (!TextUtils.isEmpty(entity.scheme)) {
            ServiceRegistry.getInstance().getShelfManager().openUrl(activity, entity.scheme);
            return;
        }
        // The detail page reads the cached entity, so it shows at once while the post loads.
        CommunityCache.getInstance().setCachedEntity(entity);
        CommunityPlainTextDetailActivity.start(activity, entity.nid, entity.threadId, fromTag);
    }

    /** Opens the item at pos of the list; a pos outside the list opens nothing. */
    @Override
    public void openItemList(Activity activity, List<CommunityMixItemEntity> list, int pos, String docId, String fromTag,
                             int pn, String source) {
        if (list == null || pos < 0 || pos >= list.size()) {
            return;
        }
        openItem(activity, list.get(pos), source);
    }

    /** Opens the post nid of thread threadId on its detail page. */
    @Override
    public void openUrl(Activity activity, String nid, String threadId, String fromTag) {
        if (activity == null) {
            return;
        }
        CommunityPlainTextDetailActivity.start(activity, nid, threadId, fromTag);
    }

    /** Posts params as the body to url; the response text, or null on failure, goes to callback. */
    @Override
    public void requestWithCallback(Activity activity, String url, String params, final Callback2 callback) {
        HttpClientManager2.getInstance().postRawBody(url, params, new StatusCallback() {
            @Override
            public void onSuccess(int code, String result) {
                if (callback != null) {
                    callback.onResult(result);
                }
            }

            @Override
            public void onFailure(int code, String result) {
                super.onFailure(code, result);
                if (callback != null) {
                    callback.onResult(null);
                }
            }
        });
    }

    @Override
    public Fragment getFragment() {
        return CpCommunityTabFragment.newInstance();
    }

    /** Opens the community publish page with every route param as an extra (numbers as int extras, as the page reads them). */
    @Override
    public void openWithParams(Activity activity, HashMap<String, String> params) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, CpPublishActivity.class);
        if (params != null) {
            ActivityUtil.putMapExtras(intent, params);
        }
        activity.startActivity(intent);
    }
}
