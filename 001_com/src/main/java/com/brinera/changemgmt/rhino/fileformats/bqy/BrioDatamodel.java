/*
 * Wraps one datamodel section of a Brio XML document and answers questions about its tables,
 * columns and sieves. getTables splits the DM.MyDM/DMTab.MyDMTab sections into real and meta
 * tables and caches both arrays on first use. getTableNames and getMetaTableNames build sorted,
 * cached name arrays on top of that cache. Sieve lookups find a column by comparing canonical
 * names, then wrap its Sieve.Sieve sections. generateCreationSQL collects table and column names
 * from the tables and from each data connection into a static map shared by all instances, then
 * prints drop and create statements; main runs this, the column listing and an XML write for every
 * datamodel in one file.
 */
package com.brinera.changemgmt.rhino.fileformats.bqy;

import com.prilenor.one.mgmt.logging.Log;
import com.brinera.changemgmt.rhino.QIQ;
import com.brinera.changemgmt.util.BqyStringConverter;

import java.io.File;
import java.io.FileOutputStream;
import java.io.PrintWriter;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Set;
import java.util.TreeMap;
import java.util.TreeSet;

import org.w3c.dom.Node;

//
// The BrioDatamodel class represents a datamodel in a Brio XML file.  It
// is a BrioSection subclass, with added functionality specific to
// datamodels.
//
public class BrioDatamodel extends BrioSection {

   private static final Log log = Log.getLog(BrioDatamodel.class);
   
   /**
    * Shared converter whose simplifyString gives the canonical form that the fuzzy lookups
    * compare.
    */
   private static final BqyStringConverter CONVERTER = new BqyStringConverter();
   
   private static final boolean usingCdata = true;

   /**
    * Keys are table expressions; each value is a HashMap whose keys are column names and whose
    * values are null, so it works as a set. The map is static and nothing here removes entries, so
    * it keeps growing across calls and datamodels.
    */
   private static HashMap tableDefinitions = new HashMap();

   static String bqNormalType = "0";

   /**
    * Takes exactly one argument, the XML path, and writes a .sql, a .columns and a .xml file for
    * each datamodel, named from the path's base name plus the datamodel name.
    */
   public static void main(String[] args) {
      if (args.length == 1) {
         String path = args[0];
         BrioDOM bqy = new BrioDOM(path);
         BrioDatamodel[] dms = bqy.getDatamodels();
         for (int dm = 0; dm < dms.length; dm++) {
            // The path up to the first dot after its last separator (or the whole path) is the base
            // name.
            int firstPeriod = path.indexOf(".", path.lastIndexOf(File.separator) + 1);
            // Example with "/" as separator: "/data/sales.v2.xml" gives "/data/sales", and
            // "/data/sales" with no dot is used whole.
            String baseName = firstPeriod == -1 ? path : path.substring(0, firstPeriod);
            BrioDatamodel bdm = dms[dm];
            String brioSectionName = bdm.getName();
            System.out.println("   " + brioSectionName);
            String dmName = QIQ.replaceText(brioSectionName, " ", "-");
            String prefix = baseName + "-" + dmName;
            String sqlName = prefix + ".sql";
            String colsName = prefix + ".columns";
            String xmlName = prefix + ".xml";
            System.err.println("Writing the SQL for " + brioSectionName
                               + " to " + sqlName);
            System.err.println();
            // Adds to the static table map before printing it, so a later datamodel's .sql file
            // also holds the tables stored for earlier ones.
            bdm.generateCreationSQL(sqlName);
            System.err.println();
            System.err.println("Writing the columns for " + brioSectionName
                               + " to " + colsName);
            System.err.println();
            bdm.generateTableColumns(colsName);
            System.err.println();
            System.err.println("Writing the XML for " + brioSectionName
                               + " to " + xmlName);
            bdm.write(xmlName, "UTF-8");
            System.err.println();
         }
      } else {
         System.err.println("Usage: java BrioDatamodel <XML path>");
      }
   }

