// Host stand-in: a callback that takes one value (e.g. a dialog button's view).
package com.selmero.reader.interfaces;

public interface Function<T> {
    void apply(T value);
}
