// Stands in for the Appendable jsoup writes outer HTML to (CDataNode.w, a copy of jsoup's
// CDataNode.outerHtmlHead): append returns itself for chaining.
package unnamed;

public final class HtmlAppender {
    public final StringBuilder builder = new StringBuilder();

    public HtmlAppender append(String text) {
        this.builder.append(text);
        return this;
    }
}
