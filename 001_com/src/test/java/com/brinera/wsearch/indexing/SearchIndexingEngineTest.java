/*
 * Checks SearchIndexingEngine directly on a temporary index folder, with no server involved.
 * Documents come from DocumentParser subclasses that skip file parsing and write a fixed text into
 * one field. Authorization is supplied as a map from source id to AuthorizationAgent, one agent
 * that reads all and one that reads none. Each test indexes documents, flushes, sets the query
 * parser's analyzer and only then searches, and closes the engine in finally. Opening a second
 * engine on the same folder shows the index persists; a closed-source agent shows filtering per
 * source. Date ranges, syntax errors and maintenance mode are checked against the engine's
 * exceptions and hits.
 */
package com.brinera.wsearch.indexing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.prilenor.one.services.sessionmanager.RequestContext;
import com.brinera.wsearch.SearchServiceException;
import com.brinera.wsearch.connector.AuthorizationAgent;
import com.brinera.wsearch.keywords.document.DocumentParser;
import com.brinera.wsearch.lucene.spell.CheckedString;
import com.brinera.wsearch.query.SearchResult;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collection;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import org.apache.lucene.index.Term;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Indexes two documents with the search indexing engine, finds them, finds nothing for a word no
 * document holds, has a misspelt word corrected by the spell checker, and finds the documents again
 * after a restart of the engine; pages the hits of one source, keeps out the hits that another
 * source's agent denies, and finds a removed document no more; and the query rules: date ranges
 * (also in another time zone), a query that does not parse, maintenance mode.
 */
public class SearchIndexingEngineTest {

    /**
     * The default source for parser(uuid, fileName, text), mapped to ReadAllAgent in every test.
     */
    private static final String SOURCE = DocumentParser.SOURCE_TYPE_REPOSITORY;

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    /** The repository's agent asks the authorization service of a running server; here every hit may be read. */
    private static class ReadAllAgent extends AuthorizationAgent {
        public Collection authorize(RequestContext ctx, Collection searchHits) {
            // Returns a new list with every hit, so nothing is filtered out.
            return new ArrayList(searchHits);
        }
    }

    /** An agent that lets no hit of its source be read. */
    private static class ReadNoneAgent extends AuthorizationAgent {
        public Collection authorize(RequestContext ctx, Collection searchHits) {
            return new ArrayList();
        }
    }

    private static DocumentParser parser(String uuid, String fileName, final String text) {
        return parser(SOURCE, uuid, fileName, text);
    }

    private static DocumentParser parser(String source, String uuid, String fileName, final String text) {
        // parseInputFile is overridden to skip reading any file; it only writes the given text
        // into the High field. The text is final because the anonymous class reads it.
        DocumentParser parser = new DocumentParser(source, "text/plain") {
            public void parseInputFile() throws Exception {
                appendFieldContent("High", text);
            }
        };
        Date now = new Date();
        parser.setUuid(uuid);
        parser.setMimeType("text/plain");
        // The location is set to the source id as well.
        parser.setLocation(source);
        parser.setFileName(fileName);
        parser.setPath("/Reports/" + fileName);
        // Creation, modification and last indexed dates are all the same instant unless a test
        // changes them.
        parser.setCreationDate(now);
        parser.setLastModifiedDate(now);
        parser.setLastIndexedDate(now);
        return parser;
    }

    /**
     * Each call opens an engine on the same temporary folder. A second engine in the same test
     * therefore opens the index the first one wrote, while TemporaryFolder gives each test a fresh
     * folder.
     */
    private SearchIndexingEngine engine(Map agents) throws Exception {
        return new SearchIndexingEngine(folder.getRoot(), 3600000L, 7200000L, 2, 2, agents, 0.5f, new HashMap(), null);
    }

    /**
     * A set, because engine hit order is not part of what these tests check. Element 0 of each
     * view is the Uuid, the only field requested.
     */
    private static Set uuids(SearchResult result) {
        Set uuids = new HashSet();
        for (Iterator iterator = result.searchDocumentViews().iterator(); iterator.hasNext();) {
            uuids.add(((String[]) iterator.next())[0]);
        }
        return uuids;
    }

