package brisavan.xml;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class XmlElement
{
	/*****************************************************************************
	 * INNER CLASS PROPERTIES
	 *****************************************************************************/

	public class Attribute
	{
		String name;
		String value;

		Attribute(String name)
		{
			this.name = name;
		}

		public String getName()
		{
			return name;
		}

		public String getValue()
		{
			return this.value;
		}
		
		public void setValue(String value)
		{
			this.value = value;
		}
	}

	/*****************************************************************************
	 * PROPERTIES
	 *****************************************************************************/

	String name;
	String value;
	
	List attributes = new ArrayList();

	Map attributeMap = new HashMap();

	List children = new ArrayList();

	Map childMap = new HashMap();

	/*****************************************************************************
	 * CONSTRUCTORS
	 *****************************************************************************/

	/**
	 * Creates an empty XmlElement.
	 *
	 * @param	name	The name of this element.
	 *
	 * @exception java.lang.IllegalArgumentException if element name is null.
	 */
	public XmlElement(String name)
	{
		if (name == null)
			throw new IllegalArgumentException("Not a valid element name [null].");

		this.name = name;
	}

	/**
	 * Creates an XmlElement with a value.
	 *
	 * @param	name	The name of this element.
	 * @param	value 	The value if any, may be null.
	 *
	 * @exception java.lang.IllegalArgumentException if element name is null.
	 */
	public XmlElement(String name, String value)
	{
		this(name);
		this.value = value;
	}

	/**
	 * Sets an attribute.  This will add the attribute if none exists, otherwise
	 * the current attribute's value is updated.
	 *
	 * @param	name	The name of the attribute.
	 * @param	value	The value to set the attribute to.
	 */
	public void setAttribute(String name, String value)
	{
		Attribute attribute = (Attribute) this.attributeMap.get(name);

		if (attribute == null)
		{
			attribute = new Attribute(name);
			this.attributeMap.put(name, attribute);
			this.attributes.add(attribute);
		}

		attribute.value = value;
	}

	/**
	 * @return	The number of attributes associated with the element.
	 */
	public int getAttributeCount()
	{
		return this.attributes.size();
	}

	/**
	 * @param	name	The name of the attribute to retrieve.
	 *
	 * @return	The attribute with the passed in name, if the attribute
	 * 			is not found then null is returned.
	 */
	public Attribute getAttribute(String name)
	{
		return (Attribute) this.attributeMap.get(name);
	}

	/**
	 * @param	i	The index of the attribute to retrieve.
	 *
	 * @return	The attribute at the indicated index.
	 */
	public Attribute getAttribute(int i)
	{
		return (Attribute) this.attributes.get(i);
	}

	/**
	 * @param	attributeName	The name of the attribute.
	 *
	 * @return	The value of the attribute.
	 *
	 * @exception 	java.lang.IllegalArgumentException	If
	 * 				this attribute is not found.
	 */
	public String getAttributeValue(String attributeName)
	{
		Attribute attribute = (Attribute) this.attributeMap.get(attributeName);

		if (attribute == null)
		{
			throw new IllegalArgumentException(
				"Attribute [" + attributeName + "] not found.");
		}

		return attribute.value;
	}

	/**
	 * @param	index	The index of the attribute.
	 *
	 * @exception	java.lang.IndexOutOfBoundsException if index is outside the
	 * 				bounds of the attribute list.
	 *
	 * @return	The current value of the attribute.
	 */
	public String getAttributeValue(int index)
	{
		return getAttribute(index).value;
	}
	
	public boolean containsAttribute(String name)
	{
		return this.attributeMap.containsKey(name);
	}

	/**
	 * Adds a new child to this element.
	 *
	 * @param name The name of the child to add to this element.
	 *
	 * @return	The new child.
	 *
	 * @exception java.lang.IllegalArgumentException If the
	 * 			name is null.
	 */
	public XmlElement addChild(String name)
    {
		return addChild(new XmlElement(name));
	}
    
	/**
	 * Adds a new child to this element.
	 *
	 * @param name The name of the child to add to this element.
     * @param value The value of the child to add to this element.
	 *
	 * @return	The new child.
	 *
	 * @exception java.lang.IllegalArgumentException If the
	 * 			name is null.
	 */
	public XmlElement addChild(String name, String value)
    {
		return addChild(new XmlElement(name, value));
	}
    
	/**
	 * Adds a new child to this element.
	 *
	 * @param name The name of the child to add to this element.
     * @param value The value of the child to add to this element.
	 *
	 * @return	The new child.
	 *
	 * @exception java.lang.IllegalArgumentException If the
	 * 			name is null.
	 */
	public XmlElement addChild(String name, int value)
    {
		return addChild(name, String.valueOf(value));
	}
    
	/**
	 * Adds a new child to this element.
	 *
	 * @param name The name of the child to add to this element.
     * @param value The value of the child to add to this element.
	 *
	 * @return	The new child.
	 *
	 * @exception java.lang.IllegalArgumentException If the
	 * 			name is null.
	 */
	public XmlElement addChild(String name, long value)
    {
		return addChild(name, String.valueOf(value));
	}

	/**
	 * Adds an existing child to this element.
	 *
	 * @param child The child to add.
	 *
	 * @return	The child element.
	 */
	public XmlElement addChild(XmlElement child)
	{
		List list = (List) this.childMap.get(child.name);
		
		if (list == null)
		{
			list = new ArrayList();
			this.childMap.put(child.name, list);
		}

		list.add(child);
		this.children.add(child);

		return child;
	}

	/**
	 * @return	The number of children that were added to the
	 * 			parent element.
	 */
	public int getChildCount()
	{
		return this.children.size();
	}
	
	public int getChildCount(String name)
	{
		List list = (List) this.childMap.get(name);
		return (list == null) ? 0: list.size();
	}
	
	public boolean containsChild(String name)
	{
		if (getChildCount(name) > 0)
			return true;
		
		return false;
	}
	
	public boolean containsChildNTimes(String name, int n)
	{
		if (getChildCount(name) == n)
			return true;
		
		return false;
	}

	/**
	 * @param	index	The xml sibling node index.
	 * @return	The child xml element at the passed in index.
	 * @exception	java.lang.IndexOutOfBoundsException if index is outside
	 * 				the bounds of the children that have been added to the
	 * 				parent element.
	 */
	public XmlElement getChild(int index)
	{
		return (XmlElement) this.children.get(index);
	}

	/**
	 * Gets the only child with the passed in name.
	 *
	 * @param	childName	The name of the child element to retrieve.
	 *
	 * @return	The child with the given name.
	 *
	 * @exception java.lang.IllegalArgumentException If this element has no
	 * 			child with the given name, or has more than one.
	 */
	public XmlElement getChild(String childName)
    {
		List list = (List) this.childMap.get(childName);

		if (list == null)
			throw new IllegalArgumentException(
				"This element does not contain a child element named [" + childName + "].");

		if (list.size() > 1)
			throw new IllegalArgumentException(
				"This element contains the child element [" + childName + "] more than once.");

		return (XmlElement) list.get(0);
	}
	
	/**
	 * Returns the n-th occurrence of a child element of the given name.
	 *
	 * @param childName	The name of the child element to retrieve.
	 * 
	 * @param n	The index among the children with this name.
	 * 
	 * @return	The n-th child with the given name.
	 */
	public XmlElement getChild(String childName, int n)
    {
		List list = (List) this.childMap.get(childName);

		if (list == null)
			throw new IllegalArgumentException(
				"This element does not contain a child element named [" + childName + "].");

		return (XmlElement) list.get(n);
	}

	/**
	 * Removes a child from this element.
	 *
	 * @param	child	The child element to remove from this element.
	 */
	public void removeChild(XmlElement child)
    {
		List list = (List) this.childMap.get(child.name);
		list.remove(child);
		// A name with no child left is dropped, so lookups by it report it missing.
		if (list.isEmpty())
			this.childMap.remove(child.name);
		this.children.remove(child);
	}

	/**
	 * @return	true if this element has been assigned a value
	 * 			false otherwise.
	 */
	public boolean hasValue()
	{
		if (this.value != null)
			return true;

		return false;
	}

	/**
	 * @return	The name of this element.
	 */
	public String getName()
	{
		return this.name;
	}

	/**
	 * @return	The value of this element if any, could be null.
	 */
	public String getValue()
	{
		return this.value;
	}
	
	public int getIntValue()
	{
		return Integer.parseInt(this.value);
	}
	
	public long getLongValue()
	{
		return Long.parseLong(this.value);
	}

	public void setValue(String value)
	{
		this.value = value;
	}

	/*****************************************************************************
	 * TO STRING METHODS
	 *****************************************************************************/

	/**
	 * @return	The xml output for this element without an xml header.
	 */
	public String toString()
	{
		return toString(false);
	}

	/**
	 * @param	addXmlHeader	If true, print xml header.
	 *
	 * @return	The xml output for this element with a prefixed xml
	 * 			header (if requested).
	 */
	public String toString(boolean addXmlHeader)
	{
		StringBuffer buffer = new StringBuffer();

		if (addXmlHeader)
			buffer.append("<?xml version=\"1.0\"?>\n");

		toString(this, buffer, 0);

		return buffer.toString();
	}

	/*****************************************************************************
	 * STATICS
	 *****************************************************************************/

	public static XmlElement pruneThenConvertToXmlElement(org.w3c.dom.Node node)
	{
		return convertToXmlElement(XmlUtil.pruneTree(node));
	}
	
	public static XmlElement convertToXmlElement(org.w3c.dom.Node root)
	{
		int type = root.getNodeType();
		XmlElement document = null;

		if (type == org.w3c.dom.Node.ELEMENT_NODE)
		{
			document = new XmlElement(root.getNodeName());

			org.w3c.dom.NodeList children = root.getChildNodes();
			int childCount = children.getLength();

			org.w3c.dom.Node child = null;
			XmlElement newChild = null;
			int validChildren = 0;

			for (int i = 0; i < childCount; ++i)
			{
				child = children.item(i);

				if (child.getNodeType() == org.w3c.dom.Node.TEXT_NODE)
				{
					String currentValue = document.getValue();

					document.setValue(
						(currentValue == null ? "" : currentValue.trim()) +
							child.getNodeValue().trim());
				}
				else
				{
					newChild = convertToXmlElement(child);

					if (newChild != null)
						document.addChild(newChild);
				}
			}

			org.w3c.dom.NamedNodeMap attributes = root.getAttributes();
			int attributeCount = (attributes == null) ? 0: attributes.getLength();

			org.w3c.dom.Node attribute = null;

			for (int i = 0; i < attributeCount; ++i)
			{
				attribute = attributes.item(i);
				document.setAttribute(
					attribute.getNodeName(), attribute.getNodeValue());
			}
		}
		else if (type == org.w3c.dom.Node.DOCUMENT_NODE)
		{
			// The root element, whatever doctype or comment comes before it.
			document = convertToXmlElement(((org.w3c.dom.Document) root).getDocumentElement());
		}
		
		return document;
	}

	/**
	 * @param	args	No arguments, just run it.
	 */
	public static void main(String[] args) throws Exception
	{
		org.w3c.dom.Document document =
			XmlUtil.buildDocument(new java.io.File("/test.xml"));

		//so that I can test the possibility of just pruning

		document = (org.w3c.dom.Document) XmlUtil.pruneTree(document);

		XmlElement converted = XmlElement.convertToXmlElement(document);

		System.out.println(XmlUtil.toString(document));
		System.out.println("\n\n\n\n");
		System.out.println(converted.toString());
	}

	/*****************************************************************************
	 * OTHER PRIVATE STATICS
	 *****************************************************************************/

	private static void toString(XmlElement element, StringBuffer buffer, int depth)
	{
		tabs(buffer, depth);
		buffer.append('<').append(element.getName());

		int length = element.getAttributeCount();
		Attribute attr = null;

		for (int i = 0; i < length; ++i)
		{
			attr = element.getAttribute(i);
			// Values are escaped, and a null value is written as an empty one.
			buffer.append(' ').append(attr.getName()).
				append("=\"").append(attr.getValue() == null ? "" : XmlUtil.xmlFormatString(attr.getValue())).append("\"");
		}

		if (element.getValue() != null)
			buffer.append('>').append(XmlUtil.xmlFormatString(element.getValue()));
		else
			buffer.append(">\n");

		//deal w/ children

		++depth;

		length = element.getChildCount();

		for (int i = 0; i < length; ++i)
			toString(element.getChild(i), buffer, depth);

		if (element.getValue() != null)
			buffer.append("</").append(element.getName()).append(">\n");
		else
		{
			tabs(buffer, depth-1);
			buffer.append("</").append(element.getName()).append(">\n");
		}
	}

	private static void tabs(StringBuffer buffer, int count)
	{
		for (int i = 0; i < count; ++i)
			buffer.append('\t');
	}
}
