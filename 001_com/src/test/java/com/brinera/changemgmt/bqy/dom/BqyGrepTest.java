/*
 * Both tests write small documents with BqyDocumentTest.writeDocument, swap the standard streams
 * for in-memory buffers, run BqyGrep.main with a flag, a section query and a path, and then search
 * the captured text. The streams are always restored in finally, and the expected output is the
 * canonical path of each matching document.
 */
package com.brinera.changemgmt.bqy.dom;

import static org.junit.Assert.assertTrue;
import static org.junit.Assert.assertFalse;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * BqyGrep lists, from a folder of two documents, the one with a matching section; an unknown flag
 * is reported and skipped, as its flag handling does.
 */
public class BqyGrepTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    @Test
    public void listsMatchingDocument() throws Throwable {
        File dir = tmp.newFolder("docs");
        // The two documents differ only in their annotation name, so the query on AnnotName='Sales
        // Query' can match exactly one of them.
        File sales = BqyDocumentTest.writeDocument(dir, "sales.bqy", "Sales Query", new BaseNode[0]);
        File costs = BqyDocumentTest.writeDocument(dir, "costs.bqy", "Cost Query", new BaseNode[0]);

        PrintStream out = System.out;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        // Autoflush is on, so every print reaches the buffer before it is read. The finally block
        // puts the real System.out back even if main throws.
        System.setOut(new PrintStream(buffer, true));
        try {
            BqyGrep.main(new String[] {"-n", "//Rpt.DocComp[AnnotName='Sales Query']", dir.getPath()});
        } finally {
            System.setOut(out);
        }
        String output = buffer.toString();
        // The output is searched for canonical paths, while main was given dir.getPath(), so the
        // test requires the printed paths in their canonical form.
        assertTrue(output, output.indexOf(sales.getCanonicalPath()) >= 0);
        // The costs document is in the same folder but must not be listed, so the query filters by
        // section and does not list every file.
        assertFalse(output, output.indexOf(costs.getCanonicalPath()) >= 0);
    }

    @Test
    public void unknownFlagIsReportedAndSkipped() throws Throwable {
        File dir = tmp.newFolder("docs");
        File sales = BqyDocumentTest.writeDocument(dir, "sales.bqy", "Sales Query", new BaseNode[0]);

        PrintStream out = System.out;
        PrintStream err = System.err;
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        ByteArrayOutputStream errors = new ByteArrayOutputStream();
        System.setOut(new PrintStream(buffer, true));
        System.setErr(new PrintStream(errors, true));
        try {
            // A single file is given here instead of a folder, with -x in first place. Skipping
            // the flag must leave the query and the path to run as usual.
            BqyGrep.main(new String[] {"-x", "//Rpt.DocComp[AnnotName='Sales Query']", sales.getPath()});
        } finally {
            System.setOut(out);
            System.setErr(err);
        }
        assertTrue(errors.toString(), errors.toString().indexOf("Skipping unknown flag \"-x\"") >= 0);
        assertTrue(buffer.toString(), buffer.toString().indexOf(sales.getCanonicalPath()) >= 0);
    }
}
