/*
 * Shows a catalogue of titles and page numbers as a bottom sheet dialog built on an
 * ExpandableListView. Each entry of the list is a group, and its childCatalogueList holds the
 * children. The caller passes the entries, the current page and the page count; onCreate then sets
 * the layout, window and views. The inner adapter draws rows dark up to the current page and gray
 * after it. A tap on a title dismisses the dialog and hands that entry's page number to the
 * OnItemClickClickListener. The scroll listener saves the scroll position, and
 * showAtCurrentPosition restores it on each later showing. Most methods first offer the call to
 * the static $ic hook and run their own body only when the hook is absent or returns null.
 */
package com.baidu.bdlayout.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.LayoutRes;
import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.baidu.bdlayout.R;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.uniformcomponent.model.bean.ReaderCatalogueEntity;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.util.List;

/**
 * Fields outlive a dismiss, so a later show reuses the same list view, listener and saved scroll
 * position.
 */
public class ReaderCatalogueDialog extends Dialog {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    /**
     * Used to inflate row layouts; the adapter reads colors through getContext() instead.
     */
    public Context context;
    /**
     * Threshold for row styling: entries whose pageNum is at most this value get the dark color
     * and arrows, later entries the gray ones.
     */
    public int currentPage;
    /**
     * Null until setupViews runs from onCreate, which happens during the first show.
     */
    public ExpandableListView listView;
    /**
     * May stay null; the title click listeners then only dismiss the dialog.
     */
    public OnItemClickClickListener listener;
    /**
     * Holds the caller's list object itself, so hasStatistics flags set by the adapter and
     * resetStatistics land on the caller's entities. A null list gives an empty catalogue.
     */
    public List<ReaderCatalogueEntity> mCatalogueList;
    /**
     * Adapter position of the first visible row when scrolling last stopped. It is 0 before any
     * scroll, so the first show starts at the top.
     */
    public int mFirstVisiblePosition;
    /**
     * Pixel offset of that row's top edge from the list's top, saved together with
     * mFirstVisiblePosition.
     */
    public int mFirstVisibleTop;
    /**
     * Used only for the title text; zero or less leaves the count out.
     */
    public int pageCount;

    /**
     * Receives the page number of the entry whose title was tapped, after dismiss has already been
     * called.
     */
    public interface OnItemClickClickListener {
        void onItemClick(int pageNum);
    }

    /**
     * Only stores its arguments. Views are built in onCreate, so listView stays null until the
     * dialog is first shown.
     */
    public ReaderCatalogueDialog(@NonNull Context context, List<ReaderCatalogueEntity> list, int currentPage, int pageCount) {
        super(context, R.style.catalogueDialog);
        // Titan patch hook; a patch may take over the constructor body
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            Object[] args = {context, list, Integer.valueOf(currentPage), Integer.valueOf(pageCount)};
            newInitContext.initArgs = args;
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
        this.mCatalogueList = list;
        this.context = context;
        this.currentPage = currentPage;
        this.pageCount = pageCount;
    }

