package com.garvolor.jyrj;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garvolor.jyrj.fragment.MessageFragment;
import com.garvolor.jyrj.utils.SharedUtils;
import com.garvolor.jyrj.wxapi.WXEntryActivity;

import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The tests' server: each call answers what the test scripted for it and is recorded. Both
 * settings (jyrj.server, jyrj.weixin) point at it.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    private static final Map<String, MockResponse> replies = new ConcurrentHashMap<>();
    private static final List<RecordedRequest> requests = new CopyOnWriteArrayList<>();
    private static final MockWebServer server = new MockWebServer();

    static {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request);
                MockResponse reply = replies.get(request.getRequestUrl().encodedPath().substring(1));
                return reply != null ? reply : new MockResponse().setResponseCode(404);
            }
        });
        System.setProperty("jyrj.server", server.url("/").toString());
        System.setProperty("jyrj.weixin", server.url("/").toString().replaceAll("/$", ""));
    }

    @Before
    public void resetApp() {
        replies.clear();
        requests.clear();
        MessageFragment.messageFragment = null;
        WXEntryActivity.resp = null;
        SharedUtils.init(RuntimeEnvironment.getApplication(), "jyrj");
    }

    protected static void reply(String call, String json) {
        replies.put(call, new MockResponse().setBody(json));
    }

    protected static void reply(String call, MockResponse response) {
        replies.put(call, response);
    }

    /** The form fields (or query) of the last request to call, or null when none came. */
    protected static HttpUrl sent(String call) {
        for (int i = requests.size() - 1; i >= 0; i--) {
            RecordedRequest request = requests.get(i);
            if (request.getRequestUrl().encodedPath().equals("/" + call)) {
                String form = request.getBody().clone().readUtf8();
                return request.getRequestUrl().newBuilder().encodedQuery(form.isEmpty() ? request.getRequestUrl().encodedQuery() : form).build();
            }
        }
        return null;
    }

    /** How many requests came to call. */
    protected static int count(String call) {
        int count = 0;
        for (RecordedRequest request : requests) {
            count += request.getRequestUrl().encodedPath().equals("/" + call) ? 1 : 0;
        }
        return count;
    }

    /** Runs the main thread until the condition holds, for five seconds at most. */
    protected static void await(BooleanSupplier condition) {
        for (int i = 0; i < 250; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
        fail("timed out");
    }

    /** Waits for the activity's next start, and checks it is of the given class. */
    protected static Intent nextStarted(Activity activity, Class<?> expected) {
        Intent[] started = new Intent[1];
        await(() -> (started[0] = shadowOf(activity).getNextStartedActivity()) != null);
        org.junit.Assert.assertEquals(expected.getName(), started[0].getComponent().getClassName());
        return started[0];
    }
}
