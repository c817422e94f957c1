/*
 * Renders the node's content text wrapped in a CDATA section.
 */
package unnamed;

public final class CdataTextNode extends CharacterNode {
    @Override
    public final String toString() {
        return "<![CDATA[" + this.content.text() + "]]>";
    }
}
