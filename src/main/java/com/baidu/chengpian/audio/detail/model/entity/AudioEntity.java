/*
 * Models the JSON reply for one audio course detail: "data" becomes a DataBean that groups the
 * current track (AudioInfo), the course (CourseInfo), its price and purchase state (PayInfo) and
 * the seller (ShopInfo), while "status" carries a code and message. Fields with @JSONField take
 * their value from the named key; unannotated fields in CourseInfo and DataBean have no explicit
 * key, so a reply under the usual keys leaves them at their defaults until code sets them. PayInfo
 * is the only class with behaviour: hadPay reports the purchased flag and isNeedPay derives from
 * the price string whether money is charged. Every constructor and method first lets the static
 * Interceptable $ic handle the call and runs its own body only when none is installed or it
 * declines.
 */
package com.baidu.chengpian.audio.detail.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class AudioEntity implements Serializable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Null when the reply lacks "data", and each nested bean is null when its key is missing, so
    * read audioInfo, courseInfo, payInfo and shopInfo defensively.
    */
   @JSONField(name = "data")
   public DataBean mData;
   @JSONField(name = "status")
   public StatusBean mStatus;

   public static class AudioInfo implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      @JSONField(name = "description")
      public String description;
      /**
       * duration is an int and durationDisplay a separate ready-made string; nothing here keeps
       * the two in step.
       */
      @JSONField(name = "duration")
      public int duration;
      @JSONField(name = "durationDisplay")
      public String durationDisplay;
      @JSONField(name = "freeViewFlag")
      public int freeViewFlag;
      /**
       * index is a String here, while CatalogInfo.index is an int, so the two cannot be compared
       * without parsing.
       */
      @JSONField(name = "index")
      public String index;
      @JSONField(name = "publishDate")
      public String publishDate;
      @JSONField(name = "sourceUrl")
      public String sourceUrl;
      @JSONField(name = "thumbImg")
      public String thumbImg;
      @JSONField(name = "title")
      public String title;

      public AudioInfo() {
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // Bit 1 of the flag means the interceptor has run the constructor body through
            // invokeInitBody with this as thisArg, so the constructor returns; otherwise the empty
            // default body applies.
            if ((flag & 1) != 0) {
               int i = flag & 2;
               context.thisArg = this;
               interceptable.invokeInitBody(65536, context);
               return;
            }
         }
      }
   }

   public static class ShopInfo implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      @JSONField(name = "followCount")
      public int followCount;
      /**
       * goodsCount and score arrive as strings while followCount is an int, so numeric use of the
       * strings needs parsing.
       */
      @JSONField(name = "goodsCount")
      public String goodsCount;
      @JSONField(name = "headPic")
      public String headPic;
      @JSONField(name = "introduction")
      public String introduction;
      @JSONField(name = "isFollowed")
      public boolean isFollowed;
      @JSONField(name = "isOwnShop")
      public boolean isOwnShop;
      @JSONField(name = "logo")
      public String logo;
      @JSONField(name = "score")
      public String score;
      @JSONField(name = "shopId")
      public String shopId;
      @JSONField(name = "shopLevel")
      public String shopLevel;
      @JSONField(name = "shopLevelName")
      public String shopLevelName;
      @JSONField(name = "shopName")
      public String shopName;

      public ShopInfo() {
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
               int i = flag & 2;
               context.thisArg = this;
               interceptable.invokeInitBody(65536, context);
               return;
            }
         }
      }
   }

   public static class PayInfo implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      /**
       * The discount window is kept as two raw strings; nothing in this class parses them or
       * checks them against isSetDiscount.
       */
      @JSONField(name = "discountEndTime")
      public String discountEndTime;
      @JSONField(name = "discountStartTime")
      public String discountStartTime;
      @JSONField(name = "goodsId")
      public String goodsId;
      @JSONField(name = "goodsType")
      public int goodsType;
      @JSONField(name = "isPaid")
      public boolean isPaid;
      @JSONField(name = "isSetDiscount")
      public boolean isSetDiscount;
      /**
       * Prices are strings; of the two, only price is parsed in this class, inside isNeedPay.
       */
      @JSONField(name = "originPrice")
      public String originPrice;
      @JSONField(name = "price")
      public String price;

      public PayInfo() {
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
               int i = flag & 2;
               context.thisArg = this;
               interceptable.invokeInitBody(65536, context);
               return;
            }
         }
      }

      /**
       * Returns the isPaid flag straight from the reply, independent of price, so a free course
       * can report false here; when $ic returns a non-null result, its booleanValue is returned
       * instead.
       */
      public boolean hadPay() {
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048576, this);
            if (invokeV != null) {
               return invokeV.booleanValue;
            }
         }
         return this.isPaid;
      }

      /**
       * Decides whether the course charges money by parsing price as a float: "9.90" gives 9.9 and
       * true, "0" or "0.00" give 0.0 and false, and "-0" parses to -0.0, which compares equal to
       * 0.0F, so it is also false.
       */
      public boolean isNeedPay() {
         boolean z;
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InterceptResult invokeV = interceptable.invokeV(1048577, this);
            if (invokeV != null) {
               return invokeV.booleanValue;
            }
         }
         // A null price makes Float.parseFloat throw NullPointerException and text such as "free"
         // throws NumberFormatException; both are caught, the trace is printed, and the method
         // returns false, treating an unreadable price as no charge.
         try {
            if (Float.parseFloat(this.price) != 0.0F) {
               z = true;
            } else {
               z = false;
            }
            return z;
         } catch (Exception e) {
            e.printStackTrace();
            return false;
         }
      }
   }

   public static class CourseInfo implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      /**
       * Play and purchase totals are ints, but audioCounts is a String here, unlike the int
       * audioCounts of AudioRecEntity.AudioRemInfo.
       */
      @JSONField(name = "allPlayCount")
      public int      allPlayCount;
      @JSONField(name = "allPurchasedCount")
      public int      allPurchasedCount;
      @JSONField(name = "audioCounts")
      public String   audioCounts;
      @JSONField(name = "courseDesc")
      public String   courseDesc;
      @JSONField(name = "courseDetail")
      public String   courseDetail;
      @JSONField(name = "courseFlag")
      public int      courseFlag;
      @JSONField(name = "courseHstrId")
      public String   courseHstrId;
      @JSONField(name = "courseImgUrl")
      public String   courseImgUrl;
      @JSONField(name = "courseStatus")
      public int      courseStatus;
      @JSONField(name = "courseTitle")
      public String   courseTitle;
      public String   mViewFrom;
      @JSONField(name = "isCollected")
      public boolean  isCollected;
      @JSONField(name = "isCreatorSelf")
      public boolean  isCreatorSelf;
      @JSONField(name = "isFreelimit")
      public boolean  isFreelimit;
      /**
       * isVipFree is an int rather than a boolean like isFreelimit, so compare it by value.
       */
      @JSONField(name = "isVipFree")
      public int      isVipFree;

      public CourseInfo() {
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
               int i = flag & 2;
               context.thisArg = this;
               interceptable.invokeInitBody(65536, context);
               return;
            }
         }
      }
   }

   public static class DataBean implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      /**
       * audioCount, mAudioList, mAudioPlayItemList and mCourseId carry no JSON key, so parsing the
       * usual reply leaves them 0 or null until assigned; unlike AudioCatalogEntity.DataBean, this
       * audioCount has no "audioCount" mapping.
       */
      public int audioCount;
      @JSONField(name = "audioInfo")
      public AudioInfo audioInfo;
      @JSONField(name = "courseInfo")
      public CourseInfo courseInfo;
      public List<CatalogInfo>    mAudioList;
      public List<DetailShowItem> mAudioPlayItemList;
      public String               mCourseId;
      @JSONField(name = "payInfo")
      public PayInfo payInfo;
      @JSONField(name = "shopInfo")
      public ShopInfo shopInfo;

      public DataBean() {
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
               int i = flag & 2;
               context.thisArg = this;
               interceptable.invokeInitBody(65536, context);
               return;
            }
         }
      }
   }

   public static class StatusBean implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      @JSONField(name = "code")
      public int mCode;
      @JSONField(name = "msg")
      public String mMsg;

      public StatusBean() {
         Interceptable interceptable = $ic;
         if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
               int i = flag & 2;
               context.thisArg = this;
               interceptable.invokeInitBody(65536, context);
               return;
            }
         }
      }
   }

   /**
    * Same interception pattern as the nested beans: if $ic sets bit 1 of context.flag,
    * invokeInitBody runs with this bound and the empty body is skipped.
    */
   public AudioEntity() {
      Interceptable interceptable = $ic;
      if (interceptable != null) {
         InitContext context = TitanRuntime.newInitContext();
         interceptable.invokeUnInit(65536, context);
         int flag = context.flag;
         if ((flag & 1) != 0) {
            int i = flag & 2;
            context.thisArg = this;
            interceptable.invokeInitBody(65536, context);
            return;
         }
      }
   }
}
