// Stand-in for Tencent's X5 browser kernel SDK (TBS) GeolocationPermissionsCallback.
package com.tencent.smtt.export.external.interfaces;

public interface GeolocationPermissionsCallback {
    void invoke(String origin, boolean allow, boolean retain);
}
