// Stands in for jsoup's TextNode as CDataNode (a copy of jsoup's CDataNode) extends it: the text,
// the copy (I_2/i_2, keeping the runtime class as jsoup's clone does), the node name (s), the outer
// HTML head (w), the text (K), getData and getText.
package unnamed;

public class PlainTextProperty extends MarkupNode implements Cloneable {
    public String text;

    public PlainTextProperty(String text) {
        this.text = text;
    }

    public PlainTextProperty I_2() {
        try {
            return (PlainTextProperty) super.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public MarkupNode i_2() {
        return I_2();
    }

    public String s() {
        return "#text";
    }

    /**
     * Appends the raw text and ignores the options, while jsoup's TextNode escapes the text it
     * writes.
     */
    public void w(HtmlAppender accum, OutputOptions out) {
        accum.append(this.text);
    }

    public String K() {
        return this.text;
    }

    public String getData() {
        return this.text;
    }

    public String getText() {
        return this.text;
    }
}
