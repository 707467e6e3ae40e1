/*
 * Holds a document's searchable fields as named SearchableField objects in insertion order and
 * turns them into a Lucene Document. A subclass's parseInputFile fills the fields through the
 * setters and append methods here, and buildDocument then calls createLuceneDocument. While fields
 * are set or appended, text for the six fields in SPELLCHECKER_FIELDS is gathered into a sorted
 * set of spelling terms. createLuceneDocument appends that set to the "SpellChecker" field before
 * it adds every field's Lucene field to the document. The same field map supplies the per-field
 * analyzers and, together with the custom field list, the plugin metadata.
 */
package com.brinera.wsearch.keywords.document;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.wsearch.SearchConstants;
import com.brinera.wsearch.SearchDateFormatters;
import com.brinera.wsearch.SearchException;
import com.brinera.wsearch.keywords.plugin.PluginMetadata;
import com.brinera.wsearch.lucene.AlphaNumericLowercaseAnalyzer;
import com.brinera.wsearch.lucene.DateAnalyzer;
import com.brinera.wsearch.lucene.PathAnalyzer;
import com.brinera.wsearch.lucene.WSearchPerFieldAnalyzer;

import java.io.IOException;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.KeywordAnalyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.document.Field;

/**
 * Base class for parsing various document types.
 * The class implements the base attributes of a document and provides 
 * all of the methods necessary for setting and getting field content.
 * The parsing and additional field handling must be implemented in 
 * the respective methods for the specific parsers.
 * 
 * Each parser implementation must implement the method:
 * <pre>parseInputFile()
 * </pre>
 */

@SuppressWarnings("deprecation")
public abstract class DocumentParser {
	
	// List of fields that are added to the spell checker field.
	// If additional fields need to be added they must also be added here.
	private static final List<String> SPELLCHECKER_FIELDS;
	static {
		// Three places read this list: setFieldContent adds a listed field's whole content string
		// to the spelling set, tokenizeFieldForSpelling adds the field's StandardAnalyzer tokens,
		// and setKeywords adds each keyword. Fields not listed add nothing to the SpellChecker
		// field.
		List<String> fields = new ArrayList<String>();
		
		fields.add("High");
		fields.add("FileName");
		fields.add("Description");
		fields.add("Keywords");
		fields.add("Path");
		fields.add("Author");
		
		SPELLCHECKER_FIELDS = fields;
	}
	
	public static final String SOURCE_TYPE_REPOSITORY = "WorkspaceRepository";
	public static final String SOURCE_TYPE_SCORECARD = "HPSRepository";
	public static final String SOURCE_TYPE_ESSBASE = "Essbase";
	
	/**
	 * Used by every constructor that is not given an explicit indexing priority.
	 */
	public static final int DEFAULT_INDEXING_PRIORITY = 100;
	
	public static StandardAnalyzer ANALYZER_STANDARD = new StandardAnalyzer();
	
	public static Field.Store STORE_YES = Field.Store.YES;
	public static Field.Store STORE_NO = Field.Store.NO;
	public static Field.Index INDEX_UN_TOKENIZED = Field.Index.UN_TOKENIZED;
	public static Field.Index INDEX_TOKENIZED = Field.Index.TOKENIZED;
	public static Field.Index INDEX_NO = Field.Index.NO;
	
	public static boolean MANDATORY = true;
	public static boolean OPTIONAL = false;
	
	public static boolean HIDDEN_FIELD = true;
	public static boolean VISIBLE_FIELD = false;
	
	private static final Log log = Log.getLog(DocumentParser.class);
	
	/**
	 * Read only when building the PluginMetadata in getPluginMetadata.
	 */
	private String sourceType;
	private float documentBoost;
	
	/**
	 * Keyed by field name in insertion order. That order sets the order in which
	 * createLuceneDocument adds fields and in which getDocumentAnalyzer registers analyzers.
	 * Entries are only added or replaced, never removed.
	 */
	private Map<String, SearchableField> searchableFieldMap;
	/**
	 * Holds only fields passed to addCustomField. Those fields are also put into
	 * searchableFieldMap, so they are indexed and reported in the plugin metadata.
	 */
	private Collection<SearchableField> customFields;
	/**
	 * Stays null until setProperties is called, so getProperty needs that call first.
	 */
	private Map<String, String> properties;
	private String[] mimeTypes;
	private int indexingPriority;
	
