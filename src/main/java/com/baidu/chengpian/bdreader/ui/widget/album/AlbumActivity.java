/*
 * Shows a swipeable full-screen album of images described by a JSON string from the launching
 * intent, with a caption panel, a position indicator and a button that saves the current image to
 * the gallery. onCreate parses the intent data into items and titles before the base creation
 * runs. initViews then wires the pager, panel and button to the separate listener classes, which
 * call back into the activity through its static accessor methods. Pager positions run one ahead
 * of item indices, so position 1 shows item 0. Saving runs in SaveImageTask off the main thread,
 * and sensor-driven rotation is switched on in onResume and off in onPause.
 */
package com.baidu.chengpian.bdreader.ui.widget.album;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.os.Bundle;
import android.provider.Settings;
import android.view.OrientationEventListener;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.viewpager.widget.ViewPager;

import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.bdreader.ui.widget.album.widget.AlbumImage;
import com.baidu.chengpian.bdreader.ui.widget.album.widget.AlbumPager;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.exception.NoEnoughMemoryException;
import com.baidu.chengpian.uniformcomponent.exception.SDCardNotMountedException;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.StorageUtils2;
import com.baidu.chengpian.uniformcomponent.utils.Logger;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;


import ReaderServices.PreferenceHelper;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

public class AlbumActivity extends BaseActivity {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public AlbumPager pager;
    public WKTextView indicatorView;
    public LinearLayout bottomLayout;
    public ImageButton downloadButton;
    /**
     * Parsed album entries. Stays null when the reader preference is off or the intent data fails
     * to parse, which is why setInfo and download check it.
     */
    public List<AlbumItem> items;
    /**
     * Source strings of items in the same order, handed to the pager adapter.
     */
    public List<String> titles;
    public ScrollView descriptionScroll;
    public WKTextView descriptionView;
    /**
     * Both listeners are created with the activity, so they already exist when initViews registers
     * them.
     */
    public View.OnClickListener clickListener = new ClickListener(this);
    public ViewPager.OnPageChangeListener pageListener = new PageListener(this);
    /**
     * Created in onCreate, enabled only in onResume and disabled in onPause.
     */
    public OrientationEventListener orientationListener;

    /**
     * Saves one bitmap to the gallery on a background thread and reports the outcome with toasts.
     * It extends the raw AsyncTask, so the framework calls the Object-typed overrides at the
     * bottom, and those forward to the typed methods.
     */
    private class SaveImageTask extends AsyncTask {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public Context context;
        public String fileName;

        public SaveImageTask(Context context, String sourceId) {
            super();
            // When an Interceptable hook is installed and sets the lowest bit of the init flag,
            // the hook runs the constructor body itself and the fields below are not assigned
            // here.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                newInitContext.initArgs = new Object[]{AlbumActivity.this, context, sourceId};
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
            this.context = context;
            try {
                // The file name depends only on the source string, so the same source always
                // produces the same name. getBytes uses the platform default charset.
                byte[] digest = MessageDigest.getInstance("MD5").digest(sourceId.getBytes());
                StringBuilder hex = new StringBuilder();
                for (byte value : digest) {
                    // Masking to 0..255 makes each byte exactly two hex digits, e.g. byte 0x0A
                    // gives "0a" and byte -1 gives "ff". The 16 digest bytes give 32 digits, so
                    // names are 13 + 32 + 5 = 50 characters long.
                    hex.append(String.format("%02x", value & 0xff));
                }
                this.fileName = "ExampleReader" + hex + ".jpeg";
            } catch (NoSuchAlgorithmException ex) {
                ex.printStackTrace();
            }
        }

