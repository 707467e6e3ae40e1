/*
 * Keeps a Lucene full-text index and a companion spell-checking index on disk, and serves writes,
 * authorized paged searches and "did you mean" spell checks over them. Writes share one cached
 * IndexWriter or IndexReader under writeLock, while searches and spell checks borrow readers from
 * an IndexReaderPool under shared ResourceLocks. optimize and resetIndex take those locks
 * exclusively and rebuild resources under them. A string search shifts date terms from local time
 * to UTC and builds a date filter, runs the Lucene query, then asks per-source AuthorizationAgents
 * which hits the caller may see, and returns the requested slice with an estimated total.
 * initQueryParserAnalyzer must run before string searches, and maintenance mode or close make most
 * entry points throw IllegalStateException.
 */
package com.brinera.wsearch.indexing;

import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.sessionmanager.RequestContext;
import com.brinera.wsearch.SearchServiceException;
import com.brinera.wsearch.connector.AuthorizationAgent;
import com.brinera.wsearch.connector.DocumentDescriptor;
import com.brinera.wsearch.lucene.DateAnalyzer;
import com.brinera.wsearch.lucene.DateMultiFieldQueryParser;
import com.brinera.wsearch.lucene.LuceneQueryParser;
import com.brinera.wsearch.lucene.WorkspaceDateFilter;
import com.brinera.wsearch.lucene.spell.CaseMatcher;
import com.brinera.wsearch.lucene.spell.CheckedString;
import com.brinera.wsearch.lucene.spell.OracleSpellChecker;
import com.brinera.wsearch.query.SearchResult;
import com.brinera.wsearch.util.AnalyzerUtil;
import com.brinera.wsearch.util.IndexReaderPool;
import com.brinera.wsearch.util.ResourceLock;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.FilenameFilter;
import java.io.IOException;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.StringTokenizer;
import java.util.TreeSet;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.document.Document;
import org.apache.lucene.index.IndexReader;
import org.apache.lucene.index.IndexWriter;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryParser.MultiFieldQueryParser;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.Filter;
import org.apache.lucene.search.Hits;
import org.apache.lucene.search.IndexSearcher;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.Sort;
import org.apache.lucene.search.TermQuery;
import org.apache.lucene.search.spell.LuceneDictionary;
import org.apache.lucene.store.FSDirectory;
import org.apache.lucene.store.SimpleFSLockFactory;

/**
 * Each public entry point except setMaintenanceMode, close and initQueryParserAnalyzer first
 * checks the closing and maintenance flags. Write paths then work under writeLock, and read paths
 * work under the shared index lock.
 */
public class SearchIndexingEngine implements SearchIndexing {

	private static Log log = Log.getLog(SearchIndexingEngine.class);

	/**
	 * Set once in the constructor. Every profiling line's first column is measured from it.
	 */
	private long engineStartTime;
	
	/**
	 * Used when perFieldSpellCheckerAccuracy has no entry for the field being checked.
	 */
	private float defaultSpellCheckerAccuracy;
	/**
	 * Maps a field name to a Float accuracy. checkString unboxes the value, so each value must be
	 * a Float.
	 */
	private Map perFieldSpellCheckerAccuracy;
	/**
	 * Both periods are handed to every IndexMaintenanceThread that openEngineResources starts.
	 */
	private long optimizingPeriodMillis;
	private long indexFlushingPeriodMillis;
	/**
	 * Applied, together with mergeFactor, to each IndexWriter that reinitializeIndexWriter
	 * creates.
	 */
	private int maxBufferedDocs;
	private int mergeFactor;
	/**
	 * Serializes every change to indexWriter, indexReader and the open or closed state of the
	 * engine resources.
	 */
	private final Object writeLock;
	
	/**
	 * Replaced whenever the engine reopens or optimize runs. Each borrowed reader must go back
	 * through releaseIndexReader.
	 */
	private IndexReaderPool indexReaderPool;
	/**
	 * Set by close and never cleared, so a closed engine rejects further calls for good.
	 */
	private boolean closingFlag;
	private boolean maintenanceModeFlag;
	private File lockDir;
	private File indexDir;
	private FSDirectory fsDirectory;

	/**
	 * At most one of indexWriter and indexReader is non-null at a time. Each reinitialize method
	 * closes the other one before opening its own.
	 */
	private IndexWriter indexWriter;
	private IndexReader indexReader;
	/**
	 * Keyed by the value of a document's "Location" field. search looks up an agent for each
	 * source that appears in a page of hits.
	 */
	private Map authorizationAgentMap;
	private IndexMaintenanceThread indexMaintenanceThread;
	/**
	 * search, getDocumentDescriptors and spellCheck take this lock shared, and optimize and
	 * resetIndex take it exclusively. When a shared acquire returns false, the caller returns an
	 * empty or unchanged result instead of waiting.
	 */
	private final ResourceLock indexResourceLock;
	private final ResourceLock spellCheckerResourceLock;
	private File spellIndexDir;
	private FSDirectory spellFsDirectory;
	private OracleSpellChecker spellChecker;
	/**
	 * Null when profiling is off. search synchronizes on it, so lines from concurrent searches do
	 * not interleave.
	 */
	private final BufferedWriter profilingWriter;

	/**
	 * Set only by initQueryParserAnalyzer. The string search parses with it, and its description
	 * is used to find the date fields.
	 */
	private Analyzer queryParserAnalyzer;
	private Set dateFields;
	/**
	 * Recreated by each string search inside synchronized(this) and filled by transformDate. It
	 * maps a date field to its UTC DateRange, which feeds the WorkspaceDateFilter.
	 */
	private Map dateFieldsModified;

	/**
	 * Splits a range such as "[ a TO b ]" into "a" and "b". Group 1 is greedy, so it runs up to
	 * the last whitespace-surrounded "TO", and the surrounding spaces are dropped.
	 */
	private static final Pattern dateRangePattern = Pattern.compile("\\[\\s*(.*)\\s+TO\\s+(.*?)\\s*\\]");

	/**
	 * Default fields for query terms that name no field, passed to the DateMultiFieldQueryParser.
	 */
	private static final String[] searchFieldArray = {
		"High",
		"FileName",
		"Description",
		"Keywords",
		"Path",
		"Author",
		"Uuid",
	};

