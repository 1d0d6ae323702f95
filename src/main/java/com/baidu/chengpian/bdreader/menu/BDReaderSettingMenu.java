/*
 * A bottom settings panel for the reader that inflates the setting layout and wires buttons for
 * font size, typeface, line spacing, page background and page-turn mode, plus a brightness slider.
 * Every button click goes through one shared listener, which forwards the choice to
 * ReaderActionManager or FontDownloadManager, restyles that button group and reports an event to
 * BdStatisticsService. refreshThemeBtnStatus rebuilds all selection highlights from stored
 * preferences, ReaderState and BrightnessManager. setNightModel only swaps the drawable and colour
 * ids held in fields, so the new theme appears on buttons once a refresh or restyle runs
 * afterwards. setFrom hides sections by entry point, and its stored code also steers the
 * background call and the brightness statistics.
 */
package com.baidu.chengpian.bdreader.menu;

import android.app.Activity;
import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import com.baidu.bdlayout.layout.entity.BookStatusEntity;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.font.entity.FontEntity;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import account.AccountManager;
import action.ReaderActionManager;
import book.BookManager;
import brightness.BrightnessManager;
import controller.ReaderController;
import manager.FontDownloadManager;
import services.ServiceLocator;
import ReaderServices.PreferenceHelper;
import state.ReaderState;
import statistics.StatisticsHelper;

/**
 * 设置菜单
 */
public class BDReaderSettingMenu extends LinearLayout {

  private ImageView fontSizeMinusButton; // 减号
  private ImageView fontSizePlusButton; // 加号

  /**
   * Entry-point code set by setFrom. It is passed to changeBackground and picks the brightness
   * statistics type in onStopTrackingTouch. The branches handle 0, 1 and 2.
   */
  private int from = 0;

  private WKTextView typefaceRightButton;
  private WKTextView typefaceLeftButton;
  private WKTextView typefaceMidButton;

  private WKTextView turnPageText;
  private WKTextView fontText;
  private WKTextView lineSpaceText;
  private WKTextView typefaceText;
  private WKTextView brightnessText;
  private WKTextView backgroundText;

  private WKTextView lineSpace1Button;
  private WKTextView lineSpace2Button;
  private WKTextView lineSpace3Button;

  private ImageView background1Image;
  private ImageView background2Image;
  private ImageView background3Image;
  private ImageView background4Image;
  private ImageView background5Image;

  private WKTextView leftRightModelText;
  private WKTextView upDownModelText;

  private View strokeView;

  private View typefaceLayout;
  private View fontSizeLayout;
  private View lineSpaceLayout;
  private View backgroundLayout;

  private View testModelLayout;

  /**
   * Drawable ids for the selected and unselected looks of the left, middle and right buttons in
   * each option group. setNightModel reassigns them. In day mode each selected id is the same
   * drawable, and so is each unselected id.
   */
  private int leftSelectedBg = R.drawable.shape_round_bg_8_03b668;
  private int leftUnselectedBg = R.drawable.shape_rect_f5f5f5_8;
  private int midSelectedBg = R.drawable.shape_round_bg_8_03b668;
  private int midUnselectedBg = R.drawable.shape_rect_f5f5f5_8;
  private int rightSelectedBg = R.drawable.shape_round_bg_8_03b668;
  private int rightUnselectedBg = R.drawable.shape_rect_f5f5f5_8;

  /**
   * Colour resource ids for option text. They are used for every group, not only right-hand
   * buttons, and setNightModel swaps them for night variants.
   */
  private int rightTextUnselectedColor = R.color.setting_menu_right_text_unselected_color_day;
  private int rightTextSelectedColor = R.color.setting_menu_right_text_selected_color_day;

  /**
   * Minus icons: green is the normal state, grey pairs with a disabled button, and white is shown
   * while the button is held down (see fontSizeTouchListener). setNightModel swaps all three.
   */
  private int fontMinusGreen = R.drawable.reader_font_size_minus_green;
  private int fontMinusGrey = R.drawable.reader_font_size_minus_grey;
  private int fontMinusWhite = R.drawable.reader_font_size_minus_white;

  private int fontPlusGreen = R.drawable.reader_font_size_plus_green;
  private int fontPlusGrey = R.drawable.reader_font_size_plus_grey;
  private int fontPlusWhite = R.drawable.reader_font_size_plus_white;

  /**
   * Tap times within 600 ms of this value are dropped by the debounced branches of
   * menuClickListener. It is written only at the end of onClick, so only branches that break out
   * of the if-chain instead of returning update it.
   */
  private long lastClickTime = 0; // 上一次点击的时间
  private SeekBar brightnessSeekBar;
  private View brightnessLayout;

  /**
   * Used when the view is inflated from XML. init builds all children, so every other method
   * expects it to have run.
   */
  public BDReaderSettingMenu(Context context, AttributeSet attrs) {
    super(context, attrs);

    init(context);
  }

