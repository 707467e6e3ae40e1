/*
 * Pairs a document reference with a BrioDOM parsed from a file path at construction, and writes
 * that DOM to a print stream on request.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.brinera.changemgmt.rhino.document.DocumentRef;
import com.brinera.changemgmt.rhino.document.RhinoDocument;

import java.io.PrintStream;

public class BrioDocument extends RhinoDocument {

   private DocumentRef reference;
   private BrioDOM dom;

   public BrioDocument(DocumentRef reference, String path) {
      this.reference = reference;
      this.dom = new BrioDOM(path);
   }

   BrioDOM getDOM() {
      return this.dom;
   }

   public DocumentRef getReference() {
      return this.reference;
   }

   public void write(PrintStream out) {
      this.dom.write(out);
   }
}
