package mine2;

/**
 * A calendar day as the calendar's date listeners receive it: a is the year, b the month (1-12), c
 * the day of the month.
 */
public class c {
    /**
     * Plain fields with no checks; a new instance holds 0 in all three.
     */
    public int a;
    public int b;
    public int c;
}
