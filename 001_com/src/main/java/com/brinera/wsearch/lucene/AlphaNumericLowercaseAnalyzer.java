/*
 * Supplies a Lucene analyzer backed by AlphaNumericLowercaseTokenizer; DateMultiFieldQueryParser
 * checks for this type to pick its trailing letter-and-digit wildcard prefix.
 */
package com.brinera.wsearch.lucene;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;

/**
 * Alphanumeric word analyzer
 */
public class AlphaNumericLowercaseAnalyzer extends Analyzer {

  /**
   * Constructor
   */
  public AlphaNumericLowercaseAnalyzer() {
  }

	/**
	 * @see org.apache.lucene.analysis.Analyzer#tokenStream(java.lang.String, java.io.Reader)
	 */
	public TokenStream tokenStream(final String field, final Reader reader) {
	  // The field name is ignored, so every field gets a new tokenizer over the given reader.
	  return new AlphaNumericLowercaseTokenizer(reader);
	}

}
