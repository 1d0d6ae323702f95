/*
 * Routes forum actions through the ResultRouter contract. routeWithParams sends a moment either to
 * the publish page or to the theme manager's router. routeToHandler hands a URL and the caller's
 * callback to a new image uploader. getFragment builds the forum home tab page. The three methods
 * share no state.
 */
package app.forum;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.fragment.app.Fragment;

import app.account.ServiceRegistry;
import app.community.ResultRouter;
import app.config3.ApiConfig;
import com.baidu.chengpian.uniformcomponent.utils.ActivityUtil;
import com.baidu.cpgc.tab.activity.PublishActivity;
import com.baidu.cpgc.tab.view.CpGcTabFragment;

import stats2.ResultCallback;

import upload2.ImageUploader;

import java.util.HashMap;

/**
 * 论坛fragment入口
 */
public class ForumEntryRouter implements ResultRouter {

    @Override
    public void routeWithParams(Activity activity, HashMap<String, String> params) {
        // With a null activity or null params the call returns without opening anything.
        if (activity == null || params == null) {
            return;
        }
        // Only momentType picks the branch; the image and video values are read just for the
        // per-type checks below.
        String momentType = params.get("momentType");
        String imgUrl = params.get("imageUrl");
        String imgPath = params.get("imagePath");
        String videoUrl = params.get("playUrl");
        String docId = params.get("docId");
        // Other moment types open the publish page, the rest go to the shared router
        if (!TextUtils.isEmpty(momentType) && !"0".equals(momentType)
                && !"5".equals(momentType) && !"6".equals(momentType)
                && !"7".equals(momentType) && !"8".equals(momentType)) {
            // Type "2" needs a video URL plus an image given as a URL or a local path; e.g. empty
            // imageUrl, set imagePath and set playUrl opens the page, but missing playUrl returns
            // silently.
            if ("2".equals(momentType)) {
                if ((TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(imgPath)) || TextUtils.isEmpty(videoUrl)) {
                    return;
                }
            }
            // Type "3" needs only an image, as URL or path; with neither, nothing opens.
            if ("3".equals(momentType)) {
                if (TextUtils.isEmpty(imgUrl) && TextUtils.isEmpty(imgPath)) {
                    return;
                }
            }
            Intent intent = new Intent(activity, PublishActivity.class);
            // Every entry in params is copied into the intent extras for the publish page; numbers
            // such as momentType go in as int extras, the form the page reads.
            ActivityUtil.putMapExtras(intent, params);
            activity.startActivity(intent);
        } else {
            // An empty type, "0", "5", "6", "7" and "8" all land here with params passed on
            // unchanged.
            ServiceRegistry.getInstance().getThemeManager().routeWithParams(activity, params);
        }
    }

    @Override
    public void routeToHandler(String url, ResultCallback callback) {
        // Each call makes its own uploader, and the outcome reaches the caller only through
        // callback.
        ImageUploader uploader = new ImageUploader();
        uploader.upload(url, callback);
    }

    @Override
    public Fragment getFragment() {
        Bundle bundle = new Bundle();
        // The page URL is the configured host followed by the forum home path; this bundle is what
        // the tab fragment is created from.
        bundle.putString("url", ApiConfig.ApiEndpoints.appcpHost + "naflowerv2/browse/forumhome");
        bundle.putBoolean("naviHidden", true);
        bundle.putBoolean("isImmerseBar", true);
        bundle.putBoolean("isSanPage", true);
        return CpGcTabFragment.newInstance(bundle);
    }

}
