/*
 * Shows a bottom-sheet dialog where the user searches for a skill and picks one. Typing in the
 * search box or pressing the search key asks SkillListLoader for either the full list or a
 * filtered list. The shared resultCallback then fills the adapter and toggles the empty view.
 * Picking an item notifies the OnClickListener, marks resultSelected and dismisses. Closing
 * happens in two phases: if the soft keyboard is up, it is hidden first, and superDismiss runs
 * later from keyBoardHide or from a 500 ms delayed check. show relies on behavior, which initViews
 * sets during the onCreate triggered by the first super.show().
 */
package com.baidu.chengpian.h5module.hades.view.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Rect;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.WKBottomSheetBehavior;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.hades.view.adapter.SkillAdapter;
import com.baidu.chengpian.uniformcomponent.model.bean.SkillItemEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.CPItemDecoration;
import com.baidu.chengpian.uniformcomponent.ui.widget.CpEmptyDataView;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils2;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.ScreenUtils;

import app.promo.SkillListLoader;

import java.util.List;

import stats2.ResultCallback;

import app.tab2.ListTypeSource;

/**
 * 新增技能
 */
public class SkillListDialog extends Dialog implements View.OnClickListener, TextWatcher, SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
    public OnClickListener listener;
    public SkillAdapter skillAdapter;
    public ImageView clearButton;
    public EditText searchEdit;
    public CpEmptyDataView emptyView;
    /**
     * Follows the SoftKeyBoardListener callbacks, so it only changes when the dialog was built
     * with an Activity context.
     */
    public boolean keyboardShown;
    /**
     * Set when dismiss has to wait for the keyboard to close; keyBoardHide then finishes the
     * close. Cleared again in show.
     */
    public boolean dismissPending;
    public SkillListLoader presenter;
    public ResultCallback resultCallback;
    /**
     * True once a skill was handed to the listener; it suppresses the "closed without choosing"
     * event in superDismiss.
     */
    public boolean resultSelected;
    public RecyclerView skillRecycler;
    public SoftKeyBoardListener keyBoardListener;
    public WKBottomSheetBehavior behavior;

    public SkillListDialog(@NonNull Context context, OnClickListener listener) {
        super(context, R.style.access_dialog);
        // The keyboard listener only exists for Activity contexts; otherwise keyBoardListener
        // stays null and dismiss always closes at once.
        if (context instanceof Activity) {
            keyBoardListener = new SoftKeyBoardListener((Activity) context);
            keyBoardListener.setChangeListener(this);
        }
        this. listener = listener;
        this.presenter = new SkillListLoader();
        // One callback instance serves every load, both full and filtered, and it writes straight
        // into emptyView, searchEdit and skillAdapter.
        this.resultCallback = new ResultCallback() {
            @Override
            public void onSuccess(int reqCode, Object data) {
                List<ListTypeSource> skillItemEntities = (List<ListTypeSource>) data;
                if (null != skillItemEntities && !skillItemEntities.isEmpty()) {
                    emptyView.setVisibility(View.GONE);
                    // Counts entries that are SkillItemEntity with type 0. For example, with 5
                    // entries of which 3 have type 0, event 10088 is sent with number 3, and
                    // because 5 != 3, event 10089 is also tracked.
                    int hintCount = 0;
                    for (ListTypeSource item: skillItemEntities) {
                        if (item instanceof SkillItemEntity && ((SkillItemEntity) item).type == 0) {
                            hintCount += 1;
                        }
                    }
                    if (hintCount > 0) {
                        BdStatisticsService.getInstance().sendEvent("10088", "act_id", "10088", "number", hintCount);
                    }
                    if (skillItemEntities.size() != hintCount) {
                        BdStatisticsService.getInstance().trackAction("10089");
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    // The no-result event fires only when the search box has text, so an empty
                    // unfiltered list is not counted as a failed search.
                    if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                        BdStatisticsService.getInstance().trackAction("10092");
                    }
                }
                // The adapter always receives the result, even when it is null or empty, so rows
                // from an earlier query are replaced.
                skillAdapter.setSkillList(skillItemEntities);
            }

            @Override
            public void onError(int reqCode, Object error) {
                emptyView.setVisibility(View.VISIBLE);
                skillAdapter.setSkillList(null);
                if (!TextUtils.isEmpty(searchEdit.getText().toString())) {
                    BdStatisticsService.getInstance().trackAction("10092");
                }
            }
        };
    }

    private void initViews() {
        findViewById(R.id.iv_close).setOnClickListener(this);
        View iv_top_bg = findViewById(R.id.iv_top_bg);
        iv_top_bg.setOnClickListener(this);
        RelativeLayout rl_root = findViewById(R.id.rl_root);
        // The sheet behavior is attached to the root layout; its hidden state (5) routes back into
        // dismiss so that a swipe-away takes the same close path.
        behavior = WKBottomSheetBehavior.from(rl_root);
        behavior.setBottomSheetCallback(new WKBottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View view, int state) {
                // 5: sheet hidden
                if (state == 5) {
                    dismiss();
                }
            }

            @Override
            public void onSlide(@NonNull View view, float slideOffset) {
            }
        });
        int screenH = ScreenUtils.getScreenHeight();
        int deviceH = DeviceUtils2.getScreenHeight(getContext());
        // Worked example: with screenH 2000 and deviceH 2100, sheetH is 1600. The tappable top
        // background becomes 500 px tall, the peek height is 2100, and the hide threshold is
        // 1600*0.3/2100 ≈ 0.229.
        int sheetH = (int) (screenH * 0.8f);
        ViewGroup.LayoutParams params = iv_top_bg.getLayoutParams();
        params.height = deviceH - sheetH;
        iv_top_bg.setLayoutParams(params);
        behavior.setPeekHeight(deviceH);
        behavior.setHideThreshold(sheetH * 0.3f / behavior.getPeekHeight());
        clearButton = findViewById(R.id.iv_clear);
        clearButton.setOnClickListener(this);
        emptyView = findViewById(R.id.ll_no_data);

        searchEdit = findViewById(R.id.et_search);
        searchEdit.addTextChangedListener(this);
        searchEdit.setOnEditorActionListener(this::onEditorAction);

        skillRecycler = findViewById(R.id.rv_skill);
        skillRecycler.setLayoutManager(new LinearLayoutManager(getContext()));
        skillRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Any change in scroll state hides the keyboard, so scrolling the list frees up
                // the space it covers.
                KeyBoardUtils.hide(getContext(), searchEdit);
            }
        });
        final int moreTop = DeviceUtils2.dpToPxGlobal(13);
        final int firstTop = DeviceUtils2.dpToPxGlobal(20.87f);
        final int titleTop = DeviceUtils2.dpToPxGlobal(26);
        // Spacing for each row is computed by applyItemRect from three pixel sizes converted once
        // here.
        skillRecycler.addItemDecoration(new CPItemDecoration((position, size, outRect) -> applyItemRect(firstTop, titleTop, moreTop, position, size, outRect)));
        // Row clicks in the adapter go to selectEntity.
        skillAdapter = new SkillAdapter(this::selectEntity);
        skillRecycler.setAdapter(skillAdapter);
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Without a network connection, edits trigger no load and the clear button's visibility is
        // left as it was.
        if (NetworkUtils2.isNetworkAvailable(getContext())) {
            String input = s.toString().trim();
            // The input is trimmed, so text of only spaces counts as empty and reloads the full
            // list.
            if (input.isEmpty()) {
                clearButton.setVisibility(View.GONE);
                presenter.loadSkills(resultCallback);
            } else {
                clearButton.setVisibility(View.VISIBLE);
                presenter.loadSkillsByType(input, resultCallback);
            }
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void dismiss() {
        // The query is reported before either close path, so a delayed close still logs what was
        // typed.
        reportSearchQuery();
        // While the keyboard is visible, the real close is postponed: keyBoardHide completes it
        // when dismissPending is set, and the 500 ms post covers the case where that callback does
        // not arrive.
        if (null != keyBoardListener && keyboardShown) {
            dismissPending = true;
            // 隐藏软键盘
            KeyBoardUtils.hide(getContext(), searchEdit);
            searchEdit.postDelayed(this::dismissIfShowing, 500L);
        } else {
            superDismiss();
        }
    }

    public final void dismissIfShowing() {
        // If keyBoardHide has already closed the dialog, this delayed call does nothing.
        if (isShowing()) {
            superDismiss();
        }
    }

    public final boolean onEditorAction(TextView tv, int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_SEARCH:
                String input = searchEdit.getText().toString().trim();
                if (input.isEmpty()) {
                    presenter.loadSkills(resultCallback);
                } else {
                    presenter.loadSkillsByType(input, resultCallback);
                }
                KeyBoardUtils.hide(getContext(), searchEdit);
                break;
            default:
                break;
        }
        // Returning false leaves the editor action unconsumed, so the default handling still runs.
        return false;
    }

    /**
     * Worked example for list types [1,0,0] with size 3: position 0 gets first, because position 0
     * is checked before type; position 1 follows a type-1 row and gets more; position 2 gets
     * first, and as the last row it also gets a bottom of more.
     */
    public final void applyItemRect(int first, int title, int more, int position, int size, Rect outRect) {
        List<ListTypeSource> skills = skillAdapter.getSkillList();
        // With no list in the adapter, outRect is left untouched; otherwise position indexes the
        // adapter's list directly.
        if (null == skills || skills.isEmpty()) {
            return;
        }
        if (position == 0) {
            outRect.top = first;
        } else if (skills.get(position).getListType() == 1) {
            outRect.top = title;
        } else if (skills.get(position - 1).getListType() == 1) {
            outRect.top = more;
        } else {
            outRect.top = first;
        }
        if (position == size - 1) {
            outRect.bottom = more;
        }
    }

    @Override
    public void keyBoardHide(int height) {
        keyboardShown = false;
        // This completes a close that dismiss deferred while the keyboard was up.
        if (dismissPending) {
            superDismiss();
        }
    }

    @Override
    public void keyBoardShow(int height) {
        keyboardShown = true;
        // Tracked on every keyboard appearance, not once per dialog showing.
        BdStatisticsService.getInstance().trackAction("10090");
    }

    public final void selectEntity(SkillItemEntity entity) {
        // resultSelected is only set when a listener exists; without one, the dialog still closes
        // and the "no choice" event is sent.
        if (null != listener) {
            listener.onSkillSelected(entity);
            resultSelected = true;
        }
        dismiss();
    }

    public final void reportSearchQuery() {
        // The text is not trimmed, so a query made only of spaces passes the isEmpty check and is
        // reported.
        String key = searchEdit.getText().toString();
        if (!TextUtils.isEmpty(key)) {
            BdStatisticsService.getInstance().sendEvent("10091", "act_id", "10091", "query", key);
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.iv_close || view.getId() == R.id.iv_top_bg) {
            dismiss();
        } else if (view.getId() == R.id.iv_clear) {
            // The query is reported before it is wiped; setText("") then runs afterTextChanged,
            // which reloads the full list when online.
            reportSearchQuery();
            searchEdit.setText("");
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setSoftInputMode(67108914);
        setContentView(R.layout.dialog_skill_list);
        window.setWindowAnimations(R.style.access_dialog_anim);
        window.setGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        // The window fills the screen; the visible sheet height and the tappable top area are
        // sized in initViews.
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.setAttributes(lp);
        initViews();
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void show() {
        super.show();
        // Per-showing flags are reset so a reused dialog starts fresh; clearing the text also
        // reloads the full list through afterTextChanged when online.
        dismissPending = false;
        resultSelected = false;
        if (null != searchEdit) {
            searchEdit.setText("");
        }
        // This re-attaches the keyboard callback, because superDismiss detached it on the previous
        // close.
        if (null != keyBoardListener) {
            keyBoardListener.setChangeListener(this);
        }
        // reset dialog position (4: collapsed)
        behavior.setState(4);
    }

    /**
     * Performs the actual close: it detaches the keyboard callback so that later keyboard events
     * cannot close the dialog again, and it logs event 10087 when no skill was chosen.
     */
    public void superDismiss() {
        if (null != keyBoardListener) {
            keyBoardListener.setChangeListener(null);
        }
        if (!resultSelected) {
            // 选择技能页销毁
            BdStatisticsService.getInstance().trackAction("10087");
        }
        super.dismiss();
    }

    /**
     * Receives the chosen skill; it is called before the dialog starts closing.
     */
    public interface OnClickListener {
        void onSkillSelected(SkillItemEntity item);
    }

}