   /**
    * Lazy caches: getTables fills tables (non-meta only) and metaTables together, and the two name
    * arrays are built from those.
    */
   private String[] tableNames = null;
   private BrioTable[] tables = null;
   private BrioTable[] metaTables = null;
   private String[] metaTableNames = null;

   /**
    * Two names match in the fuzzy lookups when their canonical forms are equal.
    */
   public String brioCanonicalName(String brioName) {
      return CONVERTER.simplifyString(brioName);
   }
   
   public boolean brioNameEquals(String brioName1, String brioName2) {
      return brioCanonicalName(brioName1).equals(brioCanonicalName(brioName2));
   }

   public BrioDatamodel(Node node) {
      super(node);
   }

   public BrioDatamodel(BrioSection section) {
      this(section.getNode());
   }

   /**
    * Exact match on both names, which are inserted as they stand between single quotes in the
    * path; returns null when no such column section exists.
    */
   public BrioSieve getTableColumn(String tableType, String refName) {
      BrioSieve sieve = null;
      String path = "DM.MyDM/DMTab.MyDMTab[property[name='Name']"
         + "[value='" + tableType + "']]"
         + "/DMTabCol.Col[property[name='Name']"
         + "[value='" + refName + "']]";
      BrioSection cur = getSubsection(path);
      if (cur != null) {
        sieve = new BrioSieve(cur);
      }
      return sieve;
   }

   // Matches table and column names by their canonical form
   public BrioSieve getFuzzyTableColumn(String name, String columnName) {
      BrioSection mydm = getSubsection("DM.MyDM");
      BrioSection[] myDmTabs = mydm.getSectionsMatching("DMTab.MyDMTab");
      // Searches every table whose canonical name matches and returns the first matching column in
      // document order, so a later table with an equivalent name is reached only if an earlier one
      // lacks the column.
      for (int dmtab = 0; dmtab < myDmTabs.length; dmtab++) {
         BrioSection myDmTab = myDmTabs[dmtab];
         String tableName = myDmTab.getPropertyValue("Name");
         if (brioNameEquals(tableName, name)) {
            BrioSection[] cols = myDmTab.getSectionsMatching("DMTabCol.Col");
            for (int col = 0; col < cols.length; col++) {
               BrioSection c = cols[col];
               String cn = c.getPropertyValue("Name");
               if (brioNameEquals(cn, columnName)) {
                  return new BrioSieve(c);
               }
            }
         }
      }
      return null;
   }

   public BrioSieve[] getQuerySieves(String name, String columnName) {
      return getSieves(name, columnName, false);
   }

   public BrioSieve[] getAllSieves(String name, String columnName) {
      return getSieves(name, columnName, true);
   }
   
   /**
    * Returns null, not an empty array, when the column is missing or has no sieves. With forJava
    * true every sieve is wrapped; with false only sieves whose IsDMSectionLimit is "0" are kept.
    */
   public BrioSieve[] getSieves(String name, String columnName, boolean forJava) {
      BrioSieve[] rval = null;
      BrioSection col = getFuzzyTableColumn(name, columnName);
      if (col == null) {
         log.error("BrioDatamodel.getSieve() -- failed to find table '" + name
            + "'" + ", column '" + columnName + "' in datamodel" + " '"
            + getName() + "'");
         // Prints the current call stack to standard error without throwing, to show which caller
         // asked for the missing column.
         new Exception().printStackTrace();
      } else {
         BrioSection[] sieves = col.getSectionsByPattern("Sieve.Sieve");
         if (sieves.length == 0) {
            log.error("BrioDatamodel.getSieve() -- there are no sieves"
               + " in datamodel '" + getName() + "'"
               + " for table" + " named '" + name + "', with a"
               + " column named '" + columnName + "'");
         } else if (forJava) {
            rval = new BrioSieve[sieves.length];
            for (int i = 0; i < sieves.length; i++) {
               rval[i] = new BrioSieve(sieves[i]);
            }
         } else {
            // Keep only the sieves that are not datamodel section limits
            int count = 0;
            for (int i = 0; i < sieves.length; i++) {
               if (sieves[i].getPropertyValue("IsDMSectionLimit").equals("0")) {
                  count++;
               }
            }
            rval = new BrioSieve[count];
            int n = 0;
            for (int i = 0; i < sieves.length; i++) {
               if (sieves[i].getPropertyValue("IsDMSectionLimit").equals("0")) {
                  rval[n++] = new BrioSieve(sieves[i]);
               }
            }
         }
      }
      return rval;
   }

