/*
 * Wraps an HTTP body string as a ValueNode chosen by its content type. application/json becomes a
 * MapValueNode over a string-to-string map decoded by GsonConverter, and application/xml becomes
 * an XmlValueNode over a DOM document. Any other type leaves body null. resolveKey and getValue
 * delegate to that node, and return null when there is none.
 */
package cn.norvavio.parser;

import cn.norvavio.yunkit.dynamic.GsonConverter;
import cn.norvavio.yunkit.exception.YunJsonException;

import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.StringReader;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;
import javax.xml.parsers.ParserConfigurationException;

import org.w3c.dom.Document;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;

import unnamed.XmlValueNode;
import unnamed.MapValueNode;
import unnamed.ValueNode;

public final class ParsedBody implements ValueNode {
    public final ValueNode body;

    public ParsedBody(String content, String contentType) throws YunJsonException, IOException, ParserConfigurationException, SAXException {
        // This is an exact string match, so a type with parameters such as "application/json;
        // charset=utf-8" counts as unsupported and gives a null body.
        if ("application/json".equals(contentType)) {
            this.body = new MapValueNode(1, (Map) new GsonConverter().convert(null, content, new TypeToken<Map<String, String>>() {
            }.getType()));
        } else if (!"application/xml".equals(contentType)) {
            this.body = null;
        } else {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            try {
                // 禁止 DOCTYPE，防止外部实体注入
                factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            } catch (ParserConfigurationException e) {
                // 解析器不支持该特性时按默认方式解析
            }
            // Malformed XML reaches the caller as SAXException or IOException.
            Document document = factory.newDocumentBuilder().parse(new InputSource(new StringReader(content)));
            this.body = new XmlValueNode(document);
        }
    }

    @Override
    public final ValueNode resolveKey(String key) {
        ValueNode valueNode = this.body;
        if (valueNode != null) {
            return valueNode.resolveKey(key);
        }
        return null;
    }

    @Override
    public final Object getValue() {
        ValueNode valueNode = this.body;
        if (valueNode != null) {
            return (String) valueNode.getValue();
        }
        return null;
    }
}
