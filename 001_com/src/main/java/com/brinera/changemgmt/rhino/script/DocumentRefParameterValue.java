/*
 * Turns parameter text of the form name or name@repoPath into a DocumentRef, using a null
 * repository path when no '@' appears.
 */
package com.brinera.changemgmt.rhino.script;

import com.brinera.changemgmt.rhino.document.DocumentRef;

import java.io.IOException;

public class DocumentRefParameterValue extends ScriptParameterValue {
   private DocumentRef value = null;
   private String reason;

   public DocumentRefParameterValue() {
   }

   public DocumentRefParameterValue(String valueText) throws IOException {
      String documentName;
      String repoPath;
      // For "report@/repo/a" the split gives documentName "report" and repoPath "/repo/a"; plain
      // "report" names the document alone.
      if (valueText.indexOf("@") == -1) {
         repoPath = null;
         documentName = valueText;
      } else {
         String[] pair = valueText.split("@");
         documentName = pair[0];
         repoPath = pair[1];
      }
      this.value = new DocumentRef(repoPath, documentName);
   }

   public DocumentRef getValue() {
      return this.value;
   }

   /**
    * This comparison always returns false, so no document value counts as less than another.
    */
   @Override
   public boolean lessThan(ScriptParameterValue rightSide) {
      return false;
   }

   public void setValue(DocumentRef value) {
      this.value = value;
   }

   public String toString() {
      return this.value.toString();
   }
}
