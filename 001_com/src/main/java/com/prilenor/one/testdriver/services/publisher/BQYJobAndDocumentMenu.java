/*
 * Runs an interactive console menu that creates, lists, fetches, edits, deletes and runs three
 * kinds of portal objects (OCE documents, BQY documents and BQY jobs) through the publisher
 * service. doChoice maps each menu number to a handler. Most handlers search the portal by object
 * type, print a numbered list, and turn the typed number into an index into that result before
 * loading the object by its identifier. Create handlers fetch an empty model of the current
 * version, fill it through the shared prompt routines, then publish it; edit handlers fill a
 * loaded object the same way and then call update. Job actions built earlier are kept in
 * currentJobActions and attached by later document and job edits, the last created or run job is
 * kept in currentJob, and every search overwrites the shared result array tObjs.
 */
package com.prilenor.one.testdriver.services.publisher;

import com.prilenor.one.client.Session;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.BQYCommonProperties;
import com.prilenor.one.services.publisher.BQYDocument;
import com.prilenor.one.services.publisher.BQYDocumentModel;
import com.prilenor.one.services.publisher.BQYJob;
import com.prilenor.one.services.publisher.BQYJobAction;
import com.prilenor.one.services.publisher.BQYJobModel;
import com.prilenor.one.services.publisher.BQYOutputFileLocation;
import com.prilenor.one.services.publisher.BQYParameter;
import com.prilenor.one.services.publisher.BQYSectionInfo;
import com.prilenor.one.services.publisher.Dimension;
import com.prilenor.one.services.publisher.DimensionUnitEnum;
import com.prilenor.one.services.publisher.Document;
import com.prilenor.one.services.publisher.EmailOptions;
import com.prilenor.one.services.publisher.Executable;
import com.prilenor.one.services.publisher.JobAction;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.OCEDocument;
import com.prilenor.one.services.publisher.OCEDocumentModel;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.PortalBrowser;
import com.prilenor.one.services.publisher.PortalDomainQuery;
import com.prilenor.one.services.publisher.PregenerateEnum;
import com.prilenor.one.services.publisher.PublisherConst;
import com.prilenor.one.services.publisher.PublisherService;
import com.prilenor.one.services.publisher.SearchDescriptor;
import com.prilenor.one.services.publisher.SearchResult;
import com.prilenor.one.services.publisher.SectionOCEPair;
import com.prilenor.one.services.publisher.SectionTypeEnum;
import com.prilenor.one.services.publisher.UserPromptForPasswordEnum;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.BQYJobActionInfo;
import com.prilenor.one.services.publisher.info.BQYOutputFileLocationInfo;
import com.prilenor.one.services.publisher.info.EmailOptionsInfo;
import com.prilenor.one.services.publisher.info.JobActionInfo;
import com.prilenor.one.services.publisher.proxy.BQYJobActionProxy;
import com.prilenor.one.services.publisher.proxy.JobProxy;
import com.prilenor.one.services.publisher.proxy.PortalEntityProxy;
import com.prilenor.one.services.publisher.proxy.PublisherServiceProxy;
import com.prilenor.one.services.publisher.utils.PublisherIDLUtility;
import com.prilenor.one.utils.ReflectiveUuidCache;
import com.prilenor.one.utils.SimpleUtility;
import com.prilenor.one.utils.StringParser;
import com.garsaza.transformer.InputOutput;
import com.garsaza.transformer.MetaTypeDef;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Date;
import java.util.Vector;

/**
 * The app driver class for Report Executable -Brio Query Job.
 *
 */
public class BQYJobAndDocumentMenu extends PublisherBaseMenu {
  /**
   * Menu labels shared by every instance, filled once by the static block; the position of each
   * label is the number doChoice receives, so the labels and the switch cases must stay in the
   * same order.
   */
  private static Vector m_menu = new Vector();
  /**
   * Heading passed to the base menu by the three-argument constructor only.
   */
  private static String m_menuHeading =
      "\n\nBQYJob, BQYDocument and OCE Document Menu...............";

  /**
   * Console used by most prompts in this class; only the three-argument constructor assigns it,
   * while the inherited io field is set through the base constructor.
   */
  private InputOutput m_io;
  /**
   * Static, so one domain query is fetched lazily by getDomainQuery and then shared by all
   * instances of this menu.
   */
  private static PortalDomainQuery m_query;

  /**
   * Result of the most recent getObjectsByType call made by any handler here. A typed choice n is
   * read back as tObjs[n-1], and doChangeBQYDocumentProperties passes whatever an earlier handler
   * left in it, which is null if no search has run yet or if the last search failed.
   */
  private Object[] tObjs;

  /**
   * Job actions collected by doCreateBQYJobAction. They stay set across menu choices, so every
   * later document or job edit attaches them again until a new action run empties the list and
   * sets this back to null.
   */
  private BQYJobAction[] currentJobActions = null;
  /**
   * Job to run: set after a job is published, or when the run handler asks for one, so further
   * runs reuse it without showing the selection list.
   */
  private BQYJob currentJob = null;

  /**
   * Meta type identifiers used both to filter portal searches and to stamp newly published
   * objects.
   */
  private static Uuid OCE_TYPE = MetaTypeDef.OCE_FILE;
  private static Uuid BQY_TYPE = MetaTypeDef.BRIO_QUERY;
  private static Uuid BQYJOB_TYPE = MetaTypeDef.BRIO_QUERY_JOB;

  /**
   * Display names for the action choices; passed empty to the cache call below, and later read by
   * index to build prompts and default labels, so entry k names actionObjList[k].
   */
  public ArrayList actionNameList = new ArrayList();
  public ArrayList formatNameList = new ArrayList();
  public ArrayList orientNameList = new ArrayList();
  public ArrayList dimensionNameList = new ArrayList();

  /**
   * Instance initializers run on every construction, before the constructor body. Each one
   * resolves the class lazily into the static field, so the class is loaded only once, and asks
   * the cache for values tagged by the given prefix while filling the matching name list.
   */
  public Object[] actionObjList = ReflectiveUuidCache.getObjects(
      (jobActionClass == null) ? (jobActionClass = loadClass("com.prilenor.one.services.publisher.JobAction")) : jobActionClass,
      int.class, actionNameList, "A");
  public Object[] formatObjList = ReflectiveUuidCache.getObjects(
      (jobActionClass == null) ? (jobActionClass = loadClass("com.prilenor.one.services.publisher.JobAction")) : jobActionClass,
      int.class, formatNameList, "F");
  public Object[] orientObjList = ReflectiveUuidCache.getObjects(
      (jobActionClass == null) ? (jobActionClass = loadClass("com.prilenor.one.services.publisher.JobAction")) : jobActionClass,
      int.class, orientNameList, "O");
  /**
   * Dimension unit choices; updateBQYSectionInfo uses entry 0 as the default when the user makes
   * no selection.
   */
  public Object[] dimensionObjList = ReflectiveUuidCache.getObjects(
      (dimensionUnitEnumClass == null) ? (dimensionUnitEnumClass = loadClass("com.prilenor.one.services.publisher.DimensionUnitEnum")) : dimensionUnitEnumClass,
      (dimensionUnitEnumClass == null) ? (dimensionUnitEnumClass = loadClass("com.prilenor.one.services.publisher.DimensionUnitEnum")) : dimensionUnitEnumClass,
      dimensionNameList, null);
  /**
   * Cached Class objects set on first use by the field initializers above; they start as null
   * because no initializer assigns them.
   */
  static Class jobActionClass;
  static Class dimensionUnitEnumClass;

