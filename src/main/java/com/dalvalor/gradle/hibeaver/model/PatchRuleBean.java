/*
 * Serializable model that Gson fills from a rule document. Each entry in the package_methodlist
 * array becomes a PackageMethodlistEntity, which names a method by package, class, parameters and
 * return type, says whether to intercept it, and gives a fix class path.
 */
package com.dalvalor.gradle.hibeaver.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class PatchRuleBean implements Serializable {

    public static final String INTERCEPT = "intercept";

    /**
     * Gson maps the JSON key "package_methodlist" onto this field. If the key is absent, the list
     * stays null.
     */
    @SerializedName("package_methodlist")
    public List<PackageMethodlistEntity> mPackageMethodlist;
    public static final long serialVersionUID = -4514389616815265726L;

        public static class PackageMethodlistEntity implements Serializable {

          /**
           * The JSON key is spelled "pakege_name", so input must use that exact spelling.
           */
          @SerializedName("pakege_name")
          public String mPakegeName;
          @SerializedName("class_name")
          public String mClassName;
          @SerializedName("method_name")
          public String mMethodName;
          @SerializedName("paramlist")
          public String mParamlist;
          @SerializedName("method_return_name")
          public String mMethodReturnName;
          /**
           * An absent intercept key leaves the primitive at false.
           */
          @SerializedName(INTERCEPT)
          public boolean mIntercept;

            @SerializedName("fix_class_path")
            public String mFixClassPath;


        @Override
        public String toString() {
            // A null field prints as "null" within the colon-separated output.
            return "pageN:" + mPakegeName + ":" + "cName:" + mClassName + ":"
                + "method:" + mMethodName + ":" + "param:" + mParamlist + ":"
                + "return:" + mMethodReturnName + ":" + "fix:" + mFixClassPath + ":"
                + "intercept:" + mIntercept;
        }
    }
}
