/*
 * Inflates the audio detail header layout and fills it from an AudioEntity with the cover, title,
 * listen and episode counts and a price area. The background is loaded separately: loadBgImage
 * passes the cover URL to the image loader with an ImageLoadCallback, which blurs the bitmap and
 * posts a BitmapSetter that sets it through getBgImage. initViews runs in the constructor, so
 * every view field is set before bindData.
 */
package com.baidu.chengpian.audio.detail.view;

import android.content.Context;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.chengpian.audio.R;
import com.baidu.chengpian.audio.detail.model.entity.AudioEntity;
import com.baidu.chengpian.uniformcomponent.utils.StringFormatUtils;

import stats2.ProtocolManager;

public class AudioDetailTopView
  extends FrameLayout
{
  public ImageView bgImage;
  public TextView allCountView;
  public ImageView coverImage;
  public TextView oldPriceView;
  public TextView playCountView;
  public Context context;
  public TextView priceView;
  public TextView titleView;
  public View moneyLayout;
  public TextView moneyFlagView;
  public TextView vipFlagView;

  public AudioDetailTopView(@NonNull Context paramContext)
  {
    // Each constructor funnels into the three-argument one, so inflation happens once whichever
    // one the framework calls.
    this(paramContext, null);
  }

  public AudioDetailTopView(@NonNull Context paramContext,
                            @Nullable AttributeSet paramAttributeSet)
  {
    this(paramContext, paramAttributeSet, 0);
  }

  public AudioDetailTopView(@NonNull Context paramContext,
                            @Nullable AttributeSet paramAttributeSet, int paramInt)
  {
    super(paramContext, paramAttributeSet, paramInt);
    // The context must be stored before initViews, because inflation reads it.
    context = paramContext;
    initViews();
  }

  /**
   * Static accessor that BitmapSetter uses to reach the background view from outside the class.
   */
  public static ImageView getBgImage(AudioDetailTopView view)
  {
    return view.bgImage;
  }

  public final void initViews()
  {
    LayoutInflater.from(context).inflate(R.layout.detail_top_view, this);
    coverImage = (ImageView)findViewById(R.id.iv_audio);
    bgImage = (ImageView)findViewById(R.id.iv_bg);
    titleView = (TextView)findViewById(R.id.tv_audio_title);
    playCountView = (TextView)findViewById(R.id.tv_play_count);
    allCountView = (TextView)findViewById(R.id.tv_all_count);
    moneyFlagView = (TextView)findViewById(R.id.money_flag);
    priceView = (TextView)findViewById(R.id.tv_price);
    oldPriceView = (TextView)findViewById(R.id.tv_old_price);
    vipFlagView = (TextView)findViewById(R.id.tv_vip_flag);
    moneyLayout = findViewById(R.id.money_layout);
    // strike through the original price
    oldPriceView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
  }

  public void bindData(AudioEntity paramAudioEntity)
  {
    // Assumes mData and courseInfo are non-null; payInfo is only dereferenced when the course is
    // not VIP-free.
    AudioEntity.DataBean localDataBean = paramAudioEntity.mData;
    AudioEntity.CourseInfo paramAudioDetailEntity = localDataBean.courseInfo;
    AudioEntity.PayInfo payInfo = localDataBean.payInfo;
    // The cover URL feeds both the blurred background and the sharp cover image.
    loadBgImage(paramAudioDetailEntity.courseImgUrl);
    ProtocolManager.getInstance().getImageLoader().displayImage(coverImage, paramAudioDetailEntity.courseImgUrl);
    titleView.setText(paramAudioDetailEntity.courseTitle);
    // A count of 5 or less shows a fixed label instead of a number; 6 shows the formatted count
    // with a suffix.
    if (paramAudioDetailEntity.allPlayCount <= 5)
    {
      playCountView.setText("新品推荐");
    }
    else
    {
      playCountView.setText(StringFormatUtils.formatIntCount(paramAudioDetailEntity.allPlayCount) + "次收听");
    }
    allCountView.setText(paramAudioDetailEntity.audioCounts + "节");
    // Only the value 1 counts as VIP-free and hides the whole money layout; any other value shows
    // prices.
    if (paramAudioDetailEntity.isVipFree == 1)
    {
      vipFlagView.setVisibility(View.VISIBLE);
      moneyLayout.setVisibility(View.GONE);
    }
    else
    {
      vipFlagView.setVisibility(View.GONE);
      moneyLayout.setVisibility(View.VISIBLE);
      // A paid course hides the current price and currency sign, but the struck-through old price
      // below still follows the discount flag.
      if (payInfo.isPaid)
      {
        priceView.setVisibility(View.GONE);
        moneyFlagView.setVisibility(View.GONE);
      }
      else
      {
        priceView.setText(payInfo.price);
        moneyFlagView.setText("¥");
        priceView.setVisibility(View.VISIBLE);
        moneyFlagView.setVisibility(View.VISIBLE);
      }
      if (payInfo.isSetDiscount)
      {
        oldPriceView.setVisibility(View.VISIBLE);
        oldPriceView.setText("¥" + payInfo.originPrice);
      }
      else
      {
        oldPriceView.setVisibility(View.GONE);
      }
    }

  }

  /**
   * The callback keeps a reference to this view, so the loaded bitmap can be routed back to
   * bgImage.
   */
  public final void loadBgImage(String url)
  {
    ProtocolManager.getInstance().getImageLoader().loadBitmap(url, new ImageLoadCallback(this));
  }
}
