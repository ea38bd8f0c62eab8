/*
 * Checks that each non-directory entry of a JAR, given as bytes or as a file, has a certificate
 * that verifies against a public key taken from a certificate built into the class. The public
 * entry points delegate to verifyJarStream or verifyJarEntries. Those methods read each entry so
 * its certificates are filled in, skip directories and names starting with strings[7], and pass
 * the certificates to checkCertificates. That method lazily fills the shared static trustedKeys
 * array through loadTrustedKeys, and it throws JarSignatureException for the first entry that
 * fails. Messages and names come from decryptString applied to xorChars output during class
 * initialization.
 */
package unnamed;

import java.io.BufferedInputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.security.PublicKey;
import java.security.cert.Certificate;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.Enumeration;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Set;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;
import java.util.jar.JarInputStream;
import java.util.zip.ZipEntry;

public class JarSignatureVerifier {
	/**
	 * Cache filled by checkCertificates; it stays null until the first check, and stays null after
	 * a failed load, so the parse is retried on the next call.
	 */
	private static PublicKey[] trustedKeys = null;

	/**
	 * Used by index: 0 and 3 prefix wrapped error messages, 1 names the certificate type, 2
	 * prefixes the logged path, 4 to 6 are failure messages, and 7 is the entry-name prefix exempt
	 * from checks.
	 */
	private static String[] strings = {
		decryptString(xorChars("")),
		decryptString(xorChars("")),
		decryptString(xorChars("")),
		decryptString(xorChars("")),
		decryptString(xorChars("")),
		decryptString(xorChars("")),
		decryptString(xorChars("")),
		decryptString(xorChars("")) };

	/**
	 * Certificate text that loadTrustedKeys parses, built once at class initialization from
	 * AppConfig.homeDirName, fourteen decoded pieces and AppConfig.tempDirName, in that order.
	 */
	public static String trustedCertificate = new StringBuffer()
		.append(AppConfig.homeDirName)
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(decryptString(xorChars("")))
		.append(AppConfig.tempDirName)
		.toString();

	public static void verifyJarBytes(byte[] bytes)
		throws JarSignatureException {
		// Always verifies; an IOException is wrapped with strings[0] as prefix, while a
		// JarSignatureException from the checks passes through unchanged.
		try {
			verifyJarStream(bytes, true);
		} catch (IOException e) {
			e.printStackTrace();
			throw new JarSignatureException(new StringBuffer()
				.append(strings[0]).append(e.getMessage())
				.toString());
		}
	}

	public static void verifyFile(File jarFile) throws JarSignatureException {
		try {
			// Every Exception is caught, so a failed check is also logged with the file path and
			// rethrown as a new JarSignatureException prefixed with strings[3].
			verifyJarEntries(jarFile, true);
		} catch (Exception e) {
			e.printStackTrace();
			System.out.println(new StringBuffer()
				.append(strings[2]).append(jarFile.getAbsolutePath())
				.append("\n").append(e.getMessage()).toString());
			throw new JarSignatureException(new StringBuffer()
				.append(strings[3]).append(e.getMessage())
				.toString());
		}
	}

	public static void verifyFile(File jarFile, boolean verify)
		throws JarSignatureException {
		try {
			// With verify false nothing is read; only IOException is caught here, so check
			// failures propagate as thrown.
			verifyJarEntries(jarFile, verify);
		} catch (IOException e) {
			e.printStackTrace();
			if (verify)
				throw new JarSignatureException(new StringBuffer()
					.append(strings[0]).append(e.getMessage())
					.toString());
		}
	}

	public static void main(String[] args) throws Exception
	{
		// Only parses the built-in certificate, so a parse failure shows as a printed stack trace;
		// the returned keys are discarded.
		loadTrustedKeys();
	}

	private static void verifyJarStream(byte[] jarBytes,
		boolean verify)
		throws IOException, JarSignatureException {
		if (verify == false)
			return;
		JarInputStream jarInputStream = new JarInputStream(
			new BufferedInputStream(new ByteArrayInputStream(jarBytes)));
		JarEntry je = null;
		// Reused buffer that the read loop below drains each entry into, in chunks of up to 8192
		// bytes.
		byte[] buffer = new byte[8192];
		while ((je = jarInputStream.getNextJarEntry()) != null) {

			// the entry has to be read before its certificates are available
			while (jarInputStream.read(buffer) != -1)
				;

			// skip directories and excluded entries
			Certificate[] certs = je.getCertificates();
			if (je.isDirectory())
				continue;
			String entryName = je.getName();
			// Entries whose name starts with strings[7] are exempt from the certificate check.
			if (entryName.startsWith(strings[7]))
				continue;

			// check the declared certificates otherwise throw exception
			checkCertificates(certs);
		}
	}

