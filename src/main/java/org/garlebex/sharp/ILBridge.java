/*
 * Forwards the game's ad-event reports to DataUploader, which queues them for sending.
 */
package org.garlebex.sharp;

import org.garlebex.data.DataUploader;

/**
 * Calls from the game into the app.
 */
public class ILBridge {

    public static void dataUploadAd(String type, String event) {
        DataUploader.upload(type, event);
    }
}
