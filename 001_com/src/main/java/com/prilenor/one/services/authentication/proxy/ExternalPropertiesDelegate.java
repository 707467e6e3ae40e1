package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.InvalidArgumentException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.services.authentication.impl.AuthenticationDriverManager;
import com.prilenor.one.utils.PrintUtility;

import java.io.File;
import java.util.HashMap;

/**
 * Settings for an external authentication system, kept in the shared PropertyManager. Getters
 * return a fixed default or null when a property is unset.
 */
public class ExternalPropertiesDelegate extends AuthenticationSystemPropertiesDelegate {

    private static Log log = Log.getLog(
        com.prilenor.one.services.authentication.proxy.ExternalPropertiesDelegate.class);

    public ExternalPropertiesDelegate(PropertyManager propertyManager, HashMap propertyDefinitions) {
        super(propertyManager, propertyDefinitions);
    }

    /**
     This method sets the name of the external authentication driver implementation
     that the authentication service should use for authenticating users.
 
     @param externalDriverClassName class name for the external authentication driver.
     An InvalidArgumentException is thrown if it is null or empty.
     */
    public void setExternalDriverClassName(String externalDriverClassName) throws BaseException {
        // A null or zero-length class name is rejected before anything is written.
        if (externalDriverClassName == null || externalDriverClassName.length() == 0) {
            throw new InvalidArgumentException("authentication",
                "AUTHEN_ExternalDriverClassnameNull");
        }
        setProperty(externalDriverClassName,
            "com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverClassName",
            AuthenticationConst.EXTERNAL_DRIVER_CLASSNAME_PROPERTY_DEFN_UUID);
    }

    /**
     This method returns the names of the files that are loaded to use the external authentication driver.

     @return the file names of the external authentication driver, or null if none are set.
     */
    public String[] getExternalDriverFileNames() throws BaseException {
        // The cast assumes the stored property is an ArrayProperty. An unset property leaves the
        // result null, not an empty array.
        ArrayProperty externalDriverFileNames = (ArrayProperty) propertyManager.getProperty(
            "com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverFileNames");

        String[] filenames = null;

        if (externalDriverFileNames != null) {
            Property[] fileNamesProperties = externalDriverFileNames.getElements();
            // When the property exists, the result has one entry per stored element, in stored
            // order. A property with no elements gives a zero-length array.
            filenames = new String[fileNamesProperties.length];
            for (int i = 0; i < fileNamesProperties.length; i++) {
                // Each element must be a ScalarProperty, or the cast throws ClassCastException.
                filenames[i] = ((ScalarProperty) fileNamesProperties[i]).getValue();
            }
        }

        return filenames;
    }

    /**
     This method indicates the jars that needed to be loaded to use the external driver implmentation.
 
     @param filenames Represents the set of jar files that need to be loaded when using an external driver
               implementation. It can contain multiple jar files.
 
     @throws BaseException Thrown if the filenames array is null or empty, or a file name contains a path
               separator or is otherwise invalid.
     */
    public void setExternalDriverFileNames(String[] filenames) throws BaseException {
        // A null or empty array is rejected. Nothing is looked up or stored in that case.
        if (filenames == null || filenames.length == 0) {
            throw new InvalidArgumentException("authentication",
                "AUTHEN_ExternalDriverFilenamesNull");
        }
        else {
            for (int loop = 0; loop < filenames.length; loop++) {
                String pathname = filenames[loop];
                // Each entry must be a bare file name. Both File.separator and "/" are checked, so
                // "lib/x.jar" is rejected even where the separator is "\".
                if ((pathname.indexOf(File.separator) >= 0) || (pathname.indexOf("/") >= 0)) {
                    throw new InvalidArgumentException("authentication",
                        "AUTHEN_ExternalDriverFilenamesInvalid");
                }
                else {

                    // Every name is checked before the property is touched. A rejected name leaves
                    // the stored list exactly as it was.
                    AuthenticationDriverManager.validatePathName(pathname);
                }
            }

            // Does the property exist?
            ArrayProperty externalDriverFileNames = (ArrayProperty) propertyManager.getProperty(
                "com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverFileNames");

            // If no, create an array property model. If yes, change the ScalarElements.
            if (externalDriverFileNames == null) {
                // A missing property is built from its definition's model and filled before it is
                // registered with the manager.
                externalDriverFileNames = (ArrayProperty) getPropertyDefinition(
                    AuthenticationConst.EXTERNAL_DRIVER_FILENAMES_PROPERTY_DEFN_UUID).getPropertyModel();
                setFileNamesProperty(externalDriverFileNames, filenames);
                // Set the property.
                propertyManager.setProperty(externalDriverFileNames);
            }
            else {
                // An existing property is already held by the manager, so its elements are only
                // replaced, not re-registered. The old list is dropped rather than appended to.
                setFileNamesProperty(externalDriverFileNames, filenames);
            }
        }
    }

