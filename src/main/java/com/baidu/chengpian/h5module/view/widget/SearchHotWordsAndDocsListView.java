/*
 * A panel that shows either hot search words or hot documents: a title, a background image and a
 * vertical RecyclerView backed by a child adapter. Every constructor inflates the same layout and
 * wires up the list. setData() then picks the title and background by mode and passes the matching
 * list from the entity to the adapter.
 */
package com.baidu.chengpian.h5module.view.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.chengpian.h5module.R;
import com.baidu.chengpian.h5module.model.bean.HotWordAndDocEntity;
import com.baidu.chengpian.h5module.view.adapter.SearchHotWordsAndDocsChildAdapter;

public class SearchHotWordsAndDocsListView extends FrameLayout {

  private TextView titleView;
  private ImageView backgroundView;
  private RecyclerView recyclerView;
  private SearchHotWordsAndDocsChildAdapter adapter;

  public SearchHotWordsAndDocsListView(@NonNull Context context) {
    super(context);
    initViews();
  }

  public SearchHotWordsAndDocsListView(@NonNull Context context, @Nullable AttributeSet attrs) {
    super(context, attrs);
    initViews();
  }

  public SearchHotWordsAndDocsListView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    initViews();
  }

  public SearchHotWordsAndDocsListView(@NonNull Context context, @Nullable AttributeSet attrs,
                                       int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initViews();
  }

  /**
   * Uses getContext() from the superclass, so no context field is needed. The adapter is created
   * once here and reused by every setData() call.
   */
  private void initViews() {
    LayoutInflater.from(getContext()).inflate(R.layout.layout_hot_words_and_docs_child, this);
    titleView = findViewById(R.id.title);
    backgroundView = findViewById(R.id.background);
    recyclerView = findViewById(R.id.recycler_view_child);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
    adapter = new SearchHotWordsAndDocsChildAdapter();
    recyclerView.setAdapter(adapter);
  }

  /**
   * The data argument is dereferenced directly, so it must not be null. When the list for the
   * chosen mode is null or empty, the adapter is not called, and whatever it held before stays on
   * screen while the title and background change.
   */
  public void setData(boolean isSearchWords, HotWordAndDocEntity.DataBean data) {
    if(isSearchWords) {
      titleView.setText("热门搜索");
      backgroundView.setImageResource(R.drawable.bg_search_hot_word);
    } else {
      titleView.setText("热门文档");
      backgroundView.setImageResource(R.drawable.bg_search_hot_doc);
    }

    if(isSearchWords) {
      if (data.words != null && data.words.size() > 0) {
        adapter.setData(true, data.words);
      }
    }

    if (!isSearchWords) {
      if (data.docs != null && data.docs.size() > 0) {
        adapter.setData(false, data.docs);
      }
    }
  }

}
