// Stand-in for ExoPlayer's Extractor: releases what it holds.
package extract;

public interface Extractor {

    void release();
}
