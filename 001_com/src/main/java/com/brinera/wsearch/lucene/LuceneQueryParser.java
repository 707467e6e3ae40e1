/*
 * Turns a Lucene-style query string into a tree of Clause and Term nodes, reading one character at
 * a time, and can print the tree or turn it back into query text. parse keeps a stack of open
 * clauses, and each new Term goes into the clause on top. '(' pushes a child clause and ')' pops
 * it, recording it in previousClause. The keywords AND, NOT and OR and the prefixes '+' and '-'
 * set the operator for the next term, and AND and OR also retag the previous term or group. Text
 * inside quotes or square brackets is kept literal until its closing character.
 */
package com.brinera.wsearch.lucene;

import com.brinera.changemgmt.util.ObjectStack;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

public class LuceneQueryParser {
    /**
     * Operator codes stored in each Clause. Only the top node created by parse carries ROOT, and
     * Clause.toString leaves out the surrounding parentheses for it.
     */
    public static final int ROOT = 0;
    public static final int OR = 1;
    public static final int AND = 2;
    public static final int NOT = 3;

    /**
     * Operator a term gets when no keyword or prefix comes before it. parse resets to it after
     * each term and each parenthesis.
     */
    public static final int DEFAULT_OPERATOR = OR;

    /**
     * Clauses that are open during parse. The top is the parent for new terms and sub-clauses, and
     * the bottom is the ROOT clause.
     */
    private ObjectStack stack;
    /**
     * Last term added or last clause closed. A following AND or OR keyword rewrites its operator,
     * so both sides of the keyword are joined the same way.
     */
    private Clause previousClause = null;

    /**
     * Characters after which a keyword or a +/- prefix counts as an operator rather than as part
     * of a word. The static block at the end of the class fills it.
     */
    private static final Set boundaryChars = new HashSet();

    /**
     * Prints the tree depth first: one line per child with its operator and, for a Term, a second
     * line with its text. Each level adds another copy of the first character of prefix, so prefix
     * must not be empty. Example: prefix "-" prints "-C(AND)" and then "--T(a:b)".
     */
    public static void printTree(Clause clause, String prefix) {
        for (Iterator it = clause.getChildren().iterator(); it.hasNext();) {
            Clause child = (Clause) it.next();
            // Any operator other than AND or NOT, including ROOT, is shown as OR.
            String desc = "OR";
            switch (child.getOperator()) {
                case AND:
                    desc = "AND";
                    break;

                case NOT:
                    desc = "NOT";
                    break;
            }

            System.out.println(prefix + "C(" + desc + ")");
            if (child instanceof Term)
                System.out.println(prefix + prefix.substring(0, 1) + "T(" + ((Term) child).termValue() + ')');
            printTree(child, prefix + prefix.substring(0, 1));
        }
    }

