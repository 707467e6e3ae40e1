/*
 * Writes heap figures as comma-separated lines, one per sleep period, until the thread is
 * interrupted: elapsed seconds, then used, free and total heap in MiB. The output path is checked
 * first, and the thread logs and exits if the parent is not a directory or the target exists but
 * is not a file. FileWriter is opened without append, so any earlier contents are overwritten.
 */
package com.brinera.wsearch.util;

import com.prilenor.one.mgmt.logging.Log;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.text.DecimalFormat;

/** A thread that periodically writes the JVM memory metrics to a file. 
*/
public class MemoryProfilingThread extends Thread
{
private static Log log= Log.getLog(MemoryProfilingThread.class);

private static final long ONE_MEG= 1024 * 1024;

private long sleepPeriod;
private File profilingOutputFile;

public MemoryProfilingThread(File inOutputFile,long inSleepPeriod)
	{
	profilingOutputFile= inOutputFile;
	sleepPeriod= inSleepPeriod;
	}

public void run()
	{
    DecimalFormat df= new DecimalFormat("########0.000");
	BufferedWriter writer= null;

	try
		{
		if(profilingOutputFile != null)
			{
			File parentFolder= profilingOutputFile.getParentFile();
			// A path with no parent gives null here, and the resulting exception is logged by the
			// outer catch.
			if(!parentFolder.isDirectory())
				{
				log.error("Parent folder "+parentFolder.getCanonicalPath()+" is not a valid folder. No profiling data will be generated.");
				}
			else
				{
				if(profilingOutputFile.exists() && !profilingOutputFile.isFile())
					{
					log.error("Profiling file "+profilingOutputFile.getCanonicalPath()+" is not a valid file. No profiling data will be generated.");
					}
				else
					{
					writer= new BufferedWriter(new FileWriter(profilingOutputFile));
					}
				}
			}
		else
			{
			log.debug("Profiling file is null, no profiling data will be generated.");
			}

		if(writer != null)
			{
			try
				{
				Runtime runtime= Runtime.getRuntime();
				long startTime= System.currentTimeMillis();

				// An interrupt that arrives during sleep throws InterruptedException. The finally
				// block closes the file, and the outer catch then logs the exception as an error.
				while(!isInterrupted())
					{
					Thread.sleep(sleepPeriod);

					// For example, 2500 ms after start this is written as "2.500".
					double totalTime= (System.currentTimeMillis()-startTime) / 1000.0;
					double freeMem=   runtime.freeMemory() / (double) ONE_MEG;
					// This is totalMemory, the heap currently reserved, so used is total minus
					// free: 64 MiB total with 16 MiB free gives 48.
					double maxMem=    runtime.totalMemory() / (double) ONE_MEG;
					double usedMem=   maxMem - freeMem;

					writer.write(df.format(totalTime));
					writer.write(", ");
					writer.write(df.format(usedMem));
					writer.write(", ");
					writer.write(df.format(freeMem));
					writer.write(", ");
					writer.write(df.format(maxMem));
					writer.newLine();
				
					// Flushing every line keeps the data already written on disk if the JVM stops
					// abruptly.
					writer.flush();
					}
				}
			finally
				{
				writer.close();
				}
			}
		}
	catch(Throwable th)
		{
		log.error("Unexpected Exception in MemoryProfilingThread: ", th);
		}
	}
}
