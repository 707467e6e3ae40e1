/*
 * Runs an SQR program through the inherited non-persistent run, then builds secure SPF output from
 * its results. execute takes the parent's SPFStreamSet and writes its HTML data files into a
 * per-thread working directory. It also writes the SPFLet ZIP entries the current user may view
 * into that directory. If the program version names an INI file, it fetches that too, then passes
 * everything to RunSQRSPFCommand.genSecureSPFOutputStreams. Viewing rights come from the SPFLet
 * security file: getFileSecurityData turns each entry's security IDs into user or group
 * attributes, and canView matches those against the user's name and groups.
 */
package com.garsaza.transformer;

import com.prilenor.one.client.Client;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidStateException;
import com.prilenor.one.common.PrefetchAdvice;
import com.prilenor.one.services.authentication.SubjectGroup;
import com.prilenor.one.utils.DebugLog;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Vector;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Runs the program like <code>RunNonPersistSQRProgramCommand</code>, then collects the data files (HTMLs)
 * and those SPFLet files of the secure output the user may view, and builds the secure SPF output
 * streams from them with <code>RunSQRSPFCommand</code>.
 *
 * @see SPFStreamSet
 * @see SPFStreamSetInclusive
 * @see RunSQRSPFCommand
 */
public class RunNonPersistSecureSQRCommand 
    extends RunNonPersistSQRProgramCommand {

    public RunNonPersistSecureSQRCommand() {
    }

    public RunNonPersistSecureSQRCommand(SQRProgramVersion pv) {
        super(pv);
    }

    public RunNonPersistSecureSQRCommand(SQRProgramVersion pv, String name, String password) {
        super(pv, name, password);
    }

    public Transferable execute(CommonServices cs) throws TransformerException {
        // The parent run's result is cast to SPFStreamSet; any other result type fails here with a
        // ClassCastException before any directory is made.
        SPFStreamSet result = (SPFStreamSet) super.execute(cs);
        
        //creating the output directory
        String envDirName = cs.getConfig().getTempDirectory().getPath()
            + File.separator + cs.getThreadID() + File.separator + "np";
        // Example: with temp directory /tmp and thread ID 7, envDirName is /tmp/7/np and output
        // goes to /tmp/7/np/spf_output; mkdirs also creates the np parent, which the extracted
        // files below are written into.
        String outDir = envDirName + File.separator + "spf_output";
        new File(outDir).mkdirs();
        
        //Collecting list of data files (HTML)
        Vector dataFiles = getDataFiles(result, envDirName);

        //Collecting list of SPFLet files (LETS)
        String spfLetFilename = result.getSPFLetSecurityFile().getNamedFile(envDirName).getAbsolutePath();
        // The parser is built from the path getNamedFile gives the security file under envDirName,
        // and its SPFLet flag is set before getSPFLetsFiles looks up each ZIP entry in it.
        SPFSecurityFileParser securityFileParser = new SPFSecurityFileParser(spfLetFilename);
        securityFileParser.setSPFLETSecurityFileParser(true);
        Vector spfLetsFiles = getSPFLetsFiles(cs, result, envDirName, securityFileParser);
        
        
        //command line options for the SPF output
        String mask = m_sqrpgm_version.getSPFOutputOptions().getCmdLineOptions();

        String iniFile = null;
        // The INI file is optional: with none, iniFile stays null and is passed on as null;
        // otherwise its object ID is fetched with GetNamedDataCommand and materialized under
        // envDirName so a plain path can be handed on.
        String inifileObjectID = m_sqrpgm_version.getINIFile() == null? null: m_sqrpgm_version.getINIFile().toString();
        if (inifileObjectID != null) {

            GetNamedDataCommand gndc = new GetNamedDataCommand(inifileObjectID);
            NamedResultInputStream nris = (NamedResultInputStream) cs.submitAsClient(gndc, cs.getSBInstance());
            File iniFileObj = nris.getNamedFile(envDirName);
            iniFile = iniFileObj.getAbsolutePath();

        }
        // The output type is derived from the extension value; type 0 returns the whole inclusive
        // set, and any other type has getStreamByType pick the matching stream from it.
        int outputType = SPFOutputOptions.getOutputType(extension);
        SPFStreamSetInclusive results = new RunSQRSPFCommand().genSecureSPFOutputStreams(
            cs, 
            outDir,                              //HTML output dir
            spfLetFilename,                      //SPFLet Security Filename
            envDirName,                          //Environment DIR
            iniFile,                             //INI file
            null,                                //Variables replacement values
            outputType,
            dataFiles,                           //Data Files
            spfLetsFiles,                        //SPFLet Files
            mask
        );

        if (outputType == 0) { //output type 0 returns the whole stream set
            return results;
        }
        
        return getStreamByType(results, outputType);
    }

    /**
     * The no-argument form does no work and returns null, because the run needs CommonServices for
     * config, thread ID and user.
     */
    public Transferable execute() throws TransformerException { return null; }

    /**
     * Serialization adds no state of its own and delegates entirely to the parent class.
     */
    public void marshal(TRCP t) throws Exception {
        super.marshal(t);
    }
    public void unmarshal(TRCP t, File tmpdir) throws Exception {
        super.unmarshal(t, tmpdir);
    }

    /**
     * Wraps each HTML stream of the result as a PropagatedFile pointing at its copy under
     * envDirName; a result with no HTML vector gives an empty Vector.
     */
    protected Vector getDataFiles(SPFStreamSet result, String envDirName) throws TransformerException {
        Vector dataFiles = new Vector();

        //extracting data files (HTMLs)
        Vector htmlV = result.getHTMLVector();
        if(htmlV != null) {
            for (int fc=0; fc<htmlV.size(); ++fc) {
                NamedResultInputStream nris = (NamedResultInputStream) htmlV.get(fc);
                File htmlFile = nris.getNamedFile(envDirName);
                PropagatedFile propFile = new PropagatedFile();
                propFile.setAbsoluteFilename(htmlFile.getAbsolutePath());
                dataFiles.addElement(propFile);
            }
        }
        
        return dataFiles;
    }

    /**
     * Writes the SPFLet ZIP entries the current user may view into envDirName and returns them as
     * PropagatedFiles in ZIP order. Directory entries, entries the user may not see and entries
     * whose names resolve outside envDirName are skipped and not listed. Any exception, including
     * one from a security lookup, is logged as a warning and ends extraction, and the files
     * written so far are returned.
     */
    protected Vector getSPFLetsFiles(CommonServices outer, SPFStreamSet result, String envDirName, SPFSecurityFileParser securityFileParser) 
        {
        Vector spfLetsFiles = new Vector();

        //extracting the SPF Let (LETS) files
        try {
            ZipInputStream zis = new ZipInputStream(result.getSPFLetZipFile().getStream());
            ZipEntry entry;
            while ((entry = zis.getNextEntry()) != null) {
                File file = null;
                if (!entry.isDirectory()) {
                    int len;
                    byte[] buf = new byte[1024];
                    String name = entry.getName();
                    // canView runs before isInsideDirectory, so the security lookup happens for
                    // every file entry, including ones later rejected by path.
                    boolean canSee = canView(outer, 
                        getFileSecurityData(securityFileParser, name) );
                    if (canSee && isInsideDirectory(envDirName, name)) {   // Write only those files which user has access to
                        file = new File(envDirName + File.separator + name);
                        FileOutputStream fos = new FileOutputStream(file);
                        // read returns -1 at the end of the current entry, not the whole ZIP, so
                        // this loop copies exactly one entry.
                        while ( (len = zis.read(buf)) != -1) {
                            fos.write(buf, 0, len);
                        }
                        fos.flush();
                        fos.close();
                    }
                }
                // file stays null for skipped entries, so only entries actually written reach the
                // returned list.
                zis.closeEntry();
                if (file != null) {
                    PropagatedFile propFile = new PropagatedFile();
                    propFile.setAbsoluteFilename(file.getAbsolutePath());
                    spfLetsFiles.addElement(propFile);
                }
            }
            zis.close();
        } catch (Exception e) {
            DebugLog.JOB_SERVICE.warn(e);
        }

        return spfLetsFiles;
    }

    /**
     * Compares canonical paths, so ".." segments and links are resolved first. Example: base
     * /tmp/7/np and entry ../x resolve to /tmp/7/x, which lacks the prefix /tmp/7/np/ and is
     * rejected; the separator added to base also keeps a sibling like /tmp/7/npx from matching.
     */
    private static boolean isInsideDirectory(String dirName, String entryName) throws IOException {
        String base = new File(dirName).getCanonicalPath();
        String target = new File(dirName + File.separator + entryName).getCanonicalPath();
        return target.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
    }

    /**
     * Builds the attributes canView checks: an ID such as "u#abc" becomes user attribute abc, and
     * any other ID is taken whole as a group name. An entry with no IDs yields an empty list,
     * which canView treats as visible to everyone.
     */
    protected UserAttribute getFileSecurityData(SPFSecurityFileParser securityFileParser, String fileName) {
        UserAttribute secdata = new UserAttribute();
        SPFSecurityFileNode fileinfo = securityFileParser.getFileInformation(fileName);
        int iLen = fileinfo.numSecurityIDS();
        for (int i = 0; i < iLen; i++) {
          String securityID = fileinfo.getSecurityID(i);
          if (securityID.startsWith("u#")) {         // User security
            secdata.addElement(new Attribute("SYS_SECSQRUSER_",
                                             securityID.substring(2)));
          }
          else {                                     // Group Security
            secdata.addElement(new Attribute("SYS_SECSQRGROUP_",
                                             securityID));
          }
        }

        return secdata;
    }

    /**
     * Returns true as soon as one rule matches: transformer user, no attributes, a user attribute
     * equal to the user's name, or a group the user belongs to. Attributes with other names are
     * ignored, and false is returned if nothing matches. The group list is fetched lazily, only
     * when a group attribute is met, and at most once per call. gotAllGroups is set only after a
     * successful fetch, so a failed fetch is logged and retried at the next group attribute.
     */
    protected boolean canView(CommonServices outer, UserAttribute secdata) throws BaseException {
        User user = outer.getUser();

        // Transformer users may view everything
        if (user.getTransformerUserFlag()) {
            return true;
        }

        String userName = user.getName();
        Client client = user.getClient();
        /* If the user or any of the user's groups is named in the output
         * security line, the user is allowed to view it.
         */
         boolean gotAllGroups = false;
         SubjectGroup[] allGroups = null;
         int size = secdata.size();
         if (size == 0) {  // Nothing is there, so it is visible
            return true;
         }
        for (int i = 0; i < size; i++) {
          Attribute attrib = secdata.elementAt(i);
          String attribName = attrib.getName();
          String attribValue = attrib.getValue();

          if ("SYS_SECSQRUSER_".equals(attribName)) {
            if (attribValue.equals(userName)) {
                return true;
            }
          }
          else {
            if ("SYS_SECSQRGROUP_".equals(attribName)) {
              try {
                if (!gotAllGroups) {
                  allGroups = client.getSubject().getAllGroups(PrefetchAdvice.
                      MINIMAL);
                  gotAllGroups = true;
                }
              if (allGroups != null) {
                if ( (allGroups.length > 0) && containsGroup(allGroups, attribValue)) {
                  return true;
                }
              }
            }
            catch (InvalidStateException e) {
              outer.log(e);
            }
            catch (BaseException e) {
              outer.log(e);
            }
          }
        }
      }
      return false;
    }

    /**
     * Group names must match exactly and case-sensitively; any exception during the scan is
     * swallowed and counts as no match.
     */
    private boolean containsGroup(SubjectGroup[] allGroups,
                             String             attribvalue)
  {
  boolean result = false;
    try {
      for (SubjectGroup allGroup : allGroups) {
        if ( (allGroup.getName()).equals(attribvalue)) {
          return true;
        }
      }
    }
    catch (Exception e) {
    }
    return result;
    }

}
