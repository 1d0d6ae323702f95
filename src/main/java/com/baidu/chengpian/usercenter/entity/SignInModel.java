/*
 * Models a sign-in response that fastjson fills by matching each @JSONField name to a public
 * field. It nests a status block (code and message) and a data block with streak counts, ticket
 * prizes, an optional vcode challenge, a gift bean and a free-form spam_data map. Every class here
 * uses the same pattern: a static Interceptable $ic that, when set, can take over constructors and
 * toString, and a transient FieldHolder $fh. With $ic null, construction leaves every field at its
 * Java default until the parser sets it, and toString builds its text straight from the fields.
 */
package com.baidu.chengpian.usercenter.entity;

import android.graphics.Bitmap;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.InterceptResult;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.Map;

/**
 * Top-level wrapper whose two parts stay null when the JSON lacks the "data" or "status" key, so
 * readers of nested values need a null check at each level.
 */
public class SignInModel implements Serializable {
    /**
     * One static per class, shared by every instance; when it is null, every hook check in this
     * class falls through to the plain code path.
     */
    public static Interceptable $ic;
    /**
     * Marked transient, so Java serialization leaves it out and a deserialized object carries no
     * holder.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "data")
    public DataEntity mData;
    @JSONField(name = "status")
    public StatusEntity mStatus;

    public SignInModel() {
        // Titan hotfix hook: a loaded patch may take over construction
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            // A fresh context receives the flag that invokeUnInit sets. The early-return branch
            // runs only when its lowest bit is set; otherwise the constructor ends with all fields
            // at defaults.
            InitContext context = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            if ((flag & 1) != 0) {
                int i = flag & 2;
                // thisArg has to be bound before invokeInitBody so the replacement body acts on
                // this instance rather than on nothing.
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    /**
     * mCode is a primitive int, so a response without "code" reads as 0 and cannot be told apart
     * from an explicit 0; mMsg stays null in that case.
     */
    public static class StatusEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public String mMsg;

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

