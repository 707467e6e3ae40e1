/*
 * Parses a batch-update text into a list of ScriptParameterList objects, one per non-blank line
 * that does not start with #, whose entries are Parameter objects holding string arrays. scanLine
 * walks each line by character index and calls small start and end callbacks that build the result
 * on one shared ObjectStack. The document list sits at the bottom, then the current line's
 * parameter list, then the current Parameter, then the value list being filled. Each end callback
 * pops the top item and attaches it to the one beneath, so the callbacks must run in strictly
 * nested order.
 */
package com.brinera.changemgmt.transformer.service.request;

import com.brinera.changemgmt.util.ObjectStack;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.LinkedHashMap;

public class BatchUpdateParser
{
		// Parser grammar:
		// <line>+
		// <line> := <field> ((, | TAB) <field>)*
		// <field> := <param_id> = <param_values>
		// <param_id> := [a-zA-Z][a-zA-Z0-9]*
		// <param_value> := <value> | <value_array>
		// <value> := "."*
		// <value_array> := [ <value> ((, | TAB) <value>)* ]

	private ObjectStack stack = null;

	/**
	 * A fresh stack is created on every call and kept in a field, so one instance can parse
	 * several readers in turn, but two parses must not run on it at the same time.
	 */
	public Collection parse(BufferedReader parameterFile) throws IOException, SyntaxErrorException
	{
		stack = new ObjectStack();

		startDocument();
		String line;
		while ((line = parameterFile.readLine()) != null)
		{
			line = line.trim();
			// Lines are trimmed first, so leading and trailing spaces and TABs are dropped; an
			// all-blank line, or one whose first visible character is #, produces no record.
			if (line.length() == 0 || line.startsWith("#"))
			{
				continue;
			}

			startLine();
			scanLine(line);
			endLine();
		}

		return endDocument();
	}

	private void startDocument()
	{
		stack.push(new ArrayList());
	}

	private Collection endDocument()
	{
		return (Collection) stack.pop();
	}

	private void startLine()
	{
		// Line keeps parameters in insertion order.
		stack.push( new ScriptParameterList(new LinkedHashMap()) );
	}

	private void endLine()
	{
		ScriptParameterList line = (ScriptParameterList) stack.pop();
		((Collection) stack.peek()).add(line);
	}

	private void startField()
	{
		// Starts with a null name, null values and the undefined input type; parameterName and
		// endValueArray fill in the first two, and the parser never changes the type.
		stack.push(new Parameter(null, Parameter.TYPE_UNDEFINED, (String[])null));
	}

	private void endField()
	{
		Parameter field = (Parameter) stack.pop();

		((ScriptParameterList) stack.peek()).add(field);
	}

	private void parameterName(String parameterName)
	{
		((Parameter) stack.peek()).name = parameterName;
	}

	private void startValueArray()
	{
		stack.push(new ArrayList());
	}

	private void parameterValue(String parameterValue)
	{
		((Collection) stack.peek()).add(parameterValue);
	}

	private void endValueArray()
	{
		// Copies the collected strings into the Parameter as an array, so a single quoted value
		// ends up as a one-element array, just like a one-item list.
		Collection valueList = (Collection) stack.pop();
		((Parameter) stack.peek()).values = (String[]) valueList.toArray(new String[valueList.size()]);
	}

