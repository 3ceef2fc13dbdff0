/*
 * Function reference to SemaphoreSupport.createSegment, used as a two-argument function. invoke
 * takes a segment id as a Number and the previous SemaphoreSlotSegment, and builds a new segment
 * from that id, the given predecessor and 0.
 */
package unnamed;

import kotlin.jvm.internal.FunctionReferenceImpl;

public final class SemaphoreSegmentFactory extends FunctionReferenceImpl implements BinaryFunction {
	public static final SemaphoreSegmentFactory createSegmentFunction =
			new SemaphoreSegmentFactory(2, SemaphoreSupport.class, "createSegment",
			"createSegment(JLkotlinx/coroutines/sync/SemaphoreSegment;)Lkotlinx/coroutines/sync/SemaphoreSegment;"
			, 1);

	public SemaphoreSegmentFactory(int arity, Class owner, String name, String signature, int flags) {
		super(arity, owner, name, signature, flags);
	}

	@Override
	public final Object invoke(Object obj, Object obj2) {
		long longValue =
				((Number) obj).longValue();
		SemaphoreSlotSegment previous = (SemaphoreSlotSegment) obj2;
		int segmentSize =
				SemaphoreSupport.segmentSize;
		return new SemaphoreSlotSegment(longValue, previous, 0);
	}
}
