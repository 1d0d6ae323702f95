/*
 * Shows a saved snapshot image, whose file path arrives in the snapshot_path extra, with buttons
 * to share it or close the screen. getExtraData stores the path so initViews can load it into the
 * image view, wire the clicks and log a view statistic with the current doc id. A
 * ShareCallbackAdapter is set on ShareManager in onCreate and cleared in onDestroy. Share and
 * close-time sharing skip fast repeat clicks and log their own events, and the close paths end in
 * finishWithAnimation.
 */
package com.baidu.chengpian.bdreader.ui.activity;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.constraintlayout.utils.widget.ImageFilterView;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.share5.ShareManager;
import app.share5.ShareContent;

import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.chengpian.WKApplication;
import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseFragmentActivity;
import com.baidu.chengpian.uniformcomponent.utils.DeviceUtils;
import com.baidu.chengpian.uniformcomponent.utils.NumberFormatUtils;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import component.toolkit.utils.ImageUtils;

import book.BookManager;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;

import services.ServiceLocator;

import service.web.R;

import state.ReaderState;

public class WKReaderContentPreviewActivity extends BaseFragmentActivity
        implements View.OnClickListener {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    public ConstraintLayout rootLayout;
    public ImageFilterView previewImage;
    public WKButton shareButton;
    public WKButton closeButton;
    /**
     * Read from the intent in getExtraData; used for the preview bitmap and as the image given to
     * the share popup, and null if the extra is absent.
     */
    public String snapshotPath;

    @Override
    public void getExtraData(Intent intent) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048576, this, intent) != null) {
            return;
        }
        super.getExtraData(intent);
        snapshotPath = intent.getStringExtra("snapshot_path");
    }

    @Override
    public int getLayoutResourceId() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InterceptResult result = interceptable.invokeV(1048577, this);
            if (result != null) {
                return result.intValue;
            }
        }
        // Pads are locked to portrait as a side effect of choosing the layout.
        if (DeviceUtils.isPad()) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        }
        return R.layout.activity_wk_content_snapshot;
    }

    @Override
    public void initViews() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048578, this) != null) {
            return;
        }
        super.initViews();

        rootLayout = findViewById(R.id.root_layout);

        previewImage = findViewById(R.id.iv_preview);
        // Relies on getExtraData having already set snapshotPath.
        previewImage.setImageBitmap(ImageUtils.getBitmap(snapshotPath));

        shareButton = findViewById(R.id.share_button);
        closeButton = findViewById(R.id.close_button);

        shareButton.setOnClickListener(this);
        closeButton.setOnClickListener(this);
        // Tapping the backdrop closes with the fade-out exit; the two buttons are routed through
        // onClick instead.
        rootLayout.setOnClickListener(new CloseClickListener(this));

        WKBook book = ReaderState.currentBook;
        // With no current book the doc id is logged as an empty string rather than null.
        String docID = book != null ? book.mDocID : "";
        BdStatisticsService.getInstance().onEvent("7432", "act_id", "7432",
                "doc_id", docID, "isXreader", ReaderState.xreaderEnabled);

        initListeners();
    }

    @Override
    public void onClick(View v) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048579, this, v) != null) {
            return;
        }
        int id = v.getId();
        // Clicks are routed by view id because this activity listens to both buttons.
        if (id == R.id.share_button) {
            onShareClick();
        } else if (id == R.id.close_button) {
            // Close passes false, so the exit animation is 0, then calls shareOnExit; finish()
            // only schedules teardown, so that call still runs.
            finishWithAnimation(false);
            shareOnExit();
        }
    }

    private void onRootClick(View v) {
        // Reached from the tv_listean view wired in initListeners; the clicked view is not used.
        finishWithAnimation(true);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeL(1048580, this, savedInstanceState) != null) {
            return;
        }
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate; onDestroy clears it again.
        registerShareCallback();
    }

    @Override
    public void onDestroy() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(1048581, this) != null) {
            return;
        }
        super.onDestroy();
        unregisterShareCallback();
    }

    /**
     * Static entry point that lets the listener classes reach the private finishWithAnimation.
     */
    public static void exitWithAnimation(WKReaderContentPreviewActivity activity, boolean touchBackGround) {
        activity.finishWithAnimation(touchBackGround);
    }

    private void finishWithAnimation(boolean touchBackGround) {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeZ(65539, this, touchBackGround) != null) {
            return;
        }
        finish();
        // The enter animation is always snapshot_fade_in; true picks snapshot_fade_out as the
        // exit, while false passes 0 for no exit animation.
        overridePendingTransition(R.anim.snapshot_fade_in, touchBackGround ? R.anim.snapshot_fade_out : 0);
    }

    private void registerShareCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65544, this) != null) {
            return;
        }
        ShareManager.getInstance().setCallback(new ShareCallbackAdapter(this));
    }

    private void unregisterShareCallback() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65546, this) != null) {
            return;
        }
        ShareManager.getInstance().clearCallback();
    }

    private void onShareClick() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65541, this) != null) {
            return;
        }
        // Repeated taps inside ClickUtils' fast-click window are dropped, so the popup is not
        // opened twice.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // The popup is anchored on the window's decor view and shares the snapshot file; 25 is
        // passed to showSharePopup as given.
        ServiceLocator.getInstance().getShareService().showSharePopup(this,
                getWindow().getDecorView(),
                snapshotPath,
                new PopupDismissListener(this),
                25);
        WKBook book = ReaderState.currentBook;
        String docID = book != null ? book.mDocID : "";
        BdStatisticsService.getInstance().onEvent("7433", "act_id", "7433",
                "doc_id", docID, "isXreader", ReaderState.xreaderEnabled);
    }

    private void initListeners() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65542, this) != null) {
            return;
        }
        // The tv_listean view closes the screen the same way as tapping the backdrop.
        findViewById(R.id.tv_listean).setOnClickListener(v -> onRootClick(v));
    }

    private void shareOnExit() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65540, this) != null) {
            return;
        }
        // A fast repeat skips both the share and its statistic.
        if (ClickUtils.isFastClick()) {
            return;
        }

        // Any exception from building or sending the share, such as a null current book, is
        // printed and swallowed so the statistic below is still logged.
        try {
            shareDocument();
        } catch (Exception e) {
            e.printStackTrace();
        }

        WKBook book = ReaderState.currentBook;
        String docID = book != null ? book.mDocID : "";
        BdStatisticsService.getInstance().onEvent("7434",
                "act_id", "7434",
                "doc_id", docID,
                "isXreader", ReaderState.xreaderEnabled);
    }

    private void shareDocument() {
        Interceptable interceptable = $ic;
        if (interceptable != null && interceptable.invokeV(65545, this) != null) {
            return;
        }
        WenkuBook sourceBook = BookManager.getInstance().getCurrentBook();

        // shareType starts at 2 with the generic title and becomes 4 only when the book has a
        // non-empty mini-program id; otherwise the local share picture is sent as the image.
        final ShareContent sharePlate = new ShareContent();
        sharePlate.title = WKApplication.instance().getString(R.string.sns_new_share_title);
        sharePlate.shareType = 2;
        sharePlate.shareSource = sourceBook.shareSource;
        if (sourceBook.mShareMiniProgramInfo != null
                && !TextUtils.isEmpty(sourceBook.mShareMiniProgramInfo.mShareMiniProgramId)) {
            sharePlate.shareType = 4;
            sharePlate.title = sourceBook.mTitle;
            sharePlate.extraKey = sourceBook.mShareMiniProgramInfo.mShareMiniProgramId;
            if (!TextUtils.isEmpty(sourceBook.mShareMiniProgramInfo.mShareMiniProgramPath)) {
                // An isXreader flag is appended, so a path ending in id=5 becomes id=5&isXreader=1
                // when ReaderState.xreaderEnabled is true.
                sharePlate.extraValue = sourceBook.mShareMiniProgramInfo.mShareMiniProgramPath + "&isXreader=" + (ReaderState.xreaderEnabled ? "1" : "0");
            }
            sharePlate.thumbnail = sourceBook.mShareMiniProgramCoverBitmap;
            // The link is built from the book's mWkId and passed to appendShareParams with
            // from_appshare and readpage.
            sharePlate.linkUrl = NumberFormatUtils.appendShareParams(
                    "http://docs.example/view/" + sourceBook.mWkId,
                    "from_appshare", "readpage");
        } else {
            sharePlate.imagePath = sourceBook.localSharePicUrl;
        }
        sharePlate.displayMode = 0;
        ShareManager.getInstance().share(1, sharePlate, this);
    }
}
