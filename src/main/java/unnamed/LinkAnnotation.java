package unnamed;

/**
 * Each subclass decides how the Source returned by provide is produced.
 */
public abstract class LinkAnnotation implements Annotation {
	
	public abstract Source provide();
}
