/*
 * Builds a Weather object from an XML weather report using SAX callbacks, reading every value from
 * the first attribute of its element. startDocument creates a fresh Weather and, only the first
 * time, a CurrentCondition and a ForecastCondition. startElement writes attribute values into
 * whichever holder is current, and endElement hands finished holders to Weather, which getWeather
 * returns once parsing ends. The condition holders are reused when the handler parses again, so
 * values from an earlier document carry over unless overwritten.
 */
package com.pelnenia.app.bus.weather;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * 天气信息的SAX解析
 * 
 */
public class WeatherSAXParse extends DefaultHandler{
	
	private int currentState;
	
	CurrentCondition mCurrentCondition;
	
	ForecastCondition mforecastCondition;
	
	ForecastInformation mForecastInformation;
	
	Weather mWeather;
	
	
	//标记
	final int forecast_information=10;
	final int city =11;
	final int postal_code =12;
	final int latitude_e6 =13;
	final int longitude_e6 =14;
	final int forecast_date =15;
	final int current_date_time =16;
	final int unit_system =17;
	final int current_conditions=20;
	final int forecast_conditions=30;
	final int condition=35;
	final int temp_f =22;
	final int temp_c =23;
	final int humidity =24;
	final int icon =34;
	final int wind_condition =26;
	final int c_condition=21;
	final int c_icon=25;
	final int day_of_week =31;
	final int low =32;
	final int high =33;
	
	
	int currentstate=0;
	
	@Override
	public void endDocument() throws SAXException {

	}

	
	@Override
	public void endElement(String uri, String localName, String qName)
			throws SAXException {
		   // Adds the ForecastCondition started by the matching start tag. forecast_information
		   // and current_conditions only replace Weather's field, so a repeated block leaves the
		   // last one.
		   if (localName.equals("forecast_conditions")) {
               mWeather.AddForecastCondition(mforecastCondition);
           }
           if (localName.equals("current_conditions")) {
               mWeather.setCurrentCondition(mCurrentCondition);
           }
           if (localName.equals("forecast_information")) {
               mWeather.setForecastInformation(mForecastInformation);
           }

	}
	
	/**
	 * Tracks progress inside current_conditions: it is set to current_conditions on entry, then to
	 * humidity, then to icon. startDocument does not reset it, so it persists across parses.
	 */
	String lastElementName="";
	
	public Weather getWeather() {
        return mWeather;
    }
	
	@Override
	public void startDocument() throws SAXException {
		// A new Weather each time, with an empty Vector of forecasts, so days from an earlier
		// parse are not kept.
		mWeather = new Weather();
        if (mCurrentCondition == null) {
            mCurrentCondition = new CurrentCondition();
        }
        if (mforecastCondition == null) {
            mforecastCondition = new ForecastCondition();
        }
	}

	
	@Override
	public void startElement(String uri, String localName, String qName,
			Attributes attributes) throws SAXException {
		
		  if (localName.equals("forecast_information")) {
              // Child elements such as city write into this object, so forecast_information must
              // open first or mForecastInformation is null.
              mForecastInformation = new ForecastInformation();
          }
		  if (localName.equals("city")) {
              mForecastInformation.setCity(attributes.getValue(0));
          }
		  if(localName.equals("postal_code")){
			  mForecastInformation.setPostal_code(attributes.getValue(0));
		  }
          if (localName.equals("latitude_e6")) {
              mForecastInformation.setLatitude_e6(attributes.getValue(0));
          }
          if (localName.equals("longitude_e6")) {
              mForecastInformation.setLongitude_e6(attributes.getValue(0));
          }
          if (localName.equals("forecast_date")) {
              mForecastInformation.setForecast_date(attributes.getValue(0));
          }
          if (localName.equals("current_date_time")) {
              mForecastInformation.setCurrent_date_time(attributes.getValue(0));
          }
          if (localName.equals("unit_system")) {
              mForecastInformation.setUnit_system(attributes.getValue(0));
          }
          
          
          if (localName.equals("current_conditions")) {
              lastElementName = "current_conditions";
          }
          // Only a condition met after current_conditions and before humidity moves
          // lastElementName on is stored as the current condition.
          if (localName.equals("condition") && lastElementName.equals("current_conditions")) {
        	  mCurrentCondition.setCondition( attributes.getValue(0));
          }
          if (localName.equals("temp_f")) {
        	  mCurrentCondition.setTemp_f(attributes.getValue(0));
          }
          if (localName.equals("temp_c")) {
        	  mCurrentCondition.setTemp_c(attributes.getValue(0));
          }
          if (localName.equals("humidity")) {
        	  mCurrentCondition.setHumidity(attributes.getValue(0));
              lastElementName = "humidity";
          }
          // Only the icon met right after humidity counts as the current icon. Setting
          // lastElementName to icon stops later icons from replacing it.
          if (localName.equals("icon") && lastElementName.equals("humidity")) {
        	  mCurrentCondition.setIcon(attributes.getValue(0));
              lastElementName = "icon";
          }
          if (localName.equals("wind_condition")) {
        	  mCurrentCondition.setWind_condition(attributes.getValue(0));
          }
          if (localName.equals("forecast_conditions")) {
              mforecastCondition = new ForecastCondition();
          }
          if (localName.equals("day_of_week")) {
              mforecastCondition.setDay_of_week(attributes.getValue(0));
          }
          if (localName.equals("low")) {
              mforecastCondition.setLow(attributes.getValue(0));
          }
          if (localName.equals("high")) {
              mforecastCondition.setHigh(attributes.getValue(0));
          }
          // These two checks run for every icon and condition element, current ones included. The
          // current values are therefore also written into whichever ForecastCondition is held at
          // that moment.
          if (localName.equals("icon")) {
              mforecastCondition.setIcon(attributes.getValue(0));
          }
          if (localName.equals("condition")) {
              mforecastCondition.setCondition(attributes.getValue(0));
          }
	}

}
