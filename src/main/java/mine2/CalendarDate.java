package mine2;

/**
 * One cell of a month grid: a date (month 1-12), whether it belongs to the month shown, and its
 * scheme mark and colour (0 = the default colour).
 */
public class CalendarDate {
    public int year;
    public int month;
    public int day;
    public boolean currentMonth;
    public String scheme;
    public int schemeColor;

    /**
     * A null scheme and an empty scheme both count as no scheme.
     */
    public boolean hasScheme() {
        return scheme != null && scheme.length() > 0;
    }

    /** Same day (year, month and day), whatever the scheme. */
    @Override
    public boolean equals(Object other) {
        if (!(other instanceof CalendarDate)) {
            return false;
        }
        CalendarDate date = (CalendarDate) other;
        return year == date.year && month == date.month && day == date.day;
    }

    @Override
    public int hashCode() {
        // Uses only the date, matching equals. For example, year 1, month 2, day 3 gives
        // (1*100+2)*100+3 = 10203.
        return (year * 100 + month) * 100 + day;
    }
}
