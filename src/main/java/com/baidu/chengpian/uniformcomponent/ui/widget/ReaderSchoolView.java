/*
 * Shows a school folder's thumbnail, title and a short grid of its documents, and opens the
 * folder's link when the view is tapped. The constructors inflate the layout and make the view its
 * own click listener. setData stores the bean, fills the image and title, builds the grid list and
 * decides visibility. onClick reads the stored bean, so taps do nothing until setData has run.
 * Both paths log an event code that depends on whether the bean came from the main page.
 */
package com.baidu.chengpian.uniformcomponent.ui.widget;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.uniformcomponent.R;
import com.baidu.chengpian.uniformcomponent.model.bean.SyleNiaEntity;
import com.baidu.chengpian.uniformcomponent.ui.widget.adapter.SchoolListAdapter;

import java.util.ArrayList;
import java.util.List;

import account.AccountManager;

public class ReaderSchoolView extends FrameLayout implements View.OnClickListener {
    public RecyclerView recyclerView;
    public SchoolListAdapter adapter;
    public SyleNiaEntity.SchoolBean schoolBean;
    public ImageView imageView;
    public TextView titleView;

    public ReaderSchoolView(@NonNull Context context) {
        super(context);
        initView();
    }

    public ReaderSchoolView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public ReaderSchoolView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * All three constructors share this, so the child views exist before setData or onClick use
     * them.
     */
    private void initView() {
        inflate(getContext(), R.layout.layout_reader_school_view, this);
        recyclerView = findViewById(R.id.reader_school_recycler_view);
        imageView = findViewById(R.id.school_item_img);
        titleView = findViewById(R.id.reader_school_text_tv);
        recyclerView.setEnabled(false);
        setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Taps are ignored when no bean is set or the bean has no link.
        if (null != schoolBean) {
            if (TextUtils.isEmpty(schoolBean.jumpUrl)) {
                return;
            } else {
                // Click codes are 8188 for the main page and 8190 otherwise; setData logs 8187 or
                // 8189 the same way when it shows the grid.
                if(schoolBean.mFromPageMain){
                    AccountManager.getInstance().getActLogger().addAct("8188", "act_id", "8188");
                }else {
                    AccountManager.getInstance().getActLogger().addAct("8190", "act_id", "8190");
                }
                // Links already in the app scheme open as they are; any other link becomes the url
                // parameter of an operation page, so the router always gets an app scheme. The
                // cast needs this view to be built with an Activity context.
                if (schoolBean.jumpUrl.startsWith("bdchengpian://")) {
                    AccountManager.getInstance().getSchemeRouter().open((Activity) getContext(),
                            schoolBean.jumpUrl);
                } else {
                    AccountManager.getInstance().getSchemeRouter().open((Activity) getContext(),
                            "bdchengpian://chengpian/operation?type=5&openType=1&url=" + schoolBean.jumpUrl);
                }
            }
        }
    }

    public void setData(SyleNiaEntity.SchoolBean bean) {
        schoolBean = bean;
        if (!TextUtils.isEmpty(bean.thumbUrl)&&!TextUtils.isEmpty(schoolBean.thumbUrl)) {
            AccountManager.getInstance().getImageLoader().loadImage(imageView, schoolBean.thumbUrl);
        }
        if(!TextUtils.isEmpty(schoolBean.folderTitle)){
            titleView.setText(schoolBean.folderTitle);
        }
        if (schoolBean != null && null != schoolBean.schoolDocItems) {
            List<SyleNiaEntity.SchoolDocItem> schoolDocItems = new ArrayList<>();
            // More than three documents are cut to the first two, and three or fewer are all kept;
            // a "more" item is then appended, so five documents give two plus more and three give
            // three plus more.
            if (schoolBean.schoolDocItems.size() > 3) {
                // copy so that adding the "more" item does not change the bean's list
                schoolDocItems = new ArrayList<>(schoolBean.schoolDocItems.subList(0, 2));
            } else {
                schoolDocItems.addAll(schoolBean.schoolDocItems);
            }
            SyleNiaEntity.SchoolDocItem item = new SyleNiaEntity.SchoolDocItem();
            item.isMore = true;
            schoolDocItems.add(item);
            // The view shows only with at least two real documents: one document plus "more" has
            // size two and hides, while two plus "more" has size three and shows.
            if (schoolDocItems.size() > 2) {
                setVisibility(VISIBLE);
                recyclerView.setVisibility(VISIBLE);
                adapter = new SchoolListAdapter();
                // The list holds at most four entries, so four columns fit them in one row.
                recyclerView.setLayoutManager(new NonScrollGridLayoutManager(getContext(), 4));
                recyclerView.setAdapter(adapter);
                adapter.setItems(schoolDocItems, this);
                if(schoolBean.mFromPageMain){
                    AccountManager.getInstance().getActLogger().addAct("8187", "act_id", "8187");
                }else {
                    AccountManager.getInstance().getActLogger().addAct("8189", "act_id", "8189");
                }
            } else {
                setVisibility(GONE);
            }
        } else {
            setVisibility(GONE);
        }
    }

    /**
     * 内部嵌套RecyclerView禁止滑动布局
     */
    public class NonScrollGridLayoutManager extends GridLayoutManager {
        public NonScrollGridLayoutManager(@NonNull Context context, int spanCount) {
            super(context, spanCount);
        }

        /**
         * Both directions return false, so the grid never scrolls its own items.
         */
        @Override
        public boolean canScrollHorizontally() {
            return false;
        }

        @Override
        public boolean canScrollVertically() {
            return false;
        }
    }
}
