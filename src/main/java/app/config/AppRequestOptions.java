package app.config;

import android.graphics.Bitmap;

import l1.l_2;

/**
 * Request options that return this type from every chained call
 */
@SuppressWarnings({"unused", "WeakerAccess"})
public final class AppRequestOptions extends u1.f_2 {
    // Every override only narrows the return type, so chained calls keep AppRequestOptions. The
    // casts hold only while the superclass returns this object or a copy of the same class. An
    // inherited method that is not overridden here returns the base type and breaks the chain.
    @Override
    public AppRequestOptions Y(int width, int height) {
        return  (AppRequestOptions) super.Y(width, height);
    }

    @Override
    public AppRequestOptions Z(int resourceId) {
        return  (AppRequestOptions) super.Z(resourceId);
    }

    @Override
    public AppRequestOptions a0(com.bumptech.glide.Priority priority) {
        return (AppRequestOptions) super.a0(priority);
    }

    @Override
    public <Y> AppRequestOptions e0(b1.c_2<Y> option, Y value) {
        return (AppRequestOptions) super.e0(option, value);
    }

    @Override
    public AppRequestOptions f0(b1.b_2 key) {
        return (AppRequestOptions) super.f0(key);
    }

    @Override
    public AppRequestOptions g0(float multiplier) {
        return (AppRequestOptions) super.g0(multiplier);
    }

    @Override
    public AppRequestOptions h0(boolean flag) {
        return (AppRequestOptions) super.h0(flag);
    }

    @Override
    public AppRequestOptions i0(b1.g_2<Bitmap> transformation) {
        return (AppRequestOptions) super.i0(transformation);
    }

    @Override
    public AppRequestOptions m0(boolean flag) {
        return (AppRequestOptions) super.m0(flag);
    }

    @Override
    public AppRequestOptions c(u1.a_2<?> options) {
        return (AppRequestOptions) super.c(options);
    }

    @Override
    public AppRequestOptions d() {
        return (AppRequestOptions) super.d();
    }

    @Override
    public AppRequestOptions g(Class<?> resourceClass) {
        return (AppRequestOptions) super.g(resourceClass);
    }

    @Override
    public AppRequestOptions i(e1.a_2 strategy) {
        return (AppRequestOptions) super.i(strategy);
    }

    @Override
    public AppRequestOptions j(l_2 strategy) {
        return (AppRequestOptions) super.j(strategy);
    }

    @Override
    public AppRequestOptions S() {
        return (AppRequestOptions) super.S();
    }

    @Override
    public AppRequestOptions T() {
        return (AppRequestOptions) super.T();
    }

    @Override
    public AppRequestOptions U() {
        return (AppRequestOptions) super.U();
    }

    @Override
    public AppRequestOptions V() {
        return (AppRequestOptions) super.V();
    }

    // The inherited clone creates an object of the runtime class, which is why this cast succeeds.
    @Override
    public AppRequestOptions clone() {
        return (AppRequestOptions) super.clone();
    }
}
