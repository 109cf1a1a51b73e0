/*
 * Stand-in for the call-centre gateway and the servers beside it, which can't be had here: the
 * gateway's call endpoints (poll, queryCallQueueInfo, drop, queryWaitingAd), the crash record
 * upload and the H5 login page. It listens on this machine only; its port is the setting
 * gateway.port (default 18080, the port that assets/config.properties names). The HTTP part is
 * the JDK's com.sun.net.httpserver; the gateway's logic is below: per callId a queue and call
 * state, and a driver API (the start command, an example or a test) that decides when an agent
 * answers, or makes the queue time out, cancel, fail or release.
 */
package gateway;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.Executors;

public final class GatewayServer {

    private static final String PORT_PROPERTY = "gateway.port";
    private static final int DEFAULT_PORT = 18080;

    /** Seconds a caller may wait in the queue, as the app's countdown shows it. */
    private static final int MAX_WAIT_SECONDS = 60;
    /** Seconds the gateway estimates for each call ahead in the queue, this one included. */
    private static final int SECONDS_PER_POSITION = 20;

    private static final String CALL_PATH = "/app/aicc/gateway/v1/call/";
    private static final String ERROR_RECORD_PATH = "/app/aicc/gateway/v1/error/addErrorRecord";
    private static final String LOGIN_PATH = "/h5/login.html";
    private static final String AD_FILE_NAME = "waiting_ad_1.wav";
    private static final String AD_INFO_ID = "1";

    enum State { QUEUING, CONNECTED, ENDED }

    /** One call as the gateway sees it, from its first poll to its end. */
    private static final class Call {
        final String callId;
        final int serial;
        final long queuedAt = System.currentTimeMillis();
        State state = State.QUEUING;
        final List<JsonObject> pending = new ArrayList<>();

        Call(String callId, int serial) {
            this.callId = callId;
            this.serial = serial;
        }
    }

    private static GatewayServer running;

    private final HttpServer http;
    private final Gson gson = new Gson();
    private final Map<String, Call> calls = new LinkedHashMap<>();
    private final Set<String> tokens = ConcurrentHashMap.newKeySet();
    private final List<JsonObject> drops = new CopyOnWriteArrayList<>();
    private final List<String> crashRecords = new CopyOnWriteArrayList<>();
    private final byte[] ad = makeAd();
    private int serials;

    /** Starts the server on the port of the setting gateway.port, or returns the one running. */
    public static GatewayServer start() throws IOException {
        return start(Integer.getInteger(PORT_PROPERTY, DEFAULT_PORT));
    }

    /** Starts the server on a port of this machine (0: any free one), or returns the one running. */
    public static synchronized GatewayServer start(int port) throws IOException {
        if (running == null) {
            running = new GatewayServer(port);
        }
        return running;
    }

