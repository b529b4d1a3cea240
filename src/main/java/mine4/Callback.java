/*
 * Listener interface exposing an active flag and receiving reaction reports with column, row and
 * sentence indices.
 */
package mine4;

public interface Callback {
    boolean isActive();
    void report(String reaction, int columnIdx, int rowIdx, int sentenceIdx);
}
