/*
 * Writes an application file with a comment line, LoaderTarget's class name and a class path given
 * as ${loadertest.classes}. It points Loader at the file through SYS_PROP_APP_FILE and runs
 * Loader.main with two arguments. LoaderTarget's recorded property proves the class was resolved
 * from that path and received the arguments in order.
 */
package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;

import com.prilenor.one.common.utils.Loader;

import java.io.File;
import java.io.FileWriter;

import org.junit.Test;

/**
 * common/utils/Loader: reads the main class and class path from its application file and runs it.
 */
public class LoaderTest
{
	@Test
	public void launchesTheMainClassOfItsApplicationFile() throws Exception
	{
		// This is the directory or jar LoaderTarget was loaded from; it becomes the class path the
		// application file names.
		File classes = new File(LoaderTarget.class.getProtectionDomain().getCodeSource().getLocation().toURI());
		File app = File.createTempFile("loader", ".app");
		app.deleteOnExit();
		FileWriter w = new FileWriter(app);
		w.write("# test application\n" + LoaderTarget.class.getName() + "\n${loadertest.classes}\n");
		w.close();

		System.setProperty("loadertest.classes", classes.getPath());
		System.setProperty(Loader.SYS_PROP_APP_FILE, app.getPath());
		// The result is cleared first so that only this run's LoaderTarget can set it.
		System.clearProperty("loadertest.result");
		ClassLoader context = Thread.currentThread().getContextClassLoader();
		try
		{
			Loader.main(new String[] {"one", "two"});
		}
		finally
		{
			System.clearProperty(Loader.SYS_PROP_APP_FILE);
			// The thread's context class loader is restored so later tests keep loading classes as
			// before the launch.
			Thread.currentThread().setContextClassLoader(context);
		}
		assertEquals("one,two", System.getProperty("loadertest.result"));
	}
}
