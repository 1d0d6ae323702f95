/*
 * Reader page root view that places one body view inside an edit layout and keeps the note
 * overlays in step with the page index held in the inherited state field. Every overriding method
 * first asks the static hook and then MagiRain.interceptMethod whether to take over, and runs its
 * own body only when neither does. bindPageData and clearPageData work as a pair around the
 * isBindData flag. Binding sets the flag and adds the body view once; clearing resets the flag,
 * sets state to -1 and empties the layouts and the shared note caches, so the next bind rebuilds
 * from scratch.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;
import com.baidu.chengpian.reader.R;
import com.baidu.magirain.method.MagiRain;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;

import note.NoteDataParser;
import pagedata.PageDataManager;
import controller.ReaderController;
import state.ReaderState;
import readertheme.BackgroundColorProvider;

public class BdefRootView extends BDReaderRootView {
  public static Interceptable $ic;
  public transient FieldHolder $fh;

  public BdefRootView(Context context) {
    super(context);
  }

  public BdefRootView(Context context, int defStyle) {
    super(context, defStyle);
  }

  public BdefRootView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public BdefRootView(Context context, AttributeSet attrs, int defStyle) {
    super(context, attrs, defStyle);
  }

  @Override
  public void onGoToLastPageRecommendBook() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048576, this) != null) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "onGoToLastPageRecommendBook", "V", "")) {
      MagiRain.doElseIfBody();
      return;
    }
    super.onGoToLastPageRecommendBook();
    refreshBodyView();
    // Resets the controller singleton's shared needRefresh flag once the body view has been
    // refreshed here.
    ReaderController.getInstance().needRefresh = false;
  }

  @Override
  public void handleMotionEvent(MotionEvent event) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeL(1048577, this, event) != null) {
      return;
    }
    // Apart from the two interception checks this override does nothing with the event and does
    // not call the base class.
    if (MagiRain.interceptMethod(this, new Object[]{event}, "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "onViewDoubleTap", "V", "Landroid/view/MotionEvent;")) {
      MagiRain.doElseIfBody();
    }
  }

  @Override
  public void bindImageView(BDReaderImageView imageView, int index) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeLI(1048578, this, imageView, index) != null) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[]{imageView, index}, "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "postProcessingAddImage", "V", "Lcom/baidu/chengpian/bdreader/ui/base/widget/BDReaderImageView;I")) {
      MagiRain.doElseIfBody();
      return;
    }
    // Index 1 is inserted at child position 0, so it sits below every existing child in drawing
    // order; any other index is appended on top.
    if (index == 1) {
      editLayout.addView(imageView, 0);
    } else {
      editLayout.addView(imageView);
    }
  }

  @Override
  public void refreshContent() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048579, this) != null) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "refreshBackground", "V", "")) {
      MagiRain.doElseIfBody();
      return;
    }
    // The colour is read from the theme's current background resource, so calling this after a
    // theme change repaints the page area.
    editLayout.setBackgroundColor(
        getResources().getColor(
            BackgroundColorProvider.getBackgroundColorRes()));
  }

  @Override
  public void setFullScreenMode(boolean value) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeZ(1048580, this, value) != null) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[]{value}, "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "refreshBody", "V", "Z")) {
      MagiRain.doElseIfBody();
      return;
    }
    int tempIndex;
    if (value == true) {
      // State is copied first because clearPageData sets it to -1; the page is then rebound at the
      // saved index with fullScreen false.
      tempIndex = this.state;
      clearPageData();
      bindPageData(tempIndex, false);
    } else {
      // When not in full screen, the existing adapter is only refreshed for the current theme
      // type, and nothing happens if no adapter exists yet.
      if (pageAdapter != null) {
        pageAdapter.refresh(BackgroundColorProvider.getThemeType());
      }
    }
  }

  @Override
  public void refreshViewHeight(int height) {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeI(1048581, this, height) != null) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[]{height}, "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "refreshViewHeight", "V", "I")) {
      MagiRain.doElseIfBody();
      return;
    }
    // Without a recommendation view the base class handles the new height; with one, the body is
    // rebuilt instead and height is not used.
    if (recommendView == null) {
      super.refreshViewHeight(height);
    } else {
      refreshBodyView();
      ReaderController.getInstance().needRefresh = false;
    }
  }

  @Override
  public boolean bindPageData(int index, boolean fullScreen) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeCommon(1048582, this, new Object[]{index, fullScreen});
      if (result != null) {
        return result.booleanValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[]{index, fullScreen}, "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "bindViewData", "Z", "IZ")) {
      return (Boolean) MagiRain.doReturnElseIfBody();
    }
    // State is updated before the guard, so a repeated call while already bound changes the page
    // index but returns true without rebuilding any views.
    this.state = index;
    if (this.isBindData) {
      return true;
    }
    this.isBindData = true;

    bodyView = new BDReaderBodyView(getContext(), true, BackgroundColorProvider.getThemeType());
    // Side padding and a white body background apply only when both the config switch and the
    // controller's hasSidePadding are on.
    if (WKConfig.getInstance().isLayoutPaddingOn() && ReaderController.getInstance().hasSidePadding) {
      editLayout.setPadding(
          ReaderConsts.L_R_PADDING, 0, ReaderConsts.L_R_PADDING, 0);
      bodyView.setBackgroundColor(getResources()
          .getColor(R.color.white));
    }
    editLayout.addView(bodyView);
    pageAdapter = bodyView;

    if (ReaderState.bookStatus != null
        && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
      // In vertical paging, an offset of 0 for this page undoes the bind: the body view is removed
      // and isBindData cleared so a later call can try again, and false tells the caller nothing
      // was bound.
      if (PageDataManager.getInstance().getPageOffset(state, true) == 0) {
        editLayout.removeView(bodyView);
        this.isBindData = false;
        return false;
      }
      pageScale = 1;
    } else {
      PageDataManager.getInstance().getPageOffset(state, false);
    }
    updateRootViewContent();
    // The note overlays take the same page index, so their layout matches the bound body.
    noteView.setLayoutInfo(this.state);
    searchNoteView.setLayoutInfo(this.state);
    addShadowView(fullScreen);
    return true;
  }

  @Override
  public void clearPageData() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048583, this) != null) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "clearItemResourceView", "V", "")) {
      MagiRain.doElseIfBody();
      return;
    }
    // Resetting isBindData and setting state to -1 is what lets the next bindPageData build a
    // fresh body view instead of returning early.
    this.recommendView = null;
    this.isBindData = false;
    this.state = -1;
    resetCacheNoteData();
    if (noteView != null) {
      noteView.removeAllViews();
    }
    if (searchNoteView != null) {
      searchNoteView.removeAllViews();
    }
    if (lineNoteView != null) {
      lineNoteView.removeAllViews();
    }
    if (editLayout != null) {
      editLayout.removeAllViews();
    }
    if (pageAdapter != null) {
      pageAdapter.setHasRefresh(false);
    }
    // These caches are static on NoteDataParser, so clearing them drops cached note data for every
    // reader of those fields, not just this view.
    NoteDataParser.noteCache.clear();
    NoteDataParser.pageNoteCache.clear();
    cleanEventList();
  }

  @Override
  public ImageView.ScaleType getScaleType(boolean fullScreen) {
    Interceptable interceptable = $ic;
    if (interceptable != null) {
      InterceptResult result = interceptable.invokeZ(1048584, this, fullScreen);
      if (result != null) {
        return (ImageView.ScaleType) result.objValue;
      }
    }
    if (MagiRain.interceptMethod(this, new Object[]{fullScreen}, "com/baidu/chengpian/bdreader/ui/BdefRootView",
        "getNormalImageScaleType", "Landroid/widget/ImageView$ScaleType;", "Z")) {
      return (ImageView.ScaleType) MagiRain.doReturnElseIfBody();
    }
    // Full screen scales the image to fill the view and crops the overflow while keeping its
    // aspect ratio; otherwise the image is stretched to the exact view bounds.
    if (fullScreen) {
      return ImageView.ScaleType.CENTER_CROP;
    } else {
      return ImageView.ScaleType.FIT_XY;
    }
  }

  @Override
  public void initSubViews() {
    Interceptable interceptable = $ic;
    if (interceptable != null && interceptable.invokeV(1048585, this) != null) {
      return;
    }
    if (MagiRain.interceptMethod(this, new Object[0], "com/baidu/chengpian/bdreader/ui/BdefRootView", "init",
        "V", "")) {
      MagiRain.doElseIfBody();
      return;
    }
    setSoundEffectsEnabled(false);
    setClickable(true);
    // The layout is inflated with this view as its parent, so its children are attached directly
    // and looked up through contentView.
    contentView = LayoutInflater.from(getContext())
        .inflate(R.layout.bdreader_root_view, this);
    setMinimumHeight(1);

    editLayout = (RelativeLayout) contentView
        .findViewById(R.id.bdreader_edit_view);
    noteView = (BDReaderEditNotePaintView) contentView
        .findViewById(R.id.bdreader_note_view);
    searchNoteView = (BDReaderEditNotePaintView) contentView
        .findViewById(R.id.bdreader_note_view_search_hl);

    bodyView = new BDReaderBodyView(getContext(), true, BackgroundColorProvider.getThemeType());
    if (WKConfig.getInstance().isLayoutPaddingOn() && ReaderController.getInstance().hasSidePadding) {
      editLayout.setPadding(
          ReaderConsts.L_R_PADDING, 0, ReaderConsts.L_R_PADDING, 0);
      bodyView.setBackgroundColor(getResources()
          .getColor(R.color.white));
    }
    editLayout.addView(bodyView);
    pageAdapter = bodyView;

    // Unlike bindPageData, a zero vertical offset does not abort here, and isBindData is left
    // unchanged.
    if (ReaderState.bookStatus != null
        && ReaderState.bookStatus.mPageTransState == TransformerEffect.VERTICAL) {
      PageDataManager.getInstance().getPageOffset(state, true);
      pageScale = 1;
    } else {
      PageDataManager.getInstance().getPageOffset(state, false);
    }
    updateRootViewContent();
    // view 绑定
    noteView.setLayoutInfo(this.state);
    searchNoteView.setLayoutInfo(this.state);
  }
}
