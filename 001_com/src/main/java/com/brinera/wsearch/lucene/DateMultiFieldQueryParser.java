package com.brinera.wsearch.lucene;

import com.brinera.wsearch.SearchDateFormatters;

import java.io.IOException;
import java.io.StringReader;
import java.text.DateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.ListIterator;
import java.util.Locale;
import java.util.Vector;

import org.apache.lucene.analysis.Analyzer;
import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.TokenStream;
import org.apache.lucene.analysis.standard.StandardAnalyzer;
import org.apache.lucene.index.Term;
import org.apache.lucene.queryParser.MultiFieldQueryParser;
import org.apache.lucene.queryParser.ParseException;
import org.apache.lucene.search.BooleanClause;
import org.apache.lucene.search.BooleanQuery;
import org.apache.lucene.search.MultiPhraseQuery;
import org.apache.lucene.search.PrefixQuery;
import org.apache.lucene.search.Query;
import org.apache.lucene.search.TermQuery;

/**
 * Multi field query parser for dates
 */
public class DateMultiFieldQueryParser extends MultiFieldQueryParser {
	
	/**
	 * Protected members
	 */
	protected String[] fields;

	/**
	 * Get a date formatter that conforms to the range query text format.
	 * 
	 * @return
	 */
	public static DateFormat getRangeQueryFormatter() {
		return SearchDateFormatters.getInstance().getFormatter(SearchDateFormatters.Type.YYYY_MM_DD_FORMATTER);
	}	

	/**
	 * Values used to specify expansion of date fields in expandList
	 */
	public static final int ExpandDay = 0;
	public static final int ExpandMonth = 1;
	public static final int ExpandYear = 2;

	/**
	 * Constructor
	 * 
	 * @param fields
	 * @param analyzer
	 */
	public DateMultiFieldQueryParser(final String[] fields, final Analyzer analyzer) {
		super(fields, analyzer);

		// This is kept for getPrefixQuery, which builds one clause per field when the query names
		// none.
		this.fields = fields;
	}
	
	/**
	 * @see org.apache.lucene.queryParser.QueryParser#getRangeQuery(java.lang.String, java.lang.String, java.lang.String, boolean)
	 */
	protected Query getRangeQuery(String field, String part1, String part2, boolean inclusive) throws ParseException {
		if (field == null) {
			field = getField();
		}
		
		BooleanQuery query = new BooleanQuery();

		// If expanded terms are to be lowercased then lowercase terms
		if (getLowercaseExpandedTerms()) {
			part1 = part1.toLowerCase();
			part2 = part2.toLowerCase();
		}
		
		try {
			Locale locale = Locale.getDefault(); // Default to the server's locale
			
			DateFormat rangeQueryFormatter = getRangeQueryFormatter();            
			
			// Both bounds must match the range query format or parse throws.
			Date startDate = rangeQueryFormatter.parse(part1);
			
            Date endDate = rangeQueryFormatter.parse(part2);
			if(inclusive) {
				// Move the end date to the last millisecond of its day
				Calendar endCal = Calendar.getInstance(locale);
				endCal.setTime(endDate);
				endCal.set(Calendar.HOUR_OF_DAY, 23);
				endCal.set(Calendar.MINUTE, 59);
				endCal.set(Calendar.SECOND, 59);
				endCal.set(Calendar.MILLISECOND, 999);
				endDate = endCal.getTime();
			}
						
			Calendar startCal = Calendar.getInstance(locale);
			startCal.setTime(startDate);
			Calendar endCal = Calendar.getInstance(locale);
			endCal.setTime(endDate);
			
			// Each level consumes calendars, so the result holds only Query objects.
			List queryList = expandList(field, startCal, endCal);
			for (Iterator queryListIterator = queryList.iterator(); queryListIterator.hasNext();) {
				Query termQuery = (Query) queryListIterator.next();
				query.add(termQuery, BooleanClause.Occur.SHOULD);
			}
		}
		catch (Exception e) {
			// Unparsable dates, an end before the start and other failures are printed and yield
			// the empty BooleanQuery, which matches nothing.
			e.printStackTrace();
		}
		
		return query;
	}