  static {
    // Index 0 is Exit; doChoice treats it as a no-op, and the base menu presumably uses it to
    // leave the loop.
    m_menu.addElement("Exit");
    m_menu.addElement("Create a BQYJobAction Object");
    m_menu.addElement("Create/Publish an OCEDocument object");
    m_menu.addElement("List All OCEDocument objects");
    m_menu.addElement("Get an OCEDocument Object");
    m_menu.addElement("Change Properties of an OCEDocument Object");
    m_menu.addElement("Delete an OCEDocument Object");
    m_menu.addElement("Create a BQYDocument Object");
    m_menu.addElement("List All BQYDocument Objects");
    m_menu.addElement("Get a BQYDocument Object");
    m_menu.addElement("Change Properties of a BQYDocument Object");
    m_menu.addElement("Delete a BQYDocument Object");
    m_menu.addElement("Create a BQYJob Object");
    m_menu.addElement("List All BQYJob Objects");
    m_menu.addElement("Get a BQYJob Object");
    m_menu.addElement("Change Properties of a BQYJob Object");
    m_menu.addElement("Delete a BQYJob Object");
    m_menu.addElement("Run a BQYJob ");
    m_menu.addElement("Get BQY Dynamic Parameter Values");
    m_menu.addElement("Get BQY Parameter Lists");
    m_menu.addElement("Get BQY Section Lists");
    m_menu.addElement("Get BQY Info");
    m_menu.addElement("Manage versions of BQY Document");
    m_menu.addElement("Update BQY Document Attributes");
    m_menu.addElement("Update BQY Job Attributes");
    m_menu.addElement("Search BQY documents for user attributes");
  }

  /**
   * Main constructor: uses this class's own menu and heading, and keeps the console in m_io for
   * the prompts below.
   */
  public BQYJobAndDocumentMenu(Session session, PublisherService publisherService, InputOutput io)
      throws com.prilenor.one.common.BaseException {
    super(session, publisherService, io, m_menu, m_menuHeading);
    m_io = io;
  }

  /**
   * Constructor for callers that supply their own menu and heading; it does not assign m_io.
   */
  public BQYJobAndDocumentMenu(Session session, PublisherService publisherService, InputOutput io,
      Vector menu, String heading) throws com.prilenor.one.common.BaseException {
    super(session, publisherService, io, menu, heading);
  }

  /**
   * Lazily fetches the portal domain query from the publisher service on first call and returns
   * the cached static value afterwards.
   */
  private PortalDomainQuery getDomainQuery() throws BaseException {
    if (m_query == null) {
      m_query = getPublisherService().getPortalDomainQuery();
    }
    return m_query;
  }

  /**
   * Dispatches a menu index to its handler. The case numbers match the positions of the labels
   * added in the static block, and an index with no case falls through and does nothing.
   */
  protected void doChoice(int choice) throws com.prilenor.one.common.BaseException {
    switch (choice) {

      case 0:
        break;

      case 1:
        doCreateBQYJobAction();
        break;
      case 2:
        doCreateOCEDocument();
        break;

      case 3:
        doListOCEDocuments();
        break;

      case 4:
        doGetOCEDocument();
        break;

      case 5:
        doChangeOCEDocumentProperties();
        break;

      case 6:
        doDeleteOCEDocument();
        break;

      case 7:
        doCreateBQYDocument();
        break;

      case 8:
        doListBQYDocuments();
        break;

      case 9:
        doGetBQYDocument();
        break;

      case 10:
        doChangeBQYDocumentProperties();
        break;

      case 11:
        doDeleteBQYDocument();
        break;

      case 12:
        doCreateBQYJob();
        break;

      case 13:
        doListBQYJobs();
        break;

      case 14:
        doGetBQYJob();
        break;

      case 15:
        doChangeBQYJobProperties();
        break;

      case 16:
        doDeleteBQYJob();
        break;

      case 17:
        doRunBQYJob();
        break;

      case 18:
        doGetBQYDynamicParameterValues();
        break;

      case 19:
        doGetBQYParameterLists();
        break;

      case 20:
        doGetBQYSectionLists();
        break;

      case 21:
        doGetBQYInfo();
        break;

      case 22:
        // Passes the document the user picks straight to version management; that pick may be null
        // when the user chooses 0 or no name matches.
        doManageVersions(doGetBQYDocument());
        break;

      case 23:
        doUpdateBQYDocument();
        break;

      case 24:
        doUpdateBQYJob();
        break;

      case 25:
        doSearchBQYUserAttributes();
        break;

    }
  }

  /**
   * Offers the three password-prompt modes as parallel name and value arrays; a null selection
   * falls back to ASK_USER, matching the default shown in the prompt.
   */
  public UserPromptForPasswordEnum getUserPromptForPasswordEnum() {
    String[] names =
        new String[] { "Ask User", "Default Info", "Specified Info", };
    Object[] values =
        new UserPromptForPasswordEnum[] { UserPromptForPasswordEnum.ASK_USER,
                                          UserPromptForPasswordEnum.DEFAULT_INFO,
                                          UserPromptForPasswordEnum.SPECIFIED_INFO, };
    UserPromptForPasswordEnum upfpe =
        (UserPromptForPasswordEnum) selectObject( "Select User Prompt For Password (Default: Ask User)",
                                                 names, values);
    if (upfpe == null) {
      upfpe = UserPromptForPasswordEnum.ASK_USER;
    }
    return upfpe;

  }

  /**
   * Same parallel-array selection for section types; the twelve names line up by position with the
   * twelve enum values, and no selection yields BQY_TYPE_NONE_ENUM.
   */
  public SectionTypeEnum getSectionTypeEnum() {
    String[] names =
        new String[] { "Chart", "Data Model", "Detail", "EIS", "OLAP Query", "Pivot", "Query", "Report", "Results", "Table", "MDD Model", "None" };
    Object[] values =
        new SectionTypeEnum[] { SectionTypeEnum.BQY_TYPE_CHART_ENUM, SectionTypeEnum.BQY_TYPE_DATA_MODEL_ENUM,
            SectionTypeEnum.BQY_TYPE_DETAIL_ENUM, SectionTypeEnum.BQY_TYPE_EIS_ENUM,
            SectionTypeEnum.BQY_TYPE_OLAP_QUERY_ENUM, SectionTypeEnum.BQY_TYPE_PIVOT_ENUM,
            SectionTypeEnum.BQY_TYPE_QUERY_ENUM, SectionTypeEnum.BQY_TYPE_REPORT_ENUM,
            SectionTypeEnum.BQY_TYPE_RESULTS_ENUM, SectionTypeEnum.BQY_TYPE_TABLE_ENUM,
            SectionTypeEnum.BQY_TYPE_MDDMODEL_ENUM, SectionTypeEnum.BQY_TYPE_NONE_ENUM };
    SectionTypeEnum ste =
        (SectionTypeEnum) selectObject( "Select Section Type (Default: None)", names, values);
    if (ste == null) {
      ste = SectionTypeEnum.BQY_TYPE_NONE_ENUM;
    }
    return ste;

  }

  /**
   * Returns TRUE, FALSE or, when nothing is selected, null, so callers can tell "leave unchanged"
   * apart from an explicit false.
   */
  public Boolean getBooleanValue(String message) {
    String[] names = new String[] { "True", "False" };
    Object[] values = new Boolean[] { Boolean.TRUE, Boolean.FALSE };
    return (Boolean) selectObject(  message, names, values);
  }

