package com.brinera.changemgmt.rhino;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.fileformats.bqy.BrioDOM;
import com.brinera.changemgmt.rhino.fileformats.bqy.BrioSection;

import org.w3c.dom.Document;
import org.w3c.dom.Node;

/**
 * This is an example of how to transform and replace a DOM section, where the
 * source section to be transformed is also in a Brio DOM.
 */
public class BrioTransformReplaceSection {
  private static final Log log = Log.getLog(BrioTransformReplaceSection.class);

  // the following are used for the standalone operation
  private String    sourceSectionName;
  private String    targetPath;
  private String    targetSectionName;

  // the following are used for when a Brio object model is already present
  private BrioSection  sourceSection;
  /**
   * Both constructors fill all five fields. transform() reads only targetDOM, targetSectionName
   * and sourceSection.
   */
  private BrioDOM      targetDOM;

  /**
   * <p>
   * Standalone execution entry point (for testing)
   * <p>
   * NOTE that this is not really a thread-safe main because several
   * of the classes it uses are not thread safe!
   *
   * @param args source document path, source section name, target document
   *        path and target section name
   */
  public static void main (String[] args) throws Exception {
    if(args.length == 4) {
      String sourceFilename = args[0];
      String sourceSectionName = args[1];
      String targetFilename = args[2];
      String targetSectionName = args[3];

      (new BrioTransformReplaceSection(
	sourceFilename, sourceSectionName, targetFilename, targetSectionName)
      ).transform();

    } else {
      log.error("Usage: BrioTransformReplaceSection "
        + "<source document path> <source section name> <target document path> <target section name>");
    }
  }

  /**
   * Constructor for instances where we're given the sections.
   *
   * @param sourceSection BrioSection::DOM for the section (in whatever document
   *        it's found) that we want to take as our source info
   * @param targetDoc BrioDOM to which we'll apply the new section
   * @param targetSectionName name of the Brio section to apply the transformation to
   */
  public BrioTransformReplaceSection(BrioSection sourceSection, BrioDOM targetDoc, String targetSectionName) {
    this.sourceSection = sourceSection;
    this.targetDOM = targetDoc;
    this.targetSectionName = targetSectionName;

    // sourceSection and targetDoc are dereferenced here, so both must be non-null.
    this.sourceSectionName = sourceSection.getName();
    this.targetPath = targetDoc.getPath();
    this.targetSectionName = targetSectionName;
  }

  /**
   * Constructor for standalone call.  This is useful for testing, or in
   * situations where the source information is not already in a BrioSection.
   *
   * @param sourcePath filesystem path to the source Brio file
   * @param sourceSectionName the name of the Brio section containing the new
   *        section
   * @param targetPath filesystem path to the target Brio file
   * @param targetSectionName name of the Brio section to apply the transformation to
   */
  public BrioTransformReplaceSection(String sourcePath, String sourceSectionName, String targetPath, String targetSectionName) {
    this.sourceSectionName = sourceSectionName;
    this.targetPath = targetPath;
    this.targetSectionName = targetSectionName;

    // create a DOM from the file
    this.targetDOM = new BrioDOM(targetPath);

    // need a Brio section version of the source section for subsequent processing
    BrioDOM sourceDOM = new BrioDOM(sourcePath);
    // A missing source section is only logged. The object is still built, with sourceSection null.
    this.sourceSection = sourceDOM.getSectionNamed(sourceSectionName);

    if (this.sourceSection == null) {
      log.warn("Failed to find section '" + sourceSectionName + "' in '" + sourcePath + "'");
    }
  }

  /**
   * Simple getter so other classes can get hold of the output DOM.
   * We presume that it's been assigned any new sections, etc.
   *
   * @return targetDOM
   */
  public BrioDOM getTargetDOM() {
    return this.targetDOM;
  }

  /**
   * Function that performs the transform and returns the new target section
   *
   * @return null if the target section isn't found; otherwise, the BrioSection
   *          that was found in the target document and replaced.
   */
  public BrioSection transform() throws Exception {
    BrioSection targetSection = null;

    // %s receives a literal already quoted by xpathLiteral, so the format must not add quotes of
    // its own.
    String xpathFormat = "/BQY/Root.MyDocument/Rpt.DocComp[property[name='RptName'][value=%s]]";
    // construct the XPath, getSectionByXPath() will do the XPath search in the
    // target document and return the matching BrioSection, if any
    String xpath = String.format(xpathFormat, xpathLiteral(targetSectionName));
    targetSection = targetDOM.getSectionByXPath(xpath);

    if (targetSection == null) {
      log.info("BrioTransformReplaceSection.Transform() -- failed to find section '" + targetSectionName + "'");
    } else if (this.sourceSection == null) {
      log.error("BrioTransformReplaceSection.Transform() -- source section '" + sourceSectionName + "' not found; nothing replaced");
    } else {
      Node targetNode = targetSection.getNode();
      Node parentNode = targetNode.getParentNode();
      // Reached only when the target section exists. sourceSection must be non-null by this point.
      Node sourceNode = this.sourceSection.getNode();

      Document targetDoc = targetDOM.getDocument();

      // since the document containing targetSection and sourceSection almost certainly differ,
      // import the source node into the target document
      Node n_sourceSection = targetDoc.importNode(sourceNode, true);

      // The returned targetSection still refers to the old node, which is now detached from the
      // tree.
      parentNode.replaceChild(n_sourceSection, targetNode);
    }

    // anyway, return the target section -- that way, if it was assigned, the
    // caller can hold onto a pointer into it
    return targetSection;
  }

  /**
   * Quotes a value as an XPath string literal, using concat() when the value
   * contains both kinds of quote.
   */
  private static String xpathLiteral(String value) {
    // With no single quote (or null, which yields 'null'), wrap in single quotes. With only single
    // quotes, wrap in double quotes, e.g. it's becomes "it's".
    if (value == null || value.indexOf('\'') < 0) {
      return "'" + value + "'";
    }
    if (value.indexOf('"') < 0) {
      return "\"" + value + "\"";
    }
    // With both kinds of quote, split on ' and join the pieces with a literal "'" inside concat().
    // For example, a'b"c becomes concat('a', "'", 'b"c').
    StringBuilder sb = new StringBuilder("concat(");
    // Limit -1 keeps trailing empty pieces, so a value ending in ' still gets its last quote.
    String[] parts = value.split("'", -1);
    for (int i = 0; i < parts.length; i++) {
      if (i > 0) {
        sb.append(", \"'\", ");
      }
      sb.append("'").append(parts[i]).append("'");
    }
    return sb.append(")").toString();
  }
}