    /**
     * Rebuilds the whole element list from filenames, one element per name and in the same order.
     */
    private void setFileNamesProperty(ArrayProperty property, String[] filenames)
                               throws BaseException {
        // Fill in the INDIVIDUAL ScalarElements of the ArrayProperty with the
        // filenames.
        Property[] elements = new Property[filenames.length];
        for (int loop = 0; loop < filenames.length; loop++) {
            // The model is requested once per name, and the object returned on that pass gets that
            // name's value.
            ScalarProperty scalarProperty = (ScalarProperty) property.getPropertyModel();
            scalarProperty.setValue(filenames[loop]);
            elements[loop] = scalarProperty;
        }

        // Set the CONTENTS of the ArrayProperty to those file names.
        property.setElements(elements);
    }

    /**
     This method gets the time interval (in minutes) at which the authentication service will synchronize all
     its internal users and groups with that of the external authentication system.
     The default synchronization interval is 24 hours (1440 minutes).
 
     @return synchonization interval.
     */
    public int getSynchronizationIntervalInMinutes() throws BaseException {
        // An unset interval reads as 1440 minutes (24 x 60).
        return getIntegerProperty("com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationInterval",
            1440);
    }

    /**
     This method sets the time interval (in minutes) at which the authentication service will
     synchronize all its internal users and groups with that of the external authentication system.

     @param timeInMinutes specify synchronization interval in minutes.
     */
    public void setSynchronizationInterval(int timeInMinutes) throws BaseException {
        // No range check is made here. Zero or negative values are passed on as given.
        setIntegerProperty(timeInMinutes, "com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationInterval",
            AuthenticationConst.SYNCHRONIZATION_INTERVAL_PROPERTY_DEFN_UUID);
    }


    /**
     This method gets the maximum time (in minutes) expected for the synchronization operation to complete.
     The default maximum time expected is 30 minutes.

     @return maximum time in minutes expected for the synchronization operation to be completed
     */
    public int getMaximumExpectedTimeToSynchronizeInMinutes() throws BaseException {
        // An unset maximum reads as 30 minutes.
        return getIntegerProperty(
            "com.prilenor.one.services.authentication.AuthenticationConst.MaximumExpectedSynchronizationTime",
            30);
    }

    /**
     This method sets the maximum time (in minutes) expected for the synchronization operation to complete.

     @param timeInMinutes is the maximum time in minutes expected for the synchronization operation to complete.
     */
    public void setMaximumExpectedTimeToSynchronize(int timeInMinutes) throws BaseException {
        setIntegerProperty(timeInMinutes,
            "com.prilenor.one.services.authentication.AuthenticationConst.MaximumExpectedSynchronizationTime",
            AuthenticationConst.MAXIMUM_EXPECTED_SYNCHRONIZATION_TIME_PROPERTY_DEFN_UUID);
    }

    /**
     This method gets the time interval (in minutes) at which the authentication service will retry
     synchronization with the external authentication system if a synchronization fails.
     This interval defaults to 20 minutes.

     @return synchronization retry interval
     */
    public int getSynchronizationRetryInterval() throws BaseException {
        // An unset retry interval reads as 20 minutes.
        return getIntegerProperty(
            "com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationRetryInterval",
            20);
    }

    /**
     This method sets the time interval (in minutes) at which the authentication service will retry
     synchronization with the external authentication system if a synchronization fails.

     @param timeInMinutes specify the synchronization retry interval in minutes.
     */
    public void setSynchronizationRetryInterval(int timeInMinutes) throws BaseException {
        setIntegerProperty(timeInMinutes,
            "com.prilenor.one.services.authentication.AuthenticationConst.SynchronizationRetryInterval",
            AuthenticationConst.SYNCHRONIZATION_RETRY_INTERVAL_PROPERTY_DEFN_UUID);
    }

