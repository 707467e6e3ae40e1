package com.brinera.changemgmt.rhino.scriptrunner.engine.security.policy;

import java.io.BufferedReader;
import java.io.IOException;

/**
 * This class is used by the ScriptPolicyParser in order to tokenize the
 * contents of a reader based on whitespace, quotations, and single special
 * characters (e.g. ; and ,).
 *
 */
public class ScriptPolicyTokenizer
{
	/**
	 * Set once hasNext has scanned ahead and cleared by next(), so repeated hasNext calls read no
	 * further input.
	 */
	private boolean alreadyComputed;
	private BufferedReader reader;
	private String nextToken;
	private boolean hasNextValue;
	/**
	 * One-character pushback. The character that ended a word or number is held here and read
	 * first on the next scan; (char)0 means empty.
	 */
	private char previousChar;

	/**
	 * This method creates a tokenizer that divides the contents of the passed
	 * in reader based on whitespace, quotations, and a few other special
	 * language characters.
	 *
	 * @param reader BufferedReader to tokenize.
	 */
	public ScriptPolicyTokenizer(BufferedReader reader)
	{
		this.reader = reader;
		nextToken = null;
		previousChar = (char)0;
		hasNextValue = false;
		alreadyComputed = false;
	}

	/**
	 * This method determines if there are anymore tokens in the passed
	 * in reader that have yet to be returned.
	 *
	 * @return Returns true if there is another token in this tokenizer,
	 *         and false otherwise.
	 * @exception IOException This exception is thrown if any stream errors occur.
	 */
	public boolean hasNext()
		throws IOException
	{
		if (alreadyComputed)
			return hasNextValue;

		int temp = 0;
		char current;
		boolean quoteState = false;
		boolean backslashState = false;
		boolean alphaNumState = false;
		boolean digitState = false;
		StringBuffer alphaNumToken = null;
		StringBuffer digitToken = null;
		StringBuffer stringToken = null;
		char quoteChar = '\'';

		while ((previousChar > 0) || ((temp = this.reader.read()) != -1))
		{
			if (previousChar > 0)
			{
				current = previousChar;
				previousChar = (char)0;
			}
			else
				current = (char)temp;

			// Inside quotes a backslash takes the next character literally. The closing quote must
			// match the opening one, so 'a"b' gives a"b, and the quotes are not part of the token.
			if (quoteState)
			{
				if (backslashState)
				{
					stringToken.append(current);
					backslashState = false;
				}
				else if (current == '\\')
					backslashState = true;
				else if (current == quoteChar)
				{
					this.nextToken = stringToken.toString();
					this.alreadyComputed = true;
					this.hasNextValue = true;
					return this.hasNextValue;
				}
				else
					stringToken.append(current);
			}
			else if (alphaNumState)
			{
				// Dots are allowed so a class name like java.io.FilePermission stays one token.
				if (Character.isLetterOrDigit(current) || (current == '.'))
					alphaNumToken.append(current);
				else
				{
					this.nextToken = alphaNumToken.toString();
					// The ending character is not part of the token; it is pushed back for the
					// next scan.
					this.previousChar = current;
					this.alreadyComputed = true;
					this.hasNextValue = true;
					return this.hasNextValue;
				}
			}
			else if (digitState)
			{
				if (Character.isDigit(current))
					digitToken.append(current);
				else
				{
					this.nextToken = digitToken.toString();
					this.previousChar = current;
					this.alreadyComputed = true;
					this.hasNextValue = true;
					return this.hasNextValue;
				}
			}
			else if ((current == '\'') || (current == '\"'))
			{
				quoteState = true;
				quoteChar = current;
				stringToken = new StringBuffer();
			}
			else if (Character.isLetter(current))
			{
				alphaNumState = true;
				alphaNumToken = new StringBuffer();
				alphaNumToken.append(current);
			}
			else if (Character.isDigit(current) || (current == '+') || (current == '-'))
			{
				digitState = true;
				digitToken = new StringBuffer();
				digitToken.append(current);
			}
			else if (Character.isWhitespace(current))
			{
				// whitespace between tokens is skipped
			}
			else
			{
				// Any other character, such as ';' or ',', is a token on its own.
				this.nextToken = Character.toString(current);
				this.alreadyComputed = true;
				this.hasNextValue = true;
				return this.hasNextValue;
			}
		}

		// Must be done reading
		{
			this.alreadyComputed = true;
			this.hasNextValue = false;
			return this.hasNextValue;
		}
	}


	/**
	 * This method returns the next token from this tokenizer.
	 *
	 * @return Returns the next String token in the tokenizer.
	 */
	public String next()
	{
		// Returns the token found by the last hasNext; without a new hasNext call it returns the
		// same token again.
		this.alreadyComputed = false;
		return this.nextToken;
	}

} // class
