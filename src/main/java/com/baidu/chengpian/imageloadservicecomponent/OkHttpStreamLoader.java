package com.baidu.chengpian.imageloadservicecomponent;

import app.image.OkHttpStreamFetcher;

import java.io.InputStream;

import okhttp3.OkHttpClient;

import vv.e_2;

import zv.g_2;
import zv.n_2;
import zv.o_2;
import zv.r_2;

public class OkHttpStreamLoader implements n_2<g_2, InputStream> {
    public OkHttpClient client;

    public OkHttpStreamLoader(OkHttpClient client){
        this.client = client;
    }

    /**
     * Gives every loader it creates the same OkHttpClient. The multiFactory argument is not used.
     */
    public static class Factory2 implements o_2<g_2,InputStream>{
        public OkHttpClient client;

        public Factory2(OkHttpClient client){
            this.client = client;
        }
        @Override
        public n_2<g_2, InputStream> b(r_2 multiFactory) {
            return new OkHttpStreamLoader(this.client);
        }
    }

    /**
     * Width, height and options are ignored. The model is both the first argument and what the
     * fetcher is given.
     */
    @Override
    public n_2.a_2<InputStream> b(g_2 model, int width, int height, e_2 options) {
        return new n_2.a_2<>(model, new OkHttpStreamFetcher(client, model));
    }

    @Override
    public boolean a(g_2 model) {
        return false;
    }
}
