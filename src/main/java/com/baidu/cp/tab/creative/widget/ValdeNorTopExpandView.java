/*
 * Header panel with three fixed slots, each an alpha video over a static image, plus a horizontal
 * list of further entries. setData fills the slots from the first three items of one list. For
 * each item it loads the icon image and, where the item has a video, starts a background fetch
 * that later plays the video over the image. The second list goes to the adapter. Clicks on a slot
 * or on a list entry both reach the single OnClickListener as a ConfigItem. updateShowStatus plays
 * or pauses the slot videos, and detaching from the window destroys them.
 */
package com.baidu.cp.tab.creative.widget;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.baidu.cp.R;
import com.baidu.cp.tab.creative.adapter.ValdeNorTopAdapter;
import com.baidu.cp.tab.creative.entity.ValdeNorConfigEntity;
import com.baidu.cp.tab.creative.layout.TopExpandItemDecoration;
import com.baidu.searchbox.afx.AlphaVideo;

import app.account.ServiceRegistry;

import java.lang.ref.WeakReference;
import java.util.List;

import stats2.ProtocolManager;

public class ValdeNorTopExpandView extends ConstraintLayout implements View.OnClickListener {
  /**
   * This is the single receiver for slot and list clicks; when it is null, both onClick and
   * notifyClick drop the event.
   */
  public OnClickListener clickListener;
  public ValdeNorTopAdapter adapter;
  
  public AlphaVideo videoOne;
  public AlphaVideo videoTwo;
  public AlphaVideo videoThree;
  public ImageView imageOne;
  public ImageView imageTwo;
  public ImageView imageThree;
  
  /**
   * These are the items bound to the three slots. Each stays null until setData supplies an
   * element at its index, and onClick and updateShowStatus skip a null slot.
   */
  public ValdeNorConfigEntity.ConfigItem itemOne;
  public ValdeNorConfigEntity.ConfigItem itemTwo;
  public ValdeNorConfigEntity.ConfigItem itemThree;
  
  public ValdeNorTopExpandView(@NonNull Context context) {
    this(context, null);
  }
  
  public ValdeNorTopExpandView(@NonNull Context context, @Nullable AttributeSet attrs) {
    this(context, attrs, 0);
  }
  
