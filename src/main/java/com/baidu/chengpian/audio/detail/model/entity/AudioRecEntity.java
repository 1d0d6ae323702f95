/*
 * Models the JSON reply for a list of recommended audio courses: "data" holds a DataBean whose
 * audioList is a list of AudioRemInfo summaries, and "status" holds a code and message. Each
 * summary carries a title, cover image, pricing strings, a view count and a flag, all copied from
 * their named JSON keys. The classes store data only; each constructor hands over to the static
 * Interceptable $ic when one is set and the flag it returns has bit 1 set.
 */
package com.baidu.chengpian.audio.detail.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class AudioRecEntity implements Serializable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   @JSONField(name = "data")
   public DataBean mData;
   @JSONField(name = "status")
   public StatusBean mStatus;

   public static class AudioRemInfo implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      /**
       * audioCounts is an int here, whereas CourseInfo in AudioEntity keeps the same key as a
       * String, so the two are not interchangeable.
       */
      @JSONField(name = "audioCounts")
      public int audioCounts;
      @JSONField(name = "courseHstrId")
      public  String  courseHstrId;
      @JSONField(name = "courseImgUrl")
      public  String  courseImgUrl;
      @JSONField(name = "courseTitle")
      public  String  courseTitle;
      /**
       * flag is a raw String from the reply and is not interpreted in this class.
       */
      @JSONField(name = "flag")
      public  String  flag;
      @JSONField(name = "isSetDiscount")
      public  boolean isSetDiscount;
      /**
       * Both prices stay strings; unlike AudioEntity.PayInfo there is no isNeedPay here, so a
       * caller must parse price itself and handle null or non-numeric text.
       */
      @JSONField(name = "originPrice")
      public  String  originPrice;
      @JSONField(name = "price")
      public  String  price;
      /**
       * viewCount is a String, not a number, so sorting or summing needs parsing first.
       */
      @JSONField(name = "viewCount")
      public  String  viewCount;

      public AudioRemInfo() {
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
       * Null when the "audioList" key is missing and empty when the reply sends an empty array;
       * check both before indexing.
       */
      @JSONField(name = "audioList")
      public List<AudioRemInfo> audioList;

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
      public  int    mCode;
      /**
       * code and msg default to 0 and null when the reply omits them; this class does not
       * interpret the code.
       */
      @JSONField(name = "msg")
      public  String mMsg;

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

   public AudioRecEntity() {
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
