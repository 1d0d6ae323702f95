// Stands in for the image clip box of the maker's sign-in SDK (sapi2), which no registry serves.
package com.baidu.sapi2.views;

public class ClipBoxView {
    public static final int BUSINESS_TYPE_DEFAULT = 0;
}
