/*
 * An empty @GlideModule lets Glide's annotation processor build the app-level Glide API.
 */
package com.garrotro.lovechat.base;

import com.bumptech.glide.annotation.GlideModule;
import com.bumptech.glide.module.AppGlideModule;

@GlideModule
public final class MyAppGlideModule extends AppGlideModule {
}