    @Test
    public void indexesFindsAndCorrects() throws Exception {
        Map agents = new HashMap();
        agents.put(SOURCE, new ReadAllAgent());
        SearchIndexingEngine engine = engine(agents);
        try {
            DocumentParser budget = parser("doc-0001", "budget.txt", "Quarterly budget of the northern region");
            DocumentParser forecast = parser("doc-0002", "forecast.txt", "Quarterly forecast of the sales");
            // a document without a description is indexed too
            forecast.setDescription(null);
            engine.addDocument(budget.buildDocument(), budget.getDocumentAnalyzer());
            engine.addDocument(forecast.buildDocument(), forecast.getDocumentAnalyzer());
            // Flushing makes the added documents visible to the searches that follow.
            engine.flushIndexChanges();
            // Set after flushing and before the first search.
            engine.initQueryParserAnalyzer(budget.getDocumentAnalyzer());
            // optimizing also rebuilds the spell checker's dictionary from the index
            engine.optimize();

            RequestContext ctx = new RequestContext();
            String[] fields = { "Uuid" };

            // From offset 0, at most 10 hits, no extra argument, and a time zone offset of 0
            // minutes.
            SearchResult both = engine.search(ctx, fields, 0, 10, "quarterly", null, 0);
            assertEquals(2, both.getHitsLength());
            Set expected = new HashSet();
            expected.add("doc-0001");
            expected.add("doc-0002");
            assertEquals(expected, uuids(both));

            SearchResult one = engine.search(ctx, fields, 0, 10, "budget", null, 0);
            assertEquals(1, one.getHitsLength());
            assertTrue(uuids(one).contains("doc-0001"));

            SearchResult none = engine.search(ctx, fields, 0, 10, "elephant", null, 0);
            assertEquals(0, none.getHitsLength());
            assertEquals(0, none.searchDocumentViews().size());

            CheckedString corrected = engine.spellCheck("quartrly");
            // The misspelt query is corrected from the dictionary that optimize built out of the
            // indexed words.
            assertTrue(corrected.isCorrected);
            assertEquals("quarterly", corrected.checkedString);
        } finally {
            engine.close();
        }

        // a restarted engine keeps the index it finds
        engine = engine(agents);
        try {
            // The parser only supplies its analyzer; its document is never built or indexed.
            engine.initQueryParserAnalyzer(parser("doc-0003", "any.txt", "").getDocumentAnalyzer());
            assertEquals(2, engine.search(new RequestContext(), new String[] { "Uuid" }, 0, 10, "quarterly", null, 0).getHitsLength());
        } finally {
            engine.close();
        }
    }

    @Test
    public void pagesAuthorizesPerSourceAndRemoves() throws Exception {
        Map agents = new HashMap();
        agents.put(SOURCE, new ReadAllAgent());
        // Hits whose source is ClosedSource are denied.
        agents.put("ClosedSource", new ReadNoneAgent());
        SearchIndexingEngine engine = engine(agents);
        try {
            DocumentParser[] parsers = {
                parser("doc-0001", "east.txt", "Monthly report of the east"),
                parser("doc-0002", "west.txt", "Monthly report of the west"),
                parser("doc-0003", "north.txt", "Monthly report of the north"),
                parser("ClosedSource", "doc-0004", "south.txt", "Monthly report of the south") };
            for (int i = 0; i < parsers.length; i++) {
                engine.addDocument(parsers[i].buildDocument(), parsers[i].getDocumentAnalyzer());
            }
            engine.flushIndexChanges();
            engine.initQueryParserAnalyzer(parsers[0].getDocumentAnalyzer());
            String[] fields = { "Uuid" };

            // two pages of the three readable hits; the closed source's hit is on neither
            Set pages = uuids(engine.search(new RequestContext(), fields, 0, 2, "report", null, 0));
            assertEquals(2, pages.size());
            SearchResult second = engine.search(new RequestContext(), fields, 2, 2, "report", null, 0);
            assertEquals(1, second.searchDocumentViews().size());
            pages.addAll(uuids(second));
            Set readable = new HashSet();
            readable.add("doc-0001");
            readable.add("doc-0002");
            readable.add("doc-0003");
            assertEquals(readable, pages);

            // Removes by exact term on the Uuid field; the flush after it is needed before
            // searches see the removal.
            engine.deleteDocuments(new Term("Uuid", "doc-0002"));
            engine.flushIndexChanges();
            readable.remove("doc-0002");
            assertEquals(readable, uuids(engine.search(new RequestContext(), fields, 0, 10, "report", null, 0)));
        } finally {
            engine.close();
        }
    }

