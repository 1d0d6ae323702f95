/*
 * Inflates a layout with a title, a refresh row and a list of recommended documents, and shows at
 * most six documents from a list given to bindDocList, either directly or through dispatcher
 * events. While attached to a window it listens for event types 320 and 321, which bind a document
 * list, and 322, which calls refresh() on impressionTracker. Clicking an item fills a WenkuBook,
 * puts several parameters on the reader service and then opens the book. The refresh row, event
 * 322 and setRefreshDataModule(false) all call impressionTracker.refresh().
 */
package com.baidu.wkcircle.index.view.guessyoulike;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.res.ResourcesCompat;
import androidx.recyclerview.widget.RecyclerView;

import audio.AudioListView;

import com.baidu.chengpian.base.config.WKConfig;
import com.baidu.chengpian.base.view.widget.WKTextView;
import com.baidu.chengpian.ctjservicecomponent.BdStatisticsService;
import com.baidu.chengpian.eventcomponent.Event;
import com.baidu.chengpian.eventcomponent.EventDispatcher;
import com.baidu.chengpian.eventcomponent.EventHandler;
import com.baidu.chengpian.uniformcomponent.model.WenkuBook;
import com.baidu.wkcircle.R;
import com.baidu.wkcircle.index.bean.IndexTabEntity;

import services.ServiceLocator;

import java.util.ArrayList;
import java.util.List;

public class GuessYouLikeDocView extends FrameLayout implements EventHandler {
    public LinearLayout refreshLayout;
    public RecyclerView docRecycler;
    public GuessYouLikeDocAdapter docAdapter;
    public boolean refreshDataModule;
    public AudioListView impressionTracker = new AudioListView();

    public GuessYouLikeDocView(@NonNull Context context) {
        this(context, null);
    }

