/*
 * Models a dialog response: a status entity plus a list of DataEntity items, each describing one
 * popup with its title, contents, buttons, display limits and optional nested payloads such as a
 * voucher, expired VIP data, gift lists, a renewal offer, finish-gift images and an audio list.
 * Unannotated fields are matched by their own names, while annotated ones take hyphenated or
 * snake_case keys such as "pop-number" or "expire_time". DataEntity is the only class with a
 * method: toJSSONObject copies six of its fields into an org.json JSONObject. Like every
 * constructor here, that method first lets a static Titan Interceptable supply the result. Several
 * fields, such as lastPopTime, mFlagForGift, giftChecked and isSelect, have no JSONField name, and
 * their comments describe them as display or selection state.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 弹框数据
 */

public class CommonDialogEntity implements Serializable {
    /**
     * Static and shared by every instance; while null, construction just leaves Java defaults.
     */
    public static Interceptable $ic;
    public static final long serialVersionUID = 2000612228675247671L;
    public transient FieldHolder $fh;
    /**
     * Has no annotation, so it is matched by the name "status"; it is null when that key is
     * missing.
     */
    public StatusEntity status;
    /**
     * Each element is one popup entry; the list is null rather than empty when "data" is missing.
     */
    public List<DataEntity> data;

    public CommonDialogEntity() {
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

    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -1131750671742009088L;
        public transient FieldHolder $fh;
        /**
         * An int, so a missing code reads as 0. The msg below is a String here, unlike the Object
         * msg in CarouselModel.
         */
        public int code;
        public String msg;

        public StatusEntity() {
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

    public static class DataEntity implements Serializable{
        public static Interceptable $ic;
        public static final long serialVersionUID = 3406865638225921504L;
        public transient FieldHolder $fh;
        public String id;
        public String title;
        public String type;
        public String day;
        @JSONField(name = "desc")
        public String desc;
        /**
         * A Boolean wrapper, so open is null when its key is absent, and unboxing it into a
         * boolean then throws NullPointerException.
         */
        public Boolean open;
        /**
         * The content and button lists are matched by field name and may be null; check them
         * before iterating.
         */
        public List<ContentsEntity> contents;
        public List<ButtonsEntity> buttons;

        /**
         * The key "end-time" contains a hyphen and cannot be a Java name, so only the annotation
         * links it to this field; the value stays a raw string.
         */
        @JSONField(name ="end-time")
        public String  endTime;
        //弹框显示控制
        @JSONField(name = "pop-number")
        public int popnumber;//弹框最多显示次数
        @JSONField(name = "pop-interval")
        public int popinterval;//弹框显示间隔时间(秒)
        /**
         * Has no annotation, so toJSSONObject writes it under the camel-case key "lastPopTime",
         * while its neighbours use hyphenated or snake_case keys.
         */
        public long lastPopTime;//上次弹框显示时间
        /**
         * A long read from "expire_time"; the unit is not fixed by this class.
         */
        @JSONField(name = "expire_time" )
        public long expiretime;

        @JSONField(name = "audioList")
        public List<AudioListBean> audioList;

        /**
         * The key "is-continue" is hyphenated, so it also depends on the annotation to bind.
         */
        @JSONField(name = "is-continue")
        public boolean iscontinue;
        @JSONField(name = "query")
        public String query;

        /**
         * An int from "getGiftDay" that defaults to 0; it is separate from the string field day
         * above.
         */
        @JSONField(name = "getGiftDay")
        public int  getGiftDay;
        @JSONField(name ="finishGift")
        public FinishGiftEntity finishGift;
        @JSONField(name = "renew")
        public RenewEntity renewEntity;

        @JSONField(name = "length_of_day")
        public int lengthOfDay;
        @JSONField(name = "wkbean")
        public int wkbean;
        @JSONField(name = "today_send_num")
        public int todaySendNum;
        /**
         * remainTime and currentTime are longs that default to 0 when their keys are absent.
         */
        @JSONField(name = "remain_time")
        public long remainTime;
        @JSONField(name = "jump_type")
        public int jumpType;
        @JSONField(name = "current_time")
        public long currentTime;//当前时间
        /**
         * Nested beans such as voucher, mExpireVip, finishGift and renewEntity stay null when
         * their keys are missing, so every access needs a null check.
         */
        @JSONField(name = "voucher")
        public VoucherEntity voucher;
        @JSONField(name = "perfectTask")
        public boolean perfectTask;
        @JSONField(name = "vip_expire_data")
        public ExpireVipEntity mExpireVip;//过期vip信息
        /**
         * Each element is a GiftListBean, which is declared on the outer class, not inside
         * DataEntity.
         */
        @JSONField(name = "gift_list")
        public List<GiftListBean> giftList;
        @JSONField(name = "channel_key")
        public String channelKey;//渠道标志
        /**
         * Neither this flag nor isShowNewGift has an annotation; only the constructor gives them
         * starting values.
         */
        public boolean mFlagForGift;
        public boolean isShowNewGift;

        public DataEntity() {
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
            // Runs only when the interceptor did not take over. A normally built DataEntity starts
            // with mFlagForGift true, but if the interceptor ran the body these lines are skipped
            // and the flag stays at the Java default of false.
            mFlagForGift = true;
            isShowNewGift = false;
        }

        // 弹框显示控制数据转为 JSON
        public JSONObject toJSSONObject() {
            // Either returns the interceptor's result as is or builds a new JSONObject holding six
            // fields; nothing on this object is changed.
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                // If the interceptor returns null, the method falls through and builds the object
                // locally. A non-null result's objValue is cast to JSONObject, so it must hold
                // one.
                InterceptResult result = interceptable.invokeV(1048576, this);
                if (result != null) {
                    return (JSONObject) result.objValue;
                }
            }
            // Example: id "d1", popnumber 3, popinterval 600, lastPopTime 1000, expiretime 2000
            // and type "t" give
            // {"id":"d1","pop-number":3,"pop-interval":600,"lastPopTime":1000,"expire_time":2000,"type":"t"}.
            JSONObject object = new JSONObject();
            try {
                // org.json's put removes the key when the value is null, so a null id or type
                // leaves that key out instead of storing null.
                object.put("id", id);
                // These keys match the JSONField names on popnumber, popinterval and expiretime,
                // so the output uses the same names as the input for them.
                object.put("pop-number", popnumber);
                object.put("pop-interval", popinterval);
                object.put("lastPopTime", lastPopTime);
                object.put("expire_time", expiretime);
                object.put("type", type);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // Each call returns a new object, so later field changes are not reflected in an
            // object already returned.
            return object;
        }

        /**
         * All four fields are unannotated and matched by their own names.
         */
        public static class ButtonsEntity implements Serializable{
            public static Interceptable $ic;
            public static final long serialVersionUID = -1113575748008438045L;
            public transient FieldHolder $fh;
            public String key;
            public String name;
            public String cmd;
            public String type;

            public ButtonsEntity() {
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
         * Same shape as ButtonsEntity, but with content in place of name.
         */
        public static class ContentsEntity implements Serializable{
            public static Interceptable $ic;
            public static final long serialVersionUID = 6472603640002459190L;
            public transient FieldHolder $fh;
            public String key;
            public String content;
            public String cmd;
            public String type;

            public ContentsEntity() {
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
         * start_time and end_time are longs here, unlike the string times in CarouselModel's
         * BannerItem, while price stays a String.
         */
        public static class VoucherEntity implements Serializable{
            public static Interceptable $ic;
            public static final long serialVersionUID = 7522249177404863645L;
            public transient FieldHolder $fh;
            @JSONField(name = "voucher_name")
            public String voucherName;//优惠券名字
            @JSONField(name = "start_time")
            public long startTime;
            @JSONField(name = "voucher_type")
            public String voucherType;//优惠券类型
            @JSONField(name = "end_time")
            public long endTime;//过期时间
            @JSONField(name = "price")
            public String price;
            @JSONField(name = "voucher_info")
            public String voucherInfo;
            @JSONField(name = "source_type")
            public String sourceType;//优惠券来源

            public VoucherEntity() {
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
         * Two long time values and an int count, all 0 when absent; isExpireVip is false when its
         * key is missing.
         */
        public static class ExpireVipEntity implements Serializable {
            public static Interceptable $ic;
            public static final long serialVersionUID = 1711814143195798716L;
            public transient FieldHolder $fh;
            @JSONField(name = "is_expire_vip")
            public boolean isExpireVip;
            @JSONField(name = "limit_remain_time")
            public long limitTime;
            @JSONField(name = "download_ticket_num")
            public int ticketNum;//下载券个数
            @JSONField(name = "expire_limit_time")
            public long expireLimitTime;

            public ExpireVipEntity() {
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

    /**
     * Declares no serialVersionUID, so Java computes one from the class structure, and any change
     * to its members alters it and breaks loading of previously serialized instances. The same
     * holds for DocsBean, RenewEntity, FinishGiftEntity and AudioListBean.
     */
    public static class GiftListBean implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "img")
        public String img;
        @JSONField(name = "gift_id")
        public String gift_id;
        /**
         * is_flow is read as an int, not a boolean, so checks must compare numbers.
         */
        @JSONField(name = "is_flow")
        public int isFlow;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "study_num")
        public int studyNum;
        @JSONField(name = "total")
        public int total;

        /**
         * Nested DocsBean entries, null when "docs" is absent.
         */
        @JSONField(name = "docs")
        public List<DocsBean> docs;

        public boolean giftChecked;//选择礼物的状态

        public GiftListBean() {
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
            // Runs only on the non-intercepted path and sets the same false value as the Java
            // default.
            giftChecked = false;
        }

        public static class DocsBean implements Serializable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            @JSONField(name = "doc_id")
            public String docId;
            @JSONField(name = "title")
            public String title;
            /**
             * An int that is 0 when main_status is absent.
             */
            @JSONField(name = "main_status")
            public int mainStatus;

            public DocsBean() {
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

    public static class RenewEntity implements Serializable{
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "headimg")
        public String headimg;
        @JSONField(name = "vipEndTime")
        public String vipEndTime;
        @JSONField(name = "logoName")
        public String logoName;
        @JSONField(name = "goodsName")
        public String goodsName;
        /**
         * The prices are strings, while day, isVip, goodsId and voucherId are ints that default to
         * 0.
         */
        @JSONField(name = "price")
        public String price;
        @JSONField(name = "confirmPrice")
        public String confirmPrice;
        @JSONField(name = "day")
        public int day;
        @JSONField(name = "isVip")
        public int isVip;
        @JSONField(name = "goodsId")
        public int goodsId;
        @JSONField(name = "voucherId")
        public int voucherId;

        public RenewEntity() {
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

    public static class FinishGiftEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name ="imgUrl")
        public String imgUrl;
        @JSONField(name="smallImgUrl")
        public String smallImgUrl;
        @JSONField(name="smallImgTitle")
        public String smallImgTitle;
        @JSONField(name="getImgUrl")
        public String getImgUrl;
        @JSONField(name="finishImgUrl")
        public String finishImgUrl;
        @JSONField(name="bigImgUrl")
        public String bigImgUrl;
        /**
         * Unannotated, so any mapping would use the key "isSelect"; otherwise it stays false.
         */
        public boolean isSelect;

        public FinishGiftEntity() {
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

    public static class AudioListBean implements Serializable{
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "router")
        public String router;
        @JSONField(name = "title")
        public String title;
        @JSONField(name = "desc")
        public String desc;
        @JSONField(name = "type")
        public String type;
        @JSONField(name = "audioHstrId")
        public String audioHstrId;
        @JSONField(name = "allPlayCount")
        public int allPlayCount;//播放次数
        /**
         * Both prices are ints and both are 0 when missing, so 0 does not show whether a price was
         * sent.
         */
        @JSONField(name = "naOriPrice")
        public int naOriPrice;//原价
        @JSONField(name = "naCurrentPrice")
        public int naCurrentPrice;//现价
        @JSONField(name = "thumbImg")
        public String thumbImg;//缩略图
        @JSONField(name = "audioCounts")
        public int audioCounts;
        /**
         * A plain boolean with no annotation, false until something sets it.
         */
        public boolean isSelect;//是否选中

        public AudioListBean() {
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
