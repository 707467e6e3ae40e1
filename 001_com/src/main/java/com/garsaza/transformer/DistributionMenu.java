/*
 * Console menu that drives distribution commands over the multi-type server connection. The
 * constructor takes that connection from NewConnectionMenu and keeps the InputOutput. control()
 * then loops: it reads a choice from m_menu and dispatches it to a private do-method until Exit
 * (0) is picked. Each do-method prompts through m_io, builds a command object, submits it on m_di
 * and prints any result to standard output. Exceptions from a choice are printed and the loop
 * keeps running, so one failed command does not end the session.
 */
package com.garsaza.transformer;

import com.garsaza.transformer.distribution.AsyncJobLogEntry;
import com.garsaza.transformer.distribution.ChangeInterestLogEntryPropertiesCommand;
import com.garsaza.transformer.distribution.DistributionDestination;
import com.garsaza.transformer.distribution.DistributionHeader;
import com.garsaza.transformer.distribution.DistributionMessage;
import com.garsaza.transformer.distribution.DistributionType;
import com.garsaza.transformer.distribution.InterestLogEntry;
import com.garsaza.transformer.distribution.InterestLogEntryVector;
import com.garsaza.transformer.distribution.InterestLogQuery;
import com.garsaza.transformer.distribution.ListDistributionTypesCommand;
import com.garsaza.transformer.distribution.QueryInterestLogCommand;
import com.garsaza.transformer.distribution.SchedulerLogEntry;
import com.garsaza.transformer.distribution.SendDistributionMessageCommand;
import com.garsaza.transformer.distribution.SendEmailCommand;
import com.garsaza.transformer.distribution.SendTestMailCommand;
import com.garsaza.transformer.distribution.SuperInterestLogQuery;
import com.garsaza.transformer.distribution.SuperQueryInterestLogCommand;

import java.io.File;
import java.util.Enumeration;
import java.util.Vector;

class DistributionMenu extends Menu implements NoShip
{
   private InputOutput m_io;
   /**
    * Connection that every command in this menu is submitted on; only the constructor sets it.
    */
   private DistributorConnection m_di;
   /**
    * Labels shown by control(); a label's index is the case number that handles it, so adding or
    * reordering entries means changing the switch as well.
    */
   private static Vector m_menu;
   private static String m_menu_heading = "Auth Server Commands Menu";
   /**
    * Labels for the two SendDistributionMessageCommand constructors;
    * doSendDistributionMessageCommand treats index 0 as message only and any other index as
    * message plus file.
    */
   private static Vector m_d1;

   static
   {
      m_menu = new Vector();
      m_menu.addElement("Exit");
      m_menu.addElement("QueryInterestLogCommand");
      m_menu.addElement("SuperQueryInterestLogCommand");
      m_menu.addElement("ChangeInterestLogEntryPropertiesCommand");
      m_menu.addElement("ChangeMultipleInterestLogEntryPropertiesCommand");
      m_menu.addElement("GetInterestLogEntryCommand");
      m_menu.addElement("GetMultipleInterestLogEntriesCommand");
      m_menu.addElement("ListDistributionTypesCommand");
      m_menu.addElement("GetDistributionTypeCommand");
      m_menu.addElement("SendDistributionMessageCommand");
      m_menu.addElement("SendEmailCommand");
      m_menu.addElement("SendTestEmailCommand");

      m_d1 = new Vector( 2 );
      m_d1.addElement("SendDistributionMessageCommand(DistributionMessage)");
      m_d1.addElement("SendDistributionMessageCommand(DistributionMessage, ResultInputStream, String filename)");
   }


   DistributionMenu( InputOutput io ) throws TransformerException
   {
      // When no multi-type server connection exists this throws TransformerException, and m_io is
      // assigned only on success, so no instance is ever built without a connection.
      m_di = (DistributorConnection)
                NewConnectionMenu.getMultiTypeServerConnection();

      if(m_di == null)
        throw new TransformerException("ErrorMessages", ErrorMessages.m_MULTITYPE_SERVER_MISSING);
      else
        m_io =io;
   }

