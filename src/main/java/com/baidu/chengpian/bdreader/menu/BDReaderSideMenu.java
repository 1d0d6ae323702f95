/*
 * Side menu that slides a bookmark and catalog panel in and out, built on SlidingMenu.
 * onCreateView inflates the layout into this view, takes the inherited contentView and
 * handleButton from it, registers the bookmark widget for slide events, pins the handle to the
 * right edge and applies the day theme. The theme, listener and open methods dereference
 * contentView or handleButton, so they rely on onCreateView having run first. The theme methods
 * restyle the handle, the panel background and the widget together.
 */
package com.baidu.chengpian.bdreader.menu;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;

import com.baidu.chengpian.base.view.widget.WKButton;
import com.baidu.chengpian.bdreader.ui.widget.BookMarkWidget;
import com.baidu.chengpian.readermodule.R;
import com.baidu.chengpian.uniformbusinesscomponent.listener.BDReaderMenuInterface;

public class BDReaderSideMenu extends SlidingMenu {

	public BDReaderSideMenu(Context context) {
		super(context);
	}

	public BDReaderSideMenu(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public BDReaderSideMenu(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	public void onCreateView() {
		super.onCreateView();

		// attachToRoot is true, so the returned view is this menu itself and the lookups below
		// search its own children.
		menuView = LayoutInflater.from(context).inflate(R.layout.bdreader_widget_slide_menu, this, true);
		contentView = (BookMarkWidget) menuView.findViewById(R.id.content);
		BookMarkWidget bookMarkWidget = (BookMarkWidget) contentView;

		// Registering the widget as a slide listener lets the bookmark panel react as the menu
		// moves.
		addOnSlideListener(bookMarkWidget);

		handleButton = (WKButton) menuView.findViewById(R.id.handle);
		// The handle's existing RelativeLayout params are reused, so the size and margins from the
		// layout are kept. Only the right-edge and vertical-centre rules are added.
		RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) handleButton.getLayoutParams();
		layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
		handleButton.setLayoutParams(layoutParams);

		setUpDayTheme();
	}

	public boolean isOpen;
	public boolean menuEnabled = true;

	public void open() {
		// Opens only from the fully closed offset (scrollX equal to the content width).
		if (contentView != null && getScrollX() == contentView.getMeasuredWidth()) {
			openOrCloseView();
		}
	}

	public void setMenuEnabled(boolean enabled) {
		menuEnabled = enabled;
	}

	public void close(final boolean animated) {
		closeView(animated);
	}

	/**
	 * The cast assumes contentView is the BookMarkWidget set in onCreateView; calling this before
	 * then fails on a null view.
	 */
	public void setBookMarkCatalogListener(BDReaderMenuInterface.IBookMarkCatalogListener bookMarkCatalogListener) {
		BookMarkWidget bookMarkWidget = (BookMarkWidget) contentView;
		bookMarkWidget.setBookMarkCatalogListener(bookMarkCatalogListener);
	}

	/**
	 * Day and night differ only in the handle drawable, the panel background color and the
	 * widget's own theme call.
	 */
	public void setNightModel(boolean isNightModel) {
		if (isNightModel) {
			setUpNightTheme();
		} else {
			setUpDayTheme();
		}
	}

	/**
	 * onCreateView ends with this call, so the menu shows the day look until setNightModel(true)
	 * is called.
	 */
	public void setUpDayTheme() {
		handleButton.setBackgroundResource(R.drawable.bdreader_btn_handle);
		contentView.setBackgroundResource(R.color.bdreader_catalogandbookmark_background_color);
		BookMarkWidget bookMarkWidget = (BookMarkWidget) contentView;
		bookMarkWidget.setUpDayTheme();
	}

	public void setUpNightTheme() {
		handleButton.setBackgroundResource(R.drawable.bdreader_btn_night_handle);
		contentView.setBackgroundResource(R.color.bdreader_catalogandbookmark_bgcolor_night);
		BookMarkWidget bookMarkWidget = (BookMarkWidget) contentView;
		bookMarkWidget.setUpNightTheme();
	}
}