	/**
	 * @see org.apache.lucene.queryParser.QueryParser#getPrefixQuery(java.lang.String, java.lang.String)
	 */
	protected Query getPrefixQuery(final String field, final String termStr) throws ParseException {		
	  try {
	    if (field == null) {
	      // Search multiple fields
	      Vector clauses = new Vector();
	      for(int i = 0; i < this.fields.length; i++) {
          // One SHOULD clause per field means a match in any field is enough.
          Query fieldQuery = getAnalyzedWorkspacePrefixQuery(this.fields[i], termStr);
          if (fieldQuery != null) {
            clauses.add(new BooleanClause(fieldQuery, BooleanClause.Occur.SHOULD));
          }
	      }
	      
	      return getBooleanQuery(clauses, true);
	    }
	      
      // Search one field
      return getAnalyzedWorkspacePrefixQuery(field, termStr);
    }
	  catch (IOException e) {
	    // Tokenizing may throw IOException, but this override can only throw ParseException.
	    throw new ParseException("Exception during prefix query expansion. " + e.getMessage());
	  }
	}	

	/**
	 * Create a query for the prefix.
	 * 
	 * @param field
	 * @param prefix
	 * @return the query, or null if the prefix yields neither tokens nor a wildcard prefix
	 */
  private Query getAnalyzedWorkspacePrefixQuery(final String field, final String prefix) throws IOException {
    // Figure out the analyzer used for the field
    Analyzer analyzer = getAnalyzer();
    // Per-field analyzers are unwrapped so the wildcard rule follows the analyzer that indexed
    // this field.
    if (analyzer instanceof WSearchPerFieldAnalyzer) {
      analyzer = ((WSearchPerFieldAnalyzer) analyzer).getAnalyzer(field);
    }
    
    // Get the wildcard prefix
    String wildcardPrefix;
    if (analyzer instanceof PathAnalyzer) {
    	wildcardPrefix = getWildcardPrefixForPathField(prefix);
    }
    else if (analyzer instanceof StandardAnalyzer) {
    	wildcardPrefix = getWildcardPrefixForStandardAnalyzer(prefix);
    }
    else if (analyzer instanceof AlphaNumericLowercaseAnalyzer) {
      wildcardPrefix = getWildcardPrefixForAlphaNumericLowercaseAnalyzer(prefix);
    }
    else {
    	// Unknown analyzer. Can only do a plain prefix query on the whole prefix.
    	return new PrefixQuery(new Term(field, prefix));
    }
    
    // Tokenize the prefix
    wildcardPrefix = wildcardPrefix.toLowerCase(Locale.ENGLISH);
    // The whole prefix is analyzed, including the trailing partial word.
    List tokens = getAnalyzedTokens(analyzer, field, prefix);
    
    // Remove wildcard word in prefix from token list 
    int wildcardIndex = tokens.size() - 1;
    // The partial word is dropped only when the analyzer left it as the last token, e.g. 'ab-cde'
    // with a last token 'cde' keeps only the tokens before it.
    if (wildcardIndex >= 0 && ((Token) tokens.get(wildcardIndex)).termText().equalsIgnoreCase(wildcardPrefix)) {
      tokens.remove(wildcardIndex);
    }

    // Build the query
    Query query = null;
    // With nothing to search for, null is returned.
    if (tokens.size() == 0 && wildcardPrefix.length() == 0) {
    	query = null;
    }
    else if (tokens.size() == 0) {
    	// Only a partial word is left, e.g. 'cde', so a plain prefix query is built on it.
    	query = new PrefixQuery(new Term(field, wildcardPrefix));
    }
    else if (wildcardPrefix.length() == 0) {
      // The prefix ends in a separator, so every token is complete and all of them form a phrase.
      MultiPhraseQuery tmpQuery = new MultiPhraseQuery();
      for (Iterator it = tokens.iterator(); it.hasNext();) {
        Token token = (Token) it.next();
        tmpQuery.add(new Term(field, token.termText()));
      }
      query = tmpQuery;
    }
    else {
      // Complete tokens become phrase terms and the lowercased partial word becomes the prefix
      // term.
      WorkspacePrefixQuery tmpQuery = new WorkspacePrefixQuery( new Term(field, wildcardPrefix));
      for (Iterator it = tokens.iterator(); it.hasNext();) {
        Token token = (Token) it.next();
        tmpQuery.addPhraseTerm(new Term(field, token.termText()));
      }

      query = tmpQuery;
    }
    
    return query;
  }
	
