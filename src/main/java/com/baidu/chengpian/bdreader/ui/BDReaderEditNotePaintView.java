/*
 * Draws note, selection and search-highlight overlays for one reader screen by turning parsed rows
 * of {screen index, left, top, width, height, extra value} into child button or line views. The
 * note entry methods parse incoming data into NoteDataParser's shared static arrays and compare it
 * with cachedNotes, and they clear and redraw only when it differs. The refresh methods then add
 * children for the rows on the current screen, and the note variants report the first and last
 * rows' edges to the notation listener. Search hits become BDReaderNoteLine children whose clicks
 * go through LongWordClickListener or ShotWordClickListener back into this view. A long-word click
 * draws into the view set by registerView and sets the static needsRefresh flag, which all
 * instances share, so the next refreshNoteRect call on any instance redraws the backed-up rows.
 */
package com.baidu.chengpian.bdreader.ui;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import com.baidu.bdlayout.layout.entity.ReaderConsts;
import com.baidu.bdlayout.ui.listener.ViewPagerActionListener;
import com.baidu.bdlayout.ui.widget.bookviewpage.transformer.TransformerEffect;
import com.baidu.chengpian.bdreader.ui.listener.IBDReaderNotationListener;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.reader.R;

import com.baidu.chengpian.uniformcomponent.utils.ClickUtils;
import component.toolkit.utils.App;
import component.toolkit.utils.LogUtils;
import controller.ReaderController;
import com.baidu.chengpian.uniformcomponent.utils.DensityUtils2;
import node.PlainNodeInfo;
import note.NoteDataParser;
import session.ReaderSession;

import java.util.Arrays;

/**
 * 划线按钮集合类,功能包括：
 * 1. 绘制划线/点评出的线段按钮
 * 2. 根据传入的检索内容绘制高亮框
 * 3. 协助暂存编辑框的显示
 * 
 */

public class BDReaderEditNotePaintView extends RelativeLayout {
	/** 线宽 */
	public static final int borderWidth = DensityUtils2.dp2px(App.getInstance().app, 3);
	/**交叉的位置是否由自己刷新*/
	public static boolean needsRefresh = false;
	/**传递交叉数据的View*/
	public BDReaderEditNotePaintView registeredView;
	/**缓存位置项*/
	public int[][] cachedNotes;
	/**缓存屏幕索引*/
	public int screenIndex;

	public BDReaderEditNotePaintView(Context context) {
		super(context);
		initView();
	}

	public BDReaderEditNotePaintView(Context context, AttributeSet attrs) {
		super(context, attrs);
		initView();
	}

	public BDReaderEditNotePaintView(Context context, AttributeSet attrs,
			int defStyle) {
		super(context, attrs, defStyle);
		initView();
	}

	private void initView() {
		// ViewGroups skip their own draw pass by default, and clearing this flag lets this layout
		// draw.
		setWillNotDraw(false);
	}
	/** 重置缓存的数据 */
	public void resetCacheNoteData() {
		// Drops the last drawn rows that onEditSelection, onEditNotetion and
		// onBindRetrieval(Object) compare incoming data against.
		cachedNotes = null;
	}
	public void setLayoutInfo(int index) {
		// This view's screen index; rows are drawn only where row[0] equals this value minus
		// ReaderSession.screenIndexOffset.
		screenIndex = index;
	}

	public void onEditSelection(Object data, boolean append, int type) {
		// The parsed rows go into NoteDataParser's shared static field, so other instances and
		// later calls see the latest selection.
		NoteDataParser.currentNotes = NoteDataParser.parse(data);
		if (NoteDataParser.currentNotes == null) { // 无选区数据
			// With no rows, type 0 commits and then clears the current notation through the
			// listener, in that order; other types return and leave the view's state unchanged.
			if (type == 0 && ReaderSession.getInstance().getNotationListener() != null) {
				ReaderSession.getInstance().getNotationListener().commitNotation();
				ReaderSession.getInstance().getNotationListener().clearNotation();
			}
			return;
		}
		setVisibility(View.VISIBLE);
		// Redraws only when the rows differ from the last drawn set; otherwise the existing
		// children stay as they are.
		if (!NoteDataParser.getInstance().isSameNotes(cachedNotes)) { // 局部刷新
			cachedNotes = NoteDataParser.currentNotes;
			this.removeAllViews();
			// Drawn with action 1, where onEditNotetion uses 0, and range edges are reported to
			// the session's notation listener.
			refreshNoteRect(NoteDataParser.currentNotes, screenIndex, 1, append, type, false, ReaderSession.getInstance().getNotationListener());
		}

	}

