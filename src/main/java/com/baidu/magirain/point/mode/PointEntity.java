/*
 * Describes a JSON list of methods, each named by package, class, method name, return type and
 * parameter string, with a fix class path and an intercept flag. After fastjson fills the fields,
 * convertMethod must be called on the outer object to derive the slash-form class name and the
 * split parameter array. toCompareStr then joins the fields into one key; called before
 * conversion, its class part reads "null".
 */
package com.baidu.magirain.point.mode;

import android.text.TextUtils;

import com.alibaba.fastjson.annotation.JSONField;

import java.io.Serializable;
import java.util.List;

public class PointEntity implements Serializable{

    public static final long serialVersionUID = 4272556687509036559L;

    @JSONField (name = "package_methodlist")
    public List<PackageMethodlistEntity> mPackageMethodlist;


    /**
     * A null list is skipped, and each entry is converted in place.
     */
    public void convertMethod() {
        if (mPackageMethodlist != null) {
            for (PackageMethodlistEntity entity : mPackageMethodlist) {
                entity.convertMethod();
            }
        }
    }


    public static class PackageMethodlistEntity implements Serializable {
        @JSONField (name = "pakege_name")
        public String mPakegeName;

        @JSONField (name = "class_name")
        public String mClassName;

        /**
         * This field has no annotation and is set only by convertMethod.
         */
        public String mTotalName;


        @JSONField (name = "method_name")
        public String mMethodName;


        @JSONField (name = "paramlist")
        public String mParamlist;

        @JSONField (name = "method_return_name")
        public String mMethodReturnName;



        @JSONField (name = "fix_class_path")
        public String mFixClassPath;

        @JSONField (name = "intercept")
        public boolean mIntercept;

        /**
         * Starts as an empty array, so entries without a paramlist still have a non-null array.
         */
        public String[] mParaList = new String[0];


        // 将包名转换为路径形式并拆分参数列表
        public void convertMethod() {
            if (!TextUtils.isEmpty(mPakegeName) && !TextUtils.isEmpty(mClassName)) {
                // For example "com.a.b" and "C" give "com/a/b/C"; if either part is empty, the
                // field stays null.
                mTotalName = mPakegeName.replace(".", "/") + "/" + mClassName;
            }

            if (!TextUtils.isEmpty(mParamlist)) {
                // For example "int_String" becomes ["int", "String"]; String.split drops trailing
                // empty pieces.
                mParaList = mParamlist.split("_");
            }
        }

        public String toCompareStr() {
            StringBuilder builder = new StringBuilder();
            // Gives a key such as "com/a/b/C$run$void$int_String"; it uses the raw paramlist, not
            // the split array, and any null field shows as "null".
            builder.append(mTotalName).append("$").append(mMethodName).append(
                    "$").append(
                    mMethodReturnName).append("$").append(mParamlist);
            return builder.toString();
        }
    }

}
