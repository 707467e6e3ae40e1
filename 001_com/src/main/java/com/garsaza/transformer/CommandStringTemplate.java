/*
 * Expands a command template into the command line used to launch a program. buildCommandString
 * copies the template and calls getToken again and again to find the next $NAME or ${NAME} token,
 * using a cursor kept in m_istart and m_iend. It then splices in the value for each token found in
 * the shared static token list. Values come from the Executable, the ProgramVersion, its interface
 * definition parameters (quoted by quoteArgument) and either single sign-on or stored database
 * credentials. When debugging or filtering is on, the position of each inserted password is
 * recorded so an obscured copy can be logged or returned.
 */
package com.garsaza.transformer;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.sessionmanager.info.SSOInfo;
import com.prilenor.one.services.sessionmanager.utils.SessionManagerHelper;
import com.prilenor.one.utils.FilterSubstring;

import java.io.File;
import java.util.ArrayList;

public class CommandStringTemplate extends Transferable
{

    static private Log log = Log.getLog(CommandStringTemplate.class);
   /**
    * Read once when the instance is created, so a later change of log level does not alter what
    * this instance logs or whether it collects password filters.
    */
   private boolean isDebugEnabled = log.isDebugEnabled();
   
   
    private String m_template;
    /**
     * Shared by all instances and filled by the static block at the end of the class;
     * buildCommandString matches tokens against it ignoring case.
     */
    private static TokenList m_token_list = null;
    /**
     * Index where the current token starts, or after a replacement the index where the rest of the
     * template begins; getToken searches for the next '$' from here.
     */
    private int m_istart = 0;
    /** 
     * Index of the final character in the most recent token that was processed
     */
    private int m_iend = 0;

    private CommonServices m_cs;

    /**
     * Parameter value that replaceSpecialTags swaps for the user name; the match is on the whole
     * value and is case-sensitive.
     */
    private static final String m_fixed_username = "$FIXED_USERNAME";

    /**
     * Slots of the two-element array returned by buildCommandString: the real command line and the
     * obscured copy.
     */
    public static final int NORMAL_INDEX=0;
    public static final int DEBUG_INDEX=1;

    /**
     * Constructor
     */
    public CommandStringTemplate()
    {
    }

    /**
     * Constructor
     */
    public CommandStringTemplate(String l)
    {
        m_template = l;
        m_istart = 0;
        m_iend = 0;
    }

    /**
     * Return the command string template 
     *
     */
    public String getTemplate()
    {
        return m_template;
    }

    /**
     * Set the command string template
     *
     */
    public void setTemplate(String l)
    {
        m_template = l;
    }

    /**
     * Return the list of template tokens
     */
    public static TokenList getTokens()
    {
        return m_token_list;
    }

    /**
     * Marshal the data associated with the class.
     *
     * @param trcp
     * @exception Exception
     */
    public void marshal(TRCP trcp) throws Exception
    {
        // Only the template is sent; unmarshal reads it back with receiveString, so the two must
        // stay in step.
        trcp.sendString(m_template);
    }

    /**
     * Unmarshal the data associated with the class.
     *
     * @param trcp
     * @param directory
     * @exception Exception
     */
    public void unmarshal(TRCP trcp, File directory) throws Exception
    {
        m_template = trcp.receiveString();
    }

    /**
     * Print the class to the log.
     *
     * @param indent        the location into which the line is indented
     */
    public void print(int indent)
    {
        Transferable.printLine(indent, "Command template:", m_template);
    }

    /**
     *  replace any special macros in the IDL.
     *  
     */
    public static void replaceSpecialTags(InterfaceDefinition idl, String userName)
    {
        Param p = null;

        for (int i = 0, s = idl.size(); i < s; i++)
        {
            p = idl.elementAt(i);
            String value = p.getValue();
            // The Param is changed in place, so once this has run on a definition the placeholder
            // is gone from it.
            if (value != null && value.equals(m_fixed_username))
                p.setValue(userName);
        }
    }

