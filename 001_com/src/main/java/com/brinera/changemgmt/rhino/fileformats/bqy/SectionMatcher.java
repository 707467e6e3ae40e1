/*
 * Finds sections in a BQY document tree that match a compact path pattern and reports each hit to
 * a callback. The constructor parses the pattern text into an array of node patterns and picks the
 * starting section: the DOM root for text beginning with '/', otherwise the section passed in.
 * match() hands the whole array to its first element, which is told which index comes next. In
 * SectionPattern, for instance, each accepted child either goes to the Handler, when no steps
 * remain, or becomes the context for the next step. asXPath() renders the same array as an XPath
 * string, and main() is a console that runs a pattern both ways and compares counts and times.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.transformer.TransformerConstants;

import java.io.InputStreamReader;
import java.io.LineNumberReader;
import java.util.Vector;

public class SectionMatcher
{
    private static final Log log = Log.getLog(SectionMatcher.class);
    /**
     * Trace output of parsing and matching goes to this logger; parse failures go to log above.
     */
    private static final Log smLogger = TransformerConstants.smLogger;

    public static final boolean DEBUG = false;

    private BrioSection root; // Root section, for non-absolute XPaths
    /**
     * Parsed pattern steps. match() starts with element 0 and tells it that index 1 is the next
     * step to apply. This is null if the pattern text failed to parse.
     */
    private NodePattern[] pattern;
    /**
     * Set only by the two-argument constructor, which makes it the handler that collects results
     * for getMatches().
     */
    private Aggregator aggregator = null;

    /**
     * Interactive console: loads the BQY named by the first argument, then reads commands from
     * standard input and writes to standard error until 'q' or 'quit'. With an argument the loop
     * ends only by returning, so the usage line is printed only when no argument is given.
     */
    public static void main(String[] tArgs)
    {
        if (tArgs.length != 0) {
            BrioSection tRoot;
            BrioDOM tDOM = new BrioDOM(tArgs[0]);
            System.err.println();
            System.err.println("Document loaded");
            tRoot = tDOM.getRoot();
            // tCtx is the context section that searches, 'root', 'children' and 'properties' work
            // from; the 'use' commands move it.
            BrioSection tCtx = tRoot;

            InputStreamReader tIsr = new InputStreamReader(System.in);
            LineNumberReader tLnr = new LineNumberReader(tIsr);
            String tLine;
            // Both stay null until the first search, which the 'matches', 'xpaths' and 'use <n>'
            // commands check for.
            EchoHandler tHandler = null;
            BrioSection[] tXPathSections = null;

            while (true) {
                try {
                    System.err.println();
                    System.err.print("-> ");
                    tLine = tLnr.readLine().trim();
                    if (tLine.length() == 0) {
                        ; // Empty line; prompt again
                    } else if (tLine.equals("h") || tLine.equals("help")) {
                        System.err.println("h or help      Print this information");
                        System.err.println("save < file>    Write the BQY to a file");
                        System.err.println("q or quit      Exit the program");
                        System.err.println();
                        System.err.println("matches        Number of match() results");
                        System.err.println("xpaths         Number of XPath results");
                        System.err.println();
                        System.err.println("use <n>        Use result <n> as root");
                        System.err.println("use dom        Use original DOM as root");
                        System.err.println("use parent     Use parent node as root");
                        System.err.println();
                        System.err.println("root           Display current root node");
                        System.err.println("children       Display children of root");
                        System.err.println();
                        System.err.println("properties [n] Display properties of root");
                        System.err.println("               or nth match, of given.");
                        System.err.println();
                        System.err.println("Anything else is assumed to be a search");
                        System.err.println("pattern.");
                        System.err.println();
                    } else if (tLine.equals("q") || tLine.equals("quit")) {
                        return;
                    } else if (tLine.equals("matches")) {
                        if (tHandler == null) {
                            System.err.println("You haven't done a search, yet!");
                        } else {
                            tHandler.display();
                        }
                    } else if (tLine.startsWith("save ")) {
                        String tFilename = tLine.substring(5).trim();
                        System.err.println("Writing XML to " + tFilename + " ...");
                        tDOM.write(tFilename, "UTF-8");
                        System.err.println("XML written.");
                    } else if (tLine.equals("root")) {
                        System.err.println(tCtx.getPathWithContext());
                    } else if (tLine.equals("xpaths")) {
                        if (tXPathSections == null) {
                            System.err.println("You haven't done a search, yet!");
                        } else {
                            System.err.println();
                            for (int i = 0; i < tXPathSections.length; ++i) {
                                System.err.print("  ");
                                // Right-aligns result numbers to four columns: 7 gets three spaces
                                // of padding, 42 two, 123 one, and 1000 or more none.
                                if (i+1 < 1000) {
                                    System.err.print(" ");
                                    if (i+1 < 100) {
                                        System.err.print(" ");
                                        if (i+1 < 10) {
                                            System.err.print(" ");
                                        }
                                    }
                                }
                                String tPathName = tXPathSections[i].getPathWithContext();
                                System.err.println("" + (i+1) + " " + tPathName);
                            }
                            System.err.println();
                        }
                    } else if (tLine.startsWith("use dom")) {
                        // 'use dom' and 'use parent' are tested before the general 'use ' branch,
                        // which would otherwise try to parse 'dom' or 'parent' as a number and
                        // throw.
                        tCtx = tRoot;
                        System.err.println("Root is now the top of the DOM tree");
                    } else if (tLine.startsWith("use parent")) {
                        // Moves the context one DOM level up by wrapping the parent node as a
                        // section.
                        tCtx = BrioSection.sectionForNode(tCtx.getNode().getParentNode());
                        System.err.println("Root is now " + tCtx.getPathWithContext());
                    } else if (tLine.startsWith("use ")) {
                        if (tHandler == null) {
                            System.err.println("You haven't done a search, yet!");
                        } else {
                            // A non-numeric argument makes parseInt throw, which the catch below
                            // reports; only the upper bound is checked against the result count.
                            int tIndex = Integer.parseInt(tLine.substring(4).trim());
                            if (tIndex <= tHandler.size()) {
                                tCtx = tHandler.getResult(tIndex);
                                System.err.println();
                                System.err.println("Root is now " + tCtx.getPathWithContext());
                                System.err.println();
                            } else {
                                System.err.println(
                                    "The result set contains " + tHandler.size() + " items"
                                );
                            }
                        }
                    } else if (tLine.startsWith("children")) {
                        BrioSection[] tChildren = tCtx.getChildSections();
                        if (tChildren.length == 0) {
                            System.err.println("The root has no children");
                        } else {
                            // Each child's path is printed relative to the root by cutting off the
                            // root's path length plus one character. This relies on each child's
                            // path starting with the root's path followed by one separator
                            // character.
                            int tStart = tCtx.getPathWithContext().length();
                            System.err.println();
                            for (int i = 0; i < tChildren.length; ++i) {
                                String tPath = tChildren[i].getPathWithContext();
                                tPath = tPath.substring(tStart + 1);
                                System.err.println("  " + tPath);
                            }
                        }
                    } else if (tLine.startsWith("properties")) {
                        BrioPropertyList tProperties;
                        if (tLine.equals("properties")) {
                            tProperties = tCtx.getProperties();
                        } else {
                            // 'properties' is ten characters long, so the rest of the line is the
                            // result number to look up.
                            String tIdxStr = tLine.substring(10).trim();
                            int tIdxInt = Integer.parseInt(tIdxStr);
                            BrioSection tMatch = tHandler.getResult(tIdxInt);
                            tProperties = tMatch.getProperties();
                        }
                        if (tProperties.size() == 0) {
                            System.err.println("Root has no properties");
                        } else {
                            // The first pass finds the longest property name so that the second
                            // pass can pad every name to that width and line up the '=' signs.
                            int tMaxLen = 0;
                            for (int i = 0; i < tProperties.size(); ++i) {
                                int tLen = tProperties.item(i).getName().length();
                                if (tLen > tMaxLen) {
                                    tMaxLen = tLen;
                                }
                            }
                            for (int i = 0; i < tProperties.size(); ++i) {
                                BrioProperty tProperty = tProperties.item(i);
                                String tName = tProperty.getName();
                                int tLen = tName.length();
                                System.err.print("  " + tName);
                                for (int j = 0; j < tMaxLen-tLen; ++j) {
                                    System.err.print(" ");
                                }
                                System.err.print(" = ");
                                int tSize = tProperty.getValueSize();
                                // Single-valued properties print bare; any other count prints as a
                                // bracketed, comma-separated list.
                                if (tSize == 1) {
                                    System.err.println(tProperty.getValue());
                                } else {
                                    System.err.print("[");
                                    for (int j = 0; j < tSize; ++j) {
                                        if (j > 0) {
                                            System.err.print(", ");
                                        }
                                        System.err.print(tProperty.getValue(j));
                                    }
                                    System.err.println("]");
                                }
                            }
                        }
                    } else {
                        // Any other input is a search. A fresh handler collects this search's
                        // results, replacing those of the previous search.
                        tHandler = new EchoHandler();
                        SectionMatcher tMatcher = new SectionMatcher(tLine, tCtx, tHandler);
                        String tXPath = tMatcher.asXPath();
                        System.err.println("Equivalent XPath is " + tXPath);

                        System.err.println();
                        long tStart = System.currentTimeMillis();
                        tMatcher.match();
                        long tMatchTime = System.currentTimeMillis() - tStart;
                        System.err.println("SectionMatcher results: " + tHandler.size());

                        tStart = System.currentTimeMillis();
                        // The equivalent XPath is run from the same context so the two result
                        // counts can be compared.
                        tXPathSections = tCtx.getSectionsByXPath(tXPath);
                        long tXPathTime = System.currentTimeMillis() - tStart;
                        System.err.println("XPath results:          " + tXPathSections.length);

                        System.err.println();
                        // Positive when the XPath query took longer than match(), negative when it
                        // was faster.
                        long tGap = tXPathTime - tMatchTime;

                        System.err.println(
                            "SectionMatcher.match() ... " + msToString(tMatchTime)
                        );
                        System.err.println(
                            "getSectionsByXPath()   ... " + msToString(tXPathTime)
                        );
                        System.err.println(
                            "Time differential      ... " + msToString(tGap)
                        );
                    }
                } catch(java.lang.Exception tValue) {
                    // Reports the exception and returns to the prompt, so one bad command, such as
                    // a bad index or a failed save, does not end the session.
                    System.err.println("That caused an exception ...");
                    System.err.println(tValue);
                }
            }
        }
        System.err.println("Usage: java SectionMatcher <BQY>");
    }

    /**
     * Formats a millisecond duration as minutes, seconds and milliseconds, dropping zero parts,
     * with a leading space or '-' as the sign. Example: 61500 gives a whole-second part of 61000,
     * which is 1 minute and 1 second with 500 ms left over, so the result is ' 1m 1s 500ms'. 2000
     * gives ' 2s ' and 0 gives ' 0ms'.
     */
    public static String msToString(long tValue)
    {
        // Useful for displaying time in the format a human would use to
        // describe it (formatting helper)

        StringBuffer tResult = new StringBuffer();
        String tSign = " ";
        if (tValue < 0) {
            tSign = "-";
            tValue = -tValue;
        }
        tResult.append(tSign);
        // Rounds down to whole seconds while staying in milliseconds, so tValue - tMilliSecs is
        // the leftover 0 to 999 ms.
        long tMilliSecs = tValue / 1000;
        tMilliSecs *= 1000;
        long tSeconds = tMilliSecs / 1000;
        long tMinutes = tSeconds / 60;
        tSeconds -= tMinutes*60;
        if (tMinutes > 0) {
            tResult.append("").append(tMinutes).append("m ");
        }
        if (tSeconds > 0) {
            tResult.append("").append(tSeconds).append("s ");
        }
        // The millisecond part appears when it is non-zero, or when nothing else was printed, so
        // the result is never just the sign.
        if (tValue > tMilliSecs || tMinutes == 0 && tSeconds == 0) {
            tResult.append("").append(tValue - tMilliSecs).append("ms");
        }
        return tResult.toString();
    }

    /**
     * Puts a backslash before each single quote, double quote, backslash, ']' and '|', so that a
     * name can sit inside a quoted predicate; for example, a|b becomes a\|b.
     */
    public static String escapeSectionName(String tValue)
    {
        // Escape the special characters
        StringBuffer tResult = new StringBuffer();
        for (int i = 0; i < tValue.length(); ++i) {
            char tChar = tValue.charAt(i);
            if (tChar == '\'' || tChar == '\\'
                || tChar == '"' || tChar == ']'
                || tChar == '|'
                )
            {
                tResult.append('\\');
            }
            tResult.append(tChar);
        }
        return tResult.toString();
    }

    /**
     * Reverses escapeSectionName: each backslash is dropped and the character after it is kept
     * literally, so a\|b gives a|b and a\\b gives a\b.
     */
    public static String unescapeSectionName(String tValue)
    {
        // Unescape the special characters
        StringBuffer tResult = new StringBuffer();
        for (int i = 0; i < tValue.length(); ++i) {
            char tChar = tValue.charAt(i);
            if (tChar == '\\') {
                // A trailing backslash is dropped
                if (i < tValue.length()-1) {
                    tResult.append(tValue.charAt(++i));
                }
            } else {
                tResult.append(tChar);
            }
        }
        return tResult.toString();
    }

    /**
     * Matches go to the given handler as they are found. No aggregator is made, so results are
     * only available through that handler.
     */
    public SectionMatcher(String tPatternText, BrioSection tRoot, Handler tHandler)
    {
        initialise(tPatternText, tRoot, tHandler);
    }

    /**
     * Collects matches in an internal Aggregator so they can be read back with getMatches() after
     * match().
     */
    public SectionMatcher(String tPatternText, BrioSection tRoot)
    {
        aggregator = new Aggregator();
        initialise(tPatternText, tRoot, aggregator);
    }

    private void initialise(String tPatternText, BrioSection tRoot, Handler tHandler)
    {
        // '//' is kept in the text so that parsing turns it into a leading descendant step from
        // the DOM root. A single '/' is stripped, so the first step starts from the DOM root.
        if (tPatternText.startsWith("//")) {
            root = BrioSection.sectionForNode(tRoot.getRootOfDOM());
            pattern = textToPattern(tPatternText, tHandler);
        } else if (tPatternText.startsWith("/")) {
            root = BrioSection.sectionForNode(tRoot.getRootOfDOM());
            pattern = textToPattern(tPatternText.substring(1), tHandler);
        } else {
            // This may or may not be the DOM Root.
            root = tRoot;
            pattern = textToPattern(tPatternText, tHandler);
        }
    }

    /**
     * Only meaningful for an instance made with the two-argument constructor; returns what the
     * aggregator gathered during match().
     */
    public BrioSection[] getMatches()
    {
        return aggregator.getMatches();
    }

    /**
     * Starts the chain: step 0 examines the root and is told that step 1 comes next. Results reach
     * the handler as they are found, so nothing is returned.
     */
    public void match()
    {
        smLogger.debug("pattern[0] = " + pattern[0]);
        pattern[0].match(pattern, 1, root);
    }

    /**
     * Scans the text once, left to right, with tOffset as the position and tChar usually the
     * character at it. '//' becomes a DescendantPattern, '*' a ChildPattern and '.' a
     * CurrentPattern; any other run of characters up to '/', '[' or a space becomes a
     * SectionPattern with its bracketed property tests. Returns null for null or empty text or for
     * a malformed predicate. Example: Sections/Query[Name='Q1'] gives SectionPattern Sections with
     * no tests, then, after the '/' is skipped, SectionPattern Query with Name required to equal
     * Q1.
     */
    private NodePattern[] textToPattern(String tPatternText, Handler tHandler)
    {
        // Pattern text comes in as an XPath-like list of XPath-like
        // fragments, with // for the 'descendant' wildcard, * for any
        // child, . for the current section and [name='value'] or [name]
        // predicates for properties.
        Vector tPattern = new Vector();
        int tOffset = 0; // Within pathname as a whole

        if (tPatternText == null) {
            log.error("patternText is null");
            return null;
        }
        smLogger.debug("patternText ... " + tPatternText);
        final int tLen = tPatternText.length();
        if (tLen == 0) {
            log.error("patternText is zero-length");
            return null;
        }
        // tChar is read ahead of the loop and refreshed after each advance only while tOffset
        // stays in range, so at the end it may still hold the last character read.
        char tChar = tPatternText.charAt(tOffset);
        while (tOffset < tLen) {
            smLogger.debug("remainder (1) ... "
                + tPatternText.substring(tOffset));
            // Skip whitespace
            while (tOffset < tLen && tChar == ' ') {
                tChar = tPatternText.charAt(++tOffset);
            }
            if (tOffset == tLen) {
                ; // end of pattern
                break;
            }
            smLogger.debug("remainder (2) ... "
                + tPatternText.substring(tOffset));

            // Deal with any Descendant (//) pattern
            if (tOffset < tLen-1
                && tPatternText.substring(tOffset, tOffset+2).equals("//"))
            {
                smLogger.debug("Found '//'; adding descendant pattern");
                tPattern.add(new DescendantPattern(tHandler));
                tOffset += 2;
                if (tOffset < tLen) {
                    tChar = tPatternText.charAt(tOffset);
                }
                continue;
            }

            // Deal with a Child (*) pattern
            if (tPatternText.charAt(tOffset) == '*') {
                smLogger.debug("Found '*'; adding child pattern");
                tPattern.add(new ChildPattern(tHandler));
                if (++tOffset < tLen) {
                    tChar = tPatternText.charAt(tOffset);
                }
                continue;
            }

            // Deal with a Current (.) pattern
            if (tPatternText.charAt(tOffset) == '.') {
                smLogger.debug("Found '.'; adding current pattern");
                tPattern.add(new CurrentPattern(tHandler));
                if (++tOffset < tLen) {
                    tChar = tPatternText.charAt(tOffset);
                }
                continue;
            }

            // If there is still a / separator, skip it
            if (tChar == '/') {
                if (++tOffset < tLen) {
                    tChar = tPatternText.charAt(tOffset);
                }
                continue;
            }

            // Must be a SectionPattern

            // Get to the end of the section name

            // Iterate over characters until we get to a /, a [ or some
            // whitespace (which really hankers for a regular expression).
            // If we're at the end of the text, don't worry
            StringBuffer tName = new StringBuffer();
            // A space, '/' or '[' ends a name, so a section name in the pattern cannot contain
            // them. '*' and '.' only count as their own steps when they start a step.
            while (tOffset < tLen
                && tChar != '/'
                && tChar != '['
                && tChar != ' ')
            {
                tName.append(tChar);
                if (++tOffset >= tLen) {
                    break;
                }
                tChar = tPatternText.charAt(tOffset);
            }
            String tStrName = tName.toString().intern();

            // Hunt for 0 or more sets of properties in square brackets
            while (tOffset < tLen && tChar == ' ') {
                tChar = tPatternText.charAt(++tOffset);
            }
            Vector tProperties = new Vector();
            // Any number of bracketed tests may follow one name, as in Query[Name][Type='x'], and
            // each becomes one PropertyValue.
            while (tOffset < tLen && tChar == '[') {

                smLogger.debug("remainder (3) ... "
                    + tPatternText.substring(tOffset));

                while (tOffset < tLen && tChar == '[') {

                    // Skip the '[' and any whitespace
                    tChar = tPatternText.charAt(++tOffset);
                    smLogger.debug("remainder (4) ... "
                        + tPatternText.substring(tOffset));
                    while (tOffset < tLen && tChar == ' ') {
                        tChar = tPatternText.charAt(++tOffset);
                    }



                    // See if we can get a property name out ...
                    StringBuffer tPropName = new StringBuffer();
                    // A property name runs up to '=', a space or ']'. It may contain '|' to list
                    // alternative names, which SectionPattern splits later.
                    while (tOffset < tLen) {
                        tChar = tPatternText.charAt(tOffset);
                        if (tChar == '='
                            || tChar == ' '
                            || tChar == ']'
                            )
                        {
                            break;
                        }
                        tPropName.append(tChar);
                        if (++tOffset < tLen) {
                            tChar = tPatternText.charAt(tOffset);
                        }
                    }
                    smLogger.debug(
                        "property name is '" + tPropName.toString() + "'"
                    );

                    // '=' means a value test. Otherwise, at ']' or a space, the test only requires
                    // the property to exist and is stored with a null value.
                    if (tChar == '=') {

                        // We've got a property with a value; expect a
                        // property name followed by a value, in either
                        // double or single quotes, if there's anything there
                        // to quote at all.
                        StringBuffer tValue = new StringBuffer();
                        tChar = tPatternText.charAt(++tOffset);
                        while (tOffset < tLen && tChar == ' ') {
                            tChar = tPatternText.charAt(++tOffset);
                        }
                        // Whatever character follows '=' and any spaces is taken as the quote, so
                        // 'x' and "x" both work, and the closing quote must be the same character.
                        char tQuote = tChar;
                        smLogger.debug("Quote is >>" + tQuote + "<<");
                        if (tChar != ']') {

                            tChar = tPatternText.charAt(++tOffset);

                            // Swell, we're going to have to scan for an
                            // end-quote, counting backslashes
                            while (tOffset < tLen && tChar != tQuote) {
                                // A backslash is kept together with the character after it, so an
                                // escaped quote does not end the value. Escapes such as \| reach
                                // SectionPattern unchanged, where they control the splitting into
                                // alternatives and are then removed.
                                if (tChar == '\\') {
                                    // Append this first one to maintain the
                                    // odd number
                                    tValue.append('\\');
                                    if (tOffset < tLen-1) {
                                        tChar = tPatternText.charAt(++tOffset);
                                    }
                                }
                                tValue.append(tChar);
                                if (++tOffset < tLen) {
                                    tChar = tPatternText.charAt(tOffset);
                                }
                            }

                        }
                        smLogger.debug("value to match is '" + tValue + "'");

                        // The scan stopped without reaching the matching closing quote, so the
                        // whole pattern is rejected with null.
                        if (tChar != tQuote) {
                            if (tQuote == '"') {
                                log.error("Found '" + tChar + "' when expecting"
                                    + " '\"' in section pattern >>"
                                    + tPatternText + "<< for"
                                    + " property " + tPropName
                                );
                            } else {
                                log.error("Found '" + tChar + "' when expecting"
                                    + " \"'\" in section pattern >>"
                                    + tPatternText + "<< for"
                                    + " property " + tPropName
                                );
                            }
                            return null;
                        }

                        // Swell, we've got a name and a value.  Is there a
                        // closing bracket?
                        tChar = tPatternText.charAt(++tOffset);
                        // Spaces between the closing quote and ']' are allowed.
                        while (tOffset < tLen-1 && tChar == ' ') {
                            tChar = tPatternText.charAt(++tOffset);
                        }
                        if (tChar != ']') {
                            log.error("Missing ']' in section pattern >>"
                                + tPatternText + "<<"
                            );
                            return null;
                        }
                        tProperties.add(new PropertyValue(
                            tPropName.toString(), tValue.toString()
                        ));

                        // Skip the final ']'
                        if (++tOffset < tLen) {
                            tChar = tPatternText.charAt(tOffset);
                        }

                    } else {

                        // We're at the "]" or spaces at the end of the
                        // expression for a property name check with no
                        // value, so this is simple.  Pass a null value.

                        smLogger.debug(
                            "Adding property existence constraint for "
                            + tPropName
                        );
                        // A null value marks an existence test.
                        tProperties.add(new PropertyValue(
                            tPropName.toString(), null
                        ));

                        // Surrender the ']'
                        if (++tOffset < tLen) {
                            tChar = tPatternText.charAt(tOffset);
                        }

                    }

                }
            }
            smLogger.debug("remainder (5) ... "
                + tPatternText.substring(tOffset));

            // Every step name becomes a SectionPattern; a name with no tests gets a zero-length
            // array.
            PropertyValue[] tValues = new PropertyValue[tProperties.size()];
            tProperties.toArray(tValues);
            tPattern.add(new SectionPattern(tStrName, tValues, tHandler));
            smLogger.debug("Current character is now ... " + tChar);
            smLogger.debug("Remainder is now ... "
                + tPatternText.substring(tOffset));
        }

        smLogger.debug("vector.size() = " + tPattern.size());
        NodePattern[] tResult = new NodePattern[tPattern.size()];
        tPattern.toArray(tResult);
        return tResult;
    }

    /**
     * Joins each step's XPath fragment with '/' unless the text so far already ends with '/' or
     * the fragment starts with one, so steps that render their own slashes are not doubled. For
     * example, steps A and B[Name] give A/B[property[name='Name']].
     */
    public String asXPath()
    {
        StringBuffer tResult = new StringBuffer();
        for (int i = 0; i < pattern.length; ++i) {
            String tFragment = pattern[i].asXPath();
            if (i > 0) {
                if (!tResult.toString().endsWith("/")
                    && !tFragment.startsWith("/"))
                {
                    tResult.append("/");
                }
            }
            tResult.append(tFragment);
        }
        return tResult.toString();
    }

    /**
     * Callback that receives each section accepted by the last step of the pattern.
     */
    public interface Handler {
        public void handle(BrioSection tSection);
    }

}
