/*
 * Holds the state of a suspended checkAccess call. On resume, invokeSuspend stores the result,
 * sets label's top bit and re-enters checkAccess with itself.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class CoroutineResumer extends ContinuationImpl {
	public String savedText;
	public Object result;
	public int label;
	public final CloudSpaceChecker owner;

	public CoroutineResumer(CloudSpaceChecker owner, ContinuationImpl completion) {
		super(completion);
		this.owner = owner;
	}

	@Override
	public final Object invokeSuspend(Object obj) {
		this.result = obj;
		this.label |= Integer.MIN_VALUE;
		return this.owner.checkAccess(this);
	}
}