    /**
     * Builds the command string that the Brio Transformer will use to launch a
     * program.
     * 
     * @param cs
     *            CommonServices object
     * @param executable
     *            Executable object
     * @param version
     *            version of the Program
     * @param filterOutput
     *            whether an obscured copy of the command string is returned
     * 
     * @return the command string that should be used to execute this program.
     */
    String[] buildCommandString(CommonServices cs, Executable executable,
            ProgramVersion version, boolean filterOutput) throws TransformerException
    {
        boolean finished = false;
        boolean substitutionDone = false;
        int substitutionIndex = -1;
        int substitutionLength = -1;
        Object filterData = null;
        Object reverseSubstitutionData = null;
        Object reverseSubstitutionLine = null;

        String templateReplacement = null;

        m_cs = cs;

        // A null template yields null rather than an array.
        if (m_template == null)
            return null;

        // The cursor fields outlive each call, so they must be reset before a new build starts.
        m_istart = 0;
        m_iend = 0;

        StringBuffer cmdline = new StringBuffer(m_template);

        // construct a list of filters to be used for obscuring passwords in
        // log files

        ArrayList arrayFilterSubstrings = null;

        // The filter list exists only when it can be used, and the $DBPASSWORD branch adds to it
        // only under the same condition, so it is never touched while null.
        if (isDebugEnabled || filterOutput)
        {
            arrayFilterSubstrings = new ArrayList();
        }

        // Counted once, since the shared list is only filled at class load.
        int numberOfIdentifiedTokens = m_token_list.size();

        if (isDebugEnabled)
        {

            log.debug("Command template:" + m_template);
            log.debug("Number of tokens:" + numberOfIdentifiedTokens);

            for (int i = 0; i < numberOfIdentifiedTokens; i++)
                log.debug("Command token:" + m_token_list.elementAt(i).getName()
                        + " : " + m_token_list.elementAt(i).getDescription());
        }

        // get the pieces to build a command string

        String CMD = executable.getExecutableCommand();
        String EFLAGS = executable.getFlags();
        String FLAGS = version.getFlags();
        String PROGRAM = version.getClientFilename();
        String BPROGRAM = null;
        // Get the base filename by locating the last "." and striping it and
        // the suffix off
        if (PROGRAM != null)
        {
            int fileseparator = -1;

            // Walks each '.' in turn; when none remain, prevseparator holds the last one. For
            // example "sales.v2.bqy" has dots at 5 and 8, giving "sales.v2". A name without dots,
            // or whose only dot is the first character, leaves BPROGRAM null.
            for (;;)
            {
                int find = fileseparator + 1;
                int prevseparator = fileseparator;
                fileseparator = PROGRAM.indexOf('.', find);

                if (fileseparator < 0)
                {
                    // was last item
                    if (prevseparator > 0)
                    {
                        // was at least 2 pieces in file name
                        BPROGRAM = PROGRAM.substring(0, prevseparator);
                    }
                    break;
                }
            }
        }

        boolean isSSOEnabled = false;
        String DBUSERNAME = null;
        String DBPASSWORD = null;

        // Credentials come from single sign-on only when the version asks for it and the returned
        // info reports it enabled. Element 0 of the pair is the user name and element 1 the
        // password, and a BaseException is rethrown as a TransformerException.
        if (version.isSSOEnabled())
        {
            try
            {
                SSOInfo ssoInfo = SessionManagerHelper.getSingleSignOnInformation(cs
                        .getUser().getClient(), CommonServices.getGSMContextID());
                if (SSOInfo.isSSOEnabledInAS(ssoInfo))
                {
                    isSSOEnabled = true;
                    String params[] = SSOInfo.getUsernamePassword(ssoInfo);
                    // the first param is Username and the second param is
                    // Password
                    DBUSERNAME = params[0];
                    DBPASSWORD = params[1];
                }
            } catch (BaseException be)
            {
                throw new TransformerException("ErrorMessages",
                        ErrorMessages.m_ERROR_GETTING_SSOINFO, new String[] {
                                "Generic ", be.getMessage() });
            }
        }

        // Falls back to the stored database credentials whenever single sign-on did not supply
        // them.
        if (isSSOEnabled == false)
        {
            DBUSERNAME = version.getDBUserName();
            DBPASSWORD = version.getDBPassword();
        }

        String DBCONNECT = version.getDBConnectString();
        // Taken from the CommonServices passed to this call, which was stored in m_cs above.
        String RMUSERNAME = m_cs.getUserName();
        InterfaceDefinition idl = version.getIDL();

        // this gets built from idl's Param values.
        StringBuffer PARAMS = new StringBuffer();
        Param p = null;
        int idlCount = idl.size();

        // Placeholder values are swapped before PARAMS is built, so the user name is quoted like
        // any other value.
        this.replaceSpecialTags(idl, this.m_cs.getUserName());

        for (int i = 0; i < idlCount; i++)
        {
            p = idl.elementAt(i);
            String val = p.getValue();
            // A null value becomes an empty quoted argument, keeping the parameter's position;
            // each argument is preceded by a space, so PARAMS starts with one.
            if (val == null)
                val = "";
            PARAMS.append(" " + quoteArgument(val));
        }

        if (isDebugEnabled)
        {
            log.debug("CMD = " + CMD);
            log.debug("EFLAGS = " + EFLAGS);
            log.debug("FLAGS = " + FLAGS);
            log.debug("PROGRAM = " + PROGRAM);
            log.debug("BPROGRAM = " + BPROGRAM);
            log.debug("DBUSERNAME = " + DBUSERNAME);
            // Only whether the password is present is logged, never its value.
            if (DBPASSWORD != null && DBPASSWORD.length() > 0)
                log.debug("DBPASSWORD has non-zero length");
            else
                log.debug("DBPASSWORD is null or the empty string");
            log.debug("DBCONNECT = " + DBCONNECT);
            log.debug("PARAMS = " + PARAMS.toString());
            log.debug("BPUSERNAME/RMUSERNAME = " + RMUSERNAME);
        }

        while (!finished)
        {

            // Stops once the cursor's end sits on the last character of the buffer.
            if (m_iend == cmdline.length() - 1)
            {
                break;
            }

            // get the next token, processing everything before the token
            
            String token = getToken(cmdline.toString());
            
            if (token == null)
            {
                finished = true;
                continue;
            }

            if (isDebugEnabled)
                log.debug("CommandStringTemplate token: " + token
                        + " istart: " + m_istart + " iend: " + m_iend);

            // find the replacement values for the token and place
            // them in the buffer

            int i;

            // Tokens match ignoring case, so $cmd and $CMD expand the same way.
            for (i = 0; i < numberOfIdentifiedTokens; i++)
            {

                if (m_token_list.elementAt(i).getName()
                        .equalsIgnoreCase(token))
                {
                    // slices up the buffer to insert
                    // tokens
                    templateReplacement = cmdline.toString();

                    int templateRepLength = templateReplacement.length();

                    // The buffer is rebuilt as prefix, replacement and rest. For "$CMD $PARAMS",
                    // getToken sets m_istart 0 and m_iend 3, so the prefix is empty and the rest
                    // is " $PARAMS".
                    if (m_istart != 0)
                    {
                        // if there is something before the token in the input
                        // buffer then save it. (m_istart and m_iend will be set
                        // by the getToken() method that is called above.)
                        String prevalue = templateReplacement.substring(0,
                                m_istart);
                        cmdline = new StringBuffer(prevalue);
                    } else
                    {
                        // If there was nothing before the token
                        // then
                        // any value is replace by the token.
                        cmdline = null;
                        cmdline = new StringBuffer();
                    }

                    String templateRep;
                    // When the token ends the template, or a ${ has no closing brace, there is no
                    // rest and the loop finishes after this replacement.
                    if (m_iend < templateRepLength - 1)
                    {
                        // if there is something after the token in the input
                        // buffer then save it.
                        templateRep = templateReplacement
                                .substring(m_iend + 1);
                    } else
                    {
                        templateRep = null;
                    }

                    // $CMD, $PROGRAM and $BPROGRAM are wrapped in double quotes, the others are
                    // inserted as they are; a null value just removes the token from the output.
                    if (token.equalsIgnoreCase("$CMD"))
                    {
                        if (CMD != null)
                            cmdline.append("\"" + CMD + "\"");
                    } else if (token.equalsIgnoreCase("$PARAMS"))
                    {
                        if (PARAMS.toString() != null)
                            cmdline.append(PARAMS.toString());
                    } else if (token.equalsIgnoreCase("$PROGRAM"))
                    {
                        if (PROGRAM != null)
                            cmdline.append("\"" + PROGRAM + "\"");
                    } else if (token.equalsIgnoreCase("$BPROGRAM"))
                    {
                        if (BPROGRAM != null)
                            cmdline.append("\"" + BPROGRAM + "\"");
                    } else if (token.equalsIgnoreCase("$FLAGS"))
                    {
                        if (FLAGS != null)
                            cmdline.append(FLAGS);
                    } else if (token.equalsIgnoreCase("$EFLAGS"))
                    {
                        if (EFLAGS != null)
                            cmdline.append(EFLAGS);
                    } else if (token.equalsIgnoreCase("$DBUSERNAME"))
                    {
                        if (DBUSERNAME != null)
                        {
                            cmdline.append(DBUSERNAME);
                        }
                    } else if (token.equalsIgnoreCase("$DBPASSWORD"))
                    {
                        if (DBPASSWORD != null)
                        {
                            // The recorded offset is where the password starts in the buffer;
                            // later steps rebuild only text after it, so the offset stays valid
                            // for FilterSubstring.filter.
                            if (isDebugEnabled || filterOutput)
                            {
                                arrayFilterSubstrings.add(new FilterSubstring(
                                        token, cmdline.length(),
                                        DBPASSWORD.length()));
                            }
                            cmdline.append(DBPASSWORD);
                        }
                    } else if (token.equalsIgnoreCase("$DBCONNECT"))
                    {
                        if (DBCONNECT != null)
                            cmdline.append(DBCONNECT);
                    } else if ((token.equalsIgnoreCase("$RMUSERNAME"))
                            || (token.equalsIgnoreCase("$BPUSERNAME")))
                    {
                        if (RMUSERNAME != null)
                            cmdline.append(RMUSERNAME);
                    }
                    
                    // m_istart now points just past the inserted value, so the next search never
                    // finds a '$' inside a replacement; m_iend moves to the buffer length.
                    if (templateRep != null)
                    {
                        m_istart = cmdline.length();
                        cmdline.append(templateRep);
                        m_iend = cmdline.length();
                    } else
                       // all done.
                        finished = true;

                    // The debug trace shows the buffer after each replacement with any passwords
                    // masked.
                    if (isDebugEnabled)
                    {
                        String obscurmdline = FilterSubstring.filter(cmdline
                                .toString(), arrayFilterSubstrings);
                        log.debug("Obscured commandStringTemplate cmdline: "
                                + obscurmdline);
                        log.debug("m_istart = " + m_istart + "  m_iend = "
                                + m_iend + " cmdline.length() = "
                                + cmdline.length());
                    }

                    break;
                }
            }

            // If we didn't find an identified token, skip the unknown token

            if (i == numberOfIdentifiedTokens)
            {
                // An unrecognised token is left in the output as written and the search resumes
                // after its last character.
                m_istart = m_iend + 1;
            }

        }

        // An empty result is reported as null.
        if (cmdline.length() == 0)
            return null;

        String[] ret = new String[2];
        String strCmdLine = cmdline.toString();
        
        ret[NORMAL_INDEX] = strCmdLine;

        // The obscured copy is produced only when asked for; otherwise that slot is null.
        ret[DEBUG_INDEX] = (filterOutput ? FilterSubstring
                .filter(strCmdLine, arrayFilterSubstrings) : null);

        return ret;
    }
    
