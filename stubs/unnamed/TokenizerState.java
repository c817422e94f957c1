package unnamed;

/**
 * Stands in for jsoup's TokeniserState (package-private in org.jsoup.parser): the two text states
 * HtmlTag hands out, Rcdata (text with character references) and Rawtext (text without them).
 */
public enum TokenizerState {
    Rcdata,
    Rawtext
}