   /**
    * Like getSieves but wraps only the section getSubsection returns for Sieve.Sieve; logs and
    * returns null if the column or that section is missing.
    */
   public BrioSieve getSieve(String name, String columnName) {
      BrioSieve rval = null;
      BrioSection col = getFuzzyTableColumn(name, columnName);
      if (col == null) {
         log.error("BrioDatamodel.getSieve() -- failed to find table '" + name
            + "'" + ", column '" + columnName + "' in datamodel" + " '"
            + getName() + "'");
         new Exception().printStackTrace();
      } else {
         BrioSection sieve = col.getSubsection("Sieve.Sieve");
         if (sieve == null) {
            log.error("BrioDatamodel.getSieve() -- datamodel" + " '"
               + getName() + "'" + " contains a table" + " named '" + name
               + "', with a" + " column named '" + columnName + "'"
               + ", but that section does not have a" + " sieve");
         } else {
            rval = new BrioSieve(sieve);
         }
      }
      return rval;
   }

   /**
    * Creates the column set for a table on first sight, so storing ("SCOTT.EMP", "ENAME") twice
    * leaves one entry.
    */
   private static void storeTableColumn(String table, String col) {
      if (!tableDefinitions.containsKey(table)) {
         HashMap cols = new HashMap();
         tableDefinitions.put(table, cols);
      }
      HashMap cols = (HashMap)tableDefinitions.get(table);
      cols.put(col, null);
   }

   public void generateCreationSQL(PrintWriter os) {
      // Iterate over the tables and columns
      tables = getTables();
      for (int t = 0; t < tables.length; t++) {
         BrioTable tab = tables[t];
         BrioTableColumn[] cols = tab.getColumns();
         String tableName = tab.getPhysicalName();
         String sql = tab.getSql();
         String owner = tab.getTableOwner();
         System.err.println("Processing " + owner + "." + tableName
            + " ... " + cols.length + " columns");
         String table = null;
         // A table with no SQL text is keyed by owner and physical name, e.g. owner SCOTT and name
         // EMP give "SCOTT.EMP"; otherwise its SQL text is the key.
         if (sql.equals("")) {
            table = owner + "." + tableName;
         } else {
            table = sql;
         }
         for (int c = 0; c < cols.length; c++) {
            BrioTableColumn col = cols[c];
            storeTableColumn(table, col.getSql());
         }
      }

      // Iterate over the "DaConn.MyDaConn" sections
      BrioSection[] conns = getSectionsByXPath("//DaConn.MyDaConn");
      System.err.println("Number of data connections: " + conns.length);
      for (int c = 0; c < conns.length; c++) {
         BrioSection conn = conns[c];
         System.err.println("Processing data connection " + (c + 1) + " ... "
            + conn.getPropertyValue("Name1"));
         BrioSection colremarks = conn.getSubsection("ColumnRemarks.MyDaConn");
         String numColumnTabs = colremarks.getPropertyValue("NumColumnTabs");
         System.err.println("NumColumnTabs = " + numColumnTabs);
         // A non-numeric NumColumnTabs throws NumberFormatException, which stops the whole
         // generation.
         int numColumnTabsInt = Integer.parseInt(numColumnTabs);
         System.err.println("Number of column remarks: " + numColumnTabsInt);
         // Reads properties FromSQL0 through FromSQL(n-1); each must split at dots into exactly
         // two parts, so "EMP.ENAME" is stored and "SCOTT.EMP.ENAME" is reported and skipped.
         for (int i = 0; i < numColumnTabsInt; i++) {
            String key = "FromSQL" + i;
            String fromSql = colremarks.getPropertyValue(key);
            System.err.println("Processing column remark '" + fromSql + "'");
            String[] fields = QIQ.split(fromSql, "\\.");
            if (fields.length == 2) {
               storeTableColumn(fields[0], fields[1]);
            } else {
               System.err.println(key + " split into " + fields.length
                  + " fields; expected 2!");
            }
         }
         // Process the limit map section
         BrioSection limitmap = conn.getSubsection("LimitMapSQL.MyDaConn");
         String limitMapFrom = limitmap.getPropertyValue("LimitMapFrom");
         System.err.println("Processing limit map '" + limitMapFrom + "'");
         String[] fields = QIQ.split(limitMapFrom, "\\.");
         if (fields.length == 2) {
            storeTableColumn(fields[0], fields[1]);
         } else {
            System.err.println("LimitMapFrom split into " + fields.length
               + " fields; expected 2!");
         }
      }

      outputCreationSQL(os);
   }

