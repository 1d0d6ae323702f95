/*
 * Shows one XReader page and overlays images cropped from a per-page PNG. beginXReaderImageRender
 * clears imageList, receiveXReaderImageMessage appends one model per image, and
 * finishXReaderImageRender submits a DecodeTask. That task crops with imageRegion and hands each
 * bitmap to addXReaderImageView. addXReaderImageView scales the image by pageScale and posts an
 * AddImageTask to the main thread. bindPageData sets state and derives pageScale from
 * PageDataManager; clearPageData resets state to -1. While the view is registered for event type
 * 1, an event whose String data equals decodeFilePath restarts decoding if needRender is still
 * true. The decode state is read and written both from the decode task and from UI callbacks.
 */
package com.baidu.chengpian.bdreader.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.BitmapRegionDecoder;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.bdlayout.layout.entity.WKBook;
import com.baidu.bdlayout.layout.entity.resource.WKRXImageStruct;
import com.baidu.bdlayout.ui.listener.FormatLayoutMoveListener;
import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.bdreader.base.entity.XReaderImageModel;
import com.baidu.chengpian.bdreader.ui.base.widget.BDReaderImageView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.reader.R;

import eventdispatch.ReaderEvent;
import eventdispatch.ReaderEventDispatcher;
import eventdispatch.ReaderEventListener;
import readertheme.BackgroundColorProvider;
import app.util5.TaskExecutor2;
import controller.ReaderController;
import session.ReaderSession;
import pagedata.PageDataManager;
import pagedata.ResourceIds;
import readermanager.ViewHeightManager;
import note.NoteDataParser;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;

import java.util.Vector;

/**
 * @desc XReader 内容底层视图
 */

public class XReaderRootView extends BDReaderRootView implements ReaderEventListener {

	/**
	 * DecodeTask sets this to the expected "<page>.png" path. onEvent matches incoming event data
	 * against it by equals.
	 */
	public String decodeFilePath; //后台解码的文件地址
	/**
	 * A Vector, so each single add, clear or get is synchronized. It is filled by
	 * receiveXReaderImageMessage, emptied by beginXReaderImageRender, and sorted and iterated by
	 * DecodeTask.
	 */
	public Vector<XReaderImageModel> imageList = new Vector<>();  //后台解码的数据模型集合
	/**
	 * DecodeTask sets this to true when the page PNG is missing and to false once it exists.
	 * clearPageData sets it back to true.
	 */
	public boolean needRender = true; //是否需要后台解码

	public XReaderRootView(Context context) {
		super(context);
	}

	public XReaderRootView(Context context, int type) {
		super(context, type);
	}

	public XReaderRootView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public XReaderRootView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	/**
	 * These static wrappers take the view as an argument. DecodeTask uses them to read and write
	 * this view's decode state and to reach the private decode and add methods.
	 */
	public static Vector<XReaderImageModel> getImageList(XReaderRootView view) {
		return view.imageList;
	}

	public static String getDecodeFilePath(XReaderRootView view) {
		return view.decodeFilePath;
	}

	/**
	 * Returns the value that was stored, so a call can be used as an expression.
	 */
	public static String setDecodeFilePath(XReaderRootView view, String path) {
		view.decodeFilePath = path;
		return path;
	}

	public static boolean setNeedRender(XReaderRootView view, boolean needRender) {
		view.needRender = needRender;
		return needRender;
	}

	public static Bitmap decodeImageRegion(XReaderRootView view, BitmapRegionDecoder decoder, int left, int top,
			int width, int height, int fullWidth, int fullHeight, int[] matrix) {
		return view.imageRegion(decoder, left, top, width, height, fullWidth, fullHeight, matrix);
	}

	public static void postAddXReaderImageView(XReaderRootView view, int pageIndex, int imageType, Rect rect,
			int imageWidth, String fileName, Bitmap bitmap) {
		view.addXReaderImageView(pageIndex, imageType, rect, imageWidth, fileName, bitmap);
	}


