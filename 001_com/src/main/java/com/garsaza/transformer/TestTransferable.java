/*
 * A transferable holding one Integer, sent and received as a single integer and printed to
 * standard output; the broker test sends one holding a fixed value.
 */
package com.garsaza.transformer;

import java.io.File;
import java.io.IOException;

class TestTransferable extends Transferable
{
	private Integer m_integer;
	
	TestTransferable() {}
	
	TestTransferable(Integer i) 
	{
	    m_integer = i;
	}
	
	public void print()
	{
	    System.out.println(m_integer);
	}
	
	public void marshal(TRCP trans) throws IOException
	{
	    trans.sendInteger(m_integer);
	}

	public void unmarshal(TRCP trans, File parent_dir) throws Exception
	{
	    // Reads exactly the one value that marshal wrote, so both sides stay in step.
	    m_integer = trans.receiveInteger();
	}
	
}