   /**
    * Table and column order follow HashMap iteration, so it is unspecified. A comma is printed
    * before every column except the first, so the last column has none; e.g. columns ENAME and JOB
    * print "ENAME VARCHAR(100)," then "JOB VARCHAR(100)" inside the parentheses.
    */
   public void outputCreationSQL(PrintWriter os) {
      Set tabs = tableDefinitions.keySet();
      for (Iterator i = tabs.iterator(); i.hasNext();) {
         String t = (String)i.next();
         HashMap cols = (HashMap)tableDefinitions.get(t);
         os.println("drop table " + t);
         os.println("create table " + t);
         os.println("(");
         boolean first = true;
         for (Iterator j = cols.keySet().iterator(); j.hasNext();) {
            String c = (String)j.next();
            if (first) {
               first = false;
            } else {
               os.println(",");
            }
            os.print("   " + c + " VARCHAR(100)");
         }
         os.println();
         os.println(")");
         os.println();
      }
      os.flush();
   }

   /**
    * Any exception from opening the file or generating the SQL is reported to standard error and
    * not rethrown; the writer is closed only on success.
    */
   public void generateCreationSQL(String path) {
      try {
         FileOutputStream fos = new FileOutputStream(path);
         PrintWriter os = new PrintWriter(fos);
         generateCreationSQL(os);
         os.flush();
         os.close();
      } catch (Exception e) {
         System.err.println("BrioDatamodel.generateCreationSQL()"
            + " -- caught an exception" + " while attempting to write the"
            + " SQL to'" + path + "'");
         e.printStackTrace();
      }
   }

   /**
    * Prints one "'table' 'column'" line per column, tables in sorted name order; count is the
    * number of tables, not columns.
    */
   public void generateTableColumns(PrintWriter os) {
      String[] names = getTableNames();
      int count = 0;
      for (int i = 0; i < names.length; i++) {
         String name = names[i];
         BrioTable tab = getTable(name);
         String[] cols = tab.getColumnNames();
         for (int j = 0; j < cols.length; j++) {
            String col = cols[j];
            os.println("'" + name + "' '" + col + "'");
         }
         count++;
      }
      System.err.println();
      System.err.println("Tables processed: " + count);
   }

   public void generateTableColumns(String path) {
      try {
         FileOutputStream fos = new FileOutputStream(path);
         PrintWriter os = new PrintWriter(fos);
         generateTableColumns(os);
         os.flush();
         os.close();
      } catch (Exception e) {
         System.err.println("BrioDatamodel.generateTableColumns()"
            + " -- caught an exception"
            + " while attempting to write the columns to'" + path + "'");
         e.printStackTrace();
      }
   }

