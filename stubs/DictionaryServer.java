// Stand-in for the dictionary sync server, which can't be had here.
// Run from the project's root: java stubs/DictionaryServer.java <port>  (0: any free port; the port is printed)
// Its words are stubs/words.txt, a word, a tab and its meaning per line, read afresh on each request;
// a word's key is its line number.
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;

public class DictionaryServer {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", Integer.parseInt(args[0])), 0);
		HttpHandler handler = DictionaryServer::answer;
		server.createContext("/dictionary/IsCompared.cfm", handler);
		server.createContext("/dictionary/get.cfm", handler);
		server.start();
		System.out.println(server.getAddress().getPort());
	}

	// ?lastrecord=N: IsCompared.cfm counts the words after key N, get.cfm lists them
	static void answer(HttpExchange exchange) throws java.io.IOException {
		String query = exchange.getRequestURI().getQuery();
		int last = Integer.parseInt(query.substring(query.indexOf('=') + 1));
		List<String> lines = Files.readAllLines(Path.of("stubs/words.txt"));
		StringBuilder json = new StringBuilder("{\"dictionary\":[");
		if (exchange.getRequestURI().getPath().endsWith("IsCompared.cfm")) {
			json.append("{\"newwords\":\"").append(Math.max(0, lines.size() - last)).append("\"}");
		} else {
			for (int i = last; i < lines.size(); i++) {
				String[] word = lines.get(i).split("\t", 2);
				json.append(i > last ? "," : "").append("{\"dword\":").append(quote(word[0]))
						.append(",\"dmessage\":").append(quote(word[1])).append('}');
			}
		}
		byte[] body = json.append("]}").toString().getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
		exchange.sendResponseHeaders(200, body.length);
		exchange.getResponseBody().write(body);
		exchange.close();
	}

	static String quote(String text) {
		StringBuilder out = new StringBuilder("\"");
		for (char c : text.toCharArray()) {
			out.append(c == '"' || c == '\\' ? "\\" + c : c < ' ' ? String.format("\\u%04x", (int) c) : String.valueOf(c));
		}
		return out.append('"').toString();
	}
}
