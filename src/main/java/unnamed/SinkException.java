package unnamed;

// Checked exception, with or without a message.
// 
public class SinkException extends Exception
{
	public SinkException ()
	{ /* empty */ }
	
	public SinkException (String tac)
	{ super (tac); }
}
