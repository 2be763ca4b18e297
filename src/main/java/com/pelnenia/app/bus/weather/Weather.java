/*
 * Groups one weather report into descriptive information, current conditions and a list of daily
 * forecasts, and offers a static diet tip based on current humidity and temperature.
 * WeatherSAXParse builds it through the no-argument constructor. It then fills it with
 * setForecastInformation, setCurrentCondition and AddForecastCondition as elements close.
 */
package com.pelnenia.app.bus.weather;

import java.io.Serializable;
import java.util.List;
import java.util.Random;
import java.util.Vector;

public class Weather implements Serializable{
	
	public static final String WEATHER = "weather";
	

	private static final long serialVersionUID = 1413154417246672568L;
	
	
	//将天气的信息分为三部分
	//天气描述信息
	private ForecastInformation forecastInformation=null;
	//当前天气信息
	private CurrentCondition currentCondition=null;
	//逐天的预报
	public List forecasts;
	
	private static  String diet_suggestion="饮食建议：";
	
	private static  String suggestion="中性食品为主兼顾个人饮食爱好。";
	
	
	private static  String[] suggestion1=new String[]{"宜少食辣椒、大葱、酒等燥烈食品。"
		,"多吃一些湿润并具有温热性质的食品.","多饮些开水、蜂蜜水、淡茶、菜汤。"};

private static  String[] suggestion2=new String[]{"应多食蛋禽类、肉类等热量多的食品。"
		,"注意饮食平衡，尤其要注意多食蔬菜。"
		,"适当吃一些热性水果，如桔、柑。"};

private static  String[] suggestion3=new String[]{"适当补充维生素B，多吃些新鲜蔬菜。"
		,"多吃一些新鲜蔬菜，如菠菜、芹菜。"
		,"宜食酸以收敛，用酸调味。"};


private static  String[] suggestion4=new String[]{"不可过多食冷饮，以免伤胃"
	,"选择具有清淡爽口、色泽鲜艳的食物。"
	,"可适当选择具有鲜味辛香的食物。"};

	
	/**
	 * 
	 * 根据天气状况提供一些饮食指导
	 */
	public static String getSuggestion(CurrentCondition currentCondition){
		// Stays null if any step below throws, because the catch only prints the stack trace. A
		// null condition, a short humidity string or non-numeric text all end here.
		String sug=null;
		try{
			//湿度
			String humidity=currentCondition.getHumidity().substring(4, 6);
			Double humidity_int=0.0;
			//气温
			Double tem_c=0.0;
			humidity_int=Double.valueOf(humidity);
			tem_c=Double.valueOf(currentCondition.getTemp_c());
			
			// Each themed array has three tips, so nextInt(3) picks index 0 to 2. Bounds are
			// strict: humidity 30 at temperature 5 matches neither of the first two branches and
			// gets the default text, as does humidity 50 at any temperature.
			Random random = new Random();

			
			
			//各类天气的建议设置
			if(humidity_int<40&&tem_c>5&&tem_c<20){
				//湿度小于40且摄氏度在5到20之间，提供如下饮食建议
				sug=diet_suggestion+suggestion1[random.nextInt(3)];
			}
			else if(humidity_int<40&&tem_c<5){
				sug=diet_suggestion+suggestion2[random.nextInt(3)];
			}
			else if(humidity_int>60&&tem_c>20&&tem_c<30){
				sug=diet_suggestion+suggestion3[random.nextInt(3)];
			}
			else if(humidity_int>60&&tem_c>30){
				sug=	diet_suggestion+suggestion4[random.nextInt(3)];
			}
			else{
				sug=diet_suggestion+suggestion;
			}
		}
		catch(Exception e){
			e.printStackTrace();
		}
		return sug;
	}
	
	
	
	/**
	 * Appends to whatever list forecasts refers to, which after the no-argument constructor is an
	 * empty Vector. A null list passed to the three-argument constructor makes this throw
	 * NullPointerException.
	 */
	public void AddForecastCondition(ForecastCondition forecastcondition){
		forecasts.add(forecastcondition);
	}
	
	public Weather(ForecastInformation forecastInformation,
			CurrentCondition currentCondition, List forecasts) {
		this.forecastInformation = forecastInformation;
		this.currentCondition = currentCondition;
		this.forecasts = forecasts;

	}
	
	public Weather() {
		
		this.forecasts = new Vector(0);
	}

	



	public CurrentCondition getCurrentCondition() {

		return currentCondition;
	}

	
	public ForecastInformation getForecastInformation() {

		return forecastInformation;
	}

	
	public List getForecasts() {
		return forecasts;
	}

	
	public void setCurrentCondition(CurrentCondition currentCondition) {
		this.currentCondition = currentCondition;
	}

	
	public void setForecastInformation(ForecastInformation forecastInformation) {
		this.forecastInformation = forecastInformation;
	}

	
	public void setForecasts(List forecasts) {
		this.forecasts = forecasts;
	}

	
}