	/**
	 * Removed as regular expressions by queryContainsNothingOfValue. Neither contains a regex
	 * metacharacter.
	 */
	private static final String STATUS_VISIBLE = "Status:visible";
	private static final String STATUS_HIDDEN = "Status:hidden";
	
	/**
	 * Sets up profiling, copies the tuning parameters, creates the lock, index and spell-index
	 * directories under baseDir, and opens all resources. Each index is created empty only if none
	 * exists yet, and the profiling writer must be decided first because it is a final field.
	 */
	public SearchIndexingEngine(final File baseDir, final long indexFlushingPeriodMillis, final long optimizingPeriodMillis, final int maxBufferedDocs, final int mergeFactor, final Map authorizationAgentMap, final float defaultSpellCheckerAccuracy, final Map perFieldSpellCheckerAccuracy, final File profilingFile) throws IOException {
		log.debug("constructing SearchIndexingEngine...");
		
		/*
		 * If the profiling file does not exist, we'll try to create it; if the parent folder does not exist, we don't
		 * create it and log an error instead. If the profilingFile object is null, no profiling data will be
		 * generated.
		 */
		engineStartTime = System.currentTimeMillis();
		if (profilingFile != null) {
			// test to make sure we can write to the file.
			final File parentFolder = profilingFile.getParentFile();
			// Profiling is enabled only when the parent folder already exists.
			if (parentFolder.isDirectory()) {
				if (profilingFile.exists() && !profilingFile.isFile()) {
					profilingWriter = null;
					log.error("Profiling file " + profilingFile.getCanonicalPath() + " is not a valid file. No profiling data will be generated.");
				} else {
					// FileWriter without an append flag truncates an existing file, so each engine
					// instance starts a fresh profile.
					profilingWriter = new BufferedWriter(new FileWriter(profilingFile));
				}
			} else {
				profilingWriter = null;
				log.error("Parent folder " + parentFolder.getCanonicalPath() + " is not a valid folder. No profiling data will be generated.");
			}
		} else {
			profilingWriter = null;
			log.debug("Profiling file is null, no profiling data will be generated.");
		}
		
		//initialize parameters
		this.indexFlushingPeriodMillis = indexFlushingPeriodMillis;
		this.optimizingPeriodMillis = optimizingPeriodMillis;
		this.maxBufferedDocs = maxBufferedDocs;
		this.mergeFactor = mergeFactor;
		this.authorizationAgentMap = authorizationAgentMap;
		this.defaultSpellCheckerAccuracy = defaultSpellCheckerAccuracy;
		this.perFieldSpellCheckerAccuracy = perFieldSpellCheckerAccuracy;
		closingFlag = false;
		maintenanceModeFlag = false;
		// writeLock and the two ResourceLocks are created before openEngineResources, which the
		// maintenance thread may act on right after it starts.
		writeLock = new Object();
		indexResourceLock = new ResourceLock();
		spellCheckerResourceLock = new ResourceLock();

		//initialize necessary directories
		lockDir = new File(baseDir, "lockDir");
		indexDir = new File(baseDir, "index");
		spellIndexDir = new File(baseDir, "spellIndex");
		// Each call throws IOException if the directory is missing and mkdirs fails.
		createDirectoryIfNecessary(baseDir);
		createDirectoryIfNecessary(lockDir);
		createDirectoryIfNecessary(indexDir);
		createDirectoryIfNecessary(spellIndexDir);
		// This is a JVM-wide system property. Lucene 2.1 and later keep their lock files in the
		// index directory whatever it says, so openEngineResources gives each FSDirectory a lock
		// factory on lockDir, where it also cleans up stale lock files.
		System.setProperty("org.apache.lucene.lockDir", lockDir.getAbsolutePath());

		//create indexes
		final boolean recreateIndex = !IndexReader.indexExists(indexDir);
		final boolean recreateSpellIndex = !IndexReader.indexExists(spellIndexDir);
		openEngineResources(recreateIndex, indexDir, lockDir, recreateSpellIndex, spellIndexDir, indexFlushingPeriodMillis, optimizingPeriodMillis);

	}
	
	/**
	 * Reopens the cached writer if needed, which also closes and commits the cached reader. The
	 * writer then stays open, so added documents are buffered until flushIndexChanges or a later
	 * reader open closes it.
	 */
	public void addDocument(final Document document, final Analyzer analyzer) throws IOException {
		synchronized (writeLock) {
			isIndexAccessibleEx();
			reinitializeIndexWriter();
			log.debug("Adding document to index: " + document.get("Uuid"));
			indexWriter.addDocument(document, analyzer);
		}
	}
	
	/**
	 * Deletes every document whose uidName term equals this document's value, then adds the
	 * document. The delete must use the reader, and opening the writer closes that reader and
	 * commits the deletion. The writer is then closed right away, so the replacement is committed
	 * before the method returns. If no document matched, it only adds.
	 */
	public void replaceDocument(final Document document, final String uidName, final Analyzer analyzer) throws IOException {
		final String uidValue = document.get(uidName);
		final Term term = new Term(uidName, uidValue);
		synchronized (writeLock) {
			isIndexAccessibleEx();
			reinitializeIndexReader();
			log.debug("About to delete: " + term.text());
			indexReader.deleteDocuments(term);
			
			reinitializeIndexWriter();
			log.debug("Adding document to index: " + document.get("Uuid"));
			indexWriter.addDocument(document, analyzer);
			indexWriter.close();
			indexWriter = null;
		} 
	}

	/**
	 * Wraps the single term and delegates to the array form.
	 */
	public void deleteDocuments(final Term itemToRemove) throws IOException {
		deleteDocuments(new Term[] { itemToRemove });
	}

	/**
	 * Every element must be a Term. Any other element makes toArray throw ArrayStoreException
	 * before anything is deleted.
	 */
	public void deleteDocuments(final List itemsToRemove) throws IOException {
		deleteDocuments((Term[]) itemsToRemove.toArray(new Term[itemsToRemove.size()]));
	}
	
	/**
	 * Deletions go through the cached reader and stay pending until that reader is closed by
	 * flushIndexChanges, by a writer being opened, or by closeEngineResources.
	 */
	public void deleteDocuments(final Term[] itemsToRemove) throws IOException {
		synchronized (writeLock) {
			isIndexAccessibleEx();
			reinitializeIndexReader();
			for (int i = 0; i < itemsToRemove.length; i++) {
				final Term term = itemsToRemove[i];					
				log.debug("About to delete: " + term.text());
				indexReader.deleteDocuments(term);
			}
		} 
	}
	
