package com.brinera.wsearch.lucene;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;

/**
 * Date analyzer used for indexing content.
 */
public class DateAnalyzer extends Analyzer {

	/**
	 * Constructor
	 */
	public DateAnalyzer() {
		super();
	}

	/**
	 * @see org.apache.lucene.analysis.Analyzer#tokenStream(java.lang.String, java.io.Reader)
	 */
	public TokenStream tokenStream(final String field, final Reader reader) {
		// The field name is ignored; every field is tokenized as dates by a new DateTokenizer.
		return new DateTokenizer(reader);
	}

}
