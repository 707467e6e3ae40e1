package com.prilenor.one.common.utils;

import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.Described;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Identity;
import com.prilenor.one.common.InstanceIdentifier;
import com.prilenor.one.common.Named;
import com.prilenor.one.common.UnauthorizedException;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.info.IdentityInfo;
import com.garsaza.transformer.Persistent;

import java.util.Collection;
import java.util.List;
import java.util.Map;

public class CommonHelper {

	/**
	 * Shared zero-length result for a null input to convert(Uuid[][]).
	 */
	private static String[][] EMPTY_STRING_2DIM_ARRAY = new String[0][];

	/**
	 * Generates a list of Uuids from an array of InstanceIdentifiers.  If
	 * the array of InstanceIdentifier is null or empty, then the return list
	 * is an empty list.
	 */
	public static Uuid[] getUuidList(InstanceIdentifier[] referenceList)
	{
		// This overload returns Uuid.EMPTYLIST for null or empty input, while the other array
		// overloads return null, so callers must not assume one convention.
		Uuid[] ret = Uuid.EMPTYLIST;

		if (referenceList != null && referenceList.length > 0){
			ret = new Uuid[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				// A null element throws NullPointerException; no element is skipped.
				ret[i] = referenceList[i].getResourceInstance();
			}
		}
		return ret;
	}

	/**
	 * Generates a list of Uuids from an array of FederatedName.  If
	 * the array of FederatedName is null or empty, then the return list
	 * is null.
	 */
	public static Uuid[] getUuidList(FederatedName[] referenceList)
	{
		Uuid[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new Uuid[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getResourceInstance();
			}
		}
		return ret;
	}

	/**
	 * Generates a list of AccessIDs from an array of IdentityInfo.  If
	 * the array of IdentityInfo is null or empty, then the return list is null.
	 */
	public static Uuid[] getAccessIDList(IdentityInfo[] referenceList)
	{
		Uuid[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new Uuid[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getAccessID();
			}
		}
		return ret;
	}

	/**
	 * Generates a list of Uuids from an array of IdentityInfo. If the array of IdentityInfo is null or empty, then the return list
	 * is null.
	 */
	public static Uuid[] getUuidList(IdentityInfo[] referenceList) throws UnauthorizedException{
		Uuid[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new Uuid[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getIdentifier();
			}
		}
		return ret;
	}

	/**
	 * Generates a list of Uuids from an array of Identity. If the array of Identity is null or empty, then the return list
	 * is null.
	 */
	public static Uuid[] getUuidList(Identity[] referenceList) throws UnauthorizedException{
		Uuid[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new Uuid[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getIdentifier();
			}
		}
		return ret;
	}

	/**
	 * Generates a list of AccessIDs from an array of Identity.  If
	 * the array of Identity is null or empty, then the return list is null.
	 */
	public static Uuid[] getAccessIDList(Identity[] referenceList)
	{
		Uuid[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new Uuid[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getAccessID();
			}
		}
		return ret;
	}

	public static Uuid[] getUuidList(Collection refList){
		Uuid[] ret = Uuid.EMPTYLIST;
		if (refList != null) {
			int refListSize = refList.size();
			if (refListSize > 0) {
				ret = new Uuid[refListSize];
				// toArray fills ret in place because ret has exactly the collection's size. Every
				// element must be a Uuid, or toArray throws ArrayStoreException.
				refList.toArray(ret);
			}
		}
		return ret;
	}

	public static Uuid[] getUuidListFromPersistentList(List refList) {
		Uuid[] ret = Uuid.EMPTYLIST;
		int refListSize = refList != null ? refList.size() : 0;
		if (refList != null && refListSize > 0) {
			ret = new Uuid[refListSize];
			for (int i = 0; i < refListSize;i++) {
				// Every element must be Persistent, or the cast throws ClassCastException. get(i)
				// is indexed access, so a linked list makes this loop quadratic.
				ret[i]= ((Persistent)refList.get(i)).getUuid();
			}
		}
		return ret;
	}

