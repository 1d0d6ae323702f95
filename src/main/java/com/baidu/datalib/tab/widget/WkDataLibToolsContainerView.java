/*
 * Shows a bottom-anchored dialog of document tools in two four-column grids, one for creating
 * documents and one for format conversion, plus folder and document entries. Taps reach the
 * caller's MakeFolderListener, or a router through executeIconRouterIfNeeded, which gates the
 * titles in vipToolTitleList behind login and VIP status. onCreate registers the dialog for event
 * type 135 and dismiss removes it. While it is registered, each such event requests the VIP
 * status, and LoginResultCallback then reruns the router for a stored pending icon and refreshes
 * the conversion grid through RouterCallback2.
 */
package com.baidu.datalib.tab.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.account.ServiceRegistry;
import app.config3.ApiConfig;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.h5module.view.adapter.ToolAdapter;
import com.baidu.chengpian.uniformcomponent.model.IconList;
import com.baidu.datalib.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import stats2.ProtocolManager;
import stats2.Task2;

public class WkDataLibToolsContainerView extends AlertDialog implements EventHandler {

    public Activity activity;
    public MakeFolderListener makeFolderListener;
    public RecyclerView createDocRecyclerView;
    public RecyclerView convertFormatRecyclerView;
    public View contentView;
    public RelativeLayout makeDirContainer;
    public RelativeLayout topView;
    public List<IconList> createDocList = new ArrayList<>();
    public List<IconList> convertFormatList = new ArrayList<>();
    public ToolAdapter createDocAdapter;
    public ToolAdapter convertFormatAdapter;
    public boolean vipEnabled;
    /**
     * Icon waiting on a VIP-status result; LoginResultCallback reruns its router only while this
     * is non-null and sets it back to null afterwards.
     */
    public IconList pendingIcon;
    // Tools that require login and VIP rights before their router is opened
    public static List<String> vipToolTitleList = new ArrayList<>(
            Arrays.asList("PDF转Word", "PDF转Excel","PDF转PPT","转化为PDF"));


    /**
     * Only stores its arguments; the layout, grids and event registration wait for onCreate.
     */
    public WkDataLibToolsContainerView(Activity activity, boolean isVipEnabled, MakeFolderListener makeFolderListener) {
        super(activity, R.style.tools_dialog_style);
        this.activity = activity;
        this.makeFolderListener = makeFolderListener;
        this.vipEnabled = isVipEnabled;
    }

    /**
     * These static accessors let the listener and callback classes in this package reach the
     * dialog's state.
     */
    public static Activity getActivity(WkDataLibToolsContainerView view) {
        return view.activity;
    }

    public static ToolAdapter getConvertFormatAdapter(WkDataLibToolsContainerView view) {
        return view.convertFormatAdapter;
    }

    public static IconList getPendingIcon(WkDataLibToolsContainerView view) {
        return view.pendingIcon;
    }

    public static void setPendingIcon(WkDataLibToolsContainerView view, IconList icon) {
        view.pendingIcon = icon;
    }

    public static void dispatchCreateDocumentClick(WkDataLibToolsContainerView view) {
        view.onCreateDocumentClicked();
    }

    /**
     * onFolderRequested defaults to doing nothing, so implementers only have to supply
     * onDocumentRequested.
     */
    public interface MakeFolderListener {
        void onDocumentRequested();

        default void onFolderRequested(){}
    }

    @Override
    public void dismiss() {
        super.dismiss();
        // Removing the handler here stops further type-135 events from starting VIP-status
        // requests for a dialog that is closed.
        EventDispatcher.getInstance().removeEventHandler(135, this);
    }


