package com.pelnenia.app.bus.weather;

/**
 * 实时的天气条件
 */
public class CurrentCondition {
	
	/**
	 * Each constant names an XML element or field key. The constants are public and not final, so
	 * any code can reassign them.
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
	 * From here on, each name is both a key constant and the only storage for a value. The getters
	 * and setters below read and write these statics, so they are shared by every instance.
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
	 * condition, humidity, icon, temperatures and wind.
	 */
	private String condition;
	private String humidity;
	private String icon;
	private String temp_c; //摄氏温度
	private String temp_f;  //华氏温度
	private String wind_condition; //风向
	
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
	public void setHumidity(String humidity) {
		this.humidity = humidity;
	}
	public void setIcon(String icon) {
		this.icon = icon;
	}
	public void setTemp_c(String temp_c) {
		this.temp_c = temp_c;
	}
	public void setTemp_f(String temp_f) {
		this.temp_f = temp_f;
	}
	public void setWind_condition(String wind_condition) {
		this.wind_condition = wind_condition;
	}
	/**
	 * This returns the static City_name, which holds "city_name" until some setter replaces it.
	 */
	public String getCity_name() {
		return City_name;
	}
	/**
	 * Assigning here overwrites the shared static for all instances and replaces the key string it
	 * held.
	 */
	public void setCity_name(String city_name) {
		City_name = city_name;
	}
	public String getWinddirection() {
		return Winddirection;
	}
	public void setWinddirection(String winddirection) {
		// This writes the static Winddirection, so the key constant is lost once any value is set.
		Winddirection = winddirection;
	}
	public String getWindspeed() {
		return Windspeed;
	}
	public void setWindspeed(String windspeed) {
		Windspeed = windspeed;
	}
	public String getIndex_d() {
		return Index_d;
	}
	public void setIndex_d(String index_d) {
		Index_d = index_d;
	}
	public String getDate_y() {
		return Date_y;
	}
	public void setDate_y(String date_y) {
		Date_y = date_y;
	}
	public String getTemp2() {
		return Temp2;
	}
	public void setTemp2(String temp2) {
		Temp2 = temp2;
	}
	public String getTemp3() {
		return Temp3;
	}
	public void setTemp3(String temp3) {
		Temp3 = temp3;
	}
	public String getTemp4() {
		return Temp4;
	}
	public void setTemp4(String temp4) {
		Temp4 = temp4;
	}
	public String getTemp5() {
		return Temp5;
	}
	public void setTemp5(String temp5) {
		Temp5 = temp5;
	}
	public String getWeather2() {
		return Weather2;
	}
	public void setWeather2(String weather2) {
		Weather2 = weather2;
	}
	public String getWeather3() {
		return Weather3;
	}
	public void setWeather3(String weather3) {
		Weather3 = weather3;
	}
	public String getWeather4() {
		return Weather4;
	}
	public void setWeather4(String weather4) {
		Weather4 = weather4;
	}
	public String getWeather5() {
		return Weather5;
	}
	public void setWeather5(String weather5) {
		Weather5 = weather5;
	}
	public String getImg_title1() {
		return Img_title1;
	}
	public void setImg_title1(String img_title1) {
		Img_title1 = img_title1;
	}
	public String getImg_title2() {
		return Img_title2;
	}
	public void setImg_title2(String img_title2) {
		Img_title2 = img_title2;
	}
	public String getImg_title3() {
		return Img_title3;
	}
	public void setImg_title3(String img_title3) {
		Img_title3 = img_title3;
	}
	public String getImg_title4() {
		return Img_title4;
	}
	public void setImg_title4(String img_title4) {
		Img_title4 = img_title4;
	}
	public String getImg_title5() {
		return Img_title5;
	}
	public void setImg_title5(String img_title5) {
		Img_title5 = img_title5;
	}
	public String getWeek() {
		return Week;
	}
	public void setWeek(String week) {
		Week = week;
	}
	
	
}
