/*
 * Drives Template through its three shipped questions by clicking each screen's last child, which
 * is the last option button. It then checks that the started ShowResult intent carries the summed
 * score and that Template is finishing.
 */
package com.garberia.fq;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class TemplateTest {

	@Test
	public void lastAnswersThroughShippedQuizSumTheirScores() {
		Template template = Robolectric.buildActivity(Template.class).setup().get();
		assertEquals(1, template.config.getStep());
		// questions.xml: the last answers of its three questions score 0, 3 and 0.
		for (int step = 1; step <= 3; step++) {
			assertEquals(step, template.config.getStep());
			LinearLayout layout = template.layout;
			// performClick runs the listener directly, so no looper idle is needed, and the click
			// rebuilds the layout for the next step.
			layout.getChildAt(layout.getChildCount() - 1).performClick();
		}
		Intent intent = shadowOf(template).getNextStartedActivity();
		assertEquals(ShowResult.class.getName(), intent.getComponent().getClassName());
		assertEquals("总分：3", intent.getStringExtra("result"));
		assertTrue(template.isFinishing());
	}
}
