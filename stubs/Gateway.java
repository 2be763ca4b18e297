/*
 * Stand-in for the bus gateway server, which cannot be had here. It serves the URLs that the
 * app's API classes build (lines, stations, transfers, live GPS reports, weather and the version
 * file), computed from the data file it is given (stubs/city.xml is a small made-up city).
 * It listens on the host:port that the app's gateway setting (system property "gateway") names.
 * A GPS report of the data file that has no servertime is a bus that keeps reporting: each
 * request stamps it anew, to the millisecond, so it is newer than any earlier request saw.
 *
 *   java -Dgateway=127.0.0.1:14330 stubs/Gateway.java stubs/city.xml
 */

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.NodeList;

public class Gateway {

	static class Station {
		int id;
		String name, latitude, longitude;
	}

	static class Line {
		int id, gprsid;
		String name, firsttime, lasttime;
		List<Integer> stops = new ArrayList<>();// direction 0; direction 1 runs the other way

		List<Integer> direction(int d) {
			List<Integer> list = new ArrayList<>(stops);
			if (d == 1) {
				Collections.reverse(list);
			}
			return list;
		}
	}

	final Map<Integer, Station> stations = new LinkedHashMap<>();
	final List<Line> lines = new ArrayList<>();
	final List<Map<String, String>> reports = new ArrayList<>();
	final List<Map<String, String>> reporting = new ArrayList<>();// the reports with no servertime
	long lastStamp;
	final Map<String, Map<String, String>> weather = new LinkedHashMap<>();
	Map<String, String> version;

	public static void main(String[] args) throws Exception {
		Gateway gateway = new Gateway();
		gateway.load(new File(args[0]));
		String[] address = System.getProperty("gateway", "127.0.0.1:14330").split(":");
		HttpServer server = HttpServer.create(
				new InetSocketAddress(address[0], Integer.parseInt(address[1])), 0);
		server.createContext("/", gateway::handle);
		server.start();
		System.out.println("gateway stand-in on " + address[0] + ":" + address[1]);
	}

	void load(File file) throws Exception {
		Element root = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(file)
				.getDocumentElement();
		for (Element e : children(root, "station")) {
			Station s = new Station();
			s.id = Integer.parseInt(e.getAttribute("id"));
			s.name = e.getAttribute("name");
			s.latitude = e.getAttribute("latitude");
			s.longitude = e.getAttribute("longitude");
			stations.put(s.id, s);
		}
		for (Element e : children(root, "line")) {
			Line l = new Line();
			l.id = Integer.parseInt(e.getAttribute("id"));
			l.gprsid = Integer.parseInt(e.getAttribute("gprsid"));
			l.name = e.getAttribute("name");
			l.firsttime = e.getAttribute("firsttime");
			l.lasttime = e.getAttribute("lasttime");
			for (String id : e.getAttribute("stations").trim().split("\\s+")) {
				if (!id.isEmpty()) {
					l.stops.add(Integer.parseInt(id));
				}
			}
			lines.add(l);
		}
		for (Element e : children(root, "gpscoord")) {
			Map<String, String> report = attributes(e);
			if (!report.containsKey("servertime")) {
				reporting.add(report);
			}
			reports.add(report);
		}
		for (Element e : children(root, "weather")) {
			Map<String, String> info = attributes(e);
			weather.put(info.remove("code"), info);
		}
		version = attributes(children(root, "versioninfo").get(0));
	}

