package com.prilenor.one.testdriver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.prilenor.one.management.monitor.processmonitor.PMProperties;

import java.io.File;

import org.junit.Test;

/**
 * The shipped config/processmonitor.properties loads through ProcessMonitor's own reader.
 */
public class ProcessMonitorPropertiesTest
{
	@Test
	public void shippedPropertiesLoad() throws Exception
	{
		File file = new File(getClass().getResource("/config/processmonitor.properties").toURI());
		assertTrue(PMProperties.loadProperties(file.getPath()));
		assertEquals(30, PMProperties.MONITOR_THREAD_INTERVAL);
		assertEquals(300, PMProperties.MONITOR_THREAD_TIMEOUT);
		assertEquals("./pm/service.ior", PMProperties.IOR_FILE_NAME);
		assertEquals("./pm/service_stderr.log", PMProperties.SERVICE_STDERR_FILE);
	}
}
