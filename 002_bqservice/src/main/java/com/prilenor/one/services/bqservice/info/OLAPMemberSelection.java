/*
 * Holds one member selection for an OLAP request: a section name, the target axis, a variable
 * flag, a dimension name and an array of selected members. The axis is kept twice, as an
 * OLAPRequestAxesEnum and as an int code. setRequestAxis and setAxis each update both, so the two
 * stay in step.
 */
package com.prilenor.one.services.bqservice.info;

public class OLAPMemberSelection
{
	// AXIS INDEX
	public static final int REQAXIS_NONE = 0;
	public static final int REQAXIS_ROWS = 1;
	public static final int REQAXIS_COLUMNS = 2;
	public static final int REQAXIS_FILTERS = 3;
	
    private String      				sectionName;
    private OLAPRequestAxesEnum 		requestAxis;
    private int							axis;
    private boolean     				isVariable;
    private String          			dimensionName;
    private OLAPSelectedMember[]        selectedMemberList;

    /**
     * Defaults give empty strings, isVariable true and a zero-length member array, so after this
     * constructor getSelectedMemberList returns a non-null array.
     */
    public OLAPMemberSelection() {
    	sectionName = "";
		requestAxis = OLAPRequestAxesEnum.REQAXIS_NONE;
		axis = REQAXIS_NONE;
		isVariable= true;
		dimensionName = "";
		selectedMemberList = new OLAPSelectedMember[0];
    }

    public OLAPMemberSelection(String section) {
    	sectionName = section;
		requestAxis = OLAPRequestAxesEnum.REQAXIS_NONE;
		axis = REQAXIS_NONE;
		isVariable= true;
		dimensionName = "";
		selectedMemberList = new OLAPSelectedMember[0];
    }

    public OLAPMemberSelection( String section,
    							OLAPRequestAxesEnum axis,
    						    boolean isVariable,
								String dimensionName,
								OLAPSelectedMember[] selectedMemberList)
    {
    	// The array reference is stored as given, not copied, so later changes the caller makes to
    	// that array show through getSelectedMemberList. A null axis raises NullPointerException
    	// at axis.value().
    	this.sectionName = section;
    	requestAxis = axis;
    	this.axis = axis.value();
    	this.isVariable = isVariable;
         
    	this.dimensionName  = dimensionName;
    	this.selectedMemberList = selectedMemberList;
         
    }
    
    public String getSectionName() {
    	return sectionName;
    }
    
    public OLAPRequestAxesEnum getRequestAxis() {
    	return requestAxis;
    }
    
    public String getDimensionName() {
    	return dimensionName;
    }
    
    public OLAPSelectedMember[] getSelectedMemberList() {
    	return selectedMemberList;
    }
    
    public void setSectionName(String section) {
    	sectionName = section;
    }
    
    /**
     * Reads the code from the enum so the int side matches; passing null raises
     * NullPointerException before either field changes.
     */
    public void setRequestAxis(OLAPRequestAxesEnum axis) {
    	requestAxis = axis;
    	this.axis = axis.value();
    }
    
    public void setDimensionName(String dimensionName) {
    	this.dimensionName  = dimensionName;
    }
    
    public void setSelectedMemberList( OLAPSelectedMember[] selectedMemberList) {
 	this.selectedMemberList = selectedMemberList;
    }
    
    public boolean isVariable() {
    		return isVariable;
    }
    public void setVariable(boolean isVariable) {
    		this.isVariable = isVariable;
    }
    
    public int getAxis()
    {
    	return axis;
    }
    
    /**
     * Derives the enum side through OLAPRequestAxesEnum.from_int, so whatever that method returns
     * for a given code becomes the result of getRequestAxis.
     */
    public void setAxis( int nAxis)
    {
    	axis = nAxis;
    	requestAxis = OLAPRequestAxesEnum.from_int(axis);
    }
}
