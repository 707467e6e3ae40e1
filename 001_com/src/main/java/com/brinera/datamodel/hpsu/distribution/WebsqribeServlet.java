/*
 * Records a servlet endpoint (name, host, port, description and root) as keyed properties of the
 * inherited store, with the port kept through the int accessors and the rest as strings.
 */
package com.brinera.datamodel.hpsu.distribution;

import com.brinera.datamodel.CommonObject;

public class WebsqribeServlet extends CommonObject {

	public static final Integer TYPE = new Integer(propertyIndex++);

	public static final Integer NAME = new Integer(propertyIndex++);

	public static final Integer HOST_NAME =new Integer(propertyIndex++);
	
	public static final Integer PORT =new Integer(propertyIndex++);

	public static final Integer DESCRIPTION =new Integer(propertyIndex++);

	public static final Integer ROOT =new Integer(propertyIndex++);

	public WebsqribeServlet() {
		super();
	}
	
	public String getName(){
		return (String)getProperty(NAME);
	}
	public void setName(String name){
		setProperty(NAME,name);
	}
	public String getHostName(){
		return (String)getProperty(HOST_NAME);
	}
	public void setHostName(String hostName){
		setProperty(HOST_NAME,hostName);
	}
	public int getPort(){
		return getIntProperty(PORT);
	}
	/**
	 * The port is passed on without any range check, so 70000 is accepted just as 8080 is.
	 */
	public void setPort(int port){
		setIntProperty(PORT,port);
	}
	public String getDescription(){
		return (String)getProperty(DESCRIPTION);
	}
	public void setDescription(String description){
		setProperty(DESCRIPTION,description);
	}

	public String getRoot(){
		return (String)getProperty(ROOT);
	}
	public void setRoot(String root){
		setProperty(ROOT,root);
	}
}
