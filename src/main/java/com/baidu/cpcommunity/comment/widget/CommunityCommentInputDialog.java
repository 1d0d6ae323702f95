/*
 * Bottom-anchored dialog for writing a comment or a reply, with at most one picture, an emoji
 * panel and a circle-comment toggle. showDialog opens it and restores a text draft and a cached
 * picture from ReaderCache, keyed by the comment or reply target. It then opens either the soft
 * keyboard or the picture picker after a delay. A picked picture comes back through
 * onActivityResult, is compressed on a TaskExecutor2 task and handed to UploadManager, and the
 * host reports upload progress back through updateUploadStatus; picState drives the preview, the
 * send button and the send checks. Sending hands the text and the uploaded picture to
 * ActionCallback, or to OnCircleCommentSendListener when the circle toggle is on, so the host must
 * forward activity results, onResume and upload status for these flows to work.
 */
package com.baidu.cpcommunity.comment.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.os.ResultReceiver;
import android.text.Editable;
import android.text.Html;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ImageSpan;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.IntDef;
import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.airbnb.lottie.LottieAnimationView;
import com.alibaba.fastjson.JSON;
import com.baidu.chengpian.base.view.widget.CommonAlertDialog;
import com.baidu.chengpian.base.view.widget.WKEditText;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.h5module.hades.view.activity.ImagePreviewActivity;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageFilterView;
import com.baidu.chengpian.imageloadservicecomponent.widget.WKImageView;
import com.baidu.chengpian.sso.multiupload.UploadFileEntity;
import com.baidu.chengpian.sso.multiupload.UploadManager;
import com.baidu.chengpian.uniformcomponent.media.CpLocalMedia;
import com.baidu.chengpian.uniformcomponent.media.SelectorConfig;
import com.baidu.chengpian.uniformcomponent.model.RenriVexElement;
import com.baidu.chengpian.uniformcomponent.protocol.IGalleryItemData;
import com.baidu.chengpian.uniformcomponent.utils.BitmapUtil;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.chengpian.uniformcomponent.utils.ToastUtils2;
import com.baidu.cpcommunity.R;
import com.baidu.cpcommunity.comment.emoji.CommunityEmojiAdapter;
import com.baidu.cpcommunity.comment.emoji.EmojiRepository;
import com.baidu.cpcommunity.comment.emoji.EmojiSpanHelper;
import com.baidu.cpcommunity.comment.entity.ReplyImageEntity;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;
import stats2.ResultCallback;
import app.util5.TaskExecutor2;
import app.image.ImageLoader2;
import reader.prefs.ReaderCache;
import contentreport.ContentTypes;

import java.io.File;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Views are only found in onCreate, so the public methods that touch them expect the dialog to
 * have been shown once; onClick dispatches every view registered in bindViews by id.
 */
public class CommunityCommentInputDialog extends Dialog implements View.OnClickListener {
    /**
     * Limit in Java chars of the field's text; the send check, emoji insertion and the counter all
     * compare against it.
     */
    public static final int MAX_INPUT_COUNT = 300;
    public static final int INPUT_TYPE_COMMENT = 0;
    public static final int INPUT_TYPE_REPLY = 1;
    /**
     * Values of picState: NONE means no picture, LOADING covers compressing, downloading and
     * uploading, FAIL is turned back into NONE by updatePicUploadView, and SUCCESS is set once a
     * URL comes back or a cached picture is restored.
     */
    public static final int PIC_STATES_NONE = 0;
    public static final int PIC_STATES_LOADING = 1;
    public static final int PIC_STATES_FAIL = 2;
    public static final int PIC_STATES_SUCCESS = 3;
    /**
     * Passed to the picker; onActivityResult acts only on this code, so the host has to forward it
     * unchanged.
     */
    public static final int REQUEST_CODE_PIC_SELECT = 1234;
    private Context context;
    private int inputType;
    /**
     * Written by the compress, download and upload paths as well as by UI code, and read by the
     * send checks and updateSendEnabled.
     */
    private int picState;
    /**
     * ReaderCache keys: comment drafts and pictures use commentTargetId, reply ones use
     * replyTargetId, chosen by inputType.
     */
    private String commentTargetId;
    private String replyTargetId;
    private ActionCallback actionCallback;
    /**
     * Sent to ContentTypes.getContentTypeName for statistics; the value 1 together with a comment
     * input also shows the circle toggle.
     */
    private int uiType;
    private OnCircleCommentSendListener circleCommentListener;//圈子评论输入操作监听

    private ConstraintLayout inputLayout;
    private WKEditText editText;
    private WKTextView numLastText;
    private WKImageView picSelectView;

    private WKTextView sendView;
    private ConstraintLayout circleCommentLayout;
    private WKImageView circleCommentIcon;
    /**
     * Reset to false on every showDialog; when true, sending goes to circleCommentListener and
     * only text can enable send.
     */
    private boolean circleCommentChecked;
    private WKImageView emojiSelectView;
    private LinearLayout emojiExtraLayout;
    private RecyclerView quickEmojiList;
    private RecyclerView emojiPanelList;
    private FrameLayout emojiPanel;
    private WKImageView emojiDeleteView;
    private CommunityEmojiAdapter emojiAdapter;
    private CommunityEmojiAdapter quickEmojiAdapter;
    /**
     * ShowEmojiPanelTask checks this flag, so if the panel request is cancelled before the
     * keyboard finishes hiding, the panel stays hidden.
     */
    private boolean emojiPanelShowing;

    private ConstraintLayout picUploadLayout;
    private WKImageFilterView uploadFileImage;
    private LottieAnimationView uploadProgressView;
    private WKImageView uploadFailView;
    private WKImageFilterView uploadCloseView;

    /**
     * Last entity reported by updateUploadStatus, kept so the delete dialog can cancel it;
     * clearSelectPic drops it.
     */
    private UploadFileEntity uploadEntity;
    /**
     * localPath, width and height come from compression, picUrl from the finished upload, and
     * fromType from the picker source. It is replaced by a fresh instance whenever the picture is
     * cleared.
     */
    private ReplyImageEntity mReplyImageEntity = new ReplyImageEntity();

    public CommunityCommentInputDialog(@NonNull Context context) {
        super(context, com.baidu.chengpian.uniformcomponent.R.style.catalogueDialog);
        this.context = context;
    }


    /**
     * Allowed values for the inputType parameter of showDialog; the check applies at source level
     * only.
     */
    @IntDef({INPUT_TYPE_COMMENT, INPUT_TYPE_REPLY})
    @Retention(RetentionPolicy.SOURCE)
    public @interface InputType {
    }

