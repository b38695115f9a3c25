/*
 * Robolectric tests of the two screens around the quiz. The first sets step to 3, taps the start
 * button and expects step back at 1 and Template started. The second builds ShowResult from a
 * result extra, checks its labels, clicks back, and expects step 1, Template started and the
 * result screen finishing.
 */
package com.garberia.fq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.Button;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FQTest {

	@Test
	public void tapOnStartResetsStepAndOpensTemplate() {
		FQ fq = Robolectric.buildActivity(FQ.class).setup().get();
		fq.config.setStep(3);
		Button btnCenter = fq.findViewById(R.id.btnCenter);
		assertEquals("开始", btnCenter.getText().toString());
		// A tap as on a phone: the touch listener swaps the background and leaves the click to fire.
		btnCenter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		// Checks that the pressed background is set on ACTION_DOWN, before any click happens.
		assertEquals(R.drawable.btncenter1, shadowOf(btnCenter.getBackground()).getCreatedFromResId());
		btnCenter.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));
		// The click from ACTION_UP is posted rather than run at once, so the main looper must be
		// idled before the asserts below can see its effects.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(1, fq.config.getStep());
		assertEquals(Template.class.getName(), shadowOf(fq).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void resultShowsScoreAndBackRestartsQuiz() {
		Intent intent = new Intent().putExtra("result", "总分：7");
		ShowResult result = Robolectric.buildActivity(ShowResult.class, intent).setup().get();
		assertEquals("结 果", ((TextView) result.findViewById(R.id.tvResult1)).getText().toString());
		assertEquals("总分：7", ((TextView) result.findViewById(R.id.tvResult3)).getText().toString());
		// Step is moved away from 1 so that the reset by the back button can be observed.
		result.config.setStep(3);
		result.findViewById(R.id.btnBack).performClick();
		assertEquals(1, result.config.getStep());
		assertEquals(Template.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
		assertTrue(result.isFinishing());
	}
}
