package mine2;

/**
 * Base of the calendar's page adapters, typed by the item a page shows.
 */
public class BaseRecyclerAdapter<T> {
}
