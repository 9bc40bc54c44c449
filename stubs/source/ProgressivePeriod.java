// Stand-in for ExoPlayer's ProgressiveMediaPeriod: its sample queues and extractor.
package source;

import common.ExtractorHolder;

import loader.LoaderCallback;

public final class ProgressivePeriod implements LoaderCallback {

    public final SampleBuffer[] sampleBuffers;
    public final ExtractorHolder extractorHolder;

    public ProgressivePeriod(SampleBuffer[] sampleBuffers, ExtractorHolder extractorHolder) {
        this.sampleBuffers = sampleBuffers;
        this.extractorHolder = extractorHolder;
    }
}
