/*
 * Shows a dialog-style screen that hosts AigcCreationFragment inside a container with two rounded
 * corners. Callers use one of the static start methods, each putting a different intent extra;
 * onCreate copies those extras into fields before calling super.onCreate, and initViews turns them
 * into exactly one mode in the fragment's argument bundle. Back presses and taps on the blank area
 * both give the fragment's back interception the first chance to consume the event.
 */
package com.baidu.chengpian.h5module.hades.view.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;

import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.entity.AigcExploreItemEntity;
import com.baidu.chengpian.h5module.hades.view.fragment.AigcCreationFragment;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CornersRelativeLayout;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;
import app.config3.ApiConfig;
import app.account.ServiceRegistry;
import aigc.page.PageTracker;

public class WkDocEditChatDialogActivity extends BaseFragmentActivity {
    /**
     * Intent extra keys shared by the start methods and onCreate; a key that differs between
     * writer and reader makes the value read back as null.
     */
    public static final String EXTRA_TACK_PHOTO = "tackPhoto";
    public static final String EXTRA_ASSOCIATED_EDITOR_IDENTIFIER = "associatedEditorIdentifier";
    /**
     * Sent to the fragment under dialogPaddingDp, so the fragment reads it as a dp value.
     */
    public static final int DIALOG_PADDING_TOP = 86;
    public static final String EXTRA_VERTICAL_AREA = "verticalArea";
    public static final String EXTRA_EDITOR_INPUT = "editorInput";
    public static final String EXTRA_EXPLORE_ITEM_ENTITY = "AigcExploreItemEntitySingleItemEntity";

    /**
     * Only the vertical area is set here; editorInput and the associated identifier stay null in
     * onCreate.
     */
    public static void start(Activity activity, WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea) {
        Intent intent = new Intent(activity, WkDocEditChatDialogActivity.class);
        intent.putExtra(EXTRA_VERTICAL_AREA, verticalArea);
        activity.startActivity(intent);
    }

    /**
     * The identifier ends up in the public field mAssociatedEditorIdentifier, where other code can
     * read it after onCreate.
     */
    public static void start(Activity activity, WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea, String editorInput, String associatedEditorIdentifier) {
        Intent intent = new Intent(activity, WkDocEditChatDialogActivity.class);
        intent.putExtra(EXTRA_VERTICAL_AREA, verticalArea);
        intent.putExtra(EXTRA_EDITOR_INPUT, editorInput);
        intent.putExtra(EXTRA_ASSOCIATED_EDITOR_IDENTIFIER, associatedEditorIdentifier);
        activity.startActivity(intent);
    }

    /**
     * No vertical area is put, so initViews skips both vertical-area checks and reaches the
     * explore branch whenever this entity is non-null.
     */
    public static void startWithExploreData(Activity activity, AigcExploreItemEntity.SingleItemEntity singleItemEntity) {
        Intent intent = new Intent(activity, WkDocEditChatDialogActivity.class);
        intent.putExtra(EXTRA_EXPLORE_ITEM_ENTITY, singleItemEntity);
        activity.startActivity(intent);
    }

    /**
     * The urls string is read back as takePhotoPath and only chosen when no vertical-area mode and
     * no explore item matched first.
     */
    public static void startWithTakePhoto(Activity activity, String urls) {
        Intent intent = new Intent(activity, WkDocEditChatDialogActivity.class);
        intent.putExtra(EXTRA_TACK_PHOTO, urls);
        activity.startActivity(intent);
    }

    public static final String INSTRUCT_STORY_MEDIA = "storymedia";
    /**
     * Matched against verticalArea.verticalAreaId to select the industry-reports mode, which
     * outranks every other mode.
     */
    public static final int INDUSTRY_REPORTS_VERTICAL_AREA_ID = 888;

    private AigcCreationFragment creationFragment;
    private FrameLayout blankArea;

    private AigcExploreItemEntity.SingleItemEntity exploreItem;
    private WkSulaAppVerticalAreaConfBean.VerticalArea verticalArea;
    private String editorInput;
    public String mAssociatedEditorIdentifier;