	/**
	 * A TreeSet, so spelling terms come out sorted and without duplicates when
	 * createLuceneDocument appends them.
	 */
	private Set<String> spellCheckerSet;

	/**
	 * Called by buildDocument before the document is built, so an implementation must set or
	 * append all its field content here.
	 */
	public abstract void parseInputFile() throws Exception;
	
    /**
     * Create a document parser that supports one type of MimeType with default
     * values for document boost and priority.
     */
    public DocumentParser(String sourceType, String mimeType) {
        // Every convenience constructor ends in the four-argument constructor, using boost 1.0 and
        // DEFAULT_INDEXING_PRIORITY where those are not given.
        this(sourceType, new String[] { mimeType });
    }
	
    public DocumentParser(String sourceType, String[] mimeType) {
        this(sourceType, mimeType, 1.0f);
    }
    
    /**
     * Create a document parser that supports one type of MimeType with default priority.
     */
	public DocumentParser(String sourceType, String mimeType, float docBoost) {
		this(sourceType, new String[] { mimeType }, docBoost);
	}
	
	/**
     * Create a document parser that supports multiple MimeType with default boost value and priority
     * given.
     */
    public DocumentParser(String sourceType, String[] mimeTypes, int indexingPriority) {
		this(sourceType, mimeTypes, 1.0f, indexingPriority);
	}
    
    /**
     * Create a document parser that supports multiple MimeType with default priority.
     */
	public DocumentParser(String sourceType, String[] mimeTypes, float docBoost) {
		this(sourceType, mimeTypes, docBoost, DEFAULT_INDEXING_PRIORITY);
	}

