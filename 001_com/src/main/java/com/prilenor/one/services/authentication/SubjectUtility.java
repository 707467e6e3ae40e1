package com.prilenor.one.services.authentication;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.ArrayPropertyDefinition;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.StructuredProperty;
import com.prilenor.one.services.impl.BusinessServiceImpl;
import com.prilenor.one.utils.SimpleUtility;

import java.util.HashMap;

/**
 * Static helpers that keep a Subject's SSO settings in its PropertyManager: a boolean flag and an
 * array holding one structured credential.
 */
public class SubjectUtility
{

  /**
   * Each name is paired with a Uuid. Properties are looked up by name, but definitions from
   * getPropertyDefinitions() are keyed by the Uuid.
   */
  public static final String SSO_CREDENTIAL_ARRAY_PROPERTY_DEFN             = "SSOCredentialArray";
  public static final Uuid   SSO_CREDENTIAL_ARRAY_PROPERTY_DEFN_UUID        = new Uuid("000000f4e4b7bfb8-0000-0436-0ad72230");
  public static final String SSO_CREDENTIAL_PROPERTY_DEFN                   = "SSOCredential";
  public static final Uuid   SSO_CREDENTIAL_PROPERTY_DEFN_UUID              = new Uuid("000000f4e4ca0303-0000-0436-0ad72230");
  public static final String SSO_USER_NAME_PROPERTY_DEFN                    = "SSOUsername";
  public static final Uuid   SSO_USER_NAME_PROPERTY_DEFN_UUID               = new Uuid("000000f4e4d94080-0000-0436-0ad72230");
  public static final String SSO_PASSWORD_PROPERTY_DEFN                     = "SSOPassword";
  public static final Uuid   SSO_PASSWORD_PROPERTY_DEFN_UUID                = new Uuid("000000f4e4da1526-0000-0436-0ad72230");
  public static final String SSO_DATA_SOURCE_NAME_PROPERTY_DEFN             = "SSODataSourceName";
  public static final Uuid   SSO_DATA_SOURCE_NAME_PROPERTY_DEFN_UUID        = new Uuid("000000f4e4dadc00-0000-0436-0ad72230");
  public static final String SSO_USE_USER_SPEC_CREDEN_TO_DSOURCE_PROPERTY_DEFN        = "SSOUseUserSpecifiedCredenToDataSource";
  public static final Uuid   SSO_USE_USER_SPEC_CREDEN_TO_DSOURCE_PROPERTY_DEFN_UUID   = new Uuid("000000f509c9b3b3-0000-0c6a-0ad722a0");
  public static final String SSO_USE_USER_SPEC_CREDEN_PROPERTY_DEFN         = "SSOUseUserSpecifiedCreden";
  public static final Uuid   SSO_USE_USER_SPEC_CREDEN_PROPERTY_DEFN_UUID    = new Uuid("000000f4e5fc910a-0000-0c6a-0ad722a0");

  /**
   * Positions in the array returned by getUserSpecifiedCredInfo.
   */
  public static final int    USERNAME_INDEX = 0;
  public static final int    PASSWORD_INDEX = 1;

  /**
   * sets the properties on the Subject necessary to handle SSO; the PropertyManager will be
   * updated on the Subject
   * 
   * @param subject - the subject that will hold the SSO property values
   * @param userName - the username for the user specified credentials
   * @param password - the password for the user specified credential
   * @param useUserSpecifiedCreden - indicates whether to use user specified credentials or the
   *          system configured credentials
   * @throws BaseException on error
   */
  public static void setSSOProperties(Subject subject,
    String userName,
    String password,
    boolean useUserSpecifiedCreden)
    throws BaseException
  {
    // Passes update as true, so the changes are written through propMgr.update().
    setSSOProperties(subject,
      userName,
      password,
      useUserSpecifiedCreden,
      true);
  }

