package unnamed;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A DOM node walked by key: the first direct child whose name matches, ignoring case.
 */
public final class XmlValueNode implements ValueNode {
    public final Node node;

    public XmlValueNode(Node node) {
        this.node = node;
    }

    @Override
    public Object getValue() {
        return node.getTextContent();
    }

    @Override
    public ValueNode resolveKey(String str) {
        NodeList childNodes = node.getChildNodes();
        for (int i = 0; i < childNodes.getLength(); i++) {
            Node item = childNodes.item(i);
            if (str.equalsIgnoreCase(item.getNodeName())) {
                return new XmlValueNode(item);
            }
        }
        return null;
    }
}
