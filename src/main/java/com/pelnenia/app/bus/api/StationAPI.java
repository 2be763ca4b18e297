/*
 * Fetches stations from the gateway's stations service and maps each station element to a Station
 * with name, id, coordinates and order number. Public queries build a path under stationUrl and go
 * through getListByUrl, which returns an empty list when no document arrives. getNotRepeatStations
 * also drops repeated names.
 */
package com.pelnenia.app.bus.api;

import android.util.Log;

import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.app.bus.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class StationAPI extends BaseAPI {

	public static  String stationUrl= BaseAPI.baseUrl+"stations";

	public  StationAPI() {

	}

	public static List<Station> getStations() {
		return StationAPI.getListByUrl(stationUrl+"/"+"direction/0");
	}
	public static List<Station> getStations(String name) {
		return StationAPI.getListByUrl(stationUrl+"/name/"+name);
	}
	
	public static List<Station> getNotRepeatStations(String name) {
		List<Station> lst=StationAPI.getListByUrl(stationUrl+"/name/"+name);
		List<Station> stations=new ArrayList<Station>();
		// Keeps the first station for each name in reply order and skips later ones with an equal
		// name, using case-sensitive String.equals. For example, A, B, A gives A, B. The nested
		// scan is quadratic in the number of results.
		for(Station s:lst){
			boolean isExist=false;
			for(Station ss:stations){
				if(ss.getName().equals(s.getName())){
					isExist=true;
					break;
				}
				
			}
			if(isExist==false){
				stations.add(s);
			}
			
		}
		return stations;
	}
	
	public static Station getStation(int id) {
		List<Station>stations=StationAPI.getListByUrl(stationUrl+"/id/"+id);
		// Returns null when nothing matches and only the first station when several match.
		return stations.size()>0?stations.get(0):null;
	}
	
	public static List<Station> getStationByGprsidDirection(int gprsid,int direction){
		String url=stationUrl+"/gprsid/"+gprsid+"/direction/"+direction;
		Log.i("url=",url);
		List<Station>stations=StationAPI.getListByUrl(url);
		Log.i("stations.size()=",String.valueOf(stations.size()));
		return stations;
	}

	private static List<Station> getListByUrl(String url) {
		System.out.println("url="+url);
		Document doc=NetUtils.getDefaultDocument(url);
		List<Station>lists=new ArrayList<Station>();
		if(doc!=null){
			// Each station element must carry all five tags: id and orderno as ints, and latitude
			// and longitude as doubles.
			NodeList nodes = doc.getDocumentElement().getElementsByTagName("station");
			for(int i=0;i<nodes.getLength();i++){
				  Element ele = (Element) nodes.item(i); 
				  Station model=new Station();
				  model.setName(ele.getElementsByTagName("name").item(0).getFirstChild().getNodeValue());
				  model.setId(Integer.parseInt(ele.getElementsByTagName("id").item(0).getFirstChild().getNodeValue()));
				  model.setLat(Double.parseDouble(ele.getElementsByTagName("latitude").item(0).getFirstChild().getNodeValue()));
				  model.setLon(Double.parseDouble(ele.getElementsByTagName("longitude").item(0).getFirstChild().getNodeValue()));
				  model.setOrderno(Integer.parseInt(ele.getElementsByTagName("orderno").item(0).getFirstChild().getNodeValue()));
				  lists.add(model);
			}	
			
		}
		return lists;
	}

	public static void main(String[] args) {

	}
}