        public Boolean doInBackground(Bitmap... params) {
            // A non-null result from the Interceptable hook, or a true answer from
            // MagiRain.interceptMethod, replaces the result computed below. The same pattern
            // guards every method in this file.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InterceptResult interceptResult = interceptable.invokeL(1048576, this, params);
                if (interceptResult != null) {
                    return (Boolean) interceptResult.objValue;
                }
            }
            if (!MagiRain.interceptMethod(this, new Object[]{params}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$SaveImageTask", "doInBackground", "Ljava/lang/Boolean;", "[Landroid/graphics/Bitmap;")) {
                // Only the first bitmap is saved, and download passes exactly one.
                Bitmap bitmap = params[0];
                try {
                    // Success means the gallery save returned a non-empty string; an empty or null
                    // result counts as failure.
                    return !android.text.TextUtils.isEmpty(StorageUtils2.saveBitmapToGallery(this.context, this.fileName, bitmap));
                } catch (SDCardNotMountedException ex) {
                    Logger.error("AlbumActivity", ex.getMessage());
                    // Storage errors publish a message for the main thread and then fall through
                    // to false, so the user sees this message followed by the failure toast from
                    // onPostExecute.
                    publishProgress(new String[]{AlbumActivity.this.getString(R.string.sdcard_not_found)});
                } catch (NoEnoughMemoryException ex) {
                    Logger.error("AlbumActivity", ex.getMessage());
                    publishProgress(new String[]{AlbumActivity.this.getString(R.string.sdcard_no_enough_memory)});
                }
                return Boolean.valueOf(false);
            }
            return (Boolean) MagiRain.doReturnElseIfBody();
        }

        /**
         * Runs on the main thread with the message published from doInBackground, and only the
         * first string is shown.
         */
        public void onProgressUpdate(String... progresses) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048578, this, progresses) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{progresses}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$SaveImageTask", "onProgressUpdate", "V", "[Ljava/lang/String;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                String msg = progresses[0];
                AlbumActivity.showProgressToast(AlbumActivity.this, msg);
            }
        }

