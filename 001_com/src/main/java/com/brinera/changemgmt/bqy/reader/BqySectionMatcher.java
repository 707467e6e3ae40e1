/*
 * Compiles a path-like section pattern into an array of NodePattern steps and runs them over a
 * node tree, passing each matching node to a Handler. The constructor chooses the starting node:
 * patterns beginning with "/" start at the tree root, and all others start at the given node.
 * match hands the whole step array to the first step, which drives the later steps recursively.
 * Only with the two-argument constructor are matches collected in the Aggregator that getMatches
 * reads; with a custom handler, getMatches returns an empty array. Static helpers escape section
 * names and format durations.
 */
package com.brinera.changemgmt.bqy.reader;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.bqy.dom.BqyNode;
import com.brinera.changemgmt.bqy.dom.DomException;
import com.brinera.changemgmt.transformer.TransformerConstants;

import java.util.Vector;

public class BqySectionMatcher {

    private static final Log log = Log.getLog(BqySectionMatcher.class);

    private static final Log bsmLogger = TransformerConstants.bsmLogger;

    public static final boolean DEBUG = false;

    private BqyNode root;
    private String patternText;
    private NodePattern[] pattern;

    private Handler handler;
    private Aggregator aggregator = null;

    /**
     * Puts a backslash before each of ' \ " ] |, and the fall-through then appends the character
     * itself; for example, a]b becomes a\]b.
     */
    public static String escapeSectionName(String name) {
        StringBuffer sb = new StringBuffer();
        char ch;

        for (int i = 0; i < name.length(); i++) {
            ch = name.charAt(i);

            switch (ch) {
                case '\'':
                case '\\':
                case '"':
                case ']':
                case '|':
                    sb.append('\\');
                    // Note: fall through
                default:
                    sb.append(ch);
            }

        }
        return sb.toString();
    }

    /**
     * Drops each backslash and keeps the following character literally, so a\]b becomes a]b and
     * a\\b becomes a\b. As a result, unescapeSectionName(escapeSectionName(s)) returns s.
     */
    public static String unescapeSectionName(String name) {
        StringBuffer sb = new StringBuffer();
        char ch;

        for (int i = 0; i < name.length(); i++) {
            ch = name.charAt(i);
            if (ch == '\\') {
                // A trailing backslash is dropped
                if (i < name.length() - 1) {
                    i++;
                    sb.append(name.charAt(i));
                }
            } else {
                sb.append(ch);
            }
        }

        return sb.toString();
    }

    /**
     * Splits the value into minutes, seconds and milliseconds without folding minutes into hours.
     * For example, 61500 gives " 1m 1s 500ms", 0 gives " 0ms", and -2000 gives "-2s " with a
     * trailing space.
     */
    public static String msToString(long ms) {

        StringBuffer sb = new StringBuffer();
        String sign = " ";
        if (ms < 0L) {
            sign = "-";
            ms = -ms;
        }
        sb.append(sign);

        long sec = ms / 1000L;
        long tmp = 1000L * sec;
        ms -= tmp;
        long min = sec / 60L;
        tmp = 60L * min;
        sec -= tmp;

        if (min > 0L) {
            sb.append("").append(min).append("m ");
        }

        if (sec > 0L) {
            sb.append("").append(sec).append("s ");
        }

        if (ms > 0L || (min == 0L && sec == 0L)) {
            sb.append("").append(ms).append("ms");
        }

        return sb.toString();
    }

    public BqySectionMatcher(String pattern, BqyNode root, BqySectionMatcher.Handler handler) {

        // The aggregator is created even here, but only the two-argument constructor passes it as
        // the handler, so it stays empty in this case.
        aggregator = new Aggregator();

        initialise(pattern, root, handler);

    }

    public BqySectionMatcher(String pattern, BqyNode root) {

        aggregator = new Aggregator();

        initialise(pattern, root, aggregator);
    }

