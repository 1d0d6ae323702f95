/*
 * Lets the user compose a post with a title, body text, attached media and tags, then hands it to
 * PublishTaskManager for background publishing. getExtraData turns intent extras into fields and
 * builds mediaList and tagList. initViews must run after it, because it reads those fields to bind
 * the picture and tag adapters, prefill the text boxes and pick actSource. The soft keyboard
 * callbacks set softKeyboardShown, and most layout helpers read that flag to pick picture height,
 * content weight, visible publish button and counters. A publish click copies the fields and lists
 * into a PublishEntity and submits it.
 */
package com.baidu.cpcommunity.publish.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.ClickThrottle;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.publish.adapter.SelectedPictureAdapter;
import com.baidu.cpcommunity.publish.adapter.SelectedTagAdapter;
import com.baidu.cpcommunity.publish.dialog.TagDialog;
import com.baidu.cpcommunity.publish.entity.PublishEntity;
import com.baidu.cpcommunity.publish.entity.TagListEntity.TagEntity;
import com.baidu.cpcommunity.publish.listener.TagClickListener;

import app.account.ServiceRegistry;

import component.toolkit.utils.KeyBoardUtils;
import component.toolkit.utils.NetworkUtils;
import component.toolkit.utils.toast.WenkuToast;

import stats2.ProtocolManager;

import publish.PublishActivityHolder;

import app.cp.publish.PublishTaskManager;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;

/**
 * Serves as the click listener for every tappable view it binds and as the soft keyboard listener,
 * so one onClick branches on view id.
 */
