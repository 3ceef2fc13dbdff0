/*
 * Continuation frame for StateMachine.execute whose fields carry its state across suspension.
 * invokeSuspend stores the result, sets the sign bit of label, and re-enters execute with null
 * arguments and this frame.
 */
package unnamed;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

public final class SuspendResumeState extends ContinuationImpl {
  public StateMachine machine;
  public ByteReader channel;
  public Config config;
  public Frame writer;
  public ByteReader reader;
  public Object result;
  public int label;

  public SuspendResumeState(ResumableContinuation continuation) {
    super(continuation);
  }

  @Override
  public final Object invokeSuspend(Object obj) {
    this.result = obj;
    this.label |= Integer.MIN_VALUE;
    return StateMachine.execute(null, null, null, null, null, 0L, this);
  }
}