    /**
     * Payload of the sign-in result; int fields read as 0 and object or string fields as null
     * whenever their key is missing from the JSON.
     */
    public static class DataEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "bean")
        public GiftBean giftBean;
        /**
         * The current streak and the expected streak come from separate keys; nothing in this
         * class relates or checks one against the other.
         */
        @JSONField(name = "continuous_signin_days")
        public int mContinuousSigninDays;
        @JSONField(name = "dialog_body")
        public String mDialogBody;
        @JSONField(name = "errstr")
        public String mErrstr;
        @JSONField(name = "expect_signin_days")
        public int mExpectSigninDays;
        @JSONField(name = "expect_ticket_prize")
        public int mExpectTicketPrize;
        /**
         * Kept as the raw int from the server; this class assigns no meaning to particular values.
         */
        @JSONField(name = "signin_status")
        public int mSigninStatus;
        @JSONField(name = "today_ticket_prize")
        public int mTodayTicketPrize;
        /**
         * Null when the response has no "vcode" object; toString then prints mVcode=null.
         */
        @JSONField(name = "vcode")
        public VcodeEntity mVcode;
        /**
         * Values keep whatever types fastjson produced for the JSON (nested objects, arrays,
         * numbers, strings); this map is left out of toString.
         */
        @JSONField(name = "spam_data")
        public Map<String, Object> spamData;

        /**
         * Challenge details that come with a sign-in result; both strings are null when their keys
         * are absent.
         */
        public static class VcodeEntity implements Serializable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            @JSONField(name = "imgurl")
            public String mImgurl;
            @JSONField(name = "vcode_str")
            public String mVcodeStr;

            public VcodeEntity() {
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

            @Override
            public String toString() {
                InterceptResult invokeV;
                Interceptable interceptable = $ic;
                // The patched result is used only when $ic is set and invokeV returns non-null;
                // otherwise the text is built here. For example, mVcodeStr "x" with mImgurl null
                // gives VcodeEntity{mVcodeStr='x', mImgurl='null'}, because string concatenation
                // renders null as the text null.
                if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
                    return "VcodeEntity{mVcodeStr='" + this.mVcodeStr + "', mImgurl='" + this.mImgurl + "'}";
                }
                return (String) invokeV.objValue;
            }
        }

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
        }

        @Override
        public String toString() {
            InterceptResult invokeV;
            Interceptable interceptable = $ic;
            // mVcode and giftBean are rendered through their own toString methods, so hooks on
            // those classes change this text too. For example, a null giftBean appears as
            // giftBean=null.
            if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
                return "DataEntity{mErrstr='" + this.mErrstr + "', mDialogBody='" + this.mDialogBody + "', mContinuousSigninDays=" + this.mContinuousSigninDays + ", mExpectSigninDays=" + this.mExpectSigninDays + ", mExpectTicketPrize=" + this.mExpectTicketPrize + ", mTodayTicketPrize=" + this.mTodayTicketPrize + ", mVcode=" + this.mVcode + ", mSigninStatus=" + this.mSigninStatus + ", giftBean=" + this.giftBean + '}';
            }
            return (String) invokeV.objValue;
        }

        /**
         * Gift-related part of the sign-in data; it mixes snake_case keys with camelCase ones such
         * as nearGiftDays and popWindow, and each annotation name must match the JSON key exactly.
         */
        public static class GiftBean implements Serializable {
            public static Interceptable $ic;
            public transient FieldHolder $fh;
            @JSONField(name = "day_packet_status")
            public int dayPacketStatus;
            @JSONField(name = "gift_pack")
            public GiftPack giftPack;
            @JSONField(name = "gift_pack_status")
            public int giftPackStatus;
            @JSONField(name = "nearGiftDays")
            public int nearGiftDays;
            @JSONField(name = "nearGiftMsg")
            public String nearGiftMsg;
            @JSONField(name = "popWindow")
            public PopWindow popWindow;
            /**
             * The Java field is named tag, but its JSON key is bean_tag; renaming the field leaves
             * the binding unchanged while the annotation stays.
             */
            @JSONField(name = "bean_tag")
            public String tag;

            public static class GiftPack implements Serializable {
                public static Interceptable $ic;
                public transient FieldHolder $fh;
                public Bitmap bUrl3;
                public Bitmap bUrl6;
                @JSONField(name = "icon_url_3")
                public String iconUrl3;
                @JSONField(name = "icon_url_6")
                public String iconUrl6;

                public GiftPack() {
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

                @Override
                public String toString() {
                    InterceptResult invokeV;
                    Interceptable interceptable = $ic;
                    // The prefix is lowercase giftPack, unlike the class name. For example,
                    // iconUrl3 "a" and iconUrl6 null yield giftPack{iconUrl3='a',
                    // iconUrl6='null'}.
                    if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
                        return "giftPack{iconUrl3='" + this.iconUrl3 + "', iconUrl6='" + this.iconUrl6 + "'}";
                    }
                    return (String) invokeV.objValue;
                }
            }

            /**
             * Has no toString of its own, and GiftBean's toString does not print it, so its
             * contents never appear in the log text built here.
             */
            public static class PopWindow implements Serializable {
                public static Interceptable $ic;
                public transient FieldHolder $fh;
                @JSONField(name = "giftMsg")
                public String giftMsg;
                @JSONField(name = "iconUrl")
                public String iconUrl;
                @JSONField(name = "msg")
                public String msg;

                public PopWindow() {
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

            public GiftBean() {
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

            @Override
            public String toString() {
                InterceptResult invokeV;
                Interceptable interceptable = $ic;
                if (interceptable == null || (invokeV = interceptable.invokeV(1048576, this)) == null) {
                    // Prints only dayPacketStatus, giftPackStatus, tag and giftPack; nearGiftDays,
                    // nearGiftMsg and popWindow are omitted, so they have to be read directly when
                    // debugging.
                    return "GiftBean{dayPacketStatus=" + this.dayPacketStatus + ", giftPackStatus=" + this.giftPackStatus + ", tag='" + this.tag + "', giftPack=" + this.giftPack + '}';
                }
                return (String) invokeV.objValue;
            }
        }
    }
}
