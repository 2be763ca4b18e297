/*
 * Holds the descriptive header of one weather report as strings: city, postal code, coordinates,
 * dates and unit system. WeatherSAXParse creates one when forecast_information opens and copies
 * each child's first attribute value into the matching setter. It passes the object to Weather
 * when forecast_information closes.
 */
package com.pelnenia.app.bus.weather;

/**
 * 天气的描述信息
 */
public class ForecastInformation {
	
	 /**
	  * The statics spell the element names the parser matches, and FORECAST_INFORMATION names the
	  * enclosing element.
	  */
	 public static String CITY = "city";

	 public static String CURRENT_DATE_TIME = "current_date_time";

	 public static String FORECAST_DATE = "forecast_date";

	 public static String LATITUDE_E6 = "latitude_e6";

	 public static String LONGITUDE_E6 = "longitude_e6";

	 public static String POSTAL_CODE = "postal_code";
	 
	 public static String UNIT_SYSTEM = "unit_system";
	 
	 public static String FORECAST_INFORMATION = "forecast_information";
	 
	private String city;
	 private String current_date_time;
	 private String forecast_date;
	 /**
	  * Latitude and longitude stay as the raw attribute text, and nothing here divides or parses
	  * them.
	  */
	 private String latitude_e6;
	 private String longitude_e6;
	 private String postal_code;
	 private String unit_system;

	    
	    public String getCity() {
	        return city;
	    }
	   
	   public String getCurrent_date_time() {
	        return current_date_time;
	    }
	   
	   public String getForecast_date() {
	        return forecast_date;
	    }
	   
	   public String getLatitude_e6() {
	        return latitude_e6;
	    }
	   
	   public String getLongitude_e6() {
	        return longitude_e6;
	    }
	   
	   public String getPostal_code() {
	        return postal_code;
	    }
	   
	   public String getUnit_system() {
	        return unit_system;
	    }

	   public void setCity(String city) {
	        this.city = city;
	    }
	   
	   public void setCurrent_date_time(String current_date_time) {
	        this.current_date_time = current_date_time;
	    }
	   
	   public void setForecast_date(String forecast_date) {
	        this.forecast_date = forecast_date;
	    }
	   
	   /**
	    * Setters store the argument as given, null included.
	    */
	   public void setLatitude_e6(String s) {
	        this.latitude_e6 = s;
	    }
	   
	   public void setLongitude_e6(String longitude_e6) {
	        this.longitude_e6 = longitude_e6;
	    }
	   
	   public void setPostal_code(String s) {
	        this.postal_code = s;
	    }
	   
	   public void setUnit_system(String s) {
	        this.unit_system = s;
	    }
	   
}
