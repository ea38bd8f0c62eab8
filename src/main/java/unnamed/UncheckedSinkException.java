package unnamed;

// Unchecked exception, with or without a message.
// 
public class UncheckedSinkException extends RuntimeException
{
	public UncheckedSinkException ()
	{ /* empty */ }
	
	public UncheckedSinkException (String tac)
	{ super (tac); }
}
