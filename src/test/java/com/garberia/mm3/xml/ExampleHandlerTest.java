/*
 * Feeds a small XML string to ExampleHandler through a namespace-aware SAX parser and checks the
 * four flat strings it builds. The note element between the questions checks that unrelated
 * elements add nothing.
 */
package com.garberia.mm3.xml;

import static org.junit.Assert.assertEquals;

import com.garberia.mm3.entity.ParsedExampleDataSet;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ExampleHandlerTest {

	@Test
	public void joinsQuestionsAnswersScoresAndOptions() throws Exception {
		String xml = "<context><item>"
				+ "<question value=\"Q1\" option=\"2\"><answer score=\"1\">A</answer><answer score=\"2\">B</answer></question>"
				+ "<note>skip</note>"
				+ "<question value=\"Q2\" option=\"3\"><answer score=\"0\">A</answer><answer score=\"5\">B</answer>"
				+ "<answer score=\"9\">C</answer></question>"
				+ "</item></context>";
		SAXParserFactory factory = SAXParserFactory.newInstance();
		factory.setNamespaceAware(true);
		ExampleHandler handler = new ExampleHandler();
		factory.newSAXParser().parse(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)), handler);
		ParsedExampleDataSet data = handler.getParsedData();
		// Every question is followed by "::", the last one included. Answers and scores are joined
		// in document order, and the option attributes give one digit per question.
		assertEquals("Q1::Q2::", data.getQuestion());
		assertEquals("ABABC", data.getAnswerText());
		assertEquals("12059", data.getScore());
		assertEquals("23", data.getOptionNumber());
	}
}