   public void control()
   {

      // Starting at -100, which is anything but 0, makes the while loop run at least once.
      int choice = -100;

      while ( choice != 0)
      {
         try
         {
            // If getMenuChoice throws, choice keeps its previous value, which cannot be 0 inside
            // the loop, so the user is prompted again.
            choice = m_io.getMenuChoice( m_menu_heading, m_menu );
            switch ( choice )
            {
               // The break leaves only the switch; the while test then sees 0 and ends the loop.
               case 0: 
                  break;

              	case 1: 
                  doQueryInterestLogCommand(); 
                  break;

                case 2:
                  doSuperQueryInterestLogCommand();
                  break;

              	case 3: 
                  doChangeInterestLogEntryPropertiesCommand(); 
                  break;

              	// Choices 4, 5, 6 and 8 have no handler and only print a notice.
              	case 4: 
                  System.out.println("Not Yet Implemented");  
                  break;

              	case 5: 
                  System.out.println("Not Yet Implemented");  
                  break;

              	case 6: 
                  System.out.println("Not Yet Implemented");  
                  break;

              	case 7: 
                  doListDistributionTypesCommand(); 
                  break;

              	case 8: 
                  System.out.println("Not Yet Implemented");  
                  break;

              	case 9: 
                  doSendDistributionMessageCommand();   
                  break;

              	case 10: 
                  doSendEmailCommand();
                  break;

              	case 11: 
                  doSendTestEmailCommand();
                  break;
            }
         }
         catch ( Exception e )
         {
            // Catching Exception keeps the menu alive after any failure in a do-method, runtime
            // errors included.
            e.printStackTrace();
         }
      }
   }

   /**
    * Builds a SuperInterestLogQuery from user ids typed at the console and prints each returned
    * log entry by its subtype.
    */
   private void doSuperQueryInterestLogCommand() throws TransformerException
   {
        int userMax = m_io.getInt("Enter number of users to query for. Enter 0 for all");
        MiniUserVector q2 = null;
        // For a count of 0 or less, q2 stays null and the loop below never runs, so the query
        // carries no user list. For a count of 2, two MiniUser objects are added.
        if (userMax > 0)
            q2 = new MiniUserVector();

        for (int i =0; i < userMax; i++)
        {
            String a = m_io.getString("Enter userid  : ");
            MiniUser m = new MiniUser(a);
            q2.addElement(m);
        }

        SuperInterestLogQuery q = new SuperInterestLogQuery(7, null, null, q2);
        SuperQueryInterestLogCommand iq = new SuperQueryInterestLogCommand(q);

        InterestLogEntryVector iev = (InterestLogEntryVector)m_di.submit( iq );

        // Now print the resultant InterestLogEntryVector
        int count = 0;
        // A null result is treated like an empty one and falls through to the nothing-matched
        // branch.
        if (iev != null)
            count = iev.size();

        if (count > 0)
        {
            System.out.println(iev.size() + " rows where returned");
            
            AsyncJobLogEntry alog1 = null;
            SchedulerLogEntry slog1 = null;
            InterestLogEntry ilog1 = null;

            Enumeration entries = iev.elements();
            while (entries.hasMoreElements())
            {
                ilog1 = (InterestLogEntry)entries.nextElement();
                // Only AsyncJobLogEntry and SchedulerLogEntry are printed; any other subtype gets
                // a notice instead.
                if (ilog1 instanceof AsyncJobLogEntry)
                {
                    System.out.println(" AsyncJobLogEntry");
                    alog1 = (AsyncJobLogEntry) ilog1;
                    alog1.print(0);
                }
                else if (ilog1 instanceof SchedulerLogEntry)
                {
                    System.out.println(" ScheduleLogEntry");
                    slog1 =  (SchedulerLogEntry) ilog1;
                     slog1.print(0);
                }
                else
                {
                    System.out.print("result was not an InterestLogEntry");
                }
            }
        }
        else
        {
            System.out.print("nothing matched query ");
        }
    }




