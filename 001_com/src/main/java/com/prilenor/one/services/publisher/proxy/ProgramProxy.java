/*
 * Exposes a program document's settings by passing each call to the ProgramInfo held by the
 * VersionedDocumentProxy base. These cover run settings, output handling, database login details,
 * form and parameter display options, job cycles and the product link. Getters return what the
 * info returns. Setters write to the info directly, with no change notification call, unlike the
 * portal properties proxy. Arrays of parameters, roles, forms and job cycles pass between caller
 * and info without being wrapped in proxies. Running a program is refused: execute always throws.
 */
package com.prilenor.one.services.publisher.proxy;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.services.publisher.JobCycle;
import com.prilenor.one.services.publisher.Parameter;
import com.prilenor.one.services.publisher.Program;
import com.prilenor.one.services.publisher.VersionedIdentifier;
import com.prilenor.one.services.publisher.info.ProgramInfo;

public class ProgramProxy extends VersionedDocumentProxy implements Program {

	public ProgramProxy(PublisherServiceProxy proxy, ProgramInfo info) throws BaseException {
		super(proxy, info);
	}

	public ProgramInfo getProgramInfo() {
		return (ProgramInfo)getInfo();
	}

	/**
	 * The HTMLToc, UIDFlag and rerun values are plain booleans kept in the info; the proxy adds no
	 * checks or defaults.
	 */
	public boolean getHTMLToc() throws BaseException {
	    return getProgramInfo().getHTMLToc();
	}

	public void setHTMLToc(boolean flag) throws BaseException{
	    getProgramInfo().setHTMLToc(flag);
	}

	public boolean getUIDFlag() throws BaseException{
	    return getProgramInfo().getUIDFlag();
	}

	public void setUIDFlag(boolean flag) throws BaseException{
	    getProgramInfo().setUIDFlag(flag);
	}

	 /**
	  * Runtime parameters come straight from the info with no proxy wrapping, unlike the
	  * collections on the portal properties proxy.
	  */
	 public Parameter[] getRuntimeParameters() throws BaseException{
	    return getProgramInfo().getRuntimeParameters();
	}

	public void setRuntimeParameters(Parameter[] parameters) throws BaseException {
	    getProgramInfo().setRuntimeParameters(parameters);
	}

	public boolean getRerun() throws BaseException{
	    return getProgramInfo().getRerun();
	}

	public void setRerun(boolean in) throws BaseException{
	    getProgramInfo().setRerun(in);
	}

	public String getFlags() throws BaseException{
	    return getProgramInfo().getFlags();
	}

	public void setFlags(String flags) throws BaseException{
	    getProgramInfo().setFlags(flags);
	}

	public long getOutputLifeSpan() throws BaseException{
	    return getProgramInfo().getOutputLifeSpan();
	}

	public void setOutputLifeSpan(long lifespan) throws BaseException{
	    getProgramInfo().setOutputLifeSpan(lifespan);
	}

	public Uuid[] getOutputRoles() throws BaseException{
	    return getProgramInfo().getOutputRoles();
	}

	public void setOutputRoles(Uuid[] roles) throws BaseException{
	    getProgramInfo().setOutputRoles(roles);
	}

	public boolean getOutputAutoDelete() throws BaseException{
	    return getProgramInfo().getOutputAutoDelete();
	}

	public void setOutputAutoDelete(boolean in) throws BaseException{
	    getProgramInfo().setOutputAutoDelete(in);
	}

	/**
	 * Whether database information is required is stored separately from the user name, password
	 * and connect string that follow. This proxy does not tie the flag to those values.
	 */
	public void setDBInfoRequired(boolean dbInfoRequired) throws BaseException{
	    getProgramInfo().setDBInfoRequired(dbInfoRequired);
	}

	public boolean isDBInfoRequired() throws BaseException{
	    return getProgramInfo().isDBInfoRequired();
	}


	 public String getDBUserName() throws BaseException{
	    return getProgramInfo().getDBUserName();
	}

	public void setDBUserName(String dbUserName) throws BaseException{
	    getProgramInfo().setDBUserName(dbUserName);
	}

	public String getDBPassword() throws BaseException{
	    return getProgramInfo().getDBPassword();
	}

	public void setDBPassword(String password) throws BaseException{
	    getProgramInfo().setDBPassword(password);
	}

	public String getDBConnectString() throws BaseException{
	    return getProgramInfo().getDBConnectString();
	}

	public void setDBConnectString(String connectString) throws BaseException{
	    getProgramInfo().setDBConnectString(connectString);
	}

	public Uuid[] getCustomForms() throws BaseException{
	    return getProgramInfo().getCustomForms();
	}

	public void setCustomForms(Uuid[] customUuids) throws BaseException{
	    getProgramInfo().setCustomForms(customUuids);
	}

	public void setShowParameterLists(boolean show) throws BaseException{
	    getProgramInfo().setShowParameterLists(show);
	}

	public boolean getShowParameterLists() throws BaseException{
	    return getProgramInfo().getShowParameterLists();
	}

	public void setShowDefaultsPrompt(boolean show) throws BaseException{
	    getProgramInfo().setShowDefaultsPrompt(show);
	}

	public boolean getShowDefaultsPrompt() throws BaseException{
	    return getProgramInfo().getShowDefaultsPrompt();
	}

	public JobCycle[] getJobCycles() throws BaseException{
	    return getProgramInfo().getJobCycles();
	}

	public void setJobCycles(JobCycle[] cycles) throws BaseException{
	    getProgramInfo().setJobCycles(cycles);
	}

	/**
	 * getProduct and setProduct declare no BaseException, unlike the other accessors in this
	 * class.
	 */
	public Uuid getProduct() {
	    return getProgramInfo().getProduct();
	}

	public void setProduct(Uuid product) {
	    getProgramInfo().setProduct(product);
	}

	// Execution is not supported through this proxy.
	public VersionedIdentifier[] execute(Parameter[] runtimeParms, String dbUserName, String dbPassword, String connectString, String flags) throws BaseException {
	    // All five arguments are ignored. The exception carries the publisher domain, the code
	    // PUB_027 and the method name execute as its only argument.
	    throw new BaseException("publisher", "PUB_027", new String[] { "execute" });
	}
}
