/*
 * Contract for turning string or file input into log4j LoggingEvent objects, either one event or a
 * Vector of events, with extra properties supplied separately.
 */
package org.apache.log4j;

import java.io.File;
import java.io.IOException;
import java.util.Map;
import java.util.Vector;

import org.apache.log4j.spi.LoggingEvent;

public
interface Decoder
{
  public     LoggingEvent    decode( String data );
  public     Vector          decodeEvents( String data );
  public     Vector          decode               ( File    file ) throws IOException;
  public     void            setAdditionalProperties ( Map props  );
}