    /**
     This method gets the Uuid of the user who will be listed as owner
     for all external subjects and groups synchronized from an external authentication system.
     If none is set, the Administrator is returned.
 
     @return Uuid of the user who is listed as the owner for all external subjects and groups synchronized
                from an external authentication system
     */
    public Uuid getOwnerForExternalSubjectsAndGroups() throws BaseException {
        Uuid ownerUuid = getUuidProperty(
            "com.prilenor.one.services.authentication.AuthenticationConst.OwnerForExternalSubjectsAndGroups");
        // An unset owner falls back to ADMINISTRATOR_UUID, so this getter does not return null.
        if (ownerUuid == null) {
            ownerUuid = AuthenticationConst.ADMINISTRATOR_UUID;
        }
        return ownerUuid;
    }

    /**
     This method sets the Uuid of the user who will be listed as owner
     for all external subjects and groups synchronized from an external authentication system.

     @param ownerSysUuid Uuid of the user who will be listed as owner
     for all external subjects and groups synchronized from an
     external authentication system.
     */
    public void setOwnerForExternalSubjectsAndGroups(Uuid ownerSysUuid) throws BaseException {
        setProperty(ownerSysUuid,
            "com.prilenor.one.services.authentication.AuthenticationConst.OwnerForExternalSubjectsAndGroups",
            AuthenticationConst.OWNER_FOR_EXTERNAL_SUBJECTS_AND_GROUPS_DEFN_UUID);
    }

    /**
     This method indicates whether the external authentication system is protected by a security agent.
 
     @param bool true if it is protected by a security agent
     */
    public void setIsSecurityAgentProtected(boolean bool) throws BaseException {
        setBooleanProperty(bool,
            "com.prilenor.one.services.authentication.AuthenticationConst.IsSecurityAgentProtected",
            AuthenticationConst.IS_SECURITY_AGENT_PROTECTED_PROPERTY_DEFN_UUID);
    }

    /**
     This method specifies the HTTP header names which are added by the security agent.
 
     @param headerNames the headers (sent by the security agent)
     */
    public void setHeaderNamesFromSecurityAgent(String[] headerNames) throws BaseException {

        // A null or empty array is rejected before any property is looked up or created.
        if(headerNames == null || headerNames.length == 0){
            throw new BaseException("authentication", "AUTHEN_ArgumentNull");
        }

        ArrayProperty headerNamesProperty = getHeaderNamesProperty();

        // Unlike the file-name setter, the new property is registered first and its elements are
        // set afterwards on the same object.
        if(headerNamesProperty == null) {
            headerNamesProperty = (ArrayProperty)getPropertyDefinition(com.prilenor.one.services.authentication.AuthenticationConst.SECURITY_AGENT_HEADER_NAMES_PROPERTY_DEFN_UUID).getPropertyModel();
            propertyManager.setProperty(headerNamesProperty);
        }

        Property[] elements = getHeaderNameProperties(headerNamesProperty, headerNames);
        // This replaces all previously stored header names.
        headerNamesProperty.setElements(elements);
    }

    /**
     * One ScalarProperty per name, in input order, each taken from the array's model on its own
     * pass.
     */
    private Property[] getHeaderNameProperties(ArrayProperty arrayProperty, String[] names) throws BaseException{
        Property[] properties = new Property[names.length];
        for(int i = 0; i < names.length; i++){
            ScalarProperty property = (ScalarProperty)arrayProperty.getPropertyModel();
            property.setValue(names[i]);
            properties[i] = property;
        }

        return properties;
    }

    public void print(StringBuffer out, int indent) {
        super.print(out, indent);
        // The first BaseException from any getter is logged and ends the listing. Lines already
        // appended stay in out.
        try {
            PrintUtility.addLine(out, indent, "externalDriverClassName",
                                getExternalDriverClassName());
            // This is null when no driver files are set.
            print(out, indent, getExternalDriverFileNames(),
                "externalDriverFileNames: ");
            PrintUtility.addLine(out, indent, "synchronizationIntervalInMinutes",
                            Integer.toString(getSynchronizationIntervalInMinutes()));
            PrintUtility.addLine(out, indent, "maximumExpectedTimeToSynchronize", 
                            Integer.toString(getMaximumExpectedTimeToSynchronizeInMinutes()));
            PrintUtility.addLine(out, indent, "synchronizationRetryInterval", 
                            Integer.toString(getSynchronizationRetryInterval()));
            // The owner getter falls back to the administrator, so toString() is not called on
            // null here.
            PrintUtility.addLine(out, indent, "ownerForExternalSubjectsAndGroups",
                            getOwnerForExternalSubjectsAndGroups().toString());
        } catch (BaseException e) {
            log.error(e);
        }
    }

}
