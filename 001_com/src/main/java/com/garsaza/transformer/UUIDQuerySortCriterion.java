/*
 * Maps integer sort codes 0 to 13 onto shared constant instances, each pairing its code with an
 * SQL ORDER BY fragment over columns of the aliases A and MT. A caller turns a code into a
 * criterion with from_int, which checks it through isValid and the int overload of equals. It then
 * passes the criterion to generateOrderBy to get the clause text for a query. All fragments except
 * the two metatype ones sort by A.IS_FOLDER first.
 */
package com.garsaza.transformer;

import java.io.Serializable;

public class UUIDQuerySortCriterion implements Serializable {

	/**
	 * Clause text returned by generateOrderBy; it stays null for instances built with the int-only
	 * constructor.
	 */
	String m_orderByString;
	/**
	 * Code compared by equals(int); the constants below use each value from 0 to 13 exactly once.
	 */
	int m_sortOrder;
	
	/**
	 * Codes do not follow declaration order (NAME_DESC is 1, NAME_ASC is 0), so the switch in
	 * from_int, not this ordering, defines which code maps to which constant.
	 */
	public static final UUIDQuerySortCriterion ORDER_BY_NAME_DESC
									= new UUIDQuerySortCriterion(1,
						 				 					    " ORDER BY A.IS_FOLDER, A.NAME DESC, A.LAST_MODIFIED_DATE DESC");
	public static final UUIDQuerySortCriterion ORDER_BY_NAME_ASC 
									= new UUIDQuerySortCriterion(0,
													            " ORDER BY A.IS_FOLDER, A.NAME ASC, A.LAST_MODIFIED_DATE DESC");
	public static final UUIDQuerySortCriterion ORDER_BY_DESCRIPTION_ASC
									= new UUIDQuerySortCriterion(2,
													            " ORDER BY A.IS_FOLDER, A.DESCRIPTION ASC");
	public static final UUIDQuerySortCriterion ORDER_BY_DESCRIPTION_DESC
									= new UUIDQuerySortCriterion(3,
													            " ORDER BY A.IS_FOLDER, A.DESCRIPTION DESC");
	public static final UUIDQuerySortCriterion ORDER_BY_LAST_MODIFIED_DATE_ASC
									= new UUIDQuerySortCriterion(4,
													            " ORDER BY A.IS_FOLDER, A.LAST_MODIFIED_DATE ASC");
	public static final UUIDQuerySortCriterion ORDER_BY_LAST_MODIFIED_DATE_DESC
									= new UUIDQuerySortCriterion(5,
													            " ORDER BY A.IS_FOLDER, A.LAST_MODIFIED_DATE DESC");
	public static final UUIDQuerySortCriterion ORDER_BY_AUTHOR_ASC
									= new UUIDQuerySortCriterion(6,
													            " ORDER BY A.IS_FOLDER, A.OWNER_LOGIN ASC");
	public static final UUIDQuerySortCriterion ORDER_BY_AUTHOR_DESC
									= new UUIDQuerySortCriterion(7,
													            " ORDER BY A.IS_FOLDER, A.OWNER_LOGIN DESC");
	/**
	 * Unlike the others, the metatype orderings skip A.IS_FOLDER and break ties by name ascending
	 * in both directions, then by newest modification date.
	 */
	public static final UUIDQuerySortCriterion ORDER_BY_METATYPE_NAME_ASC
									= new UUIDQuerySortCriterion(8,
													            " ORDER BY MT.DESCRIPTION ASC, A.NAME ASC, A.LAST_MODIFIED_DATE DESC");
	public static final UUIDQuerySortCriterion ORDER_BY_METATYPE_NAME_DESC
									= new UUIDQuerySortCriterion(9,
													            " ORDER BY MT.DESCRIPTION DESC, A.NAME ASC, A.LAST_MODIFIED_DATE DESC");
	public static final UUIDQuerySortCriterion ORDER_BY_CREATION_DATE_ASC
									= new UUIDQuerySortCriterion(10,
													            " ORDER BY A.IS_FOLDER, A.CREATION_DATE ASC");
	public static final UUIDQuerySortCriterion ORDER_BY_CREATION_DATE_DESC
									= new UUIDQuerySortCriterion(11,
													            " ORDER BY A.IS_FOLDER, A.CREATION_DATE DESC");
	public static final UUIDQuerySortCriterion ORDER_BY_PATH_ASC
									= new UUIDQuerySortCriterion(12,
													            "");
	public static final UUIDQuerySortCriterion ORDER_BY_PATH_DESC
									= new UUIDQuerySortCriterion(13,
													            "");
	
