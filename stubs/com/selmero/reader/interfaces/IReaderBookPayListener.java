// Host stand-in: told when a payment has been completed.
package com.selmero.reader.interfaces;

public interface IReaderBookPayListener {
    void payCompleted();
}
