/*
 * Asks the lines service for transfer options between two station names and maps each lineChange
 * element of the XML reply to a LineChange. Each LineChange holds the line, the boarding and
 * alighting station names, and their order numbers. Both names go into the path as given, with no
 * escaping.
 */
package com.pelnenia.app.bus.api;

import com.pelnenia.app.bus.model.bus.LineChange;
import com.pelnenia.app.bus.util.NetUtils;

import java.util.ArrayList;
import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class LineChangeAPI extends BaseAPI {

	public static  String LinesUrl= BaseAPI.baseUrl+"lines";

	public  LineChangeAPI() {

	}
	
	public static List<LineChange> getLines(String fromname,String toname) {
		return LineChangeAPI.getListByUrl(LinesUrl+"/querylinechange/fromname/"+fromname+"/toname/"+toname);
	}
	
	private static List<LineChange> getListByUrl(String url) {
		Document doc=NetUtils.getDefaultDocument(url);
		List<LineChange>lists=new ArrayList<LineChange>();
		// A null document yields an empty list. Each element must carry all seven tags, with num,
		// gprsid and both order numbers parsable as ints.
		if(doc!=null){
			NodeList nodes = doc.getDocumentElement().getElementsByTagName("lineChange");
			for(int i=0;i<nodes.getLength();i++){
				  Element ele = (Element) nodes.item(i); 
				  LineChange model=new LineChange();
				  model.setNum(Integer.parseInt(ele.getElementsByTagName("num").item(0).getFirstChild().getNodeValue()));
				  model.setGprsid(Integer.parseInt(ele.getElementsByTagName("gprsid").item(0).getFirstChild().getNodeValue()));
				  model.setLinename(ele.getElementsByTagName("linename").item(0).getFirstChild().getNodeValue());
				  model.setFromstationname(ele.getElementsByTagName("fromstationname").item(0).getFirstChild().getNodeValue());
				  model.setFromorderno(Integer.parseInt(ele.getElementsByTagName("fromorderno").item(0).getFirstChild().getNodeValue()));
				  model.setTostationname(ele.getElementsByTagName("tostationname").item(0).getFirstChild().getNodeValue());
				  model.setToorderno(Integer.parseInt(ele.getElementsByTagName("toorderno").item(0).getFirstChild().getNodeValue()));
				  
				  lists.add(model);
			}	
			
		}
		return lists;
	}

	

}
