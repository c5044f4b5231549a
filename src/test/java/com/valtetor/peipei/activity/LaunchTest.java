/*
 * Starts the server on port 28000, runs the manifest's launcher through StartJobsTest.launch, then
 * builds the screen that launcher started next with its own intent. It prints both screens as text
 * lines walked from each window's decor view. The finally block stops the server and closes
 * NetTask's shared client even when an assertion fails.
 */
package com.valtetor.peipei.activity;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.valtetor.peipei.network.NetTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import standin.StandInServer;

/**
 * Runs the app's launcher with the stand-in server up, follows it to the next screen and prints
 * what each screen shows: mvn -B -q test -Dtest=LaunchTest
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	@Test
	public void launch() throws Exception {
		StandInServer server = new StandInServer(28000).start();
		try {
			Activity welcome = StartJobsTest.launch();
			print(welcome);
			// Takes the welcome screen's started intent from Robolectric's queue; the assertion
			// fails the run if nothing was started within launch's idle time.
			Intent next = shadowOf(welcome).getNextStartedActivity();
			assertNotNull(next);
			@SuppressWarnings("unchecked")
			Class<? extends Activity> screen = (Class<? extends Activity>) Class.forName(next.getComponent().getClassName());
			print(Robolectric.buildActivity(screen, next).setup().get());
		} finally {
			server.stop();
			NetTask.closeSharedClient();
		}
	}

	static void print(Activity activity) {
		System.out.println("== " + activity.getClass().getSimpleName());
		print(activity.getWindow().getDecorView(), "  ");
	}

	static void print(View view, String indent) {
		if (view instanceof TextView) {
			TextView text = (TextView) view;
			// Prints the text when it is non-empty or there is no hint; an empty field with a hint
			// prints the hint in parentheses, e.g. "(Phone)".
			String shown = text.getText().length() > 0 || text.getHint() == null ? text.getText().toString() : "(" + text.getHint() + ")";
			System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
		} else if (view instanceof ImageView) {
			System.out.println(indent + "ImageView");
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			for (int i = 0; i < group.getChildCount(); i++) {
				// Children are walked depth-first with the parent's indent, so the output stays
				// flat under the screen heading.
				print(group.getChildAt(i), indent);
			}
		}
	}
}
