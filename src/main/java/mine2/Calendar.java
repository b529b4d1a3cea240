package mine2;

/**
 * A calendar day with an optional scheme: a short mark (e.g. one character) drawn on the day in the
 * scheme colour. Month is 1-12.
 */
public class Calendar {
    private int year;
    /**
     * Nothing here checks the 1-12 range; an unset Calendar reads 0 for year, month and day.
     */
    private int month;
    private int day;
    /**
     * Null until set; this class itself does not treat an empty mark differently from a missing
     * one.
     */
    private String scheme;
    private int schemeColor;

    public int getYear() {
        return year;
    }

    public void setYear(int year) {
        this.year = year;
    }

    public int getMonth() {
        return month;
    }

    public void setMonth(int month) {
        this.month = month;
    }

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public String getScheme() {
        return scheme;
    }

    public void setScheme(String scheme) {
        this.scheme = scheme;
    }

    public int getSchemeColor() {
        return schemeColor;
    }

    public void setSchemeColor(int schemeColor) {
        this.schemeColor = schemeColor;
    }
}
