/*
 * Lays out and paints page headers and footers, and builds the PageFormat that matches that
 * layout. Each instance holds margins, gaps, orientation, scale, and for each left, center and
 * right slot a header and a footer item, font and rule at two indices chosen by the firstPage
 * argument; an unset value (negative or null) falls back to the static defaults instance, which
 * the static initializer fills. Paper size, minimum printer insets and the headers-enabled flag
 * are static and shared by every layout. paint moves the origin to the body corner, then
 * paintHeader and paintFooter draw each slot after substituteVariables fills in page and date
 * codes. Instance setters fire a property change; separate key helpers derive a check divisor from
 * a key string and test it against a fixed constant.
 */
package unnamed;

import java.awt.Color;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.print.PageFormat;
import java.awt.print.Paper;
import java.awt.print.PrinterJob;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Hashtable;
import java.util.Locale;
import java.util.ResourceBundle;

import javax.swing.JLabel;
import javax.swing.text.JTextComponent;

/**
 * Positions header/footer content on printed pages.
 *
 * The static field "defaults" holds the values used by every layout that does
 * <b>not</b> override them.
 **/
public class HeaderFooterLayout {
	/**
	 * These mirror the PageFormat constants, so an orientation stored here can go straight to
	 * PageFormat.setOrientation in createPageFormat.
	 */
	public static final int LANDSCAPE = PageFormat.LANDSCAPE;
	public static final int PORTRAIT = PageFormat.PORTRAIT;
	public static final int ALIGN_LEFT = 0;
	public static final int ALIGN_CENTER = 1;
	public static final int ALIGN_RIGHT = 2;
	/**
	 * RULE_TOP draws one line on the side facing the body; RULE_BOX draws the whole rectangle
	 * around the header or footer; RULE_NONE draws nothing.
	 */
	public static final int RULE_NONE = 0;
	public static final int RULE_TOP = 1;
	public static final int RULE_BOX = 2;
	/**
	 * Marks a numeric field as not set; the resolve methods treat any negative value as unset and
	 * read the defaults instance instead.
	 */
	public static final int UNSET = -1;
	/**
	 * Margin, gap and inset setters multiply inches by this and getters divide by it, so 0.25 inch
	 * is stored as 18 points.
	 */
	private static final int POINTS_PER_INCH = 72;
	// Page margins, by side.
	private double marginLeft;
	private double marginRight;
	private double marginTop;
	private double marginBottom;
	/**
	 * Points between the header and the body, and between the body and the footer; added only when
	 * that header or footer has a height above zero.
	 */
	private double headerGap;
	private double footerGap;
	/**
	 * Holds a PageFormat orientation or UNSET; PORTRAIT, LANDSCAPE and any other value each choose
	 * a different inset and paper-side mapping.
	 */
	private int orientation;
	/**
	 * Stored as given, with no inch conversion; getEffectiveScale returns it or the default of
	 * 1.0.
	 */
	private double scale;
	/**
	 * Each slot array has two entries indexed by firstPage, so firstPage must be 0 or 1; an entry
	 * is painted only when it is a String, JLabel or JTextComponent, and null falls back to the
	 * defaults entry at the same index.
	 */
	private Object headerLeft[];
	private Object headerCenter[];
	private Object headerRight[];
	private Object footerLeft[];
	private Object footerCenter[];
	private Object footerRight[];
	/**
	 * Fonts per firstPage index; null falls back to the default 10-point plain font.
	 */
	private Font headerFont[];
	private Font footerFont[];
	/**
	 * Rule style per firstPage index; a negative entry falls back to the defaults entry.
	 */
	private int headerRule[];
	private int footerRule[];
	
	private long timestamp;
	// The document this layout was made for.
	private HeaderFooterContent content;
	// Defaults for the page, in case individual headers do not specify.
	public static HeaderFooterLayout defaults = new HeaderFooterLayout();

	public static Object lock = new Object();
	/**
	 * Minimum printer insets in points, on the unrotated paper: 18 points on three sides and 0.21
	 * * 72 = 15.12 at the bottom until configureFromJob or the inset setters change them.
	 */
	private static double minLeftInset = 0.25 * POINTS_PER_INCH;
	private static double minRightInset = 0.25 * POINTS_PER_INCH;
	private static double minTopInset = 0.25 * POINTS_PER_INCH;
	private static double minBottomInset = 0.21 * POINTS_PER_INCH;
	/**
	 * The size of the page.
	 */
	private static double paperWidth;
	/**
	 * Paper size in points on the unrotated paper; zero until setPaperSize, applyPageFormat or
	 * configureFromJob runs, and shared by every layout.
	 */
	private static double paperHeight;
	/**
	 * Set by the static initializer from system properties and by setHeadersEnabled; when true,
	 * getLeftEdge and getTopEdge subtract the printer inset for their side.
	 */
	private static boolean headersEnabled;
	/**
	 * Shared by all layouts so every page of a run shows the same date; filled on first use in
	 * substituteVariables and cleared by resetDate.
	 */
	public static java.util.Date today = null;

	/**
	 * Only used to obtain FontMetrics when header and footer heights are measured outside of
	 * painting, where no Graphics is at hand.
	 */
	private JLabel probeLabel;

	/**
	 * Everything starts unset, so a new layout takes each value from defaults until a setter or
	 * applyPageFormat stores its own.
	 */
	public HeaderFooterLayout() {
		marginLeft = marginRight = marginTop = marginBottom = UNSET;
		headerGap = footerGap = UNSET;
		orientation = UNSET;
		scale = UNSET;
		headerLeft = new Object[] { null, null };
		headerCenter = new Object[] { null, null };
		headerRight = new Object[] { null, null };
		footerLeft = new Object[] { null, null };
		footerCenter = new Object[] { null, null };
		footerRight = new Object[] { null, null };
			
		headerRule = new int[] { UNSET, UNSET };
		footerRule = new int[] { UNSET, UNSET };
		headerFont = new Font[] { null, null };
		footerFont = new Font[] { null, null };
		probeLabel = new JLabel();
	}
	
	/**
	 * Runs the no-argument constructor first so all slots exist, then stores the content and
	 * passes the key to verifyKey.
	 */
	public HeaderFooterLayout(HeaderFooterContent content, long key) {
		this();
		this.content = content;
		verifyKey(key);
	}
	
	/**
	 * Maps each of the 16 names in hexDigitNames to its index (a later index wins if two names are
	 * equal), then stores the divisor computed from p; parseHexDigits returns 0 for every block
	 * until this has run.
	 */
	public static void fillDigitMap(String p) {
		for(int i = 0; i < 0x10; i++) {
			digitValues.put(hexDigitNames[i], new Integer(i));			
		}
		setCheckDivisor(computeKey(p));
	}
	