    /**
     * Create a document parser that supports multiple MimeTypes.
     */
	public DocumentParser(String sourceType, String[] mimeTypes, float docBoost, int indexingPriority) {
        // Parsers that implement Initable skip the mime type check here. setSupportedMimeTypes
        // validates whatever array it is later given.
        if (!(this instanceof Initable)) {
            validateMimeTypes(mimeTypes);
        }
		this.sourceType = sourceType;
		this.mimeTypes = mimeTypes;
		this.documentBoost = docBoost;
		this.indexingPriority = indexingPriority;
		// Each parser instance gets its own custom field list, spelling set and field objects, so
		// content set on one parser does not reach another.
		this.customFields = new ArrayList<SearchableField>();
		this.spellCheckerSet = new TreeSet<String>();
		this.properties = null;
		
		// Setup the default fields
		SearchableField[] searchableFields = new SearchableField[] {
		    new SearchableField("Uuid", 2.0f, STORE_YES, INDEX_TOKENIZED, 
		                        new KeywordAnalyzer(), MANDATORY, VISIBLE_FIELD),
		    
		    new SearchableField("MimeType", 2.0f, STORE_YES, INDEX_TOKENIZED, 
		                        new KeywordAnalyzer(), MANDATORY, VISIBLE_FIELD),
			
			new SearchableField("FileName", 1.5f, 
					STORE_YES, INDEX_TOKENIZED, new AlphaNumericLowercaseAnalyzer(), 
					MANDATORY, VISIBLE_FIELD),
					
			new SearchableField("Location", 0.1f, STORE_YES, INDEX_TOKENIZED,
                                new AlphaNumericLowercaseAnalyzer(), 
                                MANDATORY, VISIBLE_FIELD),
			
			new SearchableField("Path", 1.5f, STORE_YES, INDEX_TOKENIZED,
			            new PathAnalyzer(), MANDATORY, VISIBLE_FIELD),
					
			new SearchableField("CreationDate", 1.0f, STORE_YES, INDEX_TOKENIZED, 
			            new DateAnalyzer(), MANDATORY, VISIBLE_FIELD),
						
			new SearchableField("CreationDateMillis", 1.0f, STORE_YES, INDEX_UN_TOKENIZED, 
			            new AlphaNumericLowercaseAnalyzer(), MANDATORY, HIDDEN_FIELD),
			
			new SearchableField("LastModifiedDate", 1.1f, STORE_YES, INDEX_TOKENIZED, 
			            new DateAnalyzer(), MANDATORY, VISIBLE_FIELD),
						
			new SearchableField("LastModifiedDateMillis", 1.1f, STORE_YES, INDEX_UN_TOKENIZED, 
			            new AlphaNumericLowercaseAnalyzer(), MANDATORY, HIDDEN_FIELD),
			
			new SearchableField("LastIndexedDate", 1.1f, STORE_YES, INDEX_TOKENIZED,
								new DateAnalyzer(), MANDATORY, VISIBLE_FIELD),
			
			new SearchableField("LastIndexedDateMillis", 1.1f, STORE_YES, INDEX_UN_TOKENIZED,
								new AlphaNumericLowercaseAnalyzer(), MANDATORY, HIDDEN_FIELD),
			
			new SearchableField("Description", 1.0f, STORE_YES, INDEX_TOKENIZED,
			            new StandardAnalyzer(), null, VISIBLE_FIELD),
			
			new SearchableField("Keywords", 2.0f, STORE_YES, INDEX_TOKENIZED,
			           new AlphaNumericLowercaseAnalyzer(), null, VISIBLE_FIELD),
						
			new SearchableField("High", 1.5f, STORE_NO, INDEX_TOKENIZED,
			           new StandardAnalyzer(), null, VISIBLE_FIELD),
			
			new SearchableField("Author", 1.0f, STORE_YES, INDEX_TOKENIZED, 
					new AlphaNumericLowercaseAnalyzer(), "zzzzundefined", VISIBLE_FIELD),
			
			new SearchableField("LanguageCodes", 2.0f, STORE_NO, INDEX_TOKENIZED, 
					new AlphaNumericLowercaseAnalyzer(), "zzzzundefined", VISIBLE_FIELD),
						
			new SearchableField("ThumbnailURL", 0.1f, STORE_YES, INDEX_TOKENIZED, 
			           new AlphaNumericLowercaseAnalyzer(), null, VISIBLE_FIELD),
					
			new SearchableField("DocumentURL", 0.1f, STORE_YES, INDEX_TOKENIZED, 
			           new AlphaNumericLowercaseAnalyzer(), null, VISIBLE_FIELD),
					
			new SearchableField("Priority", 0.1f, STORE_YES, INDEX_TOKENIZED,
								new KeywordAnalyzer(), "normal", VISIBLE_FIELD),
				
			new SearchableField("Hidden", 0.1f, STORE_YES, INDEX_TOKENIZED, 
					   new KeywordAnalyzer(), "false", VISIBLE_FIELD),
			
			new SearchableField("Internal", 0.1f, STORE_YES, INDEX_TOKENIZED, 
								new KeywordAnalyzer(), SearchConstants.VALUE_NOT_INTERNAL, HIDDEN_FIELD),
					
			new SearchableField("Status", 0.1f, STORE_YES, INDEX_TOKENIZED, 
							new KeywordAnalyzer(), "visible", VISIBLE_FIELD),
										
			new SearchableField("SpellChecker", 1.0f, STORE_NO, INDEX_TOKENIZED,
			                    new StandardAnalyzer(), null, HIDDEN_FIELD)			
		};
		
		// Built after the array so the array order is the map order. A later addCustomField with
		// one of these names replaces the value but keeps its original position, as LinkedHashMap
		// does when a key is put again.
		searchableFieldMap = new LinkedHashMap<String, SearchableField>();
		for (int i = 0; i < searchableFields.length; i++) {
			SearchableField searchableField = searchableFields[i];
			// The order is important. Maintain it in the map
			searchableFieldMap.put(searchableField.getName(), searchableField);
		}
	}
	
	public String[] getSupportedMimeTypes() {
		return this.mimeTypes;
	}
	
