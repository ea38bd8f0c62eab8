/*
 * Decodes a fixed set of strings when the class is initialized, then builds three lookup tables
 * from them. The first maps entity names to flag bits, the second maps entity names to group
 * names, and the third, read line by line from a class-path resource, maps entity names to
 * character codes and back. Static blocks run in textual order, so strings must be filled before
 * the flag and group blocks read it, and loadTable runs last, at the end of the group block. The
 * query methods only read these tables: hasFlags backs the isFlagBit and hasAttribute checks,
 * isInGroup reads the groups, and codeOf and nameOf call loadTable, which returns at once when the
 * tables exist.
 */
package unnamed;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.Hashtable;

// Maps entity names to character codes (read from a resource when the
// class is loaded), and maps entity names to flag bits and to groups.
//
public final class EntityTable
{
	/**
	 * Single-bit masks OR-ed together in the flags table; each FLAG_BIT_n is 1 << (n - 1), so
	 * FLAG_BIT_15 is 1 << 14, or 16384.
	 */
	private static final int	FLAG_BIT_1 = (1 << 0);
	
	private static final int	FLAG_BIT_2 = (1 << 1);
	
	private static final int	FLAG_BIT_3 = (1 << 2);
	
	private static final int	FLAG_BIT_4 = (1 << 3);
	
	private static final int	FLAG_BIT_5 = (1 << 4);
	
	private static final int	FLAG_BIT_6 = (1 << 5);
	
	private static final int	FLAG_BIT_7 = (1 << 6);
	
	private static final int	FLAG_BIT_8 = (1 << 7);
	
	private static final int	FLAG_BIT_9 = (1 << 8);
	
	private static final int	FLAG_BIT_10 = (1 << 9);
	
	private static final int	FLAG_BIT_15 = (1 << 14);
	
	///////////////////////////////////////////////////////////////
	
	public static final String EntityA;
	
	public static final String EntityB;

	private static final String resourceName;
	
	public static final String EntityC;
	
	public static final String EntityD;

	/**
	 * Seventeen decoded values used by position: 0 and 1 are exception messages, 2 names the class
	 * whose resource is loaded, and 3 to 16 serve as names compared in isEitherOf and hasAttribute
	 * and as keys in the flag and group tables.
	 */
	private static String[] strings;
	
	/**
	 * Both stay null until loadTable runs; a non-null nameToCode marks that loading has begun, so
	 * it must be set before anything is read.
	 */
	private static Hashtable	nameToCode;
	private static Hashtable	codeToName;
	
	/**
	 * Entity name to an Integer bit set; keys are stored exactly as given, while hasFlags looks
	 * them up in upper case.
	 */
	private static Hashtable		nameToFlags;
	
	/**
	 * Class whose getResourceAsStream opens resourceName; it is loaded by the name in strings[2]
	 * the first time loadTable needs it.
	 */
	static Class					resourceClass;
	
	///////////////////////////////////////////////////////////////
	
	static
	{
		// Must run before the later static blocks, which read strings by index.
		String[] list = new String[17];
		EntityA = buildString(unmask(""));
		EntityB = buildString(unmask(""));
		EntityC = buildString(unmask(""));
		EntityD = buildString(unmask(""));
		resourceName = buildString(unmask(""));
		list[0] = buildString(unmask(""));
		list[1] = buildString(unmask(""));
		list[2] = buildString(unmask(""));
		list[3] = buildString(unmask(""));
		list[4] = buildString(unmask(""));
		list[5] = buildString(unmask(""));
		list[6] = buildString(unmask(""));
		list[7] = buildString(unmask(""));
		list[8] = buildString(unmask(""));
		list[9] = buildString(unmask(""));
		list[10] = buildString(unmask(""));
		list[11] = buildString(unmask(""));
		list[12] = buildString(unmask(""));
		list[13] = buildString(unmask(""));
		list[14] = buildString(unmask(""));
		list[15] = buildString(unmask(""));
		list[16] = buildString(unmask(""));
		strings = list;
	}
	
	///////////////////////////////////////////////////////////////
	
	public static boolean isFlagBit1 (String s)
	{ return hasFlags(s, FLAG_BIT_1); }

	/**
	 * Each isFlagBit check tests one mask through hasFlags, so an unknown name gives false rather
	 * than an error.
	 */
	public static boolean isFlagBit5 (String s)
	{ return hasFlags(s, FLAG_BIT_5); }

	public static boolean isFlagBit3 (String s)
	{ return hasFlags(s, FLAG_BIT_3); }
	
	public static boolean isFlagBit4 (String s)
	{ return hasFlags(s, FLAG_BIT_4); }
	
