/*
 * Typed two-value mode with int codes 0 and 1. The constructor is private, so the two shared
 * constants are the only instances. from_int turns a code back into a constant, and convert turns
 * a constant into its IOLAPSlicerViewMode counterpart.
 */
package com.prilenor.one.services.bqservice.info;

import com.prilenor.one.services.bqservice.idl.IOLAPSlicerViewMode;

public class OLAPSlicerViewMode {

	private static final int _SLICERVIEW_LIST = 0;
	private static final int _SLICERVIEW_TREE = 1;

	public static final OLAPSlicerViewMode SLICERVIEW_LIST = new OLAPSlicerViewMode(_SLICERVIEW_LIST);
	public static final OLAPSlicerViewMode SLICERVIEW_TREE = new OLAPSlicerViewMode(_SLICERVIEW_TREE);

	private int mValue;

	private OLAPSlicerViewMode(int value) {
		mValue = value;
	}

	public static OLAPSlicerViewMode from_int(int value) {
		switch (value) {
		case _SLICERVIEW_LIST:
			return SLICERVIEW_LIST;
		case _SLICERVIEW_TREE:
			return SLICERVIEW_TREE;
		}
		// Any code other than 0 or 1, such as 5, yields the list mode, which is the same fallback
		// convert uses.
		return SLICERVIEW_LIST;
	}

	public int value() {
		return mValue;
	}

	public static IOLAPSlicerViewMode convert(OLAPSlicerViewMode slicerViewMode) {
		switch (slicerViewMode.value()) {
		case _SLICERVIEW_LIST:
			return IOLAPSlicerViewMode.SLICERVIEW_LIST;
		case _SLICERVIEW_TREE:
			return IOLAPSlicerViewMode.SLICERVIEW_TREE;

		default:
			return IOLAPSlicerViewMode.SLICERVIEW_LIST;
		}
	}

}
