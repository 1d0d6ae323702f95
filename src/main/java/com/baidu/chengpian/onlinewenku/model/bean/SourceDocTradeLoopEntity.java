/*
 * Maps a JSON reply whose "data" object carries a count and a list of entries, and whose "status"
 * object carries a code. SourceDocTradeLoopEntity holds a DocTradeData and a StatusBean;
 * DocTradeData holds mBuyCount and a list of BuyListItem, each with avatar, minutes and nickname
 * strings. Unlike the other beans, three of the four classes here fix serialVersionUID. Each
 * constructor consults its class's Titan $ic hook before anything else.
 */
package com.baidu.chengpian.onlinewenku.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class SourceDocTradeLoopEntity implements Serializable {
    public static Interceptable $ic;
    /**
     * Changing this value makes previously serialized SourceDocTradeLoopEntity objects fail to
     * deserialize with an InvalidClassException.
     */
    public static final long serialVersionUID = -1407294976967544365L;
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DocTradeData mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public static class BuyListItem implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -3061384000467448246L;
        public transient FieldHolder $fh;
        @JSONField(name = "avatar")
        public String avatar;
        /**
         * Stored as a String, so any arithmetic on it needs parsing by the caller.
         */
        @JSONField(name = "minutes")
        public String minutes;
        @JSONField(name = "nickname")
        public String nickname;

        public BuyListItem() {
            // Titan hotfix interception hook
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static class DocTradeData implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -4608192701357202926L;
        public transient FieldHolder $fh;
        /**
         * Read separately from "buyList"; nothing here ties it to the list's size, so the two can
         * disagree.
         */
        @JSONField(name = "buyCount")
        public int mBuyCount;
        /**
         * Each element of the JSON array becomes a BuyListItem; a missing "buyList" key leaves the
         * field null rather than an empty list.
         */
        @JSONField(name = "buyList")
        public List<BuyListItem> mBuyList;

        public DocTradeData() {
            // Titan hotfix interception hook
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * No serialVersionUID is declared here, so the JVM derives one from the class shape and any
     * change to its fields alters it.
     */
    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Only the code is mapped; any other key in the status object, such as a "msg", is not
         * kept.
         */
        @JSONField(name = "code")
        public int mCode;

        public StatusBean() {
            // Titan hotfix interception hook
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                // Bit 0 of flag hands construction to invokeInitBody with thisArg set to this
                // object, and the constructor returns.
                if ((flag & 1) != 0) {
                    int i = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public SourceDocTradeLoopEntity() {
        // Titan hotfix interception hook
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            // Same take-over rule as the nested beans; without an interceptor, mData and mStatus
            // start null until JSON fills them.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }
}
