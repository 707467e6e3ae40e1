/*
 * IdentityInfo pairs a federated name with a description, and its identifier, name, domain and
 * virtual-folder accessors all read or write that name. getFederatedName creates an empty
 * FederatedNameImpl on first use, so these accessors work on a default-constructed instance. The
 * copy constructors differ: the single-argument one always builds a new name, while the
 * two-argument one shares the source's name unless full is true. toString and print write labeled
 * lines through PrintUtility.
 */
package com.prilenor.one.common.info;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.utils.PrintUtility;

import java.io.Serializable;

public class IdentityInfo implements Serializable, Cloneable{

	static final long serialVersionUID = 3156322902691881302L;
	/**
	 * Shared zero-length array, used by callers in place of allocating empty results.
	 */
	public static final IdentityInfo [] EMPTYLIST = new IdentityInfo[0];


	private FederatedName 	m_name;
	private String 			m_description;

	/**
	 * Constructor
	 */
	public IdentityInfo(){
		m_name = null;
		m_description = null;
	}

	public IdentityInfo(final Uuid uuid){
		this();
		// m_name is still null here, so setIdentifier makes getFederatedName create the name
		// first.
		setIdentifier(uuid);
	}

	public IdentityInfo(final FederatedName name){
		this(name, (String) null);
	}

	public IdentityInfo(final FederatedName name, final String description){
		m_name = name;
		m_description = description;
	}

	/**
	 * Copy Constructor.
	 */
	public IdentityInfo(final IdentityInfo info){
		// Reading the source through getFederatedName also creates an empty name on the source if
		// it had none.
		this(new FederatedNameImpl(info.getFederatedName()), info.m_description);
	}

	public IdentityInfo(final IdentityInfo info, final boolean full){
		// Without full, both objects hold the same name instance, so a setter on one changes the
		// other.
		this(info.getFederatedName(), info.m_description);
		if (full){
			setFederatedName(new FederatedNameImpl(info.getFederatedName()));
		}
	}

	/**
	 * Accessor.
	 */
	public Uuid getIdentifier(){
		return getFederatedName().getResourceInstance();
	}

	public void setIdentifier(final Uuid uuid){
		getFederatedName().setResourceInstance(uuid);
	}

	public Uuid getAccessID(){
		return getIdentifier();
	}

	public InstanceIdentifier getInstanceIdentifier(){
		return getFederatedName().getInstanceIdentifier();
	}

	public String getName(){
		return getFederatedName().getResourceName();
	}

	public void setName(String strName) throws BaseException{
		getFederatedName().setResourceName(strName);
	}

	public Uuid getDomainId(){
		return getFederatedName().getDomainId();
	}

	public void setDomainId(Uuid uuid){
		getFederatedName().setDomainId( uuid );
	}

	public Uuid getVirtualFolderId(){
		// The cast throws ClassCastException if setFederatedName installed a FederatedName that is
		// not a FederatedNameImpl.
		return ((FederatedNameImpl)(getFederatedName())).getVirtualFolderId();
	}

	public void setVirtualFolderId(Uuid uuid){
		((FederatedNameImpl)(getFederatedName())).setVirtualFolderId(uuid);
	}

	public FederatedName getFederatedName() {
		// Lazy creation means getters change state, and a name cleared with setFederatedName(null)
		// returns as a new empty one.
		if (m_name == null){
			m_name = new FederatedNameImpl();
		}
		return m_name;
	}

	public void setFederatedName(FederatedName name) {
		m_name = name;
	}

	public String getDescription(){
		return m_description;
	}

	public void setDescription(String desc){
		m_description = desc;
	}

	/**
	  * Standard object methods
	  */
	 public String toString()
	 {
		 StringBuffer sb = new StringBuffer();
		 // prettier print
		 print(sb, 1);
		 return sb.toString();
	 }


	 /**
	  * Returns the String representation of this object to be used particularly
	  * for comparisons between equivalent objects.
	  */
	 protected String getComparisonString()
	 {
		 // Default to toString()
		 return toString();
	 }

	 /**
	  * return a concatenation of the guids.
	  * Useful for comparisons.
	  */
	 protected void getComparisonString(StringBuffer sb, Uuid [] list){
		 // A null list appends nothing; otherwise each id is followed by ";", so two ids give
		 // "id1;id2;".
		 if (list != null){
			 for(int i=0; list != null && i<list.length; i++){
				 sb.append(list[i]+";");
			 }
		 }
	 }



	 public void print(StringBuffer sb, int level)
	 {
		 // The runtime class name is used, so subclasses print their own label.
		 PrintUtility.addLabel(sb, level, "----- "+getClass().getName()+" -----");

		 // CommonInfo
		 PrintUtility.addLine(sb, level, "federatedName", m_name);
		 // This tests m_name directly so that printing never creates a name the way
		 // getFederatedName would.
		 if(m_name != null){
			 PrintUtility.addLine(sb, level, "domainId", this.getDomainId());
			 PrintUtility.addLine(sb, level, "virtualFolderId", this.getVirtualFolderId());
		 }


		 // BasicInfo
		 PrintUtility.addLine(sb, level, "description", m_description);

	 }
}
