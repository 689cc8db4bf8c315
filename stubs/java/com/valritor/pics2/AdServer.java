// Stand-in for the cross-promotion ad server: a small HTTP server serving the files of stubs/ads/
// on the port of the setting pics2.adsPort.
package com.valritor.pics2;

import com.sun.net.httpserver.HttpServer;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

class AdServer {
	static HttpServer m_start(int port, String dir) throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress(port), 0);
		server.createContext("/", exchange -> {
			Path file = Path.of(dir, exchange.getRequestURI().getPath());
			byte[] body = Files.isRegularFile(file) ? Files.readAllBytes(file) : null;
			exchange.sendResponseHeaders(body == null ? 404 : 200, body == null ? -1 : body.length);
			if (body != null) {
				try (OutputStream out = exchange.getResponseBody()) {
					out.write(body);
				}
			}
			exchange.close();
		});
		server.start();
		return server;
	}

	public static void main(String[] args) throws IOException {
		int port = Integer.getInteger("pics2.adsPort", 8765);
		m_start(port, "stubs/ads");
		System.out.println("ad server on port " + port);
	}
}