  public ValdeNorTopExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
    this(context, attrs, defStyleAttr, 0);
  }
  
  public ValdeNorTopExpandView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
    super(context, attrs, defStyleAttr, defStyleRes);
    initView();
  }
  
  private void initView() {
    LayoutInflater.from(getContext()).inflate(R.layout.view_creative_work_shop_top_expand, this);
    videoOne = findViewById(R.id.av_one);
    videoTwo = findViewById(R.id.av_two);
    videoThree = findViewById(R.id.av_three);
    imageOne = findViewById(R.id.iv_one);
    imageTwo = findViewById(R.id.iv_two);
    imageThree = findViewById(R.id.iv_three);
    
    // A slot's video and image share one handler, so a tap on either one reports the same item.
    videoOne.setOnClickListener(this);
    videoTwo.setOnClickListener(this);
    videoThree.setOnClickListener(this);
    imageOne.setOnClickListener(this);
    imageTwo.setOnClickListener(this);
    imageThree.setOnClickListener(this);
    
    RecyclerView recyclerView = findViewById(R.id.rv_expand);
    recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false));
    recyclerView.addItemDecoration(new TopExpandItemDecoration());
    // Item animations are turned off, and content changes are declared not to alter the list's own
    // size, so RecyclerView can skip re-measuring itself on updates.
    recyclerView.setItemAnimator(null);
    recyclerView.setHasFixedSize(true);
    // Taps on list entries go through notifyClick, so they reach whatever listener is set at click
    // time, not the one set at construction.
    adapter = new ValdeNorTopAdapter(this::notifyClick);
    recyclerView.setAdapter(adapter);
  }
  
  @Override
  public void onClick(View v) {
    if (v == null) {
      return;
    }
    if (clickListener != null) {
      // The view id decides the slot: av_one or iv_one maps to itemOne, and so on. A slot whose
      // item is null ignores the tap.
      if (v.getId() == R.id.av_one || v.getId() == R.id.iv_one) {
        if (itemOne != null) {
          clickListener.onItemClick(itemOne);
        }
      }
      else if (v.getId() == R.id.av_two || v.getId() == R.id.iv_two) {
        if (itemTwo != null) {
          clickListener.onItemClick(itemTwo);
        }
      }
      else if (v.getId() == R.id.av_three || v.getId() == R.id.iv_three) {
        if (itemThree != null) {
          clickListener.onItemClick(itemThree);
        }
      }
    }
  }
  
  /**
   * Items are taken by index. For example, a list of two binds itemOne and itemTwo and leaves the
   * third slot as it was. A null or empty first list leaves all slots as they were, but
   * configItemList is still passed to the adapter.
   */
  public void setData(List<ValdeNorConfigEntity.ConfigItem> expandItemList, List<ValdeNorConfigEntity.ConfigItem> configItemList) {
    if (expandItemList != null) {
      int expandCount = expandItemList.size();
      if (expandCount > 0) {
        itemOne = expandItemList.get(0);
        if (itemOne != null) {
          // The icon image loads for every non-null item. The video fetch starts only when
          // iconVideo is non-empty, and the image stays visible until that video starts.
          ProtocolManager.getInstance().getImageLoader().loadImage(imageOne, itemOne.iconTips);
          if (!TextUtils.isEmpty(itemOne.iconVideo)) {
            loadVideoCover(videoOne, imageOne, itemOne.iconVideo);
          }
          
        }
        if (expandCount > 1) {
          itemTwo = expandItemList.get(1);
          if (itemTwo != null) {
            ProtocolManager.getInstance().getImageLoader().loadImage(imageTwo, itemTwo.iconTips);
            if (!TextUtils.isEmpty(itemTwo.iconVideo)) {
              loadVideoCover(videoTwo, imageTwo, itemTwo.iconVideo);
            }
          }
          if (expandCount > 2) {
            itemThree = expandItemList.get(2);
            if (itemThree != null) {
              ProtocolManager.getInstance().getImageLoader().loadImage(imageThree, itemThree.iconTips);
              if (!TextUtils.isEmpty(itemThree.iconVideo)) {
                loadVideoCover(videoThree, imageThree, itemThree.iconVideo);
              }
            }
          }
        }
      }
    }
    adapter.setConfigItemList(configItemList);
  }
  
  public void setOnClickListener(OnClickListener clickListener) {
    this.clickListener = clickListener;
  }
  
  /**
   * Only slots whose item has a video are touched, so play or pause is never called on a slot that
   * shows just an image.
   */
  public void updateShowStatus(boolean isShowed) {
    if (videoOne != null && itemOne != null && !TextUtils.isEmpty(itemOne.iconVideo)) {
      if (isShowed) {
        videoOne.play();
      }
      else {
        videoOne.pause();
      }
    }
    if (videoTwo != null && itemTwo != null && !TextUtils.isEmpty(itemTwo.iconVideo)) {
      if (isShowed) {
        videoTwo.play();
      }
      else {
        videoTwo.pause();
      }
    }
    if (videoThree != null && itemThree != null && !TextUtils.isEmpty(itemThree.iconVideo)) {
      if (isShowed) {
        videoThree.play();
      }
      else {
        videoThree.pause();
      }
    }
  }
  
  private void notifyClick(ValdeNorConfigEntity.ConfigItem configItem) {
    if (clickListener != null) {
      clickListener.onItemClick(configItem);
    }
  }
  
  @Override
  public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    // All three players are destroyed, whether or not they ever received a source.
    if (videoOne != null) {
      videoOne.destroy();
    }
    if (videoTwo != null) {
      videoTwo.destroy();
    }
    if (videoThree != null) {
      videoThree.destroy();
    }
  }

  // Fetches the video file and, once it is available locally, plays it over the cover image.
  public static void loadVideoCover(
      @NonNull AlphaVideo video,
      @NonNull ImageView cover,
      @NonNull String videoUrl) {
    // The callback holds only weak references. A view that goes away while the fetch is pending
    // can still be collected, and the callback then does nothing.
    WeakReference<AlphaVideo> videoRef = new WeakReference<>(video);
    WeakReference<ImageView> coverRef = new WeakReference<>(cover);
    // The request and its callback get the application context from the host provider, not this
    // view's context.
    Context context = ProtocolManager.getInstance().getHostProvider().getAppContext();
    ServiceRegistry.getInstance().getHistoryStore().requestData(
        context,
        videoUrl,
        new VideoCoverLoadCallback(context, videoUrl, videoRef, coverRef));
  }

  public interface OnClickListener {
    void onItemClick(ValdeNorConfigEntity.ConfigItem configItem);
  }
}
