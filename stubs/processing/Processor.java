// Stand-in for a work processor: runs the work queued on it.
package processing;

import java.util.Queue;
import java.util.concurrent.ConcurrentLinkedQueue;

public final class Processor {

    public final Queue<Runnable> queue = new ConcurrentLinkedQueue<>();

    public static void process(Processor processor) {
        Runnable work;
        while ((work = processor.queue.poll()) != null) {
            work.run();
        }
    }
}