    private GatewayServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.setExecutor(Executors.newCachedThreadPool(r -> {
            Thread thread = new Thread(r, "gateway");
            thread.setDaemon(true);
            return thread;
        }));
        http.start();
    }

    private int port() {
        return http.getAddress().getPort();
    }

    /** The gateway address the page hands the app with initSDK, with no trailing "/". */
    public String address() {
        return "http://" + http.getAddress().getAddress().getHostAddress() + ":" + port();
    }

    /**
     * The initSDK parameter the login page hands in: a token that this gateway issues, the SIP
     * server and port for the anonymous call, and the gateway address.
     */
    public String initParam() {
        String token = UUID.randomUUID().toString();
        tokens.add(token);
        JsonObject param = new JsonObject();
        param.addProperty("token", token);
        param.addProperty("sip", http.getAddress().getAddress().getHostAddress());
        param.addProperty("port", "5060");
        param.addProperty("serverAddr", address());
        return param.toString();
    }

    // ---- driver ----

    /** An agent takes the queued call; the app is to dial accessCode. */
    public synchronized void answer(String callId, String accessCode) {
        Call call = live(callId, State.QUEUING);
        JsonObject content = new JsonObject();
        content.addProperty("accessCode", accessCode);
        content.addProperty("deviceType", "2");
        content.addProperty("deviceNo", accessCode);
        call.state = State.CONNECTED;
        call.pending.add(event(call, "168101", content));
    }

    /** The caller waited longer than the queue allows. */
    public synchronized void timeOut(String callId) {
        end(live(callId, State.QUEUING), "168103", null);
    }

    /** The gateway cancels the queued call. */
    public synchronized void cancel(String callId) {
        end(live(callId, State.QUEUING), "168104", null);
    }

    /** The call fails, queued or connected. */
    public synchronized void fail(String callId) {
        JsonObject content = new JsonObject();
        content.addProperty("causeId", "1");
        content.addProperty("causeDesc", "call failed");
        end(live(callId, null), "168105", content);
    }

    /** The gateway releases the call, queued or connected. */
    public synchronized void release(String callId) {
        end(live(callId, null), "168110", null);
    }

    /** The call's state: QUEUING, CONNECTED or ENDED, or null before its first poll. */
    public synchronized String state(String callId) {
        Call call = calls.get(callId);
        return call == null ? null : call.state.name();
    }

    /** The drops received, each as its JSON body, oldest first. */
    public List<JsonObject> drops() {
        return drops;
    }

    /** The crash record bodies received, oldest first. */
    public List<String> crashRecords() {
        return crashRecords;
    }

    private Call live(String callId, State wanted) {
        Call call = calls.get(callId);
        if (call == null || call.state == State.ENDED || (wanted != null && call.state != wanted)) {
            throw new IllegalStateException("call " + callId + " is " + (call == null ? "unknown" : call.state));
        }
        return call;
    }

    private void end(Call call, String eventId, JsonObject content) {
        call.state = State.ENDED;
        call.pending.add(event(call, eventId, content));
    }

    private JsonObject event(Call call, String eventId, JsonObject content) {
        JsonObject callId = new JsonObject();
        callId.addProperty("dsn", String.valueOf(call.serial));
        callId.addProperty("server", "1");
        callId.addProperty("handle", call.callId);
        callId.addProperty("time", String.valueOf(call.queuedAt));
        JsonObject event = new JsonObject();
        event.addProperty("eventId", eventId);
        event.add("callId", callId);
        event.addProperty("vdnId", "1");
        event.addProperty("eventType", eventId);
        event.addProperty("userName", "");
        event.add("content", content == null ? new JsonObject() : content);
        return event;
    }

    // ---- HTTP ----

    private void handle(HttpExchange exchange) throws IOException {
        try {
            String path = exchange.getRequestURI().getPath();
            if (path.equals(LOGIN_PATH)) {
                send(exchange, 200, "text/html; charset=utf-8", loginPage().getBytes(StandardCharsets.UTF_8));
                return;
            }
            if (!"POST".equals(exchange.getRequestMethod())) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            String body = new String(read(exchange.getRequestBody()), StandardCharsets.UTF_8);
            if (path.equals(ERROR_RECORD_PATH)) {
                crashRecords.add(body);
                reply(exchange, "0", "", new JsonObject());
                return;
            }
            if (!path.startsWith(CALL_PATH)) {
                send(exchange, 404, "text/plain", new byte[0]);
                return;
            }
            JsonObject request = gson.fromJson(body, JsonObject.class);
            String callId = request != null && request.has("callId") ? request.get("callId").getAsString() : "";
            switch (path.substring(CALL_PATH.length())) {
                case "poll":
                    poll(exchange, callId);
                    break;
                case "queryCallQueueInfo":
                    queueInfo(exchange, callId);
                    break;
                case "drop":
                    drop(exchange, callId, request);
                    break;
                case "queryWaitingAd":
                    waitingAd(exchange, request);
                    break;
                default:
                    send(exchange, 404, "text/plain", new byte[0]);
            }
        } catch (RuntimeException e) {
            reply(exchange, "1", "400", e.toString());
        } finally {
            exchange.close();
        }
    }

    /**
     * Hands over the call's events since the last poll. The first poll of a callId, or one after
     * that call ended and its last event was handed over, puts a new call in the queue.
     */
    private void poll(HttpExchange exchange, String callId) throws IOException {
        if (callId.isEmpty()) {
            reply(exchange, "1", "101", "callId missing");
            return;
        }
        JsonObject body = new JsonObject();
        synchronized (this) {
            Call call = calls.get(callId);
            if (call == null || (call.state == State.ENDED && call.pending.isEmpty())) {
                call = new Call(callId, ++serials);
                calls.put(callId, call);
                call.pending.add(event(call, "168102", null));
            }
            body.add("events", gson.toJsonTree(call.pending));
            call.pending.clear();
        }
        reply(exchange, "0", "", body);
    }

    /** The call's place in the queue and the wait times, all as numeric strings. */
    private synchronized void queueInfo(HttpExchange exchange, String callId) throws IOException {
        Call call = calls.get(callId);
        if (call == null || call.state != State.QUEUING) {
            reply(exchange, "1", "102", "call not queuing");
            return;
        }
        long now = System.currentTimeMillis();
        int position = 0;
        int queued = 0;
        long longest = 0;
        long total = 0;
        for (Call other : calls.values()) {
            if (other.state == State.QUEUING) {
                long waited = (now - other.queuedAt) / 1000;
                queued++;
                longest = Math.max(longest, waited);
                total += waited;
                if (other == call) {
                    position = queued;
                }
            }
        }
        JsonObject body = new JsonObject();
        body.addProperty("result", "0");
        body.addProperty("skillId", "1");
        body.addProperty("onlineAgentNum", "1");
        body.addProperty("position", String.valueOf(position));
        body.addProperty("totalWaitTime", String.valueOf(total));
        body.addProperty("currentDeviceWaitTime", String.valueOf((now - call.queuedAt) / 1000));
        body.addProperty("configMaxWaitTime", String.valueOf(MAX_WAIT_SECONDS));
        body.addProperty("longestWaitTime", String.valueOf(longest));
        body.addProperty("skillGroupLongestWaitTime", String.valueOf(longest));
        body.addProperty("estimateWaitTime", String.valueOf(position * SECONDS_PER_POSITION));
        body.addProperty("skillGroupMaxEstimateWaitTime", String.valueOf(queued * SECONDS_PER_POSITION));
        reply(exchange, "0", "", body);
    }

    /** Records the drop and ends the call, dropping what it had not yet handed over. */
    private void drop(HttpExchange exchange, String callId, JsonObject request) throws IOException {
        synchronized (this) {
            Call call = calls.get(callId);
            if (call == null) {
                reply(exchange, "1", "103", "unknown call");
                return;
            }
            call.state = State.ENDED;
            call.pending.clear();
        }
        drops.add(request);
        JsonObject body = new JsonObject();
        body.addProperty("callId", callId);
        reply(exchange, "0", "", body);
    }

    /** Type 1: the current ad's headers; type 2: the headers and the ad's bytes. */
    private void waitingAd(HttpExchange exchange, JsonObject request) throws IOException {
        String token = exchange.getRequestHeaders().getFirst("app_login_token");
        if (token == null || !tokens.contains(token)) {
            send(exchange, 401, "text/plain", new byte[0]);
            return;
        }
        String type = request.has("type") ? request.get("type").getAsString() : "";
        if (!type.equals("1") && !type.equals("2")) {
            send(exchange, 400, "text/plain", new byte[0]);
            return;
        }
        exchange.getResponseHeaders().add("fileType", "audio");
        exchange.getResponseHeaders().add("serverFileName", AD_FILE_NAME);
        exchange.getResponseHeaders().add("adInfoId", AD_INFO_ID);
        send(exchange, 200, "audio/wav", type.equals("2") ? ad : new byte[0]);
    }

    /** The H5 page: it asks for the device id, hands the app its parameters, then calls out. */
    private String loginPage() {
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>Customer service</title></head><body>"
                + "<h1>Customer service</h1>"
                + "<button onclick=\"jsSDK.callOut('callOut','0')\">Voice call</button>"
                + "<button onclick=\"jsSDK.callOut('callOut','1')\">Video call</button>"
                + "<script>function appInfo(r){} function initDone(r){} function callOut(r){}"
                + "jsSDK.getAppInfo('appInfo');jsSDK.initSDK('initDone','" + initParam() + "');</script></body></html>";
    }

    private void reply(HttpExchange exchange, String retCode, String errorNo, Object body) throws IOException {
        JsonObject header = new JsonObject();
        header.addProperty("retCode", retCode);
        header.addProperty("errorNo", errorNo);
        header.addProperty("errorMsg", body instanceof String ? (String) body : "");
        JsonObject response = new JsonObject();
        response.add("header", header);
        response.add("body", body instanceof JsonObject ? (JsonObject) body : new JsonObject());
        send(exchange, 200, "application/json;charset=UTF-8", response.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, int status, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(status, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static byte[] read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        int len;
        while ((len = in.read(buf)) != -1) {
            out.write(buf, 0, len);
        }
        return out.toByteArray();
    }

    /** The waiting ad: a quarter second of a 440 Hz tone, as a 16-bit mono 8 kHz WAV file. */
    private static byte[] makeAd() {
        int rate = 8000;
        int samples = rate / 4;
        java.nio.ByteBuffer wav = java.nio.ByteBuffer.allocate(44 + samples * 2).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        wav.put("RIFF".getBytes(StandardCharsets.US_ASCII)).putInt(36 + samples * 2)
                .put("WAVEfmt ".getBytes(StandardCharsets.US_ASCII)).putInt(16).putShort((short) 1).putShort((short) 1)
                .putInt(rate).putInt(rate * 2).putShort((short) 2).putShort((short) 16)
                .put("data".getBytes(StandardCharsets.US_ASCII)).putInt(samples * 2);
        for (int i = 0; i < samples; i++) {
            wav.putShort((short) (8000 * Math.sin(2 * Math.PI * 440 * i / rate)));
        }
        return wav.array();
    }
}
