/*
 * Fetches a city's weather through the gateway's getcontent action, which relays a weather-service
 * page chosen by city name, and packs the JSON reply into a City. The reply's message field holds
 * the forecast as a JSON string that is parsed a second time. Today's values and the temperatures,
 * conditions and image titles for four later days all go into one CurrentCondition. Any failure
 * makes getWeather return null rather than a partly filled City.
 */
package com.pelnenia.app.bus.api;

import android.content.Context;
import android.util.Log;

import com.pelnenia.app.bus.util.NetUtils;
import com.pelnenia.app.bus.util.Utils;
import com.pelnenia.app.bus.weather.City;
import com.pelnenia.app.bus.weather.CurrentCondition;
import com.pelnenia.app.bus.weather.ForecastCondition;
import com.pelnenia.app.bus.weather.ForecastInformation;
import com.pelnenia.app.bus.weather.Weather;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONObject;

public class WeatherAPI {
	public static String getGoogleUrl(String cityname){
		// The first page is also the default, so a name matching none of the five checks gets the
		// same page as the first city. Only exact String.equals matches count.
		String param="101190301.html";
		if("镇江".equals(cityname)){
			param="101190301.html";
		}
		if("丹阳".equals(cityname)){
			param="101190302.html";
		}
		if("扬中".equals(cityname)){
			param="101190303.html";
		}
		if("句容".equals(cityname)){
			param="101190304.html";
		}
		if("丹徒".equals(cityname)){
			param="101190305.html";
		}
		// The target page URL is passed unescaped as the url query parameter.
		return "http://"+BaseAPI.gateway()+"/gpsgateway/common/getcontent.action?url=http://m.weather.com.cn/data/"+param;
	}
	
	public static City getWeather(Context context,String cityname){
		City city=new City();
		// The update time and name are set before the request, but this City is discarded if
		// anything below fails.
		city.setUpdateTime(Utils.getLocCurrentTime());
		city.setName(cityname);
		try{  
			    Weather weather=new Weather();
			    ForecastInformation curInfo=new ForecastInformation();
			    CurrentCondition currentInfo=new CurrentCondition();
			    List<ForecastCondition> list=new ArrayList<ForecastCondition>();
			    
		        String url=WeatherAPI.getGoogleUrl(cityname);  
		        String result= NetUtils.getUrl(url);  
		        JSONObject json = new JSONObject(result);  
		        // message must be present; getString throws JSONException otherwise, and the catch
		        // turns that into a null result.
		        String strWeather=json.getString("message");
                // Each pair of consecutive backslashes in the message is removed before the
                // message is parsed as JSON; single backslashes stay.
                strWeather=strWeather.replace("\\\\", "");
                
		        // The weatherinfo object is required. Each field read below uses optString, which
		        // returns an empty string for a missing key instead of failing.
		        JSONObject jsonWeather=new JSONObject(strWeather).getJSONObject("weatherinfo");
		        
		        
		        String date_y=jsonWeather.optString("date_y");
		        String city_name=jsonWeather.optString("city");
		        String temp1=jsonWeather.optString("temp1");
		        String weather1=jsonWeather.optString("weather1");
		        String fx1=jsonWeather.optString("fx1");
		        String fl1=jsonWeather.optString("fl1");
		        String index_d=jsonWeather.optString("index_d");
		        String img_title1=jsonWeather.optString("img_title1");
		        
		        currentInfo.setDate_y(date_y);
		        currentInfo.setCity_name(city_name);
		        currentInfo.setTemp_c(temp1);
		        
		        
		        currentInfo.setCondition(weather1);
		        currentInfo.setWinddirection(fx1);
		        currentInfo.setWindspeed(fl1);
		        currentInfo.setIndex_d(index_d);
		        currentInfo.setImg_title1(img_title1);
		        
		        String week=jsonWeather.optString("week");
		        
		        currentInfo.setWeek(week);
		        System.out.println(week);
		        
		         // The image titles for the later days come from every other key (img_title3, 5, 7
		         // and 9) and are stored as titles 2 to 5.
		         String img_title2=jsonWeather.optString("img_title3");
		         String img_title3=jsonWeather.optString("img_title5");
		         String img_title4=jsonWeather.optString("img_title7");
		         String img_title5=jsonWeather.optString("img_title9");
		         
		         
		         currentInfo.setImg_title2(img_title2);
		         currentInfo.setImg_title3(img_title3);
		         currentInfo.setImg_title4(img_title4);
		         currentInfo.setImg_title5(img_title5);
		         
		         
		         // Days 2 to 5 map one-to-one: tempN and weatherN are stored through setTempN and
		         // setWeatherN.
		         String temp2=jsonWeather.optString("temp2");
		         String weather2=jsonWeather.optString("weather2");
		         String temp3=jsonWeather.optString("temp3");
		         String weather3=jsonWeather.optString("weather3");
		         String temp4=jsonWeather.optString("temp4");
		         String weather4=jsonWeather.optString("weather4");
		         String temp5=jsonWeather.optString("temp5");
		         String weather5=jsonWeather.optString("weather5");
		         
		         currentInfo.setTemp2(temp2);
		         currentInfo.setWeather2(weather2);
		         currentInfo.setTemp3(temp3);
		         currentInfo.setWeather3(weather3);
		         currentInfo.setTemp4(temp4);
		         currentInfo.setWeather4(weather4);
		         currentInfo.setTemp5(temp5);
		         currentInfo.setWeather5(weather5);
		         
		         System.out.println(date_y);
		         
		        // curInfo and list are attached exactly as they were created, so the forecast
		        // information and forecast list carry nothing from the reply.
		        weather.setForecastInformation(curInfo);
		        weather.setCurrentCondition(currentInfo); 
		        weather.setForecasts(list);
		        city.setCityweather(weather);
		   
		    }
		       catch(Exception exception){
		    	   // Catching Exception covers network, JSON and runtime errors alike; the caller
		    	   // sees only a null City, and the details go to the log.
		    	   city=null;
		           exception.printStackTrace(); 
		           Log.e("Error",exception.toString());
		    }
		    
		    
		    return city;
		}
}
