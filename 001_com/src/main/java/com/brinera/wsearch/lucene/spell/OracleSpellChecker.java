package com.brinera.wsearch.lucene.spell;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.wsearch.SearchException;

import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.Iterator;

import org.apache.lucene.analysis.WhitespaceAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.search.spell.Dictionary;
import org.apache.lucene.search.spell.SpellChecker;
import org.apache.lucene.store.Directory;

/**
 * Lucene SpellChecker that reaches the private helpers of its super class through reflection. If
 * those private signatures change, the failure appears only at run time, as SearchException or
 * IOException.
 */
public class OracleSpellChecker extends SpellChecker {
    private static Log log = Log.getLog(OracleSpellChecker.class);

    private static final Class SUPER_CLASS = SpellChecker.class;

    /**
     * Kept because indexDictionary needs the same directory that was passed to the super
     * constructor.
     */
    protected Directory spellIndex;

    public OracleSpellChecker(Directory spellIndex) throws IOException {
        super(spellIndex);
        this.spellIndex = spellIndex;
    }

    /**
     * Indexes the data from the given {@link Dictionary}.
     * @param dict Dictionary to index
     * @throws IOException
     */
    public void indexDictionary(Dictionary dict) throws IOException {
        // The third argument creates a new index only when none exists. Otherwise words are
        // appended to the existing index.
        IndexWriter writer = new IndexWriter(
            spellIndex,
            new WhitespaceAnalyzer(),
            !IndexReader.indexExists(spellIndex));

        // A high merge factor and buffer put off segment merging during the bulk add; optimize()
        // merges everything once at the end.
        writer.setMergeFactor(300);
        writer.setMaxBufferedDocs(150);

        int len;
        Document doc;
        Iterator iter = dict.getWordsIterator();
        while (iter.hasNext()) {
            String word = (String) iter.next();

            len = word.length();
            // Words shorter than three characters are never indexed, and words already present are
            // not added twice.
            if (len < 3 || exist(word)) {
                continue; // too short or already in the index
            }

            try {
                doc = createDocument(word, getMin(len), getMax(len));
            } catch (SearchException e) {
                // Reflection failures reach callers as IOException, with the cause reduced to its
                // string.
                throw new IOException(e.toString());
            }
            writer.addDocument(doc);
        }

        writer.optimize();
        writer.close();
        // The super class searches through a searcher opened on the spell index; reopening it
        // makes the words just written visible to exist() and suggestSimilar().
        setSpellIndex(spellIndex);
    }

    /**
     * Method createDocument()
     * Invokes the private static SpellChecker createDocument() through reflection.
     *
     * @param text
     * @param ng1
     * @param ng2
     * @return Document
     * @throws SearchException
     */
    protected Document createDocument(final String text,
                                      final int ng1, final int ng2)
            throws SearchException {
        try {
            // createDocument is invoked with a null target, so it is called as a static method.
            Method m = SUPER_CLASS.getDeclaredMethod("createDocument",
                    new Class[]{String.class, int.class, int.class});
            m.setAccessible(true);
            return (Document)m.invoke(null,
                    new Object[]{text, new Integer(ng1), new Integer(ng2)});
        } catch (NoSuchMethodException e) {
            throw new SearchException(e);
        } catch (IllegalAccessException e) {
            throw new SearchException(e);
        } catch (InvocationTargetException e) {
            throw new SearchException(e);
        }
    }


    /**
     * Method getMin()
     *
     * This invokes the getMin() of Super class. This is private there so
     * it is reached through reflection.
     *
     * @see org.apache.lucene.search.spell.SpellChecker#getMin(int)
     *
     * @param l
     * @return int
     * @throws SearchException
     */
    protected int getMin(int l) throws SearchException {
        try {
            Method m = SUPER_CLASS.getDeclaredMethod("getMin",
                    new Class[]{int.class});
            m.setAccessible(true);
            // The target is this, so the method is called on this instance.
            return ((Integer)m.invoke(this, new Object[]{new Integer(l)})).intValue();
        } catch (NoSuchMethodException e) {
            throw new SearchException(e);
        } catch (IllegalAccessException e) {
            throw new SearchException(e);
        } catch (InvocationTargetException e) {
            throw new SearchException(e);
        }
    }

    /**
     * Method getMax()
     * Invokes the private SpellChecker getMax() through reflection.
     *
     * @param l
     * @return int
     * @throws SearchException
     */
    protected int getMax(int l) throws SearchException {
        try {
            Method m = SUPER_CLASS.getDeclaredMethod("getMax",
                    new Class[]{int.class});
            m.setAccessible(true);
            return ((Integer)m.invoke(this, new Object[]{new Integer(l)})).intValue();
        } catch (NoSuchMethodException e) {
            throw new SearchException(e);
        } catch (IllegalAccessException e) {
            throw new SearchException(e);
        } catch (InvocationTargetException e) {
            throw new SearchException(e);
        }
    }

    /**
     * Does nothing; the super class cleanup is run by close() instead.
     *
     * @throws Throwable
     */
    protected void finalize() throws Throwable {
    }

    /**
     * close must be called at the end
     */
    public void close() {
        try {
            // Runs the super class finalize directly, because finalize here does nothing. Without
            // a call to close, that cleanup never runs. Errors are logged, not thrown.
            super.finalize();
        } catch (Throwable e) {
            log.error("Exception during closing of Spell Index. ", e);
        }
    }
}
