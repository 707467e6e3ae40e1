/*
 * Installs the search services into a workspace on disk by editing its text configuration files in
 * place. main builds a configurator from a base directory, and configureSearch then creates the
 * wsearch directory, opens an appending log there, and runs three steps in order: splice three
 * service blocks into common/config/server.xml, append two jar paths to bin/commonServices.app,
 * and write a default search-config.xml. Each step first checks for a marker or for the file's
 * existence and does nothing when it finds one, so running the tool again leaves finished steps
 * alone. Edited files are rewritten to a sibling file and swapped in by renaming, with the
 * previous content kept under a .original name.
 */
package com.brinera.wsearch.config;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;

/**
 * This class configures the search component for the Common Services in the workspace. 
 */
public class SearchConfigurator {

  /**
   * MAIN class - this is the entry point.  Takes the base directory as input.
   *
   * @param args - the first argument should be the base directory.
   */
  public static void main(String[] args) {
    // The base directory is the only argument read; any further arguments are ignored.
    String baseDir = args[0];
    SearchConfigurator configurator = new SearchConfigurator(baseDir);
    configurator.configureSearch();
  }

  /** the foundation/workspace directory */
  private String foundationWorkspaceDir;

  /**
   * Constructor.  Stores the workspace directory.
   */
  public SearchConfigurator(String baseDir) {
    // Builds the workspace path with a trailing separator so later code can append relative names
    // directly; for a base of /opt on a Unix system this yields
    // /opt/products/Foundation/workspace/. Later paths mix this separator with literal forward
    // slashes, which java.io.File accepts.
    foundationWorkspaceDir = baseDir +
      File.separator + "products" + File.separator +
      "Foundation" + File.separator +
      "workspace" + File.separator;
  }

  /**
   * add search entries to the appropriate parts of the workspace
   */
  public void configureSearch() {

    // An IOException from any step ends the run with a printed stack trace, and the steps after
    // the failing one are not run.
    try {

      //ensure that the wsearch directory is created in the workspace
      File wsearchDir = new File(foundationWorkspaceDir + "wsearch");
      // Only the path is needed at this point: updateServerXml embeds its absolute form in
      // server.xml before addSearchConfigFile creates the file.
      File searchConfigFile = new File(foundationWorkspaceDir + "common/config/search-config.xml");

      // The directory must exist before the log below is opened inside it. mkdir creates only this
      // last level, so the workspace directory itself must already exist.
      if (!wsearchDir.exists()) {
        wsearchDir.mkdir();
      }

      //need to configure server.xml, commonServices.app and search-config.xml
      BufferedWriter logWriter = new BufferedWriter(new FileWriter(foundationWorkspaceDir +
          "wsearch/SearchConfigurator.log", true));
      // The log was opened with the append flag set, so each run adds its lines after those of
      // earlier runs rather than replacing them.
      updateServerXml(foundationWorkspaceDir, searchConfigFile, logWriter);
      updateCommonServicesApp(foundationWorkspaceDir, logWriter);
      addSearchConfigFile(searchConfigFile, logWriter);
      logWriter.close();

    } catch (IOException ioex) {
      ioex.printStackTrace();
    }

  }

  /**
   * This method extracts and adds the default jar files for search to the workspace
   */
  private void addJars() throws IOException {
    //install the default jars
    File docParsersJarsDir = new File(foundationWorkspaceDir +
      "lib" + File.separator + "document_parsers");
    // A single mkdir creates the parsers directory, so the lib directory must already exist; an
    // existing directory is left as it is.
    if (!docParsersJarsDir.exists()) {
      docParsersJarsDir.mkdir();
    }

    File indexingParsersJar = new File(foundationWorkspaceDir +
      "lib" + File.separator + "document_parsers" + File.separator +
      "default-search-parsers.jar");
    // The default parser jar is installed only when absent, so a jar already placed at this path
    // is not overwritten by this method.
    if (!indexingParsersJar.exists()) {
      DefaultSearchParsersJar.installJar(indexingParsersJar);
    }
  }

