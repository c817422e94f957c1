// Stands in for jsoup's parser token Token.Character (package-private in jsoup): a run of character data,
// held here as a jsoup TextNode whose text() CdataTextNode prints.
package unnamed;

import org.jsoup.nodes.TextNode;

public abstract class CharacterNode {
    public TextNode content;
}
