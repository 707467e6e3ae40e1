package com.prilenor.one.utils;

import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.BaseException;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;
import com.prilenor.one.common.impl.FederatedNameImpl;
import com.prilenor.one.services.publisher.info.BaseObjectInfo;

import java.util.ArrayList;

/**
 * PlatformReader : reads values serialized as a list of strings and converts
 * 					them to their respective primitive datatype.
 *
 */
public class PlatformReader  {
	
	/**
	 * Strings read from the serialized object
	 */
	ArrayList stringList;  
	
	/**
	 * Index to keep track of the current string being read 
	 */
	int index = 0;
	
	public static final String TRUE = "true";
	
	public static final String FALSE = "false";
	
	public PlatformReader(){
		stringList = new ArrayList();
	}
	
	public PlatformReader(ArrayList stringList)
	{
		if(stringList == null)
			stringList = new ArrayList();
		this.stringList = stringList;
	}
	/**
	 * Creates a reader over the serialized data of the given object info.
	 */
	public PlatformReader(BaseObjectInfo objInfo) throws BaseException {
		this(createArrayList(objInfo));
	}
	

	/**
	 * @return Returns the stringList.
	 */
	public ArrayList getStringList() {
		return stringList;
	}
	/**
	 * @param stringList The stringList to set.
	 */
	public void setStringList(ArrayList stringList) {
		this.stringList = stringList;
	}
	
	public static ArrayList createArrayList(BaseObjectInfo objInfo) throws BaseException
	{
		ArrayList arrayList = new ArrayList();
		if(objInfo.hasSerializedData())
		{
			String[] serializedString = objInfo.getSerializedData();
			for(int i = 0; i < serializedString.length; i++){
				arrayList.add(serializedString[i]);
			}
			return arrayList;
		}
		return arrayList;
	}

	public char[] readCharArray(int maxSize) {
		String value = readString();
		if(value != null)
			return value.substring(0, maxSize).toCharArray();
		return null; 
	}
	
	public String readString(int maxSize) {
		String value = readString();
		if(value != null)
			return value.substring(0, maxSize);
		return null; 
	}

	/**
	 * @return the next string, or null when the list is exhausted
	 */
	public String readString() {
		 if(index < stringList.size())
			return (String)stringList.get(index++);
		return null;
	}

	public boolean readBoolean() {
		return Boolean.valueOf(readString()).booleanValue();
	}

	public char readChar() {
		String value = readString();
		if(value != null)
			return value.charAt(0);
		return '\0';
	}

	public byte readByte() {
		String value = readString();
		if(value != null)
			return Byte.parseByte(value);
		return 0;
	}

	public int readInt() {
		String value = readString();
		if(value != null)
			return Integer.parseInt(value);
		return 0;
	}
	
	public long readLong() {
		String value = readString();
		if(value != null)
			return Long.parseLong(value);
		return 0;
	}

	public float readFloat() {
		String value = readString();
		if(value != null)
			return Float.parseFloat(value);
		return 0;
	}

	public double readDouble() {
		String value = readString();
		if(value != null)
			return Double.parseDouble(value);
		return 0;
	}
	
	public Uuid readUuid(){
		return Uuid.createUuid(readString());
	}
	
	public FederatedName readFederatedName(){
		String federatedString = readString();
		if( federatedString == null ) {
			return null;
		} else {
			return new FederatedNameImpl(federatedString);
		}
	}
	
	public SessionToken readSessionToken(){
		return SessionToken.createSessionToken(readString());
	}
}
