// Stand-in for ExoPlayer's ProgressiveMediaPeriod: its sample queues and extractor.
package source;

import common.ExtractorHolder;

public final class ProgressivePeriod {

    public final SampleBuffer[] sampleBuffers;
    public final ExtractorHolder extractorHolder;

    public ProgressivePeriod(SampleBuffer[] sampleBuffers, ExtractorHolder extractorHolder) {
        this.sampleBuffers = sampleBuffers;
        this.extractorHolder = extractorHolder;
    }
}
