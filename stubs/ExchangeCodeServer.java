// Stand-in for the exchange-code server.
package stubs;

import com.sun.net.httpserver.*;
import java.io.*;
import java.net.InetSocketAddress;
import java.util.*;

public class ExchangeCodeServer {
	public static void main(String[] args) throws IOException {
		Set<String> used = new HashSet<>();
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", 8765), 0);
		server.createContext("/", new HttpHandler() {
			@Override
			public void handle(HttpExchange e) throws IOException {
				String q = e.getRequestURI().getQuery(), c = q == null ? "" : q.substring(q.indexOf('=') + 1);
				int n = !c.matches("[A-Za-z0-9]+") ? 9606 : !Arrays.asList(args).contains(c) ? 9607 : used.add(c) ? 0 : 9605;
				e.sendResponseHeaders(200, 0);
				e.getResponseBody().write(("{\"code\":" + n + "}").getBytes());
				e.close();
			}
		});
		server.start();
	}
}