    /**
     * Wraps a parameter value in double quotes so that it is passed to the
     * launched program as a single argument, escaping embedded quotes and
     * the backslashes that precede them.
     */
    private static String quoteArgument(String val)
    {
        StringBuffer sb = new StringBuffer("\"");
        int backslashes = 0;
        // Every character is copied; backslashes are also counted so the run before a quote, or at
        // the end, can be doubled. For example a"b becomes "a\"b" and C:\dir\ becomes "C:\dir\\".
        for (int i = 0; i < val.length(); i++)
        {
            char ch = val.charAt(i);
            if (ch == '\\')
            {
                backslashes++;
            } else if (ch == '"')
            {
                // A run of n backslashes before a quote becomes 2n plus one more to escape the
                // quote, so x\"y becomes x\\\"y inside the quotes.
                for (int j = 0; j < backslashes; j++)
                    sb.append('\\');
                sb.append('\\');
                backslashes = 0;
            } else
            {
                backslashes = 0;
            }
            sb.append(ch);
        }
        for (int j = 0; j < backslashes; j++)
            sb.append('\\');
        sb.append('"');
        return sb.toString();
    }

    /**
     * Finds the next token at or after m_istart and sets m_istart to its '$' and m_iend to its
     * last character. It returns null when no '$' remains or the cursor is past the end, and "$"
     * for a '$' that ends the string.
     */
    private String getToken(String cmdline)
    {
        boolean finished = false;
        int tokenlen = 0;
        int cmdlen = cmdline.length();

        // starting at the last end offset, (which may have gotten reset,
        // find the next appropriately formatted token.

        if (m_istart < cmdlen)
        {
            int index = cmdline.indexOf("$", m_istart);

            if (index < 0)
            {
                return null;
            } else if (index == cmdlen - 1)
            { // its a '$' at the end
                m_istart = m_iend = index;
                return "$";
            }

            int i = index;
            // For ${NAME} the braces are dropped from the returned name, so ${CMD} at the start
            // gives "$CMD" with m_iend 5 on the brace. Without a closing brace everything to the
            // end becomes the name and m_iend equals the length.
            if (cmdline.charAt(i + 1) == '{')
            { // looking for ${TOKEN}
                i = i + 2; // Start looking after the leading ${
                while (!finished && i < cmdlen)
                {
                    if (cmdline.charAt(i) == '}')
                    { // Found terminating }
                        finished = true;
                        break;
                    }
                    i++;
                }

                // We don't care how this ended -- either terminating } or cmd
                // line length
                m_istart = index;
                m_iend = i;
                return "$" + cmdline.substring(m_istart + 2, m_iend);
            } else
            { // Looking for $[_A-Za-z0-9]*
                // Otherwise the token is '$' followed by letters, digits and underscores; when
                // another character stops the run, i is stepped back to the token's last
                // character.
                i++;
                while (!finished && i < cmdlen)
                {
                    char ch = cmdline.charAt(i);
                    if (Character.isLetterOrDigit(ch) || (ch == '_'))
                    {
                        i++; // Still in sequence
                    } else
                    {
                        i--;
                        break;
                    }
                }

                // ended sequence because non-sequence char seen, or end of
                // command

                m_istart = index;
                m_iend = i;

                // If the run reaches the end, i equals the length, so m_iend is pulled back to the
                // last index.
                if (m_iend == cmdlen) // end of command line:
                {
                    m_iend--; // ensure m_iend <= cmdlen
                    return cmdline.substring(m_istart);
                } else
                    // non sequence token:
                    return cmdline.substring(m_istart, m_iend + 1);
            }
        }
        return null;
    }

