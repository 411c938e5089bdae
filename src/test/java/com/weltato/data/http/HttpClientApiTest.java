package com.weltato.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.weltato.data.parser.ParseException;

import io.reactivex.disposables.Disposable;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** HttpClientApi's parse rules against answers from a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientApiTest {

    private static HttpServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/empty-list", "{\"code\":0,\"result\":null}");
        answer("/text", "{\"code\":0,\"result\":\"abc\"}");
        answer("/broken", "{not json");
        server.start();
        System.setProperty("weltato.backend", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void answer(String path, String body) {
        server.createContext(path, exchange -> {
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(200, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
    }

    /** Records what the observer is told. */
    static class Recorder implements HttpObserver<Object> {
        final List<Object> values = new ArrayList<>();
        Throwable error;
        boolean completed;

        @Override public void onSubscribe(Disposable d) { }
        @Override public void onNext(Object o) { values.add(o); }
        @Override public void onError(Throwable e) { error = e; }
        @Override public void onComplete() { completed = true; }
    }

    private Recorder get(String path, Class aclass, boolean isList) throws InterruptedException {
        DataConfig.context = RuntimeEnvironment.getApplication();
        DataConfig.setDataIsTest(true, 0);
        Recorder recorder = new Recorder();
        HttpClientApi.get(path, new HashMap(), aclass, isList, recorder, null);
        for (int i = 0; i < 500 && !recorder.completed && recorder.error == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return recorder;
    }

    @Test
    public void nullListResultGivesEmptyList() throws Exception {
        Recorder recorder = get("empty-list", String.class, true);
        assertTrue(recorder.completed);
        assertEquals(new ArrayList<>(), recorder.values.get(0));
    }

    @Test
    public void stringClassGivesRawField() throws Exception {
        Recorder recorder = get("text", String.class, false);
        assertEquals("abc", recorder.values.get(0));
    }

    @Test
    public void malformedJsonGivesUnknowParseException() throws Exception {
        Recorder recorder = get("broken", String.class, false);
        assertTrue(recorder.error instanceof ParseException);
        assertEquals("unknow", ((ParseException) recorder.error).SERVER_ERROR_CODE);
        assertEquals(DataConfig.HTTP_PARSE_ERROR_MESSAGE, recorder.error.getMessage());
    }

    @Test
    public void emptyUrlGivesNullThenComplete() {
        Recorder recorder = new Recorder();
        HttpClientApi.get("", new HashMap(), String.class, false, recorder, null);
        assertEquals(1, recorder.values.size());
        assertNull(recorder.values.get(0));
        assertTrue(recorder.completed);
    }
}
