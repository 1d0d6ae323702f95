/*
 * Lets the user crop a picked image, choose a two-level menu entry or type a free-text
 * instruction, then crops, uploads and returns the result as JSON. initViews starts
 * CropPrepareTask, which clears old temp files, crops the source to whRatio into a scaled copy and
 * loads it into CropImageView, while the menu comes from the intent or from the presenter. Confirm
 * goes through onConfirmBtnClicked, an optional sensitive-word check, then executeNextStep, which
 * may insert a login, then startCrop. CropSaveCallback runs SaveResultTask to compress if needed,
 * and onUploadResult builds the reply and finishes. Activity fields such as cropSucceeded,
 * currentImagePath and clickScrolling are shared between these callbacks.
 */
package com.baidu.chengpian.newscanmodule.main.view.activity;

import scan.CameraMenuListener;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.thread.ThreadHelper;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.newscanmodule.R;
import com.baidu.chengpian.newscanmodule.bean.CameraMenuListBean;
import com.baidu.chengpian.newscanmodule.main.view.widget.CenterLayoutManager;
import com.baidu.chengpian.newscanmodule.main.view.widget.FlingOneLinearSnapHelper;
import com.baidu.chengpian.newscanmodule.main.view.widget.MenuAdapter;
import com.baidu.chengpian.newscanmodule.main.view.widget.PictureCropTopBar;
import com.baidu.chengpian.newscanmodule.main.view.widget.RecyclerItemCenterDecoration;
import com.baidu.chengpian.newscanmodule.main.view.widget.croploading.PictureCropScanLoadingView;
import com.baidu.chengpian.uniformcomponent.database.SensitiveWordModel;
import com.baidu.chengpian.uniformcomponent.listener.ILoginListener;
import com.baidu.chengpian.uniformcomponent.ui.activity.BaseActivity;
import com.baidu.chengpian.uniformcomponent.utils.FileUtil;
import com.baidu.chengpian.uniformcomponent.utils.SoftKeyBoardListener;
import com.baidu.chengpian.uniformcomponent.utils.NetworkUtils2;
import com.baidu.chengpian.uniformcomponent.utils.LogUtils2;
import com.baidu.common.cropimage.CropImageView;

import component.toolkit.utils.toast.WenkuToast;

import app.account.ServiceRegistry;

import imageutil.ImagePathConfig;

import app.api2.SensitiveCheckRequest;

import java.io.File;
import java.io.InputStream;
import java.util.ArrayList;

import stats2.ProtocolManager;
import stats2.ResultCallback;

import app.util5.TaskExecutor2;

import app.httpclient.HttpClientManager2;

import app.download.StatusCallback;

import app.camera.menu.CameraMenuPresenter;

import app.media.select.MimeTypes;

import image.callback.BitmapLoadCallback;
import image.callback.SuccessLoadCallback;
import image.callback.UriLoadCallback;

public class PictureCropActivity extends BaseActivity implements View.OnClickListener, CameraMenuListener, ILoginListener {
	/**
	 * getExtraData reads these keys back as string literals, so renaming a constant must be
	 * matched there.
	 */
	public static final String WH_RATIO = "wh_ratio";
	public static final String IMAGE_PATH = "image_path";
	public static final String MENU_LIST = "menu_list";
	public static final String SOURCE = "source";
	public static final String FIRST_INDEX = "first_index";
	public static final String SECOND_INDEX = "second_index";
	public CropImageView cropImageView;
	public PictureCropTopBar topBar;
	public RecyclerView menuRecyclerView;
	public RecyclerView menuItemRecyclerView;
	public CameraMenuPresenter presenter;
	public MenuAdapter menuAdapter;
	public MenuItemAdapterWithCrop menuItemAdapter;
	/**
	 * True while a tap or bindMenuData is scrolling the first-level menu, so
	 * MenuScrollListener.onScrolled does not reselect items along the way; it is cleared when
	 * scrolling goes idle.
	 */
	public boolean clickScrolling;
	/**
	 * Ratio handed to FileUtil.cropImageToRatio in CropPrepareTask; it is 0 when the caller did
	 * not supply it.
	 */
	public float whRatio;
	public String imagePath;
	/**
	 * When this is still null at initViews, the menu is fetched through the presenter and arrives
	 * in onCameraMenuResult.
	 */
	public ArrayList<CameraMenuListBean.Data.CameraMenuBean> menuList;
	public String source;
	/**
	 * -1 means no preselection; bindMenuData resets both to -1 when a freshly loaded menu is
	 * bound.
	 */
	public int firstIndex = -1;
	public int secondIndex = -1;
	/**
	 * Set by CropResultCallback and read by uploadImageIfCropped and CropRefreshTask, so the
	 * upload only happens if the bitmap callback reported success before the save path runs.
	 */
	public boolean cropSucceeded = false; // 标记裁剪是否成功
	/**
	 * Written by SaveResultTask as either the crop file or the compressed copy; onUploadResult
	 * compares it with the compressed path to choose where width and height come from.
	 */
	public String currentImagePath; // 当前图片路径（裁剪图或压缩图）
	/**
	 * Compared in bytes after multiplying by 1024; for example a limit of 2048 KB gives 2,097,152
	 * bytes.
	 */
	public long maxFileSizeKb; // 最大文件大小（KB）
	public PictureCropScanLoadingView scanLoadingView;
	public WKTextView tipTextView;
	public ConstraintLayout inputLayout;
	public RelativeLayout firstMenuLayout;
	public SoftKeyBoardListener keyBoardListener;
	public EditText inputEditText;
	public ImageView sendButton;
	public RelativeLayout bottomRootLayout;
	public LinearLayout bottomLayout;
	/**
	 * Built with the no-arg constructor, so it is bound to the looper of the thread creating the
	 * activity; it only carries the delayed FinishActivityTask, and onDestroy clears it.
	 */
	public Handler handler = new Handler();

	public PictureCropActivity() {
	}

	/**
	 * Full launcher: the menu list is only put when non-null, so a null list makes the screen load
	 * its own menu. The result returns to requestCode through the setResult call in
	 * onUploadResult.
	 */
	public static void start(Activity activity, int requestCode, String imagePath, ArrayList<CameraMenuListBean.Data.CameraMenuBean> menuList, String source, float whRatio, int firstIndex, int secondIndex) {
		Intent intent = new Intent(activity, PictureCropActivity.class);
		intent.putExtra(IMAGE_PATH, imagePath);
		if (menuList != null) {
			intent.putExtra(MENU_LIST, menuList);
		}
		intent.putExtra(SOURCE, source);
		intent.putExtra(WH_RATIO, whRatio);
		intent.putExtra(FIRST_INDEX, firstIndex);
		intent.putExtra(SECOND_INDEX, secondIndex);
		activity.startActivityForResult(intent, requestCode);
	}

