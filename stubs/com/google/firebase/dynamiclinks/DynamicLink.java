// Stand-in for Firebase (needs Google's servers, not reached from these machines): dynamic links: a long
// dynamic link, built on the device as the domain prefix with the link and the platform and
// social parameters in its query. Shortening needs the link service, so buildShortDynamicLink
// fails and callers keep the long link.
package com.google.firebase.dynamiclinks;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

public final class DynamicLink {
    private final Uri uri;

    private DynamicLink(Uri uri) {
        this.uri = uri;
    }

    public Uri getUri() {
        return uri;
    }

    /**
     * Unlike the Firebase builder, this one has no analytics, iTunes Connect or navigation-info
     * parameter setters, and no short-link build that takes a suffix length.
     */
    public static final class Builder {
        private Uri link;
        private Uri longLink;
        private String domainUriPrefix;
        private AndroidParameters androidParameters;
        private IosParameters iosParameters;
        private SocialMetaTagParameters socialMetaTagParameters;

        Builder() {
        }

        public Builder setLink(Uri link) {
            this.link = link;
            return this;
        }

        public Builder setLongLink(Uri longLink) {
            this.longLink = longLink;
            return this;
        }

        public Builder setDomainUriPrefix(String domainUriPrefix) {
            this.domainUriPrefix = domainUriPrefix;
            return this;
        }

        public Builder setAndroidParameters(AndroidParameters parameters) {
            this.androidParameters = parameters;
            return this;
        }

        public Builder setIosParameters(IosParameters parameters) {
            this.iosParameters = parameters;
            return this;
        }

        public Builder setSocialMetaTagParameters(SocialMetaTagParameters parameters) {
            this.socialMetaTagParameters = parameters;
            return this;
        }

        public DynamicLink buildDynamicLink() {
            if (longLink != null) return new DynamicLink(longLink);
            if (domainUriPrefix == null || link == null) throw new IllegalArgumentException("domain prefix and link are needed");
            String prefix = domainUriPrefix.contains("://") ? domainUriPrefix : "https://" + domainUriPrefix;
            Uri.Builder uri = Uri.parse(prefix.endsWith("/") ? prefix : prefix + "/").buildUpon()
                    .appendQueryParameter("link", link.toString());
            if (androidParameters != null) uri.appendQueryParameter("apn", androidParameters.packageName);
            if (iosParameters != null) uri.appendQueryParameter("ibi", iosParameters.bundleId);
            if (socialMetaTagParameters != null) {
                if (socialMetaTagParameters.title != null) uri.appendQueryParameter("st", socialMetaTagParameters.title);
                if (socialMetaTagParameters.description != null) uri.appendQueryParameter("sd", socialMetaTagParameters.description);
                if (socialMetaTagParameters.imageUrl != null) uri.appendQueryParameter("si", socialMetaTagParameters.imageUrl.toString());
            }
            return new DynamicLink(uri.build());
        }

        public Task<ShortDynamicLink> buildShortDynamicLink() {
            return Tasks.forException(new UnsupportedOperationException("No dynamic link service to shorten links"));
        }
    }

    public static final class AndroidParameters {
        final String packageName;

        private AndroidParameters(String packageName) {
            this.packageName = packageName;
        }

        public static final class Builder {
            private final String packageName;

            /**
             * Only the package name is taken here; the Firebase builder also sets a minimum
             * version and a fallback URL, and has a constructor that uses the app's own package.
             */
            public Builder(String packageName) {
                this.packageName = packageName;
            }

            public AndroidParameters build() {
                return new AndroidParameters(packageName);
            }
        }
    }

    public static final class IosParameters {
        final String bundleId;

        private IosParameters(String bundleId) {
            this.bundleId = bundleId;
        }

        public static final class Builder {
            private final String bundleId;

            /**
             * Only the bundle ID is taken here; the Firebase builder also sets the App Store ID,
             * fallback URLs, custom scheme, iPad bundle ID and minimum version.
             */
            public Builder(String bundleId) {
                this.bundleId = bundleId;
            }

            public IosParameters build() {
                return new IosParameters(bundleId);
            }
        }
    }

    public static final class SocialMetaTagParameters {
        final String title;
        final String description;
        final Uri imageUrl;

        private SocialMetaTagParameters(String title, String description, Uri imageUrl) {
            this.title = title;
            this.description = description;
            this.imageUrl = imageUrl;
        }

        public static final class Builder {
            private String title;
            private String description;
            private Uri imageUrl;

            public Builder setTitle(String title) {
                this.title = title;
                return this;
            }

            public Builder setDescription(String description) {
                this.description = description;
                return this;
            }

            public Builder setImageUrl(Uri imageUrl) {
                this.imageUrl = imageUrl;
                return this;
            }

            public SocialMetaTagParameters build() {
                return new SocialMetaTagParameters(title, description, imageUrl);
            }
        }
    }
}