  /**
   * sets the properties on the Subject necessary to handle SSO
   * 
   * @param subject - the subject that will hold the SSO property values
   * @param userName - the username for the user specified credentials
   * @param password - the password for the user specified credential
   * @param useUserSpecifiedCreden - indicates whether to use user specified credentials or the
   *          system configured credentials
   * @param update - if true update the PropertyManager
   * @throws BaseException on error
   */
  public static void setSSOProperties(Subject subject,
    String userName,
    String password,
    boolean useUserSpecifiedCreden,
    boolean update)
    throws BaseException
  {
    // Only subject and userName are required; password may be null.
    if (subject == null || userName == null)
    {
      throw new BaseException("service",
        "SERVICE_BadParameterPassedToMethod",
        new Object[] { "SubjectUtility.setSSOProperties()" });
    }
    // Set when the flag or the credential array is missing. The add path then creates only the
    // missing parts and leaves existing ones in place.
    boolean addProperties = false;

    PropertyManager propMgr = subject.getPropertyManager();
    ScalarProperty sp = (ScalarProperty) propMgr.getProperty(SSO_USE_USER_SPEC_CREDEN_PROPERTY_DEFN);
    if (sp != null)
    {
      sp.setValue(new Boolean(useUserSpecifiedCreden));
    }
    else
    {
      addProperties = true;
    }

    ArrayProperty ap = (ArrayProperty) propMgr.getProperty(SSO_CREDENTIAL_ARRAY_PROPERTY_DEFN);
    if (ap != null)
    {
      Property[] arrayElemProperties = ap.getElements();
      if (!SimpleUtility.isNullOrEmpty(arrayElemProperties))
      {
        int numberOfElements = arrayElemProperties.length;
        // Only one credential element is supported, and a second one is rejected before the
        // element is touched.
        if (numberOfElements > 1)
        {
          throw new BaseException("property",
            "PROP_SSOArrayPropertySupportOneElement");
        }
        StructuredProperty sup = (StructuredProperty) arrayElemProperties[0];
        ScalarProperty sp1 = (ScalarProperty) sup.getElement(SSO_USER_NAME_PROPERTY_DEFN);
        sp1.setValue(userName);

        // A null password keeps the stored password, so a caller can change just the username.
        if (password != null)
        {
          ScalarProperty sp2 = (ScalarProperty) sup.getElement(SSO_PASSWORD_PROPERTY_DEFN);
          sp2.setValue(password);
        }

        // Set back on the manager because the element values were changed in place.
        propMgr.setProperty(ap);
      }
      else
      {
        addProperties = true;
      }
    }
    else
    {
      addProperties = true;
    }

    // When nothing was missing, update alone persists the edits. With update false, calling update
    // is left to the caller.
    if (addProperties)
    {
      addSSOProperties(subject,
        userName,
        password,
        useUserSpecifiedCreden,
        update);
    }
    else if (update)
    {
      propMgr.update();
    }
  }

  /**
   * adds the properties on the Subject necessary to handle SSO
   * 
   * @param subject - the subject that will hold the SSO property values
   * @param userName - the username for the user specified credential
   * @param password - the password for the user specified credential
   * @param useUserSpecifiedCreden - indicates whether to use user specified credentials or the
   *          system configured credentials
   * @throws BaseException on error
   */
  public static void addSSOProperties(Subject subject,
    String userName,
    String password,
    boolean useUserSpecifiedCreden)
    throws BaseException
  {
    addSSOProperties(subject,
      userName,
      password,
      useUserSpecifiedCreden,
      true);

  }