	/**
	 * Computes the check divisor from a key string made of blocks of 12 digits.
	 *
	 * @param p the key string
	 * @return long
	 */
	private static long computeKey(String p) {
		// A null key gives divisor 1, which isValidKey rejects.
		if(p == null) return 1;
		// Dashes, commas and spaces only separate groups: all become spaces and the loop below
		// removes every space before blocks are cut.
		p = p.toUpperCase().replace('-', ' ').replace(',', ' ');
		int i;
		while((i = p.indexOf(" ")) >= 0)
			p = p.substring(0, i) + p.substring(i + 1);
		long divisor = 1;
		// Only whole 12-character blocks count; a shorter tail is ignored, and an empty or short
		// key leaves the divisor at 1.
		for(i = 0; p.length() >= i + 12; i += 12) {
			int x = parseHexDigits(p, i + 0, i + 6);
			int y = parseHexDigits(p, i + 6, i + 9);
			int z = parseHexDigits(p, i + 9, i + 12);
			// A block contributes only when its first six digits equal the product of the next two
			// groups of three. For y = 0x123 and z = 0x456 the factor is 0x100 + 16 * 3 + 5 = 309;
			// the long product can wrap on overflow.
			if(x - y * z == 0)
				divisor *= (y / 256) * 256 + 16 * (y % 16) + z / 16 % 16;
		}
		return divisor;
	}
	
	/**
	 * The hex string is represented in digitValues.
	 *
	 * @param s The string to be parsed.
	 * @param i The starting index.
	 * @param j The ending index.
	 * @return int
	 */
	private static int parseHexDigits(String s, int i, int j) {
		// Reads digits i to j - 1 as base 16, most significant first; six digits reach at most
		// 0xFFFFFF, which fits in an int.
		int k = 0;
		for(int l = i; l < j; l++) {
			Integer x = (Integer) digitValues.get(s.substring(l, l + 1));
			// Any character not in digitValues turns the whole group into 0.
			if(x == null) return 0;
			int z = 0x10 * k + x.intValue();
			k = z;
		}
		return k;
	}

