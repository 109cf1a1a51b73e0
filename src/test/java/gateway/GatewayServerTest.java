package gateway;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

import org.junit.BeforeClass;
import org.junit.Test;

/** The gateway rules the call flows rest on: events once each, calls restart, queue order, token. */
public class GatewayServerTest {

    private static GatewayServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = GatewayServer.start(0);
    }

    @Test
    public void pollHandsEachEventOnceAndAnEndedCallStartsAgain() throws Exception {
        assertEquals("168102", lastEvent(call("poll", "{\"callId\":\"r1\"}")).get("eventId").getAsString());
        assertEquals(0, call("poll", "{\"callId\":\"r1\"}").getAsJsonObject("body").getAsJsonArray("events").size());
        server.answer("r1", "4001");
        JsonObject connected = lastEvent(call("poll", "{\"callId\":\"r1\"}"));
        assertEquals("168101", connected.get("eventId").getAsString());
        assertEquals("4001", connected.getAsJsonObject("content").get("accessCode").getAsString());
        server.release("r1");
        assertEquals("168110", lastEvent(call("poll", "{\"callId\":\"r1\"}")).get("eventId").getAsString());
        assertEquals("168102", lastEvent(call("poll", "{\"callId\":\"r1\"}")).get("eventId").getAsString());
        assertEquals("1", call("poll", "{}").getAsJsonObject("header").get("retCode").getAsString());
    }

    @Test(expected = IllegalStateException.class)
    public void onlyAQueuedCallIsAnswered() throws Exception {
        call("poll", "{\"callId\":\"r2\"}");
        server.fail("r2");
        server.answer("r2", "4001");
    }

    @Test
    public void queuePositionsFollowArrivalAndADropLeavesTheQueue() throws Exception {
        call("poll", "{\"callId\":\"q1\"}");
        call("poll", "{\"callId\":\"q2\"}");
        JsonObject info = call("queryCallQueueInfo", "{\"callId\":\"q2\"}").getAsJsonObject("body");
        int ahead = Integer.parseInt(info.get("position").getAsString());
        assertEquals(ahead * 20, Integer.parseInt(info.get("estimateWaitTime").getAsString()));
        JsonObject drop = call("drop", "{\"callId\":\"q1\",\"oprType\":\"1\",\"state\":\"2\"}");
        assertEquals("0", drop.getAsJsonObject("header").get("retCode").getAsString());
        assertEquals("q1", server.drops().get(server.drops().size() - 1).get("callId").getAsString());
        info = call("queryCallQueueInfo", "{\"callId\":\"q2\"}").getAsJsonObject("body");
        assertEquals(ahead - 1, Integer.parseInt(info.get("position").getAsString()));
        assertEquals("1", call("queryCallQueueInfo", "{\"callId\":\"q1\"}").getAsJsonObject("header").get("retCode").getAsString());
    }

    @Test
    public void waitingAdNeedsAnIssuedToken() throws Exception {
        assertEquals(401, post("queryWaitingAd", "{\"type\":\"2\"}", "stolen").getResponseCode());
        String token = new JsonParser().parse(server.initParam()).getAsJsonObject().get("token").getAsString();
        HttpURLConnection names = post("queryWaitingAd", "{\"type\":\"1\"}", token);
        assertEquals(200, names.getResponseCode());
        HttpURLConnection bytes = post("queryWaitingAd", "{\"type\":\"2\"}", token);
        assertEquals(names.getHeaderField("serverFileName"), bytes.getHeaderField("serverFileName"));
        assertTrue(new String(read(bytes.getInputStream()), StandardCharsets.US_ASCII).startsWith("RIFF"));
    }

    private static JsonObject lastEvent(JsonObject response) {
        com.google.gson.JsonArray events = response.getAsJsonObject("body").getAsJsonArray("events");
        return events.get(events.size() - 1).getAsJsonObject();
    }

    private static JsonObject call(String endpoint, String body) throws Exception {
        return new JsonParser().parse(new String(read(post(endpoint, body, null).getInputStream()), StandardCharsets.UTF_8)).getAsJsonObject();
    }

    private static HttpURLConnection post(String endpoint, String body, String token) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(server.address() + "/app/aicc/gateway/v1/call/" + endpoint).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        if (token != null) {
            connection.setRequestProperty("app_login_token", token);
        }
        try (OutputStream out = connection.getOutputStream()) {
            out.write(body.getBytes(StandardCharsets.UTF_8));
        }
        return connection;
    }

    private static byte[] read(InputStream in) throws Exception {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int len; (len = in.read(buf)) != -1; ) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }
}
