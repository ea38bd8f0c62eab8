/*
 * Three callbacks, each receiving a SAXParseException and each allowed to throw SAXException.
 */
package unnamed;

import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

public interface Listener {

    void onStart(SAXParseException e) throws SAXException;
    void onEnd(SAXParseException e) throws SAXException;
    void onError(SAXParseException e) throws SAXException;

}
