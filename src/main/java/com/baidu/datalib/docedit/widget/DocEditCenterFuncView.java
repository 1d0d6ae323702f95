/*
 * Hosts the document editor's center area: a two-column grid of AI function entries, a two-column
 * grid of templates, an extra-templates dialog and a create-PPT guide popup. The constructors only
 * store the context, so init must run before anything touches funcAdapter, funcRecycler or
 * aiTitleView; init fills the function grid with three built-in entries. requestPresetPromptConfig
 * fetches server prompts, and PresetPromptCallback passes them to applyPresetPrompts, which
 * replaces the grid contents. The static accessors let the separate listener classes read and
 * reset the popup, dialog, click time and selections held here, and the dismiss listeners null the
 * popup and dialog fields.
 */
package com.baidu.datalib.docedit.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.RectF;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.uniformcomponent.model.bean.WkSulaAppVerticalAreaConfBean;
import com.baidu.chengpian.uniformcomponent.utils.CommonUtils2;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.datalib.R;
import com.baidu.datalib.docedit.adapter.DocEditCenterFuncAdapter;
import com.baidu.datalib.docedit.adapter.DocEditCenterTemplateAdapter;
import com.baidu.datalib.docedit.dialog.CreatePptGuidePopup;
import com.baidu.datalib.docedit.entity.AIPresetPromptEntity;
import com.baidu.datalib.docedit.entity.CenterFuncItemEntity;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import app.config5.ConfigPaths;
import app.httpclient.HttpClientManager2;
import request.PresetPromptRequest;
import stats2.ProtocolManager;

/**
 * 文档编辑==>文档编辑区域
 */
public class DocEditCenterFuncView extends FrameLayout {
    /**
     * Threshold for the extra-templates dialog: showTemplateDialog passes it entries only when
     * verticalAreas holds more than this many, starting at index MAX_TEMPLATE_COUNT - 1.
     */
    public static final int MAX_TEMPLATE_COUNT = 8;

    public TextView aiTitleView;
    public RecyclerView funcRecycler;
    public DocEditCenterFuncAdapter funcAdapter;
    public DocEditCenterTemplateAdapter templateAdapter;

    /**
     * Time in ms of the last accepted template-grid click; TemplateItemClickListener drops clicks
     * within 500 ms of it, and the starting value of 0 never blocks the first click.
     */
    public long lastClickTime = 0;

    /**
     * isNotInDocEdit casts this context to Activity, so the view has to be created with an
     * Activity context.
     */
    public Context context;

    /**
     * Dialog that is currently open, or null; TemplateDialogDismissListener resets it when the
     * dialog closes.
     */
    public DocEditNewDocTemplateDialog templateDialog;
    /**
     * Source list for the extra-templates dialog; when it is null the dialog gets an empty list.
     */
    public List<WkSulaAppVerticalAreaConfBean.VerticalArea> verticalAreas;

    /* 预置指令 */
    public List<AIPresetPromptEntity.PromptItem> presetPrompts;
    /**
     * Prompt of the last function-grid click, set by FuncItemClickListener before the external
     * callback runs.
     */
    public AIPresetPromptEntity.PromptItem selectedPrompt;
    /**
     * Area of the last template click; both template listeners set it after resetting the area's
     * isReCreate to 0.
     */
    public WkSulaAppVerticalAreaConfBean.VerticalArea selectedArea;

    /**
     * Guide popup while one is shown; GuideDismissListener nulls it on dismiss, and
     * CreatePptGuideTask checks it to avoid showing a second popup.
     */
    public CreatePptGuidePopup guidePopup;

    public DocEditCenterFuncView(@NonNull Context context) {
        this(context, null);
    }

