/*
 * Appends the plugin URL from Router and then info to the given builder and returns its whole
 * contents; the builder is changed in place, and any text already in it comes first.
 */
package com.selmero.reader.mine.fragment;

import com.selmero.reader.router.Router;

public final class PluginUrlBuilder {
    public static String buildUrl(String pluginParam, StringBuilder builder, String info) {
        return builder.append(Router.makePluginUrl(pluginParam)).append(info).toString();
    }
}