    private void initialise(String pattern, BqyNode root, BqySectionMatcher.Handler handler) {

        this.patternText = pattern;

        this.handler = handler;

        this.root = root;

        // Absolute patterns are matched from the document root
        if (pattern.startsWith("/BQY/Root.MyDocument")) {
            // "/BQY/Root.MyDocument/X" loses its first four characters and becomes
            // "./Root.MyDocument/X", which is the same result the next branch would give.
            pattern = "." + pattern.substring(4);

            this.root = root.getRoot();
            this.pattern = this.textToPattern(pattern, this.handler);

        } else if (pattern.startsWith("/BQY")) {

            // Any text starting with "/BQY" takes this branch, so "/BQYFoo" becomes ".Foo".
            this.root = root.getRoot();
            pattern = "." + pattern.substring(4);

            this.pattern = this.textToPattern(pattern, this.handler);

        } else if (pattern.startsWith("//")) {

            // The leading "//" is kept so that textToPattern turns it into a DescendantPattern as
            // the first step.
            this.root = root.getRoot();
            this.pattern = this.textToPattern(pattern, this.handler);

        } else if (pattern.startsWith("/")) {

            this.root = root.getRoot();
            // "/A" becomes "./A", which textToPattern reads as a child step followed by section A,
            // applied from the root.
            pattern = "." + pattern;

            this.pattern = this.textToPattern(pattern, this.handler);

        } else {
            this.root = root;
            this.pattern = this.textToPattern(pattern, this.handler);

        }
    }

    public BqyNode[] getMatches() {
        return aggregator.getMatches();
    }

    public void match() throws DomException {

        bsmLogger.debug("pattern[0] = " + pattern[0]);

        // Matches reach the handler while the steps run. Calling match again reports them again,
        // though the Aggregator keeps only one node per tree address.
        this.pattern[0].match(this.pattern, 0, this.root);
    }