	public void onEditNotetion(Object data, boolean headBeforeTailAfter, int operationType) {
		// Same flow as onEditSelection, but empty data never commits or clears the notation, and
		// rows are drawn with action 0.
		NoteDataParser.currentNotes = NoteDataParser.parse(data);
		if (NoteDataParser.currentNotes == null) { // 无选区数据
			return;
		}
		setVisibility(View.VISIBLE);
		if (!NoteDataParser.getInstance().isSameNotes(cachedNotes)) { // 局部刷新
			cachedNotes = NoteDataParser.currentNotes;
			this.removeAllViews();
			refreshNoteRect(NoteDataParser.currentNotes, screenIndex, 0, headBeforeTailAfter, operationType, false, ReaderSession.getInstance().getNotationListener());
		}
	}

	public void hideNoteView() {
		setVisibility(View.GONE);
	}

	/**
	 * 重新绑定检索高亮框
	 */
	public void onBindRetrieval(Object sentenceIndex) {
		// Search highlight with the same cache check; rows are drawn as buttons with action 4 and
		// no listener reports.
		NoteDataParser.currentNotes = NoteDataParser.parse(sentenceIndex);
		if (NoteDataParser.currentNotes == null) { // 无选区数据
			return;
		}
		setVisibility(View.VISIBLE);
		if (!NoteDataParser.getInstance().isSameNotes(cachedNotes)) { // 局部刷新
			cachedNotes = NoteDataParser.currentNotes;
			this.removeAllViews();
			refreshRetrievalRect(NoteDataParser.currentNotes, screenIndex, 4);
		}
	}

	public void onBindRetrieval(Object sentenceIndex,boolean append) {
		// While a retrieval search is active, onBindRetrievalSearch redraws unconditionally
		// instead of the duplicate checks below.
		if(ReaderSession.isRetrievalSearch){
			onBindRetrievalSearch(sentenceIndex,append);
			return;
		}
		// Parsed into a local array, so NoteDataParser.currentNotes keeps its previous value on
		// this path.
		int[][] retrievalData = NoteDataParser.parse(sentenceIndex);
		if (retrievalData == null) { // 无选区数据
			return;
		}
		int curindex = 0;
		// The screen index is taken from the first row; an empty array or an empty first row
		// throws here and leaves it at 0.
		try {
			curindex = retrievalData[0][0];
		} catch (Exception e) {
			// 取不到时按0处理
		}
		String retrievalContent = convertToString(retrievalData);
		setVisibility(View.VISIBLE);
		// A hit is recorded and drawn only once: the parser does not already hold it, its key has
		// not been seen, and its first row is on this view's screen. With screenIndex 3 and a
		// first row starting with 2, the hit is skipped and not recorded.
		if (!NoteDataParser.getInstance().containsNotes(retrievalData)&&!NoteDataParser.retrievalKeys.contains(retrievalContent)&&curindex==screenIndex) { // 局部刷新
			NoteDataParser.retrievalNotes.add(retrievalData);
			NoteDataParser.retrievalKeys.add(retrievalContent);
			// position is the 1-based index of the hit just added. addNoteLine and reportOperation
			// read plainNodes at position - 1, so the nth recorded hit pairs with the nth plain
			// node.
			int position = NoteDataParser.retrievalNotes.size();
			LogUtils.d("onBindRetrieval---position赋值---retrievalContent:--position:"+position+"--curLineStr:"+retrievalContent+"---mScreenIndex:"+screenIndex+"--curindex:"+curindex);
			refreshRetrievalRect(retrievalData, screenIndex, 4,append,false,position);
		}
	}
	
	/**
	 * 将二维数组转换成String类型
	 */
	public static String convertToString(int[][] mdata){
		// Digits are appended with no separator, so {{3,10},{20}} gives "31020". A null array
		// throws inside the try, and the empty string built so far is returned.
		StringBuilder LineData = new StringBuilder();
		try {
			for (int j = 0; j < mdata.length; j++) {
			      for (int k = 0; k < mdata[j].length; k++) {
			    	  LineData.append(mdata[j][k]);
			      }
			 }
		} catch (Exception e) {
			e.printStackTrace();
		}
		return LineData.toString();
	}
	/**
	 * 臨時數組備份
	 * 
	 */
	public static  void copyNoteArray(int[][] mdata){
		// Builds two independent row-by-row copies, so later in-place changes to currentNotes rows
		// reach neither backupNotes nor mdata; refreshNoteRect redraws from backupNotes while
		// needsRefresh is set.
		NoteDataParser.currentNotes =new int[mdata.length][0];
		NoteDataParser.backupNotes =new int[mdata.length][0];
		for (int i = 0; i < mdata.length; i++) {
			NoteDataParser.currentNotes[i] = Arrays.copyOf(mdata[i], mdata[i].length);
			NoteDataParser.backupNotes[i] = Arrays.copyOf(mdata[i], mdata[i].length);
		}
		
	}
	private void onBindRetrievalSearch(Object sentenceIndex,boolean append) {
		// There is no cache or duplicate check here: every call redraws, and append decides
		// whether existing children are removed first.
		NoteDataParser.currentNotes = NoteDataParser.parse(sentenceIndex);
		if (NoteDataParser.currentNotes == null) { // 无选区数据
			return;
		}
		setVisibility(View.VISIBLE);
		refreshRetrievalRect(NoteDataParser.currentNotes, screenIndex, 4,append);
	}

