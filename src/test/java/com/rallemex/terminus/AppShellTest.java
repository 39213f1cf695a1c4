/*
 * Runs the real application class under Robolectric against a stub backend loaded from
 * stubs/seed.json. The stub starts before each test and stops after it. Its address is stored
 * through the component's SpHelper before the test body runs.
 */
package com.rallemex.terminus;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.rallemex.stub.BackendStub;

import java.nio.file.Paths;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.LocationSettings;

/**
 * The application as the manifest starts it: it builds its graph and injects itself, and its
 * DataManager talks to the backend at the endpoint setting.
 */
@RunWith(RobolectricTestRunner.class)
public class AppShellTest {

    private final BackendStub stub = new BackendStub(Paths.get("stubs/seed.json"));

    @Before
    public void startStub() throws Exception {
        int port = stub.start(0);
        // blockingFirst waits for the save to emit before the test reads the setting.
        app().getAppComponent().getSp().saveBaseUrl("http://127.0.0.1:" + port + "/").blockingFirst();
    }

    @After
    public void stopStub() {
        stub.stop();
    }

    private static LocationSettings app() {
        return (LocationSettings) RuntimeEnvironment.getApplication();
    }

    @Test
    public void applicationInjectsTheDataManagerThatReachesTheBackend() {
        // The same instance from the component and from the field shows the application injected
        // itself from its own graph.
        assertSame(app().getAppComponent().getDataManager(), app().dataManager);
        assertTrue(app().dataManager.verifyLogin("branch", "branch123", false).blockingFirst());
    }
}
