/*
 * Holds one day's forecast (condition, weekday, low, high and icon) as strings. WeatherSAXParse
 * starts a fresh one at each forecast_conditions element, fills it from first attribute values,
 * and adds it to Weather's forecasts list when that element closes.
 */
package com.pelnenia.app.bus.weather;

/**
 * 预报的天气情况
 */
public class ForecastCondition {
	 public static String CONDITION = "condition";

	 public static String DAY_OF_WEEK = "day_of_week";

	 public static String LOW = "low";

	 public static String HIGH = "high";
	 
	 public static String FORECAST_CONDITIONS = "forecast_conditions";
	 
	 public static String ICON = "icon";

	     /**
	      * Values stay exactly as the attribute text, and low and high are not converted to
	      * numbers.
	      */
	     private String condition;
	    private String day_of_week;
	    private String high;
	    private String icon;
	    private String low;


	    public String getCondition() {
	        return condition;
	    }

	    public String getDay_of_week() {
	        return day_of_week;
	    }

	    public String getHigh() {
	        return high;
	    }

	    public String getIcon() {
	        return icon;
	    }

	    public String getLow() {
	        return low;
	    }

	    public void setCondition(String condition) {
	        this.condition = condition;
	    }

	    public void setDay_of_week(String day_of_week) {
	        this.day_of_week = day_of_week;
	    }

	    public void setHigh(String high) {
	        this.high = high;
	    }

	    public void setIcon(String icon) {
	        this.icon = icon;
	    }

	    public void setLow(String low) {
	        this.low = low;
	    }
}
