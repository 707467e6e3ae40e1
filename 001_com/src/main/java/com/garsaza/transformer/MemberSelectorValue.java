/*
 * Carries the settings of one member selection as a Transferable: member and display names, a
 * selection type, a next/previous count, a series name, a subset expression, link data and three
 * flags. It can be written to and read from a TRCP stream, deep-copied, and printed. The stream
 * has no field names, so marshal and unmarshal must handle the fields in the same order. clone
 * copies every field through the accessors.
 */
package com.garsaza.transformer;

public class MemberSelectorValue extends Transferable {	

	public void setMemberName(String pValue) { m_memberName = pValue; }
	public String getMemberName() { return m_memberName; }

	public void setDisplayName(String pValue) { m_displayName = pValue; }
	public String getDisplayName() { return m_displayName; }

	public void setSelectionType(int pValue) { m_selectionType = pValue; }
	public int getSelectionType() { return m_selectionType; }
	
	public void setNextPrevCount(int pValue) { m_nextPrevCount = pValue; }
	public int getNextPrevCount() { return m_nextPrevCount; }

	public void setSeriesName(String pValue) { m_seriesName = pValue; }
	public String getSeriesName() { return m_seriesName; }

	public void setSubsetExpression(String pValue) { m_subsetExpression = pValue; }
	public String getSubsetExpression() { return m_subsetExpression; }
	
	public void setIsExcluded(boolean pValue) { m_isExcluded = pValue; }
	public boolean getIsExcluded() { return m_isExcluded; }	
	
	public void setLinkData(String pValue) { m_linkData = pValue; }
	public String getLinkData() { return m_linkData; }	
	
	public void setIsSubstMemberName(boolean pValue) { m_isSubstMemberName = pValue; }
	public boolean getIsSubstMemberName() { return m_isSubstMemberName; }	
	
	public boolean isIgnored() { return isIgnored;}
	public void setIgnored(boolean isIgnored) { this.isIgnored = isIgnored;}
	
	/**
	 * Writes the fields in a fixed sequence: two strings, two ints, two strings, a boolean, a
	 * string and two booleans. unmarshal reads back that exact sequence, so adding or reordering a
	 * field means changing both methods together.
	 */
	public void marshal(TRCP os) throws Exception {

		os.sendString(m_memberName);
		os.sendString(m_displayName);

		os.sendinteger(m_selectionType);
		os.sendinteger(m_nextPrevCount);
		os.sendString(m_seriesName);
		os.sendString(m_subsetExpression);
		os.sendboolean(m_isExcluded);
		os.sendString(m_linkData);
		os.sendboolean(m_isSubstMemberName);
		os.sendboolean(isIgnored);
	}

	/**
	 * um_tempdir is not used here because every field is a primitive or a string. Each receive
	 * call must mirror the matching send in marshal.
	 */
	public void unmarshal(TRCP is, java.io.File um_tempdir) throws Exception {

		m_memberName = is.receiveString();
		m_displayName = is.receiveString();
		m_selectionType = is.receiveinteger();
		m_nextPrevCount = is.receiveinteger();
		m_seriesName = is.receiveString();
		m_subsetExpression = is.receiveString();
		m_isExcluded = is.receiveboolean();
		m_linkData = is.receiveString();
		m_isSubstMemberName = is.receiveboolean();
		isIgnored = is.receiveboolean();
	}

	/**
	 * Builds a new instance and copies each field through its accessor. Strings are shared, which
	 * is harmless because String is immutable, so either object can later be changed without
	 * affecting the other.
	 */
	public Object clone()
	{		
		MemberSelectorValue cloned = new MemberSelectorValue();
		
		cloned.setMemberName(getMemberName());
		cloned.setDisplayName(getDisplayName());
		cloned.setSelectionType(getSelectionType());
		cloned.setNextPrevCount(getNextPrevCount());
		cloned.setSeriesName(getSeriesName());
		cloned.setSubsetExpression(getSubsetExpression());
		cloned.setIsExcluded(getIsExcluded());
		cloned.setLinkData(getLinkData());
		cloned.setIsSubstMemberName(getIsSubstMemberName());
		cloned.setIgnored(isIgnored());
		return cloned;
	}
	
	public void print(int indent) {
		
		printLine(indent, "Member selector member name value:", getMemberName());
		printLine(indent, "Member selector display name:", getDisplayName());
		// Numeric and boolean fields are boxed and passed to printObject, while string fields go
		// through printLine.
		printObject(indent, "Member selector section  type : ", new Integer(getSelectionType()));
		printObject(indent, "Member selector next prev count : ", new Integer(getNextPrevCount()));
		printLine(indent, "Member selector series name:", getSeriesName());
		printLine(indent, "Member selector subset expression:", getSubsetExpression());
		printObject(indent, "Member selector is excluded:", new Boolean(getIsExcluded()));
	}
	
	/**
	 * Declaration order is not the wire order. isIgnored is declared before m_isSubstMemberName
	 * but is marshalled after it, so go by marshal when tracing the stream.
	 */
	String m_memberName;
	String m_displayName;
	int m_selectionType;
	int m_nextPrevCount;
	String m_seriesName;
	String m_subsetExpression;
	boolean m_isExcluded;
	String m_linkData;
	boolean isIgnored;
	boolean m_isSubstMemberName;		
	
}
