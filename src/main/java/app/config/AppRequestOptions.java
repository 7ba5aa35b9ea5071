/*
 * Subclass of Glide's RequestOptions that adds no settings of its own. Each override delegates to
 * the superclass and narrows the result back to AppRequestOptions. The casts depend on the
 * superclass returning an object of this class. For that reason AppRequestManager converts options
 * of any other class through apply before storing them.
 */
package app.config;

import android.graphics.Bitmap;

import com.bumptech.glide.load.resource.bitmap.DownsampleStrategy;

/**
 * Request options that return this type from every chained call
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AppRequestOptions extends com.bumptech.glide.request.RequestOptions {
    @Override
    public AppRequestOptions override(int width, int height) {
        return  (AppRequestOptions) super.override(width, height);
    }

    @Override
    public AppRequestOptions placeholder(int resourceId) {
        return  (AppRequestOptions) super.placeholder(resourceId);
    }

    @Override
    public AppRequestOptions priority(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.priority(priority);
    }

    // Generic on the option's value type Y, so a mismatched value for an option is rejected at
    // compile time.
    @Override
    public <Y> AppRequestOptions set(com.bumptech.glide.load.Option<Y> option, Y value) {
        return (AppRequestOptions) super.set(option, value);
    }

    @Override
    public AppRequestOptions signature(com.bumptech.glide.load.Key key) {
        return (AppRequestOptions) super.signature(key);
    }

    @Override
    public AppRequestOptions sizeMultiplier(float multiplier) {
        return (AppRequestOptions) super.sizeMultiplier(multiplier);
    }

    @Override
    public AppRequestOptions skipMemoryCache(boolean flag) {
        return (AppRequestOptions) super.skipMemoryCache(flag);
    }

    @Override
    public AppRequestOptions transform(com.bumptech.glide.load.Transformation<Bitmap> transformation) {
        return (AppRequestOptions) super.transform(transformation);
    }

    @Override
    public AppRequestOptions useAnimationPool(boolean flag) {
        return (AppRequestOptions) super.useAnimationPool(flag);
    }

    @Override
    public AppRequestOptions apply(com.bumptech.glide.request.BaseRequestOptions<?> options) {
        // Merges the settings of the given options into this one; AppRequestManager uses it to
        // turn a plain RequestOptions into this type.
        return (AppRequestOptions) super.apply(options);
    }

    @Override
    public AppRequestOptions autoClone() {
        return (AppRequestOptions) super.autoClone();
    }

    @Override
    public AppRequestOptions decode(Class<?> resourceClass) {
        return (AppRequestOptions) super.decode(resourceClass);
    }

    @Override
    public AppRequestOptions diskCacheStrategy(com.bumptech.glide.load.engine.DiskCacheStrategy strategy) {
        return (AppRequestOptions) super.diskCacheStrategy(strategy);
    }

    @Override
    public AppRequestOptions downsample(DownsampleStrategy strategy) {
        return (AppRequestOptions) super.downsample(strategy);
    }

    @Override
    public AppRequestOptions lock() {
        return (AppRequestOptions) super.lock();
    }

    @Override
    public AppRequestOptions optionalCenterCrop() {
        return (AppRequestOptions) super.optionalCenterCrop();
    }

    @Override
    public AppRequestOptions optionalCenterInside() {
        return (AppRequestOptions) super.optionalCenterInside();
    }

    @Override
    public AppRequestOptions optionalFitCenter() {
        return (AppRequestOptions) super.optionalFitCenter();
    }

    @Override
    public AppRequestOptions clone() {
        // The cast needs the superclass copy to keep the runtime class; a copy of any other class
        // would fail here with ClassCastException.
        return (AppRequestOptions) super.clone();
    }
}