  /**
   * adds the properties on the Subject necessary to handle SSO
   * 
   * @param subject - the subject that will hold the SSO property values
   * @param userName - the username for the user specified credential
   * @param password - the password for the user specified credential
   * @param useUserSpecifiedCreden - indicates whether to use user specified credentials or the
   *          system configured credentials
   * @param update - if true update the PropertyManager
   * @throws BaseException on error
   */
  public static void addSSOProperties(Subject subject,
    String userName,
    String password,
    boolean useUserSpecifiedCreden,
    boolean update)
    throws BaseException
  {
    // Only subject and userName are required; a null password becomes an empty string below.
    if (subject == null || userName == null)
    {
      throw new BaseException("service",
        "SERVICE_BadParameterPassedToMethod",
        new Object[] { "SubjectUtility.addSSOProperties()" });
    }

    PropertyManager propMgr = subject.getPropertyManager();

    // Check propertyMgr to see if the SSO properties are already added.
    HashMap propertyDesc = propMgr.getPropertyDefinitions();

    // Each part is created only when absent, so a repeated call never overwrites an existing flag
    // or credential.
    ScalarProperty ssoPS = (ScalarProperty) propMgr.getProperty(SSO_USE_USER_SPEC_CREDEN_PROPERTY_DEFN);

    if (ssoPS == null)
    {
      // The new flag is built from the property model of its definition, found by Uuid.
      PropertyDefinition propDef = (PropertyDefinition) propertyDesc.get(SSO_USE_USER_SPEC_CREDEN_PROPERTY_DEFN_UUID);
      ScalarProperty sp = (ScalarProperty) propDef.getPropertyModel();
      sp.setValue(new Boolean(useUserSpecifiedCreden));

      propMgr.setProperty(sp);

    }

    ArrayProperty arrayProp = (ArrayProperty) propMgr.getProperty(SSO_CREDENTIAL_ARRAY_PROPERTY_DEFN);

    if (arrayProp == null || SimpleUtility.isNullOrEmpty(arrayProp.getElements()))
    {
      ArrayPropertyDefinition arrayPropDefn = (ArrayPropertyDefinition) propertyDesc.get(SSO_CREDENTIAL_ARRAY_PROPERTY_DEFN_UUID);
      arrayProp = (ArrayProperty) arrayPropDefn.getPropertyModel();
      PropertyDefinition propDefn = arrayPropDefn.getElementPropertyDefinition();
      // Exactly one element, matching the single-element rule applied when setting and reading.
      StructuredProperty[] elements = new StructuredProperty[1];
      StructuredProperty propModel = (StructuredProperty) propDefn.getPropertyModel();

      ScalarProperty sp1 = (ScalarProperty) propModel.getElement(SSO_USER_NAME_PROPERTY_DEFN);
      sp1.setValue(userName);

      // Unlike setSSOProperties, a new credential always gets a password value, so null is stored
      // as "".
      if (password == null)
      {
        password = "";
      }

      ScalarProperty sp2 = (ScalarProperty) propModel.getElement(SSO_PASSWORD_PROPERTY_DEFN);
      sp2.setValue(password);

      // A new credential starts with no data source name and with the per-data-source flag off.
      ScalarProperty sp3 = (ScalarProperty) propModel.getElement(SSO_DATA_SOURCE_NAME_PROPERTY_DEFN);
      sp3.setNull();

      ScalarProperty sp4 = (ScalarProperty) propModel.getElement(SSO_USE_USER_SPEC_CREDEN_TO_DSOURCE_PROPERTY_DEFN);
      sp4.setValue(new Boolean(false));

      elements[0] = propModel;
      arrayProp.setElements(elements);
      
      propMgr.setProperty(arrayProp);
    }
    // Runs even when both parts already existed and nothing was added.
    if (update)
    {
      propMgr.update();
    }
  }
  
  /**
   * get the user specified credential information for the subject
   * 
   * @param subject - the subject with the information
   * @return an array of strings where the 0 element is the username and the 1 element is password
   * @throws BaseException on error
   */
  public static String[] getUserSpecifiedCredInfo(Subject subject)
    throws BaseException
  {
    return getUserSpecifiedCredInfo(subject, null);
  }

