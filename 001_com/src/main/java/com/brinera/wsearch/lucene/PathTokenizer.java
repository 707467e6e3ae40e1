/*
 * Splits a '/'-separated path read from a Reader into lowercase tokens, one per segment, each with
 * its character offsets. A leading '/' first produces a token holding the fixed ROOT_STRING. The
 * reader is wrapped in a PushbackReader so that the first character can be checked and put back.
 * Empty segments between repeated separators produce no token.
 */
package com.brinera.wsearch.lucene;

import java.io.IOException;
import java.io.PushbackReader;
import java.io.Reader;

import org.apache.lucene.analysis.Token;
import org.apache.lucene.analysis.Tokenizer;

public class PathTokenizer extends Tokenizer {
    /**
     * offset counts the characters consumed for token positions. bufferIndex and dataLen track the
     * read position and the fill level of ioBuffer.
     */
    private int offset = 0, bufferIndex = 0, dataLen = 0;
    private static final int MAX_WORD_LEN = 255;
    private static final int IO_BUFFER_SIZE = 1024;

    /**
     * Holds the current token. A segment longer than MAX_WORD_LEN is returned as several tokens of
     * at most that length.
     */
    private final char[] buffer = new char[MAX_WORD_LEN];
    private final char[] ioBuffer = new char[IO_BUFFER_SIZE];
    private static final char PATH_SEPARATOR = '/';
    private static final String ROOT_STRING = "REPORTMART";

    public PathTokenizer(Reader in) {
        super(new PushbackReader(in));
    }

    protected boolean isTokenChar(char c) {
        return c != PATH_SEPARATOR;
    }

    protected char normalize(char c) {
        return Character.toLowerCase(c);
    }

    /**
     * Returns the next token, or null at the end of input. Example: "/A/bc" yields ROOT_STRING,
     * then "a" at 0 to 1, then "bc" at 2 to 4; offsets count from the character after the leading
     * '/'.
     */
    public Token next() throws IOException {
        // Only runs while offset is still 0, before any segment character has been counted.
        if (offset == 0) {
            PushbackReader pushbackReader = (PushbackReader) input;
            int c = pushbackReader.read();
            if (c == PATH_SEPARATOR) {
                return new Token(ROOT_STRING, 0, ROOT_STRING.length());
            } else if (c != -1) {
                pushbackReader.unread(c);
            }
        }

        int length = 0;
        int start = offset;
        while (true) {
            final char c;

            offset++;
            // Refills ioBuffer from the reader once it is used up. A -1 from read marks the end of
            // input.
            if (bufferIndex >= dataLen) {
                dataLen = input.read(ioBuffer);
                bufferIndex = 0;
            }
            // At the end of input, a partly built token is still returned. With nothing buffered,
            // the stream ends with null.
            if (dataLen == -1) {
                if (length > 0)
                    break;
                else
                    return null;
            } else
                c = ioBuffer[bufferIndex++];

            if (isTokenChar(c)) {               // if it's a token char
                if (length == 0)                // start of token
                    start = offset - 1;

                buffer[length++] = normalize(c); // buffer it, normalized

                if (length == MAX_WORD_LEN)     // buffer overflow!
                    break;

            } else if (length > 0)           // at separator w/ chars
                break;                           // return 'em

        }

        return new Token(new String(buffer, 0, length), start, start + length);
    }
}