    @Test
    public void sliceHoldsNoMoreThanItsLength() throws Exception {
        Map agents = new HashMap();
        agents.put(SOURCE, new ReadAllAgent());
        SearchIndexingEngine engine = engine(agents);
        try {
            DocumentParser parser = null;
            for (int i = 0; i < 11; i++) {
                // i from 0 to 10 gives the uuids doc-0010 through doc-0020, all distinct.
                parser = parser("doc-00" + (10 + i), "week" + i + ".txt", "Weekly summary");
                engine.addDocument(parser.buildDocument(), parser.getDocumentAnalyzer());
            }
            engine.flushIndexChanges();
            engine.initQueryParserAnalyzer(parser.getDocumentAnalyzer());
            // 11 readable hits, a slice of 10
            assertEquals(10, engine.search(new RequestContext(), new String[] { "Uuid" }, 0, 10, "summary", null, 0).searchDocumentViews().size());
        } finally {
            engine.close();
        }
    }

    @Test
    public void dateRangesBadSyntaxAndMaintenanceMode() throws Exception {
        Map agents = new HashMap();
        agents.put(SOURCE, new ReadAllAgent());
        SearchIndexingEngine engine = engine(agents);
        try {
            DocumentParser old = parser("doc-0001", "plan2019.txt", "Annual plan");
            // Both dates are read from this one Calendar with getTime before it is set again, so
            // each Date is a separate snapshot. set does not clear the milliseconds.
            Calendar june2019 = Calendar.getInstance();
            june2019.set(2019, Calendar.JUNE, 15, 12, 0, 0);
            old.setLastModifiedDate(june2019.getTime());
            DocumentParser early = parser("doc-0003", "early.txt", "Annual plan");
            june2019.set(2019, Calendar.JUNE, 15, 0, 30, 0);
            early.setLastModifiedDate(june2019.getTime());
            // This document keeps the current time as its modification date, so the year range
            // leaves it out.
            DocumentParser recent = parser("doc-0002", "plan.txt", "Annual plan");
            engine.addDocument(early.buildDocument(), early.getDocumentAnalyzer());
            engine.addDocument(old.buildDocument(), old.getDocumentAnalyzer());
            engine.addDocument(recent.buildDocument(), recent.getDocumentAnalyzer());
            engine.flushIndexChanges();
            engine.initQueryParserAnalyzer(old.getDocumentAnalyzer());
            RequestContext ctx = new RequestContext();
            String[] fields = { "Uuid" };

            // a range on a date field takes the days it names
            Set found = uuids(engine.search(ctx, fields, 0, 10, "annual AND LastModifiedDate:[2019-01-01 TO 2019-12-31]", null, 0));
            Set both2019 = new HashSet();
            both2019.add("doc-0001");
            both2019.add("doc-0003");
            assertEquals(both2019, found);
            // a range from a month's 31st across a shorter month takes that month too
            assertEquals(both2019, uuids(engine.search(ctx, fields, 0, 10, "annual AND LastModifiedDate:[2019-05-31 TO 2019-07-10]", null, 0)));
            // a day asked in a zone 60 minutes off: the day's range moves by 60 minutes, past 00:30
            found = uuids(engine.search(ctx, fields, 0, 10, "annual AND LastModifiedDate:2019-06-15", null, 60));
            assertEquals(java.util.Collections.singleton("doc-0001"), found);

            try {
                engine.search(ctx, fields, 0, 10, "annual AND (plan", null, 0);
                fail("a query that does not parse was run");
            } catch (SearchServiceException expected) {
                // Only the end of the message is checked, so any prefix before the key passes.
                assertTrue(expected.getMessage().endsWith("InvalidSearchSyntax"));
            }

            // in maintenance mode the index is closed to searches; leaving it opens it again
            engine.setMaintenanceMode(true);
            try {
                engine.search(ctx, fields, 0, 10, "annual", null, 0);
                fail("searched in maintenance mode");
            } catch (IllegalStateException expected) {
            }
            engine.setMaintenanceMode(false);
            // All three documents are found again, so maintenance mode kept the index intact.
            assertEquals(3, engine.search(ctx, fields, 0, 10, "annual", null, 0).getHitsLength());
        } finally {
            engine.close();
        }
    }
}
