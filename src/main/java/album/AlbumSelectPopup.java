/*
 * Shows a full-width popup with a transparent background that lists local media folders for the
 * user to pick from. The static factory inflates the layout and sets it as the content view. That
 * call runs initView, which attaches the adapter built in the constructor to the list, so the
 * adapter must exist before any content view is set. Height is first sized from the screen in the
 * factory, then recomputed from the anchor each time the popup is shown as a drop-down. Folder
 * data and click handling are passed straight through to the adapter.
 */
package album;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.gallery.adapter.ChoosePhotoAlbumAdapter;
import com.baidu.chengpian.newscanmodule.gallery.config.UiModeConfig;
import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMediaFolder;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ProcessUtils;

import component.toolkit.utils.ScreenUtils;

import java.util.List;

public class AlbumSelectPopup extends PopupWindow {
    public Context context;
    public ChoosePhotoAlbumAdapter adapter;
    public RecyclerView albumList;
    public UiModeConfig config;

    public AlbumSelectPopup(@NonNull Context context, @NonNull UiModeConfig config) {
        super(context);
        this.context = context;
        this.config = config;
        // The adapter is built here, before any content view is set, because initView attaches
        // this same instance to the list.
        adapter = new ChoosePhotoAlbumAdapter(config);
    }

    @SuppressLint("InflateParams")
    public static AlbumSelectPopup create(@NonNull Context context, @NonNull UiModeConfig config) {
        AlbumSelectPopup popup = new AlbumSelectPopup(context, config);
        View view = LayoutInflater.from(context).inflate(R.layout.layout_select_album, null);
        popup.setContentView(view);
        // This value is taken off the screen height as the space above the list, together with a
        // fixed 48 dp bottom strip and the navigation bar.
        int actionbarHeight = ProcessUtils.getDeviceLevel(context);
        int bottomHeight = DeviceUtils2.dpToPxGlobal(48.0F);
        int navigationHeight = 0;
        // The navigation bar is only subtracted when the context is an Activity and its bar is
        // visible; otherwise it counts as zero.
        if (context instanceof Activity) {
            if (ScreenUtils.isNavigationBarVisible((Activity) context)) {
                navigationHeight = ScreenUtils.getNavigationHeight(context);
            }
        }
        // For example, a 2000 px screen with 200 px above, a 144 px bottom strip and a 120 px
        // navigation bar gives a height of 2000 - 200 - 144 - 120 = 1536 px.
        int height = ScreenUtils.getScreenHeight() - actionbarHeight - bottomHeight - navigationHeight;
        popup.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        popup.setHeight(height);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        return popup;
    }

    @Override
    public void setContentView(View contentView) {
        super.setContentView(contentView);
        initView();
    }

    @Override
    public void showAsDropDown(View anchor) {
        try {
            Rect visibleFrame = new Rect();
            anchor.getGlobalVisibleRect(visibleFrame);
            // The height becomes the distance from the anchor's visible bottom edge to the bottom
            // of the display, replacing the factory height. For example, a 2000 px display with
            // the anchor bottom at 300 px gives 1700 px.
            int height = anchor.getResources().getDisplayMetrics().heightPixels - visibleFrame.bottom;
            setHeight(height);
            // Any exception thrown while measuring or showing is swallowed, so in that case the
            // popup just does not appear.
            super.showAsDropDown(anchor);
        } catch (Exception ignored) {
        }
    }


    public final void initView() {
        View contentView = getContentView();
        // Without a content view there is no list to wire, so the fields stay unset.
        if (contentView == null) {
            return;
        }
        albumList = contentView.findViewById(R.id.rv_album);
        // The list's background comes from the UI mode config, so it follows that mode.
        albumList.setBackgroundResource(config.getBottomBackgroundRes());
        albumList.setLayoutManager(new LinearLayoutManager(context));
        albumList.setAdapter(adapter);
    }

    public void setMediaFolders(List<CpLocalMediaFolder> mediaFolders) {
        adapter.setMediaFolders(mediaFolders);
    }

    public void setOnItemClickListener(ChoosePhotoAlbumAdapter.OnItemClickListener listener) {
        adapter.setOnItemClickListener(listener);
    }
}
