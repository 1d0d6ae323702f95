/*
 * A drop-down popup of six file-type filter chips whose selection is kept as a list of type-code
 * strings. The constructor inflates the chips, marks those already in the given list and sets up
 * the popup. A shared ItemClickListener handles chip clicks and edits that same list.
 * showAsDropDown dims the activity window, and dismiss restores it and hands the current list to
 * the listener.
 */
package com.baidu.datalib.tab.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

import com.baidu.datalib.R;

import java.util.ArrayList;
import java.util.List;

public class FilterPopupWindow extends PopupWindow {

	public View contentView;

	public Activity activity;

	public DatalibFilterItemView docItem, xlsItem, pdfItem, pptItem,txtItem,otherItem;

	public OnSelectChangeListener listener;
	/**
	 * Replaced by the caller's list when one is given, so chip clicks edit the caller's list
	 * object directly; the empty list is only a fallback for null.
	 */
	public List<String> selectedTypes = new ArrayList<>();
	public String statType;

	/**
	 * Created at field initialization, before the constructor body runs, so it is ready when
	 * initViews attaches it to the chips.
	 */
	public View.OnClickListener clickListener = new ItemClickListener(this);


	public FilterPopupWindow(Activity context, List<String> selectedTypes, String statType,OnSelectChangeListener listener) {
		super(context);
		this.activity = context;
		this.listener = listener;
		this.statType = statType;
		if (selectedTypes != null) {
			this.selectedTypes = selectedTypes;
		}
		// initViews must run before initPopup, which hands the inflated contentView to
		// setContentView.
		initViews();
		initPopup();
	}

	public static List<String> getSelectedTypes(FilterPopupWindow window) {
		return window.selectedTypes;
	}

	public static String getStatType(FilterPopupWindow window) {
		return window.statType;
	}


	public final void initPopup() {
		setContentView(contentView);
		setBackgroundDrawable(new ColorDrawable(0xffffff));
		setFocusable(true);
		setOutsideTouchable(true);
	}

	public final void initViews() {
		contentView = LayoutInflater.from(activity).inflate(R.layout.popup_datalib_filter, null);
		docItem = contentView.findViewById(R.id.item_doc);
		xlsItem = contentView.findViewById(R.id.item_xls);
		pdfItem = contentView.findViewById(R.id.item_pdf);
		pptItem = contentView.findViewById(R.id.item_ppt);
		txtItem = contentView.findViewById(R.id.item_txt);
		otherItem = contentView.findViewById(R.id.item_other);
		docItem.setOnClickListener(clickListener);
		xlsItem.setOnClickListener(clickListener);
		pdfItem.setOnClickListener(clickListener);
		pptItem.setOnClickListener(clickListener);
		txtItem.setOnClickListener(clickListener);
		otherItem.setOnClickListener(clickListener);
		syncSelectedItems();
	}

	public final void syncSelectedItems() {
		//初始化先清除所有的选中状态
		docItem.setSelected(false);
		xlsItem.setSelected(false);
		pdfItem.setSelected(false);
		pptItem.setSelected(false);
		txtItem.setSelected(false);
		otherItem.setSelected(false);
		if (selectedTypes == null || selectedTypes.size() <= 0) {
			return;
		}
		// Codes outside 1 to 6 match no case and are ignored; for example ["1","4"] selects the
		// doc and xls chips.
		for (String selectType : selectedTypes) {
			// 1->doc,2->pdf,3->ppt,4->xls,5->txt,6->other
			switch (selectType) {
				case "1":
					docItem.setSelected(true);
					break;
				case "2":
					pdfItem.setSelected(true);
					break;
				case "3":
					pptItem.setSelected(true);
					break;
				case "4":
					xlsItem.setSelected(true);
					break;
				case "5":
					txtItem.setSelected(true);
					break;
				case "6":
					otherItem.setSelected(true);
					break;
			}
		}
	}

	@Override
	public void dismiss() {
		super.dismiss();
		// Every dismissal, including one from an outside touch, resets the alpha and reports the
		// list, even when nothing changed.
		setWindowAlpha(1.0f);
		if (listener != null) {
			listener.onSelectChange(selectedTypes);
		}
	}


	public final void setWindowAlpha(float alpha) {
		WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
		lp.alpha = alpha;
		activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
		activity.getWindow().setAttributes(lp);
	}

	@Override
	public void showAsDropDown(View anchor) {
		super.showAsDropDown(anchor);
		// Only this one-argument overload is overridden, so the other show methods leave the
		// window at full alpha.
		setWindowAlpha(0.8f);
	}

	public interface OnSelectChangeListener {
		void onSelectChange(List<String> statusList);
	}
}
