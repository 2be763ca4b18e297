/*
 * Loads bus lines from the gateway's lines service and converts each line element into a Line
 * marked direction 0. The two detail queries then take the first returned line and append a mirror
 * copy for the opposite direction, with the end stations swapped and direction 1, so callers get
 * both directions of a route. With no results, nothing is appended.
 */
package com.pelnenia.app.bus.api;

import com.pelnenia.app.bus.model.bus.Line;
import com.pelnenia.app.bus.model.bus.Station;
import com.pelnenia.app.bus.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LineAPI extends BaseAPI {

	public static  String LinesUrl= BaseAPI.baseUrl+"lines";

	public  LineAPI() {

	}

	public static List<Line> getLines() {
		return LineAPI.getListByUrl(LinesUrl);
	}
	/**
	 * 根据名称获取线路
	 * @param name
	 * @return
	 */
	public static List<Line> getLines(String name) {
		return LineAPI.getListByUrl(LinesUrl+"/name/"+name);
	}
	
	/**
	 * 根据车辆id获取线路详情，并追加反方向的线路
	 * @param gprsid
	 * @return
	 */
	public static List<Line> getLinesDetail(int gprsid) {
		List<Line>lines=LineAPI.getListByUrl(LinesUrl+"/detail/gprsid/"+gprsid);
		if(lines.size()>0){
			Line model=new Line();
			model.setGprsid(lines.get(0).getGprsid());
			model.setName(lines.get(0).getName());
			// temp holds the original from station because from_station is overwritten before
			// to_station is set.
			Station temp=lines.get(0).getFrom_station();
			model.setFrom_station(lines.get(0).getTo_station());
			model.setTo_station(temp);
			model.setDirection(1);
			model.setFirsttime(lines.get(0).getFirsttime());
			model.setLasttime(lines.get(0).getLasttime());
			lines.add(model);
	    }
		return lines;
	}
	
	/**
	 * 根据车站id获取线路详情，并追加反方向的线路
	 * @param stationid
	 * @return
	 */
	public static List<Line> getLinesDetailByStationid(int stationid) {
		List<Line>lines=LineAPI.getListByUrl(LinesUrl+"/detail/stationid/"+stationid);
		if(lines.size()>0){
			// Applies the same mirroring as getLinesDetail to the lines found by station id.
			Line model=new Line();
			model.setGprsid(lines.get(0).getGprsid());
			model.setName(lines.get(0).getName());
			Station temp=lines.get(0).getFrom_station();
			model.setFrom_station(lines.get(0).getTo_station());
			model.setTo_station(temp);
			model.setDirection(1);
			model.setFirsttime(lines.get(0).getFirsttime());
			model.setLasttime(lines.get(0).getLasttime());
			lines.add(model);
	    }
		return lines;
	}
	
	private static List<Line> getListByUrl(String url) {
		Document doc=NetUtils.getDefaultDocument(url);
		List<Line>lists=new ArrayList<Line>();
		if(doc!=null){
			NodeList nodes = doc.getDocumentElement().getElementsByTagName("line");
			for(int i=0;i<nodes.getLength();i++){
				  Element ele = (Element) nodes.item(i); 
				  Line model=new Line();
				  model.setName(ele.getElementsByTagName("name").item(0).getFirstChild().getNodeValue());
				  model.setId(Integer.parseInt(ele.getElementsByTagName("id").item(0).getFirstChild().getNodeValue()));
				  model.setGprsid(Integer.parseInt(ele.getElementsByTagName("gprsid").item(0).getFirstChild().getNodeValue()));
				  model.setFirsttime(ele.getElementsByTagName("firsttime").item(0).getFirstChild().getNodeValue());
				  model.setLasttime(ele.getElementsByTagName("lasttime").item(0).getFirstChild().getNodeValue());
				  // The station tags are read only when firststationid is present; in that case
				  // laststationid, firststationname and laststationname must also exist. Without
				  // firststationid, the from and to stations stay unset.
				  if(ele.getElementsByTagName("firststationid").getLength()>0){
					  int firststationid=Integer.parseInt(ele.getElementsByTagName("firststationid").item(0).getFirstChild().getNodeValue());
					  int laststationid=Integer.parseInt(ele.getElementsByTagName("laststationid").item(0).getFirstChild().getNodeValue());
					  String firststationname=ele.getElementsByTagName("firststationname").item(0).getFirstChild().getNodeValue();
					  String laststationname=ele.getElementsByTagName("laststationname").item(0).getFirstChild().getNodeValue();
					  Station from_station=new Station();
					  from_station.setId(firststationid);
					  from_station.setName(firststationname);
					  Station to_station=new Station();
					  to_station.setId(laststationid);
					  to_station.setName(laststationname);
					  model.setFrom_station(from_station);
					  model.setTo_station(to_station);
				  }
				  // Every parsed line is direction 0; only the detail queries add direction 1
				  // copies.
				  model.setDirection(0);
				
				  lists.add(model);
			}	
			
		}
		return lists;
	}
	public static void main(String[] args) {

	}
}