        public void onPostExecute(Boolean result) {
            Interceptable interceptable = $ic;
            if (interceptable == null || interceptable.invokeL(1048577, this, result) == null) {
                if (MagiRain.interceptMethod(this, new Object[]{result}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$SaveImageTask", "onPostExecute", "V", "Ljava/lang/Boolean;")) {
                    MagiRain.doElseIfBody();
                    return;
                }
                if (result.booleanValue()) {
                    AlbumActivity.showSuccessToast(AlbumActivity.this, AlbumActivity.this.getString(R.string.yuedu_image_save_success));
                } else {
                    AlbumActivity.showFailureToast(AlbumActivity.this, AlbumActivity.this.getString(R.string.wenku_image_save_failed));
                }
            }
        }

        /**
         * The cast succeeds because download passes a Bitmap[] to execute; passing any other array
         * type would throw ClassCastException here.
         */
        @Override
        public Object doInBackground(Object[] params) {
            if (MagiRain.interceptMethod(this, new Object[]{params}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$SaveImageTask", "doInBackground", "Ljava/lang/Object;", "[Ljava/lang/Object;")) {
                return MagiRain.doReturnElseIfBody();
            }
            return doInBackground((Bitmap[]) params);
        }

        @Override
        public void onPostExecute(Object result) {
            if (MagiRain.interceptMethod(this, new Object[]{result}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$SaveImageTask", "onPostExecute", "V", "Ljava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            onPostExecute((Boolean) result);
        }

        /**
         * publishProgress is given a String[] in doInBackground, so this cast holds for those
         * messages.
         */
        @Override
        public void onProgressUpdate(Object[] progresses) {
            if (MagiRain.interceptMethod(this, new Object[]{progresses}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity$SaveImageTask", "onProgressUpdate", "V", "[Ljava/lang/Object;")) {
                MagiRain.doElseIfBody();
                return;
            }
            onProgressUpdate((String[]) progresses);
        }
    }

    /**
     * Has no work beyond the interception check; all state is set in onCreate and initViews.
     */
    public AlbumActivity() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeV(1048577, this);
            if (interceptResult != null) {
                return interceptResult.intValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "getLayoutResourceId", "I", "")) {
            return ((Integer) MagiRain.doReturnElseIfBody()).intValue();
        }
        // This layout must contain every view id looked up in initViews.
        return R.layout.activity_album;
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048578, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "initViews", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            this.downloadButton = (ImageButton) findViewById(R.id.ib_download);
            this.downloadButton.setOnClickListener(this.clickListener);
            this.descriptionScroll = (ScrollView) findViewById(R.id.scroll_description);
            this.descriptionView = (WKTextView) findViewById(R.id.tv_description);
            this.indicatorView = (WKTextView) findViewById(R.id.tv_indicator);
            // Must come after the scroll view and both text views are found, since setInfo writes
            // to all three. It fills the panel for item 0 before the pager exists.
            setInfo(0);
            this.bottomLayout = (LinearLayout) findViewById(R.id.ll_bottom);
            this.bottomLayout.setOnTouchListener(new TouchListener(this));
            this.pager = (AlbumPager) findViewById(R.id.viewpager);
            // A 16 dp gap between pages, converted to pixels for this screen's density.
            this.pager.setPageMargin(DensityUtils2.dipToPx(this, 16.0f));
            // The adapter receives the source strings, not the AlbumItem objects.
            this.pager.setAdapter(new AlbumAdapter(this, this.titles));
            // The page listener is set before setCurrentItem, so the jump to position 1 can report
            // its selection through it.
            this.pager.setOnPageChangeListener(this.pageListener);
            this.pager.setOnClickListener(this.clickListener);
            // Position 0 is the leading edge page that closes the album, so the first image sits
            // at position 1.
            this.pager.setCurrentItem(1);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048579, this, savedInstanceState) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{savedInstanceState}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "onCreate", "V", "Landroid/os/Bundle;")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Parsing happens before super.onCreate, so items and titles are already set when
            // anything the base creation triggers reads them.
            initDatas();
            super.onCreate(savedInstanceState);
            // Only created here; it starts reporting once onResume enables it.
            this.orientationListener = new OrientationListener(this, this, 3);
        }
    }

    @Override
    public void onPause() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048580, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "onPause", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onPause();
            // Stops sensor updates while the activity is not in the foreground.
            if (this.orientationListener != null) {
                this.orientationListener.disable();
            }
        }
    }

    @Override
    public void onResume() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048581, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "onResume", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            super.onResume();
            // Follows the sensor only when the system auto-rotate setting is on and the device can
            // report orientation. A missing setting reads as 0, which counts as off, and the
            // requested orientation then stays unchanged.
            if (Settings.System.getInt(getContentResolver(), "accelerometer_rotation", 0) != 0 && this.orientationListener != null && this.orientationListener.canDetectOrientation()) {
                this.orientationListener.enable();
            }
        }
    }

    private void initDatas() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65540, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "initDatas", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // When the preference is false (it defaults to true when unset), nothing is parsed and
            // items stays null.
            if (PreferenceHelper.getPreferences(this).getBoolean("reader_kernel_switcher", true)) {
                String data;
                try {
                    // With no extras, getExtras() returns null and this line throws. The exception
                    // is caught, and data becomes an empty string.
                    data = getIntent().getExtras().getString("data");
                } catch (Exception ex) {
                    ex.printStackTrace();
                    data = "";
                }
                try {
                    // An empty, null or malformed string throws inside parseData, and the activity
                    // is finished with items still null. finish does not stop the rest of
                    // onCreate, so later code still runs and depends on its null checks.
                    this.items = parseData(data);
                } catch (Exception ex) {
                    finish();
                }
            }
            // titles keeps the same order as items, so adapter positions and item indices line up.
            if (this.items != null) {
                this.titles = new ArrayList();
                for (AlbumItem item : this.items) {
                    this.titles.add(item.source);
                }
            }
        }
    }

    private void setInfo(int index) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeI(65541, this, index) == null) {
            if (MagiRain.interceptMethod(this, new Object[]{Integer.valueOf(index)}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "setInfo", "V", "I")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Null items, or an index at or past the end, leaves the panel unchanged. Example:
            // index 0 with 5 items sets the indicator to "1/5".
            if (this.items != null && index < this.items.size()) {
                AlbumItem item = this.items.get(index);
                // Scrolls back to the top, so a caption that was scrolled for the previous image
                // starts from its beginning.
                this.descriptionScroll.scrollTo(0, 0);
                this.descriptionView.setText(item.caption);
                this.indicatorView.setText((index + 1) + "/" + this.items.size());
            }
        }
    }

    private void download() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65539, this) == null) {
            if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "download", "V", "")) {
                MagiRain.doElseIfBody();
                return;
            }
            // Nothing happens before the pager is built or when no items were parsed. Example:
            // with the pager on position 3, item 2's source names the saved file.
            if (this.pager != null && this.items != null) {
                // Pager positions are one ahead of the item indices
                String sourceUrl = this.items.get(this.pager.getCurrentItem() - 1).source;
                // The bitmap comes from the pager's selected page view, not from items. A null
                // view means no page is showing, and nothing is saved.
                AlbumImage albumImage = (AlbumImage) this.pager.getSelectedView();
                if (albumImage == null) {
                    return;
                }
                Bitmap bitmap = albumImage.getImageBitmap();
                // A null bitmap means the image has not finished loading, so the user gets a
                // message instead of a save.
                if (bitmap != null) {
                    // A new task is made for each tap, since an AsyncTask instance can be executed
                    // only once.
                    new SaveImageTask(this, sourceUrl).execute(new Bitmap[]{bitmap});
                } else {
                    showToast(getString(R.string.image_not_loaded));
                }
            }
        }
    }

    /**
     * Expects an array of objects, each with a "c" array. Entry 0's "src" and entry 1's "c" go
     * into one AlbumItem. A missing key throws JSONException; "[]" yields an empty list.
     */
    public ArrayList<AlbumItem> parseData(String data) throws JSONException {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult interceptResult = interceptable.invokeL(1048576, this, data);
            if (interceptResult != null) {
                return (ArrayList) interceptResult.objValue;
            }
        }
        if (MagiRain.interceptMethod(this, new Object[]{data}, "com/baidu/chengpian/bdreader/ui/widget/album/AlbumActivity", "parseData", "Ljava/util/ArrayList;", "Ljava/lang/String;")) {
            return (ArrayList) MagiRain.doReturnElseIfBody();
        }
        ArrayList<AlbumItem> temp = new ArrayList();
        // Any malformed element stops the whole parse with an exception, so no partial list is
        // returned. Example: [{"c":[{"src":"a.jpg"},{"c":"cap"}]}] yields one AlbumItem built from
        // "a.jpg" and "cap".
        JSONArray albumArray = new JSONArray(data);
        for (int i = 0; i < albumArray.length(); i++) {
            JSONArray subArray = albumArray.getJSONObject(i).getJSONArray("c");
            // Each element's "c" array needs at least two objects; entries after index 1 are
            // ignored.
            temp.add(new AlbumItem(subArray.getJSONObject(0).getString("src"), subArray.getJSONObject(1).getString("c")));
        }
        return temp;
    }

    /**
     * These static helpers give the separate listener classes access to this activity's views,
     * data and private methods. ClickListener uses the button, the pager and download;
     * PageListener uses items and setInfo.
     */
    public static ImageButton downloadButtonOf(AlbumActivity activity) {
        return activity.downloadButton;
    }

    public static void startDownload(AlbumActivity activity) {
        activity.download();
    }

    public static AlbumPager pagerOf(AlbumActivity activity) {
        return activity.pager;
    }

    public static List itemsOf(AlbumActivity activity) {
        return activity.items;
    }

    public static void showInfo(AlbumActivity activity, int index) {
        activity.setInfo(index);
    }

    /**
     * SaveImageTask uses these; the success, failure and progress helpers all just show a toast
     * with the given message.
     */
    public static void showSuccessToast(AlbumActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showFailureToast(AlbumActivity activity, String message) {
        activity.showToast(message);
    }

    public static void showProgressToast(AlbumActivity activity, String message) {
        activity.showToast(message);
    }
}