	/**
	 * Separate content into tokens.
	 * 
	 * @param analyzer
	 * @param field
	 * @param content
	 * @return
	 * @throws IOException
	 */
	private List getAnalyzedTokens(Analyzer analyzer, String field, String content) throws IOException {
    TokenStream tokens = analyzer.tokenStream(field, new StringReader(content));
    List tokenList = new ArrayList();
    Token token = null;
    try {
      // next() returns null at the end of the stream.
      while ((token = tokens.next()) != null) {
        tokenList.add(token);
      }
    }
    finally {
      // The stream is closed even if reading fails.
      tokens.close();
    }    
    
    return tokenList;
	}
	
	/**
	 * Get wildcard prefix for alphanumeric lowercase analyzer. I.e. get the
	 * trailing run of letters and digits of the prefix (ex 'ab-cde' -&gt; 'cde',
	 * 'cde-' -&gt; '', 'tyz' -&gt; 'tyz' etc).
	 * 
	 * @param prefix
	 * @return
	 */
  private String getWildcardPrefixForAlphaNumericLowercaseAnalyzer(final String prefix) {
    char[] prefixChars = prefix.toCharArray();
    int i;
    // This scans backwards, lowercasing in place, up to the first char that is not a letter or
    // digit.
    for (i = prefixChars.length - 1; i >= 0; i--) {
      char prefixChar = Character.toLowerCase(prefixChars[i]);
      prefixChars[i] = prefixChar;
      if (!Character.isLetterOrDigit(prefixChar)) {
        break;
      }
    }

    // Every char is a word char, or the prefix is empty. The prefix comes back unlowercased; the
    // caller lowercases it.
    if (i < 0) {
      return prefix;
    }
    // This keeps the chars after the separator, e.g. 'ab-cde' breaks at index 2 and new
    // String(chars, 3, 3) gives 'cde'; 'cde-' gives ''.
    return new String(prefixChars, i + 1, prefixChars.length - i - 1);
  }


	/**
	 * Get wildcard prefix for standard analyzer. I.e. get last word at the end
	 * of the prefix. Letters, digits, '_' are treated as word chars 
	 * ('ab-cde' -&gt; 'cde', 'cde-' -&gt; '', 'r-tyz_a' -&gt; 'tyz_a' etc). 
	 * 
	 * @param prefix
	 * @return
	 */
	private String getWildcardPrefixForStandardAnalyzer(final String prefix) {
		char[] prefixChars = prefix.toCharArray();
		int i;
		for(i = prefixChars.length - 1; i >= 0; i--) {
			char prefixChar = Character.toLowerCase(prefixChars[i]);
			prefixChars[i] = prefixChar;
			// Here '_' counts as a word char, unlike in the alphanumeric variant.
			if (prefixChar != '_' && !Character.isLetterOrDigit(prefixChar)) {
				break;
			}
		}
		
		if (i < 0) {
			return prefix;
		}
		return new String(prefixChars, i + 1, prefixChars.length - i - 1);
	}
	
	/**
	 * Get wildcard prefix for path field. I.e. get last element at the end of the prefix 
	 * ('/a/b/c-' -&gt; 'c-', '/a/b/cfg ' -&gt; 'cfg ', 'r/tyz_a-' -&gt; 'tyz_a-' etc).
	 * 
	 * @param prefix
	 * @return
	 */
	private String getWildcardPrefixForPathField(final String prefix) {
		char[] prefixChars = prefix.toCharArray();
		int i;
		for(i = prefixChars.length - 1; i >= 0; i--) {
			char prefixChar = Character.toLowerCase(prefixChars[i]);
			prefixChars[i] = prefixChar;
			// Only '/' ends the element, so spaces and dashes stay in it, e.g. '/a/b/cfg ' gives
			// 'cfg '.
			if (prefixChar == '/') {
				break;
			}
		}
		
		if (i < 0) {
			return prefix;
		}
		return new String(prefixChars, i + 1, prefixChars.length - i - 1);
	}	
	