    /**
     * Scans queryString once and returns the ROOT clause that holds everything parsed. Example:
     * for "a AND b", Term a is added OR and then retagged AND when the keyword is read, and b
     * takes AND from the operator variable, so the tree prints as "+a +b".
     */
    public Clause parse(String queryString) {
        stack = new ObjectStack();

        // The returned clause; every top-level term and clause becomes its child.
        Clause top = new Clause(ROOT, new ArrayList());
        stack.push(top);

        char[] chars = queryString.toCharArray();
        // name holds the field part before ':' of the term being built, val holds its text so far,
        // and operator holds the operator it will get.
        String name = null;
        String val = "";
        int operator = DEFAULT_OPERATOR;

        boolean inQuotes = false;
        boolean inBrackets = false;

        for (int charIndex = 0; charIndex < chars.length; charIndex++) {
            char c = chars[charIndex];

            // inside a range or a quoted phrase everything up to the closing char is literal
            if ((inBrackets && c != ']') || (inQuotes && c != '"')) {
                val += Character.toString(c);
                continue;
            }

            // AND
            if (charIndex + 3 < chars.length && (c == 'a' || c == 'A')) {
                char a = chars[charIndex];
                char n = chars[charIndex + 1];
                char d = chars[charIndex + 2];
                char sp = chars[charIndex + 3];
                char[] words = new char[]{a, n, d, sp};
                String word = new String(words);
                if (word.equalsIgnoreCase("and ")) {
                    if (charIndex == 0 || isBoundaryChar(Character.toString(chars[charIndex - 1]))) {
                        operator = AND;
                        // Skips the rest of "and "; the loop increment then moves past the space.
                        charIndex += 3;
                        // A NOT node keeps NOT, so "-a AND b" still excludes a.
                        if (previousClause != null && previousClause.getOperator() != NOT) previousClause.setOperator(AND);
                        continue;
                    }

                    val += Character.toString(c);
                    continue;
                }
            }

            // NOT
            if (charIndex + 3 < chars.length && (c == 'n' || c == 'N')) {
                char n = chars[charIndex];
                char o = chars[charIndex + 1];
                char t = chars[charIndex + 2];
                char sp = chars[charIndex + 3];
                char[] words = new char[]{n, o, t, sp};
                String word = new String(words);
                if (word.equalsIgnoreCase("not ")) {
                    if (charIndex == 0 || isBoundaryChar(Character.toString(chars[charIndex - 1]))) {
                        // Unlike AND and OR, NOT leaves previousClause alone and affects only the
                        // next term.
                        operator = NOT;
                        charIndex += 3;
                        continue;
                    } else {
                        val += Character.toString(c);
                    }
                    continue;
                }
            }

            // OR
            if (charIndex + 2 < chars.length && (c == 'o' || c == 'O')) {
                char o = chars[charIndex];
                char r = chars[charIndex + 1];
                char sp = chars[charIndex + 2];
                char[] words = new char[]{o, r, sp};
                String word = new String(words);
                if (word.equalsIgnoreCase("or ")) {
                    if (charIndex == 0 || isBoundaryChar(Character.toString(chars[charIndex - 1]))) {
                        operator = OR;
                        charIndex += 2;
                        // OR retags the previous node only when it is not already AND or NOT, so
                        // an explicit operator on it is kept.
                        if (previousClause != null) {
                            int previousOperator = previousClause.getOperator();
                            if (previousOperator != AND && previousOperator != NOT)
                                previousClause.setOperator(OR);
                        }
                        continue;
                    }

                    val += Character.toString(c);
                    continue;
                }
            }

            switch (c) {
                case '(':
                    // A '(' opens a sub-clause that takes the pending operator, so "-(a b)" gives
                    // a NOT clause. Terms inside it start again with the default operator.
                    startClause(operator);
                    operator = DEFAULT_OPERATOR;
                    break;

                case ')':
                    // Flushes the pending term into the current clause before popping it, so "(a
                    // b)" puts both a and b inside the clause.
                    if (!"".equals(val)) addTerm(operator, name, val);
                    name = null;
                    operator = DEFAULT_OPERATOR;
                    val = "";
                    endClause();
                    break;

                case ' ':
                    if (inQuotes) {
                        val = val + " ";
                        continue;
                    }
                    // A space ends a term. An empty val, as with repeated spaces or a space after
                    // ')' or a keyword, adds nothing.
                    if (!"".equals(val)) addTerm(operator, name, val);
                    name = null;
                    operator = DEFAULT_OPERATOR;
                    val = "";
                    break;

                case '"':
                    // Quote characters are not kept in val. Term.termValue adds them back when the
                    // value contains a space.
                    inQuotes = (inQuotes ? false : true);
                    break;

                case ':':
                    // Text before ':' becomes the field name, so "title:foo" gives name "title"
                    // and val "foo". Only a character that ends a term clears name.
                    name = val;
                    val = "";
                    break;

                case '-':
                    // '-' at the start of a word means NOT. Inside a word, as in "x-y", or after
                    // ':', as in "title:-x", it is kept as text.
                    if (charIndex == 0 || isBoundaryChar(Character.toString(chars[charIndex - 1]))) {
                        operator = NOT;
                        continue;
                    }

                    val += Character.toString(c);
                    break;

                case '+':
                    // '+' follows the same start-of-word rule as '-', but sets AND.
                    if (charIndex == 0 || isBoundaryChar(Character.toString(chars[charIndex - 1]))) {
                        operator = AND;
                        continue;
                    }

                    val += Character.toString(c);
                    break;

                case '[':
                    // The brackets stay in val, which lets termValue tell a range from a phrase
                    // and skip the quotes.
                    inBrackets = true;
                    val += Character.toString(c);
                    break;

                case ']':
                    inBrackets = false;
                    val += Character.toString(c);
                    break;

                default:
                    val += Character.toString(c);
                    break;
            }
        }

        // Flushes the last term, which has no trailing space or ')' to end it.
        if (!"".equals(val)) addTerm(operator, name, val);
        return top;
    }

