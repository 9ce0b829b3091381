package au.com.solbevo.FBWest.Data.Managers;

import org.w3c.dom.Element;

import xmlcomponents.Jode;

public abstract class ABaseManager {
	protected static String getElementValue(Element theElement,String elementName)
	{
		if(theElement==null||elementName==null) return "";
		if(theElement.getTagName().equalsIgnoreCase(elementName))
		{
			return theElement.getTextContent();
		}
		return "";
	}
	
	/**
	 * Escapes the ampersands that start no XML entity or character reference, so a feed with bare
	 * ones still parses: "A & B" becomes "A &amp; B", while "A &amp; B" and "&#39;" stay as they are.
	 */
	protected static String escapeBareAmpersands(String xml)
	{
		return xml.replaceAll("&(?!(amp|lt|gt|quot|apos|#[0-9]+|#x[0-9a-fA-F]+);)", "&amp;");
	}
	
	/**
	 * Returns the first child's text; a missing child or the literal text "null" becomes an empty
	 * string.
	 */
	protected static String getV(Jode node, String elementName)
	{
		Jode s = node.first(elementName);
		if (s != null)
		{
			return s.v.equals("null") ? "" : s.v;
		}
		else
		{
			return "";
		}
	}
}
