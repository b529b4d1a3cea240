package service;

import com.selmero.reader.callback.BaseManager;

/**
 * Holds the one manager the mine tab's presenter registers with (MineFragment adds it,
 * MinePresenter removes it).
 */
public final class ServiceHolder {

    /**
     * Created once when the class loads, so every caller shares the same manager.
     */
    private static final BaseManager INSTANCE = new BaseManager();

    public static BaseManager getInstance() {
        return INSTANCE;
    }
}
