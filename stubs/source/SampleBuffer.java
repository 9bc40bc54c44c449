// Stand-in for ExoPlayer's SampleQueue: queued samples, upstream format and DRM session.
package source;

import drm.DrmSessionHandle;

public final class SampleBuffer {

    public int length;
    public Object upstreamFormat;
    public DrmSessionHandle session;
    public Object sessionFormat;
    public final Object eventDispatcher = new Object();

    // Drops the queued samples, and the upstream format too when asked.
    public void reset(boolean resetUpstreamFormat) {
        length = 0;
        if (resetUpstreamFormat) {
            upstreamFormat = null;
        }
    }
}
