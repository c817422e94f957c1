/*
 * Represents a CDATA block as a text node: it writes its stored data between the CDATA start and
 * end markers, reports "#cdata" as its node name, and builds each copy through the superclass
 * copy, cast back to CDataNode.
 */
package unnamed;

/**
 * A Character Data node, to support CDATA blocks.
 */
public final class CDataNode extends PlainTextProperty {
    @Override
    public final PlainTextProperty I_2() {
        return (CDataNode) super.I_2();
    }

    @Override
    public final String s() {
        return "#cdata";
    }

    /**
     * Create a new CDataNode.
     * @param text raw text
     */
    public CDataNode(String text) {
        super(text);
    }

    @Override
    public final void w(HtmlAppender accum, OutputOptions out) {
        // The data is appended as it is, with no escaping, between the opening and closing
        // markers.
        accum.append("<![CDATA[")
            .append(getData())
            .append("]]>");
    }

    @Override
    public final String K() {
        // K returns the raw data itself, so callers get the text without the CDATA markers.
        return getData();
    }

    @Override
    public final Object clone() {
        return (CDataNode) super.I_2();
    }

    @Override
    public final MarkupNode i_2() {
        return (CDataNode) super.I_2();
    }
}
