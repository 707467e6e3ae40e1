/*
 * Holds the settings of one program version as properties of the inherited container, each
 * addressed by an Integer key from this class or another model class. Every static key here is
 * minted by incrementing the shared propertyIndex counter while the class initialises, so the keys
 * take consecutive values in declaration order. Each getter and setter pair reads and writes one
 * key: strings and objects come back through a cast, while flags and the life span use the typed
 * boolean and int property calls. The subservice and product live under the TYPE keys of their own
 * classes rather than under keys declared here.
 */
package com.brinera.datamodel.hpsu.jobs;

import com.brinera.datamodel.hpsu.ContainerVersion;
import com.brinera.datamodel.hpsu.configuration.Product;
import com.brinera.datamodel.hpsu.configuration.SQRSubservice;

/**
 * Class that represents an SQR definition.
 * 
 * 
 */
public class ProgramVersion extends ContainerVersion
{
	/**
	 * TYPE is taken first, so it gets the counter value before any property key of this class;
	 * inserting a new constant above any of these shifts the value of every key declared after it.
	 */
	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer SOURCE_URL = new Integer(propertyIndex++);
	public static final Integer SQT_URL = new Integer(propertyIndex++);
	public static final Integer IS_COMPILED = new Integer(propertyIndex++);
	public static final Integer RERUN_FLAG = new Integer(propertyIndex++);
	public static final Integer SETUID_FLAG = new Integer(propertyIndex++);
	public static final Integer DB_USERNAME = new Integer(propertyIndex++);
	public static final Integer DB_PASSWORD = new Integer(propertyIndex++);
	public static final Integer DB_CONNECT = new Integer(propertyIndex++);
	public static final Integer CMDLINE_FLAGS = new Integer(propertyIndex++);
	public static final Integer OUTPUT_LIFE_SPAN = new Integer(propertyIndex++);
	public static final Integer OUTPUT_AUTO_DELETE = new Integer(propertyIndex++);
	public static final Integer DB_INFO_REQUIRED = new Integer(propertyIndex++);
	public static final Integer EXTENDED_URL = new Integer(propertyIndex++);
	public static final Integer SHOW_PARAM_LISTS = new Integer(propertyIndex++);
	public static final Integer SHOW_SAVE_DEFAULTS = new Integer(propertyIndex++);
	public static final Integer HTML_TOC =new Integer(propertyIndex++); 
	public static final Integer PRODUCT_UUID =new Integer(propertyIndex++); 
	public static final Integer IS_PERSISTENT_OUTPUT =new Integer(propertyIndex++);
	public static final Integer IS_ALLOWED_CHANGE_PERSISTENCE =new Integer(propertyIndex++); 
/**
 * Get the subservice.
 * 
 * @return the subservice attached to this program's version.
 */
public SQRSubservice getSubservice()
{
   // The subservice is looked up under SQRSubservice.TYPE, a key owned by that class, and cast;
   // any other type stored under that key would make the cast throw ClassCastException.
   return (SQRSubservice)getProperty(SQRSubservice.TYPE);
}
/**
 * Sets a new subservice for this version.
 * 
 */
public void setSubservice(SQRSubservice inSubservice)
{
   setProperty(SQRSubservice.TYPE, inSubservice);
}
/**
 * Like the other string getters in this class, casts what getProperty returns for its key to
 * String, so a value of another type stored under SOURCE_URL would throw ClassCastException.
 */
public String getSourceURL() {
	return (String)getProperty(SOURCE_URL);
}
public void setSourceURL(String inSourceURL) {
	setProperty(SOURCE_URL, inSourceURL);
}
public String getSqtURL() {
	return (String)getProperty(SQT_URL);
}
public void setSqtURL(String inSqtURL) {
	setProperty(SQT_URL, inSqtURL);
}

/**
 * Flags use the boolean property calls, so they read and write primitives with no cast; the same
 * holds for every boolean pair that follows.
 */
public boolean isCompiled() {
	return getBooleanProperty(IS_COMPILED);
}
public void setCompiled(boolean  inbisCompiled) {
	setBooleanProperty(IS_COMPILED, inbisCompiled);
}

public boolean isRerun() {
	return getBooleanProperty(RERUN_FLAG);
}

public void setRerun(boolean  inbisRerun) {
	setBooleanProperty(RERUN_FLAG, inbisRerun);
}
/**
 * Reads the SETUID_FLAG key, the same key setSetUuid writes.
 */
public boolean isSetUuid() {
	return getBooleanProperty(SETUID_FLAG);
}
public void setSetUuid(boolean  inbisSetUuid) {
	setBooleanProperty(SETUID_FLAG, inbisSetUuid);
}
public String getDBUsername() {
	return (String)getProperty(DB_USERNAME);
}
public void setDBUsername(String inDBUsername) {
	setProperty(DB_USERNAME, inDBUsername);
}
public String getDBPassword() {
	return (String)getProperty(DB_PASSWORD);
}
public void setDBPassword(String inDBPassword) {
	setProperty(DB_PASSWORD, inDBPassword);
}
public String getDBConnect() {
	return (String)getProperty(DB_CONNECT);
}
public void setDBConnect(String inDBConnect) {
	setProperty(DB_CONNECT, inDBConnect);
}
public String getCmdLineFlags() {
	return (String)getProperty(CMDLINE_FLAGS);
}
public void setCmdLineFlags(String inCmdLineFlags) {
	setProperty(CMDLINE_FLAGS, inCmdLineFlags);
}
/**
 * Goes through the int property call rather than a cast, so the value comes back as a primitive;
 * what an unset life span yields is decided by getIntProperty.
 */
public int getOutputLifeSpan() {
	return getIntProperty(OUTPUT_LIFE_SPAN);
}

public void setOutputLifeSpan(int  inOutputLifeSpan) {
	setIntProperty(OUTPUT_LIFE_SPAN, inOutputLifeSpan);
}
public boolean isOutputAutoDelete() {
	return getBooleanProperty(OUTPUT_AUTO_DELETE);
}
public void setOutputAutoDelete(boolean  inbisOutputAutoDelete) {
	setBooleanProperty(OUTPUT_AUTO_DELETE, inbisOutputAutoDelete);
}
public boolean isDBInfoRequired() {
	return getBooleanProperty(DB_INFO_REQUIRED);
}
public void setDBInfoRequired(boolean  inbisDBInfoRequired) {
	setBooleanProperty(DB_INFO_REQUIRED, inbisDBInfoRequired);
}
public boolean isExtendedUrl() {
	return getBooleanProperty(EXTENDED_URL);
}
public void setExtendedUrl(boolean  inbisExtendedUrl) {
	setBooleanProperty(EXTENDED_URL, inbisExtendedUrl);
}
public boolean isShowParamLists() {
	return getBooleanProperty(SHOW_PARAM_LISTS);
}
public void setShowParamLists(boolean  inbisShowParamLists) {
	setBooleanProperty(SHOW_PARAM_LISTS, inbisShowParamLists);
}
public boolean isShowSaveDefaults() {
	return getBooleanProperty(SHOW_SAVE_DEFAULTS);
}
public void setShowSaveDefaults(boolean  inbisShowSaveDefaults) {
	setBooleanProperty(SHOW_SAVE_DEFAULTS, inbisShowSaveDefaults);
}
public boolean getHtmlToc() {
	return getBooleanProperty(HTML_TOC);
}
public void setHtmlToc(boolean  isHtmlToc) {
	setBooleanProperty(HTML_TOC, isHtmlToc);
}
/**
 * Like the subservice, the product is kept under its own class's key, Product.TYPE, not under
 * PRODUCT_UUID.
 */
public Product getProduct() {
	return (Product)getProperty(Product.TYPE);
}
public void setProduct(Product inProduct) {
	setProperty(Product.TYPE, inProduct);
}

public boolean isPersistentOutput() {
	return getBooleanProperty(IS_PERSISTENT_OUTPUT);
}
public void setPersistentOutput(boolean  isPersistentOutput) {
	setBooleanProperty(IS_PERSISTENT_OUTPUT, isPersistentOutput);
}
public boolean isAllowedChangePersistence() {
	return getBooleanProperty(IS_ALLOWED_CHANGE_PERSISTENCE);
}
public void setAllowedChangePersistence(boolean  isAllowedChangePersistence) {
	setBooleanProperty(IS_ALLOWED_CHANGE_PERSISTENCE, isAllowedChangePersistence);
}
}
