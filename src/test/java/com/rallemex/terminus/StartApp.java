/*
 * Starts the activity the manifest marks as launcher and prints its visible text to stdout, after
 * storing the stub backend's address as the base URL. The activity class is looked up by name from
 * the launch intent. print walks the view tree depth-first from the content root.
 */
package com.rallemex.terminus;

import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.os.Looper;
import android.view.*;
import android.widget.TextView;

import com.rallemex.stub.BackendStub;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;

import unnamed.LocationSettings;

/**
 * `mvn -q test -Dtest=StartApp` (README): the backend stand-in up, the manifest's launcher
 * activity started under Robolectric, its visible texts printed ((hint) for an empty field).
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
    @Test
    @SuppressWarnings("unchecked")
    public void start() throws Exception {
        BackendStub stub = new BackendStub(Paths.get("stubs/seed.json"));
        Application app = RuntimeEnvironment.getApplication();
        ((LocationSettings) app).getAppComponent().getSp().saveBaseUrl("http://127.0.0.1:" + stub.start(0) + "/");
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        // setup() drives the activity through create, start and resume.
        Activity screen = Robolectric.buildActivity((Class<Activity>) Class.forName(launch.getComponent().getClassName()), launch).setup().get();
        // Runs tasks already posted to the main looper, so views filled in asynchronously show up
        // in the printout.
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("== " + screen.getLocalClassName() + ": " + screen.getTitle());
        print(screen.findViewById(android.R.id.content));
        stub.stop();
    }

    static void print(View v) {
        // Returning here also skips the view's whole subtree, since the recursion below is never
        // reached.
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView) System.out.println(((TextView) v).length() > 0 ? ((TextView) v).getText() : "(" + ((TextView) v).getHint() + ")");
        // Children are visited in index order, one level at a time down each branch.
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) print(((ViewGroup) v).getChildAt(i));
    }
}
