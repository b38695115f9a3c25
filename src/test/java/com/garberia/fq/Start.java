/*
 * Keeps one current screen as an ActivityController. Each input line names a button, which is
 * found depth-first in the content view, tapped with a down/up pair, and followed by idling the
 * main looper so the posted click runs. If the tap started an activity, the new screen replaces
 * the old one and is printed; otherwise the same screen is reprinted. main returns exit code 1
 * when the run fails.
 */
package com.garberia.fq;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import java.io.BufferedReader;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/**
 * Starts the app with Robolectric as its host, as a phone's launcher would (see README.md): prints
 * each screen, then reads taps from standard input, one button text per line.
 * Not a test: surefire's name patterns leave it out; it runs under JUnit only to get Robolectric's sandbox.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {

	/**
	 * Writes to the standard output descriptor as UTF-8 with autoflush, so non-ASCII texts print
	 * correctly and each screen appears before the next line is read.
	 */
	PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);

	public static void main(String[] args) {
		Result result = new JUnitCore().run(Start.class);
		for (Failure failure : result.getFailures()) {
			System.err.println(failure.getTrace());
		}
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@Test
	public void run() throws Exception {
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
		Context context = RuntimeEnvironment.getApplication();
		ActivityController<? extends Activity> screen =
				launch(context.getPackageManager().getLaunchIntentForPackage(context.getPackageName()));
		// Lines are trimmed before matching, and the loop ends when standard input closes.
		for (String tap; (tap = in.readLine()) != null; ) {
			View button = find(screen.get().findViewById(android.R.id.content), tap.trim());
			if (button == null) {
				out.println("无此按钮：" + tap);
				continue;
			}
			long now = SystemClock.uptimeMillis();
			button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1, 1, 0));
			button.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 1, 1, 0));
			shadowOf(Looper.getMainLooper()).idle();
			Intent started = shadowOf(screen.get()).getNextStartedActivity();
			if (started != null) {
				// Follows the Android lifecycle order: the old screen pauses before the new one
				// starts and stops after it. Only a finishing screen is destroyed.
				ActivityController<? extends Activity> old = screen.pause();
				screen = launch(started);
				old.stop();
				if (old.get().isFinishing()) {
					old.destroy();
				}
			} else {
				print(screen.get());
			}
		}
	}

	ActivityController<? extends Activity> launch(Intent intent) throws Exception {
		// Starts whichever class the intent names, so intents need an explicit component. setup
		// brings the screen to a resumed, visible state.
		Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> screen = Robolectric.buildActivity(type, intent).setup();
		print(screen.get());
		return screen;
	}

	void print(Activity activity) {
		out.println("== " + activity.getClass().getSimpleName() + " ==");
		print(activity.findViewById(android.R.id.content));
	}

	/**
	 * Button is tested before TextView because it extends TextView. Buttons print in brackets to
	 * stand apart from plain text.
	 */
	void print(View view) {
		if (view instanceof Button) {
			out.println("[" + ((Button) view).getText() + "]");
		} else if (view instanceof TextView) {
			out.println(((TextView) view).getText());
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}

	/**
	 * Returns the first match in depth-first order, so the earliest of several buttons with the
	 * same text wins, or null when none matches.
	 */
	View find(View view, String text) {
		if (view instanceof Button && ((Button) view).getText().toString().equals(text)) {
			return view;
		}
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				View found = find(((ViewGroup) view).getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