	/**
	 * Short launcher with no menu, ratio or indexes; getExtraData then reads whRatio 0 and both
	 * indexes 0, and the menu is loaded from the presenter.
	 */
	public static void start(Activity activity, int requestCode, String imagePath, String source) {
		Intent intent = new Intent(activity, PictureCropActivity.class);
		intent.putExtra(IMAGE_PATH, imagePath);
		intent.putExtra(SOURCE, source);
		activity.startActivityForResult(intent, requestCode);
	}

	private void setupKeyBoardListener() {
		keyBoardListener = new SoftKeyBoardListener(this);
		keyBoardListener.setChangeListener(new PictureCropActivity.KeyBoardChangeListener());
	}

	/**
	 * Guards against a second finish, for example a back tap arriving while the delayed
	 * FinishActivityTask is pending.
	 */
	private void finishActivity() {
		if (!isFinishing() && !isDestroyed()) {
			finish();
		}

	}

	/**
	 * Hides the soft keyboard using the given view's window token; it does nothing when the input
	 * service is unavailable.
	 */
	public static void hintKeyBoards(View v) {
		InputMethodManager imm = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
		if (imm != null) {
			imm.hideSoftInputFromWindow(v.getWindowToken(), 0);
		}

	}

	/**
	 * Shows the loading overlay, reports a statistics event for the current selection, then asks
	 * CropImageView to crop the scaled copy into the crop file. Its two callbacks set
	 * cropSucceeded and start the save and upload chain.
	 */
	public final void startCrop() {
		showScanLoadingView();
		CameraMenuListBean.SelectData selectData;
		String menuName;
		if (getSelectData() != null) {
			selectData = getSelectData();
			// A negative childPosition marks free-text mode, where no second-level item exists, so
			// only this event also carries the trimmed query.
			if (selectData.childPosition < 0) {
				BdStatisticsService statisticsService = BdStatisticsService.getInstance();
				String eventSource = this.source;
				String parentName = TextUtils.isEmpty(selectData.parentName) ? "" : selectData.parentName;
				menuName = TextUtils.isEmpty(selectData.childName) ? "" : selectData.childName;
				String itemId = TextUtils.isEmpty(selectData.imgTypeSource) ? "" : selectData.imgTypeSource;
				String query = "";
				if (this.inputEditText != null && this.inputEditText.getText() != null) {
					query = this.inputEditText.getText().toString().trim();
				}

				statisticsService.sendEvent("8570", new String[]{"act_id", "8570", "source", eventSource, "oneMenuName", parentName, "twoMenuName", menuName, "item_id", itemId, "query", query});
			} else {
				BdStatisticsService statisticsService = BdStatisticsService.getInstance();
				String eventSource = this.source;
				// In this branch menuName holds the parent name and is sent as oneMenuName.
				menuName = TextUtils.isEmpty(selectData.parentName) ? "" : selectData.parentName;
				String childName = TextUtils.isEmpty(selectData.childName) ? "" : selectData.childName;
				String itemId = "";
				if (!TextUtils.isEmpty(selectData.imgTypeSource)) {
					itemId = selectData.imgTypeSource;
				}

				statisticsService.sendEvent("8570", new String[]{"act_id", "8570", "source", eventSource, "oneMenuName", menuName, "twoMenuName", childName, "item_id", itemId});
			}
		}

		// The crop reads the ratio-cropped copy written by CropPrepareTask, not imagePath.
		Uri sourceUri = Uri.fromFile(new File(ImagePathConfig.pictureScanSelectImageScalePath));
		Uri destUri = Uri.fromFile(new File(ImagePathConfig.pictureScanCropFilePath));
		this.cropImageView.startCrop(sourceUri, destUri, new PictureCropActivity.CropResultCallback(), new PictureCropActivity.CropSaveCallback());
	}

	/**
	 * Orientation 0 is horizontal. The snap helper settles one item in the centre, and
	 * MenuScrollListener selects whichever item is centred while the user drags.
	 */
	public final void setupMenuRecycler(RecyclerView recyclerView, MenuAdapter adapter) {
		CenterLayoutManager layoutManager = new CenterLayoutManager(this, 0, false);
		recyclerView.setLayoutManager(layoutManager);
		adapter.setOnClickListener(new PictureCropActivity.MenuItemClickListener(recyclerView));
		recyclerView.setAdapter(adapter);
		FlingOneLinearSnapHelper helper = new FlingOneLinearSnapHelper();
		helper.attachToRecyclerView(recyclerView);
		recyclerView.addItemDecoration(new RecyclerItemCenterDecoration(10));
		recyclerView.addOnScrollListener(new PictureCropActivity.MenuScrollListener(helper, layoutManager));
	}

	/**
	 * Uses SafeLinearLayoutManager so a failing layout pass of the second-level list is logged
	 * rather than thrown.
	 */
	public final void setupMenuItemRecycler(RecyclerView recyclerView, MenuItemAdapterWithCrop adapter) {
		PictureCropActivity.SafeLinearLayoutManager layoutManager = new PictureCropActivity.SafeLinearLayoutManager(this, 0, false);
		recyclerView.setLayoutManager(layoutManager);
		recyclerView.setAdapter(adapter);
		adapter.setOnItemClickListener(new PictureCropActivity.MenuItemSelectListener());
	}

