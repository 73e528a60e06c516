/*
 * Glide application module, found through the @GlideModule annotation, that sets a 300 MB disk
 * cache in internal storage and routes every GlideUrl load through an OkHttp client with a
 * 60-second read timeout. It then hands glide, the registry and a path under the app cache
 * directory to f_2.a.c.
 */
package com.common.support.majlis.ui.utils.glide;

import android.content.Context;

import androidx.annotation.NonNull;

import com.bumptech.glide.Glide;
import com.bumptech.glide.GlideBuilder;
import com.bumptech.glide.Registry;
import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader;
import com.bumptech.glide.load.engine.cache.InternalCacheDiskCacheFactory;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.module.AppGlideModule;
import com.common.support.majlis.ui.utils.LogUtilKt;

import e1.f_2;

import ijiami_SDK_Auth.s.s.s;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

@GlideModule
public class MyGlideAppModule extends AppGlideModule {

    private final String logTag = MyGlideAppModule.class.getSimpleName();

    @Override
    public void applyOptions(@NonNull Context context, @NonNull GlideBuilder builder) {
        LogUtilKt.logD(logTag, () -> s.d(new byte[]{}, ""));

        // 磁盘缓存 300MB
        builder.setDiskCache(new InternalCacheDiskCacheFactory(context, 300*1024*1024));
    }

    @Override
    public void registerComponents(@NonNull Context context, @NonNull Glide glide, @NonNull Registry registry) {
        LogUtilKt.logD(logTag, () -> s.d(new byte[]{}, ""));
        // 使用 OkHttp 加载网络图片
        OkHttpClient okHttpClient = new OkHttpClient.Builder()
                .readTimeout(60, TimeUnit.SECONDS)
                .build();
        // replace drops the existing GlideUrl-to-InputStream loaders, so network images use only
        // this client, whose other timeouts keep OkHttp defaults.
        registry.replace(GlideUrl.class, InputStream.class, new OkHttpUrlLoader.Factory(okHttpClient));

        String path = context.getCacheDir().getAbsolutePath() + File.separatorChar + s.d(new byte[]{}, "");
        f_2.a.c(glide, registry, path);
    }
}
