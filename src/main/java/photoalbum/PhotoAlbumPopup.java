/*
 * Shows photo albums as a vertical list in a full-width, transparent popup window. The constructor
 * stores the context and album list and then builds the view at once. Because of that order, the
 * adapter exists before any caller registers the item click listener, which is passed straight
 * through to the adapter.
 */
package photoalbum;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.ai.adapter.PhotoAlbumSelectAdapter;
import com.baidu.chengpian.newscanmodule.ai.entity.PhotoAlbumEntity;

import java.util.List;

public class PhotoAlbumPopup extends PopupWindow {

    /**
     * Created in initView, and replaced with a new one if initView is called again.
     */
    public PhotoAlbumSelectAdapter adapter; // 数据绑定Adapter
    public List<PhotoAlbumEntity> albums;   // 相册列表
    public Context context;                 // 上下文

    /**
     * 构造函数
     *
     * @param context 上下文
     * @param albums 相册列表
     */
    public PhotoAlbumPopup(Context context, List<PhotoAlbumEntity> albums) {
        super(context);
        this.context = context;
        this.albums = albums;
        // initView reads the context and albums fields, so both must be assigned before this call.
        initView();
    }

    /**
     * 初始化View
     */
    public final void initView() {
        View view = LayoutInflater.from(context).inflate(R.layout.view_photo_album_select_popup, null);

        RecyclerView recyclerView = view.findViewById(R.id.recycler_album_select);

        // The adapter gets the same list reference this popup holds.
        adapter = new PhotoAlbumSelectAdapter (context, albums); // 绑定数据adapter
        recyclerView.setLayoutManager(new LinearLayoutManager (context)); // 线性布局方式展示
        recyclerView.setAdapter(adapter); // 设置adapter

        // The inflated tree becomes the popup content, and each call replaces the previous one.
        setContentView(view);

        setWidth(WindowManager.LayoutParams.MATCH_PARENT); // 宽度

        // A fully transparent colour, so the popup itself draws no backdrop behind the list.
        setBackgroundDrawable(new ColorDrawable(0x00000000)); // 背景透明

        setOutsideTouchable(true);                          // 外部可点击
        setTouchable(true);                                 // 可以点击
    }

    /**
     * 注册item监听事件
     *
     * @param listener 监听器
     */
    public void setOnItemClickListener(PhotoAlbumSelectAdapter.OnItemClickListener listener) {
        // Safe to call only after construction, since the adapter is created by initView, which
        // the constructor runs.
        adapter.setOnItemClickListener(listener);
    }
}