    // Returns the icon when the VIP purchase page was opened instead of its router, otherwise null
    public IconList executeIconRouterIfNeeded(Context context, IconList iconList, int vipSource,Task2  callback) {
        // A null context or icon returns null without running the callback or reporting the click.
        if (context == null || iconList == null){
            return null;
        }
        // Only source 120 with a callback runs it, and it runs before any routing, so a login
        // retry refreshes the conversion grid first.
        if (vipSource == 120 && callback!= null) {
            callback.call();
        }
        // Every non-null icon is reported, whether or not its tool ends up opening.
        reportToolClick(iconList.mIconTitle);
        // Gating needs an exact title match with a list entry; any other title, empty ones
        // included, opens its router at once, closes the dialog and returns null.
        if (vipToolTitleList.indexOf(iconList.mIconTitle) == -1){
            ServiceRegistry.getInstance().getShelfManager().openRouter(activity,iconList.mIconRouter);
            dismiss();
        }
        else{
            // Not logged in: only the login page opens, the dialog stays up and null is returned;
            // the cast requires context to be an Activity.
            if(!ProtocolManager.getInstance().getLoginProvider().isLogin()){
                ServiceRegistry.getInstance().getShelfManager().startLogin((Activity) context);
            }else{
                // VIP users, or any logged-in user while vipFree is set, get the router directly.
                if (WKConfig.getInstance().isVip() || WKConfig.getInstance().vipFree) {
                    ServiceRegistry.getInstance().getShelfManager().openRouter(activity,iconList.mIconRouter);
                    dismiss();
                } else {
                    // Otherwise the VIP page opens with a fixed pay-source query appended to
                    // vipPayUrl, the dialog stays open, and the icon is returned to show that its
                    // router was not opened.
                    String alink =
                            ApiConfig.ApiEndpoints.vipPayUrl +"?vipPaySource=zlk_add_gszh";
                    ServiceRegistry.getInstance().getSettingsManager().openVipPage(context, "捣谷VIP", alink, vipSource, false);
                    return iconList;
                }
            }
        }
        return null;
    }

    public final void onCreateDocumentClicked() {
        BdStatisticsService.getInstance().trackAction("7154");
        // Requires makeFolderListener to be non-null here; the click is tracked before the
        // listener is called.
        makeFolderListener.onDocumentRequested();
        dismiss();
    }

    public final void onMakeFolderClicked() {
        BdStatisticsService.getInstance().trackAction("7790");
        // A null listener is skipped here, and the dialog still closes.
        if (makeFolderListener != null) {
            makeFolderListener.onFolderRequested();
        }
        dismiss();
    }

    /**
     * Builds a four-column grid over convertFormatList; it needs setContentView to have run, or
     * findViewById returns null, and the adapter is created from the list as it stands.
     */
    public final void initConvertFormatRecyclerView() {
        convertFormatRecyclerView = findViewById(R.id.tools_convert_format_recyclerview);
        convertFormatRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        convertFormatRecyclerView.setLayoutManager(layoutManager);
        convertFormatAdapter = new ToolAdapter(activity, convertFormatList);
        convertFormatRecyclerView.setAdapter(convertFormatAdapter);
    }

    /**
     * Same grid setup as the conversion tools, over createDocList.
     */
    public final void initCreateDocRecyclerView() {
        createDocRecyclerView = findViewById(R.id.tools_create_documentation_recyclerview);
        createDocRecyclerView.setNestedScrollingEnabled(false);
        GridLayoutManager layoutManager = new GridLayoutManager(activity, 4);
        createDocRecyclerView.setLayoutManager(layoutManager);
        createDocAdapter = new ToolAdapter(activity, createDocList);
        createDocRecyclerView.setAdapter(createDocAdapter);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window attributes are applied before the content is set, so the dialog opens full width
        // and anchored to the bottom.
        setupWindow();
        contentView = getLayoutInflater().inflate(R.layout.layout_data_lib_tools_container, null);
        // Content has to be set before the findViewById calls below, which would otherwise return
        // null.
        setContentView(contentView);
        makeDirContainer = findViewById(R.id.tools_makedir_container);
        // The makedir container triggers document creation, and the makedoc container on the next
        // line triggers the folder request.
        makeDirContainer.setOnClickListener(new CreateFolderClickListener(this));
        findViewById(R.id.tools_makedoc_container).setOnClickListener(view -> onMakeFolderClicked());
        topView = findViewById(R.id.top_view);
        topView.setOnClickListener(new DismissClickListener(this));
        // Lists are filled before the grids are built, so each adapter is created over populated
        // data.
        addCreateDocTools();
        addConvertFormatTools();
        initCreateDocRecyclerView();
        initConvertFormatRecyclerView();
        // Registration comes last, once convertFormatAdapter exists, because a type-135 event can
        // lead RouterCallback2 to refresh it.
        EventDispatcher.getInstance().addEventHandler(135, this);
    }

