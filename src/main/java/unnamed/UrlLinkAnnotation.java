/*
 * A link annotation that carries a URL and an optional interaction key, with value equality on
 * both.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class UrlLinkAnnotation extends LinkAnnotation {
    public final String url;
    public final FourPartKey interaction;

    public UrlLinkAnnotation(String url, FourPartKey interaction) {
        this.url = url;
        this.interaction = interaction;
    }

    @Override
    public FourPartKey getInteraction() {
        return this.interaction;
    }

    /**
     * url must be non-null for equals and hashCode; interaction is compared null-safely, and
     * hashCode uses 0 for a null one.
     */
    public boolean equals(Object o) {
        if(this != o) {
            if(!(o instanceof UrlLinkAnnotation)) {
                return false;
            }

            var other = (UrlLinkAnnotation) o;
            if(!this.url.equals(other.url)) {
                return false;
            }

            if(!Intrinsics.areEqual(this.interaction, other.interaction)) {
                return false;
            }
        }

        return true;
    }

    public int hashCode() {
        var result = this.url.hashCode();
        result = (result * 31 + (this.interaction != null ? this.interaction.hashCode() : 0)) * 31;
        return result;
    }

    public String toString() {
        // Only the URL is printed, so two annotations that differ only in interaction print the
        // same.
        return "LinkAnnotation.Url(url=" + this.url + ")";
    }
}
