/*
 * Describes a carousel response as a tree of public-field beans that fastjson fills using the key
 * in each JSONField annotation. The root holds a status bean and a data bean, data wraps
 * form_data, and form_data carries operation image entries, two lists of banner items, an ad
 * config and an index key. BannerItem also has three unannotated fields for a donate entity, an ad
 * entity and a display flag, and AdBannerData has no annotations at all. Every bean implements
 * Serializable and marks its $fh holder transient, so Java serialization skips it. Every
 * constructor first checks a static Titan Interceptable before any setup of its own.
 */
package com.baidu.chengpian.uniformcomponent.model;

import com.alibaba.fastjson.annotation.JSONField;
import com.baidu.titan.sdk.runtime.FieldHolder;
import com.baidu.titan.sdk.runtime.InitContext;
import com.baidu.titan.sdk.runtime.Interceptable;
import com.baidu.titan.sdk.runtime.TitanRuntime;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public final class CarouselModel implements Serializable {
    /**
     * Static, so an Interceptable stored here affects every later construction of CarouselModel;
     * while it is null the constructor does nothing and all fields keep Java defaults.
     */
    public static Interceptable $ic;
    /**
     * Java deserialization accepts a stream only if it carries this same value, so changing it
     * makes previously serialized CarouselModel objects fail to load with InvalidClassException.
     */
    public static final long serialVersionUID = -1570401080491644374L;
    /**
     * Transient, so Java serialization neither writes nor restores it, and it is null on a
     * deserialized copy.
     */
    public transient FieldHolder $fh;
    /**
     * Filled from the JSON key "data" and left null when the key is missing, so readers must
     * null-check it before walking down to form_data.
     */
    @JSONField(name = "data")
    public DataBean mData;
    @JSONField(name = "status")
    public StatusBean mStatus;

    public CarouselModel() {
        // Reads the static field once into a local, so the null check and both calls below use the
        // same reference even if $ic is reassigned meanwhile.
        Interceptable interceptable = $ic;
        if (interceptable != null) {
            InitContext context = TitanRuntime.newInitContext();
            // The interceptor sees the fresh context first, and the flag it leaves in that context
            // decides whether it also runs the body.
            interceptable.invokeUnInit(65536, context);
            int flag = context.flag;
            // When the lowest bit of the flag is set, the interceptor gets this instance as
            // thisArg and runs the body itself, and the return skips anything after the if block.
            // When the bit is clear, construction falls through to the plain body, which here is
            // empty.
            if ((flag & 1) != 0) {
                int i = flag & 2;
                context.thisArg = this;
                interceptable.invokeInitBody(65536, context);
                return;
            }
        }
    }

    public static class DataBean implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 336642947461832600L;
        public transient FieldHolder $fh;
        @JSONField(name = "form_data")
        public FromDataBean mFromData;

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
        public static final long serialVersionUID = -3462233542920605501L;
        public transient FieldHolder $fh;
        @JSONField(name = "code")
        public int mCode;
        @JSONField(name = "msg")
        public Object mMsg;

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

    public static class FromDataBean implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 5070053663183862090L;
        public transient FieldHolder $fh;
        @JSONField(name = "operationList")
        public List<ImgOpeartion> mOperationList;
        @JSONField(name = "topToolsList")
        public List<BannerItem> mTopToolList;
        @JSONField(name = "list")
        public ArrayList<BannerItem> mBannerList;
        @JSONField(name = "adconfig")
        public AdConfig mAdConfig;
        @JSONField(name = "index")
        public String mItemKey;

        public FromDataBean() {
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

    public static class BannerItem implements Serializable{
        public static Interceptable $ic;
        public static final long serialVersionUID = -317277748334291325L;
        public transient FieldHolder $fh;
        @JSONField(name = "img_url")
        public String mImgUrl;
        @JSONField(name = "img_url2")
        public String mSkinImgUrl;
        @JSONField(name = "router")
        public String mRouter;
        @JSONField(name = "android_router")
        public String mAndoridRouter;
        @JSONField(name = "name")
        public String mName;
        /**
         * The start and end times stay raw strings; nothing in this bean parses or checks them.
         */
        @JSONField(name = "start_time")
        public String mStartTime;
        @JSONField(name = "end_time")
        public String mEndTime;
        @JSONField(name = "show_type")
        public String mShowType;
        /**
         * The version bounds are strings too, so any range check against the app version has to
         * parse them first.
         */
        @JSONField(name = "androidBeginVersion")
        public String mBeginVersion;
        @JSONField(name = "androidEndVersion")
        public String mEndVersion;
        @JSONField(name = "key")
        public String mItemKey;
        /**
         * This field and the two below have no JSONField annotation, so any name-based JSON
         * mapping would use the Java field names as keys.
         */
        public UserCenterDonateEntity.DataBean mDonateEntity;
        public AdBannerData mAndroidEntity;
        //数据展示方式
        public boolean isUserCenterDonateView;

        public BannerItem() {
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
     * None of these fields carry JSONField, so any fastjson mapping uses the Java field names as
     * keys, unlike the annotated beans around it.
     */
    public static class AdBannerData implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 1820241021119902965L;
        public transient FieldHolder $fh;
        public String deeplink;
        public String description;
        public String title;
        public boolean supportDeeplink;
        public String mAdId;
        public String mContactInfo;
        public int mLinkPageType;
        //启屏等候时间
        public String mStartupWaiting;
        public String mLinkUrl;
        public String mClickUrl;
        /**
         * mExposureUrl and mClickUrls are lists while mClickUrl is a single string, and any of
         * them may be null.
         */
        public List<String> mExposureUrl;
        public int mType;
        public String mImageUrl;
        public String mDevice;
        public String mStartTime;
        public String mExpireTime;
        public String mTplId;
        public String mReportUrl;
        public String mAdInterval;
        //广告主
        public String mAdvertiser;
        public String mImage;
        public List<String> mClickUrls;

        public AdBannerData() {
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
            // Runs only when the interceptor did not take over, because the early return skips it.
            // A normally built instance therefore starts with mTplId "0" rather than null.
            mTplId = "0";
        }
    }

    public static class AdConfig implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = -5818529676598609442L;
        public transient FieldHolder $fh;
        @JSONField(name = "position")
        public String mPosition;
        @JSONField(name = "key")
        public String mItemKey;
        @JSONField(name = "show_type")
        public String mShowType;

        public AdConfig() {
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

    public static class ImgOpeartion implements Serializable {
        public static Interceptable $ic;
        public static final long serialVersionUID = 5070053663183862090L;
        public transient FieldHolder $fh;
        /**
         * Four image and router pairs follow, one for each key prefix (no_vip, old_user, new_user,
         * vip), stored independently; nothing in this bean chooses among them.
         */
        @JSONField(name = "lat_type")
        public String mLatType;
        @JSONField(name = "lat_no_vip_imgurl")
        public String mLatNoVipImgUrl;
        @JSONField(name = "lat_no_vip_router")
        public String mLatNoVipRouter;
        @JSONField(name = "lat_old_user_imgurl")
        public String mLatOldUserImgUrl;
        @JSONField(name = "lat_old_user_router")
        public String mLatOldUserRouter;
        @JSONField(name = "lat_new_user_imgurl")
        public String mLatNewUserImgUrl;
        @JSONField(name = "lat_new_user_router")
        public String mLatNewUserRouter;
        @JSONField(name = "lat_vip_imgurl")
        public String mLatVipImgUrl;
        @JSONField(name = "lat_vip_router")
        public String mLatVipRouter;
        @JSONField(name = "androidBeginVersion")
        public String mBeginVersion;
        @JSONField(name = "androidEndVersion")
        public String mEndVersion;
        @JSONField(name = "show_type")
        public String mShowType;

        public ImgOpeartion() {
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