    /**
     * Makes the dialog cancelable by back press or by a tap outside, and gives it the catalogue
     * animation style. Any exception is printed and swallowed, leaving the window with whatever
     * settings were applied before it.
     */
    private void configureWindow() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65544, this) == null) {
            try {
                setCancelable(true);
                setCanceledOnTouchOutside(true);
                // Edits to these params take effect only through the setAttributes call below.
                WindowManager.LayoutParams attributes = getWindow().getAttributes();
                // The sheet spans the full width and its height fits the content.
                attributes.width = WindowManager.LayoutParams.MATCH_PARENT;
                attributes.height = WindowManager.LayoutParams.WRAP_CONTENT;
                // The sheet sits at the bottom edge.
                attributes.gravity = Gravity.BOTTOM;
                Window window = getWindow();
                window.setAttributes(attributes);
                window.setWindowAnimations(R.style.catalogueDialogAnimStyle);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Returns the catalogue layout unless the hook supplies another id. setupViews expects the
     * layout to contain tv_title and expandable_list_view.
     */
    @LayoutRes
    private int getLayoutRes() {
        InterceptResult invokeV;
        Interceptable interceptable = $ic;
        return (interceptable == null || (invokeV = interceptable.invokeV(65545, this)) == null) ? R.layout.dialog_reader_catalogue : invokeV.intValue;
    }

    /**
     * Must run after setContentView, because it looks up views in that layout. It also assigns
     * listView, which the listeners and ExpandAllTask read.
     */
    private void setupViews() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(65546, this) == null) {
            TextView textView = (TextView) findViewById(R.id.tv_title);
            int count = this.pageCount;
            // With pageCount 120 the title reads 目录（120页）; a count of 0 or less shows only 目录.
            if (count > 0) {
                textView.setText(String.format("目录（%s页）", Integer.valueOf(count)));
            } else {
                textView.setText("目录");
            }
            this.listView = (ExpandableListView) findViewById(R.id.expandable_list_view);
            // A null indicator removes the list's built-in group arrow, since getGroupView draws
            // its own arrow image.
            this.listView.setGroupIndicator(null);
            this.listView.setAdapter(new MediaServiceCallback());
            // The group click listener only logs and returns false, so groups still toggle on tap.
            this.listView.setOnGroupClickListener(new ReaderCatalogueDialog$GroupClickListener(this));
            // Records the scroll position each time scrolling stops, for showAtCurrentPosition to
            // restore.
            this.listView.setOnScrollListener(new ReaderCatalogueDialog$ScrollListener(this));
            // Posting defers the expansion to a later pass of the UI thread, so every group starts
            // open once the list is set up.
            this.listView.post(new ReaderCatalogueDialog$ExpandAllTask(this));
        }
    }

    /**
     * Clears the statistics flags before show, so group rows bound during this showing report
     * again. On the first call, show() triggers onCreate and creates listView, which is why
     * listView is read after it. The saved values then put the same row at the same offset as when
     * scrolling last stopped, e.g. row 5 at -12 pixels.
     */
    public void showAtCurrentPosition() {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeV(1048577, this) == null) {
            resetStatistics();
            show();
            ExpandableListView expandableListView = this.listView;
            if (expandableListView != null) {
                expandableListView.setSelectionFromTop(this.mFirstVisiblePosition, this.mFirstVisibleTop);
            }
        }
    }

    /**
     * Replaces any earlier listener; passing null makes title taps only dismiss the dialog.
     */
    public void setOnItemClickListener(OnItemClickClickListener onItemClickClickListener) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048576, this, onItemClickClickListener) == null) {
            this.listener = onItemClickClickListener;
        }
    }

    /**
     * Runs once per dialog instance, during the first show. The layout is set first because
     * setupViews finds its views in it.
     */
    @Override // android.app.Dialog
    public void onCreate(Bundle bundle) {
        Interceptable interceptable = $ic;
        if (interceptable == null || interceptable.invokeL(1048578, this, bundle) == null) {
            super.onCreate(bundle);
            setContentView(getLayoutRes());
            configureWindow();
            setupViews();
        }
    }

    /**
     * Sets hasStatistics to false on each top-level entry, so getGroupView logs its event again
     * the next time that group row is drawn. Child entities are not touched, and a null or empty
     * list is skipped.
     */
    private void resetStatistics() {
        List<ReaderCatalogueEntity> list;
        Interceptable interceptable = $ic;
        if ((interceptable == null || interceptable.invokeV(65547, this) == null) && (list = this.mCatalogueList) != null && list.size() > 0) {
            for (ReaderCatalogueEntity readerCatalogueEntity : this.mCatalogueList) {
                readerCatalogueEntity.hasStatistics = false;
            }
        }
    }

    /**
     * Writes the saved position and returns the same value, so a caller can assign and use it in
     * one expression.
     */
    public static int setFirstVisiblePosition(ReaderCatalogueDialog dialog, int position) {
        dialog.mFirstVisiblePosition = position;
        return position;
    }

    /**
     * Static read of listView, which is null before the first show.
     */
    public static ExpandableListView getListView(ReaderCatalogueDialog dialog) {
        return dialog.listView;
    }

    /**
     * Writes the saved top offset and returns the value written.
     */
    public static int setFirstVisibleTop(ReaderCatalogueDialog dialog, int top) {
        dialog.mFirstVisibleTop = top;
        return top;
    }

    /**
     * Returns the list object passed to the constructor.
     */
    public static List<ReaderCatalogueEntity> getCatalogueList(ReaderCatalogueDialog dialog) {
        return dialog.mCatalogueList;
    }

    /**
     * Returns the context passed to the constructor.
     */
    public static Context getDialogContext(ReaderCatalogueDialog dialog) {
        return dialog.context;
    }

    /**
     * Returns the page threshold that rows are styled against.
     */
    public static int getCurrentPage(ReaderCatalogueDialog dialog) {
        return dialog.currentPage;
    }

    /**
     * May return null when no listener has been set.
     */
    public static OnItemClickClickListener getListener(ReaderCatalogueDialog dialog) {
        return dialog.listener;
    }

    /**
     * Adapter that maps mCatalogueList onto the expandable list, with entries as groups and each
     * childCatalogueList as their children. It keeps no data of its own and reads the outer
     * dialog's fields on every call.
     */
    class MediaServiceCallback extends BaseExpandableListAdapter {
        public static Interceptable $ic;
        public transient FieldHolder $fh;

        public MediaServiceCallback() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                Object[] args = {ReaderCatalogueDialog.this};
                newInitContext.initArgs = args;
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }

        // Lets the click listeners in their own classes reach the dialog
        ReaderCatalogueDialog getDialog() {
            return ReaderCatalogueDialog.this;
        }

        /**
         * Expects a group position below getGroupCount and a child position below
         * getChildrenCount, which the list view keeps to.
         */
        @Override // android.widget.ExpandableListAdapter
        public Object getChild(int groupPosition, int childPosition) {
            InterceptResult invokeII;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeII = interceptable.invokeII(1048576, this, groupPosition, childPosition)) == null) ? ((ReaderCatalogueEntity) ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition)).childCatalogueList.get(childPosition) : invokeII.objValue;
        }

        /**
         * The child's position is its id, so ids are unique only within one group.
         */
        @Override // android.widget.ExpandableListAdapter
        public long getChildId(int groupPosition, int childPosition) {
            InterceptResult invokeII;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeII = interceptable.invokeII(1048577, this, groupPosition, childPosition)) == null) ? childPosition : invokeII.longValue;
        }

        /**
         * Reuses convertView through the holder in its tag. On every call it rebinds the title,
         * page number, color and click listener, so nothing from the row's earlier use remains.
         */
        @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
        public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup viewGroup) {
            InterceptResult invokeCommon;
            BookSessionManager bookSessionManager;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048578, this, new Object[]{Integer.valueOf(groupPosition), Integer.valueOf(childPosition), Boolean.valueOf(isLastChild), convertView, viewGroup})) != null) {
                return (View) invokeCommon.objValue;
            }
            // Only a new view is inflated and given a holder; a recycled view already carries one
            // in its tag.
            if (convertView == null) {
                convertView = View.inflate(ReaderCatalogueDialog.this.context, R.layout.item_catalogue_dialog_child, null);
                bookSessionManager = new BookSessionManager();
                bookSessionManager.title = (WKTextView) convertView.findViewById(R.id.tv_title);
                bookSessionManager.pageNum = (WKTextView) convertView.findViewById(R.id.tv_page_num);
                convertView.setTag(bookSessionManager);
            } else {
                bookSessionManager = (BookSessionManager) convertView.getTag();
            }
            bookSessionManager.title.setText(ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition).childCatalogueList.get(childPosition).title);
            bookSessionManager.pageNum.setText(String.valueOf(ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition).childCatalogueList.get(childPosition).pageNum));
            // With currentPage 10, a child at page 10 is drawn dark and one at page 11 gray.
            if (ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition).childCatalogueList.get(childPosition).pageNum <= ReaderCatalogueDialog.this.currentPage) {
                bookSessionManager.title.setTextColor(ContextCompat.getColor(ReaderCatalogueDialog.this.getContext(), R.color.color_1f1f1f));
            } else {
                bookSessionManager.title.setTextColor(ContextCompat.getColor(ReaderCatalogueDialog.this.getContext(), R.color.color_858585));
            }
            // A new listener per bind carries this row's positions, so a recycled view never keeps
            // the positions of the row it showed before.
            bookSessionManager.title.setOnClickListener(new ReaderCatalogueDialog$MediaServiceCallback$ChildClickListener(this, groupPosition, childPosition));
            return convertView;
        }

        /**
         * Returns 0 when the list, the group entry or its child list is null, so such groups draw
         * no child rows.
         */
        @Override // android.widget.ExpandableListAdapter
        public int getChildrenCount(int groupPosition) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeI = interceptable.invokeI(1048579, this, groupPosition)) == null) ? (ReaderCatalogueDialog.this.mCatalogueList == null || ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition) == null || ((ReaderCatalogueEntity) ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition)).childCatalogueList == null) ? 0 : ((ReaderCatalogueEntity) ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition)).childCatalogueList.size() : invokeI.intValue;
        }

        @Override // android.widget.ExpandableListAdapter
        public Object getGroup(int groupPosition) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeI = interceptable.invokeI(1048580, this, groupPosition)) == null) ? ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition) : invokeI.objValue;
        }

        /**
         * A null catalogue list yields 0 groups, leaving only the dialog's title.
         */
        @Override // android.widget.ExpandableListAdapter
        public int getGroupCount() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048581, this)) == null) ? ReaderCatalogueDialog.this.mCatalogueList == null ? 0 : ReaderCatalogueDialog.this.mCatalogueList.size() : invokeV.intValue;
        }

        /**
         * The group's position serves as its id.
         */
        @Override // android.widget.ExpandableListAdapter
        public long getGroupId(int groupPosition) {
            InterceptResult invokeI;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeI = interceptable.invokeI(1048582, this, groupPosition)) == null) ? groupPosition : invokeI.longValue;
        }

        /**
         * Rebinds a group row from its entity: title, page number, arrow, text color and click
         * listener. It also logs the statistics event the first time each group with children is
         * drawn after resetStatistics.
         */
        @Override // android.widget.BaseExpandableListAdapter, android.widget.ExpandableListAdapter
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup viewGroup) {
            InterceptResult invokeCommon;
            AudioListPresenterContract audioListPresenterContract;
            Interceptable interceptable = $ic;
            if (interceptable != null && (invokeCommon = interceptable.invokeCommon(1048583, this, new Object[]{Integer.valueOf(groupPosition), Boolean.valueOf(isExpanded), convertView, viewGroup})) != null) {
                return (View) invokeCommon.objValue;
            }
            if (convertView == null) {
                convertView = View.inflate(ReaderCatalogueDialog.this.context, R.layout.item_catalogue_dialog_group, null);
                AudioListPresenterContract newHolder = new AudioListPresenterContract();
                newHolder.arrow = (ImageView) convertView.findViewById(R.id.iv_arrow);
                newHolder.title = (WKTextView) convertView.findViewById(R.id.tv_title);
                newHolder.pageNum = (WKTextView) convertView.findViewById(R.id.tv_page_num);
                convertView.setTag(newHolder);
                audioListPresenterContract = newHolder;
            } else {
                audioListPresenterContract = (AudioListPresenterContract) convertView.getTag();
            }
            final ReaderCatalogueEntity readerCatalogueEntity = ReaderCatalogueDialog.this.mCatalogueList.get(groupPosition);
            audioListPresenterContract.title.setText(readerCatalogueEntity.title);
            audioListPresenterContract.pageNum.setText(String.valueOf(readerCatalogueEntity.pageNum));
            // Only groups with at least one child get an arrow and are counted in statistics.
            if (readerCatalogueEntity.childCatalogueList != null && readerCatalogueEntity.childCatalogueList.size() != 0) {
                // Report a group with children once per showing of the dialog
                if (!readerCatalogueEntity.hasStatistics) {
                    BdStatisticsService.getInstance().logEvent("7612");
                    readerCatalogueEntity.hasStatistics = true;
                }
                // Expanded groups get a down arrow and collapsed ones an up arrow. Each arrow has
                // a gray form for groups whose page comes after currentPage.
                if (isExpanded) {
                    if (readerCatalogueEntity.pageNum <= ReaderCatalogueDialog.this.currentPage) {
                        audioListPresenterContract.arrow.setImageResource(R.mipmap.ic_arrow_down_catalog);
                    } else {
                        audioListPresenterContract.arrow.setImageResource(R.mipmap.ic_arrow_down_catalog_gray);
                    }
                } else if (readerCatalogueEntity.pageNum <= ReaderCatalogueDialog.this.currentPage) {
                    audioListPresenterContract.arrow.setImageResource(R.mipmap.ic_arrow_up_catalog);
                } else {
                    audioListPresenterContract.arrow.setImageResource(R.mipmap.ic_arrow_up_catalog_gray);
                }
            } else {
                // Resource id 0 clears the image, so a recycled row drawn for a childless group
                // shows no leftover arrow.
                audioListPresenterContract.arrow.setImageResource(0);
            }
            // Same rule as child rows: a page at or below currentPage is dark, otherwise gray.
            if (readerCatalogueEntity.pageNum <= ReaderCatalogueDialog.this.currentPage) {
                audioListPresenterContract.title.setTextColor(ContextCompat.getColor(ReaderCatalogueDialog.this.getContext(), R.color.color_1f1f1f));
            } else {
                audioListPresenterContract.title.setTextColor(ContextCompat.getColor(ReaderCatalogueDialog.this.getContext(), R.color.color_858585));
            }
            // The listener captures the entity itself rather than its position.
            audioListPresenterContract.title.setOnClickListener(new ReaderCatalogueDialog$MediaServiceCallback$GroupTitleClickListener(this, readerCatalogueEntity));
            return convertView;
        }

        /**
         * Reports ids as stable, which holds while the catalogue list keeps its order, since ids
         * are plain positions.
         */
        @Override // android.widget.ExpandableListAdapter
        public boolean hasStableIds() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeV = interceptable.invokeV(1048584, this)) == null) ? true : invokeV.booleanValue;
        }

        /**
         * Child rows are not selectable as list items; navigation from a child goes through the
         * title click listener set in getChildView.
         */
        @Override // android.widget.ExpandableListAdapter
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            InterceptResult invokeII;
            Interceptable interceptable = $ic;
            return (interceptable == null || (invokeII = interceptable.invokeII(1048585, this, groupPosition, childPosition)) == null) ? false : invokeII.booleanValue;
        }
    }

    /**
     * Holder kept in a child row's tag, so getChildView can rebind the title and page number views
     * without looking them up again.
     */
    static class BookSessionManager {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public WKTextView pageNum;
        public WKTextView title;

        public BookSessionManager() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }

    /**
     * Holder kept in a group row's tag, adding the arrow image to the title and page number views.
     */
    static class AudioListPresenterContract {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public ImageView arrow;
        public WKTextView pageNum;
        public WKTextView title;

        public AudioListPresenterContract() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                }
            }
        }
    }
}
