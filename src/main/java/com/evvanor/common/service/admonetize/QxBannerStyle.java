/*
 * Width and height passed with a banner to CreateBannerAd.
 */
package com.evvanor.common.service.admonetize;

public class QxBannerStyle {
    public int width;
    public int height;
}