    public final void setupWindow() {
        Window window = getWindow();
        // getWindow can return null, in which case only the cancel settings below apply.
        if (window != null) {
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.BOTTOM;
            window.setAttributes(lp);
            window.setWindowAnimations(R.style.dialog_tools_bottom_anim);
        }
        // Back press and touches outside the window both cancel the dialog, and Dialog.cancel goes
        // through the dismiss override, so the event handler is removed too.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    /**
     * Adds two conversion tools that share the same router; their fourth arguments differ, 0 and
     * 3, and IconList receives them unread here.
     */
    public final void addConvertFormatTools() {
        IconList pdfToWord = new IconList(activity.getString(R.string.pdf_to_word), com.baidu.chengpian.h5module.R.drawable.pdf_2_word,
                "bdchengpian://chengpian/operation?type=173&is_need_login=true",0,0);
        convertFormatList.add(pdfToWord);
        IconList weChatToPdf = new IconList(activity.getString(R.string.change_to_pdf), com.baidu.chengpian.h5module.R.drawable.xxx_2_pdf,
                "bdchengpian://chengpian/operation?type=173&is_need_login=true", 3, 0);
        convertFormatList.add(weChatToPdf);
    }

    public final void addCreateDocTools() {
        // The upload tool carries an empty router string.
        IconList uploadDocumentation = new IconList(activity.getString(R.string.local_doc_upload), com.baidu.chengpian.h5module.R.drawable.ic_upload_file, "", 0, 0);
        createDocList.add(uploadDocumentation);
    }

    public final void reportToolClick(String iconTitle) {
        // Null or empty titles log nothing, and so does a title matching none of the strings; the
        // first match wins, so a title equal to R.string.pdf_to_ppt logs 7160.
        if (!TextUtils.isEmpty(iconTitle)) {
            if (activity.getString(R.string.local_doc_upload).equals(iconTitle)) {
                BdStatisticsService.getInstance().trackAction("7155");
            } else if (activity.getString(R.string.pic_to_doc).equals(iconTitle)) {
                BdStatisticsService.getInstance().trackAction("7156");
            } else if (activity.getString(R.string.voice_to_doc).equals(iconTitle)) {
                BdStatisticsService.getInstance().trackAction("7157");
            } else if (activity.getString(R.string.pdf_to_word).equals(iconTitle)) {
                BdStatisticsService.getInstance().trackAction("7158");
            } else if (activity.getString(R.string.pdf_to_excel).equals(iconTitle)) {
                BdStatisticsService.getInstance().trackAction("7159");
            } else if (activity.getString(R.string.pdf_to_ppt).equals(iconTitle)) {
                BdStatisticsService.getInstance().trackAction("7160");
            } else if (activity.getString(R.string.change_to_pdf).equals(iconTitle)) {
                BdStatisticsService.getInstance().trackAction("7161");
            }
        }
    }

    @Override
    public void onEvent(Event event) {
        // Other event types are ignored; each type-135 event starts a new VIP-status request with
        // a fresh LoginResultCallback.
        if (event.getType() == 135){
            ServiceRegistry.getInstance().getCacheManager().requestVipStatus(new LoginResultCallback(this));
        }
    }
}
