/*
 * Declares callbacks that take request, response, event, signal or listener objects, plus setters
 * for a label and locale; only setLabel, handleRequest and setLocale may throw checked exceptions.
 */
package unnamed;

import java.io.IOException;
import java.util.Locale;

import org.xml.sax.SAXException;

public interface Handler {
    public void setLabel(String name) throws SAXException, IOException;
    public void handleRequest(Request request) throws SAXException, IOException;
    public void handleResponse(Response response);
    public void handleEvent(Event event);
    public void handleSignal(Signal signal);
    public void handleListener(Listener listener);
    public void setLocale(Locale locale) throws SAXException;
}
