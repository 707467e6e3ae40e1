/*
 * Pairs a command name with its dispatch index and argument count.
 */
package com.prilenor.one.utils;

class DebugCommandInfo
{
	public int index;
	public String commandName;
	public int args;
	public DebugCommandInfo(int i, String n, int a)
	{
		index = i;
		commandName = n;
		args = a;
	}
}
