package unnamed;

/**
 * Stands in for a paragraph as ContinuationDispatcher 25 reads it: its input's annotated text.
 */
public final class ParagraphInfo {
    public final Input input;

    public ParagraphInfo(String text) {
        this.input = new Input(new Text(new Annotated(text)));
    }

    public static final class Input {
        public final Text text;

        public Input(Text text) {
            this.text = text;
        }
    }

    public static final class Text {
        public final Annotated annotated;

        public Text(Annotated annotated) {
            this.annotated = annotated;
        }
    }

    public static final class Annotated {
        public final String value;

        public Annotated(String value) {
            this.value = value;
        }
    }
}
