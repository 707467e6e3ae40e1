/*
 * Prefix query that rewrites into a MultiPhraseQuery. The phrase terms added beforehand fill the
 * leading positions, and the last position accepts any index term in the prefix's field whose text
 * starts with the prefix text. Phrase words must be added with addPhraseTerm or addTerms before
 * rewrite runs. toString prints the same phrase ending in '*'.
 */
package com.brinera.wsearch.lucene;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermEnum;
import org.apache.lucene.search.MultiPhraseQuery;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.util.ToStringUtils;

/**
 * A version of PrefixQuery that will work with search terms that are supplied in a phrase, like:
 * <p/>
 * "apples and oranges cra*"
 */
public class WorkspacePrefixQuery extends PrefixQuery {
    /**
     * Leading phrase terms, in order; toString takes the field from the first one.
     */
    private List phraseTerms = new ArrayList();

    public WorkspacePrefixQuery(Term prefix) {
        super(prefix);
    }

    public void addPhraseTerm(Term term) {
        phraseTerms.add(term);
    }

    public void addTerms(Collection terms) {
        phraseTerms.addAll(terms);
    }

    /**
     * Example: phrase terms apples, and, oranges with prefix cra give four positions. The last one
     * holds every indexed term starting with cra in the prefix field.
     */
    public Query rewrite(IndexReader reader) throws IOException {
        MultiPhraseQuery query = new MultiPhraseQuery();
        for (int i = 0; i < phraseTerms.size(); i++) {
            query.add((Term) phraseTerms.get(i));
        }

        List terms = new ArrayList();
        Term prefix = getPrefix();
        // The enumeration starts at the first term at or after the prefix. Because terms sort by
        // field and then text, the scan stops at the first term whose text no longer starts with
        // the prefix.
        TermEnum enumerator = reader.terms(prefix);
        String prefixText = prefix.text();
        String prefixField = prefix.field();
        do {
            Term term = enumerator.term();
            if (term != null && term.text().startsWith(prefixText)) {
                // A term from another field whose text also starts with the prefix is skipped
                // without ending the scan.
                if (term.field().equals(prefixField)) terms.add(term);
            } else {
                break;
            }
        } while (enumerator.next());

        // With no matches, the query holds only the phrase terms and no prefix position is added.
        if (terms.size() == 0) {
            return query;
        } else if (terms.size() == 1) {
            query.add((Term) terms.get(0));
            return query;
        } else {
            // Several matches go in as alternatives for a single position.
            query.add((Term[]) terms.toArray(new Term[terms.size()]));
            return query;
        }
    }

    /**
     * The field is printed only when it differs from the default. Example: with default field
     * "body", phrase terms apples and oranges in body, prefix cra and the default boost, the
     * result is "apples oranges cra*" inside quotes.
     */
    public String toString(String field) {
        StringBuffer buffer = new StringBuffer();
        if (phraseTerms.size() > 0) {
            String termsField = ((Term) phraseTerms.get(0)).field();
            if (!termsField.equals(field)) {
                buffer.append(termsField);
                buffer.append(":");
            }
        }

        buffer.append('"');
        for (int i = 0; i < phraseTerms.size(); i++) {
            String termText = ((Term) phraseTerms.get(i)).text();
            if (i > 0) buffer.append(' ');
            buffer.append(termText);
        }

        buffer.append(' ').append(getPrefix().text()).append('*');
        buffer.append(ToStringUtils.boost(getBoost()));
        buffer.append('"');

        return buffer.toString();
    }
}