    private static boolean isBoundaryChar(String c) {
        return boundaryChars.contains(c);
    }

    /**
     * Creates a sub-clause under the current top of the stack and makes it the new top, so later
     * terms go into it until endClause.
     */
    private void startClause(int operator) {
        Clause clause = new Clause(operator, new ArrayList());
        Clause parent = (Clause) stack.peek();
        parent.addChild(clause);

        stack.push(clause);
    }

    /**
     * Pops the current clause and records it in previousClause, so a following AND or OR retags
     * the whole group in parentheses.
     */
    private void endClause() {
        previousClause = (Clause) stack.pop();
    }

    /**
     * Adds a term to the clause on top of the stack and records it as previousClause.
     */
    private void addTerm(int operator, String name, String text) {
        Term term = new Term(operator, name, text);
        Clause parent = (Clause) stack.peek();
        parent.addChild(term);
        previousClause = term;
    }

    /**
     * Leaf node: a Clause with an empty child list, plus an optional field name (category) and a
     * text value.
     */
    public class Term extends Clause {
        private String category;
        private String value;

        public Term(int operator, String category, String value) {
            super(operator, new ArrayList());
            this.category = category;
            this.value = value;
        }

        public String getCategory() {
            return category;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        /**
         * Renders the term in query syntax, with a '+' prefix for AND and a '-' prefix for NOT.
         * Any other operator, including ROOT, throws.
         */
        public String toString() {
            switch (operator) {
                case OR:
                    return termValue();

                case AND:
                    return "+" + termValue();

                case NOT:
                    return "-" + termValue();

                default:
                    throw new RuntimeException("Unknown Operator Value: " + operator);

            }
        }

        /**
         * Adds "category:" in front when a field name is set, and wraps the value in quotes when
         * it contains a space, except for ranges starting with '['. Example: category "title" and
         * value "big dog" give title:"big dog".
         */
        public String termValue() {
            return (category != null ? category + ':' : "") + ((value.indexOf(" ") != -1 && !value.startsWith("[")) ? '"' + value + '"' : value);
        }
    }

    /**
     * Inner node: an operator plus the child clauses and terms in the order they were added.
     */
    public class Clause {

        protected int operator;
        private Collection children;

        public Clause(int operator, Collection children) {
            this.operator = operator;
            this.children = children;
        }

        public void addChild(Clause clause) {
            children.add(clause);
        }

        public int getOperator() {
            return operator;
        }

        public void setOperator(int operator) {
            this.operator = operator;
        }

        public Collection getChildren() {
            return children;
        }

        /**
         * Rebuilds query text: the operator prefix, then the children separated by spaces inside
         * parentheses. ROOT gets no parentheses, so parse("a (b c)").toString() gives "a (b c)".
         */
        public String toString() {
            String ret = "";

            switch (operator) {
                case AND:
                    ret += "+";
                    break;

                case NOT:
                    ret += '-';
                    break;
            }

            if (operator != ROOT) ret += '(';

            boolean first = true;
            for (Iterator it = getChildren().iterator(); it.hasNext();) {
                Clause clause = (Clause) it.next();
                if (!first) ret += ' ';
                ret += clause.toString();
                first = false;
            }

            if (operator != ROOT) ret += ')';

            return ret;
        }
    }

    static {
        // Only space, the two parentheses and the two square brackets are boundaries. Quotes and
        // ':' are not.
        boundaryChars.add(" ");
        boundaryChars.add("(");
        boundaryChars.add(")");
        boundaryChars.add("[");
        boundaryChars.add("]");
    }
}