  /**
   * This method adds the custom default search-config.xml file to the workspace
   */
  private static void addSearchConfigFile(File searchConfigFile, BufferedWriter logWriter) throws IOException {
    //write search-config.xml if it doesn't already exist
    if (!searchConfigFile.exists()) {
      // The file is written only when missing, so an edited search-config.xml survives later runs;
      // the log line records that a new one was created.
      logWriter.write("Adding search-config.xml");
      logWriter.newLine();
      BufferedWriter configWriter = new BufferedWriter(new FileWriter(searchConfigFile));
      configWriter.write("<?xml version=\"1.0\" encoding=\"UTF-8\"?>");
      configWriter.newLine();
      configWriter.write("<search-configuration>");
      configWriter.newLine();
      configWriter.write("    <default-fields>");
      configWriter.newLine();
      // Each default field carries a boost weight; the values here range from 0.1 to 2.0, with
      // fields such as Uuid and Keywords at 2.0 and fields such as Status at 0.1.
      configWriter.write("        <field name=\"Uuid\"               boost=\"2.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"MimeType\"           boost=\"2.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"FileName\"           boost=\"1.5\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Path\"               boost=\"1.5\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Description\"        boost=\"1.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"DescriptionIndexed\" boost=\"2.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Keywords\"           boost=\"2.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"CreationDate\"       boost=\"1.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"LastModifiedDate\"   boost=\"1.1\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"High\"               boost=\"1.5\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Author\"             boost=\"1.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"LanguageCodes\"      boost=\"2.0\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"ThumbnailURL\"       boost=\"0.1\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Location\"           boost=\"0.1\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Priority\"           boost=\"0.1\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Hidden\"             boost=\"0.1\"/>");
      configWriter.newLine();
      configWriter.write("        <field name=\"Status\"             boost=\"0.1\"/>");
      configWriter.newLine();
      configWriter.write("    </default-fields>");
      configWriter.newLine();
      // Writing an empty string followed by newLine produces a blank separator line in the output.
      configWriter.write("");
      configWriter.newLine();
      // Declares a single WorkspaceRepository source with id 1 and names its monitor and
      // authorization classes by fully qualified name; its properties and plugins sections are
      // left empty.
      configWriter.write("    <source type=\"WorkspaceRepository\"");
      configWriter.newLine();
      configWriter.write("            source-id=\"1\"");
      configWriter.newLine();
      configWriter.write("            monitor-class=\"com.brinera.wsearch.monitor.source.RepositoryMonitor\"");
      configWriter.newLine();
      configWriter.write("            authorization-class=\"com.brinera.wsearch.connector.RepositoryAuthorizationAgent\">");
      configWriter.newLine();
      configWriter.write("        <properties>");
      configWriter.newLine();
      configWriter.write("            <!-- No properties for Repository type. -->");
      configWriter.newLine();
      configWriter.write("        </properties>");
      configWriter.newLine();
      configWriter.write("");
      configWriter.newLine();
      configWriter.write("        <plugins>");
      configWriter.newLine();
      configWriter.write("        </plugins>");
      configWriter.newLine();
      configWriter.write("    </source>");
      configWriter.newLine();
      configWriter.write("</search-configuration>");
      configWriter.newLine();
      // Closing flushes the buffered writer; until then the file may be incomplete on disk.
      configWriter.close();
    }

  }

  /**
   * Adds entries to common/config/server.xml
   */
  private static void updateServerXml(String foundationWorkspaceDir, File searchConfigFile, BufferedWriter logWriter)
    throws IOException {

    File serverXmlOriginal = new File(foundationWorkspaceDir + "common/config/server.xml.original");
    File serverXml = new File(foundationWorkspaceDir + "common/config/server.xml");
    File newServerXml = new File(foundationWorkspaceDir + "common/config/server-new.xml");

    // Stays true unless the first pass finds the marker left by an earlier run.
    boolean addSearch = true;

    // If no <host> line exists this stays null, and string concatenation later yields names such
    // as SM1_null.
    String hostName = null;

    //check for the string in the original file
    BufferedReader serverXmlReader = new BufferedReader(new FileReader(serverXml));
    String inString = null;
    while ( (inString = serverXmlReader.readLine()) != null) {
      // The marker is a substring of the serviceclass line that addSearchEntries writes, so after
      // one successful run a second run skips the rewrite.
      if (inString.indexOf("SearchIndexingServiceInstance") >= 0) {
        addSearch = false;
      } else {
        // Lines holding the marker are not scanned for a host. The last <host> line wins, and its
        // closing tag must be on the same line: for "  <host>alpha</host>", hostIndex is 2, the
        // name starts at 2+6=8 (six being the length of <host>) and ends before </host> at 13,
        // giving alpha.
        int hostIndex = inString.indexOf("<host>");
        if (hostIndex >= 0) {
          hostName = inString.substring(hostIndex+6, inString.indexOf("</host>"));
        }
      }
    }
    serverXmlReader.close();

    //if serverXml doesn't have the entries, then add them
    if (addSearch) {

      logWriter.write("Updating server.xml");
      logWriter.newLine();
      // A second pass over the same file copies it line by line into server-new.xml, so server.xml
      // itself is not touched until the final renames.
      serverXmlReader = new BufferedReader(new FileReader(serverXml));
      BufferedWriter logDbWriter = new BufferedWriter(new FileWriter(newServerXml));

      while ( (inString = serverXmlReader.readLine()) != null) {

        // The new blocks are written just before each line containing the Transformer service tag,
        // so they land ahead of it; with no such line the copy matches the original, yet the
        // backup and swap below still happen.
        if (inString.indexOf("<service type=\"Transformer\">") >= 0) {
          //add the search service entries, at the top of the service section
          addSearchEntries(logDbWriter, hostName, searchConfigFile);
        }

        // Every input line is written back after any insertion, so the original content is kept in
        // order.
        logDbWriter.write(inString);
        logDbWriter.newLine();

      }
      logDbWriter.close();
      serverXmlReader.close();

      // Any backup from an earlier run is removed first so the current server.xml can be renamed
      // onto that name; only one backup generation is kept.
      if (serverXmlOriginal.exists()) {
        serverXmlOriginal.delete();
      }

      //replace the originals
      serverXml.renameTo(serverXmlOriginal);
      // This rename installs the new content; it relies on the previous rename having moved
      // server.xml out of the way.
      newServerXml.renameTo(serverXml);

    }

  }

