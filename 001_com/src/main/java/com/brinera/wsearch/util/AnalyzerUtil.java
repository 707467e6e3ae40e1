/*
 * Rebuilds Lucene Analyzer instances from the text their toString produced and extracts the
 * field-to-analyzer-class pairs from that text. Text starting with "WSearchPerFieldAnalyzer"
 * carries a brace-enclosed, comma-separated list of field=ClassName@suffix entries, and the
 * default analyzer's class is read from after the closing brace. Any other text is treated as
 * ClassName@suffix. Every class is instantiated reflectively through its public no-argument
 * constructor.
 */
package com.brinera.wsearch.util;

import com.brinera.wsearch.lucene.WSearchPerFieldAnalyzer;

import java.rmi.RemoteException;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

import org.apache.lucene.analysis.Analyzer;

public class AnalyzerUtil 
{
	public AnalyzerUtil()
	{
		super();
	}

	public static Analyzer rebuildAnalyzerFromToString(String toStringResult) throws RemoteException 
	{
		Analyzer lAnalyzer= null;

		String classToLoad;

		try
		{
			if(toStringResult.startsWith("WSearchPerFieldAnalyzer"))
			{
				int delimStartPos= toStringResult.indexOf('{');
				int delimEndPos= toStringResult.indexOf('}');

				// The default class is taken from the text after the first '}', between its first
				// '=' and first '@'. For example, "W...{f=A@1}=B@2" yields "}=B@2" and so "B".
				classToLoad= extractAnalyzerClassName(toStringResult.substring(delimEndPos));

				Analyzer lDefaultAnalyzer= (Analyzer)Class.forName(classToLoad).newInstance();

				lAnalyzer= new WSearchPerFieldAnalyzer(lDefaultAnalyzer);

				String unprocessedString= toStringResult.substring(delimStartPos+1,delimEndPos);

				// Entries are split only on commas, so a class name must not itself contain a
				// comma. Field names are trimmed, but class names are not.
				StringTokenizer tokenizer= new StringTokenizer(unprocessedString,",",false);

				while(tokenizer.hasMoreElements())
				{
					String fieldAnalyzer= (String)tokenizer.nextElement();

					((WSearchPerFieldAnalyzer)lAnalyzer).registerAnalyzer(extractFieldName(fieldAnalyzer)
							,(Analyzer)Class.forName(extractAnalyzerClassName(fieldAnalyzer)).newInstance());
				}
			}
			else
			{
				// Everything before the first '@' is taken as the class name, so "x.y.Std@1f2a"
				// loads "x.y.Std". Text with no '@' makes substring throw, and the catch below
				// handles it.
				lAnalyzer= (Analyzer)Class.forName(toStringResult.substring(0,toStringResult.indexOf('@'))).newInstance();
			}
		}
		catch(Throwable th)
		{
			// Any failure, whether malformed text (a missing brace, '=' or '@') or a class that
			// cannot be loaded, cast or instantiated, ends here with the cause attached.
			throw new RemoteException("Exception trying to rebuild Lucene Analyzer.",th);
		}

		return lAnalyzer;
	}

	// Returns Map (String,String) of FieldName,AnalyzerClassName
	public static Map fieldToAnalyzerClassName(String toStringResult)
	{
		// Text that is not per-field gives an empty map. The default analyzer after '}' is never
		// added, and a repeated field name keeps its last class.
		Map lFieldToAnalyzerClassMap= new HashMap();

		if(toStringResult.startsWith("WSearchPerFieldAnalyzer"))
		{
			int delimStartPos= toStringResult.indexOf('{');
			int delimEndPos= toStringResult.indexOf('}');

			String unprocessedString= toStringResult.substring(delimStartPos+1,delimEndPos);

			StringTokenizer tokenizer= new StringTokenizer(unprocessedString,",",false);

			while(tokenizer.hasMoreElements())
			{
				String fieldAnalyzer= (String)tokenizer.nextElement();

				lFieldToAnalyzerClassMap.put(extractFieldName(fieldAnalyzer),extractAnalyzerClassName(fieldAnalyzer));
			}
		}
		return lFieldToAnalyzerClassMap;
	}

	// non public methods

	private static String extractFieldName(String fieldEqualsAnalyzer)
	{
		// The field name is the text before the first '=' with surrounding whitespace trimmed.
		return fieldEqualsAnalyzer.substring(0,fieldEqualsAnalyzer.indexOf('=')).trim();
	}

	private static String extractAnalyzerClassName(String fieldEqualsAnalyzer)
	{
		// The text between the first '=' and the first '@' is returned untrimmed.
		return fieldEqualsAnalyzer.substring(fieldEqualsAnalyzer.indexOf('=')+1,fieldEqualsAnalyzer.indexOf('@'));
	}
}