    private String takePhotoPath;

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_doc_edit_chat_dialog;
    }

    /**
     * Builds the fragment's arguments from the fields onCreate set, so it relies on onCreate
     * having read the intent first.
     */
    @Override
    public void initViews() {
        super.initViews();
        blankArea = findViewById(R.id.blank_area);
        // Outside taps reuse onBackPressed, so the fragment's back interception also decides
        // whether a tap closes the screen.
        blankArea.setOnClickListener(new BlankAreaClickListener(this));

        CornersRelativeLayout dialogLayout = findViewById(R.id.container);
        // The first two radii get 20dp converted to pixels and the last two are zero, so only two
        // corners are rounded.
        dialogLayout.setRadius(DeviceUtils2.dpToPxGlobal(20.0f), DeviceUtils2.dpToPxGlobal(20.0f), 0, 0);
        creationFragment = new AigcCreationFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("extra_show_keyboard", false);
        bundle.putString("url", ApiConfig.ApiEndpoints.baseUrl + "naflowerv2/browse/cphelper");
        bundle.putBoolean("aigcNavHidden", true); //是否隐藏标题栏
        // Branches are tried in order and the first match wins; for example, an area with id 888
        // and instruct "storymedia" gets industryReports, and an explore item is ignored whenever
        // a vertical-area mode applies.
        if (verticalArea != null && verticalArea.verticalAreaId == INDUSTRY_REPORTS_VERTICAL_AREA_ID) { // 行业报告下展开编辑悬浮窗
            bundle.putString("action", "industryReports");
            bundle.putString("aigc_chat_type", "wordAiIndustryReports"); //设置aigc统计来源
        } else if (verticalArea != null && !TextUtils.isEmpty(verticalArea.instruct) && INSTRUCT_STORY_MEDIA.equals(verticalArea.instruct)) {
            bundle.putString("action", "storymedia");
            bundle.putString("aigc_chat_type", "wordEditorStoryMedia"); //设置aigc统计来源
        } else if (exploreItem != null) { // 发现下展开编辑悬浮窗
            bundle.putBoolean("aigcNavShowHalfTitle", true);
            bundle.putBoolean("extra_show_keyboard", false);
            bundle.putString("action", "prePrompt");
            bundle.putString("promptId", exploreItem.promptId);
            bundle.putString("promptName", exploreItem.title);
            bundle.putString("promptThumbUrl", exploreItem.thumbUrl);
            bundle.putBoolean("isImageGeneration", exploreItem.isImageGeneration);
            bundle.putInt("intent", exploreItem.intent);
            bundle.putString("extjson", exploreItem.extjson);
            bundle.putString("aigc_chat_type", "wordEditorExplore");
        } else if (!TextUtils.isEmpty(takePhotoPath)) {
            bundle.putString("aigc_chat_type", "wordAiTakePhotoFromEditor");
            bundle.putSerializable("extra_take_photo_data", takePhotoPath);
            bundle.putSerializable("aigcNavShowHalfTitle", true);
        } else {
            bundle.putString("action", "editVerticalArea");
            if (verticalArea != null && verticalArea.isImageGeneration) {
                bundle.putString("aigc_chat_type", "wordMellaZoGenerate");

                bundle.putBoolean("isImageGeneration", true);
                bundle.putString("imageGenerationPromptId", verticalArea.promptId);
                bundle.putInt("intent", verticalArea.intent);
            } else {
                bundle.putString("aigc_chat_type", "wordAi");
            }

        }
        // Added in every mode; editorInput and verticalArea may be null here.
        bundle.putString("extra_editor_input", editorInput);
        bundle.putSerializable(EXTRA_VERTICAL_AREA, verticalArea);
        bundle.putInt("dialogPaddingDp", DIALOG_PADDING_TOP);
        bundle.putBoolean("isExecuteDialogCornerLogic", false);
        creationFragment.setArguments(bundle);
        int id = R.id.container;
        // Puts the fragment into the same container that got the rounded corners; commit is
        // asynchronous, so the fragment is not attached when this method returns.
        getSupportFragmentManager().beginTransaction().replace(id, creationFragment).commit();
        // reCreateFlag is 0 without a vertical area, otherwise 1 or 2 as set in onCreate.
        BdStatisticsService.getInstance().sendEvent("8203", "act_id", "8203", "type1", reCreateFlag);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    @Override
    public void onBackPressed() {
        // A null fragment, or false from doExecuteBackIntercept, falls through to the normal back
        // behaviour.
        if (creationFragment != null && creationFragment.doExecuteBackIntercept()) {
            return;
        }
        super.onBackPressed();
    }

    /**
     * Static nested class that holds the activity explicitly so the click can call onBackPressed
     * on it and read its reCreateFlag.
     */
    static class BlankAreaClickListener implements View.OnClickListener {
        final WkDocEditChatDialogActivity activity;

        BlankAreaClickListener(WkDocEditChatDialogActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onClick(View v) {
            activity.onBackPressed();
            // Sent after onBackPressed, so it still fires when the fragment consumed the back
            // press and the screen stays open.
            BdStatisticsService.getInstance().sendEvent("8205", "act_id", "8205", "type1", activity.reCreateFlag);
        }
    }

    /**
     * Stays 0 when no vertical area arrived; for example isReCreate of 1 becomes "1" and gives 2,
     * while 0 gives "0" and so 1.
     */
    private int reCreateFlag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Extras are read before super.onCreate, so the fields are set before the base class runs
        // its own setup.
        mAssociatedEditorIdentifier = getIntent().getStringExtra(EXTRA_ASSOCIATED_EDITOR_IDENTIFIER);
        editorInput = getIntent().getStringExtra(EXTRA_EDITOR_INPUT);
        exploreItem = (AigcExploreItemEntity.SingleItemEntity) getIntent().getSerializableExtra(EXTRA_EXPLORE_ITEM_ENTITY);
        verticalArea = (WkSulaAppVerticalAreaConfBean.VerticalArea) getIntent().getSerializableExtra(EXTRA_VERTICAL_AREA);
        takePhotoPath = getIntent().getStringExtra(EXTRA_TACK_PHOTO);
        if (verticalArea != null) {
            reCreateFlag = "1".equals(String.valueOf(verticalArea.isReCreate)) ? 2 : 1;
            // Entry statistic sent only when a vertical area is present, labelled with its name.
            BdStatisticsService.getInstance().sendEvent("st_entry_template_chat_dialog_page", "title", verticalArea.name);
        }
        // getInstance is checked for null before use, so page tracking is skipped when no tracker
        // is available.
        if (PageTracker.getInstance() != null) {
            PageTracker.getInstance().onCreatePage(true, "wordAi");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Event 309 is posted on every resume, including returns from other screens, not only the
        // first showing.
        EventDispatcher.getInstance().sendEvent(new Event(309, null));
    }

}