    /**
     * Rebuilds both emoji lists from EmojiRepository and does nothing until initEmojiPanels has
     * created both adapters.
     */
    private void loadEmojiList() {
        if (emojiAdapter == null || quickEmojiAdapter == null) {
            return;
        }
        List<EmojiRepository.Emoji> recent = EmojiRepository.getRecentEmojis(context);
        List<EmojiRepository.EmojiGroup> groups = EmojiRepository.getGroups(context);
        List<CommunityEmojiAdapter.EmojiItem> panelItems = new ArrayList<>();
        // Panel order: a "recently used" header with the recent emojis, then one header per group
        // followed by its emojis; a group with no emojis gets no header.
        if (!recent.isEmpty()) {
            panelItems.add(CommunityEmojiAdapter.EmojiItem.ofHeader("最近使用"));
            for (EmojiRepository.Emoji emoji : recent) {
                panelItems.add(CommunityEmojiAdapter.EmojiItem.ofEmoji(emoji));
            }
        }
        for (EmojiRepository.EmojiGroup group : groups) {
            List<EmojiRepository.Emoji> emojis = group.emojis;
            if (emojis == null || emojis.isEmpty()) {
                continue;
            }
            panelItems.add(CommunityEmojiAdapter.EmojiItem.ofHeader(group.name));
            for (EmojiRepository.Emoji emoji : emojis) {
                panelItems.add(CommunityEmojiAdapter.EmojiItem.ofEmoji(emoji));
            }
        }
        emojiAdapter.setItems(panelItems);

        // The quick row shows the recent emojis, or the group named "Emoji表情" when nothing is
        // recent. It is cut to 7 so it fits one row of the 7-column grid; for example, 10 recent
        // emojis give 7 quick items.
        List<EmojiRepository.Emoji> quickSource = recent.isEmpty()
                ? EmojiRepository.getEmojisInGroup(context, "Emoji表情") : recent;
        List<CommunityEmojiAdapter.EmojiItem> quickItems = new ArrayList<>();
        for (EmojiRepository.Emoji emoji : quickSource) {
            if (quickItems.size() >= 7) {
                break;
            }
            quickItems.add(CommunityEmojiAdapter.EmojiItem.ofEmoji(emoji));
        }
        quickEmojiAdapter.setItems(quickItems);
    }

    /**
     * Single image at most, camera allowed; moduleType and the other flags go to the picker as
     * they stand.
     */
    private SelectorConfig buildSelectorConfig() {
        SelectorConfig config = new SelectorConfig();
        config.isSupportDarkMode = false;
        config.maxCount = 1;
        config.maxImageCount = 1;
        config.enableMediaGrayMask = true;
        config.enableMediaExclusive = true;
        config.isSupportTakePhoto = true;
        config.moduleType = 5;
        config.isSupportEmptyViewExamples = false;
        return config;
    }

    /**
     * Shows a toast and returns false when the text is over MAX_INPUT_COUNT, so 300 chars passes
     * and 301 does not. A missing field or text counts as valid.
     */
    private boolean isInputLengthValid() {
        if (editText != null && editText.getText() != null) {
            int length = editText.getText().toString().length();
            if (length > MAX_INPUT_COUNT) {
                WenkuToast.showCenterToast("已超出最大字数限制");
                return false;
            }
        }
        return true;
    }

    /**
     * Full width, content height, pinned to the bottom with the slide animation style. Any
     * exception from window access is logged and swallowed, which leaves the default window
     * layout.
     */
    private void initWindow() {
        try {
            setCancelable(true);
            setCanceledOnTouchOutside(true);
            WindowManager.LayoutParams params = getWindow().getAttributes();
            params.width = LinearLayout.LayoutParams.MATCH_PARENT;
            params.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            params.gravity = Gravity.BOTTOM;
            Window dialogWindow = getWindow();
            dialogWindow.setAttributes(params);
            dialogWindow.setWindowAnimations(com.baidu.chengpian.uniformcomponent.R.style.catalogueDialogAnimStyle);
        } catch (Exception e) {
            LogUtils2.log(e.getMessage());
        }
    }

    /**
     * Gives each of the 7 cells in a row the width of spacing and spreads them so the first
     * touches the left padding and the last the right one; items that span all 7 columns get no
     * offsets.
     */
    private static class EmojiItemDecoration extends RecyclerView.ItemDecoration {
        private final GridLayoutManager manager;
        private final int spacing;

        EmojiItemDecoration(GridLayoutManager manager, int spacing) {
            this.manager = manager;
            this.spacing = spacing;
        }

        @Override
        public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
            // The rect is reset first because the early returns below must leave zero offsets,
            // such as before layout, when the width is 0, or for an item without an adapter
            // position.
            outRect.set(0, 0, 0, 0);
            int position = parent.getChildAdapterPosition(view);
            if (position < 0) {
                return;
            }
            GridLayoutManager.SpanSizeLookup lookup = manager.getSpanSizeLookup();
            if (lookup.getSpanSize(position) == 7) {
                return;
            }
            int available = parent.getWidth() - parent.getPaddingLeft() - parent.getPaddingRight();
            if (available <= 0 || spacing <= 0) {
                return;
            }

