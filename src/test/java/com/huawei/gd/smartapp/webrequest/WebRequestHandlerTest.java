package com.huawei.gd.smartapp.webrequest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.webkit.WebView;

import com.huawei.gd.smartapp.base.BaseWebActivity;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

/** The web request proxy: the page's request goes out through OkHttp and the reply comes back as a javascript: call. */
@RunWith(RobolectricTestRunner.class)
public class WebRequestHandlerTest {

    private HttpServer server;
    private BaseWebActivity activity;
    private WebView webView;
    private WebRequestHandler handler;

    @Before
    public void setUp() throws Exception {
        // Port 0 lets the system choose a free port, read later through getAddress(); a backlog of
        // 0 uses the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/echo", exchange -> {
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            try (InputStream in = exchange.getRequestBody()) {
                byte[] buf = new byte[1024];
                for (int n; (n = in.read(buf)) > 0; ) {
                    body.write(buf, 0, n);
                }
            }
            // The body is inserted without quotes, so the JSON body the handler sends comes back
            // as a nested object, which the "got" check relies on.
            String reply = "{\"method\":\"" + exchange.getRequestMethod() + "\",\"token\":\""
                    + exchange.getRequestHeaders().getFirst("X-Token") + "\",\"got\":" + body + "}";
            byte[] bytes = reply.getBytes(StandardCharsets.UTF_8);
            // The reply length is sent up front, so the client can read exactly that many bytes.
            exchange.sendResponseHeaders(200, bytes.length);
            try (OutputStream out = exchange.getResponseBody()) {
                out.write(bytes);
            }
        });
        server.start();
        activity = Robolectric.buildActivity(BaseWebActivity.class).setup().get();
        webView = new WebView(activity);
        activity.setContentView(webView);
        Field field = BaseWebActivity.class.getDeclaredField("webView");
        // setAccessible lets the test write the field whatever its declared access; the handler
        // then uses this WebView for its replies.
        field.setAccessible(true);
        field.set(activity, webView);
        handler = new WebRequestHandler(activity, activity);
    }

    @After
    public void tearDown() {
        server.stop(0);
    }

    private String request(String url, String timeOut) throws Exception {
        handler.handleRequest("{\"url\":\"" + url + "\",\"method\":\"post\",\"header\":{\"X-Token\":\"t1\"},"
                + "\"body\":{\"q\":\"x\"},\"complete\":\"onDone\"}", timeOut);
        // Polls up to 500 × 10 ms = 5 s, idling the main looper each round, so a reply posted
        // there from the HTTP thread gets run and loaded.
        for (int i = 0; i < 500 && shadowOf(webView).getLastLoadedUrl() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return shadowOf(webView).getLastLoadedUrl();
    }

    @Test
    public void proxiesRequestAndHandsReplyToPage() throws Exception {
        String js = request("http://127.0.0.1:" + server.getAddress().getPort() + "/echo", "0");
        // The reply wraps the status as header.code and header.message and puts the server's JSON
        // under body; "post" comes back as "POST".
        assertTrue(js, js.startsWith("javascript:onDone('{\"header\":{\"code\":200,\"message\":\"OK\"},\"body\":{"));
        assertTrue(js, js.contains("\"method\":\"POST\""));
        assertTrue(js, js.contains("\"token\":\"t1\""));
        assertTrue(js, js.contains("\"got\":{\"q\":\"x\"}"));
    }

    @Test
    public void badTimeOutIsRefusedWithoutRequest() throws Exception {
        String js = request("http://127.0.0.1:" + server.getAddress().getPort() + "/echo", "5");
        // A timeOut of "5" is answered with code 400, the timeout message and an empty body; "0"
        // and "1" are accepted in the other tests.
        assertEquals("javascript:onDone('{\"header\":{\"code\":400,\"message\":\"TimeOut参数异常\"},\"body\":{}}')", js);
    }

    @Test
    public void unreachableServerAnswers400() throws Exception {
        int port = server.getAddress().getPort();
        // Stopping the server leaves the port closed, so the connection fails and the handler must
        // still answer the page, with code 400.
        server.stop(0);
        String js = request("http://127.0.0.1:" + port + "/echo", "1");
        assertTrue(js, js.startsWith("javascript:onDone('{\"header\":{\"code\":400,"));
    }
}
