/*
 * Glide request manager that hands out AppRequestBuilder instances instead of plain builders and
 * keeps its stored default options as AppRequestOptions. Only as() creates builders. The asBitmap,
 * asDrawable and load overrides just cast what the superclass returns, so those casts succeed only
 * if the superclass obtains its builders through as().
 */
package app.config;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.manager.RequestManagerTreeNode;

@SuppressWarnings({"unused", "WeakerAccess"})
public class AppRequestManager extends com.bumptech.glide.RequestManager {
    public AppRequestManager(com.bumptech.glide.Glide glide, com.bumptech.glide.manager.Lifecycle lifecycle, RequestManagerTreeNode node, Context context) {
        super(glide, lifecycle, node, context);
    }

    @Override
    public <ResourceType> AppRequestBuilder<ResourceType> as(Class<ResourceType> resourceClass) {
        return new AppRequestBuilder<>(this.glide, this, resourceClass, this.context);
    }

    @Override
    public AppRequestBuilder<Bitmap> asBitmap() {
        return (AppRequestBuilder) super.asBitmap();
    }

    @Override
    public AppRequestBuilder<Drawable> asDrawable() {
        return (AppRequestBuilder) super.asDrawable();
    }

    @Override
    public AppRequestBuilder<Drawable> load(Drawable drawable) {
        return (AppRequestBuilder) super.load(drawable);
    }

    @Override
    public AppRequestBuilder<Drawable> load(Object o) {
        return (AppRequestBuilder) super.load(o);
    }

    @Override
    public AppRequestBuilder<Drawable> load(String string) {
        return (AppRequestBuilder) super.load(string);
    }

    @Override
    protected void setRequestOptions(com.bumptech.glide.request.RequestOptions options) {
        // Options of another class are copied into a new AppRequestOptions through apply, so later
        // chained calls on the stored options keep the subtype; options already of this type are
        // passed on unchanged.
        if (options instanceof AppRequestOptions) {
            super.setRequestOptions(options);
        } else {
            super.setRequestOptions((new AppRequestOptions()).apply(options));
        }
    }
}