    public GuessYouLikeDocView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public GuessYouLikeDocView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Every other constructor chains to this one, so initView runs exactly once per instance
     * whichever constructor is used.
     */
    public GuessYouLikeDocView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        initView(context);
    }

    private void initView(Context context) {
        LayoutInflater.from(context).inflate(R.layout.view_guess_you_like_doc, this);
        refreshLayout = findViewById(R.id.ll_refresh);
        docRecycler = findViewById(R.id.rv_doc_recycler_view);
        WKTextView wkTextView = findViewById(R.id.tv_title);

        // If the font cannot be loaded, the exception is swallowed and the title keeps its default
        // typeface.
        try {
            Typeface typeface = Typeface.create(ResourcesCompat.getFont(getContext(), 
                              R.font.fzjunhjw_cu_0), Typeface.NORMAL);
            wkTextView.setTypeface(typeface);
        } catch (Exception e) {
        }
        // initAdapter uses docRecycler, so it must run after the findViewById calls above.
        initAdapter();
        impressionTracker = new AudioListView();
        // Each tap on the refresh row records a statistics event and then calls refresh() on the
        // current impressionTracker.
        refreshLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                BdStatisticsService.getInstance().recordEvent("8603");
                impressionTracker.refresh();
            }
        });
    }

    private void initAdapter() {
        docAdapter = new GuessYouLikeDocAdapter();
        docAdapter.setOnItemClickListener(new GuessYouLikeDocAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(IndexTabEntity.DataBean.DocListBean bean) {
                BdStatisticsService.getInstance().recordEvent("8602");
                // A null bean or an empty docId opens nothing, but the click event above has
                // already been recorded.
                if (bean != null && !TextUtils.isEmpty(bean.docId)) {
                    WenkuBook book = new WenkuBook();
                    book.mWkId = bean.docId;
                    book.mPriorityType = "1";
                    book.pptUrls = bean.pictureUrl;
                    // All reader parameters are put on the service before openBook is called.
                    ServiceLocator.getInstance().getReaderService().putParam("from_type", 
                      "index_recommend");
                    book.mFromType = 18;
                    ServiceLocator.getInstance().getReaderService().putParam("bd_book_pay_doc_id", book.mWkId);
                    ServiceLocator.getInstance().getReaderService().putParam("vipPageSource", "shouyewd");
                    ServiceLocator.getInstance().getReaderService().putParam("grExt", bean.ext);
                    ServiceLocator.getInstance().getReaderService().openBook(getContext(), book, true);
                }
            }
        });
        docRecycler.setAdapter(docAdapter);
        // The recycler does not take part in nested scrolling with its parent views.
        docRecycler.setNestedScrollingEnabled(false);
    }

    /**
     * 绑定文档列表数据
     *
     * @param docList 数据集合
     */
    public void bindDocList(List<IndexTabEntity.DataBean.DocListBean> docList) {
        // A null or empty list hides the whole view and returns without calling setDocs, so the
        // adapter keeps its previous documents.
        if (docList == null || docList.size() <= 0) {
            setVisibility(View.GONE);
            return;
        }
        List<IndexTabEntity.DataBean.DocListBean> docs  = new ArrayList<>();
        // Keeps at most six items: nine documents give indices 0 to 5, and four give all four.
        // subList is a view of the caller's list, not a copy.
        docs = docList.subList(0, Math.min(docList.size(), 6));
        docAdapter.setDocs(docs);
        // The statistics event fires only when the view changes from hidden to visible, so
        // repeated binds while it is visible record it once.
        if (getVisibility() != View.VISIBLE) {
            setVisibility(View.VISIBLE);
            BdStatisticsService.getInstance().recordEvent("8601");
        }
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Handlers are added on attach and removed on detach, so the view gets no events while it
        // is off the window.
        EventDispatcher.getInstance().addEventHandler(320, this);
        EventDispatcher.getInstance().addEventHandler(321, this);
        EventDispatcher.getInstance().addEventHandler(322, this);
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        EventDispatcher.getInstance().removeEventHandler(320, this);
        EventDispatcher.getInstance().removeEventHandler(321, this);
        EventDispatcher.getInstance().removeEventHandler(322, this);
    }

    @Override
    public void onEvent(Event event) {
        // Any exception in handling, including a failed cast of the event data, is swallowed and
        // the event is ignored.
        try {
            switch (event.getType()) {
                // carries a document list
                case 320:
                    // Only bound when the config flag is on; null data reaches bindDocList and
                    // hides the view.
                    if (WKConfig.getInstance().guessYouLikeEnabled) {
                        List<IndexTabEntity.DataBean.DocListBean> list = (List<IndexTabEntity.DataBean.DocListBean>) event.getData();
                        bindDocList(list);
                    }
                    break;

                // carries a module data bean with its elastic document list
                case 321:
                    // Not gated by the config flag. A null or empty elasticDocList is skipped
                    // rather than passed on, so this event never hides the view.
                    if (event.getData() != null && event.getData() instanceof IndexTabEntity.DataBean) {
                        IndexTabEntity.DataBean moduleEntityDataBean = (IndexTabEntity.DataBean) event.getData();
                        if (moduleEntityDataBean != null) {
                            if (moduleEntityDataBean.elasticDocList != null && moduleEntityDataBean.elasticDocList.size() > 0) {
                                bindDocList(moduleEntityDataBean.elasticDocList);
                            }
                        }
                    }
                    break;

                // requests a refresh
                case 322:
                    if (WKConfig.getInstance().guessYouLikeEnabled) {
                        // The tracker is recreated if it is null, so refresh() can always be
                        // called.
                        if (impressionTracker == null) {
                            impressionTracker = new AudioListView();
                        }

                        impressionTracker.refresh();
                    }
                    break;
                default:
            }
        } catch (Exception e) {

        }
    }

    public void setRefreshDataModule(boolean refreshDataModule) {
        this.refreshDataModule = refreshDataModule;
        // Only false triggers a refresh; true is just stored.
        if (!refreshDataModule) {
            if (impressionTracker == null) {
                impressionTracker = new AudioListView();
            }
            impressionTracker.refresh();
        }
    }
}
