// Stand-in for the app's API server, on localhost:8090: reports are <id>.json in the folder named at
// start, and moderators decide one by editing its "status".
package api;

import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;

public class ApiServer {

	public static HttpServer start(Path folder) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8090), 0);
		server.createContext("/", exchange -> {
			byte[] body = exchange.getRequestBody().readAllBytes();
			String path = exchange.getRequestURI().getPath();
			Path file = folder.resolve(path.substring(path.lastIndexOf('/') + 1) + ".json");
			if (path.equals("/avatar") && body.length > 0) {
				file = Files.write(folder.resolve("avatar"), body);
			} else if (path.equals("/report")) {
				String id = "" + System.nanoTime();
				file = Files.write(folder.resolve(id + ".json"), ("{\"id\":\"" + id + "\",\"status\":\"0\",\"time\":\""
						+ LocalDate.now() + "\"," + new String(body, "UTF-8").substring(1)).getBytes("UTF-8"));
			}
			if (Files.exists(file)) {
				exchange.sendResponseHeaders(200, Files.size(file));
				Files.copy(file, exchange.getResponseBody());
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		start(Path.of(args[0]));
	}
}
