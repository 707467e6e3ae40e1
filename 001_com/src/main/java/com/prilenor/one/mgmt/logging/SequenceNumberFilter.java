package com.prilenor.one.mgmt.logging;

import com.prilenor.one.services.mgmt.log4jservice.Log4jServiceUtility;

import org.apache.log4j.spi.Filter;
import org.apache.log4j.spi.LoggingEvent;

/**
 * Thin Filter that sets the sequence number property onto a LogEvent.
 */
public class SequenceNumberFilter extends Filter {

   public int decide(LoggingEvent event) {

      // set the sequence
      Log4jServiceUtility.setSequenceNumber(event);

      // NEUTRAL lets the event pass on unchanged, so later filters still decide whether it is
      // accepted.
      return(Filter.NEUTRAL);

   }  // end: decide( LoggingEvent )

}  // end: class SequenceNumberFilter
