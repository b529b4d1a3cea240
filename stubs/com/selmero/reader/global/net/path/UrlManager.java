// Host stand-in: the app server's address. It comes from one setting, the system property "selmero.server",
// which the server replacement (com.selmero.reader.server.Server.start()) sets when it starts.
package com.selmero.reader.global.net.path;

public class UrlManager {
    public static final String SERVER_PROPERTY = "selmero.server";

    /** Web page of the reading activities (opened in the host's web page). */
    public static final String READ_ACTIVITY = "/h5/readActivity";

    public static String getBasePath() {
        return System.getProperty(SERVER_PROPERTY, "http://127.0.0.1:8090");
    }

    /** Web page of the reading report of one tenant and app. */
    public static String getBiPath(Long tenantId, String appId) {
        return getBasePath() + "/h5/bi?tenantId=" + tenantId + "&appId=" + appId;
    }
}
