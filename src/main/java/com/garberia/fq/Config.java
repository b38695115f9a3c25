/*
 * Holds the current question number for the whole application, so the quiz and result screens
 * share it.
 */
package com.garberia.fq;

import android.app.Application;

public class Config extends Application {

	// 当前题号，从 1 开始
	private int step = 1;

	public int getStep() {
		return step;
	}

	public void setStep(int step) {
		this.step = step;
	}
}