	/**
	 * Returns descriptors of all visible and hidden documents whose Uuid is at least fromUid and,
	 * when toUid is non-null, strictly less than toUid. fromUid must not be null, since
	 * String.compareTo(null) throws NullPointerException. The result is a TreeSet, so it is
	 * ordered by DocumentDescriptor's natural order, and it is empty when the shared lock cannot
	 * be taken.
	 */
	public Collection getDocumentDescriptors(final String fromUid, final String toUid) throws IOException {
		isIndexAccessibleEx();
		final Collection result = new TreeSet();
		if (!indexResourceLock.acquireSharedLock()) {
			return result;
		}
		try {
			final IndexReader indexReader = indexReaderPool.getIndexReader();
			try {
				final BooleanQuery booleanQuery = new BooleanQuery();
				// Two SHOULD clauses match documents with either status, so every document with
				// one of these statuses is scanned, and the Uuid range is applied in memory.
				booleanQuery.add(new TermQuery(new Term("Status", "visible")), BooleanClause.Occur.SHOULD);
				booleanQuery.add(new TermQuery(new Term("Status", "hidden")), BooleanClause.Occur.SHOULD);
				final IndexSearcher indexSearcher = new IndexSearcher(indexReader);
				try {
					final Hits hits = indexSearcher.search(booleanQuery, (Filter) null, (Sort) null);
					for (int i = 0; i < hits.length(); i++) {
						final Document document = hits.doc(i);
						final String id = document.get("Uuid");
						if (id.compareTo(fromUid) >= 0 && (toUid == null || id.compareTo(toUid) < 0)) {
							// LastModifiedDateMillis must hold a decimal number of milliseconds,
							// otherwise Long.parseLong throws NumberFormatException.
							result.add(new DocumentDescriptor(document.get("Location"), id, document.get("MimeType"), new Date(Long.parseLong(document.get("LastModifiedDateMillis"))))); 
						}
					}
				} finally {
					indexSearcher.close();
				}
			} finally {
				indexReaderPool.releaseIndexReader(indexReader);
			}
		} finally {
			indexResourceLock.releaseSharedLock();
		}
		return result;
	}

