/*
 * Describes one markup tag by its name, normalized name and namespace, plus two bit sets.
 * categories is computed once in the constructor from which AsyncRunner tag-name sets contain the
 * normalized name; flags only grow through setFlags, which checks the name when a tokenizer-state
 * bit is set. The query methods read those bits.
 */
package unnamed;

import java.util.Objects;

/**
 * A class to represent a single HTML tag, and to store information about it.
 */
public final class HtmlTag implements Cloneable {

    public String tagName;
    public final String namespace;

    /**
     * equals also compares normalName and flags, while hashCode uses only tagName and namespace;
     * equal tags still hash alike.
     */
    @Override
    public boolean equals(Object obj) {
        if(this == obj) return true;
        if(!(obj instanceof HtmlTag it)) return false;
        return Objects.equals(tagName, it.tagName) && Objects.equals(namespace, it.namespace)
                && Objects.equals(normalName, it.normalName) && flags == it.flags;
    }

    public final String normalName;

    /**
     * True when any bit of the argument is set, so a mask such as 129 matches a tag carrying only
     * bit 1.
     */
    public final boolean hasCategory(int category) {
        return (this.categories & category) != 0;
    }

    public final boolean hasFlag(int flag) {
        return (this.flags & flag) != 0;
    }

    public final boolean isSelfClosing() {
        return (flags & 2) != 0;
    }

    /**
     * Bit 2 counts here too, so every tag for which isSelfClosing is true also reports isBlock.
     */
    public final boolean isBlock() {
        var flags = this.flags;
        return (flags & 16) != 0 || (flags & 2) != 0;
    }

    public HtmlTag(String tagName, String normalName, String namespace) {
        this.tagName = tagName;
        this.normalName = normalName;
        this.namespace = namespace;
        // initCategories switches on namespace, so a null namespace throws NullPointerException
        // from the constructor.
        initCategories();
    }

    public int flags = 0;

    public final void setFlags(int flags) {
        // Bit 1 is added on every call and bits are only OR-ed in, never cleared. Example:
        // setFlags(128) leaves bits 128 and 1 set, and getTokenizerState then returns Rcdata.
        flags |= 1;
        var tokenizerState = (flags & (128 | 256));
        if(tokenizerState != 0) {
            var name = this.tagName;
            // The name must be non-empty and start with an ASCII letter; the loop stops at the
            // first forbidden character, leaving valid false for the check.
            var valid = !name.isEmpty() && StringBuilders.isAsciiLetter(name.charAt(0));
            for(int i = 0; valid && i < name.length(); i++) {
                var it = name.charAt(i);
                valid = it != '<' && it != '>' && it != '/' && it != '\0' && it != '\uFFFD' && !StringBuilders.isWhitespace(it);
            }
            EmptyTypeSerializers.check("Data and RcData tag names must start with an ASCII letter and contain no whitespace, '<', '>', '/', null, or replacement characters",
                    valid);
        }

        this.flags |= flags;
    }

    public final int hashCode() {
        return Objects.hash(tagName, namespace);
    }

    public int categories = 0;
    public final void initCategories() {
        // The category bits depend on which tag-name sets of the namespace contain the normal name.
        this.categories = switch(namespace) {
            case "http://www.w3.org/1999/xhtml" -> {
                var name = this.normalName;
                var categories = 0;
                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.LISTING_TAGS)) {
                    categories = 32;
                }

                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.TABLE_SCOPING_TAGS)) {
                    categories |= 64;
                }

                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.HEADING_TAGS)) {
                    categories |= 16;
                }

                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.SPECIAL_TAGS)) {
                    categories |= 1;
                }

                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.FORMATTING_TAGS)) {
                    categories |= 2;
                }

                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.SCOPING_TAGS)) {
                    categories |= 4;
                }

                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.OPTION_TAGS)) {
                    categories |= 8;
                }

                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.SPECIAL_VIRTUAL_TAGS)) {
                    categories |= 128;
                }

                yield categories;
            }
            case "http://www.w3.org/2000/svg" -> {
                var name = this.normalName;
                var categories = 0;
                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.SVG_SPECIAL_TAGS)) {
                    // 129 is bits 128 and 1, the same bits the HTML path gives for
                    // SPECIAL_VIRTUAL_TAGS and SPECIAL_TAGS.
                    categories = 129;
                }
                yield categories;
            }
            case "http://www.w3.org/1998/Math/MathML" -> {
                var name = this.normalName;
                var categories = 0;
                if(StringBuilders.containsIgnoreCase(name, AsyncRunner.MATHML_SPECIAL_TAGS)) {
                    categories = 129;
                }
                yield categories;
            }
            default -> 0;
        };
    }

    /**
     * The copy is shallow, but all fields are strings or ints, so changing tagName or flags on the
     * copy leaves the original untouched.
     */
    public final HtmlTag clone() {
        try {
            return (HtmlTag) super.clone();
        } catch(CloneNotSupportedException e) {
            throw new RuntimeException(e);
        }
    }

    public final TokenizerState getTokenizerState() {
        // Bit 128 is tested first, so a tag with both bits reports Rcdata; with neither set the
        // result is null.
        return hasFlag(128) ? TokenizerState.Rcdata : hasFlag(256) ? TokenizerState.Rawtext : null;
    }

    public final String toString() {
        return tagName;
    }

}
