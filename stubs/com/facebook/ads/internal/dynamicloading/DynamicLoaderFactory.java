// Stand-in for the Facebook Audience Network's DynamicLoaderFactory: hands out the SDK's implementations.
package com.facebook.ads.internal.dynamicloading;

import android.content.Context;

import com.facebook.ads.internal.api.MediaViewApi;

public final class DynamicLoaderFactory {

    public static DynamicLoader makeLoader(Context context) {
        return new DynamicLoader();
    }

    public static final class DynamicLoader {

        public MediaViewApi createMediaViewApi() {
            return new MediaViewApi();
        }
    }
}
