/*
 * Models the JSON reply for an audio course catalog: fastjson fills mData and mStatus from the
 * top-level "data" and "status" keys, and DataBean holds a track count plus a list of CatalogInfo
 * entries. The classes only store fields and hold no logic of their own. Each constructor follows
 * one pattern: when the static Interceptable $ic is set, it is asked first through an InitContext,
 * and if the returned flag has bit 1 set, the interceptor runs the constructor body and the
 * constructor returns at once. $fh is transient, so Java serialization skips it while the mapped
 * fields are written.
 */
package com.baidu.chengpian.audio.detail.model.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class AudioCatalogEntity implements Serializable {
   public static Interceptable $ic;
   public transient FieldHolder $fh;
   /**
    * Stays null when the reply has no "data" key, so check it before reading audioCount or
    * audioList.
    */
   @JSONField(name = "data")
   public DataBean mData;
   @JSONField(name = "status")
   public StatusBean mStatus;

   public static class StatusBean implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      /**
       * code and msg keep their Java defaults, 0 and null, when the reply omits them; nothing here
       * interprets the code.
       */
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

   public static class DataBean implements Serializable {
      public static Interceptable $ic;
      public transient FieldHolder $fh;
      /**
       * audioCount is read as its own number from the reply; nothing in this class ties it to the
       * size of audioList.
       */
      @JSONField(name = "audioCount")
      public int      audioCount;
      @JSONField(name = "audioList")
      public List<CatalogInfo> audioList;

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

   public AudioCatalogEntity() {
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
