package com.garsaza.transformer;

import java.text.DateFormat;
import java.text.ParseException;
import java.util.Date;
import java.util.Vector;

/**
 * The Version Properties Menu
 *
 **/

  class VersionPropertyMenu extends Menu {

   protected RepositoryAgentConnection m_rs;
   protected InputOutput m_io;
   protected ContainerVersion m_cv;
   private int m_op;

   /**
    * Choices are dispatched by comparing these labels, not by index, so each label must be unique;
    * their order only affects display.
    */
   private static String EXIT                 = "Exit";
   private static String DONE                 = "Done - execute command";
   private static String MOD_PUB_RATING       = "Modify publisher rating";
   private static String MOD_EXP_DATE         = "Modify expiration date";
   private static String MOD_VERSION_NAME     = "Modify version name";
   private static String MOD_EXCEPTION        = "Modify exception information";

   protected Vector m_menu;
   /**
    * These values equal the Create and Modify positions in VersionOpMenu's list, which passes its
    * menu index straight in as op.
    */
   protected static final int CREATE_OP = 2, MODIFY_OP = 3;

  /**
   * ContainerVersion Property Menu constructor
   *
   * @param rs  The RA connection
   * @param io  Used to prompt for input from the user
   * @param cv  ContainerVersion
   * @param op  The op may be CREATE_OP or MODIFY_OP to indicate whether the menu was
   *            invoked for the Create Version or the Modify Version choice. This
   *            information is used to determine whether a CreateVersionCommand or a
   *            ModifyVersionCommand should be invoked.
   */

   VersionPropertyMenu (RepositoryAgentConnection rs, InputOutput io,ContainerVersion cv,  int op) {

      m_rs = rs;
      m_io = io;
      m_cv = cv;
      m_op = op;

      m_menu = new Vector();
      m_menu.addElement(EXIT);
      m_menu.addElement(DONE);
      m_menu.addElement(MOD_PUB_RATING);
      m_menu.addElement(MOD_EXP_DATE);
      m_menu.addElement(MOD_VERSION_NAME);
      m_menu.addElement(MOD_EXCEPTION);
   }

   /**
    * Loops until Exit or Done. Exit submits nothing, but edits already made to m_cv in memory stay
    * on the object.
    */
   public void control() {
	try {
      	String   choice;
      	do {
         	int menu_choice = m_io.getMenuChoice("Version Property Menu", m_menu);
         	choice = (String)m_menu.elementAt(menu_choice);
         	if (choice.equals(EXIT)) {
            		break;
         	}
         	processChoice(choice);
      	}while (!choice.equals(DONE));
	} catch (Exception e) { e.printStackTrace(); }
   }

   protected void processChoice(String choice) throws TransformerException {

      if (choice.equals(DONE)) {
         // If op is neither value, Done sends no command, yet control() still ends its loop.
         if (m_op == CREATE_OP) {
            // The version name for a create is asked for only at this point, separately from the
            // Modify version name choice.
            ContainerVersion new_cv = (ContainerVersion)m_rs.submit(new CreateVersionCommand(m_cv, m_io.getString("Specify version name")));
            new_cv.print();
         }
         else if (m_op == MODIFY_OP) {
            ContainerVersion new_cv = (ContainerVersion)m_rs.submit(new ModifyVersionCommand(m_cv));
            new_cv.print();
         }
      }
      else if (choice.equals(MOD_PUB_RATING)) {
         m_cv.setPublisherRating(m_io.getInt("Specify publisher rating"));
      }
      else if (choice.equals(MOD_EXP_DATE)) {
         Date date = null;
	 // code to keep on trying until user enters a date in the correct format.
	 // or is OK with a null date
	 boolean done = false;
	 while (!done) {
         	String exp_date = null;
      		try {	
         		// A null answer leaves date null, which clears the expiration below. Parsing uses
         		// the default locale's default date style.
         		exp_date = m_io.getString("Specify expiration date in the format MMM DD, YYY or null: ");
         		if (exp_date != null) {
            			date =  (DateFormat.getDateInstance()).parse(exp_date);
         		}
			// Only a ParseException repeats the prompt; any other exception leaves this method and
			// is printed by control().
			done = true;
			} catch (ParseException e){ System.out.println (" invalid date format " + e); }
		}
        m_cv.setExpiration(date);
      }
      else if (choice.equals(MOD_VERSION_NAME)) {
        m_cv.getVersion().setName(m_io.getString("Specify version name"));
      }
      else if (choice.equals(MOD_EXCEPTION)) {
         boolean has_exceptions = m_io.getBoolean("Specify exception information?", false);
         m_cv.setHasException(has_exceptions);
         if (has_exceptions) {
            String exception_text = m_io.getString("Specify exception text");
            ExceptionInfoVector ex_vector =  new ExceptionInfoVector();
            ExceptionInfo ex = new ExceptionInfo(m_cv.getCVersion(), exception_text);
            // Each call builds a new one-entry list with sequence number 1, replacing any
            // exceptions set before.
            ex.setSeqNo(1);
            ex_vector.addElement(ex);
            m_cv.setExceptions(ex_vector);
         }
         else {
            m_cv.setExceptions(null);
         }
      }
   }
}