	public static boolean isFlagBit2 (String s)
	{ return hasFlags(s, FLAG_BIT_2); }
	
	//////////////////////////////////////////////////
	// Entity attribute flags ...
	
	static
	{
		// A later putFlags with the same key replaces the earlier mask, because Hashtable.put
		// overwrites.
		nameToFlags = new Hashtable ();
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_5);
		putFlags(buildString(unmask("")), FLAG_BIT_5 | FLAG_BIT_6);
		putFlags(buildString(unmask("")), FLAG_BIT_5);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_4);
		putFlags(buildString(unmask("")), FLAG_BIT_5);
		putFlags(buildString(unmask("")), FLAG_BIT_5);
		putFlags(strings[11], FLAG_BIT_10 | FLAG_BIT_4 | FLAG_BIT_2);
		putFlags(strings[9], FLAG_BIT_8 | FLAG_BIT_4 | FLAG_BIT_1);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_2 | FLAG_BIT_7);
		putFlags(strings[5], FLAG_BIT_8 | FLAG_BIT_4 | FLAG_BIT_1);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_1 | FLAG_BIT_4 | FLAG_BIT_5);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_7);
		putFlags(strings[8], FLAG_BIT_2 | FLAG_BIT_4);
		putFlags(buildString(unmask("")), FLAG_BIT_5 | FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_2 | FLAG_BIT_4);
		putFlags(buildString(unmask("")), FLAG_BIT_5);
		putFlags(buildString(unmask("")), FLAG_BIT_5);
		putFlags(buildString(unmask("")), FLAG_BIT_5 | FLAG_BIT_6);
		putFlags(strings[15], FLAG_BIT_9 | FLAG_BIT_4 | FLAG_BIT_1);
		putFlags(buildString(unmask("")), FLAG_BIT_5 | FLAG_BIT_6);
		putFlags(buildString(unmask("")), FLAG_BIT_6);
		putFlags(buildString(unmask("")), FLAG_BIT_5 | FLAG_BIT_6);
		putFlags(buildString(unmask("")), FLAG_BIT_2 | FLAG_BIT_7);
		putFlags(buildString(unmask("")), FLAG_BIT_2);
		putFlags(strings[16], FLAG_BIT_9 | FLAG_BIT_4 | FLAG_BIT_1);
		putFlags ("" , FLAG_BIT_9 | FLAG_BIT_7 | FLAG_BIT_4);
		putFlags(buildString(unmask("")), FLAG_BIT_5);
		putFlags(buildString(unmask("")), FLAG_BIT_7 | FLAG_BIT_3);
		putFlags(buildString(unmask("")), FLAG_BIT_6 | FLAG_BIT_3);
		putFlags(buildString(unmask("")), FLAG_BIT_6 | FLAG_BIT_3);
		putFlags(buildString(unmask("")), FLAG_BIT_2);
		putFlags(buildString(unmask("")), FLAG_BIT_6 | FLAG_BIT_3);
		putFlags(buildString(unmask("")), FLAG_BIT_2 | FLAG_BIT_7);
		putFlags(strings[14], FLAG_BIT_10 | FLAG_BIT_4 | FLAG_BIT_2);
		putFlags(strings[13], FLAG_BIT_15 | FLAG_BIT_4);
		putFlags(buildString(unmask("")), FLAG_BIT_3);
		putFlags(strings[7], FLAG_BIT_10 | FLAG_BIT_4 | FLAG_BIT_2);
		putFlags(strings[10], FLAG_BIT_15 | FLAG_BIT_4);
		putFlags(strings[12], FLAG_BIT_10 | FLAG_BIT_4 | FLAG_BIT_2);
		putFlags(buildString(unmask("")), FLAG_BIT_6);
		putFlags(strings[6], FLAG_BIT_10 | FLAG_BIT_4 | FLAG_BIT_2);
		putFlags(buildString(unmask("")), FLAG_BIT_2 | FLAG_BIT_7);
	}

	private static void putFlags (String name, int flags)
	{ nameToFlags.put (name, new Integer (flags)); }
	
	private static boolean hasFlags (String entityName, int flags)
	{
		// Upper-casing uses the default locale; a null name throws NullPointerException.
		entityName = entityName.toUpperCase ();
		Integer i = (Integer) nameToFlags.get (entityName);
		
		if (i == null)
			return false;
		
		// All requested bits must be set. With a stored mask of FLAG_BIT_5 | FLAG_BIT_6, which is
		// 48, asking for FLAG_BIT_5 gives 48 & 16 = 16 and so true. Asking for 48 when only 16 is
		// stored gives false.
		return (i.intValue () & flags) == flags;
	}

	///////////////////////////////////////////////////////////////
	
	//	True if charName matches one of two fixed names;
	//	entityName is not looked at.
	//
	public static boolean isEitherOf (String entityName, String charName)
	{
		// Compared without regard to case; a null charName throws NullPointerException.
		if (charName.equalsIgnoreCase (strings[4]))
			return true;
		return charName.equalsIgnoreCase (strings[3]);
	}

	public static boolean hasAttribute (String entityName, String attr)
	{
		// This one check is negated, so an entity absent from the flag table counts as having this
		// attribute, while every other branch gives false for it.
		if (attr.equalsIgnoreCase (strings[8]))
			return !hasFlags (entityName, FLAG_BIT_6);
		if (attr.equalsIgnoreCase (""))
			return hasFlags (entityName, FLAG_BIT_7);
		// Several attribute names share one bit; the first matching branch decides, and an attr
		// matching none gives false.
		if (attr.equalsIgnoreCase (strings[5])
				|| attr.equalsIgnoreCase (strings[9]))
			return hasFlags (entityName, FLAG_BIT_8);
		if (attr.equalsIgnoreCase (strings[15])
				|| attr.equalsIgnoreCase (strings[16]))
			return hasFlags (entityName, FLAG_BIT_9);
		if (attr.equalsIgnoreCase (strings[12])
				|| attr.equalsIgnoreCase (strings[7])
				|| attr.equalsIgnoreCase (strings[14])
				|| attr.equalsIgnoreCase (strings[6])
				|| attr.equalsIgnoreCase (strings[11]))
			return hasFlags (entityName, FLAG_BIT_10);
		if (attr.equalsIgnoreCase (strings[10])
				|| attr.equalsIgnoreCase (strings[13]))
			return hasFlags (entityName, FLAG_BIT_15);
		
		return false;
	}
	
	/////////////////////////////////////////////////////////
	
	//	True if the entity's group list contains groupName
	//	(both compared without regard to case).
	//
	public static boolean isInGroup (String entityName, String groupName)
	{
	    	// The key is upper-cased, as in hasFlags, so only groups stored under an upper-case
	    	// name can be found.
	    	String[] list = (String[]) nameToGroup.get (entityName.toUpperCase ());
		
		if (list == null)
			return false;
		for (int i = 0; i < list.length; i++)
			if (list [i].equalsIgnoreCase (groupName))
				return true;
		return false;
	}

	///////////////////////////////////////////////////////////////
	
	private static Hashtable nameToGroup;

	static
	{
		nameToGroup = new Hashtable ();
		putGroup (buildString(unmask("")), strings[4]);
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), new String[] {
				buildString(unmask("")), buildString(unmask("")),
				buildString(unmask("")), buildString(unmask(""))
				});
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (strings[16], new String[] {
				buildString(unmask("")), buildString(unmask("")), buildString(unmask(""))
				});
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (buildString(unmask("")), new String[] {
				buildString(unmask("")), buildString(unmask(""))
				});
		putGroup (buildString(unmask("")), buildString(unmask("")));
		putGroup (strings[13], buildString(unmask("")));
		putGroup (strings[10], buildString(unmask("")));
		putGroup (buildString(unmask("")), new String[] {
				buildString(unmask("")), buildString(unmask("")),
				});
		putGroup (buildString(unmask("")), buildString(unmask("")));
		
		// the code table is loaded when the class is initialized
		loadTable ();
	}

	
	private static void putGroup (String name, String group)
	{
	    	String[]	list = {group};
		putGroup (name, list);
	}

	private static void putGroup (String name, String[] groups)
	{
	  	// A later entry for the same name replaces the whole array rather than adding to it.
	  	nameToGroup.put (name, groups);
	}

	///////////////////////////////////////////////////////////////
	//	public static methods
	///////////////////////////////////////////////////////////////
	
	// Maps Unicode character entity names to their decimal codes.
	// Invalid entity names return a negative value; others map to
	// values from 0x0 up to 0xffff inclusive.
	//
	static public int codeOf (String entityName)
	{
		Object	o;
		
		// Normally returns at once, since the static block already loaded the table; this lookup
		// is exact and case-sensitive, unlike the flag and group lookups.
		loadTable ();
		if ((o = nameToCode.get (entityName)) != null)
			if (o instanceof Integer)
				return ((Integer) o).intValue ();
		// Also reached when a stored value is not an Integer, though putCode stores only Integers.
		return -1;
	}
	
	static public String nameOf (int code)
	{
		// Negative codes pass this check but find nothing, since every key comes from a char and
		// so lies from 0 to 0xffff.
		if (code > 0xffff)
			return null;
		
		loadTable ();
		// When several names share a code, the last new name read wins here, because putCode
		// overwrites codeToName for each new name.
		return (String) codeToName.get (new Integer (code));
	}

	///////////////////////////////////////////////////////////////
	//	private methods
	///////////////////////////////////////////////////////////////
	
	private static void putCode (String symname, char repcode)
	{
		// don't replace previously defined symbols...
    		if (nameToCode.get (symname) == null)
    		{
	        	// The first definition of a name wins; a repeated name in the resource is ignored
	        	// in both tables.
	        	nameToCode.put (symname, new Integer (repcode));
	        	codeToName.put (new Integer (repcode), symname);
		}
	}

	static Class loadClass (String resource)
	{
		// A missing class becomes NoClassDefFoundError, which is an Error, so loadTable's catch of
		// Exception does not wrap it.
		try { return Class.forName (resource); }
		catch (ClassNotFoundException e)
		    { throw new NoClassDefFoundError (e.getMessage ()); }
	}
	
	private static void loadTable ()
	{
		InputStream			is = null;
		BufferedReader		in = null;
		String				line;
		int					index;
		
		// The tables are created before reading starts; if reading fails, later calls return here
		// and keep whatever entries were stored before the failure.
		if (nameToCode != null)
			return;
		
		try {
			nameToCode = new Hashtable ();
			codeToName = new Hashtable ();
			
			is = ((resourceClass != null)
					? resourceClass
					: (resourceClass = loadClass (strings[2])))
				.getResourceAsStream (resourceName);
			// A missing resource throws inside the try, so it is rewrapped below with strings[1]
			// in front.
			if (is == null)
				throw new RuntimeException (strings[0]);
			
			in = new BufferedReader (new InputStreamReader (is));
			
			line = in.readLine ();
			while (line != null)
			{
				// Blank lines and lines starting with # are skipped.
				if (line.length () != 0 && line.charAt (0) != '#')
				{
					index = line.indexOf (0x20);  // skip ahead to char code
					// A name needs at least two characters before the first space. A line such as
					// "ab 65 x" gives the name "ab", then s is cut at its next space to "65", and
					// code 65 is stored.
					if (index > 1)
					{
						String	name;
						String	s;
						
						name = line.substring (0, index);
						index++;
						if (index < line.length ())
						{
							s = line.substring (index);
							index = s.indexOf (0x20);
							if (index > 0)
								s = s.substring (0, index);
							// Integer.parseInt throws on a non-numeric field, ending the whole
							// load; the char cast keeps the low 16 bits, so 65601 would be stored
							// as 65.
							putCode (name, (char) Integer.parseInt (s));
						}
					}
				}
				line = in.readLine ();
			}
			is.close ();
		} catch (Exception oops) {
			// Any Exception, including parse errors, becomes one RuntimeException whose message
			// includes the resource name.
			throw new RuntimeException (strings [1]
				+ oops.toString ()
				+ "\n"
				+ resourceName + "\t"
				+ oops.toString ());
		} finally {
			// Closes the stream when reading failed; errors from close are ignored.
			if (is != null)
				try { is.close (); }
				catch (Exception ignore) { }
		}
	}

    ///////////////////////////////////////////////////////////////
	
    private static char[] unmask(String input)
   	{	
   		// toCharArray gives a fresh array, which buildString then changes in place.
   		char[] chars = input.toCharArray();
   		// Only a one-character input is XOR-ed here; empty and longer inputs come back unchanged.
   		if (chars.length < 2)
   		{
   			if (chars.length == 0)
   				return chars;
   			// Combined with buildString's XOR by 99 at offset 0, a single character ends up XOR-ed
   			// with 9 ^ 99, which is 106.
   			chars[0] = (char) (chars[0] ^ 9);
   		}

   		return chars;
   	}

    
    private static String buildString(char[] chars)
   	{	
    	    int off = 0;
    	    while (off < chars.length) {
    	    	int num;
    	    	// The key cycles every five positions: offset 7 gives 7 % 5 = 2 and so 83, and
    	    	// offset 10 gives 0 and so 99.
    	    	switch (off % 5) {
    	    		case 0:
    	    			num = 99;
    	    			break;
    	    		case 1:
    	    			num = 108;
    	    			break;
    	    		case 2:
    	    			num = 83;
    	    			break;
    	    		case 3:
    	    			num = 95;
    	    			break;
    	    		default:
    	    			num = 9;
    	    			break;
    	    	}
    	    	chars[off] = (char) (chars[off] ^ num);
    	    	off++;
    	    }
    	    // Interning makes equal results share one String instance.
    	    return new String(chars).intern();
   	}
}