	/**
	 * Marks one item in every menu as selected and selects a first-level menu. With needBind true
	 * (a freshly loaded menu) the indexes reset and firstIndex becomes the first bean flagged
	 * select. Per menu, the item at secondIndex wins only for the menu at firstIndex; otherwise
	 * the last flagged item wins, or item 0 if none is flagged. Example: flags [false,true,true]
	 * give selectedIndex 2; with firstIndex 1 and secondIndex 0, menu 1 marks item 0 instead.
	 */
	public final void bindMenuData(boolean needBind) {
		if (this.menuList != null && !this.menuList.isEmpty()) {
			int size = this.menuList.size();
			if (needBind) {
				this.firstIndex = -1;
				this.secondIndex = -1;
			}

			ArrayList<String> texts = new ArrayList<>();

			int index;
			CameraMenuListBean.Data.CameraMenuBean cameraMenuBean;
			for (index = 0; index < size; ++index) {
				cameraMenuBean = this.menuList.get(index);
				if (cameraMenuBean != null) {
					texts.add(cameraMenuBean.name);
					// The firstIndex < 0 test keeps the first flagged menu rather than a later
					// one.
					if (cameraMenuBean.select && needBind && this.firstIndex < 0) {
						this.firstIndex = index;
					}
				}
			}

			for (index = 0; index < size; ++index) {
				cameraMenuBean = this.menuList.get(index);
				if (cameraMenuBean != null && cameraMenuBean.itemList != null && !cameraMenuBean.itemList.isEmpty()) {
					int selectedIndex = 0;
					for (int itemIndex = 0; itemIndex < cameraMenuBean.itemList.size(); ++itemIndex) {
						CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean itemBean = cameraMenuBean.itemList.get(itemIndex);
						itemBean.isSelected = false;
						if (itemBean.select) {
							// No break, so a later flagged item replaces an earlier one.
							selectedIndex = itemIndex;
						}
					}

					if (this.firstIndex == index && this.secondIndex >= 0 && cameraMenuBean.itemList.size() > this.secondIndex && cameraMenuBean.itemList.get(this.secondIndex) != null) {
						cameraMenuBean.itemList.get(this.secondIndex).isSelected = true;
					} else if (cameraMenuBean.itemList.get(selectedIndex) != null) {
						cameraMenuBean.itemList.get(selectedIndex).isSelected = true;
					}
				}
			}

			// Math.max falls back to the first menu when nothing was flagged, so firstIndex -1
			// selects position 0.
			this.menuAdapter.setData(texts, Math.max(0, this.firstIndex));
			// Set before the programmatic scroll so onScrolled does not change the selection while
			// it runs.
			this.clickScrolling = true;
			this.onFirstMenuSelected(Math.max(0, this.firstIndex));

			// A failed cast or scroll is ignored; the data and selection above are already bound.
			try {
				((CenterLayoutManager) this.menuRecyclerView.getLayoutManager()).fastSmoothScrollToPosition(this.menuRecyclerView, Math.max(0, this.firstIndex));
			} catch (Exception e) {
			}
		}

	}

	/**
	 * Shows the server-provided tip when non-empty, otherwise the default string resource; a null
	 * text view only skips the display.
	 */
	public final void setTipText(String tip) {
		String defaultTip;
		if (!TextUtils.isEmpty(tip)) {
			defaultTip = tip;
			if (this.tipTextView != null) {
				this.tipTextView.setText(tip);
			}

			LogUtils2.debug("---setTipText---" + "设置server下发tip：" + defaultTip);
		} else {
			defaultTip = this.getString(R.string.pic_crop_tip_default);
			if (this.tipTextView != null) {
				this.tipTextView.setText(defaultTip);
			}

			LogUtils2.debug("---setTipText---" + "设置默认tip：" + defaultTip);
		}

	}

	/**
	 * position must be a valid index into menuList, because get is called without checking it. A
	 * menu with items shows the item list scrolled to its selected entry; a menu without items
	 * shows the input layout and that menu's crop tip.
	 */
	public final void onFirstMenuSelected(int position) {
		CameraMenuListBean.Data.CameraMenuBean cameraMenuBean = this.menuList.get(position);
		this.menuAdapter.setSelectedPosition(position);
		if (cameraMenuBean != null && cameraMenuBean.itemList != null && cameraMenuBean.itemList.size() > 0) {
			this.menuItemAdapter.setData(cameraMenuBean.itemList);
			this.menuItemRecyclerView.smoothScrollToPosition(this.menuItemAdapter.getSelectPosition());
			this.showMenuItemOrInputLayout(true);
		} else {
			this.showMenuItemOrInputLayout(false);
			if (cameraMenuBean != null) {
				this.setTipText(cameraMenuBean.cropTips);
			}
		}

	}

	/**
	 * Reached from SaveResultTask, which is posted through ThreadHelper.postToWorkThread. It
	 * uploads only when the crop was flagged successful, but always posts CropRefreshTask to the
	 * main thread, which reports the failure case.
	 */
	public final void uploadImageIfCropped(String imagePath) {
		if (this.cropSucceeded) {
			this.presenter.uploadImage(imagePath);
		}

		ThreadHelper.postToMainThread(new PictureCropActivity.CropRefreshTask());
	}

	/**
	 * Checks in order: empty input shows a prompt, whitespace-only input is cleared, more than 500
	 * trimmed characters shows the length toast, and no network shows the network toast. Only then
	 * does it show the loader and send the check. Example: "   " trims to empty and reaches
	 * handleEmptyInput; 501 characters stops at the length toast.
	 */
	public void checkSensitiveWord(String text) {
		if (TextUtils.isEmpty(text)) {
			WenkuToast.show("请输入你的需求或问题");
		} else {
			String inputText = text.trim();
			if (TextUtils.isEmpty(inputText)) {
				this.handleEmptyInput("不能发送空白消息哦~");
			} else if (inputText.length() > 500) {
				WenkuToast.show("已超出输入长度限制");
			} else if (!NetworkUtils2.isNetworkAvailable(this)) {
				WenkuToast.show(com.baidu.chengpian.uniformcomponent.R.string.network_unable);
			} else {
				this.showScanLoadingView();
				SensitiveCheckRequest request = new SensitiveCheckRequest(inputText);
				HttpClientManager2.getInstance().getWithParams(request.getUrl(), request.buildParams(), new PictureCropActivity.SensitiveWordCallback());
			}
		}

	}