	/**
	 * Runs the query, authorizes hits page by page until the requested slice is covered by
	 * authorized hits or every hit has been checked, and returns the authorized documents in that
	 * slice. It also returns an estimated total of authorized hits. The slice indexes count
	 * authorized hits, not raw Lucene hits.
	 */
	public SearchResult search(final RequestContext requestContext, final String[] metadataFields, int sliceStartIndex, int sliceLength, final Query query, final Filter filter, final Sort sort) throws IOException, SearchServiceException {
		
		isIndexAccessibleEx();
		if (!indexResourceLock.acquireSharedLock()) {
			log.debug("Index is locked, returning empty result for query: " + query.toString());
			return new SearchResult(0, 0, 0, Collections.EMPTY_LIST);
		} else {
			try {
				
				//TODO: If the query didn't use the "Status" field, initialize the query with "+(Status:visible Status:hidden)"
				if (log.isDebugEnabled()) { log.debug("Search query: " + query.toString()); }
				
				final long startBlocking = System.currentTimeMillis();
				long endSearch, endFinish, endBlocking;
				
				long authTotal = 0;
				///DO THE ACTUAL QUERY AND THE AUTHORIZATION
				final IndexReader indexReader = indexReaderPool.getIndexReader();
				try {
					final IndexSearcher indexSearcher = new IndexSearcher(indexReader);
					try {
						final long start = System.currentTimeMillis();
						// filter and sort may be null. The hit order from Lucene is kept all the
						// way into the returned rows.
						final Hits hits = indexSearcher.search(query, filter, sort);
						endSearch = System.currentTimeMillis() - start; 
						
						
						int hitsLength = hits.length();
						//boundary checks
						if (sliceLength > hitsLength) {
							sliceLength = hitsLength;
						}
						if (sliceStartIndex < 0) {
							sliceStartIndex = 0;
						} 
						if (sliceStartIndex >= hitsLength) {
							sliceStartIndex = hitsLength - sliceLength;
						}
						if (sliceStartIndex + sliceLength > hitsLength) {
							sliceLength = hitsLength - sliceStartIndex;
						}
						
						
						final int sliceEndIndex = sliceStartIndex + sliceLength;
						
						//Collect the list of "authorized" documents and remove all unauthorized ones.
						// Hits are authorized in pages; the loop runs until enough authorized hits
						// are found or all hits have been checked.
						
						//Initial authorization paging size: the slice start plus the slice length with a 10% margin.
						final List authorizedHits = new ArrayList();
						// With start 20 and length 10, the first page checks 20 + 11 = 31 hits, or
						// every hit if there are fewer.
						int authPagingSize = sliceStartIndex + (int) (sliceLength * 1.1);
						if (authPagingSize > hitsLength) {
							// if we're asking for more than we have, reduce to what we have.
							authPagingSize = hitsLength;
						} 
						Set readyForAuthorizationInfo;
						int indexCount = 0;
						
						log.debug("sliceStartIndex=" + sliceStartIndex + ", sliceEndIndex=" + sliceEndIndex + ", sliceLength=" + sliceLength + ", hitsLength=" + hitsLength + ", authPagingSize=" + authPagingSize);
						
						// The loop ends when the computed page size drops to zero or below. That
						// happens once authorizedHits reaches sliceEndIndex or no unchecked hits
						// remain.
						while (authPagingSize > 0) {
							//prepare the documents to be sent to the authorization agent.
							final Map sourceToFileFullPathSetMap = new HashMap();
							
							for (int i = 0; i < authPagingSize; i++) {
								// indexCount carries over between pages, so each page continues
								// with the first unchecked hit.
								final Document document = hits.doc(indexCount);
								final String sourceId = document.get("Location");
								final String fileFullPath = document.get("Uuid"); // this must be the same as what's checked when applying the authorized list
								// Groups Uuids by source, so each page makes one authorize call
								// per source.
								Set fileFullPathSet = (Set) sourceToFileFullPathSetMap.get(sourceId);
								if (fileFullPathSet == null) {
									fileFullPathSet = new HashSet();
									sourceToFileFullPathSetMap.put(sourceId, fileFullPathSet);
								}
								fileFullPathSet.add(fileFullPath);
								indexCount++;
							}
							
							///Authorized for visibility, one call per source.
							final long start2 = System.currentTimeMillis();
							for (Iterator iterator = sourceToFileFullPathSetMap.entrySet().iterator(); iterator.hasNext();) {
								final Map.Entry entry = (Map.Entry) iterator.next();
								final String sourceId = (String) entry.getKey();
								readyForAuthorizationInfo = (Set) entry.getValue();
								if (readyForAuthorizationInfo.size() > 0) {
									try {
										log.debug("Retrieving Authorization Agent for source:" + sourceId);
										// A source with no agent yields null here. The resulting
										// NullPointerException is caught below like any other
										// failure, and that source's documents in this page are
										// dropped.
										final AuthorizationAgent authorizationAgent = (AuthorizationAgent) authorizationAgentMap.get(sourceId);
										
										// The agent returns the Uuids the caller may see. Later
										// they are matched with contains against each hit's Uuid.
										final Collection result = authorizationAgent.authorize(requestContext, readyForAuthorizationInfo);
										authorizedHits.addAll(result);
									} catch (Throwable e) {
										log.error("Authorization failed. No document from this batch for source " + sourceId + " will be included in the result.", e);
										// no document of the failed batch is added to the authorized list.
									}
								}
							}
							authTotal += (System.currentTimeMillis() - start2);
							
							//Use the ratio of authorized hits so far to calculate the next paging size.
							// If nothing was authorized yet, assume a ratio of 0.25. The paging size is limited to 300.
							int authorizedHitsCount = authorizedHits.size();
							// Worked case: with 31 hits checked, 20 authorized and sliceEndIndex
							// 31, the ratio is 20/31, about 0.645. 11 hits are missing, so the
							// next page is (int)(1.1 * 11 / 0.645) = 18. If no hit is authorized
							// yet, the ratio 0.25 gives 4.4 times the missing count, capped at 300
							// and at the remaining hits.
							final double percentTrue = (authorizedHitsCount == 0)? .25 : ((double)authorizedHitsCount / indexCount); //indexCount is the number of checked hits.
							final int missingHitsCount = sliceEndIndex - authorizedHitsCount;
							authPagingSize = (int) (1.1 * missingHitsCount / percentTrue );
							if (authPagingSize > 300) {
								authPagingSize = 300 ;
							} 
														
							// this paging size cannot be larger than the number of remaining hits.
							if (authPagingSize > (hitsLength - indexCount)) {
								authPagingSize = hitsLength - indexCount;
							}

						}
						
						final long start3 = System.currentTimeMillis();
						///Apply the authorized list to the results.
						final List authorizedResults = new ArrayList();
						int returnSliceLength = 0;
						// Rereads only the checked hits in hit order. returnSliceLength is the
						// position of each authorized hit among authorized hits, so only positions
						// in [sliceStartIndex, sliceEndIndex) produce rows. authorizedHits is a
						// List, so each contains check is linear.
						for (int i=0; i < indexCount; i++) {
							
							final Document document = hits.doc(i);
							final String id = document.get("Uuid"); // this must be the same as what's used in readyForAuthorizationInfo
							if (authorizedHits.contains(id)) {							
								if (returnSliceLength >= sliceStartIndex && returnSliceLength < sliceEndIndex) {
									// load the fields requested by the caller.
									final String[] cols = new String[metadataFields.length];
									// Each row is a String array parallel to metadataFields.
									for (int j = 0; j < metadataFields.length; j++) {										
										final String value = document.get(metadataFields[j]);
										cols[j] = (value == null)? "" : value; //missing fields are returned as empty strings
									}
									authorizedResults.add(cols);
								}
								returnSliceLength++;							
							} else {
								// remove the hits that were un-authorized.
								final String fileName = document.get("FileName");
								final String sourceId = document.get("Location");
								log.debug("[" + sourceId + "] Denying access to " + fileName + " (" + id +")"); 							
							}
						}
	
						int estimatedHitsLength;
						// When hitsLength is 0 both sizes are 0, so this branch avoids the
						// division by a zero indexCount below. Otherwise, with 100 hits, 31
						// checked and 20 authorized, the estimate is (int)(100 * 0.645) = 64.
						if (authorizedResults.size() == hitsLength) {
							estimatedHitsLength = hitsLength;
						} else {
							//estimate the total from the ratio of authorized hits among the checked ones
							final double ratio = (double) authorizedHits.size() / (double) indexCount;
							log.debug("Using Estimation Ratio of: " + ratio);
							estimatedHitsLength = (int) (hitsLength * ratio);
						}
						endFinish = System.currentTimeMillis() - start3;
						
						final long end = System.currentTimeMillis();
						endBlocking = end - startBlocking; 
						
						//track how long the engine has been running
						long engineRunningTime = end - engineStartTime;
						
						if (profilingWriter != null) {
							// profiling format:  Engine Running Time, Search Time, Auth Time, Remaining Local Resources Time, Total Blocking Time, Authorized Hits
							synchronized (profilingWriter) {
								profilingWriter.write(engineRunningTime + ", " + endSearch + ", " + authTotal + ", " + endFinish + ", " + endBlocking + ", " + authorizedHits.size());
								profilingWriter.newLine();
								profilingWriter.flush();
							}
						}
						
						if (log.isDebugEnabled()){
							log.debug("Profiling data for search() method: " + engineRunningTime + ", " + endSearch + ", " + authTotal + ", " + endFinish + ", " + endBlocking + ", " + authorizedHits.size());
							log.debug("Found " + hits.length() + ", returning " + authorizedResults.size());
						}

						//return a Search Result
						return new SearchResult(sliceStartIndex, sliceLength, estimatedHitsLength, authorizedResults); 
					} finally {
						indexSearcher.close();
					}
				} finally {
					indexReaderPool.releaseIndexReader(indexReader);
				}
			} catch (BooleanQuery.TooManyClauses e) {
				log.info(e);
				throw new SearchServiceException("TooManyClauses");
			} finally {
				indexResourceLock.releaseSharedLock();
			} 
		}
	}
	
