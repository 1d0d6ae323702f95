/*
 * Hosts a template-selection screen made of a tab bar over a ViewPager2. It holds a
 * template-picking fragment and, when the shared kindCode setting is non-empty, an upload
 * fragment. initViews sets kindCode, looks up the views and then calls setupViewPager, which
 * builds the fragments, tabs and both listeners. The back button and system back both go through
 * handleExitRequest, which asks for confirmation while the shared PptTemplateParser reports code 1
 * or 2. Across recreation, onSaveInstanceState and onCreate carry the intent extras, selected tab,
 * kindCode and the parser's code and bundle, with any "bdjson" string moved to a file.
 */
package com.baidu.chengpian.h5module.view.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.viewpager2.widget.ViewPager2;

import app.config3.ApiConfig;
import app.promo.PptTemplateParser;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.CommonMessageDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.statistics.WKPPTGCSM;
import com.baidu.chengpian.h5module.view.activity.fragment.PPTTemplateUploadFragment;
import com.baidu.chengpian.h5module.view.activity.fragment.ThemeSelectedFragment;
import com.baidu.chengpian.h5module.view.adapter.ThemeSelecedPagerAdapter;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.fragment.BaseFragment;
import com.baidu.chengpian.uniformcomponent.utils.IntentUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.WKPPTTemplateSM;
import com.google.android.material.tabs.TabLayout;

