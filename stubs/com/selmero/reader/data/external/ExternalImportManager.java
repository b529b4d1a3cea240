// Host stand-in: the host's import of built-in books. No online update of built-in books runs
// here, so isUpdate() is false.
package com.selmero.reader.data.external;

public class ExternalImportManager {

    private static final ExternalImportManager INSTANCE = new ExternalImportManager();

    private boolean update;

    public static ExternalImportManager getInstance() {
        return INSTANCE;
    }

    /** True while an online update of the built-in books is running. */
    public boolean isUpdate() {
        return update;
    }
}
