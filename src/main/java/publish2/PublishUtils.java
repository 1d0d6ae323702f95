/*
 * Stateless static helpers for publishing: reading image dimensions without decoding pixels,
 * showing and hiding the soft keyboard, and opening an image preview through the settings manager
 * taken from the service registry.
 */
package publish2;

import android.app.Activity;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import app.account.ServiceRegistry;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.List;

public class PublishUtils {
    /**
     * Returns the width at index 0 and the height at index 1, exactly as the bounds-only decode
     * reports them in outWidth and outHeight.
     */
    public static int[] getImageSize(String path) {
        int[] imageSize = new int[2];
        BitmapFactory.Options options = new BitmapFactory.Options();
        // Decode only the bounds, not the pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        imageSize[0] = options.outWidth;
        imageSize[1] = options.outHeight;
        return imageSize;
    }

    /**
     * Hides the keyboard tied to the view's window token; HIDE_NOT_ALWAYS leaves up a keyboard
     * that was opened with SHOW_FORCED.
     */
    public static void hideKeyboard(Activity activity, View view) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * Does nothing if either argument is null or the input method service is unavailable.
     */
    public static void showKeyboard(Activity activity, View view) {
        if (activity != null && view != null) {
            InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(
                    Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(view, 0);
            }
        }
    }

    /**
     * Returns without action for a null or empty list; otherwise it builds the preview options
     * from the source tag, the unchecked index, the two flags and disabled download, then copies
     * every path in order into imgList.
     */
    public static void openPreview(Activity activity, List<String> imgList, int index,
                                   boolean showIndex, boolean skipMemoryCache) {
        if (imgList == null || imgList.size() == 0) {
            return;
        }
        JSONObject options = new JSONObject();
        options.put("from", "PublishActivity");
        options.put("index", index);
        options.put("showDownload", false);
        options.put("showIndex", showIndex);
        options.put("skipMemoryCache", skipMemoryCache);
        JSONArray jsonArray = new JSONArray();
        for (String item : imgList) {
            jsonArray.add(item);
        }
        options.put("imgList", jsonArray);
        ServiceRegistry.getInstance().getSettingsManager().previewImages(activity, options);
    }
}
