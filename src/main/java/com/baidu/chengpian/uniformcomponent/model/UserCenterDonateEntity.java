/*
 * Describes a user-center donation response as a tree of Serializable beans that fastjson fills by
 * the @JSONField key names. A top-level object holds a data section and a status section. The data
 * section holds donation figures, a donation project and a share project. Every class here carries
 * a static Interceptable $ic and a transient FieldHolder $fh, and each constructor checks $ic
 * before doing anything. Apart from that check the beans hold no logic, so every value comes
 * straight from the parsed JSON or stays at its Java default.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

public class UserCenterDonateEntity implements Serializable {
    public static Interceptable $ic;
    /**
     * Filled from the JSON key "data"; no constructor sets it, so it stays null when the key is
     * missing and callers must check it before reaching donate, project or shareproject.
     */
    @JSONField(name = "data")
    public DataBean data;
    /**
     * Transient, so Java serialization skips it and it comes back null after deserialization.
     */
    public transient FieldHolder $fh;
    @JSONField(name = "status")
    public StatusBean status;

    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        @JSONField(name = "donate")
        public DonateEntity donate;
        public transient FieldHolder $fh;
        @JSONField(name = "project")
        public DonateProjectEntity project;
        @JSONField(name = "shareproject")
        public ShareProjectEntity shareproject;

        /**
         * When $ic is null the constructor returns at once and leaves every field at its default.
         * Otherwise it passes a new InitContext to invokeUnInit. Only if bit 1 of the returned
         * flag is set does it store this as thisArg and call invokeInitBody; the other
         * constructors in this file follow the same steps.
         */
        public DataBean() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    public static class DonateEntity implements Serializable {
        public static Interceptable $ic;
        /**
         * Primitive ints, so a missing key reads as 0 and looks the same as a real zero amount or
         * count.
         */
        @JSONField(name = "amount")
        public int amount;
        public transient FieldHolder $fh;
        @JSONField(name = "uamount")
        public int uamount;
        @JSONField(name = "unum")
        public int unum;
        @JSONField(name = "vnum")
        public int vnum;

        public DonateEntity() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    public static class DonateProjectEntity implements Serializable {
        public static Interceptable $ic;
        /**
         * A list of strings from the JSON array; it is null when the key is missing and may also
         * be empty, so check both before indexing.
         */
        @JSONField(name = "backgroundImgs")
        public List<String> backgroundImgs;
        @JSONField(name = "buttonUrl")
        public String buttonUrl;
        @JSONField(name = "cardUrl")
        public String cardUrl;
        /**
         * Both are ints that default to 0 when missing, so a goal of 0 can mean either an absent
         * key or a value sent as zero.
         */
        @JSONField(name = "donateBean")
        public int donateBean;
        @JSONField(name = "donateGoal")
        public int donateGoal;
        public transient FieldHolder $fh;
        @JSONField(name = "mainImgs")
        public List<String> mainImgs;
        @JSONField(name = "projectId")
        public int projectId;
        @JSONField(name = "projectName")
        public String projectName;
        @JSONField(name = "projectText")
        public String projectText;

        public DonateProjectEntity() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    public static class ShareProjectEntity implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "jumpurl")
        public String jumpurl;
        @JSONField(name = "picture")
        public String picture;

        public ShareProjectEntity() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    public static class StatusBean implements Serializable {
        public static Interceptable $ic;
        /**
         * Boxed Integer, so a missing code stays null, and unboxing it into an int throws
         * NullPointerException; VipExpCardEntity's StatusEntity uses a primitive int, which
         * defaults to 0 instead.
         */
        @JSONField(name = "code")
        public Integer code;
        public transient FieldHolder $fh;
        @JSONField(name = "msg")
        public String msg;

        public StatusBean() {
            Interceptable interceptable = $ic;
            if (interceptable == null) {
                return;
            }
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            if ((newInitContext.flag & 1) == 0) {
                return;
            }
            int i = newInitContext.flag & 2;
            newInitContext.thisArg = this;
            interceptable.invokeInitBody(65536, newInitContext);
        }
    }

    /**
     * Runs the same $ic check as the nested beans; with $ic null it returns with data and status
     * still null until the parser fills them.
     */
    public UserCenterDonateEntity() {
        Interceptable interceptable = $ic;
        if (interceptable == null) {
            return;
        }
        InitContext newInitContext = TitanRuntime.newInitContext();
        interceptable.invokeUnInit(65536, newInitContext);
        if ((newInitContext.flag & 1) == 0) {
            return;
        }
        int i = newInitContext.flag & 2;
        newInitContext.thisArg = this;
        interceptable.invokeInitBody(65536, newInitContext);
    }
}
