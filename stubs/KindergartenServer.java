// Stand-in for the kindergarten's web server: answers GET and POST of /board_list.json with the
// JSON file that it is given, read anew for each request, and prints the port it listens on.
// Run: java stubs/KindergartenServer.java PORT FILE   (PORT 0 takes a free one)
import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Paths;

public class KindergartenServer {

    public static void main(String[] args) throws Exception {
        HttpServer server = HttpServer.create(
                new InetSocketAddress(InetAddress.getLoopbackAddress(), Integer.parseInt(args[0])), 0);
        server.createContext("/board_list.json", exchange -> {
            byte[] body = Files.readAllBytes(Paths.get(args[1]));
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        server.start();
        System.out.println(server.getAddress().getPort());
    }
}
