/*
 * Models a user-center response that fastjson fills from JSON. A status bean carries the code and
 * message. A data bean carries a reading history list, five folder summaries (collection,
 * downloads, notes, packs, views), a card title and a toast message. Every class shares the hook
 * pattern: a static $ic checked in the constructor and a transient $fh, with fields left at
 * defaults for the parser. Several boolean flags have no @JSONField name and start as false.
 */
package com.baidu.chengpian.usercenter.entity;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class UserCenterDataLibEnterEntity implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataBean data;
    @JSONField(name = "status")
    public StatusBean status;

    public UserCenterDataLibEnterEntity() {
        // Titan hotfix hook: a loaded patch may take over construction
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
     * code is a boxed Integer, so a response without "code" leaves it null; check for null or
     * compare with equals before unboxing it.
     */
    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public Integer code;
        @JSONField(name = "msg")
        public String msg;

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
         * The JSON key myReading binds to browseHistories; the list is null when the key is absent
         * and holds one BrowseHistoryBean per entry.
         */
        @JSONField(name = "myReading")
        public List<BrowseHistoryBean> browseHistories;
        @JSONField(name = "cardTitle")
        public String cardTitle;
        /**
         * The five folder fields all share MyFolderDetailBean; note that the singular key
         * myCollection binds to the plural field myCollections.
         */
        @JSONField(name = "myCollection")
        public MyFolderDetailBean myCollections;
        @JSONField(name = "myDownloads")
        public MyFolderDetailBean myDownloads;
        @JSONField(name = "myNotes")
        public MyFolderDetailBean myNotes;
        @JSONField(name = "myPacks")
        public MyFolderDetailBean myPacks;
        @JSONField(name = "myViews")
        public MyFolderDetailBean myViews;
        @JSONField(name = "toastMsg")
        public String toastMsg;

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

    /**
     * One folder summary; docNum is kept as a String exactly as the server sent it, so numeric use
     * needs a parse.
     */
    public static class MyFolderDetailBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "actType")
        public String actType;
        @JSONField(name = "docNum")
        public String docNum;
        /**
         * Has no JSON key annotation and defaults to false.
         */
        public boolean isOffline;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        /**
         * Field initializers run before the constructor body, so this is false even when the hook
         * takes over construction.
         */
        public boolean isPackage = false;
        @JSONField(name = "title")
        public String title;

        public MyFolderDetailBean() {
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

    public static class BrowseHistoryBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "actType")
        public String actType;
        @JSONField(name = "docId")
        public String docId;
        @JSONField(name = "docTitle")
        public String docTitle;
        @JSONField(name = "docType")
        public String docType;
        @JSONField(name = "from")
        public String from;
        /**
         * Not bound to any annotated key; starts false on each new instance.
         */
        public boolean hasStatistics;
        /**
         * An int from the JSON rather than a boolean; it reads 0 when the key is missing.
         */
        @JSONField(name = "isNotView")
        public int isNotView;
        public boolean isOffline;
        @JSONField(name = "jumpUrl")
        public String jumpUrl;
        /**
         * Kept as the raw server string; nothing in this class parses it into a time.
         */
        @JSONField(name = "lastTime")
        public String lastTime;

        public BrowseHistoryBean() {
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
}
