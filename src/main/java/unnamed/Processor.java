package unnamed;

public interface Processor {
    /**
     * Implementations receive the input along with a ResumableContinuation2.
     */
    Object process(ProcessInput input, ResumableContinuation2 resumable);
}