	/**
	 * On each press it passes true to setRequestAlowIncept when the touch falls vertically inside
	 * the drawn image or inside the bottom layout, and false elsewhere. The image is taken to be
	 * centred in its view: with view height 1000, image height 600 and view top 100, the offset is
	 * 200 and the band is (300, 900).
	 */
	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
		if (ev.getAction() == MotionEvent.ACTION_DOWN && this.bottomLayout != null) {
			try {
				float eventY = ev.getY();
				int[] cropImageOffset = new int[2];
				this.cropImageView.getLocationInWindow(cropImageOffset);
				int cropVisibleHeight = (int) this.cropImageView.getImageRect().height();
				int cropHiddenOffset = (this.cropImageView.getHeight() - cropVisibleHeight) / 2;
				int cropImageTop = cropImageOffset[1];
				int[] bottomLayoutOffset = new int[2];
				this.bottomLayout.getLocationInWindow(bottomLayoutOffset);
				int bottomTop = bottomLayoutOffset[1];
				int bottomBottom = bottomTop + this.bottomLayout.getHeight();
				if (eventY > cropImageTop + cropHiddenOffset && eventY < cropImageTop + cropHiddenOffset + cropVisibleHeight || eventY > bottomTop && eventY < bottomBottom) {
					this.setRequestAlowIncept(true);
				} else {
					this.setRequestAlowIncept(false);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

		return super.dispatchTouchEvent(ev);
	}

	/**
	 * Without login it starts login with request code 304 and drops the loader; onLoginSuccess
	 * with that same code resumes by fetching user info and then calling startCrop.
	 */
	public void executeNextStep() {
		if (!ProtocolManager.getInstance().getLoginProvider().isLogin()) {
			ServiceRegistry.getInstance().getShelfManager().startLogin(this.getThis(), 304);
			this.hideScanLoadingView();
		} else {
			this.startCrop();
		}
	}

	/**
	 * Runs on every finish, including the success path, so the teardown sits here rather than in
	 * finishActivity. It stops the loading view and its video, broadcasts event 329 with the
	 * source and the selected positions (-1 when nothing is selected), releases ThreadHelper
	 * threads and unregisters the login listener.
	 */
	@Override
	public void finish() {
		super.finish();
		this.hideScanLoadingView();
		if (this.scanLoadingView != null) {
			this.scanLoadingView.destroyAlphaVideo();
		}

		JSONObject jsonObject = new JSONObject();
		jsonObject.put("source", TextUtils.isEmpty(this.source) ? "" : this.source);
		CameraMenuListBean.SelectData selectData = this.getSelectData();
		jsonObject.put("selectedMenuIndex", selectData != null ? selectData.parentPosition : -1);
		jsonObject.put("selectedMenuItemIndex", selectData != null ? selectData.childPosition : -1);
		EventDispatcher.getInstance().sendEvent(new Event(329, jsonObject.toString()));
		BdStatisticsService.getInstance().sendEvent("8569", "act_id", "8569");
		ThreadHelper.releaseThreads();
		ServiceRegistry.getInstance().getShelfManager().removeLoginListener(this);
	}

	/**
	 * Missing indexes read as 0 rather than the fields' -1; when no menu list arrives,
	 * bindMenuData(true) later resets them anyway.
	 */
	@Override
	public void getExtraData(Intent intent) {
		this.imagePath = intent.getStringExtra("image_path");
		this.menuList = (ArrayList) intent.getSerializableExtra("menu_list");
		this.source = intent.getStringExtra("source");
		this.whRatio = intent.getFloatExtra("wh_ratio", 0.0F);
		this.firstIndex = intent.getIntExtra("first_index", 0);
		this.secondIndex = intent.getIntExtra("second_index", 0);
	}

	@Override
	public int getLayoutResourceId() {
		return R.layout.activity_picture_crop;
	}

	/**
	 * Returns null unless a first-level position and its bean exist. When the parent has items and
	 * the adapter's selected position is within them, every field, including the parent fields, is
	 * copied from the child bean. Otherwise only parent fields and the parent id are filled, and
	 * childPosition is not set here, which callers test to detect free-text mode.
	 */
	public CameraMenuListBean.SelectData getSelectData() {
		if (this.menuAdapter != null && this.menuAdapter.getFirstMenuSelectedPosition() >= 0 && this.menuList != null && this.menuList.size() > 0 && this.menuList.get(this.menuAdapter.getFirstMenuSelectedPosition()) != null) {
			CameraMenuListBean.SelectData selectData = new CameraMenuListBean.SelectData();
			int parentPosition = this.menuAdapter.getFirstMenuSelectedPosition();
			CameraMenuListBean.Data.CameraMenuBean parentSelectedBean = this.menuList.get(this.menuAdapter.getFirstMenuSelectedPosition());
			selectData.parentPosition = parentPosition;
			if (parentSelectedBean.itemList != null && parentSelectedBean.itemList.size() > 0 && this.menuItemAdapter != null && this.menuItemAdapter.getSelectPosition() >= 0 && parentSelectedBean.itemList.size() > this.menuItemAdapter.getSelectPosition()) {
				int childPosition = this.menuItemAdapter.getSelectPosition();
				CameraMenuListBean.Data.CameraMenuBean.CameraMenuItemBean selectedChildBean = parentSelectedBean.itemList.get(childPosition);
				selectData.childName = selectedChildBean.name;
				selectData.childIndex = selectedChildBean.index;
				selectData.childPromptText = selectedChildBean.promptText;
				selectData.childPosition = childPosition;
				selectData.imgTypeSource = selectedChildBean.id;
				selectData.parentName = selectedChildBean.parentName;
				selectData.parentType = selectedChildBean.parentType;
				selectData.parentPromptText = selectedChildBean.parentPromptText;
				return selectData;
			} else {
				selectData.imgTypeSource = parentSelectedBean.id;
				selectData.parentName = parentSelectedBean.name;
				selectData.parentType = parentSelectedBean.type;
				selectData.parentPromptText = parentSelectedBean.promptText;
				return selectData;
			}
		} else {
			return null;
		}
	}

	/**
	 * Resets the input to its empty state: cleared text, grey send icon and the visible confirm
	 * grey layer; the toast is skipped for an empty message.
	 */
	public void handleEmptyInput(String message) {
		if (this.inputEditText != null) {
			this.inputEditText.setText("");
		}

		if (this.sendButton != null) {
			this.sendButton.setImageResource(R.drawable.ic_new_doc_edit_preview_send_empty_btn_grey);
		}

		this.topBar.setConfirmGreyLayer(View.VISIBLE);
		if (!TextUtils.isEmpty(message)) {
			WenkuToast.show(message);
		}

	}

	public void hideScanLoadingView() {
		if (this.scanLoadingView != null) {
			this.scanLoadingView.hide();
		}
	}

	/**
	 * Order matters: maxFileSizeKb is read before any crop can run, and views and adapters are
	 * bound before CropPrepareTask and the menu binding use them. The image preparation and the
	 * menu load or bind then proceed independently.
	 */
	@Override
	public void initViews() {
		super.initViews();
		this.overridePendingTransition(com.baidu.chengpian.uniformcomponent.R.anim.none, com.baidu.chengpian.uniformcomponent.R.anim.none);
		// The KB limit for the upload file is the configured aiPictureLimitUploadSize.
		// SaveResultTask compresses against this value.
		this.maxFileSizeKb = WKConfig.getInstance().aiPictureLimitUploadSize;
		this.cropImageView = (CropImageView) this.findViewById(R.id.crop_image_view);
		this.topBar = (PictureCropTopBar) this.findViewById(R.id.view_top_bar);
		this.tipTextView = (WKTextView) this.findViewById(R.id.tv_menu_tip);
		this.inputLayout = (ConstraintLayout) this.findViewById(R.id.input_layout);
		this.firstMenuLayout = (RelativeLayout) this.findViewById(R.id.first_menu_layout);
		this.scanLoadingView = (PictureCropScanLoadingView) this.findViewById(R.id.pic_crop_loading);
		this.bottomLayout = (LinearLayout) this.findViewById(R.id.ll_bottom_layout);
		this.bottomRootLayout = (RelativeLayout) this.findViewById(R.id.rl_bottom_root_layout);
		this.bottomRootLayout.setOnClickListener(this);
		// Stays non-clickable so it does not swallow taps until KeyBoardChangeListener enables it
		// while the keyboard is shown.
		this.bottomRootLayout.setClickable(false);
		this.inputEditText = (EditText) this.findViewById(R.id.preview_input_edit_text);
		this.inputEditText.addTextChangedListener(new PictureCropActivity.InputTextWatcher());
		this.sendButton = (ImageView) this.findViewById(R.id.preview_send_btn);
		this.sendButton.setOnClickListener(this);
		this.findViewById(R.id.iv_rotate_picture_left).setOnClickListener(this);

		BdStatisticsService.getInstance().sendEvent("8683", new String[]{"act_id", "8683"});

		this.setupKeyBoardListener();
		this.topBar.setOnTopBarClickListener(new PictureCropActivity.TopBarClickListener());
		this.menuRecyclerView = (RecyclerView) this.findViewById(R.id.rv_menu);
		this.menuAdapter = new MenuAdapter(13);
		this.setupMenuRecycler(this.menuRecyclerView, this.menuAdapter);
		this.menuItemRecyclerView = (RecyclerView) this.findViewById(R.id.rv_menu_item);
		this.menuItemAdapter = new MenuItemAdapterWithCrop(this);
		this.setupMenuItemRecycler(this.menuItemRecyclerView, this.menuItemAdapter);
		ServiceRegistry.getInstance().getShelfManager().addLoginListener(this);
		TaskExecutor2.execute(new PictureCropActivity.CropPrepareTask());
		this.cropImageView.setCropListener(new PictureCropActivity.CropEventListener(), 0);
		this.presenter = new CameraMenuPresenter(this);
		// A null list is fetched and bound through onCameraMenuResult with needBind true; an
		// intent-supplied list keeps the intent's indexes.
		if (this.menuList == null) {
			this.presenter.loadMenu(this.source);
		} else {
			this.bindMenuData(false);
		}

		BdStatisticsService.getInstance().sendEvent("8568", new String[]{"act_id", "8568"});
	}

	/**
	 * Results arriving while finishing are dropped; a null response or null menu list shows a
	 * toast and closes the screen.
	 */
	@Override
	public void onCameraMenuResult(CameraMenuListBean.Data data) {
		if (!this.isFinishing()) {
			if (data != null && data.menuList != null) {
				this.menuList = data.menuList;
				this.bindMenuData(true);
			} else {
				WenkuToast.show("获取菜单失败");
				this.finishActivity();
			}
		}
	}

	/**
	 * The root layout is only clickable while the keyboard is up, so its tap acts as
	 * dismiss-on-outside-tap. The send button hides the keyboard before the sensitive-word check.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (id == R.id.iv_rotate_picture_left) {
			if (this.cropImageView != null) {
				this.cropImageView.rotateImageRotateM90();
			}

			BdStatisticsService.getInstance().sendEvent("8684", "act_id", "8684");
		} else if (id == R.id.preview_send_btn) {
			Editable inputChars = this.inputEditText.getText();
			if (inputChars != null && !TextUtils.isEmpty(inputChars)) {
				hintKeyBoards(this.inputEditText);
				this.checkSensitiveWord(inputChars.toString());
			} else {
				WenkuToast.show("请输入你的需求或问题");
			}
		} else if (id == R.id.rl_bottom_root_layout) {
			hintKeyBoards(this.inputEditText);
		}

	}

	/**
	 * Requires a selected first-level menu and a network. In free-text mode (negative
	 * childPosition) non-empty input goes through the sensitive-word check first; with a
	 * second-level item the id is added to history and the flow continues directly, so the
	 * free-text path records no history.
	 */
	public void onConfirmBtnClicked() {
		CameraMenuListBean.SelectData selectData = this.getSelectData();
		if (selectData != null && selectData.parentPosition >= 0) {
			if (!NetworkUtils2.isNetworkAvailable(this)) {
				WenkuToast.show(com.baidu.chengpian.uniformcomponent.R.string.network_unable);
			} else if (selectData.childPosition < 0) {
				Editable inputChars = this.inputEditText.getText();
				if (inputChars != null && !TextUtils.isEmpty(inputChars)) {
					this.checkSensitiveWord(inputChars.toString());
				} else {
					WenkuToast.show("请选择功能或输入指令");
				}
			} else {
				CameraMenuPresenter.addHistory(selectData.imgTypeSource);
				this.executeNextStep();
			}
		} else {
			WenkuToast.show("请选择功能或输入指令");
		}

	}

	/**
	 * Drops any pending FinishActivityTask so it cannot run after destruction.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		if (this.handler != null) {
			this.handler.removeCallbacksAndMessages(null);
		}

	}

	@Override
	public void onLoginFailed() {
	}

	/**
	 * Only the 304 request code started in executeNextStep resumes the flow; other login sources
	 * are ignored.
	 */
	@Override
	public void onLoginSuccess(int source) {
		if (304 == source) {
			ServiceRegistry.getInstance().getCacheManager().fetchUserInfo(new PictureCropActivity.LoginSuccessCallback());
		}

	}

	@Override
	public void onLogoutSuccess() {
	}

	/**
	 * jsonStr is the uploaded image value and becomes imgInfo.url. Width and height come from the
	 * crop view's output unless the compressed copy was uploaded, in which case only the file's
	 * bounds are decoded. userChat is written up to three times and the last write wins: the
	 * parent prompt, then the child prompt, then the trimmed input in free-text mode. The JSON
	 * goes back under "data" and the screen closes 100 ms later.
	 */
	@Override
	public void onUploadResult(String jsonStr) {
		this.hideScanLoadingView();
		if (jsonStr != null && !TextUtils.isEmpty(jsonStr)) {
			// 获取裁剪的宽高（优先使用CropImageView的输出宽高）
			int height = this.cropImageView.getOutputImageHeight();
			int width = this.cropImageView.getOutputImageWidth();
			if (ImagePathConfig.pictureScanOrgCopyFilePath.equals(currentImagePath)) {
				// 当前使用的是压缩后的图片，读取实际文件的宽高
				InputStream is = null;
				try {
					BitmapFactory.Options options = new BitmapFactory.Options();
					// Decoding bounds only fills outWidth and outHeight without allocating pixels;
					// on failure the crop view's sizes are kept.
					options.inJustDecodeBounds = true;
					Uri uri = Uri.fromFile(new File(currentImagePath));
					is = ProtocolManager.getInstance().getHostProvider().getContext().getContentResolver().openInputStream(uri);
					BitmapFactory.decodeStream(is, null, options);
					width = options.outWidth;
					height = options.outHeight;
				} catch (Exception e) {
					LogUtils2.debug(e.getMessage());
				} finally {
					if (is != null) {
						try {
							is.close();
						} catch (Exception e) {
							LogUtils2.debug(e.getMessage());
						}
					}
				}
			}
			cropSucceeded = true; // 标记裁剪成功
			JSONObject jsonObject = new JSONObject();
			JSONObject object1 = new JSONObject();
			object1.put("url", jsonStr);
			object1.put("h", height);
			object1.put("w", width);
			jsonObject.put("imgInfo", object1);
			if (this.getSelectData() != null) {
				CameraMenuListBean.SelectData selectData = this.getSelectData();
				if (selectData != null) {
					jsonObject.put("imgType", selectData.parentType);
					jsonObject.put("userChat", selectData.parentPromptText);
					// imgSecondIndex is only sent for a non-negative child index.
					if (selectData.childIndex >= 0) {
						jsonObject.put("imgSecondIndex", selectData.childIndex);
					}

					jsonObject.put("userChat", selectData.childPromptText);
					if (selectData.childPosition < 0 && this.inputEditText != null && this.inputEditText.getText() != null && !TextUtils.isEmpty(this.inputEditText.getText().toString().trim())) {
						jsonObject.put("userChat", this.inputEditText.getText().toString().trim());
					}

					jsonObject.put("imgTypeSource", selectData.imgTypeSource);
				}
			}

			Intent intent = new Intent();
			intent.putExtra("data", jsonObject.toString());
			// The caller receives the JSON string under "data".
			this.setResult(RESULT_OK, intent);
			if (this.handler == null) {
				this.finishActivity();
			} else {
				// The finish is posted 100 ms later; onDestroy clears the handler, so it cannot
				// fire after destruction.
				this.handler.postDelayed(new PictureCropActivity.FinishActivityTask(), 100L);
			}
		} else {
			WenkuToast.show("图片上传失败");
		}

	}

	/**
	 * true shows the second-level list and removes the confirm grey layer; false shows the input
	 * layout and keeps the grey layer only while the input is empty.
	 */
	public void showMenuItemOrInputLayout(boolean showMenuItem) {
		if (showMenuItem) {
			this.topBar.setConfirmGreyLayer(View.GONE);
			if (this.menuItemRecyclerView.getVisibility() != View.VISIBLE) {
				this.menuItemRecyclerView.setVisibility(View.VISIBLE);
			}

			if (this.inputLayout.getVisibility() == View.VISIBLE) {
				this.inputLayout.setVisibility(View.GONE);
			}
		} else {
			this.topBar.setConfirmGreyLayer(TextUtils.isEmpty(this.inputEditText.getText()) ? View.VISIBLE : View.GONE);
			if (this.inputLayout.getVisibility() != View.VISIBLE) {
				this.inputLayout.setVisibility(View.VISIBLE);
			}

			if (this.menuItemRecyclerView.getVisibility() == View.VISIBLE) {
				this.menuItemRecyclerView.setVisibility(View.GONE);
			}
		}

	}

	/**
	 * Passes cropImageView to the loader; a null loader makes this and hideScanLoadingView no-ops.
	 */
	public void showScanLoadingView() {
		if (this.scanLoadingView != null) {
			this.scanLoadingView.show(this.cropImageView);
		}
	}

	/**
	 * While the keyboard is up, the first-level menu is hidden and the bottom root gets a dark
	 * backdrop and becomes clickable, so tapping it hides the keyboard through onClick. Hiding the
	 * keyboard restores all three and clears the input focus.
	 */
	private class KeyBoardChangeListener implements SoftKeyBoardListener.OnSoftKeyBoardChangeListener {
		public KeyBoardChangeListener() {
		}

		@Override
		public void keyBoardShow(int height) {
			PictureCropActivity.this.firstMenuLayout.setVisibility(View.GONE);
			PictureCropActivity.this.bottomRootLayout.setBackgroundColor(Color.parseColor("#B3000000"));
			PictureCropActivity.this.bottomRootLayout.setClickable(true);
		}

		@Override
		public void keyBoardHide(int height) {
			PictureCropActivity.this.firstMenuLayout.setVisibility(View.VISIBLE);
			PictureCropActivity.this.inputEditText.clearFocus();
			PictureCropActivity.this.bottomRootLayout.setBackgroundColor(Color.parseColor("#00000000"));
			PictureCropActivity.this.bottomRootLayout.setClickable(false);
		}
	}

	/**
	 * Confirm starts the whole crop and upload flow; back closes through the guarded
	 * finishActivity.
	 */
	private class TopBarClickListener implements PictureCropTopBar.OnTopBarClickListener {
		private TopBarClickListener() {
		}

		@Override
		public void onConfirm() {
			PictureCropActivity.this.onConfirmBtnClicked();
		}

		@Override
		public void onBack() {
			PictureCropActivity.this.finishActivity();
		}
	}

	/**
	 * Posted by onUploadResult so the result is set before the guarded finish runs.
	 */
	private class FinishActivityTask implements Runnable {
		private FinishActivityTask() {
		}

		@Override
		public void run() {
			PictureCropActivity.this.finishActivity();
		}
	}

	/**
	 * Keeps the send icon and confirm layer in step with the text, and warns on every change while
	 * the trimmed text exceeds 500 characters; checkSensitiveWord enforces the same limit on send.
	 */
	private class InputTextWatcher implements TextWatcher {
		private InputTextWatcher() {
		}

		@Override
		public void beforeTextChanged(CharSequence s, int start, int count, int after) {
		}

		@Override
		public void onTextChanged(CharSequence s, int start, int before, int count) {
		}

		@Override
		public void afterTextChanged(Editable s) {
			if (!TextUtils.isEmpty(s.toString())) {
				PictureCropActivity.this.sendButton.setImageResource(R.drawable.ic_new_doc_edit_preview_send_empty_btn);
				PictureCropActivity.this.topBar.setConfirmGreyLayer(View.GONE);
				String tmp = s.toString();
				if (!TextUtils.isEmpty(tmp) && tmp.trim().length() > 500) {
					WenkuToast.show("已超出输入长度限制");
				}
			} else {
				PictureCropActivity.this.sendButton.setImageResource(R.drawable.ic_new_doc_edit_preview_send_empty_btn_grey);
				PictureCropActivity.this.topBar.setConfirmGreyLayer(View.VISIBLE);
			}

		}
	}

	/**
	 * When the scan directory is missing it is created (a single level via mkdir); otherwise the
	 * scaled, cropped and compressed files left by an earlier run are deleted. The source is
	 * parsed as a content URI or wrapped as a file, cropped to whRatio into the scaled path, and
	 * that file is loaded into the view 200 ms later.
	 */
	private class CropPrepareTask implements Runnable {
		private CropPrepareTask() {
		}

		@Override
		public void run() {
			File imageDir = new File(ImagePathConfig.pictureScanDir);
			if (!imageDir.exists()) {
				imageDir.mkdir();
			} else {
				File file = new File(ImagePathConfig.pictureScanSelectImageScalePath);
				if (file.exists()) {
					file.delete();
				}

				File cropFile = new File(ImagePathConfig.pictureScanCropFilePath);
				if (cropFile.exists()) {
					cropFile.delete();
				}

				// 清理可能存在的压缩图
				File orgCopyFile = new File(ImagePathConfig.pictureScanOrgCopyFilePath);
				if (orgCopyFile.exists()) {
					orgCopyFile.delete();
				}
			}

			Uri sourceUri;
			if (MimeTypes.isContentUri(PictureCropActivity.this.imagePath)) {
				sourceUri = Uri.parse(PictureCropActivity.this.imagePath);
			} else {
				sourceUri = Uri.fromFile(new File(PictureCropActivity.this.imagePath));
			}

			Uri destUri = Uri.fromFile(new File(ImagePathConfig.pictureScanSelectImageScalePath));
			FileUtil.cropImageToRatio(sourceUri, destUri, PictureCropActivity.this.whRatio);
			// The load is posted with a 200 ms delay through TaskExecutor2.postDelayed.
			TaskExecutor2.postDelayed(new PictureCropActivity.CropPrepareTask.ImageLoadTask(destUri), 200L);
		}

		/**
		 * Loads the scaled copy into CropImageView; success turns lock mode off, and a failure is
		 * only logged.
		 */
		private class ImageLoadTask implements Runnable {
			private final Uri uri;

			public ImageLoadTask(Uri uri) {
				this.uri = uri;
			}

			@Override
			public void run() {
				PictureCropActivity.this.cropImageView.startLoad(this.uri, new PictureCropActivity.CropPrepareTask.ImageLoadTask.ImageLoadCallback());
			}

			private class ImageLoadCallback implements SuccessLoadCallback {
				private ImageLoadCallback() {
				}

				@Override
				public void onSuccess() {
					LogUtils2.debug("图片加载成功");
					PictureCropActivity.this.cropImageView.setLockModeEnabled(false);
				}

				@Override
				public void onError() {
					LogUtils2.debug("图片加载失败");
				}
			}
		}
	}

	/**
	 * A successful save hands off to SaveResultTask on the work thread; a failed save hides the
	 * loader and shows a toast, so no upload happens.
	 */
	private class CropSaveCallback implements UriLoadCallback {
		private CropSaveCallback() {
		}

		@Override
		public void onUriLoaded(Uri uri) {
			LogUtils2.debug("裁剪图片保存成功:" + uri.getPath());
			ThreadHelper.postToWorkThread(new PictureCropActivity.CropSaveCallback.SaveResultTask());
		}

		@Override
		public void onError() {
			PictureCropActivity.this.hideScanLoadingView();
			WenkuToast.show("图片保存失败");
		}

		/**
		 * Picks the file to upload by size. Example: a 1024 KB limit is 1,048,576 bytes, so a
		 * 1,500,000-byte crop is compressed into the copy path and that copy is used. A missing
		 * crop file has length 0 and takes the crop-file branch.
		 */
		private class SaveResultTask implements Runnable {
			private SaveResultTask() {
			}

			@Override
			public void run() {
				File cropFile = new File(ImagePathConfig.pictureScanCropFilePath);
				long cropFileSize = cropFile.length();
				// 检查裁剪图大小是否超过限制
				if (cropFileSize > PictureCropActivity.this.maxFileSizeKb * 1024L) {
					// 生成压缩图
					FileUtil.compressImageToSize(
							Uri.fromFile(new File(ImagePathConfig.pictureScanCropFilePath)),
							Uri.fromFile(new File(ImagePathConfig.pictureScanOrgCopyFilePath)),
							PictureCropActivity.this.maxFileSizeKb * 1024L
					);
					// 使用压缩图
					currentImagePath = ImagePathConfig.pictureScanOrgCopyFilePath;
				} else {
					// 使用裁剪图
					currentImagePath = ImagePathConfig.pictureScanCropFilePath;
				}
				// 处理裁剪完成后的逻辑
				PictureCropActivity.this.uploadImageIfCropped(PictureCropActivity.this.currentImagePath);
			}
		}
	}

	/**
	 * Only records the outcome; the upload decision is made later in uploadImageIfCropped.
	 */
	private class CropResultCallback implements BitmapLoadCallback {
		private CropResultCallback() {
		}

		@Override
		public void onBitmapLoaded(Bitmap bitmap) {
			PictureCropActivity.this.cropSucceeded = true;
			LogUtils2.debug("图片裁剪成功");
		}

		@Override
		public void onError() {
			PictureCropActivity.this.cropSucceeded = false;
			LogUtils2.debug("图片裁剪失败");
		}
	}

	/**
	 * Only onCropChanged does anything (a statistics event); isItemUnlocked always answers false.
	 */
	private class CropEventListener implements CropImageView.CropListener {
		private CropEventListener() {
		}

		@Override
		public void onActivate(boolean isFreeMode) {
		}

		@Override
		public void onItemLocked(int width) {
		}

		@Override
		public void onImageTouch(int height) {
		}

		@Override
		public void onCropChanged(int rotation) {
			BdStatisticsService.getInstance().sendEvent("8571", "act_id", "8571");
		}

		@Override
		public boolean isItemUnlocked(int inset) {
			return false;
		}

		@Override
		public void onRectChanged(RectF startRect, RectF endRect, int style) {
		}

		@Override
		public void onCancel() {
		}
	}

	/**
	 * Continues with startCrop once user info is fetched after login; errors are ignored.
	 */
	private class LoginSuccessCallback extends ResultCallback {
		private LoginSuccessCallback() {
		}

		@Override
		public void onError(int errNo, Object userDefined) {
		}

		@Override
		public void onSuccess(int status, Object userDefined) {
			PictureCropActivity.this.startCrop();
		}
	}

	/**
	 * Catches exceptions from a layout pass and prints them, leaving that pass incomplete instead
	 * of crashing the screen.
	 */
	private class SafeLinearLayoutManager extends LinearLayoutManager {
		public SafeLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
			super(context, orientation, reverseLayout);
		}

		@Override
		public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
			try {
				super.onLayoutChildren(recycler, state);
			} catch (Exception e) {
				e.printStackTrace();
			}

		}
	}

