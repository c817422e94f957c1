/*
 * Wraps one URL string as an AnnotationMarker, with equality, hash and text form all taken from
 * that string, which must be non-null.
 */
package unnamed;

public final class UrlAnnotation
        implements AnnotationMarker
{
    public final String url;

    public UrlAnnotation(String url)
    {
        this.url = url;
    }

    @Override
    public final boolean equals(Object object)
    {
        return this == object || object instanceof UrlAnnotation && url.equals(((UrlAnnotation) object).url);
    }

    @Override
    public final int hashCode()
    {
        return url.hashCode();
    }

    @Override
    public final String toString()
    {
        return "UrlAnnotation(url=" + url + ")";
    }
}
