package mine5;

import com.selmero.reader.callback.BaseManager;

import service.ServiceHolder;

/**
 * Gives the presenter the same manager MineFragment registered it with.
 */
public final class ManagerProvider {

    public static BaseManager getManager() {
        return ServiceHolder.getInstance();
    }
}
