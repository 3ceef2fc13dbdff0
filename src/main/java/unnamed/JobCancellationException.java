/*
 * Cancellation exception that keeps the job it concerns; the field is transient, so serialization
 * leaves it out.
 */
package unnamed;

import java.util.concurrent.CancellationException;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobSupport;

public final class JobCancellationException extends CancellationException {
    public final transient Job job;

    public JobCancellationException(String message, JobSupport job) {
        super(message);
        this.job = job;
    }
}
