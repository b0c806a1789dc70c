package com.evvanor.utils.device;

/**
 * Stand-in for the device's identifier service (a device, not rebuilt): the OAID comes from that
 * service, and this host has none, so it is empty.
 */
public class OaidUtil {
    private static OaidUtil oaidUtil;

    public static OaidUtil getInstance(){
        if (oaidUtil == null){
            oaidUtil = new OaidUtil();
        }
        return oaidUtil;
    }

    public String getOaid(){
        return "";
    }
}
