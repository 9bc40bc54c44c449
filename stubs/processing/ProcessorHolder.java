// Stand-in for an owner of a work processor.
package processing;

public final class ProcessorHolder {

    public final Processor processor;

    public ProcessorHolder(Processor processor) {
        this.processor = processor;
    }
}