  /**
   * Adds entries to bin/commonServices.app
   */
  private static void updateCommonServicesApp(String workspaceDir, BufferedWriter logWriter)
      throws IOException {

    File appFile = new File(workspaceDir + "bin/commonServices.app");
    File appFileOriginal = new File(workspaceDir + "bin/commonServices.app.original");
    File appFileNew = new File(workspaceDir + "bin/commonServices.app.new");

    boolean addSearch = true;

    //check for the string in the original file
    BufferedReader appReader = new BufferedReader(new FileReader(appFile));
    String inString = null;
    while ( (inString = appReader.readLine()) != null) {
      // The first jar path that this method appends also serves as the marker showing that the
      // file was already updated.
      if (inString.indexOf("lucene-core-1.9.1.jar") >= 0) {
        addSearch = false;
      }
    }
    appReader.close();

    //if commonServices.app doesn't have the entries, then add them
    if (addSearch) {

      logWriter.write("Updating commonServices.app");
      logWriter.newLine();
      appReader = new BufferedReader(new FileReader(appFile));
      BufferedWriter logDbWriter = new BufferedWriter(new FileWriter(appFileNew));

      // The file is copied unchanged and the two jar entries, given as ../lib paths, are appended
      // after its last line.
      while ( (inString = appReader.readLine()) != null) {
        logDbWriter.write(inString);
        logDbWriter.newLine();
      }
      logDbWriter.write("../lib/lucene-core-1.9.1.jar");
      logDbWriter.newLine();
      logDbWriter.write("../lib/lucene-spellchecker-1.9.1.jar");
      logDbWriter.newLine();
      logDbWriter.close();
      appReader.close();

      // Same backup-and-swap scheme as server.xml: one .original generation is kept, then two
      // renames put the new file in place.
      if (appFileOriginal.exists()) {
        appFileOriginal.delete();
      }

      //replace the originals
      appFile.renameTo(appFileOriginal);
      appFileNew.renameTo(appFile);

    }
  }

