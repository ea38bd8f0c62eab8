package unnamed;

// The exception a Listener is told of.
// 
public class FatalSinkException extends SinkException
{
}
