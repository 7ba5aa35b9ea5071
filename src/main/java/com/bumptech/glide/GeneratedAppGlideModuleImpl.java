/*
 * Glide finds this class by its fixed name in its own package. It turns off manifest module
 * parsing and builds every request manager through AppRequestManager's constructor, ignoring the
 * context.
 */
package com.bumptech.glide;

import android.content.Context;

import com.bumptech.glide.manager.RequestManagerRetriever;

import app.config.AppRequestManager;

/**
 * The app's Glide module, found by Glide under this name: its request managers are AppRequestManagers,
 * as GlideHelper.getRequestManager expects.
 */
final class GeneratedAppGlideModuleImpl extends GeneratedAppGlideModule {

    GeneratedAppGlideModuleImpl(Context context) {
    }

    @Override
    public boolean isManifestParsingEnabled() {
        return false;
    }

    @Override
    RequestManagerRetriever.RequestManagerFactory getRequestManagerFactory() {
        return AppRequestManager::new;
    }
}
