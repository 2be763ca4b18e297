/*
 * Fetches bus stations from the gateway's stations service as XML and maps each station element to
 * a Station that holds only its name and id. Every public query builds a path under stationUrl and
 * goes through getListByUrl.
 */
package com.pelnenia.app.bus.api;

import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.app.bus.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class CopyOfStationAPI extends BaseAPI {

	public static  String stationUrl= BaseAPI.baseUrl+"stations";

	public  CopyOfStationAPI() {

	}

	public static List<Station> getStations() {
		return CopyOfStationAPI.getListByUrl(stationUrl+"/"+"direction/0");
	}
	public static List<Station> getStations(String name) {
		return CopyOfStationAPI.getListByUrl(stationUrl+"/name/"+name);
	}
	
	public static Station getStation(int id) {
		List<Station>stations=CopyOfStationAPI.getListByUrl(stationUrl+"/id/"+id);
		// An empty result gives null, so callers must check for it; when several stations match,
		// only the first is returned.
		return stations.size()>0?stations.get(0):null;
	}
	
	public static List<Station> getStationByGprsidDirection(int gprsid,int direction){
		return CopyOfStationAPI.getListByUrl(stationUrl+"/gprsid/"+gprsid+"/direction/"+direction);
	}

	private static List<Station> getListByUrl(String url) {
		Document doc=NetUtils.getDefaultDocument(url);
		List<Station>lists=new ArrayList<Station>();
		// Each station element must contain name and id tags with text children; only the first
		// match of each tag is read.
		NodeList nodes = doc.getDocumentElement().getElementsByTagName("station");
		for(int i=0;i<nodes.getLength();i++){
			  Element ele = (Element) nodes.item(i); 
			  Station model=new Station();
			  model.setName(ele.getElementsByTagName("name").item(0).getFirstChild().getNodeValue());
			  model.setId(Integer.parseInt(ele.getElementsByTagName("id").item(0).getFirstChild().getNodeValue()));
			  lists.add(model);
		}	
		
		return lists;
	}

	public static void main(String[] args) {

	}
}
