/*
 * SAX handler that gathers question and answer data from XML into a ParsedExampleDataSet, which is
 * read through getParsedData after parsing. startElement raises the in_* flags and appends each
 * question's value and option attributes and each answer's score to running strings. characters
 * appends text seen inside an answer, and closing a question passes all running strings to the
 * data set's setters.
 */
package com.garberia.mm3.xml;

import android.util.Log;

import com.garberia.mm3.entity.ParsedExampleDataSet;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.DefaultHandler;

public class ExampleHandler extends DefaultHandler {

	private boolean in_context = false;
	private boolean in_item = false;
	private boolean in_question = false;
	private boolean in_answer = false;
	
	String answerText;
	int charCount = 0;
	int questionCount = 0;
	int scoreCount = 0;
	int optionCount = 0;
	
	String attrQuestion;
	String score;
	String optionNumber;

	/*************************************
	 ** Set up your *own* ExampleDataSet *
	 *************************************/
	private ParsedExampleDataSet myParsedExampleDataSet = new ParsedExampleDataSet();

	public ParsedExampleDataSet getParsedData() {
		return this.myParsedExampleDataSet;
	}

	@Override
	public void startDocument() throws SAXException {
		// Replaces only the data set; the counters and running strings are not reset, so reusing
		// this handler for another parse continues the earlier concatenations.
		this.myParsedExampleDataSet = new ParsedExampleDataSet();
		Log.v("ParsingXML", "startDocument()");
	}

	@Override
	public void endDocument() throws SAXException {
		// Nothing to do
		Log.v("ParsingXML", "endDocument()");
	}

	/** 收到开始标签 */
	/** Gets be called on opening tags like:
	 * <tag> 
	 * 
	 * Can provide attribute(s), when xml was like:
	 * 
	 * <tag attribute="attributeValue">*/
	
	@Override
	public void startElement(String namespaceURI, String localName,
			String qName, Attributes atts) throws SAXException {

		// Matching uses localName, which SAX fills only when the parser is namespace-aware.
		if (localName.equals("context")) {
			this.in_context = true;
		}

		else if (localName.equals("item")) {
			this.in_item = true;
		}
		else if (localName.equals("question")) {	
			this.in_question = true;
			// The first value is assigned rather than appended, since concatenating onto the
			// initial null would prepend the text null; a missing attribute still yields null from
			// getValue.
			if (questionCount == 0) {
				attrQuestion = atts.getValue("value");
			}
			else {
				attrQuestion = attrQuestion + atts.getValue("value");
			}
			questionCount++;
			
			if ( optionCount == 0 ) {
				optionNumber = atts.getValue( "option" );
			}
			else {
				optionNumber = optionNumber + atts.getValue( "option" );
			}
			optionCount++;
		}
		else if( localName.equals( "answer" ) ) { /*当前元素名称*/
			this.in_answer = true;
			if ( scoreCount == 0 ) {
				score  = atts.getValue( "score" );
			}
			else {
				score  = score + atts.getValue( "score" );
		   	}
			scoreCount++;
		}
		Log.v("ParsingXML", "StartElement(): " + localName);
	}

	/** 收到结束标签 */
	/** Gets be called on closing tags like:
	 * </tag> */
	
	@Override
	public void endElement(String namespaceURI, String localName, String qName)
			throws SAXException {
		if (localName.equals("context")) {
			this.in_context = false;
		}

		else if (localName.equals("item")) {
			this.in_item = false;
		}
		else if (localName.equals("question")) {
			this.in_question = false;
			// Each question ends with ::, so with questions valued A and B the string goes A::
			// then A::B::, and the setters get the whole accumulation each time.
			attrQuestion = attrQuestion + "::";
			myParsedExampleDataSet.setQuestion( attrQuestion );
			myParsedExampleDataSet.setAnswerText( answerText );
			myParsedExampleDataSet.setScore( score );
			myParsedExampleDataSet.setOptionNumber( optionNumber );
		} else if (localName.equals("answer")) {
			in_answer = false;
		} 
		Log.v("ParsingXML", "endElement(): " + localName );
	}

	/** 收到标签中间的值 */
	/** Gets be called on the following structure:
	 * <tag>characters</tag> */
	
	@Override
	public void characters(char ch[], int start, int length) {
		if (in_answer) {
			if (charCount == 0) {
				// SAX may deliver one text node in several chunks, so later chunks and the text of
				// later answers are appended with no separator.
				answerText = new String(ch, start, length);
			}
			else {
				answerText = answerText + new String(ch, start, length);
			}
			charCount++;
		}
	}
}