	/**
	 * 重新绘制划线/点评
	 */
	public void refreshNoteRect(int[][] dataArray, int curScreenIndex, int action, boolean headBeforeTailAfter, int operationType, boolean headBeforeTailVisible, IBDReaderNotationListener bdreaderNotationListener) {
		// Horizontal layout is assumed only when bookStatus exists and its transition is not
		// VERTICAL; with no bookStatus the vertical branch runs.
		boolean isHorizontal = ReaderSession.bookStatus != null && ReaderSession.bookStatus.mPageTransState != TransformerEffect.VERTICAL;
		// A pending long-word click takes over this call: the backed-up rows are drawn into this
		// view with forceHide true, the flag is cleared, and dataArray is ignored.
		if (needsRefresh) {
			refreshNoteRectFromParent(this, NoteDataParser.backupNotes, curScreenIndex, action, headBeforeTailAfter, operationType,true, ReaderSession.getInstance().getNotationListener());
			needsRefresh = false;
			return;
		}
		if (dataArray == null || dataArray.length == 0) {
			return;
		}
		for (int i = 0; i < dataArray.length; i++) {
			int[] item = dataArray[i];
			// A row needs at least six values; the first null or shorter row ends the loop, so
			// later rows are not drawn.
			if (item == null || item.length < 6) {
				return;
			}
			if (isHorizontal) {
				// Only rows on this screen are drawn: with curScreenIndex 5 and offset 2, only
				// rows whose index is 3.
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					// Columns 1 to 4 are left, top, width and height, so {3,10,20,100,30,x} gives
					// Rect(10,20,110,50).
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2] + item[4]);
					BDReaderNoteRectButton cout;
					cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, lineRect, item[5]);
					addView(cout);
					if (bdreaderNotationListener != null) {
						// The first row reports the start edge and the last row reports the end
						// edge (left + width), so a one-row selection reports both. Either report
						// is skipped when its row is on another screen.
						if (i == 0) {
							bdreaderNotationListener.updateNotationRange(item[0], item[1], item[2], item[4], item[5], headBeforeTailAfter, operationType, headBeforeTailVisible);
						}
						if (i == (dataArray.length - 1)) {
							bdreaderNotationListener.onRangeChanged(item[0], item[1] + item[3], item[2], item[4], item[5], headBeforeTailAfter, operationType, headBeforeTailVisible);
						}
					}
					
				}
			} else {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					if (ReaderSession.isXReader) {
						LogUtils.d("------------排查坐标3----1-info[1]:" + item[1] + "  info[2]:" + item[2] + "  info[3]:" + item[3] + "  info[4]:" + item[4]);
						// XReader rows are scaled in place by layoutScale, so the caller's array
						// keeps the scaled values; top also gains borderWidth, which is 3 dp in
						// pixels. With layoutScale 1.5 and borderWidth 9, top 20 becomes 39.
						item[3] = (int) (item[3] * ReaderSession.layoutScale);
						item[4] = (int) (item[4] * ReaderSession.layoutScale);
						item[1] = (int) (item[1] * ReaderSession.layoutScale);
						item[2] = (int) (item[2] * ReaderSession.layoutScale + borderWidth);
					}
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2] + item[4]);
					BDReaderNoteRectButton cout;
					cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, lineRect, item[5]);
					addView(cout);
					if (bdreaderNotationListener != null) {
						int leftPos = item[1];
						int rightPos = item[1] + item[3];
						// Listener coordinates differ from the drawn rect: top is mapped to a
						// screen position by correctYPosition, and in XReader mode left, width,
						// height and the extra value are converted by screenScale / layoutScale.
						int topPos =  correctYPosition(item[0], item[2]);
						int botPos = item[4];
						int heighOffset = item[5];
						if (ReaderSession.isXReader) {
							leftPos = correctXPosition(item[1]);
							// The right edge is the corrected left plus the converted width: left
							// 120, width 150, screenScale 2 and layoutScale 1.5 give 120 + 200 =
							// 320.
							rightPos = (int) (leftPos + (item[3] * ReaderSession.screenScale / ReaderSession.layoutScale));
							botPos = (int) (botPos * ReaderSession.screenScale / ReaderSession.layoutScale);
							heighOffset = (int) (heighOffset * ReaderSession.screenScale / ReaderSession.layoutScale);
						}
						if (i == 0) {
							bdreaderNotationListener.updateNotationRange(item[0], leftPos, topPos, botPos, heighOffset, headBeforeTailAfter, operationType, headBeforeTailVisible);
							LogUtils.d("----------------1-headBeforeTailAfter:" + headBeforeTailAfter + "  operationType:" + operationType + " forceHide:" + headBeforeTailVisible);
						}
						if (i == (dataArray.length - 1)) {
							bdreaderNotationListener.onRangeChanged(item[0], rightPos, topPos, botPos, heighOffset, headBeforeTailAfter, operationType, headBeforeTailVisible);
							LogUtils.d("----------------2-headBeforeTailAfter:" + headBeforeTailAfter + "  operationType:" + operationType + " forceHide:" + headBeforeTailVisible+"  i:"+i);
						}
					}
				}
			}
		}
		
	}

	/**
	 * 重新绘制划线/点评
	 */
	public void refreshNoteRectFromParent(ViewGroup parent, int[][] dataArray, int curScreenIndex, int action, boolean headBeforeTailAfter, int operationType, boolean forceHide, IBDReaderNotationListener bdreaderNotationListener) {
		// Draws into parent instead of this view and reports fixed flags (true, operation type 0
		// or 2, forceHide false) in place of the passed values; XReader rows are not rescaled
		// here.
		boolean isHorizontal = ReaderSession.bookStatus != null && ReaderSession.bookStatus.mPageTransState != TransformerEffect.VERTICAL;
		if (dataArray == null || dataArray.length == 0) {
			return;
		}
		for (int i = 0; i < dataArray.length; i++) {
			int[] item = dataArray[i];
			// The first null or short row ends the loop, as in refreshNoteRect.
			if (item == null || item.length < 6) {
				return;
			}
			if (isHorizontal) {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2] + item[4]);
					BDReaderNoteRectButton cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, lineRect, item[5]);
					parent.addView(cout);
					if (bdreaderNotationListener != null) {
						if (i == 0) {
							// The horizontal start edge uses operation type 0; every other report
							// in this method uses 2.
							bdreaderNotationListener.updateNotationRange(item[0], item[1], item[2], item[4], item[5], true, 0, false);
						}
						if (i == (dataArray.length - 1)) {
							bdreaderNotationListener.onRangeChanged(item[0], item[1] + item[3], item[2], item[4], item[5], true, 2, false);
						}
					}
				}
			} else {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					LogUtils.d("------------排查坐标1----1-info[1]:" + item[1] + "  info[2]:" + item[2] + "  info[3]:" + item[3] + "  info[4]:" + item[4]);
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2] + item[4]);
					BDReaderNoteRectButton cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, lineRect, item[5]);
					parent.addView(cout);
					if (bdreaderNotationListener != null) {
						int leftPos = item[1];
						int rightPos = item[1] + item[3];
						// The top is mapped to screen space by correctYPosition, while left and
						// right are converted only in XReader mode.
						int topPos =  correctYPosition(item[0], item[2]);
						int botPos = item[4];
						int heighOffset = item[5];
						if (ReaderSession.isXReader) {
							leftPos = correctXPosition(item[1]);
							rightPos = (int) (leftPos + (item[3] * ReaderSession.screenScale / ReaderSession.layoutScale));
							botPos = (int) (botPos * ReaderSession.screenScale / ReaderSession.layoutScale);
							heighOffset = (int) (heighOffset * ReaderSession.screenScale / ReaderSession.layoutScale);
						}
						LogUtils.d("------------排查坐标2----1-info[0]:" + item[0] + "  xLeftPos:" + leftPos + "  yPos:" + topPos + "  pointHeight:" + botPos + "  xRightPos:" + rightPos + "  pointExtHeight:" + heighOffset);
						if (i == 0) {
							bdreaderNotationListener.updateNotationRange(item[0],leftPos, topPos, botPos, heighOffset, true, 2, false);
						}
						if (i == (dataArray.length - 1)) {
							bdreaderNotationListener.onRangeChanged(item[0], rightPos, topPos, botPos, heighOffset, true, 2, false);
						}
					}
				}
			}
		}
	}

	/**
	 * 检索关键字绘制
	 */
	public void refreshRetrievalRect(int[][] dataArray, int curScreenIndex,
			int action) {
		// Buttons only, with no listener reports, and existing children are kept; the screen
		// filter and the XReader in-place scaling match refreshNoteRect.
		boolean isHorizontal = ReaderSession.bookStatus != null && ReaderSession.bookStatus.mPageTransState != TransformerEffect.VERTICAL;
		if (dataArray == null || dataArray.length == 0) {
			return;
		}
		for (int[] item : dataArray) {
			if (item == null || item.length < 6) {
				return;
			}
			if (isHorizontal) {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2]
							+ item[4]);
					BDReaderNoteRectButton cout;
					cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, lineRect, item[5]);
					addView(cout);
				}
			} else {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					if (ReaderSession.isXReader) {
						LogUtils.d("------------排查坐标5----1-info[1]:" + item[1] + "  info[2]:" + item[2] + "  info[3]:" + item[3] + "  info[4]:" + item[4]);
						item[3] = (int) (item[3] * ReaderSession.layoutScale);
						item[4] = (int) (item[4] * ReaderSession.layoutScale);
						item[1] = (int) (item[1] * ReaderSession.layoutScale);
						item[2] = (int) (item[2] * ReaderSession.layoutScale + borderWidth);
					}
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2]
							+ item[4]);
					BDReaderNoteRectButton cout;
					cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, lineRect, item[5]);
					addView(cout);
				}
			}
		}
	}
	/**
	 * 检索关键字绘制
	 */
	public void refreshRetrievalRect(int[][] dataArray, int curScreenIndex,int action,boolean append) {
		LogUtils.d("refreshRetrievalRect-miaoping--position赋值--值不变化---curScreenIndex:" + curScreenIndex);
		boolean isHorizontal = ReaderSession.bookStatus != null && ReaderSession.bookStatus.mPageTransState != TransformerEffect.VERTICAL;
		// When append is true, every existing child is removed first, so only the rows drawn now
		// remain.
		if(append){
			removeAllViews();
		}
		try {
			// The pending search content is reported once and then cleared, so later redraws do
			// not report it again. The doc id falls back to an empty string when there is no book,
			// a fixed prefix is stripped from the content, and any failure is swallowed so drawing
			// continues.
			if(!TextUtils.isEmpty(ReaderSession.pendingRetrievalContent)){
				String docId =ReaderSession.book!=null?ReaderSession.book.mDocID:"";
				 BdStatisticsService.getInstance().addAct("7825",
						"act_id", "7825", "isXreader", ReaderSession.isXReader, "docId", docId, "content",ReaderSession.pendingRetrievalContent.replace("type1$$$$$", ""));
				ReaderSession.pendingRetrievalContent  = null;
			}
		} catch (Exception e) {
			// 统计失败不影响绘制
		}
		if (dataArray == null || dataArray.length == 0) {
			return;
		}
		for (int[] item : dataArray) {
			if (item == null || item.length < 6) {
				return;
			}
			if (isHorizontal) {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2]
							+ item[4]);
					BDReaderNoteRectButton cout;
					cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, lineRect, item[5]);
					addView(cout);
				}
			} else {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					if (ReaderSession.isXReader) {
						item[3] = (int) (item[3] * ReaderSession.layoutScale);
						item[4] = (int) (item[4] * ReaderSession.layoutScale);
						item[1] = (int) (item[1] * ReaderSession.layoutScale);
						item[2] = (int) (item[2] * ReaderSession.layoutScale + borderWidth);
					}
					Rect buttonRect = new Rect(item[1], item[2], item[1] + item[3], item[2]
							+ item[4]);
					// The getRectPx form of the new rect is what existing buttons' getRect results
					// are compared with.
					Rect areageRect = BDReaderNoteRectButton.getRectPx(new Rect(buttonRect));

					int count = this.getChildCount();
					View view = null;
					// The first existing button with the same left, top, width and height is
					// removed before the new one is added, so redrawing a hit replaces it instead
					// of stacking a copy; the horizontal branch does no such check.
					for (int j = 0; j < count; j++) {
						view = this.getChildAt(j);
						if (view instanceof BDReaderNoteRectButton) {
							Rect curRect = ((BDReaderNoteRectButton) view).getRect();
							if (curRect.left == areageRect.left && curRect.top == areageRect.top
									&& curRect.width() == areageRect.width()) {
								if (curRect.height() == areageRect
										.height()) {
									this.removeView(view);
									LogUtils.d("高亮", "-BDReaderEditNotePaintView-curScreenIndex:"+"-button已经存在了");
									break;
								}

							}
						}
					}
					BDReaderNoteRectButton cout;
					cout = new BDReaderNoteRectButton(getContext());
					cout.setUI(action, buttonRect, item[5]);
					addView(cout);
				}
			}
		}
	
		
	}
	public void refreshRetrievalRect(int[][] dataArray, int curScreenIndex,int action,boolean append,boolean removeAll,int position) {
		boolean isHorizontal = ReaderSession.bookStatus != null && ReaderSession.bookStatus.mPageTransState != TransformerEffect.VERTICAL;
		if(append){
			removeAllViews();
		}
		// Runs before the empty check, so the operation is reported even when dataArray is empty.
		reportOperation(position);
		if (dataArray == null || dataArray.length == 0) {
			return;
		}
		for (int[] item : dataArray) {
			if (item == null || item.length < 6) {
				return;
			}
			LogUtils.d("-refreshRetrievalRect-info[1]："+item[1] + "  info[2]："+item[2]+"  info[3]："+item[3]+"  info[4]："+item[4]
					+" info[5]："+item[5]);
			if (isHorizontal) {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					Rect lineRect = new Rect(item[1], item[2], item[1] + item[3], item[2]
							+ item[4]);
					BDReaderNoteLine cout;
					cout = new BDReaderNoteLine(getContext());
					cout.setUI(action, lineRect, item[5],removeAll);
					// Each line is tagged with its hit position; horizontal lines get no click
					// handler.
					cout.setTag(position);
					addView(cout);
				}
			} else {
				if (item[0] == (curScreenIndex - ReaderSession.screenIndexOffset)) {
					if (ReaderSession.isXReader) {
						LogUtils.d("------------排查坐标4----1-info[1]:" + item[1] + "  info[2]:" + item[2] + "  info[3]:" + item[3] + "  info[4]:" + item[4]);
						item[3] = (int) (item[3] * ReaderSession.layoutScale);
						item[4] = (int) (item[4] * ReaderSession.layoutScale);
						item[1] = (int) (item[1] * ReaderSession.layoutScale);
						item[2] = (int) (item[2] * ReaderSession.layoutScale + borderWidth);
					}
					Rect buttonRect = new Rect(item[1], item[2], item[1] + item[3], item[2]
							+ item[4]);
					// Vertical rows go through addNoteLine, which skips duplicates and attaches a
					// click handler chosen by node type.
					addNoteLine(buttonRect,action,item,removeAll,position);

				
				}
			}
		}
		
	}
	
	private void addNoteLine (Rect buttonRect,int action,int[] item,boolean removeAll,int position){
		Rect areageRect = BDReaderNoteLine.getRectPx(new Rect(buttonRect));
		int count = this.getChildCount();
		View view = null;
		boolean isRemoved = true;
		// Unlike the four-argument refreshRetrievalRect, a matching existing line or button is
		// kept and no new line is added.
		for (int j = 0; j < count; j++) {
			view = this.getChildAt(j);
			if (view instanceof BDReaderNoteLine) {
				Rect curRect = ((BDReaderNoteLine) view).getRect();
				if (curRect.left == areageRect.left && curRect.top == areageRect.top
						&& curRect.width() == areageRect.width()) {
					if (curRect.height() == areageRect
							.height()) {
						isRemoved = false;
						LogUtils.d("高亮", "-BDReaderEditNotePaintView-curScreenIndex:"+"-button已经存在了");			
						break;
					}

				}
			}else if(view instanceof BDReaderNoteRectButton){
				Rect curRect = ((BDReaderNoteRectButton) view).getRect();
				if (curRect.left == areageRect.left && curRect.top == areageRect.top
						&& curRect.width() == areageRect.width()) {
					if (curRect.height() == areageRect
							.height()) {
						isRemoved = false;
						LogUtils.d("高亮", "-BDReaderEditNotePaintView-curScreenIndex:"+"-button已经存在了");
						break;
					}

				}
			}
			
		}
		// A line is added only when no duplicate was found and plainNodes holds an entry at
		// position - 1; position 3 needs at least three nodes.
		if(isRemoved&&ReaderController.getInstance().getBookManager().bookInfo != null &&ReaderController.getInstance().getBookManager().bookInfo.plainNodes != null&&position<=ReaderController.getInstance().getBookManager().bookInfo.plainNodes.size()&&ReaderController.getInstance().getBookManager().bookInfo.plainNodes.get(position-1)!=null){
			try {
				PlainNodeInfo mPlainNodeInfo = ReaderController.getInstance().getBookManager().bookInfo.plainNodes.get(position-1);
				int[][] data = NoteDataParser.retrievalNotes.get(position-1);
            	// Node type picks the click behavior: type1 opens a long-word selection with the
            	// hit's stored rows, type2 opens a search for the node text, and other types add
            	// no line.
            	if ("type1".equals(mPlainNodeInfo.getType())) {
            		BDReaderNoteLine cout;
        			cout = new BDReaderNoteLine(getContext());
        			cout.setUI(action, buttonRect, item[5],removeAll);
        			addView(cout);	
        			cout.setTag(position);
					cout.setOnClickListener(new LongWordClickListener(this,data,mPlainNodeInfo));
            	} else if ("type2".equals(mPlainNodeInfo.getType())) {
					BDReaderNoteLine cout;
        			cout = new BDReaderNoteLine(getContext());
        			cout.setUI(action, buttonRect, item[5],removeAll);
        			addView(cout);
        			cout.setTag(position);
					cout.setOnClickListener(new ShotWordClickListener(this,position));
            	}
        		
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		
	}

	/**
	 * Static bridges that let the click listeners reach the private handlers of a given view.
	 */
	public static void performLongWordClick(BDReaderEditNotePaintView view, int[][] data, String content) {
		view.longWordOnClick(data, content);
	}

	public static void performShotWordClick(BDReaderEditNotePaintView view, int index) {
		view.shotWordOnClick(index);
	}

	 /**
     * 长文点击行为
     */
    private void longWordOnClick(int[][] data,String content){
    	// Taps that ClickUtils reports as too fast are ignored.
    	if(ClickUtils.isFastClick()){
    		return;
    	}
    	try {
    		// Requires registerView to have been called first, because the selection is drawn into
    		// that view and not into this one.
    		registeredView.setVisibility(View.VISIBLE);
        	if(registeredView!=null){
            	registeredView.removeAllViews();
            	// copyNoteArray fills both currentNotes and backupNotes. Setting needsRefresh
            	// makes the next refreshNoteRect on any instance redraw backupNotes and then clear
            	// the flag.
            	copyNoteArray(data);
            	needsRefresh = true;
            	// Drawn as action 1 with operation type 2 and forceHide true; after that, the text
            	// and screen index go to onTextSelected.
            	refreshNoteRectFromParent(registeredView, NoteDataParser.currentNotes, screenIndex, 1, true, 2, true, ReaderSession.getInstance().getNotationListener());
            	ReaderSession.getInstance().getNotationListener().onTextSelected(content, screenIndex);
            }
		} catch (Exception e) {
			e.printStackTrace();
		}
	   }
    /**
     * 短文点击：按文本内容打开搜索
     */
    private void shotWordOnClick(int index){
    	if(ClickUtils.isFastClick()){
    		return;
    	}
    	try {
			// index is the 1-based position stored on the line, so node index - 1 is read; a
			// missing node or manager throws and is caught below.
			PlainNodeInfo mPlainNodeInfo = ReaderController.getInstance().getBookManager().bookInfo.plainNodes.get(index-1);
			String mText = mPlainNodeInfo.getContent();
			if (!TextUtils.isEmpty(mPlainNodeInfo.getContent())) {
				 // The search word is cut to its first 15 characters, so a 20-character text keeps
				 // characters 0 to 14.
				 if (mText.length() > 15) {
					 mText = mText.substring(0, 15);
				}
				String uri = "exampleapp://app.example/operation?type=8&onlysearch=1&word="
						+ mText;
				if(ReaderController.getInstance().getListenerManager()!=null && ReaderController.getInstance().getListenerManager().activityListener!=null){
					// The URI carrying the word goes to the activity listener with this view's
					// context cast to Activity; nothing is sent when the manager or the listener
					// is absent.
					ReaderController.getInstance().getListenerManager().activityListener.onActivityTitleChanged((Activity)getContext(), uri);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
    }
	/**
	 * 行为监控
	 */
	private void reportOperation(int position){
		// Uses the same position bounds check as addNoteLine; type1 and type2 nodes each send
		// their own fixed code through onShareRequested, and other types send nothing.
		if(ReaderController.getInstance().getBookManager().bookInfo != null &&ReaderController.getInstance().getBookManager().bookInfo.plainNodes != null&&position<=ReaderController.getInstance().getBookManager().bookInfo.plainNodes.size()&&ReaderController.getInstance().getBookManager().bookInfo.plainNodes.get(position-1)!=null){
			PlainNodeInfo mPlainNodeInfo = ReaderController.getInstance().getBookManager().bookInfo.plainNodes.get(position-1);
			if(ReaderController.getInstance().getListenerManager()!=null && ReaderController.getInstance().getListenerManager().activityListener!=null){
				String operationSrc ="";
        		 if ("type1".equals(mPlainNodeInfo.getType())) {
        			 operationSrc = "7225";
        			 ReaderController.getInstance().getListenerManager().activityListener.onShareRequested(operationSrc, "", "");
        		 } else if ("type2".equals(mPlainNodeInfo.getType())) {
      	    		operationSrc = "7232";
      	            ReaderController.getInstance().getListenerManager().activityListener.onShareRequested(operationSrc, "", "");
        		 }
			}
		}
	}
	private Bitmap scaleBitmap(Bitmap origin, float ratio) {
		// A null source gives null; otherwise the result is scaled by ratio on both axes.
		if (origin == null) {
			return null;
		}
		int width = origin.getWidth();
		int height = origin.getHeight();
		Matrix matrix = new Matrix();
		matrix.preScale(ratio, ratio);
		Bitmap newBM = Bitmap.createBitmap(origin, 0, 0, width, height, matrix,
				false);
		// Bitmap.createBitmap may return the source itself, for example at ratio 1 with an
		// immutable source; recycling it then would free the bitmap being returned.
		if (newBM.equals(origin)) {
			return newBM;
		}
		origin.recycle();
		return newBM;
	}
	
	public void refreshManifierCache(Canvas canvas, Rect rect, Paint paint) {
		Bitmap bitmap = null;
		int left,top,right,bottom;
		float ratio;
		// Paints each child's drawing cache onto the given canvas at the child's on-screen
		// position.
		int count = this.getChildCount();
		for (int i = 0; i < count; i++) {
			View view = this.getChildAt(i);
			if (view != null) {
				int[] location = new int[2];
				view.getLocationOnScreen(location);
				left = location[0];
				top = location[1];
				right = view.getWidth() + left;
				bottom = view.getHeight() + top;
				if (ReaderSession.isXReader) {
					// In XReader mode every child is drawn, scaled by screenScale / layoutScale,
					// without testing rect; otherwise only children that NoteDataParser.isInRect
					// accepts are drawn, at their original size.
					ratio = ReaderSession.screenScale/ReaderSession.layoutScale;
					view.setDrawingCacheEnabled(true);
					bitmap = view.getDrawingCache();
					if (bitmap != null) {
						// scaleBitmap recycles this copy, so the view's own drawing cache
						// survives.
						Bitmap origin = Bitmap.createBitmap(bitmap);// 复制一个原始大小的缓存图像
						if(canvas!=null&&origin!=null){
							bitmap = scaleBitmap(origin, ratio);
							canvas.drawBitmap(bitmap, left, top, paint);
						}
					}
				} else if (NoteDataParser.isInRect(left, top, right, bottom, rect)) {
					view.setDrawingCacheEnabled(true);
					bitmap = view.getDrawingCache();
					if (bitmap != null) {
						bitmap = Bitmap.createBitmap(bitmap);// 复制一个原始大小的缓存图像
						if(canvas!=null&&bitmap!=null){
							canvas.drawBitmap(bitmap, left, top, paint);
						}
					}
				}
				
			}
		}
	}
	/**
	 * 注册接受交叉值的View
	 */
	public void registerView(BDReaderEditNotePaintView view) {
		// The view that long-word clicks draw their selection into.
		registeredView = view;
	}
	/**
	 * 修正X轴的数据
	 */
	private int correctXPosition(int xPos) {
		// Returns 0 when there is no pager, no pages, or no page view at
		// ReaderSession.currentScreenIndex. Otherwise the page view's on-screen x in dp is added
		// to (xPos + horizontal padding offset) scaled by screenScale / layoutScale, so page x 40,
		// xPos 60, padding 15 and ratio 2 give 40 + 150 = 190.
		ViewPagerActionListener pagerActionListener = null;
		if (ReaderController.getInstance().getPagerManager().hasPager()) {
			pagerActionListener = ReaderController.getInstance().getPagerManager().pagerHolder.getPagerActionListener();
		}
		if (pagerActionListener == null || pagerActionListener.getAllChildCount() == 0) {
			return 0;
		}
		View mView = pagerActionListener.getChildAt2(ReaderSession.currentScreenIndex );
		if (mView == null) {
			return 0;
		}
		int[] location = new int[2];
		mView.getLocationOnScreen(location);
		float mratio = ReaderSession.screenScale/ReaderSession.layoutScale;
		return (int) (DensityUtils2.px2dp(getContext(), location[0])+((xPos+ReaderConsts.getPaddingOffset().x)*mratio));
	}
	/**
	 * 修正Y轴的数据
	 */
	private int correctYPosition(int index,int yPos) {
		// Uses the same 0 fallbacks as correctXPosition; the ratio stays 1 outside XReader.
		ViewPagerActionListener pagerActionListener = null;
		if (ReaderController.getInstance().getPagerManager().hasPager()) {
			pagerActionListener = ReaderController.getInstance().getPagerManager().pagerHolder.getPagerActionListener();
		}
		if (pagerActionListener == null || pagerActionListener.getAllChildCount() == 0) {
			return 0;
		}
		 View mView = pagerActionListener.getChildAt2(ReaderSession.currentScreenIndex);
		if (mView == null) {
			return 0;
		}
		int[] location = new int[2];
		mView.getLocationOnScreen(location);
		int pos = 0;
		float mratio = 1;
		if(ReaderSession.isXReader){
			mratio = ReaderSession.screenScale/ReaderSession.layoutScale;
		}
		// A row on the current screen is placed from that page's top plus the vertical padding. A
		// row on another screen is pushed down by one page height, plus the split gap in XReader,
		// and outside XReader no padding is added. With no XReader, page top 100 dp, yPos 30 and
		// page height 600 dp, the result is 730.
		if(index==ReaderSession.currentScreenIndex -ReaderSession.screenIndexOffset){
			pos = (int) (DensityUtils2.px2dp(getContext(), location[1])+((yPos+ReaderConsts.getPaddingOffset().y)*mratio));
		}else if(ReaderSession.isXReader){
			int selectHeight =  DensityUtils2.px2dp(getContext(), mView.getHeight())+DensityUtils2.px2dp(getContext(), getContext().getResources().getDimension(R.dimen.bdreader_xreader_split_height));
			pos = (int) (DensityUtils2.px2dp(getContext(), location[1])+((yPos+ReaderConsts.getPaddingOffset().y)*mratio)+selectHeight*mratio);
		}else {
			int conHeight =  DensityUtils2.px2dp(getContext(), mView.getHeight());
			pos = (int) (DensityUtils2.px2dp(getContext(), location[1])+((yPos)*mratio)+conHeight*mratio);
		}
		return pos;
	}
}