  /**
   * Edits the properties shared by BQY documents and jobs. It does nothing for null input or when
   * the user declines the first prompt.
   */
  public void updateCommonProperties(BQYCommonProperties properties) throws BaseException {
    if (properties == null)
      return;

    if (!io.getBoolean("Update Common Properties?", false)) {
      return;
    }

    PregenerateEnum pe =
        (PregenerateEnum) selectObject( "Select Pregeneration", new String[] {
                                       "All Sections", "Selected Sections", "No Sections", }, new Object[] {
                                       PregenerateEnum.ALL_SECTIONS_ENUM, PregenerateEnum.SELECTED_SECTIONS_ENUM,
                                       PregenerateEnum.NO_SECTIONS_ENUM, });
    // Pregeneration and thin client view change only when a choice is made, whereas the initial
    // section and the lock flag below are always overwritten, with "" and false as their defaults.
    if (pe != null)
      properties.setPregenerate(pe);

    Boolean booleanValue = getBooleanValue("Select Thin Client View");
    if (booleanValue != null) {
      properties.setThinClientView(booleanValue.booleanValue());
    }
    properties.setInitialThinClientSection(m_io.getString("Enter Thin Client Initial Section", ""));

    properties.setActionsLocked(
        io.getBoolean("Set Actions Locked (true | false)? (Default: false)", false));

    // Objects that also implement Executable get an extra optional round of execution settings.
    if (properties instanceof Executable) {
      if (io.getBoolean("Update Executable Properties", false)) {
        this.updateExecutableProperties((Executable) properties);
      }
    }

  }

  /**
   * Overwrites every execution setting. Each boolean defaults to false rather than the current
   * value, so accepting every default clears flags that were set before. The string prompts have
   * no default.
   */
  public void updateExecutableProperties(Executable executable) throws BaseException {
    if (executable == null)
      return;

    executable.setHTMLToc(
        io.getBoolean("Set HTML Table of Contents (true | false)? (Default: false)", false));
    executable.setUIDFlag(io.getBoolean("Set UID Flag (true | false)? (Default: false)", false));
    executable.setRerun(
        io.getBoolean("Set the Rerun attribute (true | false)? (Default: false)", false));
    executable.setFlags(m_io.getString("Enter Command Line Flags"));
    executable.setOutputAutoDelete(
        io.getBoolean("Set Output Auto Delete(true | false)? (Default: false)", false));
    executable.setDBInfoRequired(
        io.getBoolean("Set DB Info required(true | false)? (Default: false)", false));
    executable.setDBUserName(m_io.getString("Enter DB User Name"));
    executable.setDBPassword(m_io.getString("Enter DB Password"));
    executable.setDBConnectString(m_io.getString("Enter DB Connect String"));
    executable.setShowParameterLists(
        io.getBoolean("Set Show Parameter Lists (true | false)? (Default: false)", false));
    executable.setShowDefaultsPrompt(
        io.getBoolean("Set Show Default Prompt (true | false)? (Default: false)", false));

  }

  /**
   * Edits general document settings. The keyword prompt shows the current keywords joined by
   * commas and keeps them when accepted; for example, current keywords a and b show as "a,b", and
   * typing "x,y" replaces them with two keywords.
   */
  public void updateDocumentProperties(Document document) throws BaseException {
    if (document == null)
      return;

    document.setDefaultKeywords(
        io.getBoolean("default keywords?  <true | false>: (default : false)", false));
    String keywords = StringParser.combineArray(document.getKeywords(), ",");
    document.setKeywords(
        StringParser.splitArray( io.getString( "enter a comma separated list of keywords: default current value: " + keywords, keywords), ","));

    document.setInline(
        io.getBoolean( "Inline?  <true | false>: (default current value: "+document.getInline(), document.getInline()));
  }

  /**
   * Creates an OCE document: fetches an empty model of the current version, fills it by prompting,
   * sets its meta type, publishes it and prints the new identifier with the time publish took in
   * milliseconds. Any failure is printed and not rethrown, so the menu keeps running.
   */
  void doCreateOCEDocument() throws com.prilenor.one.common.BaseException {
    try {
      OCEDocumentModel d =
          (OCEDocumentModel) getPublisherService().getModelByUuid(
              PublisherConst.OCEDOCUMENT_MODEL,
              PublisherConst.CURRENT_VERSION);

      doUpdateOCEDocument(d);

      d.setObjectType(OCE_TYPE);

      System.out.println("model to be submitted: " + d);
      long s = new Date().getTime();

      Uuid id = getPublisherService().publish((PortalEntityProxy) d);
      long e = new Date().getTime() - s;

      System.out.println("OCEDocument Published(" + id.toString() + ") -- " + e + " ms.");

    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      System.out.flush();
    }

  }

  /**
   * Prompts for every OCE document field, showing current values as defaults where a getter
   * exists. It serves both new models and loaded documents, and only a model receives file
   * content.
   */
  public void doUpdateOCEDocument(OCEDocument d) throws BaseException, IOException {

    // group : main
    d.setName(m_io.getString("Enter document name (in the Portal): ",
        d.getName()).trim());
    d.setDefaultDBUserName(m_io.getString("Enter DB user name: ",
        d.getDefaultDBUserName()).trim());
    d.setDefaultDBPassword(m_io.getString("Enter DB password name: ",
        d.getDefaultDBPassword()).trim());

    // group : Meta
    d.setMetaOCEUserName( m_io.getString( "Enter Meta OCE DB user name: ", d.getMetaOCEUserName()).trim());
    d.setMetaOCEPassword( m_io.getString( "Enter Meta OCE DB password name: ", d.getMetaOCEPassword()).trim());
    // Both flags here default to false regardless of the document's current value.
    d.setMetaOCEUseThis( m_io.getBoolean( "Meta Oce Use this? (Default: false)", false));

    // group: Types
    d.setPromptUser( m_io.getBoolean( "Prompt User (Default: false)", false));

    // Links another OCE document as the meta document by letting the user pick one; choosing 0 or
    // naming no match leaves the link unchanged. The pick runs a new search, which overwrites
    // tObjs.
    if ( m_io.getBoolean( "Set a Meta OCE Document?", false)) {
      OCEDocument meta_d = this.doGetOCEDocument();
      if ( meta_d != null) {
        d.setMetaOCEDocument( PublisherIDLUtility.createVersionedElement( meta_d.getIdentifier()));
      }
    }

    // group: Document
    d.setDescription( m_io.getString( "Enter document description: ", d.getDescription()).trim());

    // group: Versioning
    String v = m_io.getString( "Enter version name: ");
    // parseInteger is given 10 as its fallback for the maximum version count.
    d.setMaxVersions( parseInteger( "Enter maximum number of versions for the document: ", 10));
    // Only a new document, a model, gets its file as its first version.
    if (d instanceof OCEDocumentModel) {
      String pathname = m_io.getString( "Enter oce file path in the local file system (e.g: c:\\docs\\oces\\test.oce): ");
      d.addVersion( this.fileToBytes( pathname), v);
      d.setClientFileName( pathname);
    }

    // group: Single Sign On

    System.out.println("Is SSO Supported ?\t" + d.isSSOSupported());
    System.out.println("Is SSO Allowed ?\t" + d.isSSOAllowed());
    d.setSSOAllowed( m_io.getBoolean( "SSO Allowed ?\t", d.isSSOAllowed()));
  }