	private static void verifyJarEntries(File jarFile,
		boolean verify)
		throws IOException, JarSignatureException {
		if (verify == false)
			return;
		JarFile jFile = new JarFile(jarFile);

		Enumeration jarFileEntries = jFile.entries();
		// Keys are entry names, so a name that appears twice in the archive is checked once.
		Hashtable jarFileEntriesTable = new Hashtable();

		// Loop through all the JarEntry and store their size in hashTable
		while (jarFileEntries.hasMoreElements()) {
			ZipEntry ze = (ZipEntry) jarFileEntries.nextElement();
			jarFileEntriesTable.put(ze.getName(), new Long(ze.getSize()));
		}

		Set entryNames = jarFileEntriesTable.keySet();
		Iterator entryIterator = entryNames.iterator();

		// Entries are checked in the Hashtable's iteration order, not in archive order.
		while (entryNames.size() > 0 && entryIterator.hasNext()) {
			String entryNm = (String) entryIterator.next();
			JarEntry je = jFile.getJarEntry(entryNm);

			// the entry has to be read before its certificates are available
			jFile.getInputStream(je).skip(je.getSize());

			// skip directories and excluded entries
			Certificate[] certs = je.getCertificates();
			if (je.isDirectory())
				continue;
			String entryName = je.getName();
			if (entryName.startsWith(strings[7]))
				continue;

			// check the declared certificates otherwise throw exception
			checkCertificates(certs);
		}
	}

	private static void checkCertificates(Certificate[] certs)
		throws JarSignatureException {
		// An entry without certificates fails at once with strings[6].
		if (certs == null)
			throw new JarSignatureException(strings[6]);
		if (certs == null)
			return;

		// The key array is parsed on first use and then reused by every later check.
		if (trustedKeys == null)
			trustedKeys = loadTrustedKeys();

		// A failed load returns null, so this throws strings[5] and leaves trustedKeys null.
		if (trustedKeys == null || trustedKeys.length == 0)
			throw new JarSignatureException(strings[5]);

		// Set once any certificate of the entry verifies against any key; for example, with
		// certificates A and B and one key K, A failing and B passing still passes the entry.
		boolean verified = false;

		for (int i = 0; i < certs.length; i++) {
			for (int j = 0; j < trustedKeys.length; j++) {
				try {
					certs[i].verify(trustedKeys[j]);
					verified = true;
					// Leaves only the inner loop; the outer loop still tries the remaining
					// certificates.
					break;
				} catch (Exception e) {
					continue;
				}
			}
		}

		if (!verified) {
			throw new JarSignatureException(strings[4]);
		}
	}

	/**
	 * Parses the bytes of trustedCertificate, in the platform default charset, with the factory
	 * for the type named by strings[1], and wraps its public key in a one-element array; any
	 * failure prints a stack trace and returns null.
	 */
	private static PublicKey[] loadTrustedKeys() {
		try {
			CertificateFactory certFactory = CertificateFactory
				.getInstance(strings[1]);
			X509Certificate x509 = (X509Certificate) certFactory
				.generateCertificate(new ByteArrayInputStream(trustedCertificate
				.getBytes()));
			PublicKey publicKey = x509.getPublicKey();

			return new PublicKey[] { publicKey };
		} catch (Exception e) {
			e.printStackTrace();
			return null;
		}
	}

	/**
	 * Only a one-character string is changed, by XOR with 105; other input comes back as its
	 * characters unchanged.
	 */
	private static char[] xorChars(String s) {
		char[] c = s.toCharArray();
		if (c.length == 1) {
			c[0] = (char) (c[0] ^ 105);
		}
		return c;
	}

	/**
	 * XORs each char in place with a key picked by index % 5: 106, 19, 54 or 45, and 105 for
	 * remainder 4; for example, index 7 gives 7 % 5 = 2 and key 54. The result is interned, so
	 * equal decoded strings share one instance.
	 */
	private static String decryptString(char[] c) {
		int index = 0;
		int len = c.length;
		while (len > index) {
			int xor = 105;
			switch (index % 5) {
			case 0:
				xor = 106;
				break;
			case 1:
				xor = 19;
				break;
			case 2:
				xor = 54;
				break;
			case 3:
				xor = 45;
				break;
			default:
				break;
			}
			c[index] = (char) (c[index] ^ xor);
			index++;
		}
		return new String(c).intern();
	}
}