   /**
    * Lets the user pick an entry through InterestLogFetch and sets its read and delete flags from
    * yes/no prompts whose default argument is false. It then submits the change and prints the
    * entry the server returns.
    */
   private void doChangeInterestLogEntryPropertiesCommand() throws TransformerException
   {

      //get an InterestLogEntry
      InterestLogFetch fetch = new InterestLogFetch( m_di, m_io );
      InterestLogEntry entry = (InterestLogEntry)fetch.getObject();

      //Now set some properties
      boolean state = m_io.getBoolean( "set value of the read flag",false );
      entry.setRead( state );

      state = m_io.getBoolean( "set value of  delete flag",false );
      entry.setDelete( state );

      //now create the command
      ChangeInterestLogEntryPropertiesCommand comm = new ChangeInterestLogEntryPropertiesCommand( entry );

      // submit the command
      InterestLogEntry ret_entry = (InterestLogEntry)m_di.submit( comm );
      // The printed entry is the one returned by submit, not the local object edited above.
      ret_entry.print(0);

   }

   /**
    * Runs a fixed InterestLogQuery with no user input and prints the results as
    * doSuperQueryInterestLogCommand does, but without the subtype label lines.
    */
   private void doQueryInterestLogCommand() throws TransformerException
   {
      InterestLogQuery q = new InterestLogQuery(7, null, null, 10);
      QueryInterestLogCommand iq = new QueryInterestLogCommand(q);

      InterestLogEntryVector iev = (InterestLogEntryVector)m_di.submit( iq );

      // Now print the resultant InterestLogEntryVector
      int count = 0;
      if (iev != null)
         count = iev.size();

      if (count != 0)
      {
         System.out.println(iev.size() + " rows where returned");

         AsyncJobLogEntry alog1 = null;
         SchedulerLogEntry slog1 = null;
         InterestLogEntry ilog1 = null;

         Enumeration entries = iev.elements();
         while (entries.hasMoreElements())
         {
            ilog1 = (InterestLogEntry)entries.nextElement();
            if (ilog1 instanceof AsyncJobLogEntry)
            {
               alog1 = (AsyncJobLogEntry) ilog1;
               alog1.print(0);
            }
            else if (ilog1 instanceof SchedulerLogEntry)
            {
               slog1 =  (SchedulerLogEntry) ilog1;
               slog1.print(0);
            }
            else
            {
               System.out.print("result was not an InterestLogEntry");
            }
         }
      }
      else
      {
         System.out.print("nothing matched query ");
      }
   }

   private void doListDistributionTypesCommand() throws TransformerException
   {
       ListDistributionTypesCommand dtlistc = new ListDistributionTypesCommand();

       ResultVector dtypev = (ResultVector)m_di.submit(dtlistc );

       // Print each of the returned distribution types

       DistributionType dt = null;
         
       // An empty ResultVector prints nothing.
       for(int i=0;i<dtypev.size();i++)
       {
           dt = (DistributionType)dtypev.elementAt(i);

           dt.print();
       }
   }

