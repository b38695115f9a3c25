package com.garberia.mm3.entity;

public class ParsedExampleDataSet {

	private String extractedString;
	private String extractedInt;
	private String score;
	private String optionNumber;

	public String getExtractedString() {
		return extractedString;
	}

	public void setExtractedString(String extractedString) {
		this.extractedString = extractedString;
	}

	/** The answers' letters, joined. */
	public String getExtractedInt() {
		return extractedInt;
	}

	public void setExtractedInt(String extractedInt) {
		this.extractedInt = extractedInt;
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
