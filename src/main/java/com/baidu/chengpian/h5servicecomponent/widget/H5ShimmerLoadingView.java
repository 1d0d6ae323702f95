package com.baidu.chengpian.h5servicecomponent.widget;

import android.content.Context;

/**
 * An {@link H5LoadingView} that shows the page's image skeleton rather than a spinner.
 */
public class H5ShimmerLoadingView extends H5LoadingView {

    /**
     * @param pageType which page (or offline module) is loading
     */
    public H5ShimmerLoadingView(Context context, String pageType) {
        super(context);
        setShowImgLoading(true, pageType);
    }
}
