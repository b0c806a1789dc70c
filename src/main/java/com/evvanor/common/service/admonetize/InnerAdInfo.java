/*
 * Extends QxAdInfo with display and play settings, copying the identifying fields from a caller's
 * QxAdInfo.
 */
package com.evvanor.common.service.admonetize;

public class InnerAdInfo extends QxAdInfo
{
	public String display_type;
	public String platform_app_id;
	public int play_duration = 0;
	public int play_count = 1;
	/**
	 * extra_map is not copied, so it stays null here.
	 */
	public InnerAdInfo(QxAdInfo info)
	{
		this.display_position_name = info.display_position_name;
		this.display_type_id = info.display_type_id;
		this.display_type_ids = info.display_type_ids;
		this.display_position_id = info.display_position_id;
	}
}
