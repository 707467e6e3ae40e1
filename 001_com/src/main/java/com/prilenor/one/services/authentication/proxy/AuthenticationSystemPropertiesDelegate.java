/*
 * Reads and writes authentication settings held in a PropertyManager, keyed by fully qualified
 * property names, and creates missing properties from a map of property definitions keyed by Uuid.
 * Typed getters cast the stored scalar value and fall back to a caller default when the property
 * is absent or null. Setters go through setProperty, which either updates the existing scalar or
 * builds a new one from its definition and registers it. Security-agent header names come from an
 * array property. print renders the flags and the full property set.
 */
package com.prilenor.one.services.authentication.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.component.property.ArrayProperty;
import com.prilenor.one.component.property.Property;
import com.prilenor.one.component.property.PropertyDefinition;
import com.prilenor.one.component.property.PropertyManager;
import com.prilenor.one.component.property.ScalarProperty;
import com.prilenor.one.component.property.proxy.PropertyManagerProxy;
import com.prilenor.one.mgmt.logging.Log;
import com.prilenor.one.services.authentication.AuthenticationConst;
import com.prilenor.one.utils.PrintUtility;

import java.util.HashMap;

public class AuthenticationSystemPropertiesDelegate {

	private static Log log = Log.getLog(
	AuthenticationSystemPropertiesDelegate.class);
	public PropertyManager propertyManager = null;
	/**
	 * Keyed by definition Uuid; consulted only by setProperty, and only when a property is not yet
	 * in the manager.
	 */
	private HashMap propertyDefinitions = null;

	public AuthenticationSystemPropertiesDelegate(PropertyManager mgr,
		HashMap propertyDefs) {
		this.propertyManager = mgr;
		this.propertyDefinitions = propertyDefs;
	}


    /**
     * An absent or null-valued property reads as false.
     */
    public boolean useUserLoginCredential() throws BaseException {
    	return getBooleanProperty("com.prilenor.one.services.authentication.AuthenticationConst.UserLoginCredential",
    		false);
    }

    /**
     * Passes the definition Uuid so the property can be created if the manager does not hold it
     * yet.
     */
    public void setUserLoginCredential(boolean b) throws BaseException {
    	setBooleanProperty(b, "com.prilenor.one.services.authentication.AuthenticationConst.UserLoginCredential",
    		AuthenticationConst.USER_LOGIN_CREDEN_PROPERTY_DEFN_UUID);
    }

    public boolean useUserSpecCredential() throws BaseException {
    	return getBooleanProperty("com.prilenor.one.services.authentication.AuthenticationConst.UserSpecCredential",
    		false);
    }

    public void setUserSpecCredential(boolean b) throws BaseException {
    	setBooleanProperty(b, "com.prilenor.one.services.authentication.AuthenticationConst.UserSpecCredential",
    		AuthenticationConst.USER_SPEC_CREDEN_PROPERTY_DEFN_UUID);
    }

    public String getExternalDriverClassName(){
            return getStringProperty("com.prilenor.one.services.authentication.AuthenticationConst.ExternalDriverClassName");
    }

    /**
     * Loaded on the first isCSS call and kept afterwards; static, so shared by every delegate.
     */
    static Class cssDriverClass;
    /**
     * True only when the stored external driver class name equals the fully qualified name of the
     * fixed driver class; a missing name yields false. If that class cannot be loaded,
     * classForName throws NoClassDefFoundError.
     */
    public boolean isCSS(){
    	String driverClassName = getExternalDriverClassName();
        Class css = cssDriverClass == null ? cssDriverClass = classForName(
        	"com.garsaza.transformer.drivers.css.CSSDriver"): cssDriverClass;
      	return css.getName().equals(driverClassName);
    }

    public boolean isSecurityAgentProtected() throws BaseException {
    	return getBooleanProperty("com.prilenor.one.services.authentication.AuthenticationConst.IsSecurityAgentProtected",false);
    }

    /**
     * Returns null when the array property is missing or has no element array. Otherwise it
     * returns one entry per element in order, with a null entry where an element is null. Each
     * element must be a ScalarProperty.
     */
    public String[] getHeaderNamesFromSecurityAgent() throws BaseException {
          ArrayProperty ap = getHeaderNamesProperty();
          if(ap != null) {
            Property[] props = ap.getElements();
            if(props != null) {
              String[] headers = new String[props.length];
              for(int i = 0; i < headers.length; i++){
                ScalarProperty sp = (ScalarProperty)props[i];
                headers[i] = (sp != null ? sp.getValue() : null);
              }
              return headers;
            }
          }
          return null;
       }

      protected ArrayProperty getHeaderNamesProperty() throws BaseException {
            return (ArrayProperty)propertyManager.getProperty(
            	"com.prilenor.one.services.authentication.AuthenticationConst.SecurityAgentHeaderNames");
      }

