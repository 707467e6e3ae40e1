package com.prilenor.one.system;

import com.prilenor.one.component.property.AggregatePropertyValue;
import com.prilenor.one.component.property.PropertyValue;
import com.prilenor.one.component.property.ScalarPropertyValue;
import com.prilenor.one.component.property.info.AggregatePropertyValueInfo;
import com.prilenor.one.config.impl.ServerConfig;
import com.prilenor.one.services.impl.DatabaseConfigurationImpl;
import com.prilenor.one.services.logging.BaseLogWriter;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.PrintWriter;
import java.util.ArrayList;
import java.util.Properties;
import java.util.Vector;

public class SystemServerHelper {

    /**
     * sets the minimum log level system property
     * @param logLevel
     *            log level name; invalid names fall back to level 1
     */
    public static void setSystemLogLevel(String logLevel) {
        // A null name leaves the property untouched. An unparseable name (-1) maps to level 1.
        if (logLevel != null) {
            int level = BaseLogWriter.parseLogLevel(logLevel);
            if (level == -1) {
                level = 1;
            }
            System.setProperty("com.prilenor.one.common.minloglevel", Integer.toString(level));
        }
    }

    /**
     * Sets Java properties based from current configuration
     * This is done recursively.
     * 
     * @param value
     *            scalar or aggregate property value
     */
    public static void setJavaProperties(PropertyValue value) {

        // Scalars become system properties and aggregates recurse into every element. Any other
        // type, and scalars with a null name or value, are ignored.
        if (value instanceof ScalarPropertyValue) {
            ScalarPropertyValue scalarValue = (ScalarPropertyValue) value;

            String name = scalarValue.getName();
            String thisValue = scalarValue.getValue();

            if ((name != null) && (thisValue != null)) {
                System.setProperty(name, thisValue);

                // Read on each scalar, so a Server.viewSystemProperties value set earlier in the
                // same tree turns on printing for later entries.
                if (Boolean.getBoolean("Server.viewSystemProperties")) {
                    System.out.println("Setting " + name + " = " + thisValue);
                }
            }

        } else if (value instanceof AggregatePropertyValue) {
            AggregatePropertyValue aggregate = (AggregatePropertyValue) value;
            PropertyValue[] propValues = aggregate.getElements();

            if (propValues != null) {

                for (int i = 0; i < propValues.length; i++) {
                    setJavaProperties(propValues[i]);
                }
            }
        }

    } // end setJavaProperties


    /**
     * Filters an array of property values depending on whether the server is local to the properties.
     * The return array contains clones of the provided values, with the local properties removed.
     * 
     * @param props
     *            array of PropertyValues, possibly a mixture of local and external properties.
     * @return array of PropertyValues without any local properties, or null if no non-local properties exist in the input.
     */
    public static PropertyValue[] filterLocalProperties(final PropertyValue[] props, final ServerConfig config) {
        PropertyValue[] newVals = null;

        if (props != null) {
            ArrayList list = new ArrayList();
            for (int i = 0; i < props.length; i++) {
                // Local top-level values are dropped whole. Non-local ones are cloned and the
                // pruning runs on the clone rather than on props[i].
                if (!config.isLocal(props[i])) {
                    PropertyValue value = (PropertyValue) props[i].clone();
                    removeLocalProps(value, config);
                    list.add(value);
                }
            }
            int l = list.size();
            // Returns null, not an empty array, when nothing remains or props is null.
            if (l > 0) {
                newVals = (PropertyValue[]) list.toArray(new PropertyValue[l]);
            }
        }
        return (newVals);
    }


    /**
     * Recursively goes down a property value tree looking for local properties.
     * 
     * Removes local properties from the provided aggregate in place.
     * 
     * @param props
     *            property value, expected to be external.
     */
    public static void removeLocalProps(final PropertyValue props, final ServerConfig config) {

        if (props instanceof AggregatePropertyValue) {
            // Any aggregate passed here must also be an AggregatePropertyValueInfo or the cast
            // throws. Non-aggregates are left as they are.
            AggregatePropertyValueInfo value = (AggregatePropertyValueInfo) props;

            PropertyValue[] elements = value.getElements();

            if (elements != null) {
                ArrayList newValsList = new ArrayList();
                for (int i = 0; i < elements.length; i++) {
                    // Local children are dropped along with their subtrees, and kept children are
                    // pruned recursively. For example, [a(local), b, c(local)] becomes [b].
                    if (!config.isLocal(elements[i])) {
                        newValsList.add(elements[i]);
                        removeLocalProps(elements[i], config);
                    }
                }

                PropertyValue[] retValue = new PropertyValue[newValsList.size()];

                System.arraycopy(newValsList.toArray(), 0, retValue, 0, newValsList.size());

                value.initializeElements(retValue);
            }
        }
    }