            // 让每列内容在行内均匀分布，首尾两列贴边
            int spanIndex = lookup.getSpanIndex(position, 7);
            // Worked example with 700 px available and spacing 28, so column width is 100. Column
            // 0: start 50, target centre 14, gap 0, giving left 0 and right 72. Column 3: start
            // 350, centre 350, giving left 36 and right 36. Column 6: start 650, centre 686,
            // giving left 72 and right 0. Each cell keeps 100 − left − right = 28 px, with centres
            // spaced evenly from 14 to 686.
            float columnWidth = available / 7f;
            float contentStart = spanIndex * columnWidth + columnWidth / 2f;
            float contentEnd = (available - spacing) * spanIndex / 6f + spacing / 2f;
            float dynamicGap = (contentEnd - contentStart) * 2f + (columnWidth - spacing);
            int left = Math.round(dynamicGap / 2f);
            int right = Math.round(columnWidth - spacing) - left;
            // Negative values that rounding can produce are clamped to zero.
            outRect.left = Math.max(left, 0);
            outRect.right = Math.max(right, 0);
        }
    }

    /**
     * Items whose adapter view type is 0 take the whole 7-span row, and all others take one cell.
     * This is an inner class because it reads emojiAdapter.
     */
    private class EmojiSpanSizeLookup extends GridLayoutManager.SpanSizeLookup {
        @Override
        public int getSpanSize(int position) {
            return emojiAdapter.getItemViewType(position) == 0 ? 7 : 1;
        }
    }

    private RecyclerView.ItemDecoration createEmojiItemDecoration(GridLayoutManager manager) {
        // Converts 28 dp to pixels and truncates after adding 0.5; for example, density 3 gives
        // 84.5, which becomes 84.
        int spacing = (int) (context.getResources().getDisplayMetrics().density * 28 + 0.5f);
        return new EmojiItemDecoration(manager, spacing);
    }

    /**
     * Deletes an entire image span that ends right at the caret, so one backspace removes an emoji
     * instead of one char of its code. It acts only with no selection and the caret past position
     * 0. For example, "hi" followed by an emoji span over 2..9 with the caret at 9 deletes 2..9.
     * Returns true only when something was deleted.
     */
    private boolean deleteEmojiSpan() {
        Editable text = editText == null ? null : editText.getText();
        if (text == null) {
            return false;
        }
        int cursor = editText.getSelectionStart();
        if (cursor != editText.getSelectionEnd() || cursor <= 0) {
            return false;
        }
        ImageSpan[] spans = text.getSpans(cursor - 1, cursor, ImageSpan.class);
        for (ImageSpan span : spans) {
            int start = text.getSpanStart(span);
            int end = text.getSpanEnd(span);
            if (end == cursor && start < end) {
                text.delete(start, end);
                return true;
            }
        }
        return false;
    }

    /**
     * Backspace for the panel's delete button, tried in order: it removes a selection, then an
     * emoji span before the caret, then one character or one whole surrogate pair.
     */
    private void deleteTextBackward() {
        if (editText == null) {
            return;
        }
        Editable text = editText.getText();
        if (text == null) {
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        if (start < 0 || end < 0) {
            return;
        }
        // Selection ends can come in either order, so min and max give the range.
        if (start != end) {
            text.delete(Math.min(start, end), Math.max(start, end));
            return;
        }
        if (start == 0) {
            return;
        }
        if (deleteEmojiSpan()) {
            return;
        }
        // 光标前为代理对时整体删除
        int deleteStart = start - 1;
        // Example: "a😀" holds 'a' plus a high and a low surrogate. With the caret at 3, index 2 is
        // a low surrogate and index 1 a high one, so 1..3 is deleted. The deleteStart > 0 check
        // keeps start - 2 in range.
        if (Character.isLowSurrogate(text.charAt(deleteStart)) && deleteStart > 0) {
            char previous = text.charAt(start - 2);
            if (Character.isHighSurrogate(previous)) {
                deleteStart = start - 2;
            }
        }
        text.delete(deleteStart, start);
    }

    @LayoutRes
    private int getLayoutId() {
        return R.layout.dialog_comment_or_reply;
    }

    /**
     * The host calls this with its activity result, and only REQUEST_CODE_PIC_SELECT with data is
     * handled. validRid names the upload for UploadManager and is passed down unchanged. Only the
     * first selected item is used, matching maxCount 1.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data, String validRid) {
        if (data != null) {
            switch (requestCode) {
                case REQUEST_CODE_PIC_SELECT:
                    List<Parcelable> selectedItems = data.getParcelableArrayListExtra("data");
                    if (selectedItems != null && !selectedItems.isEmpty()) {
                        IGalleryItemData item = (IGalleryItemData) selectedItems.get(0);
                        if (mReplyImageEntity == null) {
                            mReplyImageEntity = new ReplyImageEntity();
                        }
                        // Local files go straight to upload with fromType 1. A RenriVexElement
                        // (fromType 2) is first downloaded from its resized URL, copied, and then
                        // takes the same local path. Other item types and empty URLs leave
                        // picState unchanged.
                        if (item instanceof CpLocalMedia) {
                            CpLocalMedia localMedia = (CpLocalMedia) item;
                            mReplyImageEntity.fromType = 1;
                            Uri localPathUri = Uri.parse(localMedia.getPath());
                            toUploadLocalPic(localPathUri, validRid);
                        } else if (item instanceof RenriVexElement) {
                            RenriVexElement renriVexMedia = (RenriVexElement) item;
                            mReplyImageEntity.fromType = 2;
                            String serverPicPath = renriVexMedia.getImageUrlResize();
                            if (!TextUtils.isEmpty(serverPicPath)) {
                                toDownloadRenriVexMedia(serverPicPath, validRid);
                            }
                        }
                    }

                    break;
                default:
                    break;
            }

        }

    }

    /**
     * Marks the panel hidden and restores the emoji icon, leaving the quick row as it is.
     */
    private void hideEmojiPanel() {
        emojiPanelShowing = false;
        if (emojiPanel != null) {
            emojiPanel.setVisibility(View.GONE);
        }
        if (emojiSelectView != null) {
            emojiSelectView.setImageResource(R.drawable.ic_comment_input_emoji);
        }
    }

    /**
     * Runs the runnable after the keyboard hides: the IME reports to KeyboardResultReceiver on the
     * field's handler, or on the main looper if the field has none. If the hide call returns
     * false, or there is no IME manager or field, the runnable runs right away instead.
     */
    private void hideSoftInput(Runnable runnable) {
        InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                .getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null && editText != null) {
            ResultReceiver receiver = null;
            if (runnable != null) {
                Handler handler = editText.getHandler();
                if (handler == null) {
                    handler = new Handler(Looper.getMainLooper());
                }
                receiver = new KeyboardResultReceiver(handler, runnable);
            }
            if (!inputMethodManager.hideSoftInputFromWindow(editText.getWindowToken(), 0, receiver) && runnable != null) {
                runnable.run();
            }
        } else if (runnable != null) {
            runnable.run();
        }
    }

    /**
     * 添加输入监听
     */
    private void addInputWatcher() {
        // The watcher saves drafts and refreshes the counter and send button on every change,
        // including setText calls from showDialog and clearText.
        editText.addTextChangedListener(new InputTextWatcher());
    }

    /**
     * 绑定控件
     */
    private void bindViews() {

        inputLayout = findViewById(R.id.cons_input);
        editText = (WKEditText) findViewById(R.id.et_input);
        numLastText = (WKTextView) findViewById(R.id.tv_num_last);
        picSelectView = (WKImageView) findViewById(R.id.iv_pic_select);
        sendView = (WKTextView) findViewById(R.id.tv_send);
        circleCommentLayout = (ConstraintLayout) findViewById(R.id.cl_circle_comment);
        circleCommentIcon = (WKImageView) findViewById(R.id.iv_selecting_btn);
        emojiSelectView = (WKImageView) findViewById(R.id.iv_emoji_select);
        emojiExtraLayout = (LinearLayout) findViewById(R.id.ll_emoji_extra);
        quickEmojiList = (RecyclerView) findViewById(R.id.rv_emoji_quick);
        emojiPanelList = (RecyclerView) findViewById(R.id.rv_emoji_panel);
        emojiPanel = (FrameLayout) findViewById(R.id.fl_emoji_panel);
        emojiDeleteView = (WKImageView) findViewById(R.id.iv_emoji_delete);

        picUploadLayout = (ConstraintLayout) findViewById(R.id.cons_pic_upload);
        uploadFileImage = (WKImageFilterView) findViewById(R.id.iv_upload_file_img);
        uploadProgressView = (LottieAnimationView) findViewById(R.id.av_upload_file_progress);
        // Animation assets are set here, before the first playAnimation in updatePicUploadView; it
        // loops until it is paused or cancelled.
        uploadProgressView.setImageAssetsFolder("lottie_images/");
        uploadProgressView.setAnimation("lottie/community_input_image_loading_lottie.json");
        uploadProgressView.loop(true);
        uploadFailView = (WKImageView) findViewById(R.id.iv_upload_file_fail);
        uploadCloseView = (WKImageFilterView) findViewById(R.id.iv_upload_file_close);


        // Send, picture, close and preview views are used without null checks, so the layout must
        // contain them; the circle and emoji views are optional.
        sendView.setOnClickListener(CommunityCommentInputDialog.this);
        picSelectView.setOnClickListener(CommunityCommentInputDialog.this);
        uploadCloseView.setOnClickListener(CommunityCommentInputDialog.this);
        uploadFileImage.setOnClickListener(CommunityCommentInputDialog.this);
        if (circleCommentLayout != null) {
            circleCommentLayout.setOnClickListener(CommunityCommentInputDialog.this);
        }
        if (emojiSelectView != null) {
            emojiSelectView.setOnClickListener(CommunityCommentInputDialog.this);
        }
        if (emojiDeleteView != null) {
            emojiDeleteView.setOnClickListener(CommunityCommentInputDialog.this);
        }
        // initEmojiPanels also installs the field's click and key listeners; the initial send
        // state is set last, once the watcher is attached.
        initEmojiPanels();
        addInputWatcher();
        updateSendEnabled();
    }



    /**
     * Inserts an emoji at the caret, replacing any selection, unless the field or code is empty or
     * the limit would be passed. The check uses the code's length: 297 chars plus a 7-char code
     * gives 304, which is refused with a toast.
     */
    private void insertEmoji(EmojiRepository.Emoji emoji) {
        if (editText == null || emoji == null || TextUtils.isEmpty(emoji.text)) {
            return;
        }
        Editable editable = editText.getText();
        if (editable == null) {
            return;
        }
        int currentLength = editable.length();
        int emojiLength = emoji.text.length();
        if (currentLength + emojiLength > MAX_INPUT_COUNT) {
            ToastUtils2.showCenterToast("已超出最大字数限制");
            return;
        }
        int start = editText.getSelectionStart();
        int end = editText.getSelectionEnd();
        // A missing selection (-1) appends at the end.
        if (start < 0) {
            start = editable.length();
        }
        if (end < 0) {
            end = editable.length();
        }

        int emojiSize = EmojiSpanHelper.getEmojiSize(context);
        float textSize = editText.getTextSize();
        // EmojiSpanHelper builds styled text from the code, given 1.2 times the field's text size
        // (40 px becomes 48) and the helper's emoji size.
        CharSequence styledText = EmojiSpanHelper.buildEmojiText(context, emoji.text,
                (int) (textSize * 1.2f), emojiSize);
        editable.replace(Math.min(start, end), Math.max(start, end), styledText);
        // Reloaded afterwards so any change to the recent set shows in both lists.
        loadEmojiList();
    }

    /**
     * Applies picState to the preview area; background paths reach it through postPicStateUpdate,
     * and it ends by refreshing the send button.
     */
    private void updatePicUploadView() {
        if (picState == PIC_STATES_NONE) {
            picUploadLayout.setVisibility(View.GONE);
        } else {
            picUploadLayout.setVisibility(View.VISIBLE);
            if (picState == PIC_STATES_LOADING) {
                // While loading, the preview appears only once compression has set localPath; a
                // downloaded picture has no localPath yet, so only the animation shows.
                if (mReplyImageEntity != null && !TextUtils.isEmpty(mReplyImageEntity.localPath)) {
                    uploadFileImage.setVisibility(View.VISIBLE);
                    ImageLoader2.getInstance().loadAny(context, mReplyImageEntity.localPath, uploadFileImage);
                } else {
                    uploadFileImage.setVisibility(View.GONE);
                }
                uploadProgressView.setVisibility(View.VISIBLE);
                uploadProgressView.playAnimation();

                uploadFailView.setVisibility(View.GONE);
            } else if (picState == PIC_STATES_SUCCESS) {
                // On success the image is loaded only if it is hidden, so a preview already on
                // screen is not reloaded.
                if (mReplyImageEntity != null && !TextUtils.isEmpty(mReplyImageEntity.localPath)
                        && uploadFileImage.getVisibility() == View.GONE) {
                    uploadFileImage.setVisibility(View.VISIBLE);
                    ImageLoader2.getInstance().loadAny(context, mReplyImageEntity.localPath, uploadFileImage);
                }
                uploadProgressView.setVisibility(View.GONE);
                uploadProgressView.pauseAnimation();

                uploadFailView.setVisibility(View.GONE);
                // Stores the picture as JSON under the current target so showDialog can restore it
                // when the same comment or reply is opened again.
                if (inputType == INPUT_TYPE_COMMENT) {
                    ReaderCache.getInstance().putReply(true, commentTargetId, JSON.toJSONString(mReplyImageEntity));
                } else if (inputType == INPUT_TYPE_REPLY) {
                    ReaderCache.getInstance().putReply(false, replyTargetId, JSON.toJSONString(mReplyImageEntity));
                }
            } else if (picState == PIC_STATES_FAIL) {
                // A failure drops the picture and sets the state back to NONE, so the user has to
                // pick again.
                clearSelectPic();
                ToastUtils2.showCenterToast("图片加载失败请重新上传");

            }
        }
        updateSendEnabled();
    }

    /**
     * Logs the tap with the emoji code and panel area, then inserts it; null values are sent as
     * empty strings.
     */
    private void onPanelEmojiClick(EmojiRepository.Emoji emoji, String emojiArea) {
        BdStatisticsService.getInstance().sendEvent("10620",
                "act_id", "10620",
                "emojiName", emoji == null ? "" : emoji.text,
                "emojiArea", emojiArea == null ? "" : emojiArea);
        insertEmoji(emoji);
    }

    /**
     * Logs only the emoji code for quick-row taps, then inserts it.
     */
    private void onQuickEmojiClick(EmojiRepository.Emoji emoji, String emojiArea) {
        BdStatisticsService.getInstance().sendEvent("10618",
                "act_id", "10618",
                "emojiName", emoji == null ? "" : emoji.text);
        insertEmoji(emoji);
    }

    /**
     * Tapping the field while the panel is open swaps the panel for the keyboard; otherwise the
     * tap does nothing extra.
     */
    private void onEmojiSwitch(View targetView) {
        if (emojiPanelShowing) {
            hideEmojiPanel();
            postShowKeyboard();
        }
    }

    /**
     * Consumes a DEL key-down only when an emoji span was removed; otherwise the field's own
     * delete handling runs.
     */
    private boolean onBackspaceKey(View view, int keyCode, KeyEvent event) {
        if (keyCode != KeyEvent.KEYCODE_DEL || event.getAction() != KeyEvent.ACTION_DOWN) {
            return false;
        }
        return deleteEmojiSpan();
    }

    /**
     * 压缩并上传本地图片
     */
    private void compressAndUploadPic(Uri uri, String validRid) {
        // Runs as a TaskExecutor2 task started by toUploadLocalPic.
        if (mReplyImageEntity == null) {
            mReplyImageEntity = new ReplyImageEntity();
        }

        String originPath = com.baidu.chengpian.uniformcomponent.utils.FileUtil.getFilePathFromUri(
                getContext(), uri);
        // Writes a compressed copy named by the current time into ReaderCache.picDir, passing 1024
        // * 1024 (1,048,576) as the size limit; an empty path or a missing file counts as failure.
        String path = BitmapUtil.compressImageFile(originPath, ReaderCache.picDir + "/" +
                "compressPic_" + System.currentTimeMillis() + ".png", 1024 * 1024);
        if (!TextUtils.isEmpty(path) && new File(path).exists()) {
            mReplyImageEntity.localPath = path;
            // Index 0 is read as width and index 1 as height.
            ArrayList<String> imageSize = BitmapUtil.getImageSize(path);
            mReplyImageEntity.width = imageSize.get(0);
            mReplyImageEntity.height = imageSize.get(1);

            // The view update is posted rather than done on this worker task. Earlier uploads
            // under the same validRid are cancelled before the new one starts, and progress then
            // returns through updateUploadStatus.
            postPicStateUpdate();
            UploadManager.getInstance().cancelUploads(validRid);
            UploadManager.getInstance().uploadFileForComment(validRid, Uri.fromFile(new File(mReplyImageEntity.localPath)), 2, true);
        } else {
            // The posted update runs after the entity is reset here, and updatePicUploadView then
            // clears the picture and shows a toast.
            picState = PIC_STATES_FAIL;
            postPicStateUpdate();
            mReplyImageEntity = new ReplyImageEntity();
        }
    }

    /**
     * Opens the picker 200 ms later through OpenPicSelectorTask, which checks picState again when
     * it runs.
     */
    private void showPicSelectorDelayed() {
        TaskExecutor2.postDelayed(new OpenPicSelectorTask(), 200);
    }

    /**
     * Adds each bracketed code in the sent text to the recent list if EmojiRepository knows it,
     * once per occurrence. The pattern rejects nested brackets: "[a][b] [x[y]" yields "[a]", "[b]"
     * and "[y]".
     */
    private void recordRecentEmojis(String text) {
        if (TextUtils.isEmpty(text)) {
            return;
        }
        Matcher matcher = Pattern.compile("\\[[^\\[\\]]+\\]").matcher(text);
        while (matcher.find()) {
            String code = matcher.group();
            if (EmojiRepository.findEmoji(context, code) != null) {
                EmojiRepository.addRecent(context, code);
            }
        }
    }

    /**
     * 处理图片的状态更新
     */
    private void postPicStateUpdate() {
        // Defers updatePicUploadView through TaskExecutor2.post so worker tasks and download
        // callbacks don't touch views themselves; the view reads picState when the task runs, not
        // when it is posted.
        TaskExecutor2.post(new Runnable() {
            @Override
            public void run() {
                updatePicUploadView();
            }
        });
    }

    /**
     * 根据输入框是否有文本及图片，设置发送按钮是否可用
     */
    private void updateSendEnabled() {

        // Whitespace-only text counts as empty.
        boolean textEmpty = editText == null || editText.getText() == null
                || TextUtils.isEmpty(editText.getText().toString().trim());
        boolean noPic = picState == PIC_STATES_NONE;
        // In circle mode a picture alone can't enable send. Otherwise text or any picture state
        // other than NONE enables it, and onClick then rejects unfinished uploads. Disabled means
        // 30% opacity.
        if (circleCommentChecked) {
            //圈内评论 仅以文本判断
            if (textEmpty) {
                sendView.setAlpha(0.3f);
                sendView.setEnabled(false);
            } else {
                sendView.setAlpha(1.0f);
                sendView.setEnabled(true);
            }
        } else {
            if (textEmpty && noPic) {
                sendView.setAlpha(0.3f);
                sendView.setEnabled(false);
            } else {
                sendView.setAlpha(1.0f);
                sendView.setEnabled(true);
            }
        }
    }

    /**
     * Builds both 7-column grids; the panel uses EmojiSpanSizeLookup so full-row items span the
     * width, while the quick row keeps the default lookup, so its decoration treats every item as
     * one column. If either list is missing, the whole setup is skipped, including the field's
     * emoji click and key listeners.
     */
    private void initEmojiPanels() {
        if (emojiPanelList == null || quickEmojiList == null) {
            return;
        }
        emojiAdapter = new CommunityEmojiAdapter(context);
        GridLayoutManager panelLayoutManager = new GridLayoutManager(context, 7);
        panelLayoutManager.setSpanSizeLookup(new CommunityCommentInputDialog.EmojiSpanSizeLookup());
        emojiPanelList.setLayoutManager(panelLayoutManager);
        emojiPanelList.setAdapter(emojiAdapter);
        emojiAdapter.setOnEmojiClickListener((emoji, emojiArea) -> onPanelEmojiClick(emoji, emojiArea));
        emojiPanelList.addItemDecoration(createEmojiItemDecoration(panelLayoutManager));

        quickEmojiAdapter = new CommunityEmojiAdapter(context, R.layout.item_community_emoji_quick);
        GridLayoutManager quickLayoutManager = new GridLayoutManager(context, 7);
        quickEmojiList.setLayoutManager(quickLayoutManager);
        quickEmojiList.setAdapter(quickEmojiAdapter);
        quickEmojiList.addItemDecoration(createEmojiItemDecoration(quickLayoutManager));
        quickEmojiAdapter.setOnEmojiClickListener((emoji, emojiArea) -> onQuickEmojiClick(emoji, emojiArea));
        editText.setOnClickListener(view -> onEmojiSwitch(view));
        editText.setOnKeyListener((view, keyCode, event) -> onBackspaceKey(view, keyCode, event));
        loadEmojiList();
    }

    /**
     * Reloads the lists, marks the panel as showing, hides the quick row and switches the icon;
     * the panel itself appears only after the keyboard is gone, through hideSoftInput.
     */
    private void showEmojiPanel() {
        loadEmojiList();
        emojiPanelShowing = true;
        BdStatisticsService.getInstance().trackAction("10619");
        if (quickEmojiList != null) {
            quickEmojiList.setVisibility(View.GONE);
        }
        if (emojiSelectView != null) {
            emojiSelectView.setImageResource(R.drawable.ic_comment_input_keyboard);
        }
        hideSoftInput(new ShowEmojiPanelTask());
    }

    /**
     * Runs ShowKeyboardTask after 200 ms; that task also closes the emoji panel.
     */
    private void postShowKeyboard() {
        TaskExecutor2.postDelayed(new ShowKeyboardTask(), 200);
    }

    /**
     * 显示删除图片弹窗
     */
    private void showDeletePicDialog() {
        // Only the confirm button deletes; the keyboard returns on any dismissal through
        // DismissListener.
        CommonAlertDialog commonAlertDialog = new CommonAlertDialog(getContext());
        commonAlertDialog.setCancelable(true);
        commonAlertDialog.setTitle("确认删除选中的图片吗？");
        commonAlertDialog.setButtonText("取消", "确定");
        commonAlertDialog.setListener(new DeletePicConfirmCallback());
        commonAlertDialog.setOnDismissListener(new DismissListener());
        commonAlertDialog.show();
    }

    /**
     * Runs the task whatever result code the IME reports.
     */
    private class KeyboardResultReceiver extends ResultReceiver {
        private final Runnable runnable;

        KeyboardResultReceiver(Handler handler, Runnable runnable) {
            super(handler);
            this.runnable = runnable;
        }

        @Override
        protected void onReceiveResult(int resultCode, Bundle resultData) {
            runnable.run();
        }
    }

    /**
     * Shows the panel only if nothing has set emojiPanelShowing back to false in the meantime.
     */
    private class ShowEmojiPanelTask implements Runnable {
        @Override
        public void run() {
            if (emojiPanelShowing && emojiPanel != null) {
                emojiPanel.setVisibility(View.VISIBLE);
            }
        }
    }

    private class DismissListener implements DialogInterface.OnDismissListener {
        @Override
        public void onDismiss(DialogInterface dialogInterface) {
            postShowKeyboard();
        }
    }

    /**
     * On confirm, cancels the tracked upload if any, then clears the picture state and the cached
     * picture for this target.
     */
    private class DeletePicConfirmCallback implements CommonAlertDialog.MsgDialogAllCallBack {
        @Override
        public void onPositiveClick() {
            if (uploadEntity != null) {
                UploadManager.getInstance().cancelUpload(uploadEntity);
            }
            ToastUtils2.showCenterToast("已删除");
            clearSelectPic();
            clearPicCache();
            BdStatisticsService.getInstance().sendEvent("10411",
                    "act_id", "10411",
                    "uiType", ContentTypes.getContentTypeName(uiType),
                    "nid", commentTargetId
            );
        }

        @Override
        public void onNegativeClick() {
        }
    }


    private class OpenPicSelectorTask implements Runnable {
        @Override
        public void run() {
            // Checked again because picState can change during the 200 ms delay.
            if (picState != PIC_STATES_NONE) {
                ToastUtils2.showCenterToast("已有图片，请删除后再替换哦~");
                return;
            }
            // The picker opens only from an Activity, whose onActivityResult has to forward to
            // this dialog.
            if (context instanceof Activity) {
                ServiceRegistry.getInstance().getNetworkManager().openPickerWithConfig((Activity) context,
                        REQUEST_CODE_PIC_SELECT,
                        0,
                        buildSelectorConfig());
            }
        }
    }


    private class ShowKeyboardTask implements Runnable {
        @Override
        public void run() {
            // Restores keyboard mode: panel hidden, quick row shown (filled first if still empty),
            // field focused, then the IME asked to show.
            hideEmojiPanel();
            if (quickEmojiList != null) {
                if (quickEmojiAdapter != null && quickEmojiAdapter.getItemCount() == 0) {
                    loadEmojiList();
                }
                quickEmojiList.setVisibility(View.VISIBLE);
                BdStatisticsService.getInstance().trackAction("10617");
            }
            editText.setFocusable(true);
            editText.requestFocus();
            InputMethodManager inputMethodManager = (InputMethodManager) getContext()
                    .getSystemService(Context.INPUT_METHOD_SERVICE);
            if (inputMethodManager != null) {
                inputMethodManager.showSoftInput(editText, 0);
            }
            BdStatisticsService.getInstance()
                    .sendEvent("10489",
                            "act_id", "10489",
                            "uiType", ContentTypes.getContentTypeName(uiType));
        }
    }

    /**
     * Holds the dialog explicitly and keeps it for as long as the download runs; host carries the
     * validRid for the later upload.
     */
    private static class PicDownloadCallback extends ResultCallback {
        private final CommunityCommentInputDialog dialog;
        private final String host;

        PicDownloadCallback(CommunityCommentInputDialog dialog, String host) {
            this.dialog = dialog;
            this.host = host;
        }

        @Override
        public void onError(int state, Object data) {
            // Any download error ends in FAIL, which clears the picture.
            dialog.picState = PIC_STATES_FAIL;
            dialog.postPicStateUpdate();
        }

        @Override
        public void onSuccess(int state, Object data) {
            if (data != null && data instanceof File) {
                File file = (File) data;
                if (file.exists()) {
                    // Copies the download into ReaderCache.picDir under a time-based name and
                    // uploads that copy like a local file; a missing source or a failed copy gives
                    // FAIL.
                    String destPicPath = ReaderCache.picDir + "/pic_" + System.currentTimeMillis() + ".png";
                    com.baidu.chengpian.uniformcomponent.utils.FileUtil.copyFileToPath(file, destPicPath);
                    if (!TextUtils.isEmpty(destPicPath) && new File(destPicPath).exists()) {
                        Uri localPathUri = Uri.fromFile(new File(destPicPath));
                        dialog.toUploadLocalPic(localPathUri, host);
                    } else {
                        dialog.picState = PIC_STATES_FAIL;
                    }
                } else {
                    dialog.picState = PIC_STATES_FAIL;
                }
            } else {
                dialog.picState = PIC_STATES_FAIL;
            }
            // Posted in every branch; after a successful handoff the state is still LOADING.
            dialog.postPicStateUpdate();
        }
    }

    private class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            updateSendEnabled();

            int inputLength = editText.getText().length();
            // Drafts are saved on every edit: comments via putText under commentTargetId, replies
            // via putExtra under replyTargetId.
            if (inputType == INPUT_TYPE_COMMENT) {
                ReaderCache.getInstance().putText(commentTargetId, editText.getText().toString());
            } else if (inputType == INPUT_TYPE_REPLY) {
                ReaderCache.getInstance().putExtra(replyTargetId, editText.getText().toString());
            }
            // Counter example: 120 chars shows "120/300" in grey; 305 chars turns the counter
            // orange with the tip string formatted with 305 and 300.
            if (inputLength > MAX_INPUT_COUNT) {
                numLastText.setText(String.valueOf(MAX_INPUT_COUNT - inputLength));
                numLastText.setTextColor(ContextCompat.getColor(getContext(), com.baidu.chengpian.uniformcomponent.R.color.color_ff7733));
                numLastText.setText(Html.fromHtml(getContext().getString(R.string.community_comment_input_tip_exception, String.valueOf(inputLength), String.valueOf(MAX_INPUT_COUNT))));
            } else {
                numLastText.setText(String.format("%s/%s", inputLength, MAX_INPUT_COUNT));
                numLastText.setTextColor(ContextCompat.getColor(getContext(), com.baidu.chengpian.uniformcomponent.R.color.color_b2b2b2));
            }
        }
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_send) {
            // Sending goes ahead only when the length is valid and any picture has finished
            // uploading with picUrl set; loading or failure aborts with a toast.
            if (isInputLengthValid()) {
                if (picState != PIC_STATES_NONE) {
                    if (picState == PIC_STATES_LOADING) {
                        ToastUtils2.showCenterToast("图片上传完成后可发送");
                        return;
                    } else if (picState == PIC_STATES_FAIL) {
                        ToastUtils2.showCenterToast("图片上传失败，请重试~");
                        return;
                    } else if (mReplyImageEntity == null || TextUtils.isEmpty(mReplyImageEntity.picUrl)) {
                        ToastUtils2.showCenterToast("图片上传失败，请重试~");
                        return;
                    }
                }
                // 圈子评论独立发送链路
                if (circleCommentChecked) {
                    // Circle send: blank text aborts, and the listener gets the full text plus the
                    // picture only if it has a URL. Text, picture and caches stay in place, so the
                    // draft survives.
                    String circleCommentContent = editText == null || editText.getText() == null
                            ? "" : editText.getText().toString();
                    if (TextUtils.isEmpty(circleCommentContent.trim())) {
                        return;
                    }
                    if (circleCommentListener != null) {
                        circleCommentListener.onCommentSend(
                                circleCommentContent,
                                mReplyImageEntity == null || TextUtils.isEmpty(mReplyImageEntity.picUrl)
                                        ? null : mReplyImageEntity);
                    }
                    recordRecentEmojis(circleCommentContent);
                    hide();
                    BdStatisticsService.getInstance().sendEvent("10324",
                            "act_id", "10324",
                            "uiType", ContentTypes.getContentTypeName(uiType),
                            "nid", commentTargetId,
                            "isCircleComment", circleCommentChecked ? 1 : 0);
                    return;
                }
                // Normal send: the callback gets the untrimmed text and the picture or null.
                // Clearing the text fires the watcher, which stores an empty draft, and
                // clearPicCache removes the cached picture.
                String content = editText == null || editText.getText() == null
                        ? "" : editText.getText().toString();
                if (actionCallback != null) {
                    actionCallback.onSubmit(content,
                            mReplyImageEntity == null || TextUtils.isEmpty(mReplyImageEntity.picUrl)
                                    ? null : mReplyImageEntity);
                }
                recordRecentEmojis(content);
                clearText();
                clearSelectPic();
                clearPicCache();
                hide();
                BdStatisticsService.getInstance().sendEvent("10324",
                        "act_id", "10324",
                        "uiType", ContentTypes.getContentTypeName(uiType),
                        "nid", commentTargetId,
                        "isCircleComment", circleCommentChecked ? 1 : 0);
            }
        } else if (view.getId() == R.id.cl_circle_comment) {
            // Flips circle mode, then refreshes the icon and send state and tells the listener.
            circleCommentChecked = !circleCommentChecked;
            updateCircleCommentIcon();
            updateSendEnabled();
            if (circleCommentListener != null) {
                circleCommentListener.onCircleCommentToggled(circleCommentChecked);
            }
            BdStatisticsService.getInstance().sendEvent("10558",
                    "act_id", "10558", "isOn", circleCommentChecked ? 1 : 0);
        } else if (view.getId() == R.id.iv_emoji_select) {
            // The emoji icon switches between panel mode and keyboard mode.
            if (emojiPanelShowing) {
                hideEmojiPanel();
                postShowKeyboard();
            } else {
                showEmojiPanel();
                BdStatisticsService.getInstance().trackAction("10616");
            }
        } else if (view.getId() == R.id.iv_emoji_delete) {
            deleteTextBackward();
        } else if (view.getId() == R.id.iv_pic_select) {
            //判断是否已有图片
            if (picState != PIC_STATES_NONE) {
                ToastUtils2.showCenterToast("已有图片，请删除后再替换哦~");
                return;
            }
            // Opens the picker at once, unlike the delayed path from showDialog.
            if (context instanceof Activity) {
                ServiceRegistry.getInstance().getNetworkManager().openPickerWithConfig((Activity) context,
                        REQUEST_CODE_PIC_SELECT,
                        0,
                        buildSelectorConfig());
            }
            BdStatisticsService.getInstance().sendEvent("10409",
                    "act_id", "10409", "uiType",
                    ContentTypes.getContentTypeName(uiType), "nid", commentTargetId);
        } else if (view.getId() == R.id.iv_upload_file_close) {
            showDeletePicDialog();//删除图片的选择弹窗
        } else if (view.getId() == R.id.iv_upload_file_img) {
            //点击上传的图片跳转到预览页
            if (mReplyImageEntity != null && !TextUtils.isEmpty(mReplyImageEntity.localPath)) {
                // The preview opens the local compressed file, not the uploaded URL.
                ImagePreviewActivity.startSinglePic((Activity) context, mReplyImageEntity.localPath, "");
                BdStatisticsService.getInstance().sendEvent("10410",
                        "act_id", "10410", "uiType",
                        ContentTypes.getContentTypeName(uiType), "nid", commentTargetId);
            }

        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is set before initWindow and bindViews because findViewById needs it.
        setContentView(getLayoutId());
        initWindow();
        bindViews();
    }


    /**
     * The host calls this from its own onResume; the keyboard reopens only while the dialog is on
     * screen.
     */
    public void onResume() {
        if (isShowing()) {
            postShowKeyboard();
        }
    }

    public void setActionCallback(ActionCallback actionCallback) {
        this.actionCallback = actionCallback;
    }

    /**
     * Restores an already uploaded picture as SUCCESS without a new upload; the views must already
     * be bound.
     */
    public void setCacheSelectPic(ReplyImageEntity replyImageEntity) {
        mReplyImageEntity = replyImageEntity;
        picState = PIC_STATES_SUCCESS;
        picUploadLayout.setVisibility(View.VISIBLE);
        uploadFileImage.setVisibility(View.VISIBLE);
        ImageLoader2.getInstance().loadAny(context, replyImageEntity.localPath, uploadFileImage);
        uploadFileImage.setVisibility(View.VISIBLE);
        uploadProgressView.setVisibility(View.GONE);
        uploadProgressView.pauseAnimation();
        uploadFailView.setVisibility(View.GONE);
        updateSendEnabled();
    }

    public void setOnCircleCommentSendListener(OnCircleCommentSendListener listener) {
        this.circleCommentListener = listener;
    }

    public void showDialog(final @InputType int inputType, String nickName, String commentTargetId,
                           String replyTargetId, int uiType, boolean shouldShowPic,
                           String initText) {
        // super.show() comes first so that onCreate has bound the views on the first show before
        // the code below uses them.
        super.show();

        this.inputType = inputType;

        this.commentTargetId = commentTargetId;
        this.replyTargetId = replyTargetId;
        this.uiType = uiType;
        this.circleCommentChecked = false;
        BdStatisticsService.getInstance().trackAction("10615");
        if (circleCommentLayout != null) {
            // The circle toggle is shown only for comments with uiType 1.
            boolean circleVisible = inputType == INPUT_TYPE_COMMENT && 1 == uiType;
            circleCommentLayout.setVisibility(circleVisible ? View.VISIBLE : View.GONE);
            updateCircleCommentIcon();
            if (circleVisible) {
                BdStatisticsService.getInstance().trackAction("10557");
            }
        }
        if (inputType == INPUT_TYPE_COMMENT) {
            editText.setHint("说点什么");

            //评论 优先使用传入内容，否则使用草稿
            if (!TextUtils.isEmpty(initText) && editText != null) {
                // A passed initText wins over the stored draft, and the caret moves to the end of
                // its length.
                EmojiSpanHelper.setEmojiText(editText, initText);
                editText.setSelection(initText.length());
            } else {
                // A null draft clears the field; a stored empty draft is set as it is.
                String cacheText = ReaderCache.getInstance().getText(commentTargetId);
                if (cacheText != null) {
                    EmojiSpanHelper.setEmojiText(editText, cacheText);
                    editText.setSelection(cacheText.length());
                } else {
                    clearText();
                }
            }
        } else if (inputType == INPUT_TYPE_REPLY) {
            // Replies show the nickname in the hint and use only the stored reply draft.
            editText.setHint(String.format("回复@%s", nickName));
            String cacheExtra = ReaderCache.getInstance().getExtra(replyTargetId);
            if (cacheExtra != null) {
                EmojiSpanHelper.setEmojiText(editText, cacheExtra);
                editText.setSelection(cacheExtra.length());
            } else {
                clearText();
            }
        }


        // Any picture from an earlier opening is reset; then the cached entity for this target is
        // parsed with fastjson and restored as uploaded.
        clearSelectPic();
        String cacheReply = ReaderCache.getInstance().getReply(inputType == INPUT_TYPE_COMMENT,
                inputType == INPUT_TYPE_COMMENT ? commentTargetId : replyTargetId);
        if (!TextUtils.isEmpty(cacheReply)) {
            ReplyImageEntity replyImageEntity = JSON.parseObject(cacheReply, ReplyImageEntity.class);
            if (replyImageEntity != null) {
                setCacheSelectPic(replyImageEntity);
            }
        }
        if (shouldShowPic) {//shouldShowPic 用于控制是否需要打开本地相册
            // An existing picture blocks the picker with a toast and opens the keyboard instead.
            if (picState != PIC_STATES_NONE) {
                ToastUtils2.showCenterToast("已有图片，请删除后再替换哦~");
                postShowKeyboard();
            } else {
                showPicSelectorDelayed();
            }
        } else {
            postShowKeyboard();
        }
    }


    /**
     * Closes the emoji UI, dismisses the dialog and stops the loading animation; text and picture
     * state stay in the fields.
     */
    @Override
    public void hide() {
        hideEmojiPanel();
        if (quickEmojiList != null) {
            quickEmojiList.setVisibility(View.GONE);
        }
        dismiss();
        if (uploadProgressView != null) {
            uploadProgressView.cancelAnimation();
        }
    }



    /**
     * Setting empty text also fires the watcher, which overwrites the stored draft with an empty
     * string.
     */
    public void clearText() {
        if (editText != null) {
            editText.setText("");
        }
    }

    /**
     * Resets the picture UI and state to NONE with a fresh entity and drops the tracked upload;
     * ReaderCache is left to clearPicCache.
     */
    public void clearSelectPic() {
        if (picUploadLayout != null) {
            picUploadLayout.setVisibility(View.GONE);
        }
        if (uploadFileImage != null) {
            ImageLoader2.getInstance().loadAny(context, "", uploadFileImage);
            uploadFileImage.setVisibility(View.GONE);
        }
        picState = PIC_STATES_NONE;
        mReplyImageEntity = new ReplyImageEntity();
        this.uploadEntity = null;
    }

    /**
     * Removes the cached picture for the current target by storing null.
     */
    public void clearPicCache() {
        if (inputType == INPUT_TYPE_COMMENT) {
            ReaderCache.getInstance().putReply(true, commentTargetId, null);
        } else if (inputType == INPUT_TYPE_REPLY) {
            ReaderCache.getInstance().putReply(false, replyTargetId, null);
        }
    }

    /**
     * Upload progress from the host. Status "1" moves to LOADING once. Status "2" with a non-empty
     * mOriginBosUrl stores it as picUrl and succeeds; without one it fails. Status "3" fails.
     * Other values only record the entity, and null is ignored.
     */
    public void updateUploadStatus(UploadFileEntity uploadEntity) {
        if (uploadEntity != null) {
            this.uploadEntity = uploadEntity;
            if ("1".equals(uploadEntity.mDocStatus)) {
                //准备相关步骤完成,开始上传图片
                if (picState != PIC_STATES_LOADING) {
                    picState = PIC_STATES_LOADING;
                    postPicStateUpdate();
                }
            } else if ("2".equals(uploadEntity.mDocStatus)) {
                //上传图片步骤完成
                if (uploadEntity.mOriginBosUrl != null && !TextUtils.isEmpty(uploadEntity.mOriginBosUrl)) {
                    if (mReplyImageEntity == null) {
                        mReplyImageEntity = new ReplyImageEntity();
                    }
                    mReplyImageEntity.picUrl = uploadEntity.mOriginBosUrl;
                    picState = PIC_STATES_SUCCESS;
                } else {
                    picState = PIC_STATES_FAIL;
                }
                postPicStateUpdate();
            } else if ("3".equals(uploadEntity.mDocStatus)) {
                picState = PIC_STATES_FAIL;
                postPicStateUpdate();
            }
        }
    }


    /**
     * 根据圈子评论选中状态更新图标
     */
    private void updateCircleCommentIcon() {
        if (circleCommentIcon != null) {
            if (circleCommentChecked) {
                circleCommentIcon.setImageResource(R.drawable.bg_image_circle_comment_selecting_btn_checked);
            } else {
                circleCommentIcon.setImageResource(R.drawable.bg_image_circle_comment_selecting_btn_unchecked);
            }
        }
    }


    /**
     * Posts LOADING only if not already loading, then runs compression and upload as a
     * TaskExecutor2 task.
     */
    public void toUploadLocalPic(Uri uri, String validRid) {
        //上传中
        if (picState != PIC_STATES_LOADING) {
            picState = PIC_STATES_LOADING;
            postPicStateUpdate();
        }
        TaskExecutor2.execute(() -> compressAndUploadPic(uri, validRid));
    }


    /**
     * Always posts LOADING, then downloads serverPicPath; PicDownloadCallback continues with
     * toUploadLocalPic.
     */
    public void toDownloadRenriVexMedia(String serverPicPath, String validRid) {
        picState = PIC_STATES_LOADING;
        postPicStateUpdate();
        ImageLoader2.getInstance()
                .preloadFile(serverPicPath, new PicDownloadCallback(this, validRid));
    }

    /**
     * 圈子评论发送及切换监听
     */
    public interface OnCircleCommentSendListener {
        /**
         * Called on send in circle mode with the full text and the picture, or null when it has no
         * URL.
         */
        void onCommentSend(String content, ReplyImageEntity imageEntity);

        /**
         * Called after each toggle with the new state.
         */
        void onCircleCommentToggled(boolean checked);
    }


    /**
     * Normal send result; imageEntity is null when no picture URL exists.
     */
    public interface ActionCallback {
        void onSubmit(String comment, ReplyImageEntity imageEntity);
    }
}