	/**
	 * Forwards a second-level item's crop tip to the tip view.
	 */
	private class MenuItemSelectListener implements MenuItemAdapterWithCrop.OnItemClickListener {
		private MenuItemSelectListener() {
		}

		@Override
		public void onCropTips(String tips) {
			PictureCropActivity.this.setTipText(tips);
		}
	}

	/**
	 * Success needs HTTP 200, status code 0 and a data entity; anything else, including a parse
	 * exception, goes to onFailure. A ban hides the loader and clears the input with the server
	 * toast or a default text. A pass calls executeNextStep with the loader still shown, since
	 * startCrop continues from there.
	 */
	private class SensitiveWordCallback extends StatusCallback {
		private SensitiveWordCallback() {
		}

		@Override
		public void onSuccess(int statusCode, String result) {
			try {
				if (statusCode == 200) {
					SensitiveWordModel model = JSON.parseObject(result, SensitiveWordModel.class);
					if (model.statusEntity == null || model.statusEntity.code != 0 || model.dataEntity == null) {
						this.onFailure(statusCode, "");
						return;
					}

					if (model.dataEntity.isDisplayBan) {
						PictureCropActivity.this.hideScanLoadingView();
						if (TextUtils.isEmpty(model.dataEntity.toast)) {
							PictureCropActivity.this.handleEmptyInput("输入内容包含敏感词，请重新输入");
						} else {
							PictureCropActivity.this.handleEmptyInput(model.dataEntity.toast);
						}
						return;
					}

					PictureCropActivity.this.executeNextStep();
				} else {
					this.onFailure(statusCode, "");
				}
			} catch (Exception e) {
				this.onFailure(statusCode, "");
			}

		}

