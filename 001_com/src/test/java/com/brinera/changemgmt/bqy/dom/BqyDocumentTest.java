package com.brinera.changemgmt.bqy.dom;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.brinera.changemgmt.bqy.dom.node.Root_MyDocument;
import com.brinera.changemgmt.bqy.dom.node.Rpt_DocComp_QryComp;
import com.brinera.changemgmt.bqy.dom.property.BaseProperty;
import com.brinera.changemgmt.bqy.dom.property.ByteProperty;
import com.brinera.changemgmt.bqy.dom.property.DWordProperty;
import com.brinera.changemgmt.bqy.dom.property.StringProperty;
import com.brinera.changemgmt.bqy.reader.BqySectionMatcher;
import com.brinera.changemgmt.io.BufferedFileByteArray;
import com.brinera.changemgmt.io.ByteArray;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.CyclicBarrier;
import java.util.zip.DeflaterOutputStream;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/**
 * Reads, changes and writes back a BQY document whose first copy is written by the project's own
 * writer; a password protected document is refused when loaded.
 */
public class BqyDocumentTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Writes a document with one query section named sectionName, plus extra Root.MyDocument children. */
    static File writeDocument(File dir, String fileName, String sectionName, BaseNode[] extra) throws Exception {
        BaseNode[] children = new BaseNode[1 + extra.length];
        children[0] = new Rpt_DocComp_QryComp("Rpt.DocComp", new BaseNode[0], new BaseProperty[] {
                new StringProperty("RuntimeClassName", new String[] {"QryComp"}),
                new StringProperty("AnnotName", new String[] {sectionName}),
                new DWordProperty("DependCount", new int[] {0})});
        System.arraycopy(extra, 0, children, 1, extra.length);
        Root_MyDocument root = new Root_MyDocument("Root.MyDocument", children, new BaseProperty[] {
                new ByteProperty("IsUTF8", new int[] {1})});
        BqyDocument doc = new BqyDocument("#BRIF BIN001", null, "UTF-8", "Little Endian", false,
                "BQY", new BaseNode[] {root}, new BaseProperty[0]);
        // The writer takes the byte order from the document's byte array.
        ByteArray seed = new BufferedFileByteArray(File.createTempFile("seed", ".bin", dir));
        seed.setEndianness(ByteArray.LITTLE_ENDIAN);
        doc.setByteArray(seed);
        File file = new File(dir, fileName);
        doc.save(file, Document.COMPRESSION_UNCOMPRESSED);
        seed.close();
        return file;
    }

    @Test
    public void readChangeWrite() throws Exception {
        File first = writeDocument(tmp.getRoot(), "first.bqy", "Sales Query", new BaseNode[0]);

        BqyDocument doc = DocumentFactory.loadBqyDocument(first.getPath());
        BqyNode section = doc.findNodeByPattern("/BQY/Root.MyDocument/Rpt.DocComp[AnnotName='Sales Query']");
        assertEquals("Sales Query", section.getStringPropertyValue("AnnotName"));
        section.setStringProperty("AnnotName", "Revenue Query");
        File second = new File(tmp.getRoot(), "second.bqy");
        doc.save(second, Document.COMPRESSION_UNCOMPRESSED);
        doc.close();

        BqyDocument changed = DocumentFactory.loadBqyDocument(second.getPath());
        BqyNode[] sections = changed.findNodesByPattern("/BQY/Root.MyDocument/Rpt.DocComp");
        assertEquals(1, sections.length);
        assertEquals("Revenue Query", sections[0].getStringPropertyValue("AnnotName"));
        assertEquals(0, sections[0].getDWordPropertyValue("DependCount"));
        assertTrue(sections[0] instanceof Rpt_DocComp_QryComp);
        changed.close();
    }

    @Test(timeout = 10000)
    public void patternEndingInASlashFindsTheSection() throws Exception {
        File file = writeDocument(tmp.getRoot(), "slash.bqy", "Sales Query", new BaseNode[0]);

        BqyDocument doc = DocumentFactory.loadBqyDocument(file.getPath());
        BqyNode section = doc.findNodeByPattern("//Rpt.DocComp[AnnotName='Sales Query']/");
        assertEquals("Sales Query", section.getStringPropertyValue("AnnotName"));
        doc.close();
    }

    @Test
    public void propertyNameAlternativesMatchAnyOfThem() throws Exception {
        File file = writeDocument(tmp.getRoot(), "sales.bqy", "Sales Query", new BaseNode[0]);
        BqyDocument doc = DocumentFactory.loadBqyDocument(file.getPath());
        BqyNode[] sections = doc.findNodesByPattern("/BQY/Root.MyDocument/Rpt.DocComp[RptName|AnnotName='Sales Query']");
        assertEquals(1, sections.length);
        doc.close();
    }

    @Test
    public void saveOverLongerFileLeavesNoOldBytes() throws Exception {
        File fresh = writeDocument(tmp.getRoot(), "fresh.bqy", "Sales Query", new BaseNode[0]);
        File reused = new File(tmp.getRoot(), "reused.bqy");
        Files.write(reused.toPath(), new byte[(int) fresh.length() + 100]);
        writeDocument(tmp.getRoot(), "reused.bqy", "Sales Query", new BaseNode[0]);
        assertEquals(fresh.length(), reused.length());
    }

    @Test
    public void compressedDocumentWithHighByteInInsightHeaderIsRead() throws Exception {
        File plain = writeDocument(tmp.getRoot(), "plain.bqy", "Sales Query", new BaseNode[0]);
        File file = new File(tmp.getRoot(), "insight.bqy");
        FileOutputStream out = new FileOutputStream(file);
        out.write("Insight header ".getBytes());
        out.write(new byte[] {(byte) 0xE9, 0});
        out.write("#BRIF zLib00".getBytes());
        DeflaterOutputStream deflater = new DeflaterOutputStream(out);
        deflater.write(Files.readAllBytes(plain.toPath()));
        deflater.close();

        BqyDocument doc = DocumentFactory.loadBqyDocument(file.getPath());
        BqyNode section = doc.findNodeByPattern("/BQY/Root.MyDocument/Rpt.DocComp");
        assertEquals("Sales Query", section.getStringPropertyValue("AnnotName"));
        doc.close();
    }

    @Test
    public void passwordProtectedDocumentIsRefused() throws Exception {
        BaseNode protection = new BqyNode("Doc.Annotation", new BaseNode[0], new BaseProperty[] {
                new StringProperty("RuntimeClassName", new String[] {"DocProtectionInfo"}),
                new StringProperty("UserP", new String[] {"x"})});
        File file = writeDocument(tmp.getRoot(), "protected.bqy", "Sales Query", new BaseNode[] {protection});
        try {
            DocumentFactory.loadBqyDocument(file.getPath());
            fail("a password protected document was loaded");
        } catch (PasswordException expected) {
            assertTrue(expected.getMessage().indexOf("password") >= 0);
        }
    }

    @Test(timeout = 60000)
    public void threadsWrappingOneNodeGetOneWrapper() throws Exception {
        final int threads = 8;
        final CyclicBarrier start = new CyclicBarrier(threads);
        for (int round = 0; round < 200; round++) {
            final BqyNode section = new BqyNode("Rpt.DocComp", new BaseNode[0], new BaseProperty[0]);
            new BqyDocument("BQY", new BaseNode[] {section}, new BaseProperty[0]);
            final ScriptableBqyNode[] wrappers = new ScriptableBqyNode[threads];
            Thread[] workers = new Thread[threads];
            for (int t = 0; t < threads; t++) {
                final int slot = t;
                workers[t] = new Thread() {
                    public void run() {
                        try {
                            start.await();
                        } catch (Exception e) {
                            return;
                        }
                        wrappers[slot] = ScriptableBqyNode.scriptableFor(section);
                    }
                };
                workers[t].start();
            }
            for (int t = 0; t < threads; t++)
                workers[t].join();
            for (int t = 0; t < threads; t++)
                assertTrue("round " + round, wrappers[t] == ScriptableBqyNode.scriptableFor(section));
        }
    }

    @Test
    public void descendantStepHandsEachMatchOnce() throws Exception {
        File file = writeDocument(tmp.getRoot(), "once.bqy", "Sales Query", new BaseNode[0]);
        BqyDocument doc = DocumentFactory.loadBqyDocument(file.getPath());
        final List<BqyNode> handled = new ArrayList<BqyNode>();
        new BqySectionMatcher("//Rpt.DocComp", doc, new BqySectionMatcher.Handler() {
            public void handle(BqyNode node) {
                handled.add(node);
            }
        }).match();
        assertEquals(1, handled.size());
        doc.close();
    }
}
