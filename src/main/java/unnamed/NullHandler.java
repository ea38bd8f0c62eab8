/*
 * Gives a do-nothing implementation of the SAX 1 document, DTD and entity-resolver callbacks
 * together with the Listener callbacks. It can be passed wherever any of these is required, and
 * subclassed to handle only some events. Every callback ignores its input except onEnd.
 */
package unnamed;

import org.xml.sax.AttributeList;
import org.xml.sax.DTDHandler;
import org.xml.sax.DocumentHandler;
import org.xml.sax.EntityResolver;
import org.xml.sax.InputSource;
import org.xml.sax.Locator;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;

// No-op handler for all of the parser's handler interfaces;
// only onEnd rethrows the exception it is given.

public class NullHandler
implements DocumentHandler, DTDHandler, EntityResolver, Listener
{
    public void
    setDocumentLocator (Locator location)
	{ /* empty */ }
    
    public void
    startDocument ()
    throws SAXException
	{ /* empty */ }

    public void
    startElement (String tagname, AttributeList atts)
    throws SAXException
	{ /* empty */ }

    public void
    characters (char data [], int off, int len)
    throws SAXException
	{ /* empty */ }

    public void
    endElement (String tagname)
    throws SAXException
	{ /* empty */ }

    public void
    ignorableWhitespace (char data [], int off, int len)
	throws SAXException
	{ /* empty */ }

    public void
    unparsedEntityDecl (
	String name,
	String pubid,
	String sysid,
	String notationName
    )	{ /* empty */ }

    public void
    endDocument ()
    throws SAXException
	{ /* empty */ }
    
    
    /**
     * Returning null tells a SAX parser to open the system identifier itself.
     */
    public InputSource
    resolveEntity (String pubid, String sysid)
    throws SAXException
	{ return null; }
    
    /**
     * Errors reported here are dropped, so processing goes on past them.
     */
    public void
    onError (SAXParseException x)
    throws SAXException
	{ /* empty */ }
    
    public void
    onStart (SAXParseException x)
    throws SAXException
	{ /* empty */ }
    
    /**
     * Rethrowing hands the given exception straight back to whoever called onEnd.
     */
    public void
    onEnd (SAXParseException x)
    throws SAXException
	{ throw x; }
    
    public void
    notationDecl (String notationName, String pubid, String sysid)
	{ /* empty */ }
    
    public void
    processingInstruction (String target, String data)
    throws SAXException
	{ /* empty */ }
}
