// Stand-in for ExoPlayer's ExtractorHolder: the chosen extractor and its input.
package common;

public final class ExtractorHolder {

    public Object extractor;
    public Object input;
}
