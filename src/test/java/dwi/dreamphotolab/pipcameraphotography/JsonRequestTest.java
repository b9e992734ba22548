/*
 * Checks JsonRequest.sendRequest against a real HTTP server on the loopback address, created
 * before each test and stopped after it. The /api handler copies the method, Content-Type header
 * and body into received. It then answers a fixed JSON body with the status the test stored in
 * status beforehand. One test expects a 200 reply to come back parsed and the pairs to arrive as a
 * URL-encoded form. The other expects fixed fallback objects for a 500 reply and for a port with
 * no listener.
 */
package dwi.dreamphotolab.pipcameraphotography;

import static org.junit.Assert.assertEquals;

import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Arrays;
import java.util.List;

import org.apache.http.message.BasicNameValuePair;
import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class JsonRequestTest
{
    HttpServer server;
    String received;
    int status;
    String url;
    /**
     * The space in "pip photo" is expected to arrive encoded as '+', and the pairs keep their list
     * order in the body.
     */
    final List pairs = Arrays.asList(new BasicNameValuePair("name", "pip photo"), new BasicNameValuePair("id", "7"));

    @Before
    public void startServer() throws Exception
    {
        // Port 0 lets the system choose a free port, which is read back when url is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/api", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            exchange.getRequestBody().transferTo(body);
            received = exchange.getRequestMethod() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " " + body;
            byte[] answer = "{\"success\":1,\"name\":\"pip\"}".getBytes();
            // status is read on every request, so each test must set it before calling
            // sendRequest.
            exchange.sendResponseHeaders(status, answer.length);
            try (OutputStream out = exchange.getResponseBody())
            {
                out.write(answer);
            }
        });
        server.start();
        url = "http://127.0.0.1:" + server.getAddress().getPort() + "/api";
    }

    @After
    public void stopServer()
    {
        server.stop(0);
    }

    @Test
    public void postsThePairsAsAFormAndReturnsTheJsonBody() throws Exception
    {
        status = 200;
        JSONObject json = new JsonRequest().sendRequest(url, "POST", pairs);
        assertEquals(1, json.getInt("success"));
        assertEquals("pip", json.getString("name"));
        assertEquals("POST application/x-www-form-urlencoded name=pip+photo&id=7", received);
    }

    @Test
    public void errorStatusGivesThePlaceholderAndFailureGivesSuccessZero() throws Exception
    {
        // With a 500 status the served body is not expected back; sendRequest should instead give
        // an object whose "+robin+" key is 1.
        status = 500;
        assertEquals(1, new JsonRequest().sendRequest(url, "POST", pairs).getInt("+robin+"));

        int closedPort;
        // Binding port 0 and closing the socket at once leaves a port with no listener, so the
        // connection is refused and sendRequest should report success 0.
        try (ServerSocket socket = new ServerSocket(0))
        {
            closedPort = socket.getLocalPort();
        }
        assertEquals(0, new JsonRequest().sendRequest("http://127.0.0.1:" + closedPort + "/api", "POST", pairs).getInt("success"));
    }
}
