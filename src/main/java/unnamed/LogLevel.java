/*
 * Levels are declared from least to most severe, DEBUG to ERROR.
 */
package unnamed;

/** Severity of a log record; records below a logger's minimum level are dropped. */
public enum LogLevel {
    DEBUG,
    INFO,
    WARN,
    ERROR
}
