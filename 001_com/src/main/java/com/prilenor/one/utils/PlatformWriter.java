package com.prilenor.one.utils;

import com.prilenor.one.client.SessionToken;
import com.prilenor.one.common.FederatedName;
import com.prilenor.one.common.Uuid;

import java.util.ArrayList;

/**
 *
 * This class uses an arraylist as a backing storage
 *
 */
public class PlatformWriter
{
	ArrayList stringList;


	public PlatformWriter()
	{
		stringList = new ArrayList();
	}

	/**
	 * A null list is replaced by a new empty one, so stringList is never null; a non-null list is
	 * kept as is and receives every later write.
	 */
	public PlatformWriter(ArrayList strList)
	{
		if(strList == null)
			strList = new ArrayList();
		stringList = strList;
	}

	/**
	 * Returns the backing list itself, so changes made through it show up in this writer.
	 */
	public ArrayList getStringList()
	{
		return stringList;
	}

	/** write a character array
	  */
	public void write(char[] cbuf, int off, int len) {
		write(String.copyValueOf(cbuf, off, len));
	}

	/** write a character array
	  */
	public void write(char[] cbuf) {
		write(String.copyValueOf(cbuf));
	}

	/** write a substring.
	  */
	public void write(String str, int off, int len) {
		stringList.add(str.substring(off, off + len));
	}

	/** write a string
	  */
	public void write(String str) {
		stringList.add(str);
	}

	/** write a boolean.
	  */
	public void write(boolean b) {
		stringList.add((b ? "true" : "false"));
	}

	/** write a character
	  */
	public void write(char c) {
		write(String.valueOf(c));
	}

	/** write a byte
	  */
	public void write(byte b) {
		write(String.valueOf(b));
	}

	/** write an integer
	  */
	public void write(int i) {
		write(String.valueOf(i));
	}

	/** write a long
	  */
	public void write(long l) {
		write(String.valueOf(l));
	}

	/** write a float
	  */
	public void write(float f) {
		write(String.valueOf(f));
	}

	/** write a double
	  */
	public void write(double d) {
		write(String.valueOf(d));
	}

	/** write a Uuid
	  */
	public void write(Uuid uuid) {
		// A null Uuid is written as an empty string, so each write call adds exactly one entry to
		// the list.
		if (uuid != null)
		{
			write(uuid.toString());
		}
		else
		{
			write("");
		}
	}

	/** write a FederatedName
	  */
	public void write(FederatedName fedName) {
		if (fedName != null)
		{
			write(fedName.getFullFederatedName());
		}
		else
		{
			write("");
		}
	}

	/**
	 * write a Session token
	 */
	public void write(SessionToken token) {
		if (token != null)
			write(token.toString());
		else
			write("");
	}
}
