/*
 * Plain CORBA struct grouping a section name, several string lists, one IOLAPSlicer, an array of
 * them and a view mode; IOLAPSlicerContainerHelper reads and writes its fields in declaration
 * order.
 */
package com.prilenor.one.services.bqservice.idl;

public final class IOLAPSlicerContainer
	implements org.omg.CORBA.portable.IDLEntity
{

	public IOLAPSlicerContainer()
	{
	}

	/**
	 * Stores the arrays and the slicer by reference, so later changes to the caller's arrays show
	 * up in this object.
	 */
	public IOLAPSlicerContainer(String sectionName, String slicersStrList[], String slicersUniqueStrList[], IOLAPSlicer slicer, String displayList[], String displayUniqueList[], IOLAPSlicerViewMode viewMode, IOLAPSlicer slicerList[], 
			String slicerStrTreeModeList[], String slicerDimensionList[])
	{
		SectionName = sectionName;
		SlicersStrList = slicersStrList;
		SlicersUniqueStrList = slicersUniqueStrList;
		Slicer = slicer;
		DisplayList = displayList;
		DisplayUniqueList = displayUniqueList;
		ViewMode = viewMode;
		SlicerList = slicerList;
		SlicerStrTreeModeList = slicerStrTreeModeList;
		SlicerDimensionList = slicerDimensionList;
	}

	public String SectionName;
	public String SlicersStrList[];
	public String SlicersUniqueStrList[];
	public IOLAPSlicer Slicer;
	public String DisplayList[];
	public String DisplayUniqueList[];
	public IOLAPSlicerViewMode ViewMode;
	public IOLAPSlicer SlicerList[];
	public String SlicerStrTreeModeList[];
	public String SlicerDimensionList[];
}