	/**
	 * Expand a date range into a list of year, month and day term queries
	 * that together cover the range.
	 * 
	 * @param field
	 * @param startCal
	 * @param endCal
	 * @return
	 */
	private List expandList(final String field, final Calendar startCal, final Calendar endCal) {
		// Abort if end date is less than start date 
		if (endCal.getTimeInMillis() < startCal.getTimeInMillis())
			throw new IllegalStateException("End date must not be less than start date. Aborting");
		
		// Create list
		List dateList = new LinkedList();
		dateList.add(startCal);
		dateList.add(endCal);
		
		// Since end is not before start, yearDiff is at least 0 and monthDiff is negative only
		// when yearDiff is positive, so exactly one branch below applies.
		int startYear = startCal.get(Calendar.YEAR);
		int yearDiff = endCal.get(Calendar.YEAR) - startYear;
		
		int startMonth = startCal.get(Calendar.MONTH);
		int monthDiff = endCal.get(Calendar.MONTH) - startMonth;
		
		/**
		 * Range spans several years: expand whole years in the middle,
		 * then months and days at head and tail
		 */
		if (yearDiff > 0) {
			// The list calendars are shared and changed in place. The middle step moves the inner
			// bounds to December and January, and the month steps move them to month end and month
			// start, so each level must run before the finer one. Example: 2008-11-15 to
			// 2010-02-10 yields year 2009, months 2008-12 and 2010-01, days 15 to 30 November 2008
			// and 1 to 10 February 2010.
			duplicateHeadAndTail(dateList);
			expandMiddle(dateList, ExpandYear, field);
			expandHead(dateList, ExpandMonth, field);
			expandTail(dateList, ExpandMonth, field);
			expandHead(dateList, ExpandDay, field);
			expandTail(dateList, ExpandDay, field);
		}
		/**
		 * Range spans several months of one year: expand whole months in the
		 * middle, then days at head and tail
		 */
		else if (monthDiff > 0) {
			duplicateHeadAndTail(dateList);
			expandMiddle(ExpandMonth == ExpandMonth ? dateList : dateList, ExpandMonth, field);
			expandHead(dateList, ExpandDay, field);
			expandTail(dateList, ExpandDay, field);
		}
		/**
		 * Range lies within one month: expand days only
		 */
		else if (yearDiff == 0 && monthDiff == 0) {
			// Cursor 1 sits between start and end; both are consumed and replaced by one term per
			// day.
			expand(startCal, dateList.listIterator(1), endCal, ExpandDay, true, true, field);
		}
		
		return dateList;
	}
	
	/**
	 * Expand middle of list to years or months depending on expandField
	 * 
	 * @param wrkList 
	 * @param expandField
	 * @param field
	 */
	private void expandMiddle(final List wrkList, final int expandField, final String field) {
		// Validate list
		if (wrkList.size() < 4)
			throw new IllegalStateException("Cannot expand middle of date list because there are less than 4 elements");
		
		// Set to original start and end values
		Calendar startCal = (Calendar) wrkList.get(1);
		// The working pair is elements 1 and size-2, the clones from duplicateHeadAndTail; new
		// terms go between them.
		ListIterator iterator = wrkList.listIterator(2);
		Calendar endCal = (Calendar) wrkList.get(wrkList.size() - 2);
		
		int startYear = startCal.get(Calendar.YEAR);
		int yearDiff = endCal.get(Calendar.YEAR) - startYear;
		
		int startMonth = startCal.get(Calendar.MONTH);
		int monthDiff = endCal.get(Calendar.MONTH) - startMonth;		

		// Adjacent years or months leave nothing in the middle to expand
		if (expandField == ExpandYear && yearDiff == 1) {
			// No whole year lies between, but the inner bounds still move to December and January
			// so the month level reaches the year edge, e.g. 2008-11-15 and 2009-02-10 become
			// 2008-12-15 and 2009-01-10.
			startCal.set(Calendar.MONTH, startCal.getActualMaximum(Calendar.MONTH));
			endCal.set(Calendar.MONTH, endCal.getActualMinimum(Calendar.MONTH));
		}
		else if (expandField == ExpandMonth && monthDiff == 1) {
			startCal.set(Calendar.DAY_OF_MONTH, startCal.getActualMaximum(Calendar.DAY_OF_MONTH));
			endCal.set(Calendar.DAY_OF_MONTH, endCal.getActualMinimum(Calendar.DAY_OF_MONTH));			
		}
		else {
			expand(startCal, iterator, endCal, expandField, false, false, field);
		}
	}	
	
