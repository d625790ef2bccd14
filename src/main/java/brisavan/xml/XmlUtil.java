/*
 * Parses XML read from a file path, File or InputStream into a DOM Document, or into an XmlElement
 * tree by way of XmlElement.pruneThenConvertToXmlElement. Pruning works top-down on a DOM tree.
 * Each node keeps only its element children if it has any, and otherwise keeps just its first text
 * node. It also renders DOM trees as indented text, finds a direct child element by name, and
 * escapes the five XML markup characters.
 */
package brisavan.xml;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.xml.parsers.DocumentBuilder;
import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.ErrorHandler;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public class XmlUtil
{
	/*****************************************************************************
	 * STATICS PARSE DOCUMENT
	 *****************************************************************************/
	
	public static XmlElement buildXmlElement(String s)
		throws IOException, SAXException, ParserConfigurationException
	{
		// The Document is pruned in place and then converted, so the DOM tree is changed as a side
		// effect of building the element.
		return XmlElement.pruneThenConvertToXmlElement(buildDocument(s));
	}

	public static XmlElement buildXmlElement(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		return XmlElement.pruneThenConvertToXmlElement(buildDocument(file));
	}

	public static XmlElement buildXmlElement(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		return XmlElement.pruneThenConvertToXmlElement(buildDocument(in));
	}

	public static Document buildDocument(String s)
		throws IOException, SAXException, ParserConfigurationException
	{
		// The string is opened as a file path, not parsed as XML text.
		return buildDocument(new FileInputStream(s));
	}

	public static Document buildDocument(File file)
		throws IOException, SAXException, ParserConfigurationException
	{
		return buildDocument(new FileInputStream(file));
	}

	public static Document buildDocument(InputStream in)
		throws IOException, SAXException, ParserConfigurationException
	{
		DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
		// The parser validates, but ERROR_HANDLER ignores non-fatal errors, so a document that
		// fails validation is still returned.
		factory.setValidating(true);
		//external general entities are not resolved
		factory.setFeature("http://xml.org/sax/features/external-general-entities", false);

		DocumentBuilder builder = factory.newDocumentBuilder();
		builder.setErrorHandler(ERROR_HANDLER);
		Document doc;
		try
		{
			doc = builder.parse(in);
		}
		finally
		{
			// The stream is closed whether or not parsing succeeds, so a caller's stream cannot be
			// reused afterwards.
			in.close();
		}

		return doc;
	}

	/*****************************************************************************
	 * STATICS MANIPULATE TREE
	 *****************************************************************************/

	public static Node pruneTree(Node parent)
	{
		// The node is pruned before its children are visited, so the loop below walks only the
		// children that were kept.
		pruneNode(parent);

		NodeList children = parent.getChildNodes();
		// The length can be read once here because pruning a child removes only that child's own
		// children, never this node's.
		int length = children.getLength();

		for (int i = 0; i < length; ++i)
			pruneTree(children.item(i));

		return parent;
	}

	public static Node pruneNode(Node n)
	{
		NodeList children = n.getChildNodes();
		int length = children.getLength();

		// A node with no children, such as a text node or an empty element, is returned unchanged.
		if (length == 0) return n;

		//does this node have an element?  If so then only elements are retained.
		//if not then only the first text node is retained.

		boolean hasElement = false;

		// This first pass only decides which rule applies. Nodes are removed in the passes below.
		for (int i = 0; i < length; ++i)
		{
			if (children.item(i).getNodeType() == Node.ELEMENT_NODE)
			{
				hasElement = true;
				break;
			}
		}

		Node child = null;

		if (hasElement)
		{
			for (int i = 0; i < children.getLength(); ++i)
			{
				child = children.item(i);

				if (child.getNodeType() != Node.ELEMENT_NODE)
				{
					n.removeChild(child);
					// The NodeList is live, so removing an item shifts later items down one place.
					// The index steps back to examine the node that moved into this slot, and the
					// loop bound is reread each time.
					--i;
				}
			}

			return n;
		}

		int textChecks = 0;

		for (int i = 0; i < children.getLength(); ++i)
		{
			child = children.item(i);

			if (child.getNodeType() != Node.TEXT_NODE)
			{
				n.removeChild(child);
				--i;
			}
			else
			{
				// The first text node seen (count 0) is kept and every later one is removed. For
				// example, [text "a", comment, text "b"] becomes [text "a"].
				if (textChecks++ > 0)
				{
					n.removeChild(child);
					--i;
				}
			}
		}

		return n;
	}

	/*****************************************************************************
	 * STATICS TO STRING
	 *****************************************************************************/

	public static String toStringInDepth(Node root,
		boolean showNodeType, boolean showName, boolean showValue)
	{
		StringBuffer buffer = new StringBuffer();

		toStringInDepth(root, buffer, showNodeType, showName, showValue, 0);

		return buffer.toString();
	}

	private static void toStringInDepth(Node root, StringBuffer buffer,
		boolean showNodeType, boolean showName, boolean showValue, int depth)
	{
		tabs(buffer, depth);

		buffer.append('[');

		if (showNodeType) buffer.append(root.getNodeType()).append("  ");
		if (showName) buffer.append(root.getNodeName()).append("  ");
		if (showValue) buffer.append(root.getNodeValue());

		buffer.append("]\n");

		//print child nodes

		++depth;
		NodeList children = root.getChildNodes();

		for (int i = 0; i < children.getLength(); ++i)
			toStringInDepth(children.item(i), buffer,
				showNodeType, showName, showValue, depth);
	}

	private static void tabs(StringBuffer buffer, int count)
	{
		for (int i = 0; i < count; ++i)
			buffer.append('\t');
	}

	public static String toString(org.w3c.dom.Node root)
	{
		StringBuffer buffer = new StringBuffer();
		toString(root, buffer, 0);

		return buffer.toString();
	}

    private static void toString(org.w3c.dom.Node root, StringBuffer buffer, int depth)
    {
		int type = root.getNodeType();

		// Text is written inline, unescaped and without tabs, so a value element prints as
		// <a>text</a> on one line.
		if (type == Node.TEXT_NODE)
		{
			String value = root.getNodeValue();
			buffer.append((value == null) ? "": value);
		}
		else if (type == Node.COMMENT_NODE)
		{
			tabs(buffer, depth);
			buffer.append("/*").append(root.getNodeValue()).append("*/\n");
		}
		else if (type == Node.ELEMENT_NODE)
		{
			tabs(buffer, depth);

			buffer.append('<').append(root.getNodeName());

			NamedNodeMap attributes = root.getAttributes();
			int length = attributes.getLength();
			Node attr = null;

			for (int i = 0; i < length; ++i)
			{
				attr = attributes.item(i);
				buffer.append(' ').append(attr.getNodeName()).
					append("=\"").append(attr.getNodeValue()).append("\"");
			}

			// A value element keeps its text and closing tag on the same line. Any other element
			// breaks the line and indents its children.
			if (isValueNode(root))
				buffer.append('>');
			else
				buffer.append(">\n");
		}
		else if (type == org.w3c.dom.Node.DOCUMENT_NODE)
		{
			tabs(buffer, depth);
			buffer.append("[DOCUMENT]\n");
		}

		//deal w/ children

		++depth;

		NodeList children = root.getChildNodes();
		for (int i = 0; i < children.getLength(); ++i)
			toString(children.item(i), buffer, depth);

		if (type == Node.ELEMENT_NODE)
		{
			if (isValueNode(root))
				buffer.append("</").append(root.getNodeName()).append(">\n");
			else
			{
				tabs(buffer, depth-1);
				buffer.append("</").append(root.getNodeName()).append(">\n");
			}
		}
		else if (type == org.w3c.dom.Node.DOCUMENT_NODE)
		{
			tabs(buffer, depth-1);
			// No newline follows the document's closing marker.
			buffer.append("[/DOCUMENT]");
		}
    }

	public static boolean isValueNode(Node n)
	{
		if (n.getNodeType() == Node.ELEMENT_NODE)
		{
			NodeList children = n.getChildNodes();

			// True for an element with no children, or with exactly one text child. After pruning,
			// this covers every element that has no child elements.
			if (children.getLength() == 0 ||
				(children.getLength() == 1 && children.item(0).getNodeType() == Node.TEXT_NODE))
			{
				return true;
			}
		}

		return false;
	}

	/*****************************************************************************
	 * OTHER STATICS
	 *****************************************************************************/
	
	public static Node findNode(Node parent, String nodeName)
	{
		NodeList children = parent.getChildNodes();
		int length = children.getLength();
		
		Node node = null;
		
		for (int i = 0; i < length; ++i)
		{
			node = children.item(i);
			
			// Only direct children are searched, and the first matching element is returned. The
			// result is null when none matches.
			if (node.getNodeType() == Node.ELEMENT_NODE &&
				node.getNodeName().equals(nodeName))
			{
				return node;
			}
		}
		
		return null;
	}
	
	public static String xmlFormatString(String s)
	{
		int length = s.length();
		// Capacity allows about 20% growth for entities, so a 10-character string starts with room
		// for 12.
		StringBuffer buffer = new StringBuffer(length + (length / 5));
		char currentChar;
		
		for (int i = 0; i < length; ++i)
		{
			currentChar = s.charAt(i);

			// Each of the five markup characters becomes its entity, so a<b becomes a&lt;b.
			if (currentChar == '<')
				buffer.append("&lt;");
			else if (currentChar == '>')
				buffer.append("&gt;");
			else if (currentChar == '&')
				buffer.append("&amp;");
			else if (currentChar == '\'')
				buffer.append("&apos;");
			else if (currentChar == '"')
				buffer.append("&quot;");
			else
				buffer.append(currentChar);
		}
		
		return buffer.toString();
	}

	//errors and warnings are ignored, fatal errors are printed
	public static final ErrorHandler ERROR_HANDLER =
		new ErrorHandler()
		{
			public void error(SAXParseException spe)
			{
			}

			public void fatalError(SAXParseException spe)
			{
				// Only fatal errors produce output, printed as a stack trace.
				spe.printStackTrace();
			}

			public void warning(SAXParseException spe)
			{
			}
		};

	public static void main(String[] args) throws Exception
	{
		long startTime = System.currentTimeMillis();

		// Times 1000 full parse, prune and convert cycles of one fixed file, then prints the
		// elapsed milliseconds.
		for (int i = 0; i < 1000; ++i)
			buildXmlElement(new File("/Documents and Settings/sample/dbtool.xml"));

		System.out.println("time: " + (System.currentTimeMillis() - startTime));
	}

}