	/**
	 * Parses the query into clauses, replaces each term with spell-checker suggestions, and
	 * returns the rebuilt query text with a flag telling whether anything changed. It takes the
	 * index lock and then the spell lock, the same order resetIndex uses, and returns the input
	 * unchanged if either is unavailable.
	 */
	public CheckedString spellCheck(final String queryString) throws IOException {
		isIndexAccessibleEx();

		if (!indexResourceLock.acquireSharedLock()) {
			return new CheckedString(false, queryString); //no changes in the string.
		} else {
			try {
		        if (!spellCheckerResourceLock.acquireSharedLock()) {					
		        	return new CheckedString(false, queryString); //no changes in the string.
		        } else {
		        	try {
		        		log.debug("Check Query: " + queryString);
		        		final LuceneQueryParser queryParser = new LuceneQueryParser();
		        		final LuceneQueryParser.Clause rootClause = queryParser.parse(queryString);
		        		// checkClause edits the term values in place, so rootClause.toString()
		        		// yields the corrected query.
		        		final boolean changed = checkClause(rootClause);
		        		return new CheckedString(changed, rootClause.toString());
		        	} finally {
		        		spellCheckerResourceLock.releaseSharedLock();
		        	}
		        }				
			} finally {
				indexResourceLock.releaseSharedLock();
			}
		}
	}

	/**
	 * Under writeLock and the exclusive index lock, the pool is closed so no pooled reader is open
	 * while the cached writer optimizes. The pool is then recreated on both the success and the
	 * IOException path. After that, the spell index is rebuilt from scratch from the optimized
	 * index, outside writeLock and under the exclusive spell lock.
	 */
	public void optimize() throws IOException {
		isIndexAccessibleEx();
		final long start = System.currentTimeMillis();
		synchronized (writeLock) {
			log.debug("Optimizing index");
	        // Gives up after the timeout passed to acquireExclusiveLock. This early return also
	        // skips the spell-index rebuild.
	        if (!indexResourceLock.acquireExclusiveLock(10000)) {
				log.debug("Skiping optimization, too many queries.");
				return;
	        } else {
	        	try {
					indexReaderPool.close();
					try {
						reinitializeIndexWriter();
						indexWriter.optimize();
					} catch (IOException e) {
						indexReaderPool = new IndexReaderPool(fsDirectory);
						throw e;
					}
					indexReaderPool = new IndexReaderPool(fsDirectory);					
	        	} finally {
	        		indexResourceLock.releaseExclusiveLock();
	        	}
	        }
		}
		final double timeSpent = (System.currentTimeMillis() - start) / 1000.0;
		log.debug("Optimization completed, it took " + timeSpent + "s.");
		
		// Optimize spell checker
		log.debug("Optimizing Spell Checker Index");
		final long startSpellChecker = System.currentTimeMillis();
        if (!spellCheckerResourceLock.acquireExclusiveLock(10000)) {
			log.debug("Skiping Spell Checker optimization, too many queries.");
			return;	
        } else {
        	try {
        		spellChecker.close();
        		if (spellFsDirectory != null) {
        			spellFsDirectory.close();
        			spellFsDirectory = null;
        		}
        		// Opening with create true clears the old spell index. The empty IndexWriter that
        		// follows writes a valid empty index for the new OracleSpellChecker to open.
        		spellFsDirectory = FSDirectory.getDirectory(spellIndexDir, true);
        		spellFsDirectory.setLockFactory(new SimpleFSLockFactory(lockDir));
        		final IndexWriter spellIndexWriter = new IndexWriter(spellFsDirectory, new StandardAnalyzer(), true);
        		spellIndexWriter.close();
        		spellChecker = new OracleSpellChecker(spellFsDirectory);
				final IndexReader indexReader = indexReaderPool.getIndexReader();
				try {
					updateSpellCheckerIndex(indexReader);
				} finally {
					indexReaderPool.releaseIndexReader(indexReader);
				}
			final double timeSpentSpellChecker = (System.currentTimeMillis() - startSpellChecker) / 1000.0;
			log.debug("Spell Checker Optimization completed, it took " + timeSpentSpellChecker + "s.");
        	} finally {
        		spellCheckerResourceLock.releaseExclusiveLock();
        	}
   	
		}
	}

	/**
	 * Closing the writer commits buffered additions, and closing the reader commits pending
	 * deletions. The next write reopens whichever it needs.
	 */
	public void flushIndexChanges() throws IOException {
		log.debug("Flushing search index.");
		synchronized (writeLock) {
			isIndexAccessibleEx();
			if (indexWriter != null) {
				indexWriter.close();
				indexWriter = null;
			}
			if (indexReader != null) {
				indexReader.close();
				indexReader = null;
			}
		}
	}

	/**
	 * Throws away both indexes and recreates them empty with fresh resources. Locks are taken in
	 * index-then-spell order under writeLock, and the reset is skipped with a warning if either
	 * lock cannot be taken within its timeout.
	 */
	public void resetIndex() throws IOException {
		synchronized (writeLock) {
			isIndexAccessibleEx();
			if (!indexResourceLock.acquireExclusiveLock(60000)) {
				//skip reset if index is locked
				log.warn("Could not acquire exclusive lock to the main search index, too many queries.");	
				return;
			}
			try {
				if (!spellCheckerResourceLock.acquireExclusiveLock(60000)) {
					//skip reset if index is locked
					log.warn("Could not acquire exclusive lock to spell checker index, too many queries.");	
					return;
				}
				try {					
					log.debug("Resetting index...");
					closeEngineResources();			
					openEngineResources(true, indexDir, lockDir, true, spellIndexDir, indexFlushingPeriodMillis, optimizingPeriodMillis);
				} finally {
					spellCheckerResourceLock.releaseExclusiveLock();
				}
			} finally {
				indexResourceLock.releaseExclusiveLock();
			}
		}
	}

