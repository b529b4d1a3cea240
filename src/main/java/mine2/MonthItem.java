package mine2;

/**
 * An item of the month pager (MonthAdapter); it carries nothing of its own, the adapter keeps the
 * year and month it shows.
 */
public class MonthItem {
}