	/**
	 * 异步添加图片
	 * @param pageIndex 图片所在页
	 */
	private void addXReaderImageView(int pageIndex, int imageType, Rect rect, int imageWidth, String fileName, Bitmap bitmap) {
		// The image is dropped when the view no longer shows the page it was decoded for. This
		// covers a view rebound to another page, or a view cleared to state -1 while decoding ran.
		if (pageIndex == this.state) {
			if (!TextUtils.isEmpty(fileName)) {
				// Type 4 images get their layout box adjusted. Note that rect is the model's own
				// Rect, and it is changed in place.
				if (imageType == 4) {
					if (imageWidth > 0) {
						int rectWidth = rect.right - rect.left;
						// The minimum width is one sixth of the screen width less the side
						// paddings. For example, (1080 - 60 - 60) / 6 = 160.
						int minWidth = (DensityUtils2.getScreenWidth(context.getApplicationContext())
								- ReaderConsts.getPaddingLeft()
								- ReaderConsts.getPaddingRight()) / 6;
						// A box narrower than the minimum is widened symmetrically, but only when
						// the source image is wider than the minimum. With rectWidth 100 and
						// minWidth 160, x1 = 30. If rect.left is 10, x1 is capped to 10 so left
						// stops at 0 and right grows by 10.
						if (rectWidth < minWidth && imageWidth > minWidth) {
							int x1 = (minWidth - rectWidth) / 2;
							if (x1 > rect.left)
								x1 = rect.left;
							rect.left = rect.left - x1;
							rect.right = rect.right + x1;
						}
					}
					// Every type 4 box then grows by 4 on each side, whether or not it was
					// widened.
					rect.left -= 4;
					rect.top -= 4;
					rect.right += 4;
					rect.bottom += 4;
				}

				Rect pRect = ReaderRects.convertRect(context.getApplicationContext(), rect, ReaderConsts.getPaddingOffset());
				// Page coordinates are converted by ReaderRects.convertRect and then multiplied by
				// pageScale and truncated. For example, a width of 200 at pageScale 1.5 becomes
				// 300.
				int width = (int) (pRect.width() * pageScale);
				int height = (int) (pRect.height() * pageScale);
				int left = (int) (pRect.left * pageScale);
				int top = (int) (pRect.top * pageScale);
				if (bitmap == null) {
					return;
				}
				// The bitmap is stretched to the exact target size without filtering. A width or
				// height of 0 makes createScaledBitmap throw, and that reaches DecodeTask's catch.
				Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, width, height, false);
				// createScaledBitmap can return the same object when the size already matches. The
				// source is recycled only when a new bitmap was made.
				if (scaledBitmap != bitmap && !bitmap.isRecycled()) {
					bitmap.recycle();
				}
				// View creation is deferred to the main thread through mainHandler.
				mainHandler.post(new AddImageTask(this, width, height, left, top, scaledBitmap, imageType));
			}
		}
	}


	/**
	 * 使用BitmapRegionDecoder解码图片。
	 */
	private Bitmap imageRegion(BitmapRegionDecoder decoder, int left, int top, int width, int height, int fullWidth, int fullHeight, int[] matrix) {
	// Region values arrive in hundredths of a pixel. They are converted to pixels, then clamped so
	// the rectangle lies inside the full image.
	try {
		left /= 100;
		top /= 100;
		width /= 100;
		height /= 100;
		left = left < 0 ? 0 : left;
		left = left > fullWidth ? fullWidth : left;
		top = top < 0 ? 0 : top;
		top = top > fullHeight ? fullHeight : top;
		// For example, with fullWidth 800, left 75000 becomes 750 and width 10000 becomes 100.
		// Since 750 + 100 > 800, width is cut to 50.
		width = (left + width) > fullWidth ? (fullWidth - left) : width;
		height = (top + height) > fullHeight ? (fullHeight - top) : height;

		// An origin at or past the edge leaves a width or height of 0 or less, and no bitmap is
		// produced.
		if (width <= 0 || height <= 0) {
			return null;
		}

		// Very large crops are only reported as a statistics event; decoding still goes ahead.
		if (width > 5000 || height > 5000) {
			BdStatisticsService.getInstance().addAct("7521", "act_id", "7521", "docId", ReaderSession.book.mDocID, "casekey", "P5", "readerType", "xreader");
		}
		Bitmap bmp = decoder.decodeRegion(new Rect(left, top, (left + width), (top + height)), new BitmapFactory.Options());
		// Only the signs of matrix[0] and matrix[3] are checked. (1, -1) flips vertically, (-1, 1)
		// mirrors horizontally, and (-1, -1) does both. Any other matrix returns the crop
		// unchanged.
		if (matrix != null && matrix.length == 6) {
			if (matrix[0] == 1 && matrix[3] == -1) {
				Bitmap retBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(retBmp);
				Matrix martix = new Matrix();
				// Scaling y by -1 maps rows to negative y, and the translation by the height moves
				// them back into 0..height. The other two branches do the same on x, or on both
				// axes.
				martix.postScale(1, -1);
				martix.postTranslate(0, bmp.getHeight());
				canvas.drawBitmap(bmp, martix, null);
				// The drawn ARGB_8888 copy replaces the decoded crop, so the crop is recycled.
				if (!bmp.isRecycled()) {
					bmp.recycle();
				}
				return retBmp;
			} else if (matrix[0] == -1 && matrix[3] == 1) {
				Bitmap retBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(retBmp);
				Matrix martix = new Matrix();
				martix.postScale(-1, 1);
				martix.postTranslate(bmp.getWidth(), 0);
				canvas.drawBitmap(bmp, martix, null);
				if (!bmp.isRecycled()) {
					bmp.recycle();
				}
				return retBmp;
			} else if (matrix[0] == -1 && matrix[3] == -1) {
				Bitmap retBmp = Bitmap.createBitmap(bmp.getWidth(), bmp.getHeight(), Bitmap.Config.ARGB_8888);
				Canvas canvas = new Canvas(retBmp);
				Matrix martix = new Matrix();
				martix.postScale(-1, -1);
				martix.postTranslate(bmp.getWidth(), bmp.getHeight());
				canvas.drawBitmap(bmp, martix, null);
				if (!bmp.isRecycled()) {
					bmp.recycle();
				}
				return retBmp;
			}
		}
		return bmp;
	} catch (Throwable e) {
		// Any decode or drawing error gives null, and DecodeTask skips null bitmaps.
		e.printStackTrace();
	}
	return null;
   }

	@Override
	public void onGoToLastPageRecommendBook() {
		super.onGoToLastPageRecommendBook();
		// After the recommend page is shown, the height is recomputed and the manager's updating
		// flag is cleared.
		ViewHeightManager.getInstance().updateHeight(this);
		ViewHeightManager.getInstance().isUpdating = false;
	}

	/**
	 * 通知当前视图被重新添加到WIndow上时，添加事件订阅。
	 */
	@Override
	public void onItemViewAttachedToWindow() {
		// Event type 1 is the channel onEvent uses to restart decoding. Subscribing only while
		// attached keeps detached views from reacting.
		ReaderEventDispatcher.getInstance().register(1, this);
	}

	/**
	 * 通知当前视图被移除时，移除事件订阅。
	 */
	@Override
	public void onItemViewDetachedFromWindow() {
		ReaderEventDispatcher.getInstance().unregister(1, this);
	}

	/**
	 * A double tap sets the zoom focus through the move listener, passing the local x and the raw
	 * screen y. This happens only when the layout helper is initialized and its listener is a
	 * FormatLayoutMoveListener.
	 */
	@Override
	public void handleMotionEvent(MotionEvent e) {
		//双击时按点击位置设置放大倍数
		if (ReaderController.getInstance().getLayoutHelper().isInitialized()
				&& ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener() instanceof FormatLayoutMoveListener) {
			ReaderController.getInstance().getReaderCallbacks().statistics.onStatisticsEvent("7132", "", "DoubleTap");
			((FormatLayoutMoveListener) ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener()).setDoubleTapScale(e.getX(), e.getRawY());
		}
	}

	@Override
	public void bindImageView(final BDReaderImageView imgView, final int type) {
		// The image goes into editLayout, and bodyView is then raised so the page body draws above
		// the added images.
		if (editLayout != null) {
			editLayout.addView(imgView);
		}
		if (bodyView != null) {
			bodyView.bringToFront();
		}
	}

	@Override
	public void receiveXReaderImageMessage(WKRXImageStruct rxImageStruct, int page, int pageIndex) {
		// Messages for a missing book or a page outside mFiles are ignored. Here page indexes
		// mFiles directly (0-based).
		WKBook book = ReaderSession.book;
		if (book == null || book.mFiles == null || book.mFiles.length <= page) {
			return;
		}
		String fileName = "";
		try {
			fileName = book.mFiles[page];
		} catch (Throwable e) {
			e.printStackTrace();
		}
		if (TextUtils.isEmpty(fileName)) {
			return;
		}
		// The origin values stay in hundredths for imageRegion, while the layout values are
		// converted to pixels here by dividing by 100.
		int svgType = rxImageStruct.getImageType();
		int left = rxImageStruct.getOriginX();
		int top = rxImageStruct.getOriginY();
		int width = rxImageStruct.getOriginWidth();
		int height = rxImageStruct.getOriginHeight();

		int x = rxImageStruct.getLayoutX() / 100;
		int y = rxImageStruct.getLayoutY() / 100;
		int cellWidth = rxImageStruct.getWidth() / 100;
		int cellHeight = rxImageStruct.getHeight() / 100;
		int priority = rxImageStruct.getLayoutZ() / 100;
		// The identity default is overwritten entirely by the six getters below.
		int[] matrix = { 1, 0, 0, 1, 0, 0 };
		matrix[0] = rxImageStruct.getMatrix0();
		matrix[1] = rxImageStruct.getMatrix1();
		matrix[2] = rxImageStruct.getMatrix2();
		matrix[3] = rxImageStruct.getMatrix3();
		matrix[4] = rxImageStruct.getMatrix4();
		matrix[5] = rxImageStruct.getMatrix5();
		Rect rect = new Rect(x, y, x + cellWidth, y + cellHeight);
		// Example: pageIndex 2 with origin 100, 200, 300, 400 gives "3_100_200_300_400.png".
		String pngName = pageIndex + 1 + "_" + left + "_" + top + "_" + width + "_" + height + ".png";
		String dir = fileName.substring(0, fileName.lastIndexOf("/"));
		if (dir.indexOf("file://") == 0) {
			dir = dir.substring(7);
		}
		String imagePath = dir + "/" + pngName;
		if (imageList != null) {
			imageList.add(new XReaderImageModel(pageIndex, pageIndex + 1, left, top, width, height, priority,
					matrix, svgType, rect, pngName, imagePath));
		}
	}

	@Override
	public void refreshContent() {
		// In the old style and in the new style without auto layout, editLayout gets a fixed
		// XReader background. In auto layout, the root view and line take the theme color.
		if (!WKConfig.getInstance().isNewReaderStyle()) {
			if (editLayout == null) {
				return;
			}
			editLayout.setBackgroundColor(getResources().getColor(R.color.reader_xreader_background));
		} else {
			if (ReaderController.getInstance().isAutoLayout) {
				//设置为自动排版效果视图，边界、线条、背景色均根据主题色生效。
				setBackgroundColor(getResources().getColor(BackgroundColorProvider.getBackgroundColorRes()));
				if (lineView == null) {
					return;
				}
				lineView.setBackgroundColor(getResources().getColor(BackgroundColorProvider.getBackgroundColorRes()));
			} else {
				if (editLayout == null){
					return;
				}
				editLayout.setBackgroundColor(getResources().getColor(R.color.reader_xreader_background));
			}
		}
	}

	@Override
	public void setFullScreenMode(boolean isFullScreen) {
		// Entering full screen drops the recommend page and marks the adapter for refresh. It then
		// calls getPageInfo for the current state and registers for type 1 events again. Leaving
		// full screen only reapplies the theme.
		if (isFullScreen) {
			//移除推荐页，重新渲染
			if (pageAdapter != null) {
				pageAdapter.setHasRefresh(false);
			}
			if (recommendView != null) {
				editLayout.removeView(recommendView);
			}
			recommendView = null;
			PageDataManager.getInstance().getPageInfo(state);
			ReaderEventDispatcher.getInstance().register(1, this);
		} else {
			//增量更新主题色
			if (pageAdapter != null) {
				pageAdapter.refresh(BackgroundColorProvider.getThemeType());
			}
		}
	}

	@Override
	public void onEvent(ReaderEvent event) {
		// Decoding restarts only for a type 1 event, while needRender is true and a decode path is
		// known, and only when the String data equals that path exactly.
		if (event.getType() == 1 && needRender) {
			if (event.getData() instanceof String) {
				if (!TextUtils.isEmpty(decodeFilePath)) {
					String p = (String) event.getData();
					if (decodeFilePath.equals(p)) {
						finishXReaderImageRender();
					}
				}
			}
		}
	}

	@Override
	public void refreshViewHeight(int marginHeight) {
		// When a recommend page is present, the height comes from ViewHeightManager instead of the
		// base calculation.
		if (recommendView == null) {
			super.refreshViewHeight(marginHeight);
		} else {
			ViewHeightManager.getInstance().updateHeight(this);
			ViewHeightManager.getInstance().isUpdating = false;
		}
	}

	@Override
	public void beginXReaderImageRender() {
		// This must run before a new batch of receiveXReaderImageMessage calls so that models from
		// an earlier page are not decoded again.
		if (imageList != null) {
			imageList.clear();
		}
	}

	@Override
	public boolean bindPageData(int pageIndex, boolean isRefresh) {
		// state is set first because getPageInfo, the note views and addXReaderImageView's page
		// check all read it.
		this.state = pageIndex;
		isBindData = true;
		bodyView = new BDReaderBodyView(getContext(), false, BackgroundColorProvider.getThemeType());
		setPageNum(pageIndex + 1);
		//自动排版时设置边距与圆角背景
		if (WKConfig.getInstance().isNewReaderStyle() && ReaderController.getInstance().isAutoLayout) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
			layoutParams.leftMargin = layoutParams.rightMargin = ReaderConsts.L_R_PADDING;
			editLayout.setLayoutParams(layoutParams);
			editLayout.setBackgroundResource(R.drawable.shape_reader_corner_item_bg);
			if (lineView != null) {
				int color = getResources().getColor(BackgroundColorProvider.getBackgroundColorRes());
				lineView.setBackgroundColor(color);
			}
		}
		editLayout.addView(bodyView);
		pageAdapter = bodyView;
		int[] result = PageDataManager.getInstance().getPageInfo(state);
		// Page info is used only when it has exactly 7 entries; otherwise the earlier scale values
		// remain.
		if (result != null && result.length == 7) {
			pageScaleMode = result[0];
			verticalOffset = result[1];
			if (pageScaleMode != 0) {
				// result[0] is a reference width. pageScale is the screen width divided by it, for
				// example 1080 / 720 = 1.5. Zero falls back to 1.0 and avoids a division by zero.
				pageScale = (DensityUtils2.getScreenWidth(ResourceIds.appContext) * 1.0f)
						/ pageScaleMode;
			} else {
				pageScale = 1.0f;
			}
			ReaderSession.layoutOffsetX = result[2];
			ReaderSession.layoutOffsetY = result[3];
			int rootViewWidth = result[4];
			if (rootViewWidth != 0) {
				// rootScale is derived in the same way from result[4].
				ReaderSession.rootScale = (DensityUtils2.getScreenWidth(ResourceIds.appContext)
						* 1.0f) / rootViewWidth;
			} else {
				ReaderSession.rootScale = 1.0f;
			}

		}

		// Zoom defaults are set at most once per session, from the first page whose scale mode is
		// non-zero. maxScale becomes 6 and the default and current scales become pageScale.
		if (!ReaderSession.scaleInited) {
			if (pageScaleMode != 0) {
				ReaderSession.scaleInited = true;
				ReaderSession.maxScale = 6;
				ReaderSession.defaultScale = ReaderSession.currentScale = pageScale;
				if (ReaderController.getInstance().getLayoutHelper().isInitialized() && ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener() instanceof FormatLayoutMoveListener) {
					((FormatLayoutMoveListener) ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener()).setDefaultScale(1);
					ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener().applyScale();
				}
			}
		}

		// Registering here lets a type 1 event with the decode path restart image decoding for
		// this page.
		ReaderEventDispatcher.getInstance().register(1, this);
		updateRootViewContent();
		noteView.setLayoutInfo(state);
		searchNoteView.setLayoutInfo(state);
		addShadowView(isRefresh);

		return true;
	}

	@Override
	public void clearPageData() {
		recommendView = null;
		isBindData = false;
		// Resetting to true lets the next bound page retry decoding if its PNG is not ready yet.
		needRender = true;
		// Unregisters before state becomes -1, so no pending type-1 event triggers a decode
		// for the cleared view.
		ReaderEventDispatcher.getInstance().unregister(1, this);
		state = -1;
		verticalOffset = 0;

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
		// These are static caches, so clearing them affects every view that reads them.
		NoteDataParser.noteCache.clear();
		NoteDataParser.retrievalNotes.clear();
		if (editLayout != null) {
			// This removes bodyView and every added image view from the page.
			editLayout.removeAllViews();
		}
		if (pageAdapter != null) {
			pageAdapter.setHasRefresh(false);
		}
		cleanEventList();
	}

	@Override
	public void clearResourceView() {
		// Unsubscribes before the base class releases its views, so onEvent no longer reaches this
		// view.
		ReaderEventDispatcher.getInstance().unregister(1, this);
		super.clearResourceView();
	}

	@Override
	public void finishXReaderImageRender() {
		// Each call submits a separate DecodeTask. An empty list starts nothing.
		if (imageList != null && imageList.size() > 0) {
			TaskExecutor2.execute(new DecodeTask(this));
		}
	}

	@Override
	public ImageView.ScaleType getScaleType(boolean isFullScreen) {
		// Always FIT_XY, whatever the argument. Bitmaps are already scaled to the view size, so no
		// cropping or letterboxing applies.
		return ImageView.ScaleType.FIT_XY;
	}

	@Override
	public void initSubViews() {
		// This follows the same setup steps as bindPageData, using the current state. It does not
		// set the page number or add the shadow view.
		setSoundEffectsEnabled(false);
		setClickable(true);
		setMinimumHeight(1);
		// The layout is inflated directly into this view, and the returned root is kept as
		// contentView for the lookups below.
		contentView = LayoutInflater.from(getContext()).inflate(R.layout.bdreader_root_view, this);
		setMinimumHeight(1);
		editLayout = (RelativeLayout) contentView.findViewById(R.id.bdreader_edit_view);
		noteView = (BDReaderEditNotePaintView) contentView.findViewById(R.id.bdreader_note_view);
		searchNoteView = (BDReaderEditNotePaintView) contentView.findViewById(R.id.bdreader_note_view_search_hl);
		bodyView = new BDReaderBodyView(getContext(), false, BackgroundColorProvider.getThemeType());
		//自动排版时设置边距与圆角背景
		if (WKConfig.getInstance().isNewReaderStyle() && ReaderController.getInstance().isAutoLayout) {
			RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) editLayout.getLayoutParams();
			layoutParams.leftMargin = layoutParams.rightMargin = ReaderConsts.L_R_PADDING;
			editLayout.setLayoutParams(layoutParams);
			editLayout.setBackgroundResource(R.drawable.shape_reader_corner_item_bg);
			if (lineView != null) {
				int color = getResources().getColor(BackgroundColorProvider.getBackgroundColorRes());
				lineView.setBackgroundColor(color);
			}
		}
		editLayout.addView(bodyView);
		pageAdapter = bodyView;
		int[] result = PageDataManager.getInstance().getPageInfo(state);
		if (result != null && result.length == 7) {
			pageScaleMode = result[0];
			verticalOffset = result[1];
			if (pageScaleMode != 0) {
				pageScale = (DensityUtils2.getScreenWidth(ResourceIds.appContext) * 1.0f)
						/ pageScaleMode;
			} else {
				pageScale = 1.0f;
			}
			ReaderSession.layoutOffsetX = result[2];
			ReaderSession.layoutOffsetY = result[3];
			int rootViewWidth = result[4];
			if (rootViewWidth != 0) {
				ReaderSession.rootScale = (DensityUtils2.getScreenWidth(ResourceIds.appContext)
						* 1.0f) / rootViewWidth;
			} else {
				ReaderSession.rootScale = 1.0f;
			}

		}

		if (!ReaderSession.scaleInited) {
			if (pageScaleMode != 0) {
				ReaderSession.scaleInited = true;
				ReaderSession.maxScale = 6;
				ReaderSession.defaultScale = ReaderSession.currentScale = pageScale;
				if (ReaderController.getInstance().getLayoutHelper().isInitialized() && ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener() instanceof FormatLayoutMoveListener) {
					((FormatLayoutMoveListener) ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener()).setDefaultScale(1);
					ReaderController.getInstance().getLayoutHelper().layoutView.getLayoutListener().applyScale();
				}
			}
		}

		ReaderEventDispatcher.getInstance().register(1, this);
		updateRootViewContent();
		noteView.setLayoutInfo(state);
		searchNoteView.setLayoutInfo(state);
	}

}