	/**
	 * Default field names are never removed from the map, so the lookups in these simple getters
	 * and setters do not throw for them. The catch blocks log and return null, or do nothing, when
	 * a lookup does fail.
	 */
	public String getUuid() {
		try {
			SearchableField field = getField("Uuid");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setUuid(String uuid) {
		try {
			setFieldContent("Uuid", uuid);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String getMimeType() {
		try {
			SearchableField field = getField("MimeType");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setMimeType(String mimeType) {
		try {
		    setFieldContent("MimeType", mimeType);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String getFileName() {
		try {
			SearchableField field = getField("FileName");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setFileName(String fileName) {
		try {
			setFieldContent("FileName", fileName);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String getLocation() {
		try {
		    SearchableField field = getField("Location");
		    return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setLocation(String location) {
		try {
			setFieldContent("Location", location);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String getPath() {
		try {
			SearchableField field = getField("Path");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setPath(String path) {
		try {
			setFieldContent("Path", path);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public Date getCreationDate() {
		try {
			SearchableField field = getField("CreationDate");
			String tmpCreationDate = field.getContent();
			// setDateField writes a zero-padded millisecond count first, and the getter reads back
			// the text before the first space. For example "0000001200000000000 …" gives
			// 1200000000000, because Long.parseLong accepts the leading zeros. Only
			// SearchException is caught, so content without a space or with non-numeric leading
			// text raises a runtime exception to the caller.
			String creationDate = tmpCreationDate.substring(0, tmpCreationDate.indexOf(' '));
			return new Date(Long.parseLong(creationDate));
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setCreationDate(Date creationDate) {
		try {
			setDateField("CreationDate", creationDate);
			// creationDate must be non-null, because setDateField and getTime both dereference it.
			// The millis copy is padded to 15 digits so that, for non-negative times of up to 15
			// digits, string order in the un-tokenized field matches numeric order. For example
			// 1200000000000 becomes "001200000000000".
			String timeInMillis = String.valueOf(creationDate.getTime());
			setFieldContent("CreationDateMillis", padWithZeros(timeInMillis, 15));
		} catch (SearchException se) {
			log.error(se);
		}
	}

	/**
	 * Decodes the value that setLastModifiedDate wrote, in the same way as getCreationDate.
	 */
	public Date getLastModifiedDate() {
		try {
			SearchableField field = getField("LastModifiedDate");
			String tmpLastModifiedDate = field.getContent();
			String lastModifiedDate = tmpLastModifiedDate.substring(0, tmpLastModifiedDate.indexOf(' '));
			return new Date(Long.parseLong(lastModifiedDate));
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setLastModifiedDate(Date lastModifiedDate) {
		try {
			// Writes two fields: the tokenized field with the padded number and its formatted
			// variants, and the 15-digit hidden millis field used for ordering. lastModifiedDate
			// must be non-null.
			setDateField("LastModifiedDate", lastModifiedDate);
			String timeInMillis = String.valueOf(lastModifiedDate.getTime());
			setFieldContent("LastModifiedDateMillis", padWithZeros(timeInMillis, 15));
		} catch (SearchException e) {
			log.error(e);
		}
	}
	
	public Date getLastIndexedDate() {
		try {
			SearchableField field = getField("LastIndexedDate");
			String temp = field.getContent();
			// Reads the millisecond prefix before the first space, as getCreationDate does.
			String lastIndexedDate = temp.substring(0, temp.indexOf(' '));
			return new Date(Long.parseLong(lastIndexedDate));
		} catch (SearchException e) {
			log.error(e);
			return null;
		}
	}
	
	public void setLastIndexedDate(Date lastIndexedDate) {
		try {
			// Fills both LastIndexedDate and its 15-digit millis companion, in the same way as the
			// other date setters.
			setDateField("LastIndexedDate", lastIndexedDate);
			String time = String.valueOf(lastIndexedDate.getTime());
			setFieldContent("LastIndexedDateMillis", padWithZeros(time, 15));
		} catch (SearchException e) {
			log.error(e);
		}
	}
	
	public String getStatus() {
		try {
			SearchableField field = getField("Status");
			return field.getContent();
		} catch (SearchException e) {
			log.error(e);
			return null;
		}
	}
	
	public void setStatus(String status) {
		try {
			setFieldContent("Status", status);
		} catch (SearchException e) {
			log.error(e);
		}
	}
	
	public String getDescription() {
		try {
			SearchableField field = getField("Description");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setDescription(String description) {
		try {
			setFieldContent("Description", description);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String[] getKeywords() {
		try {
			// Keywords are stored in a single, comma separated string in the SearchableField.
			List<String> keywordsList = new ArrayList<String>();
			
			SearchableField field = getField("Keywords");
			String content = field.getContent();
			// The field content must be non-null, because StringTokenizer rejects null. Empty
			// pieces between adjacent commas are skipped, and each piece is trimmed. For example
			// "sales, q1" gives ["sales", "q1"], while a keyword that itself contains a comma
			// comes back as two keywords.
			StringTokenizer tokenizer = new StringTokenizer(content, ",", false);
			while (tokenizer.hasMoreElements()) {
				keywordsList.add(((String) tokenizer.nextElement()).trim());
			}
			return keywordsList.toArray(new String[keywordsList.size()]);
			
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	/**
	 * keywords must be non-null, and each element is added to the spelling set, which does not
	 * accept null elements.
	 */
	public void setKeywords(String[] keywords) {
		// Keywords are stored in a single, comma separated string in the Lucene field
		try {
			StringBuffer strBuffer = new StringBuffer();
			for (int i = 0; i < keywords.length; i++) {
				String keyword = keywords[i];
				// With the current list this check is always true. Each whole keyword becomes one
				// spelling entry, rather than the analyzer tokens produced on the append path.
				if (DocumentParser.SPELLCHECKER_FIELDS.contains("Keywords")) {
					this.addToSpellingSet(keyword);
				}
				
				// Joins with ", " so that getKeywords, which splits on commas and trims, recovers
				// the same items. For example ["a","b c"] is stored as "a, b c".
				if (i > 0) {
					strBuffer.append(", ");
				}
				
				strBuffer.append(keyword);
			}
			
			SearchableField field = getField("Keywords");
			field.setContent(strBuffer.toString());
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String getThumbnailUrl() {
		try {
			SearchableField field = getField("ThumbnailURL");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setThumbnailUrl(String thumbnailUrl) {
		try {
			setFieldContent("ThumbnailURL", thumbnailUrl);
		} catch (SearchException se) {
			log.error(se);
		}
	}

	public String getDocumentUrl() {
		try {
			SearchableField field = getField("DocumentURL");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setDocumentUrl(String documentUrl) {
		try {
			setFieldContent("DocumentURL", documentUrl);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String getPriority(){
		try {
			SearchableField field = getField("Priority");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setPriority(String newPriority)	{
		try	{
			setFieldContent("Priority", newPriority);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public boolean isHidden() {
		try {
			SearchableField field = getField("Hidden");
			String content = field.getContent();
			// Only the exact string "true" counts as hidden. Any other content, including null,
			// reads as false.
			return "true".equals(content);
		} catch (SearchException e) {
			log.error(e);
			return false;
		}
	}
	
	public void setHidden(boolean b) {
		try {
			String value = b
				? "true"
				: "false";
			setFieldContent("Hidden", value);
		} catch (SearchException e) {
			log.error(e);
		}
	}
	
	public boolean isInternal() {
		try {
			SearchableField field = getField("Internal");
			String content = field.getContent();
			// Compares against the same constant that setInternal writes for true, so anything
			// else reads as not internal.
			return SearchConstants.VALUE_INTERNAL.equals(content);
		} catch (SearchException e) {
			log.error(e);
			return false;
		}
	}
	
	public void setInternal(boolean b) {
		try {
			String value = b
				? SearchConstants.VALUE_INTERNAL
				: SearchConstants.VALUE_NOT_INTERNAL;
			setFieldContent("Internal", value);
		} catch (SearchException e) {
			log.error(e);
		}
	}
	
	public String getAuthor() {
		try {
			SearchableField field = getField("Author");
			return field.getContent();
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setAuthor(String author) {
		try {
			setFieldContent("Author", author);
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public String[] getLanguageCodes() {
		try {
			// Language codes are stored in a single, comma separated string in the SearchableField.
			List<String> languageCodesList = new ArrayList<String>();
			
			SearchableField field = getField("LanguageCodes");
			String content = field.getContent();
			// Splits and trims in the same way as getKeywords, but the language codes never reach
			// the spelling set.
			StringTokenizer tokenizer = new StringTokenizer(content, ",", false);
			while (tokenizer.hasMoreElements()) {
				languageCodesList.add(((String) tokenizer.nextElement()).trim());
			}
			return languageCodesList.toArray(new String[languageCodesList.size()]);
			
		} catch (SearchException se) {
			log.error(se);
			return null;
		}
	}
	
	public void setLanguageCodes(String[] languageCodes) {
		// Language codes are stored in a single, comma separated string in the Lucene field
		try {
			StringBuffer strBuffer = new StringBuffer();
			// languageCodes must be non-null. The codes are joined with ", " to match the comma
			// split in getLanguageCodes, and setContent is called directly, so nothing here adds
			// to the spelling set.
			for (int i = 0; i < languageCodes.length; i++) {
				String languageCode = languageCodes[i];
				if (i > 0) {
					strBuffer.append(", ");
				}
				
				strBuffer.append(languageCode);
			}
			
			SearchableField field = getField("LanguageCodes");
			field.setContent(strBuffer.toString());
		} catch (SearchException se) {
			log.error(se);
		}
	}
	
	public PluginMetadata getPluginMetadata() {
	    // Combines the constructor values, the current document boost and the custom field
	    // collection held by this parser.
	    return new PluginMetadata(
	                                this.sourceType, 
	                                this.mimeTypes, 
	                                this.documentBoost,
	                                this.customFields,
	                                this.indexingPriority);
	}
    
    /**
     * Returns a SearchableField lookup using the field's Name.
     *                       
     * @param fieldName The Name assigned to the field.
     * @throws SearchException when no matching field is found.
     */
    public SearchableField getField(String fieldName) throws SearchException {
        // The map never holds null values, because entries come only from constructed fields and
        // addCustomField, so a null result means the name was never registered.
        SearchableField ret = searchableFieldMap.get(fieldName);
        if(ret == null) {
            throw new SearchException("Unknown field name: \"" + fieldName + "\"");
        } else {
            return ret;
        }
    }
	
    /**
     * Appends content to the given field as well as to the "High" field.
     */
    public void appendToDefaultAndCustomCategory(String fieldName,
            String fieldItem) throws SearchException {
        // The second append goes to "High", which is in SPELLCHECKER_FIELDS. The item's tokens
        // therefore reach the spelling set even when fieldName itself is not listed.
        appendFieldContent(fieldName, fieldItem);
        appendFieldContent("High", fieldItem);
    }

    public void appendFieldContent(String fieldName, String fieldItem) throws SearchException {
	    // Spelling tokens are gathered before the name lookup. An unknown name adds nothing,
	    // though, since every listed spelling field is registered in the map.
	    this.tokenizeFieldForSpelling(fieldName, fieldItem);
	    
	    SearchableField field = searchableFieldMap.get(fieldName);
	    if(field == null){
	        throw new SearchException("Unknown field name: \"" + fieldName + "\"");
	    } else {
	        field.append(fieldItem);
	    }
	}
    
    public void appendFieldContent(String fieldName, String fieldItem, int boost) throws SearchException {
        this.tokenizeFieldForSpelling(fieldName, fieldItem);
        
        SearchableField field = searchableFieldMap.get(fieldName);
        if(field == null){
            throw new SearchException("Unknown field name: \"" + fieldName + "\"");
        } else {
            // Same as the two-argument form except that the boost is passed to
            // SearchableField.append together with the text.
            field.append(fieldItem, boost);
        }
    }

	public void setFieldContent(String fieldName, String fieldContent) throws SearchException {
	    
	    // Unlike the append path, the content is added to the spelling set as one untokenized
	    // string. For example, setting Description to "Quarterly Report" adds the single entry
	    // "Quarterly Report". The null check is needed because the TreeSet does not accept null.
	    if (fieldContent != null && DocumentParser.SPELLCHECKER_FIELDS.contains(fieldName)) {
	        this.addToSpellingSet(fieldContent);
	    }
	    
	    SearchableField field = searchableFieldMap.get(fieldName);
	    if(field == null){
	        throw new SearchException("Unknown field name: \"" + fieldName + "\"");
	    } else {
	        field.setContent(fieldContent);
	    }
	}

	private void tokenizeFieldForSpelling(String fieldName, String fieldContent) {
	    if (fieldName == null || fieldContent == null) {
	        log.info("tokenizeFieldForSpelling: Attempt to tokenize null field or content - fieldName=" 
	                + fieldName + ", fieldContent=" + fieldContent);
	        return;
	    }
	    
	    // A fresh StandardAnalyzer tokenizes the text, so the tokens it adds are lowercased words.
	    // Appending "Quarterly Report" adds "quarterly" and "report".
	    Analyzer analyzer = new StandardAnalyzer();
	    TokenStream tokenStream = analyzer.tokenStream(
	    		fieldName,
	            new StringReader(fieldContent));
	    Token token;
	    
	    final boolean isSpellCheckerField = DocumentParser.SPELLCHECKER_FIELDS.contains(fieldName);
	    
        try {
            // next() returns null once the stream is exhausted. An IOException is logged and ends
            // the loop, keeping any tokens already added.
            while ((token = tokenStream.next()) != null) {
            	if (isSpellCheckerField) {
            		this.addToSpellingSet(token.termText());
            	}
            }
        } catch (IOException e) {
        	log.error("IOException when adding spell checking field", e);
        }
	}

	public void addCustomField(SearchableField customField) {
		this.customFields.add(customField);
		// Putting a field under an existing name replaces that field in the map while keeping its
		// position. The list, however, keeps every field passed in, so adding the same field twice
		// lists it twice.
		this.searchableFieldMap.put(customField.getName(), customField);
	}
		
	public Collection<SearchableField> getCustomFields() {
		return this.customFields;
	}
	
	public void updateBoostValues(Collection swCustomFieldsList, Collection swExternalConfigCustomFieldsList)
    {
		// The external configuration list is applied first and the custom field list second, so
		// when both name the same field the boost from swCustomFieldsList wins. Names that are not
		// registered are ignored. Each element must be a SearchableField or the cast fails.
		for (Iterator iter = swExternalConfigCustomFieldsList.iterator(); iter.hasNext();) {
			SearchableField srcField = (SearchableField) iter.next();
			String srcFieldName = srcField.getName();  // Field names in Lucene are case sensitive.
			SearchableField dstField = searchableFieldMap.get(srcFieldName);
			if (dstField != null) {
				dstField.setBoost(srcField.getBoost());
			}
		}
		
		for (Iterator iter = swCustomFieldsList.iterator(); iter.hasNext();) {
			SearchableField srcField = (SearchableField) iter.next();
			String srcFieldName = srcField.getName();  // Field names in Lucene are case sensitive.
			SearchableField dstField = searchableFieldMap.get(srcFieldName);
			if (dstField != null) {
				dstField.setBoost(srcField.getBoost());
			}
		}
    }
	
	public String getProperty(String property) {
	    // Throws NullPointerException if setProperties has not been called with a map, because
	    // properties starts as null.
	    if(this.properties.containsKey(property)){
	        return this.properties.get(property);
	    } else {
	        return null;
	    }
	}
	
	public Map<String, String> getProperties() {
		return this.properties;
	}
	
	public void setProperties(Map<String, String> properties) {
		this.properties = properties;
	}
	
	public float getDocumentBoost() {
		return this.documentBoost;
	}
	
	public void setDocumentBoost(float newDocumentBoost) {
		this.documentBoost = newDocumentBoost;
	}
	
	protected void setSupportedMimeTypes(String[] mimeTypes) {
	    // Unlike the constructor, this check is never skipped for Initable parsers. A null or
	    // empty array is rejected before the field changes.
	    validateMimeTypes(mimeTypes);
		this.mimeTypes = mimeTypes;
	}
	
	protected void addFieldText(Map fieldItems) throws SearchException{
		if (fieldItems != null) {
			for (Iterator iter = fieldItems.keySet().iterator(); iter.hasNext();) {
				String fieldName = (String)iter.next();
				// Replaces each named field's content rather than appending to it, and bypasses
				// the spelling set. An unknown key throws from getField and leaves earlier keys
				// already set.
				getField(fieldName).setContent((String)fieldItems.get(fieldName));
			}
		}
	}
	
	protected void addFieldText(String fieldName, String fieldItem) throws SearchException{
		// Appends without going through appendFieldContent, so no spelling terms are gathered for
		// this text.
		getField(fieldName).append(fieldItem);
	}
    
	protected void addFieldText(String fieldName, String fieldItem, int boost) throws SearchException{
        // Unlike the two-argument form, this one goes through appendFieldContent, so spelling
        // tokens are gathered for listed fields.
        appendFieldContent(fieldName, fieldItem, boost);
    }
	
	/**
	 * TreeSet uses natural ordering, so it sorts and removes duplicates, and add(null) throws
	 * NullPointerException. setFieldContent therefore does not pass null content for fields in
	 * SPELLCHECKER_FIELDS to this method.
	 */
	private void addToSpellingSet(String keyword) {
		this.spellCheckerSet.add(keyword);
	}
	
	private void setDateField(String fieldName, Date date) throws SearchException {
	    SearchableField field = getField(fieldName);
		// Pads to the 19 digits of Long.MAX_VALUE. A date at 1000 ms after the epoch is stored as
		// "0000000000000001000", and getCreationDate and its sibling getters parse that prefix
		// back.
		int length = Long.toString(Long.MAX_VALUE).length();
		String time = Long.toString(date.getTime());
		field.setContent(padWithZeros(time, length));
		
        // setContent runs first, so the padded number is the leading text that the date getters
        // read. The formatted variants appended after it let one tokenized field match a year,
        // month, week or day query.
        SearchDateFormatters formatter = SearchDateFormatters.getInstance();
        
        // Append the date in several formats to the same field
        field.append(formatter.getFormatter(SearchDateFormatters.Type.YYYY_FORMATTER).format(date));
        field.append(formatter.getFormatter(SearchDateFormatters.Type.YYYYMM_FORMATTER).format(date));
        field.append(formatter.getFormatter(SearchDateFormatters.Type.YYYYWW_FORMATTER).format(date));
        String str = formatter.getFormatter(SearchDateFormatters.Type.YYYYMMDD_FORMATTER).format(date);
        log.debug("Transformed date [" + date + "] to [" + str + "]");
        field.append(str);
	}

	// Zero pad a string.
	private static String padWithZeros(String str, int numberOfChars) {
		StringBuffer sBuff = new StringBuffer();
		// When str is already at least numberOfChars long, numPadChars is zero or negative, the
		// loop does not run and str is returned unchanged. For example ("123", 5) gives "00123"
		// and ("123456", 5) gives "123456".
		int numPadChars = numberOfChars - str.length();
		for (int i = 0; i < numPadChars; i++) {
			sBuff.append('0');
		}
		sBuff.append(str);
		return sBuff.toString();
	}
	
	/**
	 * Gets a fully configured analyser that must be applied to the Document.
     */
	public Analyzer getDocumentAnalyzer(){
    	// Fields without a registered analyzer fall back to the StandardAnalyzer given here. Each
    	// registered field, custom ones included, uses the analyzer it was created with.
    	Analyzer analyzer = new WSearchPerFieldAnalyzer(new StandardAnalyzer());
		for (SearchableField field : searchableFieldMap.values()) {
			((WSearchPerFieldAnalyzer)analyzer).registerAnalyzer(field.getName(), field.getAnalyzer());
		}
		return analyzer;
	}
	
	public void addFieldAnalyzersToMap(Map<String,Analyzer> analyzerMap){
		// Writes into the caller's map, so existing entries with the same field names are
		// overwritten.
		for (SearchableField field : searchableFieldMap.values()) {
			analyzerMap.put(field.getName(), field.getAnalyzer());
		}
	}
	public Document buildDocument() throws Exception {
	    // parseInputFile must come first, because createLuceneDocument only copies the fields as
	    // they stand.
	    parseInputFile();
	    return createLuceneDocument();
	}
	
	protected Document createLuceneDocument() throws SearchException {
		Document document = new Document();
		// The document-level boost comes from the constructor or setDocumentBoost. Field boosts
		// travel inside each SearchableField's Lucene field.
		document.setBoost(this.documentBoost);

		// Spelling terms are appended in sorted, de-duplicated order before the field loop,
		// because SpellChecker is the last field in the map and its content must be complete when
		// its Lucene field is built.
		Iterator<String> spellCheckerIter = this.spellCheckerSet.iterator();
		while (spellCheckerIter.hasNext()) {
			this.getField("SpellChecker").append(spellCheckerIter.next());
		}
		
		for(SearchableField searchableField : searchableFieldMap.values()){
		    Field luceneField = searchableField.getLuceneField();
		    // A field whose getLuceneField returns null is left out of the document and only
		    // logged at debug level.
		    if(luceneField != null){
            	if (log.isDebugEnabled()) {
					log.debug("Adding field to Lucene document: " + searchableField.toString());
				}
                document.add(luceneField);
		    } else {
            	if (log.isDebugEnabled()) {
					log.debug("Discarding field: " + searchableField.toString());
				}
		    }
		}
		
		return document;
	}
    
    /**
     * Validates mime types.
     * 
     * @param mimeTypes Mime types to validate.
     * @throws IllegalArgumentException if the source mime types is either null
     * or an empty array.
     */
    protected void validateMimeTypes(String[] mimeTypes) {
        // Only the array itself is checked. Null or empty mime type strings inside it pass.
        if(mimeTypes == null || mimeTypes.length < 1) {
            throw new IllegalArgumentException("At least 1 mime type must be supported by a parser");
        }
    }
}
