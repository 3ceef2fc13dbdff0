package unnamed;

/**
 * Each subclass decides how the TextLinkStyles returned by provide is produced.
 */
public abstract class LinkAnnotation implements Annotation {
	
	public abstract TextLinkStyles provide();
}
