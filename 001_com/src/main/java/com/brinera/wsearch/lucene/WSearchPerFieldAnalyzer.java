/*
 * Chooses a Lucene analyzer by field name. Fields registered with registerAnalyzer use their own
 * analyzer, and every other field falls back to the one given to the constructor. getAnalyzer and
 * tokenStream do the same lookup, so callers can fetch the analyzer a field will use.
 */
package com.brinera.wsearch.lucene;

import java.io.Reader;
import java.util.HashMap;
import java.util.Map;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.TokenStream;

public class WSearchPerFieldAnalyzer extends Analyzer {
    private Analyzer defaultAnalyzer;
    private Map<String, Analyzer> analyzerMap = new HashMap<String, Analyzer>();

    public WSearchPerFieldAnalyzer(Analyzer defaultAnalyzer) {
        this.defaultAnalyzer = defaultAnalyzer;
    }

    /**
     * Registering the same field again replaces the earlier analyzer.
     */
    public void registerAnalyzer(String fieldName, Analyzer analyzer) {
        analyzerMap.put(fieldName, analyzer);
    }

    public Analyzer getAnalyzer(String fieldName) {
        Analyzer analyzer = analyzerMap.get(fieldName);
        if (analyzer != null) {
            return analyzer;
        }
        return defaultAnalyzer;
    }

    public TokenStream tokenStream(String fieldName, Reader reader) {
        Analyzer analyzer = analyzerMap.get(fieldName);
        if (analyzer == null) {
            analyzer = defaultAnalyzer;
        }

        return analyzer.tokenStream(fieldName, reader);
    }

    public String toString() {
        return "WSearchPerFieldAnalyzer(" + analyzerMap + ", default=" + defaultAnalyzer + ")";
    }
}
