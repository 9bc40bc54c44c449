// Stand-in for AndroidX's auto-scroll ramp: the scroll value over time between start and stop.
package scroll;

public class ScrollAnimation {

    public long startTime;
    public long stopTime = -1L;
    public long deltaTime;
    public float stopValue;
    public int rampUpDuration = 500;
    public int rampDownDuration = 500;
    public float velocityY;

    // 0 to 0.5 over the ramp-up after start; after stop, stopValue to 1 over the ramp-down.
    public float valueAt(long now) {
        if (now < startTime) {
            return 0f;
        }
        if (stopTime < 0 || now < stopTime) {
            return 0.5f * Math.min(1f, (now - startTime) / (float) rampUpDuration);
        }
        return stopValue + (1f - stopValue) * Math.min(1f, (now - stopTime) / (float) rampDownDuration);
    }
}
