/*
 * Holds a profiler's name, state and output file name, all fixed at construction. The state is
 * kept as the raw string and nothing here compares it with "enabled", so readers of getState()
 * decide what it means.
 */
package com.brinera.wsearch.keywords.xml.plugins;

import java.io.Serializable;

/**
 * A profiler of the search configuration: its name, its state ("enabled" turns it on) and the file
 * it writes to.
 *
 */
public class ProfilerInfo implements Serializable
{
	private String name;

	private String state;

	private String outputFileName;

	public ProfilerInfo(String name, String state, String outputFileName)
	{
		this.name = name;
		this.state = state;
		this.outputFileName = outputFileName;
	}

	public String getName()
	{
		return this.name;
	}

	public String getState()
	{
		return this.state;
	}

	public String getOutputFileName()
	{
		return this.outputFileName;
	}
}
