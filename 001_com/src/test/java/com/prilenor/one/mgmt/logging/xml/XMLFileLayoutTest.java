/*
 * Formats log4j events with XMLFileLayout and reads them back: one at a time through fromXML, and
 * several concatenated through XMLFileDecoder.decodeEvents. It compares logger, level, message,
 * timestamp, MDC and throwable.
 */
package com.prilenor.one.mgmt.logging.xml;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.apache.log4j.Level;
import org.apache.log4j.Logger;
import org.apache.log4j.MDC;
import org.apache.log4j.spi.LoggingEvent;
import org.junit.Test;

import java.util.Vector;

/**
 * The XML log format on log4j 1.2: an event written by XMLFileLayout reads back with
 * XMLFileLayout.fromXML (XMLFileDecoder).
 */
public class XMLFileLayoutTest {

    @Test
    public void eventWrittenAsXmlReadsBack() {
        Logger logger = Logger.getLogger("one.test.layout");
        // Put before the event is made, since the event takes its MDC from the thread that creates
        // it.
        MDC.put("SUBJECT", "administrator");
        LoggingEvent event;
        try {
            event = new LoggingEvent(Logger.class.getName(), logger, Level.WARN, "disk <almost> full", null);
            // getMDCCopy copies the thread's MDC into the event now, so removing SUBJECT in
            // finally no longer affects the event. Without the copy, the event would read the
            // value from the thread later.
            event.getMDCCopy();
        } finally {
            // Keeps SUBJECT off this thread so other tests do not see it.
            MDC.remove("SUBJECT");
        }

        String xml = new XMLFileLayout().format(event);
        // The logger name is the root element's first attribute, and the MDC key SUBJECT appears
        // as the attribute subject.
        assertTrue(xml, xml.startsWith("<event logger=\"one.test.layout\""));
        assertTrue(xml, xml.indexOf("subject=\"administrator\"") > 0);

        LoggingEvent back = XMLFileLayout.fromXML(xml);
        assertEquals("one.test.layout", back.getLoggerName());
        assertEquals(Level.WARN, back.getLevel());
        // The angle brackets in the message must survive escaping and unescaping unchanged.
        assertEquals("disk <almost> full", back.getRenderedMessage());
        // The timestamps must match to the millisecond.
        assertEquals(event.timeStamp, back.timeStamp);
        assertEquals("administrator", back.getMDC("SUBJECT"));
    }

    @Test
    public void eventWithoutThrowableReadsBackWithout() {
        Logger logger = Logger.getLogger("one.test.layout");
        XMLFileLayout layout = new XMLFileLayout();
        String failed = layout.format(new LoggingEvent(Logger.class.getName(), logger, Level.ERROR, "failed",
            new IllegalStateException("broken")));
        String plain = layout.format(new LoggingEvent(Logger.class.getName(), logger, Level.INFO, "done", null));

        // Two events are written back to back, the first with a throwable; the decoder must split
        // them into two events.
        Vector events = new XMLFileDecoder().decodeEvents(failed + plain);
        assertEquals(2, events.size());
        assertEquals("done", ((LoggingEvent) events.get(1)).getRenderedMessage());
        // The first event's throwable must not carry over to the second.
        assertNull(((LoggingEvent) events.get(1)).getThrowableInformation());
    }
}
