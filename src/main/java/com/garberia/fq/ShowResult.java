/*
 * Result screen: shows a heading and the text passed in the launching Intent under the extra key
 * result, plus a back button. The button swaps backgrounds while pressed. A click sets step 1 on
 * the shared Config, starts Template and finishes this activity so it drops off the back stack.
 */
package com.garberia.fq;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

public class ShowResult extends Activity {

	TextView tvResult;
	TextView tvResultContent;
	Button btnBack;
	Config config;
	View.OnClickListener onClickListener;
	View.OnTouchListener onTouchListener;
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.result);
		config = (Config) getApplicationContext();

		tvResult = findViewById(R.id.tvResult1);
		tvResultContent = findViewById(R.id.tvResult3);
		btnBack = findViewById(R.id.btnBack);
		// The launcher must supply extras: without them getExtras returns null and the next line
		// would throw.
		Bundle bundle = this.getIntent().getExtras();
		String strResultshow = bundle.getString("result");
		tvResult.setText("结 果");
		tvResultContent.setText(strResultshow);

		prepareListeners();
		btnBack.setTextColor(Color.rgb(255, 255, 255));
		btnBack.setOnClickListener(onClickListener);
		btnBack.setOnTouchListener(onTouchListener);

	}

	public void prepareListeners() {
		onTouchListener = new View.OnTouchListener() {

			public boolean onTouch(View v, MotionEvent event) {
				if (event.getAction() == MotionEvent.ACTION_DOWN) {// 手指按下时
					// Uses the touched view v rather than a field, so the listener works on
					// whichever view it is attached to.
					v.setBackgroundResource(R.drawable.answerxml);
				}
				if (event.getAction() == MotionEvent.ACTION_UP) {// 手指抬起时
					v.setBackgroundResource(R.drawable.questionxml);
				}
				return false;
			}
		};

		onClickListener = new View.OnClickListener() {

			public void onClick(View v) {
				ToTemplate();
			}

		};
	}
 
	public void ToTemplate() {
		config.setStep(1);
		Intent intent = new Intent(ShowResult.this, Template.class);
		startActivity(intent);
		ShowResult.this.finish();
	}

}
