/*
 * Carries quiz content from the XML handler to Template as four flat strings: questions joined
 * with "::", answer texts and digit scores with one character per option, and one digit per
 * question for its option count.
 */
package com.garberia.mm3.entity;

public class ParsedExampleDataSet {

	private String question;
	private String answerText;
	private String score;
	private String optionNumber;

	public String getQuestion() {
		return question;
	}

	public void setQuestion(String question) {
		this.question = question;
	}

	public String getAnswerText() {
		return answerText;
	}

	public void setAnswerText(String answerText) {
		this.answerText = answerText;
	}

	public String getScore() {
		return score;
	}

	public void setScore(String score) {
		this.score = score;
	}

	public String getOptionNumber() {
		return optionNumber;
	}

	public void setOptionNumber(String optionNumber) {
		this.optionNumber = optionNumber;
	}
}
