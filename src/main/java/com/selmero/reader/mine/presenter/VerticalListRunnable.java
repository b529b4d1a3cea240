/*
 * Runs one view update for a CataloguePresenter: kind 0 shows the error state, and any other kind
 * shows presenter.flatChapters through showData with true as its second argument.
 */
package com.selmero.reader.mine.presenter;

public final class VerticalListRunnable implements Runnable {
    public final int kind;
    public final CataloguePresenter presenter;

    public VerticalListRunnable(CataloguePresenter presenter, int kind) {
        this.kind = kind;
        this.presenter = presenter;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                presenter.getView().showError();
                break;
            default:
                presenter.getView().showData(presenter.flatChapters, true);
        }
    }
}