	/**
	 * Does nothing when the mode is unchanged. Entering closes all engine resources, and leaving
	 * reopens them without recreating the indexes. The flag changes before the resources do, and
	 * an IOException on reopening is only logged.
	 */
	public void setMaintenanceMode(final boolean maintenanceModeFlag) {
		synchronized (writeLock) {
			if (maintenanceModeFlag != this.maintenanceModeFlag) {
				this.maintenanceModeFlag = maintenanceModeFlag;
				if (maintenanceModeFlag) {
					closeEngineResources();					
				} else {
					try {
						openEngineResources(false, indexDir, lockDir, false, spellIndexDir, indexFlushingPeriodMillis, optimizingPeriodMillis);
					} catch (IOException e) {
						log.error(" IOException while leaving Maintenance Mode.", e);
					}					
				}
			}
		}
	}

	/**
	 * closingFlag is set under writeLock before the resources close, so calls made after this
	 * point throw IllegalStateException.
	 */
	public void close() {
		log.debug("Closing SearchIndexingEngine.");
		synchronized (writeLock) {
			closingFlag = true;
			closeEngineResources();
			//close the profiling stuff
			if (profilingWriter != null) {
				try {
					profilingWriter.close();
				} catch (IOException e) {
					log.error("Could not close profiling writer object: ", e);
				}
			}
		}
	}
	
	// open and close resources.
	private void openEngineResources(final boolean recreateIndex, final File indexDir, final File lockDir, final boolean recreateSpellIndex, final File spellIndexDir, final long indexFlushingPeriodMillis, final long optimizingPeriodMillis) throws IOException {
		final File[] files = lockDir.listFiles(new FilenameFilter() {
			public boolean accept(final File dir, final String fileName) {
				return (fileName.startsWith("lucene") && fileName.endsWith(".lock"));
			}
		});
		for (int i = 0; i < files.length; i++) {
			final File file = files[i];
			if (!file.delete()) {
				throw new IOException("Could not delete old lock file: " + file.getAbsolutePath());
			}
		}
		if (recreateIndex) {
			log.info("Recreating Search Index.");					
		}
		fsDirectory = FSDirectory.getDirectory(indexDir, recreateIndex);
		fsDirectory.setLockFactory(new SimpleFSLockFactory(lockDir));
		if (recreateIndex) {
			reinitializeIndexWriter(recreateIndex);
		}
		indexReaderPool = new IndexReaderPool(fsDirectory);

		if (recreateSpellIndex) {
			log.info("Recreating Spelling Search Index.");					
		}							
		spellFsDirectory = FSDirectory.getDirectory(spellIndexDir, recreateSpellIndex);
		spellFsDirectory.setLockFactory(new SimpleFSLockFactory(lockDir));
		if (recreateSpellIndex) {
			final IndexWriter indexWriter = new IndexWriter(spellFsDirectory, new StandardAnalyzer(), recreateSpellIndex);
			indexWriter.close();
		}
		spellChecker = new OracleSpellChecker(spellFsDirectory);
		
		// Each open starts a new thread, and closeEngineResources stops it, so open and close
		// calls must alternate.
		indexMaintenanceThread = new IndexMaintenanceThread(this, indexFlushingPeriodMillis, optimizingPeriodMillis);
		indexMaintenanceThread.setDaemon(true);
		indexMaintenanceThread.start();
	}
	
	/**
	 * Stops the maintenance thread first and waits for it, so it cannot act on resources while
	 * they are being closed. Then it closes the writer, reader, pool and directory, and finally
	 * the spell checker and its directory. Close failures of the writer and reader are logged, not
	 * thrown.
	 */
	private void closeEngineResources() {
		//stop and wait for the indexMaintenanceThread.
		try {
			indexMaintenanceThread.interrupt();
			indexMaintenanceThread.join();
		} catch (InterruptedException e) {
			log.error("Ignoring InterruptedException. ", e);
		}
		if (indexWriter != null) {
			try {
				log.debug("Closing indexWriter");
				indexWriter.close();
			} catch(IOException e) {
				log.error("Exception closing indexWriter", e);
			}
			indexWriter = null;
		}
		if (indexReader != null) {
			try {
				log.debug("Closing indexReader");
				indexReader.close();
			} catch(IOException e) {
				log.error("Exception closing indexWriter", e);
			}
			indexReader = null;
		}
		indexReaderPool.close();
		if (fsDirectory != null) {
			fsDirectory.close();
			fsDirectory = null;
		}
		
		// close spell checker index
		spellChecker.close();
		if (spellFsDirectory != null) {
			spellFsDirectory.close();
			spellFsDirectory = null;
		}
	}

	//util
	private void isIndexAccessibleEx() {
		closingFlagException();
		maintenanceModeFlagException();
	}
	
	private void closingFlagException() {
		if (closingFlag) {
			throw new IllegalStateException("SearchIndexingEngine is closing."); 
		}
	}

	private void maintenanceModeFlagException() {
		if (maintenanceModeFlag) {
			throw new IllegalStateException("SearchIndexingEngine is in maintenance mode.");
		}
	}
	
	private void createDirectoryIfNecessary(final File directory) throws IOException {
		if (!directory.exists()) {
			log.debug("Creating directory: " + directory.getAbsolutePath());
			if (!directory.mkdirs()) {
				throw new IOException("Could not create directory: " + directory.getAbsolutePath());
			}
		}
	}

	private void reinitializeIndexWriter() throws IOException {
		reinitializeIndexWriter(false);
	}
	
	/**
	 * Does nothing if a writer is already cached. Otherwise it closes the cached reader first,
	 * which commits its deletions and keeps the one-writer-or-reader rule. With recreateIndex
	 * true, the new writer starts an empty index.
	 */
	private void reinitializeIndexWriter(final boolean recreateIndex) throws IOException {
		if (indexWriter == null) {
			log.debug("SearchIndexingEngine: re-initializing IndexWriter.");

			// make sure the indexReader is null!
			if (indexReader != null) {
				indexReader.close();
				indexReader = null;
			}
			
			indexWriter = new IndexWriter(fsDirectory, new StandardAnalyzer(), recreateIndex);
			indexWriter.setMaxBufferedDocs(maxBufferedDocs);
			indexWriter.setMergeFactor(mergeFactor);
			// Lucene stops indexing a field after this many terms, so longer fields are only
			// partly searchable.
			indexWriter.setMaxFieldLength(1000000);
			indexWriter.setMaxMergeDocs(Integer.MAX_VALUE);
		}
	}

