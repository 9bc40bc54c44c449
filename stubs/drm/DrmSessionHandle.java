// Stand-in for ExoPlayer's DrmSession: released by each holder.
package drm;

public interface DrmSessionHandle {

    void release(Object eventDispatcher);
}