	/**
	 * Expand head of list to years or months depending on expandField
	 * 
	 * @param wrkList 
	 * @param expandField
	 * @param field
	 */
	private void expandHead(final List wrkList, final int expandField, final String field) {
		// Validate list
		if (wrkList.size() < 2)
			throw new IllegalStateException("Cannot expand head of list because there are less than 2 elements");
		
		// Set to original start values
		Calendar startCal = (Calendar) wrkList.get(0);
		// The pair is the start at 0 and the bound left by the previous level at 1, with the
		// cursor between them.
		ListIterator startIterator = wrkList.listIterator(1);
		Calendar nextEndCal = (Calendar) wrkList.get(1);
		
		expand(startCal, startIterator, nextEndCal, expandField, false, true, field);
	}
	
	/**
	 * Expand tail of list to years, months or days depending on expandField
	 * 
	 * @param wrkList 
	 * @param expandField
	 * @param field
	 */
	private void expandTail(final List wrkList, final int expandField, final String field) {
		// Validate list
		if (wrkList.size() < 2)
			throw new IllegalStateException("Cannot expand tail of list because there are less than 2 elements");
		
		// Set to original end values
		Calendar previousStartCal = (Calendar) wrkList.get(wrkList.size() - 2);
		// The pair is the last two elements, with the cursor between them.
		ListIterator startIterator = wrkList.listIterator(wrkList.size() - 1);
		Calendar endCal = (Calendar) wrkList.get(wrkList.size() - 1);
		
		expand(previousStartCal, startIterator, endCal, expandField, true, false, field);
	}
	