	/**
	 * Does nothing if a reader is cached. Otherwise it closes the cached writer first, committing
	 * buffered documents, so the new reader sees them and can take the delete lock.
	 */
	private void reinitializeIndexReader() throws IOException {
		if (indexReader == null) {
			log.debug("SearchIndexingEngine: re-initializing IndexReader.");
			
			// make sure the indexWriter is null!
			if (indexWriter != null) {
				indexWriter.close();
				indexWriter = null;
			}

			indexReader = IndexReader.open(fsDirectory);			
		}
	}
	
	/**
	 * Adds every term of the listed fields of the main index to the spell index. Only terms
	 * present in these fields can be suggested.
	 */
	private void updateSpellCheckerIndex(final IndexReader indexReader) throws IOException {
		spellChecker.exist("hello"); //this just creates the initial index
		spellChecker.indexDictionary(new LuceneDictionary(indexReader, "Description"));
		spellChecker.indexDictionary(new LuceneDictionary(indexReader, "High"));
		spellChecker.indexDictionary(new LuceneDictionary(indexReader, "FileName"));
		spellChecker.indexDictionary(new LuceneDictionary(indexReader, "Keywords"));
		spellChecker.indexDictionary(new LuceneDictionary(indexReader, "Location"));
		spellChecker.indexDictionary(new LuceneDictionary(indexReader, "MimeType"));
		spellChecker.indexDictionary(new LuceneDictionary(indexReader, "Path"));
	}
	
	/**
	 * Walks the clause tree depth first and spell-checks each Term leaf against its own field. It
	 * returns true if any term's value changed, and changed values are written back into the tree.
	 */
	private boolean checkClause(final LuceneQueryParser.Clause clause) throws IOException{
		boolean changed = false;
		for (Iterator iterator = clause.getChildren().iterator(); iterator.hasNext();) {
			final LuceneQueryParser.Clause tempClause = (LuceneQueryParser.Clause) iterator.next();
			if (tempClause instanceof LuceneQueryParser.Term) {
				final LuceneQueryParser.Term term = (LuceneQueryParser.Term) tempClause;
				final String category = term.getCategory();
				final String value = term.getValue();
				final String newValue = checkString(category, value);
				if (!value.equals(newValue)) {
					changed = true;
					term.setValue(newValue);
				}
			} else {
				if (checkClause(tempClause)){
					changed = true;
				}
			}
		}
		return changed;
	}
	
	/**
	 * Splits rawText on whitespace and replaces each token with the spell checker's top suggestion
	 * for the field, if there is one, with CaseMatcher adjusting the suggestion's letter case to
	 * the token. The words are then joined by single spaces. Runs of whitespace therefore
	 * collapse, and an empty input returns an empty string.
	 */
	private String checkString(String fieldName, String rawText) throws IOException {
		log.debug("Check String: " + fieldName + ", " + rawText);
		isIndexAccessibleEx();
				
		if (fieldName == null) {
			// A null field falls back to this name, which also gets the default accuracy unless
			// the map has an entry for it.
			fieldName = "SpellChecker"; // this field name does not exist
		}
		log.debug("Spell checker using field: " + fieldName);
		float accuracy;
		if (perFieldSpellCheckerAccuracy.containsKey(fieldName)) {
			accuracy = ((Float) perFieldSpellCheckerAccuracy.get(fieldName)).floatValue();
		} else {
			accuracy = defaultSpellCheckerAccuracy;
		}
		
		log.debug("Spell checker using accuracy: " + accuracy);
		// The accuracy is set on the one shared spellChecker right before this lookup.
		spellChecker.setAccuracy(accuracy);
		final StringTokenizer stringTokenizer = new StringTokenizer(rawText);
		final String[] words = new String[stringTokenizer.countTokens()];
		String suggestion;
		int i = 0;
		final IndexReader indexReader = indexReaderPool.getIndexReader();
		try {
			while (stringTokenizer.hasMoreTokens()) {
				final String token = stringTokenizer.nextToken();
				final String[] suggestions = spellChecker.suggestSimilar(token.toLowerCase(Locale.ENGLISH), 1, indexReader, fieldName, true); //the spell checker lookup is done in lowercase.
				if (suggestions.length > 0) {
					suggestion = suggestions[0];
					//fix the case of the suggestion to match the original word
					suggestion = CaseMatcher.fixCaseLowerCase(token, suggestion);
					words[i] = suggestion; 
				} else {
					words[i] = token;  // if we got nothing, keep the original token
				}
				i++;
			}
		} finally {
			indexReaderPool.releaseIndexReader(indexReader);
		}
		
		//join the words with single spaces
		String suggestions = "";
		for (int j = 0; j < words.length; j++) {
			if (j != 0) {
				suggestions += " ";
			}
			suggestions += words[j];
			
		}
		log.debug("\"Did you mean\" suggestion: " + suggestions);
		return suggestions;
	}
	
	/**
	 * Translates local dates in queryString to UTC, parses it over searchFieldArray, returns an
	 * empty result at once for queries with nothing to search, and otherwise delegates to the
	 * Query-based search with the date filter. An unparsable query becomes SearchServiceException
	 * "InvalidSearchSyntax".
	 */
	public SearchResult search(final RequestContext requestContext, final String[] metadataFields, final int sliceStartIndex, final int sliceLength, String queryString, final Sort sort, final int timezoneDiff) throws IOException, SearchServiceException {
		try {
			isIndexAccessibleEx();
			
			final Filter dateFilter;
			// dateFieldsModified is an instance field shared by translateLocalTimeToUTCTime and
			// transformDate. Holding this monitor keeps concurrent string searches, and
			// initQueryParserAnalyzer, from mixing their entries before the filter is built.
			synchronized (this) {
				dateFieldsModified = new HashMap();
				queryString = translateLocalTimeToUTCTime(queryString, timezoneDiff);
				dateFilter = dateFieldsModified.isEmpty() ? null : new WorkspaceDateFilter(dateFieldsModified);
			}
			log.debug("Parsing Query.");
			
			final MultiFieldQueryParser queryParser = new DateMultiFieldQueryParser(searchFieldArray, queryParserAnalyzer); 
			final Query query;
			try {
				 query = queryParser.parse(queryString);
			} catch (ParseException e) {
				log.info(e);
				throw new SearchServiceException("InvalidSearchSyntax");
			}
			
			// This check runs after parsing, so syntax errors are still reported for queries that
			// hold nothing else.
			if (queryContainsNothingOfValue(queryString)) {
				// this query is not looking for anything.  Skip the search engine and return no hits now.
				return new SearchResult(0, 0, 0, Collections.EMPTY_LIST);
			}
			
			final SearchResult searchResult = search(requestContext, metadataFields, sliceStartIndex, sliceLength, query, dateFilter, sort);
			final int hitsLength = searchResult.getHitsLength();
			log.debug("SearchQuery returned " + hitsLength + " results.");					
			return searchResult;
		} catch (BooleanQuery.TooManyClauses e) {
			log.info(e);
			throw new SearchServiceException("TooManyClauses");
		}
	}
	
