package unnamed;

/**
 * Each subclass decides how the Source returned by provide is produced.
 */
public abstract class ValueProvider2 implements Provider2 {
	
	public abstract Source provide();
}
