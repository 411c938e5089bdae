package com.weltato.data.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.sun.net.httpserver.HttpServer;
import com.weltato.app.MyApplication;
import com.weltato.data.UserManager;
import com.weltato.data.entity.User;
import com.weltato.data.parser.ParseException;

import io.reactivex.disposables.Disposable;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import weltato.framework.http.DefaultHttpObserver;

/** HttpClientApi's parse rules against answers from a loopback server. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HttpClientApiTest {

    /**
     * Created once in startServer, then shared by every test in this class until stopServer.
     */
    private static HttpServer server;

    /**
     * The property's value before this class ran, kept so that other test classes in the same JVM
     * get it back.
     */
    private static String previousBackend;

    @BeforeClass
    public static void startServer() throws Exception {
        // Port 0 lets the system pick a free port, which is read back when the base URL is built;
        // a backlog of 0 means the system default.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        answer("/empty-list", 200, "{\"code\":0,\"result\":null}");
        answer("/text", 200, "{\"code\":0,\"result\":\"abc\"}");
        answer("/broken", 200, "{not json");
        answer("/user", 200, "{\"code\":0,\"msg\":\"\",\"result\":{\"token\":\"t1\",\"user\":{\"id\":\"7\"}}}");
        // HTTP 200 with a non-zero code is an application error, which is different from the HTTP
        // error statuses on the next two paths.
        answer("/app-error", 200, "{\"code\":40001,\"msg\":\"订单已被抢\",\"result\":null}");
        answer("/forbidden", 403, "{\"msg\":\"无权操作\"}");
        answer("/expired", 401, "{\"msg\":\"登录已过期\"}");
        // The handler throws before it sends any headers, so the client gets no response on that
        // connection.
        server.createContext("/drop", exchange -> {
            throw new IOException("connection dropped");
        });
        server.start();
        previousBackend = System.getProperty("weltato.backend");
        // The tests pass relative paths such as "empty-list" with no leading slash, and they are
        // resolved under this base.
        System.setProperty("weltato.backend", "http://127.0.0.1:" + server.getAddress().getPort() + "/");
    }

    private static void answer(String path, int status, String body) {
        server.createContext(path, exchange -> {
            // The length is counted in UTF-8 bytes, not characters, because each Chinese message
            // character takes several bytes and sendResponseHeaders needs the exact body size.
            byte[] bytes = body.getBytes(StandardCharsets.UTF_8);
            exchange.sendResponseHeaders(status, bytes.length);
            exchange.getResponseBody().write(bytes);
            exchange.close();
        });
    }

    @AfterClass
    public static void stopServer() {
        server.stop(0);
        // clearProperty is used when nothing was set before, because System.setProperty throws on
        // a null value.
        if (previousBackend == null) {
            System.clearProperty("weltato.backend");
        } else {
            System.setProperty("weltato.backend", previousBackend);
        }
    }

    /** The client keeps its first base URL in a static: build it for this server, drop it after. */
    @Before
    @After
    public void resetClient() throws Exception {
        Field service = HttpClientApi.class.getDeclaredField("SERVICE");
        service.setAccessible(true);
        // Setting the field to null with a null receiver clears the static, so the next get builds
        // the client again from the current property.
        service.set(null, null);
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

    /** Records what DefaultHttpObserver hands on to the screens. */
    static class Mapped extends DefaultHttpObserver<Object> {
        boolean done;
        Object value;
        ParseException error;
        boolean local;

        @Override public void onSuccess(Object o) { value = o; done = true; }
        @Override public void onError(ParseException e, boolean isLocalError) { error = e; local = isLocalError; done = true; }
    }

    /**
     * Stops waiting at completion or at an error but asserts neither, so callers check the
     * recorded fields themselves.
     */
    private Recorder get(String path, Class aclass, boolean isList) throws InterruptedException {
        Recorder recorder = new Recorder();
        request(path, aclass, isList, recorder, () -> recorder.completed || recorder.error != null);
        return recorder;
    }

    private Mapped mapped(String path, Class aclass, boolean isList) throws InterruptedException {
        Mapped mapped = new Mapped();
        request(path, aclass, isList, mapped, () -> mapped.done);
        // Fails with the path named if no callback arrived, so a timeout cannot pass off as empty
        // fields.
        assertTrue("no answer for " + path, mapped.done);
        return mapped;
    }

    private void request(String path, Class aclass, boolean isList, HttpObserver observer, BooleanSupplier done) throws InterruptedException {
        // Robolectric gives each test a fresh application, so the static context is set again on
        // every request.
        DataConfig.context = RuntimeEnvironment.getApplication();
        DataConfig.setDataIsTest(true, 0);
        HttpClientApi.get(path, new HashMap(), aclass, isList, observer, null);
        // At most 500 passes of 10 ms sleep plus a main-looper idle, about five seconds; on
        // timeout it returns and leaves the check to the caller.
        for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    @Test
    public void nullListResultGivesEmptyList() throws Exception {
        // The result is null, but with isList true the observer gets an empty ArrayList instead of
        // null.
        Recorder recorder = get("empty-list", String.class, true);
        assertTrue(recorder.completed);
        assertEquals(new ArrayList<>(), recorder.values.get(0));
    }

    @Test
    public void stringClassGivesRawField() throws Exception {
        // With String.class the raw value of the result field is passed on unchanged.
        Recorder recorder = get("text", String.class, false);
        assertEquals("abc", recorder.values.get(0));
    }

    @Test
    public void malformedJsonGivesUnknowParseException() throws Exception {
        Recorder recorder = get("broken", String.class, false);
        assertTrue(recorder.error instanceof ParseException);
        // Unreadable JSON gives the code "unknow" and the shared parse-error message, not the body
        // text.
        assertEquals("unknow", ((ParseException) recorder.error).SERVER_ERROR_CODE);
        assertEquals(DataConfig.HTTP_PARSE_ERROR_MESSAGE, recorder.error.getMessage());
    }

    @Test
    public void emptyUrlGivesNullThenComplete() {
        Recorder recorder = new Recorder();
        // There is no polling here: onNext(null) and onComplete have already arrived by the time
        // get returns.
        HttpClientApi.get("", new HashMap(), String.class, false, recorder, null);
        assertEquals(1, recorder.values.size());
        assertNull(recorder.values.get(0));
        assertTrue(recorder.completed);
    }

    @Test
    public void successAndNullListReachOnSuccess() throws Exception {
        // DefaultHttpObserver passes the parsed User straight to onSuccess with no error.
        Mapped user = mapped("user", User.class, false);
        assertNull(user.error);
        assertEquals("t1", ((User) user.value).getToken());
        assertEquals("7", ((User) user.value).getUser().getId());

        Mapped list = mapped("empty-list", User.class, true);
        assertNull(list.error);
        assertEquals(new ArrayList<>(), list.value);
    }

    @Test
    public void applicationErrorCodeIsServerError() throws Exception {
        // The envelope's code becomes SERVER_ERROR_CODE as a string and its msg becomes the
        // message; the error is a server error, not a local one.
        Mapped mapped = mapped("app-error", User.class, false);
        assertNull(mapped.value);
        assertEquals("40001", mapped.error.SERVER_ERROR_CODE);
        assertEquals("订单已被抢", mapped.error.getMessage());
        assertFalse(mapped.local);
    }

    @Test
    @Config(application = MyApplication.class)
    public void clientErrorsShowServerMsgAnd401LogsOut() throws Exception {
        DataConfig.context = RuntimeEnvironment.getApplication();
        User user = new User();
        user.setToken("t1");
        // A logged-in user is needed so the test can show that 403 leaves the user in place while
        // 401 clears it.
        UserManager.setUser(user);

        Mapped forbidden = mapped("forbidden", String.class, false);
        // For an HTTP error status the status number becomes the code, and the msg from the body
        // becomes the message.
        assertEquals("403", forbidden.error.SERVER_ERROR_CODE);
        assertEquals("无权操作", forbidden.error.getMessage());
        assertFalse(forbidden.local);
        assertTrue(UserManager.isLogin());

        Mapped expired = mapped("expired", String.class, false);
        assertEquals("401", expired.error.SERVER_ERROR_CODE);
        assertEquals("登录已过期", expired.error.getMessage());
        assertFalse(expired.local);
        assertFalse(UserManager.isLogin());
    }

    @Test
    public void ioFailuresAreLocalErrors() throws Exception {
        int closedPort;
        // Binding to port 0 and closing the socket at once leaves a port that nothing is listening
        // on, so a connection to it is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            closedPort = socket.getLocalPort();
        }
        // A dropped exchange and a refused connection; the second is given as a full URL so it
        // goes to the closed port and not to the test server.
        for (String path : new String[] {"drop", "http://127.0.0.1:" + closedPort + "/refused"}) {
            Mapped mapped = mapped(path, String.class, false);
            // Both failures map to the code "local", the shared network-error message and
            // isLocalError true.
            assertEquals(path, "local", mapped.error.SERVER_ERROR_CODE);
            assertEquals(DataConfig.HTTP_NET_ERROR_MESSAGE, mapped.error.getMessage());
            assertTrue(path, mapped.local);
        }
    }
}
