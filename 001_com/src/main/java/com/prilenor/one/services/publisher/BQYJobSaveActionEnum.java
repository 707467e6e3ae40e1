/*
 * Defines the four job save actions as int codes 0 to 3, each with one shared
 * BQYJobSaveActionEnumInfo instance. The codes match the ordinals of IBQYJobSaveActionEnum in the
 * idl package.
 */
package com.prilenor.one.services.publisher;

import com.prilenor.one.services.publisher.info.BQYJobSaveActionEnumInfo;

public interface BQYJobSaveActionEnum extends ValueEnumeration
{
	public static final int INHERIT_BQY_TYPE         = 0;
	public static final int RESULT_N_COMPUTEDITEM_TYPE   = 1;
	public static final int RESULT_TYPE      = 2;
	public static final int NO_RESULT_TYPE      = 3;
	
	BQYJobSaveActionEnum INHERIT_BQY      = new BQYJobSaveActionEnumInfo(INHERIT_BQY_TYPE);
	BQYJobSaveActionEnum RESULT_N_COMPUTEDITEM      = new BQYJobSaveActionEnumInfo(RESULT_N_COMPUTEDITEM_TYPE);
	BQYJobSaveActionEnum RESULT      = new BQYJobSaveActionEnumInfo(RESULT_TYPE);
	BQYJobSaveActionEnum NO_RESULT      = new BQYJobSaveActionEnumInfo(NO_RESULT_TYPE);
}
