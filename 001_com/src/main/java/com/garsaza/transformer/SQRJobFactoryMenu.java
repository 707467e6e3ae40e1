/*
 * Drives an interactive console menu that builds JobFactory and repository commands from user
 * answers, submits them, and prints the results. control loops on the main menu and hands each
 * choice to a handler. A handler fetches an SQR program, link, SPF collection or program
 * collection through the repository connection, lets the user pick a version, fills in parameters
 * and credentials, then submits the command through the JobFactory connection. The static builder
 * helpers receive the InputOutput and repository connection as arguments, so they work without a
 * menu instance. Credentials entered by setUsernamePW stay in instance fields and are read again
 * by later commands, including those built in other handlers.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.util.Vector;

// Simulate user commands with the remote JobFactory

class SQRJobFactoryMenu extends Menu implements NoShip
{
   /**
    * Database user name from the last setUsernamePW call; null selects the command constructors
    * that take no credentials.
    */
   private String m_username;
   /**
    * Non-null whenever a user name was entered, because setUsernamePW repeats the password prompt
    * until it gets an answer.
    */
   private String m_pw;
   private InputOutput m_io;
   /**
    * Obtained from NewConnectionMenu when the menu object is created; every JobFactory command in
    * this class is submitted through it.
    */
   private SQRJobFactoryConnection m_jf = NewConnectionMenu.getJobFactoryConnection();
   /**
    * Repository connection used to load programs, links, folders and versions, and passed to every
    * static builder.
    */
   private RepositoryAgentConnection m_rs = NewConnectionMenu.getRepositoryConnection();
   private ServiceBrokerConnection m_sb;

   /**
    * Main menu labels; each label's position is the number control switches on, so reordering
    * entries means changing the switch as well.
    */
   private static Vector m_menu = new Vector();
   private static Vector m_bq_info_type_menu;
   private static String m_menu_heading = "JobFactory Commands Menu";
   private static String m_bq_info_type_menu_heading = "Select Info Type";
   /**
    * Constructor labels for getRunSQRSPFCommand: choice 0 builds without a folder, choice 1 asks
    * for an output folder.
    */
   private static Vector m_spf;
   /**
    * Constructor labels for getRunProgramCommand, with the same meaning for choices 0 and 1 as the
    * SPF list.
    */
   private static Vector m_v1;
   private static Vector m_editorOps;

   static {

      m_menu.addElement("Exit");
      m_menu.addElement("RunSQRProgramCommand");
      m_menu.addElement("RunSQRProgramCommand from a link");
      m_menu.addElement("CompileSQRProgramCommand");
      m_menu.addElement("RunSQRSPFCommand");
      m_menu.addElement("GetSQRDynamicParametersCommand");
      m_menu.addElement("RunProgramCommand");
      m_menu.addElement("Asynchronous Command Menu");
      m_menu.addElement("Primary File Output Format Pattern Matcher");
      m_menu.addElement("INI File Editor");
      m_menu.addElement("RunProgramCommand - BrioQueryJob");
      m_menu.addElement("GetBrioQueryFileInfoCommand");
      m_menu.addElement("GetBrioQueryDynamicParameterValuesCommand");
      m_menu.addElement("RunBrioQueryDocumentCommand");

      m_bq_info_type_menu = new Vector(3);
      m_bq_info_type_menu.addElement("section list");
      m_bq_info_type_menu.addElement("parameter list");
      m_bq_info_type_menu.addElement("all");

      m_spf = new Vector(2);
      m_spf.addElement("RunSQRSPFCommand(SPFFileCollectionVersion pcv)");
      m_spf.addElement("RunSQRSPFCommand(SPFFileCollectionVersion pcv, Identifier outputFolder)");

      m_v1 = new Vector(5);
      m_v1.addElement("RunProgramCommand(ProgramCollectionVersion pcv)");
      m_v1.addElement("RunProgramCommand(ProgramCollectionVersion pcv, Identifier outputFolder)");

      m_editorOps = new Vector(3);
      m_editorOps.addElement("Exit");
      m_editorOps.addElement("Edit Section");
      m_editorOps.addElement("Prepare for SQRP");
   }

   SQRJobFactoryMenu(InputOutput io) throws TransformerException
   {
      m_io = io;
      // Credentials start out null, so until setUsernamePW runs, commands are built without
      // database authentication.
      m_username = null;
      m_pw = null;
   }

   public void control()
   {
      // Any non-zero start value works here; it only makes the loop body run the first time.
      int menu_choice = -100;

      while (menu_choice != 0)
      {
         try
         {
            menu_choice = m_io.getMenuChoice(m_menu_heading,m_menu);
            switch(menu_choice)
            {
               // Choice 0 returns at once; any number with no case falls through the switch and
               // the menu is shown again.
               case 0: return;
               case 1: doRunSQRProgramCommandMenu(); break;
               case 2: doRunSQRProgramCommandFromALinkMenu(); break;
               case 3: doCompileSQRProgramCommandMenu(); break;
               case 4: doRunSQRSPFCommandMenu(); break;
               case 5: doGetSQRDynamicParametersCommand(); break;
               case 6: doRunProgramCommandMenu(); break;
               case 7: doJobFactoryAsyncMenu(); break;
               case 8: doPrimaryFileOutputFormatMatch(); break;
               case 9: doINIFileEditor(); break;
               // Choices 10 and 13 share one handler, and the flag selects the BrioQueryDocument
               // command path.
               case 10: doRunBrioQueryJob(false); break;
               case 11: doGetBrioQueryFileInfoCommand(); break;
               case 12: doGetBrioQueryDynamicParameterValuesCommand(); break;
               case 13: doRunBrioQueryJob(true); break;
            }
         }
         catch (Exception e)
         {
            // An exception from any handler is printed and the loop asks for the next choice, so a
            // failed command does not end the session.
            e.printStackTrace();
         }
      }
   }

   /**
    * Prints the compile error status followed by the contents of its file when the output has a
    * compile error; otherwise it delegates to the output's own print.
    */
   private void printRunOutput(MiniSQRProgramOutput output) throws TransformerException
   {
      if (output.containsCompileError())
      {
         ResultStatusAndStream cerr = output.getCompileError();
         System.out.println("\nStatus = " + cerr.getStatus() + '\n');
         java.io.File file = cerr.getFile();
         if (file != null)
         {
            FileInputStream fis = null;
            try
            {
               fis = new FileInputStream(file);
               int i;

               // Each byte is cast to char on its own, so multi-byte characters in the file print
               // as separate characters.
               while ((i = fis.read()) >= 0)
                  System.out.print((char) i);
            }
            catch (FileNotFoundException ex)
            {
               System.out.println("File not found: " + file.toString());
            }
            catch (IOException ex)
            {
               System.out.println(ex.getMessage());
            }
            finally
            {
               try
               {
                  // A failure while closing is ignored so it cannot replace the message already
                  // printed for a read error.
                  if (fis != null) fis.close();
               }
               catch (IOException ignore) {}
            }
         }
      }
      else
      {
         output.print();
      }
   }

   /**
    * Follows the same flow as doRunSQRProgramCommandMenu, except that the UUID names a link and
    * the SQR program is reached through the link's referenced container.
    */
   void doRunSQRProgramCommandFromALinkMenu() throws TransformerException
   {
      SQRProgramLink link = getSQRProgramLink(m_io,m_rs);
      SQRProgram sqrp = (SQRProgram)link.getReferencedContainer();
      // getVersion asks the user which version to use, and the chosen Version is resolved here
      // into the concrete SQRProgramVersion.
      SQRProgramVersion spv = (SQRProgramVersion)sqrp.getContainerVersion(getVersion(sqrp,m_io));
      // Must run before the command is built: it sets m_username and m_pw, which
      // getRunSQRProgramCommandObject reads, and it writes parameter values, flags and options
      // into spv.
      parameterizeSQRProgram(spv);
      RunSQRProgramCommand cmd = getRunSQRProgramCommandObject(m_rs,spv,m_username,m_pw,m_io);
      System.out.println("RunSQRProgramCommand");
      MiniSQRProgramOutput output = (MiniSQRProgramOutput)m_jf.submit(cmd);
      printRunOutput(output);
   }

   void doRunSQRProgramCommandMenu() throws TransformerException
   {
      SQRProgram sqrp = getSQRProgram(m_io,m_rs);
      SQRProgramVersion spv = (SQRProgramVersion)sqrp.getContainerVersion(getVersion(sqrp,m_io));
      parameterizeSQRProgram(spv);
      RunSQRProgramCommand cmd = getRunSQRProgramCommandObject(m_rs,spv,m_username,m_pw,m_io);
      System.out.println("RunSQRProgramCommand");
      MiniSQRProgramOutput output = (MiniSQRProgramOutput)m_jf.submit(cmd);
      printRunOutput(output);
   }

   /**
    * Builds the run command with credentials when a user name is present, then optionally attaches
    * an output folder picked through FolderFetch.
    */
   static RunSQRProgramCommand getRunSQRProgramCommandObject(RepositoryAgentConnection rsConn, SQRProgramVersion spv, String username, String pw, InputOutput io) throws TransformerException
   {
      Identifier outputFolder = null;
      RunSQRProgramCommand cmd = null;
      if (username != null)
      {
         cmd = new RunSQRProgramCommand(spv,username,pw);
      }
      else
      {
         cmd = new RunSQRProgramCommand(spv);
      }
      boolean setFolder = io.getBoolean("Specify a Folder where the SQR program where output will go?",false);
      if (setFolder)
      {
         outputFolder = null;
         FolderFetch ff = new FolderFetch(rsConn,io);
         Folder f = (Folder)ff.getFolderObject();
         // If the user asks for a folder but FolderFetch returns none, setFolder is still called,
         // with a null identifier.
         if (f != null) outputFolder = f.getIdentifier();
         cmd.setFolder(outputFolder);
      }
      return cmd;
   }

   private void parameterizeSQRProgram(SQRProgramVersion spv)
   {
      // Credentials are asked for again each time a program is parameterized, so answers from an
      // earlier run do not carry over.
      setUsernamePW();
      Param p = null;

      // ASK
      InterfaceDefinition ask = spv.getAskInterfaceDefinition();
      // ASK parameters are shown with their current value, and each is overwritten only when the
      // user gives a non-null answer.
      for (int k=0; k<ask.size(); k++)
      {
         p = null;
         p = ask.elementAt(k);
         System.out.println("ASK: " + p.getName() + " " + p.getValue());
         String val = m_io.getString("Enter value: ");
         if (val != null)
         {
            p.setValue(val);
         }
      }

      // IDL
      InterfaceDefinition input = spv.getIDL();
      // IDL inputs follow the same rule as the ASK loop, and the new value is echoed before it is
      // set.
      for (int i=0; i<input.size(); i++)
      {
         // Set the parameter, if we enter a new value
         p = null;
         p = input.elementAt(i);
         System.out.println("Input: " + p.getName() + " " + p.getValue());
         String val = m_io.getString("Enter value: ");
         if (val != null)
         {
            System.out.println("Setting parameter value to " + val);
            p.setValue(val);
         }
      }

      // Command Line Flags
      String flags = m_io.getString("Enter command line flags (e.g. -printer:ht)");
      // The flags answer is stored as returned, with no null check, unlike the parameter values
      // above.
      spv.setFlags(flags);

      // Set up SPFOutputOptions (optional)
      if (m_io.getBoolean("Specify SPFOutputOptions?",false))
      {
         // Passes the version's SPFOutputOptions object to setSPFOutputOptions to be edited.
         setSPFOutputOptions(m_io,spv.getSPFOutputOptions());
      }
   }

   /**
    * Replaces the command line options string, then asks for each output format flag, passing that
    * flag's current value as the second argument to getBoolean.
    */
   static void setSPFOutputOptions(InputOutput io, SPFOutputOptions spfo)
   {
      String cl = io.getString("Command line options");
      spfo.setCmdLineOptions(cl);
      spfo.setCSVFlag(io.getBoolean("CSV flag",spfo.getCSVFlag()));
      spfo.setHPFlag(io.getBoolean("HP flag",spfo.getHPFlag()));
      spfo.setHTMLFlag(io.getBoolean("HTML flag",spfo.getHTMLFlag()));
      spfo.setLPFlag(io.getBoolean("LP flag",spfo.getLPFlag()));
      spfo.setPDFFlag(io.getBoolean("PDF flag",spfo.getPDFFlag()));
      spfo.setPSFlag(io.getBoolean("PS flag",spfo.getPSFlag()));
      spfo.setBQDFlag(io.getBoolean("BQD flag",spfo.getBQDFlag()));
   }

   void doCompileSQRProgramCommandMenu() throws TransformerException
   {
      SQRProgram sqrp = getSQRProgram(m_io,m_rs);
      SQRProgramVersion spv = (SQRProgramVersion)sqrp.getContainerVersion(getVersion(sqrp,m_io));
      parameterizeSQRProgram(spv);
      CompileSQRProgramCommand cmd = null;

      // Uses the credentials just gathered by parameterizeSQRProgram to choose the constructor, as
      // the run command builder does.
      if (m_username != null)
      {
         cmd = new CompileSQRProgramCommand(spv,m_username,m_pw);
      }
      else
      {
         cmd = new CompileSQRProgramCommand(spv);
      }
      System.out.println("CompileSQRProgramCommand");
      // The compile result is a ResultStatusAndStream; when its file is present, the file is
      // dumped the same way as in printRunOutput.
      ResultStatusAndStream cerr = (ResultStatusAndStream)m_jf.submit(cmd);
      System.out.println("\nStatus = " + cerr.getStatus() + '\n');
      java.io.File file = cerr.getFile();
      if (file != null)
      {
         FileInputStream fis = null;
         try
         {
            fis = new FileInputStream(file);
            int i;

            while ((i = fis.read()) >= 0)
               System.out.print((char) i);
         }
         catch (FileNotFoundException ex)
         {
            System.out.println("File not found: " + file.toString());
         }
         catch (IOException ex)
         {
            System.out.println(ex.getMessage());
         }
         finally
         {
            try
            {
               if (fis != null) fis.close();
            }
            catch (IOException ignore) {}
         }
      }
   }

   void doRunSQRSPFCommandMenu() throws TransformerException
   {
      RunSQRSPFCommand cmd = getRunSQRSPFCommand(m_io,m_rs);
      System.out.println("RunSQRSPFCommand");
      MiniSPFFileOutputCollection oc = (MiniSPFFileOutputCollection)m_jf.submit(cmd);
      oc.print();
   }

   /**
    * Asks for the constructor, loads the SPF collection version, optionally edits its output
    * options, then builds the command for the chosen constructor.
    */
   static RunSQRSPFCommand getRunSQRSPFCommand(InputOutput io, RepositoryAgentConnection rsConn) throws TransformerException
   {
      RunSQRSPFCommand cmd = null;
      // The constructor choice is read before the collection is fetched but only applied after the
      // options are edited.
      int c = io.getMenuChoice("Choose constructor to use",m_spf);
      SPFFetch sf = new SPFFetch(rsConn,io);
      SPFFileCollectionVersion pcv = (SPFFileCollectionVersion)sf.getContainerVersion();

      boolean setSPFOutputOptions = io.getBoolean("Specify SPFOutputOptions?",false);
      if (setSPFOutputOptions)
      {
         SPFOutputOptions options = pcv.getSPFOutputOptions();
         setSPFOutputOptions(io,options);
      }

      // A choice other than 0 or 1 matches neither branch, and cmd is returned as null.
      if (c == 0)
      {
         cmd = new RunSQRSPFCommand(pcv);
      }
      else
         if (c == 1)
         {
            Identifier outputFolder = null;
            FolderFetch ff = new FolderFetch(rsConn,io);
            Folder f = (Folder)ff.getFolderObject();
            if (f != null) outputFolder = f.getIdentifier();
            cmd = new RunSQRSPFCommand(pcv,outputFolder);
         }
      return cmd;
   }

   void doGetSQRDynamicParametersCommand() throws TransformerException
   {
      Param p;
      SQRProgram sqrp = null;
      SQRProgramVersion spv = null;
      ParamVector pv = null;
      GetSQRDynamicParametersCommand cmd = null;
      ResultVector output = null;

      sqrp = getSQRProgram(m_io,m_rs);
      spv = (SQRProgramVersion)sqrp.getContainerVersion(getVersion(sqrp,m_io));
      // true asks for all dynamic parameters; false walks the ASK and then the IDL parameters and
      // collects only the dynamic ones the user confirms.
      boolean getAllDynamicParameters = m_io.getBoolean("Get all of the dynamic parameters: ",true);
      if (getAllDynamicParameters == false)
      {
         pv = new ParamVector();

         // ASK
         InterfaceDefinition ask = spv.getAskInterfaceDefinition();
         for (int k=0; k<ask.size(); k++)
         {
            p = null;
            p = ask.elementAt(k);
            int option = p.getParameterType();
            // parameter type 2 marks a dynamic parameter
            if (option == 2)
            {
               System.out.println("ASK: " + p.getName() + "----" + p.getValue() + "----Dynamic Parameter");
               boolean get_this_dynamic_parameter = m_io.getBoolean("Get this dynamic parameter: ",true);
               if (get_this_dynamic_parameter)
               {
                  pv.addElement(p);
               }
            }
         }

         // IDL
         InterfaceDefinition input = spv.getIDL();
         for (int i=0; i<input.size(); i++)
         {
            p = null;
            p = input.elementAt(i);
            int option = p.getParameterType();
            if (option == 2)
            {
               System.out.println("Input: " + p.getName() + "----" + p.getValue() + "----Dynamic Parameter");
               boolean get_this_dynamic_parameter = m_io.getBoolean("Get this dynamic parameter: ",true);
               if (get_this_dynamic_parameter)
               {
                  pv.addElement(p);
               }
            }
         }

         // This handler does not prompt for credentials, so m_username holds whatever the last
         // setUsernamePW call left, or null if none ran.
         if (m_username == null)
         {
            cmd = new GetSQRDynamicParametersCommand(spv,pv);
         }
         else
         {
            cmd = new GetSQRDynamicParametersCommand(spv,pv,m_username,m_pw); // Database Authentication
         }
      }
      else
      {
         if (m_username == null)
         {
            cmd = new GetSQRDynamicParametersCommand(spv);
         }
         else
         {
            cmd = new GetSQRDynamicParametersCommand(spv,m_username,m_pw);  // Database Authentication
         }
      }
      System.out.println("GetSQRDynamicParametersCommand");
      output = (ResultVector)m_jf.submit(cmd);
      // Each element of the result is cast to DynamicParameter and printed.
      int size = output.size();
      for (int i=0; i<size; i++)
      {
         ((DynamicParameter)output.elementAt(i)).print();
      }
   }

   void doRunBrioQueryJob(boolean doBriQueryDocument) throws TransformerException
   {
      // doBQJob is always true here; doBriQueryDocument chooses between a document command and a
      // RunProgramCommand built from a BrioQueryJob.
      RunProgramCommand cmd = getRunProgramCommand(m_io,m_rs,true,doBriQueryDocument);
      if (doBriQueryDocument)
         System.out.println("RunBrioQueryDocumentCommand");
      else
         System.out.println("RunProgramCommand - BrioQueryJob");
      MiniOutputCollection oc = (MiniOutputCollection)m_jf.submit(cmd);
      // A null result is reported in text instead of being dereferenced.
      if (oc == null)
         System.out.println("OutputCollection is null.");
      else
         oc.print();
   }

   void doRunProgramCommandMenu() throws TransformerException
   {
      RunProgramCommand cmd = null;
      MiniOutputCollection oc = null;
      cmd = getRunProgramCommand(m_io, m_rs);
      System.out.println("RunProgramCommand");
      oc = (MiniOutputCollection)m_jf.submit(cmd);
      if (oc == null)
         System.out.println("OutputCollection is null.");
      else
         oc.print();
   }

   /**
    * Delegates with both BrioQuery flags false, so the constructor menu is shown and the version
    * comes from VersionedProgramCollectionFetch.
    */
   static RunProgramCommand getRunProgramCommand(InputOutput io, RepositoryAgentConnection rsConn) throws TransformerException
   {
      return getRunProgramCommand(io,rsConn,false,false);
   }

   static RunProgramCommand getRunProgramCommand(InputOutput io, RepositoryAgentConnection rsConn, boolean doBQJob, boolean doBriQueryDocument) throws TransformerException
   {
      ProgramCollectionVersion pcv = null;
      RunProgramCommand cmd = null;
      VersionedProgramCollectionFetch fetch;
      int c = 0; // constructor choice
      // For a BrioQueryDocument the constructor menu is skipped and c stays 0, so that command is
      // always built without an output folder.
      if (!doBriQueryDocument) c = io.getMenuChoice("Choose constructor to use",m_v1);
      // The fetcher decides what kind of version is loaded: BrioQueryJobFetch for the BrioQuery
      // paths, VersionedProgramCollectionFetch otherwise.
      if (doBQJob)
      {
         BrioQueryJobFetch bqFetch = new BrioQueryJobFetch(rsConn,io,doBriQueryDocument);
         pcv = (ProgramCollectionVersion)bqFetch.getContainerVersion();
      }
      else
      {
         fetch = new VersionedProgramCollectionFetch(rsConn,io);
         pcv = (ProgramCollectionVersion)fetch.getContainerVersion();
      }
      if (c == 0)
      {
         if (doBriQueryDocument)
            cmd = new RunBrioQueryDocumentCommand((BrioQueryDocumentVersion)pcv);
         else
            cmd = new RunProgramCommand(pcv);
      }
      else
         if (c == 1)
         {
            Identifier outputFolder = null;
            FolderFetch ff = new FolderFetch(rsConn,io);
            Folder f = (Folder)ff.getFolderObject();
            if (f != null) outputFolder = f.getIdentifier();
            cmd = new RunProgramCommand(pcv,outputFolder);
         }
      return cmd;
   }

   void doJobFactoryAsyncMenu() throws TransformerException
   {
      JobFactoryAsyncMenu asyncMenu = new JobFactoryAsyncMenu(m_io);
      asyncMenu.control();
   }

   /**
    * A null user name means no database authentication; once a name is given, the password prompt
    * repeats until the answer is non-null.
    */
   void setUsernamePW()
   {
      // Reset first so a password from an earlier call is never paired with a newly entered name.
      m_pw = null;
      m_username = m_io.getString("Enter database user name to connect to database:");
      if (m_username != null)
      {
         while (m_pw == null)
         {
            m_pw = m_io.getString("Enter database password to connect to database:");
         }
      }
   }

   /**
    * The UUID comes either from a list pick or from typed text; an empty list pick or a null typed
    * answer both end in the TransformerException.
    */
   static SQRProgram getSQRProgram(InputOutput io, RepositoryAgentConnection rsConn) throws TransformerException
   {
      String uuid = null;
      MiniContainer mc = null;
      boolean getMiniObject = io.getBoolean("Select SQR program from list?",true);
      if (getMiniObject)
      {
         ContainerFetch fetch = new ContainerFetch(rsConn,io,false);
         mc = (MiniContainer)fetch.getMiniObject();
         if (mc != null)
         {
            uuid = mc.getIdentifier().toString();
         }
      }
      else
      {
         uuid = io.getString("Enter SQR program's UUID: ");
      }
      if (uuid == null)
      {
         throw new TransformerException("UUID is null");
      }
      // The container loaded by UUID is cast to SQRProgram, so the UUID must name an SQR program.
      return (SQRProgram)rsConn.submit(new GetContainerCommand(uuid));
   }

   /**
    * Works like getSQRProgram except for the prompt text and the cast of the loaded container to
    * SQRProgramLink.
    */
   static SQRProgramLink getSQRProgramLink(InputOutput io, RepositoryAgentConnection rsConn) throws TransformerException
   {
      String uuid = null;
      MiniContainer mc = null;
      boolean getMiniObject = io.getBoolean("Select SQR program from list?",true);
      if (getMiniObject)
      {
         ContainerFetch fetch = new ContainerFetch(rsConn,io,false);
         mc = (MiniContainer)fetch.getMiniObject();
         if (mc != null)
         {
            uuid = mc.getIdentifier().toString();
         }
      }
      else
      {
         uuid = io.getString("Enter SQR program Link's UUID: ");
      }
      if (uuid == null)
      {
         throw new TransformerException("UUID is null");
      }
      return (SQRProgramLink)rsConn.submit(new GetContainerCommand(uuid));
   }

   /**
    * Turns the menu choice into a version number: choice 0 gives -1, meaning the last element of
    * getVersions; choice 1 takes a typed number; choice 2 asks pickVersionNumberFromList.
    */
   static Version getVersion(Versionable v, InputOutput io)
   {
      int choice = 0;
      int versNum = 0;
      String heading = "Version Number Menu";
      Vector menu = new Vector();
      menu.addElement("Get latest version");
      menu.addElement("Manually enter a version number");
      menu.addElement("Pick version number from list");
      choice = io.getMenuChoice(heading,menu);
      switch (choice)
      {
         case 0: versNum = -1; break;
         case 1: versNum = io.getInt("Enter version number: "); break;
         case 2: versNum = pickVersionNumberFromList(v,io); break;
      }
      Version[] versions = v.getVersions();
      if (versNum == -1)
      {
         return versions[versions.length-1];
      }
      else
      {
         // The number is used as a 1-based position, so version number 3 reads versions[2].
         return versions[versNum-1];
      }

   }

   /**
    * Lists every version's name and ID and returns the ID of the chosen entry, which getVersion
    * then treats as a 1-based position.
    */
   static int pickVersionNumberFromList(Versionable v, InputOutput io)
   {
      int c = 0;
      String heading = "Version List";
      Vector vv = new Vector();
      // The Versionable must be an SQRProgram, or this cast throws ClassCastException.
      Version[] versions = ((SQRProgram)v).getVersions();
      for (int i=0; i<versions.length; i++)
      {
         vv.addElement("Version name: " + versions[i].getName() + " - number = " + versions[i].getID());
      }
      c = io.getMenuChoice(heading,vv);
      return versions[c].getID();
   }

   void doPrimaryFileOutputFormatMatch()
   {
      boolean done = false;
      PrimaryFileOutputFormat matcher = null;
      String str = null;
      String s = m_io.getString("Enter Primary File Output Format:");
      // The matcher is built once from the entered pattern and reused for every test string in the
      // loop.
      matcher = new PrimaryFileOutputFormat(s);
      while (!done)
      {
         str = m_io.getString("Enter string to check:");
         if (matcher.match(str))
         {
            System.out.println(s + " matches " + str);
         }
         else
         {
            System.out.println(s + " does not match " + str);
         }
         // Only an answer of n, in either case, ends the loop; a null or any other answer asks for
         // another string.
         String answer =  m_io.getString("Try another match? (y/n def=y)");
         if (answer != null)
         {
            answer = answer.toLowerCase();
            if (answer.equals("n"))
            {
               done = true;
            }
         }
      }

   }

   void doINIFileEditor()
   {
      System.out.println("Not implemented.");
   }

   private void doGetBrioQueryFileInfoCommand()
   {
   }

   private void doGetBrioQueryDynamicParameterValuesCommand()
   {
   }

   /**
    * Turns the selected container into a program identifier. A document or program gives its own
    * identifier. A BrioQueryJob is loaded, and the Program behind the program version of its first
    * version is used. An empty selection returns null, and any other type throws.
    */
   private Identifier getBQYId() throws TransformerException
   {
      System.out.println("Select BQY (BrioQueryDocument, Program, or BrioQueryJob):");
      MiniContainer mc;
      {
         ContainerFetch fetch = new ContainerFetch(m_rs,m_io,false);
         mc = (MiniContainer)fetch.getMiniObject();
         if (mc == null)
            return null;
         if (mc instanceof MiniBrioQueryDocument || mc instanceof MiniProgram)
            return mc.getIdentifier();
         else if (mc instanceof MiniBrioQueryJob)
         {
            BrioQueryJob job = (BrioQueryJob)m_rs.submit(new GetContainerCommand(mc.getIdentifier()));
            BrioQueryJobVersion jobVer = (BrioQueryJobVersion)job.getContainerVersion(job.getVersions()[0]);
            return ((Program)jobVer.getProgramVersion().getVersionable()).getIdentifier();
         }
         else
            throw new TransformerException("Invalid container type. Must be BrioQueryDocument, Program, or BrioQueryJob");
      }
   }

   /**
    * Lets the user pick a BrioQueryJob and one of its versions by name, then loads the job by
    * identifier and the chosen version's ID.
    */
   private BrioQueryJobVersion getBQYJobVersion() throws TransformerException
   {
      System.out.println("Select BrioQueryJob:");
      MiniContainer mc;
      {
         ContainerFetch fetch = new ContainerFetch(m_rs,m_io,false);
         mc = (MiniContainer)fetch.getMiniObject();
         if (mc == null)
            return null;
         else if (!(mc instanceof MiniBrioQueryJob))
            throw new TransformerException("Invalid container type. Must be BrioQueryJob.");
      }
      Vector verlist = new Vector();
      Version[] versions = ((Versionable)mc).getVersions();
      int i;
      for (i=0; i<versions.length; i++)
         verlist.addElement(versions[i].getName());
      // The menu index picks the matching entry of versions, and that entry's ID is the one sent
      // with GetContainerCommand.
      i = m_io.getMenuChoice("Choose version to operate on",verlist);
      BrioQueryJob job = (BrioQueryJob)m_rs.submit(new GetContainerCommand(mc.getIdentifier().toString(),versions[i].getID()));
      return (BrioQueryJobVersion)job.getContainerVersion(job.getVersions()[0]);
   }
}