    /**
     * Runs once at class load, so every instance shares the same eleven tokens; $RMUSERNAME and
     * $BPUSERNAME both expand to the session user name.
     */
    static
    {
        if (m_token_list == null)
        {
            m_token_list = new TokenList();
        }
        m_token_list.addElement(new Token("$CMD",
                "Represents the fully qualified of the executable."));
        m_token_list.addElement(new Token("$PARAMS",
                "Represents the parameters associated with the Program."));
        m_token_list.addElement(new Token("$PROGRAM",
                "Represents the Program object in the ProgramCollection."));
        m_token_list
                .addElement(new Token(
                        "$BPROGRAM",
                        "Represents the Program object in the ProgramCollection with the file extension removed."));
        m_token_list.addElement(new Token("$FLAGS",
                "Represents the flags associated with the Program object in the ProgramCollection."));
        m_token_list.addElement(new Token("$EFLAGS",
                "Represents the flags associated with the executable."));
        m_token_list.addElement(new Token("$DBCONNECT",
                "Represents the database connect string associated with the Program object."));
        m_token_list.addElement(new Token("$DBUSERNAME",
                "Represents the database username associated with the Program object."));
        m_token_list.addElement(new Token("$DBPASSWORD",
                "Represents the database password associated with the Program object."));
        m_token_list.addElement(new Token("$RMUSERNAME",
                "Represents the Brio.Portal username.", true));
        m_token_list.addElement(new Token("$BPUSERNAME",
                "Represents the Brio.Portal username."));
    }
}