	/**
	 * Leaves the fragment null, so such an instance can pass equals(int) but yields null from
	 * generateOrderBy.
	 */
	public UUIDQuerySortCriterion(int sortorder) {
		m_sortOrder = sortorder;
	}
	
	public UUIDQuerySortCriterion(int sortorder,
					          String orderByString) {
		m_sortOrder = sortorder;
		m_orderByString = orderByString;
	}
	
	public int getSortCriterion() {
		return m_sortOrder;
	}
	
	private String getOrderBy() {
		return m_orderByString;
	}
	
	
	/**
	 * Static access point for the private fragment; a null argument fails with
	 * NullPointerException on the call.
	 */
	public static String generateOrderBy(UUIDQuerySortCriterion sortOrder) {
		return sortOrder.getOrderBy();
	}

	/**
	 * Example: from_int(5) passes isValid because LAST_MODIFIED_DATE_DESC holds 5, and the switch
	 * returns that shared instance, so results for equal codes are the same object; from_int(14)
	 * or from_int(-1) throws BadParameterException.
	 */
	public static UUIDQuerySortCriterion from_int(int sortInt) throws BadParameterException {
		if (UUIDQuerySortCriterion.isValid(sortInt)) {
			switch (sortInt) {	
			case 0:
					return ORDER_BY_NAME_ASC;
			case 1:
					return ORDER_BY_NAME_DESC;
			case 2:
					return ORDER_BY_DESCRIPTION_ASC;
			case 3:
					return ORDER_BY_DESCRIPTION_DESC;
			case 4:
					return ORDER_BY_LAST_MODIFIED_DATE_ASC;
			case 5:
					return ORDER_BY_LAST_MODIFIED_DATE_DESC;
			case 6:
					return ORDER_BY_AUTHOR_ASC;
			case 7:
					return ORDER_BY_AUTHOR_DESC;
			case 8:
					return ORDER_BY_METATYPE_NAME_ASC;
			case 9:
					return ORDER_BY_METATYPE_NAME_DESC;
			case 10:
					return ORDER_BY_CREATION_DATE_ASC;
			case 11:
					return ORDER_BY_CREATION_DATE_DESC;
			case 12:
					return ORDER_BY_PATH_ASC;
			case 13:
					return ORDER_BY_PATH_DESC;
			default:
					return ORDER_BY_NAME_ASC;
			}
		}
		else {
			throw new BadParameterException("Invalid sort criterion");
		}
	}
	
	/**
	 * True exactly for 0 to 13, since each literal call resolves to equals(int) and compares the
	 * argument with one constant's code.
	 */
	public static boolean isValid(int sortInt) {
		if ((ORDER_BY_NAME_ASC.equals(sortInt)) 
				|| (ORDER_BY_NAME_DESC.equals(sortInt))
				|| (ORDER_BY_DESCRIPTION_ASC.equals(sortInt))
				|| (ORDER_BY_DESCRIPTION_DESC.equals(sortInt))
				|| (ORDER_BY_LAST_MODIFIED_DATE_ASC.equals(sortInt))
				|| (ORDER_BY_LAST_MODIFIED_DATE_DESC.equals(sortInt))
				|| (ORDER_BY_AUTHOR_ASC.equals(sortInt))
				|| (ORDER_BY_AUTHOR_DESC.equals(sortInt))
				|| (ORDER_BY_METATYPE_NAME_ASC.equals(sortInt))
				|| (ORDER_BY_METATYPE_NAME_DESC.equals(sortInt))
				|| (ORDER_BY_CREATION_DATE_ASC.equals(sortInt))
				|| (ORDER_BY_CREATION_DATE_DESC.equals(sortInt))
				|| (ORDER_BY_PATH_ASC.equals(sortInt))
				|| (ORDER_BY_PATH_DESC.equals(sortInt))) {
			return true;
		}
		else {
			return false;
		}
	}
	
	/**
	 * Overloads rather than overrides Object.equals, so collections and equals(Object) ignore it;
	 * only the code is compared, never the fragment.
	 */
	public boolean equals(int sortInt) {
		if (this.m_sortOrder == sortInt) {
			return true;
		}
		else {
			return false;
		}
	}

}
