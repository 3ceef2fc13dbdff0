package unnamed;

/**
 * Combines two long operands under a HorizontalLayoutDirection into one long.
 */
public interface LongBinaryOp {
	long apply(long param1, long param3, HorizontalLayoutDirection scope);
}
