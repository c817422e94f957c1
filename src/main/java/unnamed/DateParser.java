/*
 * Parses with LocalDate.parse's ISO local date format and turns a parse failure into null. For
 * example, "1990-05-17" gives that date, while a yearless "--05-17" gives null.
 */
package unnamed;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;

/**
 * Reads back a BDAY or ANNIVERSARY text as DateFormatter writes it: a full yyyy-MM-dd date gives
 * the date, any other text (a partial date, free text) gives null and stays text.
 */
public final class DateParser {
    private DateParser() {
    }

    public static LocalDate parse(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            return null;
        }
    }
}
