/*
 * Shares one writable static OAID value across the app.
 */
package org.garlebex.util;

public class DeviceIDHelper {

    /**
     * The device's OAID, "" until the host app sets it.
     */
    public static String OAID = "";
}
