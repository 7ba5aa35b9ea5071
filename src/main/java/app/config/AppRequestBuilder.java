package app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import l1.l_2;

/**
 * The constructor is package-private, so only classes in app.config, such as AppRequestManager.as,
 * create builders. Each override only narrows the return type so chains keep AppRequestBuilder.
 * The raw casts hold only while the superclass returns this builder or a copy of the same class.
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public class AppRequestBuilder<TranscodeType> extends com.bumptech.glide.RequestBuilder<TranscodeType> {

    AppRequestBuilder(com.bumptech.glide.Glide glide, com.bumptech.glide.RequestManager requestManager, Class<TranscodeType> resourceClass, Context context) {
        super(glide, requestManager, resourceClass, context);
    }

    @Override
    public AppRequestBuilder<TranscodeType> n0(u1.e_2<TranscodeType> transitionOptions) {
        return (AppRequestBuilder)super.n0(transitionOptions);
    }

    @Override
    public AppRequestBuilder<TranscodeType> c(u1.a_2<?> options) {
        return (AppRequestBuilder)super.c(options);
    }

    @Override
    public AppRequestBuilder<TranscodeType> clone() {
        return (AppRequestBuilder) super.clone();
    }

    @Override
    public AppRequestBuilder<TranscodeType> g(Class<?> resourceClass) {
        return (AppRequestBuilder) super.g(resourceClass);
    }

    @Override
    public AppRequestBuilder<TranscodeType> i(e1.a_2 strategy) {
        return (AppRequestBuilder) super.i(strategy);
    }

    @Override
    public AppRequestBuilder<TranscodeType> j(l_2 strategy) {
        return (AppRequestBuilder) super.j(strategy);
    }

    // All three load overloads are overridden. Any inherited load overload not listed here returns
    // the plain RequestBuilder type, ending chaining on this subclass.
    @Override
    public AppRequestBuilder<TranscodeType> load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(Object o) {
        return (AppRequestBuilder) super.load(o);
    }

    @Override
    public AppRequestBuilder<TranscodeType> load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    public AppRequestBuilder<TranscodeType> T() {
        return (AppRequestBuilder) super.T();
    }

    @Override
    public AppRequestBuilder<TranscodeType> U() {
        return (AppRequestBuilder) super.U();
    }

    @Override
    public AppRequestBuilder<TranscodeType> V() {
        return (AppRequestBuilder) super.V();
    }

    @Override
    public AppRequestBuilder<TranscodeType> Y(int width, int height) {
        return (AppRequestBuilder) super.Y(width, height);
    }

    @Override
    public AppRequestBuilder<TranscodeType> Z(int resourceId) {
        return (AppRequestBuilder) super.Z(resourceId);
    }

    @Override
    public AppRequestBuilder<TranscodeType> a0(com.bumptech.glide.Priority priority) {
        return (AppRequestBuilder) super.a0(priority);
    }

    @Override
    public <Y> AppRequestBuilder<TranscodeType> e0(b1.c_2<Y> option, Y value) {
        return (AppRequestBuilder) super.e0(option, value);
    }

    @Override
    public AppRequestBuilder<TranscodeType> f0(b1.b_2 key) {
        return (AppRequestBuilder) super.f0(key);
    }

    @Override
    public AppRequestBuilder<TranscodeType> g0(float multiplier) {
        return (AppRequestBuilder) super.g0(multiplier);
    }

    @Override
    public AppRequestBuilder<TranscodeType> h0(boolean flag) {
        return (AppRequestBuilder) super.h0(flag);
    }

    @Override
    public AppRequestBuilder<TranscodeType> i0(b1.g_2<Bitmap> transformation) {
        return (AppRequestBuilder) super.i0(transformation);
    }

    @Override
    public AppRequestBuilder<TranscodeType> m0(boolean flag) {
        return (AppRequestBuilder) super.m0(flag);
    }
}
