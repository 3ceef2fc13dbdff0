/*
 * Back-gesture callback that feeds back events to a ProgressJob built from scope and content,
 * which must be set before begin or resume is called. begin replaces any job with a new one when
 * enabled, and dispatch offers events to the current job's channel. pause cancels the job. resume
 * closes the job's channel, first replacing an inactive job with a fresh one. Both pause and
 * resume mark the job inactive and clear started.
 */
package unnamed;

import kotlinx.coroutines.CoroutineScope;

public final class PredictiveBackHandlerCallback extends BackHandlerBase {
    public ProgressJob job;
    public CoroutineScope scope;
    public BinaryFunction content;
    public boolean started;

    public PredictiveBackHandlerCallback(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void pause() {
        ProgressJob current = this.job;
        if (current != null) {
            current.cancel();
        }
        ProgressJob latest = this.job;
        if (latest != null) {
            latest.active = false;
        }
        this.started = false;
    }

    @Override
    public final void resume() {
        ProgressJob current = this.job;
        // A job that is no longer active is cancelled and dropped, so a new one is built below.
        if (current != null && !current.active) {
            current.cancel();
            this.job = null;
        }
        if (this.job == null) {
            this.job = new ProgressJob(this.scope, false, this.content, this);
        }
        ProgressJob created = this.job;
        if (created != null) {
            created.channel.close(null);
        }
        ProgressJob latest = this.job;
        if (latest != null) {
            latest.active = false;
        }
        this.started = false;
    }

    @Override
    public final void dispatch(BackEventData event) {
        event.getClass();
        ProgressJob current = this.job;
        if (current != null) {
            current.channel.offer(event);
        }
    }

    @Override
    public final void begin(BackEventData event) {
        event.getClass();
        ProgressJob current = this.job;
        if (current != null) {
            current.cancel();
        }
        if (enabled) {
            this.job = new ProgressJob(this.scope, true, this.content, this);
        }
        this.started = true;
    }
}