import component.toolkit.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ThemeSelectedV2Activity extends BaseFragmentActivity {
    /**
     * onActivityResult compares against this code, and a RESULT_OK reply for it closes the screen.
     */
    public static final int REQUEST_CODE_CREATE_PPT = 1;
    public TabLayout tabLayout;
    /**
     * Public so TabSelectedListener can switch pages on it.
     */
    public ViewPager2 viewPager;
    public ThemeSelecedPagerAdapter pagerAdapter;
    public List<BaseFragment> fragments;
    /**
     * Created on first use by showExitDialog and reused afterwards.
     */
    public CommonMessageDialog exitDialog;
    public WKImageView backButton;

    /**
     * Sends event 8432 and then a tab-dependent event: 8437 on the first tab, 8438 otherwise.
     */
    private void handleExitRequest() {
        BdStatisticsService.getInstance().sendEvent("8432", "act_id", "8432");
        String eventId = (tabLayout.getSelectedTabPosition() == 0) ? "8437" : "8438";
        BdStatisticsService.getInstance().sendEvent(eventId, "act_id", eventId);

        // The code comes from the process-wide parser singleton. Any value other than 1 or 2,
        // including the 0 that start() sets, finishes immediately without a dialog.
        int resultCode = PptTemplateParser.getInstance().getResultCode();
        // 上传进行中时先弹窗确认
        if (resultCode == 1 || resultCode == 2) {
            showExitDialog();
        } else {
            ThemeSelectedV2Activity.this.finish();
        }
    }

    /**
     * The view is ignored, so the back button follows exactly the same path as onBackPressed.
     */
    private void handleBackClick(View v) {
        handleExitRequest();
    }

    /**
     * Resetting the parser to code 0 with a null bundle means a leftover state cannot make
     * handleExitRequest show the dialog on the new screen. The ext argument is stored under
     * "mindmapFileCardQueryId". No "tab_index" is written here, so setupViewPager defaults to the
     * first page.
     */
    public static void start(Context context, String queryId, String chatId, String markdown,
                             String title, boolean isPrueTitleOutline, String source, String msgId,
                             String reBuildNum, int apiVersion, String transExtJson, String ext,
                             String rebuildIdx, String thmeCreateFrom, String tplUrl, String uploadUrl) {
        PptTemplateParser.getInstance().setResult(0, null);
        Intent intent = new Intent(context, ThemeSelectedV2Activity.class);
        intent.putExtra("queryId", queryId);
        intent.putExtra("chatId", chatId);
        intent.putExtra("markdown_content", markdown);
        intent.putExtra("title", title);
        intent.putExtra("messageId", msgId);
        intent.putExtra("isPrueTitleOutline", isPrueTitleOutline);
        intent.putExtra("source", source);
        intent.putExtra("reBuildNum", reBuildNum);
        intent.putExtra("apiVersion", apiVersion);
        intent.putExtra("transExtJson", transExtJson);
        intent.putExtra("mindmapFileCardQueryId", ext);
        intent.putExtra("rebuildIdx", rebuildIdx);
        intent.putExtra("themeCreateFrom", thmeCreateFrom);
        intent.putExtra("tplUrl", tplUrl);
        intent.putExtra("uploadUrl", uploadUrl);
        IntentUtils2.addNewTaskFlag(intent, context);
        context.startActivity(intent);
    }

    private static final String BDJSON_FOLDER_NAME = "SaveInstanceState";
    private static final String BDJSON_FILE_NAME = "PPT_THEME_BDJSON.txt";

    /**
     * Both onSaveInstanceState and onCreate use this path, so the "bdjson" text written on save is
     * read back from the same file, for example filesDir/SaveInstanceState/PPT_THEME_BDJSON.txt.
     */
    public final String getBdjsonFilePath() {
        return getFilesDir().getAbsolutePath()
                + File.separator
                + BDJSON_FOLDER_NAME
                + File.separator
                + BDJSON_FILE_NAME;
    }

    /**
     * Requires viewPager and tabLayout to be assigned already, which initViews does just before
     * calling this.
     */
    public final void setupViewPager() {
        // With swiping off, pages change only through tab selection or setCurrentItem.
        viewPager.setUserInputEnabled(false);
        fragments = new ArrayList<>();
        ThemeSelectedFragment themeSelectedFragment = new ThemeSelectedFragment();
        Bundle arguments = new Bundle();
        arguments.putBoolean("isUseImmersiveKeyboardAdjust", false);
        arguments.putBoolean("naviHidden", true);
        arguments.putString("tab_title", "选择模版");
        // Falls back to the API base URL plus a fixed path when the intent is missing or its
        // "tplUrl" extra is empty.
        String themeUrl = (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("tplUrl")))
                ? ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/ppttplselection"
                : getIntent().getStringExtra("tplUrl");
        arguments.putString("url", themeUrl);
        themeSelectedFragment.setArguments(arguments);
        fragments.add(themeSelectedFragment);

        // The upload page and its tab exist only when kindCode is non-empty, and kickFlag decides
        // whether the iv_new view is shown or removed from layout.
        if (!TextUtils.isEmpty(WKConfig.getInstance().kindCode)) {
           if (WKConfig.getInstance().kickFlag) {
               findViewById(R.id.iv_new).setVisibility(View.VISIBLE);
           } else {
               findViewById(R.id.iv_new).setVisibility(View.GONE);
           }
            PPTTemplateUploadFragment fragment = new PPTTemplateUploadFragment();
            Bundle arg = new Bundle();
            arg.putBoolean("isUseImmersiveKeyboardAdjust", false);
            arg.putBoolean("naviHidden", true);
            arg.putString("tab_title", WKConfig.getInstance().kindCode);
            String customUrl = (getIntent() == null || TextUtils.isEmpty(getIntent().getStringExtra("uploadUrl")))
                    ? ApiConfig.ApiEndpoints.baseUrl + "naflowerv3/browse/ppttplupload"
                    : getIntent().getStringExtra("uploadUrl");
            arg.putString("url", customUrl);
            fragment.setArguments(arg);
            fragments.add(fragment);
            // Event 8430 is sent only when the upload page is added.
            BdStatisticsService.getInstance().sendEvent("8430", "act_id", "8430");
        }
        // The list order fixes the page order, which the tab loop below and TabSelectedListener
        // both rely on.
        pagerAdapter = new ThemeSelecedPagerAdapter(this, fragments);
        viewPager.setAdapter(pagerAdapter);

        // Each tab title is read back from the fragment's own "tab_title" argument, so tab i is
        // labelled for page i. getArguments is non-null here because every fragment received
        // setArguments above.
        for (BaseFragment fragment : fragments) {
            Bundle tapArgs = fragment.getArguments();
            String title = tapArgs.getString("tab_title");
            tabLayout.addTab(tabLayout.newTab().setText(title));
        }

        /***
         * 当tab选中时，ViewPager显示对应的Fragment
         */
        tabLayout.addOnTabSelectedListener(new TabSelectedListener(this));
        /***
         * 当ViewPager切换页面时，tab也进行相应的切换
         */
        viewPager.registerOnPageChangeCallback(new PageChangeListener(this));

        /***
         * 设置默认选中tab, 默认为0
         */
        int index = getIntent().getIntExtra("tab_index", 0);
        // 安全处理，确保index在fragments列表的有效范围内
        int safeIndex = (index < fragments.size()) ? index : 0;
        // Example: a restored "tab_index" of 1 keeps page 1 when two fragments exist, but falls
        // back to 0 if only the template fragment was built.
        viewPager.setCurrentItem(safeIndex);
    }

    /**
     * The dialog cannot be dismissed by cancelling, so the user must press one of its buttons,
     * which ExitDialogCallback handles.
     */
    public final void showExitDialog() {
        if (exitDialog == null) {
            exitDialog = new CommonMessageDialog(this);
            exitDialog.setCancelable(false);
            exitDialog.showTitle(true);
            exitDialog.setTitle("确认退出吗？");
            exitDialog.setMessageText("退出会导致上传失败", "退出", "继续上传");

            exitDialog.setListener(new ExitDialogCallback(this));
        }
        exitDialog.show();
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_theme_selected_v2;
    }

    @Override
    public void initViews() {
        super.initViews();
        // Sets a non-empty value on every run, which setupViewPager then uses both as its
        // condition for the upload page and as that tab's title.
        WKConfig.getInstance().kindCode = "上传模版";
        // Defaults to 2 when the launching intent carries no "apiVersion", and is passed on as a
        // string.
        int apiVersion = getIntent().getIntExtra("apiVersion", 2);
        WKPPTGCSM.getInstance().setApiVersion(String.valueOf(apiVersion));
        WKPPTTemplateSM.getInstance().setCommonParams(WKPPTGCSM.getInstance().getCommonParams());

        // Reports the container-load business type with zero and empty values for the remaining
        // arguments.
        WKPPTTemplateSM.getInstance().report(WKPPTTemplateSM.BusinessTypePptTemplateUpLoad.BUS_TEMPLATE_CONTAINER_LOAD, 0, "", 0L, 0L);

        backButton = findViewById(R.id.iv_back);
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        backButton.setOnClickListener(v -> handleBackClick(v));
        // Must follow the three view lookups, because setupViewPager dereferences viewPager and
        // tabLayout.
        setupViewPager();
        BdStatisticsService.getInstance().sendEvent("8428", "act_id", "8428");
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    /**
     * Only a RESULT_OK reply to REQUEST_CODE_CREATE_PPT closes this screen; every other result is
     * left to the base class.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == REQUEST_CODE_CREATE_PPT) {
                finish();
            }
        }
    }

    /**
     * super is not called, so leaving happens only through finish in handleExitRequest or
     * ExitDialogCallback.
     */
    @Override
    public void onBackPressed() {
        handleExitRequest();
    }

    /**
     * Saved values are pushed into the intent and the singletons before super.onCreate, so code
     * reading them later sees the restored state.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null) {
            int tabIndex = savedInstanceState.getInt("tab_index");
            // Writing "tab_index" into the intent lets setupViewPager's getIntExtra pick the saved
            // page.
            getIntent().putExtra("tab_index", tabIndex);
            Bundle intentBundle = savedInstanceState.getBundle(DATA_INTENT_BUNDLE);
            // Restores whatever title was saved, which is null if the key is absent.
            WKConfig.getInstance().kindCode = savedInstanceState.getString(DATA_UPLOAD_TEMPLATE_TITLE);
            if (intentBundle != null) {
                getIntent().putExtras(intentBundle);
            }
            // Restores parser state only while the singleton reports 0, so a non-zero state
            // already held in this process is kept instead of the saved one.
            if (PptTemplateParser.getInstance().getResultCode() == 0) {
                // If the save step stored no code or bundle, this yields 0 and null, leaving the
                // parser in its reset state.
                int resultCode = savedInstanceState.getInt(DATA_PPT_TEMPLATE_STATE);
                Bundle dataBundle = savedInstanceState.getBundle(DATA_PPT_TEMPLATE_BUNDLE);
                // The flag is set only after the file write succeeded. A read failure is logged,
                // and the parser still receives the bundle, just without "bdjson".
                if (savedInstanceState.getBoolean(DATA_IS_SAVE_PPT_TEMPLATE_BDJSON)) {
                    try {
                        String bdjsonString = FileUtils.readFile(getBdjsonFilePath(), "UTF-8");
                        if (bdjsonString != null) {
                            dataBundle.putString("bdjson", bdjsonString.toString());
                        }
                    } catch (Exception e) {
                        LogUtils2.error(e.getMessage());
                    }
                }
                PptTemplateParser.getInstance().setResult(resultCode, dataBundle);
            }

        }
        super.onCreate(savedInstanceState);
    }

    /**
     * Handles three cases. A parser bundle with "bdjson" has that string written to a file and a
     * copy without it saved. A bundle without it is saved as is. A null bundle saves only the
     * code.
     */
    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // The current page is used as the index, which matches the tab because tabs and pages
        // share order.
        outState.putInt("tab_index", viewPager.getCurrentItem());
        Bundle intentBundle = getIntent().getExtras();
        if (intentBundle != null) {
            outState.putBundle(DATA_INTENT_BUNDLE, intentBundle);
        }
        outState.putString(DATA_UPLOAD_TEMPLATE_TITLE, WKConfig.getInstance().kindCode);
        // "bdjson" is moved to a file, and only then are the code and the remaining bundle saved.
        // If writeContentToFile returns false or throws, nothing parser-related is saved, and
        // onCreate restores code 0 with a null bundle.
        Bundle pptBundle = PptTemplateParser.getInstance().getExtras();
        if (pptBundle != null) {
            if (pptBundle.containsKey("bdjson")) {
                String bdjsonString = pptBundle.getString("bdjson");
                try {
                    if (FileUtils.writeContentToFile(bdjsonString, getBdjsonFilePath(), false)) {
                        outState.putBoolean(DATA_IS_SAVE_PPT_TEMPLATE_BDJSON, true);
                        outState.putInt(DATA_PPT_TEMPLATE_STATE, PptTemplateParser.getInstance().getResultCode());
                        Bundle bundle = new Bundle();
                        // Copying before removing "bdjson" leaves the parser's own bundle
                        // unchanged.
                        bundle.putAll(pptBundle);
                        bundle.remove("bdjson");
                        outState.putBundle(DATA_PPT_TEMPLATE_BUNDLE, bundle);
                    }
                } catch (Exception e) {
                    LogUtils2.error(e.getMessage());
                }
            } else {
                outState.putInt(DATA_PPT_TEMPLATE_STATE, PptTemplateParser.getInstance().getResultCode());
                outState.putBundle(DATA_PPT_TEMPLATE_BUNDLE, pptBundle);
            }
        } else {
            outState.putInt(DATA_PPT_TEMPLATE_STATE, PptTemplateParser.getInstance().getResultCode());
        }
    }

    /**
     * Keys shared by onSaveInstanceState and onCreate; changing one breaks restoration of state
     * saved under the old key.
     */
    private static final String DATA_INTENT_BUNDLE = "data_intent_bundle";
    private static final String DATA_IS_SAVE_PPT_TEMPLATE_BDJSON = "data_is_save_ppt_template_bdjson";
    private static final String DATA_PPT_TEMPLATE_STATE = "data_ppt_template_state";
    private static final String DATA_PPT_TEMPLATE_BUNDLE = "data_ppt_template_bundle";
    private static final String DATA_UPLOAD_TEMPLATE_TITLE = "data_upload_template_title";

}