	/**
	 * Converts a String array to a Uuid array.
	 * If the param is empty or null, then the return list
	 * is an empty list.
	 *
	 * @param list array of instanceIds
	 *
	 * @return Uuid[] array of instanceIds
	 */
	public static Uuid[] convertStringList(String[] list)  {
		Uuid[] ret = Uuid.EMPTYLIST;
		if(list != null && list.length > 0) {
			ret = new Uuid[list.length];
			for (int i = 0; i < list.length; i++) {
				ret[i] = Uuid.createUuid(list[i]);
			}

		}
		return ret;
	}

	/**
	 * Converts an Object array to a Uuid array.
	 * If the param is empty or null, then the return list
	 * is an empty list.
	 *
	 * @param list array of instanceIds
	 *
	 * @return Uuid[] array of instanceIds
	 */
	public static Uuid[] convertStringList(Object[] list)  {
		Uuid[] ret = Uuid.EMPTYLIST;
		if(list != null && list.length > 0) {
			ret = new Uuid[list.length];
			for (int i = 0; i < list.length; i++) {
				// Each element's toString() must be text Uuid.createUuid accepts. A null element
				// throws NullPointerException.
				ret[i] = Uuid.createUuid(list[i].toString());
			}
		}
		return ret;
	}


	public static String[] getNameList(Named[] referenceList)
	throws UnauthorizedException, BaseException{
		String[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new String[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getName();
			}
		}
		return ret;

	}

	public static String[] getDescriptionList(Described[] referenceList)
	throws UnauthorizedException, BaseException{
		String[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new String[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getDescription();
			}
		}
		return ret;

	}

	public static FederatedName[] getFederatedNameList(Identity[] referenceList)
	throws UnauthorizedException, BaseException{
		FederatedName[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new FederatedName[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getFederatedName();
			}
		}
		return ret;
	}

	public static FederatedName[] getFederatedNameList(IdentityInfo[] referenceList)
	throws UnauthorizedException, BaseException{
		FederatedName[] ret = null;

		if (referenceList != null && referenceList.length > 0){
			ret = new FederatedName[referenceList.length];

			for (int i=0; i < referenceList.length; i++){
				ret[i] = referenceList[i].getFederatedName();
			}
		}
		return ret;
	}

	public static FederatedName[] getFederatedNameList(Collection refList){
		FederatedName[] ret = FederatedName.EMPTYLIST;
		if (refList != null) {
			int refListSize = refList.size();
			if (refListSize > 0) {
				ret = new FederatedName[refListSize];
				// Filled in place like getUuidList(Collection); every element must be a
				// FederatedName.
				refList.toArray(ret);
			}
		}
		return ret;
	}

	public static IdentityInfo[] getIdentityInfoList(Collection refList){
		IdentityInfo[] ret = IdentityInfo.EMPTYLIST;
		if (refList != null) {
			int refListSize = refList.size();
			if (refListSize > 0) {
				ret = new IdentityInfo[refListSize];
				// Filled in place; every element must be an IdentityInfo.
				refList.toArray(ret);
			}
		}
		return ret;
	}

	public static Map addToMap(Map map, IdentityInfo[] inList){
		if (inList != null && inList.length > 0 && map != null){
			for (int i=0; i<inList.length; i++){
				if (inList[i] != null){
					// getIdentifier creates an empty name on an IdentityInfo that had none. Null
					// entries and null identifiers are skipped, and a later entry with the same
					// identifier replaces the earlier one.
					Uuid key = inList[i].getIdentifier();
					if (key != null){
						map.put(key, inList[i]);
					}
				}
			}
		}
		// Returns the same map instance it was given, or null if map was null.
		return map;
	}

	public static Map addToMap(Map map, IdentityInfo in){
		// & evaluates both null checks. Neither has side effects, so it acts as &&.
		if ((in != null) & (map != null) ){
			Uuid key = in.getIdentifier();
			if (key != null){
				map.put(key, in);
			}
		}
		return map;
	}

