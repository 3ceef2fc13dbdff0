/*
 * A link annotation carrying a URL and an optional style, with equality over both.
 */
package unnamed;

public final class UrlLinkAnnotation extends LinkAnnotationBase
{
	public final String url;

	public final TextLinkStyles style;

	public UrlLinkAnnotation(String url, TextLinkStyles style)
	{
		this.url = url;
		this.style = style;
	}

	@Override
	public final TextLinkStyles getStyle()
	{
		return style;
	}

	@Override
	public final boolean equals(Object other)
	{
		if (this == other)
		{
			return true;
		}
		if (!(other instanceof UrlLinkAnnotation))
		{
			return false;
		}
		UrlLinkAnnotation urlLinkAnnotation = (UrlLinkAnnotation) other;
		String url = urlLinkAnnotation.url;
		if (!StringUtils2.areEqual(this.url, url))
		{
			return false;
		}
		return StringUtils2.areEqual(style, urlLinkAnnotation.style);
	}

	@Override
	public final int hashCode()
	{
		// A null url throws here, while a null style adds 0; the result is (urlHash * 31 +
		// styleHash) * 31.
		int hashCode = this.url.hashCode() * 31;
		TextLinkStyles styles = this.style;
		return (hashCode + (styles != null ? styles.hashCode() : 0)) * 31;
	}

	@Override
	public final String toString()
	{
		// Prints only the url, so two annotations with different styles print the same.
		return LogHelper.appendWithSuffix(new StringBuilder("LinkAnnotation.Url(url="), url, ')');
	}
}
