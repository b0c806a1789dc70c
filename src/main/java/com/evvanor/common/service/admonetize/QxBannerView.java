/*
 * Banner handle returned by CreateBannerAd; subclasses implement load and destroy.
 */
package com.evvanor.common.service.admonetize;

public abstract class QxBannerView {
    /**
     * 加载
     */
    public abstract void load();

    /**
     * 销毁
     */
    public abstract void destroy();
}
