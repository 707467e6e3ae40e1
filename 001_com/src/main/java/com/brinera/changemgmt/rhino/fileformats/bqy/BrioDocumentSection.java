package com.brinera.changemgmt.rhino.fileformats.bqy;

//
// A BrioDocumentSection represents a section in a Brio document.
//
public class BrioDocumentSection extends Section {
   
   /**
    * Adds nothing to Section; the constructor does no work.
    */
   public BrioDocumentSection() {
      // DO NOTHING
   }   
}
