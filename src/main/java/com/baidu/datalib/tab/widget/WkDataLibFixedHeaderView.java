/*
 * A header row of entry tiles for making a document, uploading a file and, when configuration
 * allows, importing a link. Construction inflates the layout, binds the tiles, routes their clicks
 * to this view and calls updateLayout once. updateLayout reads WKConfig's linkImportEnabled flag
 * to show or hide the third tile and to pick the subtitles and icon margins. A click that is not
 * filtered as a quick double tap either dispatches an event or starts an upload through
 * ServiceRegistry, and then records a statistics action.
 */
package com.baidu.datalib.tab.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.utils.ClickUtils3;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import com.baidu.datalib.R;

import app.account.ServiceRegistry;

/**
 * 文档列表顶部的三个模块的布局：制作文档、上传文件、链接导入
 */
public class WkDataLibFixedHeaderView extends FrameLayout implements View.OnClickListener {

    public RelativeLayout makeDocContainer;
    public RelativeLayout uploadFileContainer;
    public RelativeLayout linkImportContainer;
    public WKImageView makeDocIcon;
    public WKImageView uploadFileIcon;
    public WKImageView linkImportIcon;
    public WKTextView makeDocSubtitle;
    public WKTextView uploadFileSubtitle;

    public WkDataLibFixedHeaderView(@NonNull Context context) {
        super(context);
        initView(context);
    }

    public WkDataLibFixedHeaderView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    public WkDataLibFixedHeaderView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    /**
     * Every constructor calls this directly, so the header is built the same way whichever
     * constructor the inflater uses.
     */
    public final void initView(@NonNull Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_data_lib_list_fixed_header, this);
        makeDocContainer = findViewById(R.id.rl_make_doc_container);
        uploadFileContainer = findViewById(R.id.rl_upload_file_container);
        linkImportContainer = findViewById(R.id.rl_link_import_container);
        makeDocIcon = findViewById(R.id.wiv_make_doc);
        uploadFileIcon = findViewById(R.id.wiv_upload_file);
        linkImportIcon = findViewById(R.id.wiv_link_import);
        makeDocSubtitle = findViewById(R.id.wtv_make_doc_subtitle);
        uploadFileSubtitle = findViewById(R.id.wtv_upload_file_subtitle);
        makeDocContainer.setOnClickListener(this);
        uploadFileContainer.setOnClickListener(this);
        linkImportContainer.setOnClickListener(this);
        // The config flag is read only here; if it changes later, updateLayout must be called
        // again to refresh the tiles.
        updateLayout();
    }

    /**
     * 根据配置更新AI能力开关
     */
    public final void updateLayout() {
        //开关打开时展示链接导入入口，并调整各入口图标的左边距
        if (WKConfig.getInstance().linkImportEnabled) {
            // The action is tracked on each updateLayout call that finds the flag on, which during
            // construction means once per header instance.
            BdStatisticsService.getInstance().trackAction("8020");
            linkImportContainer.setVisibility(VISIBLE);
            makeDocSubtitle.setText("支持AI创作");
            uploadFileSubtitle.setText("AI文档问答");
            // The casts assume each icon's parent in the layout is a RelativeLayout; any other
            // parent type would throw ClassCastException.
            RelativeLayout.LayoutParams makeDocLp = (RelativeLayout.LayoutParams) makeDocIcon.getLayoutParams();
            // With three tiles visible, each icon's left margin comes from dpToPxGlobal(8.0F); the
            // two-tile branch below passes 21.0F instead.
            makeDocLp.leftMargin = DeviceUtils2.dpToPxGlobal(8.0F);
            makeDocIcon.setLayoutParams(makeDocLp);
            RelativeLayout.LayoutParams uploadFileLp = (RelativeLayout.LayoutParams) uploadFileIcon.getLayoutParams();
            uploadFileLp.leftMargin = DeviceUtils2.dpToPxGlobal(8.0F);
            uploadFileIcon.setLayoutParams(uploadFileLp);
            RelativeLayout.LayoutParams linkImportLp = (RelativeLayout.LayoutParams) linkImportIcon.getLayoutParams();
            linkImportLp.leftMargin = DeviceUtils2.dpToPxGlobal(8.0F);
            linkImportIcon.setLayoutParams(linkImportLp);
        } else {
            // GONE takes the tile out of layout rather than only hiding it, and its icon margin is
            // left unchanged in this branch.
            linkImportContainer.setVisibility(GONE);
            makeDocSubtitle.setText("AI创作，创意不断");
            uploadFileSubtitle.setText("支持Word编辑");
            RelativeLayout.LayoutParams makeDocLp = (RelativeLayout.LayoutParams) makeDocIcon.getLayoutParams();
            makeDocLp.leftMargin = DeviceUtils2.dpToPxGlobal(21.0F);
            makeDocIcon.setLayoutParams(makeDocLp);
            RelativeLayout.LayoutParams uploadFileLp = (RelativeLayout.LayoutParams) uploadFileIcon.getLayoutParams();
            uploadFileLp.leftMargin = DeviceUtils2.dpToPxGlobal(21.0F);
            uploadFileIcon.setLayoutParams(uploadFileLp);
        }
    }

    @Override
    public void onClick(View v) {
        // Returns before any dispatch when ClickUtils3 reports a quick double tap, so a rapid
        // second click triggers nothing.
        if (ClickUtils3.isQuickDoubleTap()) {
            return;
        }
        int id = v.getId();
        // Only the three tile containers register this listener; any other id falls through
        // without effect.
        if (id == R.id.rl_make_doc_container) {
            EventDispatcher.getInstance().sendEvent(new Event(238, ""));
            BdStatisticsService.getInstance().trackAction("7878");
        } else if (id == R.id.rl_upload_file_container) {
            // Uploading is started through the registered action handler with a null argument, not
            // through an event as the other two tiles are.
            ServiceRegistry.getInstance().getActionHandler().startUploadFile(null);
            BdStatisticsService.getInstance().trackAction("7879");
        } else if (id == R.id.rl_link_import_container) {
            EventDispatcher.getInstance().sendEvent(new Event(249, ""));
            BdStatisticsService.getInstance().trackAction("8021");
        }
    }
}
