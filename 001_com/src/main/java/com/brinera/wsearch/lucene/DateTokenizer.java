package com.brinera.wsearch.lucene;

import com.prilenor.one.mgmt.logging.Log;

import java.io.IOException;
import java.io.Reader;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.Tokenizer;

/**
 * This tokenizer handles dates by using regular expressions to
 * verify and format the dates into the correct format, e.g:
 * 2009-07 -&gt; 200907
 * 2009-2 -&gt; 200902
 * 2009-2-3 -&gt; 20090203
 * 2009W5 -&gt; 2009W05
 * 
 * Tokens enclosed in '[' and ']' are kept as they are. Tokens that
 * match none of the formats yield no token.
 */
public class DateTokenizer extends Tokenizer {
    /**
     * Each pattern is applied with matches(), so it must cover the whole token.
     */
    private static Pattern Nplus = Pattern.compile("\\d+$");

	/**
	 * The month has one or two digits and is not range-checked: '2009-13' gives '200913'.
	 */
	private static Pattern yyyymm = Pattern.compile("(\\d\\d\\d\\d)-(\\d?\\d$)");
	private static Pattern yyyyWww = Pattern.compile("(\\d\\d\\d\\d)W(\\d?\\d$)"); // ww is week of year
	private static Pattern yyyymmdd = Pattern.compile("(\\d\\d\\d\\d)-(\\d?\\d)-(\\d?\\d$)");
	private static final Log logger = Log.getLog(DateTokenizer.class);

	private int offset = 0;
	private int bufferIndex = 0;
	private int dataLen = 0;
	
	private static final int MAX_WORD_LEN = 255;
	private static final int IO_BUFFER_SIZE = 1024;
	private final char[] buffer    = new char[MAX_WORD_LEN];
	private final char[] ioBuffer  = new char[IO_BUFFER_SIZE];

	public DateTokenizer(Reader in) {
		super(in);
	}    
	
	/**
	 * Lets all characters except whitespace be part of token.
	 * I.e. wildcard combinations of asterisks and question marks
	 * and the characters '[', ']', 'TO' all stays intact
	 * 
	 * @see org.apache.lucene.analysis.CharTokenizer#isTokenChar(char)
	 */
    protected boolean isTokenChar(char c) {
      return !Character.isWhitespace(c);
    }

	/**
	 * @see org.apache.lucene.analysis.CharTokenizer#normalize(char)
	 */
    protected char normalize(char c) {
      return c;
    }    
        
    /**
     * @see org.apache.lucene.analysis.Tokenizer#next()
     */
    public final Token next() throws IOException {
      int length = 0;
      int start = offset;
      
      while (true) {
      	char c;
                
        offset++;
        if (bufferIndex >= dataLen) {
          // read returns -1 at end of input; any pending token is returned first.
          dataLen = input.read(ioBuffer);
          bufferIndex = 0;
        };
        if (dataLen == -1) {
            if (length > 0)
              break;
            else
              return null;
        }
        
  		c = ioBuffer[bufferIndex++];

  		if (isTokenChar(c)) {
          if (length == 0)
  			  start = offset-1;

          buffer[length++] = normalize(c); // buffer it, normalized
  			// A token longer than 255 chars is cut here, and the rest is read as the next token.
  			if (length == MAX_WORD_LEN) // buffer overflow!
  			  break;
        
  	    }
        else if (length > 0)             // at whitespace w/ chars
          break;                         // return 'em    
      }
      
      String tokenText = new String(buffer, 0, length);
      // A token passes unchanged only when it starts with '[' and ends with ']'.
      if (!(tokenText.startsWith("[") && tokenText.endsWith("]"))) {
    	  tokenText = DateTokenizer.parseDateForQuery(tokenText);
      }
      
      if (tokenText != null) {
        return new Token(tokenText, 0, tokenText.length());
      }
      else {
        return next();
      }
    }
 
    
    /**
     * Parse date for query and return it with formatting applied 
     * 
     * @param inputDate
     * @return the formatted date, or null if the input matches no format
     */
    private static String parseDateForQuery(String inputDate) {
      // digits only
    	Matcher Nplus_matcher = Nplus.matcher(inputDate);
      // Digits only, e.g. '2009' or '20090203', pass unchanged.
      if (Nplus_matcher.matches()) {
      	return inputDate; 
      }
      	    	
      // yyyy-m
      Matcher yyyymm_matcher = yyyymm.matcher(inputDate);
      if (yyyymm_matcher.matches()) {
       return yyyymm_matcher.group(1) + padWithZeros(yyyymm_matcher.group(2), 2);
      }
      
      // yyyyWw
      Matcher yyyyWww_matcher = yyyyWww.matcher(inputDate);
      if (yyyyWww_matcher.matches()) {
       return yyyyWww_matcher.group(1) + "W" + padWithZeros(yyyyWww_matcher.group(2), 2);
      }      
    	
      // yyyy-mm-dd
      Matcher yyyymmdd_matcher = yyyymmdd.matcher(inputDate);
      if (yyyymmdd_matcher.matches()) {
      	// For example, '2009-2-3' gives '20090203'.
      	return yyyymmdd_matcher.group(1) + padWithZeros(yyyymmdd_matcher.group(2), 2) + padWithZeros(yyyymmdd_matcher.group(3), 2);
      }    	
    	    	
    	return null;
    }
    
    private static String padWithZeros(String str, int reqLength) {
    	StringBuffer buf = new StringBuffer();
      // A string already at or over reqLength comes back unchanged; ('7', 2) gives '07'.
      int reqIntroLength = reqLength - str.length();
      for(int i = 0; i < reqIntroLength; i++) {
      	buf.append('0');
      }
      buf.append(str);
      
      return buf.toString();
    }
}
