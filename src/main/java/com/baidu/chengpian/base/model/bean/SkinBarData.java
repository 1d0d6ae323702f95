/*
 * Holds skin and operation data read from a JSON object whose skin_list array becomes mList, with
 * each element an ItemData. An ItemData carries device and app version strings, the AppSkin
 * navigation colors and times, a sign-in image, and the AppOpData and SearchOpData operation
 * entries; AppSkin in turn holds a DataLibTopImage. Fields without @JSONField bind to a key equal
 * to their Java name, and annotated ones bind to the key they name. Every class checks a static
 * Interceptable hook in its constructor before default construction.
 */
package com.baidu.chengpian.base.model.bean;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.List;

/**
 * None of these classes declares a serialVersionUID, so Java serialization computes one from each
 * class's structure, and any field change alters it.
 */
public class SkinBarData implements Serializable {
    public static Interceptable $ic;
    public transient FieldHolder $fh;

    /**
     * Null when skin_list is absent; an empty array gives an empty list.
     */
    @JSONField(name = "skin_list")
    public List<ItemData> mList;


    public SkinBarData() {
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext newInitContext = TitanRuntime.newInitContext();
            interceptable.invokeUnInit(65536, newInitContext);
            int flag = newInitContext.flag;
            if ((flag & 1) != 0) {
                int maskedFlag = flag & 2;
                newInitContext.thisArg = this;
                interceptable.invokeInitBody(65536, newInitContext);
                return;
            }
        }
    }

    /**
     * One entry of skin_list; device and app_ver are plain strings.
     */
    public static class ItemData implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        @JSONField(name = "device")
        public String device;
        @JSONField(name = "app_ver")
        public String app_ver;
        /**
         * The field name lacks the _7025 suffix of its key, so only the annotation decides which
         * skin payload is read.
         */
        @JSONField(name = "app_skin_data_7025")
        public AppSkin app_skin_data;

        /**
         * 首页签到图片
         */
        @JSONField(name = "wk_main_signin_img")
        public String mWkMainSigninImg;

        /**
         * Not annotated, so these bind to the keys app_op_data and search_op_data exactly as
         * spelled.
         */
        public AppOpData app_op_data;
        public SearchOpData search_op_data;

        /**
         * Same interception steps as SkinBarData's constructor.
         */
        public ItemData() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * Search operation settings; the boolean search_switch reads false when its key is missing,
     * while every String field reads null.
     */
    public static class SearchOpData implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * Start and end times are strings; checking them against the current time, and their
         * format, are left to callers.
         */
        public String search_bg;
        public String search_start_time;
        public String search_end_time;
        /**
         * true = 开，false = 关
         */
        public boolean search_switch;

        /**
         * The operation_* fields describe one entry: image, router, url, title and subtitle.
         */
        public String operation_image;
        public String operation_router;
        public String operation_url;
        public String operation_title;
        public String operation_sub_title;

        public SearchOpData() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * Home operation view settings, with both a String home switch bound by annotation and a
     * boolean switch bound by name.
     */
    public static class AppOpData implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String operation_view_img;
        public String operation_view_start_time;
        public String operation_view_end_time;
        public String operation_view_router;
        /**
         * A version list or range kept as a single string; splitting or matching it is up to the
         * caller.
         */
        public String operation_view_versions;
        /**
         * 首页运营位开关
         */
        @JSONField(name = "operation_view_switch_for_home")
        public String operationViewSwitchForHome;
        /**
         * true = 开，false = 关
         */
        public boolean operation_view_switch;


        public AppOpData() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    public static class AppSkin implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        public String start_navi_color;
        public String end_navi_color;
        public String end_navi_time;
        public String start_navi_time;
        /**
         * A boolean, so a missing key reads as false, unlike the string colors and times beside
         * it, which read as null.
         */
        public boolean skin_navi_switch;
        public String navi_back_image;
        /**
         * tabfile顶部背景图
         */
        @JSONField(name = "tabfile_top_back_image")
        public DataLibTopImage dataLibTopImage;



        public AppSkin() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }

    /**
     * Two strings bound by annotation; both are null when the sub-object omits them.
     */
    public static class DataLibTopImage implements Serializable {
        public static Interceptable $ic;
        public transient FieldHolder $fh;
        /**
         * 文件类型
         */
        @JSONField(name = "file_type")
        public String fileType;

        @JSONField(name = "audio_type")
        public String audioType;

        public DataLibTopImage() {
            Interceptable interceptable = $ic;
            if (interceptable != null) {
                InitContext newInitContext = TitanRuntime.newInitContext();
                interceptable.invokeUnInit(65536, newInitContext);
                int flag = newInitContext.flag;
                if ((flag & 1) != 0) {
                    int maskedFlag = flag & 2;
                    newInitContext.thisArg = this;
                    interceptable.invokeInitBody(65536, newInitContext);
                    return;
                }
            }
        }
    }
}