    public DocEditCenterFuncView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Only stores the context; the layout is inflated later by init.
     */
    public DocEditCenterFuncView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
    }

    /**
     * These static accessors let the listener classes in this package read and write this view's
     * state.
     */
    public static CreatePptGuidePopup getGuidePopup(DocEditCenterFuncView view) {
        return view.guidePopup;
    }

    public static long getLastClickTime(DocEditCenterFuncView view) {
        return view.lastClickTime;
    }

    public static DocEditNewDocTemplateDialog getTemplateDialog(DocEditCenterFuncView view) {
        return view.templateDialog;
    }

    public static void setGuidePopup(DocEditCenterFuncView view, CreatePptGuidePopup popup) {
        view.guidePopup = popup;
    }

    public static void setSelectedPrompt(DocEditCenterFuncView view, AIPresetPromptEntity.PromptItem prompt) {
        view.selectedPrompt = prompt;
    }

    public static void setLastClickTime(DocEditCenterFuncView view, long time) {
        view.lastClickTime = time;
    }

    public static void setTemplateDialog(DocEditCenterFuncView view, DocEditNewDocTemplateDialog dialog) {
        view.templateDialog = dialog;
    }

    public static void setSelectedArea(DocEditCenterFuncView view, WkSulaAppVerticalAreaConfBean.VerticalArea area) {
        view.selectedArea = area;
    }

    public static boolean checkNotInDocEdit(DocEditCenterFuncView view) {
        return view.isNotInDocEdit();
    }

    public static void showTemplateDialogFor(DocEditCenterFuncView view) {
        view.showTemplateDialog();
    }

    public static void applyPresetPromptsFor(DocEditCenterFuncView view, AIPresetPromptEntity.DataBean dataBean) {
        view.applyPresetPrompts(dataBean);
    }

    /**
     * Scans the function grid for the first item whose prompt instruct equals the argument and
     * returns its text; an empty instruct, a missing adapter or no match gives an empty string.
     */
    public String getFuncNameBy(String instruct) {
        if (!TextUtils.isEmpty(instruct) && funcAdapter != null) {
            for (CenterFuncItemEntity item : funcAdapter.getData()) {
                if (item != null
                        && item.promptItem != null
                        && instruct.equals(item.promptItem.instruct)) {
                    return item.promptItem.text;
                }
            }
        }
        return "";
    }

    public String getPresetPromptNames() {
        // 拼接预置指令名称，跳过 "more"
        if (funcAdapter != null) {
            StringBuilder sb = new StringBuilder();
            List<CenterFuncItemEntity> items = funcAdapter.getData();
            if (items != null) {
                for (CenterFuncItemEntity item : items) {
                    if (item.promptItem != null && !"more".equals(item.promptItem.instruct)) {
                        // The comma is added only after something has been appended, so the result
                        // reads like "a,b" with no leading separator; with no matching items it is
                        // an empty string.
                        if (!TextUtils.isEmpty(sb)) {
                            sb.append(",");
                        }
                        sb.append(item.promptItem.text);
                    }
                }
            }
            return sb.toString();
        }
        return "";
    }

    @Nullable
    public AIPresetPromptEntity.PromptItem getSelectedPresetPrompt() {
        return selectedPrompt;
    }

    public WkSulaAppVerticalAreaConfBean.VerticalArea getVerticalArea() {
        return selectedArea;
    }

    /**
     * After dismissal, the listener set in CreatePptGuideTask clears guidePopup.
     */
    public void hideCreatePPTGuide() {
        if (guidePopup != null) {
            guidePopup.dismiss();
        }
    }

    /**
     * Inflates the layout into this FrameLayout and wires both grids; the fields set here are
     * needed by the methods that touch the grids.
     */
    public void init() {
        // inflate view
        LayoutInflater.from(context).inflate(R.layout.view_doc_edit_center_func, this);
        aiTitleView = findViewById(R.id.ai_assistant_title);
        // init recycler view
        funcRecycler = findViewById(R.id.recycler_center_func);
        funcRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        // Starts with the built-in entries from getFuncList; applyPresetPrompts later replaces
        // them.
        funcAdapter = new DocEditCenterFuncAdapter(context, getFuncList());
        funcAdapter.setOnItemClickListener(funcClickListener);
        funcRecycler.setAdapter(funcAdapter);

        RecyclerView templateRecycler = findViewById(R.id.recycler_center_template);
        templateRecycler.setLayoutManager(new GridLayoutManager(context, 2));
        templateAdapter = new DocEditCenterTemplateAdapter(context);
        // Template clicks go to TemplateItemClickListener; this adapter gets no data here.
        templateAdapter.setOnItemClickListener(new TemplateItemClickListener(this));
        templateRecycler.setAdapter(templateAdapter);
    }

    /**
     * Three fixed entries, shown until server prompts arrive.
     */
    private List<CenterFuncItemEntity> getFuncList() {
        List<CenterFuncItemEntity> list = new ArrayList<>();

        list.add(new CenterFuncItemEntity(
                "helperAI",
                "AI帮你写",
                R.drawable.ic_center_func_ai_create,
                "输入主题捣谷帮你快速生成"));
        list.add(new CenterFuncItemEntity(
                "outline",
                "写大纲",
                R.drawable.ic_center_func_outline,
                "请输入大纲主题"));
        list.add(new CenterFuncItemEntity(
                "brainstorming",
                "头脑风暴",
                R.drawable.ic_center_func_head_think,
                "头脑风暴主题："));

        return list;
    }

    /**
     * 从缓存取并且转模型
     */
    private List<WkSulaAppVerticalAreaConfBean.VerticalArea> getSulaFromCache() {
        // Reads the cached config file first and falls back to the bundled asset when the cached
        // content is empty; any read or parse failure is printed and returns an empty list.
        List<WkSulaAppVerticalAreaConfBean.VerticalArea> list = new ArrayList<>();
        String jsonString;
        InputStream inputStream = null;
        try {
            jsonString = FileUtil.readFileContent(ConfigPaths.cacheFilePath);
            if (TextUtils.isEmpty(jsonString)) {
                // 加载本地兜底json
                inputStream = ProtocolManager.getInstance().getHostProvider().getAppContext().getAssets()
                        .open(ConfigPaths.cacheFileName);
                jsonString = FileUtil.readStreamToString(inputStream);
            }
            if (!TextUtils.isEmpty(jsonString)) {
                WkSulaAppVerticalAreaConfBean sulaAppVerticalAreaConfBean =
                        JSON.parseObject(jsonString, WkSulaAppVerticalAreaConfBean.class);
                if (sulaAppVerticalAreaConfBean != null) {
                    list.addAll(sulaAppVerticalAreaConfBean.verticalAreaList2);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            // The asset stream is opened only in the fallback branch, so it needs closing only
            // when that branch ran.
            if (inputStream != null) {
                try {
                    inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        return list;
    }

    /**
     * 查找创建PPT项的位置，没有则返回 -1
     */
    public final int findCreatePptIndex() {
        // Returns the position of the first item whose instruct is "createPPT", or -1 when the
        // adapter is missing, empty or has no such item.
        if (funcAdapter != null && funcAdapter.getItemCount() > 0) {
            List<CenterFuncItemEntity> presets = funcAdapter.getData();

            for (int i = 0; i < presets.size(); i++) {
                CenterFuncItemEntity temp = presets.get(i);
                if (temp != null
                        && temp.promptItem != null
                        && "createPPT".equals(temp.promptItem.instruct)) {
                    return i;
                }
            }
        }
        return -1;
    }

    @Nullable
    public final View findCreatePptView() {
        // findViewByPosition returns null when that position has no laid-out view, for example
        // when it is scrolled off screen.
        int index = findCreatePptIndex();

        if (index != -1) {
            // init installs a GridLayoutManager, so this cast holds once init has run.
            GridLayoutManager layoutManager =
                    (GridLayoutManager) funcRecycler.getLayoutManager();
            if (layoutManager != null) {
                return layoutManager.findViewByPosition(index);
            }
        }
        return null;
    }

    /**
     * True when the document editor activity is not on top; the click listeners use it to drop
     * clicks that arrive after the editor has left the top.
     */
    public final boolean isNotInDocEdit() {
        return !CommonUtils2.isTopActivity((Activity) context,
                "com.baidu.datalib.docedit.WKDocEditActivity");
    }

    /**
     * Returns early while a dialog is still showing, so taps do not open a second one.
     */
    public final void showTemplateDialog() {
        if (templateDialog != null && templateDialog.isShowing()) {
            return;
        }
        List<WkSulaAppVerticalAreaConfBean.VerticalArea> verticalAreaList = new ArrayList<>();
        // For example, with 10 areas the loop copies indices 7, 8 and 9; with 8 or fewer areas, or
        // a null list, the dialog gets an empty list.
        if (verticalAreas != null && verticalAreas.size() > MAX_TEMPLATE_COUNT) {
            for (int i = MAX_TEMPLATE_COUNT - 1; i < verticalAreas.size(); i++) {
                verticalAreaList.add(verticalAreas.get(i));
            }
        }
        templateDialog = new DocEditNewDocTemplateDialog(
                getContext(), verticalAreaList);
        templateDialog.setOnItemClickListener(new NewDocTemplateClickListener(this));
        // The dismiss listener nulls templateDialog, so a closed dialog is not kept here.
        templateDialog.setOnDismissListener(new TemplateDialogDismissListener(this));

        // Touches outside the dialog dismiss it unless they land in the lower-right part of this
        // view.
        templateDialog.setOnWatchOutsideTouchListener(new DocEditNewDocTemplateDialog.OnWatchOutsideTouchListener() {
            @Override
            public void onTouchOutside(@NonNull MotionEvent ev) {
                try {
                    float eventX = ev.getRawX();
                    float eventY = ev.getRawY();

                    // Raw event coordinates are in screen space, so the exempt rectangle is built
                    // from this view's position on screen.
                    int mWidth = DocEditCenterFuncView.this.getWidth();
                    int mHeight = DocEditCenterFuncView.this.getHeight();

                    int[] windowLocation = new int[2];
                    DocEditCenterFuncView.this.getLocationOnScreen(windowLocation);

                    int windowX = windowLocation[0];
                    int windowY = windowLocation[1];
                    // 忽略的区域：本控件右下部分
                    RectF rectF = new RectF((int) (0.5 * mWidth) + windowX,
                            (int) (0.7 * mHeight) + windowY,
                            windowX + mWidth,
                            windowY + mHeight);
                    // 如果不在矩形范围内
                    if (!rectF.contains(eventX, eventY)) {
                        // Example: a 400x1000 view at screen (0, 200) exempts x 200–400 and y
                        // 900–1200, so a touch at (100, 500) dismisses the dialog.
                        if (templateDialog != null) {
                            templateDialog.dismiss();
                        }
                    }
                } catch (Exception e) {
                    // If computing the region fails, the dialog is dismissed anyway.
                    e.printStackTrace();
                    if (templateDialog != null) {
                        templateDialog.dismiss();
                    }
                }
            }
        });
        templateDialog.show();
    }

    /**
     * Rebuilds the function grid from dataBean.v2.list in order; the entry whose instruct is
     * "more" also supplies presetPrompts from its itemList, and if several such entries exist the
     * last one wins.
     */
    public final void applyPresetPrompts(@NonNull AIPresetPromptEntity.DataBean dataBean) {
        List<CenterFuncItemEntity> items = new ArrayList<>();

        if (dataBean.v2 != null && dataBean.v2.list != null) {
            for (AIPresetPromptEntity.PromptItem promptItem : dataBean.v2.list) {
                items.add(new CenterFuncItemEntity(promptItem));
                // 处理 itemList
                if ("more".equals(promptItem.instruct)) {
                    presetPrompts = promptItem.itemList;
                }
            }
        }
        // With no items the adapter keeps its old data, but both the grid and its title are
        // hidden.
        if (items.size() > 0) {
            funcAdapter.setData(items);
            funcRecycler.setVisibility(View.VISIBLE);
            aiTitleView.setVisibility(View.VISIBLE);
        } else {
            funcRecycler.setVisibility(View.GONE);
            aiTitleView.setVisibility(View.GONE);
        }
    }

    /**
     * The response goes to PresetPromptCallback, which applies it through applyPresetPrompts.
     */
    public void requestPresetPromptConfig() {
        PresetPromptRequest request = new PresetPromptRequest();

        HttpClientManager2.getInstance().getWithParams(
                request.buildUrl(),
                request.buildParams(),
                new PresetPromptCallback(this));
    }

    /**
     * Stops when this view is gone, when the create-PPT item is absent or has no laid-out view, or
     * when that view's context is invalid; otherwise it hands a CreatePptGuideTask to
     * CreatePptGuidePopup.showGuideIfNeeded.
     */
    public void showCreatePPTGuideIfNeeded() {
        if (getVisibility() == GONE) {
            return;
        }
        final View creatorView = findCreatePptView();
        if (creatorView == null) {
            return;
        }
        final Context creatorContext = creatorView.getContext();
        if (CommonUtils2.isContextInvalid(creatorContext)) {
            return;
        }

        // The task carries this view so that it can check and store guidePopup.
        CreatePptGuidePopup.showGuideIfNeeded(new CreatePptGuideTask(
                this,
                creatorContext,
                creatorView));
    }

    /**
     * Created during construction, before the constructor body runs; init attaches it to the
     * function adapter.
     */
    public DocEditCenterFuncAdapter.OnItemClickListener funcClickListener = new FuncItemClickListener(this);

}