  /**
   * 按下事件
   */
  private OnTouchListener fontSizeTouchListener = new OnTouchListener() {
    // Gives the plus and minus buttons a pressed look: ACTION_DOWN sets the selected background
    // and white icon, and ACTION_UP restores the unselected background and green icon. It returns
    // false for every event, so the view's own handling still runs and menuClickListener still
    // gets the click.
    @Override
    public boolean onTouch(View v, MotionEvent event) {
      int id = v.getId();
      if (id == R.id.ib_font_size_minus) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          fontSizeMinusButton.setBackgroundResource(leftSelectedBg);
          fontSizeMinusButton.setImageResource(fontMinusWhite);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          fontSizeMinusButton.setBackgroundResource(leftUnselectedBg);
          fontSizeMinusButton.setImageResource(fontMinusGreen);
        } else {
          return false;
        }
        return false;
      } else if (id == R.id.ib_font_size_plus) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
          fontSizePlusButton.setBackgroundResource(rightSelectedBg);
          fontSizePlusButton.setImageResource(fontPlusWhite);
        } else if (event.getAction() == MotionEvent.ACTION_UP) {
          fontSizePlusButton.setBackgroundResource(rightUnselectedBg);
          fontSizePlusButton.setImageResource(fontPlusGreen);
        } else {
          return false;
        }
        return false;
      }
      return false;
    }
  };


  /**
   * Single click handler for every option button, dispatching on the view id. Line-spacing,
   * font-size and the left and middle typeface buttons are debounced and fall through to record
   * lastClickTime. Background, right typeface and page-turn buttons return early without debounce.
   */
  private OnClickListener menuClickListener = new OnClickListener() {
    @Override
    public void onClick(View v) {
      // While the page host's delegate reports that it intercepts clicks, every menu tap is
      // ignored. The null checks let taps through when no host or delegate exists.
      if (ReaderController.getInstance().getPageHost() != null
          && ReaderController.getInstance().getPageHost().pageDelegate != null
          && ReaderController.getInstance().getPageHost().pageDelegate.interceptsClick()) {
        return;
      }

      // Taken once per tap and compared against lastClickTime. For example, last recorded 1000 and
      // now 1500 gives 500 ≤ 600, so the tap is dropped. Now 1700 gives 700, so it proceeds.
      long currentClickTime = System.currentTimeMillis();
      BookStatusEntity bookStatusEntity = ReaderState.bookStatus;
      // Left-right turning means a book status exists and its transition is not VERTICAL. A null
      // status counts as up-down. The same rule appears in refreshThemeBtnStatus and
      // toChangeTurnPageStyle.
      boolean isLeftRightModel =
          (bookStatusEntity == null || bookStatusEntity.mPageTransState == TransformerEffect.VERTICAL)
              ? false : true;
      // Read from preferences, with "HYQIH18030F50" as the default when nothing is stored (see
      // getCurrentFontFamilyName).
      String typeface = getCurrentFontFamilyName();
      // Only the left and middle typeface branches fill and use this entity.
      FontEntity fontEntity = new FontEntity();

      int id = v.getId();
      if (id == R.id.iv_space_1) { //行间距窄
        if (currentClickTime - lastClickTime <= 600) {
          return;
        }
        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        setLineSpaceStyle(v);
        // The -1, 0 and 1 arguments match the spacing_index cases that refreshThemeBtnStatus maps
        // back to the narrow, middle and wide buttons.
        ReaderActionManager.getInstance().setLineSpace(-1);

        // Reports statistics type 1 through the LineSpace constants, which differ from the -1..1
        // values passed to setLineSpace.
        readingSpacingStatistics(LineSpace.NARROW);

      } else if (id == R.id.iv_space_2) { //行间距中
        if (currentClickTime - lastClickTime <= 600) {
          return;
        }
        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        setLineSpaceStyle(v);
        ReaderActionManager.getInstance().setLineSpace(0);
        readingSpacingStatistics(LineSpace.MIDDLE);

      } else if (id == R.id.iv_space_3) { //行间距宽
        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        if (currentClickTime - lastClickTime <= 600) {
          return;
        }
        setLineSpaceStyle(v);
        ReaderActionManager.getInstance().setLineSpace(1);

        readingSpacingStatistics(LineSpace.WIDER);

      } else if (id == R.id.iv_background_1) {
        // Background buttons pass index 0..4, the same range refreshThemeBtnStatus reads from
        // page_background. getContext() must be an Activity here or the cast throws
        // ClassCastException.
        setReaderBackgroundStyle(v);
        ReaderActionManager.getInstance().changeBackground(0, (Activity) getContext(), from);
        changeReadingBg(ReadingBgStatus.BLACK);
        return;

      } else if (id == R.id.iv_background_2) {
        setReaderBackgroundStyle(v);
        ReaderActionManager.getInstance().changeBackground(1, (Activity) getContext(), from);
        changeReadingBg(ReadingBgStatus.BROWN);
        return;

      } else if (id == R.id.iv_background_3) {
        setReaderBackgroundStyle(v);
        ReaderActionManager.getInstance().changeBackground(2, (Activity) getContext(), from);
        changeReadingBg(ReadingBgStatus.PINK);
        return;

      } else if (id == R.id.iv_background_4) {
        setReaderBackgroundStyle(v);
        ReaderActionManager.getInstance().changeBackground(3, (Activity) getContext(), from);
        changeReadingBg(ReadingBgStatus.GREEN);
        return;

      } else if (id == R.id.iv_background_5) {
        setReaderBackgroundStyle(v);
        ReaderActionManager.getInstance().changeBackground(4, (Activity) getContext(), from);
        changeReadingBg(ReadingBgStatus.DARK);
        return;

      } else if (id == R.id.ib_font_size_minus) {
        if (currentClickTime - lastClickTime <= 600) {
          return;
        }
        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        // Statistics type 2 marks a decrease; the plus branch below sends 1.
        changeFontStatistics(2);

        // false asks ReaderActionManager for a smaller size. Enabling and disabling the buttons at
        // the ends of the range happens through the public enable/disable methods and
        // refreshThemeBtnStatus.
        ReaderActionManager.getInstance().changeFontSize(false);

      } else if (id == R.id.ib_font_size_plus) {
        if (currentClickTime - lastClickTime <= 600) {
          return;
        }
        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        changeFontStatistics(1);

        ReaderActionManager.getInstance().changeFontSize(true);

      } else if (id == R.id.typeface_btn_right) {
        // The right typeface button opens a separate typeface page and hides this menu instead of
        // applying a font here.
        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        ReaderActionManager.getInstance().openTypefacePage(getContext());
        ReaderActionManager.getInstance().showMenu(false);
        changeFontSizeStatistics(FontSize.MAX);
        return;

      } else if (id == R.id.typeface_btn_mid) {
        // Tapping the family that is already stored does nothing: no debounce update, no apply and
        // no report.
        if ("HYQIH18030F50".equals(typeface)) {
          return;
        }

        if (currentClickTime - lastClickTime <= 600) {
          return;
        }

        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        // After applying, setCurrentTypeface re-reads the stored family, so the highlight shows
        // whatever font_family holds once applyFont returns.
        fontEntity.mFontFamily = "HYQIH18030F50";
        FontDownloadManager.getInstance().applyFont(fontEntity);
        setCurrentTypeface();
        changeFontSizeStatistics(FontSize.MIDDLE);
      } else if (id == R.id.typeface_btn_left) {
        if ("DEFAULT".equals(typeface)) {
          return;
        }
        if (currentClickTime - lastClickTime <= 600) {
          return;
        }

        ReaderController.getInstance().getReaderHolder().readerView.setActive(false);
        fontEntity.mFontFamily = "DEFAULT";
        FontDownloadManager.getInstance().applyFont(fontEntity);
        setCurrentTypeface();

        changeFontSizeStatistics(FontSize.SMALL);

      } else if (id == R.id.tv_left_right_model) {
        // Ignored when already in left-right mode. toChangeTurnPageStyle checks the mode again and
        // also needs a current book before it acts.
        if (isLeftRightModel) {
          return;
        }

        toChangeTurnPageStyle(true);
        StatisticsHelper.logEvent("change_orientation_click_pv", R.string.stat_change_orientation_click_pv);
        // The event type is 2 for switching to left-right and 1 for switching to up-down.
        BdStatisticsService.getInstance().reportEvent("change_orientation_click_pv", "act_id", 5101,
            "type", 2);
        return;
      } else if (id == R.id.tv_up_down_model) {
        if (!isLeftRightModel) {
          return;
        }

        toChangeTurnPageStyle(false);
        StatisticsHelper.logEvent("change_orientation_click_pv", R.string.stat_change_orientation_click_pv);
        BdStatisticsService.getInstance().reportEvent("change_orientation_click_pv", "act_id", 5101,
            "type", 1);
        return;
      } else {
        // Ids not handled above are ignored.
        return;
      }

      // Only the debounced branches reach this, so only their taps start a new 600 ms window.
      lastClickTime = currentClickTime;
    }
  };


  /**
   * Applies brightness live while the slider moves and reports one statistics event when a drag
   * ends.
   */
  private SeekBar.OnSeekBarChangeListener brightnessChangeListener = new SeekBar.OnSeekBarChangeListener() {
    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
      // User drags are the only moves applied. setProgress from refreshThemeBtnStatus arrives with
      // fromUser false, so syncing the slider does not set brightness again.
      if (seekBar == brightnessSeekBar && fromUser) {
        ReaderActionManager.getInstance().setBrightness(progress); // 滑块调整亮度
      }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {

    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
      // from 0 picks the statistics type by limitedMode, and 1 and 2 map to fixed types. Any other
      // from value reports nothing.
      switch (from) {
        case 0:
          if (ReaderState.limitedMode) {
            moveLightProgressStatistics(MoveProgress.FROM_PAY_DAY);
          } else {
            moveLightProgressStatistics(MoveProgress.FROM_PAY_NIGHT);
          }
          break;
        case 1:
          moveLightProgressStatistics(MoveProgress.FROM_READER_DAY);

          break;
        case 2:
          moveLightProgressStatistics(MoveProgress.FROM_READER_NIGHT);
          break;
      }
    }
  };

  private void init(Context context) {
    // Inflates into this view, so each findViewById below resolves to a child of this menu. All
    // later lookups depend on this step.
    LayoutInflater.from(context).inflate(R.layout.bdreader_menu_setting, this);
    this.setOrientation(VERTICAL);

    strokeView = findViewById(R.id.setting_menu_stroke);

    turnPageText = (WKTextView) findViewById(R.id.bdreader_menu_setting_turn_page);
    fontText = (WKTextView) findViewById(R.id.bdreader_menu_setting_font);
    typefaceText = (WKTextView) findViewById(R.id.bdreader_menu_setting_typeface);
    lineSpaceText = (WKTextView) findViewById(R.id.bdreader_menu_line_space);
    brightnessText = (WKTextView) findViewById(R.id.bdreader_menu_setting_brightness);
    backgroundText = (WKTextView) findViewById(R.id.bdreader_menu_background);

    typefaceLayout = findViewById(R.id.typeface_layout);
    fontSizeLayout = findViewById(R.id.font_size_layout);
    fontSizeMinusButton = (ImageView) findViewById(R.id.ib_font_size_minus); // 减号
    fontSizePlusButton = (ImageView) findViewById(R.id.ib_font_size_plus); // 加号
    fontSizeMinusButton.setOnClickListener(menuClickListener);
    fontSizePlusButton.setOnClickListener(menuClickListener);

    // The same buttons carry both listeners. Because the touch listener returns false, clicks
    // still reach menuClickListener.
    fontSizeMinusButton.setOnTouchListener(fontSizeTouchListener);
    fontSizePlusButton.setOnTouchListener(fontSizeTouchListener);

    typefaceRightButton = (WKTextView) findViewById(R.id.typeface_btn_right);

    typefaceLeftButton = (WKTextView) findViewById(R.id.typeface_btn_left);

    typefaceMidButton = (WKTextView) findViewById(R.id.typeface_btn_mid);

    typefaceLeftButton.setOnClickListener(menuClickListener);

    typefaceMidButton.setOnClickListener(menuClickListener);

    typefaceRightButton.setOnClickListener(menuClickListener);

    lineSpaceLayout = findViewById(R.id.line_space_layout);
    lineSpace1Button = (WKTextView) findViewById(R.id.iv_space_1); // 行间距窄
    lineSpace2Button = (WKTextView) findViewById(R.id.iv_space_2); // 行间距中
    lineSpace3Button = (WKTextView) findViewById(R.id.iv_space_3); // 行间距宽
    lineSpace1Button.setOnClickListener(menuClickListener);
    lineSpace2Button.setOnClickListener(menuClickListener);
    lineSpace3Button.setOnClickListener(menuClickListener);

    brightnessLayout = findViewById(R.id.reader_brightness_layout);
    brightnessSeekBar = (SeekBar) findViewById(R.id.sb_brightness);
    brightnessSeekBar.setOnSeekBarChangeListener(brightnessChangeListener);
    // Progress runs 0..100, and that raw value is what setBrightness receives.
    brightnessSeekBar.setMax(100);

    backgroundLayout = findViewById(R.id.background_layout);
    backgroundText = (WKTextView) findViewById(R.id.bdreader_menu_background);
    background1Image = (ImageView) findViewById(R.id.iv_background_1);
    background2Image = (ImageView) findViewById(R.id.iv_background_2);
    background3Image = (ImageView) findViewById(R.id.iv_background_3);
    background4Image = (ImageView) findViewById(R.id.iv_background_4);
    background5Image = (ImageView) findViewById(R.id.iv_background_5);
    background1Image.setOnClickListener(menuClickListener);
    background2Image.setOnClickListener(menuClickListener);
    background3Image.setOnClickListener(menuClickListener);
    background4Image.setOnClickListener(menuClickListener);
    background5Image.setOnClickListener(menuClickListener);

    testModelLayout = findViewById(R.id.layout_test_model_change);
    leftRightModelText = (WKTextView) findViewById(R.id.tv_left_right_model);
    upDownModelText = (WKTextView) findViewById(R.id.tv_up_down_model);
    leftRightModelText.setOnClickListener(menuClickListener);
    upDownModelText.setOnClickListener(menuClickListener);

    leftRightModelText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    upDownModelText.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    fontSizeMinusButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    fontSizePlusButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    typefaceLeftButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    typefaceMidButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    typefaceRightButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    lineSpace1Button.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    lineSpace2Button.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
    lineSpace3Button.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

    // A clickable view consumes touches, so taps on empty areas of the menu do not fall through to
    // the views beneath it.
    this.setClickable(true);

    // When WKConfig disables horizontal turning for the current book, the left-right button is
    // disabled and greyed, so it fires no click.
    WenkuBook wenkuBook = ServiceLocator.getInstance().getReaderService().getCurrentBook();
    if (WKConfig.getInstance().isHorizontalTurnDisabled(wenkuBook)) {
      leftRightModelText.setEnabled(false);
      leftRightModelText.setTextColor(getResources().getColor(R.color.gray));
    } else {
      leftRightModelText.setEnabled(true);
    }

    // The page-turn row is shown when test mode is enabled or the reader is in limited mode.
    // setFrom may hide it again afterwards.
    if (WKConfig.getInstance().isTestModelEnabled() || ReaderState.limitedMode) {
      testModelLayout.setVisibility(VISIBLE);
    } else {
      testModelLayout.setVisibility(GONE);
    }

  }

  /**
   * Receives a FontSize constant from the typeface buttons and sends it as the event type under
   * "setting_font_size".
   */
  private void changeFontSizeStatistics(int seconds) {
    BdStatisticsService.getInstance().reportEvent("setting_font_size", "act_id", 5226,
        "type", seconds);
  }

  /**
   * Receives 1 for larger or 2 for smaller from the font-size buttons.
   */
  private void changeFontStatistics(int font) {
    BdStatisticsService.getInstance().reportEvent("setting_font", "act_id", 5225,
        "type", font);
  }

  /**
   * Receives a LineSpace constant (1..3).
   */
  private void readingSpacingStatistics(int spacing) {
    BdStatisticsService.getInstance().reportEvent("setting_spacing", "act_id", 5224,
        "type", spacing);
  }

  /**
   * Receives a ReadingBgStatus constant (1..5), one for each background button.
   */
  private void changeReadingBg(int bg) {
    BdStatisticsService.getInstance().reportEvent("setting_bg", "act_id", 5227, "type",
        bg);
  }

  /**
   * 上报亮度条的拖动
   */
  private void moveLightProgressStatistics(int move) {
    // Receives a MoveProgress constant chosen in onStopTrackingTouch.
    BdStatisticsService.getInstance().reportEvent("setting_bright", "act_id", 5222,
        "type", move);
  }

  /**
   * 应用行间距样式
   */
  private void setLineSpaceStyle(View view) {
    // Marks exactly one of the three spacing buttons as selected and the other two as unselected.
    // The left, middle and right drawables follow button position. Any other id leaves styles
    // unchanged.
    int id = view.getId();
    if (id == R.id.iv_space_1) {
      lineSpace1Button.setBackgroundResource(leftSelectedBg);
      lineSpace2Button.setBackgroundResource(midUnselectedBg);
      lineSpace3Button.setBackgroundResource(rightUnselectedBg);

      lineSpace1Button.setTextColor(getResources().getColor(rightTextSelectedColor));
      lineSpace2Button.setTextColor(getResources().getColor(rightTextUnselectedColor));
      lineSpace3Button.setTextColor(getResources().getColor(rightTextUnselectedColor));

    } else if (id == R.id.iv_space_2) {
      lineSpace1Button.setBackgroundResource(leftUnselectedBg);
      lineSpace2Button.setBackgroundResource(midSelectedBg);
      lineSpace3Button.setBackgroundResource(rightUnselectedBg);

      lineSpace1Button.setTextColor(getResources().getColor(rightTextUnselectedColor));
      lineSpace2Button.setTextColor(getResources().getColor(rightTextSelectedColor));
      lineSpace3Button.setTextColor(getResources().getColor(rightTextUnselectedColor));
    } else if (id == R.id.iv_space_3) {
      lineSpace1Button.setBackgroundResource(leftUnselectedBg);
      lineSpace2Button.setBackgroundResource(midUnselectedBg);
      lineSpace3Button.setBackgroundResource(rightSelectedBg);

      lineSpace1Button.setTextColor(getResources().getColor(rightTextUnselectedColor));
      lineSpace2Button.setTextColor(getResources().getColor(rightTextUnselectedColor));
      lineSpace3Button.setTextColor(getResources().getColor(rightTextSelectedColor));
    }
  }

  /**
   * 阅读背景
   */
  private void setReaderBackgroundStyle(View view) {
    // Clears all five first so only one stays selected. A null view leaves none selected.
    background1Image.setSelected(false);
    background2Image.setSelected(false);
    background3Image.setSelected(false);
    background4Image.setSelected(false);
    background5Image.setSelected(false);

    if (view != null) {
      view.setSelected(true);
    }
  }

  /**
   * The right button is always drawn unselected because it only opens the typeface page. "DEFAULT"
   * highlights the left button and "HYQIH18030F50" highlights the middle. Any other stored family
   * leaves all three unselected.
   */
  private void setCurrentTypeface() {
    String typeface = getCurrentFontFamilyName();
    typefaceRightButton.setBackgroundResource(rightUnselectedBg);
    typefaceRightButton.setTextColor(getResources().getColor(rightTextUnselectedColor));

    if ("HYQIH18030F50".equals(typeface)) {
      typefaceLeftButton.setBackgroundResource(leftUnselectedBg);
      typefaceMidButton.setBackgroundResource(midSelectedBg);

      typefaceLeftButton.setTextColor(getResources().getColor(rightTextUnselectedColor));
      typefaceMidButton.setTextColor(getResources().getColor(rightTextSelectedColor));

    } else if ("DEFAULT".equals(typeface)) {
      typefaceLeftButton.setBackgroundResource(leftSelectedBg);
      typefaceMidButton.setBackgroundResource(midUnselectedBg);

      typefaceLeftButton.setTextColor(getResources().getColor(rightTextSelectedColor));
      typefaceMidButton.setTextColor(getResources().getColor(rightTextUnselectedColor));
    } else {
      typefaceLeftButton.setBackgroundResource(leftUnselectedBg);
      typefaceMidButton.setBackgroundResource(midUnselectedBg);

      typefaceLeftButton.setTextColor(getResources().getColor(rightTextUnselectedColor));
      typefaceMidButton.setTextColor(getResources().getColor(rightTextUnselectedColor));
    }
  }

  /**
   * 禁用减小字体按钮
   */
  public void disableDecreaseFontSizeBtn() {
    // The grey icon goes with the disabled state. enableDecreaseFontSizeBtn restores the enabled
    // state and the green icon.
    fontSizeMinusButton.setEnabled(false);
    fontSizeMinusButton.setImageResource(fontMinusGrey);
  }

  /**
   * 禁用增大字体按钮
   */
  public void disableIncreaseFontSizeBtn() {
    fontSizePlusButton.setEnabled(false);
    fontSizePlusButton.setImageResource(fontPlusGrey);
  }

  /**
   * 启用减小字体按钮
   */
  public void enableDecreaseFontSizeBtn() {
    fontSizeMinusButton.setEnabled(true);
    fontSizeMinusButton.setImageResource(fontMinusGreen);
  }

  /**
   * 启用增大字体按钮
   */
  public void enableIncreaseFontSizeBtn() {
    fontSizePlusButton.setEnabled(true);
    fontSizePlusButton.setImageResource(fontPlusGreen);
  }

  public void refreshThemeBtnStatus() {
    // Level 0 disables minus and level 7 disables plus. The other button gets the green icon but
    // its enabled flag is not touched. For levels 1..6, including the default 1, neither enabled
    // state nor icon changes here. For example, level 7 gives plus disabled and grey, and minus
    // green.
    int fontSizeLevel = PreferenceHelper.getInstance(getContext())
        .getInt("font_size_level", 1);
    // 更新按钮状态
    fontSizeMinusButton.setBackgroundResource(leftUnselectedBg);
    fontSizePlusButton.setBackgroundResource(rightUnselectedBg);

    if (fontSizeLevel == 0) {
      fontSizeMinusButton.setEnabled(false);
      fontSizeMinusButton.setImageResource(fontMinusGrey);

      fontSizePlusButton.setImageResource(fontPlusGreen);
    } else if (fontSizeLevel == 7) {
      fontSizePlusButton.setEnabled(false);
      fontSizePlusButton.setImageResource(fontPlusGrey);

      fontSizeMinusButton.setImageResource(fontMinusGreen);
    }

    // 行间距更新
    int spacingIndex = PreferenceHelper.getInstance(getContext()).
        getInt("spacing_index", 1);

    // -1, 0 and 1 map to the narrow, middle and wide buttons, so the default of 1 highlights wide.
    // Any other stored value falls back to the middle button.
    switch (spacingIndex) {
      case -1:
        setLineSpaceStyle(lineSpace1Button);
        break;
      case 0:
        setLineSpaceStyle(lineSpace2Button);
        break;
      case 1:
        setLineSpaceStyle(lineSpace3Button);
        break;
      default:
        setLineSpaceStyle(lineSpace2Button);
        break;
    }

    // 背景刷新
    int backgroundFlag = PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext())
        .getInt("page_background", 0);
    ImageView imageView = background1Image;
    switch (backgroundFlag) {
      case 0:
        imageView = background1Image;
        break;
      case 1:
        imageView = background2Image;
        break;
      case 2:
        imageView = background3Image;
        break;
      case 3:
        imageView = background4Image;
        break;
      case 4:
        imageView = background5Image;
        break;
      default:
        imageView = background1Image;
        break;
    }
    setReaderBackgroundStyle(imageView);

    // Syncs the slider to the current brightness. The listener ignores this because fromUser is
    // false.
    setProgress(BrightnessManager.getInstance().getBrightness(getContext()));

    // 阅读方式
    BookStatusEntity bookStatusEntity = ReaderState.bookStatus;
    // Highlights the left-right button unless the book status is null or VERTICAL, matching the
    // rule in menuClickListener.
    boolean isLeftRightModel =
        (bookStatusEntity == null || bookStatusEntity.mPageTransState == TransformerEffect.VERTICAL)
            ? false : true;

    if (isLeftRightModel) {
      leftRightModelText.setBackgroundResource(leftSelectedBg);
      leftRightModelText.setTextColor(getResources().getColor(rightTextSelectedColor));

      upDownModelText.setBackgroundResource(rightUnselectedBg);
      upDownModelText.setTextColor(getResources().getColor(rightTextUnselectedColor));
    } else {
      leftRightModelText.setBackgroundResource(leftUnselectedBg);
      leftRightModelText.setTextColor(getResources().getColor(rightTextUnselectedColor));

      upDownModelText.setBackgroundResource(rightSelectedBg);
      upDownModelText.setTextColor(getResources().getColor(rightTextSelectedColor));
    }

    setCurrentTypeface();
  }

  /**
   * When no family is stored, "HYQIH18030F50" is returned, so the middle typeface button shows as
   * selected.
   */
  private String getCurrentFontFamilyName() {
    PreferenceHelper preferenceHelper = PreferenceHelper
        .getInstance(AccountManager.getInstance().getAppProvider().getAppContext());
    return preferenceHelper
        .getString("font_family", "HYQIH18030F50");
  }

  public void refreshThemeBtnStatus4P() {
    // Refreshes only the brightness slider and leaves the other highlights as they are.
    setProgress(BrightnessManager.getInstance().getBrightness(getContext()));
  }

  /**
   * 设置来源
   */
  public void setFrom(int from) {
    // from 2 keeps only the brightness and background sections. from 1, or limited mode, keeps
    // brightness alone and gives it 15 dp side and 30 dp top and bottom margins; the cast requires
    // LinearLayout params. Other values change nothing and do not re-show sections hidden by an
    // earlier call. For example, from 2 in limited mode takes the first branch.
    this.from = from;
    if (from == 2) {
      fontSizeLayout.setVisibility(View.GONE);
      lineSpaceLayout.setVisibility(View.GONE);
      typefaceLayout.setVisibility(View.GONE);
      testModelLayout.setVisibility(View.GONE);

      brightnessLayout.setVisibility(View.VISIBLE);
      backgroundLayout.setVisibility(View.VISIBLE);
    } else if (from == 1 || ReaderState.limitedMode) {
      fontSizeLayout.setVisibility(View.GONE);
      lineSpaceLayout.setVisibility(View.GONE);
      backgroundLayout.setVisibility(View.GONE);
      testModelLayout.setVisibility(View.GONE);
      typefaceLayout.setVisibility(View.GONE);

      LinearLayout.LayoutParams layoutParams =
          (LinearLayout.LayoutParams) brightnessLayout.getLayoutParams();
      layoutParams.setMargins(DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 15),
          DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 30),
          DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 15),
          DensityUtils2.dp2px(AccountManager.getInstance().getAppProvider().getAppContext(), 30));
      brightnessLayout.setLayoutParams(layoutParams);
    }
  }

  private int fromType = 0;

  public void setFromType(int fromType) {
    this.fromType = fromType;
  }

  public void setNightModel(boolean isNightModel) {
    // Changes the panel colours, slider and background icons right away, but for option buttons it
    // only swaps the ids held in fields. Those buttons take the new look when
    // refreshThemeBtnStatus or a restyle runs next.
    if (isNightModel) {
      strokeView.setVisibility(GONE);
      setBackgroundColor(getResources().getColor(R.color.menu_night_mode));
      // The old progress bounds are copied onto the replacement drawable so it takes the same
      // area. The day branch below does the same.
      Rect rect = brightnessSeekBar.getProgressDrawable().getBounds();
      brightnessSeekBar.setThumb(getResources().getDrawable(R.drawable.bdreader_brightness_slider_night));
      brightnessSeekBar.setThumbOffset(-1);
      brightnessSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bdreader_progress_drawable_black));
      brightnessSeekBar.getProgressDrawable().setBounds(rect);

      turnPageText.setTextColor(getResources().getColor(R.color.menu_text_color_night));
      fontText.setTextColor(getResources().getColor(R.color.menu_text_color_night));
      typefaceText.setTextColor(getResources().getColor(R.color.menu_text_color_night));
      lineSpaceText.setTextColor(getResources().getColor(R.color.menu_text_color_night));
      brightnessText.setTextColor(getResources().getColor(R.color.menu_text_color_night));
      backgroundText.setTextColor(getResources().getColor(R.color.menu_text_color_night));

      background1Image.setImageResource(R.drawable.bdreader_theme_bg_white_selector_night);
      background2Image.setImageResource(R.drawable.bdreader_theme_bg_green_selector_night);
      background3Image.setImageResource(R.drawable.bdreader_theme_bg_pink_selector_night);
      background4Image.setImageResource(R.drawable.bdreader_theme_bg_yellow_light_selector_night);
      background5Image.setImageResource(R.drawable.bdreader_theme_bg_yellow_dark_selector_night);

      leftSelectedBg = R.drawable.reader_setting_btn_left_pressed_night;
      leftUnselectedBg = R.drawable.reader_setting_btn_left_unpressed_night;
      midSelectedBg = R.drawable.reader_setting_btn_mid_pressed_night;
      midUnselectedBg = R.drawable.reader_setting_btn_mid_unpressed_night;
      rightSelectedBg = R.drawable.reader_setting_btn_right_pressed_night;
      rightUnselectedBg = R.drawable.reader_setting_btn_right_unpressed_night;

      rightTextUnselectedColor = R.color.setting_menu_right_text_unselected_color_night;
      rightTextSelectedColor = R.color.setting_menu_right_text_selected_color_night;

      fontMinusGreen = R.drawable.reader_font_size_minus_green_night;
      fontMinusGrey = R.drawable.reader_font_size_minus_grey_night;
      fontMinusWhite = R.drawable.reader_font_size_minus_white_night;

      fontPlusGreen = R.drawable.reader_font_size_plus_green_night;
      fontPlusGrey = R.drawable.reader_font_size_plus_grey_night;
      fontPlusWhite = R.drawable.reader_font_size_plus_white_night;

    } else {
      // The day branch restores every field to the same ids as its initializer, so switching night
      // and back leaves the field state as it started.
      strokeView.setVisibility(GONE);
      setBackgroundResource(R.drawable.rect_shape_20_ffffff_top);
      Rect rect = brightnessSeekBar.getProgressDrawable().getBounds();
      brightnessSeekBar.setThumb(getResources().getDrawable(R.drawable.circle_shape_white_bg_35));
      brightnessSeekBar.setThumbOffset(-1);
      brightnessSeekBar.setProgressDrawable(getResources().getDrawable(R.drawable.bdreader_brightness_progress_drawable_day));
      brightnessSeekBar.getProgressDrawable().setBounds(rect);

      turnPageText.setTextColor(getResources().getColor(R.color.reader_setting_menu_left_text_color_day));
      fontText.setTextColor(getResources().getColor(R.color.reader_setting_menu_left_text_color_day));
      typefaceText.setTextColor(getResources().getColor(R.color.reader_setting_menu_left_text_color_day));
      lineSpaceText.setTextColor(getResources().getColor(R.color.reader_setting_menu_left_text_color_day));
      brightnessText.setTextColor(getResources().getColor(R.color.reader_setting_menu_left_text_color_day));
      backgroundText.setTextColor(getResources().getColor(R.color.reader_setting_menu_left_text_color_day));

      background1Image.setImageResource(R.drawable.bdreader_theme_bg_white_selector);
      background2Image.setImageResource(R.drawable.bdreader_theme_bg_green_selector);
      background3Image.setImageResource(R.drawable.bdreader_theme_bg_pink_selector);
      background4Image.setImageResource(R.drawable.bdreader_theme_bg_yellow_light_selector);
      background5Image.setImageResource(R.drawable.bdreader_theme_bg_yellow_dark_selector);

      leftSelectedBg = R.drawable.shape_round_bg_8_03b668;
      leftUnselectedBg = R.drawable.shape_rect_f5f5f5_8;
      midSelectedBg = R.drawable.shape_round_bg_8_03b668;
      midUnselectedBg = R.drawable.shape_rect_f5f5f5_8;
      rightSelectedBg = R.drawable.shape_round_bg_8_03b668;
      rightUnselectedBg = R.drawable.shape_rect_f5f5f5_8;

      rightTextUnselectedColor = R.color.setting_menu_right_text_unselected_color_day;
      rightTextSelectedColor = R.color.setting_menu_right_text_selected_color_day;

      fontMinusGreen = R.drawable.reader_font_size_minus_green;
      fontMinusGrey = R.drawable.reader_font_size_minus_grey;
      fontMinusWhite = R.drawable.reader_font_size_minus_white;

      fontPlusGreen = R.drawable.reader_font_size_plus_green;
      fontPlusGrey = R.drawable.reader_font_size_plus_grey;
      fontPlusWhite = R.drawable.reader_font_size_plus_white;

    }
  }

  public void setProgress(int progress) {
    // Calls made from code reach the brightness listener with fromUser false, so they only move
    // the slider.
    brightnessSeekBar.setProgress(progress);
  }

  private void toChangeTurnPageStyle(boolean toLeftRight) {
    // Acts only when the requested mode differs from the current one and a current book exists. It
    // stores the choice under turnpage_type and then reopens the book so the new mode takes
    // effect.
    BookStatusEntity bookStatusEntity = ReaderState.bookStatus;
    boolean isLeftRightModel =
        (bookStatusEntity == null || bookStatusEntity.mPageTransState == TransformerEffect.VERTICAL)
            ? false : true;
    WenkuBook wenkuBook = BookManager.getInstance().getCurrentBook();
    if (isLeftRightModel != toLeftRight && wenkuBook != null) {
      PreferenceHelper.getInstance(AccountManager.getInstance().getAppProvider().getAppContext())
          .putBoolean("turnpage_type", toLeftRight);

      // Sets mPageNum to mRealPageNum before the reopen so the book reopens with that page number.
      wenkuBook.mPageNum = wenkuBook.mRealPageNum;
      ServiceLocator.getInstance().getReaderService().openBook(getContext(), wenkuBook, true);
    }
  }

  /**
   * Type values for the "setting_bright" event, picked in onStopTrackingTouch from from and
   * limitedMode.
   */
  public interface MoveProgress {
    int FROM_PAY_DAY = 8;
    int FROM_PAY_NIGHT = 9;
    int FROM_READER_DAY = 3;
    int FROM_READER_NIGHT = 10;
  }

  /**
   * Statistics types for the three spacing buttons, separate from the -1..1 values sent to
   * setLineSpace.
   */
  interface LineSpace {

    int NARROW = 1;
    int MIDDLE = 2;
    int WIDER = 3;
  }

  /**
   * Statistics types 1..5 for background buttons 1..5, in that order.
   */
  interface ReadingBgStatus {

    int BLACK = 1;
    int BROWN = 2;
    int PINK = 3;
    int GREEN = 4;
    int DARK = 5;
  }

  /**
   * Statistics types for the typeface buttons: left sends SMALL, middle sends MIDDLE and right
   * sends MAX.
   */
  interface FontSize {

    int SMALL = 1;
    int MIDDLE = 2;
    int MAX = 3;
  }
}
