/*
 * Maps one input to a replacement string, with kind choosing the rule: a stack frame becomes a
 * short "class.method:line" text, and a regex match becomes masked text.
 */
package unnamed;

import kotlin.jvm.functions.Function1;
import kotlin.text.MatchResult;

/**
 * The redacting logger's small functions; kind picks the body: 8 renders a stack frame, 9 to 11
 * replace what the primary, secondary and tertiary redaction rules match.
 */
public final class Transform implements Function1 {
    public final byte kind;

    public Transform(byte kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object value) {
        switch (kind) {
            case 8: {
                StackTraceElement frame = (StackTraceElement) value;
                return frame.getClassName() + "." + frame.getMethodName() + ":" + frame.getLineNumber();
            }
            case 9: {
                // The secret's name and separator stay, so the record still says what was there.
                MatchResult match = (MatchResult) value;
                // The rule's pattern must have groups 1 and 2. For a match whose groups are token
                // and =, the result is token=<redacted>.
                return match.getGroupValues().get(1) + match.getGroupValues().get(2) + "<redacted>";
            }
            case 10:
                // The whole match becomes this fixed text, whatever it held.
                return "Bearer <redacted>";
            default:
                // Every kind other than 8, 9 and 10 returns this text.
                return "<redacted email>";
        }
    }
}