  /**
   * Lists all OCE documents as a numbered menu and leaves the search result in tObjs.
   */
  void doListOCEDocuments() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(OCE_TYPE);
    show("OCEDocument", tObjs, true);

  }

  /**
   * Finds one OCE document either by number from the list or by exact, case-sensitive name, then
   * loads it with partial prefetch and prints it. It returns null when the user chooses 0, the
   * name is null, or nothing matches.
   */
  public OCEDocument doGetOCEDocument() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(OCE_TYPE);

    SearchResult s = null;
    
    if ( m_io.getBoolean( "Whether from a list of OCEDocument (1), or by Name (0)", true)) {
      show("OCEDocument", tObjs, true);
      // The list shows 0 as None and the objects from 1, so choice n maps to tObjs[n-1]; for
      // example, typing 3 picks tObjs[2].
      int i = m_io.getInt("\nEnter your choice for the OCEDocument: ", 0);
      if ( i == 0) { return null; }

      s  = (SearchResult) tObjs[i-1];
    } else {
      String input = m_io.getString("\nEnter the name of OCEDocument you want to retrieve", "");
      if (input == null) return null;

      if (tObjs == null || tObjs.length == 0) {
        System.out.println("No OCEDocument Found !!");
      }

      // find the object whose name matches the input:
      for (int i = 0; i < tObjs.length; i++) {
        if (input.equals(((Named)tObjs[i]).getName())) {
          s = ((SearchResult) tObjs[i]);
          break;
        }
      }
        
    }

    if (s == null) {
      System.out.println("No Such OCEDocument in the Portal !!");
      return null;
    }

    OCEDocument d = (OCEDocument) getPublisherService().getPortalBrowser().getObjectByUuid(
        s.getIdentifier(), PrefetchAdvice.PARTIAL);
    System.out.println(d);
    return d;
  }

  /**
   * Loads an OCE document, runs the shared prompts on it, and calls update only if the user
   * confirms. Any exception, including one from a failed lookup, is printed and swallowed.
   */
  void doChangeOCEDocumentProperties() throws com.prilenor.one.common.BaseException {
    try {
      OCEDocument d = doGetOCEDocument();
      this.doUpdateOCEDocument(d);
      if (io.getBoolean("Update changes to the document?", true)) {
        System.out.println("Document to be updated: " + d);
        d.update();
      }

    } catch (Throwable t) {
      System.out.println("Exception is Thrown ");
      t.printStackTrace();
    } finally {
      System.out.flush();
    }

  }

  /**
   * Picks an OCE document the same way as doGetOCEDocument, then loads it and deletes it without
   * asking for confirmation.
   */
  void doDeleteOCEDocument() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(OCE_TYPE);
    SearchResult s = null;
    if ( m_io.getBoolean( "Whether from a list of OCEDocument (1), or by Name (0)", true)) {
      show("OCEDocument", tObjs, true);
      int i = m_io.getInt("\nEnter your choice for the OCEDocument to Delete: ", 0);
      if ( i == 0) { return; }

      s  = (SearchResult) tObjs[i-1];
    } else {
      String input = m_io.getString("\nEnter the name of OCEDocument you want to Delete", "");
      if (input == null) return;

      if (tObjs == null || tObjs.length == 0) {
        System.out.println("No OCEDocument Found !!");
      }

      // find the object whose name matches the input:
      for (int i = 0; i < tObjs.length; i++) {
        if (input.equals(((Named)tObjs[i]).getName())) {
          s = ((SearchResult) tObjs[i]);
          break;
        }
      }
        
    }

    if (s == null) {
      System.out.println("No Such OCEDocument in the Portal !!");
      return;
    }

    OCEDocument d = (OCEDocument) getPublisherService().getPortalBrowser().getObjectByUuid(
        s.getIdentifier(), PrefetchAdvice.PARTIAL);
    d.delete();
    System.out.println(d.getName() + "    Deleted..");

  }

  /**
   * Lets the user pick any object of the given meta type. It returns the identifier, or the loaded
   * object when returnObject is true, and returns Uuid.NULL_UUID for choice 0 in either mode.
   */
  public Object selectObjectByMetaType(Uuid metaType, boolean returnObject)
      throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(metaType);
    Object result = null;

    show("Objects", tObjs, true);
    int i = m_io.getInt("\nEnter your choice for the Objects to Select: ", 0);
    if (i == 0) { return Uuid.NULL_UUID; }

    SearchResult s = (SearchResult) tObjs[i - 1];

    if (returnObject == false) {
      result = s.getIdentifier();
    } else {
      result = getPublisherService().getPortalBrowser().getObjectByUuid(
          s.getIdentifier(), PrefetchAdvice.PARTIAL);
    }

    return result;

  }

  /**
   * Creates a BQY document: empty current-version model, shared prompts, meta type, publish, and
   * then the identifier and elapsed milliseconds are printed. Exceptions are printed and
   * swallowed.
   */
  void doCreateBQYDocument() throws com.prilenor.one.common.BaseException {
    try {
      BQYDocumentModel d =
          (BQYDocumentModel) getPublisherService().getModelByUuid(
              PublisherConst.BQYDOCUMENT_MODEL,
              PublisherConst.CURRENT_VERSION);

      doUpdateBQYDocument(d);

      d.setObjectType(BQY_TYPE);

      System.out.println("model to be submitted: " + d);
      long s = new Date().getTime();

      Uuid id = getPublisherService().publish((PortalEntityProxy) d);
      long e = new Date().getTime() - s;

      System.out.println("BQYDocument Published (" + id.toString() + ") -- " + e + " ms.");

    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      System.out.flush();
    }

  }

  /**
   * Edits an existing BQY document chosen by the user and saves it only after confirmation;
   * choosing none returns at once.
   */
  void doUpdateBQYDocument() throws com.prilenor.one.common.BaseException {

    BQYDocument d = doGetBQYDocument();
    if (d == null) {
      return;
    }

    try {
      System.out.println("Begin Document Update Entries");
      this.doUpdateBQYDocument(d);
      if (io.getBoolean("Update changes to the document?", true)) {
        System.out.println("Document to be updated: " + d);
        d.update();
      }

    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      System.out.flush();
    }

  }

  /**
   * Replaces the section-to-OCE mapping when the user agrees. It builds one pair per section, each
   * with its own credentials, prompt mode, section type, chosen OCE document and section info.
   * Choosing 0 for any OCE document returns before setSectionOCEMapping, so the earlier pairs are
   * discarded and the mapping is left unchanged.
   */
  public void doUpdateSectionOCEPair(BQYCommonProperties bqyJob) throws BaseException {
    if ( io.getBoolean( "Enter New Section Info Data?", true)) {
      // The count sizes the array directly; for example, entering 2 makes a two-element array and
      // runs the loop for sections 0 and 1.
      int numSections = m_io.getInt("Enter # of Sections in the BQYDocument (default = 1): ", 1);
      SectionOCEPair[] pairs = new SectionOCEPair[numSections];
      for (int j = 0; j < numSections; j++) {
        String name = m_io.getString("Enter Section Name " + j + ": ");
        String oceUserName = m_io.getString("Enter DB User Name: ");
        String oceOcePassword = m_io.getString("Enter DB Password: ");
        UserPromptForPasswordEnum supp = this.getUserPromptForPasswordEnum();
        SectionTypeEnum ste = this.getSectionTypeEnum();

        // Searches again on every section, which refreshes tObjs so the typed index matches the
        // list just shown.
        tObjs = getObjectsByType(OCE_TYPE);
        show("OCEDocument", tObjs, true);
        int i = m_io.getInt("\nEnter your choice for the OCEDocument: ", 0);
        if ( i == 0) {
          System.out.println("Aborting");
          return;
        }
        pairs[j] = PublisherIDLUtility.createSectionOCEPair( name, oceUserName,
            oceOcePassword, ((SearchResult) tObjs[i-1]).getIdentifier(),
            supp, ste);
        // The pair is passed as section info, so its pregeneration, export and dimension settings
        // are prompted right after it is created.
        this.updateBQYSectionInfo(pairs[j]);
      }
      bqyJob.setSectionOCEMapping(pairs);
    }

  }

  /**
   * Fills a BQY document for create or edit. A new model also gets a name, description, version
   * limit and the local file as its first version. Then section mapping, job actions with a cycle,
   * runtime parameters and common properties are prompted for both kinds. Exceptions other than
   * BaseException are wrapped with their toString text so callers see a single exception type.
   */
  public void doUpdateBQYDocument(BQYDocument d) throws BaseException {

    try {
      if (d instanceof BQYDocumentModel) {
        d.setName(m_io.getString("Enter BQYDocument name you want to publish: ").trim());
        d.setDescription(m_io.getString("Enter a description for the BQYDocument: ").trim());
        String v = m_io.getString("Enter version name for the BQYDocument: ");
        d.setMaxVersions( parseInteger( "Enter maximum number of versions for the BQYDocument: ", 10));
        String pathname =
            m_io.getString("Enter bqy file path in the local file system (e.g: c:\\docs\\oces\\sample1.bqy): ");
        byte[] fileBytes = this.fileToBytes( pathname);
        
        // QUESTION: How do I get previous versions if I do this...
        d.addVersion( fileBytes, v);

        d.setClientFileName(pathname);
      }

      doUpdateSectionOCEPair(d);

      // Offers to build job actions only when none are pending from an earlier choice; pending
      // actions are reused without asking.
      if (this.currentJobActions == null) {
        if (io.getBoolean("Add a new Job Action (true | false)? (Default: false)", false)) {
          this.doCreateBQYJobAction();
        }
      }

      // Every pending action is attached together with one newly prompted cycle.
      if (this.currentJobActions != null) {
        System.out.println("Enter the Job Cycle Information Associated with the Job Actions");
        JobCycle jobCycle = this.updateJobCycle(null);
        d.setActions( this.currentJobActions, jobCycle);
      }

      // Starts from the document's current runtime parameters, so the user may keep them and add
      // more.
      d.setRuntimeParameters( updateParameters( d.getRuntimeParameters()));

      this.updateCommonProperties(d);

      d.setExecutePregenerate(io.getBoolean(
          "Set Execute pregenerate (true | false)? (Default: false)", false));

    } catch (Throwable t) {
      t.printStackTrace();
      if (t instanceof BaseException) throw (BaseException) t;
      throw new BaseException(t.toString());
    } finally {
      System.out.flush();
    }

  }

  /**
   * Sets each section flag (defaulting to true), the page count (defaulting to 0) and a new
   * dimension. Units default to the first cached unit, and height and width default to 50.
   */
  public void updateBQYSectionInfo(BQYSectionInfo info) {
    if (info == null)
      return;
    info.setForPregeneration(io.getBoolean("Set for Pregeneration?", true));
    info.setPregeneratePageCount(io.getInt("Enter Pregenerate Page Count?", 0));
    info.setExportable(io.getBoolean("Set for Exportable?", true));
    info.setOCEEnabled(io.getBoolean("Set OCEEnabled?", true));
    info.setProcessable(io.getBoolean("Set Processable?", true));
    info.setThinClientEnabled(io.getBoolean("Set ThinClientEnabled?", true));

    Dimension dimension =
        PublisherIDLUtility.createDimension((PublisherServiceProxy) this.getPublisherService());
    DimensionUnitEnum due =
        (DimensionUnitEnum) selectObject( "Select Dimension Units (Default: " + dimensionObjList[0] + ")",
                                         SimpleUtility.getStringList(dimensionObjList),
                                         dimensionObjList);
    if (due == null) {
      due = (DimensionUnitEnum) dimensionObjList[0];
    }
    dimension.setDimensionUnits(due);
    dimension.setHeight(io.getInt("Enter the Height?", 50));
    dimension.setWidth(io.getInt("Enter the Width?", 50));
    info.setDimension(dimension);
  }

  /**
   * Lists all BQY documents as a numbered menu and leaves the result in tObjs.
   */
  void doListBQYDocuments() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(BQY_TYPE);
    show("BQYDocument", tObjs, true);
  }

  /**
   * Same number-or-name lookup as for OCE documents, but for BQY documents. After loading, it also
   * prints the OCE document linked from each section pair.
   */
  public BQYDocument doGetBQYDocument() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(BQY_TYPE);

    SearchResult s = null;
    
    if ( m_io.getBoolean( "Whether from a list of BQYDocument (1), or by Name (0)", true)) {
      show("BQYDocument", tObjs, true);
      int i = m_io.getInt("\nEnter your choice for the BQYDocument: ", 0);
      if ( i == 0) { return null; }

      s  = (SearchResult) tObjs[i-1];
    } else {
      String input = m_io.getString("\nEnter the name of BQYDocument you want to retrieve", "");
      if (input == null) return null;

      if (tObjs == null || tObjs.length == 0) {
        System.out.println("No BQYDocument Found !!");
      }

      // find the object whose name matches the input:
      for (int i = 0; i < tObjs.length; i++) {
        if (input.equals(((Named)tObjs[i]).getName())) {
          s = ((SearchResult) tObjs[i]);
          break;
        }
      }
        
    }

    if (s == null) {
      System.out.println("No Such BQYDocument in the Portal !!");
      return null;
    }

    BQYDocument d = (BQYDocument) getPublisherService().getPortalBrowser().getObjectByUuid(
        s.getIdentifier(), PrefetchAdvice.PARTIAL);
    System.out.println(d);
    SectionOCEPair[] pairs = d.getSectionOCEMapping();
    for (int i = 0; i < pairs.length; i++)
      System.out.println( "SectionOCEPair[" + i + "]  is: " + pairs[i].getOCEDocument().toString());
    return d;
  }

  /**
   * Opens the property sub-menu on the current tObjs array; no new search is made here, so its
   * contents depend on the last handler that searched.
   */
  void doChangeBQYDocumentProperties() throws com.prilenor.one.common.BaseException {
    try {
      new BQYUpdatePropertiesMenu(tObjs, this.getSession(), this.getPublisherService(), m_io).control();

    } catch (Throwable t) {
      System.out.println("Exception is Thrown ");
      t.printStackTrace();
    } finally {
      System.out.flush();
    }

  }

  /**
   * Picks a BQY document by number or name, printing "Aborting" for choice 0 or a null name, then
   * loads and deletes it without confirmation.
   */
  void doDeleteBQYDocument() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(BQY_TYPE);
    SearchResult s = null;
    if ( m_io.getBoolean( "Whether from a list of BQYDocument (1), or by Name (0)", true)) {
      show("BQYDocument", tObjs, true);
      int i = m_io.getInt("\nEnter your choice for the BQYDocument to Delete: ", 0);
      if ( i == 0) { 
        System.out.println("Aborting");
        return; 
      }

      s  = (SearchResult) tObjs[i-1];
    } else {
      String input = m_io.getString("\nEnter the name of BQYDocument you want to Delete", "");
      if (input == null) {
        System.out.println("Aborting");
        return;
      }

      if (tObjs == null || tObjs.length == 0) {
        System.out.println("No BQYDocument Found !!");
      }

      // find the object whose name matches the input:
      for (int i = 0; i < tObjs.length; i++) {
        if (input.equals(((Named)tObjs[i]).getName())) {
          s = ((SearchResult) tObjs[i]);
          break;
        }
      }
        
    }

    if (s == null) {
      System.out.println("No Such BQYDocument in the Portal !!");
      return;
    }

    BQYDocument d = (BQYDocument) getPublisherService().getPortalBrowser().getObjectByUuid(
        s.getIdentifier(), PrefetchAdvice.PARTIAL);
    d.delete();
    System.out.println(d.getName() + "    Deleted..");
  }

  /**
   * Asks for an attribute key and value, turns null answers into empty strings, and prints every
   * object identifier the portal browser returns for that pair.
   */
  void doSearchBQYUserAttributes() throws BaseException {
    PortalBrowser browser = this.getPublisherService().getPortalBrowser();
    String key = m_io.getString("Enter attribute key or <cr> to ignore" );
    String val = m_io.getString("Enter attribute value or <cr> to ignore" );
    if ( key == null)
      key = "";
    if ( val == null)
      val = "";
    Uuid[] u = browser.getObjectIDListByAttribute( key, val);
    System.out.println( "Uuid list returned has " + u.length + " elements");
    for ( int index = 0; index < u.length; index++) {
      System.out.println( "element[" + index + "]: " + u[index]);
    }
  }

  /**
   * Edits an existing BQY job chosen by the user and saves it only after confirmation; choosing
   * none returns at once.
   */
  void doUpdateBQYJob() throws com.prilenor.one.common.BaseException {

    BQYJob job = doGetBQYJob();
    if (job == null) {
      return;
    }

    try {
      System.out.println("Begin Job Update Entries");
      doUpdateBQYJob(job);
      if (io.getBoolean("Update changes to the Job?", true)) {
        System.out.println("Job to be updated: " + job);
        job.update();
      }

    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      System.out.flush();
    }

  }

  /**
   * Creates a BQY job from an empty model, publishes it, and reloads the published job with full
   * prefetch into currentJob, so a following run uses it without another selection. Exceptions are
   * printed and swallowed.
   */
  void doCreateBQYJob() throws com.prilenor.one.common.BaseException {
    try {
      BQYJobModel j =
          (BQYJobModel) getPublisherService().getModelByUuid(
              PublisherConst.BQYJOB_MODEL,
              PublisherConst.CURRENT_VERSION);

      doUpdateBQYJob(j);

      System.out.println("model to be submitted: " + j);
      long s = new Date().getTime();

      Uuid id = getPublisherService().publish((PortalEntityProxy) j);
      long e = new Date().getTime() - s;

      this.currentJob =
          (BQYJob) getPublisherService().getPortalBrowser().getObjectByUuid( id, PrefetchAdvice.FULL);

      System.out.println("BQYJob Published (" + id.toString() + ") -- " + e + " ms.");
    } catch (Throwable t) {
      t.printStackTrace();
    } finally {
      System.out.flush();
    }
  }

  /**
   * Fills a BQY job for create or edit. A new model also gets a name, description, the local
   * file's bytes as its data, the client file name and the job meta type. Both kinds then get
   * section mapping, pending job actions with a cycle, fresh runtime parameters and common
   * properties. Non-BaseException failures are wrapped as BaseException.
   */
  public void doUpdateBQYJob(BQYJob j) throws BaseException {
    try {
      if (j instanceof BQYJobModel) {

        j.setName(m_io.getString("Enter BQYJob name you want to publish: ").trim());

        j.setDescription(m_io.getString("Enter a description for the BQYJob: ").trim());

        String pathname =
            m_io.getString("Enter bqy file path in the local file system (e.g: c:\\docs\\oces\\sample1.bqy): ");
        byte[] fileBytes = this.fileToBytes( pathname);
        // QUESTION: How do I get previous versions if I do this...
        j.setData( fileBytes);

        ((JobProxy) j).setClientFileName(pathname);
        
        j.setObjectType( BQYJOB_TYPE);
      }
      this.doUpdateSectionOCEPair(j);

      if (this.currentJobActions == null) {
        if (io.getBoolean("Add a new Job Action (true | false)? (Default: false)", false)) {
          this.doCreateBQYJobAction();
        }
      }

      if (this.currentJobActions != null) {
        System.out.println("Enter the Job Cycle Information Associated with the Job Actions");
        JobCycle jobCycle = this.updateJobCycle(null);
        j.setActions( this.currentJobActions, jobCycle);
      }

      // Passes null rather than the job's current parameters, so parameters for the job are built
      // only from what is entered now.
      j.setRuntimeParameters( updateParameters( null));

      this.updateCommonProperties(j);

    } catch (Throwable t) {
      t.printStackTrace();
      if (t instanceof BaseException) throw (BaseException) t;
      throw new BaseException(t.toString());
    } finally {
      System.out.flush();
    }

  }

  /**
   * Runs a job. It uses currentJob if one is set, and otherwise asks the user to pick a job, loads
   * it with full prefetch and keeps it in currentJob. Runtime arguments, credentials, connect
   * string and flags are then prompted and passed to execute.
   */
  void doRunBQYJob() throws com.prilenor.one.common.BaseException {

    String[] runtimeArgs = null;
    String oceUserName = null;
    String ocePassword = null;
    String connectString = null;
    String flags = null;

    if (this.currentJob == null) {

      tObjs = getObjectsByType(BQYJOB_TYPE);
      show("BQYJob", tObjs, true);
      int i = m_io.getInt("\nEnter your choice for the BQYJob: ", 0);
      if ( i == 0) { return; }

      SearchResult s  = (SearchResult) tObjs[i-1];

      this.currentJob = (BQYJob) getPublisherService().getPortalBrowser().getObjectByUuid(
          s.getIdentifier(), PrefetchAdvice.FULL);
      if (this.currentJob == null)
        throw new BaseException("Create/Publish a BQYJob first");
    }

    int numArgs = m_io.getInt("Enter # of RunTime Arguments to be processed with the BQYJob (default = 0): ", 0);

    // With a count of zero or less no array is made, and null runtime arguments are passed to
    // convertToParameters.
    if ( numArgs > 0)
      runtimeArgs = new String[numArgs];

    for (int j = 0; j < numArgs; j++) {
      runtimeArgs[j] = m_io.getString("Enter the name of an argument", "");
    }
    oceUserName = m_io.getString("Enter the user name for the BQYJob: ");
    ocePassword = m_io.getString("Enter the Password for the BQYJob: ");
    connectString = m_io.getString("Enter DB connect string to be used for this execution: ");
    flags = m_io.getString("Enter the command line flags for the BQYJob:");
    VersionedIdentifier[] outputIds = this.currentJob.execute( this.convertToParameters( runtimeArgs), oceUserName, ocePassword, connectString, flags);

    // Only the first returned output identifier is printed.
    System.out.println("The UUID of the BQYJobOutput is:  " + outputIds[0].getIdentifier().toString());

  }

  /**
   * Lists all BQY jobs as a numbered menu and leaves the result in tObjs.
   */
  void doListBQYJobs() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(BQYJOB_TYPE);
    show("BQYJob", tObjs, true);

  }

  /**
   * Number-or-name lookup for BQY jobs; it loads the match with partial prefetch and prints it, or
   * returns null when nothing is chosen or matched.
   */
  BQYJob doGetBQYJob() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(BQYJOB_TYPE);

    SearchResult s = null;
    
    if ( m_io.getBoolean( "Whether from a list of BQYJob (1), or by Name (0)", true)) {
      show("BQYJob", tObjs, true);
      int i = m_io.getInt("\nEnter your choice for the BQYJob: ", 0);
      if ( i == 0) { return null; }

      s  = (SearchResult) tObjs[i-1];
    } else {
      String input = m_io.getString("\nEnter the name of BQYJob you want to retrieve", "");
      if (input == null) return null;

      if (tObjs == null || tObjs.length == 0) {
        System.out.println("No BQYJob Found !!");
      }

      // find the object whose name matches the input:
      for (int i = 0; i < tObjs.length; i++) {
        if (input.equals(((Named)tObjs[i]).getName())) {
          s = ((SearchResult) tObjs[i]);
          break;
        }
      }
        
    }

    if (s == null) {
      System.out.println("No Such BQYJob in the Portal !!");
      return null;
    }

    BQYJob job = (BQYJob) getPublisherService().getPortalBrowser().getObjectByUuid(
        s.getIdentifier(), PrefetchAdvice.PARTIAL);
    System.out.println(job);
    return job;
  }

  /**
   * Selects a job by number only, prints how many job cycles it has, and opens the property
   * sub-menu on it; exceptions from the sub-menu are printed and swallowed.
   */
  void doChangeBQYJobProperties() throws com.prilenor.one.common.BaseException {
    tObjs = getObjectsByType(BQYJOB_TYPE);

    BQYJob job = null;
    show("BQYJob", tObjs, true);
    int i = m_io.getInt("\nEnter your choice for the BQYJob: ", 0);
    if ( i == 0) { return; }

    SearchResult s  = (SearchResult) tObjs[i-1];
    if (s == null) {
      System.out.println("No Such BQYJob in the Portal !!");
      return;
    }

    job = (BQYJob) getPublisherService().getPortalBrowser().getObjectByUuid(
        s.getIdentifier(), PrefetchAdvice.PARTIAL);

    JobCycle[] jcs = job.getJobCycles();
    System.out.println("Currently number of JobCycles " + jcs.length);

    try {
      new BQYUpdatePropertiesMenu(job, this.getSession(), this.getPublisherService(), m_io).control();

    } catch (Throwable t) {
      System.out.println("Exception is Thrown ");
      t.printStackTrace();
    } finally {
      System.out.flush();
    }

  }

  /**
   * Picks a BQY job by number or name and deletes it without confirmation; unlike the document
   * delete handlers, an empty name also stops here with "Nothing to delete...".
   */
  void doDeleteBQYJob() throws com.prilenor.one.common.BaseException {

    tObjs = getObjectsByType(BQYJOB_TYPE);

    SearchResult s = null;
    if ( m_io.getBoolean( "Whether from a list of BQYJob (1), or by Name (0)", true)) {
      show("BQYJob", tObjs, true);
      int i = m_io.getInt("\nEnter your choice for the BQYJob to Delete: ", 0);
      if ( i == 0) { 
        System.out.println("Nothing to delete...");
        return; 
      }

      s  = (SearchResult) tObjs[i-1];
    } else {
      String input = m_io.getString("\nEnter the name of BQYJob you want to Delete", "");
      if (input == null || input.length() == 0) {
        System.out.println("Nothing to delete...");
        return;
      }

      if (tObjs == null || tObjs.length == 0) {
        System.out.println("No BQYJob Found !!");
      }

      // find the object whose name matches the input:
      for (int i = 0; i < tObjs.length; i++) {
        if (input.equals(((Named)tObjs[i]).getName())) {
          s = ((SearchResult) tObjs[i]);
          break;
        }
      }
        
    }

    if (s == null) {
      System.out.println("No Such BQYJob in the Portal !!");
      return;
    }
    BQYJob j = (BQYJob) getPublisherService().getPortalBrowser().getObjectByUuid(
        s.getIdentifier(), PrefetchAdvice.PARTIAL);
    j.delete();
    System.out.println(j.getName() + "    Deleted..");

  }
  
  /**
   * Builds the parameter array. It starts from the list SimpleUtility.setList makes from orig,
   * optionally clears it, then appends new parameters while the user asks for more. Defaults count
   * on from the number already kept: with count 2 the next parameter defaults to name "Param 2",
   * section "Section3" and variable position 3.
   */
  public BQYParameter[] updateParameters(Parameter[] orig) throws BaseException {
    ArrayList pl = (ArrayList) SimpleUtility.setList(new ArrayList(), orig);
    // The keep-or-clear question is asked only when there is something to keep.
    if (pl.size() > 0)
      if (!io.getBoolean("Add to Existing Parameter List", false))
        pl.clear();

    boolean doAdd = io.getBoolean("Add a BQY Parameter", false);
    int count = pl.size();
    while (doAdd) {
      String value = io.getString("Enter the Default Value for Parameter");
      BQYParameter bqyparam =
          PublisherIDLUtility.createBQYParameter( (PublisherServiceProxy) this.getPublisherService(), value);
      bqyparam.setAllowMultipleValues(io.getBoolean("Allow Multiple Values?", false));
      bqyparam.setModifiable(io.getBoolean("Set Modifiable?", true));
      bqyparam.setName(io.getString("Enter Parameter Name", "Param "+count));
      bqyparam.setNegate(io.getBoolean("Set Negate?", true));
      bqyparam.setOptional(io.getBoolean("Set Optional?", true));
      bqyparam.setSectionName(io.getString("Enter Section Name", "Section"+(count+1)));
      bqyparam.setStoredProcName(io.getString("Enter Stored Procedure Name?"));
      bqyparam.setVariablePosition(
          io.getInt("Enter Variable Position (Default: " + (count + 1) + ")", count + 1));
      pl.add(bqyparam);
      count++;
      doAdd = io.getBoolean("Add another BQY Parameter", false);
    }

    BQYParameter[] pa = new BQYParameter[pl.size()];
    pl.toArray(pa);
    return pa;
  }
  
  /**
   * Fills a generic job action, creating a JobActionInfo when given null. Each enumerated choice
   * falls back to entry 0 of its cached list when nothing is selected, the printer target is
   * always set to Uuid.NULL_UUID, and email options are always built new.
   */
  public JobAction updateJobAction( JobAction action) throws BaseException {
    if ( action == null) {
      action = new JobActionInfo();
    }
    Integer temp =
        (Integer) selectObject( "Select Action (Default: " + actionNameList.get(0) + ")",
                                     SimpleUtility.getStringList(actionNameList),
                                     actionObjList);
    if (temp == null) {
      temp = ((Integer) actionObjList[0]);
    }
    action.setAction(temp);

    int cycleNumber = io.getInt("Enter Cycle Number (Default : 0)", 0);
    action.setCycleNumber(cycleNumber);


    temp =
        (Integer) selectObject( "Select Format (Default: " + formatNameList.get(0) + ")",
                                     SimpleUtility.getStringList(formatNameList),
                                     formatObjList);
    if (temp == null) {
      temp = ((Integer) formatObjList[0]);
    }
    action.setFormat(temp);

    String formatString = io.getString("Enter the Format String");
    action.setFormatString(formatString);

    String odsName = io.getString("Enter the ODS Name");
    action.setODSName(odsName);

    boolean val = io.getBoolean("Set Output File Append Date (Default: false)", false);
    action.setOutputFileAppendDate(val);

    val =
        io.getBoolean("Set Output File Append Id and Cycle Name (Default: false)", false);
    action.setOutputFileAppendIdAndCycleName(val);

    String outputFileName = io.getString("Enter Output File Name");
    action.setOutputFileName(outputFileName);

    temp =
        (Integer) selectObject( "Select Printer Orientation (Default: " + orientNameList.get(0) + ")",
                                     SimpleUtility.getStringList(orientNameList),
                                     orientObjList);
    if (temp == null) {
      temp = ((Integer) orientObjList[0]);
    }
    action.setPrinterOrientation(temp);

    action.setPrinterTarget( Uuid.NULL_UUID);

    EmailOptions eop = updateEmailOptions( null);
    action.setEmailOptions(eop);

    val =
        io.getBoolean("Set Process To Table Append Date (Default: false)", false);
    action.setProcessToTableAppendDate(val);

    val =
        io.getBoolean("Set Process To Table Delete and Recreate (Default: false)", false);
    action.setProcessToTableDeleteAndRecreate(val);

    // Collects grant-access entries until the user enters an empty line or the console returns
    // null; no entries gives an empty list.
    ArrayList entries = new ArrayList();

    String entry = "";
    entry =
        io.getString("Enter Grant Access to Entry: (enter nothing to stop)");
    while (entry != null && entry.length() > 0) {
      entries.add( entry);
      entry =
          io.getString("Enter Grant Access to Entry: (enter nothing to stop)");
    }
    String[] s = SimpleUtility.getStringList( entries);
    action.setProcessToTableGrantAccessTo( s);
    action.setProcessToTableName( io.getString("Enter Process To Table Name"));
    action.setQuery( io.getString("Enter Query"));
    
    val =
        io.getBoolean("Set Save Compressed (Default: false)", false);
    action.setSaveCompressed(val);
    
    return action;
  }

  /**
   * Fills an output location, creating a new info object when given null. The directory prompt
   * defaults to the text REPORTMART, which is turned into an identifier with Uuid.createUuid.
   */
  public BQYOutputFileLocation updateBQYOutputFileLocation( BQYOutputFileLocation bl) throws BaseException {
    if ( bl == null) {
      bl = new BQYOutputFileLocationInfo();
    }
    bl.setDescription(io.getString("Enter Description of Location"));
    bl.setDirectoryPath(Uuid.createUuid(io.getString("Enter Uuid of the Directory (Default to root folder: REPORTMART", "REPORTMART")));
    bl.setDirectoryAlias(io.getString("Enter Directory Alias"));
    bl.setFTPAddress(io.getString("Enter FTP Adress"));
    bl.setFTPUser(io.getString("Enter FTP User"));
    bl.setFTPPassword(io.getString("Enter FTP Password"));
    return bl;
  }

  /**
   * Names a job cycle and sets its category. A new cycle is created when none is given. For an
   * existing cycle an identifier is asked for and parsed but, as its prompt says, not stored. The
   * random identifier made first serves only as that prompt's default.
   */
  public JobCycle updateJobCycle( JobCycle jc) throws BaseException {
    Uuid id = new Uuid( true);
    String cycleName = io.getString("Enter Name of the Cycle");
    if ( jc != null) {
      Uuid.createUuid(io.getString("Enter Uuid of the Cycle (Default = " + id.toString() + ") - Not Used", id.toString()));
    }
    
    if ( jc == null) {
      jc = PublisherIDLUtility.createJobCycle(this.getPublisherService());
    }
    jc.setName( cycleName);
    // The category prompt defaults to the text REPORTMART, which is converted with
    // Uuid.createUuid.
    jc.setCategory(Uuid.createUuid(io.getString("Enter Uuid of the Category of the Cycle (Default to root category: REPORTMART", "REPORTMART")));
    return jc;
  }

  /**
   * Builds a BQY job action. The generic action fields are filled first through updateJobAction on
   * the same object, then the section, the save-results flag and a newly prompted output location
   * are added.
   */
  public BQYJobAction updateBQYJobAction( BQYJobAction bjJobAction) throws BaseException {
    if ( bjJobAction == null) {
      bjJobAction = new BQYJobActionProxy( (PublisherServiceProxy) this.getPublisherService(), new BQYJobActionInfo());
    }

    this.updateJobAction(( JobAction) bjJobAction);

    bjJobAction.setSection(io.getString("Enter Section"));

    // Begin BQYJobAction specific properties
    boolean val =
        io.getBoolean("Set Save Results with Document (Default: false)", false);
    bjJobAction.setSaveResultsWithDocument(val);

    BQYOutputFileLocation loc = this.updateBQYOutputFileLocation( null);
    bjJobAction.setOutputFileLocation(loc);

    return bjJobAction;
  }

  /**
   * Fills email options on the given object, or on a new EmailOptionsInfo when given null; the
   * send-file flag defaults to false.
   */
  public EmailOptions updateEmailOptions( EmailOptions op) {
    if ( op == null) {
      op = new EmailOptionsInfo();
    }

    op.setSubject(io.getString("Email Subject"));
    op.setTo(io.getString("Email To"));
    op.setCc(io.getString("Email CC"));
    op.setBcc(io.getString("Email BCC"));
    op.setAdditionalMessage(io.getString("Email Additional Message"));
    boolean val = io.getBoolean("Email Set Send File (Default: false)", false);
    op.setSendFile(val);

    return op;
  }

  /**
   * Rebuilds currentJobActions. The current actions are copied into a list, which is cleared
   * unless the user chooses to append, and then new actions are added while the user asks. An
   * empty result stores null, so the next document or job edit offers to add actions again.
   */
  void doCreateBQYJobAction() throws com.prilenor.one.common.BaseException {
    BQYJobAction action = null;

    ArrayList al = new ArrayList();
    SimpleUtility.setList(al, this.currentJobActions);
    System.out.println("Current List of Job Actions contains " + al.size() + " elements.");

    if (!io.getBoolean("Add a new Action to Current Job Actions List (Default: false)", false)) {
      al.clear();
    }
    boolean addAnother = io.getBoolean("Add a new Job Action (true | false)? (Default: false)", false);
    while (addAnother) {
      System.out.println("Enter the Data for a BQY Job Action");
      action = updateBQYJobAction( null);
      al.add(action);
      addAnother = io.getBoolean("Add a new Job Action (true | false)? (Default: false)", false);
    }

    if (al.size() == 0)
      this.currentJobActions = null;
    else {
      this.currentJobActions = new BQYJobAction[al.size()];
      al.toArray(this.currentJobActions);
    }
    for (int i = 0; i < al.size(); i++) {
      System.out.println("JobAction[" + i + "] : " + this.currentJobActions[i]);
    }

  }

  /**
   * The four handlers from here on only print a message and change nothing.
   */
  void doGetBQYDynamicParameterValues() throws com.prilenor.one.common.BaseException {
    System.out.println("No Longer Needed since it is listed when you dump a BQY Job/Document");
  }

  void doGetBQYParameterLists() throws com.prilenor.one.common.BaseException {
    System.out.println("No Longer Needed since it is listed when you dump a BQY Job/Document");
  }

  void doGetBQYSectionLists() throws com.prilenor.one.common.BaseException {
    System.out.println("No Longer Needed since it is listed when you dump a BQY Job/Document");
  }

  void doGetBQYInfo() throws com.prilenor.one.common.BaseException {
    System.out.println("No Longer Needed since it is listed when you dump a BQY Job/Document");
  }

  /**
   * Prints an object array. Numbered mode shows a 0) None entry and then each element from 1 with
   * its name and identifier, so the elements must be both Named and SearchResult; other mode
   * prints title[i] with the element's text. A null array is reported instead of printed.
   */
  public void show(String title, Object[] s, boolean showNumbered)
      throws com.prilenor.one.common.BaseException {

    if (s != null) {
      if (showNumbered) {
        System.out.println("\n\n0) None");
      }
      for (int i = 0; i < s.length; i++) {
        if (showNumbered) {
          System.out.println((i + 1) + ") " + ((Named)s[i]).getName() + "\tUUID = " +
              ((SearchResult) s[i]).getIdentifier().toString());
        } else {
          System.out.println(title + "[" + i + "]: " + s[i]);
        }
      }
    } else {
      System.out.println(title + " Object Array is null");
    }

  }

  /**
   * Searches the portal for all objects of one meta type. A BaseException is reported on standard
   * error and turned into a null result, which callers then store in tObjs.
   */
  public SearchResult[] getObjectsByType(Uuid objectType)
      throws com.prilenor.one.common.BaseException {

    Object t_Obj = null;
    try {

      SearchDescriptor sd = this.getPublisherService().getPortalBrowser().getSearchDescriptor();
      // Limits the search descriptor to the single requested type before running the search.
      sd.setObjectTypes(new Uuid[] { objectType, });

      t_Obj = this.getPublisherService().getPortalBrowser().search(sd);

    } catch (BaseException t) {
      System.err.println("Could not obtain objects from Portal");
      return null;
    }

    return (SearchResult[]) t_Obj;
  }

  /**
   * Loads a class by name. ClassNotFoundException is turned into NoClassDefFoundError, an
   * unchecked error, so the call can sit in field initializers whose constructors declare only
   * BaseException.
   */
  static Class loadClass( String className) {
    try {
      return Class.forName( className);
    } catch ( ClassNotFoundException e) {
      throw new NoClassDefFoundError( e.getMessage());
    }
  }

}
