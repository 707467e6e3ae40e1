package com.garsaza.transformer;

import java.util.StringTokenizer;
import java.util.Vector;

/**
 * matches a string for a given pattern
 * containing wilcard.
 */

class PatternMatch
{
	private final String WILDCHAR = "*";

	private String[] m_tokens;
	private int m_index;
	private String m_sstr;
	private boolean m_alwaysMatch;

	/**
	 * Splits the pattern into literal parts and single wildcards.
	 * @param pattern the pattern, '*' matching any sequence
	 */
	public PatternMatch(String pattern)
	{
		String last = "";
		String token = null;

		Vector tmp = new Vector();

		// This condition is put for performance issues. Otherwise we would
		// to the string comparison for every match operation.

		if (pattern.equals(WILDCHAR) == false)
		{
			m_alwaysMatch = false;

			// Returning delimiters makes each '*' its own token. Example: "a**b*" gives a, *, b, *
			// once the repeated wildcard is dropped.
			StringTokenizer tok = new StringTokenizer(pattern, WILDCHAR, true);

			while (tok.hasMoreElements())
			{
				token = tok.nextToken();

				// consecutive wildcards are kept as one
				if ( (token.equals(WILDCHAR) == false) ||
					( (token.equals(WILDCHAR) == true) &&
									 (token.equals(last) == false)))
				{
					tmp.addElement(token);
				}
				last = token;
			}
			// An empty pattern yields no tokens and so matches no string.
			m_tokens = new String[tmp.size()];
			for (int i = 0; i < m_tokens.length; i++)
			{
				m_tokens[i] = (String)tmp.elementAt(i);
			}
		}
		else
		{
			m_alwaysMatch = true;
			m_tokens = null;
		}
	}

	boolean match(String str)
	{
		// Null never matches, not even the pattern "*".
		if (str == null)
			return false;
		
		if (m_alwaysMatch == true)
			return true;
		else
			return match(str, 0, false);
	}

	private boolean match(String str, int index, boolean star)
	{
		String newStr = null;

		// A null remainder stands for a fully consumed string, so an input matches only when the
		// last token used it up.
		if (index == m_tokens.length)
		{
			if (str == null)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			if (m_tokens[index].equals(WILDCHAR))
			{
				index += 1;
				// A trailing wildcard accepts whatever is left, including nothing.
				if (index == m_tokens.length)
				{
					return true;
				}
				else
				{
					return match(str, index, true);
				}
			}
			else if (str == null)
			{
				// nothing left to match the literal token
				return false;
			}
			else if (star == true)
			{
				// try every occurrence of the token after the wildcard
				int i = str.indexOf(m_tokens[index]);
				// Backtracks over each occurrence. Example: "*ab" on "abab" fails at index 0,
				// leaving "ab" unmatched, and succeeds at index 2.
				while (i != -1)
				{
					if ( (i + m_tokens[index].length()) == str.length())
					{
						newStr = null;
					}
					else
					{
						newStr = str.substring(i + m_tokens[index].length());
					}
					if (match(newStr, index + 1, false))
					{
						return true;
					}
					i = str.indexOf(m_tokens[index], i + 1);
				}
				return false;
			}
			else if (str.startsWith(m_tokens[index]) == true)
			{
				if (m_tokens[index].length() == str.length())
				{
					newStr = null;
				}
				else
				{
					newStr = str.substring(m_tokens[index].length());
				}
				index += 1;

				return match(newStr, index, false);
			}
			else
			{
				return false;
			}
		}
	}
}
