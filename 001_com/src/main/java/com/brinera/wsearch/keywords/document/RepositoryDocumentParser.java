/*
 * Default parser for repository documents of type text/plain and text/html. It reads the whole
 * input file as UTF-8, strips tags when the mime type is text/html, and appends the text to the
 * "High" field, leaving the common metadata to LuceneDocumentBuilder.
 */
package com.brinera.wsearch.keywords.document;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.InputStreamReader;

/**
 * The default document parser of the repository source. Besides the repository metadata that
 * LuceneDocumentBuilder indexes for every document, it indexes the text of plain text and HTML
 * documents (HTML without its tags) in the "High" field.
 */
public class RepositoryDocumentParser extends LuceneDocumentBuilder {

    public static final String[] MIME_TYPES = { "text/plain", "text/html" };

    public RepositoryDocumentParser() {
        super(SOURCE_TYPE_REPOSITORY, MIME_TYPES);
    }

    public void parseInputFile() throws Exception {
        File inputFile = retrieveInputFile();
        StringBuffer text = new StringBuffer();
        // The file is always decoded as UTF-8, whatever charset an HTML document declares.
        BufferedReader reader = new BufferedReader(new InputStreamReader(new FileInputStream(inputFile), "UTF-8"));
        try {
            String line;
            while ((line = reader.readLine()) != null) {
                // Line endings become '\n', and a last line with no line ending still gets one.
                text.append(line).append('\n');
            }
        } finally {
            reader.close();
        }
        String content = text.toString();
        if ("text/html".equals(getMimeType())) {
            // Tags are replaced by a space, not removed, so "a<br>b" becomes "a b" rather than
            // "ab". A '<' with no closing '>' is left as it is, and so are entities.
            content = content.replaceAll("<[^>]*>", " ");
        }
        appendFieldContent("High", content);
    }
}