	/**
	 * Generic function for expanding dates on year, month or day level,
	 * adding a term query for each expanded unit.
	 * 
	 * @param startCalendar
	 * @param iterator
	 * @param endCalendar
	 * @param type
	 * @param startAtEnd
	 * @param endAtBeginning
	 * @param field
	 */
	private void expand(Calendar startCalendar, ListIterator iterator, Calendar endCalendar, int type, boolean startAtEnd, boolean endAtBeginning, final String field) {
		// If type = ExpandDay, then both start and end should always be adjusted since 
		// we have reached the bottom of the date expansion hierarchy
		if (type == ExpandDay)
			startAtEnd = endAtBeginning = true;
		
		// Retrieve start & end calendar dates 
		if (startAtEnd) {
			// The start calendar sits just before the cursor. With startAtEnd its whole unit is
			// included and the calendar is consumed; otherwise the unit is excluded and the
			// calendar stays as a bound for the finer level.
			iterator.previous();
			iterator.remove();
		}
		if (endAtBeginning) {		
			// The end calendar sits just after the cursor and is handled the same way. Both calls
			// need an element on that side or the iterator throws NoSuchElementException.
			iterator.next();
			iterator.remove();
		}
		
		// The start is kept and the end consumed, as in expandHead. A clone goes in after the
		// start and is the one moved to the end of its unit, so the finer level gets the pair
		// (original start, end of start's unit).
		if (!startAtEnd && endAtBeginning) {
			startCalendar = (Calendar) startCalendar.clone();
			iterator.add(startCalendar);
		}
		
		// This is the mirror case for expandTail. The end clone is moved to the start of its unit
		// and added after the new terms, giving (start of end's unit, original end).
		if (startAtEnd && !endAtBeginning) {
			endCalendar = (Calendar) endCalendar.clone();
		}	
		
		// Retrieve start & end date fields 
		int startYear = startCalendar.get(Calendar.YEAR);
		int endYear = endCalendar.get(Calendar.YEAR);
		int startMonth = startCalendar.get(Calendar.MONTH);
		int endMonth = endCalendar.get(Calendar.MONTH);
		int startDay = startCalendar.get(Calendar.DAY_OF_MONTH);
		int endDay = endCalendar.get(Calendar.DAY_OF_MONTH);
		
		if (type == ExpandYear) {
			// Expand years between start and end point 
			int loopEndYear = endAtBeginning ? endYear : endYear - 1;
			// When both flags are false, only the years strictly between are added, e.g. 2008 to
			// 2011 gives 2009 and 2010.
			for (int currentYear = startAtEnd ? startYear : startYear + 1; currentYear <= loopEndYear; currentYear++) {
				iterator.add(newTermQuery(field, Integer.toString(currentYear)));
			}
			if (!startAtEnd)
				startCalendar.set(Calendar.MONTH, startCalendar.getActualMaximum(Calendar.MONTH));
			if (!endAtBeginning)
				endCalendar.set(Calendar.MONTH, endCalendar.getActualMinimum(Calendar.MONTH));
		}
		else if (type == ExpandMonth) {
			// Expand months between start and end point
			int loopEndMonth = endAtBeginning ? endMonth : endMonth - 1;
			Calendar tempCalendar = (Calendar) startCalendar.clone();
			tempCalendar.set(Calendar.DAY_OF_MONTH, 1);
			// Month numbers are zero-based, and the term text comes from the YYYYMM formatter.
			for (int currentMonth = startAtEnd ? startMonth : startMonth + 1; currentMonth <= loopEndMonth; currentMonth++) {
				tempCalendar.set(Calendar.MONTH, currentMonth);
				
				String dateStr = SearchDateFormatters.getInstance().getFormatter(SearchDateFormatters.Type.YYYYMM_FORMATTER).format(tempCalendar.getTime());
				iterator.add(newTermQuery(field, dateStr));
			}
			if (!startAtEnd)
				startCalendar.set(Calendar.DAY_OF_MONTH, startCalendar.getActualMaximum(Calendar.DAY_OF_MONTH));
			if (!endAtBeginning)
				endCalendar.set(Calendar.DAY_OF_MONTH, endCalendar.getActualMinimum(Calendar.DAY_OF_MONTH));
		}
		else if (type == ExpandDay) {
			// Expand days between start and end point
			int loopEndDay = endAtBeginning ? endDay : endDay - 1;
			Calendar tempCalendar = (Calendar) startCalendar.clone();
			// The month comes from the start calendar, so both ends must lie in one month, e.g.
			// days 15 to 30 give 16 terms.
			for (int currentDay = startAtEnd ? startDay : startDay + 1; currentDay <= loopEndDay; currentDay++) {
				tempCalendar.set(Calendar.DAY_OF_MONTH, currentDay);
				
				String dateStr = SearchDateFormatters.getInstance().getFormatter(SearchDateFormatters.Type.YYYYMMDD_FORMATTER).format(tempCalendar.getTime());
				iterator.add(newTermQuery(field, dateStr));
			}
		}
		
		if (startAtEnd && !endAtBeginning)
			iterator.add(endCalendar);
	}
	
	/**
	 * Duplicate head and tail
	 * 
	 * @param dateList
	 */
	private void duplicateHeadAndTail(final List dateList) {
		// Retrieve head and tail from list
		Calendar head, tail;
		try {
			head = (Calendar) dateList.get(0);
			tail = (Calendar) dateList.get(dateList.size() - 1);
		}
		catch(Exception e) {
			// An empty list ends up here because get(0) throws.
			throw new IllegalStateException("Head and tail date could not be retrieved");
		}

		// The first insert grows the list, so size-1 is just before the tail: [head, head', tail',
		// tail]. The clones are changed later while head and tail keep their values.
		dateList.add(1, head.clone());
		dateList.add(dateList.size() - 1, tail.clone());
	}
	
	/**
	 * Create a term query for the field and value.
	 * 
	 * @param field
	 * @param value
	 * @return
	 */
	private TermQuery newTermQuery(final String field, final String value) {
		Term term = new Term(field, value);
		
		return new TermQuery(term);
	}
}
