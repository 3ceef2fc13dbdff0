// Stands in for a library task run again when posted.
package unnamed;

public interface RetryTask {
    void execute();
}