  /**
   * get the user specified credential information for the subject
   * 
   * @param subject - the subject with the information
   * @param businessService - the business service to use when retrieving the PropertyManager
   * @return an array of strings where the 0 element is the username and the 1 element is password
   * @throws BaseException on error
   */
  public static String[] getUserSpecifiedCredInfo(Subject subject,
      BusinessServiceImpl businessService)
    throws BaseException
  {
    // Both entries start as "", so callers get empty strings rather than null when the flag is off
    // or no credential is stored.
    String[] credenInfo =
    {
      "",
      ""
    };
    if (subject == null)
    {
      throw new BaseException("service", "SERVICE_BadParameterPassedToMethod",
        new Object[]
        {"SubjectUtility.getUserSpecifiedCredentialInfo()"});
    }

    // Stored credentials are returned only when the flag is true; otherwise both entries stay
    // empty.
    if(useUserSpecifiedCredential(subject, businessService))
    {
      // Uses the given business service; the one-argument overload passes null.
      PropertyManager propMgr =
        subject.getPropertyManager(businessService);
      ArrayProperty ap =
          (ArrayProperty) propMgr.getProperty(
              SSO_CREDENTIAL_ARRAY_PROPERTY_DEFN);

      if (ap != null)
      {
        Property[] arrayElemProperties = ap.getElements();
        if (!SimpleUtility.isNullOrEmpty(arrayElemProperties))
        {
          int numberOfElements = arrayElemProperties.length;
          // Only one credential element is supported; a second one is rejected.
          if (numberOfElements > 1)
          {
            throw new BaseException("property",
                "PROP_SSOArrayPropertySupportOneElement");
          }
          StructuredProperty sup = (StructuredProperty)arrayElemProperties[0];
          ScalarProperty sp = (ScalarProperty) sup.getElement(SSO_USER_NAME_PROPERTY_DEFN);
          String username = sp.getValue();
          // A null value keeps the empty default.
          if (username != null)
          {
            credenInfo[0] = username;
          }
          sp = (ScalarProperty) sup.getElement(SSO_PASSWORD_PROPERTY_DEFN);
          String password = sp.getValue();
          if (password != null)
          {
            credenInfo[1] = password;
          }
        }
      }
    }


    return credenInfo;
  }

  /**
   * not supported; always throws
   * 
   * @param subject - the subject with the information
   * @return never returns normally
   * @throws BaseException always
   */
  public static String[] getUserSpecifiedCredentialInfo(Subject subject)
    throws BaseException
  {
    // This name always throws; getUserSpecifiedCredInfo is the working counterpart.
    throw new BaseException("service", "UnsupportedInterface",
      new Object[]
      {"SubjectUtility.getUserSpecifiedCredentialInfo()"});

  }

  /**
   * get the information from the subject whether the user specified credential will be used
   * 
   * @param subject - the subject with the information
   * @return true if entered credentials should be use; otherwise return false
   * @throws BaseException on error
   */
  public static boolean useUserSpecifiedCredential(Subject subject)
    throws BaseException
  {
    // Passes a null business service to the PropertyManager lookup.
    return useUserSpecifiedCredential(subject,null);
  }


  /**
   * get the information from the subject whether the user specified credential will be used
   *
   * @param subject - the subject with the information
   * @param businessService - the business service to use when retrieving the
   *                          PropertyManager
   * @return true if entered credentials should be use; otherwise return false
   * @throws BaseException on error
   */
  public static boolean useUserSpecifiedCredential(
      Subject subject,
      BusinessServiceImpl businessService)
    throws BaseException
  {
    if (subject == null)
    {
      throw new BaseException("service",
        "SERVICE_BadParameterPassedToMethod",
        new Object[] { "SubjectUtility.useUserSpecifiedCredential()" });
    }
    PropertyManager propMgr = subject.getPropertyManager(businessService);
    ScalarProperty sp = (ScalarProperty) propMgr.getProperty(SSO_USE_USER_SPEC_CREDEN_PROPERTY_DEFN);

    // A missing property and a null value both count as false.
    if (sp != null)
    {
      Boolean ssoState = (Boolean)sp.getValueAsObject();
      if (ssoState != null)
      {
        return ssoState.booleanValue();
      }
    }
    return false;
  }

}
