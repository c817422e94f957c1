/*
 * Picks the first form that fits. A value that can give an epoch day is reduced to it and printed
 * as an ISO local date. Otherwise a partial date is printed with toISO8601(true), and otherwise
 * the raw text is returned. A null property gives null.
 */
package unnamed;

import ezvcard.property.DateOrTimeProperty;

import java.time.LocalDate;
import java.time.temporal.ChronoField;
import java.time.temporal.Temporal;

/**
 * Text of a vCard BDAY or ANNIVERSARY as the contact keeps it: a full date as yyyy-MM-dd (what
 * ContactSerializer parses back into a date), a partial date in its ISO 8601 form, otherwise the
 * property's free text.
 */
public final class DateFormatter {
    /**
     * Shared handle only: format is static and needs no instance.
     */
    public static final DateFormatter INSTANCE = new DateFormatter();

    private DateFormatter() {
    }

    public static String format(DateOrTimeProperty property) {
        if (property == null) {
            return null;
        }
        Temporal date = property.getDate();
        // A date with a time or an offset keeps only its calendar date.
        if (date != null && date.isSupported(ChronoField.EPOCH_DAY)) {
            // Example: a date-time of 1990-05-17T08:00 has epoch day 7441, which prints as
            // 1990-05-17.
            return LocalDate.ofEpochDay(date.getLong(ChronoField.EPOCH_DAY)).toString();
        }
        if (property.getPartialDate() != null) {
            // Reached for values such as a month and day with no year, which have no epoch day.
            return property.getPartialDate().toISO8601(true);
        }
        return property.getText();
    }
}
