/*
 * Runs the quiz by parsing questions.xml from assets into four flat strings, then rebuilding one
 * screen per step held in the shared Config. onCreate must finish parsing before showQuestion
 * runs, because showQuestion reads those strings. Each option button passes its flat answer index
 * to choose. choose adds that answer's one-digit score to total, and then either advances the step
 * and redraws, or, after the last question, starts ShowResult with the total and finishes. All
 * questions' options sit back to back, one character each, so a question's slice is found by
 * adding up the option counts before it.
 */
package com.garberia.fq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.garberia.mm3.entity.ParsedExampleDataSet;
import com.garberia.mm3.xml.ExampleHandler;

import javax.xml.parsers.SAXParserFactory;

public class Template extends Activity {

	Config config;
	LinearLayout layout;
	String[] questions;
	String answers;
	String scores;
	String options;
	int total = 0;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		config = (Config) getApplicationContext();
		ParsedExampleDataSet data;
		try {
			// ExampleHandler matches on localName, which needs a namespace-aware parser.
			SAXParserFactory factory = SAXParserFactory.newInstance();
			factory.setNamespaceAware(true);
			ExampleHandler handler = new ExampleHandler();
			factory.newSAXParser().parse(getAssets().open("questions.xml"), handler);
			data = handler.getParsedData();
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
		// The split drops trailing empty strings, so a question string ending in "::" still gives
		// questions.length equal to the question count.
		questions = data.getQuestion().split("::");
		answers = data.getAnswerText();
		scores = data.getScore();
		options = data.getOptionNumber();

		layout = new LinearLayout(this);
		layout.setOrientation(LinearLayout.VERTICAL);
		layout.setBackgroundResource(R.drawable.beijing);
		setContentView(layout);
		showQuestion();
	}

	public void showQuestion() {
		int step = config.getStep();
		// Each question's options follow those of the questions before it.
		int offset = 0;
		for (int i = 0; i < step - 1; i++) {
			// With options "23" at step 2, offset is 2, so the loop below builds buttons for
			// answer indices 2, 3 and 4. Each count must be a single digit character.
			offset += options.charAt(i) - '0';
		}
		layout.removeAllViews();
		TextView tvQuestion = new TextView(this);
		tvQuestion.setText(step + ". " + questions[step - 1]);
		tvQuestion.setTextColor(Color.rgb(255, 255, 255));
		tvQuestion.setBackgroundResource(R.drawable.questionxml);
		layout.addView(tvQuestion);
		for (int i = offset; i < offset + options.charAt(step - 1) - '0'; i++) {
			final int answer = i;
			Button btnOption = new Button(this);
			btnOption.setText(answers.substring(i, i + 1));
			btnOption.setTextColor(Color.rgb(255, 255, 255));
			btnOption.setBackgroundResource(R.drawable.btnbuttom);
			btnOption.setOnClickListener(new View.OnClickListener() {
				public void onClick(View v) {
					choose(answer);
				}
			});
			layout.addView(btnOption);
		}
	}

	public void choose(int answer) {
		// Scores use the same flat index as answers, one digit per option, so no score can exceed
		// 9.
		total += scores.charAt(answer) - '0';
		// Step starts at 1, so it equals questions.length on the last question.
		if (config.getStep() < questions.length) {
			config.setStep(config.getStep() + 1);
			showQuestion();
		} else {
			Intent intent = new Intent(Template.this, ShowResult.class);
			intent.putExtra("result", "总分：" + total);
			startActivity(intent);
			// Finishing keeps Back on the result from returning to a finished quiz.
			Template.this.finish();
		}
	}
}
