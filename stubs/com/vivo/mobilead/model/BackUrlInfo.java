/* Stand-in for the vivo ad SDK, an ad service no registry serves: only the called members. */
package com.vivo.mobilead.model;

public class BackUrlInfo {

    // Not used: the stand-in opens no link back.
    public BackUrlInfo(String backUrl, String btnName) {
    }
}