    /**
     * 
     * @param props
     *            database connection properties
     * @return the database configuration, or null if no driver is set
     */
    public static DatabaseConfigurationImpl getDatabaseConfiguration(final Properties props) {
        String user = trim(props.getProperty("username"));
        String password = trim(props.getProperty("password"));
        String dburl = trim(props.getProperty("dburl"));
        String dbDriver = trim(props.getProperty("dbdriver"));

        // Only dbdriver decides. A whitespace-only driver trims to "" rather than null, so it
        // still yields a configuration.
        return (dbDriver == null) ? null : new DatabaseConfigurationImpl(user, password, dburl, dbDriver);
    }

    /**
     * 
     * @param s
     * @return new string with beginning and ending space removed, or null if input is null
     */
    static public String trim(String s) {
        return ((s != null) ? s.trim() : s);
    }

    /**
     * Write orbix config file.
     * 
     * @param iiopPort
     *            null if we want to remove the port, otherwise set port to this value
     */
    public static void writeOrbixConfigFile(String iiopPort) {

        // The whole file is read into lines and edited there. It is written back only if changed
        // is set, after the old file is renamed.
        Vector lines = new Vector();

        try {
            File f1 = new File(ServerConfig.getOrbixConfigFile());
            BufferedReader reader = new BufferedReader(new FileReader(f1));
            String line = null;
            String match = "BrioJavaServer:iiop:port";
            boolean changed = false;
            int lineNum = 0;
            int iiopPortLine = -1;
            boolean foundLine = false; // used to determine if we need to write this
            for (;;) {
                line = reader.readLine();
                if (line == null) {
                    break;
                }
                ++lineNum;

                // find location to insert the line if we need to write it out to file
                if (line.startsWith("# IIOP")) {
                    // The insertion point is two lines below the "# IIOP" header; the last such
                    // header wins.
                    iiopPortLine = lineNum + 2;
                }

                int index = line.indexOf(match);

                // Line not found. Just add it to output vector
                if (index == -1) {
                    lines.addElement(line);
                    continue;
                }

                // NOTE: finding anything below means we found the matching Orbix port line

                // We take the first " and add the length of match. Remember, match is only
                // the first part, the y portion of x=y
                int ccurl1 = line.indexOf("\"", index + match.length() - 1);

                if (ccurl1 == -1) {
                    // A matching line without a quoted value is left out of the output and does
                    // not set foundLine.
                    continue; // bad line!
                }

                int ccurl2 = line.indexOf("\"", ccurl1 + 1);
                if (ccurl2 == -1) {
                    continue; // bad line!
                }

                foundLine = true;

                // Get existing orbix value
                String cur = line.substring(ccurl1 + 1, ccurl2);

                // Line was found but we want to delete the iiopPort!
                if (iiopPort == null) {
                    // Deletion drops the matching line from the output.
                    changed = true;
                    continue;
                }

                // Same value. Bailout
                if (cur.equals(iiopPort)) {
                    // Stops reading when nothing has changed, so nothing is written. After a change
                    // the line is kept and reading goes on, so the rest of the file is written back.
                    if (!changed) break;
                } else {
                    // Not the same value. Replace line
                    changed = true;
                    line = match + " = \"" + iiopPort + "\";";
                }

                lines.addElement(line);
            }

            reader.close();

            if (!foundLine && iiopPort != null) {
                if (iiopPortLine == -1) {
                    // Without a header the line goes at index 57 for files over 60 lines, or else
                    // at 20. An index past the end (for example a 10-line file) throws, and that
                    // is caught below, so nothing is written.
                    iiopPortLine = (lines.size() > 60) ? 57 : 20;
                }
                lines.insertElementAt(match + " = \"" + iiopPort + "\";", iiopPortLine);
                changed = true;
            }

            // write changes to Orbix config file
            if (changed) {
                // The backup is named after the bare file name plus the current millis, resolved
                // against the working directory.
                f1.renameTo(new File(f1.getName() + "." + System.currentTimeMillis()));
                PrintWriter writer = new PrintWriter(new FileOutputStream(ServerConfig.getOrbixConfigFile()));
                for (int i = 0; i < lines.size(); ++i) {
                    writer.println((String) lines.elementAt(i));
                }
                writer.flush();
                writer.close();
            }

        } catch (Exception e) {
            // Every read or write error is printed; the method never throws.
            e.printStackTrace();
        }

    } // writeOrbixConfigFile
}
