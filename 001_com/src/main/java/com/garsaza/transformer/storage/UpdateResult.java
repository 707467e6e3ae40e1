/*
 * Pairs an update operation with the integer its execution returned, read back through getResult.
 */
package com.garsaza.transformer.storage;

public class UpdateResult extends Result
{
	private int								m_iResult = 0;
	UpdateResult(UpdateDBOperation dbo, int iResult)
	{
		super((DBOperation)dbo);
		setResult(iResult);
	}
	public int getResult()
	{
		return m_iResult;
	}
	void setResult(int iResult)
	{
		m_iResult = iResult;
	}
}