	   /**
		 * Converts a two-dimensional array of Strings into two-dimension array of Uuids.
		 * @param strings A two-dimensional array of Strings.
		 * @return A two-dimension array of Uuids.
		 * @throws BaseException If an invalid string is encountered.
		 */
		public static Uuid[][] convert(String[][] strings) throws BaseException {
			if (strings == null) {
				// A null outer array gives Uuid.EMPTY_2DIM_ARRAY. Otherwise the outer length is
				// preserved.
				return Uuid.EMPTY_2DIM_ARRAY;
			}
			int length = strings.length;
			Uuid[][] uuids = new Uuid[length][];
			for (int index = 0; index < length; ++index) {
				if (strings[index] != null) {
					uuids[index] = new Uuid[strings[index].length];
					for (int innerIndex = 0; innerIndex < uuids[index].length; ++innerIndex) {
						// A null string becomes Uuid.NULL_UUID and a null row becomes
						// Uuid.EMPTYLIST, so {{s, null}, null} gives {{new Uuid(s),
						// Uuid.NULL_UUID}, Uuid.EMPTYLIST}.
						uuids[index][innerIndex] = (strings[index][innerIndex] == null) ? Uuid.NULL_UUID : new Uuid(strings[index][innerIndex]);
					}
				} else {
					uuids[index] = Uuid.EMPTYLIST;
				}
			}
			return uuids;
		}

		/**
		 * Converts a two-dimensional array of Uuids into two-dimension array of Strings.
		 * @param uuids A two-dimension array of Uuids.
		 * @return A two-dimensional array of Strings.
		 * @throws BaseException If an invalid string is encountered.
		 */
		public static String[][] convert(Uuid[][] uuids) throws BaseException {
			if (uuids == null) {
				return EMPTY_STRING_2DIM_ARRAY;
			}
			int length = uuids.length;
			String[][] strings = new String[length][];
			for (int index = 0; index < length; ++index) {
				if (uuids[index] != null) {
					strings[index] = new String[uuids[index].length];
					for (int innerIndex = 0; innerIndex < strings[index].length; ++innerIndex) {
						// Mirrors the other convert: null Uuids become the fixed zero string and
						// null rows become CommonIdlUtility.EMPTY_STRING_ARRAY, keeping the
						// input's shape.
						strings[index][innerIndex] = (uuids[index][innerIndex] == null) ? "00000000-0000-0000-0000000000000000" : uuids[index][innerIndex].toString();
					}
				} else {
					strings[index] = CommonIdlUtility.EMPTY_STRING_ARRAY;
				}
			}
			return strings;
		}

		/**
		 * Ensures that the returned string will not be NULL or an empty string if the
		 * given Uuid is NULL or has no content.
		 */
		public static String convertToSafeString(Uuid uuid) {
			// toString() is called up to three times. A null Uuid, null text or "" text all give
			// the fixed zero string.
			return (uuid == null || uuid.toString() == null || "".equals(uuid.toString())) ? "00000000-0000-0000-0000000000000000" : uuid.toString();
		}

		/**
		 * Ensures that the returned Uuid will not be NULL or an empty Uuid if the
		 * given Uuid is NULL or has no content.
		 */
		public static Uuid convertToSafeUuid(Uuid inUuid) {
			// Returns the same instance when it has text, otherwise Uuid.NULL_UUID.
			return (inUuid == null || inUuid.toString() == null || "".equals(inUuid.toString())) ? Uuid.NULL_UUID : inUuid;
		}

	/**
	 * Gets a subset of the given Uuid array containing only the first
	 * lastIndex items (indexes 0 to lastIndex - 1).
	 * @param inList The input array.
	 * @param lastIndex The number of items to include in the subset.
	 * @return Uuid[]
	 */
	public static Uuid[] getUuidSubsetList(Uuid[] inList, int lastIndex) {
		Uuid[] uuidList = inList;
		// When the input is null or lastIndex is at least its length, the input array itself is
		// returned, not a copy. For length 5, lastIndex 3 copies indexes 0 to 2 and lastIndex 7
		// returns the original. A negative lastIndex throws NegativeArraySizeException.
		if (inList != null && lastIndex < inList.length) {
			uuidList = new Uuid[lastIndex];
			System.arraycopy(inList, 0, uuidList, 0, lastIndex);
		}
		return uuidList;
	}
}
