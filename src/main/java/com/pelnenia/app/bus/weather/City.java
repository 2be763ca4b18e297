/*
 * Holder for one area's weather; name and update time can only be set here, while the Weather
 * object can also be read back.
 */
package com.pelnenia.app.bus.weather;

/**
 * 一个地区的天气：名称、更新时间与天气信息
 */
public class City {
	private String name;
	private String updateTime;
	private Weather cityweather;

	public void setName(String name) {
		this.name = name;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public Weather getCityweather() {
		return cityweather;
	}

	public void setCityweather(Weather cityweather) {
		this.cityweather = cityweather;
	}
}