		@Override
		public void onFailure(int statusCode, String error) {
			super.onFailure(statusCode, error);
			PictureCropActivity.this.hideScanLoadingView();
			// The empty error string passed by onSuccess falls back to the generic failure toast.
			WenkuToast.show(TextUtils.isEmpty(error) ? "请求失败" : error);
		}
	}

	/**
	 * While the user drags or flings (clickScrolling false), each scroll frame selects the centred
	 * menu. When scrolling goes idle it restores full alpha and clears clickScrolling.
	 */
	private class MenuScrollListener extends RecyclerView.OnScrollListener {
		private final FlingOneLinearSnapHelper helper;
		private final CenterLayoutManager manager;

		public MenuScrollListener(FlingOneLinearSnapHelper helper, CenterLayoutManager manager) {
			this.helper = helper;
			this.manager = manager;
		}

		@Override
		public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
			super.onScrollStateChanged(recyclerView, newState);
			if (newState == RecyclerView.SCROLL_STATE_IDLE) {
				recyclerView.setAlpha(1.0F);
				PictureCropActivity.this.clickScrolling = false;
			}

		}

		@Override
		public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
			super.onScrolled(recyclerView, dx, dy);
			if (recyclerView.getScrollState() != RecyclerView.SCROLL_STATE_IDLE && !PictureCropActivity.this.clickScrolling) {
				int centerPosition = this.helper.getCenterPotion(this.manager);
				// -1 means no centred item was found, so the selection is left unchanged.
				if (centerPosition != -1) {
					PictureCropActivity.this.onFirstMenuSelected(centerPosition);
				}
			}

		}
	}

	/**
	 * Reads the position from the clicked view's tag, which must be an Integer. It sets
	 * clickScrolling before scrolling so onScrolled does not reselect intermediate items.
	 */
	private class MenuItemClickListener implements View.OnClickListener {
		private final RecyclerView recyclerView;

		public MenuItemClickListener(RecyclerView recyclerView) {
			this.recyclerView = recyclerView;
		}

		@Override
		public void onClick(View view) {
			PictureCropActivity.this.clickScrolling = true;
			int position = (Integer) view.getTag();
			this.recyclerView.smoothScrollToPosition(position);
			PictureCropActivity.this.onFirstMenuSelected(position);
		}
	}

	/**
	 * Posted to the main thread after each save. It refreshes the frame and, when cropSucceeded is
	 * false, hides the loader and reports the crop failure.
	 */
	private class CropRefreshTask implements Runnable {
		private CropRefreshTask() {
		}

		@Override
		public void run() {
			if (PictureCropActivity.this.cropImageView != null) {
				PictureCropActivity.this.cropImageView.refreshFrameData();
			}

			if (!PictureCropActivity.this.cropSucceeded) {
				PictureCropActivity.this.hideScanLoadingView();
				WenkuToast.show("图片裁剪失败");
			}

		}
	}
}