   /**
    * Searches only non-meta tables with an exact name match; returns the first hit or null.
    */
   public BrioTable getTable(String name) {
      tables = getTables();
      for (int t = 0; t < tables.length; t++) {
         BrioTable tab = tables[t];
         if (tab.getName().equals(name)) {
            return tab;
         }
      }
      return null;
   }
   
   public BrioTable[] getMetaTables() {
      // Called only for its side effect of filling metaTables.
      getTables();
      return metaTables;
   }

   public BrioTable[] getTables() {
      if (tables == null) {
         // Built once: the first pass counts meta and real tables to size both arrays, the second
         // fills them in document order, e.g. five sections with two meta give arrays of two and
         // three.
         BrioSection[] tabs = getSectionsByXPath("DM.MyDM/DMTab.MyDMTab");
         int numMetas = 0;
         int numReals = 0;
         for (int i = 0; i < tabs.length; i++) {
            if ((new BrioTable(tabs[i])).isMeta()) {
               numMetas++;
            } else {
               numReals++;
            }
         }
         metaTables = new BrioTable[numMetas];
         tables = new BrioTable[numReals];
         int r = 0;
         int m = 0;
         for (int i = 0; i < tabs.length; i++) {
            BrioTable bt = new BrioTable(tabs[i]);
            if (bt.isMeta()) {
               metaTables[m++] = bt;
            } else {
               tables[r++] = bt;
            }
         }
      }
      return tables;
   }

   /**
    * Both levels are TreeMaps, so table names and column names come out sorted; each column maps
    * to the object getColumn returns.
    */
   public TreeMap getTableColumns() {
      TreeMap rval = new TreeMap();
      String[] tn = getTableNames();
      for (int t = 0; t < tn.length; t++) {
         BrioTable bt = getTable(tn[t]);
         String table = bt.getName();
         TreeMap cols = new TreeMap();
         String[] colNames = bt.getColumnNames();
         for (int c = 0; c < colNames.length; c++) {
            String name = colNames[c];
            cols.put(name, bt.getColumn(name));
         }
         rval.put(table, cols);
      }
      return rval;
   }

   public String[] getTableNames() {
      if (tableNames == null) {
         tables = getTables();
         // The TreeSet sorts the names and drops duplicates, so several tables sharing a name
         // appear once and getTable resolves that name to the first.
         TreeSet tn = new TreeSet();
         for (int i = 0; i < tables.length; i++) {
            BrioTable t = tables[i];
            tn.add(t.getName());
         }
         tableNames = new String[tn.size()];
         Iterator it = tn.iterator();
         int i = 0;
         while (it.hasNext()) {
            tableNames[i++] = (String)it.next();
         }
      }
      return tableNames;
   }
   
   public String[] getMetaTableNames() {
      if (metaTableNames == null) {
         // Ensures metaTables is filled before it is read below.
         tables = getTables();
         TreeSet tn = new TreeSet();
         for (int i = 0; i < metaTables.length; i++) {
            BrioTable t = metaTables[i];
            tn.add(t.getName());
         }
         metaTableNames = new String[tn.size()];
         Iterator it = tn.iterator();
         int i = 0;
         while (it.hasNext()) {
            metaTableNames[i++] = (String)it.next();
         }
      }
      return metaTableNames;
   }

   /**
    * Names DEPT and EMP give "'DEPT', 'EMP'"; no tables give "".
    */
   public String getTableNamesAsString() {
      String rval = "";
      // Make sure that this is initialized
      String[] names = getTableNames();
      for (int i = 0; i < names.length; i++) {
         if (i > 0) {
            rval += ", ";
         }
         rval += ("'" + names[i] + "'");
      }
      return rval;
   }
   
   public String getMetaTableNamesAsString() {
      String rval = "";
      // Make sure that this is initialized
      String[] names = getMetaTableNames();
      for (int i = 0; i < names.length; i++) {
         if (i > 0) {
            rval += ", ";
         }
         rval += ("'" + names[i] + "'");
      }
      return rval;
   }
}
