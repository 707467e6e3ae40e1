/*
 * Accumulates the text of one named search field along with its Lucene boost, store and index
 * settings, and turns it into a Lucene Field. A field is either mandatory, in which case reading
 * it before content is set yields null or an exception, or optional with a fallback default
 * content. setMandatory(true) clears the default and setDefaultContent makes the field optional,
 * so the setters never leave both in force. Content is built up with append, which can repeat a
 * value, or replaced with setContent.
 */
package com.brinera.wsearch.keywords.document;

import com.brinera.wsearch.SearchException;

import java.io.Serializable;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.document.Field;

public class SearchableField implements Serializable {
    private String name;           // Name of the field.

    private float boost;           // Boost for field

    private Field.Store storageSetting;   // Field store or do not store 
    // (see Lucene Field.Store object for values).

    private Field.Index indexingSetting;  // Field index or do not index 
    // (see Lucene Field.Index object for values).

    private Analyzer analyzer;     // Analyzer for field.

    private boolean isMandatory;   // If field is absent, an exception occurs 
    // when getLuceneField() is called on this 
    // SearchableField currently.

    private StringBuffer content;  // Accumulator for field contents.

    private String defaultContent;  // Default content if content is absent and field is not mandatory

    private boolean isHiddenField;   // Flag indicating field is used for searching only and shown nowhere


    /**
     * Both boolean-mandatory constructors start with no default content, so an optional field
     * built this way has no fallback and yields no Lucene field until content is added.
     */
    public SearchableField(String name, float boost, Field.Store storageSetting, Field.Index indexingSetting,
                           Analyzer analyzer, boolean isMandatory) {
        this.name = name;
        this.boost = boost;
        this.storageSetting = storageSetting;
        this.indexingSetting = indexingSetting;
        this.analyzer = analyzer;
        this.isMandatory = isMandatory;
        content = null;
        defaultContent = null;
        this.isHiddenField = false;
    }

    /**
     * Giving a default content always makes the field optional.
     */
    public SearchableField(String name, float boost, Field.Store storageSetting, Field.Index indexingSetting,
                           Analyzer analyzer, String defaultContent) {
        this.name = name;
        this.boost = boost;
        this.storageSetting = storageSetting;
        this.indexingSetting = indexingSetting;
        this.analyzer = analyzer;
        this.isMandatory = false;
        content = null;
        this.defaultContent = defaultContent;
        this.isHiddenField = false;
    }

    public SearchableField(String name, float boost, Field.Store storageSetting, Field.Index indexingSetting,
                           Analyzer analyzer, boolean isMandatory, boolean isHiddenField) {
        this.name = name;
        this.boost = boost;
        this.storageSetting = storageSetting;
        this.indexingSetting = indexingSetting;
        this.analyzer = analyzer;
        this.isMandatory = isMandatory;
        content = null;
        defaultContent = null;
        this.isHiddenField = isHiddenField;
    }

    public SearchableField(String name, float boost, Field.Store storageSetting,
                           Field.Index indexingSetting,
                           Analyzer analyzer, String defaultContent,
                           boolean isHiddenField) {
        this.name = name;
        this.boost = boost;
        this.storageSetting = storageSetting;
        this.indexingSetting = indexingSetting;
        this.analyzer = analyzer;
        this.isMandatory = false;
        content = null;
        this.defaultContent = defaultContent;
        this.isHiddenField = isHiddenField;
    }


    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public float getBoost() {
        return boost;
    }

    public void setBoost(float boost) {
        this.boost = boost;
    }

    public Field.Store getStorageSetting() {
        return storageSetting;
    }

    public void setStorageSetting(Field.Store storageSetting) {
        this.storageSetting = storageSetting;
    }

    public Field.Index getIndexingSetting() {
        return indexingSetting;
    }

    public void setIndexingSetting(Field.Index indexingSetting) {
        this.indexingSetting = indexingSetting;
    }

    public Analyzer getAnalyzer() {
        return analyzer;
    }

    public void setAnalyzer(Analyzer analyzer) {
        this.analyzer = analyzer;
    }

    public boolean isMandatory() {
        return isMandatory;
    }

    /**
     * Turning mandatory on discards any default content; turning it off does not restore one.
     */
    public void setMandatory(boolean mandatory) {
        isMandatory = mandatory;
        if (mandatory) {
            defaultContent = null;
        }
    }

    public boolean isHiddenField() {
        return isHiddenField;
    }

    public void setHiddenField(boolean hiddenField) {
        isHiddenField = hiddenField;
    }

    public String getDefaultContent() {
        return defaultContent;
    }

    /**
     * Setting a default, even null, makes the field optional.
     */
    public void setDefaultContent(String defaultContent) {
        this.defaultContent = defaultContent;
        this.isMandatory = false;
    }

    /**
     * Appends the value percentagePortion times, separated by single spaces. For example,
     * append("Q3", 3) on an empty field gives "Q3 Q3 Q3", and a following append("R", 1) makes it
     * "Q3 Q3 Q3 R". A portion of zero or less, or a null or empty value, leaves the field
     * unchanged.
     */
    public SearchableField append(String moreContent, int percentagePortion) {

        if (moreContent != null && moreContent.length() > 0) {
            int threshold = percentagePortion;
            for (int i = 0; i < threshold; i++) {
                if (content == null) {
                    content = new StringBuffer();
                    content.append(moreContent);
                } else
                    content.append(" ").append(moreContent);
            }
        }
        return this;
    }

    public SearchableField append(String moreContent) {
        return append(moreContent, 1);
    }

    /**
     * Replaces all accumulated content. Since StringBuffer.append(null) writes the text "null", a
     * null argument yields that text rather than clearing the field.
     */
    public void setContent(String cont) {
        content = new StringBuffer();
        content.append(cont);
    }

    /**
     * Returns the built text if any was added; otherwise null for a mandatory field and the
     * default content, possibly null, for an optional one.
     */
    public String getContent() {
        if (content == null) {
            if (isMandatory) {
                return null;
            } else return defaultContent;
        }
        return content.toString();
    }

    /**
     * True exactly when getContent would return non-null; content set to an empty string still
     * counts.
     */
    public boolean hasContent() {
        return (content != null) || (!isMandatory && defaultContent != null);
    }


    /**
     * Only the mandatory-and-unset case throws. Otherwise returns null, not a field, when the
     * resolved content is null or empty, so callers must check the result.
     */
    public Field getLuceneField() throws SearchException {
        if (isMandatory && this.content == null) {
            throw new SearchException("Attempt to obtain a Lucene Field for \"" + name + "\" before setting the content." +
                    " This SearchableField object requires mandatory content.");
        }
        String contentString = getContent();
        Field field = null;
        if (contentString != null && contentString.length() != 0) {
            // The boost is copied onto the Lucene field here; changing it later does not affect a
            // field already returned.
            field = new Field(name, contentString, storageSetting, indexingSetting);
            field.setBoost(boost);
        }

        return field;
    }

    /**
     * Content longer than 100 characters is cut to its first 100 plus "...", so a 150-character
     * value shows 103 characters; missing content shows as empty.
     */
    public String toString() {
        String s = getContent();
        if (s == null)
            s = "";
        else {
            if (s.length() > 100)
                s = s.substring(0, 100) + "...";
        }
        return "SearchableField: {" + name + ", " + boost + ", " + storageSetting + ", " + indexingSetting + ", " +
                analyzer + ", " + s + "}";
    }
}
