// Stand-in for ExoPlayer's Loader.ReleaseCallback: told when its loader is released.
package loader;

public interface LoaderCallback {
}
