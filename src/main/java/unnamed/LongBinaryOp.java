package unnamed;

/**
 * Combines two long operands within an AnimationScope into one long.
 */
public interface LongBinaryOp {
	long apply(long param1, long param3, AnimationScope scope);
}