   /**
    * Assembles a DistributionMessage with one destination from console input and submits it, with
    * or without an attached file.
    */
   private void doSendDistributionMessageCommand() throws TransformerException
   {
      // The constructor is chosen first, but its index is checked only after the message has been
      // built.
      int    q_dc = m_io.getMenuChoice( "Choose constructor to use", m_d1 );

      DistributionType dt = null;
      DistributionDestination dda[] = new DistributionDestination[1];
      DistributionTypeFetch dc = new DistributionTypeFetch( m_di, m_io );

       // DistributionTypeFetch lists the server's types behind a leading None entry; picking None
       // gives a null type, and that null is still passed to DistributionDestination.
       dt = (DistributionType)dc.getObject();
       String addr = m_io.getString("Distribution Message address ");
       dda[0] = new DistributionDestination(dt, addr);

      String sub = m_io.getString("Distribution Message subject ");
      // The header holds exactly one destination: the type and address just read.
      DistributionHeader dh = new DistributionHeader(sub, dda);

      DistributionMessage dist_mess = new DistributionMessage(dh);
      String bod = m_io.getString("Distribution Message Body " );
      dist_mess.setUserDefinedData(bod);
      SendDistributionMessageCommand dmc = null;
      if ( q_dc == 0 )
      {
         dmc = new SendDistributionMessageCommand( dist_mess );
      }
      else
      {
         String path = m_io.getString("Complete file path " );
         String filename = m_io.getString("file name " );
         File   q_file = new File( path );
         // The File built from path is wrapped in a ResultInputStream, and filename is passed
         // separately, so the name sent need not match the file on disk.
         ResultInputStream ris = new ResultInputStream( q_file );
         dmc = new SendDistributionMessageCommand( dist_mess, ris, filename  );
      }
      // The value returned by submit is discarded.
      m_di.submit( dmc );
   }
   /**
    * Sends a test mail. The ASMTP username and password are requested only when ASMTP is enabled,
    * and the same flag picks the five- or three-argument SendTestMailCommand constructor.
    */
   private void doSendTestEmailCommand() throws TransformerException
   {
      boolean q_use_asmtp = m_io.getBoolean( "Enable/Disable ASMTP",false );
      String q_asmtp_user = null;
      String q_asmtp_pass = null;
      if ( q_use_asmtp )
      {
          q_asmtp_user = m_io.getString( "Enter username for ASMTP server");
          q_asmtp_pass = m_io.getString( "Enter password for ASMTP server");
         
      }
      String q_from = m_io.getString( "Enter valid from address");
      String q_to = m_io.getString( "Enter valid to address");
      String q_mail_host = m_io.getString( "Enter Mail server host");
      SendTestMailCommand dmc = null;
      if (q_use_asmtp) {
          dmc = new SendTestMailCommand(q_asmtp_user, q_asmtp_pass, 
              q_from, q_to, q_mail_host);
         }
      else {
          dmc = new SendTestMailCommand( q_from, q_to, q_mail_host );
         }
      
      m_di.submit( dmc );
   }

   /**
    * Builds a SendEmailCommand from console input: subject, body, a recipient list, a priority,
    * one object identifier and whether to attach.
    */
   private void doSendEmailCommand() throws TransformerException
   {
    String subject = m_io.getString( "Subject" );
    String body = m_io.getString( "Body" );
    int i_recips = m_io.getInt("How many recipients?", 1);
    // The array length comes straight from input. A count of 3 prompts for recipients 0, 1 and 2,
    // and 0 gives an empty array with no prompts. A negative count throws
    // NegativeArraySizeException, which control() catches.
    String[] a_recips = new String[i_recips];
    for (int i = 0; i < i_recips; i++) {
        a_recips[i] = m_io.getString("Enter recipient " + i);
    }
    // The prompt names 1 as Normal and 2 as High; the integer read is passed on without a range
    // check.
    int i_priority = m_io.getInt("Priority from PublisherRating.java: 1=Normal: 2=High", 1); 
    // Exactly one object identifier is sent, built from the UUID string typed in.
    Identifier[] a_oid = new Identifier[1];
    a_oid[0]= 
	new com.garsaza.transformer.Identifier(m_io.getString("UUID of object to send in email"));
    boolean q_include_zip = m_io.getBoolean("Send attachment?", true);

    SendEmailCommand dmc = new SendEmailCommand( subject, body, a_recips, 
                                    i_priority, a_oid, q_include_zip);
      m_di.submit( dmc );
   }
}
