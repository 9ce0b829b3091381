/*
 * Stand-in for the xmlcomponents XML library, which no registry serves: a parsed XML document,
 * read with the platform's own parser, searched with the platform's XPath.
 */
package xmlcomponents;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.io.StringReader;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.xpath.XPathConstants;
import javax.xml.xpath.XPathFactory;

import org.xml.sax.InputSource;

public class Jocument {
    private final Document document;

    private Jocument(Document document) {
        this.document = document;
    }

    /** The parsed document, or null when the text is not well-formed XML. */
    public static Jocument parse(String xml) {
        try {
            return new Jocument(DocumentBuilderFactory.newInstance().newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))));
        } catch (Exception e) {
            return null;
        }
    }

    /** The elements the XPath expression selects from the document; empty when it is not valid. */
    public JodeList xPathFind(String path) {
        JodeList list = new JodeList();
        try {
            NodeList nodes = (NodeList) XPathFactory.newInstance().newXPath()
                    .evaluate(path, document, XPathConstants.NODESET);
            for (int i = 0; i < nodes.getLength(); i++) {
                if (nodes.item(i) instanceof Element) {
                    list.add(new Jode((Element) nodes.item(i)));
                }
            }
        } catch (Exception e) {
            // An expression that does not compile selects nothing.
        }
        return list;
    }

    /** The first element the XPath expression selects, or null. */
    public Jode xPathTraverse(String path) {
        JodeList list = xPathFind(path);
        return list.isEmpty() ? null : list.get(0);
    }
}
