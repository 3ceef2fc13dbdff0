package unnamed;

/**
 * Each subclass decides how the Source returned by provide is produced.
 */
public abstract class ValueProvider2 implements Annotation {
	
	public abstract Source provide();
}