	/**
	 * True only when the divisor exceeds 1 and divides the key constant with no remainder, so the
	 * initial divisor of 1 always fails.
	 */
	public static boolean isValidKey() {
		long pkey = getCheckDivisor();
		long p = getKeyConstant();
		return (p % pkey == 0 && pkey > (long) 1);
	}
	/**
	 * One fixed value returns at once; any value other than that and the key constant resets
	 * checkSeed to the key constant.
	 */
	private static void verifyKey(long p) {
		if(p == -2943723732452240l) return;
		if(p != getKeyConstant()) setCheckSeed(getKeyConstant());
	}
	/**
	 * && binds tighter than ?:, so this is true only when isValidKey holds and checkSeed still
	 * equals the key constant.
	 */
	public static boolean isLicensed() {
		return isValidKey() &&
			getCheckSeed() == getKeyConstant() ? true : false;
	}
	public static long getKeyConstant() {
		return 4394407462734848467l;
	}
	// Nonzero only when p is 1087 or equals (key constant / pattern).
	public static long mixKey(long p, long pattern) {
		long q = (long) 1087;
		long r = 4394407462734848467l / pattern;
		return r * ((p / q) * (q / p) + (p / r) * (r / p)) * pattern;
	}
	/**
	 * Written by fillDigitMap through setCheckDivisor and read by isValidKey.
	 */
	public static long checkDivisor = 1;
	public static long getCheckDivisor() {
		return checkDivisor;
	}
	public static void setCheckDivisor(long key) {
		checkDivisor = key;
	}
	/**
	 * Starts equal to the key constant; isLicensed needs it to stay equal.
	 */
	public static long checkSeed = getKeyConstant();
	public static long getCheckSeed() {
		return checkSeed;
	}
	public static void setCheckSeed(long seed) {
			checkSeed = seed;
	}
	/**
	 * The index from 0 to 15.
	 */
	public static String hexDigitNames[] = new String[] {"", "", "", "", "", "", "", "",
			"", "", "", "", "", "", "", ""};
	/**
	 * Raw table from one-character String to Integer digit value, read by parseHexDigits.
	 */
	public static Hashtable digitValues = new Hashtable();
	/**
	 * Copies a PageFormat into this layout: the right margin is width minus imageable width minus
	 * left, so width 612, imageable x 72 and imageable width 468 give 72. The paper size goes into
	 * the shared statics, so every layout sees it.
	 */
	public void applyPageFormat(PageFormat p) {
		marginLeft = p.getImageableX();
		marginTop = p.getImageableY();
		marginRight = p.getWidth() - p.getImageableWidth() - marginLeft;
		marginBottom = p.getHeight() - p.getImageableHeight() - marginTop;
		setOrientation(p.getOrientation());
		Paper paper = p.getPaper();
		setPaperSize(paper.getWidth(), paper.getHeight());
	}
	/**
	 * Synchronized on the class, as configureFromJob is, so width and height are written together.
	 */
	public static synchronized void setPaperSize(double width, double height) {
		paperWidth = width;
		paperHeight = height;
	}
	public static double getPaperWidth() {
		return paperWidth;
	}
	public static double getPaperHeight() {
		return paperHeight;
	}
	/**
	 * Builds a PageFormat from the resolved margins and the shared paper size; for 612 by 792
	 * paper, zero margins and the built-in insets, the imageable area is 18, 18, 576 by 758.88.
	 */
	public PageFormat createPageFormat() {
		PageFormat pf = new PageFormat();
		Paper paper = new Paper();
		int ort = resolveOrientation();
		double l = resolveLeftMargin();
		double r = resolveRightMargin();
		double t = resolveTopMargin();
		double b = resolveBottomMargin();
		// Rotate the margins onto the paper for the landscape orientations.
		double paperLeft = l, paperRight = r, paperTop = t, paperBottom = b;
		// The resolved margins are for the page as seen; here page top, bottom, right and left go
		// to paper left, right, top and bottom.
		if(ort == PageFormat.LANDSCAPE) {
			paperLeft = t;
			paperRight = b;
			paperTop = r;
			paperBottom = l;
		} else if(ort == PageFormat.REVERSE_LANDSCAPE) {
			paperLeft = b;
			paperRight = t;
			paperTop = l;
			paperBottom = r;
		}
		
		// Never go below the printer's minimum insets.
		double mleft = Math.max(minLeftInset, paperLeft);
		double mright = Math.max(minRightInset, paperRight);
		double mtop = Math.max(minTopInset, paperTop);
		double mbot = Math.max(minBottomInset, paperBottom);
		paper.setImageableArea(mleft, mtop, getPaperWidth() - mleft - mright,
			getPaperHeight() - mtop - mbot);
		paper.setSize(getPaperWidth(), getPaperHeight());
		pf.setPaper(paper);
		pf.setOrientation(ort);
		return pf;
	}
	// Returns starting x coordinate (where we paint "x" = 0).
	public double getOriginX() {
		return getLeftEdge();
	}
	// Returns the y coordinate where the bottom of the header lies.
	public double getHeaderBottom(int firstPage) {
		double Y = getTopEdge();
		if(getHeaderHeight(firstPage) > 0)
			Y = Y + getHeaderHeight(firstPage) + resolveHeaderGap() + 1;
		return Y;
	}
	// Returns the width of the body.
	public double getBodyWidth() {
		return getContentWidth();
	}
	// Returns the height of the body.
	public double getBodyHeight(int firstPage) {
		// A header and footer that overlap give a negative height; the positions are printed to
		// standard error and 0 is returned instead.
		double h = getFooterTop(firstPage) - getHeaderBottom(firstPage);
		if (h < 0) {
			System.err.println(odecode(encodedStrings[26]) + getHeaderBottom(firstPage)
				+ odecode(encodedStrings[25]) + getFooterTop(firstPage));
			System.err.println(odecode(encodedStrings[24]));
			return 0;
		} else {
			return h;
		}
	}
	// Returns the y coordinate where the top of the footer lies.
	private double getFooterTop(int firstPage) {
		double Y = getBottomEdge();
		if(getFooterHeight(firstPage) > 0)
			Y = Y - getFooterHeight(firstPage) - resolveFooterGap();
		return Y;
	}
	private double getBottomEdge() {
		int ort = resolveOrientation();
		// In portrait getRightInset yields minBottomInset, so for 792-point paper and zero margin
		// the edge is 792 - 15.12 - 1 = 775.88.
		return getPaperHeightFor(ort) - Math.max(getRightInset(ort), resolveBottomMargin()) - 1;
	}
	/**
	 * Starts from the larger of the left-side inset and the left margin, then adds 1; in portrait
	 * with margin 36 and inset 18 this gives 37, or 19 when headers are enabled.
	 */
	private double getLeftEdge() {
		int ort = resolveOrientation();
		double X = Math.max(getTopInset(ort), resolveLeftMargin());		
		if(isHeadersEnabled()) {
			if(ort ==  PORTRAIT) {
				X -= minLeftInset;
			} else if(ort ==  LANDSCAPE) {
				X -= minBottomInset;
			} else {
				X -= minTopInset;
			}
		}
		X += 1;
		return X;
	}
	/**
	 * Same scheme for the top with an extra 2 points: portrait, margin 0 and inset 18 give 20, or
	 * 2 when headers are enabled.
	 */
	private double getTopEdge() {
		int ort = resolveOrientation();
		double Y = Math.max(getLeftInset(ort), resolveTopMargin());
		if(isHeadersEnabled()) {
			if(ort ==  PORTRAIT) {
				Y -= minTopInset;
			} else if(ort ==  LANDSCAPE) {
				Y -= minLeftInset;
			} else {
				Y -= minRightInset;
			}
		}
		Y += 2;
		return Y;
	}
	/**
	 * The enabled-headers adjustment is not applied here, so width stays the paper width less both
	 * side clearances and 1: 612 - 18 - 18 - 1 = 575.
	 */
	private double getContentWidth() {
		int ort = resolveOrientation();
		return getPaperWidthFor(ort) - Math.max(getTopInset(ort), resolveLeftMargin())
			- Math.max(getBottomInset(ort), resolveRightMargin()) - 1;
	}
	/**
	 * paintFooter uses this as the y of the bottom edge after paint has moved the origin to the
	 * top edge.
	 */
	private double getContentHeight() {
		return getBottomEdge() - getTopEdge();
	}
	public int getEffectiveOrientation() {
		return resolveOrientation();
	}
	public double getEffectiveScale() {
		return resolveScale();
	}
	// Sets the minimum insets and the paper size from what the printer accepts.
	public static synchronized void configureFromJob(PrinterJob job) {
		minLeftInset = 0.25 * POINTS_PER_INCH;
		minRightInset = 0.25 * POINTS_PER_INCH;
		minTopInset = 0.25 * POINTS_PER_INCH;
		minBottomInset = 0.21 * POINTS_PER_INCH;
		if (job == null) return;

		if(!skipValidation) {
			PageFormat pf = new PageFormat();
			Paper paper = new Paper();
			// Offer the whole paper and let the printer cut it down to its printable area.
			double p = HeaderFooterLayout.getPaperWidth();
			double h = HeaderFooterLayout.getPaperHeight();
			paper.setImageableArea(0, 0, p, h);
			paper.setSize(p, h);
			pf.setPaper(paper);
			pf.setOrientation(PageFormat.PORTRAIT);
			PageFormat fmt = job.validatePage(pf);
			HeaderFooterLayout.minLeftInset = fmt.getImageableX();
			HeaderFooterLayout.minTopInset = fmt.getImageableY();
			HeaderFooterLayout.minRightInset = fmt.getWidth() - fmt.getImageableWidth()
				- HeaderFooterLayout.minLeftInset;
			HeaderFooterLayout.minBottomInset = fmt.getHeight() - fmt.getImageableHeight()
				- HeaderFooterLayout.minTopInset;
			// The validated format may change the paper size, and the shared size follows it.
			HeaderFooterLayout.paperHeight = fmt.getHeight();
			HeaderFooterLayout.paperWidth = fmt.getWidth();
		}
	}
	/**
	 * paint prints page + pageCount - 1, so with 1 the page argument prints unchanged and with 5
	 * page 1 prints as 5.
	 */
	public static int pageCount = 1;
	public static void setPageCount(int pages) {
		pageCount = pages;
	}
	public static int getPageCount() {
		return pageCount;
	}
	/**
	 * Does nothing for a null Graphics. Header and footer coordinates are relative to the
	 * translated origin, and the reverse translate uses the same int values so g ends where it
	 * started; firstPage outside 0 and 1 throws ArrayIndexOutOfBoundsException.
	 */
	public void paint(int firstPage, Graphics g, int page) {
		if (g == null) return;
		g.translate((int) getLeftEdge(), (int) getTopEdge());
		g.setColor(Color.black);
		int pageNumber = page + getPageCount() - 1;
		paintHeader(firstPage, g, pageNumber);
		paintFooter(firstPage, g, pageNumber);
		g.translate(-(int) getLeftEdge(), -(int) getTopEdge());
	}
	private void drawText(Graphics g, String str, int x, int y) {
		g.drawString(str, x, y);
	}
	private void drawLine(Graphics g, int x1, int y1, int x2, int y2) {
		g.drawLine(x1, y1, x2, y2);
	}
	/**
	 * The as... casts below assume the matching is... test has passed; each slot object matches at
	 * most one of the three types.
	 */
	private boolean isText(Object o) {
		return o instanceof String;
	}
	private boolean isLabel(Object o) {
		return o instanceof JLabel;
	}
	private boolean isTextComponent(Object o) {
		return o instanceof JTextComponent;
	}
	private String asText(Object o) {
		return (String) o;
	}
	private JLabel asLabel(Object o) {
		return (JLabel) o;
	}
	private JTextComponent asTextComponent(Object o) {
		return (JTextComponent) o;
	}
	// Paint the header.
	private void paintHeader(int firstPage, Graphics g, int page) {	
	    int width = (int)(getContentWidth());
		Font fnt = resolveHeaderFont(firstPage);
		FontMetrics fm = g.getFontMetrics(fnt);
		String str;
		int space = 2;
		int height = 0; // height of header.
		g.setFont(fnt);
		int ascent = fm.getAscent();
		int Y = ascent - 1;
		int X = space;
		int hh = ascent + fm.getDescent();
		if(isText(getHeaderLeftContent(firstPage))) {
			str = asText(getHeaderLeftContent(firstPage));
			str = substituteVariables(str, page);
			// A String that is empty after substitution draws nothing and adds no height.
			if (str.length() > 0) {
				height = Math.max(height, hh);
				g.setFont(fnt);
				g.drawString(str, X, Y);
			}
		}
		// The component is printed with the substituted text and then given back its original
		// text, so the codes are still there for the next page; without the restore, later pages
		// would repeat this page's number.
		if(isLabel(getHeaderLeftContent(firstPage))) {
			// Temporarily show the substituted text.
			JLabel lab = asLabel(getHeaderLeftContent(firstPage));
			str = lab.getText();
			String orig = str;
			str = substituteVariables(str, page);
			lab.setText(str);
			lab.setSize(lab.getPreferredSize());
			height = Math.max(height, lab.getHeight());
			g.translate(X, space);
			lab.print(g);
			g.translate(-X, -space);
			lab.setText(orig);
		}
		if(isTextComponent(getHeaderLeftContent(firstPage))) {
			JTextComponent editable = asTextComponent(getHeaderLeftContent(firstPage));
			String orig = editable.getText();
			str = substituteVariables(orig, page);
			editable.setText(str);
			editable.setSize(editable.getPreferredSize());
			height = Math.max(height, editable.getHeight());
			g.translate(X, space);
			editable.print(g);
			g.translate(-X, -space);
			editable.setText(orig);
		}
		if (isText(getHeaderCenterContent(firstPage))) {
			str = asText(getHeaderCenterContent(firstPage));
			str = substituteVariables(str, page);
			if (str.length() > 0) {
				height = Math.max(height, hh);
				int w = fm.stringWidth(str);
				g.setFont(fnt);
				int X2 = (width - w) / 2;
				g.drawString(str, X2, Y);
			}
		}
		if(isLabel(getHeaderCenterContent(firstPage))) {
			JLabel lab = asLabel(getHeaderCenterContent(firstPage));
			str = lab.getText();
			String orig = str;
			str = substituteVariables(str, page);
			lab.setText(str);
			Dimension dim = lab.getPreferredSize();
			lab.setSize(dim);
			height = Math.max(height, dim.height);
			int X2 = (width - dim.width) / 2;
			g.translate(X2, space);
			lab.print(g);
			g.translate(-X2, -space);
			lab.setText(orig);
		}
		if(isTextComponent(getHeaderCenterContent(firstPage))) {
			JTextComponent editable = asTextComponent(getHeaderCenterContent(firstPage));
			String orig = editable.getText();
			str = substituteVariables(orig, page);
			editable.setText(str);
			Dimension dim = editable.getPreferredSize();
			editable.setSize(dim);
			height = Math.max(height, dim.height);
			int X2 = (width - dim.width) / 2;
			g.translate(X2, space);
			editable.print(g);
			g.translate(-X2, -space);
			editable.setText(orig);
		}
		if (isText(getHeaderRightContent(firstPage))) {
			str = asText(getHeaderRightContent(firstPage));
			str = substituteVariables(str, page);
			if (str.length() > 0) {
				height = Math.max(height, hh);
				int w = fm.stringWidth(str);
				g.setFont(fnt);
				int X2 = width - w - 2;
				g.drawString(str, X2, Y);
			}
		}
		if(isLabel(getHeaderRightContent(firstPage))) {
			JLabel lab = asLabel(getHeaderRightContent(firstPage));
			str = lab.getText();
			String orig = str;
			str = substituteVariables(str, page);
			lab.setText(str);
			Dimension dim = lab.getPreferredSize();
			lab.setSize(dim);
			height = Math.max(height, dim.height);
			int X2 = width - dim.width - space;
			g.translate(X2, space);
			lab.print(g);
			g.translate(-X2, -space);
			lab.setText(orig);
		}
		if(isTextComponent(getHeaderRightContent(firstPage))) {
			JTextComponent editable = asTextComponent(getHeaderRightContent(firstPage));
			String orig = editable.getText();
			str = substituteVariables(orig, page);
			editable.setText(str);
			Dimension dim = editable.getPreferredSize();
			editable.setSize(dim);
			height = Math.max(height, dim.height);
			int X2 = width - dim.width - space;
			g.translate(X2, space);
			editable.print(g);
			g.translate(-X2, -space);
			editable.setText(orig);
		}
		g.setColor(Color.black);
		// The rule is drawn only when some slot gave height, from y = 0 to the tallest item,
		// across the full content width.
		if (height > 0) {
			int x1 = 0;
			int x2 = width;
			int y1 = height;
			int y2 = 0;
			int style = resolveHeaderRule(firstPage);
			if (style == RULE_TOP || style == RULE_BOX)
				g.drawLine(x1, y1, x2, y1);
			if (style == RULE_BOX) {
				g.drawLine(x1, y2, x2, y2);
				g.drawLine(x1, y1, x1, y2);
				g.drawLine(x2, y1, x2, y2);
			}
		}
	}
	// Paint the footer.
	private void paintFooter(int firstPage, Graphics g, int page) {
		String str;
		int width = (int) (getContentWidth());
		int height = (int) (getContentHeight());
		Font fnt = resolveFooterFont(firstPage);
		FontMetrics fm = g.getFontMetrics(fnt);
		g.setFont(fnt);
		int ascent = fm.getAscent();
		int descent = fm.getDescent();
		int hh = ascent + descent;
		int Y = height - descent - 1;
		int X = 2;
		int footerHeight = 0;
		
		if(isText(getFooterLeftContent(firstPage))) {
			str = asText(getFooterLeftContent(firstPage));
			str = substituteVariables(str, page);
			if (str.length() > 0) {
				footerHeight = Math.max(footerHeight, hh);
				g.setFont(fnt);
				g.drawString(str, X, Y);
			}
		}
		if(isLabel(getFooterLeftContent(firstPage))) {
			JLabel lab = asLabel(getFooterLeftContent(firstPage));
			str = lab.getText();
			String orig = str;
			str = substituteVariables(str, page);
			lab.setText(str);
			Dimension dim = lab.getPreferredSize();
			lab.setSize(dim);
			footerHeight = Math.max(footerHeight, dim.height);
			int dy = height - dim.height - 1;
			g.translate(X, dy);
			lab.print(g);
			g.translate(-X, -dy);
			lab.setText(orig);
		}
		if(isTextComponent(getFooterLeftContent(firstPage))) {
			JTextComponent editable = asTextComponent(getFooterLeftContent(firstPage));
			String orig = editable.getText();
			str = substituteVariables(orig, page);
			editable.setText(str);
			Dimension dim = editable.getPreferredSize();
			editable.setSize(dim);
			footerHeight = Math.max(footerHeight, dim.height);
			int dy = height - dim.height - 1;
			g.translate(X, dy);
			editable.print(g);
			g.translate(-X, -dy);
			editable.setText(orig);
		}
		if (isText(getFooterCenterContent(firstPage))) {
			str = asText(getFooterCenterContent(firstPage));
			str = substituteVariables(str, page);
			if (str.length() > 0) {
				footerHeight = Math.max(footerHeight, hh);
				int w = fm.stringWidth(str);
				g.setFont(fnt);
				int X2 = (width - w) / 2;
				g.drawString(str, X2, Y);
			}
		}
		if(isLabel(getFooterCenterContent(firstPage))) {
			JLabel lab = asLabel(getFooterCenterContent(firstPage));
			str = lab.getText();
			String orig = str;
			str = substituteVariables(str, page);
			lab.setText(str);
			Dimension dim = lab.getPreferredSize();
			lab.setSize(dim);
			footerHeight = Math.max(footerHeight, dim.height);
			int dy = height - dim.height - 1;
			int X2 = (width - dim.width) / 2;
			g.translate(X2, dy);
			lab.print(g);
			g.translate(-X2, -dy);
			lab.setText(orig);
		}
		if(isTextComponent(getFooterCenterContent(firstPage))) {
			JTextComponent editable = asTextComponent(getFooterCenterContent(firstPage));
			String orig = editable.getText();
			str = substituteVariables(orig, page);
			editable.setText(str);
			Dimension dim = editable.getPreferredSize();
			editable.setSize(dim);
			footerHeight = Math.max(footerHeight, dim.height);
			int dy = height - dim.height - 1;
			int dx = (width - dim.width) / 2;
			g.translate(dx, dy);
			editable.print(g);
			g.translate(-dx, -dy);
			editable.setText(orig);
		}
		if (isText(getFooterRightContent(firstPage))) {
			str = asText(getFooterRightContent(firstPage));
			str = substituteVariables(str, page);
			if (str.length() > 0) {
				footerHeight = Math.max(footerHeight, hh);
				int w = fm.stringWidth(str);
				g.setFont(fnt);
				int X2 = width - w - X;
				g.drawString(str, X2, Y);
			}
		}
		if(isLabel(getFooterRightContent(firstPage))) {
			JLabel lab = asLabel(getFooterRightContent(firstPage));
			str = lab.getText();
			String orig = str;
			str = substituteVariables(str, page);
			lab.setText(str);
			Dimension dim = lab.getPreferredSize();
			lab.setSize(dim);
			footerHeight = Math.max(footerHeight, dim.height);
			int dy = height - dim.height - 1;
			int w2 = width - dim.width - X;
			g.translate(w2, dy);
			lab.print(g);
			g.translate(-w2, -dy);
			lab.setText(orig);
		}
		if(isTextComponent(getFooterRightContent(firstPage))) {
			JTextComponent editable = asTextComponent(getFooterRightContent(firstPage));
			String orig = editable.getText();
			str = substituteVariables(orig, page);
			editable.setText(str);
			Dimension dim = editable.getPreferredSize();
			editable.setSize(dim);
			footerHeight = Math.max(footerHeight, dim.height);
			int dy = height - dim.height - 1;
			int dx =  width - dim.width - X;
			g.translate(dx, dy);
			editable.print(g);
			g.translate(-dx, -dy);
			editable.setText(orig);
		}
		g.setColor(Color.black);
		// Here the single line of RULE_TOP is the top of the footer, at height - footerHeight,
		// which faces the body.
		if (footerHeight > 0) {
			int x1 = 0;
			int x2 = width;
			int y1 = height - footerHeight;
			int y2 = height;
			int style = resolveFooterRule(firstPage);
			if (style == RULE_TOP || style == RULE_BOX) 
				g.drawLine(x1, y1, x2, y1);
			if (style == RULE_BOX) {
				g.drawLine(x1, y2, x2, y2);
				g.drawLine(x1, y2, x1, y1);
				g.drawLine(x2, y2, x2, y1);
			}
		}
	}
	// Replaces the page code with the page number and each pair of date codes
	// with the date formatted by the pattern between them.
	private String substituteVariables(String str, int pgno) {
		// null is returned unchanged. Each match of the page code is replaced by pgno, three
		// characters starting at the match, until none is left; the length check keeps an empty
		// code from matching forever.
		if(str == null) return str;
		String s = str;
		String code = odecode(encodedStrings[12]);
		int i;
		while (code.length() > 0 && (i = s.indexOf(code, 0)) != -1) {
			String s1 = s.substring(0, i);
			String s2 = s.substring(i + 3, s.length());
			s = s1 + pgno + s2;
		}
		code = odecode(encodedStrings[13]);
		// The text between two date codes is a SimpleDateFormat pattern replaced by today's date
		// in that form; a pattern SimpleDateFormat rejects throws IllegalArgumentException, and an
		// unpaired code is left in the text and ends the loop.
		while (code.length() > 0) {
			if ((i = s.indexOf(code, 0)) == -1)
				break;
			int j = s.indexOf(code, i + 3);
			if (j == -1)
				break;
			String fmt = s.substring(i + 3, j);
			DateFormat fmt2 = new SimpleDateFormat(fmt);
			if(today == null)
				today = new java.util.Date();
			String dstr = fmt2.format(today);
			String s3 = "";
			if (i > 0)
				s3 = s.substring(0, i);
			String s4 = "";
			if (j + 3 < s.length())
				s4 = s.substring(j + 3, s.length());
			s = s3 + dstr + s4;
		}
		return s;
	}
	/**
	 * Measures the same slots as paintHeader without a Graphics, using probeLabel for font
	 * metrics; a String is tested before substitution, and a component is measured with its
	 * current text.
	 */
	private int getHeaderHeight(int firstPage) {
		int height = 0;
		Font fnt = resolveHeaderFont(firstPage);
		FontMetrics fm = probeLabel.getFontMetrics(fnt);
		int h1 = fm.getAscent() + fm.getDescent();
		if(isText(getHeaderLeftContent(firstPage))) {
			if(asText(getHeaderLeftContent(firstPage)).length() > 0) {
				height = Math.max(height, h1);
			}
		}
		if(isLabel(getHeaderLeftContent(firstPage))) {
			height = Math.max(height, asLabel(getHeaderLeftContent(firstPage)).getPreferredSize().height);
		}
		if(isTextComponent(getHeaderLeftContent(firstPage))) {
			height = Math.max(height, asTextComponent(getHeaderLeftContent(firstPage)).getPreferredSize().height);
		}
		if(isText(getHeaderCenterContent(firstPage))) {
			if(asText(getHeaderCenterContent(firstPage)).length() > 0) {
				height = Math.max(height, h1);
			}
		}
		if(isLabel(getHeaderCenterContent(firstPage))) {
			height = Math.max(height, asLabel(getHeaderCenterContent(firstPage)).getPreferredSize().height);
		}
		if(isTextComponent(getHeaderCenterContent(firstPage))) {
			height = Math.max(height, asTextComponent(getHeaderCenterContent(firstPage)).getPreferredSize().height);
		}
		if(isText(getHeaderRightContent(firstPage))) {
			if(asText(getHeaderRightContent(firstPage)).length() > 0) {
				height = Math.max(height, h1);
			}
		}
		if(isLabel(getHeaderRightContent(firstPage))) {
			height = Math.max(height, asLabel(getHeaderRightContent(firstPage)).getPreferredSize().height);
		}
		if(isTextComponent(getHeaderRightContent(firstPage))) {
			height = Math.max(height, asTextComponent(getHeaderRightContent(firstPage)).getPreferredSize().height);
		}
		return height;
	}
	/**
	 * The footer counterpart of getHeaderHeight, used by getFooterTop to place the bottom of the
	 * body.
	 */
	private int getFooterHeight(int firstPage) {
		int height = 0;
		Font fnt = resolveFooterFont(firstPage);
		FontMetrics fm = probeLabel.getFontMetrics(fnt);
		int h1 = fm.getAscent() + fm.getDescent();
		if(isText(getFooterLeftContent(firstPage))) {
			if(asText(getFooterLeftContent(firstPage)).length() > 0) {
				height = Math.max(height, h1);
			}
		}
		if(isLabel(getFooterLeftContent(firstPage))) {
			height = Math.max(height, asLabel(getFooterLeftContent(firstPage)).getPreferredSize().height);
		}
		if(isTextComponent(getFooterLeftContent(firstPage))) {
			height = Math.max(height, asTextComponent(getFooterLeftContent(firstPage)).getPreferredSize().height);
		}
		if(isText(getFooterCenterContent(firstPage))) {
			if(asText(getFooterCenterContent(firstPage)).length() > 0) {
				height = Math.max(height, h1);
			}
		}
		if(isLabel(getFooterCenterContent(firstPage))) {
			height = Math.max(height, asLabel(getFooterCenterContent(firstPage)).getPreferredSize().height);
		}
		if(isTextComponent(getFooterCenterContent(firstPage))) {
			height = Math.max(height, asTextComponent(getFooterCenterContent(firstPage)).getPreferredSize().height);
		}
		if(isText(getFooterRightContent(firstPage))) {
			if(asText(getFooterRightContent(firstPage)).length() > 0) {
				height = Math.max(height, h1);
			}
		}
		if(isLabel(getFooterRightContent(firstPage))) {
			height = Math.max(height, asLabel(getFooterRightContent(firstPage)).getPreferredSize().height);
		}
		if(isTextComponent(getFooterRightContent(firstPage))) {
			height = Math.max(height, asTextComponent(getFooterRightContent(firstPage)).getPreferredSize().height);
		}
		return height;
	}
	/**
	 * Clears the cached date, so the next substitution uses the current time.
	 */
	public static void resetDate() {
		today = null;
	}
	/**
	 * The resolve methods return this layout's value when non-negative and otherwise the defaults
	 * value, which the static initializer makes non-negative; on defaults itself they read their
	 * own fields.
	 */
	private double resolveLeftMargin() {
		return marginLeft >= 0 ? marginLeft : defaults.marginLeft;
	}
	private double resolveRightMargin() {
		return marginRight >= 0 ? marginRight : defaults.marginRight;
	}
	private double resolveTopMargin() {
		return marginTop >= 0 ? marginTop : defaults.marginTop;
	}
	private double resolveBottomMargin() {
		return marginBottom >= 0 ? marginBottom : defaults.marginBottom;
	}
	private double resolveHeaderGap() {
		return headerGap >= 0 ? headerGap : defaults.headerGap;
	}
	private double resolveFooterGap() {
		return footerGap >= 0 ? footerGap : defaults.footerGap;
	}
	private int resolveOrientation() {
		return orientation >= 0 ? orientation : defaults.orientation;
	}
	private double resolveScale() {
		return scale >= 0 ? scale : defaults.scale;
	}
	
