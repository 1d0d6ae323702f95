/*
 * A card that shows a styled title and a horizontal list of documents, with a separate upload
 * area. The constructor calls `initView`, which inflates the layout, applies a bundled font and
 * sets up the RecyclerView with its decoration and adapter. It also wires the click handlers.
 * `setDataLibData` fills the list later, and only when there are documents. A tap on the card logs
 * an event and routes to the data library page. A tap on the upload area logs an event and then
 * sends a logged-out user to login through the activity from `setActivity`, or starts an upload.
 */
package com.baidu.wkcircle.index.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.adapter.IndexDataLibListAdapter;
import com.baidu.wkcircle.index.bean.IndexDataLibEntity;

import account.AccountManager;

import services.ServiceLocator;

public class IndexDataLibView extends ConstraintLayout {
    public Context context;
    public IndexDataLibListAdapter adapter;
    public WKTextView titleView;
    public RecyclerView recyclerView;
    public RecyclerLastItemAlignRightDecoration decoration;

    public IndexDataLibView(@NonNull Context context) {
        this(context, null);
    }

    public IndexDataLibView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * This field is set only through `setActivity`; if it is still null, the upload click does
     * nothing for a logged-out user.
     */
    public Activity activity;
    public IndexDataLibView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    public void setActivity(Activity activity) {
        this.activity = activity;
    }

    private void initView() {
        LayoutInflater.from(context).inflate(R.layout.view_index_data_lib, this);
        recyclerView = findViewById(R.id.recycler_view_doc);
        titleView = findViewById(R.id.tv_title);
        try {
            Typeface vpTypeFace = Typeface.create(ResourcesCompat.getFont(context,
                    com.baidu.chengpian.uniformcomponent.R.font.fzjunhjw_cu_0), Typeface.NORMAL);
            titleView.setTypeface(vpTypeFace);
        }catch (Exception e){
            // keep the default typeface if the font can't be loaded
        }

        // The list scrolls horizontally, in normal (non-reversed) order.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        if (decoration == null){
            decoration = new RecyclerLastItemAlignRightDecoration();
        }
        // The decoration is added once here; `setDataLibData` later turns on its alignment through
        // this same instance instead of adding another.
        recyclerView.addItemDecoration(decoration);
        // The adapter starts with no data; its rows come only from `setDataLibData`.
        adapter = new IndexDataLibListAdapter(getContext(), null);
        recyclerView.setAdapter(adapter);
        findViewById(R.id.ll_upload_file).setOnClickListener(new UploadClickListener(this));
        // The upload area has its own listener, so taps there start the upload flow instead of
        // opening the library.
        setOnClickListener(this::openDataLib);
    }

    private void openDataLib(View v) {
        BdStatisticsService.getInstance().logEvent("7387");
        // The context is cast to Activity for routing; the fixed URL selects the `data_lib` tab.
        ServiceLocator.getInstance().getRouter().openUrl((Activity) getContext(), "bdchengpian://chengpian/operation?type=136&tab=data_lib&index=5");
    }
    /**
     * Null data, a null `docList` or an empty list leave the title, alignment and adapter
     * untouched, so anything shown earlier stays on screen.
     */
    public void setDataLibData(IndexDataLibEntity.DataBean data) {
        if (data != null){
            //设置列表数据
            if (data.docList != null && data.docList.size() > 0){
                if (titleView != null) {
                    titleView.setText(WKConfig.getInstance().dataLibTitle);
                }

                if (decoration != null){
                    // Alignment of the last item is switched on only once real documents are
                    // present.
                    decoration.setAlignEnabled(true);
                }
                adapter.setData(data.docList);
            }
        }
    }

    private static class UploadClickListener implements OnClickListener {
        private final IndexDataLibView dataLibView;

        public UploadClickListener(IndexDataLibView dataLibView) {
            this.dataLibView = dataLibView;
        }

        @Override
        public void onClick(View v) {
            BdStatisticsService.getInstance().logEvent("8593");
            // Login state is checked at click time, so a user who logs in after the view was built
            // goes straight to upload.
            if (!AccountManager.getInstance().getAccount().isLogin()){
                if (dataLibView.activity != null){
                    ServiceLocator.getInstance().getRouter().toLogin(dataLibView.activity);
                }
            }else {
                // The upload service is started with a null argument.
                ServiceLocator.getInstance().getUploadService().startUpload(null);
            }

        }
    }



}
