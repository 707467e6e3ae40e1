/*
 * Lucene analyzer that tokenizes every field, whatever its name, with PathTokenizer.
 */
package com.brinera.wsearch.lucene;

import java.io.Reader;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;

public class PathAnalyzer extends Analyzer {
    public TokenStream tokenStream(String fieldName, Reader reader) {
        return new PathTokenizer(reader);
    }
}