	/**
	 * Slot getters fall back per index: a null entry takes the defaults entry at the same
	 * firstPage index.
	 */
	private Object getHeaderLeftContent(int firstPage) {
		return headerLeft[firstPage] != null ? headerLeft[firstPage] : defaults.headerLeft[firstPage];
	}
	private Object getHeaderCenterContent(int firstPage) {
		return headerCenter[firstPage] != null ? headerCenter[firstPage] : defaults.headerCenter[firstPage];
	}
	private Object getHeaderRightContent(int firstPage) {
		return headerRight[firstPage] != null ? headerRight[firstPage] : defaults.headerRight[firstPage];
	}
	
	private Font resolveHeaderFont(int firstPage) {
	    return headerFont[firstPage] != null ? headerFont[firstPage] : defaults.headerFont[firstPage];
	}
	private int resolveHeaderRule(int firstPage) {
		return headerRule[firstPage] >= 0 ? headerRule[firstPage] : defaults.headerRule[firstPage];
	}
	private Object getFooterLeftContent(int firstPage) {
		return footerLeft[firstPage] != null ? footerLeft[firstPage] : defaults.footerLeft[firstPage];
	}
	private Object getFooterCenterContent(int firstPage) {
		return footerCenter[firstPage] != null ? footerCenter[firstPage] : defaults.footerCenter[firstPage];
	}
	private Object getFooterRightContent(int firstPage) {
		return footerRight[firstPage] != null ? footerRight[firstPage] : defaults.footerRight[firstPage];
	}
	private int resolveFooterRule(int firstPage) {
		return footerRule[firstPage] >= 0 ? footerRule[firstPage] : defaults.footerRule[firstPage];
	}
	private Font resolveFooterFont(int firstPage) {
		return footerFont[firstPage] != null ? footerFont[firstPage] : defaults.footerFont[firstPage];
	}
	/**
	 * Inset on the left of the page as seen: minLeftInset in portrait, minBottomInset in
	 * landscape, minTopInset for any other orientation.
	 */
	private double getTopInset(int ort) {
		return (ort == HeaderFooterLayout.PORTRAIT)
			? HeaderFooterLayout.minLeftInset
			: ((ort == HeaderFooterLayout.LANDSCAPE)
			? HeaderFooterLayout.minBottomInset : HeaderFooterLayout.minTopInset);
	}
	/**
	 * Inset on the right of the page as seen: minRightInset in portrait, minTopInset in landscape,
	 * minBottomInset otherwise.
	 */
	private double getBottomInset(int ort) {
		return (ort == HeaderFooterLayout.PORTRAIT)
			? HeaderFooterLayout.minRightInset
			: ((ort == HeaderFooterLayout.LANDSCAPE)
			? HeaderFooterLayout.minTopInset : HeaderFooterLayout.minBottomInset);
	}
	/**
	 * Inset on the top of the page as seen: minTopInset in portrait, minLeftInset in landscape,
	 * minRightInset otherwise.
	 */
	private double getLeftInset(int ort) {
		return (ort == HeaderFooterLayout.PORTRAIT)
			? HeaderFooterLayout.minTopInset
			: ((ort == HeaderFooterLayout.LANDSCAPE)
			? HeaderFooterLayout.minLeftInset : HeaderFooterLayout.minRightInset);
	}
	/**
	 * Inset on the bottom of the page as seen: minBottomInset in portrait, minRightInset in
	 * landscape, minLeftInset otherwise.
	 */
	private double getRightInset(int ort) {
		return (ort == HeaderFooterLayout.PORTRAIT)
			? HeaderFooterLayout.minBottomInset
			: ((ort == HeaderFooterLayout.LANDSCAPE)
			? HeaderFooterLayout.minRightInset : HeaderFooterLayout.minLeftInset);
	}
	/**
	 * Any orientation other than PORTRAIT swaps the paper sides, so 612 by 792 paper reads as 792
	 * wide.
	 */
	private double getPaperWidthFor(int ort) {
		return (ort == HeaderFooterLayout.PORTRAIT)
			? HeaderFooterLayout.paperWidth
			: HeaderFooterLayout.paperHeight;
	}
	private double getPaperHeightFor(int ort) {
		return (ort == HeaderFooterLayout.PORTRAIT)
			? HeaderFooterLayout.paperHeight
			: HeaderFooterLayout.paperWidth;
	}
	//---------------------------------------------------------------------
	public void setHeadersEnabled(boolean headersEnabled) {
		HeaderFooterLayout.headersEnabled = headersEnabled;
		firePropertyChanged(odecode(encodedStrings[1]));
	}
	public synchronized boolean isHeadersEnabled() {
		return HeaderFooterLayout.headersEnabled;
	}
	/**
	 * Inset setters take inches, store points in the shared statics and change the layout of every
	 * instance; the getters convert back, so the built-in bottom inset reads as 0.21.
	 */
	public void setMinBottomInset(double value) {
		HeaderFooterLayout.minBottomInset = POINTS_PER_INCH * value;
		firePropertyChanged(odecode(encodedStrings[27]));
	}
	public synchronized double getMinBottomInset() {
		return HeaderFooterLayout.minBottomInset / POINTS_PER_INCH;
	}
	public void setMinRightInset(double value) {
		HeaderFooterLayout.minRightInset = POINTS_PER_INCH * value;
		firePropertyChanged(odecode(encodedStrings[18]));
	}
	public synchronized double getMinRightInset() {
		return HeaderFooterLayout.minRightInset / POINTS_PER_INCH;
	}
	public void setMinTopInset(double value) {
		HeaderFooterLayout.minTopInset = POINTS_PER_INCH * value;
		firePropertyChanged(odecode(encodedStrings[5]));
	}
	public synchronized double getMinTopInset() {
		return HeaderFooterLayout.minTopInset / POINTS_PER_INCH;
	}
	public void setMinLeftInset(double value) {
		HeaderFooterLayout.minLeftInset = POINTS_PER_INCH * value;
		firePropertyChanged(odecode(encodedStrings[3]));
	}
	public synchronized double getMinLeftInset() {
		return HeaderFooterLayout.minLeftInset / POINTS_PER_INCH;
	}
	//---------------------------------------------------------------------
	public void setHeaderFont(Font data) {
		setHeaderFontAt(1, data);
		setHeaderFontAt(0, data);
	}
	public synchronized Font getHeaderFont() {
		return getHeaderFontAt(1);
	}
	public void setHeaderFontAt(int firstPage, Font data) {
		headerFont[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[6]));
	}
	public synchronized Font getHeaderFontAt(int firstPage) {
		return headerFont[firstPage];
	}
	public void setFooterFont(Font data) {
		setFooterFontAt(1, data);
		setFooterFontAt(0, data);
	}
	public synchronized Font getFooterFont() {
		return getFooterFontAt(1);
	}
	public void setFooterFontAt(int firstPage, Font data) {
		footerFont[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[11]));
	}
	public synchronized Font getFooterFontAt(int firstPage) {
		return footerFont[firstPage];
	}
	public void setFooterLeft(Object data) {
		setFooterLeftAt(1, data);
		setFooterLeftAt(0, data);
	}
	public synchronized Object getFooterLeft() {
		return getFooterLeftAt(1);
	}
	public void setFooterLeftAt(int firstPage, Object data) {
		footerLeft[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[19]));
	}
	public synchronized Object getFooterLeftAt(int firstPage) {
		return footerLeft[firstPage];
	}
	public void setFooterCenter(Object data) {
		setFooterCenterAt(1, data);
		setFooterCenterAt(0, data);
	}
	public synchronized Object getFooterCenter() {
		return getFooterCenterAt(1);
	}
	public void setFooterCenterAt(int firstPage, Object data) {
		footerCenter[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[2]));
	}
	public synchronized Object getFooterCenterAt(int firstPage) {
		return footerCenter[firstPage];
	}
	public void setFooterRight(Object data) {
		setFooterRightAt(1, data);
		setFooterRightAt(0, data);
	}
	public synchronized Object getFooterRight() {
		return getFooterRightAt(1);
	}
	public void setFooterRightAt(int firstPage, Object data) {
		footerRight[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[16]));
	}
	public synchronized Object getFooterRightAt(int firstPage) {
		return footerRight[firstPage];
	}
	public void setHeaderLeft(Object data) {
		setHeaderLeftAt(1, data);
		setHeaderLeftAt(0, data);
	}
	public synchronized Object getHeaderLeft() {
		return getHeaderLeftAt(1);
	}
	public void setHeaderLeftAt(int firstPage, Object data) {
		headerLeft[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[0]));
	}
	public synchronized Object getHeaderLeftAt(int firstPage) {
		return headerLeft[firstPage];
	}
	public void setHeaderCenter(Object data) {
		setHeaderCenterAt(1, data);
		setHeaderCenterAt(0, data);
	}
	public synchronized Object getHeaderCenter() {
		return getHeaderCenterAt(1);
	}
	public void setHeaderCenterAt(int firstPage, Object data) {
		headerCenter[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[22]));
	}
	public synchronized Object getHeaderCenterAt(int firstPage) {
		return headerCenter[firstPage];
	}
	public void setHeaderRight(Object data) {
		setHeaderRightAt(1, data);
		setHeaderRightAt(0, data);
	}
	public synchronized Object getHeaderRight() {
		return getHeaderRightAt(1);
	}
	public void setHeaderRightAt(int firstPage, Object data) {
		headerRight[firstPage] = data;
		firePropertyChanged(odecode(encodedStrings[20]));
	}
	public synchronized Object getHeaderRightAt(int firstPage) {
		return headerRight[firstPage];
	}
	/**
	 * Like the font setters, this writes both indices and fires twice.
	 */
	public void setHeaderRule(int data) {
		setHeaderRuleAt(1, data);
		setHeaderRuleAt(0, data);
	}
	public synchronized int getHeaderRule() {
		return getHeaderRuleAt(1);
	}
	public void setHeaderRuleAt(int firstPage, int data) {
		// UNSET is stored as RULE_BOX, so passing UNSET does not restore the fallback; other
		// negative values still fall back to defaults.
		headerRule[firstPage] = (data == UNSET) ? RULE_BOX : data;
		firePropertyChanged(odecode(encodedStrings[4]));
	}
	public synchronized int getHeaderRuleAt(int firstPage) {
		return headerRule[firstPage];
	}
	public void setFooterRule(int data) {
		setFooterRuleAt(1, data);
		setFooterRuleAt(0, data);
	}
	public synchronized int getFooterRule() {
		return getFooterRuleAt(1);
	}
	public void setFooterRuleAt(int firstPage, int data) {
		footerRule[firstPage] = (data == UNSET) ? RULE_BOX : data;
		firePropertyChanged(odecode(encodedStrings[9]));
	}
	public synchronized int getFooterRuleAt(int firstPage) {
		return footerRule[firstPage];
	}
	/**
	 * Inches become points, so 0.5 stores 36; a negative argument stays negative and falls back to
	 * defaults, and an unset margin reads back as -1/72.
	 */
	public void setMarginLeft(double data) {
		marginLeft = data * POINTS_PER_INCH;
		firePropertyChanged(odecode(encodedStrings[21]));
	}
	public synchronized double getMarginLeft() {
		return marginLeft / POINTS_PER_INCH;
	}
	public void setMarginRight(double data) {
		marginRight = data * POINTS_PER_INCH;
		firePropertyChanged(odecode(encodedStrings[15]));
	}
	public synchronized double getMarginRight() {
		return marginRight / POINTS_PER_INCH;
	}
	public void setMarginTop(double data) {
		marginTop = data * POINTS_PER_INCH;
		firePropertyChanged(odecode(encodedStrings[14]));
	}
	public synchronized double getMarginTop() {
		return marginTop / POINTS_PER_INCH;
	}
	public void setMarginBottom(double data) {
		marginBottom = data * POINTS_PER_INCH;
		firePropertyChanged(odecode(encodedStrings[8]));
	}
	public synchronized double getMarginBottom() {
		return marginBottom / POINTS_PER_INCH;
	}
	public void setHeaderGap(double data) {
		headerGap = data * POINTS_PER_INCH;
		firePropertyChanged(odecode(encodedStrings[10]));
	}
	public synchronized double getHeaderGap() {
		return headerGap / POINTS_PER_INCH;
	}
	public void setFooterGap(double data) {
		footerGap = data * POINTS_PER_INCH;
		firePropertyChanged(odecode(encodedStrings[23]));
	}
	public synchronized double getFooterGap() {
		return footerGap / POINTS_PER_INCH;
	}
	/**
	 * Stored as given; a negative scale falls back to the default of 1.0.
	 */
	public void setScale(double data) {
		scale = data;
		firePropertyChanged(odecode(encodedStrings[7]));
	}
	public synchronized double getScale() {
		return scale;
	}
	/**
	 * Any value is stored; negative falls back to defaults, and values other than PORTRAIT and
	 * LANDSCAPE take the reverse-landscape branches of the inset and paper mappings.
	 */
	public void setOrientation(int data) {
		orientation = data;
		firePropertyChanged(odecode(encodedStrings[17]));
	}
	public synchronized int getOrientation() {
		return orientation;
	}
	/**
	 * Events carry this layout as their source.
	 */
	private PropertyChangeSupport changeSupport = new PropertyChangeSupport(this);
	
	public void addChangeListener(PropertyChangeListener lis) {
		changeSupport.addPropertyChangeListener(lis);
	}
	
	public void removeChangeListener(PropertyChangeListener lis) {
		changeSupport.removePropertyChangeListener(lis);
	}
	
	private void firePropertyChanged(String property) {
		// With null as both old and new value PropertyChangeSupport always delivers the event,
		// since it suppresses only equal non-null pairs.
		changeSupport.firePropertyChange(property, null, null);
	}
	/**
	 * XORs each character with a key that cycles over five values by position; applying it twice
	 * returns the input.
	 */
	private static String odecode(String enc) {
		char[] cip = enc.toCharArray();
		int len = cip.length;
		for(int i = 0; i < len;i++) {
			int o = 0x10;
			switch(i % 5) {
				case 0: o = 0x41; break;
				case 1: o = 0x77; break;
				case 2: o = 0x8; break;
				case 3: o = 0x72; break;
				case 4: o = 0x10; break;
			}
			cip[i] ^= o;
		}
		return new String(cip);
	}
	/**
	 * A one-character string is XORed with 0x55; any other length is returned as its characters
	 * unchanged.
	 */
	private static char[] enc(String str) {
		char[] ca = str.toCharArray();
		if(ca.length == 1) ca[0] ^= 0x55;
		return ca;
	}
	/**
	 * XORs from the last character back to the first with a five-value cycle, then interns the
	 * result so equal strings share one instance.
	 */
	private static String unc(char[] ca) {
		int kk = ca.length;
		if(kk > 0) {
			int p = kk - 1;
			while(p >= 0) {
				int o = 0x55;
				switch(p % 5) {
					case 0: o = 'J'; break;
					case 1: o = '('; break;
					case 2: o = 0x17; break;
					case 3: o = 0x69; break;
					case 4: o = 0x55; break;
				}
				ca[p] ^= o;
				p--;
			}
		}
		return new String(ca).intern();
	}

	// Still encoded once; odecode is applied on use.
	private static String encodedStrings[] = {
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc("")),
		unc(enc(""))
	};
	/**
	 * Set by the static initializer from system properties; when true, configureFromJob keeps the
	 * built-in insets and skips validatePage.
	 */
	public static boolean skipValidation;
	static {
		// Gives every defaults field a value, so the resolve methods of other layouts end with a
		// non-negative number or a non-null object; the 9-point gaps are 0.125 inch.
		defaults.marginLeft = defaults.marginRight = defaults.marginTop = defaults.marginBottom = 0.0;
		defaults.headerGap = defaults.footerGap = 9.0;
		defaults.scale = 1.0;
		defaults.orientation = PageFormat.PORTRAIT;
		defaults.headerLeft[0] = defaults.headerLeft[1] = odecode(unc(enc("")));
		defaults.headerCenter[0] = defaults.headerCenter[1] = odecode(unc(enc("")));
		defaults.headerRight[0] = defaults.headerRight[1] = odecode(unc(enc("")));
		defaults.footerLeft[0] = defaults.footerLeft[1] = odecode(unc(enc("")));
		// Text before the page code in the default footer center, from the resource bundle if present.
		String pagePrefix;
		try {
			Locale locale = Locale.getDefault();
			ResourceBundle bundle = ResourceBundle.getBundle(odecode(unc(enc(""))), locale);
			String value = bundle.getString(odecode(unc(enc(""))));
			// The first and last characters of the bundle value are dropped; a missing bundle or
			// key, or a value shorter than two characters, throws and takes the fallback below.
			pagePrefix = value.substring(1, value.length() - 1);
		} catch (Exception e) {
			pagePrefix = odecode(unc(enc("")));
		}
		// Both indices share one String, so the default footer center shows the prefix followed by
		// the substituted page number.
		defaults.footerCenter[0] = defaults.footerCenter[1] = pagePrefix + odecode(encodedStrings[12]);
		defaults.footerRight[0] = defaults.footerRight[1] = odecode(unc(enc("")));
		defaults.headerRule[0] = defaults.headerRule[1] = RULE_BOX;
		defaults.footerRule[0] = defaults.footerRule[1] = RULE_BOX;
		// Both fonts are 10-point plain in the same family, for both indices.
		defaults.headerFont[0] = defaults.headerFont[1] = new Font(odecode(encodedStrings[28]), Font.PLAIN, 10);
		defaults.footerFont[0] = defaults.footerFont[1] = new Font(odecode(encodedStrings[28]), Font.PLAIN, 10);
		String property = System.getProperties().getProperty(odecode(unc(enc(""))));
		String otherProperty = System.getProperties().getProperty(odecode(unc(enc(""))));
		boolean otherMatches = otherProperty != null && (otherProperty.startsWith(odecode(unc(enc(""))))
			|| otherProperty.equals(odecode(unc(enc("")))));
		// Headers are enabled only when the first property starts with its given prefix and the
		// second starts with or equals its given values; a missing property leaves them off.
		if(property != null && property.startsWith(odecode(unc(enc("")))) && otherMatches)
			headersEnabled = true;
		else headersEnabled = false;
		String firstProbe = System.getProperties().getProperty(odecode(unc(enc(""))));
		String secondProbe = System.getProperties().getProperty(odecode(unc(enc(""))));
		// Either probed property starting with its given prefix is enough to set skipValidation.
		skipValidation = (firstProbe != null && firstProbe.startsWith(odecode(unc(enc("")))))
			|| (secondProbe != null && secondProbe.startsWith(odecode(unc(enc("")))));
	}
}
