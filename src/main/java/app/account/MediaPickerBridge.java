/*
 * Declares the picker operations an implementation supplies, for either an Activity or a Fragment,
 * each taking a request code. The H5 defaults at the end forward to them with the arguments in the
 * same order, so each argument takes the meaning of the target parameter in its position.
 */
package app.account;

import android.app.Activity;

import androidx.fragment.app.Fragment;

import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;

public interface MediaPickerBridge {
    void openPicker(Activity activity, int requestCode);

    void openPickerWithConfig(Activity activity, int requestCode, int maxCount, SelectorConfig config);

    void pickFile(Activity activity, int requestCode, String params, String sign);

    void pickFragmentWithConfig(Fragment fragment, int requestCode, int maxCount, SelectorConfig config);

    void pickFromFragment(Fragment fragment, int requestCode, SelectorConfig config);

    void pickSingle(Activity activity, int requestCode, String url);

    void pickWithConfig(Activity activity, int requestCode, SelectorConfig config);

    void pickWithOptions(Activity activity, int requestCode, int maxCount, String type, boolean thumb, boolean docId, String url, int max, boolean size, boolean width);

    void pickWithPath(Activity activity, int requestCode, String url, String url2);

    void pickFragmentOptions(Fragment fragment, int requestCode, int maxCount, String seqId, boolean url, boolean docId, String url2, int height, boolean maxHeight, boolean docIds);

    // The forms the H5 pages call.
    default void startPage(Activity activity, int requestCode, String url) { pickSingle(activity, requestCode, url); }
    /**
     * url and url2 arrive in pickFile's params and sign positions.
     */
    default void startPreview(Activity activity, int requestCode, String url, String url2) { pickFile(activity, requestCode, url, url2); }
    default void selectPicture(Activity activity, int requestCode, int maxCount, String type, boolean thumb, boolean docId, String url, int max, boolean size, boolean width) { pickWithOptions(activity, requestCode, maxCount, type, thumb, docId, url, max, size, width); }
    /**
     * tabIndex is passed in openPickerWithConfig's maxCount position, so the implementation reads
     * it as that argument.
     */
    default void openMediaSelector(Activity activity, int requestCode, int tabIndex, SelectorConfig config) { openPickerWithConfig(activity, requestCode, tabIndex, config); }
    /**
     * bizName becomes pickWithPath's url and pageSource its url2.
     */
    default void openPromptPage(Activity activity, int requestCode, String bizName, String pageSource) { pickWithPath(activity, requestCode, bizName, pageSource); }
}
