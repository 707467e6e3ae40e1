package com.brinera.wsearch.indexing.service;

import com.prilenor.one.utils.Configuration;
import com.brinera.wsearch.SearchConstants;

import java.io.File;

/**
 * The constants associated with the SearchIndexing Business service
 */
public final class SearchIndexingServiceConst {

   /**
    * Constructs a instance of this class
    */
   private SearchIndexingServiceConst() {
      // do nothing
   }

   /**
    * Resource bundle file
    */
   public static final String BUNDLE = "SearchIndexing";

   /**
    * Bundle name
    */
   public static final String SearchIndexing = "SearchIndexing";

   /**
    * Parameter name for merge factor configuration parameter.
    */
   public static final String MERGE_FACTOR 
      = "com.brinera.wsearch.indexing.mergeFactor";

   /**
    * Parameter name for max optimize time configuration parameter.
    */
   public static final String MAX_OPTIMIZE_TIME
      = "com.brinera.wsearch.indexing.maxOptimizeTime";

   /**
    * Parameter name for max buffered docs configuration parameter.
    */
   public static final String MAX_BUFFERED_DOCS
      = "com.brinera.wsearch.indexing.maxBufferedDocs";

   /**
    * Parameter name for max OR/AND clause count configuration parameter.
    */
   public static final String MAX_CLAUSE_COUNT
      = "com.brinera.wsearch.indexing.MaxClauseCount";

   // data file locations
   public static final String DATA_FILE_LOCATION 
      = "com.brinera.wsearch.indexing.dataFileLocation";

   // indexing method invokations
   public static final int METHOD_addDocument = 1;
   /**
    * Codes for the method argument of methodHandler. Both sides dispatch on these numbers, so each
    * must stay unique and unchanged. The numbering is not contiguous.
    */
   public static final int METHOD_replaceDocument = 4;
   public static final int METHOD_deleteDocuments_Term = 7;
   public static final int METHOD_deleteDocuments_Array = 8;
   public static final int METHOD_deleteDocuments_List = 9;
   public static final int METHOD_resetIndex = 10;
   public static final int METHOD_search = 11;
   public static final int METHOD_spellCheck = 12;
   public static final int METHOD_getDocumentDescriptors = 13;
   public static final int METHOD_initQueryParserAnalyzer = 14;
   public static final int METHOD_search2 = 15;
    
   /**
    * Minimal timeout before committing remaining changes to the index,
    * e.g. removed or recreated documents.
    */
   public static final int INDEX_FLUSHING_PERIOD_MILLIS = 60 * 1000;

   /**
    * Default value for MaxClauseCount configuration parameter.
    */
   public static final int DEFAULT_MAX_CLAUSE_COUNT = 1024;

   /**
    * Default value for maxBufferedDocs configuration parameter.
    */
   public static final int DEFAULT_MAX_BUFFERED_DOCS = 20;

   /**
    * Default value for maxOptimizeTime configuration parameter.
    */
   public static final int DEFAULT_MAX_OPTIMIZE_TIME = 10 * 60 * 1000; // 10 min.

   /**
    * Default value for merge factor configuration parameter.
    */
   public static final int DEFAULT_MERGE_FACTOR = 20;

   /**
    * Default Hyperion data file location on the indexing server.
    */
   public static final String DEFAULT_DATA_FILE_LOCATION 
      = Configuration.getHyperionHome() + File.separator + SearchConstants.SEARCH_INDEX_DIR;    

   /**
    * Minimal value for MaxClauseCount configuration parameter.
    */
   public static final int MINIMAL_MAX_CLAUSE_COUNT = 1000;

   /**
    * Minimal value for mergeFactor configuration parameter.
    */
   public static final int MINIMAL_MERGE_FACTOR = 2;

   /**
    * Minimal value for maxBufferedDocs configuration parameter.
    */
   public static final int MINIMAL_MAX_BUFFERED_DOCS = 2;

   /**
    * Minimal value for maxOptimizeTime configuration parameter. 
    */
   public static final int MINIMAL_MAX_OPTIMIZE_TIME = 2 * 60 * 1000; // 2 min.
}
