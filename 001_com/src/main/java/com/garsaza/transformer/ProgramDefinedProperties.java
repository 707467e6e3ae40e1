package com.garsaza.transformer;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;

/**
 *
 * Class that models one of the (optional) property files that accompany Program Containers when using
 * sortification sqribes.
 *
 *
 */

class ProgramDefinedProperties
{
private boolean m_high_priority;
private boolean m_hasException;
private String  m_exceptionText;

/**
* The property file has the same name as the .properties file for the runtime
*/
private static String PROPERTIES_FILE = System.getProperty("output.properties",
                                                           "output.properties");

/**
 * Tag we look for to see if the program should generate an exception page if there is a sqr error
 * code
 */
private static final String exceptionTag = "exception.default=";
private static final String exceptionText = "exception.default.text=";
/**
* Constructor.  Takes the property file as an arguement and returns an object whose
* propeties depend on those defined in the file.
* @param file - file the contents of which determine the properties of the object of this class
* @param cs - common services
*/
ProgramDefinedProperties(File file, CommonServices cs)
{
    m_high_priority = false;
    try (BufferedReader reader = new BufferedReader(new FileReader(file)))
    {
        String line;
        while ((line = reader.readLine()) != null)
        {
            // Lines are trimmed and lower-cased before matching, so keys are case-insensitive and
            // the stored exception text is lower-cased too.
            line = line.trim().toLowerCase();
            // Either the bare token or the rating form sets priority, and no later line clears it.
            if (line.equals("high_priority") || line.equals("rating=high_priority") )
                m_high_priority = true;
            else if (line.startsWith(exceptionTag))
            {
                line = line.substring(exceptionTag.length());
                // Only an exact "on" enables the exception page; any other value leaves the flag
                // false.
                if (line.equals("on")){
                    m_hasException = true;
                } 
            }else if (line.startsWith(exceptionText))
            {
                line = line.substring(exceptionText.length());
                // A later text line overwrites an earlier one; the text stays null if the file has
                // none.
                m_exceptionText = line;
            }
            else
                System.err.println("Unrecognized token in program defined properties file");
        }
    }catch (Exception e)
    {
        // A read failure is logged and not rethrown, so the object keeps whatever was parsed
        // before the failure.
        if (cs != null)
            cs.log(e);
        else 
            e.printStackTrace();
    }
}

/**
* Used to determine whether the passed in filename is the name of the property file.
* @param f - file to test
* @return true if the file is a properties file, false otherwise
*/

static boolean isPropertyFile(File f)
{
    // Only the bare file name is compared, against the output.properties system property or that
    // same default name.
    if (f != null && PROPERTIES_FILE.equals(f.getName()) )
        return true;

    return false;
}

/**
 *
 * @return true if the program is high priority, false otherwise
 */

boolean isHighPriority()
{
    return m_high_priority;
}

/**
 * Check if an sqr exception should be created.
 * @return true if an sqr exception should be created
 */
boolean hasException() {
    return m_hasException;
}

/**
 * Get the text for the default sqr exception if any.
 * @return the text for the default exception
 */
String getExceptionText() {
    return m_exceptionText;
}


} // end class ProgramDefinedProperties