  /**
   * Adds entries for SearchMonitoring, SearchIndexing and SearchKeywordProvider Services
   */
  private static void addSearchEntries(BufferedWriter writer, String hostName, File searchConfigFile) throws IOException {

    // Writes three service blocks in a fixed order: monitor, indexing, keyword provider. Their
    // instance and type ids are fixed literals, so every workspace gets the same values, while
    // pathname and servicedesc combine a prefix with the host name, e.g. SM1_alpha for host alpha.
    writer.write("<service type=\"SearchMonitor\">");
    writer.newLine();
    writer.write("  <runtype>start</runtype>");
    writer.newLine();
    writer.write("  <fedName>");
    writer.newLine();
    writer.write("    <instanceid>000001156881cf7e-0003-9943-0abb4517</instanceid>");
    writer.newLine();
    writer.write("    <typeid>00000115687a0c39-0000-382d-0abb4517</typeid>");
    writer.newLine();
    writer.write("    <versionid>00000000-0000-0000-0000000000000000</versionid>");
    writer.newLine();
    writer.write("    <pathname>SM1_" + hostName + "</pathname>");
    writer.newLine();
    writer.write("    <servicedesc>SM1_" + hostName + "</servicedesc>");
    writer.newLine();
    writer.write("  </fedName>");
    writer.newLine();
    writer.write("  <classInfo>");
    writer.newLine();
    writer.write("    <infotype>com.brinera.wsearch.monitor.service.info.SearchMonitoringServiceInfo</infotype>");
    writer.newLine();
    writer.write("    <serviceclass>com.brinera.wsearch.monitor.service.idl.impl.SearchMonitoringServiceInstance</serviceclass>");
    writer.newLine();
    writer.write("  </classInfo>");
    writer.newLine();
    writer.write("  <properties>");
    writer.newLine();
    writer.write("    <propertylist name=\"SystemProperties\" type=\"local\">");
    writer.newLine();
    writer.write("        <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.monitor.pollPeriod\">10000</property>");
    writer.newLine();
    // The monitor is given the absolute path of search-config.xml, resolved from the workspace
    // path passed to the constructor.
    writer.write("        <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.monitor.searchConfigXml\">" +
                 searchConfigFile.getAbsolutePath() + "</property>");
    writer.newLine();
    writer.write("    </propertylist>");
    writer.newLine();
    writer.write("  </properties>");
    writer.newLine();
    writer.write("</service>");
    writer.newLine();

    // The indexing block sets three tuning properties: a merge factor of 20, at most 20 buffered
    // documents and a maximum optimize time of 600000.
    writer.write("<service type=\"SearchIndexing\">");
    writer.newLine();
    writer.write("  <runtype>start</runtype>");
    writer.newLine();
    writer.write("  <fedName>");
    writer.newLine();
    writer.write("    <instanceid>000001138f3f6315-0000-047a-c0a81385</instanceid>");
    writer.newLine();
    writer.write("    <typeid>00000114d0804fa9-0001-0607-c0a8ad15</typeid>");
    writer.newLine();
    writer.write("    <versionid>00000000-0000-0000-0000000000000000</versionid>");
    writer.newLine();
    writer.write("    <pathname>SI1_" + hostName + "</pathname>");
    writer.newLine();
    writer.write("    <servicedesc>SI1_" + hostName + "</servicedesc>");
    writer.newLine();
    writer.write("  </fedName>");
    writer.newLine();
    writer.write("  <classInfo>");
    writer.newLine();
    writer.write("    <infotype>com.brinera.wsearch.indexing.service.info.SearchIndexingServiceInfo</infotype>");
    writer.newLine();
    writer.write("    <serviceclass>com.brinera.wsearch.indexing.service.idl.impl.SearchIndexingServiceInstance</serviceclass>");
    writer.newLine();
    writer.write("  </classInfo>");
    writer.newLine();
    writer.write("  <properties>");
    writer.newLine();
    writer.write("    <propertylist name=\"SystemProperties\" type=\"local\">");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.indexing.mergeFactor\">20</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.indexing.maxOptimizeTime\">600000</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.indexing.maxBufferedDocs\">20</property>");
    writer.newLine();
    writer.write("    </propertylist>");
    writer.newLine();
    writer.write("  </properties>");
    writer.newLine();
    writer.write("</service>");
    writer.newLine();

    // The keyword provider gets a worker count of 2 and the value 10000 for each of its poll
    // period, lock timeout and log lifespan properties.
    writer.write("<service type=\"SearchKeywordProvider\">");
    writer.newLine();
    writer.write("  <runtype>start</runtype>");
    writer.newLine();
    writer.write("  <fedName>");
    writer.newLine();
    writer.write("    <instanceid>000001138f3f6315-0000-047a-c0a81384</instanceid>");
    writer.newLine();
    writer.write("    <typeid>00000114d0804fa9-0002-0607-c0a8ad15</typeid>");
    writer.newLine();
    writer.write("    <versionid>00000000-0000-0000-0000000000000000</versionid>");
    writer.newLine();
    writer.write("    <pathname>SK1_" + hostName + "</pathname>");
    writer.newLine();
    writer.write("    <servicedesc>SK1_" + hostName + "</servicedesc>");
    writer.newLine();
    writer.write("  </fedName>");
    writer.newLine();
    writer.write("  <classInfo>");
    writer.newLine();
    writer.write("    <infotype>com.brinera.wsearch.keywords.service.info.SearchKeywordProviderServiceInfo</infotype>");
    writer.newLine();
    writer.write("    <serviceclass>com.brinera.wsearch.keywords.service.idl.impl.SearchKeywordProviderServiceInstance</serviceclass>");
    writer.newLine();
    writer.write("  </classInfo>");
    writer.newLine();
    writer.write("  <properties>");
    writer.newLine();
    writer.write("    <propertylist name=\"SystemProperties\" type=\"local\">");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.workerCount\">2</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.pollPeriodWorker\">10000</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.pollPeriodController\">10000</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.lockTimeoutController\">10000</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.pollPeriodCleaner\">10000</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.lockTimeoutCleaner\">10000</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.lockTimeoutStaleLocks\">10000</property>");
    writer.newLine();
    writer.write("      <property defid=\"00000100eefff069-0002-06f6-c0a8ee6f\" name=\"com.brinera.wsearch.keywords.logLifespan\">10000</property>");
    writer.newLine();
    writer.write("    </propertylist>");
    writer.newLine();
    writer.write("  </properties>");
    writer.newLine();
    writer.write("</service>");
    writer.newLine();

  }

}
