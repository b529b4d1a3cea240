// Host stand-in: how a Fetcher may use cached replies; the module only asks for NET_ONLY (always ask the server).
package com.selmero.reader.global.net.model;

public enum CacheMode {
    NET_ONLY
}
