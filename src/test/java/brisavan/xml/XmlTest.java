/*
 * Tests XmlUtil parsing, pruning, node lookup, printing and escaping, and XmlElement building,
 * querying and printing. All of them use one sample document with a comment, two db elements, an
 * attribute and an escaped ampersand. The main methods are run through Programs.outputWith and
 * their captured output is compared.
 */
package brisavan.xml;

import static org.junit.jupiter.api.Assertions.*;

import brisavan.Programs;

import java.io.ByteArrayInputStream;

import org.junit.jupiter.api.Test;
import org.w3c.dom.Document;
import org.w3c.dom.Node;

class XmlTest {

	/**
	 * Sample document covering a comment, repeated db elements, an attribute and an escaped
	 * ampersand.
	 */
	static final String XML = "<?xml version=\"1.0\"?>\n<config>\n  <!-- note -->\n  <db url=\"jdbc:h2:mem:x\">main</db>\n"
		+ "  <db>backup</db>\n  <name>brisavan &amp; co</name>\n</config>\n";
	/**
	 * Expected printout of the pruned DOM: tab-indented, with the comment and whitespace text
	 * removed and the ampersand shown unescaped.
	 */
	static final String PRUNED_DOM = "[DOCUMENT]\n\t<config>\n\t\t<db url=\"jdbc:h2:mem:x\">main</db>\n\t\t<db>backup</db>\n"
		+ "\t\t<name>brisavan & co</name>\n\t</config>\n[/DOCUMENT]";
	/**
	 * XmlElement's printout escapes the ampersand again and starts with no XML declaration.
	 */
	static final String ELEMENT = "<config>\n\t<db url=\"jdbc:h2:mem:x\">main</db>\n\t<db>backup</db>\n"
		+ "\t<name>brisavan &amp; co</name>\n</config>\n";

	static ByteArrayInputStream input() {
		return new ByteArrayInputStream(XML.getBytes());
	}

	@Test
	void xmlElementMainPrintsThePrunedDomAndElement() throws Throwable {
		String out = Programs.outputWith(new String[] { "/test.xml" }, XML, () -> XmlElement.main(new String[0]));
		// Line separators are normalised to \n first. main prints the pruned DOM and the element,
		// separated by blank lines.
		assertEquals(PRUNED_DOM + "\n\n\n\n\n\n" + ELEMENT + "\n", out.replace(System.lineSeparator(), "\n"));
	}

	@Test
	void xmlUtilMainTimesAThousandParses() throws Throwable {
		String out = Programs.outputWith(new String[] { "/Documents and Settings/sample/dbtool.xml" }, XML,
			() -> XmlUtil.main(new String[0]));
		// Only the shape of the timing line is checked, because the time itself varies.
		assertTrue(out.matches("time: \\d+\\R"), out);
	}

	@Test
	void parsesPrunesFindsAndPrintsDocuments() throws Exception {
		Document document = XmlUtil.buildDocument(input());
		Node config = XmlUtil.findNode(document, "config");
		// config has 9 children before pruning: five whitespace text nodes, the comment, two db
		// elements and name.
		assertEquals(9, config.getChildNodes().getLength());
		XmlUtil.pruneTree(document);
		// Pruning removes the five whitespace nodes and the comment, which leaves the three
		// elements.
		assertEquals(3, config.getChildNodes().getLength());
		assertEquals(PRUNED_DOM, XmlUtil.toString(document));

		Node name = XmlUtil.findNode(config, "name");
		// name, whose only child is text, is a value node. config, which holds elements, is not.
		assertTrue(XmlUtil.isValueNode(name));
		assertFalse(XmlUtil.isValueNode(config));
		assertEquals("main", XmlUtil.findNode(config, "db").getTextContent());
		assertNull(XmlUtil.findNode(config, "missing"));
		// Each line shows the node type, name and value in brackets, with children indented by a
		// tab. DOM type 1 is an element and type 3 a text node.
		assertEquals("[1  name  null]\n\t[3  #text  brisavan & co]\n", XmlUtil.toStringInDepth(name, true, true, true));
		// All five XML special characters are escaped.
		assertEquals("&lt;a href=&quot;x&quot;&gt;&amp;&apos;", XmlUtil.xmlFormatString("<a href=\"x\">&'"));
	}

	@Test
	void xmlElementsAreBuiltQueriedAndPrinted() throws Exception {
		XmlElement config = XmlUtil.buildXmlElement(input());
		assertEquals(ELEMENT, config.toString());
		assertEquals(2, config.getChildCount("db"));
		assertTrue(config.containsChildNTimes("db", 2));
		assertEquals("jdbc:h2:mem:x", config.getChild("db", 0).getAttributeValue("url"));
		assertEquals("backup", config.getChild("db", 1).getValue());
		assertEquals("brisavan & co", config.getChild("name").getValue());
		// getChild by name throws when the name occurs twice or not at all. getAttributeValue
		// throws for a missing attribute.
		assertThrows(IllegalArgumentException.class, () -> config.getChild("db"));
		assertThrows(IllegalArgumentException.class, () -> config.getChild("missing"));
		assertThrows(IllegalArgumentException.class, () -> config.getChild(0).getAttributeValue("port"));

		XmlElement server = new XmlElement("server");
		server.setAttribute("id", "1");
		// Setting id twice keeps one attribute with the later value. A null value still adds the
		// attribute, which prints as empty.
		server.setAttribute("id", "2");
		server.setAttribute("note", null);
		server.addChild("port", 8080);
		server.addChild("path", "\"a\"<b>");
		// addChild returns the new child, which removeChild then takes out again.
		server.removeChild(server.addChild("log"));
		assertEquals(2, server.getAttributeCount());
		assertEquals(8080, server.getChild("port").getIntValue());
		assertFalse(server.containsChild("log"));
		assertEquals("<?xml version=\"1.0\"?>\n<server id=\"2\" note=\"\">\n\t<port>8080</port>\n"
			+ "\t<path>&quot;a&quot;&lt;b&gt;</path>\n</server>\n", server.toString(true));
		Document commented = XmlUtil.buildDocument(new ByteArrayInputStream("<!-- c --><server/>".getBytes()));
		// A leading comment does not stop convertToXmlElement from finding the root element.
		assertEquals("server", XmlElement.convertToXmlElement(commented).getName());
		assertThrows(IllegalArgumentException.class, () -> new XmlElement(null));
	}
}
