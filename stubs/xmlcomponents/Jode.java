/*
 * Stand-in for the xmlcomponents XML library, which no registry serves: an element of a parsed
 * document, on the platform's own DOM, with only the members this app calls.
 */
package xmlcomponents;

import org.w3c.dom.Element;
import org.w3c.dom.Node;

public class Jode {
    /** The element's text. */
    public final String v;
    private final Element element;

    public Jode(Element element) {
        this.element = element;
        this.v = element.getTextContent();
    }

    public String name() {
        return element.getTagName();
    }

    public String value() {
        return v;
    }

    /** The child elements, in document order. */
    public JodeList children() {
        return children(null);
    }

    /** The child elements with this name, in document order. */
    public JodeList children(String name) {
        JodeList list = new JodeList();
        for (Node n = element.getFirstChild(); n != null; n = n.getNextSibling()) {
            if (n instanceof Element && (name == null || name.equals(n.getNodeName()))) {
                list.add(new Jode((Element) n));
            }
        }
        return list;
    }

    /** The first child element with this name, or null. */
    public Jode first(String name) {
        JodeList list = children(name);
        return list.isEmpty() ? null : list.get(0);
    }

    /** The child element with this name (the first, if there are several), or null. */
    public Jode single(String name) {
        return first(name);
    }
}
