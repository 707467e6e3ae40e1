/*
 * Lucene filter that keeps each document except those whose stored exact time falls outside a date
 * range on the range's boundary days. For each DateRange, it finds the documents whose day field
 * equals the formatted from-day or to-day and reads their "<category>Millis" stored field. It
 * clears a document's bit when that time is before from on the first day or after to on the last
 * day. Documents indexed on any other day keep their bit.
 */
package com.brinera.wsearch.lucene;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.wsearch.SearchDateFormatters;
import com.brinera.wsearch.indexing.DateRange;

import java.io.IOException;
import java.text.DateFormat;
import java.util.BitSet;
import java.util.Date;
import java.util.Iterator;
import java.util.Map;

import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.Term;
import org.apache.lucene.index.TermDocs;
import org.apache.lucene.search.Filter;

public class WorkspaceDateFilter extends Filter {
    private static final Log log = Log.getLog(WorkspaceDateFilter.class);

    /**
     * Values are DateRange objects; bits never reads the keys.
     */
    private Map dateFieldsModified;

    public WorkspaceDateFilter(Map dateFieldsModified) {
        this.dateFieldsModified = dateFieldsModified;
    }

    public BitSet bits(IndexReader reader) throws IOException {
        // Starts with every bit set, so a null or empty map removes nothing.
        BitSet bits = new BitSet(reader.maxDoc());
        bits.set(0, bits.size());

        if (dateFieldsModified == null || dateFieldsModified.isEmpty()) return bits;

        for (Iterator it = dateFieldsModified.values().iterator(); it.hasNext();) {
            DateRange dateRange = (DateRange) it.next();
            // The category names the day field, and the same name plus "Millis" names the stored
            // exact time.
            String yyyymmddDate = dateRange.getCategory();
            String millis = dateRange.getCategory() + "Millis";

            long from = dateRange.getFrom();
            long to = dateRange.getTo();

            Date fromDate = new Date(from);
            Date toDate = new Date(to);

            // Reduces both ends of the range to day strings, so only documents indexed on exactly
            // those days are examined. Example: for a range from 10:00 to 17:00 on one day, a
            // document on that day stamped 09:00 is cleared in the first loop, and one stamped
            // 18:00 is cleared in the second.
            DateFormat yyyymmddFormatter = SearchDateFormatters.getInstance().getFormatter(SearchDateFormatters.Type.YYYYMMDD_FORMATTER);
            String fromYyyymmddStr = yyyymmddFormatter.format(fromDate);
            String toYyyymmddStr = yyyymmddFormatter.format(toDate);

            // "From" date
            TermDocs fromTermDocs = reader.termDocs(new Term(yyyymmddDate, fromYyyymmddStr));
            try {
                while (fromTermDocs.next()) {
                    int doc = fromTermDocs.doc();
                    Document document = reader.document(doc);
                    Field field = document.getField(millis);
                    // A document with no stored millis field is kept.
                    if (field == null) continue;

                    // The stored value must be a decimal long; anything else throws
                    // NumberFormatException out of bits.
                    long millisVal = Long.parseLong(field.stringValue());
                    if (millisVal < from) {
                        if (log.isDebugEnabled()) log.debug("Clearing flag for \"From\" date: " + millisVal + " (" + new Date(millisVal) + ')');
                        bits.clear(doc);
                    }
                }
            } finally {
                // Closed in finally so the TermDocs is released even when parsing fails.
                fromTermDocs.close();
            }

            // "To" date
            TermDocs toTermDocs = reader.termDocs(new Term(yyyymmddDate, toYyyymmddStr));
            try {
                while (toTermDocs.next()) {
                    int doc = toTermDocs.doc();
                    log.debug("Doc number: " + doc);

                    Document document = reader.document(doc);
                    Field field = document.getField(millis);
                    if (field == null) continue;

                    long millisVal = Long.parseLong(field.stringValue());
                    if (millisVal > to) {
                        if (log.isDebugEnabled()) log.debug("Clearing flag for \"To\" date: " + millisVal + " (" + new Date(millisVal) + ')');
                        bits.clear(doc);
                    }
                }
            } finally {
                toTermDocs.close();
            }
        }

        // Logs each bit up to the highest one still set.
        int bitsLength = bits.length();
        for (int i = 0; i < bitsLength; i++) {
            log.debug("Bit[" + i + "]=" + bits.get(i));
        }

        return bits;
    }

    public String toString() {
        return dateFieldsModified.toString();
    }
}
