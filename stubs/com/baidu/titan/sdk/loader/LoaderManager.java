/*
 * Plain stand-in for the patch loader of the maker's Titan hot-fix SDK, which no registry serves.
 * There is no patch runtime here, so loading finds nothing to load.
 */
package com.baidu.titan.sdk.loader;

public class LoaderManager {
    private static final LoaderManager INSTANCE = new LoaderManager();

    public static LoaderManager getInstance() {
        return INSTANCE;
    }

    public void load() {
    }

    public void loadInTime() {
    }
}