    /**
     * The stored value must be an Integer; for example, an absent property with default 30 returns
     * 30.
     */
    public int getIntegerProperty(String property,
                                  int defaultValue) throws BaseException {
		ScalarProperty sp = (ScalarProperty)propertyManager.getProperty(
			property);
		if (sp != null && !sp.isNull()) {
			return ((Integer)sp.getValueAsObject()).intValue();
		}

		return defaultValue;
    }

    public void setIntegerProperty(int value, String property,
                                   Uuid propertyDefinition) throws BaseException {
    	setProperty(new Integer(value), property, propertyDefinition);
    }

    public boolean getBooleanProperty(String property,
                                   boolean defaultValue) throws BaseException {
		ScalarProperty sp = (ScalarProperty)propertyManager.getProperty(
			property);
		if (sp != null && !sp.isNull()) {
			return ((Boolean)sp.getValueAsObject()).booleanValue();
		}

		return defaultValue;
    }

    public void setBooleanProperty(boolean value, String property,
                                   Uuid propertyDefinition) throws BaseException {
    	setProperty(new Boolean(value), property, propertyDefinition);
    }

    /**
     * Unlike the typed getters, takes no default: returns the scalar's string value, or null when
     * the property is absent.
     */
    public String getStringProperty(String property)
	{
		ScalarProperty sp = (ScalarProperty)propertyManager.getProperty(
			property);
		return (sp != null ? sp.getValue() : null);
    }

    public Uuid getUuidProperty(String property) throws BaseException {
		ScalarProperty sp = (ScalarProperty)propertyManager.getProperty(
			property);
		// Has no isNull check, unlike the boolean and integer getters.
		return (sp != null ? (Uuid)sp.getValueAsObject() : null);
    }

    /**
     * When the property is absent, the definitions map must hold an entry for propertyDefinition.
     * Its model becomes the new scalar, is given the value and is registered with the manager.
     * When the property is present, the existing scalar is updated in place without registering it
     * again.
     */
    public void setProperty(Object value, String property,
                            Uuid propertyDefinition) throws BaseException {
		ScalarProperty sp = (ScalarProperty)propertyManager.getProperty(
			property);
		if (sp == null) {
			PropertyDefinition propertyDef = getPropertyDefinition(
				propertyDefinition);
			sp = (ScalarProperty)propertyDef.getPropertyModel();
			sp.setValue(value);
			propertyManager.setProperty(sp);
		} else {
			sp.setValue(value);
		}
    }

    public PropertyDefinition getPropertyDefinition(Uuid propertyUuid){
	return (PropertyDefinition)propertyDefinitions.get(propertyUuid);
    }
    /**
     * Any exception is printed, logged and swallowed, so the buffer keeps only the lines written
     * before the failure. The cast requires propertyManager to be a PropertyManagerProxy.
     */
    public void print(StringBuffer b, int indent)
	{
            try {
		PrintUtility.addLine(b, indent, "userLoginCredential",
			String.valueOf(useUserLoginCredential()));
		PrintUtility.addLine(b, indent, "userSpecCredential",
			String.valueOf(useUserSpecCredential()));
		PrintUtility.addLine(b, indent, "isCSS",
			String.valueOf(isCSS()));
		PrintUtility.addLine(b, indent, "isSecurityAgentProtected",
			String.valueOf(isSecurityAgentProtected()));
                String[] names = getHeaderNamesFromSecurityAgent();
                print(b,indent,names,"headerNamesFromSecurityAgent: ");

		PrintUtility.addLabel(b, indent, "properties");
		PropertyManagerProxy pmp = (PropertyManagerProxy)propertyManager;
		pmp.print(b, indent+1);
            }catch(Exception e) {
                System.out.println(e);
                log.error(e);
            }

	}
        /**
         * A null array gives one line with a null value; otherwise the label is followed by lines
         * such as "[0]:" and "[1]:", one level deeper.
         */
        protected void print(StringBuffer buff,int indent,String[] names,String lab){
          if(names != null){
            PrintUtility.addLabel(buff,indent,lab);
            for(int i = 0; i < names.length; i++){
              PrintUtility.addLine(buff,indent+1,"["+i+"]:",names[i]);
             }
          } else {
            PrintUtility.addLine(buff,indent,lab,null);
          }
        }

        /**
         * Turns the checked ClassNotFoundException into an unchecked NoClassDefFoundError carrying
         * its message, so isCSS need not declare it.
         */
        static Class classForName(String name) {
          try {
            return Class.forName(name);
          } catch(ClassNotFoundException cnfe){
            throw new NoClassDefFoundError(cnfe.getMessage());
          }
        }
}
