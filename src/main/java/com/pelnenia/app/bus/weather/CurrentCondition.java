/*
 * Holds one reading of current weather, plus room for city, date, week and later-day temperatures,
 * weathers and image titles, all as plain strings with no parsing or checks. WeatherSAXParse
 * creates one instance and fills condition, temp_f, temp_c, humidity, icon and wind_condition from
 * element attributes. It hands the instance to Weather when current_conditions closes, and the
 * other fields stay null unless their setters are called. Weather.getSuggestion later reads
 * humidity and temp_c back, so their text format matters there.
 */
package com.pelnenia.app.bus.weather;

/**
 * 实时的天气条件
 */
public class CurrentCondition {
	
	/**
	 * These statics are shared by the class, not held per instance. CONDITION, CURRENT_CONDITIONS,
	 * HUMIDITY, ICON, TEMP_C, TEMP_F and WIND_CONDITION hold the same text as the element names
	 * WeatherSAXParse tests for.
	 */
	public static String CONDITION = "condition";
	public static String CURRENT_CONDITIONS = "current_conditions";
	public static String HUMIDITY = "humidity";
	public static String ICON = "icon";
	public static String TEMP_C = "temp_c";
	public static String TEMP_F = "temp_f";
	public static String WIND_CONDITION = "wind_condition";
	//风向
	public static String Winddirection = "winddirection";
	//风速
	public static String Windspeed = "windspeed";
	
	/**
	 * From here on, each name is a key constant; the values are kept in the instance fields of the
	 * same name in lower case.
	 */
	public static String City_name = "city_name";
	
	public static String Index_d = "index_d";
	
	public static String Date_y = "date_y";
	
	public static String Temp2 = "temp2";
	
	public static String Temp3 = "temp3";
	
	public static String Temp4 = "temp4";
	
	public static String Temp5 = "temp5";
	
	public static String Weather2 = "weather2";
	
	public static String Weather3 = "weather3";
	
	public static String Weather4 = "weather4";
	
	public static String Weather5 = "weather5";
	
	public static String Img_title1 = "img_title1";
	
	public static String Img_title2 = "img_title2";
	
	public static String Img_title3 = "img_title3";
	
	public static String Img_title4 = "img_title4";
	
	public static String Img_title5 = "img_title5";
	
	public static String Week = "week";
	
	
	/**
	 * Unlike the statics above, these fields belong to each instance. Each instance keeps its own
	 * condition, humidity, icon, temperatures, wind, city, forecasts, images and week.
	 */
	private String condition;
	/**
	 * getSuggestion takes the two characters at indices 4 and 5 of this string as the humidity
	 * percentage. A value shorter than six characters, or with non-digits there, makes
	 * getSuggestion return null.
	 */
	private String humidity;
	private String icon;
	/**
	 * Must parse with Double.valueOf for getSuggestion to give advice; otherwise getSuggestion
	 * returns null.
	 */
	private String temp_c; //摄氏温度
	private String temp_f;  //华氏温度
	private String wind_condition; //风向
	/**
	 * WeatherSAXParse never writes the fields from city_name down to week, so they keep null until
	 * their setters run.
	 */
	private String city_name;
	private String winddirection; //风向
	private String windspeed; //风速
	private String index_d;
	private String date_y;
	private String temp2;
	private String temp3;
	private String temp4;
	private String temp5;
	private String weather2;
	private String weather3;
	private String weather4;
	private String weather5;
	private String img_title1;
	private String img_title2;
	private String img_title3;
	private String img_title4;
	private String img_title5;
	private String week;
	
	/**
	 * Getters and setters store and return the given reference unchanged, null included, and
	 * nothing converts or checks the text.
	 */
	public String getCondition() {
		return condition;
	}
	public String getHumidity() {
		return humidity;
	}
	public String getIcon() {
		return icon;
	}
	public String getTemp_c() {
		return temp_c;
	}
	public String getTemp_f() {
		return temp_f;
	}
	public String getWind_condition() {
		return wind_condition;
	}
	public void setCondition(String condition) {
		this.condition = condition;
	}
	/**
	 * The parser passes the first attribute of the humidity element here as it is.
	 */
	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	/**
	 * Set from the first attribute of temp_c. getSuggestion compares this value with the strict
	 * bounds 5, 20 and 30.
	 */
	public void setTemp_c(String temp_c) {
		this.temp_c = temp_c;
	}
	public void setTemp_f(String temp_f) {
		this.temp_f = temp_f;
	}
	public void setWind_condition(String wind_condition) {
		this.wind_condition = wind_condition;
	}
	public String getCity_name() {
		return city_name;
	}
	public void setCity_name(String city_name) {
		this.city_name = city_name;
	}
	public String getWinddirection() {
		return winddirection;
	}
	public void setWinddirection(String winddirection) {
		this.winddirection = winddirection;
	}
	public String getWindspeed() {
		return windspeed;
	}
	public void setWindspeed(String windspeed) {
		this.windspeed = windspeed;
	}
	public String getIndex_d() {
		return index_d;
	}
	public void setIndex_d(String index_d) {
		this.index_d = index_d;
	}
	public String getDate_y() {
		return date_y;
	}
	public void setDate_y(String date_y) {
		this.date_y = date_y;
	}
	public String getTemp2() {
		return temp2;
	}
	public void setTemp2(String temp2) {
		this.temp2 = temp2;
	}
	public String getTemp3() {
		return temp3;
	}
	public void setTemp3(String temp3) {
		this.temp3 = temp3;
	}
	public String getTemp4() {
		return temp4;
	}
	public void setTemp4(String temp4) {
		this.temp4 = temp4;
	}
	public String getTemp5() {
		return temp5;
	}
	public void setTemp5(String temp5) {
		this.temp5 = temp5;
	}
	public String getWeather2() {
		return weather2;
	}
	public void setWeather2(String weather2) {
		this.weather2 = weather2;
	}
	public String getWeather3() {
		return weather3;
	}
	public void setWeather3(String weather3) {
		this.weather3 = weather3;
	}
	public String getWeather4() {
		return weather4;
	}
	public void setWeather4(String weather4) {
		this.weather4 = weather4;
	}
	public String getWeather5() {
		return weather5;
	}
	public void setWeather5(String weather5) {
		this.weather5 = weather5;
	}
	public String getImg_title1() {
		return img_title1;
	}
	public void setImg_title1(String img_title1) {
		this.img_title1 = img_title1;
	}
	public String getImg_title2() {
		return img_title2;
	}
	public void setImg_title2(String img_title2) {
		this.img_title2 = img_title2;
	}
	public String getImg_title3() {
		return img_title3;
	}
	public void setImg_title3(String img_title3) {
		this.img_title3 = img_title3;
	}
	public String getImg_title4() {
		return img_title4;
	}
	public void setImg_title4(String img_title4) {
		this.img_title4 = img_title4;
	}
	public String getImg_title5() {
		return img_title5;
	}
	public void setImg_title5(String img_title5) {
		this.img_title5 = img_title5;
	}
	public String getWeek() {
		return week;
	}
	public void setWeek(String week) {
		this.week = week;
	}
	
	
}