public class CpPublishActivity extends BaseActivity implements View.OnClickListener,
        SoftKeyBoardListener.OnSoftKeyBoardChangeListener {

    /**
     * Comes from the "momentType" extra (0 when absent). It selects media MIME type, maximum
     * picture count, which toggles appear, actSource, and how media are split into images, videos
     * or upload items on publish.
     */
    private int momentType;
    private String title;
    private String imageUrl;
    private String imagePath;
    private String content;
    private String docId;
    private String playUrl;
    private String coverUrl;
    /**
     * Read from the "isSuplanscape" extra and only passed on to SelectedPictureAdapter.
     */
    private int supLandscape;
    /**
     * Content length limit, 1000 unless the intent supplies one. Exceeding it colors the counter
     * and disables both publish buttons, but the text is not cut.
     */
    private int maxInput;
    /**
     * skId and roleId are only assigned when their extras exist, so they otherwise keep Java's
     * default 0. A nonzero roleId or an skId of 14 limits pictures to one and changes actSource.
     */
    private int skId;
    private int roleId;

    /**
     * Set to a new list in getExtraData, so it stays null only if the intent was null.
     * onActivityResult appends picks to it and publishing reads it.
     */
    private List<CpLocalMedia> mediaList;
    private ArrayList<TagEntity> tagList;
    /**
     * Passed unparsed to PublishEntity.materialListStr.
     */
    private String materialList;

    /**
     * Created on the first tag dialog open with the tagList of that moment. Later opens show the
     * same instance.
     */
    private TagDialog tagDialog;
    private CommonAlertDialog exitDialog;
    private PublishActivityHolder helper;
    
    private SoftKeyBoardListener softKeyBoardListener;

    private RelativeLayout rootLayout;
    private RecyclerView pictureRecycler;
    private EditText titleEdit;
    private ImageView titleClearView;
    private TextView titleNumberView;
    private EditText contentEdit;
    private TextView contentNumberView;
    private ConstraintLayout addTagLayout;
    private RecyclerView selectedTagRecycler;
    private RelativeLayout bottomBarLayout;
    private LinearLayout returnPictureLayout;
    private LinearLayout shareConfigLayout;
    private TextView publishTopButton;
    private TextView publishBottomButton;

    private SelectedPictureAdapter pictureAdapter;
    private SelectedTagAdapter tagAdapter;

    /**
     * Set by keyBoardShow and keyBoardHide, and cleared directly wherever this class hides the
     * keyboard itself, so the layout updates right away.
     */
    private boolean softKeyboardShown;
    /**
     * The title and content counters are only shown while the keyboard is up and the matching
     * field has focus.
     */
    private boolean titleFocused;
    private boolean contentFocused;

    /**
     * Both toggles default to on. The entity receives these values even when the toggle rows were
     * never shown.
     */
    private boolean returnPictureChecked = true;
    private boolean shareConfigChecked = true;

    /**
     * Stays empty when no momentType, skId or roleId rule in initViews matches and fromScene is 0.
     */
    private String actSource = "";

    private String fromNid;
    private String sourceNid;
    /**
     * getExtraData overwrites this default with the string extra, so it can end up null when the
     * extra is absent.
     */
    private String activityId = "";

    /**
     * A nonzero value replaces whatever actSource initViews derived.
     */
    private int fromScene = 0;

    /**
     * Used as the picture adapter's data-change callback and once at the end of initViews, so
     * adding or removing media re-evaluates the publish buttons.
     */
    private void refreshPublishButtons() {
        updatePublishButtonState();
    }

    /**
     * The dialog is built once and reused. Confirm finishes the activity and cancel only records
     * an event. Because it is cancelable, dismissing it by back or outside tap records neither
     * button event.
     */
    private void showExitConfirm() {
        if (exitDialog == null) {
            exitDialog = new CommonAlertDialog(this);
            exitDialog.setCancelable(true);
            exitDialog.setTitle("还没有发布该内容，确认离开？");
            exitDialog.setButtonText("取消", "确认");
            exitDialog.setListener(new CommonAlertDialog.MsgDialogAllCallBack() {
                @Override
                public void onPositiveClick() {
                    BdStatisticsService.getInstance().trackAction("10139");
                    finish();
                }

                @Override
                public void onNegativeClick() {
                    BdStatisticsService.getInstance().trackAction("10138");
                }
            });
        }
        exitDialog.show();
        BdStatisticsService.getInstance().trackAction("10137");
    }

    /**
     * Hides the keyboard for both edit fields because either may hold focus. It does not update
     * softKeyboardShown, so callers that need the layout changed at once clear the flag
     * themselves.
     */
    private void hideKeyBoard() {
        if (titleEdit != null) {
            KeyBoardUtils.hide(this, titleEdit);
        }
        if (contentEdit != null) {
            KeyBoardUtils.hide(this, contentEdit);
        }
    }

    /**
     * A draft counts as empty only with no media, no tags and empty title and content. Media or
     * tags passed in the intent therefore make it non-empty, and leaving then asks for
     * confirmation. titleEdit and contentEdit must already be bound.
     */
    private boolean isEmptyDraft() {
        if (mediaList != null && !mediaList.isEmpty()) {
            return false;
        }
        if (tagList != null && !tagList.isEmpty()) {
            return false;
        }
        if (!TextUtils.isEmpty(titleEdit.getText().toString())) {
            return false;
        }
        if (!TextUtils.isEmpty(contentEdit.getText().toString())) {
            return false;
        }
        return true;
    }

    /**
     * Builds the statistics topic list. For tags "a", "" and "b" it returns ["a","b"]. A null or
     * empty list gives an empty string, not "[]".
     */
    private String tagsToJson(List<TagEntity> tags) {
        if (tags == null || tags.isEmpty()) {
            return "";
        }
        JSONArray array = new JSONArray();
        for (TagEntity tag : tags) {
            if (tag != null && !TextUtils.isEmpty(tag.tag)) {
                array.put(tag.tag);
            }
        }
        return array.toString();
    }

    /**
     * Stores focus, then recomputes the title counter and clear icon, which depend on it.
     */
    private void onTitleFocusChange(View view, boolean focused) {
        titleFocused = focused;
        updateTitleNumber();
    }

    private void onContentFocusChange(View view, boolean focused) {
        contentFocused = focused;
        updateContentNumber();
    }

    public void onReturnPictureCheckedChange(CompoundButton buttonView, boolean isChecked) {
        returnPictureChecked = isChecked;
    }

    public void onShareConfigCheckedChange(CompoundButton buttonView, boolean isChecked) {
        shareConfigChecked = isChecked;
    }

    /**
     * Shows the selected-tag row only if tagList holds tags after the dialog closes, then redraws
     * the adapter so additions or removals appear.
     */
    public void onTagDialogDismiss(DialogInterface dialog) {
        if (selectedTagRecycler == null || tagAdapter == null) {
            return;
        }
        if (tagList != null && !tagList.isEmpty()) {
            selectedTagRecycler.setVisibility(View.VISIBLE);
        } else {
            selectedTagRecycler.setVisibility(View.GONE);
        }
        tagAdapter.notifyDataSetChanged();
    }

    /**
     * Ignored while the activity is finishing. The keyboard is hidden and the flag cleared before
     * the dialog opens so the picture list can shrink back to 75dp first. updatePictureListHeight
     * skips resizing while the dialog is showing.
     */
    private void showTagDialog() {
        if (isFinishing()) {
            return;
        }
        if (softKeyboardShown) {
            hideKeyBoard();
            softKeyboardShown = false;
            updatePictureListHeight();
        }
        if (tagDialog == null) {
            tagDialog = new TagDialog(this, tagList);
            tagDialog.setOnDismissListener(dialog -> onTagDialogDismiss(dialog));
        }
        tagDialog.show();
    }

    /**
     * The counter shows when the text is over the limit, or while the keyboard is up and content
     * is focused. With maxInput 1000 and 1005 characters it shows "1005/1000" with the first four
     * characters, the current count, colored.
     */
    private void updateContentNumber() {
        int editLength = contentEdit.getText().toString().length();
        if (editLength > maxInput || (softKeyboardShown && contentFocused)) {
            contentNumberView.setVisibility(View.VISIBLE);
            if (editLength > maxInput) {
                SpannableString spannableString = new SpannableString(editLength + "/" + maxInput);
                int color = Color.parseColor("#FF7734");
                ForegroundColorSpan span = new ForegroundColorSpan(color);
                // The span ends at the digit count of editLength, so only the current count is
                // colored and the "/limit" part keeps the default color.
                if (spannableString.length() > 0) {
                    spannableString.setSpan(span, 0, String.valueOf(editLength).length(),
                            Spannable.SPAN_EXCLUSIVE_INCLUSIVE);
                }
                contentNumberView.setText(spannableString);
            } else {
                contentNumberView.setText(editLength + "/" + maxInput);
            }
        } else {
            contentNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * With the keyboard up, weight 1 lets the content box fill the space left above it. Otherwise
     * weight 0 returns it to its own height. It only acts when the parent gives LinearLayout
     * params.
     */
    private void updateContentWeight() {
        if (contentEdit != null && contentEdit.getLayoutParams() instanceof LinearLayout.LayoutParams) {
            LinearLayout.LayoutParams layoutParams =
                    (LinearLayout.LayoutParams) contentEdit.getLayoutParams();
            if (softKeyboardShown) {
                layoutParams.weight = 1f;
            } else {
                layoutParams.weight = 0f;
            }
            contentEdit.setLayoutParams(layoutParams);
        }
    }

    /**
     * The picture strip is 47dp with the keyboard up and 75dp otherwise. It is left unchanged
     * while the tag dialog is showing.
     */
    private void updatePictureListHeight() {
        if (pictureRecycler != null && (tagDialog == null || !tagDialog.isShowing())) {
            ViewGroup.LayoutParams layoutParams = pictureRecycler.getLayoutParams();
            if (softKeyboardShown) {
                layoutParams.height = DensityUtils2.dpToPxGlobal(47f);
            } else {
                layoutParams.height = DensityUtils2.dpToPxGlobal(75f);
            }
            pictureRecycler.setLayoutParams(layoutParams);
        }
    }

    /**
     * Returns without change until all four views are bound, since the title watcher can fire
     * before contentEdit is assigned.
     */
    private void updatePublishButtonState() {
        if (publishTopButton == null || publishBottomButton == null || titleEdit == null || contentEdit == null) {
            return;
        }

        boolean isTitleEmpty = TextUtils.isEmpty(titleEdit.getText().toString());
        boolean isContentEmpty = TextUtils.isEmpty(contentEdit.getText().toString());
        // True only when content length exceeds maxInput. Empty content alone does not set it.
        boolean isContentEmptyOrBeyond = contentEdit.getText().toString().length() > maxInput;

        boolean isMediaEmpty = mediaList == null || mediaList.isEmpty();

        // Disabled when title, content and media are all empty, or content is over the limit. For
        // example, a single picture with empty text enables publishing, and 1001 characters with
        // maxInput 1000 disables it whatever else is present.
        if ((isTitleEmpty && isContentEmpty && isMediaEmpty) || isContentEmptyOrBeyond) {
            publishTopButton.setEnabled(false);
            publishBottomButton.setEnabled(false);
        } else {
            publishTopButton.setEnabled(true);
            publishBottomButton.setEnabled(true);
        }
    }

    /**
     * Titles are capped at 20 UTF-16 characters, but the cut only happens while the keyboard is
     * up, the title is focused and non-empty. A longer prefilled title set at startup stays as it
     * is until then.
     */
    private void updateTitleNumber() {
        if (titleEdit == null || titleClearView == null || titleNumberView == null) {
            return;
        }
        String title = titleEdit.getText().toString();
        int editLength = title.toString().length();
        // The clear icon and counter appear only in this state, so they hide once the keyboard
        // goes down or focus moves.
        if (softKeyboardShown && titleFocused && editLength > 0) {

            titleClearView.setVisibility(View.VISIBLE);
            titleNumberView.setVisibility(View.VISIBLE);
            if (editLength > 20) {

                // setText fires afterTextChanged again and re-enters this method. On re-entry the
                // length is exactly 20, so no further cut happens. For 23 characters the text
                // becomes the first 20, the cursor moves to the end, a toast is shown and the
                // counter reads "20/20".
                titleEdit.setText(title.substring(0, 20));
                titleEdit.setSelection(20);

                WenkuToast.showCenterToast("标题最多" + 20 + "字哦~", false, true);
                editLength = 20;
            }
            titleNumberView.setText(editLength + "/" + 20);
        } else {
            titleClearView.setVisibility(View.GONE);
            titleNumberView.setVisibility(View.GONE);
        }
    }

    /**
     * A null intent leaves every field unset, including the media and tag lists.
     */
    @Override
    public void getExtraData(Intent intent) {
        if (intent == null) {
            return;
        }
        momentType = intent.getIntExtra("momentType", 0);
        title = intent.getStringExtra("title");
        imageUrl = intent.getStringExtra("imageUrl");
        imagePath = intent.getStringExtra("imagePath");
        content = intent.getStringExtra("content");
        docId = intent.getStringExtra("docId");
        playUrl = intent.getStringExtra("playUrl");
        coverUrl = intent.getStringExtra("coverUrl");
        supLandscape = intent.getIntExtra("isSuplanscape", 0);
        maxInput = intent.getIntExtra("maxInput", 1000);
        if (intent.hasExtra("skId")) {
            skId = intent.getIntExtra("skId", 0);
        }
        if (intent.hasExtra("roleId")) {
            roleId = intent.getIntExtra("roleId", 0);
        }

        fromScene = intent.getIntExtra("fromScene", 0);
        // activityId may arrive as a string or an int. An int extra reads as null through
        // getStringExtra, so the int form is read and converted: 42 becomes "42".
        activityId = intent.getStringExtra("activityId");
        if (TextUtils.isEmpty(activityId) && intent.hasExtra("activityId")) {
            activityId = String.valueOf(intent.getIntExtra("activityId", 0));
        }

        mediaList = new ArrayList<>();
        if (!TextUtils.isEmpty(imageUrl)) {
            CpLocalMedia media = new CpLocalMedia();
            media.setUrl(imageUrl);
            media.setPath(imagePath);
            if (momentType == 6) {
                media.setMimeType("video");
            } else {
                media.setMimeType("image");
            }
            mediaList.add(media);
        } else if (!TextUtils.isEmpty(imagePath)) {
            CpLocalMedia media = new CpLocalMedia();
            media.setUrl("file://" + imagePath);
            media.setPath(imagePath);
            if (momentType == 6) {
                media.setMimeType("video");
            } else {
                media.setMimeType("image");
            }
            mediaList.add(media);
        }

        // For momentType 8, a cover and play URL pair, both starting with "http", adds a video
        // item. This can sit alongside the item built from imageUrl or imagePath.
        if (momentType == 8
                && !TextUtils.isEmpty(coverUrl) && coverUrl.startsWith("http")
                && !TextUtils.isEmpty(playUrl) && playUrl.startsWith("http")) {
            CpLocalMedia media = new CpLocalMedia();
            media.setUrl(coverUrl);
            media.setVideoUrl(playUrl);
            media.setMimeType("video");
            mediaList.add(media);
        }

        // tags is expected to be a JSON array of strings, and empty entries are skipped. On a
        // parse error it logs and keeps the tags added before the failure. Tag ids are not set
        // here.
        tagList = new ArrayList<>();
        String tags = intent.getStringExtra("tags");
        if (!TextUtils.isEmpty(tags)) {
            try {
                JSONArray array = new JSONArray(tags);
                for (int i = 0; i < array.length(); i++) {
                    String tag = array.getString(i);
                    if (!TextUtils.isEmpty(tag)) {
                        TagEntity tagEntity = new TagEntity();
                        tagEntity.tag = tag;
                        tagList.add(tagEntity);
                    }
                }
            } catch (Exception e) {
                LogUtils2.error("tags json parse error");
            }
        }

        fromNid = intent.getStringExtra("fromNid");
        sourceNid = intent.getStringExtra("sourceNid");
        materialList = intent.getStringExtra("materialList");
    }

    @Override
    public int getLayoutResourceId() {
        return R.layout.activity_cp_publish;
    }

    @Override
    public boolean hasBaseStatusBar() {
        return true;
    }

    /**
     * Binds views and listeners, builds the adapters from the lists getExtraData produced,
     * prefills text, shows type-specific toggles, then derives actSource and reports the page
     * view.
     */
    @Override
    public void initViews() {
        super.initViews();
        helper = new PublishActivityHolder(this);
        rootLayout = findViewById(R.id.ll_root);

        View backView = findViewById(R.id.iv_back);
        backView.setOnClickListener(this);
        findViewById(R.id.tv_show_tag).setOnClickListener(this);
        findViewById(R.id.iv_show_tag).setOnClickListener(this);
        findViewById(R.id.tv_retract).setOnClickListener(this);
        publishTopButton = findViewById(R.id.tv_publish);
        publishTopButton.setOnClickListener(this);
        publishBottomButton = findViewById(R.id.tv_publish_bottom);
        publishBottomButton.setOnClickListener(this);

        pictureRecycler = findViewById(R.id.rv_picture);
        pictureRecycler.setLayoutManager(new LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false));

        boolean isRole = roleId != 0;
        boolean isSkBasketball = skId == 14;
        // Nine pictures are allowed only for momentType 0 with no role and skId other than 14, and
        // one in every other case. For example momentType 0, roleId 0 and skId 3 gives 9, while
        // roleId 5 gives 1.
        int maxCount = (momentType == 0 && !isRole && !isSkBasketball) ? 9 : 1;
        boolean isExternalPublish = true;
        if (isRole || isSkBasketball) {
            isExternalPublish = false;
        }
        pictureAdapter = new SelectedPictureAdapter(this, maxCount, mediaList, momentType, playUrl,
                supLandscape, isExternalPublish);
        // Keeps the publish buttons in sync when the picture adapter adds or removes media.
        pictureAdapter.setUpdateDataListener(() -> refreshPublishButtons());
        pictureRecycler.setAdapter(pictureAdapter);

        titleEdit = findViewById(R.id.et_title);
        titleEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // Both the counter and the publish state depend on title text, so each edit refreshes
            // both.
            @Override
            public void afterTextChanged(Editable s) {
                updateTitleNumber();
                updatePublishButtonState();
            }
        });
        titleEdit.setOnFocusChangeListener((view, focused) -> onTitleFocusChange(view, focused));
        titleClearView = findViewById(R.id.iv_title_clear);
        titleClearView.setOnClickListener(this);
        titleNumberView = findViewById(R.id.tv_title_number);
        contentEdit = findViewById(R.id.et_content);
        contentEdit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            // The content counter color and the publish state both depend on content length, so
            // each edit refreshes both.
            @Override
            public void afterTextChanged(Editable s) {
                updateContentNumber();
                updatePublishButtonState();
            }
        });
        contentEdit.setOnFocusChangeListener((view, focused) -> onContentFocusChange(view, focused));
        contentNumberView = findViewById(R.id.tv_content_number);

        addTagLayout = findViewById(R.id.cl_add_tag);
        findViewById(R.id.cl_add_tag).setOnClickListener(this);
        bottomBarLayout = findViewById(R.id.rl_bottom_bar);
        selectedTagRecycler = findViewById(R.id.rv_selected_tag);
        selectedTagRecycler.setLayoutManager(new LinearLayoutManager(
                this, RecyclerView.HORIZONTAL, false));
        // Tapping a selected tag reopens the tag dialog rather than removing the tag here.
        tagAdapter = new SelectedTagAdapter(false, tagList, new TagClickListener() {
            @Override
            public void onTagClick(TagEntity tag) {
                showTagDialog();
                BdStatisticsService.getInstance().trackAction("10353");
            }
        });
        selectedTagRecycler.setAdapter(tagAdapter);
        if (tagList != null && !tagList.isEmpty()) {
            selectedTagRecycler.setVisibility(View.VISIBLE);
        } else {
            selectedTagRecycler.setVisibility(View.GONE);
        }

        softKeyBoardListener = new SoftKeyBoardListener(this);
        softKeyBoardListener.setChangeListener(this);

        // Prefilling after the watchers are attached runs the counter and publish-state updates
        // for the initial text.
        if (!TextUtils.isEmpty(title)) {
            titleEdit.setText(title);
        }
        if (!TextUtils.isEmpty(content)) {
            contentEdit.setText(content);
        }
        
        // Toggle rows appear only for momentType 5 or 7, and the return-picture row additionally
        // needs a fromNid. When a row is not shown its field stays null, and keyboard handling and
        // publishing treat null as not shown. The source value is "1" for type 5 and "2" for type
        // 7.
        if (momentType == 5 || momentType == 7) {
            if (!TextUtils.isEmpty(fromNid)) {
                returnPictureLayout = findViewById(R.id.ll_return_picture);
                returnPictureLayout.setVisibility(View.VISIBLE);
                ToggleButton toggleButton = findViewById(R.id.tb_return_picture);
                toggleButton.setOnCheckedChangeListener(
                        (buttonView, isChecked) -> onReturnPictureCheckedChange(buttonView, isChecked));
                BdStatisticsService.getInstance().sendEvent(
                        "10416", "act_id", "10416", "source",
                        momentType == 5 ? "1" : "2");
            }
            shareConfigLayout = findViewById(R.id.ll_share_config);
            shareConfigLayout.setVisibility(View.VISIBLE);
            ToggleButton toggleButton = findViewById(R.id.tb_share_config);
            toggleButton.setOnCheckedChangeListener(
                    (buttonView, isChecked) -> onShareConfigCheckedChange(buttonView, isChecked));
            BdStatisticsService.getInstance().sendEvent(
                    "10415", "act_id", "10415", "source",
                    momentType == 5 ? "1" : "2");
        }

        // Maps the post kind to a statistics source: 5 gives "0", 6 gives "2" and 7 gives "1".
        // Other types check skId 14 ("3"), then role ("4"), then momentType 0 ("6"). If none
        // matches, actSource stays empty.
        switch (momentType) {
            case 5:
                actSource = "0";
                break;
            case 6:
                actSource = "2";
                break;
            case 7:
                actSource = "1";
                break;
            default:
                if (isSkBasketball) {
                    actSource = "3";
                } else if (isRole) {
                    actSource = "4";
                } else if (momentType == 0) {
                    actSource = "6";
                }
                break;
        }

        if (fromScene != 0) {
            actSource = String.valueOf(fromScene);
        }

        // Runs once more after prefill, because the prefill watchers may have run before every
        // view was bound.
        refreshPublishButtons();

        BdStatisticsService.getInstance().sendEvent("10130", "act_id", "10130", "source", actSource);
    }

    @Override
    public boolean isExecuteDispatch() {
        return false;
    }

    /**
     * Reverses keyBoardShow. The flag is cleared first because the helpers called below read it.
     * Bottom padding returns to 0 and the bottom publish button replaces the top one.
     */
    @Override
    public void keyBoardHide(int height) {
        softKeyboardShown = false;
        updatePictureListHeight();
        if (addTagLayout != null) {
            addTagLayout.setVisibility(View.VISIBLE);
        }
        if (returnPictureLayout != null) {
            returnPictureLayout.setVisibility(View.VISIBLE);
        }
        if (shareConfigLayout != null) {
            shareConfigLayout.setVisibility(View.VISIBLE);
        }
        if (bottomBarLayout != null) {
            bottomBarLayout.setVisibility(View.GONE);
        }
        if (publishTopButton != null) {
            publishTopButton.setVisibility(View.GONE);
        }
        if (publishBottomButton != null) {
            publishBottomButton.setVisibility(View.VISIBLE);
        }
        updateContentWeight();
        rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(),
                rootLayout.getPaddingRight(), 0);
        updateContentNumber();
        updateTitleNumber();
    }

    /**
     * Bottom padding is set to the keyboard height so the form sits above the keyboard. Rows below
     * the content are hidden and the top publish button is shown.
     */
    @Override
    public void keyBoardShow(int height) {
        softKeyboardShown = true;
        updatePictureListHeight();
        if (addTagLayout != null) {
            addTagLayout.setVisibility(View.GONE);
        }
        if (returnPictureLayout != null) {
            returnPictureLayout.setVisibility(View.GONE);
        }
        if (shareConfigLayout != null) {
            shareConfigLayout.setVisibility(View.GONE);
        }
        if (bottomBarLayout != null) {
            bottomBarLayout.setVisibility(View.VISIBLE);
        }
        if (publishTopButton != null) {
            publishTopButton.setVisibility(View.VISIBLE);
        }
        if (publishBottomButton != null) {
            publishBottomButton.setVisibility(View.GONE);
        }
        updateContentWeight();
        rootLayout.setPadding(rootLayout.getPaddingLeft(), rootLayout.getPaddingTop(),
                rootLayout.getPaddingRight(), height);
        updateContentNumber();
        updateTitleNumber();
    }

    /**
     * Handles results for request 60002 only, appending the returned media under "data" until the
     * list holds 9. With 7 present and 4 returned, only the first 2 are added.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 60002) {
            List<CpLocalMedia> medias = data.getParcelableArrayListExtra("data");
            if (medias != null && mediaList != null && pictureAdapter != null) {
                for (CpLocalMedia media : medias) {
                    if (mediaList.size() >= 9) {
                        break;
                    }
                    mediaList.add(media);
                }
                pictureAdapter.updateData();
            }

        }
    }

    /**
     * Leaves at once when the draft is empty, and otherwise asks for confirmation.
     */
    @Override
    public void onBackPressed() {
        if (isEmptyDraft()) {
            super.onBackPressed();
        } else {
            showExitConfirm();
        }
    }

    @Override
    public void onClick(View view) {
        int viewId = view.getId();
        if (viewId == R.id.iv_back) {
            if (isEmptyDraft()) {
                finish();
            } else {
                showExitConfirm();
            }
        } else if (viewId == R.id.iv_title_clear) {
            titleEdit.setText("");
        } else if (viewId == R.id.cl_add_tag || viewId == R.id.tv_show_tag || viewId == R.id.iv_show_tag) {
            showTagDialog();
            if (viewId == R.id.cl_add_tag) {
                BdStatisticsService.getInstance().trackAction("10353");
            } else if (viewId == R.id.tv_show_tag || viewId == R.id.iv_show_tag) {
                BdStatisticsService.getInstance().trackAction("10352");
            }
        } else if (viewId == R.id.tv_retract) {
            hideKeyBoard();
        } else if (viewId == R.id.tv_publish || viewId == R.id.tv_publish_bottom) {
            // Repeated fast taps are dropped so one post is not submitted twice.
            if (ClickThrottle.isQuickDoubleTap()) {
                return;
            }
            // The flag is cleared right away because the activity may finish below before the
            // keyboard callback arrives.
            if (softKeyboardShown) {
                hideKeyBoard();
                softKeyboardShown = false;
            }
            // state1 and state2 are empty when their toggle row was never shown. state3 is "1" for
            // the top button and "2" for the bottom one.
            String state1 = "";
            if (returnPictureLayout != null) {
                state1 = returnPictureChecked ? "1" : "0";
            }
            String state2 = "";
            if (shareConfigLayout != null) {
                state2 = shareConfigChecked ? "1" : "0";
            }
            String state3 = viewId == R.id.tv_publish ? "1" : "2";
            // This event is sent before the network and login checks, so it is recorded even when
            // publishing stops below.
            BdStatisticsService.getInstance().sendEvent("10354", "act_id", "10354",
                    "source", actSource, "topicName", tagsToJson(tagList),
                    "state1", state1, "state2", state2, "state3", state3);

            String curTitle = titleEdit.getText().toString();

            if (!NetworkUtils.isNetworkAvailable()) {
                WenkuToast.showCenterToast("当前无网络，请联网后尝试", false, true);
                return;
            }

            // Without a login it opens the login flow with code 393 and returns. The user must tap
            // publish again afterwards.
            if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
                ServiceRegistry.getInstance().getShelfManager().startLogin(this, 393);
                return;
            }

            String curContent = contentEdit.getText().toString();
            PublishEntity entity = new PublishEntity();
            entity.type = momentType;
            entity.docId = docId;
            entity.skId = skId;
            entity.roleId = roleId;
            // publishId is the current time in milliseconds, as a string. The item ids below parse
            // it back as a long.
            entity.publishId = String.valueOf(System.currentTimeMillis());
            entity.title = curTitle;
            entity.content = curContent;
            entity.isReturnPicture = returnPictureChecked;
            entity.isShareConfig = shareConfigChecked;
            entity.fromNid = fromNid;
            entity.sourceNid = sourceNid;
            entity.actSource = actSource;
            entity.activityId = activityId;
            entity.materialListStr = this.materialList;

            if (mediaList != null && !mediaList.isEmpty()) {
                if (momentType == 5
                        || momentType == 6
                        || momentType == 7) {
                    ArrayList<PublishEntity.Image> imageList = new ArrayList<>();
                    for (CpLocalMedia media : mediaList) {
                        if (media == null) {
                            continue;
                        }
                        if (!TextUtils.isEmpty(media.getUrl()) && !media.getUrl().startsWith("file://")) {
                            PublishEntity.Image image = new PublishEntity.Image();
                            image.url = media.getUrl();
                            imageList.add(image);
                        }
                    }
                    entity.images = imageList;
                } else {
                    entity.images = new ArrayList<>();
                    entity.video = new ArrayList<>();
                    entity.items = new ArrayList<>();
                    for (CpLocalMedia media : mediaList) {
                        if (media == null) {
                            continue;
                        }
                        // For type 8 only items whose cover and video URLs both start with "http"
                        // become videos, and other items are skipped. For other types "http" URLs
                        // become images and everything else becomes an upload item.
                        if (momentType == 8) {
                            if (!TextUtils.isEmpty(media.getUrl()) && media.getUrl().startsWith("http")
                                    && !TextUtils.isEmpty(media.getVideoUrl())
                                    && media.getVideoUrl().startsWith("http")) {
                                PublishEntity.Video video = new PublishEntity.Video();
                                video.coverUrl = media.getUrl();
                                video.videoUrl = media.getVideoUrl();
                                entity.video.add(video);
                            }
                        } else if (!TextUtils.isEmpty(media.getUrl()) && media.getUrl().startsWith("http")) {
                            PublishEntity.Image image = new PublishEntity.Image();
                            image.url = media.getUrl();
                            entity.images.add(image);
                        } else {
                            PublishEntity.PublishItemEntity item =
                                    new PublishEntity.PublishItemEntity();
                            item.localMedia = media;
                            item.publishId = entity.publishId;
                            // publishId is a millisecond timestamp. Item ids are that timestamp
                            // plus the item's index, converted to strings.
                            item.publishItemId = String.valueOf(
                                    Long.parseLong(entity.publishId) + entity.items.size());
                            entity.items.add(item);
                        }
                    }
                }
            }

            // Tag id and text are copied one to one. If tagList is null, entity.tags is left
            // unset.
            if (tagList != null) {
                entity.tags = new ArrayList<>();
                for (TagEntity tagEntity : tagList) {
                    PublishEntity.Tag tag = new PublishEntity.Tag();
                    tag.id = tagEntity.id;
                    tag.content = tagEntity.tag;
                    entity.tags.add(tag);
                }
            }

            // The scheme is opened whether or not the submit succeeded. The activity only finishes
            // on success, and a failure records an event with an error message while keeping the
            // draft on screen.
            boolean submitted = PublishTaskManager.getInstance().submit(entity, null);
            ProtocolManager.getInstance().getHostProvider().openScheme(
                    this, "bdchengpian://chengpian/operation?type=1002&tab=main");
            if (submitted) {
                finish();
            } else {
                BdStatisticsService.getInstance().sendEvent(
                        "10356", "act_id", "10356", "source",
                        actSource, "topicName", tagsToJson(tagList), "errorMessage", "添加发布任务失败");
            }
        }
    }

    /**
     * Clears the listener and detaches it so no keyboard callback reaches this activity's views
     * after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (softKeyBoardListener != null) {
            softKeyBoardListener.setChangeListener(null);
            softKeyBoardListener.detach();
        }
    }
}