	void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();// percent-escapes decoded as UTF-8
		String body = null;
		String type = "text/xml; charset=utf-8";
		try {
			if (path.startsWith("/gpsgateway/services/")) {
				body = services(path.substring("/gpsgateway/services/".length()).split("/", -1));
			} else if (path.equals("/gpsgateway/common/getcontent.action")) {
				body = weather(exchange.getRequestURI().getQuery());
				type = "application/json; charset=utf-8";
			} else if (path.equals("/apk/checkVersion.xml")) {
				body = "<update><versioninfo>" + element("version", version.get("version"))
						+ element("url", version.get("url")) + "</versioninfo></update>";
			}
		} catch (RuntimeException e) {// a malformed number or a short path
			body = null;
		}
		byte[] bytes = (body == null ? "not found" : body).getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", type);
		exchange.sendResponseHeaders(body == null ? 404 : 200, bytes.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(bytes);
		}
	}

	String services(String[] p) {
		StringBuilder sb = new StringBuilder();
		if (p[0].equals("lines")) {
			sb.append("<lines>");
			if (p.length == 1) {
				for (Line l : lines) {
					sb.append(line(l, false));
				}
			} else if (p[1].equals("name")) {
				for (Line l : lines) {
					if (l.name.contains(p[2])) {
						sb.append(line(l, false));
					}
				}
			} else if (p[1].equals("detail") && p[2].equals("gprsid")) {
				for (Line l : lines) {
					if (l.gprsid == Integer.parseInt(p[3])) {
						sb.append(line(l, true));
					}
				}
			} else if (p[1].equals("detail") && p[2].equals("stationid")) {
				for (Line l : lines) {
					if (l.stops.contains(Integer.parseInt(p[3]))) {
						sb.append(line(l, true));
					}
				}
			} else if (p[1].equals("querylinechange")) {
				sb.append(lineChanges(p[3], p[5]));
			} else {
				return null;
			}
			return sb.append("</lines>").toString();
		}
		if (p[0].equals("stations")) {
			sb.append("<stations>");
			if (p[1].equals("direction")) {
				int d = Integer.parseInt(p[2]);
				List<Integer> ids = new ArrayList<>();
				for (Line l : lines) {
					for (int id : l.direction(d)) {
						if (!ids.contains(id)) {
							ids.add(id);
						}
					}
				}
				Collections.sort(ids);
				for (int id : ids) {
					sb.append(station(stations.get(id), orderno(id, d)));
				}
			} else if (p[1].equals("name")) {
				for (Station s : stations.values()) {
					if (s.name.contains(p[2])) {
						sb.append(station(s, orderno(s.id, 0)));
					}
				}
			} else if (p[1].equals("id")) {
				Station s = stations.get(Integer.parseInt(p[2]));
				if (s != null) {
					sb.append(station(s, orderno(s.id, 0)));
				}
			} else if (p[1].equals("gprsid")) {
				for (Line l : lines) {
					if (l.gprsid == Integer.parseInt(p[2])) {
						List<Integer> stops = l.direction(Integer.parseInt(p[4]));
						for (int i = 0; i < stops.size(); i++) {
							sb.append(station(stations.get(stops.get(i)), i + 1));
						}
					}
				}
			} else {
				return null;
			}
			return sb.append("</stations>").toString();
		}
		if (p[0].equals("gpscoords")) {
			lastStamp = Math.max(System.currentTimeMillis(), lastStamp + 1);// later than the last request
			String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS").format(new Date(lastStamp));
			for (Map<String, String> r : reporting) {
				r.put("servertime", now);
			}
			List<Map<String, String>> found = new ArrayList<>();
			int count = Integer.MAX_VALUE;
			if (p.length == 1) {
				found.addAll(reports);
			} else {
				boolean after = p[1].equals("querydetail");
				String gprsid = after ? p[2] : p[1];
				count = Integer.parseInt(p[p.length - 1]);
				for (Map<String, String> r : reports) {
					if (r.get("gprsid").equals(gprsid)
							&& (!after || r.get("servertime").compareTo(p[4]) > 0)) {
						found.add(r);
					}
				}
			}
			found.sort(Comparator.comparing((Map<String, String> r) -> r.get("servertime")).reversed());
			sb.append("<gpscoords>");
			for (Map<String, String> r : found.subList(0, Math.min(count, found.size()))) {
				sb.append("<gpscoord>");
				for (Map.Entry<String, String> field : r.entrySet()) {
					sb.append(element(field.getKey(), field.getValue()));
				}
				sb.append("</gpscoord>");
			}
			return sb.append("</gpscoords>").toString();
		}
		return null;
	}

	/** Each line direction that stops at a station named from and, later, at one named to. */
	String lineChanges(String from, String to) {
		StringBuilder sb = new StringBuilder();
		for (Line l : lines) {
			for (int d = 0; d < 2; d++) {
				List<Integer> stops = l.direction(d);
				int i = indexOfName(stops, from, 0);
				int j = i < 0 ? -1 : indexOfName(stops, to, i + 1);
				if (j > 0) {
					sb.append("<lineChange>").append(element("num", "1"))
							.append(element("gprsid", String.valueOf(l.gprsid)))
							.append(element("linename", l.name))
							.append(element("fromstationname", from))
							.append(element("fromorderno", String.valueOf(i + 1)))
							.append(element("tostationname", to))
							.append(element("toorderno", String.valueOf(j + 1)))
							.append("</lineChange>");
				}
			}
		}
		return sb.toString();
	}

	int indexOfName(List<Integer> stops, String name, int from) {
		for (int i = from; i < stops.size(); i++) {
			if (stations.get(stops.get(i)).name.equals(name)) {
				return i;
			}
		}
		return -1;
	}

	/** The station's place on the first line whose direction d passes it, 0 when none does. */
	int orderno(int id, int d) {
		for (Line l : lines) {
			int i = l.direction(d).indexOf(id);
			if (i >= 0) {
				return i + 1;
			}
		}
		return 0;
	}

	String line(Line l, boolean detail) {
		StringBuilder sb = new StringBuilder("<line>").append(element("name", l.name))
				.append(element("id", String.valueOf(l.id)))
				.append(element("gprsid", String.valueOf(l.gprsid)))
				.append(element("firsttime", l.firsttime)).append(element("lasttime", l.lasttime));
		if (detail && !l.stops.isEmpty()) {// a line with no stations has no first and last
			Station first = stations.get(l.stops.get(0));
			Station last = stations.get(l.stops.get(l.stops.size() - 1));
			sb.append(element("firststationid", String.valueOf(first.id)))
					.append(element("laststationid", String.valueOf(last.id)))
					.append(element("firststationname", first.name))
					.append(element("laststationname", last.name));
		}
		return sb.append("</line>").toString();
	}

	String station(Station s, int orderno) {
		return "<station>" + element("name", s.name) + element("id", String.valueOf(s.id))
				+ element("latitude", s.latitude) + element("longitude", s.longitude)
				+ element("orderno", String.valueOf(orderno)) + "</station>";
	}

	/** {"message": "<the weatherinfo JSON as a string>"} for the region code in the url. */
	String weather(String query) {
		String code = query.replaceAll(".*/data/(\\w+)\\.html.*", "$1");
		Map<String, String> info = weather.get(code);
		if (info == null) {
			return null;
		}
		StringBuilder sb = new StringBuilder("{\"weatherinfo\":{");
		for (Map.Entry<String, String> field : info.entrySet()) {
			sb.append(sb.charAt(sb.length() - 1) == '{' ? "" : ",").append(json(field.getKey()))
					.append(':').append(json(field.getValue()));
		}
		return "{\"message\":" + json(sb.append("}}").toString()) + "}";
	}

	static String json(String s) {
		return '"' + s.replace("\\", "\\\\").replace("\"", "\\\"") + '"';
	}

	static String element(String name, String value) {
		return "<" + name + ">" + value.replace("&", "&amp;").replace("<", "&lt;") + "</" + name + ">";
	}

	static List<Element> children(Element root, String name) {
		List<Element> list = new ArrayList<>();
		NodeList nodes = root.getElementsByTagName(name);
		for (int i = 0; i < nodes.getLength(); i++) {
			list.add((Element) nodes.item(i));
		}
		return list;
	}

	static Map<String, String> attributes(Element e) {
		Map<String, String> map = new LinkedHashMap<>();
		NamedNodeMap attributes = e.getAttributes();
		for (int i = 0; i < attributes.getLength(); i++) {
			map.put(attributes.item(i).getNodeName(), attributes.item(i).getNodeValue());
		}
		return map;
	}
}
