package unnamed;

// No-op handler for all of the parser's handler interfaces;
// only onEnd rethrows the exception it is given.

public class NullHandler
implements ContentSink, DeclSink, ErrorSink, Listener
{
    public void
    setLocator (Locator location)
	{ /* empty */ }
    
    public void
    startDocument ()
    throws SinkException
	{ /* empty */ }

    public void
    startElement (String tagname, Attributes atts)
    throws SinkException
	{ /* empty */ }

    public void
    characters (char data [], int off, int len)
    throws SinkException
	{ /* empty */ }

    public void
    endElement (String tagname)
    throws SinkException
	{ /* empty */ }

    public void
    ignorableWhitespace (char data [], int off, int len)
	throws SinkException
	{ /* empty */ }

    public void
    onProcessing (
	String piname,
	String textafter,
	String pubid,
	String sysid
    )	{ /* empty */ }

    public void
    endDocument ()
    throws SinkException
	{ /* empty */ }
    
    
    public InputSource
    resolveEntity (String name, String pubid)
    throws SinkException
	{ return null; }
    
    public void
    onError (FatalSinkException x)
    throws SinkException
	{ /* empty */ }
    
    public void
    onStart (FatalSinkException x)
    throws SinkException
	{ /* empty */ }
    
    public void
    onEnd (FatalSinkException x)
    throws SinkException
	{ throw x; }
    
    public void
    onNotation (String notationName, String pubid, String sysid)
	{ /* empty */ }
    
    public void
    onUnparsedEntity (String name, String notationRef)
    throws SinkException
	{ /* empty */ }
}
