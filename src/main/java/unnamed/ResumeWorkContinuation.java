/*
 * Coroutine continuation for SuspendingHost.resumeWork. It keeps the label, the saved locals and
 * the resume result between suspensions.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class ResumeWorkContinuation extends ContinuationImpl {
	public int label;
	public HostState state;
	public HostItem item;
	public final SuspendingHost host;
	public Object result;

	public ResumeWorkContinuation(SuspendingHost host, ContinuationImpl continuation) {
		super(continuation);
		this.host = host;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return SuspendingHost.resumeWork(this.host, null, this);
	}
}