	/**
	 * Must be called before any string search. Until then queryParserAnalyzer and dateFields are
	 * null, and date translation with a non-zero offset uses dateFields.
	 */
	public synchronized void initQueryParserAnalyzer(final Analyzer queryParserAnalyzer) {
		this.queryParserAnalyzer = queryParserAnalyzer;
		log.debug("Initializing query analyzer: " + queryParserAnalyzer.toString());
		findDateFieldsFromAnalyzer();
	}

	/**
	 * Worked case: "+Status:visible +()" loses the status term, then "()", then every "+", leaving
	 * only spaces, which trim reduces to "", so the method returns true.
	 */
	private static boolean queryContainsNothingOfValue(final String queryString) {
		//a better method would to set the Stop Filter of the Analyzer to include, among others, the one
		// character stop words "+" "-" and "()"
		return "".equals(
					queryString.replaceAll(STATUS_VISIBLE, "")
							   .replaceAll(STATUS_HIDDEN, "")
		 					   .replaceAll("\\(\\)", "")
				 			   .replaceAll("\\+", "")
				   			   .trim()
		);
	}
	
	/**
	 * Rebuilds dateFields from the analyzer's string form. AnalyzerUtil maps that string to
	 * field-name-to-class-name pairs, and a field is a date field when its class name is
	 * DateAnalyzer's.
	 */
	private void findDateFieldsFromAnalyzer() {
		dateFields = new HashSet();
		final Map fieldAnalyzerClassNames = AnalyzerUtil.fieldToAnalyzerClassName(queryParserAnalyzer.toString());
		final Set set = fieldAnalyzerClassNames.entrySet();
		for (Iterator iterator = set.iterator(); iterator.hasNext();) {
			final Map.Entry entry = (Map.Entry) iterator.next();
			if (entry.getValue().equals(DateAnalyzer.class.getName())) {
				dateFields.add(entry.getKey());
				log.debug("Adding date field: " + entry.getKey());
			}
		}
	}
	
	/**
	 * An offset of 0 returns the text unchanged. Otherwise the tree is rebuilt into text only if
	 * some date term was transformed, so queries without date terms keep their exact original
	 * text.
	 */
	private String translateLocalTimeToUTCTime(final String queryString, final int timezoneDiff) {
		if (timezoneDiff == 0) {
			return queryString;
		} else {
			String result;
			final LuceneQueryParser queryParser = new LuceneQueryParser();
			final LuceneQueryParser.Clause rootClause = queryParser.parse(queryString);
			findAndTransformDateTerms(rootClause, timezoneDiff);
			if (!dateFieldsModified.isEmpty()) {
				result = rootClause.toString();
			} else {
				result = queryString;
			}
			return result;
		}
	}

	/**
	 * Rewrites only childless Term clauses whose operator equals 2 and whose field is in
	 * dateFields. Every other clause is searched recursively through its children.
	 */
	private void findAndTransformDateTerms(final LuceneQueryParser.Clause clause, final int timezoneDiff) {
		final Collection children = clause.getChildren();
		if (children.size() == 0 && clause instanceof LuceneQueryParser.Term && clause.getOperator() == 2) {
			final LuceneQueryParser.Term term = (LuceneQueryParser.Term) clause;
			final String category = term.getCategory();
			if (dateFields.contains(category))
			{
				final String oldValue = term.getValue();
				final String newValue = transformDate(category, oldValue, timezoneDiff);
				term.setValue(newValue);
			}
		} else {
			for (Iterator iterator = children.iterator(); iterator.hasNext();) {
				findAndTransformDateTerms((LuceneQueryParser.Clause)iterator.next(), timezoneDiff);
			}
		}
	}

	/**
	 * timezoneOffset is in minutes, since 60000 is the number of milliseconds in a minute. A
	 * single date becomes a range from that date to one day later, and a range keeps both ends,
	 * with each end shifted by the offset. With an offset of 120, the start moves by 7,200,000 ms
	 * and the end by 86,400,000 + 7,200,000 = 93,600,000 ms.
	 */
	private String transformDate(final String fieldName, final String dateString, final int timezoneOffset) {
		
		if (timezoneOffset == 0) {
			return dateString;
		} else {
			final String date1String;
			final String date2String;
			final Matcher matcher = dateRangePattern.matcher(dateString);
			if (matcher.find() && matcher.groupCount() == 2) {
				date1String = matcher.group(1);
				date2String = matcher.group(2);
			} else {
				date1String = dateString;
				date2String = dateString;
			}
			
			String result;
			try {
				final DateFormat formatter = DateMultiFieldQueryParser.getRangeQueryFormatter();
				final Date date1 = formatter.parse(date1String);
				final Date date2 = formatter.parse(date2String);
				// The shifted millisecond values both build the query text and go into
				// dateFieldsModified for the date filter.
				final long date1Millis = date1.getTime() + 60000 * timezoneOffset;
				final long date2Millis = date2.getTime() + 24 * 60 * 60 * 1000 + 60000 * timezoneOffset;		
				final String date1StringModified = formatter.format(new Date(date1Millis));
				final String date2StringModified = formatter.format(new Date(date2Millis));
				result = "[" + date1StringModified + " TO " + date2StringModified + "]";
				//these store the dates in UTC suitable to apply to the Date Filter
				dateFieldsModified.put(fieldName, new DateRange(fieldName, date1Millis, date2Millis));
				
			} catch (java.text.ParseException e) {
				// A value the range formatter cannot parse is kept as it is, and nothing is added
				// to dateFieldsModified for it.
				result = dateString;
			}
			return result;
		}
	}
}