    /*
     * Turns a string into an array of NodePatterns
     */
    private NodePattern[] textToPattern(String patternText, BqySectionMatcher.Handler handler) {

        // Builds steps left to right: "//" adds a DescendantPattern, "/" and "*" each add a
        // ChildPattern, "." is skipped, and any other run of characters becomes a SectionPattern
        // with its bracketed property tests. For example, "./A/B[x='1']" gives ChildPattern, A,
        // ChildPattern, and B carrying x='1'.
        Vector list = new Vector();

        // A relative pattern such as "A/B" becomes "./A/B", so it starts with a child step just
        // like an absolute one.
        if (patternText.charAt(0) != '/' && patternText.charAt(0) != '.') {
            patternText = "./" + patternText;
        }

        NodePattern pattern;
        char ch;
        int i = 0;
        if (patternText == null) {
            log.error("patternText is null");
            return null;
        }
        int len = patternText.length();
        if (len == 0) {
            log.error("patternText is zero-length");
            return null;
        }
        ch = patternText.charAt(i);
        while (i < len) {

            while (i < len && ch == ' ') {
                ch = patternText.charAt(++i);
            }

            if (i == len) {
                break;
            }

            // "//" is checked before a single '/', so it yields one DescendantPattern instead of
            // two ChildPatterns.
            if (i < len - 1 && patternText.substring(i, i + 2).equals("//")) {

                list.add(new DescendantPattern(handler));
                i += 2;

                if (i < len) {
                    ch = patternText.charAt(i);
                }

                continue;

            }

            // A "*" at the very end adds its ChildPattern and then stops the parse.
            if (patternText.charAt(i) == '*') {
                list.add(new ChildPattern(handler));
                if (i < patternText.length() - 1) {
                    i++;
                } else {
                    break;
                }

                ch = patternText.charAt(i);

                continue;

            }

            if (patternText.charAt(i) == '.') {
                if (i < patternText.length() - 1) {
                    i++;

                } else {
                    break;
                }

                ch = patternText.charAt(i);

                continue;

            }

            // A '/' at the end stops parsing, so "/A/" gives the steps of "/A".
            if (ch == '/') {
                if (i == len - 1) {
                    break;
                }

                pattern = new ChildPattern(handler);
                list.add(pattern);
                ch = patternText.charAt(++i);
                continue;
            }

            StringBuffer sec_name_sb = new StringBuffer();
            // A name runs until '/', '[' or a space, so a '.' or '*' inside it is part of the
            // name; "Root.MyDocument" stays a single section name.
            while (i < len && ch != '/' && ch != '[' && ch != ' ') {
                sec_name_sb.append(ch);
                if (++i >= len) {
                    break;
                }
                ch = patternText.charAt(i);
            }

            String name;

            name = sec_name_sb.toString().intern();

            while (i < len && ch == ' ') {
                ch = patternText.charAt(++i);
            }

            Vector propertyPattern_vector = new Vector();

            // Several bracketed tests may follow one name, and all are collected. [p] and [p=]
            // give a PropertyValue with a null value, while [p='v'] or [p="v"] give the value v.
            while (i < len && ch == '[') { // start of property

                while (i < len && ch == '[') {

                    i++;

                    ch = patternText.charAt(i);

                    while (i < len && ch == ' ') { // space
                        ch = patternText.charAt(++i);
                    }

                    StringBuffer prop_sb = new StringBuffer();
                    while (i < len) { // reading property name

                        ch = patternText.charAt(i);
                        if (ch == '=' || ch == ' ' || ch == ']') {
                            break;
                        }

                        prop_sb.append(ch);

                        if (++i < len) {
                            ch = patternText.charAt(i);
                        }

                    }

                    if (ch == ']') { // only propname
                        propertyPattern_vector.add(new PropertyValue(prop_sb.toString(), null));

                        if (++i < len) {
                            ch = patternText.charAt(i);
                        }

                    } else if (ch == '=') { // this is propname + value

                        StringBuffer value_sb = new StringBuffer();
                        ++i;

                        ch = patternText.charAt(i);

                        while (i < len && ch == ' ') { // space
                            ch = patternText.charAt(++i);

                        }

                        // the opening quote character
                        char apos = ch;
                        if (ch == ']') { // no value for the property
                            propertyPattern_vector.add(new PropertyValue(prop_sb.toString(), null));

                            if (++i < len) {
                                ch = patternText.charAt(i);
                            }

                            continue;
                        } else {

                            ch = patternText.charAt(++i); // after the opening quote

                            while (i < len && ch != apos) {
                                // The backslash and the character after it are both stored, and an
                                // escaped delimiter does not end the value. For example,
                                // [n='a\'b'] stores a\'b.
                                if (ch == '\\') {
                                    value_sb.append('\\');
                                    if (i < len - 1) {
                                        ch = patternText.charAt(++i);
                                    }

                                }
                                value_sb.append(ch);

                                if (++i < len) {
                                    ch = patternText.charAt(i);
                                }
                            }

                        }

                        if (ch == apos) {

                            ch = patternText.charAt(++i); // after apos

                            while (i < len - 1 && ch == ' ') { // spaces
                                ch = patternText.charAt(++i);
                            }

                            // After the closing delimiter, spaces are skipped. Any character other
                            // than ']' then rejects the whole pattern with null.
                            if (ch == ']') {
                                propertyPattern_vector
                                        .add(new PropertyValue(prop_sb.toString(), value_sb.toString()));

                                if (++i < len) {
                                    ch = patternText.charAt(i);
                                }

                                continue;

                            } else {
                                // This is malformed.
                                log.error("Missing ']' in section pattern >>" + patternText + "<<");
                                return null;

                            }
                        } else {
                            // Reached when the text runs out before the closing delimiter, as in
                            // "[x='abc". The whole pattern is rejected with null.
                            if (apos == '"') {
                                log.error("Found '" + ch + "' when expecting" + " '\"' in section pattern >>"
                                        + patternText + "<<" + " for" + " property " + prop_sb);
                            } else {
                                log.error("Found '" + ch + "' when expecting" + " \"'\" in section pattern >>"
                                        + patternText + "<<" + " for" + " property " + prop_sb);

                            }
                            return null;
                        }

                    }

                } // end of inner while

            } // end of outer while

            PropertyValue[] propertyPattern = new PropertyValue[propertyPattern_vector.size()];

            propertyPattern_vector.toArray(propertyPattern);// get array

            // A name with no brackets gets an empty array of property tests.
            pattern = new SectionPattern(name, propertyPattern, handler);

            // Build list of section patterns;
            list.add(pattern);
        }

        NodePattern[] nPat = new NodePattern[list.size()];
        list.toArray(nPat);

        return nPat;
    }

    public String asXPath() {

        StringBuffer buf = new StringBuffer();

        for (int i = 0; i < this.pattern.length; i++) {
            NodePattern nodePattern = this.pattern[i];
            String xpath = nodePattern.asXPath();

            if (i > 0) {
                if (!buf.toString().endsWith("/") && !xpath.startsWith("/")) {
                    buf.append("/");
                }
            }

            buf.append(xpath);
        }

        return buf.toString();
    }

    /**
     * Callback invoked for each node that the pattern steps accept; it may throw DomException.
     */
    public static interface Handler {
        public void handle(BqyNode node) throws DomException;
    }

}
