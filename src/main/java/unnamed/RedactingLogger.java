/*
 * Logging path: the message lambda is rendered only for levels at or above minLevel. The text then
 * goes through three regex redaction passes and a PGP-block pass. Any throwable chain is
 * summarized as class names with selected frames, and the result is written to the sink.
 */
package unnamed;

import kotlin.collections.ArraysKt;
import kotlin.jvm.functions.Function0;
import kotlin.collections.CollectionsKt;
import kotlin.text.Regex;
import kotlin.text.StringsKt;
import java.util.AbstractCollection;
import java.util.LinkedHashSet;

/**
 * Logger that redacts sensitive material from rendered messages and reduces exceptions to class
 * names and a few stack frames before handing them to the sink.
 */
public final class RedactingLogger implements Logger {

    /** Log tag passed to the sink with every record. */
    public final String tag;
    /** Sink that receives the redacted records. */
    public final LogSink sink;
    /** Records below this level are dropped before the message is rendered. */
    public final LogLevel minLevel;

    /**
     * minLevel is always DEBUG, so only levels declared before DEBUG in LogLevel are dropped.
     */
    public RedactingLogger(String str, LogSink logSink) {
        this.tag = str;
        this.sink = logSink;
        this.minLevel = LogLevel.DEBUG;
    }

    public final void logError(Throwable th, Function0 message) {
        log(LogLevel.ERROR, th, message);
    }

    public final void log(LogLevel logLevel, Throwable th, Function0 itemClickFn) {
        // The filter compares ordinals, so it depends on the declaration order of LogLevel.
        if (logLevel.ordinal() < this.minLevel.ordinal()) {
            return;
        }
        String rendered;
        // If the message lambda throws, a placeholder naming the exception's simple class is
        // logged instead, so rendering failures never escape log.
        try {
            rendered = (String) itemClickFn.invoke();
        } catch (Throwable th2) {
            rendered = "<log-render-error:" + th2.getClass().getSimpleName() + ">";
        }
        Regex redactor = RedactionRules.primary;
        rendered.getClass();
        // The passes run in a fixed order, each on the output of the previous one, with a
        // Transform deciding each replacement.
        String pass1 = RedactionRules.primary.replace(rendered, new Transform((byte) 9));
        String pass2 = RedactionRules.secondary.replace(pass1, new Transform((byte) 10));
        String pass3 = RedactionRules.tertiary.replace(pass2, new Transform((byte) 11));
        Regex pgpRedactor = RedactionRules.pgpBlock;
        pgpRedactor.getClass();
        pass3.getClass();
        // The replacement text contains no '$' or '\', so Matcher.replaceAll inserts it literally.
        String redacted = pgpRedactor.toPattern().matcher(pass3).replaceAll("<redacted pgp block>");
        redacted.getClass();
        String throwableSummary = null;
        if (th != null) {
            StringBuilder sb = new StringBuilder();
            Throwable current = th;
            // depth runs from 0 to 3, so at most four throwables are summarized. In a chain of six
            // causes, the last two are left out.
            for (int depth = 0; current != null && depth <= 3; depth++) {
                if (depth > 0) {
                    sb.append(" caused by ");
                }
                sb.append(current.getClass().getName());
                sb.append('@');
                StackTraceElement[] stackTrace = current.getStackTrace();
                stackTrace.getClass();
                String frames;
                if (stackTrace.length != 0) {
                    // First frame outside the JDK and Kotlin runtime, falling back to the first element.
                    StackTraceElement firstOwnFrame = null;
                    for (StackTraceElement element : stackTrace) {
                        String className = element.getClassName();
                        if (!StringsKt.startsWith(className, "java.", false)
                                && !StringsKt.startsWith(className, "jdk.", false)
                                && !StringsKt.startsWith(className, "kotlin.", false)) {
                            firstOwnFrame = element;
                            break;
                        }
                    }
                    if (firstOwnFrame == null) {
                        firstOwnFrame = (StackTraceElement) ArraysKt.first(stackTrace);
                    }
                    // The LinkedHashSet keeps insertion order and drops duplicates, so the first
                    // frame is not repeated when it also matches the app package prefix below.
                    AbstractCollection collection = new LinkedHashSet<>();
                    collection.add(firstOwnFrame);
                    for (StackTraceElement element : stackTrace) {
                        // The summary is capped at six frames, the first chosen frame included.
                        if (collection.size() >= 6) {
                            break;
                        }
                        String className = element.getClassName();
                        className.getClass();
                        if (StringsKt.startsWith(className, "io.prilerel.", false)) {
                            collection.add(element);
                        }
                    }
                    // Frames are joined with " <- ", and -1 sets no limit. Transform kind 8
                    // renders each element.
                    frames = CollectionsKt.joinToString(collection, " <- ", "", "", -1, "...", new Transform((byte) 8));
                } else {
                    frames = "<no-frame>";
                }
                sb.append(frames);
                Throwable cause = current.getCause();
                // A throwable that names itself as its own cause ends the walk here; longer cycles
                // are stopped by the depth cap.
                current = cause == current ? null : cause;
            }
            throwableSummary = sb.toString();
        }
        // throwableSummary stays null when no throwable was given.
        this.sink.write(logLevel, this.tag, redacted, throwableSummary);
    }
}
