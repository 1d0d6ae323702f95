/*
 * Glide ModelLoader that turns a GlideUrl into an InputStream through OkHttpStreamFetcher, using a
 * supplied OkHttpClient. Factory2 holds the client and hands it to each loader it builds.
 * buildLoadData then pairs the GlideUrl, which also serves as the cache key, with a new fetcher
 * for each request.
 */
package com.baidu.chengpian.imageloadservicecomponent;

import app.image.OkHttpStreamFetcher;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import com.bumptech.glide.load.Options;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.ModelLoader;
import com.bumptech.glide.load.model.ModelLoaderFactory;
import com.bumptech.glide.load.model.MultiModelLoaderFactory;

public class OkHttpStreamLoader implements ModelLoader<GlideUrl, InputStream> {
    public OkHttpClient client;

    public OkHttpStreamLoader(OkHttpClient client){
        this.client = client;
    }

    /**
     * Each build call creates a new loader, and all of them share the one client; teardown leaves
     * the client open.
     */
    public static class Factory2 implements ModelLoaderFactory<GlideUrl,InputStream>{
        public OkHttpClient client;

        public Factory2(OkHttpClient client){
            this.client = client;
        }
        @Override
        public ModelLoader<GlideUrl, InputStream> build(MultiModelLoaderFactory multiFactory) {
            return new OkHttpStreamLoader(this.client);
        }

        @Override
        public void teardown() {
        }
    }

    @Override
    public ModelLoader.LoadData<InputStream> buildLoadData(GlideUrl model, int width, int height, Options options) {
        // width, height and options are ignored, so the fetch is the same at any target size.
        return new ModelLoader.LoadData<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean handles(GlideUrl model) {
        return false;
    }
}
