/*
 * Remplaçant du web service de la mairie, qu'on ne peut pas joindre d'ici : sert sur cette machine
 * la liste des accès rapides en JSON, au chemin que demande AccesRapideService, lue à chaque
 * requête dans le fichier de données donné.
 * Lancement : java stubs/WebService.java <port> <fichier de données>
 */
import com.sun.net.httpserver.HttpServer;

import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.nio.file.Files;
import java.nio.file.Path;

public class WebService {
    public static void main(String[] args) throws Exception {
        int port = Integer.parseInt(args[0]);
        Path data = Path.of(args[1]);
        HttpServer server = HttpServer.create(new InetSocketAddress("localhost", port), 0);
        server.createContext("/acces-rapide", exchange -> {
            byte[] body = Files.readAllBytes(data);
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
            exchange.sendResponseHeaders(200, body.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(body);
            }
        });
        server.start();
        System.out.println("Web service sur http://localhost:" + port + "/acces-rapide (" + data + ")");
    }
}
