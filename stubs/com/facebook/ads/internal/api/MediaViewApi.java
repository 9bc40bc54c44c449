// Stand-in for the Facebook Audience Network's MediaViewApi: the media view's implementation.
package com.facebook.ads.internal.api;

import com.facebook.ads.MediaView;

public final class MediaViewApi {

    public AdViewConstructorParams params;
    public MediaView mediaView;

    public void initialize(AdViewConstructorParams params, MediaView mediaView) {
        this.params = params;
        this.mediaView = mediaView;
    }
}
