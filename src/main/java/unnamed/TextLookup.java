/*
 * Holds two static string-to-string tables that are filled once, when the class is initialized,
 * and afterwards are only read, through lookupEntry and lookupAlias. Every key and value is built
 * at load time by passing a literal through prepareChars and then decodeString. decodeString XORs
 * each character with a repeating five-value key and interns the result. One entry of the first
 * table is chosen at load time from a system property, so its value can differ between runs. Both
 * lookups upper-case the query and return null when nothing matches.
 */
package unnamed;

import java.util.Hashtable;

/**
 * Table of static text lookup codes.
 */
public class TextLookup {

	/**
	 * Maps key to text and is read by lookupEntry; only the static initializer writes to it. Every
	 * value put here is a String from decodeString, so the cast on read cannot fail. Hashtable is
	 * synchronized, so lookups from several threads need no extra locking.
	 */
	private static Hashtable entries;
	/**
	 * Maps key to alias and is read by lookupAlias. It is filled only by the static initializer,
	 * after entries, and like entries it holds only Strings produced by decodeString.
	 */
	private static Hashtable aliases;

	/**
	 * Repeating XOR key used by decodeString: character i of a string is combined with KEY[i % 5],
	 * so the five values cycle. For example, index 7 uses KEY[2], which is 16. Changing any value
	 * changes every decoded key and value, so each literal in the static block depends on this
	 * exact table.
	 */
	private static final int KEY[] = {
        114, 78, 16, 114, 53
    };
	
	/**
	 * Looks up the text for the given key.
	 * @param key key, matched case-insensitively
	 * @return the text or null if not found
	 */
	public static String lookupEntry(String key) {
		// The query is upper-cased before the lookup, so it matches only a stored key that equals
		// that upper-case form. A null key throws NullPointerException from toUpperCase rather
		// than returning null. Hashtable.get returns null for an absent key, and the null passes
		// through the cast unchanged.
		return (String)entries.get(key.toUpperCase());
	}
	
	/**
	 * Looks up the alias for the given key.
	 * @param key key, matched case-insensitively
	 * @return the alias or null if not found
	 */
	public static String lookupAlias(String key) {
		// Same rule as lookupEntry, but against the aliases table, which is separate: a key
		// present in one table says nothing about the other.
		return (String)aliases.get(key.toUpperCase());
	}
	
	static {
  		// Runs once when the class is initialized, and any call to the lookup methods waits for it
  		// to finish, so they never see a null table. Each put decodes its key and its value
  		// separately. Hashtable.put replaces an earlier value on a duplicate key, so if two lines
  		// share a key, the later line wins.
  		entries=new Hashtable();
  		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		
		// Reads a system property whose name is decoded here. getProperty returns null when the
		// property is not set, and the null check below sends that case to the else branch.
		String p = System.getProperties().getProperty(decodeString(prepareChars("")));
		// The test passes on an exact match with one decoded string or on a prefix match with
		// another. Exactly one of the two puts below runs, so the stored text depends on the
		// environment the program runs in.
		if(p != null && (p.equals(decodeString(prepareChars(""))) || p.startsWith(decodeString(prepareChars(""))))) {
			// Reached only when the property is set and matches either the exact test or the
			// prefix test.
			entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		} else {
			// Reached when the property is absent or matches neither test.
			entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));	
		}
		
		// Resumes the fixed entries. These come after the conditional put, so any of them with the
		// same key would replace the value chosen above.
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		entries.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		
		// The aliases table is built only after entries is complete and uses the same decoding
		// path. Nothing here reads entries, so the order of the two blocks does not affect either
		// table's contents.
		aliases=new Hashtable();
  		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
		aliases.put(decodeString(prepareChars("")),decodeString(prepareChars("")));
	}
	
	/**
	 * Private and empty, so the class cannot be instantiated; all its state and methods are
	 * static.
	 */
	private TextLookup(){
	}
	/**
	 * Turns a literal into the char array that decodeString will XOR. toCharArray returns a new
	 * array, so the in-place changes made later never touch the interned literal.
	 */
	private static char[] prepareChars(String strChars) {
		char[] chars = strChars.toCharArray();
        // Only strings shorter than two characters are altered here. A one-character string has
        // its character XORed with 0x35 (53) before decodeString also applies KEY[0] (114), so its
        // net change is XOR with 53 ^ 114, which is 71. Strings of two or more characters pass
        // through unchanged.
        if(chars.length < 2) {
            // Returning early keeps the chars[0] access below from throwing
            // ArrayIndexOutOfBoundsException on an empty array. The empty array then reaches
            // decodeString, whose loop does not run.
            if(chars.length == 0) return chars;
            chars[0] ^= 0x35;
        }

        return chars;
	}
	
    /**
     * Decodes in place: the array passed in is overwritten, so a caller must not rely on its
     * earlier contents. Here each call gets a fresh array from prepareChars. XOR is its own
     * inverse, so applying the same key twice restores the characters it started from.
     */
    private static String decodeString(char ucs[])
    {
        for(int i = 0; i < ucs.length; i++)
        {
            // Index i picks key slot i % 5, so for a six-character string the slots are 0, 1, 2,
            // 3, 4, 0. The first and sixth characters are therefore both XORed with 114. The char
            // is widened to int for the XOR, and the compound assignment narrows it back.
            ucs[i] ^= KEY[i % 5];
        }

        // intern returns the canonical String instance. Keys and values decoded here therefore
        // share one object with any equal literal or other interned string in the program, and
        // equal results from separate calls are the same object.
        return new String(ucs).intern();
    }

}
