/*
 * Caller-filled ad slot description, passed to the reward, banner and interstitial factories.
 */
package com.evvanor.common.service.admonetize;

import java.util.HashMap;

public class QxAdInfo {
    /**
     * 广告位名称
     */
    public String display_position_name = "默认";
    /**
     * 广告类型
     */
    public String display_type_id;
    public String[] display_type_ids;
    /**
     * 广告位ID
     */
    public String display_position_id;
    /**
     * 额外的变量
     */
    public HashMap<String, Object> extra_map;
}