	private void scanLine(String line) throws SyntaxErrorException
	{
		char[] lineCharArray = line.toCharArray();
		int arrayLength = lineCharArray.length;

		// Starts at -1 because each field begins by pre-incrementing; after a field the index is
		// left on the separating comma or TAB, and the pre-increment steps over it. Example: for
		// a="x", b=['y'] the first field ends at index 4, the increment moves to the comma at 5,
		// and the next field starts scanning at 6 and finds b at 7.
		int currentPosition = -1;
		while (currentPosition < arrayLength)
		{
			startField();

			// Parameter name
			currentPosition = findNextNonSpacePosition(++currentPosition, lineCharArray);
			if (currentPosition >= arrayLength || !Character.isLetter(lineCharArray[currentPosition]))
			{
				throw new SyntaxErrorException("Invalid parameter name.");
			}
			int startPosition = currentPosition;
			currentPosition = findEndOfParamName(currentPosition, lineCharArray);
			parameterName(line.substring(startPosition, currentPosition));

			// '='
			currentPosition = findNextNonSpacePosition(currentPosition, lineCharArray);
			if (currentPosition >= arrayLength || lineCharArray[currentPosition] != '=')
			{
				throw new SyntaxErrorException("Equal sign expected after parameter name.");
			}

			// Parameter value
			currentPosition = findNextNonSpacePosition(currentPosition + 1, lineCharArray);
			if( currentPosition >= arrayLength || lineCharArray[currentPosition] != '"' && lineCharArray[currentPosition] != '\'' && lineCharArray[currentPosition] != '[')
			{
				throw new SyntaxErrorException("Parameter value must start with single or double quote, or opening square bracket character");
			}

			// Single string
			if (lineCharArray[currentPosition] == '"' || lineCharArray[currentPosition] == '\'')
			{
				char delimiter = lineCharArray[currentPosition];

				startValueArray();
				StringBuffer buffer = new StringBuffer();
				currentPosition = readValue(currentPosition+1, lineCharArray, buffer, delimiter);
				if (currentPosition >= arrayLength || lineCharArray[currentPosition] != delimiter)
				{
					throw new SyntaxErrorException("Unterminated parameter value");
				}
				parameterValue(buffer.toString());
				endValueArray();
			}

			// Value list
			else
			{
				startValueArray();
				// Loops while the current character is the opening bracket or a separator, and
				// exits on the closing ], where currentPosition stays. An empty list [] is
				// rejected, because a quoted value must follow the bracket.
				while (lineCharArray[currentPosition] == '[' || lineCharArray[currentPosition] == ',' || lineCharArray[currentPosition] == '\t')
				{
					currentPosition = findNextNonSpacePosition(currentPosition+1, lineCharArray);
					if(currentPosition >= arrayLength || lineCharArray[currentPosition] != '"' && lineCharArray[currentPosition] != '\'')
					{
						throw new SyntaxErrorException("Parameter value must start with single or double quote.");
					}
					char delimiter = lineCharArray[currentPosition];
					currentPosition = currentPosition + 1;
					StringBuffer buffer = new StringBuffer();
					currentPosition = readValue(currentPosition, lineCharArray, buffer, delimiter);

					if(currentPosition >= arrayLength || lineCharArray[currentPosition] != delimiter)
					{
						throw new SyntaxErrorException("Unterminated parameter value");
					}
					parameterValue(buffer.toString());
					currentPosition = findNextNonSpacePosition(++currentPosition, lineCharArray);
					if(currentPosition >= arrayLength || lineCharArray[currentPosition] != ',' && lineCharArray[currentPosition] != '\t' && lineCharArray[currentPosition] != ']')
					{
						throw new SyntaxErrorException("Incorect delimiter character, expected values are comma, TAB or square bracket.");
					}
				}
				endValueArray();

			}

			endField();

			// Steps past the closing quote or ]; a trailing separator, as in a='x', is rejected on
			// the next pass because no parameter name follows it.
			++currentPosition;

			if (currentPosition < arrayLength)
			{
				// , or TAB
				currentPosition = findNextNonSpacePosition(currentPosition, lineCharArray);
				if (lineCharArray[currentPosition] == ',' || lineCharArray[currentPosition] == '\t')
				{
					// OK
				}
				else
				{
					throw new SyntaxErrorException("Incorect delimiter character '" + lineCharArray[currentPosition] + "', it should be comma or TAB.");
				}
			}



		}
	}

	/**
	 * Skips plain spaces only; TAB is not skipped because it separates fields and list values in
	 * the grammar.
	 */
	private int findNextNonSpacePosition(int currentPosition, char[] lineCharArray)
	{
		int arrayLength = lineCharArray.length;
		while (currentPosition < arrayLength && lineCharArray[currentPosition] == ' ')
		{
			++currentPosition;
		}
		return currentPosition;
	}

	private int findEndOfParamName(int currentPosition, char[] lineCharArray)
	{
		int arrayLength = lineCharArray.length;
		while (currentPosition < arrayLength && Character.isLetterOrDigit(lineCharArray[currentPosition]))
		{
			++currentPosition;
		}
		return currentPosition;
	}


	/**
	 * Reads characters up to the unescaped delimiter and returns its index, or the array length if
	 * there is none, which callers report as an unterminated value. A backslash makes the next
	 * character literal and is not itself copied: 'it\'s' gives it's, and two backslashes give
	 * one.
	 */
	private int readValue(int currentPosition, char[] lineCharArray, StringBuffer buffer, char delimiter)
	{
		int arrayLength = lineCharArray.length;
		char currentChar;
		boolean ignoreDelimiter = false;
		while (currentPosition < arrayLength)
		{
			currentChar = lineCharArray[currentPosition];
			if (ignoreDelimiter)
			{
				ignoreDelimiter = false;
				buffer.append(currentChar);
				++currentPosition;
			}
			else
			{
				if (currentChar == '\\')
				{
					ignoreDelimiter = true;
					++currentPosition;
					continue;
				}
				if (currentChar == delimiter)
				{
					break;
				}
				buffer.append(currentChar);
				++currentPosition;
			}
		}
		return currentPosition;
	}

	/**
	 * Parses two fixed files from the working directory and prints each line's parameters in
	 * insertion order, followed by a blank line; each reader is closed even if parsing throws.
	 */
	public static void main(String[] args) throws Exception
	{
		BufferedReader input = new BufferedReader(new FileReader("batchUpdateTest.txt"));
		try
		{
			Iterator i = new BatchUpdateParser().parse(input).iterator();
			while (i.hasNext())
			{
				ScriptParameterList line = (ScriptParameterList)i.next();
				Iterator j = line.getParameters().values().iterator();
				while (j.hasNext())
				{
					System.out.println(j.next());
				}
				System.out.println();
			}
		}
		finally
		{
			input.close();
		}



		System.out.println();
		System.out.println();

		input = new BufferedReader(new FileReader("batchUpdateTestTab.txt"));
		try
		{
			Iterator i = new BatchUpdateParser().parse(input).iterator();
			while (i.hasNext())
			{
				ScriptParameterList line = (ScriptParameterList)i.next();
				Iterator j = line.getParameters().values().iterator();
				while (j.hasNext())
				{
					System.out.println(j.next());
				}
				System.out.println();
			}
		}
		finally
		{
			input.close();
		}



	}
}
